/*
 * Text view that draws its text with an outline: it paints the text once as a stroke in a chosen
 * color and then lets the base class paint the normal fill over it. onDraw temporarily switches
 * the view's own paint to stroke mode, draws the current layout at the same padding offset the
 * base class uses, and restores the paint before calling super. Stroke width and color are held in
 * fields set through two setters.
 */
package com.evbedor.baby.partner_training.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.lib.utils.DensityUtil;

public class StrokeTextView extends AppCompatTextView {

    /**
     * Starts true, so the outline is drawn even if no setter is ever called.
     */
    private boolean mHasStroke = true;
    /**
     * Stored in dp; onDraw converts it to pixels on every draw.
     */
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
        // Does not call invalidate(), so the new width shows only on the next redraw.
        mStrokeWidth = width;
    }

    /**
     * @param color 边框颜色
     */
    public void setStrokeColor(int color) {
        mStrokeColor = color;
        // Setting a color also turns the outline back on and redraws the view.
        mHasStroke = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHasStroke) {
            final Paint paint = getPaint();
            // The view's own paint is switched to stroke for the outline and restored afterwards.
            Paint.Style style = paint.getStyle();
            float strokeWidth = paint.getStrokeWidth();
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtil.dip2px(getContext(), mStrokeWidth));
            paint.setColor(mStrokeColor);

            // The outline is drawn from the same layout and offsets the base class uses.
            Layout layout = getLayout();
            // The layout can be null before the view has been measured; the outline is then
            // skipped for that frame.
            if (layout != null) {
                canvas.save();
                canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
                layout.draw(canvas);
                canvas.restore();
            }
            // The paint's style, width and color are restored before super.onDraw so the fill is
            // painted with the original settings; since the fill comes second, it sits on top of
            // the inner half of the stroke.
            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
