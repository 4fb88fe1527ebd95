package com.evbedor.baby.ui.mall.entity;

import java.util.ArrayList;

/**
 * One goods item of the gold-coin mall: its pictures (thumb), price in coins, how many are left
 * (valid_num), the exchange tips (explain) and the introduction as text/picture blocks. catid 1
 * needs no delivery address.
 */
public class GoodsDetailEntity {

    public int id;
    public int catid;
    public String title;
    public String bre_thumb;
    public ArrayList<String> thumb;
    public int price;
    public int valid_num;
    public String explain;
    public ArrayList<IntroBean> intro;

    public static class IntroBean {
        public String cn;
        public ImgBean img;

        public static class ImgBean {
            public String url;
            public int width;
            public int height;
        }
    }
}
