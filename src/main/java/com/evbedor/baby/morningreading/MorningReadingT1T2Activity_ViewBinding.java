// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.morningreading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the views of MorningReadingT1T2Activity's layout, stores them in the activity's fields and
 * sends every click to the activity's one onClick(View); unbind undoes both.
 */
public class MorningReadingT1T2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private MorningReadingT1T2Activity target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can take the listener
   * off again, including views the activity keeps no field for, such as back_btn and player_prev.
   */
  private View view7f0a06e1;

  private View view7f0a0831;

  private View view7f0a09b4;

  private View view7f0a09b5;

  private View view7f0a09b6;

  private View view7f0a09b7;

  private View view7f0a09b8;

  private View view7f0a09b9;

  private View view7f0a00a2;

  private View view7f0a0926;

  private View view7f0a0925;

  private View view7f0a0924;

  private View view7f0a0272;

  private View view7f0a0513;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this is built.
   */
  @UiThread
  public MorningReadingT1T2Activity_ViewBinding(MorningReadingT1T2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: if the layout lacks one of these ids, or the view has another
   * type, binding throws here instead of leaving a null field for later.
   */
  @UiThread
  public MorningReadingT1T2Activity_ViewBinding(final MorningReadingT1T2Activity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the error message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.mp3_play, "field 'mp3_play' and method 'onClick'");
    target.mp3_play = Utils.castView(view, R.id.mp3_play, "field 'mp3_play'", ImageView.class);
    view7f0a06e1 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a
    // re-enable posted to the main thread has run, so a quick double tap doesn't run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All these views share this one handler, so onClick has to tell them apart by the view it
        // gets.
        target.onClick(p0);
      }
    });
    // play_cache, tv_title and mDrawerLayout are only stored; these views get no listener from
    // this class.
    target.play_cache = Utils.findRequiredViewAsType(source, R.id.play_cache, "field 'play_cache'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_ad, "field 'mDrawerLayout'", DrawerLayout.class);
    // The view with id sentences_play_mode is stored as btnRate.
    view = Utils.findRequiredView(source, R.id.sentences_play_mode, "field 'btnRate' and method 'onClick'");
    target.btnRate = Utils.castView(view, R.id.sentences_play_mode, "field 'btnRate'", ImageView.class);
    view7f0a0831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
    // The six rate choices from rate_05 to rate_20 are each bound the same way: an
    // AppCompatCheckedTextView field plus a click routed to onClick.
    view = Utils.findRequiredView(source, R.id.rate_05, "field 'rate05' and method 'onClick'");
    target.rate05 = Utils.castView(view, R.id.rate_05, "field 'rate05'", AppCompatCheckedTextView.class);
    view7f0a09b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_08, "field 'rate08' and method 'onClick'");
    target.rate08 = Utils.castView(view, R.id.rate_08, "field 'rate08'", AppCompatCheckedTextView.class);
    view7f0a09b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_10, "field 'rate10' and method 'onClick'");
    target.rate10 = Utils.castView(view, R.id.rate_10, "field 'rate10'", AppCompatCheckedTextView.class);
    view7f0a09b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_12, "field 'rate12' and method 'onClick'");
    target.rate12 = Utils.castView(view, R.id.rate_12, "field 'rate12'", AppCompatCheckedTextView.class);
    view7f0a09b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_15, "field 'rate15' and method 'onClick'");
    target.rate15 = Utils.castView(view, R.id.rate_15, "field 'rate15'", AppCompatCheckedTextView.class);
    view7f0a09b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_20, "field 'rate20' and method 'onClick'");
    target.rate20 = Utils.castView(view, R.id.rate_20, "field 'rate20'", AppCompatCheckedTextView.class);
    view7f0a09b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // playerBar gets no cast, so any view type with this id is accepted.
    target.playerBar = Utils.findRequiredView(source, R.id.player_bar, "field 'playerBar'");
    // From here on the views only get a listener; the activity has no field for them, so the view
    // fields in this class are the only references kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // player_prev, player_next and player_menu are listener-only here, whereas the
    // MorningReadingT3T4Act binding also stores them in fields.
    view = Utils.findRequiredView(source, R.id.player_prev, "method 'onClick'");
    view7f0a0926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_next, "method 'onClick'");
    view7f0a0925 = view;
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
    view = Utils.findRequiredView(source, R.id.detail_menu, "method 'onClick'");
    view7f0a0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_list_share, "method 'onClick'");
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor bound; it may run only once, since the second call finds target
   * null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MorningReadingT1T2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call stops at the check above.
    this.target = null;

    // Nulling the activity's fields lets it drop the views after unbinding.
    target.mp3_play = null;
    target.play_cache = null;
    target.tv_title = null;
    target.mDrawerLayout = null;
    target.btnRate = null;
    target.rateLayout = null;
    target.rate05 = null;
    target.rate08 = null;
    target.rate10 = null;
    target.rate12 = null;
    target.rate15 = null;
    target.rate20 = null;
    target.playerBar = null;

    // Each listener refers to the activity through target, so removing it keeps a view that
    // outlives the activity from holding the activity.
    view7f0a06e1.setOnClickListener(null);
    view7f0a06e1 = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a09b4.setOnClickListener(null);
    view7f0a09b4 = null;
    view7f0a09b5.setOnClickListener(null);
    view7f0a09b5 = null;
    view7f0a09b6.setOnClickListener(null);
    view7f0a09b6 = null;
    view7f0a09b7.setOnClickListener(null);
    view7f0a09b7 = null;
    view7f0a09b8.setOnClickListener(null);
    view7f0a09b8 = null;
    view7f0a09b9.setOnClickListener(null);
    view7f0a09b9 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
  }
}
