/*
 * Each constant describes one home-screen function card: a title and a subtitle, an optional
 * drawable on the right, two colors for the corner gradient, and whether a "new" tag is shown.
 * HomeFunctionView turns a styled attribute's integer into a constant with values()[index], so
 * declaration order is the mapping, and inserting or reordering constants changes which card an
 * existing layout shows.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.R;

public enum  FunctionViewType {
    /**
     * The two colors are packed ARGB ints. An opaque color has the top bit of its alpha byte set,
     * which is why every value here is negative.
     */
    reciteWord("背单词", "课文同步单词", 0, -4918897, -6034535, false),
    wordDictation("单词听写", "纸笔模式听写", 0, -145069, -148895, false),

    reciteSentence("背句子", "精选重点句型", 0, -7213362, -7674411, false),
    syncExam("同步测试", "巩固课堂知识", 0, -5122308, -5649156, false),

    repeat("课文跟读", "教材跟读打分", 0, -2964228, -4733699, false),
    oral("口语闯关", "角色扮演互动", 0, -2964228, -4733699, false),
    dubbing("趣味配音", "玩配音练口语", 0, -16729607, -16665863, false),
    dictation("听力训练", "听力强化练习", 0, -879897, -884790, false),

    read("阅读训练", "拓展阅读能力", 0, -16456553, -16720761, false),
    composition("作文批改", "手写作文批改", 0, -2964228, -4733699, true),
    resource("同步讲解", "名师讲解  动画教学", R.drawable.img_index_function_tingli, -361583, -293749, false),

    yuwenDictation("字词听写", "趣味闯关 快乐听写", 0, -2818951, -6887775, false),
    yuwenReading("课文朗读", "朗读背诵 智能评分", 0, -6175491, -4003333, false),
    yuwenOrderOfStrokes("笔画笔顺", "培养手写汉字能力", 0, -8062288, -7351308, false),
    yuwenPoems("学古诗词", "小学必背古诗词", 0, -2046980, -7420420, false),
    yuwenComposition("同步作文", "自动评阅  智能批改", 0, -8062288, -7351308, false),
    yuwenSync("同步测试", "巩固知识 提高成绩", 0, -2046980, -7420420, true),

    mathSouti("拍照搜题", "一键解决难题", 0, -7738422, -7674411, false),
    mathVertical("竖式口算", "计算简单直观", 0, -3030020, -4471556, false),
    mathCamera("口算批改", "拍照秒知对错", 0, -5122307, -5583107, false),
    mathExam("口算闯关", "挑战智力巅峰", 0, -5050225, -5903208, false),
    mathSync("同步测试", "巩固知识 提高成绩", 0, -5050225, -5903208, true),

    picture_book("英文绘本", "加深单词记忆", 0, -8062288, -7351308, false),
    phonics("自然拼读", "提升口语阅读", 0, -6175491, -4003333, false),
    program("海量资源", "优质学习资料", 0, -2046980, -7420420, false),
    phonetic("国际音标", "掌握发音规则", 0, -2818951, -6887775, false),
    ywResource("同步讲解", "名师讲解  动画教学", R.drawable.img_index_function_tingli, -361583, -293749, true),
    preview("课前预习", "开拓思路 增强记忆", 0, -2818951, -6887775, false),
    article("课文解析", "抓住关键 紧扣重点 ", 0, -2818951, -6887775, false);

    public final String title, desc;
    /**
     * Zero means the card has no right-hand image. HomeFunctionView then hides the image view
     * instead of loading a resource.
     */
    public int rightImageRes;
    /**
     * startColor is drawn at the top-left of the corner decoration and endColor at its
     * bottom-right.
     */
    public final int startColor, endColor;
    public final boolean isNew;

    FunctionViewType(String title, String desc, int rightImageRes, int startColor, int endColor, boolean isNew) {
        this.title = title;
        this.desc = desc;
        this.rightImageRes = rightImageRes;
        this.startColor = startColor;
        this.endColor = endColor;
        this.isNew = isNew;
    }
}
