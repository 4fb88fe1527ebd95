/*
 * Looks up seven views of SeriesDownLandT1VideoFrag by id in a given root view and assigns them to
 * its fields, with no click handlers. unbind sets every field back to null and may run only once.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.R;

public class SeriesDownLandT1VideoFrag_ViewBinding implements Unbinder {
  private SeriesDownLandT1VideoFrag target;

  public SeriesDownLandT1VideoFrag_ViewBinding(SeriesDownLandT1VideoFrag target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view has a different type.
    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.top_back_iv, "field 'mTopBackImg'", ImageView.class);
    target.mTopTitleFirstTxt = Utils.findRequiredViewAsType(source, R.id.top_title_first_tv, "field 'mTopTitleFirstTxt'", TextView.class);
    target.mTopTitleSecondTxt = Utils.findRequiredViewAsType(source, R.id.top_title_second_tv, "field 'mTopTitleSecondTxt'", TextView.class);
    target.selectIndexRv = Utils.findRequiredViewAsType(source, R.id.select_index_rv, "field 'selectIndexRv'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
    target.mDownloadClick = Utils.findRequiredViewAsType(source, R.id.download_click, "field 'mDownloadClick'", TextView.class);
    target.mDownloadLL = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'mDownloadLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeriesDownLandT1VideoFrag target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding views from the layout that was unbound.
    target.mTopBackImg = null;
    target.mTopTitleFirstTxt = null;
    target.mTopTitleSecondTxt = null;
    target.selectIndexRv = null;
    target.mListView = null;
    target.mDownloadClick = null;
    target.mDownloadLL = null;
  }
}
