/*
 * Splits text into tokens with a regular expression and wraps each match, with its start and end
 * offsets, in a word entity. getSpellWords also fills underscore blanks from a "|"-separated
 * answer list. Nothing here assigns regStr except the lazy fallback to regStrDefault.
 */
package com.evbedor.baby.ui.book.bookSyncTest.utils;

import android.text.TextUtils;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.BookWord;
import com.evbedor.baby.ui.book.entity.SpellWord;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentenceUtil {

    private static String regStr;
    public static final String regStrDefault = "[A-Za-z0-9$¥]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+|[_]{5,10}";

    public static List<SpellWord> getSpellWords(String baseText, String answers){
        if(TextUtils.isEmpty(regStr))
            regStr = regStrDefault;
        List<SpellWord> mList = null;

        // Blanks take answers in order, so the k-th blank gets answerList[k]; more blanks than
        // answers throws ArrayIndexOutOfBoundsException.
        String[] answerList = answers.split("\\|");
        int k = 0;
        mList = new ArrayList<>();
        Matcher matcher = Pattern.compile(regStr).matcher(baseText);
        while (matcher.find()) {
            String str = matcher.group();
            SpellWord w = new SpellWord();
            w.setStart(matcher.start());
            w.setEnd(matcher.end());
            if (str.contains("_____")) {
                w.setEn(answerList[k]);
                k++;
            }else{
                w.setEn(str);
                w.setJoin(false);
            }

            mList.add(w);
        }
        return mList;
    }


    public static ArrayList<WordEntity> getSplitWordsByBaseWord(String baseWord){
        if(TextUtils.isEmpty(regStr))
            regStr = regStrDefault;


        ArrayList<WordEntity> mList = new ArrayList<>();

        Matcher matcher = Pattern.compile(regStr).matcher(baseWord);
        while (matcher.find()) {
            WordEntity w = new WordEntity();
            w.setStart(matcher.start());
            w.setEnd(matcher.end());
            w.setEn(matcher.group());
            // Every token is marked joined here, unlike getSpellWords, which marks each non-blank
            // token as not joined.
            w.setIs_join(true);
            mList.add(w);
        }
        return mList;
    }


    public static ArrayList<BookWord> getSplitWords(String baseWord) {
        if(TextUtils.isEmpty(regStr))
            regStr = regStrDefault;

        return getSplitWords(baseWord,regStr);
    }

    private static ArrayList<BookWord> getSplitWords(String baseWord,String rStr) {
        ArrayList<BookWord> mList = new ArrayList<>();

        Matcher matcher = Pattern.compile(rStr).matcher(baseWord);
        while (matcher.find()) {
            BookWord w = new BookWord();
            w.setStart(matcher.start());
            w.setEnd(matcher.end());
            w.setEn(matcher.group());
            w.setJoin(true);
            mList.add(w);
        }

        return mList;
    }
}
