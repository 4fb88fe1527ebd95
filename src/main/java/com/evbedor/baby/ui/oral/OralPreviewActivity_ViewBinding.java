/*
 * Connects OralPreviewActivity to its layout. The two-argument constructor looks up seven views
 * into the activity's fields. It sends clicks from four views (slow_play, btnStart, title_goback
 * and rank) to onViewClicked together with the clicked view, so that method must tell them apart
 * by the view. unbind nulls the seven fields and removes the four listeners.
 */
package com.evbedor.baby.ui.oral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class OralPreviewActivity_ViewBinding implements Unbinder {
  private OralPreviewActivity target;

  /**
   * title_goback and rank have no fields in the activity. These kept views are the only way unbind
   * can reach their listeners.
   */
  private View titleGobackView;

  private View slowPlayView;

  private View rankView;

  private View btnStartView;

  public OralPreviewActivity_ViewBinding(OralPreviewActivity target) {
    // Uses the activity window's decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OralPreviewActivity_ViewBinding(final OralPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // slow_play is both a field and a click source. It is found once as a View, cast to ImageView
    // for the field, and kept for the listener. A wrong class or a missing id throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.slow_play, "field 'mSlowPlay' and method 'onViewClicked'");
    target.mSlowPlay = Utils.castView(view, R.id.slow_play, "field 'mSlowPlay'", ImageView.class);
    slowPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tvUploader, "field 'tvUploader'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    // btnStart follows the same find, cast and keep steps, but is cast to TextView.
    view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", TextView.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    titleGobackView = view;
    // The debouncing listener ignores a quick second tap, so one tap on back runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralPreviewActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSlowPlay = null;
    target.ivAvatar = null;
    target.tvUploader = null;
    target.tvDisclaimer = null;
    target.btnStart = null;
    target.bottomLayout = null;

    // Removes all four listeners, so the views stop holding the activity that the anonymous
    // listeners capture.
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    slowPlayView.setOnClickListener(null);
    slowPlayView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
