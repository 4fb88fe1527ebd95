/*
 * Collects the views of the dialog_video_interaction layout, a RelativeLayout root with
 * twenty-four required descendants, into public final fields. The root also fills layoutDialogBg,
 * so getRoot and that field return the same object. The inflate overloads load the layout and hand
 * it to bind. bind finds each descendant by ID in a fixed order and either returns a complete
 * binding or throws, naming the first ID it could not find.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;

import org.apmem.tools.layouts.FlowLayout;

public final class DialogVideoInteractionBinding implements ViewBinding {
  /**
   * Holds the same reference as layoutDialogBg; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flResult;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final FlowLayout flSentenceOption;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final SignalView ivVoice;

  @NonNull
  public final SignalView ivVoice2;

  @NonNull
  public final LinearLayout layoutCoin;

  /**
   * Not looked up by ID: bind assigns the root here, so this field can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutDialogBg;

  @NonNull
  public final LinearLayout layoutDialogContent;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSentence;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final RelativeLayout title;

  /**
   * Typed only as View, so bind accepts a view of any class under this ID without a
   * ClassCastException; viewMask is handled the same way.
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
   * Private, so instances come only from bind; rootView and layoutDialogBg are passed the same
   * reference.
   */
  private DialogVideoInteractionBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flResult, @NonNull FlowLayout flSentence,
      @NonNull FlowLayout flSentenceOption, @NonNull AppCompatImageView ivRecord,
      @NonNull SignalView ivVoice, @NonNull SignalView ivVoice2, @NonNull LinearLayout layoutCoin,
      @NonNull RelativeLayout layoutDialogBg, @NonNull LinearLayout layoutDialogContent,
      @NonNull LinearLayout layoutRecord, @NonNull LinearLayout layoutSentence,
      @NonNull LottieAnimationView lottieAnim, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvOptions, @NonNull ScrollView scrollContent,
      @NonNull SineWave sineWave, @NonNull RelativeLayout title, @NonNull View topPaddingView,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCountDown, @NonNull TextView tvQuestion,
      @NonNull TextView tvRecordDesc, @NonNull TextView tvTimeout, @NonNull TextView tvWord,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.flResult = flResult;
    this.flSentence = flSentence;
    this.flSentenceOption = flSentenceOption;
    this.ivRecord = ivRecord;
    this.ivVoice = ivVoice;
    this.ivVoice2 = ivVoice2;
    this.layoutCoin = layoutCoin;
    this.layoutDialogBg = layoutDialogBg;
    this.layoutDialogContent = layoutDialogContent;
    this.layoutRecord = layoutRecord;
    this.layoutSentence = layoutSentence;
    this.lottieAnim = lottieAnim;
    this.progressbar = progressbar;
    this.rvOptions = rvOptions;
    this.scrollContent = scrollContent;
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

  @NonNull
  public static DialogVideoInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params on the XML root are not
    // applied and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so layout params resolve first;
    // attachToParent true with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.dialog_video_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If fl_result, fl_sentence and fl_sentence_option are found but iv_record is not, id is left
    // at R.id.iv_record and no later view is searched.
    missingId: {
      id = R.id.fl_result;
      FlowLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.fl_sentence;
      FlowLayout flSentence = ViewBindings.findChildViewById(rootView, id);
      if (flSentence == null) {
        break missingId;
      }

      id = R.id.fl_sentence_option;
      FlowLayout flSentenceOption = ViewBindings.findChildViewById(rootView, id);
      if (flSentenceOption == null) {
        break missingId;
      }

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

      id = R.id.iv_voice2;
      SignalView ivVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice2 == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      // The root view itself is the dialog background.
      RelativeLayout layoutDialogBg = (RelativeLayout) rootView;

      // The root cast just above runs after seven successful lookups, so a root that is not a
      // RelativeLayout throws ClassCastException there, even if later views are also absent.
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

      id = R.id.layout_sentence;
      LinearLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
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

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      // This ID is spelled topPaddingView, unlike the underscore names around it, and the constant
      // follows whatever name the layout gives the view.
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

      // The first argument repeats the cast done for layoutDialogBg, which already succeeded, so
      // this cast cannot fail.
      return new DialogVideoInteractionBinding((RelativeLayout) rootView, flResult, flSentence,
          flSentenceOption, ivRecord, ivVoice, ivVoice2, layoutCoin, layoutDialogBg,
          layoutDialogContent, layoutRecord, layoutSentence, lottieAnim, progressbar, rvOptions,
          scrollContent, sineWave, title, topPaddingView, tvCoinCount, tvCountDown, tvQuestion,
          tvRecordDesc, tvTimeout, tvWord, viewMask);
    }
    // The message names only the first missing view in lookup order; after that view is restored,
    // a later missing ID can still be reported on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
