/*
 * Binds the views of a read-aloud result screen to fields of ReadAloudResultActivity and sends
 * clicks on five of those views to its onViewClicked method. The constructor looks up every view
 * by id in a root view and either stores it on the activity or keeps it here. unbind reverses this
 * once: it clears the activity's view fields and removes the click listeners. Binding must come
 * before unbind, and unbind may run only once per instance.
 */
package com.evbedor.baby.ui.readaloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ReadAloudResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, so a null value marks this binding as
   * already cleared.
   */
  private ReadAloudResultActivity target;

  /**
   * Views with click listeners are kept here so unbind can detach the listeners, including from
   * views the activity has no field for.
   */
  private View playBtnView;

  private View replayRecordView;

  private View releaseRecordView;

  private View backBtnView;

  private View sentenceClickView;

  public ReadAloudResultActivity_ViewBinding(ReadAloudResultActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's layout must already
    // be set. Otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReadAloudResultActivity_ViewBinding(final ReadAloudResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it to the given class. The quoted text only names
    // the field in the error thrown when the view is absent or of the wrong type.
    target.mKPositionTv = Utils.findRequiredViewAsType(source, R.id.k_position_tv, "field 'mKPositionTv'", TextView.class);
    target.mKProgressBar = Utils.findRequiredViewAsType(source, R.id.k_progress_bar, "field 'mKProgressBar'", SeekBar.class);
    target.mKDurationTv = Utils.findRequiredViewAsType(source, R.id.k_duration_tv, "field 'mKDurationTv'", TextView.class);
    target.mTopBackground = Utils.findRequiredViewAsType(source, R.id.top_background, "field 'mTopBackground'", ImageView.class);
    target.mScoreTop = Utils.findRequiredViewAsType(source, R.id.score_top, "field 'mScoreTop'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mFluencyProgress = Utils.findRequiredViewAsType(source, R.id.fluency_progress, "field 'mFluencyProgress'", ProgressBar.class);
    target.mFluencyText = Utils.findRequiredViewAsType(source, R.id.fluency_text, "field 'mFluencyText'", TextView.class);
    target.mPronunciationProgress = Utils.findRequiredViewAsType(source, R.id.pronunciation_progress, "field 'mPronunciationProgress'", ProgressBar.class);
    target.mPronunciationText = Utils.findRequiredViewAsType(source, R.id.pronunciation_text, "field 'mPronunciationText'", TextView.class);
    target.mIntegrityProgress = Utils.findRequiredViewAsType(source, R.id.integrity_progress, "field 'mIntegrityProgress'", ProgressBar.class);
    target.mIntegrityText = Utils.findRequiredViewAsType(source, R.id.integrity_text, "field 'mIntegrityText'", TextView.class);
    target.mPeiyueRecycler = Utils.findRequiredViewAsType(source, R.id.peiyue_recycler, "field 'mPeiyueRecycler'", RecyclerView.class);
    target.mSentenceRecycler = Utils.findRequiredViewAsType(source, R.id.sentence_recycler, "field 'mSentenceRecycler'", RecyclerView.class);
    // This view is looked up once and used three ways: cast into the activity field, kept for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'onViewClicked'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", ImageView.class);
    playBtnView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still pending, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call this same method, so onViewClicked must tell the views
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mShareLayout = Utils.findRequiredView(source, R.id.share_layout, "field 'mShareLayout'");
    view = Utils.findRequiredView(source, R.id.replay_record, "field 'mReplayRecord' and method 'onViewClicked'");
    target.mReplayRecord = Utils.castView(view, R.id.replay_record, "field 'mReplayRecord'", TextView.class);
    replayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_record, "field 'mReleaseRecord' and method 'onViewClicked'");
    target.mReleaseRecord = Utils.castView(view, R.id.release_record, "field 'mReleaseRecord'", TextView.class);
    releaseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShareGroup = Utils.findRequiredViewAsType(source, R.id.share_group, "field 'mShareGroup'", RadioGroup.class);
    // The back button and sentence_click have no activity field. The binding's own reference is
    // what lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sentence_click, "method 'onViewClicked'");
    sentenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so its fields can still be cleared after this.target is
    // nulled.
    ReadAloudResultActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the bound views.
    target.mKPositionTv = null;
    target.mKProgressBar = null;
    target.mKDurationTv = null;
    target.mTopBackground = null;
    target.mScoreTop = null;
    target.mTitle = null;
    target.mFluencyProgress = null;
    target.mFluencyText = null;
    target.mPronunciationProgress = null;
    target.mPronunciationText = null;
    target.mIntegrityProgress = null;
    target.mIntegrityText = null;
    target.mPeiyueRecycler = null;
    target.mSentenceRecycler = null;
    target.mPlayBtn = null;
    target.mTitleLayout = null;
    target.mShareLayout = null;
    target.mReplayRecord = null;
    target.mReleaseRecord = null;
    target.mShareGroup = null;

    // Removing each listener drops the anonymous class that refers back to the activity. Without
    // this, a view that outlives the activity would keep the activity reachable.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    replayRecordView.setOnClickListener(null);
    replayRecordView = null;
    releaseRecordView.setOnClickListener(null);
    releaseRecordView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sentenceClickView.setOnClickListener(null);
    sentenceClickView = null;
  }
}
