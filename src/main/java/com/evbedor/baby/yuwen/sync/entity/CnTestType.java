/*
 * Integer codes for test question types, kept as constants. The values run from 1 to 17, and no
 * constant here uses 7.
 */
package com.evbedor.baby.yuwen.sync.entity;

public class CnTestType {
    public static final int HANZI_PINXIE_1=1;
    public static final int GOUXUAN_2=2;
    public static final int BIANCI_ZUCI_3=3;
    public static final int LIANXIAN_4=4;
    public static final int PANDUAN_5=5;
    public static final int XUANZE_6=6;

    /**
     * Declared before YUEDU_8 but holds 9; only the values matter, so the order of declaration has
     * no effect.
     */
    public static final int TIANKONG_9=9;
    public static final int YUEDU_8=8;

    public static final int XUANCI_TIANKONG_10=10;
    public static final int PIPEI_11=11;//右侧选择
    public static final int XUANCI_TIANKONG_FUYONG_12=12;
    public static final int GUILEI_13=13; //分类
    public static final int XUANCI_TIANKONG_DANCI_14=14;
    public static final int XUANZE_PIC_15=15;

    public static final int HANZI_PINXIE_WENZI_16=16;
    public static final int HANZI_PINXIE_TONGYIN_17=17;

}
