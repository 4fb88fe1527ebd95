// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.ImageView;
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
 * Binds the level-one preview screen: the list, the slow-play and rank views as fields, and clicks
 * on those two and on the back button, all sent to the activity's onViewClicked.
 */
public class OralLevel1PrevActivity_ViewBinding implements Unbinder {
  private OralLevel1PrevActivity target;

  private View view7f0a0987;

  private View view7f0a09a8;

  private View view7f0a0ca7;

  @UiThread
  public OralLevel1PrevActivity_ViewBinding(OralLevel1PrevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralLevel1PrevActivity_ViewBinding(final OralLevel1PrevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and checks its class, throwing with the given
    // description if the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.slow_play, "field 'mSlowPlay' and method 'onViewClicked'");
    target.mSlowPlay = Utils.castView(view, R.id.slow_play, "field 'mSlowPlay'", ImageView.class);
    view7f0a0987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rank view is stored as a plain View, so no cast is checked for it.
    view = Utils.findRequiredView(source, R.id.rank, "field 'mRank' and method 'onViewClicked'");
    target.mRank = view;
    view7f0a09a8 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OralLevel1PrevActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbind; its code must not touch
    // them afterwards.
    target.mRecyclerView = null;
    target.mSlowPlay = null;
    target.mRank = null;

    // Each click listener is removed before its view field is cleared, because that field is the
    // only reference left to the view.
    view7f0a0987.setOnClickListener(null);
    view7f0a0987 = null;
    view7f0a09a8.setOnClickListener(null);
    view7f0a09a8 = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
