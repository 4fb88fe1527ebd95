package com.evbedor.baby.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.8f;
    private static float MIN_ALPHA = 1f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pages beyond either neighbour (below -1 or above 1) are left untouched.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Example: width 1080, height 1920 and position -0.5 give scaleFactor 0.8, vertMargin
            // 192, horzMargin 108, so translationX is 108 - 96 = 12.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down
            view.setScaleX(scaleFactor + (1 - scaleFactor) / 2);
            // The applied scale is halfway between scaleFactor and 1, so the floor of 0.8 gives
            // 0.9. With MIN_ALPHA at 1 the alpha always works out to 1.
            view.setScaleY(scaleFactor + (1 - scaleFactor) / 2);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE)
                    / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        }
    }
}
