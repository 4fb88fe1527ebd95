/*
 * Splits a list of VIP program items into ViewPager pages of two, each page a RecyclerView run by
 * its own VipProgramAdapter. updateData builds every page view up front into pagerViews;
 * instantiateItem and destroyItem only attach and detach those prebuilt views. Row clicks come
 * back to onItemClick, which turns the page index and row index into an index in the full list and
 * opens the matching screen.
 */
package com.evbedor.baby.ui.vip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.shuxue.main.activity.MathematicsHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity;
import com.evbedor.baby.ui.vip.entity.VipCommend;

import java.util.ArrayList;
import java.util.List;

public class VipProgramPagerAdapter extends PagerAdapter implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Full item list; onItemClick indexes into it, so it must be the list the pages were built
     * from.
     */
    private List<VipCommend.ListBean> list;

    private ArrayList<View> pagerViews;
    private final LayoutInflater inflater;
    private ViewPager mViewPager;

    VipProgramPagerAdapter(Context context, ViewPager viewpager) {
        mViewPager = viewpager;
        pagerViews = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void updateData(List<VipCommend.ListBean> list) {
        // Compared by reference: passing the same list object again, even after changing its
        // contents, rebuilds nothing.
        if (list != this.list) {
            this.list = list;
            pagerViews.clear();
            // two items per page; an odd last item gets a page of its own
            for (int i = 0; i < (list.size() + 1) / 2; i++) {
                List<VipCommend.ListBean> pager;
                // Example: 5 items give (5 + 1) / 2 = 3 pages; pages 0 and 1 take subList(0, 2)
                // and subList(2, 4), page 2 is past 5 / 2 = 2 and takes subList(4, 5).
                if (i < list.size() / 2) {
                    pager = list.subList(i * 2, i * 2 + 2);
                } else {
                    pager = list.subList(i * 2, list.size());
                }
                pagerViews.add(inflaterPager(pager, i));
            }
            notifyDataSetChanged();
        }
    }

    private View inflaterPager(List<VipCommend.ListBean> list, int i) {
        // attachToRoot is false so the ViewPager's layout params apply while instantiateItem does
        // the actual adding.
        View inflate = inflater.inflate(R.layout.vip_program_pager_item, mViewPager, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        // Uses an adapter already set on the layout's RecyclerView if it is a VipProgramAdapter;
        // otherwise creates one and registers this class as its click listener.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof VipProgramAdapter) {
            VipProgramAdapter vipProgramAdapter = (VipProgramAdapter) adapter;
            vipProgramAdapter.bindData(true, list);
            vipProgramAdapter.adapterPosition = i;
        } else {
            VipProgramAdapter vipProgramAdapter = new VipProgramAdapter();
            recyclerView.setAdapter(vipProgramAdapter);
            vipProgramAdapter.bindData(true, list);
            vipProgramAdapter.adapterPosition = i;
            vipProgramAdapter.setOnItemClickListener(this);
        }
        return inflate;
    }

    @Override
    public int getCount() {
        return pagerViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // updateData builds every page anew, so a page shown before it is never kept.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override

    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(pagerViews.get(position));
        View child = pagerViews.get(position);
        child.setTag(R.id.pager_index, position);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pagerViews, so a later instantiateItem can add the same view back.
        container.removeView((View) object);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder baseViewHolder, View view, int i) {
        if (baseRecyclerAdapter instanceof VipProgramAdapter) {
            // Example: row 1 on page 2 is list item 2 * 2 + 1 = 5.
            int pos = ((VipProgramAdapter) baseRecyclerAdapter).adapterPosition * 2 + i;
            VipCommend.ListBean data = list.get(pos);
            // subject_type 3 opens a program screen, 4 opens the mathematics home; other values do
            // nothing.
            if (data.subject_type == 3) {
                if (data.type == 5 && data.examType == 1) {
                    ProgramT5ModuleListActivity.launch(view.getContext(), data.catid, data.type, data.dirType, data.isBook == 0);
                }else {
                    Intent intent = new Intent(view.getContext(), ProgramHomeActivity.class);
                    intent.putExtra("catId", data.catid);
                    intent.putExtra("catType", data.type);
                    intent.putExtra("dirType", data.dirType);
                    intent.putExtra("isReverse", data.isBook == 0);
                    view.getContext().startActivity(intent);
                }
            } else if (data.subject_type == 4) {
                // parseInt throws NumberFormatException if catid is not a plain integer.
                MathematicsHomeActivity.launch(view.getContext(), Integer.parseInt(data.catid), data.title);
            }
        }
    }
}
