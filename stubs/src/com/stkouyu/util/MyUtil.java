// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): string helpers.
package com.stkouyu.util;

public class MyUtil {
    /** True for null, "" and "null". */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }
}
