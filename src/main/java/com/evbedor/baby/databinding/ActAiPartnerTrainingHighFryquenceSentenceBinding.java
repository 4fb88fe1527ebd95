/*
 * Binds act_ai_partner_training_high_fryquence_sentence. Both inflate calls end in bind, which
 * fetches eleven views by id in a fixed order. Only if all are present does it hand them, together
 * with the root, to the private constructor. The first absent id ends the search and is reported
 * in the exception instead.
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
import com.evbedor.baby.widget.DrawableBackgroundText;

/**
 * View binding of act_ai_partner_training_high_fryquence_sentence, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActAiPartnerTrainingHighFryquenceSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableBackgroundText btn1;

  @NonNull
  public final DrawableBackgroundText btn2;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as a plain View, so the lookup accepts any element class under the lock1 id.
   */
  @NonNull
  public final View lock1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTimeDuration;

  /**
   * tvTitle and tvTitle1 are separate views. tvTitle comes from the id tv_title and tvTitle1 from
   * the id tvTitle; the suffix keeps the two field names apart.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private ActAiPartnerTrainingHighFryquenceSentenceBinding(@NonNull LinearLayout rootView, @NonNull DrawableBackgroundText btn1, @NonNull DrawableBackgroundText btn2, @NonNull AppCompatImageView ivBack, @NonNull View lock1, @NonNull RecyclerView recyclerView, @NonNull TextView tvBuyVip, @NonNull TextView tvConfirm, @NonNull TextView tvSentence, @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivBack = ivBack;
    this.lock1 = lock1;
    this.recyclerView = recyclerView;
    this.tvBuyVip = tvBuyVip;
    this.tvConfirm = tvConfirm;
    this.tvSentence = tvSentence;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout_ attributes are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root. The attach, if
    // requested, is done by addView just after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_ai_partner_training_high_fryquence_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingHighFryquenceSentenceBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so leaving the block by break carries the failing id to
    // the reporting code after it.
    missingId: {
      id = R.id.btn1;
      // The lookup searches below rootView, not rootView itself, and casts the result to
      // DrawableBackgroundText.
      DrawableBackgroundText btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      DrawableBackgroundText btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lock1;
      View lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last. A layout lacking both tv_title and tvTitle therefore reports tv_title, the
      // one searched first.
      id = R.id.tvTitle;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Eleven non-null views reach the constructor here. The cast of rootView needs a
      // LinearLayout at the top of the layout.
      return new ActAiPartnerTrainingHighFryquenceSentenceBinding((LinearLayout) rootView, btn1, btn2, ivBack, lock1, recyclerView, tvBuyVip, tvConfirm, tvSentence, tvTimeDuration, tvTitle, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as one ending in
    // id/tvBuyVip when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
