/*
 * Binds the search bar views of the stroke home screen to the activity's fields and sends clicks
 * on the search, back, delete and cancel views to its onClickView. The constructor looks up each
 * id under the given root and throws if one is missing; each clickable view gets a debouncing
 * listener and a reference kept here. unbind clears the fields and listeners and may run only
 * once, since a second call throws.
 */
package com.evbedor.baby.yuwen.strokes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class YuWenStrokesHomeActivity_ViewBinding implements Unbinder {
  private YuWenStrokesHomeActivity target;

  private View ivSearchView;

  private View ivBackView;

  private View ivDeleteView;

  private View tvCancelView;

  public YuWenStrokesHomeActivity_ViewBinding(YuWenStrokesHomeActivity target) {
    // Looks for the ids across the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YuWenStrokesHomeActivity_ViewBinding(final YuWenStrokesHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClickView'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back, delete and cancel views have no field in the activity, so unbind relies on the
    // only references to them, kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClickView'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuWenStrokesHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.ivSearch = null;
    target.etSearch = null;

    // Removing each listener drops its captured reference to the activity before the view
    // reference itself is cleared.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
