/*
 * Lays out a unit-and-part map of square cells, each a third of the screen wide. Connector views
 * on a cell's sides link cells along a row and between rows. Items whose partid is 0 become unit
 * title rows, and all other items become part cells. The type chosen in getItemViewType decides
 * both the layout and the bind method. Each UnitEntity carries its own row (currentLine) and place
 * in the row (currentIndex), and maxLine, set through setMaxLine before binding, marks the last
 * row. Even and odd rows mirror which side connectors and titles sit on.
 */
package com.evbedor.baby.ui.book.recite.news.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.ui.book.UnitEntity;

import java.util.Locale;

public class ReciteWordMapAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {
    /**
     * Part cells use 1 and unit title rows use 10; any other type can come only from the base
     * class, for null items.
     */
    private static final int TYPE_COMMON_ITEM = 1, TYPE_UNIT = 10;
    /**
     * Stays 0 until setMaxLine is called; unit rows on this line show a finish marker, and cells
     * on the line before it lose their top connector.
     */
    private int maxLine;
    private int itemWidth;

    /**
     * The cell width is a truncated third of the screen, so 1080 px gives 360 px cells.
     */
    public ReciteWordMapAdapter(DisplayMetrics metrics) {
        //3数据是一行的，
        itemWidth = metrics.widthPixels / 3;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // Cells are made square, and each connector is half a cell long so it reaches from an edge
        // to the centre; 360 px cells get 180 px connectors.
        if (viewType == TYPE_COMMON_ITEM) { //普通条目需要设置长宽一致
            View topView = viewHolder.obtainView(R.id.top_view);
            View leftView = viewHolder.obtainView(R.id.left_view);
            View rightView = viewHolder.obtainView(R.id.right_view);
            View bottomView = viewHolder.obtainView(R.id.bottom_view);
            if (viewHolder.itemView != null) {
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth;
                viewHolder.itemView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = leftView.getLayoutParams();
                layoutParams1.width = itemWidth / 2;

                ViewGroup.LayoutParams layoutParams2 = rightView.getLayoutParams();
                layoutParams2.width = itemWidth / 2;

                ViewGroup.LayoutParams layoutParams3 = topView.getLayoutParams();
                layoutParams3.height = itemWidth / 2;

                ViewGroup.LayoutParams layoutParams4 = bottomView.getLayoutParams();
                layoutParams4.height = itemWidth / 2;
            }
        }
        return viewHolder;
    }


    @Override
    public void onBindHolder(ViewHolder holder, UnitEntity unitEntity, int position) {
        // The item's view type picks the bind method, matching the layout chosen in bindView.
        if (getItemViewType(position) == TYPE_COMMON_ITEM) { //公用条目
            bindCommonItem(holder, unitEntity);
        } else if (getItemViewType(position) == TYPE_UNIT) {
            bindUnitTitle(holder, unitEntity);
        }
    }

    /**
     * All six views are hidden first because holders are reused. On the row equal to maxLine only
     * a finish marker shows, on the left for even rows and on the right for odd rows. On other
     * rows, even rows show a left connector with the title on the right, and odd rows the reverse.
     */
    private void bindUnitTitle(ViewHolder holder, UnitEntity unitEntity) {
        View rightView = holder.obtainView(R.id.right_view);
        View leftView = holder.obtainView(R.id.left_view);
        TextView leftTitle = holder.obtainView(R.id.left_unit_title);
        TextView rightTitle = holder.obtainView(R.id.right_unit_title);
        View leftFinish = holder.obtainView(R.id.left_unit_finish);
        View rightFinish = holder.obtainView(R.id.right_unit_finish);

        //初始化
        rightView.setVisibility(View.GONE);
        leftView.setVisibility(View.GONE);
        leftTitle.setVisibility(View.GONE);
        rightTitle.setVisibility(View.GONE);
        leftFinish.setVisibility(View.GONE);
        rightFinish.setVisibility(View.GONE);

        if (unitEntity.currentLine == maxLine) {
            if (unitEntity.currentLine % 2 == 0) {
                leftFinish.setVisibility(View.VISIBLE);
            } else {
                rightFinish.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (unitEntity.currentLine % 2 == 0) {  //偶数行
            leftView.setVisibility(View.VISIBLE);
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setText(unitEntity.title);
        } else {
            rightView.setVisibility(View.VISIBLE);
            leftTitle.setVisibility(View.VISIBLE);
            leftTitle.setText(unitEntity.title);
        }
    }

    /**
     * Shows partid as the cell label, a loop icon when flag is 1, and a rating of the flower count
     * when the part is unlocked; the connectors then follow the cell's row and position.
     */
    private void bindCommonItem(ViewHolder holder, UnitEntity unitEntity) {
        View topView = holder.obtainView(R.id.top_view);
        View leftView = holder.obtainView(R.id.left_view);
        View rightView = holder.obtainView(R.id.right_view);
        View bottomView = holder.obtainView(R.id.bottom_view);
        View centerLayout = holder.obtainView(R.id.center_layout);
        TextView centerText = holder.obtainView(R.id.center_text);
        View isRecycle = holder.obtainView(R.id.is_recycle);
        RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
        centerText.setText(String.format(Locale.getDefault(), "%d", unitEntity.partid));

        //flag为1时显示循环图标
        if (unitEntity.flag == 1) {
            isRecycle.setVisibility(View.VISIBLE);
        } else {
            isRecycle.setVisibility(View.GONE);
        }
        //初始化
        topView.setVisibility(View.GONE);
        leftView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
        centerLayout.setVisibility(View.VISIBLE);
        // Clicks on the cell centre are routed to the adapter's child-click listener.
        holder.bindChildClick(centerLayout);

        if (unitEntity.isUnlock) {
            centerLayout.setBackgroundResource(R.drawable.bg_checkpoint_unlock);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(unitEntity.flower);
        } else {
            centerLayout.setBackgroundResource(R.drawable.bg_checkpoint_lock);
            ratingBar.setVisibility(View.GONE);
        }

        // Items with partid 0 are typed as unit rows, so only negative partids reach this
        // placeholder branch, which shows just the left and right connectors.
        if (unitEntity.partid <= 0) {   //用于显示占位
            centerLayout.setVisibility(View.GONE);
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            return;
        }

        // currentIndex 0 marks a row's first cell and -1 its last. A last cell on row 0 gets only
        // the right connector, later even rows add a bottom link, and odd rows add a top link.
        // Middle cells get a left connector plus a top one on even rows or a bottom one on odd
        // rows.
        if (unitEntity.currentIndex == 0) { //是行首
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
        } else if (unitEntity.currentIndex == -1) { //是行尾
            if (unitEntity.currentLine % 2 == 0) { //偶数行
                if (unitEntity.currentLine == 0) { //第0行
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                }
            } else {
                rightView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.VISIBLE);
            }
        } else {
            if (unitEntity.currentLine % 2 == 0) { //偶数行
                leftView.setVisibility(View.VISIBLE);
                topView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
            }
        }
        // This overrides the choices above; with maxLine 4, every cell on row 3 loses its top
        // connector.
        if (unitEntity.currentLine == maxLine - 1) {//最后一行肯定不会有上集合
            topView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // partid 0 marks a unit title. A null item falls back to the base type, which bindView
        // maps to the common layout because only TYPE_UNIT selects the unit layout.
        UnitEntity item = getItem(position);
        if (item != null) {
            if (item.partid == 0) {
                return TYPE_UNIT;
            }
            return TYPE_COMMON_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        if (viewType != TYPE_UNIT) {
            return R.layout.item_recite_word_map_common;
        }
        return R.layout.item_recite_word_map_unit;
    }
}
