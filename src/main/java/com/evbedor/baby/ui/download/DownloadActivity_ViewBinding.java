// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.download;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the segmented RadioGroup to the download activity and forwards taps on the title_goback
 * view to onClick(View), which receives the tapped view.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View view7f0a0ca7;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    target.mSegmentedTab = Utils.findRequiredViewAsType(source, R.id.segmented_tab, "field 'mSegmentedTab'", RadioGroup.class);
    // Handler only; view7f0a0ca7 keeps the view so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    view7f0a0ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentedTab = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
