/*
 * Binds the two view fields of ScholarshipListFragment from the inflated view when constructed,
 * and sets them back to null on unbind. After unbind the fragment's null checks on these fields
 * see null, and a second unbind throws.
 */
package com.evbedor.baby.ui.class_.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ScholarshipListFragment_ViewBinding implements Unbinder {
    private ScholarshipListFragment target;

    /**
     * The "required" lookups throw when a view id is absent from the layout, naming the field in
     * the message.
     */
    public ScholarshipListFragment_ViewBinding(ScholarshipListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_scholarship, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    }

    @Override
    public void unbind() {
        ScholarshipListFragment target = this.target;
        // Clearing target first makes a repeated unbind fail instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.layoutNoData = null;
    }
}
