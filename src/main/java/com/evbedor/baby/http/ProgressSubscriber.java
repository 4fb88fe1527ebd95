/*
 * Shows a progress dialog while a subscription runs: onStart shows it, onCompleted and onError
 * dismiss it, and cancelling the dialog unsubscribes. The dialog is built lazily once and reused.
 */
package com.evbedor.baby.http;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.evbedor.baby.dialog.MyProgressDialog;
import com.evbedor.baby.manager.AppManager;

/**
 * 带进度对话框的请求类，在请求的过程中，会显示一个进度对话框
 */
public abstract class ProgressSubscriber<T> extends RetrofitSubscriber<T> {

    private MyProgressDialog pd;
    private Activity activity;
    private String title;

    protected ProgressSubscriber() { }

    protected ProgressSubscriber(String title) {
        this.title = title;
    }

    protected ProgressSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    private void showProgressDialog() {
        if (pd == null) {
            // The foreground activity is preferred and the constructor's activity is the fallback;
            // if neither is usable, no dialog appears but the request still runs.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (activity != null && !activity.isFinishing()) {
                pd = new MyProgressDialog(activity);
            } else {
                if (this.activity != null && !this.activity.isFinishing()) {
                    pd = new MyProgressDialog(this.activity);
                } else return;
            }
            if (!TextUtils.isEmpty(title)) pd.setDetail(title);
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // After unsubscribing, later results are not delivered to this subscriber.
                    unsubscribe();
                }
            });
        }
        if (!pd.isShowing()) pd.show();
    }

    protected void dismissProgressDialog() {
        // An exception from dismissing is printed, not propagated.
        try {
            if (pd != null && pd.isShowing()) pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // super.onError already calls onCompleted, which dismisses the dialog, so this second call
        // finds it hidden and does nothing.
        super.onError(e);
        dismissProgressDialog();
    }
}
