/*
 * Shows a book page bitmap with FIT_CENTER and overlays its anchors, which are rectangles in image
 * pixel coordinates grouped by unit in Book.Page.locations. Drawing and tapping both go through
 * the image matrix: onDraw concatenates it so the rectangles scale with the picture, and
 * disposeEvent inverts it to map a tap back into image pixels. State set by initData,
 * setCurrentClickAnchor and setIsShowAnchor is read in onDraw after each postInvalidate.
 * anchorPrevious outlives cleanCurrentClickAnchor, so callers can still find the anchor last
 * played.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.lib.utils.DensityUtil;

import java.util.TreeMap;

/**
 * 课本页图片：按页的锚点(图片像素坐标)画出点读区域，点中锚点时交给OnAnchorClickListener，没点中时通知onAnchorNotClick。
 * 正在播放的锚点(setCurrentClickAnchor)加粗描边，每个锚点画完后再交给OnDrawAnchorListener画AB标记和分数。
 */
public class AnchorImageView extends AppCompatImageView {

    public int drawRoundRectRadius;
    private Bitmap bitmap;
    private Book.Page page;
    private boolean isShowAnchor;
    private Book.Location currentClickAnchor;
    private Book.Location anchorPrevious;
    private OnAnchorClickListener onAnchorClickListener;
    private OnDrawAnchorListener onDrawAnchorListener;
    /**
     * showStroke (1dp) outlines every anchor while isShowAnchor is on, and clickStroke (2dp)
     * outlines only currentClickAnchor.
     */
    private final Paint showStroke;
    private final Paint clickStroke;
    private final RectF rectAnchor = new RectF();
    private final GestureDetector gestureDetector;

    public AnchorImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        int dip1 = DensityUtil.dip2px(context, 1);
        drawRoundRectRadius = DensityUtil.dip2px(context, 4);

        showStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        showStroke.setStrokeWidth(dip1);
        showStroke.setStyle(Paint.Style.STROKE);
        showStroke.setColor(0xFF00BA6D);

        clickStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        clickStroke.setStrokeWidth(dip1 * 2);
        clickStroke.setStyle(Paint.Style.STROKE);
        clickStroke.setColor(0xFFFF3300);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down, so onTouchEvent reports it as handled and the
                // view keeps getting the gesture up to the tap.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                disposeEvent(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * 这一页的锚点
     */
    public void initData(Book.Page page) {
        this.page = page;
        // A new page forgets both the highlighted anchor and the anchor last played.
        currentClickAnchor = null;
        anchorPrevious = null;
        postInvalidate();
    }

    public void resetData() {
        page = null;
        currentClickAnchor = null;
        anchorPrevious = null;
        // Unlike initData, this also drops the draw listener, so no AB marks or scores are drawn
        // until one is set again.
        onDrawAnchorListener = null;
        postInvalidate();
    }

    /**
     * 是否画出所有锚点的区域
     */
    public void setIsShowAnchor(boolean isShowAnchor) {
        this.isShowAnchor = isShowAnchor;
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Kept for getImageBitmap; images set through other setters leave this field as it was.
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /**
     * 正在播放的锚点，也记作最近一次的锚点(getAnchorPrevious)
     */
    public void setCurrentClickAnchor(Book.Location location) {
        currentClickAnchor = location;
        anchorPrevious = location;
        postInvalidate();
    }

    public void cleanCurrentClickAnchor() {
        // anchorPrevious is kept, so getAnchorPrevious still returns the anchor last played.
        currentClickAnchor = null;
        postInvalidate();
    }

    public Book.Location getAnchorPrevious() {
        return anchorPrevious;
    }

    public void setOnAnchorClickListener(OnAnchorClickListener onAnchorClickListener) {
        this.onAnchorClickListener = onAnchorClickListener;
    }

    public void setOnDrawAnchorListener(OnDrawAnchorListener onDrawAnchorListener, boolean isPostInvalidate) {
        this.onDrawAnchorListener = onDrawAnchorListener;
        if (isPostInvalidate) {
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * 点击位置换算到图片像素坐标后找锚点：先按课文、再按句子序号，第一个包含该点的锚点生效
     */
    protected void disposeEvent(float x, float y) {
        // Without an image, a page or its anchors, every tap counts as a miss.
        if (getDrawable() == null || page == null || page.locations == null) {
            if (onAnchorClickListener != null) {
                onAnchorClickListener.onAnchorNotClick();
            }
            return;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // Padding comes off first because the image matrix maps into the padded content area. For
        // example, with scale 2, no offset and left padding 10, a tap at x 110 maps to image x 50.
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        for (TreeMap<Integer, Book.Location> unit : page.locations.values()) {
            for (Book.Location location : unit.values()) {
                // Edges are inclusive, so a tap exactly on an anchor's border counts as inside it.
                if (point[0] >= location.left && point[0] <= location.right && point[1] >= location.top && point[1] <= location.bottom) {
                    if (onAnchorClickListener != null) {
                        onAnchorClickListener.onAnchorClick(location, location.id, location.sequence, values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
                    }
                    return;
                }
            }
        }
        if (onAnchorClickListener != null) {
            onAnchorClickListener.onAnchorNotClick();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || page == null || page.locations == null) {
            return;
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // This is the horizontal scale over the vertical scale, or 1 when the vertical scale is 0;
        // with FIT_CENTER both scales match and the result is 1.
        float scaleByBook = values[Matrix.MSCALE_Y] == 0 ? 1f : values[Matrix.MSCALE_X] / values[Matrix.MSCALE_Y];
        canvas.save();
        // This is the same padding offset that disposeEvent subtracts from a tap.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // 锚点坐标是图片像素坐标，随图片矩阵一起缩放
        canvas.concat(getImageMatrix());
        for (TreeMap<Integer, Book.Location> unit : page.locations.values()) {
            for (Book.Location location : unit.values()) {
                rectAnchor.set(location.left, location.top, location.right, location.bottom);
                // The playing anchor gets the thick outline in place of the thin one, even when
                // isShowAnchor is off.
                if (location.equals(currentClickAnchor)) {
                    canvas.drawRoundRect(rectAnchor, drawRoundRectRadius, drawRoundRectRadius, clickStroke);
                } else if (isShowAnchor) {
                    canvas.drawRoundRect(rectAnchor, drawRoundRectRadius, drawRoundRectRadius, showStroke);
                }
                // Called for every anchor after its outline, in image pixel coordinates because
                // the canvas is still transformed; the scale argument is always 1.
                if (onDrawAnchorListener != null) {
                    onDrawAnchorListener.onDrawAnchor(location, 1, rectAnchor, canvas, scaleByBook);
                }
            }
        }
        canvas.restore();
    }

    public interface OnAnchorClickListener {
        void onAnchorClick(Book.Location location, int id, int contentId, float scaleRatioWidth, float scaleRatioHeight);

        void onAnchorNotClick();
    }

    public interface OnDrawAnchorListener {
        void onDrawAnchor(Book.Location location, int scale, RectF rectF, Canvas canvas, float scaleByBook);
    }
}
