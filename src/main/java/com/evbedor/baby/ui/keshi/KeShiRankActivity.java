/*
 * Shows ranking lists as swipeable pages, one per TitleType constant, with a tab strip above them
 * and a back button that closes the screen. Each page is a SignRankFragment built from its
 * position, and its tab label is that constant's title.
 */
package com.evbedor.baby.ui.keshi;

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
import com.evbedor.baby.ui.keshi.rank.SignRankFragment;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class KeShiRankActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;

    private RankPagerAdapter rankPagerAdapter;

    public static void launch(Context context) {
        Intent it = new Intent(context, KeShiRankActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keshi_rank);
        // Binding fills the annotated fields, so it must come before they are used just below.
        ButterKnife.bind(this);
        mTitleContent.setText("排行榜");

        rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(rankPagerAdapter);
        // The strip reads its pages and titles from the pager, so the adapter has to be set first.
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick(R.id.title_leftBtn)
    public void onViewClicked() {
        finish();
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position doubles as the rank type; this matches TitleType.type because each type
            // equals its constant's declaration order, 0 to 3.
            return SignRankFragment.getInstance(position);
        }

        @Override
        public int getCount() {
            // Adding a TitleType constant adds both a page and a tab.
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }
    }

    /**
     * Each constant supplies a tab title, a type number equal to its page position, and a per-tab
     * nodataDesc text.
     */
    public enum TitleType{
        type1("累计打卡",0,"本周未学习"),
        type2("连续打卡",1,"本月未学习"),
        type3("本日学习",2,"未学习"),
        type4("总时间",3,"未学习");
        public String title;
        public int type;
        public String nodataDesc;
        TitleType(String st,int i,String nodataDesc){
            title = st;
            type = i;
            this.nodataDesc = nodataDesc;
        }
    }
}
