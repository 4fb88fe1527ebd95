/*
 * Gives typed access to the item_reading_training_content layout: a RelativeLayout root holding an
 * icon and two text views. Inflation goes through bind, which looks up the icon, then the
 * state-or-score text, then the title. The binding is constructed only after all three are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemReadingTrainingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvStateOrScore;

  @NonNull
  public final TextView tvTitle;

  private ItemReadingTrainingContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvStateOrScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static ItemReadingTrainingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingTrainingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item view, not the parent, because attachToRoot is false; the parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.item_reading_training_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingTrainingContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // If tv_state_or_score is absent, id holds that ID when the block exits, so the message names
    // it even if tv_title is also absent.
    missingId: {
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

      return new ItemReadingTrainingContentBinding((RelativeLayout) rootView, icon, tvStateOrScore,
          tvTitle);
    }
    // Resolving the name needs the view's Resources, so the failure message is built only on this
    // error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
