/*
 * Binds the fields of a PBookPlayCompletionView2 to views found by resource id under a root view,
 * and later detaches them. The constructor fills every field in one pass, so the target's fields
 * can be used only after it returns. unbind nulls the stored target and then the same fields, so
 * it works once and a second call throws. The fields form left, middle and right groups, each with
 * a content image, an icon, an icon description and a message. Only the left and right groups also
 * have download rows.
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

public class PBookPlayCompletionView2_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, and that is exactly what the
   * check in unbind tests.
   */
  private PBookPlayCompletionView2 target;

  /**
   * Uses the target itself as the search root, so the target must be a View whose own hierarchy
   * contains every id below.
   */
  public PBookPlayCompletionView2_ViewBinding(PBookPlayCompletionView2 target) {
    this(target, target);
  }

  /**
   * source is the root searched for each id. It can differ from target when the views live in
   * another hierarchy.
   */
  public PBookPlayCompletionView2_ViewBinding(PBookPlayCompletionView2 target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // under source, so a layout lacking any id fails here rather than leaving a null field.
    target.leftPBookRl = Utils.findRequiredView(source, R.id.left_p_book_rl, "field 'leftPBookRl'");
    target.rightPBookRl = Utils.findRequiredView(source, R.id.right_p_book_rl, "field 'rightPBookRl'");
    // share, next, prev and the two panel containers are bound as plain View, so no cast can fail
    // for them.
    target.share = Utils.findRequiredView(source, R.id.share_play_completion, "field 'share'");
    target.next = Utils.findRequiredView(source, R.id.next_play_completion, "field 'next'");
    target.prev = Utils.findRequiredView(source, R.id.prev_play_completion, "field 'prev'");
    // The AsType variant also casts to the given class and fails when the found view is of another
    // type.
    target.leftContentIV = Utils.findRequiredViewAsType(source, R.id.left_content_iv, "field 'leftContentIV'", ImageView.class);
    target.leftContentIconIV = Utils.findRequiredViewAsType(source, R.id.left_content_icon_iv, "field 'leftContentIconIV'", ImageView.class);
    target.leftContentIconDescribeTV = Utils.findRequiredViewAsType(source, R.id.left_tv_content_icon_describe, "field 'leftContentIconDescribeTV'", TextView.class);
    target.leftMsg = Utils.findRequiredViewAsType(source, R.id.left_tv_msg, "field 'leftMsg'", TextView.class);
    target.middleContentIV = Utils.findRequiredViewAsType(source, R.id.middle_content_iv, "field 'middleContentIV'", ImageView.class);
    target.middleContentIconIV = Utils.findRequiredViewAsType(source, R.id.middle_content_icon_iv, "field 'middleContentIconIV'", ImageView.class);
    target.middleContentIconDescribeTV = Utils.findRequiredViewAsType(source, R.id.middle_tv_content_icon_describe, "field 'middleContentIconDescribeTV'", TextView.class);
    target.middleMsg = Utils.findRequiredViewAsType(source, R.id.middle_tv_msg, "field 'middleMsg'", TextView.class);
    target.rightContentIV = Utils.findRequiredViewAsType(source, R.id.right_content_iv, "field 'rightContentIV'", ImageView.class);
    target.rightContentIconIV = Utils.findRequiredViewAsType(source, R.id.right_content_icon_iv, "field 'rightContentIconIV'", ImageView.class);
    target.rightContentIconDescribeTV = Utils.findRequiredViewAsType(source, R.id.right_tv_content_icon_describe, "field 'rightContentIconDescribeTV'", TextView.class);
    target.rightMsg = Utils.findRequiredViewAsType(source, R.id.right_tv_msg, "field 'rightMsg'", TextView.class);
    // Only the left and right groups get a download row, progress bar and text; the middle group
    // has none.
    target.leftDownloadLl = Utils.findRequiredViewAsType(source, R.id.left_download_ll, "field 'leftDownloadLl'", LinearLayout.class);
    target.leftProgressBar = Utils.findRequiredViewAsType(source, R.id.left_download_progress, "field 'leftProgressBar'", ProgressBar.class);
    target.leftDownloadText = Utils.findRequiredViewAsType(source, R.id.left_download_text, "field 'leftDownloadText'", TextView.class);
    target.rightDownloadLl = Utils.findRequiredViewAsType(source, R.id.right_download_ll, "field 'rightDownloadLl'", LinearLayout.class);
    target.rightProgressBar = Utils.findRequiredViewAsType(source, R.id.right_download_progress, "field 'rightProgressBar'", ProgressBar.class);
    target.rightDownloadText = Utils.findRequiredViewAsType(source, R.id.right_download_text, "field 'rightDownloadText'", TextView.class);
  }

  @Override
  public void unbind() {
    PBookPlayCompletionView2 target = this.target;
    // The stored target is nulled before the fields, so a repeated unbind sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree, and any use of them
    // after unbind sees null.
    target.leftPBookRl = null;
    target.rightPBookRl = null;
    target.share = null;
    target.next = null;
    target.prev = null;
    target.leftContentIV = null;
    target.leftContentIconIV = null;
    target.leftContentIconDescribeTV = null;
    target.leftMsg = null;
    target.middleContentIV = null;
    target.middleContentIconIV = null;
    target.middleContentIconDescribeTV = null;
    target.middleMsg = null;
    target.rightContentIV = null;
    target.rightContentIconIV = null;
    target.rightContentIconDescribeTV = null;
    target.rightMsg = null;
    target.leftDownloadLl = null;
    target.leftProgressBar = null;
    target.leftDownloadText = null;
    target.rightDownloadLl = null;
    target.rightProgressBar = null;
    target.rightDownloadText = null;
  }
}
