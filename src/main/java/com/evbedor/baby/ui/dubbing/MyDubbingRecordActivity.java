/*
 * Shows the user's dubbing records as three swipeable tabs. A FragmentPagerAdapter supplies one
 * MyDubbingRecordFragment per tab, each built with its record type. The tab strip is attached to
 * the ViewPager only after the adapter is set, so it can read the page titles.
 */
package com.evbedor.baby.ui.dubbing;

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
import com.evbedor.baby.ui.dubbing.fragment.MyDubbingRecordFragment;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * 我的配音记录
 */
public class MyDubbingRecordActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyDubbingRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar mode is set before setContentView here, unlike the other screens in this
        // package, which set it after binding.
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_my_dubbing_record);
        ButterKnife.bind(this);
        mTitleContent.setText("我的作品");

        mViewPager.setAdapter(new MyDubbingAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because the strip builds its tabs from the pager's adapter.
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick(R.id.title_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Position 0 maps to type 2, position 1 to type 1, and any other position to type 0. Page
     * titles come from values, in the same order.
     */
    private class MyDubbingAdapter extends FragmentPagerAdapter {
        /**
         * The array length sets the page count, so the titles and the mapping in getItem must stay
         * aligned.
         */
        String[] values = new String[]{"已发布", "未发布", "未完成"};

        MyDubbingAdapter(FragmentManager fm) {
            super(fm);
        }

        // record types: 2 published, 1 not published, 0 not finished
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return MyDubbingRecordFragment.getInstance(2);
            } else if (position == 1) {
                return MyDubbingRecordFragment.getInstance(1);
            }
            return MyDubbingRecordFragment.getInstance(0);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            // Indexes values directly, so it relies on the position staying below getCount.
            return values[position];
        }
    }
}
