/*
 * Public fields only, with the flags as ints and the expiry times as longs; whoever parses the
 * response sets them directly.
 */
package com.evbedor.baby.entity;

/**
 * 会员信息(isVip接口)：全科会员和英语、语文、数学单科会员的标记(1为会员)，各自的到期时间(秒，-1为终身)，
 * expireNotice为距到期的天数提醒(1到5天时弹窗)
 */
public class MembershipEntity {
    public int isVip;
    public int enIsVip;
    public int cnIsVip;
    public int mathIsVip;
    public long endTime;
    public long enEndTime;
    public long cnEndTime;
    public long mathEndTime;
    public int expireNotice;
}
