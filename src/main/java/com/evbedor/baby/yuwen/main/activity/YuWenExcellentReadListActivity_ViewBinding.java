/*
 * Binds the excellent-read list activity's title, back button, title bar, status-bar spacer and
 * recycler view into its fields, and sends back-button clicks to the activity's onClick. The
 * constructor looks everything up once. unbind nulls those fields and removes the single listener,
 * and it can run only once.
 */
package com.evbedor.baby.yuwen.main.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class YuWenExcellentReadListActivity_ViewBinding implements Unbinder {
  private YuWenExcellentReadListActivity target;

  /**
   * Kept so unbind can remove the listener even if the target's backBtn field has been reassigned
   * or cleared.
   */
  private View backBtnView;

  /**
   * Uses the window's decor view as the search root, so call it only after setContentView.
   */
  public YuWenExcellentReadListActivity_ViewBinding(YuWenExcellentReadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuWenExcellentReadListActivity_ViewBinding(final YuWenExcellentReadListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", AppCompatImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // topStatusBar is bound as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YuWenExcellentReadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.title = null;
    target.topStatusBar = null;
    target.rcv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
