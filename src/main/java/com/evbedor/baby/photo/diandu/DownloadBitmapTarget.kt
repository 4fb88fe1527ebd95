/*
 * Glide target that passes each loaded bitmap straight to the callback given at construction, with
 * no view of its own.
 */
package com.evbedor.baby.photo.diandu

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded bitmap to onImageDownloaded.
 */
class DownloadBitmapTarget(private val onImageDownloaded: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onImageDownloaded(resource)
    }

    /**
     * The bitmap is never stored here, so clearing has nothing to drop.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
