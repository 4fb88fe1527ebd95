package com.evbedor.baby.partner_training.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

public class StrokeTextView extends AppCompatTextView {

    private boolean mHasStroke = true;
    private float mStrokeWidth = 5f;
    private int mStrokeColor = Color.WHITE;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param width 宽度
     */
    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
    }

    /**
     * @param color 边框颜色
     */
    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mHasStroke = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHasStroke) {
            final Paint paint = getPaint();
            // Copying the paint leaves the view's own paint unchanged.
            Paint strokePaint = new Paint(paint);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), mStrokeWidth));
            strokePaint.setColor(mStrokeColor);
            String text = getText().toString();

            // The measured text is centred across the full view width on the view's baseline.
            canvas.drawText(text, getWidth() / 2f - paint.measureText(text) / 2f, getBaseline(), strokePaint);
        }
        // Drawn after the stroke, the normal text covers the stroke's inner half, so only an
        // outline shows around the glyphs.
        super.onDraw(canvas);
    }
}
