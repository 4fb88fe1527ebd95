/*
 * Runs one oral evaluation session of the SDK at a time. start builds a StartConfig from the given
 * text, fills it from ConfigBean through getCfg, and starts the SDK with the caller's callback.
 * release stops the session and clears it. start does nothing while a session is held or when the
 * text is empty, so release must come before the next start.
 */
package com.evbedor.baby.ui.boutique

import android.content.Context
import android.text.TextUtils
import com.evbedor.baby.ui.readaloud.ConfigBean
import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK
import com.altemex.edu.oraleval.sdk.sep15.OralEvalSDKFactory
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum

class WordSpellEvaluator {
    private var _oe: IOralEvalSDK? = null
    private val configBean = ConfigBean()
    private fun getCfg(cfg: OralEvalSDKFactory.StartConfig) {
        // A non-empty text from configBean replaces the text that start passed to the StartConfig
        // constructor.
        if (!TextUtils.isEmpty(configBean.getOralText())) {
            cfg.oralText = configBean.getOralText()
        }
        cfg.appKey = "YOUR_APP_KEY"
        cfg.oralEvalMode = OralEvalEnum.OnlineUS
        cfg.volumeReport = true //启用音量回报
        cfg.scoreAdjuest = configBean._scoreAdjuest
        cfg.serviceType = configBean.serviceType
        cfg.mp3Audio = configBean.isMp3Audio
        cfg.uid = configBean.uid
        cfg.online_ip = configBean.online_ip
        cfg.secret = configBean.secret
        cfg.socket_timeout = configBean.socket_timeout
        cfg.asyncRecognize = configBean.isSetAsyncRecognize
        cfg.bufferLog = configBean.isBufferLog
        cfg.isReTry = false //超时是否重试
    }

    fun start(context: Context, oralText: String, iCallback: IOralEvalSDK.ICallback) {
        // Ignoring calls while a session exists keeps at most one SDK instance alive.
        if (_oe == null) {
            if (!TextUtils.isEmpty(oralText)) {
                val cfg = OralEvalSDKFactory.StartConfig(oralText)
                getCfg(cfg)
                _oe = OralEvalSDKFactory.start(context, cfg, iCallback)
            }
        }
    }


    fun release() {
        if (_oe != null) {
            // Clearing the field after stop is what allows a later start to create a fresh
            // session.
            _oe!!.stop()
            _oe = null
        }
    }
}
