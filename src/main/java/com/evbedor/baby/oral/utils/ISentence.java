/*
 * Parcelable, read-only view of one scored sentence: its English text, the per-word evaluation
 * list, and the total, fluency, integrity and accuracy scores as ints.
 */
package com.evbedor.baby.oral.utils;

import android.os.Parcelable;

import com.evbedor.baby.entity.WordEntity;

import java.util.ArrayList;

public interface ISentence extends Parcelable {

    /**
     * 得到评测结果
     *
     * @return 评测结果列表
     */
    ArrayList<WordEntity> getDetail();

    /**
     * 得到流畅度得分
     */
    int getFluency();

    /**
     * 得到总分
     * @return 评测分数
     */
    int getPoint();

    /**
     * 得到完整度得分
     */
    int getIntegrity();

    /**
     * 得到准确度得分
     */
    int getAccuracy();

    String getEn();

}
