/*
 * Binds the item_pk_home layout, rooted in a CardView, to seven child views: two ImageViews, a
 * ConstraintLayout, a RecyclerView and three TextViews. inflate builds the tree and passes it to
 * bind, which checks each child by id in field order and throws on the first missing one. A
 * returned binding therefore has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPkHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout pk;

  @NonNull
  public final RecyclerView rcvStar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvRank2;

  private ItemPkHomeBinding(@NonNull CardView rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout pk, @NonNull RecyclerView rcvStar,
      @NonNull TextView tvLevel, @NonNull TextView tvRank1, @NonNull TextView tvRank2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivIcon = ivIcon;
    this.pk = pk;
    this.rcvStar = rcvStar;
    this.tvLevel = tvLevel;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Use the three-argument form to give the inflater a
    // parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, and the check below attaches by hand. A true
    // attachToParent with a null parent therefore throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_pk_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkHomeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it on the first missing id. For
    // example, with iv1 and ivIcon present but pk absent, id is R.id.pk.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pk;
      ConstraintLayout pk = ViewBindings.findChildViewById(rootView, id);
      if (pk == null) {
        break missingId;
      }

      id = R.id.rcvStar;
      RecyclerView rcvStar = ViewBindings.findChildViewById(rootView, id);
      if (rcvStar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvRank1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tvRank2;
      TextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new ItemPkHomeBinding((CardView) rootView, iv1, ivIcon, pk, rcvStar, tvLevel, tvRank1,
          tvRank2);
    }
    // Turns the int id into its resource name, e.g. com.evbedor.baby:id/tvRank2, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing layout id, so
    // callers catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
