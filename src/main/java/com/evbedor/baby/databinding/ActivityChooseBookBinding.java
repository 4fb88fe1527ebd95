/*
 * Wraps a LinearLayout tree and exposes five of its descendants, plus the root itself under a
 * second public name. inflate builds the tree and passes it to bind. bind resolves back,
 * choose_book_press, choose_book_title, ll_gradle and tv_gradle_name in that order, stops at the
 * first absent id and throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.ChoosePressView;

public final class ActivityChooseBookBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because the public rootView field below already takes the
   * plain name; both fields are set from the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ChoosePressView chooseBookPress;

  @NonNull
  public final TextView chooseBookTitle;

  @NonNull
  public final LinearLayout llGradle;

  /**
   * This is the same object that getRoot() returns; bind takes it from the cast root rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGradleName;

  private ActivityChooseBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ChoosePressView chooseBookPress, @NonNull TextView chooseBookTitle,
      @NonNull LinearLayout llGradle, @NonNull LinearLayout rootView1,
      @NonNull TextView tvGradleName) {
    this.rootView_ = rootView;
    this.back = back;
    this.chooseBookPress = chooseBookPress;
    this.chooseBookTitle = chooseBookTitle;
    this.llGradle = llGradle;
    this.rootView = rootView1;
    this.tvGradleName = tvGradleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_choose_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_book_press;
      ChoosePressView chooseBookPress = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookPress == null) {
        break missingId;
      }

      id = R.id.choose_book_title;
      TextView chooseBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBookTitle == null) {
        break missingId;
      }

      id = R.id.ll_gradle;
      LinearLayout llGradle = ViewBindings.findChildViewById(rootView, id);
      if (llGradle == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_gradle_name is ever checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_gradle_name;
      TextView tvGradleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradleName == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both root arguments are the same
      // LinearLayout.
      return new ActivityChooseBookBinding((LinearLayout) rootView, back, chooseBookPress,
          chooseBookTitle, llGradle, rootView1, tvGradleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
