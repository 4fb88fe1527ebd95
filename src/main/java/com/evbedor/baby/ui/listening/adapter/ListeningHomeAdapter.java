/*
 * Lists unit terms, each with a picture, English and Chinese titles, and the number of people who
 * have finished the unit.
 */
package com.evbedor.baby.ui.listening.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.listening.entity.UnitTermEntity;

import java.text.MessageFormat;

public class ListeningHomeAdapter extends BaseArrayRecyclerAdapter<UnitTermEntity> {


    public ListeningHomeAdapter(BaseRecyclerAdapter.OnLoadingHeaderCallBack onLoadingHeaderCallBack) {
        super(1);
        // Assigns the inherited callback field; this class never calls it itself.
        this.onLoadingHeaderCallBack = onLoadingHeaderCallBack;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitTermEntity unitTermEntity, int position) {

        ImageView image = (ImageView) holder.obtainView(R.id.image);

        TextView unitTitle = (TextView) holder.obtainView(R.id.unit_title);
        TextView unitTitleCn = (TextView) holder.obtainView(R.id.unit_title_cn);
        TextView finishCount = (TextView) holder.obtainView(R.id.finish_count);

        // Glide.with(itemView) ties the image request to the row view, so it follows the view's
        // lifecycle.
        Glide.with(holder.itemView).load(unitTermEntity.pic).apply(BaseApplication.getGlideDefault()).into(image);

        unitTitle.setText(unitTermEntity.titleEn);
        unitTitleCn.setText(unitTermEntity.titleCn);
        // If unitPeople is numeric, MessageFormat applies locale grouping, so 1234 shows as
        // "1,234人已完成" in English locales.
        finishCount.setText(MessageFormat.format("{0}人已完成", unitTermEntity.unitPeople));

    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_listening_home;
    }
}
