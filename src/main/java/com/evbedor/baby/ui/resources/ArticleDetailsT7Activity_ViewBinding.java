// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.LandT7ControlLayer;
import com.evbedor.baby.widget.PortT7ControlLayer;
import com.jcodeing.kmedia.video.PlayerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an ArticleDetailsT7Activity to 27 of its views, among them the player view,
 * landControlLayer and portControlLayer, the player bar and their controls. It gives 21 views
 * debounced listeners that all call onClick(View). unbind undoes both, and may run only once.
 */
public class ArticleDetailsT7Activity_ViewBinding implements Unbinder {
  private ArticleDetailsT7Activity target;

  /**
   * Each of the 21 View fields below holds one view that got a listener, kept only so unbind can
   * remove that listener.
   */
  private View view7f0a0889;

  private View view7f0a0887;

  private View view7f0a0882;

  private View view7f0a03b7;

  private View view7f0a093f;

  private View view7f0a03c3;

  private View view7f0a03b3;

  private View view7f0a03c2;

  private View view7f0a088c;

  private View view7f0a03c0;

  private View view7f0a0885;

  private View view7f0a088a;

  private View view7f0a0893;

  private View view7f0a088d;

  private View view7f0a0897;

  private View view7f0a088f;

  private View view7f0a0891;

  private View view7f0a0895;

  private View view7f0a03af;

  private View view7f0a03b6;

  private View view7f0a03b5;

  /**
   * Uses the window's decor view as the root, so the content must already be set, or the first
   * required lookup throws.
   */
  @UiThread
  public ArticleDetailsT7Activity_ViewBinding(ArticleDetailsT7Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsT7Activity_ViewBinding(final ArticleDetailsT7Activity target, View source) {
    // Lookups run in constructor order; if one throws, every field assigned before it stays set
    // and the rest stay null.
    this.target = target;

    View view;
    // The land and port control layers and their views are all required lookups in one root. The
    // layout must therefore contain all of them at once, or the constructor throws.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.landControlLayer = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_land, "field 'landControlLayer'", LandT7ControlLayer.class);
    target.portControlLayer = Utils.findRequiredViewAsType(source, R.id.k_ctrl_layer_port, "field 'portControlLayer'", PortT7ControlLayer.class);
    target.m_speedImage = Utils.findRequiredViewAsType(source, R.id.p_bar_speed_iv, "field 'm_speedImage'", ImageView.class);
    // playerBar and pBarPlayPause are plain View fields; pBarPlayPause gets no listener here.
    target.playerBar = Utils.findRequiredView(source, R.id.player_bar, "field 'playerBar'");
    target.pBarPlayPause = Utils.findRequiredView(source, R.id.p_bar_play_pause, "field 'pBarPlayPause'");
    // pBarPrev needs both a field and a listener. The view is found once, cast to ImageView (which
    // throws on another type), then kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.p_bar_prev, "field 'pBarPrev' and method 'onClick'");
    target.pBarPrev = Utils.castView(view, R.id.p_bar_prev, "field 'pBarPrev'", ImageView.class);
    view7f0a0889 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has run
    // the re-enable task it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes its own view, so onClick must branch on that view to tell the 21
        // sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_next, "field 'pBarNext' and method 'onClick'");
    target.pBarNext = Utils.castView(view, R.id.p_bar_next, "field 'pBarNext'", ImageView.class);
    view7f0a0887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // playerBarMenu is the LinearLayout with id p_bar_menu_block. The separate view p_bar_menu,
    // bound further down, is the one that takes clicks.
    target.playerBarMenu = Utils.findRequiredViewAsType(source, R.id.p_bar_menu_block, "field 'playerBarMenu'", LinearLayout.class);
    // download stays a plain View. Its icon and text below are separate typed fields with no
    // listeners.
    view = Utils.findRequiredView(source, R.id.p_bar_down, "field 'download' and method 'onClick'");
    target.download = view;
    view7f0a0882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.p_bar_down_iv, "field 'downloadButton'", ImageView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.p_bar_down_text, "field 'downloadText'", TextView.class);
    // The field article_timing_iv comes from p_bar_timing_iv; the clickable timing view is
    // p_bar_timing, bound later without a field.
    target.article_timing_iv = Utils.findRequiredViewAsType(source, R.id.p_bar_timing_iv, "field 'article_timing_iv'", ImageView.class);
    target.landTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_land_t7_title, "field 'landTitle'", TextView.class);
    // landSpeed is a TextView that also takes clicks. m_speedImage above is only stored here, and
    // the clickable p_bar_speed comes later.
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_speed, "field 'landSpeed' and method 'onClick'");
    target.landSpeed = Utils.castView(view, R.id.i_layer_land_t7_speed, "field 'landSpeed'", TextView.class);
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // portTitle and landTitle are separate TextViews, so the activity has to set both.
    target.portTitle = Utils.findRequiredViewAsType(source, R.id.i_layer_port_t7_title, "field 'portTitle'", TextView.class);
    // Of the three subtitle views, only portSubtitleNo gets a listener; portSubtitle and
    // portSubtitleYes are plain fields.
    target.portSubtitle = Utils.findRequiredView(source, R.id.port_subtitle, "field 'portSubtitle'");
    target.portSubtitleYes = Utils.findRequiredView(source, R.id.port_subtitle_yes, "field 'portSubtitleYes'");
    view = Utils.findRequiredView(source, R.id.port_subtitle_no, "field 'portSubtitleNo' and method 'onClick'");
    target.portSubtitleNo = view;
    view7f0a093f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // portEnCn and landEnCn are separate ImageViews, each with its own listener, and both end in
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_en_cn, "field 'portEnCn' and method 'onClick'");
    target.portEnCn = Utils.castView(view, R.id.i_layer_port_t7_en_cn, "field 'portEnCn'", ImageView.class);
    view7f0a03c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_en_cn, "field 'landEnCn' and method 'onClick'");
    target.landEnCn = Utils.castView(view, R.id.i_layer_land_t7_en_cn, "field 'landEnCn'", ImageView.class);
    view7f0a03b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // portCollect is stored as an ImageView as well as clickable, so the activity can change its
    // image.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_collect, "field 'portCollect' and method 'onClick'");
    target.portCollect = Utils.castView(view, R.id.i_layer_port_t7_collect, "field 'portCollect'", ImageView.class);
    view7f0a03c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buffer bar, the loading text and the skip-mode icon are stored only. Clicks for skip
    // mode go to p_bar_skip_mode, further down.
    target.pBarBuffer = Utils.findRequiredViewAsType(source, R.id.p_bar_buffer, "field 'pBarBuffer'", ProgressBar.class);
    target.subtitleLoadingTv = Utils.findRequiredViewAsType(source, R.id.subtitle_loading_tv, "field 'subtitleLoadingTv'", TextView.class);
    target.pBarSkipMode = Utils.findRequiredViewAsType(source, R.id.p_bar_skip_mode_iv, "field 'pBarSkipMode'", ImageView.class);
    // The field player_mode is bound from p_bar_sentences_play_mode and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.p_bar_sentences_play_mode, "field 'player_mode' and method 'onClick'");
    target.player_mode = Utils.castView(view, R.id.p_bar_sentences_play_mode, "field 'player_mode'", ImageView.class);
    view7f0a088c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_content must be a FrameLayout; it gets no listener.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // The remaining twelve views get a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.i_layer_port_t7_back, "method 'onClick'");
    view7f0a03c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_menu, "method 'onClick'");
    view7f0a0885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_read_after, "method 'onClick'");
    view7f0a088a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_sudoku, "method 'onClick'");
    view7f0a0893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_skip_mode, "method 'onClick'");
    view7f0a088d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_volume, "method 'onClick'");
    view7f0a0897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_speed, "method 'onClick'");
    view7f0a088f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_subtitle_size, "method 'onClick'");
    view7f0a0891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_bar_timing, "method 'onClick'");
    view7f0a0895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // i_layer_land_t7_back and i_layer_port_t7_back have separate listeners but reach the same
    // onClick, so both back views share one handler.
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onClick'");
    view7f0a03af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_prev_sentences, "method 'onClick'");
    view7f0a03b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so any earlier missing view stops the constructor before this
    // listener is set.
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_next_sentences, "method 'onClick'");
    view7f0a03b5 = view;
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
    ArticleDetailsT7Activity target = this.target;
    // The first unbind nulls target, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 target fields are nulled before any listener is removed.
    target.playerView = null;
    target.landControlLayer = null;
    target.portControlLayer = null;
    target.m_speedImage = null;
    target.playerBar = null;
    target.pBarPlayPause = null;
    target.pBarPrev = null;
    target.pBarNext = null;
    target.playerBarMenu = null;
    target.download = null;
    target.downloadButton = null;
    target.downloadText = null;
    target.article_timing_iv = null;
    target.landTitle = null;
    target.landSpeed = null;
    target.portTitle = null;
    target.portSubtitle = null;
    target.portSubtitleYes = null;
    target.portSubtitleNo = null;
    target.portEnCn = null;
    target.landEnCn = null;
    target.portCollect = null;
    target.pBarBuffer = null;
    target.subtitleLoadingTv = null;
    target.pBarSkipMode = null;
    target.player_mode = null;
    target.fl_content = null;

    // A listener is removed from each of the 21 kept views, ending each view's reference to the
    // captured target. The field is then cleared, so the binding holds no views afterwards.
    view7f0a0889.setOnClickListener(null);
    view7f0a0889 = null;
    view7f0a0887.setOnClickListener(null);
    view7f0a0887 = null;
    view7f0a0882.setOnClickListener(null);
    view7f0a0882 = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a093f.setOnClickListener(null);
    view7f0a093f = null;
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
    view7f0a03b3.setOnClickListener(null);
    view7f0a03b3 = null;
    view7f0a03c2.setOnClickListener(null);
    view7f0a03c2 = null;
    view7f0a088c.setOnClickListener(null);
    view7f0a088c = null;
    view7f0a03c0.setOnClickListener(null);
    view7f0a03c0 = null;
    view7f0a0885.setOnClickListener(null);
    view7f0a0885 = null;
    view7f0a088a.setOnClickListener(null);
    view7f0a088a = null;
    view7f0a0893.setOnClickListener(null);
    view7f0a0893 = null;
    view7f0a088d.setOnClickListener(null);
    view7f0a088d = null;
    view7f0a0897.setOnClickListener(null);
    view7f0a0897 = null;
    view7f0a088f.setOnClickListener(null);
    view7f0a088f = null;
    view7f0a0891.setOnClickListener(null);
    view7f0a0891 = null;
    view7f0a0895.setOnClickListener(null);
    view7f0a0895 = null;
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;
    view7f0a03b6.setOnClickListener(null);
    view7f0a03b6 = null;
    view7f0a03b5.setOnClickListener(null);
    view7f0a03b5 = null;
  }
}
