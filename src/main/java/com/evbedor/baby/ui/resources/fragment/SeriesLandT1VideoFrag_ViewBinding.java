/*
 * Binds the five views of the landscape series fragment by id into its fields, each lookup
 * requiring a view of the given type in source. unbind detaches the fragment and nulls those
 * fields, so the fragment's callbacks see null views afterwards.
 */
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evbedor.baby.R;

public class SeriesLandT1VideoFrag_ViewBinding implements Unbinder {
  private SeriesLandT1VideoFrag target;

  public SeriesLandT1VideoFrag_ViewBinding(SeriesLandT1VideoFrag target, View source) {
    this.target = target;

    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.top_back_iv, "field 'mTopBackImg'", ImageView.class);
    target.mTopTitleFirstTxt = Utils.findRequiredViewAsType(source, R.id.top_title_first_tv, "field 'mTopTitleFirstTxt'", TextView.class);
    target.mTopTitleSecondTxt = Utils.findRequiredViewAsType(source, R.id.top_title_second_tv, "field 'mTopTitleSecondTxt'", TextView.class);
    target.selectIndexRv = Utils.findRequiredViewAsType(source, R.id.select_index_rv, "field 'selectIndexRv'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    SeriesLandT1VideoFrag target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackImg = null;
    target.mTopTitleFirstTxt = null;
    target.mTopTitleSecondTxt = null;
    target.selectIndexRv = null;
    target.mListView = null;
  }
}
