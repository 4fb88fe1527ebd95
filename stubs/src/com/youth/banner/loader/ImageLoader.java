// Stand-in for Banner 1.4 (com.youth.banner; Maven Central serves only 2.x, another API): an image loader whose slides are ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
