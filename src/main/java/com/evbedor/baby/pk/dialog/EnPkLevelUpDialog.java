/*
 * Shows a rank-promotion dialog that starts on the previous rank's icon, tier text and stars, then
 * switches to the new rank after it is shown. The constructor builds every view from the two
 * PkUserBean snapshots. show posts an 800 ms delayed step that advances two ViewFlippers and
 * replaces the star adapter with the new values. The share button closes this dialog and opens a
 * ShareDialog carrying the rank title and both tier titles.
 */
package com.evbedor.baby.pk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewLevelUpDialogBinding;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.pk.adapter.EnPkStarAdapter;
import com.evbedor.baby.ui.mathpk.entity.PkUserBean;

import java.text.MessageFormat;

/**
 * 段位升级的时候
 */
public class EnPkLevelUpDialog {

    private ViewLevelUpDialogBinding binding;
    private Context context;
    private Dialog dialog;
    /**
     * Snapshots of the player before and after the promotion; both must be non-null because
     * initView reads them during construction.
     */
    private final PkUserBean beforeInfo, newPkInfo;
    private final DisplayMetrics displayMetrics;
    private String rankTitle;

    public EnPkLevelUpDialog(Context context, String rankTitle, PkUserBean beforeInfo, PkUserBean newPkInfo) {
        this.context = context;
        this.rankTitle = rankTitle;
        displayMetrics = context.getResources().getDisplayMetrics();
        this.beforeInfo = beforeInfo;
        this.newPkInfo = newPkInfo;
        builder();
    }

    /**
     * Public and returns this, but each call creates a new binding and Dialog, so any
     * setCancelable value or open dialog tied to the previous instance is no longer referenced.
     */
    public EnPkLevelUpDialog builder() {
        binding = ViewLevelUpDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The card is 90% of the screen width, wider than the 80% used by the other PK dialogs.
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.9),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        initView();
        return this;
    }

    private void initView() {

        binding.close.setOnClickListener(view -> dismiss());
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog before the share dialog opens; ShareDialog is attached to the
                // activity AppManager reports as current, not to the context passed in.
                dismiss();
                AppShareEntity yuwenPkEntity = AppShareEntity.getYuwenPkEntity(rankTitle,
                        beforeInfo.rankTitle, newPkInfo.rankTitle);
                ShareDialog shareDialog = new ShareDialog(AppManager.getAppManager().currentActivity());
                shareDialog.setAppShareEntity(yuwenPkEntity)
                        .show();
            }
        });

        // getRankIcon gives each rank from 1 to 11 its own drawable, and every other value gets
        // the top-tier drawable.
        binding.icLevelBefore.setImageResource(getRankIcon(beforeInfo.rank));
        binding.icLevel.setImageResource(getRankIcon(newPkInfo.rank));
        // Reads as "tier star/rank", so a tier title with star 3 and rank 5 shows "<title> 3/5".
        binding.pointBefore.setText(MessageFormat.format("{0} {1}/{2}",
                beforeInfo.rankTitle,
                beforeInfo.star,
                beforeInfo.rank));
        binding.point.setText(MessageFormat.format("{0} {1}/{2}",
                newPkInfo.rankTitle,
                newPkInfo.star,
                newPkInfo.rank));
        // Stars start with the before values; show later replaces this adapter with the after
        // values.
        binding.starRecycler.setAdapter(new EnPkStarAdapter(beforeInfo.star,  beforeInfo.rank));
    }

    /**
     * @param cancel 是否可以dismiss
     * @return
     */
    public EnPkLevelUpDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            //延迟800毫秒后切换到升级后的段位显示
            new Handler().postDelayed(() -> {
                binding.viewFlipperIcon.showNext();
                binding.viewFlipper.showNext();
                binding.starRecycler.setAdapter(new EnPkStarAdapter(newPkInfo.star, newPkInfo.rank));
            }, 800);
        }
    }


    /**
     * Ranks 1 to 11 map to dedicated drawables; 12 and any other value, including 0 or negatives,
     * fall through to the default.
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
