/*
 * Stores the current user's difficulty level, selected teacher id and speech speed in this
 * companion's own preference file, keyed by user id. Changing the level also tells the training
 * home screen when that activity is found.
 */
package com.evbedor.baby.partner_training.manager

import com.blankj.utilcode.util.SPUtils
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.partner_training.AIPartnerTrainingHomeAct

class AITrainingLevelSettingManager {

    companion object {
        fun getLevel(): Int {
            return SPUtils.getInstance(javaClass.name).getInt("level_" + UserConfig.getInstance().userId, LEVEL.Junior.level)
        }

        fun setLevel(level: LEVEL) {
            SPUtils.getInstance(javaClass.name).put("level_" + UserConfig.getInstance().userId, level.level)
            // The safe call skips the refresh when no activity is returned, and the level is
            // already saved either way.
            AppManager.getActivity(AIPartnerTrainingHomeAct::class.java)?.setLevel()
        }

        fun setCurrentTeacherId(tid: Int) {
            SPUtils.getInstance(javaClass.name).put("tid_" + UserConfig.getInstance().userId, tid)
        }

        fun getCurrentTeacherId(): Int {
            // A user with no saved teacher gets id 1.
            return SPUtils.getInstance(javaClass.name).getInt("tid_" + UserConfig.getInstance().userId, 1)
        }

        fun getSpeed(): Float {
            // Uses the same speed_ key shape as the detail settings, but a different preference
            // file, so the two speeds are stored separately.
            return SPUtils.getInstance(javaClass.name)
                .getFloat("speed_" + UserConfig.getInstance().userId, SPEED.Standard.speed)
        }

        fun setSpeed(speed: SPEED) {
            SPUtils.getInstance(javaClass.name)
                .put("speed_" + UserConfig.getInstance().userId, speed.speed)
        }

    }

    enum class SPEED(val speed: Float) {
        Slow(0.8f),
        Standard(1f),
        Fast(1.2f),
    }

    enum class LEVEL(val level: Int) {
        Easy(0),
        Junior(1),
        Middle(2),
        Senior(3),
    }
}
