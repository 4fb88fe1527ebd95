/*
 * One response item from the class upload; UpdateManager reads only sid.
 */
package com.evbedor.baby.ui.picturebook.record;

public class ResultSid {
    public int practice_num;
    public String sid;
}
