/*
 * Binds each Grade's class_name into a single row layout. BookGradeListActivity shows these rows,
 * but on click it reads the item's grade field instead.
 */
package com.evbedor.baby.ui.order.swap;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.entity.Grade;

public class GradeAdapter extends BaseArrayRecyclerAdapter<Grade> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Grade entity, int position) {
        TextView bookName = holder.obtainView(R.id.choose_book_item_line);
        bookName.setText(entity.class_name);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_choose_grade_list;
    }
}
