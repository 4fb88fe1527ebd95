/*
 * Binds a mixed list of picture-book home items to a RecyclerView. Each item's getType chooses the
 * row: 21 selects the content layout and 2 the title layout, and onBindHolder casts the item to
 * the matching class before filling it.
 */
package com.evbedor.baby.ui.picturebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.picturebook.entity.IPictureBookHome;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHTitle;
import com.evbedor.lib.utils.Images;

public class PBookHomeAdapter extends BaseArrayRecyclerAdapter<IPictureBookHome> {
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case 21:
                return R.layout.item_p_book_home_content;
            case 2:
                return R.layout.item_p_book_home_title;
        }
        return 0;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IPictureBookHome iPictureBookHome, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 21:
                if (iPictureBookHome != null && iPictureBookHome instanceof PictureBookHContent) {
                    PictureBookHContent temp = (PictureBookHContent) iPictureBookHome;
                    onBindContent(holder, temp);
                }
                break;
            case 2:
                // interval_v is hidden only when the title is the first row and shown otherwise;
                // it is set in both cases because holders are reused across positions.
                if (position == 0) {
                    holder.obtainView(R.id.interval_v).setVisibility(View.GONE);
                } else {
                    holder.obtainView(R.id.interval_v).setVisibility(View.VISIBLE);
                }
                if (iPictureBookHome != null && iPictureBookHome instanceof PictureBookHTitle) {
                    PictureBookHTitle temp = (PictureBookHTitle) iPictureBookHome;
                    onBindTitle(holder, temp);
                }
                break;
        }

    }

    private void onBindTitle(BaseRecyclerAdapter.ViewHolder holder, PictureBookHTitle pictureBookHTitle) {
        TextView titleTV = holder.obtainView(R.id.top_title);
        titleTV.setText(pictureBookHTitle.title);
    }

    private void onBindContent(BaseRecyclerAdapter.ViewHolder holder, PictureBookHContent pictureBookHContent) {
        // The icon, title and grade text are all overwritten on every bind, so a reused holder
        // shows no data from its previous item.
        ImageView cicleImage = holder.obtainView(R.id.content_iv);
        Images.getInstance().display(pictureBookHContent.icon, cicleImage);
        TextView contentTV = holder.obtainView(R.id.content_tv);
        contentTV.setText(pictureBookHContent.title);

        TextView levelView = holder.obtainView(R.id.tv_grade_msg);
        levelView.setText(pictureBookHContent.grade_msg);
        // The grade text is only ever made visible here, never hidden, so it stays visible even
        // when grade_msg is empty.
        if (levelView.getVisibility() == View.GONE) {
            levelView.setVisibility(View.VISIBLE);
        }
    }

}
