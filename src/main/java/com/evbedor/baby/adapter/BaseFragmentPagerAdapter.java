/*
 * Pager adapter over a replaceable list of fragments and optional titles. After setNewFragments or
 * setTitles the caller calls notifyDataSetChanged, and because every page reports POSITION_NONE,
 * all pages are recreated from the new list. As a state pager adapter, it may destroy pages off
 * screen and save their state.
 */
package com.evbedor.baby.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment适配器，可以整体替换Fragment和标题后notifyDataSetChanged刷新
 */
public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setNewFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is not asked for any position.
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged rebuilds the pages from the new list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles, or fewer titles than pages, give a null title instead of an index error.
        if (titles == null || position >= titles.length) {
            return null;
        }
        return titles[position];
    }
}
