/*
 * Gives typed access to the views of the activity_book_sentence_home layout, so callers read
 * fields instead of repeating id lookups. Both inflate overloads build the tree and pass its root
 * to bind, and an already inflated root can also go straight to bind. bind finds every required
 * child under that root and only then calls the private constructor. The result holds only final
 * references, making it a fixed snapshot of one inflated tree that shares no state with other
 * instances.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityBookSentenceHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and to the public rootView field,
   * so both fields always refer to one view.
   */
  private final LinearLayout rootView_;

  public final AppCompatImageView backBtn;

  public final TextView bookDesc;

  public final AppCompatImageView bookImage;

  public final AppCompatTextView bookTitle;

  public final RelativeLayout bottomLayout;

  public final AppCompatTextView commentCount;

  public final TextView finishCount;

  public final RoundedImageView ivAvatar;

  public final TextView menuMore;

  public final TextView newWord;

  public final AppCompatImageView pkLaunch;

  public final RecyclerView recyclerView;

  /**
   * Public alias of the layout root. It holds the same object as rootView_ because both come from
   * casting the one rootView argument in bind.
   */
  public final LinearLayout rootView;

  public final TextView shear;

  public final RecyclerRefreshLayout srLayout;

  public final TextView titleContent;

  public final TextView tvDisclaimer;

  public final TextView tvUploader;

  private ActivityBookSentenceHomeBinding(LinearLayout rootView_, AppCompatImageView backBtn,
      TextView bookDesc, AppCompatImageView bookImage, AppCompatTextView bookTitle,
      RelativeLayout bottomLayout, AppCompatTextView commentCount, TextView finishCount,
      RoundedImageView ivAvatar, TextView menuMore, TextView newWord, AppCompatImageView pkLaunch,
      RecyclerView recyclerView, LinearLayout rootView, TextView shear,
      RecyclerRefreshLayout srLayout, TextView titleContent, TextView tvDisclaimer,
      TextView tvUploader) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.bookDesc = bookDesc;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.bottomLayout = bottomLayout;
    this.commentCount = commentCount;
    this.finishCount = finishCount;
    this.ivAvatar = ivAvatar;
    this.menuMore = menuMore;
    this.newWord = newWord;
    this.pkLaunch = pkLaunch;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.shear = shear;
    this.srLayout = srLayout;
    this.titleContent = titleContent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvUploader = tvUploader;
  }

  /**
   * Returns the root stored at construction. No lookup or cast happens here.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the new root is attached nowhere and gets no LayoutParams from a
   * container.
   */
  public static ActivityBookSentenceHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies the root's
   * LayoutParams. Attaching happens through addView when attachToParent is true, and in that case
   * a null parent throws a NullPointerException.
   */
  public static ActivityBookSentenceHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_sentence_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Resolves seventeen required children in the alphabetical order of their field names and
   * returns a binding only if every lookup finds a view. The first absent id stops the search: if
   * both book_desc and tvUploader are missing, the error names book_desc only.
   */
  public static ActivityBookSentenceHomeBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_image;
      AppCompatImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      AppCompatTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_count;
      AppCompatTextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.new_word;
      TextView newWord = ViewBindings.findChildViewById(rootView, id);
      if (newWord == null) {
        break missingId;
      }

      id = R.id.pk_launch;
      AppCompatImageView pkLaunch = ViewBindings.findChildViewById(rootView, id);
      if (pkLaunch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after the first twelve lookups have passed.
      // If the root is not a LinearLayout, a ClassCastException is thrown at this point instead of
      // the missing-view error.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvUploader;
      TextView tvUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvUploader == null) {
        break missingId;
      }

      // The root is cast again for rootView_; this cast and rootView2 apply to the same object.
      return new ActivityBookSentenceHomeBinding((LinearLayout) rootView, backBtn, bookDesc,
          bookImage, bookTitle, bottomLayout, commentCount, finishCount, ivAvatar, menuMore,
          newWord, pkLaunch, recyclerView, rootView2, shear, srLayout, titleContent, tvDisclaimer,
          tvUploader);
    }
    // This line is reached only through a break, so id still holds the id that just failed.
    // getResourceName turns it into a qualified name ending in id/back_btn or similar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resource name,
    // so the message, not the exception type, tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
