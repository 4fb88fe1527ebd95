/*
 * Shows a list of image address strings as avatars, each loaded through the shared Images helper's
 * header display into the item's image view.
 */
package com.evbedor.baby.main.adapter;

import android.widget.ImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.lib.utils.Images;

public class UserPicRankAdapter extends BaseArrayRecyclerAdapter<String> {
    @Override
    public void onBindHolder(ViewHolder holder, String url, int position) {
        final ImageView imageView = holder.obtainView(R.id.image);
        Images.getInstance().displayHeader(url, imageView);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_user_pic_rank;
    }
}
