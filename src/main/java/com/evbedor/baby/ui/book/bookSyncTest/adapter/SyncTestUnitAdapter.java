/*
 * Binds unit rows for sync tests, each showing its title and exactly one of three states: locked,
 * tested with a flower rating, or not tested. The lock wins when the user lacks membership level 1
 * and the unit is not free. Otherwise isTraining decides between the rating and the not-tested
 * label.
 */
package com.evbedor.baby.ui.book.bookSyncTest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.UnitEntity;

public class SyncTestUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {
    @Override
    public void onBindHolder(ViewHolder holder, UnitEntity unitEntity, int i) {
        TextView textView = holder.obtainView(R.id.title);
        TextView tested = holder.obtainView(R.id.tested);
        TextView noTest = holder.obtainView(R.id.no_test);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        ImageView lock = holder.obtainView(R.id.lock);
        textView.setText(unitEntity.title);

        // Both conditions must hold to lock; a free unit or a member sees the normal state.
        if (!MembershipManager.getInstance().isMembership(1) && !unitEntity.isFree) {
            lock.setVisibility(View.VISIBLE);
            tested.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            noTest.setVisibility(View.GONE);
        } else {
            lock.setVisibility(View.GONE);
            // Each branch sets all three status views, so a recycled row never keeps a state from
            // its previous unit.
            if (unitEntity.isTraining) {
                tested.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                noTest.setVisibility(View.GONE);

                // The stored flower count is shown directly as the star rating.
                ratingBar.setRating(unitEntity.flower);
            } else {
                noTest.setVisibility(View.VISIBLE);
                tested.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
            }



        }
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_sync_test_unit;
    }
}
