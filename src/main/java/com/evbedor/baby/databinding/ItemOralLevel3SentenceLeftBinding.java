/*
 * Binds a chat-style sentence item with a LinearLayout root and eight children. These are two
 * AnimationImageViews (animView and btnPlay), btnClose, the contentLayout and ctrlLayout
 * containers, textEn, time and userIcon. The inflate overloads create the view, and bind looks up
 * each child in that order. bind then builds the binding with all eight, or throws, naming the
 * first id that was missing. Every reference is final and set once, so a binding never holds only
 * some of the views.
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

public final class ItemOralLevel3SentenceLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimationImageView animView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AnimationImageView btnPlay;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout ctrlLayout;

  @NonNull
  public final TextView textEn;

  @NonNull
  public final TextView time;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * Private and called only by bind after all eight lookups have succeeded.
   */
  private ItemOralLevel3SentenceLeftBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView animView, @NonNull ImageView btnClose,
      @NonNull AnimationImageView btnPlay, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout ctrlLayout, @NonNull TextView textEn, @NonNull TextView time,
      @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.contentLayout = contentLayout;
    this.ctrlLayout = ctrlLayout;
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
  public static ItemOralLevel3SentenceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralLevel3SentenceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so that bind receives the item root rather than the parent. A
    // null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_oral_level3_sentence_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralLevel3SentenceLeftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each null result exits here with id at the failed view's id. Example: with anim_view,
    // btn_close and btn_play present but content_layout absent, the error names
    // R.id.content_layout, and the later ids are never checked.
    missingId: {
      id = R.id.anim_view;
      // Assigning the generic result to an AnimationImageView throws ClassCastException if the
      // view with this id has another type.
      AnimationImageView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AnimationImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ctrl_layout;
      LinearLayout ctrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlLayout == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemOralLevel3SentenceLeftBinding((LinearLayout) rootView, animView, btnClose,
          btnPlay, contentLayout, ctrlLayout, textEn, time, userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
