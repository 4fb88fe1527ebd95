/*
 * Lists program menus as rows showing a cover loaded through Glide with the app's default options,
 * the category name and the issue count formatted with MessageFormat. When built with isHeaderView
 * 1, the first row reports view type 1 instead of 0. bindView returns the same layout for every
 * type.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;

import java.text.MessageFormat;

public class ProgramTopAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {
    private final int isHeaderView;

    public ProgramTopAdapter(int isHeaderView) {
        super(2);
        this.isHeaderView = isHeaderView;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu model, int position) {
        ImageView mImage = (ImageView) holder.obtainView(R.id.image);
        TextView mTitle = (TextView) holder.obtainView(R.id.title);
        TextView mDesc = (TextView) holder.obtainView(R.id.desc);
        Glide.with(mImage).load(model.videothumb).apply(BaseApplication.getGlideDefault()).into(mImage);
        mTitle.setText(model.catname);
        mDesc.setText(MessageFormat.format("{0}期", model.num));
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 0 is remapped, and only at position 0. For example, with isHeaderView 1
        // positions 0, 1 and 2 give types 1, 0 and 0; any other isHeaderView leaves them all 0.
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 0) {
            if (isHeaderView == 1) {
                return position == 0 ? 1 : itemViewType;
            }
        }
        return itemViewType;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_program_top;
    }
}
