/*
 * Maps the five child views of the activity_pic_record_detail layout, whose root is a
 * LinearLayout, to typed final fields. inflate builds the tree and hands it to bind, or callers
 * call bind on a tree they already have. bind checks back_btn, show_translate, title, title_layout
 * and viewPager in that order, and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityPicRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView showTranslate;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final BookViewPager viewPager;

  private ActivityPicRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView showTranslate, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.showTranslate = showTranslate;
    this.title = title;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned root is the layout's own LinearLayout,
    // which bind can cast; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_pic_record_detail, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // If back_btn, show_translate and title are found but title_layout is not, id is left as
    // R.id.title_layout when the break exits, and that name goes into the exception.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.show_translate;
      TextView showTranslate = ViewBindings.findChildViewById(rootView, id);
      if (showTranslate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The variable's type makes this lookup cast to BookViewPager, so a view of another class
      // under viewPager throws ClassCastException instead of being reported as missing.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is of any other type.
      return new ActivityPicRecordDetailBinding((LinearLayout) rootView, backBtn, showTranslate,
          title, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
