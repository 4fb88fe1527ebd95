/*
 * Builds RecyclerView dividers. Every public factory fixes a thickness, color and margins and ends
 * in getCommonDivider, which creates one Divider. The Divider reserves space after each item in
 * getItemOffsets and paints a rectangle into that space in onDraw. Both use hasDivider, so the
 * space reserved and the line drawn always match. VERTICAL puts the line below an item across the
 * list's width; HORIZONTAL puts it to the right across the height.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

/**
 * RecyclerView 的分割线
 */
public class ItemDecorationUtils {

    /**
     * 左右各留 5dp 的 1px 分割线
     */
    public static RecyclerView.ItemDecoration getCommMagin5Divider(Context context, boolean showLast) {
        // The 5, 10 and 20 factories differ only in the dp margin passed on; the line stays 1px
        // thick in the shared divider color.
        return getMarginDivider(context, 5, showLast);
    }

    public static RecyclerView.ItemDecoration getCommMagin10Divider(Context context, boolean showLast) {
        return getMarginDivider(context, 10, showLast);
    }

    public static RecyclerView.ItemDecoration getCommMagin20Divider(Context context, boolean showLast) {
        return getMarginDivider(context, 20, showLast);
    }

    /**
     * 通栏 1px 分割线
     */
    public static RecyclerView.ItemDecoration getCommFullDivider(Context context, boolean showLast) {
        // Thickness is a raw 1px, so on a density-3 screen it is about a third as thick as the 1dp
        // variant below.
        return getCommonDivider(context, RecyclerView.VERTICAL, dividerColor(context), 1, showLast);
    }

    /**
     * 通栏 1dp 分割线
     */
    public static RecyclerView.ItemDecoration getCommFull1Divider(Context context, boolean showLast) {
        return getCommonDivider(context, RecyclerView.VERTICAL, dividerColor(context), DensityUtil.dip2px(context, 1), showLast);
    }

    /**
     * 通栏 10dp 的色块间隔
     */
    public static RecyclerView.ItemDecoration getCommFull10Divider(Context context, int color, boolean showLast) {
        // The caller picks the color, which makes this a solid 10dp band between rows rather than
        // a thin line.
        return getCommonDivider(context, RecyclerView.VERTICAL, color, DensityUtil.dip2px(context, 10), showLast);
    }

    /**
     * 10dp 的透明间隔
     */
    public static RecyclerView.ItemDecoration getCommTrans10Divider(Context context, boolean showLast) {
        // Transparent paint makes onDraw skip drawing, but getItemOffsets still reserves the 10dp,
        // so the result is empty space between items.
        return getCommonDivider(context, RecyclerView.VERTICAL, Color.TRANSPARENT, DensityUtil.dip2px(context, 10), showLast);
    }

    public static RecyclerView.ItemDecoration getCommonDivider(Context context, int orientation, int color, int size, boolean showLast) {
        // No margins: the line runs across the full padded width, or height for HORIZONTAL.
        return getCommonDivider(context, orientation, color, size, 0, 0, showLast);
    }

    /**
     * @param orientation RecyclerView.VERTICAL: lines under the items; HORIZONTAL: gaps right of
     *                    the items
     * @param size        thickness in px
     * @param marginStart px left free before the line (top for HORIZONTAL)
     * @param marginEnd   px left free after the line
     * @param showLast    whether the last item gets one too
     */
    public static RecyclerView.ItemDecoration getCommonDivider(Context context, int orientation, int color, int size,
                                                               int marginStart, int marginEnd, boolean showLast) {
        return new Divider(orientation, color, size, marginStart, marginEnd, showLast);
    }

    private static RecyclerView.ItemDecoration getMarginDivider(Context context, int marginDp, boolean showLast) {
        // The same dp margin is applied at both ends; for example 10dp at density 2 leaves 20px
        // free left and right of a 1px line.
        int margin = DensityUtil.dip2px(context, marginDp);
        return getCommonDivider(context, RecyclerView.VERTICAL, dividerColor(context), 1, margin, margin, showLast);
    }

    private static int dividerColor(Context context) {
        // All gray lines share the skin_divide_1 color resource, resolved through the given
        // context.
        return ContextCompat.getColor(context, R.color.skin_divide_1);
    }

    /**
     * One decoration instance serves every item; its fields are fixed at construction and the
     * Paint carries the color.
     */
    private static class Divider extends RecyclerView.ItemDecoration {
        private final int orientation;
        private final int size;
        private final int marginStart;
        private final int marginEnd;
        private final boolean showLast;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Divider(int orientation, int color, int size, int marginStart, int marginEnd, boolean showLast) {
            this.orientation = orientation;
            this.size = size;
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            this.showLast = showLast;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        private boolean hasDivider(View view, RecyclerView parent) {
            // The adapter position, not the child's index among the visible views, decides whether
            // this is the last item.
            int position = parent.getChildAdapterPosition(view);
            // Views without an adapter position, such as one being removed, get neither space nor
            // a line.
            if (position == RecyclerView.NO_POSITION) return false;
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            // With 5 items and showLast false, positions 0 to 3 get a divider and position 4 does
            // not; with no adapter the count is 0 and only showLast can give one.
            return showLast || position < count - 1;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Zero offsets for items without a divider keep the last row flush with the end of the
            // list.
            if (!hasDivider(view, parent)) {
                outRect.set(0, 0, 0, 0);
            } else if (orientation == RecyclerView.HORIZONTAL) {
                // HORIZONTAL reserves size px to the right of the item and VERTICAL reserves size
                // px below it; the line drawn in onDraw fills exactly this gap.
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // A fully transparent color leaves nothing to paint; the reserved gaps already give
            // the spacing.
            if (paint.getColor() == Color.TRANSPARENT) return;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) continue;
                // The item's layout margin is added so the line starts where the reserved offset
                // space begins, past the margin.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == RecyclerView.HORIZONTAL) {
                    // Adding the translation keeps the line attached to the item while an item
                    // animation moves it.
                    int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                    c.drawRect(left, parent.getPaddingTop() + marginStart, left + size,
                            parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
                } else {
                    // The line spans from the left padding plus marginStart to the right padding
                    // minus marginEnd; for example width 1080, no padding and margins of 20 give x
                    // from 20 to 1060.
                    int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                    c.drawRect(parent.getPaddingLeft() + marginStart, top,
                            parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size, paint);
                }
            }
        }
    }
}
