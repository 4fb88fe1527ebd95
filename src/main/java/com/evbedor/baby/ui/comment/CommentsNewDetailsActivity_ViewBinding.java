/*
 * Connects CommentsNewDetailsActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field, and routes clicks on the back and publish buttons to
 * onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.evbedor.baby.ui.comment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class CommentsNewDetailsActivity_ViewBinding implements Unbinder {
  private CommentsNewDetailsActivity target;

  private View backBtnView;
  private View publishView;

  public CommentsNewDetailsActivity_ViewBinding(CommentsNewDetailsActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentsNewDetailsActivity_ViewBinding(final CommentsNewDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The text argument names the field or method, for the error reported when the id is not in
    // the layout.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    target.mRealInputLayout = Utils.findRequiredViewAsType(source, R.id.real_input_layout, "field 'mRealInputLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // The button views are kept so unbind can detach their listeners later.
    backBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps on
    // publish do not send duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentsNewDetailsActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    target.mRootView = null;
    target.mTitleContent = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mEtContent = null;
    target.mRealInputLayout = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
