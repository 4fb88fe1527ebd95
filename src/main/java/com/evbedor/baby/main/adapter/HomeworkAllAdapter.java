/*
 * Lists homework as a mix of header rows and assignment rows, with each entity reporting which of
 * the two it is. Assignment rows start from a reset state. They then set the subject badge from
 * subject_type, highlight the deadline when it is close, and adjust status text, score and icons
 * by workFlag. Colors and the date format are prepared once in the constructor and shared by all
 * rows.
 */
package com.evbedor.baby.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.main.entity.HomeworkCombTreeEntity;
import com.evbedor.baby.main.entity.OperationBase;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class HomeworkAllAdapter extends BaseArrayRecyclerAdapter<OperationBase> {
    /**
     * FastDateFormat is thread-safe and reusable, so one instance formats every row's deadline.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("MM月dd日 HH:mm");
    /**
     * Color lists are resolved once from the constructor's context and reused for both the badge
     * text and its background tint.
     */
    private final ColorStateList colorGreen;
    private final ColorStateList colorOrange;
    private final ColorStateList colorBlue;

    public HomeworkAllAdapter(Context context) {
        super(2);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        colorOrange = ContextCompat.getColorStateList(context, R.color.orange_neutral);
        colorBlue = ContextCompat.getColorStateList(context, R.color.blue_neutral);
    }

    @Override
    public void onBindHolder(ViewHolder holder, OperationBase entity, int position) {
        // The class check before each cast skips entities whose reported type does not match their
        // class.
        switch (getItemViewType(position)) {
            case 1:
                if (holder != null && entity instanceof HomeworkCombTreeEntity) {
                    bindOperationTitleData(holder, (HomeworkCombTreeEntity) entity);
                }
                break;
            case 2:
                if (holder != null && entity instanceof OperationEntity) {
                    bindOperationContentData(holder, (OperationEntity) entity);
                }
                break;
        }
    }

    /**
     * Header rows show the class name and the start value as given, without formatting.
     */
    private void bindOperationTitleData(ViewHolder holder, HomeworkCombTreeEntity entity) {
        TextView topTitle = holder.obtainView(R.id.top_title);
        TextView timeDate = holder.obtainView(R.id.tv_time_date);
        topTitle.setText(entity.className);
        timeDate.setText(entity.workStart);
    }

    private void bindOperationContentData(ViewHolder holder, OperationEntity operationEntity) {
        TextView title = holder.obtainView(R.id.title);
        TextView desc = holder.obtainView(R.id.desc);
        TextView status = holder.obtainView(R.id.status);
        TextView work_type = holder.obtainView(R.id.work_type);
        TextView score = holder.obtainView(R.id.score);
        ImageView ivCall = holder.obtainView(R.id.iv_call);
        ImageView evaluationIcon = holder.obtainView(R.id.iv_has_evaluation);
        AnimationImageView moveIcon = holder.obtainView(R.id.move);

        // Recycled rows keep what an earlier row set, so icons are hidden and the title color
        // restored before this row's state is applied.
        evaluationIcon.setVisibility(View.GONE);
        ivCall.setVisibility(View.GONE);
        moveIcon.setVisibility(View.GONE);

        title.setText(operationEntity.workTitle);
        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
        score.setText(String.format(Locale.CHINA, "%d分", operationEntity.avgScore));
        // workEnd is in seconds and is multiplied by 1000 in long arithmetic to give milliseconds
        // for the formatter.
        desc.setText(String.format("截止：%s", fastDateFormat.format(operationEntity.workEnd * 1000L)));

        // Subject types 0, 1 and 2 set the badge text, color and tint; any other value leaves the
        // badge untouched.
        switch (operationEntity.subject_type) {
            case 0:
                work_type.setText("英");
                work_type.setTextColor(colorOrange);
                ViewCompat.setBackgroundTintList(work_type, colorOrange);
                break;
            case 1:
                work_type.setText("语");
                work_type.setTextColor(colorGreen);
                ViewCompat.setBackgroundTintList(work_type, colorGreen);
                break;
            case 2:
                work_type.setText("数");
                work_type.setTextColor(colorBlue);
                ViewCompat.setBackgroundTintList(work_type, colorBlue);
                break;
        }

        status.setText("");
        // The score stays hidden unless the workFlag branch below shows it.
        score.setVisibility(View.GONE);

        // Hours left use integer division, which truncates toward zero: 17999 seconds left gives 4
        // and is highlighted, 18000 gives 5 and is not, and -100 gives 0, so a deadline passed by
        // under an hour is still highlighted.
        if (((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600) <= 4
                && ((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600) >= 0) {
            String deadTime = fastDateFormat.format(operationEntity.workEnd * 1000L);
            desc.setText(Html.fromHtml(String.format("截止：<font color='#ff3300'>%s</font>", deadTime)));
        }

        switch (operationEntity.workFlag) {
            case 2:
                // Only when both past flags are 1 does the row show the expired label and grey out
                // title and status; otherwise the call and animated icons are shown.
                if (operationEntity.workPast == 1 && operationEntity.workRepast == 1) {//作业过期，补作业过期
                    status.setText("已过期");
                    status.setVisibility(View.VISIBLE);
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_2));
                    status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.skin_text_color_2));
                } else {
                    status.setText("");
                    ivCall.setVisibility(View.VISIBLE);
                    if (((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600) <= 4
                            && ((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600) >= 0) {
                        String deadTime = fastDateFormat.format(operationEntity.workEnd * 1000L);
                        desc.setText(Html.fromHtml(String.format("截止：<font color='#ff3300'>%s</font>", deadTime)));
                    }
                    moveIcon.setVisibility(View.VISIBLE);
                }
                score.setVisibility(View.GONE);
                break;

            case 3:
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
                // Flag 3 shows the score without the evaluation icon.
                score.setVisibility(View.VISIBLE);
                moveIcon.setVisibility(View.GONE);
                break;
            case 1:
                // With workPast other than 1 the status text stays empty, yet the status view is
                // still made visible.
                if (operationEntity.workPast == 1) {
                    if (operationEntity.workRepast == 1) {//作业过期，补作业过期
                        status.setText("已过期");
                        status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.skin_text_color_2));
                    } else {
                        status.setText("可补交");
                        status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.blue_light));
                    }
                }
                status.setVisibility(View.VISIBLE);
                moveIcon.setVisibility(View.GONE);
                break;

            default:
                // Any other flag shows both the score and the evaluation icon.
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
                score.setVisibility(View.VISIBLE);
                evaluationIcon.setVisibility(View.VISIBLE);
                moveIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reserved positions from BEHAVIOR_MODE come first, as in the English home adapter; other
        // rows use the entity's getHomeWorkTypeView value.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        }

        if ((position + 1) == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        }

        OperationBase model = getData().get(position);
        return model.getHomeWorkTypeView();
    }

    @Override
    public int bindView(int viewType) {
        // Type 1 is the header row and type 2 the assignment row; reserved and unknown types map
        // to 0.
        switch (viewType) {
            default:
                return 0;
            case 1:
                return R.layout.item_operation_time_title;
            case 2:
                return R.layout.item_new_operation;
        }
    }
}
