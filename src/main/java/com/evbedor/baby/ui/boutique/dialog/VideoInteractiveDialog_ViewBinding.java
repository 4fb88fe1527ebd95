/*
 * Connects a VideoInteractiveDialog to the views of its inflated layout through ButterKnife
 * helpers. The constructor finds each required view by id and stores it in the dialog's fields. It
 * routes clicks on the record icon and the sine wave to the dialog's onViewClick and reads six
 * colours from resources into int fields. unbind reverses this: it nulls every view field,
 * detaches both click listeners and drops the dialog reference, so it can run only once per
 * binding.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.SignalView;
import com.evbedor.lib.widget.SineWave;

import org.apmem.tools.layouts.FlowLayout;

public class VideoInteractiveDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private VideoInteractiveDialog target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view7f0a05c0;

  private View view7f0a0bcb;

  public VideoInteractiveDialog_ViewBinding(final VideoInteractiveDialog target, View source) {
    this.target = target;

    // Each lookup throws if source does not contain the id, and the quoted field text goes into
    // the error message, so the layout must contain every one of these views.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", SignalView.class);
    target.ivVoice2 = Utils.findRequiredViewAsType(source, R.id.iv_voice2, "field 'ivVoice2'", SignalView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.layoutSentence = Utils.findRequiredViewAsType(source, R.id.layout_sentence, "field 'layoutSentence'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // The view is first fetched untyped so it can both take a click listener and be cast into the
    // typed field; the message names both the field and the method it feeds.
    View view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view7f0a05c0 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'sineWave' and method 'onViewClick'");
    target.sineWave = Utils.castView(view, R.id.sine_wave, "field 'sineWave'", SineWave.class);
    view7f0a0bcb = view;
    // Shares onViewClick with the record icon, so that method has to tell the two apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRecordDesc = Utils.findRequiredViewAsType(source, R.id.tv_record_desc, "field 'tvRecordDesc'", TextView.class);
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    target.flSentence = Utils.findRequiredViewAsType(source, R.id.fl_sentence, "field 'flSentence'", FlowLayout.class);
    target.flSentenceOption = Utils.findRequiredViewAsType(source, R.id.fl_sentence_option, "field 'flSentenceOption'", FlowLayout.class);
    target.flSentenceResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flSentenceResult'", FlowLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.layoutCoin = Utils.findRequiredView(source, R.id.layout_coin, "field 'layoutCoin'");
    target.layoutDialogContent = Utils.findRequiredView(source, R.id.layout_dialog_content, "field 'layoutDialogContent'");
    target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.topPaddingView = Utils.findRequiredView(source, R.id.topPaddingView, "field 'topPaddingView'");
    // Colours are resolved only once, with the source view's context; a later theme or
    // configuration change does not update these int fields.
    Context context = source.getContext();
    target.translucent85 = ContextCompat.getColor(context, R.color.translucent_85);
    target.translucent40 = ContextCompat.getColor(context, R.color.translucent_40);
    target.colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
    target.colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.text_color_common);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a second
    // unbind call fails at the guard instead of clearing twice.
    VideoInteractiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMask = null;
    target.ivVoice = null;
    target.ivVoice2 = null;
    target.tvQuestion = null;
    target.tvCountDown = null;
    target.tvTimeout = null;
    target.rvOptions = null;
    target.progressBar = null;
    target.layoutSentence = null;
    target.tvWord = null;
    target.ivRecord = null;
    target.sineWave = null;
    target.tvRecordDesc = null;
    target.layoutRecord = null;
    target.flSentence = null;
    target.flSentenceOption = null;
    target.flSentenceResult = null;
    target.lottieAnimationView = null;
    target.tvCoinCount = null;
    target.layoutCoin = null;
    target.layoutDialogContent = null;
    target.scrollContent = null;
    target.topPaddingView = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, which in
    // turn hold the dialog.
    view7f0a05c0.setOnClickListener(null);
    view7f0a05c0 = null;
    view7f0a0bcb.setOnClickListener(null);
    view7f0a0bcb = null;
  }
}
