package com.evbedor.baby.ui.math.entity;

/**
 * 测试 选择方式
 */
public class ChoiceType {
    /**
     * Plain int codes compared with ==, so the three values must stay distinct.
     */
    public static final int TEXT = 0;//文字
    public static final int VERTICAL = 1;//竖排
    public static final int GRID = 2;//图集
}
