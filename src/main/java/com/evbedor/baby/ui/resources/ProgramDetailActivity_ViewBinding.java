// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views of ProgramDetailActivity by id and sends back-button clicks to onClickView;
 * unbind clears the fields and that one listener.
 */
public class ProgramDetailActivity_ViewBinding implements Unbinder {
  private ProgramDetailActivity target;

  private View view7f0a00a2;

  @UiThread
  public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException when the id is missing or the view is of
    // another class; for example, any view at iv_play that is not an AudioStateImageView fails.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AudioStateImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvSecond = Utils.findRequiredViewAsType(source, R.id.rcv_second, "field 'rcvSecond'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", RecyclerRefreshLayout.class);
    // The back button gets a handler but no field on the activity, and view7f0a00a2 keeps it only
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickView'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.rcvSecond = null;
    target.srLayout = null;

    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
