/*
 * Static helpers that turn exercise strings into position records for the UI. Bracketed text
 * becomes a dot-marked span, and underscore blanks, numbered blanks, pinyin blanks and single
 * Chinese characters become lists of start/end offsets. Most methods pair the n-th matched blank,
 * in match order, with the n-th item of an answer string split on '|'. For those methods the
 * answer string must hold an item for every blank.
 */
package com.evbedor.baby.yuwen.sync;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.evbedor.baby.span.PointSpan;
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.yuwen.sync.entity.CnWordsEntity;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.baby.yuwen.sync.entity.WordsItem;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CnTextUtils {

    /**
     * 去掉[]符号，并给其中的文字加上点标记
     */
    public static SpannableString setPointText(String text) {
        // Matches one pair of square brackets around one or more characters that contain no
        // bracket themselves, and captures the inner text in group 1.
        Pattern pattern = Pattern.compile("\\[([^\\[\\]]+)]");

        float textSize = 8;

        // Both sizes are converted from dp with the system density rather than an activity's; 8dp
        // is the first and 3dp the second argument of every PointSpan built below.
        int size = DensityUtil.dpToPx(Resources.getSystem(),(int) textSize);

        int padding = DensityUtil.dpToPx(Resources.getSystem(), 3);

        // The matcher keeps scanning the original string, because reassigning text in the loop
        // does not change it, so start() and end() are offsets into the bracketed text and must be
        // shifted.
        Matcher matcher = pattern.matcher(text);

        ArrayList<PyDesc> pyDescArrayList = new ArrayList<>();

        // diff counts the bracket characters removed by earlier matches, which is how far later
        // text has moved left.
        int diff = 0;
        while (matcher.find()) {
            String all = matcher.group(0);
            String words = matcher.group(1);

            int start =  matcher.start();
            int end = matcher.end();

            // leng is always 2, since all is exactly one opening bracket, words and one closing
            // bracket.
            int leng =   all.length() - words.length();

            // String.replace strips the brackets from every identical occurrence at once; offsets
            // stay right because they are derived from the original string, not from text.
            text = text.replace(all,words);

            PyDesc pyDesc = new PyDesc();

            // 位置按已去掉的括号数修正
            pyDesc.start = start-diff;
            // For "ab[cd]e[f]" the first match spans 2..6, giving 2..4, and the second spans 7..10
            // with diff 2, giving 5..6; these are "cd" and "f" in the result "abcdef".
            pyDesc.end = end - leng -diff;

            diff += leng;

            pyDescArrayList.add(pyDesc);
        }

        // Spans are applied only after every replacement, because the SpannableString must wrap
        // the final bracket-free text.
        SpannableString spannableString = new SpannableString(text);

        for (PyDesc pyDesc :pyDescArrayList) {
            PointSpan pointSpan = new PointSpan(size,padding);
            spannableString.setSpan(pointSpan,pyDesc.start,pyDesc.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * 取出中文填空和替换为单词的位置
     */
    public static ArrayList<CnWordsEntity> getCnSpan(String subject, String answer) {

        // Each subject segment becomes one CnWordsEntity, while the answers form a single queue
        // shared by all segments through pos.
        String[] subjects = subject.split("\\|");
        String[] answers = answer.split("\\|");

        // ()（）
        Pattern pattern = Pattern.compile("([(（][_]{3,}+[)）])|([\\u4e00-\\u9fa5]+)");

        ArrayList<CnWordsEntity> cnWordsEntities = new ArrayList<>();

        // Group 1 catches an ASCII or full-width parenthesis pair holding three or more
        // underscores, and group 2 catches a run of CJK ideographs. Anything else, such as
        // punctuation or Latin text, is skipped and never reaches cnAnswer. pos indexes the
        // answers consumed so far across every segment.
        int pos = 0;
        for (int i = 0, subjectsLength = subjects.length; i < subjectsLength; i++) {
            String s = subjects[i];

            Matcher matcher = pattern.matcher(s);

            CnWordsEntity cnWordsEntity = new CnWordsEntity();

            cnWordsEntity.wordsItems = new ArrayList<>();

            StringBuilder sb = new StringBuilder();

            while (matcher.find()) {
                WordsItem wordsItem = new WordsItem();

                String all = matcher.group(1);
                String words = matcher.group(2);

                // A blank takes the next answer, so answer needs at least as many items as all
                // segments have blanks together. A blank adds 1 to length however long its answer
                // is, while a word run adds its character count.
                if (!TextUtils.isEmpty(all)) {
                    wordsItem.type = 1;
                    wordsItem.answer = answers[pos];
                    pos ++;

                    sb.append(wordsItem.answer);
                    cnWordsEntity.length ++;
                }

                if (!TextUtils.isEmpty(words)) {
                    wordsItem.type = 0;
                    wordsItem.text = words;
                    sb.append(wordsItem.text);
                    cnWordsEntity.length += words.length();
                }
                // cnAnswer is rebuilt after each match, so it ends as the filled-in segment:
                // "春(___)花开" with answer "暖" gives the items 春, blank and 花开, cnAnswer "春暖花开" and
                // length 4.
                cnWordsEntity.cnAnswer = sb.toString();
                cnWordsEntity.wordsItems.add(wordsItem);
            }
            cnWordsEntities.add(cnWordsEntity);
        }
        return cnWordsEntities;
    }


    /**
     * 拼音填写 拼音后跟下划线代表填空
     */
    public static ArrayList<PyDesc> getPinyinSpan(String text,String cn) {

        // A blank is one to eight lowercase pinyin letters, with tone-marked vowels allowed,
        // followed by three or more underscores. start and end cover both the pinyin and its
        // underscores, while group 1 keeps only the pinyin.
        Pattern pattern =  Pattern.compile("([a-zāáǎàōóǒòēéěèīíǐìūúǔùǖǘǚǜ]{1,8})[_]{3,}+");

        Matcher matcher = pattern.matcher(text);

        ArrayList<PyDesc> pyDescArrayList = new ArrayList<>();


        String[] cns = cn.split("\\|");

        int index = 0;
        while (matcher.find()) {
            String all = matcher.group(1);

            PyDesc pyDesc = new PyDesc();

            pyDesc.pinyin = all;
            pyDesc.start =  matcher.start();
            pyDesc.end = matcher.end();
            // The n-th pinyin blank takes the n-th '|' item of cn, so cn needs an item for every
            // blank.
            pyDesc.cn = cns[index];
            index ++;
            pyDescArrayList.add(pyDesc);
        }


        return pyDescArrayList;
    }



    /**
     * 汉字填写
     */
    public static ArrayList<PyDesc> getTextSpan(String text) {

        // Matches one CJK ideograph at a time, so each character gets its own one-character
        // record.
        Pattern pattern =  Pattern.compile("[\\u4e00-\\u9fa5]");

        Matcher matcher = pattern.matcher(text);

        ArrayList<PyDesc> pyDescArrayList = new ArrayList<>();

        while (matcher.find()) {
            String all = matcher.group(0);
            PyDesc pyDesc = new PyDesc();

            pyDesc.text = all;
            pyDesc.start =  matcher.start();
            pyDesc.end = matcher.end();

            pyDescArrayList.add(pyDesc);
        }
        // The returned order comes from PyDesc's own natural ordering, not necessarily from match
        // order.
        Collections.sort(pyDescArrayList);

        return pyDescArrayList;
    }

    /**
     * 用于匹配数字
     */
    public static ArrayList<NumberDesc> getNumberSpan(String question,String answer){
        // Matches an ASCII or full-width parenthesis pair around a number padded by underscores on
        // both sides, such as "(__3__)", and captures the digits.
        Pattern pattern = Pattern.compile("[(（][_]+([0-9]+)[_]+[)）]");

        Matcher matcher = pattern.matcher(question);

        ArrayList<NumberDesc> pyDescArrayList = new ArrayList<>();

        String[] answers = answer.split("\\|");
        int index = 0;
        while (matcher.find()) {
            String all = matcher.group(1);
            int questIndex;
            try {
                // The written number is one-based and becomes a zero-based questIndex: "(__3__)"
                // gives 2, 0 is clamped to 0, and digits too long for an int fall to 0 through the
                // catch.
                questIndex = Integer.parseInt(all) - 1;
                if (questIndex < 0) {
                    questIndex = 0;
                }
            } catch (Exception e) {
                questIndex = 0;
            }

            NumberDesc pyDesc = new NumberDesc();

            pyDesc.questIndex = questIndex;
            pyDesc.start =  matcher.start();
            pyDesc.end = matcher.end();
            // position and answer follow match order and are independent of the number written in
            // the blank; answer needs one '|' item per match.
            pyDesc.position = index;

            pyDesc.answer = answers[index];
            pyDescArrayList.add(pyDesc);
            index++;
        }
        return pyDescArrayList;
    }


    /**
     * 用于匹配带下划线的括号
     */
    public static ArrayList<NumberDesc> getParenthesesSpan(String question,String answer){

        // This is the same underscore-filled parenthesis blank as in getNumberSpan but with no
        // number inside; each match in turn takes the next '|' answer item.
        String quote = "[(（][_]{3,}[)）]";

        Pattern pattern = Pattern.compile(quote);

        Matcher matcher = pattern.matcher(question);

        ArrayList<NumberDesc> pyDescArrayList = new ArrayList<>();
        String[] answers = answer.split("\\|");
        int index = 0;
        while (matcher.find()) {
            NumberDesc pyDesc = new NumberDesc();

            pyDesc.start =  matcher.start();
            pyDesc.end = matcher.end();
            pyDesc.position = index;

            pyDesc.answer = answers[index];
            pyDescArrayList.add(pyDesc);
            index++;

        }
        return pyDescArrayList;
    }


    /**
     * 用于空填写
     */
    public static ArrayList<NumberDesc> getTiankongSpan(String question,String answer){
        // Any run of three or more underscores counts as a blank, whether inside parentheses or
        // not.
        Pattern pattern = Pattern.compile("[_]{3,}");

        Matcher matcher = pattern.matcher(question);

        ArrayList<NumberDesc> array = new ArrayList<>();

        String[] answers = answer.split("\\|");
        int index = 0;
        while (matcher.find()) {

            // Once the answers run out, index stops growing, so every later blank is skipped
            // instead of failing.
            if(index >= answers.length )continue;

            NumberDesc data = new NumberDesc();
            data.start =  matcher.start();
            data.end = matcher.end();
            data.position = index;
            data.answer = answers[index];
            //多个答案逻辑
            data.answers = data.answer.split("/");

            // An answer may list alternatives separated by '/'; maxLength is the length of the
            // longest one, so "春/春天" gives 2.
            if (data.answers.length > 1) {
                int leng = 0;
                for (int i = 0; i < data.answers.length; i++) {
                    String aItem = data.answers[i];
                    int aLeng = aItem.length();
                    if (aLeng > leng) {
                        leng = aLeng;
                    }
                }

                data.maxLength = leng;
            } else {
                data.maxLength =  data.answer.length();
            }

            array.add(data);
            index++;
        }
        return array;

    }

    /**
     * Same blank matching as getTiankongSpan, but without the answer-count guard and without
     * maxLength. Every blank needs a '|' answer item, and each record keeps its '/'-separated
     * alternatives.
     */
    public static ArrayList<NumberDesc> getTiankongSpan2(String question,String answer){
        Pattern pattern = Pattern.compile("[_]{3,}");

        Matcher matcher = pattern.matcher(question);

        ArrayList<NumberDesc> array = new ArrayList<>();

        String[] answers = answer.split("\\|");

        int index = 0;
        while (matcher.find()) {

            NumberDesc data = new NumberDesc();
            data.start =  matcher.start();
            data.end = matcher.end();
            data.position = index;
            data.answer = answers[index];
            //多个答案逻辑
            data.answers = data.answer.split("/");
            // This is the first alternative of this blank's own answer.
            data.answerFirst = data.answers[0];

            array.add(data);
            index++;
        }
        return array;

    }

}
