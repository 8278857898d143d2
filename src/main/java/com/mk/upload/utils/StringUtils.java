package com.mk.upload.utils;

/**
 * 字符串工具类
 */
public class StringUtils {
    
    /**
     * 验证字符串为空
     * @param input 参数
     * @return boolean
     */
    public static boolean isEmpty(String input) {
        // A string of only whitespace is not treated as empty.
        return input == null || input.length() == 0;
    }
}
