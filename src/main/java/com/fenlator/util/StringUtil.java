package com.fenlator.util;

/**
 * 字符串工具类
 *
 */
public class StringUtil {

    /**
     * null 或空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }
}
