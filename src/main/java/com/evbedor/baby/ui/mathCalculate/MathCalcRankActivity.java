/*
 * Shows a leaderboard screen with one rank page per board in a ViewPager and a bottom panel for
 * the current user's own standing. Normally there are two boards, class and all. When
 * BaseApplication.isXuesi is set there is only the all board and the tab strip is hidden.
 * updateBottomData stores the user's entry for a board in myDatas and redraws the panel only if
 * that board's page is showing. Swiping to another page redraws the panel from whatever entry is
 * stored for it.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathRankOuter;
import com.evbedor.baby.ui.mathCalculate.fragment.MathRankFragment;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

public class MathCalcRankActivity extends BaseActivity {


    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.rank_pic)
    ImageView mRankPic;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Read from the launch intent in onCreate and passed to every rank page and to the start
     * button's detail screen.
     */
    private YuWenUnityEntity.ChildBean unitEntity;
    private int level;

    /**
     * The declaration order sets the tab order: type3 (type code 1) is tab 0 and type4 (type code
     * 0) is tab 1, which is the mapping updateBottomData relies on.
     */
    public enum TitleType {
        type3("班级", 1), type4("全部", 0);

        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    /**
     * The extra keys must match those read in onCreate; unitEntity must be Parcelable for
     * putExtra.
     */
    public static void launch(Context context, YuWenUnityEntity.ChildBean unitEntity, int level) {
        Intent intent = new Intent(context, MathCalcRankActivity.class);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_calc_rank);
        ButterKnife.bind(this);
        // Hidden because the adapter supplies a single page in this mode, so there is nothing to
        // switch between.
        if (BaseApplication.isXuesi) {
            mIndicator.setVisibility(View.GONE);
        }
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // Falls back to level 1 when the intent carries no level.
        level = getIntent().getIntExtra("level", 1);
        mTitleContent.setText("排行榜");
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // The listener is added after setAdapter, so the first page's panel is not drawn here; it
        // is drawn when updateBottomData delivers that page's data.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshBottomData(position);
            }
        });
    }


    /**
     * Builds one MathRankFragment per board, passing the board's type code so each page loads its
     * own ranking.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            // With this behavior only the visible fragment is resumed; the off-screen page is held
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The single page always uses values[1], the all board with type code 0, whatever the
            // position.
            if (BaseApplication.isXuesi) {
                return MathRankFragment.getInstance(unitEntity, level, values[1].type);
            }
            return MathRankFragment.getInstance(unitEntity, level, values[position].type);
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
                return "全部";
            }
            return values[position].title;
        }
    }

    @OnClick({R.id.back_btn, R.id.start_btn, R.id.user_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.start_btn://开始
                MathLandCalcDetailActivity.launch(getThis(), unitEntity, level, 0);
                break;
            case R.id.user_pic:
                UserZoneActivity.Companion.launchToMe(this);
                break;
        }
    }

    /**
     * Indexed by tab position, not by type code. A slot stays null until updateBottomData fills
     * it, and refreshBottomData shows the not-ranked state for a null slot.
     */
    MathRankOuter.SortBean[] myDatas = new MathRankOuter.SortBean[2];

    /**
     * Maps a board type to its tab position: type 1 (class) goes to 0 and type 0 (all) goes to 1,
     * except in Xuesi mode, where the only page is position 0.
     * The panel is redrawn only when that tab is showing. Otherwise the data waits until
     * onPageSelected.
     */
    public void updateBottomData(MathRankOuter.SortBean myData, int type) {
        // Example: type 1 (class) gives (1 + 1) % 2 = 0 and type 0 (all) gives (0 + 1) % 2 = 1; in
        // isXuesi mode everything goes to slot 0, the only page.
        int targetIndex = BaseApplication.isXuesi ? 0 : (type + 1) % 2;
        myDatas[targetIndex] = myData;
        if (mViewPager.getCurrentItem() == targetIndex) {
            refreshBottomData(targetIndex);
        }
    }

    /**
     * Medal images for ranks 1 to 3, picked with index rank - 1.
     */
    private final int[] resIcon = new int[]{R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};

    /**
     * Draws the panel from myDatas[index]. The index must be a valid tab position (0 or 1).
     */
    private void refreshBottomData(int index) {
        MathRankOuter.SortBean data = myDatas[index];
        // No entry yet: shows the not-ranked text with the locally stored user name, hides the
        // time, and leaves the avatar unchanged.
        if (data == null) {
            mPosition.setVisibility(View.VISIBLE);
            mRankPic.setVisibility(View.GONE);
            mPosition.setText("未上榜");
            mUserName.setText(UserConfig.getInstance().getUserName());
            mTime.setVisibility(View.GONE);
        } else {
            Images.getInstance().displayHeader(data.icon, mUserPic);
            mUserName.setText(data.username);
            // A seconds value of -1 marks a user who has not answered yet, so no time is shown.
            if (data.seconds == -1) {
                mTime.setVisibility(View.GONE);
                mPosition.setText("未做题");
            } else {
                mTime.setVisibility(View.VISIBLE);
                // Shows the average time, for example 3 gives "3秒/题".
                mTime.setText(MessageFormat.format("{0}秒/题", data.seconds));
                // Rank 0 or below means not ranked. Ranks above 3 show as text, for example 5
                // shows "5". Ranks 1 to 3 show a medal instead, for example rank 2 uses
                // resIcon[1].
                if (data.rank <= 0) {
                    mPosition.setText("未上榜");
                    mPosition.setVisibility(View.VISIBLE);
                    mRankPic.setVisibility(View.GONE);
                } else if (data.rank > 3) {
                    mPosition.setVisibility(View.VISIBLE);
                    mRankPic.setVisibility(View.GONE);
                    mPosition.setText(String.valueOf(data.rank));
                } else {
                    mPosition.setVisibility(View.GONE);
                    mRankPic.setVisibility(View.VISIBLE);
                    mRankPic.setImageResource(resIcon[data.rank - 1]);
                }
            }
        }
    }
}
