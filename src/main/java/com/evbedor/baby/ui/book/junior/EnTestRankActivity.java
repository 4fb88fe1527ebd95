/*
 * Shows test rankings for one lesson on two swipeable pages, class and national. Each page is an
 * EnTestRankFragment built from the lesson id and that page's type code. The bottom bar shows the
 * current user's own entry once updateMyInfo is called with it.
 */
package com.evbedor.baby.ui.book.junior;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityEnTestRankBinding;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.ui.book.junior.fragment.EnTestRankFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.MessageFormat;

public class EnTestRankActivity extends BaseActivity {
    private ActivityEnTestRankBinding binding;
    private int lessonId;
    private static int[] res = {R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2, R.drawable.ic_picbook_rank_3};

    /**
     * The lesson id travels in the "lessonId" extra, and onCreate falls back to 0 when the extra
     * is absent.
     */
    public static void launch(Context context, int lessonId) {
        Intent intent = new Intent(context, EnTestRankActivity.class);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnTestRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        lessonId = getIntent().getIntExtra("lessonId", 0);
        RankPagerAdapter rankPagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(rankPagerAdapter);
        // The indicator is bound after the adapter is set, so it can take its page titles from
        // RankPagerAdapter.
        binding.indicator.setViewPager(binding.viewPager);

        binding.backBtn.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Fills the bottom bar from the given entry and hides the bar for null. Points and the rank
     * label change only when flag is 1. A rank up to 2 hides the label, a rank from 3 to 99 shows
     * rank plus one (rank 5 shows "6"), and a rank above 99 shows "99+". text2 shows whenever rank
     * exceeds 1, whatever the flag.
     */
    public void updateMyInfo(UserEntity entity) {
        binding.layoutBottom.setVisibility(entity == null ? View.GONE : View.VISIBLE);
        if (entity == null)
            return;
        binding.userName.setText(entity.userName);
        binding.useTime.setText("耗时：" + entity.usedTime);
        ImageLoader.getInstance().displayImage(entity.icon, binding.userPic, BaseApplication.getUserOptions());
        binding.text2.setVisibility(entity.rank > 1 ? View.VISIBLE : View.GONE);
        if (entity.flag == 1) {
            binding.userPoint.setText(MessageFormat.format("{0}分", entity.point));
            if (entity.rank > 2) {
                binding.userRank.setVisibility(View.VISIBLE);
                if (entity.rank > 99) {
                    binding.userRank.setText("99+");
                } else {
                    binding.userRank.setText(String.valueOf(entity.rank + 1));
                }
            } else {
                binding.userRank.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Pages follow TitleType declaration order, so page 0 is the class ranking and page 1 the
     * national one.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        TitleType[] values;

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
            values = TitleType.values();
        }

        @Override
        public Fragment getItem(int position) {
            return EnTestRankFragment.getInstance(lessonId, values[position].type);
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
     * Each page pairs its tab title with the type code passed to the fragment: 1 for class and 0
     * for national.
     */
    public enum TitleType {
        type1("班级", 1),
        type2("全国", 0);
        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }
}
