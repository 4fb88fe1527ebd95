/*
 * Builds a typed holder for the book list screen from R.layout.activity_book_list. bind checks
 * four child ids and passes the root LinearLayout as both the private rootLayout, used by getRoot,
 * and the public rootView field. If a child is missing, the first one absent is reported through a
 * NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityBookListBinding implements ViewBinding {

  /**
   * Backs getRoot and is the same object as the public rootView field.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final RecyclerView chooseGradeLv;

  /**
   * Declared as AppCompatImageView, so the view under menu_more must be that class or a subclass.
   * Otherwise the lookup fails with ClassCastException.
   */
  @NonNull public final AppCompatImageView menuMore;

  /**
   * Filled with the root itself rather than by a lookup, so it matches rootLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView titleContent;

  @NonNull public final AppCompatImageView titleGoback;

  private ActivityBookListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView chooseGradeLv, @NonNull AppCompatImageView menuMore,
      @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback) {
    this.rootLayout = rootLayout;
    this.chooseGradeLv = chooseGradeLv;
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
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup exits this block to the exception code; the return inside needs all four
    // views.
    missingId: {
      id = R.id.choose_grade_lv;
      RecyclerView chooseGradeLv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeLv == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // The cast happens before the title lookups, so a non-LinearLayout root throws
      // ClassCastException even if a later id is missing.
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

      // The same rootLayout object fills both root fields.
      return new ActivityBookListBinding(rootLayout, chooseGradeLv, menuMore, rootLayout,
          titleContent, titleGoback);
    }
    // id still holds the failed lookup's value, and it is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
