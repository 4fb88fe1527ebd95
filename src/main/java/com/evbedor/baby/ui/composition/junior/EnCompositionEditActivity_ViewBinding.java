/*
 * Butter Knife binding for EnCompositionEditActivity. It finds the required views under the given
 * root, assigns them to the activity's fields, and routes back_btn and commit clicks to
 * onViewClicked. unbind reverses this once.
 */
package com.evbedor.baby.ui.composition.junior;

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

  private View view62ed;

  private View viewc49d;

  public EnCompositionEditActivity_ViewBinding(EnCompositionEditActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnCompositionEditActivity_ViewBinding(final EnCompositionEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", AppCompatEditText.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view62ed = view;
    // The debouncing listener ignores clicks that arrive too quickly after one another, which
    // limits repeated submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewc49d = view;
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
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mContentView = null;
    target.mContentLayout = null;

    // Removing the listeners drops their references to the activity.
    view62ed.setOnClickListener(null);
    view62ed = null;
    viewc49d.setOnClickListener(null);
    viewc49d = null;
  }
}
