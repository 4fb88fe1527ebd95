/*
 * Looks up the map-list activity's views under a root view, stores them in the activity's fields,
 * and routes clicks on the back, unit-choose, error-book and comment views to the activity's
 * single onViewClick method. The constructor fills every field before the activity can use them.
 * unbind later nulls those fields and detaches the four listeners. It may run only once, because
 * the target reference doubles as the bound flag.
 */
package com.evbedor.baby.yuwen.dictation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class YuWenModleMapListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind nulls it and treats an already-null value as a second call,
   * which throws.
   */
  private YuWenModleMapListActivity target;

  /**
   * Holds the clickable view itself so unbind can remove its listener later; the three view fields
   * below follow the same pattern.
   */
  private View ivBackView;

  private View tvUnityChooseView;

  private View ivErrorBookView;

  private View ivCommentView;

  public YuWenModleMapListActivity_ViewBinding(YuWenModleMapListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public YuWenModleMapListActivity_ViewBinding(final YuWenModleMapListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.rcvBackground = Utils.findRequiredViewAsType(source, R.id.rcv_background, "field 'rcvBackground'", RecyclerView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
    View view;
    // A clickable view is found once as a plain view, then cast for the activity field, kept for
    // unbind and given a listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched; all four clickable views call the same handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_unity_choose, "field 'tvUnityChoose' and method 'onViewClick'");
    target.tvUnityChoose = Utils.castView(view, R.id.tv_unity_choose, "field 'tvUnityChoose'", TextView.class);
    tvUnityChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_error_book, "field 'ivErrorBook' and method 'onViewClick'");
    target.ivErrorBook = Utils.castView(view, R.id.iv_error_book, "field 'ivErrorBook'", ImageView.class);
    ivErrorBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuWenModleMapListActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching released
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBackground = null;
    target.rcvList = null;
    target.srLayout = null;
    target.topStatusBar = null;
    target.ivBack = null;
    target.tvMainTitle = null;
    target.tvUnityChoose = null;
    target.rlTitleBar = null;
    target.ivErrorBook = null;
    target.ivComment = null;

    // Clearing each listener drops the anonymous class's hold on the target activity before the
    // stored view reference is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUnityChooseView.setOnClickListener(null);
    tvUnityChooseView = null;
    ivErrorBookView.setOnClickListener(null);
    ivErrorBookView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
