/*
 * Shows a closable, iconifiable internal frame where a student's name, student id, class and sex
 * are typed in and saved. The add button reads the four fields and stops at the first empty one
 * with a message. Otherwise it wraps the values in a StuInfo and hands it to StuInfoDao along with
 * a connection from DbUtil, closing that connection afterwards. The reset button and a successful
 * save both clear all four fields through resetValue.
 */
package com.fenlator.view;

import com.fenlator.dao.StuInfoDao;
import com.fenlator.model.StuInfo;
import com.fenlator.util.DbUtil;
import com.fenlator.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * 学生信息添加界面
 *
 */
public class StuInfoInterFrm extends JInternalFrame {
    /**
     * Each frame instance gets its own DbUtil and StuInfoDao. A connection is opened for each save
     * and closed within the same call, so no connection is held between clicks.
     */
    DbUtil dbUtil = new DbUtil();
    StuInfoDao stuInfoDao = new StuInfoDao();
    private JTextField classIdTxt;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JButton jb_Add;
    private JButton jb_Reset;
    private JTextField sexTxt;
    private JTextField stuIdTxt;
    private JTextField stuNameTxt;

    public StuInfoInterFrm() {
        initComponents();
        // The location is relative to the desktop pane the frame is added to, and it is set after
        // pack so the packed size is kept.
        this.setLocation(400,200);
    }

    /**
     * Builds the form: labels and fields in two columns, the two buttons in a third, laid out with
     * GroupLayout and sized by pack().
     */
    private void initComponents(){

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        stuNameTxt = new JTextField();
        sexTxt = new JTextField();
        classIdTxt = new JTextField();
        jLabel3 = new JLabel();
        jb_Add = new JButton();
        jb_Reset = new JButton();
        jLabel4 = new JLabel();
        stuIdTxt = new JTextField();

        // The frame can be closed and iconified but not resized or maximised, because those two
        // flags keep their false defaults.
        setClosable(true);
        setIconifiable(true);
        setTitle("学生信息添加");

        jLabel1.setText("姓名：");

        jLabel2.setText("班级：");

        jLabel3.setText("性别：");

        jb_Add.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\add.png")); // NOI18N
        jb_Add.setText("添加");
        jb_Add.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_AddActionPerformed(evt);
            }
        });

        jb_Reset.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\reset.png")); // NOI18N
        jb_Reset.setText("重置");
        jb_Reset.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_ResetActionPerformed(evt);
            }
        });

        jLabel4.setText("学号：");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, from the left: a 67 px margin, a right-aligned label column, a 23 px gap,
        // a field column sized to the name field's 134 px preference, a gap that prefers 64 px and
        // absorbs extra width, the button column, then a 39 px right margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(67, 67, 67)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel4)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabel3)
                        .addComponent(jLabel1, GroupLayout.Alignment.LEADING))
                    .addComponent(jLabel2))
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(stuIdTxt)
                    .addComponent(classIdTxt)
                    .addComponent(stuNameTxt, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                    .addComponent(sexTxt, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jb_Reset)
                    .addComponent(jb_Add, GroupLayout.Alignment.TRAILING))
                .addGap(39, 39, 39))
        );
        // Vertically, two sequences run side by side. One holds the field rows in the order name,
        // id, class, sex, below a 55 px top margin and separated by 33, 30 and 35 px. The other
        // places the add button 82 px from the top with reset 65 px under it. Baseline groups keep
        // each label's text level with its field.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(55, 55, 55)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(stuNameTxt))
                .addGap(33, 33, 33)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(stuIdTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(classIdTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2))
                .addGap(35, 35, 35)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(sexTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(56, 56, 56))
            .addGroup(layout.createSequentialGroup()
                .addGap(82, 82, 82)
                .addComponent(jb_Add)
                .addGap(65, 65, 65)
                .addComponent(jb_Reset)
                .addContainerGap(90, Short.MAX_VALUE))
        );

        pack();
    }

    private void jb_ResetActionPerformed(ActionEvent evt) {
        resetValue();
    }

    //重置按钮  清空文本框
    private void resetValue() {
        stuNameTxt.setText("");
        stuIdTxt.setText("");
        classIdTxt.setText("");
        sexTxt.setText("");
    }
    //jb_Add 添加按钮
    private void jb_AddActionPerformed(ActionEvent evt) {
        // Values are taken exactly as typed and are not trimmed, so whatever passes
        // StringUtil.isEmpty is stored as is.
        String stuName = stuNameTxt.getText();//姓名
        String stuId =stuIdTxt.getText();//学号
        String classId=classIdTxt.getText();//班级号
        String sex =sexTxt.getText();//性别
        //非空判断
        if (StringUtil.isEmpty(stuName)){
            // Checks run in field order name, id, class, sex. The first empty field shows its
            // message and returns, so at most one message appears per click and nothing reaches
            // the database.
            JOptionPane.showMessageDialog(null,"名字不能为空");
            return;
        }
        if (StringUtil.isEmpty(stuId)){
            JOptionPane.showMessageDialog(null,"学号不能为空");
            return;
        }
        if (StringUtil.isEmpty(classId)){
            JOptionPane.showMessageDialog(null,"班级不能为空");
            return;
        }
        if (StringUtil.isEmpty(sex)){
            JOptionPane.showMessageDialog(null,"性别不能为空");
            return;
        }
        //封装到对象
        StuInfo stuInfo = new StuInfo(stuName,stuId,classId,sex);
        //连接数据库，增加数据
        Connection con=null;
        // con starts as null so the finally block can still reach it when getCon throws before
        // assigning it; closeCon then receives null.
        try {
            con = dbUtil.getCon();
            //执行增加操作
            int n = stuInfoDao.stuInfoAdd(con,stuInfo);
            // stuInfoAdd returns a count, and only exactly 1 counts as success. Any other value, 0
            // for example, leads to the failure message with the input left in place for
            // correction.
            if(1==n){
                JOptionPane.showMessageDialog(null,"学生信息添加成功");
                // Fields are cleared only on success, ready for the next student.
                resetValue();//清空文本框内容
            } else {
                JOptionPane.showMessageDialog(null,"学生信息添加失败");
            }
        } catch (Exception e) {
            // An exception from connecting or inserting prints its trace and shows the same
            // failure message as a count other than 1, leaving the fields filled.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,"学生信息添加失败");
        }finally{
            // Closing has its own try, so a failure there is only printed and adds no second
            // message to the one already shown.
            try {
                dbUtil.closeCon(con);//关闭连接
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
