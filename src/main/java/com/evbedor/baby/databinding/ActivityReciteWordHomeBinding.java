/*
 * Holds typed references to every named view in the activity_recite_word_home layout: book
 * details, counters, menu and action texts, a recycler and a title bar. inflate creates the layout
 * and passes its root to bind, and bind may also be called directly on a root that is already
 * inflated. bind runs thirteen id lookups in a fixed order and casts the root to LinearLayout
 * between the tenth and eleventh. The instance is built only if all succeed; the first failure
 * throws an exception naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityReciteWordHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout here and in the public rootView field.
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
  public final TextView finishCount;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView newWord;

  @NonNull
  public final AppCompatImageView pkLaunch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shear;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Private, with fourteen view arguments, so the only way to get an instance is through bind,
   * which has already checked each one is non-null.
   */
  private ActivityReciteWordHomeBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView bookDesc, @NonNull ImageView bookImage, @NonNull TextView bookTitle,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView commentCount,
      @NonNull TextView finishCount, @NonNull TextView menuMore, @NonNull TextView newWord,
      @NonNull AppCompatImageView pkLaunch, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull TextView shear, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.bookDesc = bookDesc;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.bottomLayout = bottomLayout;
    this.commentCount = commentCount;
    this.finishCount = finishCount;
    this.menuMore = menuMore;
    this.newWord = newWord;
    this.pkLaunch = pkLaunch;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.shear = shear;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteWordHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, with attach false; the explicit addView
    // below then attaches the view. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_recite_word_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this labeled block on null, so the code
    // after the block always knows which view failed. For example, if book_desc through new_word
    // are found but pk_launch is not, the loop of checks stops at the ninth lookup and the message
    // names pk_launch.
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

      // The cast runs after ten lookups have passed; a root of another type throws
      // ClassCastException here instead of reaching the missing-id path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shear;
      // As with every lookup here, a view with this id but of a type other than the declared one
      // throws ClassCastException on assignment.
      TextView shear = ViewBindings.findChildViewById(rootView, id);
      if (shear == null) {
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

      // rootLayout appears first and again in the twelfth position, filling rootView_ and rootView
      // with the same object.
      return new ActivityReciteWordHomeBinding(rootLayout, bookDesc, bookImage,
          bookTitle, bottomLayout, commentCount, finishCount, menuMore, newWord, pkLaunch,
          recyclerView, rootLayout, shear, titleContent, titleGoback);
    }
    // Reached only by a break; the numeric id is turned into a resource name so the message reads
    // as package:id/entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
