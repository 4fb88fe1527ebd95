// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches an ArticleDetailsT3T4Activity to eight views and puts debounced listeners on eight
 * views, all calling onClick(View). Five views are both stored fields and clickable.
 */
public class ArticleDetailsT3T4Activity_ViewBinding implements Unbinder {
  private ArticleDetailsT3T4Activity target;

  /**
   * Each View field below keeps one clicked view only so unbind can remove its listener.
   */
  private View view7f0a06e1;

  private View view7f0a0926;

  private View view7f0a0925;

  private View view7f0a0272;

  private View view7f0a0924;

  private View view7f0a00a2;

  private View view7f0a0513;

  private View view7f0a0831;

  /**
   * Uses the window's decor view as the root, so the activity's content must be in place first.
   */
  @UiThread
  public ArticleDetailsT3T4Activity_ViewBinding(ArticleDetailsT3T4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsT3T4Activity_ViewBinding(final ArticleDetailsT3T4Activity target,
      View source) {
    // Lookups run in this order; if one throws, the fields set before it remain assigned and the
    // later ones stay null.
    this.target = target;

    View view;
    // mDrawerLayout is bound from the id drawer_layout_ad and must be a DrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_ad, "field 'mDrawerLayout'", DrawerLayout.class);
    // mp3_play is both a field and clickable: it is found once, cast to ImageView, which throws on
    // another type, then given the listener.
    view = Utils.findRequiredView(source, R.id.mp3_play, "field 'mp3_play' and method 'onClick'");
    target.mp3_play = Utils.castView(view, R.id.mp3_play, "field 'mp3_play'", ImageView.class);
    view7f0a06e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick must branch on it to tell the eight sources
        // apart.
        target.onClick(p0);
      }
    });
    target.play_cache = Utils.findRequiredViewAsType(source, R.id.play_cache, "field 'play_cache'", ProgressBar.class);
    // player_prev and player_next are stored as ImageViews as well as clickable, so the activity
    // can change them directly.
    view = Utils.findRequiredView(source, R.id.player_prev, "field 'player_prev' and method 'onClick'");
    target.player_prev = Utils.castView(view, R.id.player_prev, "field 'player_prev'", ImageView.class);
    view7f0a0926 = view;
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
    // mDetailMenu is bound from detail_menu and playerMenu from player_menu, so the field names
    // and the ids differ in form.
    view = Utils.findRequiredView(source, R.id.detail_menu, "field 'mDetailMenu' and method 'onClick'");
    target.mDetailMenu = Utils.castView(view, R.id.detail_menu, "field 'mDetailMenu'", ImageView.class);
    view7f0a0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_menu, "field 'playerMenu' and method 'onClick'");
    target.playerMenu = Utils.castView(view, R.id.player_menu, "field 'playerMenu'", ImageView.class);
    view7f0a0924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tv_title is bound to the view with id title.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    // The last three clickable views get listeners only and no field on the target.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00a2 = view;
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
    view = Utils.findRequiredView(source, R.id.sentences_play_mode, "method 'onClick'");
    view7f0a0831 = view;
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
    ArticleDetailsT3T4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here, because target is already null.
    this.target = null;

    // All eight target fields are cleared before any listener is removed.
    target.mDrawerLayout = null;
    target.mp3_play = null;
    target.play_cache = null;
    target.player_prev = null;
    target.player_next = null;
    target.mDetailMenu = null;
    target.playerMenu = null;
    target.tv_title = null;

    // Removing the listeners ends each view's reference to the captured target, and clearing the
    // kept fields leaves this binding holding no views.
    view7f0a06e1.setOnClickListener(null);
    view7f0a06e1 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
  }
}
