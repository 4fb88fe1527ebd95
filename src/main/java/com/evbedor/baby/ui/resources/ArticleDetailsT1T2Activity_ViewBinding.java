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
 * Attaches an ArticleDetailsT1T2Activity to six of its views and puts a debounced click listener
 * on each of nine views. Every listener calls onClick(View). unbind undoes both.
 */
public class ArticleDetailsT1T2Activity_ViewBinding implements Unbinder {
  private ArticleDetailsT1T2Activity target;

  /**
   * Each of the nine View fields below holds a view that received a listener, so unbind can remove
   * that listener later.
   */
  private View view7f0a06e1;

  private View view7f0a00a2;

  private View view7f0a0272;

  private View view7f0a0831;

  private View view7f0a0924;

  private View view7f0a0926;

  private View view7f0a0925;

  private View view7f0a0513;

  private View view7f0a052e;

  /**
   * Uses the window's decor view as the root, so the content must already be set, or the first
   * required lookup throws.
   */
  @UiThread
  public ArticleDetailsT1T2Activity_ViewBinding(ArticleDetailsT1T2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsT1T2Activity_ViewBinding(final ArticleDetailsT1T2Activity target,
      View source) {
    // Lookups run in this order; if one throws, the fields assigned before it stay set and the
    // rest stay null.
    this.target = target;

    View view;
    // playerBar and comment_layout are kept as plain View, so no type check happens for them.
    target.playerBar = Utils.findRequiredView(source, R.id.player_bar, "field 'playerBar'");
    // mp3_play needs both a field and a listener. It is found once, cast to ImageView (which
    // throws on any other type), and the same view is then given the listener.
    view = Utils.findRequiredView(source, R.id.mp3_play, "field 'mp3_play' and method 'onClick'");
    target.mp3_play = Utils.castView(view, R.id.mp3_play, "field 'mp3_play'", ImageView.class);
    view7f0a06e1 = view;
    // The debouncing listener drops a second click that arrives before the main thread has run the
    // re-enable task it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, and all nine views lead to this one method, so
        // onClick must branch on the view it gets.
        target.onClick(p0);
      }
    });
    target.play_cache = Utils.findRequiredViewAsType(source, R.id.play_cache, "field 'play_cache'", ProgressBar.class);
    // The field tv_title is bound to the view with id title, not to an id named after the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.comment_layout = Utils.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    // mDrawerLayout comes from the id drawer_layout_ad and must be a DrawerLayout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_ad, "field 'mDrawerLayout'", DrawerLayout.class);
    // From here on, the seven remaining views get listeners only; the activity holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view7f0a00a2 = view;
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
    view = Utils.findRequiredView(source, R.id.sentences_play_mode, "method 'onClick'");
    view7f0a0831 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_play_list_share, "method 'onClick'");
    view7f0a0513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_share is the last lookup, so any earlier missing view stops the constructor before this
    // listener is set.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f0a052e = view;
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
    ArticleDetailsT1T2Activity target = this.target;
    // Once the first call has nulled target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The six target fields are cleared before any listener is removed.
    target.playerBar = null;
    target.mp3_play = null;
    target.play_cache = null;
    target.tv_title = null;
    target.comment_layout = null;
    target.mDrawerLayout = null;

    // Removing each listener ends the view's reference to the captured target; each kept field is
    // then cleared, so this binding holds no views.
    view7f0a06e1.setOnClickListener(null);
    view7f0a06e1 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
    view7f0a0831.setOnClickListener(null);
    view7f0a0831 = null;
    view7f0a0924.setOnClickListener(null);
    view7f0a0924 = null;
    view7f0a0926.setOnClickListener(null);
    view7f0a0926 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
    view7f0a0513.setOnClickListener(null);
    view7f0a0513 = null;
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
  }
}
