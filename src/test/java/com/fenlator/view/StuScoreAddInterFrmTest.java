/*
 * Tests adding scores: the student combo box must list the seeded students, the chosen one gets
 * each score in its own column under its id, and an emptied java score is refused with nothing
 * stored. openFor prepares the same filled form for both tests.
 */
package com.fenlator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class StuScoreAddInterFrmTest extends UiSupport {

    /**
     * Opens the add frame, collects the combo's items as strings, checks both seeded names appear,
     * selects the requested one and fills all five scores.
     */
    private StuScoreAddInterFrm openFor(String name) throws Exception {
        StuScoreAddInterFrm frm = open("jmiStuScoreAdd", StuScoreAddInterFrm.class);
        JComboBox<?> combo = get(frm, "jcb_stuNameId");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < combo.getItemCount(); i++) {
            names.add(combo.getItemAt(i).toString());
        }
        // containsAll allows other students already in the database; the collected names serve as
        // the failure message.
        assertTrue(names.toString(), names.containsAll(Arrays.asList(P + "b", P + "c")));
        onEdt(() -> {
            // indexOf depends on each item's toString being the student name; a name not listed
            // gives index -1.
            combo.setSelectedIndex(names.indexOf(name));
            return null;
        });
        // Five distinct values make any swapped column visible in the stored row.
        type(frm, "mathScoreTxt", "91");
        type(frm, "englishScoreTxt", "82");
        type(frm, "arithmeticScoreTxt", "73");
        type(frm, "javaScoreTxt", "64");
        type(frm, "chineseScoreTxt", "55");
        return frm;
    }

    @Test
    public void addStoresEachScoreInItsColumnForTheChosenStudent() throws Exception {
        student(P + "b");
        int id = student(P + "c");
        StuScoreAddInterFrm frm = openFor(P + "c");
        click(frm, "jb_Add");
        assertEquals("成绩添加成功", answer(0));
        // The query lists java before arithmetic, so 64 then 73 proves each field went to its own
        // column, not to form order; the join keeps only this run's students.
        assertEquals(Arrays.asList(id + ",91,82,64,73,55"), rows("select stuNameId, mathScore, englishScore,"
                + " javaScore, arithmeticScore, chineseScore from t_stuScore s join t_stuInfo i on s.stuNameId = i.id"
                + " where i.stuName like ?", P + "%"));
        assertEquals("", text(frm, "mathScoreTxt"));
    }

    @Test
    public void anEmptyScoreShowsItsMessageAndStoresNothing() throws Exception {
        int id = student(P + "b");
        student(P + "c");
        StuScoreAddInterFrm frm = openFor(P + "b");
        // openFor filled all five scores, so only java is blank here.
        type(frm, "javaScoreTxt", "");
        click(frm, "jb_Add");
        assertEquals("java成绩不能为空", answer(0));
        assertEquals(Collections.emptyList(), rows("select id from t_stuScore where stuNameId = ?", id));
    }
}
