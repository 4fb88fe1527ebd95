/*
 * Raises the ascent of text lines that fully contain one of the given ranges by addHeight pixels.
 * Every other line gets the metrics seen on the first chooseHeight call, which fixes that baseline
 * for all later lines of this span.
 */
package com.evbedor.baby.span;

import android.graphics.Paint.FontMetricsInt;
import android.text.style.LineHeightSpan;

import com.evbedor.baby.utils.Spannable;

import java.util.List;

public class SingleLineHeightSpan implements LineHeightSpan {
    private List<? extends Spannable> list;
    private FontMetricsInt fontMetricsInt;
    private int addHeight;

    public SingleLineHeightSpan(List<? extends Spannable> list, int addHeight) {
        this.list = list;
        this.addHeight = addHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStarTv, int lineHeight, FontMetricsInt fm) {
        // Snapshot of the first line measured; later lines are reset to it so earlier adjustments
        // never accumulate.
        if (fontMetricsInt == null) {
            fontMetricsInt = new FontMetricsInt();
            fontMetricsInt.top = fm.top;
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.descent = fm.descent;
            fontMetricsInt.bottom = fm.bottom;
            fontMetricsInt.leading = fm.leading;
        }
        if (isSetLineHeight(start, end)) {
            // E.g. ascent -30 and addHeight 12 give -42; descent and bottom stay as they are, and
            // leading keeps whatever value came in.
            fm.top = fontMetricsInt.top - addHeight;
            fm.ascent = fontMetricsInt.ascent - addHeight;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
        } else {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
            fm.leading = fontMetricsInt.leading;
        }
    }

    private boolean isSetLineHeight(int start, int end) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (Spannable clickSpan : list) {
            if (start <= clickSpan.getStart() && clickSpan.getEnd() <= end) {
                return true;
            }
        }
        return false;
    }
}
