// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.class_.oral.old;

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

/**
 * Binds OralReviewActivity's recycler view, bottom layout and play-all text. It sends clicks on
 * four views (play all, back, re_training and re_all) to onViewClicked with the clicked view.
 */
public class OralReviewActivity_ViewBinding implements Unbinder {
  private OralReviewActivity target;

  /**
   * Each of these fields holds one clicked view and is kept only so unbind can remove its
   * listener.
   */
  private View view7f0a090b;

  private View view7f0a0ca7;

  private View view7f0a0a37;

  private View view7f0a0a31;

  @UiThread
  public OralReviewActivity_ViewBinding(OralReviewActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralReviewActivity_ViewBinding(final OralReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The bottom layout is stored as a plain View, with no cast.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    // play_all is both a field, cast to TextView, and a click target; the same view object serves
    // both roles.
    view = Utils.findRequiredView(source, R.id.play_all, "field 'mAllPlay' and method 'onViewClicked'");
    target.mAllPlay = Utils.castView(view, R.id.play_all, "field 'mAllPlay'", TextView.class);
    view7f0a090b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view7f0a0ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_training and re_all have no activity fields. onViewClicked receives the view and must
    // separate them itself.
    view = Utils.findRequiredView(source, R.id.re_training, "method 'onViewClicked'");
    view7f0a0a37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_all, "method 'onViewClicked'");
    view7f0a0a31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OralReviewActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomLayout = null;
    target.mAllPlay = null;

    // Listeners are removed in the same order they were set.
    view7f0a090b.setOnClickListener(null);
    view7f0a090b = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
    view7f0a0a37.setOnClickListener(null);
    view7f0a0a37 = null;
    view7f0a0a31.setOnClickListener(null);
    view7f0a0a31 = null;
  }
}
