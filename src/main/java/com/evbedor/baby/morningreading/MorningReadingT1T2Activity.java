/*
 * Shows an article channel of type 1 or 2 through ArticleT12Fragment and, for type 2, drives an
 * audio player bar through msm. onCreate reads the channel from the intent, initData fetches the
 * article details and hands them to the fragment, and then play() starts or reflects audio. Player
 * state reaches the screen through broadcast receivers that live only between onResume and
 * onPause, and disposePlayerState turns a state code into the look of the play button and the
 * loading spinner. The channel field is shared state: the playlist drawer, the media-queue
 * listener and the state broadcast can each replace it and rerun initData. When
 * BaseApplication.isXuesi is set, non-members can reach only two items at one end of the queue.
 */
package com.evbedor.baby.morningreading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.assist.MediaQueueListener;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.resources.ArticleBaseActivity;
import com.evbedor.baby.ui.resources.ArticlePlayListFragment;
import com.evbedor.baby.ui.resources.ArticleT12Adapter;
import com.evbedor.baby.ui.resources.ArticleT12Fragment;
import com.evbedor.baby.ui.resources.ChangeTextSizeAdapter;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Serves as its own click, drawer and playlist-item listener, so each of those callbacks below
 * works on the same channel and player fields.
 */
public class MorningReadingT1T2Activity extends ArticleBaseActivity implements View.OnClickListener, DrawerLayout.DrawerListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Null until the first details fetch answers; onClick ignores every button but back while it
     * is null, and getAppShareEntity and cutSubtitleType read it without a check.
     */
    private ArticleDetailsT12 articleDetails;
    /**
     * Taken from the fragment on the first fetch result; updateTextSize skips the adapter update
     * while it is still null.
     */
    private ListView articleListV;

    @BindView(R.id.mp3_play)
    ImageView mp3_play;
    @BindView(R.id.play_cache)
    ProgressBar play_cache;
    @BindView(R.id.title)
    TextView tv_title;
    /**
     * These three are looked up in initView instead of being bound, so they are usable only after
     * initView has run.
     */
    TextView play_current_time;
    TextView play_end_time;
    SeekBar seekbar;

    /**
     * A fresh receiver is created and registered on each onResume and unregistered on onPause, so
     * one instance is active at a time.
     */
    MusicPlayBroadcast musicplaybroadcast;
    SeekBroadcast seekbroadcast;

    @BindView(R.id.drawer_layout_ad)
    DrawerLayout mDrawerLayout;
    /**
     * Looked up on the first drawer open, because onItemClick reads its adapter to pick the new
     * channel.
     */
    ArticlePlayListFragment playListF;

    private ArticleT12Fragment articleT12F;
    /**
     * Replaced whenever another article is chosen; every receiver and listener compares incoming
     * ids against its news_id.
     */
    private Channel channel;

    @BindView(R.id.sentences_play_mode)
    ImageView btnRate;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.rate_05)
    AppCompatCheckedTextView rate05;
    @BindView(R.id.rate_08)
    AppCompatCheckedTextView rate08;
    @BindView(R.id.rate_10)
    AppCompatCheckedTextView rate10;
    @BindView(R.id.rate_12)
    AppCompatCheckedTextView rate12;
    @BindView(R.id.rate_15)
    AppCompatCheckedTextView rate15;
    @BindView(R.id.rate_20)
    AppCompatCheckedTextView rate20;
    @BindView(R.id.player_bar)
    View playerBar;
    /**
     * Read once from the SPUtil key with 1.0 as the default; the rate buttons change it, and every
     * state-2 broadcast applies it to msm again so a newly loaded item keeps the chosen speed.
     */
    private float speed = SPUtil.get("PlaybackSpeed", 1f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_morning_reading_t12);
        // Binding must come before initView and initData, which use the bound views.
        ButterKnife.bind(this);
        channel = getIntent().getParcelableExtra("channel");
        isReverse = getIntent().getBooleanExtra("isReverse", false);
        initView();
        initData();
        updateRateView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != msm)
            msm.getMediaQueue().removeListener(mediaQueueListener);
        // Unregistered without a check, since onResume always registers it before any pause.
        unregisterReceiver(musicplaybroadcast);
        // For audio articles, the next onResume compares msm's current id with this channel to
        // follow items the queue advanced to while the screen was hidden.
        if (channel.type == 2) {
            isDetectionCurMusicId = true;
        }
        if (null != seekbroadcast) {
            unregisterReceiver(seekbroadcast);
            seekbroadcast = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != msm) {
            msm.getMediaQueue().addListener(mediaQueueListener);
        }
        /*当文章播放结束，未打开文章，列表自动切换下一文章时，检测更新的文章id，
          并切换当前的文章*/
        if (isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId())) {
            // Reloads only when the queue is now on a different item and msm can supply it as a
            // Channel.
            if (!msm.getCurMusicId().equals(channel.news_id) &&
                    msm.getCurMusic() != null) {
                channel = msm.getCurMusic();
                initData();
            }
        }
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, intentFilter);
        // Only type 2 registers the progress receiver and syncs the button with msm's present
        // state, because only audio articles use the player bar.
        if (2 == channel.type) {
            seekbroadcast = new SeekBroadcast();
            IntentFilter intentSeekFilter = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
            registerReceiver(seekbroadcast, intentSeekFilter);
            disposePlayerState(-1);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerVisible(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    @OnClick({R.id.back_btn, R.id.sentences_play_mode, R.id.player_prev, R.id.mp3_play, R.id.player_next,
            R.id.player_menu, R.id.detail_menu, R.id.iv_play_list_share, R.id.rate_05, R.id.rate_08,
            R.id.rate_10, R.id.rate_12, R.id.rate_15, R.id.rate_20})
    public void onClick(final View v) {
        // Until the details arrive only back is handled; other clicks also go to the base class
        // onClick before the local switch.
        if (RU.allowClick(350L) && (null != articleDetails || v.getId() == R.id.back_btn)) {
            super.onClick(v);
            // The position is read once, and the 5-second seek buttons below both step from it.
            long playCurTime = msm.getCurrentPosition();
            switch (v.getId()) {
                case R.id.back_btn:
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;
                case R.id.mp3_play:
                    // State 2 with a selected button pauses, state 3 with an unselected button
                    // resumes, and any other case, such as a different current item, starts this
                    // channel from scratch through play_voice.
                    if (msm.getPlayState() == 2 && mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId()))
                        msm.pause();
                    else if (msm.getPlayState() == 3 && !mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                        msm.play();
                    } else {
                        play_voice();
                    }
                    break;
                case R.id.detail_menu:
                    if (BaseApplication.getInstance().loginIfNeed())
                        return;
                    showDetailMenu(articleListV.getWidth(), articleListV);
                    break;
                case R.id.player_prev:
                    // Steps back 5 s; at 3200 ms the step would go below zero, so only a tip is
                    // shown.
                    if (playCurTime >= 5000)
                        msm.seekTo(playCurTime - 5000);
                    else
                        showTips(R.drawable.tips_smile, "已经到最开始了");
                    break;
                case R.id.player_next:
                    // Steps forward 5 s only when at least 5 s remain; with a 60000 ms duration,
                    // 56000 ms shows the tip instead.
                    if (playCurTime <= msm.player().getDuration() - 5000)
                        msm.seekTo(playCurTime + 5000);
                    else
                        showTips(R.drawable.tips_smile, "已经到最后了");
                    break;
                case R.id.player_menu:
                    new AlbumDialog(this, msm.getMusicList()).show();
                    break;
                case R.id.sentences_play_mode:
                    showRateLayoutView();
                    break;
                case R.id.rate_05:
                case R.id.rate_08:
                case R.id.rate_10:
                case R.id.rate_12:
                case R.id.rate_15:
                case R.id.rate_20:
                    // The label's first three characters give the rate: a label beginning "1.5"
                    // becomes "15", so the icon level is 15 and the speed 1.5.
                    String rateStr = ((TextView) v).getText().toString().substring(0, 3).replace(".", "");
                    Drawable drawable = btnRate.getDrawable();
                    // When the rate button has no drawable, nothing changes and the rate panel
                    // stays open.
                    if (null != drawable) {
                        int selectRate = Integer.parseInt(rateStr);
                        drawable.setLevel(selectRate);
                        btnRate.setImageLevel(selectRate);
                        speed = selectRate / 10F;
                        msm.setPlaybackSpeed(speed, true);
                        updateSelectRate((CheckedTextView) v);
                        rateLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_play_list_share:
                    share();
                    break;
            }
        }
    }

    private void showRateLayoutView() {
        rateLayout.setVisibility(View.VISIBLE);
    }

    private void updateRateView() {
        // Converts the speed to the button's level scale, so 1.2 becomes 12; a value that matches
        // no button falls back to marking the 1.0 button.
        int rate = (int) (speed * 10);
        btnRate.setImageLevel(rate);

        AppCompatCheckedTextView selectedRateTV = rate10;
        if (rate == 5) {
            selectedRateTV = rate05;
        } else if (rate == 8) {
            selectedRateTV = rate08;
        } else if (rate == 12) {
            selectedRateTV = rate12;
        } else if (rate == 15) {
            selectedRateTV = rate15;
        } else if (rate == 20) {
            selectedRateTV = rate20;
        }
        updateSelectRate(selectedRateTV);
    }

    private void updateSelectRate(CheckedTextView rateTV) {
        // Clearing all six first keeps exactly one rate button checked.
        rate05.setChecked(false);
        rate08.setChecked(false);
        rate10.setChecked(false);
        rate12.setChecked(false);
        rate15.setChecked(false);
        rate20.setChecked(false);

        rateTV.setChecked(true);
    }

    @Override
    protected AbsChannel getChannel() {
        // Returns an empty Channel rather than null, so the base class always gets an object.
        if (channel == null) {
            return new Channel();
        }
        return channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        // The share uses the channel's category name as title and the fetched article for link,
        // logo and description.
        AppShareEntity appShareEntity = new AppShareEntity();
        appShareEntity.url = articleDetails.shareurl;
        appShareEntity.title = channel.catname;
        appShareEntity.logo = articleDetails.lmpic;
        appShareEntity.description = new String[]{articleDetails.title};
        return appShareEntity;
    }

    private void initView() {
        mDrawerLayout.addDrawerListener(this);
        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seekbar);
        // Stays disabled until the first state-2 broadcast, when the duration is known.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (duration > 0) {
                        // Only user drags are shown, as a time preview without moving playback;
                        // for example, progress 25 of a 120000 ms duration shows 30000 ms.
                        int msec = progress * duration / 100;
                        refreshSeekProgress(msec, -1);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops SeekBroadcast from moving the thumb during a drag; it becomes true again
                // only on the next state-2 broadcast.
                isRefreshSeekProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The real seek happens on release, turning the percentage back into milliseconds
                // from the player's own duration.
                if (RU.allowClick(350L))
                    msm.seekTo(seekBar.getProgress() * msm.player().getDuration() / 100);
            }
        });
    }

    private void initData() {
        String title;
        try {
            // Shows the part after the first colon, so "Day 3:Title" shows "Title"; a title
            // without a colon throws on temp[1] and the full title is used.
            String[] temp = channel.title.split(":");
            title = temp[1];
        } catch (Exception e) {
            title = channel.title;
        }
        tv_title.setText(title);

        // Each call refetches the details; the result replaces articleDetails, refreshes the
        // fragment and then calls play(), so switching channels always goes through here.
        ArticleManager.getArticleDetailsT12(channel.news_id, new ProgressSubscriber<ArticleDetailsT12>() {
            @Override
            public void onNext(ArticleDetailsT12 articleDetailsT12) {
                articleDetails = articleDetailsT12;
                // The fragment comes from the layout and is fetched only once; later calls reuse
                // it and its list view.
                if (null == articleT12F) {
                    articleT12F = (ArticleT12Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT12);
                    articleListV = articleT12F.mListView;
                }
                articleT12F.update(articleDetailsT12, currentSubtitleType, channel.news_id);
                play();
            }
        });
    }

    private void refreshSeekProgress(int msec, int totalMsec) {
        // A negative value leaves that label alone, so callers pass -1 to update only one of the
        // two times.
        if (msec >= 0) {
            play_current_time.setText(toTime(msec));
        }
        if (totalMsec > 0) {
            play_end_time.setText(toTime(totalMsec));
        }
        if (msec >= 0 && totalMsec > 0) {
            // The bar works in percent, for example 30000 of 120000 ms sets progress 25; both
            // values are needed to compute it.
            seekbar.setMax(100);
            seekbar.setProgress(100 * msec / totalMsec);
        }
    }

    public String toTime(long time) {
        // For example, 125000 ms gives 125 s, 2 min and 5 s, shown as "02:05"; minutes are taken
        // modulo 60, so hours are not shown.
        long sc = time / (1000);
        int m = (int) (sc / 60);
        int s = (int) (sc % 60);
        return String.format("%02d:%02d", m % 60, s);
    }

    private void play() {
        // Only audio articles play; type 1 loads text alone.
        if (2 == channel.type) {
            if (ArticleManager.isAutoPlay()) {
                // With an empty play list, this channel alone is put into the list first, so
                // playById has an item to find.
                if (null == msm.getMusicList() || msm.getMusicList().isEmpty()) {
                    ArrayList<Channel> channels = new ArrayList<>();
                    channels.add(channel);
                    BaseApplication.getInstance().player.refreshMusicList(channels);
                }
                play_voice();
            } else {
                // Without auto-play, a channel that is already current in state 2 is not
                // restarted; msm.sendBroadCast() is called instead.
                if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2) {
                    msm.sendBroadCast();
                }
            }
        }
    }

    private void play_voice() {
        // The spinner replaces the play button until a state broadcast arrives and
        // disposePlayerState restores it.
        mp3_play.setVisibility(View.GONE);
        play_cache.setVisibility(View.VISIBLE);
        msm.playById(channel.news_id);
    }

    @Override
    protected void updateTextSize(int curTextSizeId) {
        // Choosing the current size again does nothing; otherwise the choice is saved before the
        // adapter is updated.
        if (curTextSizeId != currentTextSizeId) {
            currentTextSizeId = curTextSizeId;
            SPUtil.put("article_text_size", curTextSizeId);
            int textSize = this.getResources().getDimensionPixelSize(curTextSizeId);
            // Before the first fetch there is no list, but the saved size is still applied later.
            if (null == articleListV) return;

            ListAdapter listAdapter = articleListV.getAdapter();
            if (listAdapter instanceof ArticleT12Adapter) {
                ((ArticleT12Adapter) listAdapter).setTextSizeOrNotify(textSize);
            } else if (listAdapter instanceof ChangeTextSizeAdapter) {
                ((ChangeTextSizeAdapter) listAdapter).setTextSizeOrNotify(textSize);
            }
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void cutSubtitleType(String curSubtitleType) {
        // A toast is shown when this article does not support switching and any mode other than
        // "no subtitle" is chosen, yet the fragment is still given the new type.
        if ("0".equals(articleDetails.m_switch) && !getString(R.string.article_subtitle_no).equals(curSubtitleType))
            ToastUtils.showShortToast("该篇文章不支持中英切换");
        articleT12F.update(curSubtitleType);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        try {
            // The play-list fragment is found and hooked up on the first open only; later opens
            // just refresh the list.
            if (null == playListF) {
                playListF = (ArticlePlayListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_play_list);
                playListF.playListAdapter.setOnItemClickListener(this);
            }
            playListF.playListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // A locked item opens the membership dialog and leaves the current article as it was.
        if (BaseApplication.isXuesi && xuesiNeedPop(position)) {
            new PayVipDialog(this).setPositiveButton((v) -> VipHomeActivity.launch(this)).show();
            return;
        }
        // The old audio is paused before the channel changes, so it does not keep playing under
        // the newly loaded article.
        msm.pause();
        channel = (Channel) playListF.playListAdapter.getData(position);
        initData();
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    private boolean isReverse;
    /**
     * Added in onResume and removed in onPause, so queue skips are handled only while this screen
     * is in the foreground.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {

        @Override
        public boolean onSkipQueueIndex(int index) {
            // Text-only channels return false without touching the queue.
            if (null == channel || channel.type == 1) return false;
            if (BaseApplication.isXuesi && xuesiNeedPop(index)) {
                new PayVipDialog(MorningReadingT1T2Activity.this).setPositiveButton((v) -> VipHomeActivity.launch(MorningReadingT1T2Activity.this)).show();

                // Locked targets are moved back into the free range: in forward order the last
                // index wraps to 0 and indexes above 1 become 1; in reverse order 0 wraps to the
                // last index and anything below size-2 becomes size-2.
                if (!isReverse) {
                    if (index == msm.getMediaQueue().getMediaItems().size() - 1) {
                        index = 0;
                    } else if (index > 1) {
                        index = 1;
                    }
                } else {
                    if (index == 0) {
                        index = msm.getMediaQueue().getMediaItems().size() - 1;
                    } else if (index < msm.getMediaQueue().getMediaItems().size() - 2) {
                        index = msm.getMediaQueue().getMediaItems().size() - 2;
                    }
                }
                msm.getMediaQueue().setCurrentIndex(index);
                return true;
            }

            // Only Channel items are followed; for any other item type the skip is simply reported
            // as handled.
            IMediaItem mediaItem = msm.getMediaQueue().getMediaItem(index);
            if (mediaItem instanceof Channel) {
                Channel curChannel = (Channel) mediaItem;
                // Types 1 and 2 reload in this screen; any other type finishes it and opens the
                // matching article screen with FLAG_ACTIVITY_CLEAR_TOP.
                if (!TextUtils.isEmpty(curChannel.news_id) && !channel.news_id.equals(curChannel.news_id)) {
                    if (curChannel.type == 1 || curChannel.type == 2) {
                        channel = curChannel;
                        initData();
                    } else {
                        finish();
                        startActivity(ArticleManager.getIntentEnterADNew(MorningReadingT1T2Activity.this, curChannel).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                } else {
                    // Reached when the target has no id or is the article already shown.
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                }
            }
            return true;
        }
    };

    /**
     * Members are never locked out; for others, forward order frees indexes 0 and 1, and reverse
     * order frees the last two, so with 5 items only indexes 3 and 4 are free.
     */
    private boolean xuesiNeedPop(int index) {
        if (!MembershipManager.getInstance().isMembership()) {
            if (!isReverse) {
                return index > 1;
            } else if (msm.getMediaQueue().getMediaItems().size() > 2 &&
                    index < msm.getMediaQueue().getMediaItems().size() - 2) {
                return true;
            }
        }
        return false;
    }

    private void disposePlayerState(int state) {
        // -1 reads the state from msm, but only when msm's current item is this channel; any other
        // value is used as the state directly.
        if (-1 == state) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                } else if (msm.getPlayState() == 1 || msm.getPlayState() == 21) {
                    play_cache.setVisibility(View.VISIBLE);
                    mp3_play.setVisibility(View.GONE);
                }
                // The second check refines the first: 2 shows the selected icon, which the click
                // handler pauses, and 3 shows the unselected icon, which it resumes.
                if (msm.getPlayState() == 2) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                    mp3_play.setImageResource(R.drawable.ad_player_mp3_selector);
                    mp3_play.setSelected(true);
                } else if (msm.getPlayState() == 3) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                    mp3_play.setImageResource(R.drawable.ad_player_paruse_selector);
                    mp3_play.setSelected(false);
                }
            }
        } else {
            // Same mapping as above, but for a state passed in by the broadcast receiver.
            if (state == 2 || state == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
            } else if (state == 1 || state == 21) {
                play_cache.setVisibility(View.VISIBLE);
                mp3_play.setVisibility(View.GONE);
            }
            if (state == 2) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_mp3_selector);
                mp3_play.setSelected(true);
            } else if (state == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_paruse_selector);
                mp3_play.setSelected(false);
            }
        }
    }

    /**
     * Last known duration in ms, set by the state-2 and progress broadcasts and used by the seek
     * bar preview.
     */
    int duration;
    /**
     * True while broadcast progress may move the seek bar; set on state 2 and cleared when a drag
     * starts.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Set in onPause for audio channels and checked in onResume to follow queue changes made while
     * the screen was hidden.
     */
    private boolean isDetectionCurMusicId;

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other ids are ignored, so another item's events never change this
            // screen.
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                if (channel.news_id.equals(intent.getStringExtra("id"))) {
                    Channel mChannel = new Channel();
                    int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                    Bundle bundle = intent.getBundleExtra("channel");
                    // A bundle without a channel drops the whole broadcast; no bundle leaves an
                    // empty Channel, which the case 4/5 check rejects.
                    if (bundle != null) {
                        Channel temp_channel = bundle.getParcelable("channel");
                        if (temp_channel == null)
                            return;
                        else
                            mChannel = temp_channel;
                    }
                    switch (state) {
                        // The first state-2 broadcast applies the speed, enables seeking, starts
                        // progress updates and reads the duration used for the seek bar.
                        case 2:
                            msm.setPlaybackSpeed(speed, true);
                            seekbar.setEnabled(true);
                            isRefreshSeekProgress = true;
                            disposePlayerState(-1);
                            duration = msm.duration();
                            closeProgressDialog();
                            refreshSeekProgress(msm.position(), duration);
                            return;
                        case 3:
                        case 702:
                            disposePlayerState(-1);
                            return;
                        case 1:
                        case 21:
                        case 701: {
                            // States 1, 21 and 701 show the spinner and, when given, the current
                            // time.
                            disposePlayerState(21);
                            int curTime = intent.getIntExtra("curTime", -1);
                            if (curTime >= 0) {
                                refreshSeekProgress(curTime, -1);
                            }
                            return;
                        }
                        case 6:
                            // State 6 resets the button to its paused look and moves the bar back
                            // to zero.
                            disposePlayerState(3);
                            refreshSeekProgress(0, duration);
                            return;
                        // State 0 shows an error tip, adding the info text when present, and
                        // resets the button.
                        case 0: {
                            String info = intent.getStringExtra("info");
                            if (!TextUtils.isEmpty(info)) {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + info);
                            } else {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                            }
                            disposePlayerState(3);
                            return;
                        }
                        case -1101:
                            showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                            return;
                        case -2:
                            showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                            disposePlayerState(3);
                            return;
                        // Only -2020 and 2019 break out of the switch and reach
                        // closeProgressDialog below; every other case returns before it.
                        case -2020:
                            showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                            disposePlayerState(3);
                            break;
                        case 2019:
                            break;
                        case 2020:
                            // This dialog stays open until a state-2, -2020 or 2019 broadcast
                            // closes it.
                            showProgressDialog("切换变速框架ing...", true);
                            return;
                        case 4:
                        case 5:
                            // States 4 and 5 carry the item being switched to; the same id only
                            // warns when the list holds one article, and a different one becomes
                            // the new channel.
                            if (TextUtils.isEmpty(mChannel.news_id)) return;
                            if (mChannel.news_id.equals(channel.news_id)) {
                                if (msm.getMusicList().size() == 1) {
                                    showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!");
                                }
                                return;
                            }
                            channel = mChannel;
                            initData();
                            return;
                        default:
                            return;
                    }
                    // Closes the dialog opened by state 2020.
                    closeProgressDialog();
                }
            }
        }
    }

    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress is ignored during a drag and before the first state-2 broadcast.
            if (isRefreshSeekProgress && channel.news_id.equals(intent.getStringExtra("id"))) {
                boolean isBU = intent.getBooleanExtra("isBU", false);
                if (isBU) {
                    // Buffering broadcasts set only the secondary bar from their percentage.
                    seekbar.setSecondaryProgress(intent.getIntExtra("bufferingUpdate_percent", 0));
                } else {
                    // The default of 1 keeps duration positive; refreshSeekProgress needs a total
                    // above zero to move the bar.
                    duration = intent.getIntExtra("duration", 1);
                    int position = intent.getIntExtra("position", 0);
                    refreshSeekProgress(position, duration);
                }
            }
        }
    }
}
