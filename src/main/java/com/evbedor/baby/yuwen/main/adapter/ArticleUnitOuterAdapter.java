/*
 * Shows a list of menu sections, each with a title and a nested RecyclerView of its child units. A
 * section's inner ArticleUnitInnerAdapter is created once per holder and only refilled when the
 * holder is reused. Clicks on inner rows go to the owning UnitViewHolder, which finds its section
 * from its own adapter position and the child from the inner position. It then opens that child's
 * URL in BaseWebActivity.
 */
package com.evbedor.baby.yuwen.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnit;
import com.evbedor.baby.yuwen.main.entity.YuWenArticleUnitOuter;

public class ArticleUnitOuterAdapter extends BaseArrayRecyclerAdapter<YuWenArticleUnitOuter.MenuListBean> {

    private int type;

    public ArticleUnitOuterAdapter(int type) {
        this.type = type;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder is created as a UnitViewHolder, which the listener cast in onBindHolder
        // relies on.
        return new UnitViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(bindView(viewType), viewGroup, false));
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, YuWenArticleUnitOuter.MenuListBean menuListBean, int position) {
        TextView catTitleView = holder.obtainView(R.id.cat_title);
        RecyclerView recyclerView = holder.obtainView(R.id.recycler_view);

        catTitleView.setText(menuListBean.title);

        // A reused holder already carries an inner adapter, so only its data is replaced; a new
        // one is created, attached and given its click listener just once.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ArticleUnitInnerAdapter) {
            ArticleUnitInnerAdapter innerAdapter = (ArticleUnitInnerAdapter) adapter;
            innerAdapter.bindData(true, menuListBean.child);
        } else {
            ArticleUnitInnerAdapter innerAdapter = new ArticleUnitInnerAdapter(0, type);
            innerAdapter.bindData(true, menuListBean.child);
            recyclerView.setAdapter(innerAdapter);
            // the outer holder handles clicks on its inner items
            innerAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) holder);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_read_unit_outer;
    }

    public class UnitViewHolder extends BaseRecyclerAdapter.ViewHolder implements BaseRecyclerAdapter.OnItemClickListener {

        UnitViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
            // The position is read at click time, so it reflects the section this holder shows
            // now, not when the listener was registered.
            int parentPosition = getAdapterPosition();
            YuWenArticleUnitOuter.MenuListBean menuListBean = getItem(parentPosition);
            // position is the inner row index, pointing into the same child list that was bound to
            // the inner adapter.
            YuWenArticleUnit textChildUnit = menuListBean.child.get(position);
            BaseWebActivity.launch(view.getContext(), textChildUnit.getUrl());
        }
    }
}
