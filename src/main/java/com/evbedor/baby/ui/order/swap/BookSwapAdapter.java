/*
 * Adapter for the swap screen's mixed list of section titles and books. Each item reports its own
 * view type: 1 is a title and 2 is a book. bindView maps that type to a layout, and onBindHolder
 * casts the item and fills the row. A book not yet bought gets a green "swap" button routed to the
 * child-click listener. A bought book gets a different tint and no click handler.
 */
package com.evbedor.baby.ui.order.swap;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.CourseBookBase;
import com.evbedor.baby.ui.book.CourseBookTitle;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;

public class BookSwapAdapter extends BaseArrayRecyclerAdapter<CourseBookBase> {

    private final int itemWidth;
    private final int itemHeight;
    private final ColorStateList textColorSwap;
    private final ColorStateList backgroundColorSwap;
    private final ColorStateList textColorBuy;
    private final ColorStateList backgroundColorBuy;

    public BookSwapAdapter(Context context, int width) {
        // The item is 2/7 of the given width with a 3:2 height. For example, a width of 700 gives
        // 200 by 300.
        itemWidth = width * 2 / 7;
        itemHeight = itemWidth * 3 / 2;
        LogUtil.e("itemHeight = = " + itemHeight);
        // The color state lists are resolved once here, so binding a row does no resource lookups.
        textColorSwap = ContextCompat.getColorStateList(context, R.color.green_dark);
        backgroundColorSwap = ContextCompat.getColorStateList(context, R.color.green_neutral_transparent);
        textColorBuy = ContextCompat.getColorStateList(context, R.color.skin_text_color_2);
        backgroundColorBuy = ContextCompat.getColorStateList(context, R.color.skin_text_color_common);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        CourseBookBase courseBookBase = getItem(position);
        // The view type comes from the item itself. SwapBookDetailActivity's span lookup also
        // depends on 2 meaning a book.
        return courseBookBase.getType();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CourseBookBase courseBookBase, int position) {
        // Types other than 1 or 2 match no case and bind nothing.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                bindTitle(holder, (CourseBookTitle) courseBookBase);
                break;
            case 2:
                bindContent(holder, (CourseBook) courseBookBase);
                break;
        }
    }

    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, CourseBook courseBookBase) {
        ImageView ivImg = holder.obtainView(R.id.book_image);
        TextView tvContent = holder.obtainView(R.id.book_content);
        TextView tvSwapBtn = holder.obtainView(R.id.swap_btn);

        Images.getInstance().display(courseBookBase.ico, ivImg);
        tvContent.setText(courseBookBase.course_name);
        // buy == 0 means the book is not bought. Only then is the button registered through
        // bindChildClick, so OnItemChildClickListener fires for it.
        if (courseBookBase.buy == 0) {
            tvSwapBtn.setText("换购课本");
            tvSwapBtn.setTextColor(textColorSwap);
            ViewCompat.setBackgroundTintList(tvSwapBtn, backgroundColorSwap);
            holder.bindChildClick(tvSwapBtn);
        } else {
            tvSwapBtn.setText("已购买");
            tvSwapBtn.setTextColor(textColorBuy);
            ViewCompat.setBackgroundTintList(tvSwapBtn, backgroundColorBuy);
            // Holders are recycled, so clearing the listener stops a bought row from keeping a
            // swap listener left over from an earlier unbought binding.
            tvSwapBtn.setOnClickListener(null);
        }
    }

    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, CourseBookTitle courseBook) {
        holder.setText(R.id.title, courseBook.type_name);
    }

    @Override
    public int bindView(int viewType) {
        // An unknown view type falls through and returns layout id 0.
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_book_detaill_title;
                break;
            case 2:
                layoutId = R.layout.item_book_detaill_swap_content;
                break;
        }
        return layoutId;
    }
}
