/*
 * Lists grade terms as single text rows and marks the row at selectPosition with green bold text
 * on the inner background colour, while every other row gets black regular text on a transparent
 * background. setSelectPosition stores the index and rebinds the whole list, so only one row is
 * highlighted at a time.
 */
package com.evbedor.baby.beidanci.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.entity.GradeTerm;

public class GradeTermAdapter extends BaseArrayRecyclerAdapter<GradeTerm> {

    private final int colorGreen;
    private final int colorBlack;
    private final int colorWhite;

    public GradeTermAdapter(Context context) {
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
        colorWhite = ContextCompat.getColor(context, R.color.skin_background_inner);
    }

    /**
     * Defaults to 0, so the first row is highlighted until a selection is set; an index outside
     * the list highlights no row.
     */
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradeTerm item, int position) {
        TextView title = holder.obtainView(R.id.title);
        title.setText(item.term_name);


        if (selectPosition == position) {
            title.setTextColor(colorGreen);
            title.setBackgroundColor(colorWhite);
            title.getPaint().setFakeBoldText(true);
        } else {
            title.setTextColor(colorBlack);
            title.setBackgroundColor(Color.TRANSPARENT);
            title.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_grade_term;
    }
}
