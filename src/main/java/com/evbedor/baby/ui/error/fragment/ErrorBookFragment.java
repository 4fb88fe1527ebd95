/*
 * Holds a tabbed pager of three subject pages under a PagerSlidingTabStrip, built from the type
 * argument. Type 0 creates ErrorGroupFragment pages 0, 1 and 2. Any other type creates
 * ErrorListFragment, CnErrorListFragment and MathErrorListFragment, each with arguments -1 and 3.
 * The pages are child fragments, and the three tab titles are matched to them by index. The
 * hosting activity drives this fragment through loadData, which reloads every page, and through
 * getCurrentPage and setCurrentPage, which read and move the selected tab.
 */
package com.evbedor.baby.ui.error.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ErrorListFragment;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ErrorBookFragment extends BaseFragment{
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    Unbinder unbinder;
    private NewsFragmentPagerAdapter newsFragmentPagerAdapter;
    private int type;
    private ArrayList<Fragment> fragments;

    public static ErrorBookFragment getInstance(int type){
        ErrorBookFragment fragment = new ErrorBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            // Without a type argument, type stays 0 and the group pages are built.
            type = arguments.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_error_book, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fragments stays null until this point, so any earlier loadData call does nothing.
        fragments = new ArrayList<Fragment>();
        if (type == 0){
            ErrorGroupFragment tabByFragment1 = ErrorGroupFragment.getInstance(0);
            ErrorGroupFragment tabByFragment2 = ErrorGroupFragment.getInstance(1);
            ErrorGroupFragment tabByFragment3 = ErrorGroupFragment.getInstance(2);
            fragments.add(tabByFragment1);
            fragments.add(tabByFragment2);
            fragments.add(tabByFragment3);
        }else {
            ErrorListFragment errorFragment = ErrorListFragment.getInstance(-1,3);
            CnErrorListFragment cnErrorFragment = CnErrorListFragment.getInstance(-1,3);
            MathErrorListFragment mathErrorFragment = MathErrorListFragment.getInstance(-1,3);
            fragments.add(errorFragment);
            fragments.add(cnErrorFragment);
            fragments.add(mathErrorFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);
        newsFragmentPagerAdapter.setTitles(new String[]{"英语","语文","数学"});
        mViewPager.setAdapter(newsFragmentPagerAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    public void loadData(){
        if (fragments!=null){
            for (Fragment f : fragments){
                // Group pages reload through getData and list pages through loadData; a page of
                // any other class is skipped.
                if (f instanceof ErrorGroupFragment){
                    ((ErrorGroupFragment) f).getData();
                }else if (f instanceof BaseErrorListFragment){
                    ((BaseErrorListFragment) f).loadData();
                }
            }
        }
    }

    public int getCurrentPage(){
        try {
            // If the pager cannot be reached, for example after unbind has set mViewPager to null,
            // the exception is logged and page 0 is returned.
            return mViewPager.getCurrentItem();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
    public void setCurrentPage(int page){
        try {
            // Failures are logged and ignored, so the selected tab simply stays where it was.
            mViewPager.setCurrentItem(page);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
