/*
 * Recycler adapter for a list that mixes title rows and book rows, choosing each row's layout from
 * the item's own type value (1 for a title, 2 for a book). Every holder created here has its
 * book_image view, when the layout has one, resized to a fixed size taken from the window width
 * given at construction. Book rows show the cover, name and checked state. Whether the download
 * label or the checkbox is visible depends on the book's status and on the openType the adapter
 * was built with.
 */
package com.evbedor.baby.ui.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;

public class BookDetailAdapter extends BaseArrayRecyclerAdapter<CourseBookBase> {
    final int openType;
    private final int itemWidth;
    private final int itemHeight;

    public BookDetailAdapter(int openType, int windowWidth) {
        this.openType = openType;
        // Multiplying before dividing keeps integer precision; for a 1080 px window the width is
        // 2160 / 7 = 308 and the height is 308 * 3 / 2 = 462.
        itemWidth = windowWidth * 2 / 7;
        itemHeight = itemWidth * 3 / 2;
        LogUtil.e("itemHeight = = " + itemHeight);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View view = holder.obtainView(R.id.book_image);
        if (view != null){
            // The cast expects book_image to sit directly in a RelativeLayout; title rows have no
            // such view, so the null check skips them.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            view.setLayoutParams(params);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must be 1 or 2 to match bindView and onBindHolder.
        return getItem(position).getType();
    }

    @Override
    public void onBindHolder(ViewHolder holder, CourseBookBase bookBase, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                // These casts depend on type 1 items being CourseBookTitle instances and type 2
                // items being CourseBook instances.
                bindTitle(holder, (CourseBookTitle) bookBase);
                break;
            case 2:
                bindContent(holder, (CourseBook) bookBase);
                break;
            default:
                break;

        }

    }

    private void bindContent(ViewHolder holder, CourseBook bookBase) {
        ImageView imageView = holder.obtainView(R.id.book_image);
        TextView bookContent = holder.obtainView(R.id.book_content);
        TextView isDownload = holder.obtainView(R.id.is_download);
        CheckBox check = holder.obtainView(R.id.checkBox);
        Images.getInstance().display(bookBase.ico, imageView);
        bookContent.setText(bookBase.course_name);
        // The checked state is set again on every bind because holders are reused for other books.
        check.setChecked(bookBase.isChecked);
        // With status 0 the is_download label is hidden, and the checkbox shows only when openType
        // is CHOOSE_DOWNLOAD. Any other status shows the label and always hides the checkbox.
        if (bookBase.status == 0) {
            isDownload.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            if (openType != ChooseBookActivity.CHOOSE_DOWNLOAD) {
                check.setVisibility(View.GONE);
            } else {
                check.setVisibility(View.VISIBLE);
            }
        } else {
            isDownload.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
        }
    }

    private void bindTitle(ViewHolder holder, CourseBookTitle bookBase) {
        holder.setText(R.id.title, bookBase.type_name);
    }


    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 2:
                return R.layout.item_book_detaill_content;
            case 1:
                return R.layout.item_book_detaill_title;
            default:
                // Any other type gets 0 instead of a layout id, and onBindHolder binds nothing for
                // it.
                return 0;
        }
    }
}
