/*
 * Hosts the warrior ranking as a ViewPager of WarriorRankFragment pages under a tab strip. Each
 * page gets the guide_top_id passed to launch plus its page index. When BaseApplication.isXuesi is
 * set, only the type2 page is offered and the tab strip is hidden.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class WarriorRankActivity extends BaseActivity {


    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private RankPagerAdapter rankPagerAdapter;
    /**
     * Id from the launching intent, defaulting to 0 when the extra is absent; every page receives
     * it.
     */
    private int guide_top_id;

    public static void launch(Context from, int guide_top_id) {
        Intent intent = new Intent(from, WarriorRankActivity.class);
        intent.putExtra("guide_top_id", guide_top_id);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrior_rank);
        ButterKnife.bind(this);
        guide_top_id=getIntent().getIntExtra("guide_top_id",0);
        mTitleContent.setText("排行榜");
        rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(rankPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        }
        // Opens on the second page (type2). With the single isXuesi page, ViewPager clamps the
        // index and stays on its only page.
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {
        /**
         * Tabs on offer. The array's length sets the page count, and its titles label the tabs.
         */
        WarriorTitleType[] values;


        RankPagerAdapter(FragmentManager fm) {
            super(fm);
            if (BaseApplication.isXuesi) {
                values = new WarriorTitleType[]{WarriorTitleType.type2};
            } else {
                values = WarriorTitleType.values();
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (BaseApplication.isXuesi) {
                // The lone isXuesi page is still built with index 1, so the fragment receives
                // type2's index, which matches values.
                position = 1;
            }
            // Passes the page index, which is the enum ordinal and not the type field: ordinal 0
            // carries type 1 and ordinal 1 carries type 0.
            return WarriorRankFragment.getInstance(guide_top_id,position);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }

    }

    /**
     * Tab definitions: each holds a title, a type value and the text shown when there is no data.
     */
    public enum WarriorTitleType {
        type1("班级排行",1,"本周未学习")
        , type2("全国排行",0,"本月未学习")
        ;
        public String title;
        public int type;
        public String nodataDesc;

        WarriorTitleType(String title,int type,String nodataDesc) {
            this.title = title;
            this.type=type;
            this.nodataDesc=nodataDesc;
        }
    }

}
