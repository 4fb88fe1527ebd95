// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the level-three training screen: eighteen view fields of the activity and seven clickable
 * views, all of whose clicks go to the activity's onViewClicked, which tells them apart by the
 * view it receives.
 */
public class OralLevel3TrainActivity_ViewBinding implements Unbinder {
  private OralLevel3TrainActivity target;

  /**
   * One field per clickable view, kept so unbind can detach its listener; four of these views are
   * also fields of the activity, while continue, exit and replay are not.
   */
  private View view7f0a069d;

  private View view7f0a05ae;

  private View view7f0a0a3f;

  private View view7f0a02ab;

  private View view7f0a0876;

  private View view7f0a030b;

  private View view7f0a0a71;

  @UiThread
  public OralLevel3TrainActivity_ViewBinding(OralLevel3TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralLevel3TrainActivity_ViewBinding(final OralLevel3TrainActivity target, View source) {
    this.target = target;

    View view;
    // The plain fields are looked up and type-checked first; a missing view or one of the wrong
    // class throws with the quoted field name.
    target.mOralTitle = Utils.findRequiredViewAsType(source, R.id.oral_title, "field 'mOralTitle'", TextView.class);
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'mImageBackground'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The sliding panel must be a SlidingUpPanelLayout in the layout, or the class check here
    // throws.
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    // The left button, play, record and drag-bar views are each both a field and a click source:
    // each is found once, cast for the field, and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onViewClicked'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", AppCompatImageView.class);
    view7f0a069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    // iv_play must be an AnimationImageView in the layout, since the cast is checked.
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AnimationImageView.class);
    view7f0a05ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerParent = Utils.findRequiredViewAsType(source, R.id.recycler_parent, "field 'mRecyclerParent'", LinearLayout.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
    view7f0a0a3f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
    // The English words view must be declared as an ExtractWordEditText in the layout, not as a
    // plain text view.
    target.mWordsEn = Utils.findRequiredViewAsType(source, R.id.words_en, "field 'mWordsEn'", ExtractWordEditText.class);
    target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
    target.mTranslucentLayout = Utils.findRequiredViewAsType(source, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.drag_top_bar, "field 'mDragTopBar' and method 'onViewClicked'");
    target.mDragTopBar = Utils.castView(view, R.id.drag_top_bar, "field 'mDragTopBar'", ImageView.class);
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
    // The mode switch is kept as a plain View, so any view class in the layout passes.
    target.mModeSwitch = Utils.findRequiredView(source, R.id.mode_switch, "field 'mModeSwitch'");
    target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
    // Continue, exit and replay only take clicks; the activity has no fields for them and sees
    // them only as onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.oral_continue, "method 'onViewClicked'");
    view7f0a0876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
    view7f0a0a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OralLevel3TrainActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled, so activity code that runs after unbind finds null views.
    target.mOralTitle = null;
    target.mImageBackground = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mSlidingLayout = null;
    target.mLeftBtn = null;
    target.mIvPlay = null;
    target.mRecyclerParent = null;
    target.mDragView = null;
    target.mRecord = null;
    target.mRecordDesc = null;
    target.mWordsEn = null;
    target.mWordsChinese = null;
    target.mTranslucentLayout = null;
    target.mDragTopBar = null;
    target.mSineWave = null;
    target.mModeSwitch = null;
    target.mVolumeProgress = null;

    // Every listener is removed before its field is cleared, since the field is the last reference
    // to that view.
    view7f0a069d.setOnClickListener(null);
    view7f0a069d = null;
    view7f0a05ae.setOnClickListener(null);
    view7f0a05ae = null;
    view7f0a0a3f.setOnClickListener(null);
    view7f0a0a3f = null;
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a0876.setOnClickListener(null);
    view7f0a0876 = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a0a71.setOnClickListener(null);
    view7f0a0a71 = null;
  }
}
