// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.mathsync;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MathSyncLevelCardActivity_ViewBinding implements Unbinder {
  private MathSyncLevelCardActivity target;

  private View view7f0a04a9;

  @UiThread
  public MathSyncLevelCardActivity_ViewBinding(MathSyncLevelCardActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds two fields in source and binds the iv_back click. A missing id throws
   * IllegalStateException.
   */
  @UiThread
  public MathSyncLevelCardActivity_ViewBinding(final MathSyncLevelCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // iv_back has no field in the activity. The view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets no view, so iv_back is its only click source here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MathSyncLevelCardActivity target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mRecyclerView = null;

    // Removing the listener releases the activity captured by the anonymous listener.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
