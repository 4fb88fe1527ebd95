/*
 * Connects the frag_ai_training_point layout to nine typed view fields. Both inflate overloads
 * load the layout detached and pass its root to bind. bind looks up each child by id inside a
 * labeled block, and the first lookup that returns null skips to a NullPointerException naming
 * that id. Only when all nine are found does the private constructor store them. getRoot returns
 * the LinearLayout root, which the caller must add to a hierarchy if it was not attached.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * View binding of frag_ai_training_point, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class FragAiTrainingPointBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiVoice;

  @NonNull
  public final ImageView ivMyVoice;

  @NonNull
  public final TextView tvAiVoice;

  @NonNull
  public final TextView tvCount;

  /**
   * findChildViewById is generic, so the view under R.id.tvEn is cast to ExtractWordTextView when
   * bind assigns it; a plain TextView with that id fails there with ClassCastException.
   */
  @NonNull
  public final ExtractWordTextView tvEn;

  @NonNull
  public final TextView tvGrammar;

  @NonNull
  public final TextView tvMyVoice;

  @NonNull
  public final TextView tvPronounce;

  @NonNull
  public final TextView tvUsedTime;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragAiTrainingPointBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiVoice, @NonNull ImageView ivMyVoice, @NonNull TextView tvAiVoice, @NonNull TextView tvCount, @NonNull ExtractWordTextView tvEn, @NonNull TextView tvGrammar, @NonNull TextView tvMyVoice, @NonNull TextView tvPronounce, @NonNull TextView tvUsedTime) {
    this.rootView = rootView;
    this.ivAiVoice = ivAiVoice;
    this.ivMyVoice = ivMyVoice;
    this.tvAiVoice = tvAiVoice;
    this.tvCount = tvCount;
    this.tvEn = tvEn;
    this.tvGrammar = tvGrammar;
    this.tvMyVoice = tvMyVoice;
    this.tvPronounce = tvPronounce;
    this.tvUsedTime = tvUsedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAiTrainingPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAiTrainingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root rather than parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_ai_training_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAiTrainingPointBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view; views after it are not searched.
    missingId: {
      id = R.id.ivAiVoice;
      ImageView ivAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivAiVoice == null) {
        break missingId;
      }

      id = R.id.ivMyVoice;
      ImageView ivMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMyVoice == null) {
        break missingId;
      }

      id = R.id.tvAiVoice;
      TextView tvAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVoice == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEn;
      ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tvGrammar;
      TextView tvGrammar = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammar == null) {
        break missingId;
      }

      id = R.id.tvMyVoice;
      TextView tvMyVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVoice == null) {
        break missingId;
      }

      id = R.id.tvPronounce;
      TextView tvPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounce == null) {
        break missingId;
      }

      // The id is tv_used_time while the field is tvUsedTime; this is the last of the nine
      // lookups.
      id = R.id.tv_used_time;
      TextView tvUsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTime == null) {
        break missingId;
      }

      return new FragAiTrainingPointBinding((LinearLayout) rootView, ivAiVoice, ivMyVoice, tvAiVoice, tvCount, tvEn, tvGrammar, tvMyVoice, tvPronounce, tvUsedTime);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
