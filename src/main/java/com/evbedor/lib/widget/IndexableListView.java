/*
 * A ListView that draws its own index bar instead of the platform fast scroller. When the bar is
 * on and the adapter is a SectionIndexer, draw paints each section label in a strip along the
 * right edge, on top of the list. A touch that starts on the strip is taken from the rows; while
 * it lasts, jumpTo maps its y to a section, selects that section's first position and draws a
 * large preview of the label in the centre. setScrollerSize places the strip, and indexEnabled,
 * indexing and currentSection link touch handling with drawing.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 带右侧索引条的 ListView：fast scroll 打开且 adapter 实现 SectionIndexer 时，右侧列出各分组（如字母），
 * 点按或滑过索引条跳到对应分组，并在中间显示当前分组
 */
public class IndexableListView extends ListView {

    private boolean indexEnabled = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indexRect = new RectF();
    private final float density;

    private int listWidth;
    private int listHeight;
    /**
     * Section under the finger during a drag, or -1 when none; draw reads it only while indexing
     * is true.
     */
    private int currentSection = -1;
    /**
     * Set by a down on the strip and cleared by up or cancel; moves keep jumping even after the
     * finger leaves the strip.
     */
    private boolean indexing = false;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean isFastScrollEnabled() {
        // Reports the index bar's state, since setFastScrollEnabled here never calls up to the
        // platform scroller.
        return indexEnabled;
    }

    /**
     * Turns the index bar on or off (the platform fast scroller stays off).
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexEnabled = enabled;
        // Dropping the drag state keeps a drag in progress from leaving the preview on screen
        // after the bar is toggled.
        currentSection = -1;
        indexing = false;
        invalidate();
    }

    /**
     * Lays the index bar out for a list of the given size.
     */
    public void setScrollerSize(int w, int h, int oldw, int oldh) {
        listWidth = w;
        listHeight = h;
        float margin = 8 * density;
        float barWidth = 20 * density;
        // The strip is 20dp wide and sits 8dp in from the right, top and bottom edges; at density
        // 2 on a 720x1280 list it spans x 664..704 and y 16..1264.
        indexRect.set(w - margin - barWidth, margin, w - margin, h - margin);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScrollerSize(w, h, oldw, oldh);
    }

    private Object[] sections() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            // A null from getSections counts as no sections, so callers can read length without a
            // null check.
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        // Nothing extra is drawn when the bar is off, when there are no sections, or when the list
        // is too short for the strip to have height.
        if (!indexEnabled || sections.length == 0 || indexRect.height() <= 0) return;

        // The strip's backing is transparent at rest and a faint black (alpha 64) only during a
        // drag.
        paint.setColor(Color.argb(indexing ? 64 : 0, 0, 0, 0));
        canvas.drawRoundRect(indexRect, 5 * density, 5 * density, paint);

        // Each section gets an equal slice of the strip, and the label size is 12dp or 90% of a
        // slice, whichever is smaller; a 1248 px strip with 26 sections gives 48 px slices.
        float itemHeight = indexRect.height() / sections.length;
        paint.setColor(Color.GRAY);
        paint.setTextSize(Math.min(12 * density, itemHeight * 0.9f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sections.length; i++) {
            // ascent is negative, so this baseline centres the glyphs vertically within slice i.
            float y = indexRect.top + itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), indexRect.centerX(), y, paint);
        }

        if (indexing && currentSection >= 0 && currentSection < sections.length) {
            float box = 64 * density;
            // A 64dp square centred on the list, using the size stored by setScrollerSize.
            RectF preview = new RectF((listWidth - box) / 2, (listHeight - box) / 2, (listWidth + box) / 2, (listHeight + box) / 2);
            paint.setColor(Color.argb(96, 0, 0, 0));
            canvas.drawRoundRect(preview, 5 * density, 5 * density, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40 * density);
            canvas.drawText(String.valueOf(sections[currentSection]), preview.centerX(),
                    preview.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting a down on the strip sends the gesture to this view's onTouchEvent, so the
        // row under the strip is not pressed.
        if (indexEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN && indexRect.contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (indexEnabled) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (indexRect.contains(ev.getX(), ev.getY())) {
                        indexing = true;
                        jumpTo(ev.getY());
                        // Returning true claims the gesture, so later move and up events arrive
                        // here.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (indexing) {
                        jumpTo(ev.getY());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Up or cancel without a strip drag falls through, so ordinary taps and flings
                    // reach the ListView.
                    if (indexing) {
                        indexing = false;
                        currentSection = -1;
                        invalidate();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void jumpTo(float y) {
        Object[] sections = sections();
        if (sections.length == 0) return;
        // Uses the same equal slices as draw: y 500 on a strip whose top is 16, with 48 px slices,
        // gives (500 - 16) / 48 = 10.08, so section 10. The clamp maps drags above or below the
        // strip to the first or last section.
        int section = (int) ((y - indexRect.top) / (indexRect.height() / sections.length));
        section = Math.max(0, Math.min(section, sections.length - 1));
        currentSection = section;
        // The cast holds because sections() returns a non-empty array only for a SectionIndexer
        // adapter.
        setSelection(((SectionIndexer) getAdapter()).getPositionForSection(section));
        invalidate();
    }
}
