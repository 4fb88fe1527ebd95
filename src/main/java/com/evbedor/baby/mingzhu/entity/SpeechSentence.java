package com.evbedor.baby.mingzhu.entity;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One sentence of a read-aloud work. startTime/endTime (ms) are its segment in the article's
 * audio; start/end are its place in the merged recording, laid out from duration (ms of the
 * user's recording). result holds the engine's per-word scores once read, jiuyinCache the weak
 * words to practise.
 */
public class SpeechSentence {
    public String en;
    public String cn;
    public long start;
    public long end;
    public long startTime;
    public long endTime;
    public long duration;
    public int point;
    public int fluency;
    public int integrity;
    public int accuracy;
    public ArrayList<WordEntity> result;
    public ArrayList<WordEntity> jiuyinCache;
    public List<MaskWord> maskWords;
    public boolean showCn;

    public SpeechSentence() {
    }

    public SpeechSentence(String en, String cn, long startTime, long endTime) {
        this.en = en;
        this.cn = cn;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
