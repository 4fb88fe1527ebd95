/*
 * Wraps the item_oral_training layout, whose root is a RelativeLayout, in typed fields for its
 * eleven children. The children are grouped as matching A and B sets of texts, content containers,
 * person layouts and pictures, plus a translucent view. inflate builds the tree and passes it to
 * bind, which finds each child by id and throws on the first absent one. Only when all are present
 * is the private constructor called, so a built object holds no null references.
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
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralTrainingBinding implements ViewBinding {
  /**
   * Root view; bind casts the view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cnA;

  @NonNull
  public final TextView cnB;

  @NonNull
  public final CompatLinearLayout contentA;

  @NonNull
  public final CompatLinearLayout contentB;

  @NonNull
  public final TextView enA;

  @NonNull
  public final TextView enB;

  /**
   * Declared as LinearLayout while personBLayout is a RelativeLayout, so the layout must use these
   * exact types or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout personALayout;

  @NonNull
  public final RelativeLayout personBLayout;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View translucent;

  @NonNull
  public final RoundedImageView userPicA;

  @NonNull
  public final RoundedImageView userPicB;

  /**
   * Private, reached only from bind after every lookup has succeeded.
   */
  private ItemOralTrainingBinding(@NonNull RelativeLayout rootView, @NonNull TextView cnA,
      @NonNull TextView cnB, @NonNull CompatLinearLayout contentA,
      @NonNull CompatLinearLayout contentB, @NonNull TextView enA, @NonNull TextView enB,
      @NonNull LinearLayout personALayout, @NonNull RelativeLayout personBLayout,
      @NonNull View translucent, @NonNull RoundedImageView userPicA,
      @NonNull RoundedImageView userPicB) {
    this.rootView = rootView;
    this.cnA = cnA;
    this.cnB = cnB;
    this.contentA = contentA;
    this.contentB = contentB;
    this.enA = enA;
    this.enB = enB;
    this.personALayout = personALayout;
    this.personBLayout = personBLayout;
    this.translucent = translucent;
    this.userPicA = userPicA;
    this.userPicB = userPicB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the item view is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the parent,
    // if any, only supplies layout params. A true attachToParent with a null parent fails when
    // addView is called.
    View root = inflater.inflate(R.layout.item_oral_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralTrainingBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first missing one is reported by its id.
    int id;
    // Any break below jumps past the return to the error code, with id holding the lookup that
    // returned null.
    missingId: {
      id = R.id.cn_a;
      TextView cnA = ViewBindings.findChildViewById(rootView, id);
      if (cnA == null) {
        break missingId;
      }

      id = R.id.cn_b;
      TextView cnB = ViewBindings.findChildViewById(rootView, id);
      if (cnB == null) {
        break missingId;
      }

      id = R.id.content_a;
      // The generic result is cast to CompatLinearLayout on assignment; a view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      CompatLinearLayout contentA = ViewBindings.findChildViewById(rootView, id);
      if (contentA == null) {
        break missingId;
      }

      id = R.id.content_b;
      CompatLinearLayout contentB = ViewBindings.findChildViewById(rootView, id);
      if (contentB == null) {
        break missingId;
      }

      id = R.id.en_a;
      TextView enA = ViewBindings.findChildViewById(rootView, id);
      if (enA == null) {
        break missingId;
      }

      id = R.id.en_b;
      TextView enB = ViewBindings.findChildViewById(rootView, id);
      if (enB == null) {
        break missingId;
      }

      id = R.id.person_a_layout;
      LinearLayout personALayout = ViewBindings.findChildViewById(rootView, id);
      if (personALayout == null) {
        break missingId;
      }

      id = R.id.person_b_layout;
      RelativeLayout personBLayout = ViewBindings.findChildViewById(rootView, id);
      if (personBLayout == null) {
        break missingId;
      }

      id = R.id.translucent;
      View translucent = ViewBindings.findChildViewById(rootView, id);
      if (translucent == null) {
        break missingId;
      }

      id = R.id.user_pic_a;
      RoundedImageView userPicA = ViewBindings.findChildViewById(rootView, id);
      if (userPicA == null) {
        break missingId;
      }

      id = R.id.user_pic_b;
      RoundedImageView userPicB = ViewBindings.findChildViewById(rootView, id);
      if (userPicB == null) {
        break missingId;
      }

      // The root cast happens last, after all eleven children are found.
      return new ItemOralTrainingBinding((RelativeLayout) rootView, cnA, cnB, contentA, contentB,
          enA, enB, personALayout, personBLayout, translucent, userPicA, userPicB);
    }
    // Example: cn_a through en_b present but person_a_layout absent leaves id as
    // R.id.person_a_layout, so the message ends with id/person_a_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
