package com.evbedor.baby.yuwen.main.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnitOuter;

/**
 * A text list of the books of a kind list by name. The book the server marks selected is drawn
 * green and bold.
 */
public class ArticleSelectBookAdapter extends BaseArrayRecyclerAdapter<YuWenArticleUnitOuter.KindListBean> {

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenArticleUnitOuter.KindListBean book, int position) {
        TextView title = holder.obtainView(R.id.title);
        title.setText(book.bookName);
        boolean selected = book.select == 1;
        title.setTextColor(ContextCompat.getColor(title.getContext(), selected ? R.color.green_neutral : R.color.skin_text_color_1));
        title.getPaint().setFakeBoldText(selected);
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_select_book;
    }
}
