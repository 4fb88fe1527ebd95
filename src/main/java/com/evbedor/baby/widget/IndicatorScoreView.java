/*
 * Rotates a needle-style child with id indicator about a pivot near its bottom end to show a
 * score. The pivot is set once after the first layout pass, and setRotation animates from the last
 * requested angle to the new one.
 */
package com.evbedor.baby.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evbedor.baby.R;

public class IndicatorScoreView extends RelativeLayout {
    private ImageView mIndicator;
    /**
     * Last clamped angle given to setRotation, used as the start of the next animation.
     */
    private int rotation;
    private AnimatorSet animationRotaion;

    public IndicatorScoreView(Context context) {
        super(context);
        init();
    }

    public IndicatorScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the pivot uses the first laid-out size only; a
                // 40 by 100 indicator gets pivot (20, 80).
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mIndicator = findViewById(R.id.indicator);
                int height = mIndicator.getHeight();
                int width = mIndicator.getWidth();
                mIndicator.setPivotX(width / 2);
                mIndicator.setPivotY(height - width / 2);
            }
        });


    }

    /**
     * rotaion degree
     *
     * @param rotaion clamped to -75..75
     */
    public void setRotation(int rotaion) {
        // Takes an int, so it overloads View.setRotation(float); with no indicator child the call
        // does nothing.
        if (mIndicator == null) {
            mIndicator = findViewById(R.id.indicator);
        }

        if (mIndicator != null) {
            if (rotaion < -75) {
                rotaion = -75;
            }
            if (rotaion > 75) {
                rotaion = 75;
            }
            ObjectAnimator animationRotaion = ObjectAnimator.ofFloat(mIndicator, "rotation", rotation, rotaion);
            animationRotaion.setDuration(1000);
            animationRotaion.start();

            rotation = rotaion;
        }
    }
}
