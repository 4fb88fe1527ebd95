/*
 * Binds one row per option in a matching exercise. The index label is marked selected when the
 * option is checked or fixed. The option text is shown only when the exam type set through
 * setExamType is 28.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.junior.fragment.MatchFragment;

public class IndexOptionAdapter extends BaseArrayRecyclerAdapter<MatchFragment.OptionBean> {

    private int examType;

    private String indexType;

    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, MatchFragment.OptionBean optionBean, final int position) {
        TextView answer = holder.obtainView(R.id.answer);
        TextView tv_option = holder.obtainView(R.id.tv_option);
        answer.setTag(position);
        // A fixed option stays selected even when it is not checked, so both flags count as
        // selected.
        answer.setSelected(optionBean.checked||optionBean.fixed);
        answer.setText(optionBean.index);
        // examType starts at 0, so the option text stays hidden until setExamType(28) is called
        // before the rows bind.
        if (this.examType == 28) {
            tv_option.setVisibility(View.VISIBLE);
            tv_option.setText(optionBean.option);
        } else {
            tv_option.setVisibility(View.GONE);
        }

    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_en_sentence_sort;
    }

}
