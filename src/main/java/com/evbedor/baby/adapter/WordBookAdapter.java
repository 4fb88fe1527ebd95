/*
 * Lists course books by name and marks one row, chosen by index, with green fake-bold text, while
 * every other row gets black text at normal weight. setSelectPosition stores the index and rebinds
 * all rows, so the highlight moves in one call. Both colors are resolved once, in the constructor.
 */
package com.evbedor.baby.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.CourseBook;

public class WordBookAdapter extends BaseArrayRecyclerAdapter<CourseBook> {

    private final int colorGreen;
    private final int colorBlack;
    /**
     * Starts at 0, so the first row is highlighted until set; an index outside the list highlights
     * no row.
     */
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh rebinds both the old and the new highlighted row.
        notifyDataSetChanged();
    }

    public WordBookAdapter(Context context) {
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CourseBook courseBook, int position) {
        TextView title = holder.obtainView(R.id.title);
        title.setText(courseBook.course_name);
        // Both branches set color and weight, because a recycled holder would otherwise keep the
        // styling of its previous row.
        if (selectPosition == position) {
            title.setTextColor(colorGreen);
            title.getPaint().setFakeBoldText(true);
        } else {
            title.setTextColor(colorBlack);
            title.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_select_book;
    }
}
