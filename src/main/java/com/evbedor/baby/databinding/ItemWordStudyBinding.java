/*
 * Binds the views of the R.layout.item_word_study layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order and passes them all to the private
 * constructor, keeping the NestedScrollView root for getRoot. If any required view is absent, bind
 * throws instead of returning a partial binding, so every public field is set once and is never
 * null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemWordStudyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete NestedScrollView
   * type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bg1;

  @NonNull
  public final ConstraintLayout bg2;

  @NonNull
  public final ConstraintLayout bg3;

  /**
   * The three AnimationImageView fields come from a separate library package; bind accepts a view
   * with this id only if it is that class or a subclass.
   */
  @NonNull
  public final AnimationImageView ivVoiceEn;

  @NonNull
  public final AnimationImageView ivVoiceSentence;

  @NonNull
  public final AnimationImageView ivVoiceUs;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvRememberHelp;

  /**
   * tvSee, tvSource and tvTranslation are typed as AppCompatTextView, unlike the other text
   * fields, so the layout must declare those ids with that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSee;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final TextView tvTransform;

  @NonNull
  public final AppCompatTextView tvTranslation;

  @NonNull
  public final TextView tvVoiceEn;

  @NonNull
  public final TextView tvVoiceUs;

  @NonNull
  public final TextView tvWord;

  /**
   * Stores the views as given; bind is the only caller and has already rejected a null for each
   * one.
   */
  private ItemWordStudyBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout bg1,
      @NonNull ConstraintLayout bg2, @NonNull ConstraintLayout bg3,
      @NonNull AnimationImageView ivVoiceEn, @NonNull AnimationImageView ivVoiceSentence,
      @NonNull AnimationImageView ivVoiceUs, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvFrequency, @NonNull TextView tvMeaning,
      @NonNull TextView tvRememberHelp, @NonNull AppCompatTextView tvSee,
      @NonNull TextView tvSentence, @NonNull AppCompatTextView tvSource,
      @NonNull TextView tvTransform, @NonNull AppCompatTextView tvTranslation,
      @NonNull TextView tvVoiceEn, @NonNull TextView tvVoiceUs, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.ivVoiceEn = ivVoiceEn;
    this.ivVoiceSentence = ivVoiceSentence;
    this.ivVoiceUs = ivVoiceUs;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFrequency = tvFrequency;
    this.tvMeaning = tvMeaning;
    this.tvRememberHelp = tvRememberHelp;
    this.tvSee = tvSee;
    this.tvSentence = tvSentence;
    this.tvSource = tvSource;
    this.tvTransform = tvTransform;
    this.tvTranslation = tvTranslation;
    this.tvVoiceEn = tvVoiceEn;
    this.tvVoiceUs = tvVoiceUs;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on each call; a caller that inflated without attaching
    // adds this view to its container itself.
    return rootView;
  }

  @NonNull
  public static ItemWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so parent only supplies
    // layout parameters for the root and the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.item_word_study, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every lookup one exit: a failed lookup breaks out with id still
    // holding the id just tried, and only a full set of views reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, the message below names the view
      // that was missing rather than an earlier one.
      id = R.id.bg1;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ConstraintLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      ConstraintLayout bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.ivVoiceEn;
      AnimationImageView ivVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceEn == null) {
        break missingId;
      }

      id = R.id.ivVoiceSentence;
      AnimationImageView ivVoiceSentence = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSentence == null) {
        break missingId;
      }

      id = R.id.ivVoiceUs;
      AnimationImageView ivVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceUs == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvRememberHelp;
      TextView tvRememberHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberHelp == null) {
        break missingId;
      }

      id = R.id.tvSee;
      AppCompatTextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvSentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tvSource;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvTransform;
      TextView tvTransform = ViewBindings.findChildViewById(rootView, id);
      if (tvTransform == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      AppCompatTextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tvVoiceEn;
      TextView tvVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEn == null) {
        break missingId;
      }

      id = R.id.tvVoiceUs;
      TextView tvVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceUs == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root throws
      // ClassCastException here, after all children were found.
      return new ItemWordStudyBinding((NestedScrollView) rootView, bg1, bg2, bg3, ivVoiceEn,
          ivVoiceSentence, ivVoiceUs, tv1, tv2, tv3, tvFrequency, tvMeaning, tvRememberHelp, tvSee,
          tvSentence, tvSource, tvTransform, tvTranslation, tvVoiceEn, tvVoiceUs, tvWord);
    }
    // This is reached only through a break. getResourceName gives a readable name, such as
    // "com.evbedor.baby:id/tvWord", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
