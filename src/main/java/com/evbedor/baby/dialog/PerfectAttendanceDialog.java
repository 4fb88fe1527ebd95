/*
 * Builds the course attendance reward dialog from an attendance entity and a course category.
 * build() creates the view and dialog and must run before show(). Either input may be null; its
 * texts and image then keep what the layout holds. The receive button closes the dialog and, when
 * an animation manager has been set, plays it with cat_gold as its text.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.exam.GoldAnimationManager;
import com.evbedor.baby.ui.boutique.entity.ExcellAttendanceEntity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

/**
 * 精品课全勤打卡：连签和累计天数、可领的鼓云；立即领取时播金币动画。
 */
public class PerfectAttendanceDialog {
    private final Activity activity;
    private final ExcellAttendanceEntity entity;
    private final ProgramDetailCategory category;
    private Dialog dialog;
    private GoldAnimationManager animationManager;

    public PerfectAttendanceDialog(Activity activity, ExcellAttendanceEntity entity, ProgramDetailCategory category) {
        this.activity = activity;
        this.entity = entity;
        this.category = category;
    }

    public PerfectAttendanceDialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_perfect_attendance, null, false);
        // Without a category, the name and head image stay as laid out.
        if (category != null) {
            ((TextView) view.findViewById(R.id.tv_popu_name)).setText(category.channel);
            Images.getInstance().display(category.lmpic, (ImageView) view.findViewById(R.id.iv_head));
        }
        // When these values are numbers, MessageFormat groups digits by locale, so 1200 may show
        // as 1,200.
        if (entity != null) {
            ((TextView) view.findViewById(R.id.tv_des)).setText(MessageFormat.format("已连续打卡{0}天，累计打卡{1}天",
                    entity.news_sign_num, entity.news_total_num));
            ((TextView) view.findViewById(R.id.tv_score)).setText(MessageFormat.format("+{0}", entity.cat_gold));
        }
        // dialog is assigned further below. The lambdas read it only when tapped, which is after
        // build has finished.
        view.findViewById(R.id.ic_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_immediately_receive).setOnClickListener(v -> {
            dialog.dismiss();
            // The animation is skipped when no manager was set or entity is null. String.valueOf
            // gives plain digits without grouping.
            if (animationManager != null && entity != null) {
                animationManager.showAnimation(String.valueOf(entity.cat_gold));
            }
        });
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Read at tap time, so it may be set after build or show.
     */
    public void setAnimationManager(GoldAnimationManager animationManager) {
        this.animationManager = animationManager;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
