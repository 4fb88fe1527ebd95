// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.boutique.dialog;

import android.view.View;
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
 * Binds ExamNoteDialog's recycler view and close button from a source view, and undoes both in
 * unbind, which may run only once.
 */
public class ExamNoteDialog_ViewBinding implements Unbinder {
  private ExamNoteDialog target;

  /**
   * Kept so unbind can detach the close button's click listener.
   */
  private View view7f0a04c9;

  @UiThread
  public ExamNoteDialog_ViewBinding(final ExamNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a04c9 = view;
    // A debounced listener ignores a click that arrives right after another, and it calls
    // onViewClicked without passing the view.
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
    ExamNoteDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a04c9.setOnClickListener(null);
    view7f0a04c9 = null;
  }
}
