package com.evbedor.baby.main

import android.content.Context
import android.widget.ImageView
import com.evbedor.baby.main.entity.HomeBannerEntity
import com.evbedor.lib.utils.Images
import com.youth.banner.loader.ImageLoader

/**
 * The English home banner gets HomeBannerEntity objects and shows each one's banner image.
 */
internal class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        Images.getInstance().display((path as HomeBannerEntity).banner, imageView)
    }
}
