/*
 * Binds a category's videos into rows showing title, length, thumbnail and difficulty. A finished
 * marker appears only when pass is 1.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.lib.utils.Images;

public class MovieCategoryVideoAdapter extends BaseArrayRecyclerAdapter<UnitDetail> {

    @Override
    public int bindView(int viewType) {
        return R.layout.item_movie_category_video;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitDetail data, int position) {
        TextView title = holder.obtainView(R.id.title);
        ImageView img = holder.obtainView(R.id.image);
        View isFinish = holder.obtainView(R.id.is_finish);
        TextView time = holder.obtainView(R.id.time);
        RatingBar difficultyRatingBar = holder.obtainView(R.id.difficultyRatingBar);

        title.setText(data.title);
        time.setText(data.length);

        Images.getInstance().display(data.thumb, img);
        // Both branches set visibility so a recycled row does not keep the marker from an earlier
        // item.
        if (data.pass == 1) {
            isFinish.setVisibility(View.VISIBLE);
        } else {
            isFinish.setVisibility(View.GONE);
        }
        // The star value becomes the bar's rating, which RatingBar limits to its own star count.
        difficultyRatingBar.setRating(data.star);
    }
}
