/*
 * Draws a picture-book page image fitted into the view and overlays the page's sentence anchors as
 * rounded rectangles. measureImage reads the current image matrix to find where the fitted picture
 * sits and how large it is. Both onDraw and tap handling call it first and stop if there is no
 * drawable with a positive size. Taps pass through a GestureDetector to disposeEvent, which maps
 * the point back to image fractions. initData, setCurrentClickAnchor, cleanCurrentClickAnchor and
 * setIsShowAnchor change what is drawn, and each one requests a redraw.
 */
package com.evbedor.baby.ui.picturebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.ui.picturebook.entity.PBook;
import com.evbedor.lib.utils.DensityUtil;

/**
 * 绘本页图片：锚点坐标是占图片宽高的比例，widthFlexible/heightFlexible 为图片显示的宽高，
 * 画锚点时画布原点移到图片左上角；点中锚点交给 OnAnchorClickListener，每个锚点画完交给 OnDrawAnchorListener 画分数。
 */
public class AnchorImageView extends AppCompatImageView {

    /**
     * Displayed image width and height in view pixels. measureImage refreshes them on every draw
     * or tap, so they hold the last measured size.
     */
    public float widthFlexible;
    public float heightFlexible;
    /**
     * View-pixel position of the image's top-left corner, made of the padding plus the matrix
     * translation.
     */
    private float offsetX, offsetY;
    private Bitmap bitmap;
    private PBook.Page page;
    private boolean isShowAnchor;
    /**
     * The anchor outlined with clickStroke. It is matched through Location.equals, so any instance
     * with the same content and page ids is highlighted.
     */
    private PBook.Location currentClickAnchor;
    private OnAnchorClickListener onAnchorClickListener;
    private OnDrawAnchorListener onDrawAnchorListener;
    private final Paint showStroke;
    private final Paint clickStroke;
    private final RectF rectAnchor = new RectF();
    private final float radius;
    private final GestureDetector gestureDetector;

    public AnchorImageView(Context context) {
        super(context);
        // FIT_CENTER scales uniformly and centres the image. This leaves only scale and
        // translation in the image matrix, which are the only values measureImage reads.
        setScaleType(ScaleType.FIT_CENTER);
        int dip1 = DensityUtil.dip2px(context, 1);
        // The corner radius is 4dp, used for both anchor strokes.
        radius = dip1 * 4;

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
                // Returning true from onDown lets the detector keep following the gesture so that
                // it can report single taps.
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
    public void initData(PBook.Page page) {
        this.page = page;
        currentClickAnchor = null;
        postInvalidate();
    }

    public void resetData() {
        page = null;
        currentClickAnchor = null;
        // Unlike initData, this also drops the draw listener, so scores stop being drawn until a
        // new listener is set.
        onDrawAnchorListener = null;
        postInvalidate();
    }

    public void setIsShowAnchor(boolean isShowAnchor) {
        this.isShowAnchor = isShowAnchor;
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCurrentClickAnchor(PBook.Location location) {
        currentClickAnchor = location;
        postInvalidate();
    }

    public void cleanCurrentClickAnchor() {
        currentClickAnchor = null;
        postInvalidate();
    }

    public void setOnAnchorClickListener(OnAnchorClickListener onAnchorClickListener) {
        this.onAnchorClickListener = onAnchorClickListener;
    }

    /**
     * When isPostInvalidate is false the listener is installed without forcing a redraw and takes
     * effect on the next draw.
     */
    public void setOnDrawAnchorListener(OnDrawAnchorListener onDrawAnchorListener, boolean isPostInvalidate) {
        this.onDrawAnchorListener = onDrawAnchorListener;
        if (isPostInvalidate) {
            postInvalidate();
        }
    }

    /**
     * 图片显示的位置和宽高
     */
    private boolean measureImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // Example: a 1000×500 bitmap fitted into a 600-pixel-wide view has scale 0.6, giving
        // widthFlexible 600 and heightFlexible 300.
        widthFlexible = drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X];
        heightFlexible = drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y];
        offsetX = getPaddingLeft() + values[Matrix.MTRANS_X];
        offsetY = getPaddingTop() + values[Matrix.MTRANS_Y];
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is reached only when the detector returns false; because onDown
        // returns true, the detector claims nearly every gesture.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * 点击位置换算成占图片的比例后找锚点，第一个包含该点的锚点生效
     */
    protected void disposeEvent(float x, float y) {
        if (page == null || page.locations == null || onAnchorClickListener == null || !measureImage()) {
            return;
        }
        // Example: a tap at x 350 with offsetX 50 and widthFlexible 600 gives px 0.5, which lies
        // inside an anchor that spans left 0.4 to right 0.6.
        float px = (x - offsetX) / widthFlexible;
        float py = (y - offsetY) / heightFlexible;
        // TreeMap values come in ascending sentence-id order, so where anchors overlap, the one
        // with the lowest id receives the tap.
        for (PBook.Location location : page.locations.values()) {
            if (px >= location.left && px <= location.right && py >= location.top && py <= location.bottom) {
                onAnchorClickListener.onAnchorClick(location, location.pageID, location.contentID, widthFlexible, heightFlexible);
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page == null || page.locations == null || !measureImage()) {
            return;
        }
        // The translation is undone by restore, so it does not shift anything drawn after this
        // method.
        canvas.save();
        canvas.translate(offsetX, offsetY);
        for (PBook.Location location : page.locations.values()) {
            // Converts fractions to pixels relative to the image's top-left corner. rectAnchor is
            // reused for every anchor, so a listener must not keep it after onDrawAnchor returns.
            rectAnchor.set(location.left * widthFlexible, location.top * heightFlexible,
                    location.right * widthFlexible, location.bottom * heightFlexible);
            // The tapped anchor is outlined even when isShowAnchor is false.
            if (location.equals(currentClickAnchor)) {
                canvas.drawRoundRect(rectAnchor, radius, radius, clickStroke);
            } else if (isShowAnchor) {
                canvas.drawRoundRect(rectAnchor, radius, radius, showStroke);
            }
            if (onDrawAnchorListener != null) {
                // The score argument is always passed as 1f here.
                onDrawAnchorListener.onDrawAnchor(location, rectAnchor, canvas, 1f);
            }
        }
        canvas.restore();
    }

    public interface OnAnchorClickListener {
        void onAnchorClick(PBook.Location anchor, int pageId, int contentId, float widthRatio, float heightRatio);
    }

    public interface OnDrawAnchorListener {
        void onDrawAnchor(PBook.Location location, RectF rectF, Canvas canvas, float score);
    }
}
