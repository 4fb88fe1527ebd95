/*
 * Binds the edit screen's three view fields from a root view and routes clicks on the back and
 * commit buttons to onViewClicked, while unbind undoes all of it. The button views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.evbedor.baby.ui.composition;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class EnCompositionEditActivity_ViewBinding implements Unbinder {
  private EnCompositionEditActivity target;

  private View backBtnView;
  private View commitView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public EnCompositionEditActivity_ViewBinding(EnCompositionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnCompositionEditActivity_ViewBinding(final EnCompositionEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and it names the field
    // in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", AppCompatEditText.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on commit does not
    // start two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnCompositionEditActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContentView = null;
    target.mContentLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
