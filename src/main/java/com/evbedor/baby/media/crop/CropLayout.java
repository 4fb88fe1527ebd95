/*
 * Holds a bitmap under a fixed crop frame that keeps the requested aspect ratio. The user pans
 * with one finger and pinches to zoom, and the region inside the frame can be cut out at the
 * requested size. One matrix maps bitmap pixels to view coordinates and is shared by drawing,
 * gestures and cropping. layoutImage rebuilds the frame and resets the matrix. keepFrameCovered
 * runs after every gesture step so the bitmap always fills the frame, and cropBitmap inverts the
 * matrix to locate the frame inside the bitmap.
 */
package com.evbedor.baby.media.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * 裁剪区：图片可拖动和缩放，中间的框按裁剪宽高比，框外变暗；框内的部分可取出
 */
public class CropLayout extends FrameLayout {

    private Bitmap bitmap;
    private int cropWidth = 1;
    private int cropHeight = 1;
    /**
     * Maps bitmap pixel coordinates to view coordinates. Only uniform scales and translations are
     * ever applied to it, so the X scale alone describes the zoom.
     */
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /**
     * The smallest zoom at which the bitmap still covers the frame; layoutImage sets it and
     * keepFrameCovered enforces it.
     */
    private float minScale = 1f;

    public CropLayout(Context context) {
        this(context, null);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips its own onDraw by default, so this call is needed for the image, mask
        // and frame to be drawn.
        setWillNotDraw(false);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied around the fingers' focus point, so the spot under the
                // fingers stays in place. The result is then clamped back so the bitmap still
                // covers the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public void setCropSize(int width, int height) {
        cropWidth = Math.max(1, width);
        cropHeight = Math.max(1, height);
        layoutImage();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** 框居中占满宽（或高），图片铺满框并居中 */
    private void layoutImage() {
        // setCropSize and setImageBitmap can run before the view has been measured, so this
        // returns early and onSizeChanged repeats the layout once a size exists. Each run resets
        // the matrix, which discards any pan or zoom.
        if (getWidth() == 0 || getHeight() == 0) return;
        float margin = 16 * getResources().getDisplayMetrics().density;
        float maxW = getWidth() - 2 * margin, maxH = getHeight() - 2 * margin;
        float scale = Math.min(maxW / cropWidth, maxH / cropHeight);
        float fw = cropWidth * scale, fh = cropHeight * scale;
        frame.set((getWidth() - fw) / 2, (getHeight() - fh) / 2, (getWidth() + fw) / 2, (getHeight() + fh) / 2);
        if (bitmap != null) {
            // The larger of the two ratios makes the bitmap fill the frame on both axes. Example:
            // a 1080x1920 view at density 3 with crop size 300x400 gives a 984x1312 frame; for a
            // 2000x1500 bitmap, max(0.492, 0.875) = 0.875, so the scaled image is 1750 wide and
            // exactly 1312 high.
            minScale = Math.max(fw / bitmap.getWidth(), fh / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2, frame.centerY() - bitmap.getHeight() * minScale / 2);
        }
        invalidate();
    }

    /** 图片始终盖住整个框 */
    private void keepFrameCovered() {
        if (bitmap == null) return;
        float[] v = new float[9];
        matrix.getValues(v);
        // The zoom is first raised to minScale around the frame centre. After that the image is at
        // least as large as the frame, so at most one side per axis can leave a gap.
        if (v[Matrix.MSCALE_X] < minScale) {
            float f = minScale / v[Matrix.MSCALE_X];
            matrix.postScale(f, f, frame.centerX(), frame.centerY());
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0, dy = 0;
        // The image is shifted only by the amount needed to close a gap. Example: if the image's
        // left edge is at 100 and the frame's left edge is at 48, dx is -52, which moves the image
        // left until the edges meet.
        if (image.left > frame.left) dx = frame.left - image.left;
        else if (image.right < frame.right) dx = frame.right - image.right;
        if (image.top > frame.top) dy = frame.top - image.top;
        else if (image.bottom < frame.bottom) dy = frame.bottom - image.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first. Panning happens only when no pinch is in
        // progress and a single pointer is down.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last position is updated on every move, even during a pinch, so panning
                // after the pinch starts from the current finger position instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Returning true from ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, null);
        Path mask = new Path();
        // With the even-odd rule, the frame area lies inside both rectangles and is left unfilled,
        // so only the area outside the frame is darkened.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * 框内的图片，缩放为裁剪宽高（没有图片时为 null）
     */
    public Bitmap cropBitmap() {
        if (bitmap == null || frame.isEmpty()) return null;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF(frame);
        // Mapping the frame through the inverse matrix gives the frame's rectangle in bitmap
        // pixels.
        inverse.mapRect(src);
        // Rounding can push the mapped rectangle slightly past the bitmap's edges. Clamping here
        // keeps createBitmap within the bitmap's bounds.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) return null;
        Bitmap part = Bitmap.createBitmap(bitmap, left, top, width, height);
        // The cut region is scaled to exactly the crop size. Continuing the example, a region of
        // about 1125x1500 becomes 300x400.
        return Bitmap.createScaledBitmap(part, cropWidth, cropHeight, true);
    }
}
