/*
 * Hosts the two downloaded-content pages in a ViewPager under a tab strip and routes the shared
 * "清空" right-menu button to whichever page is showing. The child fragments are added in a fixed
 * order, resources then picture books, so the pager index matches tabColumns. The same index is
 * what each child reports through ILoading. onSuccess rewrites that tab's title to include the
 * count.
 */
package com.evbedor.baby.ui.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.ui.word.newword.ILoading;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class DownloadedTabFragment extends BaseFragment implements ILoading {
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.right_menu)
    TextView mRightMenu;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The order must match tabColumns and the indexes the children report: the R page at 0 and the
     * P page at 1.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private String[] tabColumns = new String[]{"海量资源", "英文绘本"};

    public DownloadedTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View newView = inflater.inflate(R.layout.fragment_downloading_tab, container, false);
        ButterKnife.bind(this, newView);
        mRightMenu.setText("清空");
        return newView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        initViewPager();
    }


    /**
     * 初始化fragment
     */
    private void initFragment() {
        DownloadedPFragment pFragment = new DownloadedPFragment();
        DownloadedRFragment rFragment = new DownloadedRFragment();

        mFragmentList.add(rFragment);
        mFragmentList.add(pFragment);
        // Both children report counts back here, and onSuccess turns them into tab titles.
        rFragment.setOnLoadingListener(this);
        pFragment.setOnLoadingListener(this);

    }

    private void initViewPager() {
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        adapter.setTitles(tabColumns);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onSuccess(int index, int count) {
        // The index selects both the tab and its base title, so index 1 with count 2 gives
        // "英文绘本(2)".
        mIndicator.setPagerTitle(index, tabColumns[index] + "(" + count + ")");
    }

    /**
     * The cast needs every page to implement RightMenuEvent, which both added fragments do; the
     * call goes to the page currently selected.
     */
    @OnClick(R.id.right_menu)
    public void onClick() {
        ((RightMenuEvent) mFragmentList.get(mViewPager.getCurrentItem())).onRightMenuClick();
    }

    /**
     * Implemented by each downloaded page so that the tab host can forward the clear button
     * without knowing the page type.
     */
    interface RightMenuEvent {
        void onRightMenuClick();
    }
}
