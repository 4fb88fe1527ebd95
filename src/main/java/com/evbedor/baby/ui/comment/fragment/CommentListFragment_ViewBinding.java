/*
 * Fills the fragment's view fields from the inflated layout by id and nulls them on unbind. Any
 * required view missing from the layout makes the constructor fail, and calling unbind twice
 * throws.
 */
package com.evbedor.baby.ui.comment.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is absent, naming the field in the message.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // The AsType variants also cast to the field's type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", RecyclerRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", CheckedTextView.class);
    target.mRealInputLayout = Utils.findRequiredViewAsType(source, R.id.real_input_layout, "field 'mRealInputLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding the views.
    target.mNoData = null;
    target.mRootView = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.mEtContent = null;
    target.mBtPublish = null;
    target.mRealInputLayout = null;
  }
}
