package com.renvatec.sdk.bookreader.widget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fort.andJni.JniLib1737109722;

/**
 * 双击切换放大倍数
 */
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public DefaultOnDoubleTapListener(PhotoViewAttacher attacher) {
        JniLib1737109722.cV(this, attacher, 824);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The click listener fires on every confirmed tap, inside or outside the image, before any
        // tap listener.
        if (attacher.mOnClickListener != null) {
            attacher.mOnClickListener.onClick(attacher.mImageView);
        }
        final RectF displayRect = attacher.getDisplayRect();
        final float x = e.getX(), y = e.getY();

        // 上报点击事件
        for (int i = attacher.mViewTapListenerList.size() - 1; i >= 0; --i) {
            // Listeners run from last to first. The first one that returns true stops the rest,
            // and null entries are skipped.
            OnViewTapListener viewTapListener = attacher.mViewTapListenerList.get(i);
            if (null != viewTapListener && viewTapListener.onViewTap(attacher.mImageView, x, y)) {
                break;
            }
        }
        // RectF.contains is false for an empty rect, so a zero width or height never reaches the
        // division.
        if (null != displayRect) {
            // 在有效图片范围内
            if (displayRect.contains(x, y)) {
                // Position within the image: with left 100, width 400 and x 300, the result is
                // 0.5.
                float xResult = (x - displayRect.left) / displayRect.width();
                float yResult = (y - displayRect.top) / displayRect.height();
                if (null != attacher.mPhotoTapListener) {
                    attacher.mPhotoTapListener.onPhotoTap(attacher.mImageView, xResult, yResult);
                }
                return true;
            } else {
                // 在有效图片范围外

                if (null != attacher.mOutsidePhotoTapListener) {
                    attacher.mOutsidePhotoTapListener.onOutsidePhotoTap(attacher.mImageView, x, y);
                }
            }
        }
        // Returns true only for a tap inside the displayed image.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        return JniLib1737109722.cZ(this, ev, 823);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Wait for the confirmed onDoubleTap() instead
        return false;
    }
}
