/*
 * Splits sentence text into word tokens with character offsets, using a regular expression. The
 * pattern comes from the server config when one is set and falls back to a built-in default
 * otherwise. Each token becomes a SpellWord or a BookWord, and its join flag is set by a rule
 * specific to each method.
 */
package com.evbedor.baby.ui.book.sentence.utils;

import android.text.TextUtils;

import com.evbedor.baby.constant.ServerConfig;
import com.evbedor.baby.ui.book.entity.BookWord;
import com.evbedor.baby.ui.book.entity.SpellWord;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentenceUtils {

    public final static String regWordStr = "[A-Za-z0-9$]+[\\\\.\'\u2019:|-]?[A-Za-z0-9]?";

    public final static String regStrDefault = "[A-Za-z0-9$" + "\u00A5" + "]+[\\\\.'\u2019:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+";//获取句子内容；

    /**
     * Read once when the class loads. Both methods that use it swap in the default pattern
     * whenever it is empty.
     */
    private static String regStr = ServerConfig.getInstance().getConfigSentenceReg();

    /**
     * 比对句子连接
     */
    public static List<SpellWord> getSpellWords(String sentence, String repeatedSentence) {
        if (TextUtils.isEmpty(regStr))
            regStr = regStrDefault;
        // repeatedSentence is used as a regular expression, and matches requires the whole token
        // to fit it. For example, a token "am" tested against "am" gets join set, while "I" does
        // not.
        repeatedSentence = repeatedSentence.trim();
        List<SpellWord> words = new ArrayList<>();
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(regStr);

        Matcher matcher = pattern.matcher(sentence);
        while (matcher.find()) {
            SpellWord word = new SpellWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            if (word.getEn().matches(repeatedSentence)) {
                word.setJoin(true);
            } else {
                word.setJoin(false);
            }
            words.add(word);
        }
        return words;
    }

    /**
     * Uses the configured pattern, or the default one when none is set.
     */
    public static List<BookWord> getSplitWords(String content) {
        if (TextUtils.isEmpty(regStr))
            regStr = regStrDefault;
        return getSplitWords(content, regStr);
    }

    /**
     * 根据正则拆分单词
     */
    public static List<BookWord> getSplitWords(String content, String regStr) {
        List<BookWord> words = new ArrayList<>();
        Pattern pattern = Pattern.compile(regStr);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            BookWord word = new BookWord();
            word.setStart(matcher.start());
            word.setEnd(matcher.end());
            word.setEn(matcher.group());
            word.setJoin(word.getEn().length() > 1);
            words.add(word);
        }
        return words;
    }

}
