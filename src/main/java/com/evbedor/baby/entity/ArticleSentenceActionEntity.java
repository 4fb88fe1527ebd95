/*
 * Holds a scored result: a word count and a correct count, a join flag, two scores, a list of
 * WordEntity results and an armSrc string, each with a plain getter and setter. The EventAction
 * tag comes from BaseEntity.
 */
package com.evbedor.baby.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleSentenceActionEntity extends BaseEntity {
    public int wordNum;
    public int correct;
    public boolean is_join;
    /**
     * Gson reads this value from either the score1 key or the score key, but always writes it back
     * out under score1.
     */
    @SerializedName(alternate = "score", value = "score1")
    public int score1;
    public int score2;
    public List<WordEntity> result;
    public String armSrc;

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public boolean is_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }


    public List<WordEntity> getResult() {
        return result;
    }

    public void setResult(List<WordEntity> result) {
        this.result = result;
    }

    public String getArmSrc() {
        return armSrc;
    }

    public void setArmSrc(String armSrc) {
        this.armSrc = armSrc;
    }
}
