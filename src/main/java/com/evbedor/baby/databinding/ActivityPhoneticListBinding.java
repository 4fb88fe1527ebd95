/*
 * Binds the activity_phonetic_list layout to a holder of eight required child views and its
 * ConstraintLayout root. inflate inflates the layout detached, adds it to the parent on request,
 * and hands the root to bind. bind resolves each ID in order and returns a new holder. At the
 * first view not found, it leaves the labeled block and throws a NullPointerException naming that
 * ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class ActivityPhoneticListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivDes;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvUnityChoose;

  /**
   * Reached only from bind, once each of the eight lookups has returned a view.
   */
  private ActivityPhoneticListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivDes, @NonNull RecyclerView rcvBackground,
      @NonNull RecyclerView rcvList, @NonNull RecyclerRefreshLayout srLayout,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvUnityChoose) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivComment = ivComment;
    this.ivDes = ivDes;
    this.rcvBackground = rcvBackground;
    this.rcvList = rcvList;
    this.srLayout = srLayout;
    this.tvMainTitle = tvMainTitle;
    this.tvUnityChoose = tvUnityChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the view is added by the addView call
    // below. A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_phonetic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneticListBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, after a break, it names the failing view. For
    // example, if iv_des is missing, the back_btn and iv_comment lookups have already succeeded,
    // and id holds R.id.iv_des when the message is built.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      // The two RecyclerViews are found only by their own IDs, so if the layout swapped
      // rcv_background and rcv_list, the fields would swap without any error.
      id = R.id.rcv_background;
      RecyclerView rcvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackground == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      RecyclerRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_unity_choose;
      AppCompatTextView tvUnityChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvUnityChoose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all children were found.
      return new ActivityPhoneticListBinding((ConstraintLayout) rootView, backBtn, ivComment,
          ivDes, rcvBackground, rcvList, srLayout, tvMainTitle, tvUnityChoose);
    }
    // The resource name of the missing ID is put into the NullPointerException message, for
    // example com.evbedor.baby:id/sr_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
