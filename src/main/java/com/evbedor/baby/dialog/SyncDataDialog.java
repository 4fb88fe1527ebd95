/*
 * Shows a progress dialog while a word sync and a book-collection sync run side by side, and
 * closes it once both have reported back. Word completion arrives as an event on the "word_sync"
 * bus channel, and book completion arrives through a listener on the book manager. Each report
 * goes to dialogUpdate, which counts it, adds 50 to the progress bar and recolors that item's
 * label. The dialog is built once from the current activity and reused, while the count and cancel
 * flag are reset on every run.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SyncBookCollectManager;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtilsNew;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;

public class SyncDataDialog {
    private Dialog dialog;
    private SyncDataCallBack callBack;
    private int successNum;
    private boolean isCancel = false;
    private SimpleSubscriber<Object> wordSubscriber;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.tv_book)
    TextView mTvBook;
    @BindView(R.id.tv_cancer)
    TextView mTvCancer;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    public void syncData(final SyncDataCallBack callBack) {
        this.callBack = callBack;
        // Reset per run because the dialog instance, and so these fields, are reused across calls.
        successNum = 0;
        isCancel = false;
        Activity activity = AppManager.getAppManager().currentActivity();
        // With no foreground activity nothing is shown and neither sync is started.
        if (activity == null) return;
        // Built only on the first call; later calls reuse the same view, bindings and cancel
        // listener.
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.progressbar_item, null);
            ButterKnife.bind(this, view);
            dialog = new Dialog(activity, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // Width is 85% of the screen, truncated to int; for example, 1080 px wide gives 918
            // px.
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
            mTvCancer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Setting the flag only makes dialogUpdate ignore later reports; the running
                    // syncs are not stopped.
                    isCancel = true;

                }
            });
        }
        // Both syncs are started before the dialog is shown, and their reports may arrive in
        // either order.
        syncWord();
        syncBook();
        dialog.show();
    }

    private void syncBook() {
        SyncBookCollectManager.getInstance().setListener(new SyncBookCollectManager.SyncCompleteListener() {
            @Override
            public void onSuccess(ArrayList<CourseBook> books) {
                dialogUpdate(mTvBook);

            }

            @Override
            public void onFailure() {
                // A failure counts toward completion just like a success, so the dialog still
                // closes.
                dialogUpdate(mTvBook);
            }
        }).syncBookCollectCollect(1);
    }

    /**
     * Each report raises progress by 50: the first report gives 50, the second gives 100 and
     * triggers dismissal. Reports after a cancel change nothing.
     */
    private void dialogUpdate(TextView tvWord) {
        if (isCancel) return;
        int progress = ++successNum;
        mProgressBar.setProgress(progress * 50);

        if (successNum >= 2) {
            dialog.dismiss();
            ToastUtils.showLongToast("同步完成");
            if (callBack != null) callBack.onSuccess();
        }
        tvWord.setTextColor(Color.parseColor("#00A08E"));
    }

    private void syncWord() {
        wordSubscriber = new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Subscribers from earlier runs stay subscribed, so only the subscriber of the
                // latest run may react. Clearing the field makes even that one react to a single
                // event only.
                if (wordSubscriber != this) return;
                wordSubscriber = null;
                dialogUpdate(mTvWord);
            }
        };
        RxStation.bus("word_sync")
                .subscribe(wordSubscriber);
        // The subscription is registered before the word sync is triggered.
        NewWordSyncUtilsNew.getInstance().syncWord(1);
    }


    public interface SyncDataCallBack {
        void onSuccess();
    }
}
