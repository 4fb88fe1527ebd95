/*
 * Hosts error-type lists in a ViewPager, with a switch that toggles every page between two display
 * modes. Only one ErrorTypesFragment, created with 0, is added, and the page indicator is hidden.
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
import com.evbedor.baby.databinding.ActivityTestErrorTypesBinding;
import com.evbedor.baby.ui.book.junior.fragment.ErrorTypesFragment;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

public class SyncTestErrorTypesActivity extends BaseActivity {

    private ActivityTestErrorTypesBinding binding;
    private PageAdapter pageAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles by page index. The adapter reports only as many pages as fragments holds, so with
     * one fragment only the first title is read.
     */
    private String[] titles = new String[]{"英语", "语文", "数学"};


    public static void launch(Context context) {
        context.startActivity(new Intent(context, SyncTestErrorTypesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityTestErrorTypesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(view -> finish());
        // The label flips between "知识点" and "最新", and each fragment switches mode with it. Every
        // entry in fragments must be an ErrorTypesFragment for the cast to hold.
        binding.layoutSwitch.setOnClickListener(view -> {
            if ("知识点".equals(binding.tvKnowledge.getText().toString())) {
                binding.tvKnowledge.setText("最新");
            } else {
                binding.tvKnowledge.setText("知识点");
            }
            for (Fragment fragment : fragments) {
                ((ErrorTypesFragment) fragment).switchMode();
            }
        });
        initData();
    }

    private void initData() {
        binding.indicator.setVisibility(View.GONE);
        // The fragment is added before the adapter is set, because getCount and getItem read this
        // list directly.
        fragments.add(ErrorTypesFragment.newInstance(0));
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);
        binding.indicator.setViewPager(binding.viewPager);
    }

    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
