/*
 * Binds views from KewenJingtingDetailAct's layout into the activity's fields and sends clicks on
 * eight views to the activity's single onClick(View), in ButterKnife's Unbinder style. The
 * constructor looks up every view at once and fails if any required id is missing. Each clickable
 * view is also kept in a private field so unbind can later remove its listener. unbind may run
 * only once: it clears the activity's view fields and every stored listener, and a second call
 * throws.
 */
package com.evbedor.baby.ui.kewen_jingting;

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

public class KewenJingtingDetailAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private KewenJingtingDetailAct target;

    /**
     * Clickable views are stored here apart from the activity's fields because three of them
     * (back, play mode, share) have no activity field, yet unbind still has to detach their
     * listeners.
     */
    private View playerPrevView;
    private View mp3PlayView;
    private View playerNextView;
    private View detailMenuView;
    private View playerMenuView;
    private View backBtnView;
    private View sentencesPlayModeView;
    private View playListShareView;

    @UiThread
    public KewenJingtingDetailAct_ViewBinding(KewenJingtingDetailAct target) {
        // Uses the window's decor view as the lookup root, so every required id must already be in
        // the activity's inflated layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KewenJingtingDetailAct_ViewBinding(final KewenJingtingDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_ad, "field 'mDrawerLayout'", DrawerLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);

        // Looked up as a plain View first so the same instance can be cast into the activity field
        // and also kept for removing its listener.
        View viewPre = Utils.findRequiredView(source, R.id.player_prev, "field 'player_prev' and method 'onClick'");
        target.player_prev = Utils.castView(viewPre, R.id.player_prev, "field 'player_prev'", ImageView.class);
        playerPrevView = viewPre;
        // DebouncingOnClickListener suppresses rapid repeat clicks. All eight listeners call the
        // same target.onClick, which must tell views apart by their id.
        viewPre.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewPlay = Utils.findRequiredView(source, R.id.mp3_play, "field 'mp3_play' and method 'onClick'");
        target.mp3_play = Utils.castView(viewPlay, R.id.mp3_play, "field 'mp3_play'", ImageView.class);
        mp3PlayView = viewPlay;
        viewPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The progress bar is bound for display only and gets no listener.
        target.play_cache = Utils.findRequiredViewAsType(source, R.id.play_cache, "field 'play_cache'", ProgressBar.class);

        View viewNext = Utils.findRequiredView(source, R.id.player_next, "field 'player_next' and method 'onClick'");
        target.player_next = Utils.castView(viewNext, R.id.player_next, "field 'player_next'", ImageView.class);
        playerNextView = viewNext;
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewDetailMenu = Utils.findRequiredView(source, R.id.detail_menu, "field 'mDetailMenu' and method 'onClick'");
        target.mDetailMenu = Utils.castView(viewDetailMenu, R.id.detail_menu, "field 'mDetailMenu'", ImageView.class);
        detailMenuView = viewDetailMenu;
        viewDetailMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewPlayMenu = Utils.findRequiredView(source, R.id.player_menu, "field 'playerMenu' and method 'onClick'");
        target.playerMenu = Utils.castView(viewPlayMenu, R.id.player_menu, "field 'playerMenu'", ImageView.class);
        playerMenuView = viewPlayMenu;
        viewPlayMenu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Bound for clicks only; the activity keeps no field for this view.
        View viewBack = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewSentencesPlayMode = Utils.findRequiredView(source, R.id.sentences_play_mode, "method 'onClick'");
        sentencesPlayModeView = viewSentencesPlayMode;
        viewSentencesPlayMode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View viewShare = Utils.findRequiredView(source, R.id.iv_play_list_share, "method 'onClick'");
        playListShareView = viewShare;
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled so the activity's fields can still be
        // cleared below.
        KewenJingtingDetailAct target = this.target;
        // A null target means unbind already ran; throwing here stops a second call from using the
        // already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDrawerLayout = null;
        target.tv_title = null;
        target.player_prev = null;
        target.mp3_play = null;
        target.play_cache = null;
        target.player_next = null;
        target.mDetailMenu = null;
        target.playerMenu = null;

        // Each listener is removed before its view is dropped, because the anonymous listener
        // holds the activity and would otherwise keep it reachable from the view.
        playerPrevView.setOnClickListener(null);
        playerPrevView = null;
        mp3PlayView.setOnClickListener(null);
        mp3PlayView = null;
        playerNextView.setOnClickListener(null);
        playerNextView = null;
        detailMenuView.setOnClickListener(null);
        detailMenuView = null;
        playerMenuView.setOnClickListener(null);
        playerMenuView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        sentencesPlayModeView.setOnClickListener(null);
        sentencesPlayModeView = null;
        playListShareView.setOnClickListener(null);
        playListShareView = null;
    }
}
