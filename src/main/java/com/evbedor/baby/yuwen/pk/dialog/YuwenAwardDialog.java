/*
 * Shows a ranking-reward notice in a themed Android Dialog. The constructor inflates the view
 * binding, builds the Dialog and sets the card to 80% of the screen width, then fills the title
 * and description once from type, rankTitle and the award. Callers may then chain setCancelable,
 * add a dismiss listener and call show. The bottom button and dismiss() close the dialog only
 * while it is showing.
 */
package com.evbedor.baby.yuwen.pk.dialog;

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

public class YuwenAwardDialog {
    private Dialog dialog;//自定义主题的Dialog
    /**
     * Chooses the wording: 0 gives the weekly-win text, and any other value gives the monthly rank
     * text.
     */
    private final int type;
    private final String rankTitle;
    private final DisplayMetrics displayMetrics;
    private Context context;
    private ViewAwardDialogBinding binding;
    private MathAward mathAward;

    public YuwenAwardDialog(Context context, int type, String rankTitle,
                            MathAward mathAward) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        this.type = type;
        this.rankTitle = rankTitle;
        this.mathAward = mathAward;
        builder();
    }

    private void builder() {
        binding = ViewAwardDialogBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // Card width is 80% of the screen width, truncated to int; for example, a 1080 px wide
        // screen gives an 864 px card. The height wraps its content.
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));
        initView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }


    private void initView() {
        binding.bottomButton.setOnClickListener(v -> {
            dismiss();
        });

        if (type == 0) {
            binding.txtTitle.setText("周胜利奖励");
            // MessageFormat fills {0}, {1} and {2} in order with rankTitle, the ranking and the
            // award. The else branch uses the same argument order.
            binding.txtDesc.setText(MessageFormat.format("您上周{0}赛荣获第{1}名，获得金币+{2}", rankTitle, mathAward.getRanking(), mathAward.getAward()));
        } else {
            binding.txtTitle.setText("段位排名奖励");
            binding.txtDesc.setText(MessageFormat.format("您上月{0}赛段位排名第{1}名，获得金币+{2}", rankTitle, mathAward.getRanking(), mathAward.getAward()));
        }


    }


    public YuwenAwardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // dialog is never null here because the constructor always builds it. The isShowing check
        // stops a second show call on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


}
