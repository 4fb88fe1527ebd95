// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): one evaluation request: core type, reference text, where the recording goes.
package com.stkouyu.setting;

import com.stkouyu.CustomParam;

import java.util.ArrayList;
import java.util.List;

public class RecordSetting {
    private final String coreType;
    private final String refText;
    private boolean vadEnabled;
    private int agegroup;
    private boolean needWordScoreInParagraph;
    private double slack;
    private int seek;
    private String dictType;
    private String dictDialect;
    private String audioType = "mp3";
    private List<String> errIds = new ArrayList<>();
    private boolean autoRetry;
    private String recordFilePath;
    private String recordName;
    private ArrayList<CustomParam> newParams = new ArrayList<>();

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getRefText() {
        return refText;
    }

    public void setVADEnabled(boolean vadEnabled) {
        this.vadEnabled = vadEnabled;
    }

    public void setAgegroup(int agegroup) {
        this.agegroup = agegroup;
    }

    public void setNeedWordScoreInParagraph(boolean needWordScoreInParagraph) {
        this.needWordScoreInParagraph = needWordScoreInParagraph;
    }

    public void setSlack(double slack) {
        this.slack = slack;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public void setDict_type(String dictType) {
        this.dictType = dictType;
    }

    public void setDict_dialect(String dictDialect) {
        this.dictDialect = dictDialect;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setErrIds(List<String> errIds) {
        this.errIds = errIds;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setNewParams(ArrayList<CustomParam> newParams) {
        this.newParams = newParams;
    }
}
