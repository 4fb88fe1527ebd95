/*
 * Binds GradeTerm items into item_grade_term rows that show term_name. An item with select equal
 * to 1 is drawn green, bold and on the inner background colour; any other value is drawn black,
 * normal weight and on a transparent background. Selection is read from each item rather than
 * stored in the adapter.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.entity.GradeTerm;

/**
 * 说明：适用于 年级、学期
 */
public class TermAdapter extends BaseArrayRecyclerAdapter<GradeTerm> {
    private final int colorGreen;
    private final int colorBlack;
    private final int colorWhite;

    public TermAdapter(Context context) {
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
        colorWhite = ContextCompat.getColor(context, R.color.skin_background_inner);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradeTerm gradeTerm, int position) {
        TextView title = holder.obtainView(R.id.title);
        title.setText(gradeTerm.term_name);
        // All three attributes are set in both branches because recycled rows keep their previous
        // colours and weight.
        if (gradeTerm.select == 1) {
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
