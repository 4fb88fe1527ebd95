/*
 * Binds the act_ai_partner_training_detail layout. inflate creates the view tree and hands it to
 * bind, which resolves fourteen child views one after another and passes them, with the root, to
 * the private constructor. Lookup stops at the first id that yields nothing, so later views are
 * never searched once one is absent. The caller gets an exception rather than a partly filled
 * binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * View binding of act_ai_partner_training_detail, as the view-binding generator writes it: each field is the view with
 * that id in the layout.
 */
public final class ActAiPartnerTrainingDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout. The other
   * views are public final fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVoiceWave;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinishTip;

  @NonNull
  public final TextView tvSpeakChinese;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActAiPartnerTrainingDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBookmark, @NonNull ImageView ivCancel, @NonNull ImageView ivSend, @NonNull ImageView ivSetting, @NonNull ImageView ivVoiceWave, @NonNull LinearLayout linBtn, @NonNull AppCompatImageView record, @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvFinishTip, @NonNull TextView tvSpeakChinese, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBookmark = ivBookmark;
    this.ivCancel = ivCancel;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.ivVoiceWave = ivVoiceWave;
    this.linBtn = linBtn;
    this.record = record;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvFinishTip = tvFinishTip;
    this.tvSpeakChinese = tvSpeakChinese;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes have no container to apply to, so a
    // caller adding the view later supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. Attaching, when asked for, happens on the next
    // line, so that bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.act_ai_partner_training_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAiPartnerTrainingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error code
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.ivBack;
      // Searches inside rootView's children. If rootView were not a ViewGroup, every lookup would
      // return null and bind would fail at the first id.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout mixes underscore ids such as iv_bookmark with camel-case ones such as ivBack.
      // Both map to camel-case field names.
      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivVoiceWave;
      ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceWave == null) {
        break missingId;
      }

      id = R.id.linBtn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish_tip;
      TextView tvFinishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTip == null) {
        break missingId;
      }

      id = R.id.tv_speak_chinese;
      TextView tvSpeakChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakChinese == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when none of the fourteen lookups broke out, so every field of the new
      // binding is non-null, as its annotation says.
      return new ActAiPartnerTrainingDetailBinding((LinearLayout) rootView, ivBack, ivBookmark, ivCancel, ivSend, ivSetting, ivVoiceWave, linBtn, record, recyclerView, tvConfirm, tvFinishTip, tvSpeakChinese, tvTime, tvTitle);
    }
    // Converts the int id into its resource name for the message. With tv_finish_tip missing, for
    // instance, the text ends in id/tv_finish_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind. Both inflate overloads throw it
    // too, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
