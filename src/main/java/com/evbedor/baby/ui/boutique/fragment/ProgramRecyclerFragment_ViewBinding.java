/*
 * Binds ProgramRecyclerFragment's view fields to views in its inflated layout by id, and routes
 * the check changes of the two check boxes to the fragment's handler methods. The constructor does
 * every lookup and sets up the listeners. unbind clears all fields and listeners and works only
 * once per binding.
 */
package com.evbedor.baby.ui.boutique.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ProgramRecyclerFragment_ViewBinding implements Unbinder {
  private ProgramRecyclerFragment target;

  private View downloadView;

  private View selectIndexView;

  public ProgramRecyclerFragment_ViewBinding(final ProgramRecyclerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType and findRequiredView throw if the id is missing from the source view
    // or if the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onDownloadCheckChanged'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", CheckBox.class);
    // The raw view is kept so that unbind can still remove its listener after the target fields
    // are cleared.
    downloadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button itself is not passed on.
        target.onDownloadCheckChanged(p1);
      }
    });
    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_index, "field 'mSelectIndex' and method 'onSelectIndexChanged'");
    target.mSelectIndex = Utils.castView(view, R.id.select_index, "field 'mSelectIndex'", CheckBox.class);
    selectIndexView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSelectIndexChanged(p1);
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgramRecyclerFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mDownload = null;
    target.mSort = null;
    target.mSelectIndex = null;
    target.mTopView = null;

    ((CompoundButton) downloadView).setOnCheckedChangeListener(null);
    // With both listeners removed, the check boxes can no longer call into the cleared fragment.
    downloadView = null;
    ((CompoundButton) selectIndexView).setOnCheckedChangeListener(null);
    selectIndexView = null;
  }
}
