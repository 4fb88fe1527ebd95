/*
 * Inflates a layout holding two sweep images and moves them vertically in opposite directions
 * without end, giving a scanning effect. The view's height is taken in onMeasure, and the lower
 * sweep image's height is taken on its first global layout. startAnimal reads both values, so it
 * must run after layout; otherwise the travel distance is built from zeros. stopAnimal cancels the
 * shared animator set and puts both images back at their resting offset.
 */
package com.evbedor.baby.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.R;

public class ScanView extends RelativeLayout {
    /**
     * One set is kept for the life of the view; stopAnimal cancels it only while it reports
     * running.
     */
    AnimatorSet animatorSet = new AnimatorSet();

    AppCompatImageView sweepView;
    AppCompatImageView sweepViewTop;

    private int realHeight;
    private int sweepViewHeight;
    private int bottomMargin;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes from the spec size the parent passed, not from the measured result;
        // with an UNSPECIFIED spec it can be zero.
        realHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.scan_view,this,true);
        sweepView = findViewById(R.id.iv_sweep);
        sweepViewTop = findViewById(R.id.iv_sweep_top);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) sweepView.getLayoutParams();
        bottomMargin = layoutParams.bottomMargin;

        sweepView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sweepViewHeight = sweepView.getHeight();
                // The listener is removed after its first call, so the height is read once and
                // later size changes are not picked up.
                sweepView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void startAnimal(){
        // The lower image travels upward twice the combined height, so it fully leaves the view;
        // for example, realHeight 600 and sweepViewHeight 100 give 0 to -1400 over 4000 ms.
        ObjectAnimator sweepAnimator = ObjectAnimator.ofFloat(sweepView, "TranslationY", 0, (realHeight  + sweepViewHeight) * -2);
        sweepAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setDuration(4000);

        // The top image travels the same distance downward. Its 2000 ms start delay, half the
        // duration, offsets the two sweeps by half a cycle on the first run.
        ObjectAnimator sweepTopAnimator = ObjectAnimator.ofFloat(sweepViewTop, "TranslationY", 0, (realHeight + sweepViewHeight) * 2);
        sweepTopAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepTopAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepTopAnimator.setInterpolator(new LinearInterpolator());
        sweepTopAnimator.setDuration(4000);
        sweepTopAnimator.setStartDelay(2000);

        animatorSet.playTogether(sweepAnimator, sweepTopAnimator);
        animatorSet.start();
    }

    public void stopAnimal(){
        if(animatorSet!=null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // Offsets are reset even when the set was not running, so the next start always begins
        // from rest.
        sweepView.setTranslationY(0f);
        sweepViewTop.setTranslationY(0f);
    }
}
