/*
 * Integer codes for question types, kept as interface constants so code can refer to them by name.
 * The values are not contiguous.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

public interface ExamType {
    //    1=><选择题>
    //    2=><填空题>
    //    5=><连词成句>
    //    6=><连线题>
    //    7=><阅读配对>

    int xuanze_1 = 1;
    int tiankong_2 = 2;
    int yueduPanduanTu_3 = 3;
    int yueduXuanzeTu_4 = 4;
    int lianci_5 = 5;
    int lianxian_6 = 6;
    int pipei_7 = 7;
    int tiankongfanwei_8 = 8;
    int buquandanci_9 = 9;
    int kouyu10 = 10;
    int paixu_11 = 11;
    int tingYinXuanze_12 = 12;
    int tingYinXuanze_wuti_13 = 13;
    int tingYinXuanze_tu_14 = 14;
    int tingYinPaixu_15 = 15;
    int tingYinPaixu_tu_16 = 16;
    int tingYinPanduan_17 = 17;
    int tingYinPanduan_tu_18 = 18;
    int tingYinLianxian_19 = 19;
    int tingYinBuquan_20 = 20;
    int tingYinXuanze_tu_wuti_21 = 21;
    int tingYinXuanze_duoti_22 = 22;
    /**
     * 27 is listed between 22 and 24, and no constant here uses 23 or 29.
     */
    int tingYinOneSoundBlank_27 = 27;
    int tingYinTableBlank_24 = 24;
    int wanxingtiankong_25 = 25;
    int tingYinPaixu_duotu_26 = 26;

    int readingBuQuanDuiHua_28 = 28; // 阅读不全对话

    int readingPanDuan_30 = 30; // 阅读判断
    int readingXuanZe_YouTu_31 = 31; // 阅读选择 有图
}
