/*
 * Hosts the two download lists as ViewPager pages under a tab strip, and owns one right-menu text
 * button that toggles edit mode on the current page. Each page must implement RightMenuEvent.
 * onRightMenuClick reports the new edit state so the label shows 取消 (cancel) or 编辑 (edit).
 * cancerEdit is called on the page left behind after a page change. The pages are created in
 * onActivityCreated, so mFragmentList is empty before then.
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
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

public class DownloadingTabFragment extends BaseFragment {

  @BindView(R.id.indicator)
  PagerSlidingTabStrip mIndicator;
  @BindView(R.id.viewPager)
  ViewPager mViewPager;
  @BindView(R.id.right_menu)
  TextView mRightMenu;
  /**
   * The index matches the pager position: 0 is DownloadingRFragment and 1 is DownloadingPFragment.
   */
  private ArrayList<Fragment> mFragmentList = new ArrayList<>();
  /**
   * Tab titles, in the same order as mFragmentList.
   */
  private String[] tabColumns = {"海量资源", "英文绘本"};

  @Override
  public void onHiddenChanged (boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      try {
        mFragmentList.get(mViewPager.getCurrentItem()).setUserVisibleHint(true);
      } catch (Exception e) {e.printStackTrace();}
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_downloading_tab, container, false);
    ButterKnife.bind(this, view);
    mRightMenu.setText("编辑");
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initFragment();
    initViewPager();
  }

  /**
   * Appends without clearing the list, and runs once per onActivityCreated.
   */
  private void initFragment () {
    mFragmentList.add(new DownloadingRFragment());
    mFragmentList.add(new DownloadingPFragment());
  }

  /**
   * Lets a child page reset the label, as DownloadingRFragment does when its adapter ends edit
   * mode.
   */
  public void setRightMenuText(String text) {
    mRightMenu.setText(text);
  }

  private void initViewPager() {
    final NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), this.mFragmentList);
    adapter.setTitles(this.tabColumns);
    this.mViewPager.setAdapter(adapter);
    this.mIndicator.setViewPager(this.mViewPager);
    mIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      // Position 0 maps to page 1 and any other position maps to page 0. With exactly two pages,
      // this always picks the page that was left.
      @Override
      public void onPageSelected(int position) {
        // leave edit mode on the page that was switched away from
        final Fragment fragment = mFragmentList.get((position == 0) ? 1 : 0);
        ((RightMenuEvent) fragment).cancerEdit();
        mRightMenu.setText("编辑");
      }
    });
  }

  @OnClick(R.id.right_menu)
  public void onClick() {
    // The current page decides. true means it is now in edit mode. false means it left edit mode
    // or had no items.
    final Fragment fragment = mFragmentList.get(mViewPager.getCurrentItem());
    final boolean isEditMode = ((RightMenuEvent) fragment).onRightMenuClick();
    if (isEditMode) {
      mRightMenu.setText("取消");
    } else {
      mRightMenu.setText("编辑");
    }
  }

  /**
   * Every page in mFragmentList must implement this interface, because onPageSelected and onClick
   * cast to it and throw ClassCastException otherwise.
   */
  interface RightMenuEvent {
    boolean onRightMenuClick();
    void cancerEdit();
  }
}
