/*
 * Hosts two ErrorBookFragment pages in a BookViewPager with scrolling turned off through
 * setScrollable(false); the tv_right button switches between them. Page 0 is built with type 1
 * (the per-subject list fragments) and page 1 with type 0 (the per-subject group fragments). While
 * the activity is alive it listens on EventBus for ErrorListUpdateMsg. An event only sets a flag,
 * and the next onResume reloads both pages once and clears it. When the button switches pages, the
 * target page is moved to the subject tab the other page was showing.
 */
package com.evbedor.baby.ui.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListUpdateMsg;
import com.evbedor.baby.ui.error.fragment.ErrorBookFragment;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorHomeActivity extends BaseActivity {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.view_pager)
    BookViewPager mViewPager;
    private NewsFragmentPagerAdapter newsFragmentPagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Set by onEvent and cleared in onResume once both pages have been told to reload.
     */
    private boolean isChange=false;

    public static void launch(Context context){
        Intent intent = new Intent(context,ErrorHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_error_home);
        ButterKnife.bind(this);
        mTitleContent.setText("错题本");
        // Registered here and unregistered in onDestroy, so events still arrive while the activity
        // is paused or stopped.
        EventBus.getDefault().register(this);
        mViewPager.setScrollable(false);
        ErrorBookFragment tabByFragment = ErrorBookFragment.getInstance(0);
        ErrorBookFragment tabFragment = ErrorBookFragment.getInstance(1);

        fragments = new ArrayList<>();
        fragments.add(tabFragment);
        fragments.add(tabByFragment);

        newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(newsFragmentPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread and only marks the lists as stale, so several events before the
     * next resume lead to a single reload.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.POSTING)
    public void onEvent(ErrorListUpdateMsg updateMsg){
        isChange=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isChange) {
            if (fragments!=null){
                for (Fragment f:fragments){
                    if (f instanceof ErrorBookFragment){
                        ((ErrorBookFragment) f).loadData();
                    }
                }
            }
            isChange=false;
        }
    }

    @OnClick({R.id.back_btn, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_right:
                if (mViewPager.getCurrentItem()==0){
                    mViewPager.setCurrentItem(1);
                    mTvRight.setText("最新");
                    // Copies the subject tab index from page 0 to page 1. Both pages title their
                    // tabs in the same subject order, so the same subject stays selected.
                    if (fragments.size()>=2){
                        ErrorBookFragment    f1 = (ErrorBookFragment) fragments.get(0);
                        ErrorBookFragment f2 = (ErrorBookFragment) fragments.get(1);
                        f2.setCurrentPage(f1.getCurrentPage());
                    }
                }else {
                    mViewPager.setCurrentItem(0);
                    mTvRight.setText("知识点");
                    if (fragments.size()>=2){
                        ErrorBookFragment    f1 = (ErrorBookFragment) fragments.get(0);
                        ErrorBookFragment f2 = (ErrorBookFragment) fragments.get(1);
                        f1.setCurrentPage(f2.getCurrentPage());
                    }
                }
                break;

        }
    }
}
