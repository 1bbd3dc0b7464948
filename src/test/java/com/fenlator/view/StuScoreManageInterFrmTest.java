/*
 * Runs one session in the score manager: a name search lists a student's score row, pressing it
 * fills the edit fields, saving writes new scores, a save with a blank english score is refused
 * and changes nothing, and a confirmed delete removes the score row while the student remains.
 */
package com.fenlator.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Test;

public class StuScoreManageInterFrmTest extends UiSupport {

    /**
     * Reads one score row's five scores by its own id, in the order math, english, java,
     * arithmetic, chinese.
     */
    private static final String SCORES = "select mathScore, englishScore, javaScore, arithmeticScore, chineseScore"
            + " from t_stuScore where id = ?";

    @Test
    public void searchEditAndDeleteScores() throws Exception {
        // score stores 1 to 5 in that same order and returns the new score row's id.
        int alphaScore = score(student(P + "alpha"));
        int betaScore = score(student(P + "beta"));
        StuScoreManageInterFrm frm = open("jmiStuScoreManage", StuScoreManageInterFrm.class);
        JTable table = get(frm, "stuScoreTable");

        type(frm, "s_stuNameTxt", P + "alp");
        click(frm, "jb_Search");
        idle();
        // The table row is the score id, the student name and then the seeded 1 to 5.
        assertEquals(Arrays.asList(alphaScore + "," + P + "alpha,1,2,3,4,5"), tableRows(table));

        pressRow(table, 0);
        assertEquals(P + "alpha", text(frm, "stuNameTxt"));
        type(frm, "mathScoreTxt", "61");
        type(frm, "englishScoreTxt", "62");
        type(frm, "javaScoreTxt", "63");
        type(frm, "arithmeticScoreTxt", "64");
        type(frm, "chineseScoreTxt", "65");
        click(frm, "jb_Modify");
        assertEquals("成绩修改成功", answer(0));
        assertEquals(Arrays.asList("61,62,63,64,65"), rows(SCORES, alphaScore));

        // Math is changed alongside the blank english, so the unchanged 61 to 65 below proves the
        // refused save wrote no column at all.
        type(frm, "englishScoreTxt", " ");
        type(frm, "mathScoreTxt", "70");
        click(frm, "jb_Modify");
        assertEquals("英语成绩不能为空", answer(0));
        assertEquals(Arrays.asList("61,62,63,64,65"), rows(SCORES, alphaScore));

        type(frm, "s_stuNameTxt", P + "beta");
        click(frm, "jb_Search");
        idle();
        pressRow(table, 0);
        click(frm, "jb_Delete");
        answer(JOptionPane.YES_OPTION);
        assertEquals("成绩删除成功", answer(0));
        assertEquals(Collections.emptyList(), rows(SCORES, betaScore));
        // The right join keeps the student even without a score, so a single row with beta's name
        // shows the student survived the score's deletion.
        assertEquals(Arrays.asList(P + "beta"), rows("select stuName from t_stuScore s right join t_stuInfo i"
                + " on s.stuNameId = i.id where i.stuName = ?", P + "beta"));
    }
}
