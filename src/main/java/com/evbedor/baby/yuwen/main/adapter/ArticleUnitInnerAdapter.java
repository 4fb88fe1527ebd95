/*
 * Binds each YuWenArticleUnit to a row that shows its name, hides the rating bar and shows the
 * right-side view. It serves as the nested list inside ArticleUnitOuterAdapter, which creates it
 * with state 0 and passes its own type through.
 */
package com.evbedor.baby.yuwen.main.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnit;

public class ArticleUnitInnerAdapter extends BaseArrayRecyclerAdapter<YuWenArticleUnit> {

    public ArticleUnitInnerAdapter(int initState, int type) {
        super(initState);
        this.type = type;
    }

    private final int type;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenArticleUnit textChildUnit, int position) {
        TextView titleView = holder.obtainView(R.id.title);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        View rightView = holder.obtainView(R.id.right);

        titleView.setText(textChildUnit.getTwo_unit_name());

        // Both visibilities are set on every bind so a recycled row always ends up in the same
        // state.
        ratingBar.setVisibility(View.GONE);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_read_unit_inner;
    }
}
