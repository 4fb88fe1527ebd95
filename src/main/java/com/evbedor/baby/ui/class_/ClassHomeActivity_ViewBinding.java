/*
 * Binds a ClassHomeActivity to its views and its divider color. It fills the view fields and
 * routes clicks on back, join-class and help through debouncing listeners to onViewClicked. It
 * resolves skin_divide_1 from the source view's context. Lookup uses the decor view when only the
 * activity is given. unbind nulls the view fields and removes the three listeners, and a second
 * call throws. colorDivider is left as it is, since it holds no view.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ClassHomeActivity_ViewBinding implements Unbinder {
  private ClassHomeActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view2131365031;

  /**
   * Join-class view, kept for the same purpose.
   */
  private View view2131365631;

  /**
   * Help view, kept for the same purpose.
   */
  private View view2131363207;

  public ClassHomeActivity_ViewBinding(ClassHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassHomeActivity_ViewBinding(final ClassHomeActivity target, View source) {
    this.target = target;

    View view;
    // title_goback is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback' and method 'onViewClicked'");
    target.mTitleGoback = Utils.castView(view, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    view2131365031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mNoClass = Utils.findRequiredViewAsType(source, R.id.no_class, "field 'mNoClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join_clz, "field 'tvJoinClz' and method 'onViewClicked'");
    target.tvJoinClz = Utils.castView(view, R.id.tv_join_clz, "field 'tvJoinClz'", TextView.class);
    view2131365631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_help has no field and is reachable only through this private slot.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view2131363207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The color is resolved with the context of the bound view tree rather than the activity
    // itself.
    Context context = source.getContext();
    target.colorDivider = ContextCompat.getColor(context, R.color.skin_divide_1);
  }

  @Override
  public void unbind() {
    ClassHomeActivity target = this.target;
    // target is cleared on the first call, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleGoback = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mNoClass = null;
    target.tvJoinClz = null;

    view2131365031.setOnClickListener(null);
    view2131365031 = null;
    view2131365631.setOnClickListener(null);
    view2131365631 = null;
    view2131363207.setOnClickListener(null);
    view2131363207 = null;
  }
}
