/*
 * Carries one playback update: the subtitle, the anchor to highlight, and any page turn.
 */
package com.evbedor.baby.ui.book;

public class AudioProgress {
    //中文翻译
    public String subtitle_cn;
    //锚点信息
    public Book.Location anchor;
    //是否需要刷新
    public boolean isUpdatePage;
    //对应页码
    public int updatePageIndex;
    //是否根据开始时间更新
    public boolean isUpdateParaByStart;
}
