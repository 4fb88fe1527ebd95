/*
 * Shows image paths as equal-sized picture tiles, each labelled with a character counted from a
 * starting character code. Tile height is four fifths of the width. Sizing happens once per holder
 * when it is created, and binding only loads the image and sets the label.
 */
package com.evbedor.baby.ui.listening.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {
    private int itemWidth;
    private int itemHeight;
    private int firstPositionLetter;
    private final RequestOptions options;

    public PicSortAdapter(int itemWidth, int firstPositionLetter) {
        this.itemWidth = itemWidth;
        // Integer arithmetic truncates: widths of 300 and 301 both give a height of 240.
        this.itemHeight = itemWidth * 4 / 5;
        this.firstPositionLetter = firstPositionLetter;
        // dontAnimate turns off Glide's load animations, so recycled tiles show their new image
        // directly.
        options = new RequestOptions().dontAnimate();
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        View word_pic = holder.obtainView(R.id.word_pic);
        ViewGroup.LayoutParams layoutParams = word_pic.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        word_pic.requestLayout();
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String path, int position) {
        ImageView wordPic = (ImageView) holder.obtainView(R.id.word_pic);
        TextView user_choose = (TextView) holder.obtainView(R.id.user_choose);
        // Loading with the application context means the request is not tied to the hosting
        // screen's lifecycle.
        Glide.with(BaseApplication.getInstance()).load(path).apply(options).into(wordPic);
        // With firstPositionLetter 65 ('A'), position 2 gets the label 'C'.
        user_choose.setText(String.format("%s", (char) (firstPositionLetter + position)));
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_sort_pic_listening;
    }
}
