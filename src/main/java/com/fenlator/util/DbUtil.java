package com.fenlator.util;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * 数据库连接工具类
 *
 */
public class DbUtil {
    private String dbUrl = "jdbc:mysql://localhost:3306/db_student";
    private String dbUserName = "student";
    private String dbPassword = "student";

    /**
     * 获取数据库连接
     */
    public Connection getCon() throws Exception {
        return DriverManager.getConnection(dbUrl, dbUserName, dbPassword);
    }

    /**
     * 关闭数据库连接，con 为 null 时什么也不做
     */
    public void closeCon(Connection con) throws Exception {
        if (con != null) {
            con.close();
        }
    }
}
