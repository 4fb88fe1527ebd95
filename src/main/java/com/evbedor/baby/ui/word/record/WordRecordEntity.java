/*
 * Plain holder for one word's speech score: the word, an overall score, accuracy, fluency and
 * integrity values, and a list of WordEntity results, each readable as a public field or through
 * its getter and setter.
 */
package com.evbedor.baby.ui.word.record;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

/**
 * Entity mapped to table WORD_RECORD_ENTITY: the last speech score of a looked-up word.
 */
public class WordRecordEntity {

    public String word;
    /**
     * score, accuracy, fluency and integrity are plain ints with no range check here.
     */
    public int score;
    public int accuracy;
    public int fluency;
    public int integrity;
    /**
     * The constructor and setter store the given list itself, so later changes to that list show
     * up here.
     */
    public ArrayList<WordEntity> result;

    /**
     * Takes every field in declaration order.
     */
    public WordRecordEntity(String word, int score, int accuracy, int fluency, int integrity,
            ArrayList<WordEntity> result) {
        this.word = word;
        this.score = score;
        this.accuracy = accuracy;
        this.fluency = fluency;
        this.integrity = integrity;
        this.result = result;
    }

    /**
     * Leaves word and result null and every score 0.
     */
    public WordRecordEntity() {
    }

    public String getWord() {
        return this.word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getFluency() {
        return this.fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return this.integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }
}
