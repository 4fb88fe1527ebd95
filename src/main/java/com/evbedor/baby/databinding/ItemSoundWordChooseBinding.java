/*
 * Binds the item_sound_word_choose layout to a ConstraintLayout root and four required children.
 * The inflate overloads expand the layout detached, add it to a parent on request, and call bind.
 * bind finds background_stroke, isRight, iv_play and position by id in that order, throwing a
 * NullPointerException naming the first one absent. The root ends up in two fields: a private one
 * returned by getRoot, and a public one named rootView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemSoundWordChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backgroundStroke;

  @NonNull
  public final AppCompatImageView isRight;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView position;

  /**
   * Despite its name, this is the public field. bind passes the same cast root here as it passes
   * to root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemSoundWordChooseBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backgroundStroke, @NonNull AppCompatImageView isRight,
      @NonNull AnimationImageView ivPlay, @NonNull TextView position,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.backgroundStroke = backgroundStroke;
    this.isRight = isRight;
    this.ivPlay = ivPlay;
    this.position = position;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSoundWordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundWordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.item_sound_word_choose, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundWordChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so after a break id names the view that was missing.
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

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step has no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemSoundWordChooseBinding((ConstraintLayout) rootView, backgroundStroke, isRight,
          ivPlay, position, rootLayout);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
