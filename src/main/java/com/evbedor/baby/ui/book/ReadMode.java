/*
 * Names the reading modes; the constants carry no fields or behaviour, so callers compare or
 * switch on them.
 */
package com.evbedor.baby.ui.book;

public enum ReadMode {
    /**
     * 点读模式
     */
    DIANDU,
    /**
     * 跟读模式
     */
    GEN_DU,
    /**
     * 连读模式
     */
    LIAN_DU,
    /**
     * 单页循环
     */
    LIAN_DU_PAGE,
    /**
     * AB重读点A
     */
    AB_REPEAT_CHOOSE_A,
    /**
     * AB重读点B
     */
    AB_REPEAT_CHOOSE_B,

    AB_REPEAT;
}
