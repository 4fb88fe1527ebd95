/*
 * Draws a speech-bubble background behind the view's text: a rounded rectangle with a downward
 * triangular tip on its bottom edge, filled pale and outlined darker. Sizes are converted from dp
 * once at construction, while onDraw rebuilds the path each frame from the canvas size before the
 * superclass draws the text on top. The tip is centered and shifted sideways by xArrowOffset;
 * setXOffset waits for the next draw, while setXOffsetAndPostInvalidate also requests one.
 */
package com.evbedor.baby.ui.book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

/**
 * pop弹窗的View
 */
public class PopupTextView extends AppCompatTextView {
    private int arrowSize;
    /**
     * Corner radius of the bubble, in pixels.
     */
    private int radio;
    /**
     * Horizontal inset on each side between the canvas edge and the bubble.
     */
    private int leftAndRightOffset;
    private int strokeWidth;

    private Path mPath;
    private Paint mPaint;
    private Paint strokePaint;

    /** x轴偏移量 */
    private int xArrowOffset;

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

    public void setXOffset(int xOffset) {
        this.xArrowOffset = xOffset;
    }

    public void setXOffsetAndPostInvalidate(int xOffset) {
        this.xArrowOffset = xOffset;
        postInvalidate();
    }

    private void initPath() {
        arrowSize = DensityUtil.dip2px(getContext(), 5.0f);
        strokeWidth = DensityUtil.dip2px(getContext(), 1.0f);
        radio = DensityUtil.dip2px(getContext(), 5.0f);
        leftAndRightOffset = DensityUtil.dip2px(getContext(), 5.0f);
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFF8F1D5);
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
        // Length of the straight top edge, e.g. width 200, inset 10, radius 10 gives
        // 200-20-20=160.
        int rightPathWidth = canvas.getWidth() - leftAndRightOffset * 2 - radio * 2;
        int rightPathHeight = canvas.getHeight() - radio * 2 - strokeWidth;


        // Starting half a stroke down keeps the top outline from being clipped by the canvas edge.
        mPath.moveTo(leftAndRightOffset + radio, strokeWidth / 2);
        mPath.rLineTo( rightPathWidth, 0);
        // 0.5522848 is the standard cubic Bézier factor for approximating a quarter circle of the
        // given radius.
        mPath.rCubicTo(0.5522848f * radio, 0, radio, radio - 0.5522848f * radio, radio, radio);
        // Shortened by arrowSize so the tip, which hangs below the bottom edge, still ends half a
        // stroke above the canvas bottom.
        mPath.rLineTo( 0, rightPathHeight - arrowSize);

        mPath.rCubicTo(0, 0.5522848f * radio, -(radio - 0.5522848f * radio), radio, -radio, radio);

        // The two bottom segments sum to -rightPathWidth whatever the offset, so a positive
        // xArrowOffset moves the tip right without changing the width.
        mPath.rLineTo( -(rightPathWidth / 2 - arrowSize) + xArrowOffset, 0);
        mPath.rLineTo( -arrowSize, arrowSize);
        mPath.rLineTo( -arrowSize, -arrowSize);
        mPath.rLineTo( -(rightPathWidth / 2 - arrowSize) - xArrowOffset, 0);

        mPath.rCubicTo(-0.5522848f * radio, 0, -radio, 0.5522848f * radio - radio, -radio, -radio);
        mPath.rLineTo( 0, -(rightPathHeight - arrowSize));
        mPath.rCubicTo( 0, -0.5522848f * radio, radio - 0.5522848f * radio, -radio, radio, -radio);
        mPath.close();
        // Fill first, then stroke, so the outline stays visible over the fill.
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath, strokePaint);


        // Called last so the text is drawn over the bubble.
        super.onDraw(canvas);

    }

}
