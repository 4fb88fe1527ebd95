/*
 * Builds a popup that reports a ranking reward in coins and closes when its bottom button is
 * pressed. The constructor builds the whole dialog at once, sized to 80% of the screen width. A
 * type of 0 selects the weekly-win text, and any other type selects the monthly rank text. Callers
 * can then attach a dismiss listener, set whether it can be cancelled, and show it.
 */
package com.evbedor.baby.ui.mathpk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewAwardDialogBinding;
import com.evbedor.baby.ui.mathpk.entity.MathAward;

import java.text.MessageFormat;

public class AwardDialog {
    private ViewAwardDialogBinding binding;
    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    private final int type;
    /**
     * Supplies the ranking and the coin amount put into the message.
     */
    private MathAward mathAward;

    public AwardDialog(Context context, int type, MathAward mathAward) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.type = type;
        this.mathAward = mathAward;
        builder();
    }

    private void builder() {
        binding = ViewAwardDialogBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // 控制dialog大小的
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * .8), FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.lLayoutBg.setLayoutParams(params);
        initView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        dialog.setOnDismissListener(onDismissListener);
    }
    private void initView() {
        binding.bottomButton.setOnClickListener(view -> {
            dismiss();
        });
        // Any value other than 0 shows the monthly rank reward.
        if(type == 0){
            binding.txtTitle.setText("周胜利奖励");
            binding.txtDesc.setText(MessageFormat.format("您上周口算挑战赛荣获第{0}名，获得金币+{1}", mathAward.getRanking(), mathAward.getAward()));
        }else {
            binding.txtTitle.setText("段位排名奖励");
            binding.txtDesc.setText(MessageFormat.format("您上月口算挑战赛段位排名第{0}名，获得金币+{1}", mathAward.getRanking(), mathAward.getAward()));
        }
    }

    /**
     * 设置是否可以取消
     */
    public AwardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        // Safe to call more than once: it does nothing when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Calling show again while the dialog is visible has no effect.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
