// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.class_.oral.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Binds OralPreviewActivity's slow-play icon, menu view, list, bottom bar, disclaimer, uploader
 * text and avatar. It sends clicks on three views to onViewClicked with the clicked view. The two
 * clickable views that also back fields are looked up once and reused for both roles.
 */
public class OralPreviewActivity_ViewBinding implements Unbinder {
  private OralPreviewActivity target;

  private View view7f0a0987;

  private View view7f0a09a8;

  private View view7f0a0ca7;

  @UiThread
  public OralPreviewActivity_ViewBinding(OralPreviewActivity target) {
    // Searches the activity's decor view, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralPreviewActivity_ViewBinding(final OralPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Cast to ImageView after the lookup, so a view of another type under slow_play throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.slow_play, "field 'mSlowPlay' and method 'onViewClicked'");
    target.mSlowPlay = Utils.castView(view, R.id.slow_play, "field 'mSlowPlay'", ImageView.class);
    view7f0a0987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id rank is stored as mMenuMore without a cast, so any view type is accepted,
    // and it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.rank, "field 'mMenuMore' and method 'onViewClicked'");
    target.mMenuMore = view;
    view7f0a09a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tvUploader, "field 'tvUploader'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    // The back button is bound for clicks only and has no field on the activity.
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
    OralPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlowPlay = null;
    target.mMenuMore = null;
    target.mRecyclerView = null;
    target.bottomLayout = null;
    target.tvDisclaimer = null;
    target.tvUploader = null;
    target.ivAvatar = null;

    // Listeners are detached through the kept view references, since fields such as mMenuMore were
    // nulled just above.
    view7f0a0987.setOnClickListener(null);
    view7f0a0987 = null;
    view7f0a09a8.setOnClickListener(null);
    view7f0a09a8 = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
