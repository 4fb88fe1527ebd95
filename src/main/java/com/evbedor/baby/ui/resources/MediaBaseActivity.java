/*
 * Base activity that exposes the application-wide player as the public field msm. It also offers a
 * listener that animates a view's bottom margin from a ValueAnimator's value.
 */
package com.evbedor.baby.ui.resources;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.media.LocalPlayerBinding;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 媒体的基类
 */
public class MediaBaseActivity extends BaseActivity {

    /**
     * Read from the application instance when the activity object is created, so all subclasses
     * share that one player.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class ViewAnimatorUpdateListener  implements ValueAnimator.AnimatorUpdateListener {

        private final View view;

        public ViewAnimatorUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Applies the animated int as the bottom margin and requests layout. Views whose
            // params are not MarginLayoutParams are left unchanged.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                marginLayoutParams.bottomMargin =(int) animation.getAnimatedValue();
                view.requestLayout();
            }
        }
    }
}
