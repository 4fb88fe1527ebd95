/*
 * Shows a mixed list of IUnit items, in which unit headings and the lessons under them share one
 * adapter. The view type comes from each item's getShowType, and show type 1 selects the heading
 * layout. Lesson rows show a score or an untested label, a reward cup, and a VIP lock that depends
 * on membership and position.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.junior.entity.EnBookEntity;
import com.evbedor.baby.ui.dubbing.entity.IUnit;

public class EnSyncTestUnitAdapter extends BaseArrayRecyclerAdapter<IUnit> {

    private int colorOrange;
    private int colorGray;

    public EnSyncTestUnitAdapter(Context context) {
        this.colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
        this.colorGray = ContextCompat.getColor(context, R.color.gray);
    }
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IUnit item, int position) {
        // The item's runtime class, not its view type, decides what is bound. An item that is
        // neither class is left with whatever its recycled view last showed.
        if (item instanceof EnBookEntity.UnitListBean) {
            holder.setText(R.id.tv_item_title, ((EnBookEntity.UnitListBean) item).topUnitName);
        } else if (item instanceof EnBookEntity.UnitListBean.ChildBean) {
            EnBookEntity.UnitListBean.ChildBean childBean = (EnBookEntity.UnitListBean.ChildBean) item;
            TextView textView = holder.obtainView(R.id.tv_item_lesson_name);
            ImageView ivVip = holder.obtainView(R.id.iv_item_vip);
            TextView tvScore = holder.obtainView(R.id.tv_score);
            ImageView ivReward = holder.obtainView(R.id.iv_reward_cup);
            // A negative point value means no test result, shown as a gray label; zero or more
            // shows the score in orange.
            if (childBean.point < 0) {
                tvScore.setText("未测试");
                tvScore.setTextColor(colorGray);
            } else {
                tvScore.setText(childBean.point + "分");
                tvScore.setTextColor(colorOrange);
            }
            textView.setText(childBean.threeUnitName);
            // The lock is hidden for members and for adapter positions 0 to 2. Those positions
            // include heading rows, so with one heading first, only the first two lessons are
            // free.
            ivVip.setVisibility(MembershipManager.getInstance().isMembership(1) || position <= 2 ? View.GONE : View.VISIBLE);
            ivReward.setVisibility(childBean.isMokao == 1 ? View.VISIBLE : View.GONE);
            // The score is hidden whenever the lock is shown, so locked lessons never show a
            // result.
            tvScore.setVisibility(ivVip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // Only when the base adapter reports its default type 0 does the item's own show type
        // decide the layout.
        if (viewType == 0) {
            return getItem(position).getShowType();
        }
        return viewType;
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == 1) {
            return R.layout.item_en_sync_test_unit_title;
        }
        return R.layout.item_en_sync_test_unit;
    }


}
