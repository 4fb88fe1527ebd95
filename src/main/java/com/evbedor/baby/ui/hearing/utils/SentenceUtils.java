/*
 * Splits a sentence into ordered word and punctuation tokens with one shared pattern and records
 * each token's start and end offsets. One method marks the tokens that match a caller's pattern as
 * words to fill in; the other marks every token longer than one character.
 */
package com.evbedor.baby.ui.hearing.utils;

import com.evbedor.baby.ui.book.entity.BookWord;
import com.evbedor.baby.ui.book.entity.SpellWord;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SentenceUtils {
    /**
     * 目的句分割
     *
     * @param sentence   句子
     * @param fillingWord 哪些单词需要填
     */
    public static List<SpellWord> getSpellWords(String sentence,String fillingWord){
        List<SpellWord> words = new ArrayList<>();
        Matcher m = Pattern.compile("[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+").matcher(sentence);
        while (m.find()) {
            SpellWord spellWord = new SpellWord();
            spellWord.setStart(m.start());
            spellWord.setEnd(m.end());
            spellWord.setEn(m.group());
            // fillingWord is a regex that must match the whole token, so "cat|dog" marks exactly
            // those two words.
            spellWord.setJoin(spellWord.getEn().matches(fillingWord));
            words.add(spellWord);
        }
        return words;
    }

    private static final String regStr  = "[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]+|\\w+|[,\\\\.?!]+";
    public static List<BookWord> getSplitWords(String sentence) {
        return getSplitWords(sentence,regStr);
    }

    /**
     * 根据规则来分词
     * @param sentence
     */
    private static List<BookWord> getSplitWords(String sentence,String regular) {
        List<BookWord> words = new ArrayList<>();
        Matcher m = Pattern.compile(regular).matcher(sentence);
        while (m.find()) {
            BookWord bookWord = new BookWord();
            bookWord.setStart(m.start());
            bookWord.setEnd(m.end());
            bookWord.setEn(m.group());
            // Only tokens longer than one character are joined: in "a cat." just "cat" is.
            bookWord.setJoin(bookWord.getEn().length()>1);
            words.add(bookWord);
        }
        return words;
    }
}
