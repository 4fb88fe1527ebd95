/*
 * Picks the largest binary unit not above the value and prints the quotient with up to two
 * decimals.
 */
package com.evbedor.baby.utils;

import java.text.DecimalFormat;

/**
 * 字节数显示为 B、KB、MB、GB
 */
public class ByteFormat {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;

    public static String convertToStringRepresentation(long value) {
        final long[] dividers = {G, M, K, 1};
        final String[] units = {"GB", "MB", "KB", "B"};
        // Zero and negative values print "0B".
        if (value < 1) {
            return "0B";
        }
        // 1536 is at least K but below M, so 1536 / 1024 = 1.5 gives "1.5KB"; 1023 gives "1023B".
        for (int i = 0; i < dividers.length; i++) {
            if (value >= dividers[i]) {
                return format(value, dividers[i], units[i]);
            }
        }
        return "0B";
    }

    private static String format(long value, long divider, String unit) {
        double result = divider > 1 ? (double) value / (double) divider : (double) value;
        // "#.##" drops trailing zeros, so 1048576 prints "1MB"; the decimal separator follows the
        // default locale.
        return new DecimalFormat("#.##").format(result) + unit;
    }
}
