/*
 * Wraps one item_listener_training_content_new layout, holding its RelativeLayout root, two image
 * views and two TextViews in final fields. Both inflate overloads end in bind. bind looks up
 * ic_vip, icon, tv_state_or_score and tv_title in that order, and only when all four exist does it
 * call the private constructor. The first missing child stops the lookup with a
 * NullPointerException carrying its resource name, so a returned binding never has a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemListenerTrainingContentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView while icon below is a plain ImageView, so the view under ic_vip
   * must be the AppCompat class for bind to assign it.
   */
  @NonNull
  public final AppCompatImageView icVip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvStateOrScore;

  @NonNull
  public final TextView tvTitle;

  private ItemListenerTrainingContentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icVip, @NonNull ImageView icon,
      @NonNull TextView tvStateOrScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icVip = icVip;
    this.icon = icon;
    this.tvStateOrScore = tvStateOrScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenerTrainingContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenerTrainingContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's RelativeLayout root, the type bind
    // casts to.
    View root = inflater.inflate(R.layout.item_listener_training_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenerTrainingContentNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ic_vip;
      AppCompatImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_state_or_score;
      TextView tvStateOrScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStateOrScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root raises
      // ClassCastException after the four lookups.
      return new ItemListenerTrainingContentNewBinding((RelativeLayout) rootView, icVip, icon,
          tvStateOrScore, tvTitle);
    }
    // Example: if icon is absent, the second check breaks with id equal to R.id.icon, so the
    // message names icon even if tv_title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
