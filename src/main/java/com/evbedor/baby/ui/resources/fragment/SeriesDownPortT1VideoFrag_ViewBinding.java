/*
 * Looks up seven views of SeriesDownPortT1VideoFrag by id in a given root view and assigns them to
 * its fields; no click listeners are attached. unbind nulls all of them and throws if called
 * twice.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.evbedor.baby.R;

public class SeriesDownPortT1VideoFrag_ViewBinding implements Unbinder {
  private SeriesDownPortT1VideoFrag target;

  public SeriesDownPortT1VideoFrag_ViewBinding(SeriesDownPortT1VideoFrag target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the view is missing or has
    // the wrong type.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshGridView.class);
    target.mSelectIndex = Utils.findRequiredViewAsType(source, R.id.select_index, "field 'mSelectIndex'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'mCheckBox'", CheckBox.class);
    target.mDownloadClick = Utils.findRequiredViewAsType(source, R.id.download_click, "field 'mDownloadClick'", TextView.class);
    target.mDownloadRL = Utils.findRequiredViewAsType(source, R.id.download_rl, "field 'mDownloadRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeriesDownPortT1VideoFrag target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from the unbound layout.
    target.mTopView = null;
    target.title = null;
    target.mListView = null;
    target.mSelectIndex = null;
    target.mCheckBox = null;
    target.mDownloadClick = null;
    target.mDownloadRL = null;
  }
}
