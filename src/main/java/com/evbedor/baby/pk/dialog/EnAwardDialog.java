/*
 * Builds a modal dialog announcing a scholarship award earned from a PK ranking, with its title
 * and message picked by the award type. The constructor reads the screen metrics, then inflates
 * and wires the view, so the dialog is ready before any setter runs. Callers may then set
 * cancelability or a dismiss listener and call show. The single bottom button closes it.
 */
package com.evbedor.baby.pk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ViewAwardDialogBinding;
import com.evbedor.baby.ui.mathpk.entity.MathAward;

import java.text.MessageFormat;

/**
 * PK的奖学金奖励类型
 */
public class EnAwardDialog {

    /**
     * Award kind: 0 selects the weekly-win text, and any other value selects the monthly
     * tier-ranking text.
     */
    private final int type;
    private final String rankTitle;
    private MathAward mathAward;
    private ViewAwardDialogBinding binding;
    private Context context;
    private Dialog dialog;

    private final DisplayMetrics displayMetrics;

    public EnAwardDialog(Context context, int type, String rankTitle, MathAward mathAward) {
        this.context = context;
        // Must be set before builder runs at the end of the constructor, because builder uses the
        // screen width to size the card.
        displayMetrics = context.getResources().getDisplayMetrics();
        this.type = type;
        this.rankTitle = rankTitle;
        this.mathAward = mathAward;
        builder();
    }

    private void builder() {
        binding = ViewAwardDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        // The background card takes 80% of the screen width (a 1080 px screen gives 864 px), and
        // its height follows its content.
        binding.lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.8),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        initView();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    private void initView() {

        binding.bottomButton.setOnClickListener(view -> dismiss());

        // Both branches read mathAward, so it must be non-null; the rank title, ranking and award
        // fill MessageFormat placeholders {0}, {1} and {2}.
        if (type == 0) {
            binding.txtTitle.setText("周胜利奖励");
            binding.txtDesc.setText(MessageFormat.format("您上周{0}赛荣获第{1}名，获得奖学金+{2}",
                    rankTitle, mathAward.getRanking(), mathAward.getAward()));
        } else {
            binding.txtTitle.setText("段位排名奖励");
            binding.txtDesc.setText(MessageFormat.format("您上月{0}赛段位排名第{1}名，获得奖学金+{2}",
                    rankTitle, mathAward.getRanking(), mathAward.getAward()));
        }
    }

    /**
     * @param cancel 是否可以dismiss
     * @return
     */
    public EnAwardDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        // The isShowing check makes repeated calls do nothing, for example a button tap after the
        // dialog has already been closed another way.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void show() {
        // Skips show when the dialog is already visible, so a second call does not show it again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
