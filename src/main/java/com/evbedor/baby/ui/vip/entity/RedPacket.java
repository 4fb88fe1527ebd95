/*
 * Plain holder of a red packet's product, texts, amount, popup flag and expiry.
 */
package com.evbedor.baby.ui.vip.entity;

public class RedPacket {


    public int product;
    public String title;
    public String des;
    public String id;
    public int amount;
    public int is_pop;
    public int expire_sec;
}
