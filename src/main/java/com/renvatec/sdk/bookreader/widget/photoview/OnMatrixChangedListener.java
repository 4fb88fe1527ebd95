package com.renvatec.sdk.bookreader.widget.photoview;

import android.graphics.RectF;

/**
 * The shown image moved or changed its scale; rect is where it is shown now.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
