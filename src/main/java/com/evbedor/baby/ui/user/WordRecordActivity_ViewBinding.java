// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.user;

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
 * Gives WordRecordActivity its segmented RadioGroup in mSegmentedTab and sends back-button clicks
 * to onViewClicked; unbind reverses both steps.
 */
public class WordRecordActivity_ViewBinding implements Unbinder {
  private WordRecordActivity target;

  /**
   * The back button is kept so unbind can clear its listener.
   */
  private View view7f0a00a2;

  /**
   * Uses the window's decor view as the root, which needs the content view to be set already.
   */
  @UiThread
  public WordRecordActivity_ViewBinding(WordRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordRecordActivity_ViewBinding(final WordRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if R.id.segmented_tab is absent or is not a RadioGroup.
    target.mSegmentedTab = Utils.findRequiredViewAsType(source, R.id.segmented_tab, "field 'mSegmentedTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    // Debounced, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordRecordActivity target = this.target;
    // Guards against clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentedTab = null;

    // Clearing the listener releases the reference the anonymous listener keeps to the activity.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
