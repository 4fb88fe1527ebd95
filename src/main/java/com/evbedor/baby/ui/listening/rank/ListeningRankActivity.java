/*
 * Hosts the ranking screen: a ViewPager of ListeningRankFragment pages under a tab strip, all
 * scoped to the lesson id passed through launch. Normally one page is built per WarriorTitleType
 * constant, indexed by enum order, and the pager opens on the second one. When
 * BaseApplication.isXuesi is set, only a single page exists and the tab strip is hidden. That page
 * always uses index 1 and the 全国排行 title.
 */
package com.evbedor.baby.ui.listening.rank;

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
public class ListeningRankActivity extends BaseActivity {

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_content)
    TextView mTitleContent;

    /**
     * Sets the "lessonId" extra that onCreate reads; if the screen is started without it, onCreate
     * falls back to 0.
     */
    public static void launch(Context context, int lessonId) {
        Intent intent = new Intent(context, ListeningRankActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    /**
     * Each constant's ordinal is the page index, which the fragment turns back into a constant
     * with values()[position], so reordering the constants changes which ranking each tab
     * requests. type is the value sent with the ranking request: 1 for type1 and 0 for type2.
     */
    public enum WarriorTitleType {
        type1("班级排行", 1, "本周未学习"),
        type2("全国排行", 0, "本月未学习");
        public String title;
        public int type;
        public String nodataDesc;

        WarriorTitleType(String title, int type, String nodataDesc) {
            this.title = title;
            this.type = type;
            this.nodataDesc = nodataDesc;
        }

    }

    private RankPagerAdapter rankPagerAdapter;
    private int lessonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warrior_rank);
        ButterKnife.bind(this);
        lessonId = getIntent().getIntExtra("lessonId", 0);

        mTitleContent.setText("排行榜");
        rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(rankPagerAdapter);
        mIndicator.setViewPager(mViewPager);
        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        }
        // Opens on index 1, the type2 ranking, instead of the first tab.
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {
        WarriorTitleType[] values = WarriorTitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // With a single page, index 1 is still passed, so the fragment resolves type2 and
            // sends request type 0.
            if (BaseApplication.isXuesi) {
                return ListeningRankFragment.getInstance(lessonId, 1);
            }
            return ListeningRankFragment.getInstance(lessonId, position);
        }

        @Override
        public int getCount() {
            if (BaseApplication.isXuesi) {
                return 1;
            }
            // One page per enum constant, currently two; getPageTitle reads the title from the
            // same array by index.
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
}
