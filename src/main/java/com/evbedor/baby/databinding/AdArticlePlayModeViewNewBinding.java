/*
 * Binds the views of the ad_article_play_mode_view_new layout, whose root is a LinearLayout, to
 * sixteen public final fields: four CheckBoxes, five ImageViews, four RelativeLayouts, two
 * TextViews and a PlusMinusNum. Either inflate overload produces the root and passes it to bind,
 * and bind can also be called directly on a root inflated elsewhere. bind checks the sixteen IDs
 * one by one and builds the object only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.PlusMinusNum;

public final class AdArticlePlayModeViewNewBinding implements ViewBinding {
  /**
   * Unlike the public fields below, this one is private and exposed only through getRoot, typed as
   * LinearLayout to match the layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbArticlePCCycle;

  @NonNull
  public final CheckBox cbCRandom;

  @NonNull
  public final CheckBox cbCSequence;

  @NonNull
  public final CheckBox cbCSingle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCRandom;

  @NonNull
  public final ImageView ivCSe;

  @NonNull
  public final ImageView ivCSequence;

  @NonNull
  public final ImageView ivCSingle;

  /**
   * A PlusMinusNum from the app's widget package; bind only checks that it exists and is of this
   * type, and sets nothing on it.
   */
  @NonNull
  public final PlusMinusNum pmnArticlePC;

  @NonNull
  public final RelativeLayout relArticlePCCycle;

  @NonNull
  public final RelativeLayout relCRandom;

  @NonNull
  public final RelativeLayout relCSequence;

  @NonNull
  public final RelativeLayout relCSingle;

  /**
   * Private; only bind calls it, after all sixteen lookups have succeeded.
   */
  private AdArticlePlayModeViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull CheckBox cbArticlePCCycle, @NonNull CheckBox cbCRandom,
      @NonNull CheckBox cbCSequence, @NonNull CheckBox cbCSingle, @NonNull TextView confirm,
      @NonNull ImageView ivC, @NonNull ImageView ivCRandom, @NonNull ImageView ivCSe,
      @NonNull ImageView ivCSequence, @NonNull ImageView ivCSingle,
      @NonNull PlusMinusNum pmnArticlePC, @NonNull RelativeLayout relArticlePCCycle,
      @NonNull RelativeLayout relCRandom, @NonNull RelativeLayout relCSequence,
      @NonNull RelativeLayout relCSingle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cbArticlePCCycle = cbArticlePCCycle;
    this.cbCRandom = cbCRandom;
    this.cbCSequence = cbCSequence;
    this.cbCSingle = cbCSingle;
    this.confirm = confirm;
    this.ivC = ivC;
    this.ivCRandom = ivCRandom;
    this.ivCSe = ivCSe;
    this.ivCSequence = ivCSequence;
    this.ivCSingle = ivCSingle;
    this.pmnArticlePC = pmnArticlePC;
    this.relArticlePCCycle = relArticlePCCycle;
    this.relCRandom = relCRandom;
    this.relCSequence = relCSequence;
    this.relCSingle = relCSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the caller must attach
    // the root and supply any params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params while
    // the call still returns the inflated root; the root is attached only if requested.
    View root = inflater.inflate(R.layout.ad_article_play_mode_view_new, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdArticlePlayModeViewNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // If any lookup inside fails, control leaves this block by break and reaches the throw, with
    // id naming the view that was not found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb_articlePC_cycle;
      CheckBox cbArticlePCCycle = ViewBindings.findChildViewById(rootView, id);
      if (cbArticlePCCycle == null) {
        break missingId;
      }

      id = R.id.cb_cRandom;
      CheckBox cbCRandom = ViewBindings.findChildViewById(rootView, id);
      if (cbCRandom == null) {
        break missingId;
      }

      id = R.id.cb_cSequence;
      CheckBox cbCSequence = ViewBindings.findChildViewById(rootView, id);
      if (cbCSequence == null) {
        break missingId;
      }

      id = R.id.cb_cSingle;
      CheckBox cbCSingle = ViewBindings.findChildViewById(rootView, id);
      if (cbCSingle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_cRandom;
      ImageView ivCRandom = ViewBindings.findChildViewById(rootView, id);
      if (ivCRandom == null) {
        break missingId;
      }

      // Lookups run in constructor-argument order, so if both iv_c_se and iv_cSingle are missing,
      // only iv_c_se is reported.
      id = R.id.iv_c_se;
      ImageView ivCSe = ViewBindings.findChildViewById(rootView, id);
      if (ivCSe == null) {
        break missingId;
      }

      id = R.id.iv_cSequence;
      ImageView ivCSequence = ViewBindings.findChildViewById(rootView, id);
      if (ivCSequence == null) {
        break missingId;
      }

      id = R.id.iv_cSingle;
      ImageView ivCSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivCSingle == null) {
        break missingId;
      }

      id = R.id.pmn_articlePC;
      // The result is cast to PlusMinusNum at this assignment; a view of another class under
      // pmn_articlePC throws ClassCastException rather than the missing-view NullPointerException.
      PlusMinusNum pmnArticlePC = ViewBindings.findChildViewById(rootView, id);
      if (pmnArticlePC == null) {
        break missingId;
      }

      id = R.id.rel_articlePC_cycle;
      RelativeLayout relArticlePCCycle = ViewBindings.findChildViewById(rootView, id);
      if (relArticlePCCycle == null) {
        break missingId;
      }

      id = R.id.rel_cRandom;
      RelativeLayout relCRandom = ViewBindings.findChildViewById(rootView, id);
      if (relCRandom == null) {
        break missingId;
      }

      id = R.id.rel_cSequence;
      RelativeLayout relCSequence = ViewBindings.findChildViewById(rootView, id);
      if (relCSequence == null) {
        break missingId;
      }

      id = R.id.rel_cSingle;
      RelativeLayout relCSingle = ViewBindings.findChildViewById(rootView, id);
      if (relCSingle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AdArticlePlayModeViewNewBinding((LinearLayout) rootView, cancel, cbArticlePCCycle,
          cbCRandom, cbCSequence, cbCSingle, confirm, ivC, ivCRandom, ivCSe, ivCSequence, ivCSingle,
          pmnArticlePC, relArticlePCCycle, relCRandom, relCSequence, relCSingle);
    }
    // For example, with cancel present and cb_articlePC_cycle absent, id is
    // R.id.cb_articlePC_cycle here and the message ends with id/cb_articlePC_cycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
