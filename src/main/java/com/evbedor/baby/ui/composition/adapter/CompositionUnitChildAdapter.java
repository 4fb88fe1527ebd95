/*
 * Feeds a unit list that mixes unit title rows and composition rows, choosing the layout from each
 * item's type code. Title rows show only the unit title. Composition rows show the title and
 * either an unfinished label or a score with flower icons. Two colours are read from resources
 * once in the constructor and reused on every bind.
 */
package com.evbedor.baby.ui.composition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;
import com.evbedor.baby.ui.composition.entity.CompositionUnitChild;
import com.evbedor.baby.ui.composition.entity.CompositionUnitTitle;

import java.util.Locale;

/**
 * Items must be ReadTrainBase; each one's own listener type decides its row layout unless the base
 * class overrides it.
 */
public class CompositionUnitChildAdapter extends BaseArrayRecyclerAdapter<ReadTrainBase> {

    /**
     * Score colour, used when a point value is present.
     */
    int yellowColor;
    /**
     * Default text colour, used for the unfinished label.
     */
    int textColor;

    public CompositionUnitChildAdapter(Context context) {
        super(2);
        yellowColor = ContextCompat.getColor(context, R.color.reading_list_score);
        textColor = ContextCompat.getColor(context, R.color.skin_text_color_2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ReadTrainBase data, int position) {
        // 1001 marks a title row and 1002 a composition row; any other code binds nothing.
        int typeCode = getItemViewType(position);
        if (typeCode == 1001) {
            // The instanceof checks skip binding rather than fail when the type code and the item
            // class disagree.
            if (holder != null && data instanceof CompositionUnitTitle)
                bindListenerTitle(holder, (CompositionUnitTitle) data);
        } else if (typeCode == 1002) {
            if (holder != null && data instanceof CompositionUnitChild) {
                CompositionUnitChild readTrainContent = (CompositionUnitChild) data;
                bindListenerContent(holder, readTrainContent);
            }
        }
    }

    private void bindListenerContent(BaseRecyclerAdapter.ViewHolder holder, CompositionUnitChild readTrainContent) {
        TextView stateOrScore = (TextView) holder.obtainView(R.id.tv_state_or_score);
        View llFlower = holder.obtainView(R.id.layout_flower);
        holder.setText(R.id.tv_title, readTrainContent.write_title);

        AppCompatImageView ivFlower1 = (AppCompatImageView) holder.obtainView(R.id.iv_flower1);
        AppCompatImageView ivFlower2 = (AppCompatImageView) holder.obtainView(R.id.iv_flower2);
        AppCompatImageView ivFlower3 = (AppCompatImageView) holder.obtainView(R.id.iv_flower3);

        // A point value of -1 means no score yet.
        if (readTrainContent.point == -1) {
            stateOrScore.setTextColor(textColor);
            stateOrScore.setText(String.format("%s", "未完成"));
            // INVISIBLE rather than GONE keeps the flower area's space, so rows keep one layout.
            llFlower.setVisibility(View.INVISIBLE);
        } else {
            stateOrScore.setTextColor(yellowColor);
            // A score of 85, for example, is shown as "85分".
            stateOrScore.setText(String.format("%s", String.format(Locale.CHINA, "%d分", readTrainContent.point)));
            llFlower.setVisibility(View.VISIBLE);
            // FlowerUtils maps the score onto the three flower icons.
            FlowerUtils.setFlower(readTrainContent.point, ivFlower1, ivFlower2, ivFlower3);
        }
    }

    private void bindListenerTitle(BaseRecyclerAdapter.ViewHolder holder, CompositionUnitTitle readTrainTitle) {
        holder.setText(R.id.tv_title, readTrainTitle.unit_title);
    }

    @Override
    public int getItemViewType(int position) {
        // A non-zero type from the base adapter takes priority; zero falls back to the item's own
        // listener type.
        int overrideType = super.getItemViewType(position);
        return overrideType == 0 ?
                dataList.get(position).getListenerType() : overrideType;
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case 1001:
                return R.layout.item_reading_training_title;
            case 1002:
                return R.layout.item_composition_unit_content;
            default:
                // Unknown types get layout id 0.
                return 0;
        }
    }
}
