/*
 * Connects OralPageActivity to its layout: each bound field is looked up by id under a source view
 * and assigned to the activity. The back and share views get DebouncingOnClickListener wrappers
 * that call onViewClicked. unbind releases the same fields and listeners and may be called only
 * once.
 */
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class OralPageActivity_ViewBinding implements Unbinder {
  private OralPageActivity target;

  private View view7f0a00a2;

  private View view7f0a0b83;

  @UiThread
  public OralPageActivity_ViewBinding(OralPageActivity target) {
    // The one-argument form searches the whole window by using its decor view as the source, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralPageActivity_ViewBinding(final OralPageActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field,
    // when the id is missing or the view has the wrong type, so the layout and the fields must
    // agree.
    target.mTopRootView = Utils.findRequiredViewAsType(source, R.id.top_root_view, "field 'mTopRootView'", RelativeLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
    target.mFinishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'mFinishCount'", TextView.class);
    view7f0a00a2 = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // double tap calls onViewClicked once.
    view7f0a00a2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a0b83 = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f0a0b83.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralPageActivity target = this.target;
    // target is set to null before anything else is cleared, so a second unbind reaches this check
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRootView = null;
    target.mStatusBar = null;
    target.mTitleLayout = null;
    target.mTopImage = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mGrade = null;
    target.mFinishCount = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0b83.setOnClickListener(null);
    view7f0a0b83 = null;
  }
}
