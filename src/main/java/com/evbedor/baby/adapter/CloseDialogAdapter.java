/*
 * Lists AutoCloseEntity items in a ListView adapter, each row showing desc with the resId drawable
 * to the left of the text. The row's text view is found through the tag cache in
 * MyBaseAdapter.ViewHolder.
 */
package com.evbedor.baby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.AutoCloseEntity;

import java.util.ArrayList;

public class CloseDialogAdapter extends MyBaseAdapter<AutoCloseEntity> {

    public CloseDialogAdapter(Context context, ArrayList<AutoCloseEntity> datas) {
        super(context, datas);
    }


    @Override
    protected void bindView(View view, AutoCloseEntity item, int position) {
        TextView tv_desc = ViewHolder.get(view, R.id.text_desc);
        tv_desc.setText(item.desc);
        // A failure while setting the drawable is printed, and the row keeps its text. A resId of
        // 0 sets no drawable.
        try {
            tv_desc.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_close_dialog;
    }

}
