/*
 * Lays children out in lines along its orientation, wrapping when the next child would pass the
 * available length. onMeasure measures the children, splits them into Line objects, drops lines
 * past maxLines, sizes the layout and then stretches weighted children. onLayout reads those same
 * lines, so it depends on the preceding measure pass. LayoutConfiguration supplies the
 * orientation, gravity, default weight, debug drawing and layout direction. Lengths run along a
 * line and thicknesses across it, so the same code serves both rows and columns.
 */
package com.evbedor.baby.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evbedor.baby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子 View 依次排成一行（或一列），放不下时换行；行在布局内按 gravity 对齐，行内多出的空间按权重分给子 View
 */
public class FlowLayout extends ViewGroup {

    private final LayoutConfiguration config;
    /**
     * Space between neighbours in a line, and between lines.
     */
    private final int itemSpacing;
    private final int lineSpacing;
    /**
     * Most lines laid out; children past them are not shown. 0 = no limit.
     */
    private final int maxLines;

    /**
     * Rebuilt on every measure pass and reused by applyWeights and onLayout.
     */
    private final List<Line> lines = new ArrayList<>();
    private final Paint debugPaint = new Paint();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        config = new LayoutConfiguration(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        itemSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalItemSpacing, 0);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        maxLines = a.getInt(R.styleable.FlowLayout_maxLines, 0);
        a.recycle();
        // Drawing is enabled only when debug outlines are wanted.
        setWillNotDraw(!config.isDebugDraw());
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setColor(Color.RED);
    }

    private boolean horizontal() {
        return config.getOrientation() == LinearLayout.HORIZONTAL;
    }

    /**
     * Children in one line; lengths run along the line, thicknesses across it.
     */
    private static class Line {
        final List<View> views = new ArrayList<>();
        int length;
        int thickness;
        /**
         * offset is the distance across the axis from the first line's start to this line,
         * including line spacing.
         */
        int offset;
    }

    /**
     * Both sizes include the child's margins, so spacing and gravity work on the margin box.
     */
    private int length(View child, LayoutParams lp) {
        return horizontal() ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    private int thickness(View child, LayoutParams lp) {
        return horizontal() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingV;
        // Only the mode on the line axis matters for wrapping, and UNSPECIFIED lets a single line
        // grow without limit.
        int modeLength = horizontal() ? MeasureSpec.getMode(widthMeasureSpec) : MeasureSpec.getMode(heightMeasureSpec);
        int maxLength = horizontal() ? sizeWidth : sizeHeight;

        lines.clear();
        // There is always at least one line, even with no visible children, so the size then falls
        // back to the padding alone.
        Line line = new Line();
        lines.add(line);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child gets the parent's spec less the padding and its own margins.
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingH + lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV + lp.topMargin + lp.bottomMargin, lp.height));
            int childLength = length(child, lp);
            // Example: with a max length of 300, a line already 200 long, spacing 10 and a child
            // of 100, the total is 310 > 300, so the child starts a new line.
            int needed = line.views.isEmpty() ? childLength : line.length + itemSpacing + childLength;
            boolean full = modeLength != MeasureSpec.UNSPECIFIED && needed > maxLength;
            // A child is never moved off an empty line, so one child longer than the space stays
            // alone on its line, and newLine on the very first child has no effect.
            if (!line.views.isEmpty() && (lp.newLine || full)) {
                line = new Line();
                lines.add(line);
            }
            // Spacing is counted only between neighbours and never before a line's first child.
            if (!line.views.isEmpty()) line.length += itemSpacing;
            line.views.add(child);
            line.length += childLength;
            line.thickness = Math.max(line.thickness, thickness(child, lp));
        }
        if (maxLines > 0) {
            while (lines.size() > maxLines) {
                // Children of dropped lines are measured to 0x0 and later laid out at an empty
                // rectangle, so they take no space.
                for (View hidden : lines.remove(lines.size() - 1).views) {
                    hidden.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                }
            }
        }

        int contentLength = 0;
        int contentThickness = 0;
        for (int i = 0; i < lines.size(); i++) {
            Line l = lines.get(i);
            l.offset = contentThickness;
            contentLength = Math.max(contentLength, l.length);
            contentThickness += l.thickness + (i < lines.size() - 1 ? lineSpacing : 0);
        }

        int contentWidth = horizontal() ? contentLength : contentThickness;
        int contentHeight = horizontal() ? contentThickness : contentLength;
        // resolveSize takes the spec size under EXACTLY and caps the content size at the spec size
        // under AT_MOST.
        int width = resolveSize(contentWidth + paddingH, widthMeasureSpec);
        int height = resolveSize(contentHeight + paddingV, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Weights use the final measured size less the padding, so a layout measured EXACTLY hands
        // all of its free length to weighted children.
        applyWeights(horizontal() ? width - paddingH : height - paddingV);
    }

    /**
     * Hands the free space of each line to its children by weight (layout_weight, else weightDefault).
     */
    private void applyWeights(int available) {
        for (Line line : lines) {
            float totalWeight = 0;
            for (View child : line.views) totalWeight += weight((LayoutParams) child.getLayoutParams());
            // Example: with 300 available, a line of 240 and weights 1 and 2, the free 60 gives
            // extras of 20 and 40. Integer truncation can leave a pixel or two unused.
            int free = available - line.length;
            // Lines with no positive weight, or that already fill or pass the space, are left as
            // measured.
            if (totalWeight <= 0 || free <= 0) continue;
            for (View child : line.views) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                float w = weight(lp);
                if (w <= 0) continue;
                int extra = (int) (free * w / totalWeight);
                if (horizontal()) {
                    // The child is remeasured with EXACTLY at its old size plus the extra along
                    // the line, keeping its measured thickness across it.
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth() + extra, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                } else {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight() + extra, MeasureSpec.EXACTLY));
                }
                // Growing line.length lets onLayout see a filled line, so line gravity then has no
                // free space to use.
                line.length += extra;
            }
        }
    }

    private float weight(LayoutParams lp) {
        // Any negative weight, including the default -1, falls back to the layout's weightDefault,
        // and a weight of 0 takes no extra space.
        return lp.weight >= 0 ? lp.weight : config.getWeightDefault();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int innerHeight = b - t - getPaddingTop() - getPaddingBottom();
        int gravity = config.getGravity();
        boolean rtl = config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int contentThickness = 0;
        // The thickness of the block of lines comes from the stored offsets, which already include
        // line spacing.
        for (Line line : lines) contentThickness = Math.max(contentThickness, line.offset + line.thickness);
        int lineAxisSize = horizontal() ? innerWidth : innerHeight;
        int crossAxisSize = horizontal() ? innerHeight : innerWidth;
        int lineAxisGravity = horizontal() ? gravity & Gravity.HORIZONTAL_GRAVITY_MASK : gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int crossAxisGravity = horizontal() ? gravity & Gravity.VERTICAL_GRAVITY_MASK : gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // The whole block of lines is placed across the axis once by the layout gravity, while
        // each line is placed along the axis by its own free length.
        int crossStart = offsetFor(crossAxisGravity, crossAxisSize - contentThickness);

        for (Line line : lines) {
            int pos = offsetFor(lineAxisGravity, lineAxisSize - line.length);
            for (View child : line.views) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int childLength = length(child, lp);
                // A child's own gravity, when set, only changes its position across its line.
                int childGravity = lp.gravity != Gravity.NO_GRAVITY ? lp.gravity : gravity;
                int childCross = horizontal() ? childGravity & Gravity.VERTICAL_GRAVITY_MASK : childGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int cross = crossStart + line.offset + offsetFor(childCross, line.thickness - thickness(child, lp));
                int left;
                int top;
                if (horizontal()) {
                    // Right-to-left mirrors positions along the line. With 300 px, pos 0 and a 100
                    // px child, x is 200, so the first child sits at the right.
                    int x = rtl ? lineAxisSize - pos - childLength : pos;
                    left = getPaddingLeft() + x + lp.leftMargin;
                    top = getPaddingTop() + cross + lp.topMargin;
                } else {
                    // In columns, right-to-left mirrors the cross position instead, so the first
                    // column sits at the right.
                    int x = rtl ? crossAxisSize - cross - thickness(child, lp) : cross;
                    left = getPaddingLeft() + x + lp.leftMargin;
                    top = getPaddingTop() + pos + lp.topMargin;
                }
                child.layout(left, top, left + cw, top + ch);
                pos += childLength + itemSpacing;
            }
        }
        // children cut off by maxLines
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Visible children that are in no line were cut off by maxLines and get an empty
            // rectangle.
            if (child.getVisibility() != GONE && !inLines(child)) child.layout(0, 0, 0, 0);
        }
    }

    private boolean inLines(View child) {
        for (Line line : lines) if (line.views.contains(child)) return true;
        return false;
    }

    /**
     * Start offset for a gravity on one axis, given the free space on it.
     */
    private static int offsetFor(int axisGravity, int free) {
        // No free space, or content larger than the axis, starts at 0.
        if (free <= 0) return 0;
        switch (axisGravity) {
            // Centre values halve the free space, and RIGHT or BOTTOM take all of it. Any other
            // value, including LEFT and TOP, gives 0. Masking START and END with the horizontal
            // mask leaves LEFT and RIGHT.
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER_VERTICAL:
                return free / 2;
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                return free;
            default:
                return 0;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // In debug mode every child's bounds are outlined in red after the children are drawn,
        // including the hidden 0x0 ones.
        if (!config.isDebugDraw()) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), debugPaint);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams are accepted, and ViewGroup converts any others through
        // generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // A source with margins keeps them, and plain params start with zero margins. Either way,
        // gravity, newLine and weight take their defaults.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Gravity of the child across its line; NO_GRAVITY follows the layout's gravity.
         */
        public int gravity = Gravity.NO_GRAVITY;
        /**
         * Starts a new line with this child.
         */
        public boolean newLine = false;
        /**
         * Share of the line's free space; negative = the layout's weightDefault.
         */
        public float weight = -1.0f;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.FlowLayout_LayoutParams);
            try {
                newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
                // The gravity attribute reuses android:layout_gravity. Missing attributes leave
                // NO_GRAVITY, no new line and weight -1.
                gravity = a.getInt(R.styleable.FlowLayout_LayoutParams_android_layout_gravity, Gravity.NO_GRAVITY);
                weight = a.getFloat(R.styleable.FlowLayout_LayoutParams_layout_weight, -1.0f);
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
