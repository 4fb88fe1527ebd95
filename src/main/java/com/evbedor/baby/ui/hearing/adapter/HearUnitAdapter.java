/*
 * Lists the units of a hearing book as a mix of heading rows and unit rows, choosing layout and
 * binding from each item's unitType. Unit rows show a lock, a start button or a flower rating,
 * depending on membership, the item's free flag and whether the unit has been trained.
 */
package com.evbedor.baby.ui.hearing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.UnitEntity;

public class HearUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    /**
     * The view type is the item's own unitType, so bindView and onBindHolder both switch on that
     * value.
     */
    @Override
    public int getItemViewType(int position) {
        UnitEntity item = getItem(position);
        return item.unitType;
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_oral_unit_title;
            case 2:
                return R.layout.item_hear_unit_content;
            // Any other unitType yields layout id 0, and onBindHolder binds nothing for it.
            default:
                return 0;
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitEntity item, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                bindTitle(holder, item);
                break;
            case 2:
                bindContent(holder, item, position);
                break;
        }
    }


    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, UnitEntity item, int position) {
        TextView titleTxt = holder.obtainView(R.id.title);
        TextView buttonTxt = holder.obtainView(R.id.button);
        ImageView lockImg = holder.obtainView(R.id.lock);
        RatingBar flowers = holder.obtainView(R.id.ratingBar);

        titleTxt.setText(item.title);
        // A unit is open when the membership check passes or the item is free. Each branch sets
        // the visibility of all three of lock, button and rating, so a recycled row never keeps
        // views from its previous item.
        if (MembershipManager.getInstance().isMembership(1) || item.isFree) {
            lockImg.setVisibility(View.GONE);
            if (item.isTraining) {
                buttonTxt.setVisibility(View.GONE);
                flowers.setVisibility(View.VISIBLE);
                // The RatingBar is given item.flower as its rating, shown as filled flowers.
                flowers.setRating(item.flower);
            } else {
                buttonTxt.setVisibility(View.VISIBLE);
                flowers.setVisibility(View.GONE);
            }
        } else {
            lockImg.setVisibility(View.VISIBLE);
            buttonTxt.setVisibility(View.GONE);
            flowers.setVisibility(View.GONE);
        }


    }


    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, UnitEntity item) {
        holder.setText(R.id.title, item.topUnitTitle);
    }
}
