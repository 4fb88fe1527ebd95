/*
 * Shows a ranking screen for one lesson: a tab strip over a ViewPager with one RankCycleFragment
 * per TitleType period, plus a header with the current user's own result. The lesson id comes from
 * the launch intent and is passed to every page. The header is filled only when something calls
 * updateMyInfo.
 */
package com.evbedor.baby.ui.book.readingtrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityRankGroupByCycleBinding;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.book.readingtrain.fragment.RankCycleFragment;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 文件描述：排行榜
 */
public class RankGroupByCycleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Medal images for zero-based ranks 0 to 2, indexed directly by UserEntity.rank.
     */
    private static final int[] res = {
            R.drawable.ic_picbook_rank_1,
            R.drawable.ic_picbook_rank_2,
            R.drawable.ic_picbook_rank_3
    };
    private int lessonId;
    private ActivityRankGroupByCycleBinding binding;

    public static void launch(Context context, int lessonId) {
        Intent intent = new Intent(context, RankGroupByCycleActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityRankGroupByCycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.userPic.setOnClickListener(this);
        // Defaults to 0 when the intent carries no lessonId.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        binding.titleContent.setText("排行榜");
        RankPagerAdapter adapter = new RankPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // The adapter is set first so the indicator can read page titles from the pager.
        binding.indicator.setViewPager(binding.viewPager);
    }

    private class RankPagerAdapter extends FragmentPagerAdapter {

        /**
         * The declaration order of TitleType sets the tab order, so page 0 is the first constant.
         */
        TitleType[] values = TitleType.values();

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets the same lesson id and its own period's type code.
            return RankCycleFragment.getInstance(lessonId, values[position].type);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Nullable
        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }
    }

    /**
     * A null user leaves the header untouched. Any flag other than 1 shows the not-studied text
     * and hides both rank views. Otherwise rank is zero-based: 0 to 2 show a medal from res, and 3
     * to 99 show rank plus one as text (rank 5 shows "6", rank 99 shows "100"). Anything above 99
     * shows "99+".
     */
    public void updateMyInfo(UserEntity userInfo) {
        if (userInfo != null) {
            binding.userName.setText(userInfo.userName);
            binding.useTime.setText("耗时：" + userInfo.usedTime);
            Images.getInstance().displayHeader(userInfo.icon, binding.userPic);
            if (userInfo.flag != 1) {
                binding.userPoint.setText("未学习");
                binding.userRank.setVisibility(View.GONE);
                binding.userRankPic.setVisibility(View.GONE);
            } else {
                binding.userPoint.setText(MessageFormat.format("{0}分", userInfo.point));
                if (userInfo.rank > 2) {
                    binding.userRank.setVisibility(View.VISIBLE);
                    binding.userRankPic.setVisibility(View.GONE);
                    if (userInfo.rank > 99) {
                        binding.userRank.setText("99+");
                    } else {
                        binding.userRank.setText(String.valueOf(userInfo.rank + 1));
                    }
                } else {
                    binding.userRank.setVisibility(View.GONE);
                    binding.userRankPic.setVisibility(View.VISIBLE);
                    // A negative rank leaves the image view visible without setting any image on
                    // it.
                    if (userInfo.rank >= 0) {
                        binding.userRankPic.setImageResource(res[userInfo.rank]);
                    }
                }
            }
        }
    }

    /**
     * Each period has a tab title and an int type code that is passed to RankCycleFragment.
     */
    public enum TitleType {
        type1("今天", 10),
        type2("本周", 7),
        type3("本月", 9),
        type4("全部", 5);

        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.user_pic) {
            // Tapping the avatar opens the user's own zone.
            UserZoneActivity.Companion.launchToMe(this);
        }
    }
}
