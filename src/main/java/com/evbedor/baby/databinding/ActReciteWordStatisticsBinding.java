/*
 * Binds the act_recite_word_statistics layout. It has a BackgroundLineView, a back icon, a
 * RecyclerView under rcvWord and four text views. The inflate overloads build the tree and pass it
 * to bind. bind resolves the seven ids in order and builds the binding only when every one is
 * found. Otherwise it throws, naming the first id that is missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.view.BackgroundLineView;

/**
 * View binding of act_recite_word_statistics, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActReciteWordStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundLineView backgroundLine;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final TextView tvInsist;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvRecited;

  private ActReciteWordStatisticsBinding(@NonNull LinearLayout rootView, @NonNull BackgroundLineView backgroundLine, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rcvWord, @NonNull TextView tvInsist, @NonNull TextView tvMarked, @NonNull TextView tvMaster, @NonNull TextView tvRecited) {
    this.rootView = rootView;
    this.backgroundLine = backgroundLine;
    this.ivBack = ivBack;
    this.rcvWord = rcvWord;
    this.tvInsist = tvInsist;
    this.tvMarked = tvMarked;
    this.tvMaster = tvMaster;
    this.tvRecited = tvRecited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. The parent, if any, is used only
    // for layout params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_recite_word_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReciteWordStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break reaches the throw naming the failed view. If
    // backgroundLine, ivBack and rcvWord resolve but tv_insist does not, the message names
    // tv_insist and the last three ids are not looked up.
    missingId: {
      id = R.id.backgroundLine;
      BackgroundLineView backgroundLine = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvWord;
      RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
      if (rcvWord == null) {
        break missingId;
      }

      id = R.id.tv_insist;
      TextView tvInsist = ViewBindings.findChildViewById(rootView, id);
      if (tvInsist == null) {
        break missingId;
      }

      id = R.id.tv_marked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      id = R.id.tvMaster;
      TextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tvRecited;
      TextView tvRecited = ViewBindings.findChildViewById(rootView, id);
      if (tvRecited == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the lookup order above. The
      // root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActReciteWordStatisticsBinding((LinearLayout) rootView, backgroundLine, ivBack, rcvWord, tvInsist, tvMarked, tvMaster, tvRecited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
