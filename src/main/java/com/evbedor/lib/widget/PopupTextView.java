/*
 * Paints a filled rounded-rectangle bubble with a downward arrow on its bottom edge behind the
 * text. The bubble is rebuilt as one closed path on every draw, from the view size and fixed dp
 * insets. The arrow sits at the horizontal centre, shifted by xArrowOffset.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

/**
 * 带有显示角标的底部popupText
 */

public class PopupTextView extends AppCompatTextView {
    private Path mPath;

    /**
     * Positive values move the arrow tip right of centre; the tip stays on the flat bottom edge
     * only while the absolute value is at most pathWidth/2 - arrowSize.
     */
    private int xArrowOffset;//当前箭头在x轴上得偏移量

    private int strokeWidth;
    private int radio;//圆角
    private int leftAndRightOffset;//左右总的偏移量
    private int arrowSize;

    private Paint mPaint;

    private Paint strokePaint;

    public PopupTextView(Context context) {
        this(context, null);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    /**
     * 设置当前箭头在x轴上得偏移量
     *
     * @param xOffset 当前箭头在x轴上得偏移量
     */
    public void setXOffset(int xOffset) {
        // Only stores the value; it appears at the next draw, so the caller must trigger a redraw.
        this.xArrowOffset = xOffset;
    }

    /**
     * 通过重新绘制的形式改变 箭头的偏移量，
     * 如果不是动画形式的，可以直接设置 xArrowOffset
     *
     * @param xOffset 当前箭头在x轴上得偏移量
     */
    public void setXOffsetAndPostInvalidate(int xOffset) {
        this.xArrowOffset = xOffset;
        postInvalidate();
    }

    private void initPath() {
        arrowSize = DensityUtil.dip2px(getContext(), 6);
        strokeWidth = DensityUtil.dip2px(getContext(), 1);
        radio = DensityUtil.dip2px(getContext(), 8);
        leftAndRightOffset = DensityUtil.dip2px(getContext(), 8);

        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFF0099FF);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFEDB576);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // At density 1, a 100px-wide view gives 100 - 16 - 16 = 68, so the arrow tip lands at x =
        // 8 + 8 + 34 + xArrowOffset = 50 + xArrowOffset.
        final int pathWidth = getWidth() - leftAndRightOffset * 2 - radio * 2;
        // Subtracting arrowSize from the sides below leaves the arrow tip on the view's bottom
        // edge, with the bubble body ending arrowSize above it.
        final int pathHeight = getHeight() - radio * 2 - strokeWidth;
        //从左上角开始绘制
        mPath.moveTo(leftAndRightOffset + radio, strokeWidth / 2);
        //线到右上角
        mPath.rLineTo(pathWidth, 0);
        //线到右下角
        mPath.rCubicTo(radio * 0.5522848f, 0, radio, radio - radio * 0.5522848f, radio, radio);
        mPath.rLineTo(0, pathHeight - arrowSize);

        mPath.rCubicTo(0, radio * 0.5522848f, -(radio - radio * 0.5522848f), radio, -radio, radio);
//        线到 箭头的左边
        mPath.rLineTo(-(pathWidth / 2 - arrowSize) + xArrowOffset, 0);
//         画箭头
        mPath.rLineTo(-arrowSize, arrowSize);
        // With the previous segment this forms a V of depth arrowSize; the four bottom segments
        // sum to -pathWidth for any offset, so the path still meets the left corner.
        mPath.rLineTo(-arrowSize, -arrowSize);
//         线到 左下角
        mPath.rLineTo(-(pathWidth / 2 - arrowSize) - xArrowOffset, 0);

        mPath.rCubicTo(-radio * 0.5522848f, 0, -radio, radio * 0.5522848f - radio, -radio, -radio);
// 线到左上角
        mPath.rLineTo(0, -(pathHeight - arrowSize));
        mPath.rCubicTo(0, radio * -0.5522848f, radio - radio * 0.5522848f, -radio, radio, -radio);

        mPath.close();
        canvas.drawPath(mPath, mPaint);

        super.onDraw(canvas);
    }
}
