/*
 * Binds the nine child views of the item_recite_sentence_sort_self layout, rooted at a
 * RelativeLayout, to final typed fields. Compared with the plain sort item, this layout has a
 * not_on_list text instead of time. An inflate overload or a direct bind call on an inflated view
 * leads to bind, which resolves each child in turn and passes them all to the private constructor.
 * No state is shared between instances, and fields never change after construction.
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

public final class ItemReciteSentenceSortSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * The constructor is reachable only from bind, so every argument it stores has already been
   * checked as non-null.
   */
  private ItemReciteSentenceSortSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notOnList, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic, @NonNull TextView useTime,
      @NonNull TextView userFraction, @NonNull ImageView userLevel, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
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
    // Returns the RelativeLayout that bind was given, so the binding can hand the caller the item
    // view to place in a list or container.
    return rootView;
  }

  @NonNull
  public static ItemReciteSentenceSortSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no parent layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReciteSentenceSortSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the item root, which is what
    // bind expects. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.item_recite_sentence_sort_self, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReciteSentenceSortSelfBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break from this block carries the id
    // of the first view not found. If not_on_list is missing, for example, the remaining eight are
    // never searched.
    missingId: {
      id = R.id.not_on_list;
      TextView notOnList = ViewBindings.findChildViewById(rootView, id);
      if (notOnList == null) {
        break missingId;
      }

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

      // The root is cast to RelativeLayout only here, after all children exist. A mismatched root
      // type fails with ClassCastException rather than the missing-view exception.
      return new ItemReciteSentenceSortSelfBinding((RelativeLayout) rootView, notOnList, position,
          positionView, rankPic, useTime, userFraction, userLevel, userName, userPic);
    }
    // The error names the view by its resource name from getResources, not the raw integer, so the
    // message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
