/*
 * Builds a typed holder for the book detail screen from R.layout.activity_book_detail. bind finds
 * five children by id and passes the root LinearLayout to the constructor twice: once as the
 * private rootLayout behind getRoot, and once as the public rootView field. A missing id throws a
 * NullPointerException naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityBookDetailBinding implements ViewBinding {

  /**
   * Backs getRoot. It is the same object as the public rootView field.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final RecyclerView chooseGradeLv;

  @NonNull public final TextView download;

  @NonNull public final ImageView menuMore;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as
   * rootLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView titleContent;

  @NonNull public final AppCompatImageView titleGoback;

  private ActivityBookDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView chooseGradeLv, @NonNull TextView download, @NonNull ImageView menuMore,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootLayout = rootLayout;
    this.chooseGradeLv = chooseGradeLv;
    this.download = download;
    this.menuMore = menuMore;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; attaching, when asked,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup leaves the block and reaches the exception code; only full success reaches the
    // return.
    missingId: {
      // Order of checks: choose_grade_lv, download, menu_more, title_content, title_goback. The
      // first absent one is the one reported.
      id = R.id.choose_grade_lv;
      RecyclerView chooseGradeLv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeLv == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // The root is cast before the last two lookups. A non-LinearLayout root throws
      // ClassCastException here, even if title_content or title_goback would also be missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // rootLayout is passed for both the first and fifth arguments, giving the two root fields
      // one shared object.
      return new ActivityBookDetailBinding(rootLayout, chooseGradeLv, download, menuMore, rootLayout,
          titleContent, titleGoback);
    }
    // getResourceName turns the failing id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
