/*
 * Hosts the ranking pages for one math sync unit. launch packs the unit, book and level ids into
 * the intent, and onCreate reads them back, defaulting to 0 when absent. onCreate then hands the
 * ids to a pager of MathSyncRankFragment pages linked to a tab strip. The pages follow
 * WarriorTitleType, except when BaseApplication.isXuesi is set: then a single national page is
 * shown and the strip is hidden.
 */
package com.evbedor.baby.ui.mathsync.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

/**
 * 排行榜
 */
public class MathSyncRankActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;

    private int twoUnitId;
    private int bookId;
    private int level;

    private RankPagerAdapter rankPagerAdapter;


    /**
     * These extra keys must match the ones read back in onCreate.
     */
    public static void launch(Context context, int twoUnitId, int bookId, int level) {
        Intent intent = new Intent(context, MathSyncRankActivity.class);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrior_rank);
        ButterKnife.bind(this);
        twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        bookId = getIntent().getIntExtra("bookId", 0);
        level = getIntent().getIntExtra("level", 0);

        mTitleContent.setText("排行榜");
        rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(rankPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        }
        // Opens on index 1, the type2 page. With isXuesi there is only one page, and ViewPager
        // clamps the index to it.
        mViewPager.setCurrentItem(1);
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {

        WarriorTitleType[] values = WarriorTitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // In isXuesi mode the only page passes index 1, so the fragment uses type2, which
            // matches the fixed national title below.
            if (BaseApplication.isXuesi) {
                return MathSyncRankFragment.getInstance(twoUnitId, bookId, level, 1);
            }
            return MathSyncRankFragment.getInstance(twoUnitId, bookId, level, position);
        }

        @Override
        public int getCount() {
            if (BaseApplication.isXuesi) {
                return 1;
            }
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            if (BaseApplication.isXuesi) {
                return "全国排行";
            }
            return values[position].title;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The order of the entries matters: the fragment picks its type by page index (0 is type1, 1
     * is type2). The type value is sent to the server as the sort kind, and title is the tab
     * label.
     */
    public enum WarriorTitleType {
        type1("班级排行", 1, "本周未学习"),
        type2("全国排行", 0, "本月未学习");

        WarriorTitleType(String title, int type, String nodataDesc) {
            this.title = title;
            this.type = type;
            this.nodataDesc = nodataDesc;
        }

        public int type;
        public String title;
        public String nodataDesc;
    }

}
