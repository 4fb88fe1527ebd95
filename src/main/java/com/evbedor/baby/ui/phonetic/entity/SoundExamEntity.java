package com.evbedor.baby.ui.phonetic.entity;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One exercise of a phonetic symbol: listen and choose (option, answer, voices), repeat a word
 * (questionHtml, result) or repeat a pair of words (questionWords, vodeiourlWords, point2). point
 * and point2 stay -1 and userSelect -1 until the exercise is done; isLast marks the final one.
 */
public class SoundExamEntity {
    public int id;
    public int type;
    public String questionTypeDesc;
    public String questionDesc;
    public WordBean questionHtml;
    public String translate;
    public String soundmark;
    public String ymark;
    public String voiceUrl;
    public String enter_mp3;
    public String enter_two_mp3;
    public List<String> option;
    public List<String> optionVoice;
    public String answer;
    public List<String> questionWords;
    public List<String> vodeiourlWords;
    public int point = -1;
    public int point2 = -1;
    public int userSelect = -1;
    public int replyCount;
    public int indicatorScore1;
    public int indicatorScore2;
    public ArrayList<WordEntity> result;
    public boolean isLast;
}
