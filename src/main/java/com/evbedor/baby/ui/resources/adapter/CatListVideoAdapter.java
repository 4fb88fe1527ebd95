/*
 * Binds ProgramMenu items to item_program_menu_video rows showing the cover, name, chapter count
 * and update time, without the subscriber count.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.lib.utils.Images;

public class CatListVideoAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {

    public CatListVideoAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu item, int position) {
        ImageView image = holder.obtainView(R.id.image);
        TextView title = holder.obtainView(R.id.title);
        TextView chapter = holder.obtainView(R.id.chapter);
        TextView updatetime = holder.obtainView(R.id.updatetime);

        Images.getInstance().display(item.lmpic, image);
        title.setText(item.catname);
        // For example, num 12 shows "12章", and a null value shows "null章".
        chapter.setText(String.format("%s章", item.num));
        updatetime.setText(String.format("%s 更新", item.updatetime));
    }

    @Override
    public int bindView(int viewtype) {
        // Returns the same video row layout whatever the view type.
        return R.layout.item_program_menu_video;
    }
}
