/*
 * Holds typed references to the nine child views of the item_recite_sentence_sort layout, whose
 * root is a RelativeLayout, so callers do not repeat id lookups. Both inflate overloads end in
 * bind, which finds every child by id and hands them to the private constructor. bind can also be
 * called on its own for a view already inflated from this layout. All fields are final and set
 * once, so a binding keeps pointing at the same views for its whole life.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReciteSentenceSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView userFraction;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup returned a view.
   */
  private ItemReciteSentenceSortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView position, @NonNull RelativeLayout positionView,
      @NonNull ImageView rankPic, @NonNull TextView time, @NonNull TextView useTime,
      @NonNull TextView userFraction, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.time = time;
    this.useTime = useTime;
    this.userFraction = userFraction;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemReciteSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new view detached and without parent layout params, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent can still supply layout params while inflate returns
    // the item root itself. With true it would return the parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_recite_sentence_sort, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteSentenceSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path, with id still holding
    // the id that failed. Lookups run in the listed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_fraction;
      TextView userFraction = ViewBindings.findChildViewById(rootView, id);
      if (userFraction == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all nine lookups succeed. A root of any
      // other type throws ClassCastException at this point.
      return new ItemReciteSentenceSortBinding((RelativeLayout) rootView, position, positionView,
          rankPic, time, useTime, userFraction, userLevel, userName, userPic);
    }
    // For example, if position and position_view are found but rank_pic is not, id here is
    // R.id.rank_pic. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
