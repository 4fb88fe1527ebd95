/*
 * Shows two exchange pages, "会员" and "课程", in a pager with a tab indicator; the pages are
 * VipExchangeFragment instances built with 0 and 1. The back arrow closes the screen, and the
 * right title opens the exchange history with the page currently shown. titles and fragments are
 * filled in the same order, so pager position i matches title i.
 */
package com.evbedor.baby.main;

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
import com.evbedor.baby.databinding.ActivityVipExchangeBinding;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

public class VipExchangeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVipExchangeBinding binding;
    /**
     * Filled in onCreate; the adapter reads this list, so its size is the page count.
     */
    private final ArrayList<VipExchangeFragment> fragments = new ArrayList<>(2);
    private final ArrayList<String> titles = new ArrayList<>(2);

    public static void launch(Context context) {
        Intent intent = new Intent(context, VipExchangeActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, VipExchangeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        binding.backBtn.setOnClickListener(this);
        binding.tvTitleRight.setOnClickListener(this);
        // Titles and pages must be added before the adapter and indicator are set up, and in
        // matching order.
        titles.add("会员");
        titles.add("课程");
        fragments.add(VipExchangeFragment.Companion.newInstance(0));
        fragments.add(VipExchangeFragment.Companion.newInstance(1));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the others stop at started.
        VipExchangeFragmentAdapter adapter = new VipExchangeFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vpPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.vpPager, titles);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // Passes the current pager position, 0 or 1, to the history screen.
            VipExchangeHistoryActivity.launch(this, binding.vpPager.getCurrentItem());
        }
    }

    /**
     * An inner class, so it can read the activity's fragments list directly.
     */
    private class VipExchangeFragmentAdapter extends FragmentPagerAdapter {
        public VipExchangeFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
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
