/*
 * Pairs one line's bitmap with the text recognized from it.
 */
package com.evbedor.baby.ui.dictation.entity;

import android.graphics.Bitmap;

public class WordRecognizeBean {
    //该行的图片
    public Bitmap wordLineBitmap;
    //识别出来的单词
    public String words;
}
