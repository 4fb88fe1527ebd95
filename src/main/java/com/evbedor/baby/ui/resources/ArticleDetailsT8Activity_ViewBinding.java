// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up each bound view of the activity, stores it in the activity's fields and attaches click
 * listeners that all call the activity's single onClick; unbind reverses both. Every clickable
 * view is also kept in its own field here, so unbind can detach its listener even when the
 * activity has no field for it.
 */
public class ArticleDetailsT8Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so a second unbind throws
   * IllegalStateException instead of touching fields that are already cleared.
   */
  private ArticleDetailsT8Activity target;

  /**
   * Each of these fields holds one clickable view only so unbind can remove its listener; for the
   * six views bound to the handler alone (back, loop, clear, confirm, menu set, player menu) they
   * are the only reference.
   */
  private View view7f0a0272;

  private View view7f0a0926;

  private View view7f0a06e1;

  private View view7f0a0925;

  private View view7f0a0831;

  private View view7f0a00a2;

  private View view7f0a0090;

  private View view7f0a0833;

  private View view7f0a0834;

  private View view7f0a06b9;

  private View view7f0a0924;

  @UiThread
  public ArticleDetailsT8Activity_ViewBinding(ArticleDetailsT8Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsT8Activity_ViewBinding(final ArticleDetailsT8Activity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message, which is why it names both the field
    // and the handler this view serves.
    view = Utils.findRequiredView(source, R.id.detail_menu, "field 'mDetailMenu' and method 'onClick'");
    target.mDetailMenu = view;
    view7f0a0272 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable, posted to the
    // main thread after the last accepted click, has run. The flag is shared by all such
    // listeners, so two bound views tapped in the same frame fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the clickable views here call the same onClick, which gets the clicked view and has
        // to tell them apart by it.
        target.onClick(p0);
      }
    });
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingLayout'", LinearLayout.class);
    target.mRadioGroupTextSize = Utils.findRequiredViewAsType(source, R.id.radioGroupTextSize, "field 'mRadioGroupTextSize'", RadioGroup.class);
    target.mRadioGroupBackground = Utils.findRequiredViewAsType(source, R.id.radioGroupBackground, "field 'mRadioGroupBackground'", RadioGroup.class);
    target.mRadioGroupSpeed = Utils.findRequiredViewAsType(source, R.id.radioGroupSpeed, "field 'mRadioGroupSpeed'", RadioGroup.class);
    target.mRadioGroupTiming = Utils.findRequiredViewAsType(source, R.id.radioGroupTiming, "field 'mRadioGroupTiming'", RadioGroup.class);
    target.mRadioGroupAutoDownload = Utils.findRequiredViewAsType(source, R.id.radioGroupAutoDownload, "field 'mRadioGroupAutoDownload'", RadioGroup.class);
    target.mRadioGroupConstantLight = Utils.findRequiredViewAsType(source, R.id.radioGroupConstantLight, "field 'mRadioGroupConstantLight'", RadioGroup.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.play_cache = Utils.findRequiredViewAsType(source, R.id.play_cache, "field 'play_cache'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.player_prev, "field 'player_prev' and method 'onClick'");
    // castView gives the activity the view as an ImageView, while the untyped local goes to the
    // listener field below; a view of another class throws IllegalStateException.
    target.player_prev = Utils.castView(view, R.id.player_prev, "field 'player_prev'", ImageView.class);
    view7f0a0926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mp3_play, "field 'mp3_play' and method 'onClick'");
    target.mp3_play = Utils.castView(view, R.id.mp3_play, "field 'mp3_play'", ImageView.class);
    view7f0a06e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_next, "field 'player_next' and method 'onClick'");
    target.player_next = Utils.castView(view, R.id.player_next, "field 'player_next'", ImageView.class);
    view7f0a0925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // Stored as a plain View, so any view type under bottom_layout is accepted.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.sentences_play_mode, "field 'mSentencesPlayMode' and method 'onClick'");
    target.mSentencesPlayMode = Utils.castView(view, R.id.sentences_play_mode, "field 'mSentencesPlayMode'", AppCompatImageView.class);
    view7f0a0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // Only the handler is bound here and the activity has no field for this view, so unbind
    // reaches it through view7f0a00a2 alone.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_loop, "method 'onClick'");
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'onClick'");
    view7f0a0833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_confirm, "method 'onClick'");
    view7f0a0834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_set, "method 'onClick'");
    view7f0a06b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_menu, "method 'onClick'");
    view7f0a0924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a repeat call fails at the
    // check instead of running twice.
    ArticleDetailsT8Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be freed while the activity object
    // lives on; activity code that runs after unbind sees null here.
    target.mDetailMenu = null;
    target.mSettingLayout = null;
    target.mRadioGroupTextSize = null;
    target.mRadioGroupBackground = null;
    target.mRadioGroupSpeed = null;
    target.mRadioGroupTiming = null;
    target.mRadioGroupAutoDownload = null;
    target.mRadioGroupConstantLight = null;
    target.vp_content = null;
    target.mIndicator = null;
    target.tv_title = null;
    target.play_cache = null;
    target.player_prev = null;
    target.mp3_play = null;
    target.player_next = null;
    target.ll_parent = null;
    target.mBottomLayout = null;
    target.mSentencesPlayMode = null;
    target.llTitle = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listeners hold through the captured target.
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a06e1.setOnClickListener(null);
    view7f0a06e1 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0833.setOnClickListener(null);
    view7f0a0833 = null;
    view7f0a0834.setOnClickListener(null);
    view7f0a0834 = null;
    view7f0a06b9.setOnClickListener(null);
    view7f0a06b9 = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
  }
}
