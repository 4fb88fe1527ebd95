package com.renvatec.sdk.bookreader.preference

import com.fort.andJni.JniLib1737109722
import com.renvatec.sdk.init.manager.PdpSDKManager

internal object BookPreference {

    /**
     * 获取书本播放速度
     */
    fun getPlaySpeed(): Float {
        // The value read here is the one savePlaySpeed stores.
        return JniLib1737109722.cF(this, 523)
    }

    /**
     * 保存书本播放速度
     */
    fun savePlaySpeed(speed: Float) {
        JniLib1737109722.cV(this, speed, 525)
    }

    /**
     * 获取设置开关状态
     */
    fun getSettingSwitchStatus(spKey: String, defaultValue: Boolean): Boolean {
        return JniLib1737109722.cZ(this, spKey, defaultValue, 524)
    }

    /**
     * Read the state back with getSettingSwitchStatus and the same spKey.
     */
    fun saveSettingSwitchStatus(spKey: String, isOpen: Boolean) {
        JniLib1737109722.cV(this, spKey, isOpen, 526)
    }

    /**
     * 以当前用户id为前缀的存储key
     */
    private fun getSpKey(key: String): String = "${PdpSDKManager.config.userId}_${key}"
}
