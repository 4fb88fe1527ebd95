/*
 * Builds Universal Image Loader display options that show one drawable resource for the loading,
 * empty-URI and failed states.
 */
package com.evbedor.baby.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class AssistUtils {

    /**
     * 获取图片显示配置
     *
     * @param resId 资源Id
     */
    public static DisplayImageOptions getDisplayImageOptions(int resId) {
        // Images are cached on disk but not in memory, decoded with EXIF orientation applied as
        // RGB_565 (2 bytes per pixel, no alpha), stretched to exactly fill the target, and shown
        // through a zero-millisecond fade-in.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(0, true, true, true))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
