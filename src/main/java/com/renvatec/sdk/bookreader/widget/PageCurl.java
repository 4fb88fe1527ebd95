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

import com.fort.andJni.JniLib1737109722;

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
        return JniLib1737109722.cI(context, dpValue, 803);
    }

    @Override
    protected void onFinishInflate() {
        JniLib1737109722.cV(this, 801);
    }

    @Override
    public void accept(Boolean enabled) {
        JniLib1737109722.cV(this, enabled, 798);
    }

    private void findConsumerContainer(ViewGroup parent) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return JniLib1737109722.cZ(this, event, 799);
    }

    @Override
    public void draw(Canvas canvas) {
        JniLib1737109722.cV(this, canvas, 800);
    }

    public void setState(boolean isForeground, float percent) {
        JniLib1737109722.cV(this, isForeground, percent, 802);
    }

}
