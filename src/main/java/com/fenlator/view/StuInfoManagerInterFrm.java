package com.fenlator.view;

import com.fenlator.dao.StuInfoDao;
import com.fenlator.model.StuInfo;
import com.fenlator.util.DbUtil;
import com.fenlator.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * 学生信息维护界面：查询、修改、删除学生
 *
 */
public class StuInfoManagerInterFrm extends JInternalFrame {
    DbUtil dbUtil = new DbUtil();
    StuInfoDao stuInfoDao = new StuInfoDao();
    private JTextField classIdTxt;
    private JTextField idTxt;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane1;
    private JButton jb_Delete;
    private JButton jb_Modify;
    private JButton jb_Search;
    private JTextField s_stuNameTxt;
    private JTextField sexTxt;
    private JTextField stuIdTxt;
    private JTable stuInfoTable;
    private JTextField stuNameTxt;

    public StuInfoManagerInterFrm() {
        initComponents();
        this.setLocation(300, 100);
        fillTable(new StuInfo());
    }

    /**
     * 用查询结果重新填充表格
     */
    private void fillTable(StuInfo stuInfo) {
        DefaultTableModel dtm = (DefaultTableModel) stuInfoTable.getModel();
        dtm.setRowCount(0);
        Connection con = null;
        try {
            con = dbUtil.getCon();
            ResultSet rs = stuInfoDao.stuInfoList(con, stuInfo);
            while (rs.next()) {
                Vector<String> v = new Vector<>();
                v.add(rs.getString("id"));
                v.add(rs.getString("stuName"));
                v.add(rs.getString("stuId"));
                v.add(rs.getString("classId"));
                v.add(rs.getString("sex"));
                dtm.addRow(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                dbUtil.closeCon(con);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        s_stuNameTxt = new JTextField();
        jb_Search = new JButton();
        jScrollPane1 = new JScrollPane();
        stuInfoTable = new JTable();
        jLabel2 = new JLabel();
        idTxt = new JTextField();
        jLabel3 = new JLabel();
        stuNameTxt = new JTextField();
        jLabel4 = new JLabel();
        stuIdTxt = new JTextField();
        jLabel5 = new JLabel();
        classIdTxt = new JTextField();
        jLabel6 = new JLabel();
        sexTxt = new JTextField();
        jb_Modify = new JButton();
        jb_Delete = new JButton();

        setClosable(true);
        setIconifiable(true);
        setTitle("学生信息维护");

        jLabel1.setText("姓名：");

        jb_Search.setText("查询");
        jb_Search.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_SearchActionPerformed(evt);
            }
        });

        // The cells are read-only: edits go through the fields below the table.
        stuInfoTable.setModel(new DefaultTableModel(new Object[][] {},
                new String[] { "编号", "姓名", "学号", "班级", "性别" }) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        stuInfoTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                stuInfoTableMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(stuInfoTable);

        jLabel2.setText("编号：");
        idTxt.setEditable(false);
        jLabel3.setText("姓名：");
        jLabel4.setText("学号：");
        jLabel5.setText("班级：");
        jLabel6.setText("性别：");

        jb_Modify.setText("修改");
        jb_Modify.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_ModifyActionPerformed(evt);
            }
        });

        jb_Delete.setText("删除");
        jb_Delete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jb_DeleteActionPerformed(evt);
            }
        });

        // The search row on top, the table below it, then the edit fields in a labelled column
        // with the two buttons beside them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addComponent(s_stuNameTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addComponent(jb_Search))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(idTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stuNameTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stuIdTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(classIdTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sexTxt, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(60, 60, 60)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jb_Modify)
                    .addComponent(jb_Delete)))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(s_stuNameTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jb_Search))
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(idTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jb_Modify))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(stuNameTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jb_Delete))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(stuIdTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(classIdTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel6)
                .addComponent(sexTxt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }

    //jb_Search 查询按钮：按姓名模糊查询，姓名为空时显示全部
    private void jb_SearchActionPerformed(ActionEvent evt) {
        StuInfo stuInfo = new StuInfo();
        stuInfo.setStuName(s_stuNameTxt.getText());
        fillTable(stuInfo);
    }

    //点击表格的一行，把它填入下方的文本框
    private void stuInfoTableMousePressed(MouseEvent evt) {
        int row = stuInfoTable.getSelectedRow();
        if (row < 0) {
            return;
        }
        idTxt.setText((String) stuInfoTable.getValueAt(row, 0));
        stuNameTxt.setText((String) stuInfoTable.getValueAt(row, 1));
        stuIdTxt.setText((String) stuInfoTable.getValueAt(row, 2));
        classIdTxt.setText((String) stuInfoTable.getValueAt(row, 3));
        sexTxt.setText((String) stuInfoTable.getValueAt(row, 4));
    }

    private void resetValue() {
        idTxt.setText("");
        stuNameTxt.setText("");
        stuIdTxt.setText("");
        classIdTxt.setText("");
        sexTxt.setText("");
    }

    //jb_Modify 修改按钮
    private void jb_ModifyActionPerformed(ActionEvent evt) {
        String id = idTxt.getText();
        String stuName = stuNameTxt.getText();
        String stuId = stuIdTxt.getText();
        String classId = classIdTxt.getText();
        String sex = sexTxt.getText();
        if (StringUtil.isEmpty(id)) {
            JOptionPane.showMessageDialog(null, "请选择一条记录");
            return;
        }
        if (StringUtil.isEmpty(stuName)) {
            JOptionPane.showMessageDialog(null, "名字不能为空");
            return;
        }
        if (StringUtil.isEmpty(stuId)) {
            JOptionPane.showMessageDialog(null, "学号不能为空");
            return;
        }
        if (StringUtil.isEmpty(classId)) {
            JOptionPane.showMessageDialog(null, "班级不能为空");
            return;
        }
        if (StringUtil.isEmpty(sex)) {
            JOptionPane.showMessageDialog(null, "性别不能为空");
            return;
        }
        StuInfo stuInfo = new StuInfo(stuName, stuId, classId, sex);
        stuInfo.setId(Integer.parseInt(id));
        Connection con = null;
        try {
            con = dbUtil.getCon();
            int n = stuInfoDao.stuInfoUpdate(con, stuInfo);
            if (1 == n) {
                JOptionPane.showMessageDialog(null, "学生信息修改成功");
                fillTable(new StuInfo());
            } else {
                JOptionPane.showMessageDialog(null, "学生信息修改失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "学生信息修改失败");
        } finally {
            try {
                dbUtil.closeCon(con);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //jb_Delete 删除按钮：确认后删除，学生的成绩随之级联删除
    private void jb_DeleteActionPerformed(ActionEvent evt) {
        String id = idTxt.getText();
        if (StringUtil.isEmpty(id)) {
            JOptionPane.showMessageDialog(null, "请选择一条记录");
            return;
        }
        int result = JOptionPane.showConfirmDialog(null, "确定要删除这条记录吗？");
        if (result != JOptionPane.YES_OPTION) {
            return;
        }
        Connection con = null;
        try {
            con = dbUtil.getCon();
            int n = stuInfoDao.stuInfoDelete(con, id);
            if (1 == n) {
                JOptionPane.showMessageDialog(null, "学生信息删除成功");
                resetValue();
                fillTable(new StuInfo());
            } else {
                JOptionPane.showMessageDialog(null, "学生信息删除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "学生信息删除失败");
        } finally {
            try {
                dbUtil.closeCon(con);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
