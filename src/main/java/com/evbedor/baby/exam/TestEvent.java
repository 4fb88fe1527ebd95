package com.evbedor.baby.exam;

import com.evbedor.baby.exam.entity.SyncTestEntity;

/**
 * Calls a test screen makes to submit answers, report scores and control recording.
 */
public interface TestEvent {
    /**
     * 提交测验结果
     *
     * @param userChoose 用户的选择
     */
    void commit(String userChoose);

    /**
     * 获取训练类型
     *
     * @return 训练类型
     */
    int getShowType();

    /**
     * 更新同步测验的成绩
     *
     * @param test 同步测验信息
     */
    void updateSyncTestScore(SyncTestEntity test);

    /**
     * 开始录音
     */
    void startSpeech();

    /**
     * 结束录音
     */
    void exitSpeech();
}
