// Stand-in for Banner 1.4 (com.youth.banner; Maven Central serves only 2.x, another API): makes and fills the view of one slide.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
