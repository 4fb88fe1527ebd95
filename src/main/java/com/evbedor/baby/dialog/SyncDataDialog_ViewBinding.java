// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the word, book, cancel and progress bar views from source into the target dialog's fields,
 * and clears all four on unbind.
 */
public class SyncDataDialog_ViewBinding implements Unbinder {
  private SyncDataDialog target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the field, when a view is missing
   * or has another type, so a layout lacking any of the four ids fails right here.
   */
  @UiThread
  public SyncDataDialog_ViewBinding(SyncDataDialog target, View source) {
    this.target = target;

    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'mTvBook'", TextView.class);
    target.mTvCancer = Utils.findRequiredViewAsType(source, R.id.tv_cancer, "field 'mTvCancer'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncDataDialog target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog no longer holds the views.
    target.mTvWord = null;
    target.mTvBook = null;
    target.mTvCancer = null;
    target.mProgressBar = null;
  }
}
