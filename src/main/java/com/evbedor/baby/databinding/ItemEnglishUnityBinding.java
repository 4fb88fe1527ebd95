/*
 * Binds the item_english_unity layout by finding tvStudyNum, tvTitle and wordPic under a
 * RelativeLayout root and keeping them as final fields. Both inflate overloads end in bind, which
 * checks the three ids in order. bind either builds the binding or throws a NullPointerException
 * naming the first missing id. An instance holds nothing beyond these references.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEnglishUnityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as RoundedImageView, so bind's generic lookup assigns it without an explicit cast,
   * and a view of another class under word_pic fails at that assignment.
   */
  @NonNull
  public final RoundedImageView wordPic;

  private ItemEnglishUnityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStudyNum,
      @NonNull TextView tvTitle, @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.tvStudyNum = tvStudyNum;
    this.tvTitle = tvTitle;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishUnityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container's layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the item root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_english_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishUnityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it on the missing view; for example, if
    // tv_title is absent, word_pic is never searched.
    missingId: {
      id = R.id.tv_study_num;
      TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemEnglishUnityBinding((RelativeLayout) rootView, tvStudyNum, tvTitle, wordPic);
    }
    // Converts the id still held from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
