/*
 * Binds the views of the activity_course_book_set layout: a back button, a title bar with its
 * text, and three LinearLayout rows (llSetEnglish, llSetShuxue, llSetYuwen), each with a TextView
 * name. inflate creates the layout and optionally adds it to a parent, then passes the root to
 * bind. bind looks up all nine children by id in a fixed order and stops at the first one absent,
 * throwing an exception that names it. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityCourseBookSetBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; stored as LinearLayout because bind casts the root it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout llSetEnglish;

  @NonNull
  public final LinearLayout llSetShuxue;

  @NonNull
  public final LinearLayout llSetYuwen;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvShuxueName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvYuwenName;

  private ActivityCourseBookSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout llSetEnglish,
      @NonNull LinearLayout llSetShuxue, @NonNull LinearLayout llSetYuwen,
      @NonNull RelativeLayout title, @NonNull TextView tvEnglishName,
      @NonNull TextView tvShuxueName, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvYuwenName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.llSetEnglish = llSetEnglish;
    this.llSetShuxue = llSetShuxue;
    this.llSetYuwen = llSetYuwen;
    this.title = title;
    this.tvEnglishName = tvEnglishName;
    this.tvShuxueName = tvShuxueName;
    this.tvTitle = tvTitle;
    this.tvYuwenName = tvYuwenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBookSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent: it inflates without layout params from a parent and
    // attaches nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBookSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only provides layout params; the root is
    // added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_course_book_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBookSetBinding bind(@NonNull View rootView) {
    // Updated just before each search, so on a failed lookup it holds the id that the error
    // message must name.
    int id;
    // Nine lookups, each leaving the block on null; the order decides which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ll_set_english;
      LinearLayout llSetEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llSetEnglish == null) {
        break missingId;
      }

      id = R.id.ll_set_shuxue;
      LinearLayout llSetShuxue = ViewBindings.findChildViewById(rootView, id);
      if (llSetShuxue == null) {
        break missingId;
      }

      id = R.id.ll_set_yuwen;
      LinearLayout llSetYuwen = ViewBindings.findChildViewById(rootView, id);
      if (llSetYuwen == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_shuxue_name;
      TextView tvShuxueName = ViewBindings.findChildViewById(rootView, id);
      if (tvShuxueName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuwen_name;
      TextView tvYuwenName = ViewBindings.findChildViewById(rootView, id);
      if (tvYuwenName == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the LinearLayout cast throws
      // ClassCastException for a root of any other class.
      return new ActivityCourseBookSetBinding((LinearLayout) rootView, backBtn, llSetEnglish,
          llSetShuxue, llSetYuwen, title, tvEnglishName, tvShuxueName, tvTitle, tvYuwenName);
    }
    // Example: if tv_shuxue_name alone is absent, six lookups pass, id is R.id.tv_shuxue_name, and
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
