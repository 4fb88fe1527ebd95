package com.renvatec.sdk.bookreader.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import android.view.ViewGroup;

public class PageCurlTransformer implements ViewPager2.PageTransformer {
    public PageCurlTransformer() {
    }

    /**
     * Pages stay in place and curl instead of sliding: the page leaving (position below 0) is in
     * front and curls away, the page coming (above 0) lies behind it.
     */
    @Override
    public void transformPage(View page, float position) {
        // ViewPager2 position: 0 is the centred page, and -1 or 1 is one page width away.
        page.setTranslationX(-position * page.getWidth());
        page.setTranslationZ(position <= 0 ? 1f : 0f);
        page.setAlpha(Math.abs(position) >= 1f ? 0f : 1f);
        PageCurl curl = findCurl(page);
        if (curl != null) {
            curl.setState(position <= 0, Math.min(1f, Math.abs(position)));
        }
    }

    private static PageCurl findCurl(View view) {
        if (view instanceof PageCurl) {
            return (PageCurl) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PageCurl curl = findCurl(group.getChildAt(i));
                if (curl != null) {
                    return curl;
                }
            }
        }
        return null;
    }
}
