/*
 * Binds ProgramDoubleFragment's view fields from a root view through ButterKnife helpers and sends
 * the download checkbox's check changes to onDownloadCheckChanged. The constructor fills all the
 * fields. unbind must then be called once to null them and remove the listener; a second call
 * throws IllegalStateException.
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

public class ProgramDoubleFragment_ViewBinding implements Unbinder {
  private ProgramDoubleFragment target;

  private View downloadView;

  public ProgramDoubleFragment_ViewBinding(final ProgramDoubleFragment target, View source) {
    this.target = target;

    // The findRequired helpers throw if an id is missing or has the wrong view type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // The download view is found once and kept in downloadView so unbind can detach its listener;
    // castView checks that it is a CheckBox.
    View view = Utils.findRequiredView(source, R.id.download, "field 'mDownload' and method 'onDownloadCheckChanged'");
    target.mDownload = Utils.castView(view, R.id.download, "field 'mDownload'", CheckBox.class);
    downloadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDownloadCheckChanged(p1);
      }
    });
    target.mSort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'mSort'", TextView.class);
    target.mSelectIndex = Utils.findRequiredViewAsType(source, R.id.select_index, "field 'mSelectIndex'", CheckBox.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProgramDoubleFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mDownload = null;
    target.mSort = null;
    target.mSelectIndex = null;
    target.mTopView = null;

    ((CompoundButton) downloadView).setOnCheckedChangeListener(null);
    downloadView = null;
  }
}
