/*
 * Draws a crop frame over a dimmed background and reports the frame's corners as ints to a
 * listener whenever it changes. The host must set the left and top margins first and then call
 * setDefaultRect, which fixes the allowed area from those margins and centres the frame in it. A
 * touch near the border grabs one or two edges and resizes, while a touch inside moves the whole
 * frame. Both kinds of drag are clamped to the area, and edge drags are also held to a minimum
 * size.
 */
package com.evbedor.baby.ui.dictation.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框：在 (leftMargin, topMargin) 到 setDefaultRect 给出的右下界之间，拖动框内移动、拖动边角缩放；
 * 框外半透明遮罩。每次框变化都回调 locationRect
 */
public class PhotoCropView extends View {

    /**
     * Receives the frame's edges truncated toward zero, once from setDefaultRect and again after
     * each drag step.
     */
    public interface onLocationListener {
        void locationRect(int left, int top, int right, int bottom);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final RectF cropRect = new RectF();
    private final RectF bounds = new RectF();
    /**
     * Half-width of the band around each edge that grabs it: 24 dp converted to pixels.
     */
    private final float touchSlop;
    /**
     * Smallest width or height an edge drag can leave: 48 dp in pixels. Moving the frame keeps its
     * size.
     */
    private final float minSize;
    private onLocationListener locationListener;
    private int leftMargin;
    private int topMargin;
    /**
     * Edge flags from edgesAt, MOVE alone, or 0 when the gesture did not start on the frame.
     */
    private int dragEdges;
    private float lastX;
    private float lastY;

    /**
     * Distinct bits, so a corner grab holds two flags at once, e.g. LEFT | TOP = 3.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    public PhotoCropView(Context context) {
        this(context, null);
    }

    public PhotoCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        overlayPaint.setColor(0x99000000);
    }

    public void setLocationListener(onLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * The frame may reach (right, bottom); it starts width×height, centred in the area.
     */
    public void setDefaultRect(int right, int bottom, int width, int height) {
        // Reads the margins, so setLeftMargin and setTopMargin must be called first. Example:
        // margins 0, right 1000, bottom 800 and size 600×400 give left 200, top 200, right 800,
        // bottom 600.
        bounds.set(leftMargin, topMargin, right, bottom);
        float left = bounds.centerX() - width / 2f;
        float top = bounds.centerY() - height / 2f;
        cropRect.set(left, top, left + width, top + height);
        invalidate();
        // Reports the starting frame at once, before any touch.
        notifyLocation();
    }

    private void notifyLocation() {
        if (locationListener != null) {
            locationListener.locationRect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right,
                    (int) cropRect.bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setDefaultRect runs the rect is empty, so neither the overlay nor the border is
        // drawn.
        if (cropRect.isEmpty()) {
            return;
        }
        // The outer rect runs clockwise and the frame counter-clockwise, so under the path's
        // default winding fill the frame is a hole and only the area outside it is dimmed.
        Path path = new Path();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRect(cropRect, Path.Direction.CCW);
        canvas.drawPath(path, overlayPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragEdges = edgesAt(x, y);
                lastX = x;
                lastY = y;
                // Returning false when nothing was grabbed lets the touch go to views behind, and
                // this view then gets no further events of that gesture.
                return dragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragEdges == 0) {
                    return false;
                }
                // Deltas are taken from the previous event, so each step applies only the motion
                // since then.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                notifyLocation();
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragEdges = 0;
                return true;
        }
    }

    private int edgesAt(float x, float y) {
        int edges = 0;
        // These range tests stop a touch that lies on an edge's line, but far past the frame, from
        // grabbing that edge.
        boolean nearX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop;
        boolean nearY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop;
        if (nearY && Math.abs(x - cropRect.left) < touchSlop) edges |= LEFT;
        if (nearY && Math.abs(x - cropRect.right) < touchSlop) edges |= RIGHT;
        if (nearX && Math.abs(y - cropRect.top) < touchSlop) edges |= TOP;
        if (nearX && Math.abs(y - cropRect.bottom) < touchSlop) edges |= BOTTOM;
        // Moving is chosen only when no edge is within reach and the touch is inside, so the
        // border band wins near the edges.
        if (edges == 0 && cropRect.contains(x, y)) edges = MOVE;
        return edges;
    }

    private void drag(float dx, float dy) {
        if (dragEdges == MOVE) {
            // Clamps the step so the frame stops at the bounds: with 30 px left before
            // bounds.right, a dx of 50 becomes 30.
            dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
            dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        // Each edge stays inside the bounds and at least minSize from its opposite edge; e.g. left
        // 100, right 200, minSize 48 and dx 80 give min(152, 180) = 152.
        if ((dragEdges & LEFT) != 0)
            cropRect.left = Math.max(bounds.left, Math.min(cropRect.right - minSize, cropRect.left + dx));
        if ((dragEdges & RIGHT) != 0)
            cropRect.right = Math.min(bounds.right, Math.max(cropRect.left + minSize, cropRect.right + dx));
        if ((dragEdges & TOP) != 0)
            cropRect.top = Math.max(bounds.top, Math.min(cropRect.bottom - minSize, cropRect.top + dy));
        if ((dragEdges & BOTTOM) != 0)
            cropRect.bottom = Math.min(bounds.bottom, Math.max(cropRect.top + minSize, cropRect.bottom + dy));
    }
}
