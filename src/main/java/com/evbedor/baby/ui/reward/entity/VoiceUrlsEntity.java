/*
 * Carries the URLs of fourteen feedback sounds and can be passed between components as a
 * Parcelable. Each getter returns its stored URL, or a fixed default URL when the field is null or
 * empty, so callers always get a non-empty string. The parcel constructor and writeToParcel move
 * the same fourteen strings in the same order.
 */
package com.evbedor.baby.ui.reward.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class VoiceUrlsEntity implements Parcelable {

    /**
     * Private with no setters here, so values arrive only through the parcel constructor or code
     * outside this class; otherwise they stay null.
     */
    private String en_first;
    private String en_excellent;
    private String en_goodjob;
    private String en_timeout;
    private String en_tryagain;
    private String cn_first;
    private String cn_excellent;
    private String cn_goodjob;
    private String cn_timeout;
    private String cn_tryagain;
    private String gold;
    private String kaidong;
    private String luoshui;
    private String shibai;


    /**
     * Leaves every field null, so each getter returns its default.
     */
    public VoiceUrlsEntity() {
    }

    /**
     * Reads must follow writeToParcel's order exactly because Parcel strings are positional.
     * Swapping two lines here would swap two sounds after a round trip, and adding a field needs a
     * matching read and write at the same position.
     */
    public VoiceUrlsEntity(Parcel in) {
        en_first = in.readString();
        en_excellent = in.readString();
        en_goodjob = in.readString();
        en_timeout = in.readString();
        en_tryagain = in.readString();
        cn_first = in.readString();
        cn_excellent = in.readString();
        cn_goodjob = in.readString();
        cn_timeout = in.readString();
        cn_tryagain = in.readString();
        gold = in.readString();
        kaidong = in.readString();
        luoshui = in.readString();
        shibai = in.readString();
    }

    /**
     * Parcelable requires this so the framework can rebuild single instances and arrays.
     */
    public static final Creator<VoiceUrlsEntity> CREATOR = new Creator<VoiceUrlsEntity>() {
        @Override
        public VoiceUrlsEntity createFromParcel(Parcel in) {
            return new VoiceUrlsEntity(in);
        }

        @Override
        public VoiceUrlsEntity[] newArray(int size) {
            return new VoiceUrlsEntity[size];
        }
    };

    /**
     * TextUtils.isEmpty treats both null and "" as missing, so an empty string from the source
     * also yields the default.
     */
    public String getEn_first() {
        return !TextUtils.isEmpty(en_first) ? en_first : "http://media.example/english/audio/en/first.mp3";
    }

    public String getEn_excellent() {
        return !TextUtils.isEmpty(en_excellent) ? en_excellent : "http://media.example/english/audio/en/excellent.mp3";
    }

    public String getEn_goodjob() {
        return !TextUtils.isEmpty(en_goodjob) ? en_goodjob : "http://media.example/english/audio/en/goodjob.mp3";
    }

    public String getEn_timeout() {
        return !TextUtils.isEmpty(en_timeout) ? en_timeout : "http://media.example/english/audio/en/timeout.mp3";
    }

    public String getEn_tryagain() {
        return !TextUtils.isEmpty(en_tryagain) ? en_tryagain : "http://media.example/english/audio/en/tryagain.mp3";
    }

    public String getCn_first() {
        return !TextUtils.isEmpty(cn_first) ? cn_first : "http://media.example/english/audio/cn/first.mp3";
    }

    public String getCn_excellent() {
        return !TextUtils.isEmpty(cn_excellent) ? cn_excellent : "http://media.example/english/audio/cn/excellent.mp3";
    }

    public String getCn_goodjob() {
        return !TextUtils.isEmpty(cn_goodjob) ? cn_goodjob : "http://media.example/english/audio/cn/goodjob.mp3";
    }

    public String getCn_timeout() {
        return !TextUtils.isEmpty(cn_timeout) ? cn_timeout : "http://media.example/english/audio/cn/timeout.mp3";
    }

    public String getCn_tryagain() {
        return !TextUtils.isEmpty(cn_tryagain) ? cn_tryagain : "http://media.example/english/audio/cn/tryagain.mp3";
    }

    public String getGold() {
        return !TextUtils.isEmpty(gold) ? gold : "http://media.example/english/audio/cn/jinbi.mp3";
    }

    public String getKaidong() {
        return !TextUtils.isEmpty(kaidong) ? kaidong : "http://media.example/english/audio/en/kaidong.mp3";
    }

    public String getLuoshui() {
        return !TextUtils.isEmpty(luoshui) ? luoshui : "http://media.example/english/audio/en/luoshui.mp3";
    }

    public String getShibai() {
        return !TextUtils.isEmpty(shibai) ? shibai : "http://media.example/english/audio/en/shibai.mp3";
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and reads back as null, so the getter default
        // still applies after unparcelling.
        dest.writeString(en_first);
        dest.writeString(en_excellent);
        dest.writeString(en_goodjob);
        dest.writeString(en_timeout);
        dest.writeString(en_tryagain);
        dest.writeString(cn_first);
        dest.writeString(cn_excellent);
        dest.writeString(cn_goodjob);
        dest.writeString(cn_timeout);
        dest.writeString(cn_tryagain);
        dest.writeString(gold);
        dest.writeString(kaidong);
        dest.writeString(luoshui);
        dest.writeString(shibai);
    }
}
