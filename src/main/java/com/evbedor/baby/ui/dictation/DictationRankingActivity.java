/*
 * Hosts the ranking pages for one lesson in a ViewPager with a tab strip. It also holds the
 * current user's header views, which DictationRankFragment fills in by casting its host to this
 * class. The page titles decide the page count: "全国" is always added, and "班级" is added unless
 * BaseApplication.isXuesi is set, in which case the tab strip is hidden and there is only one
 * page. Each page's position is passed to DictationRankFragment.getInstance as its rank type.
 */
package com.evbedor.baby.ui.dictation;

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
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class DictationRankingActivity extends BaseActivity {
    /**
     * These header views are package-private so DictationRankFragment can set them directly.
     */
    @BindView(R.id.iv_user_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_rank_status)
    TextView tvRankStatus;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private List<String> titles = new ArrayList<>();
    private DictationUnit.ChildBean lesson;

    /**
     * The lesson goes into the "lesson" extra, which onCreate reads back.
     */
    public static void launch(Context context, DictationUnit.ChildBean lesson) {
        Intent intent = new Intent(context, DictationRankingActivity.class);
        intent.putExtra("lesson", lesson);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_ranking);
        ButterKnife.bind(this);

        // Title order sets the rank type: position 0 is "全国" and position 1 is "班级".
        titles.add("全国");

        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        } else {
            titles.add("班级");
        }

        // lesson must be read before the adapter is set, because getItem reads this field when it
        // builds each page.
        lesson = getIntent().getParcelableExtra("lesson");

        // The adapter keeps a reference to titles, so getCount is 1 or 2 depending on the isXuesi
        // branch.
        RankPagerAdapter pagerAdapter = new RankPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(viewPager);
    }


    @OnClick({R.id.iv_back, R.id.iv_user_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_photo:
                // Tapping the header photo opens the current user's own zone.
                UserZoneActivity.Companion.launchToMe(this);
                break;
            default:
                break;
        }
    }


    /**
     * It is an inner class rather than static so getItem can read the activity's lesson field.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        private List<String> datas;

        RankPagerAdapter(FragmentManager fm, List<String> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // The page position becomes the fragment's rank type, so both pages show the same
            // lesson.
            return DictationRankFragment.getInstance(lesson, position);
        }

        @Override
        public int getCount() {
            return this.datas.size();
        }

        @Override
        public String getPageTitle(int position) {
            return this.datas.get(position);
        }
    }
}
