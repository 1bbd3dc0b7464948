package com.fenlator.view;

import javax.swing.GroupLayout;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * 关于系统界面
 *
 */
public class AboutInterFrm extends JInternalFrame {
    private JLabel jLabel1;
    private JLabel jLabel2;

    public AboutInterFrm() {
        initComponents();
        this.setLocation(400, 200);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setClosable(true);
        setIconifiable(true);
        setTitle("关于系统");

        jLabel1.setFont(jLabel1.getFont().deriveFont(20f));
        jLabel1.setText("学生信息管理系统");

        jLabel2.setText("管理学生的基本信息及其各科成绩。");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(jLabel1)
            .addComponent(jLabel2)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGap(30, 30, 30)
            .addComponent(jLabel1)
            .addGap(20, 20, 20)
            .addComponent(jLabel2)
            .addGap(30, 30, 30)
        );

        pack();
    }
}
