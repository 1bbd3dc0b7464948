package com.fenlator.model;

/**
 * 学生成绩实体，成绩按文本保存
 *
 */
public class StuScore {
    private int id;
    private int stuNameId;
    private String stuName;
    private String mathScore;
    private String englishScore;
    private String javaScore;
    private String arithmeticScore;
    private String chineseScore;

    public StuScore() {
    }

    public StuScore(String stuName, String mathScore, String englishScore, String javaScore,
            String arithmeticScore, String chineseScore, int stuNameId) {
        this.stuName = stuName;
        this.mathScore = mathScore;
        this.englishScore = englishScore;
        this.javaScore = javaScore;
        this.arithmeticScore = arithmeticScore;
        this.chineseScore = chineseScore;
        this.stuNameId = stuNameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStuNameId() {
        return stuNameId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getMathScore() {
        return mathScore;
    }

    public String getEnglishScore() {
        return englishScore;
    }

    public String getJavaScore() {
        return javaScore;
    }

    public String getArithmeticScore() {
        return arithmeticScore;
    }

    public String getChineseScore() {
        return chineseScore;
    }
}
