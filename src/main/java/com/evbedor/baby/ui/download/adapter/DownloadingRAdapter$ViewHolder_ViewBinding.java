/*
 * Fills a DownloadingRAdapter.ViewHolder's five view fields by looking up each id in the given row
 * view, and unbind later sets those fields back to null. The constructor binds once, and unbind
 * can clear them only once.
 */
package com.evbedor.baby.ui.download.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class DownloadingRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadingRAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of the five ids, or has one of another
   * view type, fails here while the holder is being built.
   */
  public DownloadingRAdapter$ViewHolder_ViewBinding(DownloadingRAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRateTxt = Utils.findRequiredViewAsType(source, R.id.rate_txt, "field 'mRateTxt'", TextView.class);
    target.mSpeedTxt = Utils.findRequiredViewAsType(source, R.id.speed_txt, "field 'mSpeedTxt'", TextView.class);
    target.mProgressId = Utils.findRequiredViewAsType(source, R.id.progress_id, "field 'mProgressId'", ProgressBar.class);
    target.mClickProgress = Utils.findRequiredViewAsType(source, R.id.click_progress, "field 'mClickProgress'", RoundProgressBar.class);
    target.mDownLoadText = Utils.findRequiredViewAsType(source, R.id.downLoad_text, "field 'mDownLoadText'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadingRAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRateTxt = null;
    target.mSpeedTxt = null;
    target.mProgressId = null;
    target.mClickProgress = null;
    target.mDownLoadText = null;
  }
}
