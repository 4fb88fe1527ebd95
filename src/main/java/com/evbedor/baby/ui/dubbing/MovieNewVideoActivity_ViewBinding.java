// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dubbing;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the new-video screen's title text, list and refresh layout and sends taps on the
 * title_left view to a no-argument onViewClicked.
 */
public class MovieNewVideoActivity_ViewBinding implements Unbinder {
  private MovieNewVideoActivity target;

  private View view7f0a0b55;

  @UiThread
  public MovieNewVideoActivity_ViewBinding(MovieNewVideoActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieNewVideoActivity_ViewBinding(final MovieNewVideoActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or mismatched classes throw IllegalStateException that names the field.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // title_left has only a handler; view7f0a0b55 keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view7f0a0b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler is not given the tapped view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieNewVideoActivity target = this.target;
    // Target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    view7f0a0b55.setOnClickListener(null);
    view7f0a0b55 = null;
  }
}
