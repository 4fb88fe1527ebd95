/*
 * Wraps the item_oral_sort_self layout, a RelativeLayout root with ten required children including
 * the noData and notOnList texts, in typed fields. The inflate overloads build the view tree and
 * always finish in bind. bind resolves the children one by one and throws on the first absent id.
 * Otherwise it builds the object through the private constructor, so every public field is
 * non-null once construction succeeds.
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

public final class ItemOralSortSelfBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; the view given to bind must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so if it is absent it is what the error names, even when later ids are
   * missing too.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView notOnList;

  @NonNull
  public final TextView position;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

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
   * Only bind calls this, after checking each argument for null.
   */
  private ItemOralSortSelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView noData,
      @NonNull TextView notOnList, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull TextView useTime, @NonNull TextView userFraction, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.noData = noData;
    this.notOnList = notOnList;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.useTime = useTime;
    this.userFraction = userFraction;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralSortSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a detached item view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralSortSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent; a non-null parent
    // only shapes the layout params. Passing attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_oral_sort_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralSortSelfBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first missing one is reported by its id.
    int id;
    // A break from any check below skips the return and falls through to the error, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.not_on_list;
      TextView notOnList = ViewBindings.findChildViewById(rootView, id);
      if (notOnList == null) {
        break missingId;
      }

      id = R.id.position;
      // A found view of the wrong class fails here with ClassCastException when assigned, not with
      // the missing-view error.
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

      // The cast to RelativeLayout runs only after all ten children are found.
      return new ItemOralSortSelfBinding((RelativeLayout) rootView, noData, notOnList, position,
          positionView, rankPic, useTime, userFraction, userLevel, userName, userPic);
    }
    // Example: no_data and not_on_list found but position missing leaves id as R.id.position, and
    // the name ends with id/position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
