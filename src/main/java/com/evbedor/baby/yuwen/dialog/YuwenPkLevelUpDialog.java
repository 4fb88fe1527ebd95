/*
 * Builds and shows a level-up dialog that compares a player's rank before and after a match. The
 * constructor stores both PkUserBean snapshots and calls builder, which inflates the binding,
 * creates the Dialog and fills it through initView with the before values. show opens the dialog
 * and, 800 ms later, flips both view flippers to their next child and rebinds the star list with
 * the new values, so the change plays out on screen. The share button closes this dialog and opens
 * a ShareDialog on the current activity.
 */
package com.evbedor.baby.yuwen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewLevelUpDialogBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.mathpk.adapter.StarAdapter;
import com.evbedor.baby.ui.mathpk.entity.PkUserBean;

import java.text.MessageFormat;

public class YuwenPkLevelUpDialog {
    private Context context;
    private Dialog dialog;
    private final PkUserBean beforeInfo;
    private final PkUserBean newPkInfo;
    /**
     * Passed first to AppShareEntity.getYuwenPkEntity when sharing; it is separate from the
     * rankTitle fields inside the two PkUserBean objects.
     */
    private String rankTitle;
    private final DisplayMetrics displayMetrics;
    private ViewLevelUpDialogBinding binding;

    public YuwenPkLevelUpDialog(Context context, String rankTitle, PkUserBean beforeInfo, PkUserBean newPkInfo) {
        super();
        this.context = context;
        this.rankTitle = rankTitle;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.beforeInfo = beforeInfo;
        this.newPkInfo = newPkInfo;
        // Runs here because initView, show, setCancelable and the click listeners all use the
        // binding and dialog it creates.
        builder();
    }

    /**
     * Each call inflates a fresh binding and a new Dialog, replacing the earlier ones; on a 1080
     * px wide screen the background panel comes out 972 px wide.
     */
    public YuwenPkLevelUpDialog builder() {
        binding = ViewLevelUpDialogBinding.inflate(LayoutInflater.from(this.context));
        dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 背景宽度为屏幕宽度的90%
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (displayMetrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
        return this;
    }

    private void initView() {
        binding.close.setOnClickListener(view -> this.dismiss());
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The ShareDialog is hosted by the activity AppManager reports as current, not by
                // this dialog's context; the shared entity takes the outer rankTitle plus the
                // before and after titles.
                AppShareEntity entity = AppShareEntity.getYuwenPkEntity(rankTitle, beforeInfo.rankTitle, newPkInfo.rankTitle);
                new ShareDialog(AppManager.getAppManager().currentActivity()).setAppShareEntity(entity).show();
            }
        });
        binding.icLevelBefore.setImageResource(getRankIcon(beforeInfo.rank));
        binding.icLevel.setImageResource(getRankIcon(newPkInfo.rank));
        // Both labels read title, star count and rank, so title X with star 3 and rank 5 renders
        // as X 3/5.
        binding.pointBefore.setText(MessageFormat.format("{0} {1}/{2}", beforeInfo.rankTitle, beforeInfo.star, beforeInfo.rank));
        binding.point.setText(MessageFormat.format("{0} {1}/{2}", newPkInfo.rankTitle, newPkInfo.star, newPkInfo.rank));
        // Stars start from the before values; show swaps in the new values after its delay.
        binding.starRecycler.setAdapter(new StarAdapter(context, beforeInfo.star, beforeInfo.rank));
    }

    public YuwenPkLevelUpDialog setCancelable(boolean cancel) {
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
            // The no-argument Handler posts to the Looper of the calling thread, so show must run
            // on a thread that has one, normally the main thread; nothing is scheduled when the
            // dialog was already showing.
            new Handler().postDelayed(() -> {
                binding.viewFlipperIcon.showNext();
                binding.viewFlipper.showNext();
                binding.starRecycler.setAdapter(new StarAdapter(context, newPkInfo.star, newPkInfo.rank));
            }, 800);
        }
    }

    /**
     * Maps ranks 1 to 11 to their badge drawables; any other value, including 0, negatives and
     * anything above 11, gets the default badge.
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
