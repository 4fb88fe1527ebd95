/*
 * Single callback both image adapters use to draw a picture from a path into an ImageView, so the
 * caller chooses how images load.
 */
package com.evbedor.baby.media.config;

import android.widget.ImageView;

/** 这是一个图片加载器的接口，ImageFolderAdapter 和 ImageAdapter 会调用接口这个去添加不同的图片*/
public interface ImageLoaderListener {

    void displayImage(ImageView imageView, String imagePath);
}
