/*
 * Gives a ViewPager its pages from a fixed list of fragments and its page titles from an array set
 * separately through setTitles. Position i shows fragments[i], titled titles[i] when that entry
 * exists.
 */
package com.evbedor.baby.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，标题由setTitles给出
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private String[] titles;

    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, or past their end, the page has no title.
        if (titles == null || position >= titles.length) {
            return null;
        }
        return titles[position];
    }
}
