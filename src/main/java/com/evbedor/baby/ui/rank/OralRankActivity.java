/*
 * Shows the four time-filter tabs of one ranking, chosen by RankType, for a book, unit and
 * optional part. The RankType and ids come in as intent extras, the RankType's title becomes the
 * screen title, and a PagerSlidingTabStrip labels the pages. Each page is an OralRankFragment that
 * gets the same ranking and ids plus the search code and empty text of one TitleType.
 */
package com.evbedor.baby.ui.rank;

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
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class OralRankActivity extends BaseActivity {
    /**
     * Each constant holds a tab label, the search code sent with the request and the text for
     * users who have not studied. The order of the constants sets the order of the tabs.
     */
    public enum TitleType {
        type1("今天", 10, "今日未学习"),
        type2("本周", 7, "本周未学习"),
        type3("本月", 9, "本月未学习"),
        type4("全部", 5, "未学习");
        String title;
        int type;
        String nodataDesc;

        TitleType(String title, int type, String nodataDesc) {
            this.title = title;
            this.type = type;
            this.nodataDesc = nodataDesc;
        }
    }

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Without a partId, onCreate reads partId as 0.
     */
    public static void launch(Context context, RankType rankType, int bookId, int id) {
        Intent intent = new Intent(context, OralRankActivity.class);
        // The RankType travels as its ordinal, so reordering RankType's constants changes which
        // ranking an intent decodes to.
        intent.putExtra("rankType", rankType.ordinal());
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", id);
        context.startActivity(intent);
    }

    public static void launch(Context context, RankType rankType, int bookId, int id, int partId) {
        Intent intent = new Intent(context, OralRankActivity.class);
        intent.putExtra("rankType", rankType.ordinal());
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", id);
        intent.putExtra("partId", partId);
        context.startActivity(intent);
    }

    private RankType rankType;
    private int bookId;
    private int unitId;
    private int partId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int anInt = getIntent().getIntExtra("rankType", 0);
        // A missing extra gives ordinal 0, which is RankType.word; an ordinal outside the array
        // throws.
        rankType = RankType.values()[anInt];
        bookId = getIntent().getIntExtra("bookId", 0);
        unitId = getIntent().getIntExtra("unitId", 0);
        partId = getIntent().getIntExtra("partId", 0);
        setContentView(R.layout.activity_oral_rank);
        ButterKnife.bind(this);
        mTitleContent.setText(rankType.title);
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The indicator reads its tabs from the pager, so the adapter is set first.
        mIndicator.setViewPager(mViewPager);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {
        /**
         * One array is read by getItem, getCount and getPageTitle, so page index i always means
         * the same TitleType in all three.
         */
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // For example, page 1 gets type2, so it is built with search code 7 and the text
            // "本周未学习".
            return OralRankFragment.getInstance(rankType, bookId, unitId, partId, values[position].type, values[position].nodataDesc);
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
}
