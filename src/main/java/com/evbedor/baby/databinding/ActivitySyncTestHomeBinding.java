/*
 * Binds the sync-test home layout to typed fields. `inflate` builds
 * `R.layout.activity_sync_test_home` and calls `bind`, which finds sixteen child views by id,
 * casts the root to LinearLayout, and passes everything to the private constructor. The root is
 * held twice: in the private `rootView_` that `getRoot` returns, and in the public `rootView`.
 * `bind` passes the same object for both, and although the constructor assigns those two
 * parameters crosswise, both fields end up holding that one view. The first id not found throws a
 * NullPointerException naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivitySyncTestHomeBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; the constructor fills it from its first parameter, named `rootView`.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FrameLayout downloadFrame;

  @NonNull
  public final TextView errorExam;

  @NonNull
  public final TextView finishCount;

  /**
   * Typed as TextView in this binding, so the view under `R.id.menu_more` in this layout must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView menuMore;

  /**
   * Project ring-progress widget; the view under `R.id.progress_bar` must be this class or a
   * subclass, or the assignment in `bind` throws ClassCastException.
   */
  @NonNull
  public final ColorfulRingProgressView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the constructor's `rootView_` parameter, which `bind` sets to the cast root, so it
   * is the same object `getRoot` returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shear;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvPercent;

  /**
   * Parameter names cross over the fields: `rootView` goes to the private `rootView_`, and
   * `rootView_` goes to the public `rootView`. `bind` passes the same view for both, so the two
   * fields hold one object.
   */
  private ActivitySyncTestHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView bookDesc,
      @NonNull ImageView bookImage, @NonNull TextView bookTitle,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView commentCount,
      @NonNull FrameLayout downloadFrame, @NonNull TextView errorExam,
      @NonNull TextView finishCount, @NonNull TextView menuMore,
      @NonNull ColorfulRingProgressView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView_, @NonNull TextView shear,
      @NonNull RecyclerRefreshLayout srLayout, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvPercent) {
    this.rootView_ = rootView;
    this.bookDesc = bookDesc;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.bottomLayout = bottomLayout;
    this.commentCount = commentCount;
    this.downloadFrame = downloadFrame;
    this.errorExam = errorExam;
    this.finishCount = finishCount;
    this.menuMore = menuMore;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView_;
    this.shear = shear;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySyncTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, if any, only provides layout params, and attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_sync_test_home, parent, false);
    // A true `attachToParent` requires a non-null parent, otherwise `addView` throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncTestHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Every failed lookup breaks out with `id` still set to the view it searched
    // for, skipping the return and reaching the throw.
    missingId: {
      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The resource name here is `downloadFrame`; the generated `R.id` constant keeps the
      // layout's exact spelling, so renaming it in the layout means renaming it here.
      id = R.id.downloadFrame;
      FrameLayout downloadFrame = ViewBindings.findChildViewById(rootView, id);
      if (downloadFrame == null) {
        break missingId;
      }

      id = R.id.error_exam;
      TextView errorExam = ViewBindings.findChildViewById(rootView, id);
      if (errorExam == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorfulRingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because the cast sits after `recycler_view` and before `shear`, a non-LinearLayout root
      // throws ClassCastException only when all earlier ids were found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.shear;
      TextView shear = ViewBindings.findChildViewById(rootView, id);
      if (shear == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The first and thirteenth arguments are the same LinearLayout, which the constructor stores
      // in both root fields.
      return new ActivitySyncTestHomeBinding((LinearLayout) rootView, bookDesc, bookImage, bookTitle,
          bottomLayout, commentCount, downloadFrame, errorExam, finishCount, menuMore, progressBar,
          recyclerView, rootView_, shear, srLayout, titleContent, titleGoback, tvPercent);
    }
    // The id still holds the failed lookup's value; its resource name is put into the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
