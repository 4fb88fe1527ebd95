/*
 * Shows a swipeable gallery of the image URLs passed in the launching intent, opening at the
 * requested index. If the list is missing or empty, or the index is -1, the pager is left without
 * an adapter.
 */
package com.evbedor.baby.ui.articles;

import android.os.Bundle;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.touchgallery.GalleryWidget.GalleryViewPager;
import com.evbedor.baby.widget.touchgallery.GalleryWidget.UrlPagerAdapter;

import java.util.ArrayList;

public class PicBrowseGalleryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pic_browse_galleryl_activity);

        ArrayList<String> pic_urls = getIntent().getStringArrayListExtra("pic_urls");

        // When the extra is absent, the index defaults to 0, so the gallery opens on the first
        // image.
        int index = getIntent().getIntExtra("index", 0);

        if (pic_urls != null && pic_urls.size() > 0 && index != -1) {
            UrlPagerAdapter urlPagerAdapter = new UrlPagerAdapter(this, pic_urls);
            GalleryViewPager mViewPager = findViewById(R.id.viewer);
            // Tells the pager how many pages beyond the current one to keep, so nearby images stay
            // loaded while swiping.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(urlPagerAdapter);
            mViewPager.setCurrentItem(index, true);
        }

    }

}
