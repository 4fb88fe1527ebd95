/*
 * Connects the two view fields of ArticlePlayListFragment to the views with ids tv_play_list_title
 * and rv_play_list inside the inflated layout, and clears those fields again on unbind.
 */
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ArticlePlayListFragment_ViewBinding implements Unbinder {
  private ArticlePlayListFragment target;

  public ArticlePlayListFragment_ViewBinding(ArticlePlayListFragment target, View source) {
    this.target = target;

    target.playListTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_play_list_title, "field 'playListTitleTv'", TextView.class);
    target.mPlayListRV = Utils.findRequiredViewAsType(source, R.id.rv_play_list, "field 'mPlayListRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArticlePlayListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListTitleTv = null;
    target.mPlayListRV = null;
  }
}
