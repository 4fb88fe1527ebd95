/*
 * Static helpers for starting view animations: tween animations with visibility handling and an
 * optional listener, a composed flying-heart effect, a two-stage flip between two views, and
 * vertical slide-ins. The resource-based startAnimation overloads load through the inherited
 * loadAnimation and funnel into the Context/Animation/View/visibility/listener version. That
 * version shows the view before starting when VISIBLE is asked for and hides it when the animation
 * ends when GONE is asked for.
 */
package com.evbedor.baby.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtilsJK extends AnimationUtils {

    /**
     * Mirrors Animation.AnimationListener; the wrapper in startAnimation forwards each callback
     * only when a listener was given.
     */
    public interface OnAnimationListener {
        void onAnimationStart(Animation animation);

        void onAnimationEnd(Animation animation);

        void onAnimationRepeat(Animation animation);
    }

    /**
     * loadAnimation throws Resources.NotFoundException if animationRes names no animation
     * resource.
     */
    public static void startAnimation(Context context, int animationRes, View v, int visibility, OnAnimationListener listener) throws Resources.NotFoundException {

        startAnimation(context, loadAnimation(context, animationRes), v, visibility, listener);
    }

    /**
     * Starts the animation with no visibility change and no listener.
     */
    public static void startAnimation(Animation animation, final View v) {
        v.startAnimation(animation);
    }

    public static void startFlyingHeartAnimation(View v) {
        v.setVisibility(View.VISIBLE);
        // getLeft and getTop are relative to the parent and are 0 before the view has been laid
        // out, in which case the move-to-corner step does not shift it.
        int left = v.getLeft();
        int top = v.getTop();
        // The first 600 ms grow and fade the view in; shrinking and fading out then run from 600
        // ms to 1400 ms.
        AnimationSet animationSet = new AnimationSet(true);
        // The view moves by (-left, -top), toward its parent's top-left corner, during 600–1200 ms.
        TranslateAnimation moveToCorner = new TranslateAnimation(Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, -left, Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, -top);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        // With this constructor the pivot (2, 2) is in absolute pixels, so scaling happens about a
        // point near the view's top-left corner.
        ScaleAnimation growIn = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 2.0F, 2.0F);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        ScaleAnimation shrinkOut = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, 2.0F, 2.0F);
        moveToCorner.setDuration(600L);
        growIn.setDuration(600L);
        fadeIn.setDuration(600L);
        shrinkOut.setDuration(800L);
        fadeOut.setDuration(800L);
        shrinkOut.setStartOffset(600L);
        fadeOut.setStartOffset(600L);
        moveToCorner.setStartOffset(600L);
        animationSet.addAnimation(growIn);
        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(shrinkOut);
        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(moveToCorner);
        v.startAnimation(animationSet);
        v.setVisibility(View.GONE);
    }

    public static void startAnimation(Context context, int animationRes, View v, int visibility) throws Resources.NotFoundException {
        startAnimation(context, animationRes, v, visibility, null);

    }

    /**
     * Wraps the caller's listener so GONE can be applied when the animation ends; INVISIBLE is
     * never applied, either at the start or at the end.
     */
    public static void startAnimation(Context context, Animation animation, final View v, final int visibility, final OnAnimationListener mAnimationListener) throws Resources.NotFoundException {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd(animation);
                }
                if (View.GONE == visibility) {
                    v.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat(animation);
                }
            }
        });
        // The view has to be visible before it starts so that it is drawn while it animates in.
        if (visibility == View.VISIBLE) {
            v.setVisibility(visibility);
        }
        v.startAnimation(animation);

    }

    /**
     * 翻转View
     */
    public static void FlipAnimatorXViewShow(final boolean isFront,
                                             final View viewBack, final View viewFront, final long time) {
        //先隐藏后面，再显示前面
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                isFront ? viewBack : viewFront, "rotationY", 0.0F, 90f);

        // The incoming view starts at -90 degrees, edge-on, and turns flat, continuing the
        // outgoing view's turn to 90 degrees; with isFront true the back view turns out and the
        // front view turns in.
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                isFront ? viewFront : viewBack, "rotationY", -90.0F, 0f);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The outgoing view is hidden once it is edge-on, so the swap cannot be seen, and
                // then the second half runs for the same time; the whole flip takes 2 × time.
                if (isFront) {
                    viewBack.setVisibility(View.GONE);
                } else {
                    viewFront.setVisibility(View.GONE);
                }

                animator2.setDuration(time).start();

                if (isFront) {
                    viewFront.setVisibility(View.VISIBLE);
                } else {
                    viewBack.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.setDuration(time).start();
    }

    /**
     * 平移进场动画
     */
    public static void setDelayEnterTranslate(View v,int delayMillis) {
        AnimationSet animationSet = new AnimationSet(true);
        // Begins 100 px below its place, since positive Y is down, and rises into place over 500
        // ms with overshoot; the int delay is widened to a long start offset.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 100, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(500L);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setStartOffset(delayMillis);
        animationSet.addAnimation(translateAnimation);
        v.startAnimation(animationSet);
    }

    /**
     * 平移进场动画
     */
    public static void setEnterTranslate(View v) {
        AnimationSet animationSet = new AnimationSet(true);
        // Begins 100 px above its place and drops in over 1000 ms with overshoot, with no delay.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -100, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(1000L);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        animationSet.addAnimation(translateAnimation);
        v.startAnimation(animationSet);
    }
}
