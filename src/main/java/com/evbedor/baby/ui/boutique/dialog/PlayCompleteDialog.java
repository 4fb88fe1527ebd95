/*
 * Shows a centered dialog after playback ends, offering a replay area and, only when haveExam is
 * true, a test area. build inflates the layout and creates the window once, sized to half the
 * screen width with a 9:5 width-to-height ratio, and later calls reuse them. Callers fetch the two
 * areas through getClickView to attach their own listeners, then call show or dis. Each of these
 * does nothing until build has run.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;

/**
 * Description：播放完成后的弹窗
 */
public class PlayCompleteDialog {


    LayoutInflater mLayoutInflater;
    ViewHolder mViewHolder;
    private Dialog mDialog;
    private Context mContext;
    private int width;
    private boolean haveExam;


    public PlayCompleteDialog(Context build, boolean haveExam) {
        this.mContext = build;
        mLayoutInflater = LayoutInflater.from(mContext);
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        this.haveExam = haveExam;

    }


    public PlayCompleteDialog build() {
        View view = null;
        if (mDialog == null) {
            view = mLayoutInflater.inflate(R.layout.dialog_play_complete_show, null);


            mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(true);

            Window window = mDialog.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width / 2;

            // For a 1080-pixel screen this gives 540 wide and 540 * 5 / 9 = 300 high.
            lp.height = (lp.width * 5) / 9;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_right_animal);
        }

        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(view);
        }


        initLayoutView(mViewHolder);

        return this;
    }

    private void initLayoutView(ViewHolder mViewHolder) {

    }


    /**
     * Returns the test area only when the id matches it, and any other id, known or not, yields
     * the replay area. Returns null before build.
     */
    public View getClickView(int callbackViewId) {

        if (mViewHolder == null) {
            return null;
        }

        if (callbackViewId == mViewHolder.rlGoToTest.getId()) {
            return mViewHolder.rlGoToTest;
        }
        return mViewHolder.rlOneMoreTime;
    }


    public void show() {
        if (mDialog == null) {
            return;
        }
        mDialog.show();
    }

    public void dis() {
        if (mDialog == null) {
            return;
        }

        mDialog.dismiss();
    }


    class ViewHolder {
        @BindView(R.id.rl_one_more_time)
        RelativeLayout rlOneMoreTime;
        @BindView(R.id.rl_go_to_test)
        RelativeLayout rlGoToTest;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Reads haveExam from the enclosing dialog, so this visibility is fixed when the
            // holder is first created in build.
            rlGoToTest.setVisibility(haveExam ? View.VISIBLE : View.GONE);
        }
    }


}
