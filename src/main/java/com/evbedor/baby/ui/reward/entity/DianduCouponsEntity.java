/*
 * Holds a list of coupons. With no serialization annotations, a name-based mapper uses these field
 * names as keys. The adapter treats a coupon with used 0 and expired not 1 as active.
 */
package com.evbedor.baby.ui.reward.entity;

import java.util.List;

public class DianduCouponsEntity {

    public List<VouchersBean> vouchers;

    public static class VouchersBean {

        public String title;
        public String des;
        public String icon1;
        public String icon0;
        public String end_time;

        public String id;
        public int uid;
        public int voucher_idx;
        public int type;
        public int order_type;
        /**
         * Starts at -1 rather than 0, so it stays -1 when the source supplies no value.
         */
        public int from_id = -1;
        public int notice;
        public int used;
        public int expired;
        public int num;
        public String voucher_title;
        public int price;
    }
}
