/*
 * Binds the item_pk_result layout, a LinearLayout root, to the text views answer and question, the
 * images imgAnswer and resultIcon, and a plain View, bottomRadio. inflate builds the tree and
 * passes it to bind. bind finds the five children by id in field order and throws on the first
 * missing one.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  /**
   * Typed as a plain View, so bind accepts any view class under that id and callers get only View
   * methods.
   */
  @NonNull
  public final View bottomRadio;

  @NonNull
  public final RoundedImageView imgAnswer;

  @NonNull
  public final TextView question;

  @NonNull
  public final AppCompatImageView resultIcon;

  private ItemPkResultBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull View bottomRadio, @NonNull RoundedImageView imgAnswer, @NonNull TextView question,
      @NonNull AppCompatImageView resultIcon) {
    this.rootView = rootView;
    this.answer = answer;
    this.bottomRadio = bottomRadio;
    this.imgAnswer = imgAnswer;
    this.question = question;
    this.resultIcon = resultIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. Attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bottom_radio;
      // Any view type satisfies this lookup, so only its absence makes bind fail.
      View bottomRadio = ViewBindings.findChildViewById(rootView, id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.imgAnswer;
      RoundedImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.result_icon;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemPkResultBinding((LinearLayout) rootView, answer, bottomRadio, imgAnswer,
          question, resultIcon);
    }
    // id here is the first missing view's id in the order answer, bottom_radio, imgAnswer,
    // question, result_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
