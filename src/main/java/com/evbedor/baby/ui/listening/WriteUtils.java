/*
 * Splits a fill-in text into blanks. Each run of three or more underscores becomes a NumberDesc
 * that holds its character range, its index among the blanks, and its answer, taken from the
 * answer array at an offset.
 */
package com.evbedor.baby.ui.listening;

import com.evbedor.baby.yuwen.sync.entity.NumberDesc;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 空格填写+单词填写的工具
 */
public class WriteUtils {
    /**
     * 填空的解析和分割
     */
    public static ArrayList<NumberDesc> getTiankongSpan(String textOld, String[] answer, int temp_position) {
        // The quantifier is greedy, so "a______b" yields one blank covering 1 to 7, while two
        // underscores alone are not a blank.
        Pattern pattern = Pattern.compile("[_]{3,}");
        Matcher matcher = pattern.matcher(textOld);
        //循环查找
        ArrayList<NumberDesc> mTiankongsList = new ArrayList<NumberDesc>();
        int i = 0;
        while (matcher.find()) {
            NumberDesc desc = new NumberDesc();
            desc.start = matcher.start();
            desc.end = matcher.end();
            desc.position = i;
            // With temp_position 2, the third blank (i = 2) takes answer[4], so the array needs at
            // least temp_position plus the blank count entries, or indexing throws.
            desc.answer = answer[i + temp_position];
            mTiankongsList.add(desc);
            i++;
        }
        return mTiankongsList;
    }
}
