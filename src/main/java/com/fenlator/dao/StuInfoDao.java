package com.fenlator.dao;

import com.fenlator.model.StuInfo;
import com.fenlator.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 学生信息数据访问
 *
 */
public class StuInfoDao {

    /**
     * 添加学生，返回影响的行数
     */
    public int stuInfoAdd(Connection con, StuInfo stuInfo) throws Exception {
        String sql = "insert into t_stuInfo(stuName, stuId, classId, sex) values(?, ?, ?, ?)";
        PreparedStatement pstmt = con.prepareStatement(sql);
        pstmt.setString(1, stuInfo.getStuName());
        pstmt.setString(2, stuInfo.getStuId());
        pstmt.setString(3, stuInfo.getClassId());
        pstmt.setString(4, stuInfo.getSex());
        return pstmt.executeUpdate();
    }

    /**
     * 查询学生，姓名不为空时按姓名模糊查询
     */
    public ResultSet stuInfoList(Connection con, StuInfo stuInfo) throws Exception {
        StringBuffer sb = new StringBuffer("select * from t_stuInfo");
        boolean byName = !StringUtil.isEmpty(stuInfo.getStuName());
        if (byName) {
            sb.append(" where stuName like ?");
        }
        PreparedStatement pstmt = con.prepareStatement(sb.toString());
        if (byName) {
            pstmt.setString(1, "%" + stuInfo.getStuName() + "%");
        }
        return pstmt.executeQuery();
    }

    /**
     * 修改学生，返回影响的行数
     */
    public int stuInfoUpdate(Connection con, StuInfo stuInfo) throws Exception {
        String sql = "update t_stuInfo set stuName = ?, stuId = ?, classId = ?, sex = ? where id = ?";
        PreparedStatement pstmt = con.prepareStatement(sql);
        pstmt.setString(1, stuInfo.getStuName());
        pstmt.setString(2, stuInfo.getStuId());
        pstmt.setString(3, stuInfo.getClassId());
        pstmt.setString(4, stuInfo.getSex());
        pstmt.setInt(5, stuInfo.getId());
        return pstmt.executeUpdate();
    }

    /**
     * 删除学生，其成绩由外键级联删除
     */
    public int stuInfoDelete(Connection con, String id) throws Exception {
        PreparedStatement pstmt = con.prepareStatement("delete from t_stuInfo where id = ?");
        pstmt.setString(1, id);
        return pstmt.executeUpdate();
    }
}
