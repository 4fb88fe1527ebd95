/*
 * Sends taps on a photo view to the listeners held by its attacher, reading the attacher's fields
 * directly. A confirmed single tap goes first to the click listener, then to the view-tap
 * listeners. It then goes to either the photo-tap or the outside-photo-tap listener, depending on
 * whether the point lies inside the displayed image rect. A double tap steps the zoom through the
 * attacher's scale levels.
 */
package com.renvatec.sdk.bookreader.widget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;


/**
 * 双击切换放大倍数
 */
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public DefaultOnDoubleTapListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher.mOnClickListener != null) {
            attacher.mOnClickListener.onClick(attacher.mImageView);
        }
        final RectF displayRect = attacher.getDisplayRect();
        final float x = e.getX(), y = e.getY();

        // 上报点击事件
        for (int i = attacher.mViewTapListenerList.size() - 1; i >= 0; --i) {
            // Goes from the last registered listener to the first and skips null entries; a
            // listener returning true keeps the earlier-registered ones from being called.
            OnViewTapListener viewTapListener = attacher.mViewTapListenerList.get(i);
            if (null != viewTapListener && viewTapListener.onViewTap(attacher.mImageView, x, y)) {
                break;
            }
        }
        if (null != displayRect) {
            // 在有效图片范围内
            if (displayRect.contains(x, y)) {
                // Normalises the point to 0..1 within the image: with left 100, width 400 and a
                // tap at x 300, the result is 0.5.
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
        // Reached for taps outside the image and when there is no display rect.
        return false;
    }

    /**
     * Steps the zoom about the tapped point: fitted, medium, maximum, then fitted again. Nothing
     * happens while zoom is off.
     */
    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null || !attacher.isZoomable()) {
            return false;
        }
        float scale = attacher.getScale();
        float x = ev.getX();
        float y = ev.getY();
        // A scale exactly at medium goes to maximum; at or above maximum, the zoom returns to
        // minimum.
        if (scale < attacher.getMediumScale()) {
            attacher.setScale(attacher.getMediumScale(), x, y, true);
        } else if (scale < attacher.getMaximumScale()) {
            attacher.setScale(attacher.getMaximumScale(), x, y, true);
        } else {
            attacher.setScale(attacher.getMinimumScale(), x, y, true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Wait for the confirmed onDoubleTap() instead
        return false;
    }
}
