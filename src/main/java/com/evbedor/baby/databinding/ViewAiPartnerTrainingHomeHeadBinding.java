/*
 * Binds the view_ai_partner_training_home_head layout, whose ConstraintLayout root holds eighteen
 * bound children: two ConstraintLayouts, three RoundedImageViews, an ImageView, two LinearLayouts,
 * a SurfaceView, a RecyclerView and eight TextViews. Both inflate overloads finish in bind. bind
 * looks up each child by id in the order the constructor takes them and builds the binding only
 * when all eighteen are found. Any absent child stops the whole bind with a NullPointerException
 * naming that id, so callers never get a partly filled binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewAiPartnerTrainingHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final LinearLayout linSayHi;

  @NonNull
  public final LinearLayout more;

  /**
   * This is a SurfaceView, so the platform creates and destroys its drawing surface apart from
   * this binding; the binding holds only the view reference.
   */
  @NonNull
  public final SurfaceView playerView;

  /**
   * The binding sets no adapter on it and only exposes the view found under R.id.rcvScene.
   */
  @NonNull
  public final RecyclerView rcvScene;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final ConstraintLayout up;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked. Each field is final and set once.
   */
  private ViewAiPartnerTrainingHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout down, @NonNull RoundedImageView iv1, @NonNull RoundedImageView iv2,
      @NonNull RoundedImageView iv3, @NonNull ImageView ivSayHi, @NonNull LinearLayout linSayHi,
      @NonNull LinearLayout more, @NonNull SurfaceView playerView, @NonNull RecyclerView rcvScene,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCustom,
      @NonNull TextView tvHistory, @NonNull TextView tvName, @NonNull TextView tvPartner,
      @NonNull TextView tvPronounce, @NonNull TextView tvSayHi, @NonNull ConstraintLayout up) {
    this.rootView = rootView;
    this.down = down;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivSayHi = ivSayHi;
    this.linSayHi = linSayHi;
    this.more = more;
    this.playerView = playerView;
    this.rcvScene = rcvScene;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCustom = tvCustom;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvPartner = tvPartner;
    this.tvPronounce = tvPronounce;
    this.tvSayHi = tvSayHi;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_partner_training_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root already inflated from this layout. rootView must be a ConstraintLayout, or the
   * final cast fails.
   */
  @NonNull
  public static ViewAiPartnerTrainingHomeHeadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow constructor order from down to up, so when several views are missing the
      // error names the first in this sequence. For example, with down and iv1 present and iv2
      // absent, id holds R.id.iv2 at the break.
      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundedImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundedImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      RoundedImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivSayHi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = R.id.linSayHi;
      LinearLayout linSayHi = ViewBindings.findChildViewById(rootView, id);
      if (linSayHi == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The lookup has a generic return type, so if the view under this id is of another class,
      // the assignment throws ClassCastException instead of breaking out.
      SurfaceView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcvScene;
      RecyclerView rcvScene = ViewBindings.findChildViewById(rootView, id);
      if (rcvScene == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      id = R.id.tvSayHi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = R.id.up;
      ConstraintLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // All eighteen children were found, so the only failure left is the root cast to
      // ConstraintLayout.
      return new ViewAiPartnerTrainingHomeHeadBinding((ConstraintLayout) rootView, down, iv1, iv2,
          iv3, ivSayHi, linSayHi, more, playerView, rcvScene, tv1, tv2, tvCustom, tvHistory, tvName,
          tvPartner, tvPronounce, tvSayHi, up);
    }
    // Converts the id left by the break into its resource entry name, for example one ending in
    // id/tvPartner, so the message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
