package com.renvatec.sdk.bookreader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;


/**
 * 翻页效果
 */
public class PageCurl extends FrameLayout implements Consumer<Boolean> {
    private static final String TAG = "PageCurl";
    /**
     * Color matrix for mPaint: each RGB channel becomes 0.55×value+80, so white 255 turns into
     * about 220 and black into 80. Alpha is scaled to 0.2, so 255 becomes 51.
     */
    private static final float[] array = {
            0.55f, 0, 0, 0, 80,
            0, 0.55f, 0, 0, 80,
            0, 0, 0.55f, 0, 80,
            0, 0, 0, 0.2f, 0
    };
    private static final boolean DEBUG = false;

    /**
     * 默认状态
     */
    private static final int STATE_DEFAULT = 0;
    /**
     * 横向滑动
     */
    private static final int STATE_HORIZONTAL = -1;
    /**
     * 纵向滑动
     */
    private static final int STATE_VERTICAL = 1;
    /**
     * 阴影左侧
     */
    private static final int[] gradientColors1 = new int[]{0xCECECE, 0x804D4D4D};
    /**
     * The first color has alpha 0, so the shadow fades in from fully transparent. These drawables
     * are static and shared by every PageCurl, so bounds set by one instance stay until the next
     * setBounds call.
     */
    private static final GradientDrawable shadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors1);
    private final int shadowWidthLeft;
    /**
     * 阴影右侧
     */
    private static final GradientDrawable shadowRight = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors1);
    private final int shadowWidthRight;
    /**
     * 翻页阴影
     */
    private static final int[] gradientColors2 = new int[]{0x333333, 0x01333333, 0x03333333, 0x07FFFFFF, 0x63333333};
    /**
     * Starts fully transparent and ends at alpha 0x63. The middle stops are almost invisible.
     */
    private static final GradientDrawable shadowCurlRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors2);
    private final int shadowWidthCurl;

    private ClickReadPhotoView leftClickReadView;
    private ClickReadPhotoView rightClickReadView;

    static {
        // Runs once for all instances, when the class loads.
        shadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowCurlRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    private final Matrix mMatrix = new Matrix();
    private float mPercent;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    /**
     * 触屏的坐标
     */
    private float startX = 0;
    private float startY = 0;
    /**
     * 距离判断
     */
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    /**
     * 触摸状态
     */
    private int state = STATE_DEFAULT;
    /**
     * 父类的容器是否消费触摸事件
     */
    private boolean parentCanConsumer = false;
    private final Paint paint = new Paint();
    private final Paint mPaint;
    private final Rect mBackRect;
    private float multi;//x缩小系数
    private boolean mIsForeground;

    public PageCurl(Context context) {
        this(context, null);
    }

    public PageCurl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageCurl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFEEEEEE);
        // Text size here is in raw pixels and is not scaled by screen density.
        paint.setTextSize(16);
        // The shadow widths are final and fixed at construction. They are not recomputed if the
        // density changes later.
        shadowWidthLeft = dp2px(context, 30);
        shadowWidthRight = dp2px(context, 30);
        shadowWidthCurl = dp2px(context, 20);
        ColorMatrix matrix = new ColorMatrix();
        // Keep the filter on mPaint only; paint stays unfiltered.
        matrix.set(array);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        mPaint = new Paint();
        mPaint.setColorFilter(filter);
        mBackRect = new Rect();
    }

    static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The page images of the curl are its ClickReadPhotoView children: the first is the left page,
     * the second (in a spread) the right one.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftClickReadView = null;
        rightClickReadView = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClickReadPhotoView) {
                if (leftClickReadView == null) {
                    leftClickReadView = (ClickReadPhotoView) getChildAt(i);
                } else if (rightClickReadView == null) {
                    rightClickReadView = (ClickReadPhotoView) getChildAt(i);
                }
            }
        }
        findConsumerContainer(this);
    }

    /**
     * Whether the container around the pages takes the horizontal drags (the pager turns the page)
     * instead of the page images (zoom and pan).
     */
    @Override
    public void accept(Boolean enabled) {
        parentCanConsumer = Boolean.TRUE.equals(enabled);
    }

    private void findConsumerContainer(ViewGroup parent) {
    }

    /**
     * Works out whether a drag is horizontal or vertical once it passed the touch slop. A
     * horizontal drag is left to the pager when the container may take it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                state = STATE_DEFAULT;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_DEFAULT) {
                    float dx = Math.abs(event.getX() - startX);
                    float dy = Math.abs(event.getY() - startY);
                    if (dx > touchSlop && dx > dy) {
                        state = STATE_HORIZONTAL;
                    } else if (dy > touchSlop) {
                        state = STATE_VERTICAL;
                    }
                    if (state == STATE_HORIZONTAL && parentCanConsumer) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Draws the page as far as the curl leaves it: a page in front is cut at its curl line, with the
     * curl's shadow along it; a page behind is dimmed while it is uncovered, with a shadow at its
     * edge.
     */
    @Override
    public void draw(Canvas canvas) {
        if (mPercent <= 0f || getWidth() == 0) {
            super.draw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (mIsForeground) {
            int edge = (int) (width * (1f - mPercent));
            int save = canvas.save();
            canvas.clipRect(0, 0, edge, height);
            super.draw(canvas);
            canvas.restoreToCount(save);
            shadowCurlRight.setBounds(edge, 0, Math.min(width, edge + shadowWidthCurl), height);
            shadowCurlRight.draw(canvas);
        } else {
            super.draw(canvas);
            mBackRect.set(0, 0, width, height);
            int alpha = (int) (51 * (1f - mPercent));
            paint.setAlpha(alpha);
            canvas.drawRect(mBackRect, paint);
            shadowLeft.setBounds(0, 0, shadowWidthLeft, height);
            shadowLeft.draw(canvas);
            shadowRight.setBounds(width - shadowWidthRight, 0, width, height);
            shadowRight.draw(canvas);
        }
    }

    /**
     * @param isForeground the page is the one being turned (in front), not the one uncovered
     * @param percent how far the turn is, 0 (flat) to 1 (turned)
     */
    public void setState(boolean isForeground, float percent) {
        mIsForeground = isForeground;
        mPercent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

}
