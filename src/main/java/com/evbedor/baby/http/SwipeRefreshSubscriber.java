/*
 * Turns a SwipeRefreshLayout's spinner on when a request starts and off when it completes or
 * fails; a null layout is allowed.
 */
package com.evbedor.baby.http;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新请求
 */
public abstract class SwipeRefreshSubscriber<T> extends RetrofitSubscriber<T> {
    private SwipeRefreshLayout mSrLayout;
    protected SwipeRefreshSubscriber(SwipeRefreshLayout srLayout) {
        mSrLayout = srLayout;
    }

    @Override
    public void onStart() {
        if (mSrLayout != null) {
            mSrLayout.setRefreshing(true);
        }
    }

    @Override
    public void onCompleted() {
        if (mSrLayout != null) {
            mSrLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError already calls onCompleted, which has stopped the spinner.
        super.onError(e);
        if (mSrLayout != null) {
            mSrLayout.setRefreshing(false);
        }
    }
}
