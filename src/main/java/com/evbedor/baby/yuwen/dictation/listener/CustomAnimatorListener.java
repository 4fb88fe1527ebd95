package com.evbedor.baby.yuwen.dictation.listener;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing; users override the ones they need.
 */
public class CustomAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
