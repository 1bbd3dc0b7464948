/*
 * Tests adding a student: a fully filled form stores one row and clears its fields, while a class
 * field holding only a space is refused with its message, stores nothing and keeps the typed
 * values.
 */
package com.fenlator.view;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StuInfoInterFrmTest extends UiSupport {

    @Test
    public void addStoresTheStudentAndClearsTheFields() throws Exception {
        StuInfoInterFrm frm = open("jmiStuInfoAdd", StuInfoInterFrm.class);
        type(frm, "stuNameTxt", P + "a");
        type(frm, "stuIdTxt", "S1");
        type(frm, "classIdTxt", "C1");
        type(frm, "sexTxt", "F");
        click(frm, "jb_Add");
        assertEquals("学生信息添加成功", answer(0));
        // rows joins a record's columns with commas, so exactly one record holding the four typed
        // values is expected.
        assertEquals(Arrays.asList(P + "a,S1,C1,F"),
                rows("select stuName, stuId, classId, sex from t_stuInfo where stuName like ?", P + "%"));
        assertEquals("", text(frm, "stuNameTxt"));
        assertEquals("", text(frm, "sexTxt"));
    }

    @Test
    public void aBlankFieldShowsItsMessageAndStoresNothing() throws Exception {
        StuInfoInterFrm frm = open("jmiStuInfoAdd", StuInfoInterFrm.class);
        type(frm, "stuNameTxt", P + "a");
        type(frm, "stuIdTxt", "S1");
        // A lone space must count as blank, so the check has to look past whitespace.
        type(frm, "classIdTxt", " ");
        type(frm, "sexTxt", "F");
        click(frm, "jb_Add");
        assertEquals("班级不能为空", answer(0));
        assertEquals(Collections.emptyList(), rows("select id from t_stuInfo where stuName like ?", P + "%"));
        // A refused add must leave the fields as typed.
        assertEquals(P + "a", text(frm, "stuNameTxt"));
    }
}
