/*
 * Splits an English sentence into tokens with one regular expression and wraps each match with its
 * start and end offsets. The result is a SpellWord list for fill-in exercises or a WordEntity list
 * for display.
 */
package com.evbedor.baby.ui.book.junior;

import android.text.TextUtils;

import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.entity.SpellWord;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 句子处理
 */
public class SentenceUtil {
    public static final String regStrDefault = "[A-Za-z0-9$\u00A5]+[\\\\.'\u2019:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+|[_]{5,10}";
    /**
     * Set to the default on first use by any of the public methods.
     */
    private static String regStr;

    /**
     * A match that contains five underscores is a blank, filled in order from underlineWords split
     * on "|", so underlineWords needs at least as many entries as there are blanks. Other tokens
     * keep their own text and have join cleared, while blanks keep SpellWord's default join flag.
     */
    public static List<SpellWord> getSpellWords(String en, String underlineWords) {
        if (TextUtils.isEmpty(regStr)) {
            regStr = regStrDefault;
        }
        String[] words = underlineWords.split("\\|");
        int i = 0;

        List<SpellWord> spellWords = new ArrayList<>();

        Pattern p = Pattern.compile(regStr);
        Matcher m = p.matcher(en);
        while (m.find()) {
            String word = m.group();

            SpellWord baseWord = new SpellWord();
            baseWord.setStart(m.start());
            baseWord.setEnd(m.end());
            if (word.contains("_____")) {
                baseWord.setEn(words[i++]);
            } else {
                baseWord.setEn(word);
                baseWord.setJoin(false);
            }
            spellWords.add(baseWord);
        }
        return spellWords;
    }

    /**
     * Every token is marked joinable, punctuation included.
     */
    public static ArrayList<WordEntity> getSplitWordsByBaseWord(String en) {
        if (TextUtils.isEmpty(regStr)) {
            regStr = regStrDefault;
        }
        ArrayList<WordEntity> result = new ArrayList<>();

        Pattern p = Pattern.compile(regStr);
        Matcher m = p.matcher(en);
        while (m.find()) {
            WordEntity baseWord = new WordEntity();
            baseWord.setStart(m.start());
            baseWord.setEnd(m.end());
            baseWord.setEn(m.group());
            baseWord.setIs_join(true);
            result.add(baseWord);
        }
        return result;
    }

    public static ArrayList<WordEntity> getSplitWords(String en) {
        if (TextUtils.isEmpty(regStr))
            regStr = regStrDefault;
        return getSplitWords(en, regStr);
    }

    private static ArrayList<WordEntity> getSplitWords(String en, String regStr) {
        ArrayList<WordEntity> result = new ArrayList<>();

        Pattern p = Pattern.compile(regStr);
        Matcher m = p.matcher(en);
        while (m.find()) {
            WordEntity baseWord = new WordEntity();
            baseWord.setStart(m.start());
            baseWord.setEnd(m.end());
            baseWord.setEn(m.group());

            if (baseWord.en.length() > 1) {
                baseWord.setIs_join(true);
            } else {
                //判断是否为字母
                baseWord.setIs_join(baseWord.en.matches("[a-zA-Z]"));
            }
            result.add(baseWord);
        }
        return result;
    }
}
