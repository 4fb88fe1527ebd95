/*
 * Shows schools as rows with their name and area, and adds a styled create-school prompt under the
 * last row only.
 */
package com.evbedor.baby.ui.class_.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.class_.entity.SchoolEntity;

public class SchoolAdapter extends BaseArrayRecyclerAdapter<SchoolEntity> {
    /**
     * Built once in the constructor and set on every prompt view, so all rows share one styled
     * text.
     */
    private final SpannableString spannableString;

    public SchoolAdapter(Context context) {
        spannableString = new SpannableString("没找到学校？创建学校");
        // The span from 6 to 10, with the end excluded, covers the last four characters, 创建学校, of
        // the ten-character text and colors them blue_neutral.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SchoolEntity entity, int position) {
        TextView tvName = (TextView) holder.obtainView(R.id.tv_name);
        TextView tvLocation = (TextView) holder.obtainView(R.id.tv_location);
        TextView tvCreateSchool = (TextView) holder.obtainView(R.id.tv_not_found_school);
        // Only the row at the last index shows the prompt; for example, with 3 schools only
        // position 2 does. The holder then registers the prompt for child clicks.
        tvCreateSchool.setVisibility(position == dataList.size() - 1 ? View.VISIBLE : View.GONE);
        tvCreateSchool.setText(spannableString);
        holder.bindChildClick(tvCreateSchool);

        tvName.setText(entity.schoolname);
        tvLocation.setText(entity.area);
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_school;
    }
}
