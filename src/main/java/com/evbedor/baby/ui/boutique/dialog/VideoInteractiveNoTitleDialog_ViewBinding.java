/*
 * Connects a VideoInteractiveNoTitleDialog to its inflated layout: each required view is found by
 * id and stored in the dialog. Three views, the repeat row, the record icon and the sine wave,
 * send their clicks to the dialog's onViewClick through debouncing listeners. Two colours are read
 * from resources when binding. unbind nulls the view fields, removes all three listeners and drops
 * the dialog reference, and a second call throws.
 */
package com.evbedor.baby.ui.boutique.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class VideoInteractiveNoTitleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been released.
   */
  private VideoInteractiveNoTitleDialog target;

  private View view7f0a06d4;

  private View view7f0a05c0;

  private View view7f0a0bcb;

  public VideoInteractiveNoTitleDialog_ViewBinding(final VideoInteractiveNoTitleDialog target,
      View source) {
    this.target = target;

    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.lin_repeat, "field 'linRepeat' and method 'onViewClick'");
    // Stored as a plain View, so the repeat row needs no cast.
    target.linRepeat = view;
    view7f0a06d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The ivRepeat field is bound to the iv_play id, not to an id that matches its name; no
    // listener is set on it here, and repeat clicks come from the lin_repeat row.
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivRepeat'", SignalView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view7f0a05c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All three click targets share onViewClick, which receives the clicked view so it can tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.sine_wave, "field 'sineWave' and method 'onViewClick'");
    target.sineWave = Utils.castView(view, R.id.sine_wave, "field 'sineWave'", SineWave.class);
    view7f0a0bcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRecordDesc = Utils.findRequiredViewAsType(source, R.id.tv_record_desc, "field 'tvRecordDesc'", TextView.class);
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.layoutCoin = Utils.findRequiredView(source, R.id.layout_coin, "field 'layoutCoin'");
    target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    // Only white and the common text colour are resolved here, once, from the source view's
    // context.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.text_color_common);
  }

  @Override
  public void unbind() {
    // Nulling the field before cleanup makes a second call hit the guard and throw
    // IllegalStateException.
    VideoInteractiveNoTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMask = null;
    target.rvOptions = null;
    target.linRepeat = null;
    target.ivRepeat = null;
    target.ivRecord = null;
    target.sineWave = null;
    target.tvRecordDesc = null;
    target.layoutRecord = null;
    target.lottieAnimationView = null;
    target.tvCoinCount = null;
    target.layoutCoin = null;
    target.scrollContent = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer keep
    // the dialog reachable through the anonymous listeners.
    view7f0a06d4.setOnClickListener(null);
    view7f0a06d4 = null;
    view7f0a05c0.setOnClickListener(null);
    view7f0a05c0 = null;
    view7f0a0bcb.setOnClickListener(null);
    view7f0a0bcb = null;
  }
}
