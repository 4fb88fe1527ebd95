/*
 * Binds the fields of a PBookPlayCompletionView to views found by id under a root view and clears
 * them on unbind. It has a single panel: content image, icon, icon description, a download row
 * with progress and text, and a status image. Lookups fail during construction if an id is missing
 * or a view has the wrong type. unbind works once, since it nulls the stored target before the
 * fields.
 */
package com.evbedor.baby.ui.picturebook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class PBookPlayCompletionView_ViewBinding implements Unbinder {
  private PBookPlayCompletionView target;

  public PBookPlayCompletionView_ViewBinding(PBookPlayCompletionView target) {
    // Searches the target's own hierarchy, so the target must be a View containing all these ids.
    this(target, target);
  }

  public PBookPlayCompletionView_ViewBinding(PBookPlayCompletionView target, View source) {
    this.target = target;

    target.contentIV = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIV'", ImageView.class);
    target.share = Utils.findRequiredView(source, R.id.share_play_completion, "field 'share'");
    target.next = Utils.findRequiredView(source, R.id.next_play_completion, "field 'next'");
    target.contentIconIV = Utils.findRequiredViewAsType(source, R.id.content_icon_iv, "field 'contentIconIV'", ImageView.class);
    target.contentIconDescribeTV = Utils.findRequiredViewAsType(source, R.id.tv_content_icon_describe, "field 'contentIconDescribeTV'", TextView.class);
    target.mDownloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'mDownloadLl'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mDownloadText = Utils.findRequiredViewAsType(source, R.id.download_text, "field 'mDownloadText'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    PBookPlayCompletionView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentIV = null;
    target.share = null;
    target.next = null;
    target.contentIconIV = null;
    target.contentIconDescribeTV = null;
    target.mDownloadLl = null;
    target.mProgressBar = null;
    target.mDownloadText = null;
    target.ivStatus = null;
  }
}
