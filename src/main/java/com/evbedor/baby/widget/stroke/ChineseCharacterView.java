/*
 * Draws a Chinese character from per-stroke SVG outlines and optional median polylines. Strokes
 * not yet written show as a light outline, and written strokes show as a dark fill. setStrokeInfo
 * and setMedianPaths parse paths in glyph space, and updateViewPaths maps them into a centred
 * square whenever the data or the size changes. The drawing state is held in drawnCount, current,
 * progress and highlight, and onDraw reads these four fields to pick a paint for each stroke.
 * Animation runs as a frame loop: startStroke sets current and calls schedule, and step advances
 * progress by elapsed time until the stroke is counted as drawn. step then notifies the listener
 * and does not start the next stroke itself.
 */
package com.evbedor.baby.widget.stroke;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.evbedor.baby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉字笔顺：按笔画数据（SVG 路径，1024 见方、y 轴向上的字形坐标）画出整字的浅色轮廓，
 * 再一笔一笔沿中线（median）描出笔画。自动描写时每笔开始、结束都回调 StrokeDrawListener；
 * 列表中用 setWriteNum 静态显示写到第几笔
 */
public class ChineseCharacterView extends View {

    /**
     * startStroke sends onStrokeStartDraw. When an animated stroke finishes, step sends exactly
     * one of the other two callbacks, never both.
     */
    public interface StrokeDrawListener {
        /**
         * A stroke other than the last has been drawn.
         */
        void onStrokeDrawComplete();

        /**
         * Stroke index starts being drawn.
         */
        void onStrokeStartDraw(int index);

        /**
         * The last stroke has been drawn.
         */
        void onStrokenAllPaintComplete();
    }

    /**
     * This is the side of the square glyph space, and updateViewPaths divides the view square by
     * it to get the scale.
     */
    private static final float GLYPH_SIZE = 1024f;
    /**
     * Glyph coordinates put the baseline of the 1024 box at y = 900, with y growing upwards.
     */
    private static final float GLYPH_BASELINE = 900f;
    /**
     * This is the time one stroke takes at gap 1, and step divides the elapsed milliseconds by it.
     */
    private static final long STROKE_DURATION_MS = 1000;

    /**
     * This paint fills strokes not yet drawn, and it is also the backdrop under the stroke being
     * drawn.
     */
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This paint is used only for the stroke whose index equals highlight.
     */
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A thick, round-capped line traced along a median and clipped to the stroke outline.
     * updateViewPaths sets its width so that it follows the scale.
     */
    private final Paint medianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * updateViewPaths reuses this matrix for the glyph-to-view mapping and resets it before each
     * use.
     */
    private final Matrix matrix = new Matrix();

    /**
     * Stroke outlines in glyph coordinates, in writing order. The list index is the stroke number
     * everywhere in this class.
     */
    private final List<Path> strokes = new ArrayList<>();
    /**
     * This list is either empty or holds one path per stroke, because setMedianPaths fills it only
     * when the group count matches the stroke count.
     */
    private final List<Path> medians = new ArrayList<>();
    /**
     * These are view-space copies of strokes and medians, rebuilt by updateViewPaths. They stay
     * empty while the view has no usable size, so nothing is drawn then.
     */
    private final List<Path> viewStrokes = new ArrayList<>();
    private final List<Path> viewMedians = new ArrayList<>();

    /**
     * Set from the autodraw attribute (default false) and later by setAutoDraw. Frames advance
     * only while it is true.
     */
    private boolean autoDraw;
    private final boolean drawGrid;

    /**
     * Strokes drawn in full.
     */
    private int drawnCount = 0;
    /**
     * Stroke being drawn, or -1.
     */
    private int current = -1;
    /**
     * The fraction from 0 to 1 of the current stroke that has been drawn. step may push it past 1
     * for one frame before resetting it to 0.
     */
    private float progress = 0f;
    /**
     * Drawing speed: 1 = one stroke a second, 0 = paused.
     */
    private float gap = 1f;
    /**
     * Stroke shown in the highlight colour by setWriteNum, or -1.
     */
    private int highlight = -1;
    /**
     * The uptime in milliseconds of the last frame. schedule resets it, so time spent paused is
     * not added to progress.
     */
    private long lastFrame;
    private StrokeDrawListener strokeDrawListener;

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending frame.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public ChineseCharacterView(Context context) {
        this(context, null);
    }

    public ChineseCharacterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChineseCharacterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChineseCharacterView);
        autoDraw = a.getBoolean(R.styleable.ChineseCharacterView_autodraw, false);
        drawGrid = a.getBoolean(R.styleable.ChineseCharacterView_drawgrid, true);
        a.recycle();
        outlinePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(Color.parseColor("#DDDDDD"));
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#333333"));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.parseColor("#FF5A5A"));
        medianPaint.setStyle(Paint.Style.STROKE);
        medianPaint.setStrokeCap(Paint.Cap.ROUND);
        medianPaint.setStrokeJoin(Paint.Join.ROUND);
        // The partial stroke uses the same colour as finished strokes, so a stroke does not change
        // colour when step marks it drawn.
        medianPaint.setColor(strokePaint.getColor());
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#F0B4B4"));
    }

    /**
     * 笔画轮廓：SVG 路径，笔画之间用 | ; # 分隔，或各以 M 开头
     */
    public ChineseCharacterView setStrokeInfo(String stroke) {
        // Replacing the strokes also clears the medians, because the medians must match the new
        // stroke count. Call setMedianPaths after this method.
        strokes.clear();
        for (String part : split(stroke, true)) {
            try {
                Path path = PathParser.createPathFromPathData(part.trim());
                if (path != null) strokes.add(path);
            } catch (RuntimeException e) {
                // A part that fails to parse is skipped, which lowers the stroke count by one.
                // setMedianPaths then needs one group fewer.
                e.printStackTrace();
            }
        }
        medians.clear();
        // Before the first layout the size is 0, so the view paths stay empty until onSizeChanged.
        updateViewPaths();
        return this;
    }

    /**
     * 笔画中线：每笔一组 "x y x y ..."，组之间用 | ; # 分隔；分不出每笔的中线时，笔画逐笔淡入
     */
    public ChineseCharacterView setMedianPaths(String median) {
        medians.clear();
        List<String> groups = split(median, false);
        // If the counts differ, medians stays empty and every stroke fades in instead. For
        // example, 3 strokes with 2 groups gives no medians.
        if (groups.size() == strokes.size()) {
            for (String group : groups) {
                // Numbers may be separated by spaces or commas. For example, "100 200, 300 400"
                // gives the points (100,200) and (300,400).
                String[] numbers = group.trim().split("[\\s,]+");
                Path path = new Path();
                for (int i = 0; i + 1 < numbers.length; i += 2) {
                    try {
                        float x = Float.parseFloat(numbers[i]);
                        float y = Float.parseFloat(numbers[i + 1]);
                        if (i == 0) path.moveTo(x, y);
                        else path.lineTo(x, y);
                    } catch (NumberFormatException e) {
                        // A bad number ends this group but keeps the points read so far. If the
                        // first number is bad, the path stays empty.
                        break;
                    }
                }
                // The path is added even when empty, so the indices still match the strokes.
                medians.add(path);
            }
        }
        updateViewPaths();
        return this;
    }

    private static List<String> split(String data, boolean atMoveTo) {
        List<String> parts = new ArrayList<>();
        if (TextUtils.isEmpty(data)) return parts;
        // Explicit separators take priority: splitting at M is tried only when none of | ; #
        // occurs.
        String[] pieces = data.split("[|;#]");
        if (pieces.length == 1 && atMoveTo) {
            // The lookahead split keeps each M at the start of its part. For example, "M0 0L1 1M2
            // 2L3 3" becomes "M0 0L1 1" and "M2 2L3 3".
            pieces = data.split("(?=M)");
        }
        for (String piece : pieces) {
            // Blank pieces, such as those from doubled separators, are dropped. Kept pieces are
            // left untrimmed, and both callers trim them.
            if (!TextUtils.isEmpty(piece.trim())) parts.add(piece);
        }
        return parts;
    }

    /**
     * 重画：reset 为 true 时清掉已描的笔画，回到只有轮廓
     */
    public void redraw(boolean reset) {
        // Without reset, only a repaint happens and the drawing state is kept.
        if (reset) {
            // Cancelling the pending frame stops the loop, because only step reposts the frame.
            removeCallbacks(frame);
            drawnCount = 0;
            current = -1;
            progress = 0;
            highlight = -1;
        }
        invalidate();
    }

    /**
     * 静态显示前 writeNum + 1 笔，第 writeNum 笔用醒目颜色
     */
    public void setWriteNum(int writeNum) {
        removeCallbacks(frame);
        // Any stroke in progress is dropped, and the listener is not told.
        current = -1;
        // The count is clamped to the stroke count. For example, with 5 strokes, writeNum 2 gives
        // drawnCount 3 with stroke 2 in the highlight colour. writeNum 9 shows all 5 strokes dark,
        // because no index equals 9.
        drawnCount = Math.min(writeNum + 1, strokes.size());
        highlight = writeNum;
        invalidate();
    }

    public void setAutoDraw(boolean autoDraw) {
        this.autoDraw = autoDraw;
        // Turning auto drawing off keeps current and progress, so turning it back on resumes the
        // same stroke where it stopped.
        if (!autoDraw) {
            removeCallbacks(frame);
        } else if (current >= 0) {
            schedule();
        }
    }

    /**
     * 描写进度：从当前（或下一）笔的 value（0..1）处开始描
     */
    public void setAnimateValue(float value) {
        if (current < 0) {
            // This starts the next stroke, which sends onStrokeStartDraw and, under autoDraw,
            // starts the frame loop. Past the last stroke nothing starts, but progress is still
            // stored.
            startStroke(drawnCount);
        }
        // The value is clamped, so 1.5 becomes 1. Reaching 1 here does not count the stroke as
        // drawn; only step does that.
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    /**
     * 描写速度，0 暂停
     */
    public void setGap(float gap) {
        this.gap = gap;
        // The speed scales how fast step adds progress; for example, gap 2 finishes a stroke in
        // 500 ms. A positive gap restarts a loop that gap 0 stopped.
        if (gap > 0 && current >= 0 && autoDraw) schedule();
    }

    /**
     * 描下一笔（正在描的一笔先补全）
     */
    public void weavesDraw() {
        if (current >= 0) {
            // The stroke in progress counts as drawn at once, without any completion callback. For
            // example, current 2 gives drawnCount 3, and then stroke 3 starts.
            drawnCount = current + 1;
            current = -1;
        }
        startStroke(drawnCount);
    }

    /**
     * 从第一笔重新描
     */
    public void restratDraw() {
        redraw(true);
        startStroke(0);
    }

    public boolean canPlay() {
        // This is true once setStrokeInfo has parsed at least one stroke.
        return !strokes.isEmpty();
    }

    public void setStrokeDrawListener(StrokeDrawListener strokeDrawListener) {
        this.strokeDrawListener = strokeDrawListener;
    }

    public void reSetStrokeDrawListenerNull() {
        this.strokeDrawListener = null;
    }

    private void startStroke(int index) {
        // An out-of-range index does nothing, so a call past the last stroke leaves current at -1.
        if (index < 0 || index >= strokes.size()) return;
        current = index;
        progress = 0;
        // This clears a setWriteNum highlight, which would otherwise take priority over the
        // animated stroke in onDraw.
        highlight = -1;
        if (strokeDrawListener != null) strokeDrawListener.onStrokeStartDraw(index);
        invalidate();
        // schedule still checks autoDraw and gap. With autoDraw false, the stroke waits at
        // progress 0 for setAnimateValue.
        schedule();
    }

    private void schedule() {
        // Removing any pending frame first keeps at most one frame queued, so repeated calls do
        // not speed up the animation.
        removeCallbacks(frame);
        if (!autoDraw || gap <= 0 || current < 0) return;
        lastFrame = SystemClock.uptimeMillis();
        postOnAnimation(frame);
    }

    private void step() {
        // This repeats schedule's checks, because a frame may already be queued when autoDraw, gap
        // or current changes.
        if (!autoDraw || gap <= 0 || current < 0) return;
        long now = SystemClock.uptimeMillis();
        // Stepping by elapsed time keeps the speed independent of the frame rate. For example, at
        // gap 1 a 16 ms frame adds 0.016, so a stroke takes about 63 frames.
        progress += gap * (now - lastFrame) / (float) STROKE_DURATION_MS;
        lastFrame = now;
        if (progress < 1f) {
            invalidate();
            postOnAnimation(frame);
            return;
        }
        // The state is updated before the callbacks, so a listener that calls weavesDraw starts
        // stroke drawnCount. No new frame is posted.
        drawnCount = current + 1;
        current = -1;
        progress = 0;
        invalidate();
        if (strokeDrawListener != null) {
            if (drawnCount >= strokes.size()) {
                strokeDrawListener.onStrokenAllPaintComplete();
            } else {
                strokeDrawListener.onStrokeDrawComplete();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops the frame loop. Only startStroke, setAutoDraw or setGap posts a frame again.
        removeCallbacks(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view paths are in pixels, so they must be remapped whenever the size changes.
        updateViewPaths();
    }

    /**
     * Maps the glyph paths into the square centred in the view.
     */
    private void updateViewPaths() {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        viewStrokes.clear();
        viewMedians.clear();
        if (size <= 0) return;
        float scale = size / GLYPH_SIZE;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        matrix.reset();
        // The negative y scale turns the glyph's upward y axis into the view's downward one.
        matrix.setScale(scale, -scale);
        // For a 300x400 view with no padding, size is 300, scale is about 0.293 and top is 50.
        // Glyph y 900 then maps to 50 and glyph y -124 maps to 350, so glyph y from 900 down to
        // -124 fills the square.
        matrix.postTranslate(left, top + GLYPH_BASELINE * scale);
        for (Path path : strokes) {
            Path mapped = new Path();
            path.transform(matrix, mapped);
            viewStrokes.add(mapped);
        }
        for (Path path : medians) {
            Path mapped = new Path();
            path.transform(matrix, mapped);
            viewMedians.add(mapped);
        }
        // wide enough to cover a stroke from its centre line
        medianPaint.setStrokeWidth(160 * scale);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid is drawn first so that the strokes paint over it.
        if (drawGrid) drawGrid(canvas);
        for (int i = 0; i < viewStrokes.size(); i++) {
            Path path = viewStrokes.get(i);
            // The order of these checks matters: highlight comes before drawn, so the stroke
            // chosen by setWriteNum shows in the highlight colour even though it is counted in
            // drawnCount.
            if (i == highlight) {
                canvas.drawPath(path, highlightPaint);
            } else if (i < drawnCount) {
                canvas.drawPath(path, strokePaint);
            } else if (i == current) {
                canvas.drawPath(path, outlinePaint);
                drawPartial(canvas, i);
            } else {
                canvas.drawPath(path, outlinePaint);
            }
        }
    }

    /**
     * Fills stroke index along its median up to the current progress, or fades it in without one.
     */
    private void drawPartial(Canvas canvas, int index) {
        Path stroke = viewStrokes.get(index);
        if (index < viewMedians.size()) {
            PathMeasure measure = new PathMeasure(viewMedians.get(index), false);
            Path part = new Path();
            // For a 200 px median at progress 0.25, this takes the first 50 px.
            measure.getSegment(0, measure.getLength() * progress, part, true);
            canvas.save();
            // Clipping to the outline trims the wide, round-capped line to the stroke's exact
            // shape.
            canvas.clipPath(stroke);
            canvas.drawPath(part, medianPaint);
            canvas.restore();
        } else {
            int alpha = strokePaint.getAlpha();
            // strokePaint is shared, so its alpha is restored afterwards to keep finished strokes
            // opaque.
            strokePaint.setAlpha((int) (alpha * progress));
            canvas.drawPath(stroke, strokePaint);
            strokePaint.setAlpha(alpha);
        }
    }

    /**
     * 田字格
     */
    private void drawGrid(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // One paint draws both the frame and the dashed lines, so the dash effect is cleared
        // before the solid 2 px frame is drawn.
        gridPaint.setPathEffect(null);
        gridPaint.setStrokeWidth(2);
        canvas.drawRect(left, top, left + size, top + size, gridPaint);
        gridPaint.setStrokeWidth(1);
        // 8 px dashes with 6 px gaps are used for the two centre lines and both diagonals.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
        canvas.drawLine(left, top + size / 2, left + size, top + size / 2, gridPaint);
        canvas.drawLine(left + size / 2, top, left + size / 2, top + size, gridPaint);
        canvas.drawLine(left, top, left + size, top + size, gridPaint);
        canvas.drawLine(left + size, top, left, top + size, gridPaint);
    }
}
