/*
 * Wires the two views a DownloadRecordHolder needs from its inflated row. The constructor looks up
 * download_progress as a TextView and start_btn as a plain View, and fails if either id is
 * missing. unbind clears both fields so the holder drops its view references.
 */
package com.evbedor.baby.ui.class_.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class OperationPlanAdapter$DownloadRecordHolder_ViewBinding implements Unbinder {
  private OperationPlanAdapter.DownloadRecordHolder target;

  public OperationPlanAdapter$DownloadRecordHolder_ViewBinding(
      OperationPlanAdapter.DownloadRecordHolder target, View source) {
    this.target = target;

    target.mDownloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mDownloadProgress'", TextView.class);
    target.mStartBtn = Utils.findRequiredView(source, R.id.start_btn, "field 'mStartBtn'");
  }

  @Override
  public void unbind() {
    OperationPlanAdapter.DownloadRecordHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadProgress = null;
    target.mStartBtn = null;
  }
}
