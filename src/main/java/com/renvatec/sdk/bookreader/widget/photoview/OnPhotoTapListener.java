package com.renvatec.sdk.bookreader.widget.photoview;

import android.widget.ImageView;

/**
 * A tap on the shown image, as fractions (0..1) of its width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
