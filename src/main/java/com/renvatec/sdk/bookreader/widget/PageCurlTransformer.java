package com.renvatec.sdk.bookreader.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fort.andJni.JniLib1737109722;

public class PageCurlTransformer implements ViewPager2.PageTransformer {
    public PageCurlTransformer() {
        JniLib1737109722.cV(this, 805);
    }

    @Override
    public void transformPage(View page, float position) {
        // ViewPager2 position: 0 is the centred page, and -1 or 1 is one page width away.
        JniLib1737109722.cV(this, page, position, 804);
    }
}
