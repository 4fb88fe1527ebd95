/*
 * Hosts the ranking screen for one unit and book. launch puts both ids into the intent, and
 * onCreate reads them back, with 0 when an extra is missing. A pager then builds one
 * CnSyncRankFragment per tab and passes it the ids and the tab index. There are normally two tabs,
 * one per WarriorTitleType. When BaseApplication.isXuesi is set, the tab strip is hidden and the
 * only page is built as index 1, the national tab.
 */
package com.evbedor.baby.yuwen.sync.rank;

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
public class CnSyncRankActivity extends BaseActivity {

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int twoUnitId;
    private int bookId;

    private RankPagerAdapter rankPagerAdapter;

    /**
     * The extra keys must match the ones onCreate reads. A missing extra is read back as 0.
     */
    public static void launch(Context context, int twoUnitId, int bookId) {
        Intent intent = new Intent(context, CnSyncRankActivity.class);
        intent.putExtra("twoUnitId", twoUnitId);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrior_rank);
        ButterKnife.bind(this);
        twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        bookId = getIntent().getIntExtra("bookId", 0);
        mTitleContent.setText("排行榜");

        rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(rankPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        }
        // In the two-tab layout this opens index 1, the national (type2) tab, rather than the
        // class tab.
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The constant order is the page order, because each fragment looks up its entry with
     * values()[position]. Index 0 is the class tab, which fetches weekly data (type 1). Index 1 is
     * the national tab, which fetches monthly data (type 0). Reordering the constants changes
     * which tab requests which period.
     */
    public enum WarriorTitleType {
        type1("班级排行", 1, "本周未学习"),
        type2("全国排行", 0, "本月未学习");

        public String title;
        public int type; //0=月榜,1=周榜
        public String nodataDesc;

        WarriorTitleType(String title, int type, String nodataDesc) {
            this.title = title;
            this.type = type;
            this.nodataDesc = nodataDesc;
        }
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {

        WarriorTitleType[] values;

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
            values = WarriorTitleType.values();
        }

        @Override
        public Fragment getItem(int position) {
            // In this mode the single page is always built as index 1, so its data matches the
            // fixed national title below.
            if (BaseApplication.isXuesi){
                return CnSyncRankFragment.getInstance(twoUnitId, bookId, 1);
            }
            return CnSyncRankFragment.getInstance(twoUnitId, bookId, position);
        }

        @Override
        public int getCount() {
            if (BaseApplication.isXuesi){
                return 1;
            }
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            if (BaseApplication.isXuesi){
                return "全国排行";
            }
            return values[position].title;
        }
    }
}
