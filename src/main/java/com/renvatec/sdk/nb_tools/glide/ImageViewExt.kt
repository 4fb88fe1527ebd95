@file:JvmName("ImageViewExt")

package com.renvatec.sdk.nb_tools.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Shows an animated (GIF) drawable resource in the view. */
fun ImageView.loadGif(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}
