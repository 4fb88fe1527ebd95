/*
 * Hosts a two-page pager holding an exchange history fragment and a courses fragment, with a tab
 * indicator driven by a parallel title list. launch puts the starting page index into the intent.
 * onCreate fills the fragment and title lists, installs the inner adapter that reads those lists,
 * then selects the requested page.
 */
package com.evbedor.baby.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityVipExchangeHistoryBinding;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

public class VipExchangeHistoryActivity extends BaseActivity {
    /**
     * Fragments and titles are paired by index, so each page must sit at the same position in both
     * lists, and both must be filled before the adapter is set.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>(2);
    private final ArrayList<String> titles = new ArrayList<>(2);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        ActivityVipExchangeHistoryBinding binding = ActivityVipExchangeHistoryBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Defaults to the first page when the extra is absent; it is applied only after the
        // adapter is set, since before that the pager has no pages to select.
        int position = intent.getIntExtra("position", 0);
        titles.add("会员");
        titles.add("课程");
        fragments.add(VipExchangeHistoryFragment.Companion.newInstance());
        fragments.add(CoursesFragment.Companion.newInstance(-1));

        binding.backBtn.setOnClickListener(v -> finish());
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        binding.vpPager.setAdapter(new ExchangeHistoryFragmentAdapter(getSupportFragmentManager(), 1));
        binding.indicator.setViewPager(binding.vpPager, titles);
        binding.vpPager.setCurrentItem(position);
    }

    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, VipExchangeHistoryActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private class ExchangeHistoryFragmentAdapter extends FragmentPagerAdapter {

        public ExchangeHistoryFragmentAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
