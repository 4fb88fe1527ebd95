/*
 * Top bar overlay that slides in and out with two loaded animations and hides itself on a timer.
 * It starts shown and schedules a close 3000 ms after construction; autoShowHide toggles it and
 * re-arms that timer only after opening. The isShow flag changes only when an animation ends, so
 * open and close decide from the last finished animation, not from one still running.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.evbedor.baby.R;

public class BookTopBarView extends FrameLayout implements Animation.AnimationListener {
    private Animation inBottomAnim;
    private Animation outBottomAnim;

    private boolean isShow;
    private Runnable runnableAutoHide;

    public BookTopBarView(Context context) {
        this(context, null);
    }

    public BookTopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookTopBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View.inflate(getContext(), R.layout.view_book_top_bar, this);
        inBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_in);
        outBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_out);

        inBottomAnim.setAnimationListener(this);
        outBottomAnim.setAnimationListener(this);
        runnableAutoHide = new Runnable() {
            @Override
            public void run() {
                close();
            }
        };
        isShow = true;
        // Starts visible, so the first automatic close comes 3 seconds after the view is built.
        postDelayed(runnableAutoHide, 3000);
    }


    public void autoShowHide() {
        // Clears any pending auto-hide first, so an older timer cannot close a bar that has just
        // been reopened.
        removeCallbacks(runnableAutoHide);
        if (isShow) {
            close();
        } else {
            open();
            postDelayed(runnableAutoHide, 3000);
        }
    }

    /**
     * 关闭
     */
    public void close() {
        // Because isShow is still true while the out animation runs, calling close again restarts
        // that animation.
        if (isShow) {
            clearAnimation();
            startAnimation(outBottomAnim);
        }
    }


    public void open() {
        if (!isShow) {
            clearAnimation();
            startAnimation(inBottomAnim);

        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == inBottomAnim) {
            // The view is made visible as the slide-in begins; it is set GONE only when the
            // slide-out has finished.
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == outBottomAnim) {
            setVisibility(GONE);
            isShow = false;
        } else {
            isShow = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
