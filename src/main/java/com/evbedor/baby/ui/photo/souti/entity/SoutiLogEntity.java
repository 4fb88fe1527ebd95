/*
 * Plain data record holding ids, a res_pic string, an int dateline and a selection flag.
 */
package com.evbedor.baby.ui.photo.souti.entity;

public class SoutiLogEntity {

    public int uid;
    public String id;
    public String res_pic;
    public int dateline;
    public boolean isSelect;

}
