/*
 * Binds the views of a layout to fields of ProgramOralFragment and routes clicks on three of them
 * to its onClick. The constructor looks each view up by id in source and casts it to the field's
 * type. It keeps the three clickable views in its own fields and copies two dimension values from
 * resources into the fragment. unbind reverses the binding once: it nulls the fragment's view
 * fields and detaches the click listeners, and a second call throws.
 */
package com.evbedor.baby.exam.oral;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public class ProgramOralFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ProgramOralFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the two fields below serve the
   * same purpose.
   */
  private View scoreClickView;

  private View recordClickView;

  private View ivPlayClickView;

  public ProgramOralFragment_ViewBinding(final ProgramOralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is missing from source or the view has another type.
    target.mWordsEn = Utils.findRequiredViewAsType(source, R.id.words_en, "field 'mWordsEn'", TextView.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    // A view that is both a field and a click target is looked up once untyped and then cast, so
    // the listener goes on the same View object the field holds.
    view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onClick'");
    target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
    scoreClickView = view;
    // All three listeners forward to the single target.onClick, so that method has to tell the
    // clicked views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aImgUser = Utils.findRequiredViewAsType(source, R.id.replay_icon, "field 'aImgUser'", AnimationImageView.class);
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'aImgSystem' and method 'onClick'");
    target.aImgSystem = Utils.castView(view, R.id.iv_play, "field 'aImgSystem'", AnimationImageView.class);
    ivPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay1'", AnimationImageView.class);
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
    target.mTvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'mTvPronunciation'", TextView.class);
    target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
    target.mResultLayoutDesc = Utils.findRequiredViewAsType(source, R.id.result_layout_desc, "field 'mResultLayoutDesc'", LinearLayout.class);
    // Dimensions are resolved to whole pixels for the screen density; for example, a 4dp dimension
    // on a density 2.0 screen gives 8.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textSpaceDp = res.getDimensionPixelSize(R.dimen.textSpaceDp);
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    ProgramOralFragment target = this.target;
    // Fails fast on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordsEn = null;
    target.mWordsChinese = null;
    target.mScore = null;
    target.aImgUser = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mVolumeProgress = null;
    target.aImgSystem = null;
    target.mIvPlay1 = null;
    target.mRecordDesc = null;
    target.mTvFluency = null;
    target.mTvPronunciation = null;
    target.mTvIntegrity = null;
    target.mResultLayoutDesc = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target, before the local references are cleared.
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
    ivPlayClickView.setOnClickListener(null);
    ivPlayClickView = null;
  }
}
