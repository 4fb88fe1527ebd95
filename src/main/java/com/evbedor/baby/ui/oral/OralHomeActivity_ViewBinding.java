/*
 * Copies the views of an OralHomeActivity layout into the activity's fields and sends clicks on
 * three views to its single onViewClicked handler. The constructor looks up each id under a source
 * view, by default the window's decor view, and casts it to the field's type. A required view that
 * is missing or of the wrong type fails the lookup, and the error names the field through its
 * description string. The clicked views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field and stored view, and a second call throws.
 */
package com.evbedor.baby.ui.oral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OralHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OralHomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for their views.
   */
  private View view7f0904e7;

  private View view7f090509;

  private View view7f09003c;

  public OralHomeActivity_ViewBinding(OralHomeActivity target) {
    // Searches the whole window, so the activity must have set its content view before this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OralHomeActivity_ViewBinding(final OralHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mChooseGradeLv = Utils.findRequiredViewAsType(source, R.id.choose_grade_lv, "field 'mChooseGradeLv'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mFinishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'mFinishCount'", TextView.class);
    // comment_count is both a field and a click target, so it is found once as a plain View, cast
    // for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.comment_count, "field 'mCommentCount' and method 'onViewClicked'");
    target.mCommentCount = Utils.castView(view, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    view7f0904e7 = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tvUploader, "field 'tvUploader'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tvDisclaimer, "field 'tvDisclaimer'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // title_goback and menu_more are bound for clicks only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "method 'onViewClicked'");
    view7f09003c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralHomeActivity target = this.target;
    // Clearing target first makes any later call throw instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mChooseGradeLv = null;
    target.mRootView = null;
    target.mFinishCount = null;
    target.mCommentCount = null;
    target.ivAvatar = null;
    target.tvUploader = null;
    target.tvDisclaimer = null;
    target.mBottomLayout = null;

    // The anonymous listeners capture the activity, so they are removed before the references are
    // dropped.
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f09003c.setOnClickListener(null);
    view7f09003c = null;
  }
}
