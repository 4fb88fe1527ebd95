/*
 * Binds a unit card item with a RelativeLayout root and five children: desc, imageView, imgLock,
 * peopleCount and title. The inflate overloads create the view, and bind looks the children up by
 * id in that order. bind then returns a binding holding all of them, or throws, naming the first
 * id that was missing. imageView is a RoundedImageView from the roundedimageview library.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOralHomeUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final AppCompatImageView imgLock;

  @NonNull
  public final TextView peopleCount;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once every child lookup has returned a view.
   */
  private ItemOralHomeUnitBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull RoundedImageView imageView, @NonNull AppCompatImageView imgLock,
      @NonNull TextView peopleCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.imageView = imageView;
    this.imgLock = imgLock;
    this.peopleCount = peopleCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralHomeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralHomeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only, and adding to it happens below. attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_oral_home_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralHomeUnitBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if desc is found but image_view is not, the block exits at that check and the
    // message names R.id.image_view.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image_view;
      // Assigning the generic lookup result to a RoundedImageView variable throws
      // ClassCastException if the view with this id has another type.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_lock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.people_count;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemOralHomeUnitBinding((RelativeLayout) rootView, desc, imageView, imgLock,
          peopleCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
