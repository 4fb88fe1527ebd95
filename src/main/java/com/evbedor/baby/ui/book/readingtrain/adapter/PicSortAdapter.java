/*
 * Lists picture options for a sorting exercise, each loaded from its URL string with Glide and
 * tagged with a letter. The constructor fixes the picture size and the first letter.
 * onCreateViewHolder applies that size once per created holder, and onBindHolder fills in the
 * image and the letter.
 */
package com.evbedor.baby.ui.book.readingtrain.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public class PicSortAdapter extends BaseArrayRecyclerAdapter<String> {

	private int itemHeight;
	private int itemWidth;
	private int firstPositionLetter;

	public PicSortAdapter(int itemWidth, int firstPositionLetter) {
		this.itemWidth = itemWidth;
		// Height is four fifths of the width with integer division, so a width of 300 gives 240.
		this.itemHeight = itemWidth * 4 / 5;
		this.firstPositionLetter = firstPositionLetter;
	}

	@Override
	public void onBindHolder(ViewHolder holder, String entity, int layoutPosition) {
		ImageView wordPic = holder.obtainView(R.id.word_pic);
		TextView chooseTxt = holder.obtainView(R.id.user_choose);
		Glide.with(BaseApplication.getInstance())
				.asBitmap()
				.load(entity)
				.into(wordPic);
		// The letter is the start code plus the position, so with 'A' as the start, position 2
		// shows 'C'.
		chooseTxt.setText(String.format("%s", (char) (firstPositionLetter + layoutPosition)));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ViewHolder holder = super.onCreateViewHolder(viewGroup, i);
		View imgHolder = holder.obtainView(R.id.word_pic);
		ViewGroup.LayoutParams params = imgHolder.getLayoutParams();
		params.height = itemHeight;
		params.width = itemWidth;
		imgHolder.requestLayout();
		return holder;
	}

	@Override
	public int bindView(int viewType) {
		return R.layout.item_sort_pic_exam;
	}

}
