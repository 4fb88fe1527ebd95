package com.renvatec.sdk.bookreader.widget.photoview;

import android.view.View;

/**
 * A tap anywhere on the photo view, in the view's coordinates.
 */
public interface OnViewTapListener {
    /**
     * @return true when the tap was handled, so the listeners registered before this one are not asked
     */
    boolean onViewTap(View view, float x, float y);
}
