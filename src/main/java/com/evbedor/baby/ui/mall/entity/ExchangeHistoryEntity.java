package com.evbedor.baby.ui.mall.entity;

/**
 * One past exchange record: goods title, thumbnail, price, time value and order id.
 */
public class ExchangeHistoryEntity {

    public String title;
    public String bre_thumb;
    public int price;
    public long dateline;
    public String order_id;
}
