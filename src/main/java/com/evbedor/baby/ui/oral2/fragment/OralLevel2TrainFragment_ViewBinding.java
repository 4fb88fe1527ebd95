/*
 * Wires the views of an oral-practice training fragment into its fields and sends clicks on four
 * views to the fragment's single onClick(View). The constructor looks up each view by id in the
 * given root. The description string passed with each lookup names the field or method in the
 * error raised when a required id is missing or has the wrong type. It then reads two dimension
 * resources into pixel fields. unbind() undoes all of this and may run only once per instance; the
 * four clickable views are kept in private fields only so their listeners can be removed there.
 */
package com.evbedor.baby.ui.oral2.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apmem.tools.layouts.FlowLayout;

public class OralLevel2TrainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value marks the binding as
   * already released.
   */
  private OralLevel2TrainFragment target;

  private View recordView;

  private View playView;

  private View nextView;

  private View replayLayoutView;

  public OralLevel2TrainFragment_ViewBinding(final OralLevel2TrainFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, or only a listener.
    View view;
    target.mWordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'mWordsLayout'", FlowLayout.class);
    target.mWordsEn = Utils.findRequiredViewAsType(source, R.id.words_en, "field 'mWordsEn'", ExtractWordEditText.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", TextView.class);
    target.aImgUser = Utils.findRequiredViewAsType(source, R.id.replay_icon, "field 'aImgUser'", AnimationImageView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'mScoreLayout'", RelativeLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    // Looked up as a plain View first because it is both stored in a field and given a listener;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
    recordView = view;
    // All four listeners call the same target.onClick, so the fragment must tell them apart by the
    // clicked view's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'aImgSystem' and method 'onClick'");
    target.aImgSystem = Utils.castView(view, R.id.iv_play, "field 'aImgSystem'", AnimationImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", AppCompatImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    // The replay layout gets only a listener and no field, so unbind() has nothing to null for it
    // on the target.
    view = Utils.findRequiredView(source, R.id.replay_layout, "method 'onClick'");
    replayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels, so this field holds pixels;
    // for example 4dp at density 2.0 gives 8.
    target.textSpaceDp = res.getDimensionPixelSize(R.dimen.textSpaceDp);
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    OralLevel2TrainFragment target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordsLayout = null;
    target.mWordsEn = null;
    target.mWordsChinese = null;
    target.mUserIcon = null;
    target.mScore = null;
    target.aImgUser = null;
    target.mScoreLayout = null;
    target.mContent = null;
    target.mSineWave = null;
    target.mRecord = null;
    target.mVolumeProgress = null;
    target.aImgSystem = null;
    target.mIvNext = null;
    target.mRecordDesc = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views
    // stop referencing it after unbinding.
    recordView.setOnClickListener(null);
    recordView = null;
    playView.setOnClickListener(null);
    playView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    replayLayoutView.setOnClickListener(null);
    replayLayoutView = null;
  }
}
