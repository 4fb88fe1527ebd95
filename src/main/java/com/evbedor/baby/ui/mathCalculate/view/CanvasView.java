/*
 * Draws the strokes of a written calculation. setRectAndPoints replaces private copies of the
 * rectangles and points and asks for a redraw. onDraw then strokes every rectangle and fills every
 * point. All drawing is black, with a stroke one density-pixel wide.
 */
package com.evbedor.baby.ui.mathCalculate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖式的笔画：高度为 0 的 Rect 画成横线，其余 Rect 画成除号的弧（")"），点画成小数点
 */
public class CanvasView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Rect> rects = new ArrayList<>();
    private final List<Point> points = new ArrayList<>();
    /**
     * Two density-pixels. For example, density 3 gives a 6 px dot radius and a 3 px stroke.
     */
    private final float dotRadius;

    public CanvasView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 2 * density;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(density);
    }

    /**
     * Copies the lists, so later changes to the caller's lists show only after the next call. A
     * null argument leaves that kind of stroke empty.
     */
    public void setRectAndPoints(List<Rect> rects, List<Point> points) {
        this.rects.clear();
        this.points.clear();
        if (rects != null) {
            this.rects.addAll(rects);
        }
        if (points != null) {
            this.points.addAll(points);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (Rect rect : rects) {
            // A rectangle of height zero becomes a straight line from left to right.
            if (rect.top == rect.bottom) {
                canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, paint);
            } else {
                // min and max keep the oval valid even when top lies below bottom.
                float top = Math.min(rect.top, rect.bottom);
                float bottom = Math.max(rect.top, rect.bottom);
                // The oval starts one rectangle-width left of rect.left, so its right half fills
                // the rectangle. For example, left 10 and right 30 give an oval from -10 to 30
                // centred at x 10.
                RectF oval = new RectF(rect.left - (rect.right - rect.left), top, rect.right, bottom);
                // Starts at 12 o'clock (-90) and sweeps 180 degrees clockwise through 3 o'clock.
                // This draws only the right half, and useCenter false adds no radii.
                canvas.drawArc(oval, -90, 180, false, paint);
            }
        }
        // The paint is shared, so its style is switched here for solid dots and reset to STROKE at
        // the start of each draw.
        paint.setStyle(Paint.Style.FILL);
        for (Point point : points) {
            canvas.drawCircle(point.x, point.y, dotRadius, paint);
        }
    }
}
