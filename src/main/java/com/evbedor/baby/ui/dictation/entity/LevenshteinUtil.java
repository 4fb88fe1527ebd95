/*
 * Scores how alike two strings are from their edit distance. Characters whose codes differ by
 * exactly 32 count as equal, which covers an ASCII letter and its other case.
 */
package com.evbedor.baby.ui.dictation.entity;

public class LevenshteinUtil {

    /**
     * 计算两个字符串的相似度（基于Levenshtein算法）
     */
    public static float getSimilarityRatio(String str1, String str2) {
        // The ratio is 1 minus the distance over the longer length. "cat" and "cut" give 1 - 1/3 ≈
        // 0.667, and "Cat" and "cat" give 1. Two empty strings give 0f/0, so the result is NaN.
        int difference = compare(str1, str2);
        int max = Math.max(str1.length(), str2.length());
        return 1f - ((float) difference / max);
    }

    /**
     * 计算两个字符串的编辑距离
     */
    private static int compare(String str1, String str2) {
        int len1 = str1.length();
        int len2 = str2.length();
        if (len1 == 0) {
            return len2;
        }
        if (len2 == 0) {
            return len1;
        }
        int[][] res = new int[len1 + 1][len2 + 1];

        for (int i = 0; i <= len1; i++) {
            res[i][0] = i;
        }
        for (int i = 0; i <= len2; i++) {
            res[0][i] = i;
        }

        for (int i = 1; i <= len1; i++) {
            char c1 = str1.charAt(i - 1);
            for (int j = 1; j <= len2; j++) {
                char c2 = str2.charAt(j - 1);
                int temp = 1;
                if (c1 == c2 || c1 == c2 + 32 || c1 + 32 == c2) {
                    temp = 0;
                }
                // Each cell takes the cheapest of deleting, inserting, or substituting (free when
                // the characters match).
                res[i][j] = min(res[i - 1][j] + 1, res[i][j - 1] + 1, res[i - 1][j - 1] + temp);
            }
        }
        return res[len1][len2];
    }

    private static int min(int one, int two, int three) {
        return (one = one < two ? one : two) < three ? one : three;
    }
}
