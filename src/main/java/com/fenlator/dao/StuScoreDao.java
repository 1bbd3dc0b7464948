package com.fenlator.dao;

import com.fenlator.model.StuScore;
import com.fenlator.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 学生成绩数据访问
 *
 */
public class StuScoreDao {

    /**
     * 添加成绩，返回影响的行数
     */
    public int stuScoreAdd(Connection con, StuScore stuScore) throws Exception {
        String sql = "insert into t_stuScore(stuNameId, mathScore, englishScore, javaScore, arithmeticScore, chineseScore)"
                + " values(?, ?, ?, ?, ?, ?)";
        PreparedStatement pstmt = con.prepareStatement(sql);
        pstmt.setInt(1, stuScore.getStuNameId());
        pstmt.setString(2, stuScore.getMathScore());
        pstmt.setString(3, stuScore.getEnglishScore());
        pstmt.setString(4, stuScore.getJavaScore());
        pstmt.setString(5, stuScore.getArithmeticScore());
        pstmt.setString(6, stuScore.getChineseScore());
        return pstmt.executeUpdate();
    }

    /**
     * 查询成绩及学生姓名，姓名不为空时按姓名模糊查询
     */
    public ResultSet stuScoreList(Connection con, StuScore stuScore) throws Exception {
        StringBuffer sb = new StringBuffer("select s.*, i.stuName from t_stuScore s join t_stuInfo i on s.stuNameId = i.id");
        boolean byName = !StringUtil.isEmpty(stuScore.getStuName());
        if (byName) {
            sb.append(" where i.stuName like ?");
        }
        PreparedStatement pstmt = con.prepareStatement(sb.toString());
        if (byName) {
            pstmt.setString(1, "%" + stuScore.getStuName() + "%");
        }
        return pstmt.executeQuery();
    }

    /**
     * 修改成绩，返回影响的行数
     */
    public int stuScoreUpdate(Connection con, StuScore stuScore) throws Exception {
        String sql = "update t_stuScore set mathScore = ?, englishScore = ?, javaScore = ?, arithmeticScore = ?,"
                + " chineseScore = ? where id = ?";
        PreparedStatement pstmt = con.prepareStatement(sql);
        pstmt.setString(1, stuScore.getMathScore());
        pstmt.setString(2, stuScore.getEnglishScore());
        pstmt.setString(3, stuScore.getJavaScore());
        pstmt.setString(4, stuScore.getArithmeticScore());
        pstmt.setString(5, stuScore.getChineseScore());
        pstmt.setInt(6, stuScore.getId());
        return pstmt.executeUpdate();
    }

    /**
     * 删除成绩，返回影响的行数
     */
    public int stuScoreDelete(Connection con, String id) throws Exception {
        PreparedStatement pstmt = con.prepareStatement("delete from t_stuScore where id = ?");
        pstmt.setString(1, id);
        return pstmt.executeUpdate();
    }
}
