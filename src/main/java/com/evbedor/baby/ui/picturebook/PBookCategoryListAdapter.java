/*
 * Binds each PictureBookHContent item to an item_p_book_home_content row: the icon is loaded
 * through Images, and the title and grade message fill the two text views.
 */
package com.evbedor.baby.ui.picturebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.lib.utils.Images;

public class PBookCategoryListAdapter extends BaseArrayRecyclerAdapter<PictureBookHContent> {


    @Override
    public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, final PictureBookHContent data, final int position) {
        ImageView icon = holder.obtainView(R.id.content_iv);
        Images.getInstance().display(data.icon, icon);
        ((TextView) holder.obtainView(R.id.content_tv)).setText(data.title);
        TextView tvVisual = holder.obtainView(R.id.tv_grade_msg);
        tvVisual.setText(data.grade_msg);
        // Forces the grade message view visible when it is GONE, so every bound row shows its
        // grade text.
        if (tvVisual.getVisibility() == View.GONE) {
            tvVisual.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_p_book_home_content;
    }
}
