/*
 * Looks up an image already decoded into ImageLoader's memory cache by its URI, so callers can
 * reuse that bitmap instead of loading the image again.
 */
package com.evbedor.baby.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

public class ImageUtil {

    /**
     * 图片地址在 ImageLoader 内存缓存里的图（任一尺寸），没有时 null；ImageLoader 未初始化时抛出
     */
    public static Bitmap getBitmapFromMemCache(String uri) {
        List<Bitmap> bitmaps = MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().getMemoryCache());
        // When several sizes of the same URI are cached, the first one the cache lists is
        // returned.
        return bitmaps.isEmpty() ? null : bitmaps.get(0);
    }
}
