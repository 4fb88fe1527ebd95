/*
 * Finds the round progress view in a download row and stores it in the holder, on top of the text
 * views the parent binding fills in; unbind clears that field, then defers to the parent.
 */
package com.evbedor.baby.ui.user.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class RecordAdapter$DownloadRecordHolder_ViewBinding extends RecordAdapter$RecordViewHolder_ViewBinding {
  private RecordAdapter.DownloadRecordHolder target;

  public RecordAdapter$DownloadRecordHolder_ViewBinding(RecordAdapter.DownloadRecordHolder target,
      View source) {
    // The parent constructor runs first, so all nine text fields are bound before the progress
    // view.
    super(target, source);
    this.target = target;

    target.mDownloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mDownloadProgress'", RoundProgressBar.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.DownloadRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadProgress = null;

    super.unbind();
  }
}
