/*
 * Binds ProgramMenu items to item_program_menu rows showing the cover, name, chapter count,
 * subscriber count and update time.
 */
package com.evbedor.baby.ui.resources.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.lib.utils.Images;

public class CatListAdapter extends BaseArrayRecyclerAdapter<ProgramMenu> {

    public CatListAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramMenu item, int position) {
        ImageView image = holder.obtainView(R.id.image);
        TextView title = holder.obtainView(R.id.title);
        TextView chapter = holder.obtainView(R.id.chapter);
        TextView subscribe = holder.obtainView(R.id.subscribe);
        TextView updatetime = holder.obtainView(R.id.updatetime);

        Images.getInstance().display(item.lmpic, image);
        title.setText(item.catname);
        // %s accepts any field type; for example, num 12 gives "章节:12", and a null prints "null".
        chapter.setText(String.format("章节:%s", item.num));
        subscribe.setText(String.format("订阅:%s", item.guanzhu));
        updatetime.setText(String.format("更新时间:%s", item.updatetime));
    }

    @Override
    public int bindView(int viewtype) {
        // Uses one layout for every view type.
        return R.layout.item_program_menu;
    }
}
