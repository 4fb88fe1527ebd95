/*
 * A text view that fills a rounded bubble behind its text, with an arrow on the right edge.
 * Colour, corner radius and arrow size come from XML attributes, with pixel defaults, and are read
 * once in the constructor. Each onDraw rebuilds the outline clockwise from the top-left using
 * relative moves, fills it, and then lets the superclass draw the text on top.
 */
package com.evbedor.baby.exam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evbedor.baby.R;

/**
 * 带气泡的View，可设置气泡颜色、圆角和小三角位置，绘制实现气泡形状
 */

public class BubbleTextView extends AppCompatTextView {
    /**
     * 使用贝塞尔曲线的画圆（弧）必备的数字
     */
    private static final float ARC_KAPPA = 0.5522847498307936f;

    private int bubbleColor = 0xFFFAFAFA;
    /**
     * Corner radius in pixels; dimensions from XML are truncated to int.
     */
    private int radio = 30;
    private int arrowWidth = 40;
    /**
     * Distance down the right edge, from the end of the top-right corner to the arrow.
     */
    private int arrowTop = 50;
    private int arrowHeight = 55;
    private Path path;
    private Paint paint;


    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleTextView);
            this.arrowHeight = (int) a.getDimension(R.styleable.BubbleTextView_arrowHeight, this.arrowHeight);
            this.arrowWidth = (int) a.getDimension(R.styleable.BubbleTextView_arrowWidth, this.arrowWidth);
            this.arrowTop = (int) a.getDimension(R.styleable.BubbleTextView_arrowTop, this.arrowTop);
            this.radio = (int) a.getDimension(R.styleable.BubbleTextView_radio, this.radio);
            this.bubbleColor = a.getColor(R.styleable.BubbleTextView_bubble_color, this.bubbleColor);
            a.recycle();
        }

        paint = new Paint();
        paint.setColor(bubbleColor);
        paint.setAntiAlias(true);
        path = new Path();
        // Keeps the text out of the arrow column; a later setPadding call replaces this extra
        // space.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowWidth, getPaddingBottom());
    }

    public void setBubbleColor(int color){
        this.bubbleColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        /**
         * 以左上角为起点用相对坐标顺时针绘制，右侧带一个小箭头。
         * 利用Path的rCubicTo方法绘制圆角边，适合做同色的气泡效果
         */

        // 上边和右上圆角
        path.rMoveTo(radio, 0);
        // With width 300, radio 30 and arrowWidth 40, this line runs from x 30 to 230 and the
        // corner ends at (260,30).
        path.rLineTo(canvas.getWidth() - radio * 2 - arrowWidth, 0);
        // Each control point sits radio*ARC_KAPPA along the tangent, so one cubic Bézier
        // approximates a quarter circle.
        path.rCubicTo(radio * ARC_KAPPA, 0, radio, radio - radio * ARC_KAPPA, radio, radio);

        // 右侧小箭头、右边和右下圆角
        path.rLineTo(0, arrowTop);
        path.rLineTo(arrowWidth, 0);
        // The arrow goes right to the view edge, then diagonally back to the body arrowHeight
        // lower.
        path.rLineTo(-arrowWidth, arrowHeight);
        // A non-negative length needs a height of at least 2*radio+arrowTop+arrowHeight, which is
        // 165 px with the defaults.
        path.rLineTo(0, canvas.getHeight() - radio * 2 - arrowTop - arrowHeight);
        path.rCubicTo(0, radio * ARC_KAPPA, radio * ARC_KAPPA - radio, radio, -radio, radio);

        // 下边和左下圆角
        path.rLineTo((radio * 2 - canvas.getWidth() + arrowWidth), 0);
        path.rCubicTo(-radio * ARC_KAPPA, 0, -radio, radio * ARC_KAPPA - radio, -radio, -radio);

        // 左边和左上圆角
        path.rLineTo(0, radio * 2 - getHeight());
        path.rCubicTo(0, -radio * ARC_KAPPA, radio - radio * ARC_KAPPA, -radio, radio, -radio);

        path.close();
        canvas.drawPath(path, paint);
        // Called after the fill so the text sits over the bubble.
        super.onDraw(canvas);
    }
}
