/*
 * Recycler adapter for a book's unit list, taking each row's layout from the entity's unitType.
 * Type 1 rows are unit headers with an optional word button, and type 2 rows show a lesson title
 * with its page number. Items of any other type bind nothing and get layout id 0.
 */
package com.evbedor.baby.ui.book;

import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;

class BookUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {


    @Override
    public int getItemViewType(int position) {
        return getItem(position).unitType;
    }

    @Override
    public void onBindHolder(ViewHolder holder, UnitEntity unitEntity, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                bindTitle(holder, unitEntity);
                break;
            case 2:
                bindContent(holder, unitEntity);
                break;
            default:
                break;

        }
    }

    private void bindContent(ViewHolder holder, UnitEntity unitEntity) {
        TextView title = holder.obtainView(R.id.title);
        TextView page = holder.obtainView(R.id.page);
        title.setText(unitEntity.title);
        // For number 12 the page label reads 第12页.
        page.setText("第" + unitEntity.number + "页");
    }

    private void bindTitle(ViewHolder holder, UnitEntity unitEntity) {
        holder.setText(R.id.title, unitEntity.title);
        View word = holder.obtainView(R.id.word);
        if (unitEntity.wordCount > 0) {
            word.setVisibility(View.VISIBLE);
            // The holder is the click listener; the activity's onItemChildClick picks these clicks
            // out by the R.id.word id.
            word.setOnClickListener(holder);
        }else {
            // Hiding the button explicitly matters because a recycled header could otherwise keep
            // a button from a unit that had words.
            word.setVisibility(View.GONE);
        }
    }


    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_book_unit_title;
            case 2:
                return R.layout.item_book_unit_content;
            default:
                return 0;
        }
    }
}
