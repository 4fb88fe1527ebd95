/*
 * Public fields holding a sid plus share and sign counts, each with a matching gold value, for
 * kouyu and syn.
 */
package com.evbedor.baby.exam.entity;

public class CommitServerResult {

    public String sid;
    public int kouyu_share;
    public int kouyu_share_gold;
    public int kouyu_sign;
    public int kouyu_sign_gold;
    public int syn_share;
    public int syn_share_gold;
    public int syn_sign;
    public int syn_sign_gold;
}
