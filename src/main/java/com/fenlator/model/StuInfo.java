package com.fenlator.model;

/**
 * 学生信息实体
 *
 */
public class StuInfo {
    private int id;
    private String stuName;
    private String stuId;
    private String classId;
    private String sex;

    public StuInfo() {
    }

    public StuInfo(String stuName, String stuId, String classId, String sex) {
        this.stuName = stuName;
        this.stuId = stuId;
        this.classId = classId;
        this.sex = sex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuId() {
        return stuId;
    }

    public String getClassId() {
        return classId;
    }

    public String getSex() {
        return sex;
    }

    /**
     * 成绩添加界面的下拉框直接显示 StuInfo 对象，所以显示姓名
     */
    @Override
    public String toString() {
        return stuName;
    }
}
