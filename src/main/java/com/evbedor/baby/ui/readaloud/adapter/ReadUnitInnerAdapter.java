/*
 * Lists the second-level units of a reading unit by name. With type 1 it also shows either the
 * unit's flower rating or a right-side marker, depending on whether a score exists.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.FlowerUtils;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;

public class ReadUnitInnerAdapter extends BaseArrayRecyclerAdapter<TextChildUnit> {

    /**
     * Only type 1 changes the rating and marker views; for other types their visibility is left as
     * the layout or the last bind set it.
     */
    private final int type;

    public ReadUnitInnerAdapter(int mode, int type) {
        super(mode);
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TextChildUnit textChildUnit, int position) {
        TextView title = holder.obtainView(R.id.title);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        View right = holder.obtainView(R.id.right);
        title.setText(textChildUnit.twoUnitName);
        if (type == 1) {
            // A point of -1 is the case where the rating is hidden and the right marker shown
            // instead.
            if (textChildUnit.point == -1) {
                ratingBar.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
                // The number of stars comes from FlowerUtils.getFlower applied to the point score.
                ratingBar.setRating(FlowerUtils.getFlower(textChildUnit.point));
            }
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_read_unit_inner;
    }
}
