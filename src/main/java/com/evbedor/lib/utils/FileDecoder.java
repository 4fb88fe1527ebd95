/*
 * Glide decoder that turns any local File into a Drawable by letting Android parse the file at its
 * path, and reports the result's memory size for cache accounting. Its handles method accepts
 * every file, so it is tried for all File sources it is registered for.
 */
package com.evbedor.lib.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder<File, Drawable> {

    private final Context context;
    /**
     * Shared by every decode call on this instance and never reset. Only the first failed decode
     * in the decoder's lifetime gets a retry, and later failures return null at once.
     */
    private int retryCounter = 0;

    public FileDecoder(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(File source, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource<Drawable> decode(final File source, int width, int height
            , Options options) {
        final Drawable drawable = Drawable.createFromPath(source.getAbsolutePath());
        if (drawable == null) {
            if (retryCounter < 1) {
                retryCounter++;
                return decode(source, width, height, options);
            }
            return null;
        }
        return new DrawableResource<Drawable>(drawable) {

            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                // Bitmap-backed drawables report their bitmap's byte count. Any other kind reports
                // 1, so its size is still above zero.
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                    return Util.getBitmapByteSize(bitmapDrawable.getBitmap());
                } else {
                    return 1;
                }
            }

            @Override
            public void recycle() {

            }
        };
    }
}
