/*
 * Serializable settings holder for a read-aloud recording: language, silence detection, score
 * adjustment, service and audio format, the text to read, and account and connection values. Each
 * field has a plain getter and setter with no checks, so any value, including null or negative, is
 * stored as given. All fields are primitives or Strings, so an instance can be put into an Intent
 * or Bundle extra without more work.
 */
package com.evbedor.baby.ui.readaloud;

import java.io.Serializable;

public class ConfigBean implements Serializable {
    private boolean isCN = true;//是否使用中文
    private boolean isVadEnable = false;//静音检测
    private int vadAfterMs = 2000;//录音结束的静音时长
    private int vadBeforeMs = 1000;//录音开始的静音时长
    /**
     * Defaults to 1.4. The accessors keep the same spelling: get_scoreAdjuest and
     * set_scoreAdjuest.
     */
    private float _scoreAdjuest = 1.4f;
    private String serviceType = "E";
    private boolean mp3Audio = true;
    private String oralText;//朗读的文章
    /**
     * These strings start empty rather than null, while oralText starts null until setOralText is
     * called.
     */
    private String uid = "";
    private String online_ip = "";
    private String secret = "";
    /**
     * Defaults to 0 and is returned unchanged, with no range enforced.
     */
    private int socket_timeout = 0;
    private boolean setAsyncRecognize = false;
    private boolean bufferLog = false;

    public String getOralText() {
        return oralText;
    }

    public void setOralText(String oralText) {
        this.oralText = oralText;
    }

    public float get_scoreAdjuest() {
        return _scoreAdjuest;
    }

    public void set_scoreAdjuest(float _scoreAdjuest) {
        this._scoreAdjuest = _scoreAdjuest;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOnline_ip() {
        return online_ip;
    }

    public void setOnline_ip(String online_ip) {
        this.online_ip = online_ip;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getSocket_timeout() {
        return socket_timeout;
    }

    public void setSocket_timeout(int socket_timeout) {
        this.socket_timeout = socket_timeout;
    }

    public boolean isSetAsyncRecognize() {
        return setAsyncRecognize;
    }

    /**
     * The setter keeps the whole field name after its set prefix, so callers write
     * setSetAsyncRecognize.
     */
    public void setSetAsyncRecognize(boolean setAsyncRecognize) {
        this.setAsyncRecognize = setAsyncRecognize;
    }

    public boolean isMp3Audio() {
        return mp3Audio;
    }

    public void setMp3Audio(boolean mp3Audio) {
        this.mp3Audio = mp3Audio;
    }

    public boolean isCN() {
        return isCN;
    }

    public void setCN(boolean CN) {
        isCN = CN;
    }

    public boolean isVadEnable() {
        return isVadEnable;
    }

    public void setVadEnable(boolean vadEnable) {
        isVadEnable = vadEnable;
    }

    public int getVadAfterMs() {
        return vadAfterMs;
    }

    public void setVadAfterMs(int vadAfterMs) {
        this.vadAfterMs = vadAfterMs;
    }

    public int getVadBeforeMs() {
        return vadBeforeMs;
    }

    public void setVadBeforeMs(int vadBeforeMs) {
        this.vadBeforeMs = vadBeforeMs;
    }

    public boolean isBufferLog() {
        return bufferLog;
    }

    public void setBufferLog(boolean bufferLog) {
        this.bufferLog = bufferLog;
    }
}
