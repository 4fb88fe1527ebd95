/*
 * Shows a RecyclerRefreshLayout as refreshing while a request runs and ends that on completion or
 * error; a null layout is allowed.
 */
package com.evbedor.baby.http;

import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * 下拉刷新请求
 */
public abstract class RefreshSubscriber<T> extends RetrofitSubscriber<T> {
    protected RecyclerRefreshLayout mSrLayout;
    protected RefreshSubscriber(RecyclerRefreshLayout srLayout) {
        mSrLayout = srLayout;
    }

    @Override
    public void onStart() {
        if (mSrLayout != null) mSrLayout.setRefreshing(true);
    }

    @Override
    public void onCompleted() {
        if (mSrLayout != null) mSrLayout.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // super.onError already calls onCompleted, so onComplete runs twice on errors.
        super.onError(e);
        if (mSrLayout != null) mSrLayout.onComplete();
    }
}
