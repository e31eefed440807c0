/*
 * Splits a string on a literal separator and trims each piece.
 */
package com.selvorio.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 按 sep 切分并去掉每段两端的空白，例如 "39.9, 116.4" 得到 {"39.9", "116.4"}；末尾的空段不保留
     */
    public static String[] split(String s, String sep) {
        // Pattern.quote makes characters like . or | literal. A null s throws, and an empty s
        // gives a single empty piece.
        String[] parts = s.split(Pattern.quote(sep));
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }
}
