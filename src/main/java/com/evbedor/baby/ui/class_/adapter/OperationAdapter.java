/*
 * Binds homework entries into a list that mixes date-header rows and homework rows, picking the
 * row kind from each entry's showType. For homework rows it fills the title, score and deadline
 * and tints a one-character subject badge. It then derives the status text and the icon visibility
 * from workFlag, workPast and workRepast. Deadlines within about four hours are highlighted in
 * red. Because holders are recycled, each bind first resets the visibility and text it may have
 * changed earlier.
 */
package com.evbedor.baby.ui.class_.adapter;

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
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.Locale;
import java.util.TreeSet;

import org.apache.commons.lang.time.FastDateFormat;

public class OperationAdapter extends BaseArrayRecyclerAdapter<OperationEntity> {
    /**
     * Type 1 selects the date-header layout; type 0 matches the base adapter's plain type, so
     * getItemViewType replaces it with the entity's showType.
     */
    private static final int OT_TITLE = 1;//标题
    private static final int OT_ITEM = 0;//普通item
    public TreeSet<String> titleSet = new TreeSet<>();
    /**
     * Formats month, day, hour and minute; FastDateFormat keeps no per-call state, so one shared
     * instance serves every bind.
     */
    private final FastDateFormat fastDateFormat = FastDateFormat.getInstance("MM月dd日 HH:mm");
    private final ColorStateList colorGreen;
    private final ColorStateList colorOrange;
    private final ColorStateList colorBlue;

    /**
     * The three subject tints are resolved once here, so binding only assigns the stored
     * ColorStateLists.
     */
    public OperationAdapter(Context context) {
        super(2);
        this.colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        this.colorOrange = ContextCompat.getColorStateList(context, R.color.orange_neutral);
        this.colorBlue = ContextCompat.getColorStateList(context, R.color.blue_neutral);
    }

    @Override
    public int getItemViewType(int position) {
        // Types other than 0 from the base adapter pass through unchanged; only plain rows are
        // split into header or item by showType.
        int viewType = super.getItemViewType(position);
        if (viewType == 0) {
            return getItem(position).showType;
        }
        return viewType;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OperationEntity operationEntity, int position) {
        int type = getItemViewType(position);
        switch (type){
            case OT_TITLE:
                TextView textView = holder.obtainView(R.id.date_title);
                // A header row shows workStart as-is, with no date formatting.
                textView.setText(operationEntity.workStart);
                break;
            case OT_ITEM:
                TextView title = holder.obtainView(R.id.title);
                TextView desc = holder.obtainView(R.id.desc);
                TextView status = holder.obtainView(R.id.status);
                TextView work_type = holder.obtainView(R.id.work_type);
                TextView score = holder.obtainView(R.id.score);
                ImageView iv_call = holder.obtainView(R.id.iv_call);
                ImageView iv_has_evaluation = holder.obtainView(R.id.iv_has_evaluation);
                AnimationImageView move = holder.obtainView(R.id.move);//箭头

                // These views are hidden first so a recycled holder does not keep icons shown by
                // an earlier row.
                iv_has_evaluation.setVisibility(View.GONE);
                iv_call.setVisibility(View.GONE);
                move.setVisibility(View.GONE);

                title.setText(operationEntity.workTitle);
                title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
                score.setText(String.format(Locale.CHINA, "%d分", operationEntity.avgScore));
                // workEnd is in seconds; multiplying by 1000L gives long milliseconds for the
                // formatter without int overflow.
                desc.setText(String.format("截止：%s", fastDateFormat.format(operationEntity.workEnd * 1000L)));
                // A subject_type other than 0, 1 or 2 leaves the badge text and tint from whatever
                // row used this holder before.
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
                //重置状态
                status.setText("");
                score.setVisibility(View.GONE);
                // Remaining hours use integer division, e.g. 17999 s left gives 4 and is
                // highlighted, 18000 s gives 5 and is not; truncation toward zero also gives 0 for
                // up to 3599 s past the deadline, so those are still red.
                if ((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600 <= 4
                        && (operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600 >= 0) {
                    desc.setText(Html.fromHtml(String.format("截止：<font color='#ff3300'>%s</font>", fastDateFormat.format(operationEntity.workEnd*1000L))));
                }
                // workFlag 1 and 2 show a status, 3 shows the score, and any other value shows the
                // score plus the evaluation icon.
                switch (operationEntity.workFlag) {
                    case 1:
                        // If workPast is not 1, the status stays the empty text set by the reset
                        // above.
                        if (operationEntity.workPast == 1) {
                            if (operationEntity.workRepast == 1) {
                                status.setText("已过期");
                                status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.skin_text_color_2));
                            } else {
                                status.setText("可补交");
                                status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.blue_light));
                            }
                        }
                        status.setVisibility(View.VISIBLE);
                        move.setVisibility(View.GONE);
                        break;
                    case 2:
                        // Only an entry that is both past and marked with workRepast 1 is greyed
                        // out as expired; every other case 2 entry shows the call icon and arrow.
                        if (operationEntity.workPast == 1 && operationEntity.workRepast == 1) {
                            status.setText("已过期");
                            status.setVisibility(View.VISIBLE);
                            title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_2));
                            status.setTextColor(ContextCompat.getColor(status.getContext(), R.color.skin_text_color_2));
                        } else {
                            status.setText("");
                            iv_call.setVisibility(View.VISIBLE);
                            // Same four-hour check as before the switch, so the red deadline is
                            // kept for these rows.
                            if ((operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600 <= 4
                                    && (operationEntity.workEnd - System.currentTimeMillis() / 1000) / 3600 >= 0) {
                                desc.setText(Html.fromHtml(String.format("截止：<font color='#ff3300'>%s</font>", fastDateFormat.format(operationEntity.workEnd*1000L))));
                            }
                            move.setVisibility(View.VISIBLE);
                        }
                        score.setVisibility(View.GONE);
                        break;
                    // A workFlag of 3 shows the average score without the evaluation icon.
                    case 3:
                        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
                        score.setVisibility(View.VISIBLE);
                        move.setVisibility(View.GONE);
                        break;
                    default:
                        title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.skin_text_color_common));
                        score.setVisibility(View.VISIBLE);
                        iv_has_evaluation.setVisibility(View.VISIBLE);
                        move.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    public int bindView(int viewtype) {
        // Maps each view type to its layout; any other type falls through to return 0.
        switch (viewtype){
            case OT_TITLE:
                return R.layout.item_operation_title;
            case OT_ITEM:
                return R.layout.item_new_operation;
        }
        return 0;
    }

}
