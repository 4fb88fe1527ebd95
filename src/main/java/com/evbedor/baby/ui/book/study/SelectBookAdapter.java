/*
 * Binds CourseBook items into item_select_book rows that show type_name. The row whose position
 * equals selectPosition is drawn in green with fake bold, and every other row uses the normal text
 * colour. Both colours are resolved once in the constructor.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.CourseBook;

public class SelectBookAdapter extends BaseArrayRecyclerAdapter<CourseBook> {
    private final int colorGreen;
    private final int colorBlack;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until the setter is called. The setter only
     * stores the index; rows change on their next bind.
     */
    private int selectPosition;
    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public SelectBookAdapter(Context context) {
        this.context = context;
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CourseBook book, int position) {
        TextView tv_desception = holder.obtainView(R.id.title);
        tv_desception.setText(book.type_name);
        // Both branches set colour and boldness because recycled rows keep the look of their
        // previous binding.
        if (selectPosition == position){
            tv_desception.setTextColor(colorGreen);
            tv_desception.getPaint().setFakeBoldText(true);
        }else{
            tv_desception.setTextColor(colorBlack);
            tv_desception.getPaint().setFakeBoldText(false);
        }
    }



    @Override
    public int bindView(int viewtype) {
        return R.layout.item_select_book;
    }
}
