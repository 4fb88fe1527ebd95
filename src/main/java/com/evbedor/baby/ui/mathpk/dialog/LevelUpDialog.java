/*
 * Shows the user's rank before and after a level change, then switches to the new rank shortly
 * after the dialog appears. The constructor builds the dialog at 90% of the screen width and fills
 * both rank icons and texts, and it shows the star row for the old rank. show displays the dialog
 * and, after 800 ms, advances both view flippers and rebuilds the star row with the new rank's
 * values. The share button closes the dialog and opens a share dialog on the current activity with
 * the old and new rank titles.
 */
package com.evbedor.baby.ui.mathpk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewLevelUpDialogBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.mathpk.adapter.StarAdapter;
import com.evbedor.baby.ui.mathpk.entity.PkUserBean;

import java.text.MessageFormat;

public class LevelUpDialog {
    private ViewLevelUpDialogBinding binding;
    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    /**
     * Rank before the change; its stars are shown first.
     */
    private final PkUserBean beforeInfo;
    /**
     * Rank after the change; its stars replace the old ones 800 ms after show.
     */
    private final PkUserBean newPkInfo;

    public LevelUpDialog(Context context, PkUserBean beforeInfo, PkUserBean newPkInfo) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.beforeInfo = beforeInfo;
        this.newPkInfo = newPkInfo;
        builder();
    }

    /**
     * Already called by the constructor; a second call inflates a new binding and creates a new
     * dialog in place of the old ones.
     */
    public LevelUpDialog builder() {
        binding = ViewLevelUpDialogBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 控制dialog大小的
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * .9), FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.lLayoutBg.setLayoutParams(params);
        initView();
        return this;
    }

    private void initView() {
        binding.close.setOnClickListener(view -> {
            dismiss();
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the share dialog opens on the current activity, so
                // the two are not shown at the same time.
                dismiss();
                AppShareEntity shareEntity = AppShareEntity.getMathPkEntity(beforeInfo.rankTitle, newPkInfo.rankTitle);
                ShareDialog shareDialog = new ShareDialog(AppManager.getAppManager().currentActivity());
                shareDialog.setAppShareEntity(shareEntity).show();
            }
        });
        binding.icLevelBefore.setImageResource(getRankIcon(beforeInfo.rank));
        binding.icLevel.setImageResource(getRankIcon(newPkInfo.rank));
        // Text reads rank title, star count and rank as "title star/rank".
        binding.pointBefore.setText(MessageFormat.format("{0} {1}/{2}", beforeInfo.rankTitle, beforeInfo.star, beforeInfo.rank));
        binding.point.setText(MessageFormat.format("{0} {1}/{2}", newPkInfo.rankTitle, newPkInfo.star, newPkInfo.rank));
        // The stars start at the old values and are swapped for the new ones in show.
        binding.starRecycler.setAdapter(new StarAdapter(context, beforeInfo.star, beforeInfo.rank));
    }

    /**
     * 设置是否可以取消
     */
    public LevelUpDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            // The Handler is tied to the calling thread's Looper, so show must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(()->{
                // Each flipper moves from the old-rank child to the next one, which holds the
                // new-rank view.
                binding.viewFlipperIcon.showNext();
                binding.viewFlipper.showNext();
                binding.starRecycler.setAdapter(new StarAdapter(context, newPkInfo.star, newPkInfo.rank));
            }, 800);
        }
    }

    /**
     * Ranks 1 to 11 each have their own icon; 0, negative values and anything above 11 all fall to
     * the last icon.
     */
    private int getRankIcon(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.dengji_1cainiao;
            case 2:
                return R.drawable.dengji_2xinshou;
            case 3:
                return R.drawable.dengji_3rumen;
            case 4:
                return R.drawable.dengji_4heitie;
            case 5:
                return R.drawable.dengji_5qingtong;
            case 6:
                return R.drawable.dengji_6baiyin;
            case 7:
                return R.drawable.dengji_7huangjin;
            case 8:
                return R.drawable.dengji_8baijin;
            case 9:
                return R.drawable.dengji_9zuanshi;
            case 10:
                return R.drawable.dengji_10yinshi;
            case 11:
                return R.drawable.dengji_11xingyao;
            default:
                return R.drawable.dengji_12wangzhe;
        }
    }
}
