/*
 * Carries playback state: subtitle_en and subtitle_cn text, flags and an index for page jumps, and
 * a forced anchor location.
 */
package com.evbedor.baby.ui.picturebook;

import com.evbedor.baby.ui.picturebook.entity.PBook;

public class AudioProgress {

    public String subtitle_en;

    public String subtitle_cn;
    /*播放进度是否需要被其他东西跳转*/
    public boolean isUpdatePage;
    public int updatePageIndex;
    public boolean isUpdateParaByStart;
    /*需要强制跳转到该点*/
    public PBook.Location anchor;
}
