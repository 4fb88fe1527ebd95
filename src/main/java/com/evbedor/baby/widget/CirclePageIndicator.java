/*
 * Draws one dot per page of a bound ViewPager and fills the dot of the selected page. setViewPager
 * stores the pager and its current page and registers a listener that updates currentPage and
 * redraws. onMeasure and onDraw both read the page count from the pager's adapter, which is 0
 * until a pager with an adapter is set.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;

/**
 * 圆点页码指示：每页一个圆点（pageColor，描边 strokeColor），当前页为实心 fillColor
 */
public class CirclePageIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * radius, spacing and centered come from XML attributes; spacing is measured center to center,
     * defaulting to three radii, and the radius defaults to 3dp.
     */
    private final float radius;
    private final float spacing;
    private final boolean centered;

    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
        // Defaults: centered, transparent page fill, 1dp stroke width and white fill for the
        // selected dot.
        centered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_pageColor, Color.TRANSPARENT));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_strokeColor, Color.parseColor("#FFDDDDDD")));
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, density));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_fillColor, Color.parseColor("#FFFFFFFF")));
        radius = a.getDimension(R.styleable.CirclePageIndicator_radius, 3 * density);
        spacing = a.getDimension(R.styleable.CirclePageIndicator_indicator_spacing, 3 * radius);
        a.recycle();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        // Each call registers a new listener on the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Width is the dot row plus 1px: count * 2r plus (count - 1) gaps of spacing - 2r, which
        // equals the 2r + (count - 1) * spacing used in onDraw; for example r 6, spacing 18 and 4
        // pages give 66 + 1 = 67 px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * (spacing - 2 * radius) + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // With no pages nothing is drawn, not even the selected dot.
        if (count == 0) return;
        float total = 2 * radius + (count - 1) * spacing;
        float left = getPaddingLeft() + radius;
        if (centered) {
            // Centering shifts the row by half the free width; with width 100, no padding and a
            // total of 66, the first center moves from 6 to 23, giving centers at 23, 41, 59 and
            // 77.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, radius, pagePaint);
            // The fill is drawn before the stroke so the outline stays visible on top.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        // The selected dot is drawn last, over its page dot, with fillPaint.
        canvas.drawCircle(left + currentPage * spacing, cy, radius, fillPaint);
    }
}
