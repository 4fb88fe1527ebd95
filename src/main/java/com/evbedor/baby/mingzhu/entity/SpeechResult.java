/*
 * Carries one speech attempt's scores and details, serving both as a Gson model through its
 * SerializedName keys and as the entity SpeechResultDao stores. Only the fields passed to the long
 * constructor are stored; bookId, unitId, play_num, praise_num, dateline, catname, user_ico,
 * oralSentences, uid and username are not columns and come back at their defaults when a row is
 * loaded.
 */
package com.evbedor.baby.mingzhu.entity;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.oral.entity.OralSentence;

import java.util.ArrayList;

public class SpeechResult {
    /**
     * Not a column, so a loaded row always has 0 here, as it does for unitId.
     */
    public int bookId = 0;
    public int unitId = 0;
    @SerializedName("title")
    public String title;//标题


    @SerializedName("type")
    public int type;


    @SerializedName("news_id")
    public String news_id;//跟读内容ID


    @SerializedName("catid")
    public int catid;//分类id


    public String playUrl;

    /**
     * SpeechDbManager.getSpeechIsFinish counts a row only when this value is zero or more.
     */
    @SerializedName("point")
    public int point; //综合得分


    @SerializedName("fluency")
    public int fluency;//流利度


    @SerializedName("integrity")
    public int integrity;//完整度


    @SerializedName("accuracy")
    public int accuracy;//准确度


    @SerializedName("used_time")
    public int used_time;//总用时


    @SerializedName("audio_url")
    public String audio_url;//语音地址


    @SerializedName("file_code")
    public String file_code;


    /**
     * Filled from the JSON key id; stored in RECORD_ID.
     */
    @SerializedName("id")
    public String recordId; // 录音记录id


    /**
     * Stored as one text column through SpeechSentenceConverter; a null list leaves the column
     * NULL.
     */
    @SerializedName("sentences")
    public ArrayList<SpeechSentence> sentences;


    public int commitCount;//提交次数


    public int isChange;//是否修改过



    @SerializedName("play_num")
    public String play_num;

    @SerializedName("praise_num")
    public int praise_num;

    @SerializedName("dateline")
    public long dateline;


    @SerializedName("catname")
    public String catname; //分类

    @SerializedName("user_ico")
    public String user_ico;

//跟读句子列表
    public ArrayList<OralSentence> oralSentences;

    @SerializedName("uid")
    public String uid;


    @SerializedName("username")
    public String username;


    public int syncStatus;

    /**
     * Argument order follows SpeechResultDao's column order, which rebuilds rows through this
     * constructor: title is column 0, checked column 16 and syncStatus column 17. Fields that are
     * not columns stay at their defaults.
     */
    public SpeechResult(String title, int type, String news_id, int catid, String playUrl, int point, int fluency, int integrity, int accuracy, int used_time, String audio_url, String file_code, String recordId, ArrayList<SpeechSentence> sentences, int commitCount, int isChange,boolean checked, int syncStatus) {
        this.title = title;
        this.type = type;
        this.news_id = news_id;
        this.catid = catid;
        this.playUrl = playUrl;
        this.point = point;
        this.fluency = fluency;
        this.integrity = integrity;
        this.accuracy = accuracy;
        this.used_time = used_time;
        this.audio_url = audio_url;
        this.file_code = file_code;
        this.recordId = recordId;
        this.sentences = sentences;
        this.commitCount = commitCount;
        this.isChange = isChange;
        this.checked = checked;
        this.syncStatus = syncStatus;
    }

    public SpeechResult() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * True when there is no result or no sentences; an empty list counts the same as a null one.
     */
    public static boolean checkIsNull(SpeechResult temp) {
        if (temp == null || temp.sentences == null || temp.sentences.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True unless index is a valid position in sentences, 0 up to size minus 1: with 3 sentences,
     * index 2 gives false while 3 or -1 give true. An empty list makes every index true.
     */
    public static boolean checkIsNull(SpeechResult temp, int index) {
        if (temp == null || temp.sentences == null || (temp.sentences.size() <= index || index < 0)) {
            return true;
        } else {
            return false;
        }
    }


    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public ArrayList<SpeechSentence> getSentences() {
        return sentences;
    }

    public void setSentences(ArrayList<SpeechSentence> sentences) {
        this.sentences = sentences;
    }

    public String getFile_code() {
        return file_code;
    }

    public void setFile_code(String file_code) {
        this.file_code = file_code;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCommitCount() {
        return commitCount;
    }

    public void setCommitCount(int commitCount) {
        this.commitCount = commitCount;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    /**
     * Declared apart from the other fields but stored like them, as 1 or 0 in CHECKED.
     */
    public boolean checked ;

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
