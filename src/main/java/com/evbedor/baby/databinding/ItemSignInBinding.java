/*
 * Binds the item_sign_in layout. Both inflate overloads expand it and hand the root to bind. bind
 * looks up four required child views by id and wraps them, together with the root itself, in a
 * holder of final fields. A missing child makes bind throw a NullPointerException that names its
 * id.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconGold;

  /**
   * Same object as rootView and getRoot(). bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final TextView signNum;

  @NonNull
  public final TextView weekDayText;

  private ItemSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconGold, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout signLayout, @NonNull TextView signNum,
      @NonNull TextView weekDayText) {
    this.rootView = rootView;
    this.iconGold = iconGold;
    this.rootLayout = rootLayout;
    this.signLayout = signLayout;
    this.signNum = signNum;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root. The parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    // Requires a non-null parent when true, since the view is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    missingId: {
      id = R.id.icon_gold;
      AppCompatImageView iconGold = ViewBindings.findChildViewById(rootView, id);
      if (iconGold == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken as it is, so this step can never break out
      // of the block. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sign_layout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_num;
      TextView signNum = ViewBindings.findChildViewById(rootView, id);
      if (signNum == null) {
        break missingId;
      }

      id = R.id.week_day_text;
      TextView weekDayText = ViewBindings.findChildViewById(rootView, id);
      if (weekDayText == null) {
        break missingId;
      }

      return new ItemSignInBinding((RelativeLayout) rootView, iconGold, rootLayout, signLayout,
          signNum, weekDayText);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
