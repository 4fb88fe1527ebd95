/*
 * Named int codes for learning features, grouped into three ranges: 1 to 13, 101 to 110 with gaps,
 * and 201 to 205; some names repeat across ranges with different values.
 */
package com.evbedor.baby.main.entity;

public interface FunType {
    int type_1_课本点读 = 1;
    int type_2_作文批改 = 2;
    int type_3_阅读训练 = 3;
    int type_4_同步讲解 = 4;
    int type_5_背单词 = 5;
    int type_6_单词听写 = 6;
    int type_7_背句子 = 7;
    int type_8_同步测试 = 8;
    int type_9_课文跟读 = 9;
    int type_10_口语闯关 = 10;
    int type_11_趣味配音 = 11;
    int type_12_听力训练 = 12;
    int type_13_单词讲解 = 13;


    int type_101_课本点读 = 101;
    int type_102_同步测试 = 102;
    int type_103_字词听写 = 103;
    int type_104_课文朗读 = 104;
    int type_105_笔顺笔画 = 105;
    int type_109_同步讲解 = 109;
    int type_110_同步作文 = 110;

    int type_201_口算闯关 = 201;
    int type_202_竖式闯关 = 202;
    int type_203_同步测试 = 203;
    int type_204_口算批改 = 204;
    int type_205_同步讲解 = 205;
}
