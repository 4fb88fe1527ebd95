/*
 * Lists background music choices as rounded tags and marks one as selected. The selected row gets
 * a filled green background with white text, and every other row a green outline with green text.
 * setCurrentSelect rebinds only the rows that changed.
 */
package com.evbedor.baby.ui.readaloud.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.readaloud.entity.BackgroundMusic;

public class BackgroundMusicAdapter extends BaseArrayRecyclerAdapter<BackgroundMusic> {

    /**
     * Adapter position of the highlighted tag; it starts at 1, so the second item is selected
     * until setCurrentSelect is called.
     */
    public int currentSelect = 1;
    private final int colorWhite;
    private final int colorGreen;

    /**
     * The context is used only to resolve the two colours once, so binds do not look them up
     * again.
     */
    public BackgroundMusicAdapter(Context context) {

        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
    }

    public void setCurrentSelect(int currentSelect) {
        // Returning on the same index skips two needless rebinds.
        if (this.currentSelect == currentSelect) return;
        int lastSelect = this.currentSelect;
        this.currentSelect = currentSelect;
        // Both the old and the new row are rebound so that only one row stays highlighted.
        notifyItemChanged(lastSelect);
        notifyItemChanged(currentSelect);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, BackgroundMusic backMusicBean, int position) {
        TextView tag = holder.obtainView(R.id.title);
        tag.setText(backMusicBean.title);
        // Both branches set background and colour because recycled holders keep the previous row's
        // styling.
        if (position == currentSelect) {
            tag.setBackgroundResource(R.drawable.round_background_green);
            tag.setTextColor(colorWhite);
        } else {
            tag.setBackgroundResource(R.drawable.round_green_stoke_15);
            tag.setTextColor(colorGreen);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_background_music;
    }
}
