package com.evbedor.baby.oral.utils;

import com.evbedor.baby.entity.SOralResult;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.partner_training.entity.AITrainingOralResult;

import java.util.ArrayList;

/**
 * For one event, OralManager calls both onError overloads, or both of the first two onResult
 * overloads. Handling both overloads of a pair would process that event twice. getOralPath gives
 * null by default, so OralManager keeps its current path; the other defaults do nothing.
 */
public interface OralCallback  {

    /**
     * 录音文件保存地址
     */
    default String getOralPath() {
        return null;
    }


    /**
     * Receives the engine's sound intensity while recording, for every VAD status except 2.
     */
    void onVolume(int volume);

    /**
     * 评测失败
     * @param msg 错误信息
     */
    default void onError(String msg) {
    }

    /**
     * 评测失败
     * @param msg 错误信息
     * @param errorId 错误码
     */
    default void onError(String msg, int errorId) {
    }

    void onStart();


    /**
     * 评测成功
     * @param entities 单词评测结果
     * @param score 比分
     * @param duration 时长
     */
    default void onResult(ArrayList<WordEntity> entities, OralScore score, double duration) {
    }


    default void onResult(SOralResult sOralResult,ArrayList<WordEntity> entities, OralScore score, double duration) {
    }

    default void onResult(AITrainingOralResult sOralResult) {
    }
}
