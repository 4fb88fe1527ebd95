/*
 * Keeps two matrices for the attached ImageView. The base matrix fits the drawable into the padded
 * view area by scale type. The supplementary matrix gathers pinch scaling, scrolling and
 * double-tap zoom. getDrawMatrix multiplies them, and checkAndDisplayMatrix pushes the product to
 * the view after centring the image or pinning its edges. update must run whenever the drawable,
 * layout or scale type changes, and it always discards the user's zoom.
 */
package com.renvatec.sdk.bookreader.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Zoom and pan of a PhotoView: the base matrix fits the image into the view, the supplementary
 * matrix holds the user's zoom and pan; their product is the image matrix. Taps go to
 * DefaultOnDoubleTapListener (single tap: listeners; double tap: zoom steps).
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Scales are relative to the fitted size: 1 is fitted, 3 is three times that.
     */
    static final float DEFAULT_MIN_SCALE = 1.0f;
    static final float DEFAULT_MID_SCALE = 1.75f;
    static final float DEFAULT_MAX_SCALE = 3.0f;

    final ImageView mImageView;
    View.OnClickListener mOnClickListener;
    final List<OnViewTapListener> mViewTapListenerList = new ArrayList<>();
    OnPhotoTapListener mPhotoTapListener;
    OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnMatrixChangedListener mMatrixChangeListener;

    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Rebuilt on every getDrawMatrix call; callers of getImageMatrix get this same instance, so
     * its values change on the next call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * getDisplayRect returns this one instance, so a held reference changes with later calls.
     */
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array shared by getScale and getBaseScale.
     */
    private final float[] mMatrixValues = new float[9];

    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private boolean mZoomEnabled = true;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is allowed only while zoomed above the fitted size; at scale 1 the
                // scroll is left unhandled.
                if (!mZoomEnabled || getScale() <= DEFAULT_MIN_SCALE) {
                    return false;
                }
                // distanceX is previous minus current position, so it is negated: a drag to the
                // right gives a negative distanceX and moves the image right.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }
        });
        mGestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                // A pinch may shrink the image to 0.9 of the fitted size, and onTouch snaps it
                // back to 1 on ACTION_UP. A step past 3 is refused whole: at scale 2.9, a factor
                // of 1.05 (target 3.045) is ignored. Returning false lets the detector keep
                // measuring from the last accepted event, so the refused change is carried into
                // the next factor.
                if (!mZoomEnabled || target < DEFAULT_MIN_SCALE * 0.9f || target > DEFAULT_MAX_SCALE) {
                    return false;
                }
                // Scaling about the focal point keeps the spot between the fingers fixed on
                // screen.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a drawable no gesture is tracked and the touch is not consumed.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // The scale detector goes first, and `|=` (not `||`) makes sure the gesture detector still
        // sees every event.
        boolean handled = mScaleDetector.onTouchEvent(ev);
        handled |= mGestureDetector.onTouchEvent(ev);
        // Snaps a pinch that ended below the fitted size (possible down to 0.9) back to 1 around
        // the view's centre.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScale() < DEFAULT_MIN_SCALE) {
            setScale(DEFAULT_MIN_SCALE, v.getWidth() / 2f, v.getHeight() / 2f, false);
        }
        // ACTION_DOWN is consumed so the view keeps getting the move and up events that scrolls
        // and double taps need.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // A layout pass with unchanged bounds keeps the current zoom; any change refits and resets
        // it.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    public void addOnViewTapListener(OnViewTapListener listener) {
        // A listener added twice is kept once.
        if (!mViewTapListenerList.contains(listener)) {
            mViewTapListenerList.add(listener);
        }
    }

    public void removeOnViewTapListener(OnViewTapListener listener) {
        mViewTapListenerList.remove(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public boolean isZoomable() {
        return mZoomEnabled;
    }

    /** Without zoom the image goes back to its fitted size and stays there. */
    public void setZoomable(boolean zoomable) {
        mZoomEnabled = zoomable;
        if (!zoomable) {
            mSuppMatrix.reset();
            checkAndDisplayMatrix();
        }
    }

    public float getMinimumScale() {
        return DEFAULT_MIN_SCALE;
    }

    public float getMediumScale() {
        return DEFAULT_MID_SCALE;
    }

    public float getMaximumScale() {
        return DEFAULT_MAX_SCALE;
    }

    /** The user's zoom: 1 at the fitted size. */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // The scale is the length of the matrix's first column, so a rotation would not change it;
        // MSCALE_X 2 with MSKEW_Y 0 gives 2.
        return (float) Math.sqrt(Math.pow(mMatrixValues[Matrix.MSCALE_X], 2) + Math.pow(mMatrixValues[Matrix.MSKEW_Y], 2));
    }

    /** Image pixels to view pixels at the fitted size. */
    public float getBaseScale() {
        mBaseMatrix.getValues(mMatrixValues);
        // Only the X factor is read; START, CENTER and END fitting keep the aspect ratio, so X and
        // Y are equal.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    /** Zooms to [scale] (clamped to the minimum and maximum) about the focal point. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Asked for 5 at scale 1.5, the target becomes 3 and the factor 2; postScale multiplies
        // the current matrix, hence a relative factor.
        float target = Math.max(DEFAULT_MIN_SCALE, Math.min(DEFAULT_MAX_SCALE, scale));
        float factor = target / getScale();
        mSuppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is ignored because the view itself already draws with it and the base matrix
        // needs a fit mode. Setting the current type again skips the refit and keeps the zoom.
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == mScaleType) {
            return;
        }
        mScaleType = scaleType;
        update();
    }

    /** Where the image is shown in the view now, or null without an image. */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The matrix maps the drawable's intrinsic bounds inside the padded content area, so the
        // result is shifted by the padding to get view coordinates.
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(mDisplayRect);
        mDisplayRect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return mDisplayRect;
    }

    public Matrix getImageMatrix() {
        return getDrawMatrix();
    }

    private Matrix getDrawMatrix() {
        // Base first, then the supplementary matrix post-concatenated, so the user's pan and zoom
        // apply in view coordinates after fitting.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /** Fits the (new) image into the view again, dropping the user's zoom. */
    public void update() {
        updateBaseMatrix(mImageView.getDrawable());
        mSuppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private void checkAndDisplayMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getDrawMatrix().mapRect(rect);
            float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // An image no wider than the area is aligned by scale type; a wider one only has an
            // edge pulled back when it has moved inside. With an area 1000 wide, an image 600 wide
            // at left 100 gets dx 200 − 100 = 100 and is centred; an image 1500 wide at left 50
            // gets dx −50.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                if (mScaleType == ImageView.ScaleType.FIT_START) dx = -rect.left;
                if (mScaleType == ImageView.ScaleType.FIT_END) dx = viewWidth - rect.right;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
                if (mScaleType == ImageView.ScaleType.FIT_START) dy = -rect.top;
                if (mScaleType == ImageView.ScaleType.FIT_END) dy = viewHeight - rect.bottom;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into the supplementary matrix, so later gestures start from the
            // corrected position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Runs even without a drawable, so the view still receives the current matrix.
        mImageView.setImageMatrix(getDrawMatrix());
        // Only with a drawable, since getDisplayRect returns null without one.
        if (mMatrixChangeListener != null && d != null) {
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }

    private void updateBaseMatrix(Drawable drawable) {
        mBaseMatrix.reset();
        if (drawable == null) {
            return;
        }
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Before layout, width and height are 0, and drawables such as colours report −1; the base
        // matrix then stays identity until the next update.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // FIT_START and FIT_END map to their matrix counterparts; every other type, CENTER_CROP
        // included, fits like FIT_CENTER.
        Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                : mScaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
        // An 800×600 image in a 400×400 area gets scale 0.5 and, with CENTER, moves down by (400 −
        // 300) / 2 = 50.
        mBaseMatrix.setRectToRect(src, dst, fit);
    }
}
