/*
 * Shows the user's read-aloud works on two swipeable tabs, published and unpublished. onCreate
 * binds the views, sets the title to "My works" and gives the pager an adapter whose two pages are
 * MyReadFragment instances, then links the tab strip to that pager. The back button only finishes
 * the activity.
 */
package com.evbedor.baby.ui.readaloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class MyReadAloudActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Entry point with no extras, so the screen needs no input from its caller.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,MyReadAloudActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_read_aloud);
        ButterKnife.bind(this);

        mTitleContent.setText("我的作品");

        mViewPager.setAdapter(new MyReadAloudAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    private class MyReadAloudAdapter extends FragmentPagerAdapter {

        /**
         * These two titles, published and unpublished, also fix the page count through getCount.
         * Their order must match getItem: position 0 gives type 0, and any other position gives
         * type 1.
         */
        String[] values = new String[]{"已发布","未发布"};

        MyReadAloudAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(position==0){
                return MyReadFragment.getInstance(0);
            }else {
                return MyReadFragment.getInstance(1);
            }
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position];
        }
    }
}
