/*
 * Lists book units mixing section-title rows and unit rows, with each row's type taken from
 * UnitEntity.unitType (1 title, 2 unit). Title rows show only the section title; unit rows show a
 * title, a dialog/text badge, optional sentence count, duration and page number, a "last studied"
 * marker, and either a lock, a start button or a flower rating. The marker compares each unit to
 * the ids stored by setCurrentStudy, and the lock depends on membership level 1 and the unit's
 * free flag.
 */
package com.evbedor.baby.ui.oral.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.UnitEntity;

public class OralUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {
    /**
     * Transparent variants tint the badge background; the opaque ones colour its text.
     */
    private final ColorStateList colorOrange;
    private final ColorStateList colorGreen;
    private final ColorStateList colorOrangeText;
    private final ColorStateList colorGreenText;

    public OralUnitAdapter(Context context) {
        colorOrange = ContextCompat.getColorStateList(context, R.color.orange_neutral_transparent);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral_transparent);
        colorOrangeText = ContextCompat.getColorStateList(context, R.color.orange_neutral);
        colorGreenText = ContextCompat.getColorStateList(context, R.color.green_neutral);
    }

    // View type 1 is a section title, 2 is a unit entry
    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_oral_unit_title;
            case 2:
                return R.layout.item_oral_unit_content;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entity, so a unitType other than 1 or 2 gets layout id
        // 0 and is skipped by onBindHolder.
        return getItem(position).unitType;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitEntity item, int position) {
        switch (getItemViewType(position)) {
            case 1:
                bindTitle(holder, item);
                break;
            case 2:
                bindContent(holder, item, position);
                break;
            default:
                break;
        }
    }

    /**
     * Both default to 0 until setCurrentStudy is called.
     */
    private int topUnitId;
    private int unitId;

    /**
     * With notifyDataSetChanged false the new ids only show on rows bound later.
     */
    public void setCurrentStudy(int topUnitId, int unitId, boolean notifyDataSetChanged) {
        this.topUnitId = topUnitId;
        this.unitId = unitId;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, UnitEntity unit, int position) {
        TextView title = holder.obtainView(R.id.title);
        TextView tvLastStudy = holder.obtainView(R.id.tvLastStudy);
        AppCompatTextView unitType = holder.obtainView(R.id.unit_type);

        AppCompatTextView tvSentenceNum = holder.obtainView(R.id.tvSentenceNum);
        AppCompatTextView tvDuration = holder.obtainView(R.id.tvDuration);
        AppCompatTextView tvPageNum = holder.obtainView(R.id.tvPageNum);

        TextView button = holder.obtainView(R.id.button);
        ImageView lock = holder.obtainView(R.id.lock);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);

        title.setText(unit.title);

        // Both ids must match; e.g. after setCurrentStudy(3, 7, true) only the unit with
        // top_unit_id 3 and id 7 shows the marker.
        tvLastStudy.setVisibility(unit.top_unit_id == topUnitId && unit.id == unitId ? View.VISIBLE : View.GONE);
        // is_kouyu 1 gives the orange "对话" badge; any other value gives the green "课文" one.
        if (unit.is_kouyu == 1) {
            ViewCompat.setBackgroundTintList(unitType, colorOrange);
            unitType.setText("对话");
            unitType.setTextColor(colorOrangeText);
        } else {
            ViewCompat.setBackgroundTintList(unitType, colorGreen);
            unitType.setText("课文");
            unitType.setTextColor(colorGreenText);
        }
        // Shown only for positive counts; e.g. 12 renders as "共12句", and 0 hides the view.
        if (unit.sentenceNum > 0) {
            tvSentenceNum.setVisibility(View.VISIBLE);
            tvSentenceNum.setText("共" + unit.sentenceNum + "句");
        } else {
            tvSentenceNum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(unit.duration)) {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(unit.duration);
        } else {
            tvDuration.setVisibility(View.GONE);
        }

        // Same rule for the page number; e.g. 5 renders as "第5页".
        if (unit.number > 0) {
            tvPageNum.setVisibility(View.VISIBLE);
            tvPageNum.setText("第" + unit.number + "页");
        } else {
            tvPageNum.setVisibility(View.GONE);
        }

        // Locked when isMembership(1) is false and the unit is not free; the lock then replaces
        // both the button and the rating.
        if (!MembershipManager.getInstance().isMembership(1) && !unit.isFree) {
            lock.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
        } else {
            lock.setVisibility(View.GONE);
            // A unit with isTraining set shows its flower count as the rating instead of the start
            // button.
            if (unit.isTraining) {
                button.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(unit.flower);
            } else {
                button.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Title rows only set their text from topUnitTitle.
     */
    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, UnitEntity book) {
        holder.setText(R.id.title, book.topUnitTitle);
    }
}
