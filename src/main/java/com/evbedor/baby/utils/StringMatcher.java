/*
 * A null-safe, case-insensitive equality check between a value and a keyword.
 */
package com.evbedor.baby.utils;

public class StringMatcher {
    /**
     * 判断$keyword不比$value长，且两者忽略大小写相等
     */
    public static boolean match(String value, String keyword) {
        return keyword != null && value != null && keyword.length() <= value.length() && value.equalsIgnoreCase(keyword);
    }
}
