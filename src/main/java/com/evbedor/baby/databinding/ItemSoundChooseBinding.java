/*
 * Binds the item_sound_choose layout. The inflate overloads expand it detached, attach it to a
 * parent on request, and call bind. bind looks up four required children in the order
 * background_stroke, isRight, item_content, iv_play, then reuses the RelativeLayout root itself as
 * rootLayout. A missing child stops binding with a NullPointerException naming its id, so a holder
 * that exists always has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemSoundChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundStroke;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final AnimationImageView ivPlay;

  /**
   * Same object as rootView and getRoot(). It is taken from the root, not found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ItemSoundChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundStroke, @NonNull AppCompatImageView isRight,
      @NonNull TextView itemContent, @NonNull AnimationImageView ivPlay,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.backgroundStroke = backgroundStroke;
    this.isRight = isRight;
    this.itemContent = itemContent;
    this.ivPlay = ivPlay;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, not the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.item_sound_choose, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves the failing id in place
    // for the message.
    missingId: {
      id = R.id.background_stroke;
      AppCompatImageView backgroundStroke = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStroke == null) {
        break missingId;
      }

      id = R.id.isRight;
      AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no null check and cannot trigger the
      // error path. A root of another type fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemSoundChooseBinding((RelativeLayout) rootView, backgroundStroke, isRight,
          itemContent, ivPlay, rootLayout);
    }
    // Converts the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
