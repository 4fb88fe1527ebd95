/*
 * Shows one category of goods as a two-column grid, and tapping an item opens GoodsDetailActivity
 * with that item's id. The list may arrive before or after the view exists. refreshData stores it
 * and binds it only if the adapter is already built, and onCreateView binds any stored list when
 * it creates the adapter.
 */
package com.evbedor.baby.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.media.SpaceGridItemDecoration;
import com.evbedor.baby.ui.mall.entity.GoodsListEntity;
import com.evbedor.baby.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rcv_goods)
    RecyclerView rcv_goods;
    private GoodsAdapter adapter;
    /**
     * Also used by onItemClick to turn a position into an id, so it must be the same list bound
     * into the adapter.
     */
    private List<GoodsListEntity.ListBeanX.ListBean> goodsList;
    private Unbinder bind;
    private View view;

    public static GoodsListFragment newInstance() {
        return new GoodsListFragment();
    }

    /**
     * Called by MallActivity whenever goods data arrives, which may come before onCreateView has
     * run.
     */
    public void refreshData(List<GoodsListEntity.ListBeanX.ListBean> list) {
        this.goodsList = list;
        if (adapter != null) {
            adapter.bindData(true, list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_list, null);
        bind = ButterKnife.bind(this, view);
        rcv_goods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Spacing of 8dp between grid cells comes from the item decoration.
        rcv_goods.addItemDecoration(new SpaceGridItemDecoration(Utils.dp2px(8)));
        rcv_goods.setHasFixedSize(true);
        adapter = new GoodsAdapter();
        rcv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        if (goodsList != null) {
            adapter.bindData(true, goodsList);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            // Releases the ButterKnife binding made in onCreateView, which clears rcv_goods.
            bind.unbind();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (getActivity() != null && goodsList != null) {
            // The clicked position indexes goodsList directly to find the item id.
            GoodsDetailActivity.launch(getActivity(), goodsList.get(position).id);
        }
    }

    class GoodsAdapter extends BaseArrayRecyclerAdapter<GoodsListEntity.ListBeanX.ListBean> {
        private RequestOptions options;

        public GoodsAdapter() {
            // Rounds only the top corners, by 8dp with no margin, for every thumbnail this adapter
            // loads.
            options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(Utils.dp2px(8), 0, RoundedCornersTransformation.CornerType.TOP));
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_goods;
        }

        @Override
        public void onBindHolder(ViewHolder holder, GoodsListEntity.ListBeanX.ListBean listBean, int position) {
            ImageView ivThumb = holder.obtainView(R.id.iv_goods_thumb);
            TextView tvStock = holder.obtainView(R.id.tv_stock);
            TextView tvName = holder.obtainView(R.id.tv_goods_name);
            TextView tvPrice = holder.obtainView(R.id.tv_price);
            Glide.with(ivThumb).load(listBean.bre_thumb).apply(options).into(ivThumb);
            // Shows the remaining count when valid_num is positive, otherwise the sold-out text;
            // for valid_num 3 the label reads 仅剩3件. The label is visible only when is_limit is 1.
            tvStock.setText(listBean.valid_num > 0 ? "仅剩" + listBean.valid_num + "件" : "已售罄");
            tvStock.setVisibility(listBean.is_limit == 1 ? View.VISIBLE : View.GONE);
            tvName.setText(listBean.title);
            // The price is followed by the coin unit text.
            tvPrice.setText(listBean.price + "金币");
        }
    }


}
