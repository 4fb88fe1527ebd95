/*
 * Draws a winding path behind a list. It takes the centre of the content view in each visible item
 * of the first child RecyclerView, then joins each consecutive pair of centres with a
 * quarter-circle arc, and the arc bends the other way on odd segments. setExamLevel sets how many
 * leading segments take the darker colour, then redraws.
 */
package com.evbedor.baby.exam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;

import java.util.ArrayList;

public class BackgroundPathRelativeLayout extends RelativeLayout {
    /**
     * Used for segments whose index is below level; the rest use noExamPathColor.
     */
    private static final int examPathColor = 0xFF46D143;
    private static final int noExamPathColor = 0xFF81E257;

    /**
     * Zero until a draw finds a visible item, then a quarter of that item's content height (80 px
     * gives a 20 px stroke); it is never recomputed.
     */
    private int pathWidth = 0;
    private int level = 0;
    private Paint paint1 = new Paint();
    private RectF oval;

    public BackgroundPathRelativeLayout(Context context) {
        this(context, null);
    }

    public BackgroundPathRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundPathRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setAntiAlias(true);
        paint1.setStrokeWidth(20);
        paint1.setColor(noExamPathColor);

        oval = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception from drawPath, such as a visible item without content_layout, is printed
        // instead of ending the draw.
        try {
            drawPath(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With level 2, the segments from point 0 to 1 and from 1 to 2 are coloured.
     */
    public void setExamLevel(int level) {
        this.level = level;
        invalidate();
    }

    private void drawPath(Canvas canvas) {
        View view = getChildAt(0);
        // Only a RecyclerView as the first child is handled, and only its currently laid-out items
        // give points.
        if (view instanceof RecyclerView) {
            RecyclerView parent = (RecyclerView) view;
            int childCount = parent.getChildCount();

            ArrayList<Point> list = new ArrayList<>();
            int height = 0;
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    View contentLayout = child.findViewById(R.id.content_layout);
                    //第一次，设置线条的宽度
                    if (pathWidth == 0) {
                        pathWidth = contentLayout.getHeight() / 4;
                        paint1.setStrokeWidth(pathWidth);
                    }
                    if (height == 0) height = contentLayout.getHeight();

                    float x = (contentLayout.getX() + contentLayout.getWidth() / 2);
                    float y = (int) (child.getY() + contentLayout.getY() + (contentLayout.getHeight()) / 2);
                    Point point = new Point();
                    point.x = (int) x;
                    point.y = (int) y;
                    list.add(point);
                }
            }

            for (int i = 0; i < list.size() - 1; i++) {
                //不同状态路径颜色
                if (i < level) paint1.setColor(examPathColor);
                else paint1.setColor(noExamPathColor);
                //弧线
                if (i % 2 == 0) {
                    // Even segment: the rectangle runs from point i (lowered by pathWidth) to
                    // point i+1, then is doubled leftward and downward so the oval centres on
                    // (x_i, bottom). Sweeping 270 to 360 draws its top-right quarter. With points
                    // (100,50) and (300,250), h 80 and width 20, the rectangle 100,70,304,258
                    // becomes -104,70,304,446, and the arc runs from (100,70) to (304,258).
                    oval.set(list.get(i).x,
                             list.get(i).y + pathWidth,
                             list.get(i + 1).x + 0.05f * height,
                             list.get(i + 1).y + 0.1f * height);
                    oval.left -= (oval.right - oval.left);
                    oval.bottom += (oval.bottom - oval.top);
                    canvas.drawArc(oval, 270, 90, false, paint1);
                } else {
                    // Odd segment: the oval centres on (x_{i+1}, y_i+0.1h), and sweeping 0 to 90
                    // draws its bottom-right quarter from beside point i down to point i+1.
                    oval.set(list.get(i + 1).x,
                             list.get(i).y + 0.1f * height,
                             list.get(i).x + 0.05f * height,
                             list.get(i + 1).y + 0.05f * height);
                    oval.left -= (oval.right - oval.left);
                    oval.top -= (oval.bottom - oval.top);
                    canvas.drawArc(oval, 0, 90, false, paint1);
                }
            }
        }
    }
}
