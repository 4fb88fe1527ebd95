/*
 * Binds the views of the dialog_word_spell_eval layout to typed public fields under a
 * RelativeLayout root, covering record and voice views, a Lottie animation, a progress bar, a
 * SineWave and several text labels. The inflate overloads create the layout and pass its root to
 * bind. Bind looks up eighteen children by id in a fixed order, takes the root itself as
 * layoutDialogBg, and hands everything to the private constructor. Fields are final and set once,
 * so an instance always refers to one tree. A missing id makes bind throw rather than return a
 * partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;

public final class DialogWordSpellEvalBinding implements ViewBinding {
  /**
   * Same object as layoutDialogBg; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final SignalView ivVoice;

  @NonNull
  public final LinearLayout layoutCoin;

  /**
   * Holds the root itself, not a child, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout layoutDialogBg;

  @NonNull
  public final LinearLayout layoutDialogContent;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final RelativeLayout layoutWord;

  /**
   * LottieAnimationView comes from the Lottie library, and the view under lottie_anim must be that
   * class for bind to work.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SineWave sineWave;

  /**
   * A RelativeLayout container, not a text view, so the view under R.id.title must be that class.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * topPaddingView and viewMask are plain View, so any view class under their ids satisfies bind.
   */
  @NonNull
  public final View topPaddingView;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRecordDesc;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewMask;

  /**
   * Called only from bind after every lookup has succeeded, so each stored reference is non-null.
   */
  private DialogWordSpellEvalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRecord, @NonNull SignalView ivVoice,
      @NonNull LinearLayout layoutCoin, @NonNull RelativeLayout layoutDialogBg,
      @NonNull LinearLayout layoutDialogContent, @NonNull LinearLayout layoutRecord,
      @NonNull RelativeLayout layoutWord, @NonNull LottieAnimationView lottieAnim,
      @NonNull ProgressBar progressbar, @NonNull SineWave sineWave, @NonNull RelativeLayout title,
      @NonNull View topPaddingView, @NonNull TextView tvCoinCount, @NonNull TextView tvCountDown,
      @NonNull TextView tvQuestion, @NonNull TextView tvRecordDesc, @NonNull TextView tvTimeout,
      @NonNull TextView tvWord, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivVoice = ivVoice;
    this.layoutCoin = layoutCoin;
    this.layoutDialogBg = layoutDialogBg;
    this.layoutDialogContent = layoutDialogContent;
    this.layoutRecord = layoutRecord;
    this.layoutWord = layoutWord;
    this.lottieAnim = lottieAnim;
    this.progressbar = progressbar;
    this.sineWave = sineWave;
    this.title = title;
    this.topPaddingView = topPaddingView;
    this.tvCoinCount = tvCoinCount;
    this.tvCountDown = tvCountDown;
    this.tvQuestion = tvQuestion;
    this.tvRecordDesc = tvRecordDesc;
    this.tvTimeout = tvTimeout;
    this.tvWord = tvWord;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static DialogWordSpellEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordSpellEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root for bind; attaching, if asked for, is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_word_spell_eval, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it reads an existing tree whose root must be a RelativeLayout.
   */
  @NonNull
  public static DialogWordSpellEvalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. Because the
    // checks run in order, the root cast below is only reached once the first three lookups pass.
    missingId: {
      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      SignalView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      // The root is cast, not searched for. With iv_record, iv_voice and layout_coin present, a
      // root of another class throws ClassCastException here; if one of those three is missing,
      // the missing-view error is thrown first.
      RelativeLayout layoutDialogBg = (RelativeLayout) rootView;

      id = R.id.layout_dialog_content;
      LinearLayout layoutDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogContent == null) {
        break missingId;
      }

      id = R.id.layout_record;
      LinearLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_word;
      RelativeLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id is spelled in camelCase here, unlike the others, so the layout must use exactly
      // topPaddingView for this lookup to succeed.
      id = R.id.topPaddingView;
      View topPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (topPaddingView == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_record_desc;
      TextView tvRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDesc == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView is cast again and passed both as
      // the root and, through layoutDialogBg, a second time.
      return new DialogWordSpellEvalBinding((RelativeLayout) rootView, ivRecord, ivVoice,
          layoutCoin, layoutDialogBg, layoutDialogContent, layoutRecord, layoutWord, lottieAnim,
          progressbar, sineWave, title, topPaddingView, tvCoinCount, tvCountDown, tvQuestion,
          tvRecordDesc, tvTimeout, tvWord, viewMask);
    }
    // Example: if iv_record is found but iv_voice is not, id still holds R.id.iv_voice, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance ever holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
