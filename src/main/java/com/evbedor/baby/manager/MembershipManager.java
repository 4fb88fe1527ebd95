/*
 * Holds one app-wide membership record and answers membership questions from it. The record is
 * replaced as a whole by updateInfo or defaultStatus and never edited in place, and null is never
 * stored, so every query reads one complete snapshot. Each query checks the full-subject flag
 * first, so a full member counts for every subject, and then falls back to the per-subject flags
 * and end times. End times are in seconds, and -1 means lifetime.
 */
package com.evbedor.baby.manager;

import com.evbedor.baby.entity.MembershipEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会员状态：只保存服务器isVip接口最近一次返回的结果，请求失败或退出登录时回到非会员。
 * 会员类型：1 英语，2 语文，4 数学；全科会员对所有类型都有效。
 */
public class MembershipManager {
    /**
     * Subject codes are separate bit values, but isMembership(int) matches only one exact code, so
     * a combined value such as 3 gives false unless the user is a full member.
     */
    public static final int TYPE_ENGLISH = 1;
    public static final int TYPE_CHINESE = 2;
    public static final int TYPE_MATH = 4;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MembershipManager instance;
    private MembershipEntity membership = new MembershipEntity();

    private MembershipManager() {
    }

    public static MembershipManager getInstance() {
        if (instance == null) {
            instance = new MembershipManager();
        }
        return instance;
    }

    /**
     * 保存服务器返回的会员信息；null按非会员处理
     */
    public void updateInfo(MembershipEntity entity) {
        membership = entity == null ? new MembershipEntity() : entity;
    }

    /**
     * 回到非会员状态
     */
    public void defaultStatus() {
        membership = new MembershipEntity();
    }

    /**
     * 是否是任意一种会员
     */
    public boolean isMembership() {
        return membership.isVip == 1 || membership.enIsVip == 1 || membership.cnIsVip == 1
                || membership.mathIsVip == 1;
    }

    /**
     * 是否拥有某一科的会员：全科会员或该科的单科会员
     */
    public boolean isMembership(int type) {
        if (membership.isVip == 1) {
            return true;
        }
        switch (type) {
            case TYPE_ENGLISH:
                return membership.enIsVip == 1;
            case TYPE_CHINESE:
                return membership.cnIsVip == 1;
            case TYPE_MATH:
                return membership.mathIsVip == 1;
            default:
                return false;
        }
    }

    /**
     * 最晚的到期时间(秒)；任何一项为终身(-1)时返回-1
     */
    public long getMaxEndTime() {
        // Example: end times {100, 300, 200, 0} give 300; a -1 anywhere returns -1 at once, even
        // if a later entry is larger.
        long[] times = {membership.endTime, membership.enEndTime, membership.cnEndTime, membership.mathEndTime};
        long max = 0;
        for (long time : times) {
            if (time == -1) {
                return -1;
            }
            max = Math.max(max, time);
        }
        return max;
    }

    public String getEnEndDay() {
        return endDay(membership.enIsVip, membership.enEndTime);
    }

    public String getCnEndDay() {
        return endDay(membership.cnIsVip, membership.cnEndTime);
    }

    public String getMathEndDay() {
        return endDay(membership.mathIsVip, membership.mathEndTime);
    }

    /**
     * 单科的到期日：全科会员按全科到期时间算；非会员显示"未开通"，终身显示"永久有效"
     */
    private String endDay(int subjectVip, long subjectEndTime) {
        long endTime;
        if (membership.isVip == 1) {
            endTime = membership.endTime;
        } else if (subjectVip == 1) {
            endTime = subjectEndTime;
        } else {
            return "未开通";
        }
        if (endTime == -1) {
            return "永久有效";
        }
        // Seconds are multiplied by 1000 because Date takes milliseconds; the day is formatted as
        // year-month-day with the Chinese locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(endTime * 1000));
    }
}
