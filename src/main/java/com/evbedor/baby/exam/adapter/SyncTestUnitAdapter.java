/*
 * Binds a unit row showing its title and either a lock icon or its test status. A unit is open
 * when the membership check with argument 1 passes or the unit is free. An open unit shows the
 * tested label with a flower rating if it has been trained, and the no-test label otherwise.
 */
package com.evbedor.baby.exam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.UnitEntity;

public class SyncTestUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, UnitEntity entity, int position) {
        TextView title = (TextView) viewHolder.obtainView(R.id.title);
        TextView tested = (TextView) viewHolder.obtainView(R.id.tested);
        TextView no_test = (TextView) viewHolder.obtainView(R.id.no_test);
        RatingBar ratingBar = (RatingBar) viewHolder.obtainView(R.id.ratingBar);
        ImageView iv_lock = (ImageView) viewHolder.obtainView(R.id.lock);


        title.setText(entity.title);

        // Every branch sets the visibility of all four status views, so a recycled row keeps
        // nothing from the unit it showed before.
        if (MembershipManager.getInstance().isMembership(1) || entity.isFree) {
            iv_lock.setVisibility(View.GONE);

            if (entity.isTraining) {
                tested.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                no_test.setVisibility(View.GONE);
                // The flower count is passed straight to the rating bar as its star value.
                ratingBar.setRating(entity.flower);
            } else {
                no_test.setVisibility(View.VISIBLE);
                tested.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }
        } else {
            // Locked units hide all status views and show only the lock.
            iv_lock.setVisibility(View.VISIBLE);

            tested.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            no_test.setVisibility(View.GONE);
        }


    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_sync_test_unit;
    }

}
