/*
 * Shows the details of one article from the intent's Channel and, for type 2 articles, drives a
 * player bar that controls the shared msm player. initData loads the article, hands it to the
 * embedded ArticleT12Fragment and may start playback; later article switches (queue skips,
 * play-list taps, broadcasts for another article) replace the channel field and call initData
 * again. Player state arrives through two broadcast receivers registered in onResume and
 * unregistered in onPause, and disposePlayerState turns that state into the play button's image
 * and visibility. The seek bar works in percent, converted to and from the duration field in
 * milliseconds.
 */
package com.evbedor.baby.ui.resources;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The activity is its own click listener, drawer listener and play-list item listener;
 * onDrawerOpened registers it on the play-list adapter.
 */
public class ArticleDetailsT1T2Activity extends ArticleBaseActivity  implements View.OnClickListener, DrawerLayout.DrawerListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Read from the intent; it changes which queue positions xuesiNeedPop blocks and where
     * onSkipQueueIndex redirects a blocked skip.
     */
    private boolean isReverse = false;
    MusicPlayBroadcast musicplaybroadcast;
    private ArticleDetailsT12 articleDetails;
    /**
     * Set in onPause for type 2 articles so onResume can check whether the player moved to another
     * article while this screen was hidden.
     */
    private boolean isDetectionCurMusicId;
    /**
     * The article on display; replaced on every switch, and most handlers compare its news_id with
     * the player's current id.
     */
    private Channel channel;
    private ArticleT12Fragment articleT12F;
    private ListView articleListV;
    SeekBroadcast seekbroadcast;
    /**
     * Gates SeekBroadcast: set when a state 2 broadcast arrives, cleared when the user starts
     * dragging the seek bar, so incoming progress does not fight the thumb.
     */
    private boolean isRefreshSeekProgress;
    /**
     * Track length in milliseconds, taken from msm on state 2 and from download-progress
     * broadcasts; the seek bar maps 0..100 onto it.
     */
    int duration;

    @BindView(R.id.player_bar)
    View playerBar;
    TextView play_current_time;
    TextView play_end_time;
    SeekBar seekbar;
    @BindView(R.id.mp3_play)
    ImageView mp3_play;
    @BindView(R.id.play_cache)
    ProgressBar play_cache;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.comment_layout)
    View comment_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t1_activity);
        ButterKnife.bind(this);
        // Both extras must be read before initView and initData, which use channel.
        channel = (Channel) getIntent().getParcelableExtra("channel");
        isReverse = getIntent().getBooleanExtra("isReverse", false);
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listener is detached while paused and attached again in onResume, so queue skips are
        // handled only while this screen is in front.
        if (msm != null){
            msm.getMediaQueue().removeListener(mediaQueueListener);
        }
        unregisterReceiver(musicplaybroadcast);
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
        if (msm != null){
            msm.getMediaQueue().addListener(mediaQueueListener);
        }
        // If the player's current article changed while paused and the player has a Channel for
        // it, the screen reloads for that article.
        if (isDetectionCurMusicId && !TextUtils.isEmpty(msm.getCurMusicId())) {
            if (!msm.getCurMusicId().equals(channel.news_id) && null != msm.getCurMusic()) {
                channel = msm.getCurMusic();
                initData();
            }
        }
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
        // The download-progress receiver and the initial button sync exist only for type 2
        // articles; onPause unregisters it and nulls it so it is not unregistered twice.
        if (2 == channel.type) {
            seekbroadcast = new SeekBroadcast();
            IntentFilter filter1 = new IntentFilter("com.evbedor.baby.media.voice.download_progress.broadcast");
            registerReceiver(seekbroadcast, filter1);
            // -1 tells disposePlayerState to read the state from msm instead of using a passed
            // value.
            disposePlayerState(-1);
        }
    }

    /**
     * Reacts to player state broadcasts for the article shown; broadcasts carrying another id are
     * dropped before any state is read.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                if (!channel.news_id.equals(intent.getStringExtra("id"))) {
                    return;
                }
                Channel _channel = new Channel();
                int PlayState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                // A bundle without a parcelable channel drops the whole broadcast; with no bundle
                // at all, _channel stays an empty Channel and only the 4/5 case uses it.
                if (bundle != null) {
                    _channel = bundle.getParcelable("channel");
                    if (_channel == null) {
                        return;
                    }
                }
                switch (PlayState) {
                    case 1:
                    case 21:
                    case 701:
                        // These three states all show the loading indicator; a non-negative
                        // curTime also moves the elapsed-time label and bar without changing the
                        // end time.
                        disposePlayerState(21);
                        int curTime = intent.getIntExtra("curTime", -1);
                        if (curTime >= 0) {
                            refreshSeekProgress(curTime, -1);
                        }
                        break;
                    case 702:
                        disposePlayerState(-1);
                        break;
                    case 2:
                        // State 2 is the point where the seek bar becomes usable and the real
                        // duration is read, so the bar stays disabled until it first arrives.
                        seekbar.setEnabled(true);
                        isRefreshSeekProgress = true;
                        disposePlayerState(-1);
                        duration = msm.duration();
                        closeProgressDialog();
                        refreshSeekProgress(msm.position(), duration);
                        break;
                    case 3:
                        disposePlayerState(-1);
                        break;
                    case -1101:
                        showTips(R.drawable.tips_cry, "亲,当前网络\n不是一般的慢呦\n小可正在努力缓冲...");
                        break;
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        disposePlayerState(3);
                        break;
                    case 0:
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info)) {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n" + info);
                        } else {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n可到设置切换音频引擎再尝试\n");
                        }
                        disposePlayerState(3);
                        break;
                    case 6:
                        // State 6 resets elapsed time to 0 and shows the button as in state 3.
                        refreshSeekProgress(0, duration);
                        disposePlayerState(3);
                        break;
                    case 4:
                    case 5:
                        // An empty id here means no channel came with the broadcast; the same id
                        // gives a tip only when the play list holds one item, otherwise the screen
                        // switches to the new article.
                        if (TextUtils.isEmpty(_channel.news_id)) return;
                        if (_channel.news_id.equals(channel.news_id)){
                            if (msm.getMusicList().size() == 1)
                                showTips(R.drawable.tips_smile, "当前播放列表只有一篇文章耶!");
                        }else {
                            channel = _channel;
                            initData();
                        }
                        break;
                    case -2020:
                        showTips(R.drawable.tips_cry, "音频加速失败\n请稍后重试");
                        disposePlayerState(3);
                        closeProgressDialog();
                        break;
                    case 2019:
                        closeProgressDialog();
                        break;
                    case 2020:
                        showProgressDialog("切换变速框架ing...", true);
                        break;
                }
            }
        }
    }

    @Override
    @OnClick({R.id.back_btn, R.id.detail_menu, R.id.sentences_play_mode, R.id.player_menu, R.id.player_prev, R.id.player_next, R.id.mp3_play, R.id.iv_play_list_share, R.id.iv_share})
    public void onClick(View v) {
        // Repeated taps are filtered out first.
        if (!RU.allowClick(350L)) {
            return;
        }
        // Until article details load only the back button works, because share and menu actions
        // read articleDetails.
        if (null == articleDetails && R.id.back_btn != v.getId()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sentences_play_mode:
                showTips(R.drawable.tips_warning, "本类型文章不支持单句循环");
                break;
            case R.id.mp3_play:
                // The button's selected flag, set by disposePlayerState, must agree with msm's
                // state and current id: state 2 plus selected pauses, state 3 plus unselected
                // resumes, any mismatch restarts this article through play_voice.
                if (msm.getPlayState() == 2 && mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                    msm.pause();
                } else if (msm.getPlayState() == 3 && !mp3_play.isSelected() && channel.news_id.equals(msm.getCurMusicId())) {
                    msm.play();
                } else {
                    play_voice();
                }
                break;
            case R.id.player_menu:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.player_next:
                // next and prev return false when the queue cannot move, which is reported as a
                // tip.
                if (!msm.next()) {
                    showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                }
                break;
            case R.id.player_prev:
                if (!msm.prev()) {
                    showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
                }
                break;
            case R.id.iv_play_list_share:
                share();
                break;
            case R.id.back_btn:
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            case R.id.detail_menu:
                // loginIfNeed returning true ends the click without opening the menu.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                showDetailMenu(articleListV.getWidth(), articleListV);
                break;
        }
    }

    @Override
    protected AbsChannel getChannel() {
        // Never returns null, so base-class callers get an empty Channel before one is set.
        return channel == null ? new Channel() : channel;
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        // Reads articleDetails directly, so it is only usable after initData's request has
        // delivered details.
        AppShareEntity shareEntity = new AppShareEntity();
        shareEntity.url = articleDetails.shareurl;
        shareEntity.title = articleDetails.catname;
        shareEntity.logo = articleDetails.lmpic;
        shareEntity.description = new String[]{articleDetails.title};
        return shareEntity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open play-list drawer and only finishes the activity when the
            // drawer is not visible.
            if (mDrawerLayout.isDrawerVisible(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        try {
            // The play-list fragment is looked up and wired to this listener on the first drawer
            // open; later opens just refresh the list. Any exception is printed and the drawer
            // still opens.
            if (null == playListF) {
                playListF = (ArticlePlayListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_play_list);
                playListF.playListAdapter.setOnItemClickListener(this);
            }
            //更新列表
            playListF.playListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mDrawerLayout.addDrawerListener(this);
        // The comment box is made non-focusable and only clickable, so tapping it goes to onClick
        // instead of raising the keyboard.
        EditText et_content = findViewById(R.id.et_content);
        et_content.setHint("写评论");
        et_content.clearFocus();
        et_content.setOnClickListener(this);
        et_content.setFocusable(false);
        et_content.setFocusableInTouchMode(false);

        play_current_time = findViewById(R.id.paly_current_time);
        play_end_time = findViewById(R.id.paly_end_time);
        seekbar = findViewById(R.id.play_mp3_seekbar);
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar see) {
                if (RU.allowClick(350L)) {
                    // Progress is a percent of duration, multiplied in long; e.g. progress 50 with
                    // duration 200000 seeks to 100000.
                    msm.seekTo((int) ((long) see.getProgress() * duration / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar see) {
                isRefreshSeekProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the elapsed label follows the thumb; e.g. progress 25 with
                // duration 120000 shows 00:30.
                if (fromUser && duration > 0)
                    refreshSeekProgress(((progress * duration) / 100), -1);
            }
        });
    }

    private void initData() {
        String title;
        try {
            // Keeps the text after the first colon, e.g. "Unit 1:Hello" gives "Hello"; with no
            // colon the split has one element, index 1 throws and the full title is used.
            title = channel.title.split(":")[1];
        } catch (Exception e) {
            title = channel.title;
        }
        tv_title.setText(title);
        // Type 2 articles get the player bar in place of the comment bar.
        if (2 == channel.type) {
            playerBar.setVisibility(View.VISIBLE);
            comment_layout.setVisibility(View.GONE);
        } else {
            playerBar.setVisibility(View.GONE);
            comment_layout.setVisibility(View.VISIBLE);
        }
        // Each call sends a fresh request; the fragment is looked up once and kept, and playback
        // starts only after details arrive.
        ArticleManager.getArticleDetailsT12(channel.news_id, new ProgressSubscriber<ArticleDetailsT12>() {
            @Override
            public void onNext(ArticleDetailsT12 ad) {
                articleDetails = ad;
                if (null == articleT12F) {
                    articleT12F = (ArticleT12Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_articleT12);
                    articleListV = articleT12F.mListView;
                }
                articleT12F.update(ad, currentSubtitleType, channel.news_id);
                play();
            }
        });
    }

    /**
     * Negative elapsedTime or non-positive duration skips that part, so callers can update one
     * label alone; e.g. 30000 of 120000 sets max 100 and progress 25.
     */
    private void refreshSeekProgress(int elapsedTime, int duration) {
        if (elapsedTime >= 0) {
            play_current_time.setText(toTime(elapsedTime));
        }
        if (duration > 0) {
            play_end_time.setText(toTime(duration));
        }
        if (elapsedTime >= 0 && duration > 0) {
            seekbar.setMax(100);
            seekbar.setProgress(elapsedTime * 100 / duration);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and prints only minutes and seconds,
     * e.g. 125000 gives "02:05".
     */
    public String toTime(long times) {
        long hours = times / (1000 * 60 * 60);
        long minutes = (times - hours * (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (times - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        return String.format("%02d:%02d", minutes % 60, seconds);
    }

    private void play() {
        // Only type 2 articles touch the player. With auto play on, an empty player list is first
        // seeded with this article so playById can find it.
        if (2 == channel.type) {
            if (ArticleManager.isAutoPlay()) {
                if (msm.getMusicList().size() == 0) {
                    ArrayList<Channel> channels = new ArrayList<>();
                    channels.add(channel);
                    BaseApplication.getInstance().player.refreshMusicList(channels);
                }
                play_voice();
            } else {
                // Without auto play no new playback is started; sendBroadCast is called only when
                // this article is already current and in state 2.
                if (channel.news_id.equals(msm.getCurMusicId()) && msm.getPlayState() == 2) {
                    msm.sendBroadCast();
                }
            }
        }
    }

    private void play_voice() {
        // The loading indicator replaces the button until a state broadcast brings it back through
        // disposePlayerState.
        mp3_play.setVisibility(View.GONE);
        play_cache.setVisibility(View.VISIBLE);
        msm.playById(channel.news_id);
    }

    @Override
    protected void updateTextSize(int id) {
        // Choosing the current size does nothing; otherwise the id is stored and the pixel size
        // goes to whichever of the two adapter types the list holds.
        if (id != currentTextSizeId) {
            currentTextSizeId = id;
            SPUtil.put("article_text_size", Integer.valueOf(id));
            //改字号通知
            int size = getResources().getDimensionPixelSize(id);
            if (articleListV != null) {
                ListAdapter adapter = articleListV.getAdapter();
                if (null != adapter && adapter instanceof ArticleT12Adapter) {
                    ((ArticleT12Adapter) adapter).setTextSizeOrNotify(size);
                } else if (adapter instanceof ChangeTextSizeAdapter) {
                    ((ChangeTextSizeAdapter) adapter).setTextSizeOrNotify(size);
                }
            }
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void cutSubtitleType(String id) {
        // Articles with m_switch "0" show a toast when any subtitle mode other than the "no"
        // option is chosen, but the fragment is still updated with the requested id.
        if ("0".equals(articleDetails.m_switch) && !getString(R.string.article_subtitle_no).equals(id)) {
            ToastUtils.showShortToast("该篇文章不支持中英切换");
        }
        articleT12F.update(id);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @BindView(R.id.drawer_layout_ad)
    DrawerLayout mDrawerLayout;
    ArticlePlayListFragment playListF;

    /**
     * Decides what a queue skip does: type 1 articles return false, a blocked position shows the
     * VIP dialog and moves the queue to an allowed index, and any other position loads that
     * article here.
     */
    private final MediaQueueListener mediaQueueListener = new MediaQueueListener() {
        @Override
        public boolean onSkipQueueIndex(int index) {
            if (channel == null ||  channel.type == 1) return false;
            if (BaseApplication.isXuesi && xuesiNeedPop(index)){
                new PayVipDialog(ArticleDetailsT1T2Activity.this).setPositiveButton(v -> {
                    VipHomeActivity.launch(ArticleDetailsT1T2Activity.this);
                }).show();
                if (!isReverse){
                    // Not reversed, size 5: a skip to index 4 goes to 0 and a skip to 3 goes to 1.
                    if (index == msm.getMediaQueue().getMediaItems().size() - 1){ // 去最后一篇时，跳回第一篇
                        index = 0;
                    }else if (index > 1) {
                        index = 1;
                    }
                }else {
                    // Reversed, size 5: a skip to 0 goes to 4 and a skip to 1 goes to 3.
                    if (index == 0 ){ // 如果跳最后一篇
                        index = msm.getMediaQueue().getMediaItems().size() - 1;
                    }else if (index < msm.getMediaQueue().getMediaItems().size() - 2){
                        index =  msm.getMediaQueue().getMediaItems().size() - 2;
                    }
                }
                msm.getMediaQueue().setCurrentIndex(index);
                return true;
            }
            IMediaItem _channel = msm.getMediaQueue().getMediaItem(index);
            if (_channel instanceof Channel) {
                Channel channel = (Channel) _channel;
                // An item with no id or the same id as the shown article is not loaded and only
                // gives a tip.
                if (TextUtils.isEmpty(channel.news_id) || ArticleDetailsT1T2Activity.this.channel.news_id.equals(channel.news_id)){
                    showTips(R.drawable.tips_smile, "播放列表\n只有一篇同类型文章\n无法切换");
                    return true;
                }
                ArticleDetailsT1T2Activity.this.channel = channel;
                initData();
            }
            return true;
        }
    };

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Blocked positions show the dialog and leave playback and the drawer unchanged; otherwise
        // the player is paused before the tapped article loads.
        if (BaseApplication.isXuesi && xuesiNeedPop(position)){
            new PayVipDialog(this).setPositiveButton(v -> {
                VipHomeActivity.launch(this);
            }).show();
            return;
        }
        msm.pause();
        channel = (Channel) playListF.playListAdapter.getData(position);
        initData();
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Non-members only. Not reversed, any index above 1 is blocked. Reversed, with size 5 the
     * indices 0 to 2 are blocked and 3 and 4 are free; lists of two or fewer items block nothing.
     */
    private boolean xuesiNeedPop(int index) {
        if (!MembershipManager.getInstance().isMembership()){
            if (!isReverse){
                return index > 1;
            }else if (msm.getMediaQueue().getMediaItems().size() > 2 && index < msm.getMediaQueue().getMediaItems().size() -2){
                return true;
            }
        }
        return false;
    }

    /**
     * -1 reads the state from msm and changes the views only if msm's current id matches this
     * article; any other value is applied directly. In both branches 2 and 3 show the button, 1
     * and 21 show the loading indicator, 2 selects the button and 3 unselects it with another
     * image; other values change nothing.
     */
    private void disposePlayerState(int PlayState) {
        if (-1 == PlayState) {
            if (channel.news_id.equals(msm.getCurMusicId())) {
                if (msm.getPlayState() == 2 || msm.getPlayState() == 3) {
                    play_cache.setVisibility(View.GONE);
                    mp3_play.setVisibility(View.VISIBLE);
                } else if (msm.getPlayState() == 1 || msm.getPlayState() == 21) {
                    play_cache.setVisibility(View.VISIBLE);
                    mp3_play.setVisibility(View.GONE);
                }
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
            if (PlayState == 2 || PlayState == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
            } else if (PlayState == 1 || PlayState == 21) {
                play_cache.setVisibility(View.VISIBLE);
                mp3_play.setVisibility(View.GONE);
            }
            if (PlayState == 2) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_mp3_selector);
                mp3_play.setSelected(true);
            } else if (PlayState == 3) {
                play_cache.setVisibility(View.GONE);
                mp3_play.setVisibility(View.VISIBLE);
                mp3_play.setImageResource(R.drawable.ad_player_paruse_selector);
                mp3_play.setSelected(false);
            }
        }
    }

    /**
     * Carries buffering percent or position and duration for the current track; it is ignored
     * until isRefreshSeekProgress is set and when the id differs from this article.
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isRefreshSeekProgress || !channel.news_id.equals(intent.getStringExtra("id"))) {
                return;
            }
            if (intent.getBooleanExtra("isBU", false)) {
                int bufferingUpdate_percent = intent.getIntExtra("bufferingUpdate_percent", 0);
                // The buffering percent goes straight to the secondary progress, which shares the
                // 0..100 scale set by refreshSeekProgress.
                seekbar.setSecondaryProgress(bufferingUpdate_percent);
            } else {
                //播放进度
                duration = intent.getIntExtra("duration", 1);
                // Missing extras give duration 1 and position 0, which refreshSeekProgress still
                // applies to the labels and bar.
                int elapsedTime = intent.getIntExtra("position", 0);
                refreshSeekProgress(elapsedTime, duration);
            }
        }
    }
}
