/*
 * Lets a text view be dragged with a finger inside its parent and keeps it where it was dropped.
 * onTouchEvent shifts the stored bounds by the finger's offset, clamps them to the parent size
 * cached at the first touch, and calls layout. From then on, layout uses those stored bounds
 * instead of the ones the parent passes, adjusting only for a changed size. Until the first drag,
 * left stays -1 and the view is laid out normally.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class DragTextView extends AppCompatTextView {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private float startX;
    private float startY;
    private int parentWidth;
    private int parentHeight;


    public DragTextView(Context context) {
        this(context, null);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // -1 marks that no drag has happened yet.
        left = -1;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (left != -1) {
            // A parent relayout passes different bounds; the stored left and top are kept and the
            // new width and height applied, pushed back inside the parent where they would
            // overflow.
            if (left != l || top != t || right != r || bottom != b) {
                int fWidth = Math.abs(r - l);
                int fHeight = Math.abs(b - t);
                if (left <= 0) {
                    this.left = 0;
                    this.right = fWidth;
                } else if (right >= parentWidth) {
                    this.right = parentWidth;
                    this.left = parentWidth - fWidth;
                } else if (left + fWidth > parentWidth) {
                    this.right = parentWidth;
                    this.left = parentWidth - fWidth;
                } else {
                    this.right = left + fWidth;
                }
                if (top <= 0) {
                    this.top = 0;
                    this.bottom = fHeight;
                } else if (bottom >= parentHeight) {
                    this.bottom = parentHeight;
                    this.top = parentHeight - fHeight;
                } else if (top + fHeight > parentHeight) {
                    this.bottom = parentHeight;
                    this.top = parentHeight - fHeight;
                } else {
                    this.bottom = top + fHeight;
                }
            }
            // Laying out with the stored bounds stops a parent relayout from snapping the view
            // back.
            super.layout(left, top, right, bottom);
        } else {
            super.layout(l, t, r, b);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Parent size is read only while the cached values are not positive, so later
                // parent resizes are not picked up.
                if (parentWidth <= 0 || parentHeight <= 0) {
                    if (getParent() instanceof View) {
                        View view = (View) getParent();
                        parentWidth = view.getWidth();
                        parentHeight = view.getHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                float my = event.getY();
                // getX and getY are relative to this view, which moves with the finger, so the
                // offset from the down point is the movement since the last layout.
                int deltaX = (int)(mx - startX);
                int deltaY = (int)(my - startY);
                //防止不动
                if (deltaX != 0 || deltaY != 0) {
                    /**
                     * 思路是移动的偏移量和中心的设置
                     */
                    left = getLeft() + deltaX;
                    top = getTop() + deltaY;
                    right = getRight() + deltaX;
                    bottom = getBottom() + deltaY;
                    // Each edge that leaves the parent is pinned to it and the opposite edge is
                    // set from the current size; for example, left -20 with width 100 gives left 0
                    // and right 100.
                    if (left < 0) {
                        left = 0;
                        right = getWidth();
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = getHeight();
                    }
                    if (right > parentWidth) {
                        right = parentWidth;
                        left = parentWidth - getWidth();
                    }
                    if (bottom > parentHeight) {
                        bottom = parentHeight;
                        top = parentHeight - getHeight();
                    }
                    layout(left, top, right, bottom);
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the drag stream coming; because super is not called, the
        // view's own click handling does not run.
        return true;
    }
}
