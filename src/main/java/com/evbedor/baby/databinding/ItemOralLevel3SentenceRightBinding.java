/*
 * Binds a sentence item with a LinearLayout root and six children: btnClose, btnPlay, score,
 * textEn, time and userIcon. Unlike the left-hand sentence binding, it has score and has no
 * animation view or layout containers. The inflate overloads create the view, and bind finds the
 * children in that order. bind then returns the complete binding, or throws, naming the first
 * missing id.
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
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralLevel3SentenceRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AnimationImageView btnPlay;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * Called only from bind, once every one of the six lookups has returned a view.
   */
  private ItemOralLevel3SentenceRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull AnimationImageView btnPlay, @NonNull TextView score,
      @NonNull TextView textEn, @NonNull TextView time, @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.score = score;
    this.textEn = textEn;
    this.time = time;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralLevel3SentenceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralLevel3SentenceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params, and adding happens afterwards. attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_oral_level3_sentence_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralLevel3SentenceRightBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if btn_close, btn_play and score are found but text_en is not, id holds
    // R.id.text_en when the block exits. time and user_icon are then never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      // Assigning the generic lookup to an AnimationImageView throws ClassCastException if the
      // view with this id is of another type.
      AnimationImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.text_en;
      TextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemOralLevel3SentenceRightBinding((LinearLayout) rootView, btnClose, btnPlay,
          score, textEn, time, userIcon);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
