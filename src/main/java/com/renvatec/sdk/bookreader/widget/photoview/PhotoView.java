/*
 * An image view that hands its matrix and scale type to a PhotoViewAttacher. The attacher is
 * created in the constructor and registers itself as touch and layout listener. Every image change
 * or frame change asks it to refit the image. Scale type and image matrix are read from it, and
 * the zoom and tap methods forward to it.
 */
package com.renvatec.sdk.bookreader.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image can be zoomed and panned; taps are reported to its OnViewTapListeners.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;
    /**
     * Java runs the superclass constructor before attacher is assigned, so a setScaleType made
     * during it lands here instead of on the attacher.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        attacher = new PhotoViewAttacher(this);
        // Calls super directly so the view itself always draws with MATRIX; the overridden
        // setScaleType would hand MATRIX to the attacher, which ignores it.
        super.setScaleType(ScaleType.MATRIX);
        // Replays a scale type captured while the superclass constructor ran.
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public ScaleType getScaleType() {
        // The null check covers calls made from the superclass constructor, before the attacher
        // exists.
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public Matrix getImageMatrix() {
        return attacher == null ? super.getImageMatrix() : attacher.getImageMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            // Refits the new image; this also drops the user's zoom and pan.
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of bounds refits, because update resets the zoom.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    public void addOnViewTapListener(OnViewTapListener listener) {
        attacher.addOnViewTapListener(listener);
    }

    public void removeOnViewTapListener(OnViewTapListener listener) {
        attacher.removeOnViewTapListener(listener);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    /** The user's zoom: 1 at the fitted size. */
    public float getScale() {
        return attacher.getScale();
    }

    /** Image pixels to view pixels at the fitted size. */
    public float getBaseScale() {
        return attacher.getBaseScale();
    }

    public boolean isZoomable() {
        return attacher.isZoomable();
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }
}
