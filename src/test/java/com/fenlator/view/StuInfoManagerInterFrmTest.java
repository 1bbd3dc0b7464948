/*
 * Walks one session in the student manager: modify with no row chosen is refused, a name search
 * narrows the table, pressing a row fills the edit fields, saving writes them to that row's id,
 * and a confirmed delete removes the student and its score row.
 */
package com.fenlator.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Test;

public class StuInfoManagerInterFrmTest extends UiSupport {

    @Test
    public void searchEditAndDeleteStudents() throws Exception {
        int alpha = student(P + "alpha");
        int beta = student(P + "beta");
        // beta gets a score row so the delete can be checked to remove it too.
        score(beta);
        StuInfoManagerInterFrm frm = open("jmiStuInfoManager", StuInfoManagerInterFrm.class);
        JTable table = get(frm, "stuInfoTable");

        // With no row pressed, modify must only prompt, leaving alpha's seeded S0, C0, M
        // unchanged.
        click(frm, "jb_Modify");
        assertEquals("请选择一条记录", answer(0));
        assertEquals(Arrays.asList(P + "alpha,S0,C0,M"),
                rows("select stuName, stuId, classId, sex from t_stuInfo where id = ?", alpha));

        // The partial name matches alpha but not beta, and the table row starts with the id
        // column.
        type(frm, "s_stuNameTxt", P + "alp");
        click(frm, "jb_Search");
        // The search click was posted without waiting and shows no dialog, so idle waits for it
        // before the table is read.
        idle();
        assertEquals(Arrays.asList(alpha + "," + P + "alpha,S0,C0,M"), tableRows(table));

        pressRow(table, 0);
        // The pressed row's id lands in idTxt, which is the id the modify writes to.
        assertEquals(String.valueOf(alpha), text(frm, "idTxt"));
        type(frm, "stuNameTxt", P + "gamma");
        type(frm, "stuIdTxt", "S9");
        type(frm, "classIdTxt", "C9");
        type(frm, "sexTxt", "F");
        click(frm, "jb_Modify");
        assertEquals("学生信息修改成功", answer(0));
        assertEquals(Arrays.asList(P + "gamma,S9,C9,F"),
                rows("select stuName, stuId, classId, sex from t_stuInfo where id = ?", alpha));

        type(frm, "s_stuNameTxt", P + "beta");
        click(frm, "jb_Search");
        idle();
        pressRow(table, 0);
        click(frm, "jb_Delete");
        // The first dialog is the delete confirmation; the second is the success message.
        answer(JOptionPane.YES_OPTION);
        assertEquals("学生信息删除成功", answer(0));
        assertEquals(Collections.emptyList(), rows("select id from t_stuInfo where id = ?", beta));
        assertEquals(Collections.emptyList(), rows("select id from t_stuScore where stuNameId = ?", beta));
        assertEquals("", text(frm, "idTxt"));
    }
}
