/*
 * Exposes the views of the activity_recite_word_list layout, a title bar, a recycler and a bottom
 * row of action texts, as typed fields. inflate builds the view tree and passes its root to bind,
 * which checks that each required child exists, in a fixed order, before constructing the binding.
 * A missing child ends bind with an exception naming the first id not found.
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

public final class ActivityReciteWordListBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same LinearLayout as the public rootView field, since bind passes
   * one object for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView reciteWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView wordSpelling;

  @NonNull
  public final TextView wordStudy;

  /**
   * Only bind calls this, so every field is set from a lookup that was checked non-null.
   */
  private ActivityReciteWordListBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout llBottom, @NonNull TextView menuMore, @NonNull TextView reciteWord,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView wordSpelling, @NonNull TextView wordStudy) {
    this.rootView_ = rootView_;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.reciteWord = reciteWord;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.wordSpelling = wordSpelling;
    this.wordStudy = wordStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is not attached during inflation; parent supplies layout params only, and the
    // addView below does the attaching when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recite_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordListBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id still set to its own id. For example, if ll_bottom
    // and menu_more are found but recite_word is not, the remaining lookups are skipped and the
    // message names recite_word.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.recite_word;
      TextView reciteWord = ViewBindings.findChildViewById(rootView, id);
      if (reciteWord == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after four lookups; if it is not a LinearLayout this throws
      // ClassCastException rather than the missing-id exception below.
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

      id = R.id.word_spelling;
      TextView wordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (wordSpelling == null) {
        break missingId;
      }

      id = R.id.word_study;
      TextView wordStudy = ViewBindings.findChildViewById(rootView, id);
      if (wordStudy == null) {
        break missingId;
      }

      // rootLayout is passed both as rootView_ and as rootView; the order of the remaining
      // arguments must match the constructor's parameter order.
      return new ActivityReciteWordListBinding(rootLayout, llBottom, menuMore,
          reciteWord, recyclerView, rootLayout, titleContent, titleGoback, wordSpelling, wordStudy);
    }
    // getResourceName turns the id from the failed lookup into a package:id/entry name, which is
    // appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
