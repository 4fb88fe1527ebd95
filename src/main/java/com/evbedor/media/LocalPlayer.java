/*
 * Plays the app's audio queue through an ExoMediaPlayer held by the APlayer base class, and also
 * runs a second, independent ExoMediaPlayer for short side clips. A queue item goes from
 * play(IMediaItem) through ArticleManager path resolution to playWithProxy, which can rewrite HTTP
 * links to a local caching-proxy URL, and then to play(Uri) and the base player. Every change is
 * recorded as an integer in mPlayState and sent out as an intent built by getBroadCast, so the UI
 * follows the player through these broadcasts. initMedia must run before playback; play(Uri) and
 * playById call it themselves, and it rebuilds the player after stopAndRelease has cleared it.
 */
package com.evbedor.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyListener;
import com.jcodeing.kmedia.APlayer;
import com.jcodeing.kmedia.IMediaPlayer;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.Logzoo;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.media.audio.PlayerBroadcastListener;

import java.io.File;
import java.io.FileDescriptor;

/**
 * 常用声音播放器
 */
public class LocalPlayer extends APlayer<LocalPlayer> implements ILocalPlayer, CacheListener, ProxyListener {
    /**
     * Used only as the log tag in setPlaybackSpeed.
     */
    private String TAG = "LocalPlayer";

    /**
     * Mode last applied by initMedia. It is compared with the requested mode to avoid rebuilding
     * the player, and onNotificationRequired reads it.
     */
    private FRAME_TYPE frameType = FRAME_TYPE.ARTICLE_LIST;
    /**
     * Starts at 0, so the first initMedia call, which forces the type to 1, never matches and
     * always builds the player.
     */
    private int playerType = 0;
    /**
     * Read by initMedia when it builds the ExoMediaPlayer, so it must be set before that call, as
     * the constructor does.
     */
    private int playerRendererType = 0;
    /**
     * Starts true and is cleared when the proxy is missing, throws, or reports an error. No shown
     * code sets it back, so later HTTP links play directly and buffering comes from the player
     * instead of the cache.
     */
    private boolean isPlayWithProxy = true;

    /**
     * Side-clip player, separate from internalPlayer. initMediaExtend creates it on first use and
     * stopAndRelease releases it.
     */
    private IMediaPlayer mMediaPlayerExtend;
    /**
     * Sent with the side player's completion and prepared broadcasts so receivers can tell which
     * clip they belong to.
     */
    private int mCurIndiePlayId;
    /**
     * State values set here: -2 after a failure with no network or error -11011, -1 after a reset,
     * stop or release, 0 after an error, 1 once a source is accepted, 2 playing, 3 paused, 6
     * completed, and 41 or 51 after a sentence step.
     */
    private int mPlayState;
    /**
     * Channel behind the current item. It is null when the item is not a Channel, and it drives
     * the lyric, sentence and notification checks.
     */
    private Channel mCurMusic;
    /**
     * Last path given to either player. For the main player this is the proxy URL when caching
     * applies.
     */
    private String mCurPlayUri;

    // ============================================= 构造
    public LocalPlayer(Context context, FRAME_TYPE type, int playerType) {
        // The renderer type is set before initMedia because initMedia passes it into the new
        // ExoMediaPlayer.
        super(context);
        setPlayerRendererType(PlayerSettings.getPlayerRendererType());
        initMedia(type, playerType);
        // Registered once per instance, and it is kept across player rebuilds done by initMedia.
        addListener(new PlayerBroadcastListener(context, this));
        // The progress interval is 100 ms, so onPlayProgress can send up to ten progress
        // broadcasts per second.
        setUpdatePlayProgressDelayMs(100L);
    }

    @Override
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    @Override
    public void setPlayerRendererType(int playerRendererType) {
        this.playerRendererType = playerRendererType;
    }

    @Override
    protected LocalPlayer returnThis() {
        return this;
    }

    public LocalPlayer(Context context) {
        // Whatever player type the settings give, initMedia coerces it to 1.
        this(context, FRAME_TYPE.ARTICLE_LIST, PlayerSettings.getPlayerType());
    }

    @Override
    public boolean initMedia(FRAME_TYPE type, int playerType) {

        // 仅支持一种播放器类型
        if (playerType != 1) {
            playerType = 1;
        }

        // Skips rebuilding only when the mode and the coerced type match and a player is alive.
        // After stopAndRelease nulls internalPlayer, the next call builds a fresh one.
        if (this.frameType == type && playerType == this.playerType && internalPlayer != null) {
            return true;
        }

        //--- 指定Player
        init(new ExoMediaPlayer(context, playerRendererType));
        // Stored after init so the early-return check above matches on the next call.
        this.playerType = playerType;

        // 重置基本数据
        resetData(0);

        //--- 特性配置
        if (type == FRAME_TYPE.ARTICLE_LIST || type == FRAME_TYPE.ARTICLE_SINGLE) {
            // The list mode restores the saved auto-skip mode and listen count, both defaulting to
            // 1. setPlayMode writes them back.
            if (type == FRAME_TYPE.ARTICLE_LIST) {
                // 播放模式
                int m_PlayMode = SPUtil.get("m_PlayMode", 1);
                int m_Article_PCMode = SPUtil.get("m_Article_PCMode", 1);
                setPlayMode(m_PlayMode, m_Article_PCMode);
            } else {
                // 关闭复读
                resetData(1);
            }
        } else if (type == FRAME_TYPE.SINGLE) {
            // 关闭复读并清空播放队列
            resetData(1, 3);
        }

        // sync
        this.frameType = type;
        // Every path shown here returns true, so callers that test the result never stop at it.
        return true;
    }

    @Override
    protected boolean initConfig(IMediaPlayer player) {
        // Only forwards the base class result.
        if (!super.initConfig(player)) {
            return false;
        }
        return true;
    }

    /**
     * 初始化另一个音频播放器对象
     */
    private void initMediaExtend() {
        // Created once. Later calls reuse it until stopAndRelease sets it back to null.
        if (mMediaPlayerExtend == null) {
            mMediaPlayerExtend = new ExoMediaPlayer(context);
            mMediaPlayerExtend.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayerExtend.setVolume(10, 10);
            mMediaPlayerExtend.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Uses the same action as the main player, but with state 6 and the clip id
                    // only, without the queue extras that getBroadCast adds.
                    Intent mIntent_bc = new Intent("com.evbedor.baby.media.voice.broadcast");
                    mIntent_bc.putExtra("PLAY_STATE_NAME", 6);
                    mIntent_bc.putExtra("cur_indie_play_id", mCurIndiePlayId);
                    context.sendBroadcast(mIntent_bc);
                }
            });
            mMediaPlayerExtend.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Focus is requested before start so the focus listener can pause this player
                    // if focus is later lost. After starting, it broadcasts state 2.
                    requestAudioFocusMPE();
                    mMediaPlayerExtend.start();
                    Intent mIntent_bc = new Intent("com.evbedor.baby.media.voice.broadcast");
                    mIntent_bc.putExtra("PLAY_STATE_NAME", 2);
                    mIntent_bc.putExtra("cur_indie_play_id", mCurIndiePlayId);
                    context.sendBroadcast(mIntent_bc);
                }
            });
        }
    }


    /**
     * 使用独立的扩展播放器播放指定地址的音频
     */
    @Override
    public boolean playByUriIndieAndroid(String uri, int curIndiePlayId) {
        try {
            // An empty or null uri shows a toast and returns false, and the side player is not
            // touched.
            if (TextUtils.isEmpty(uri)) {
                ToastUtils.showTips(R.drawable.player_dictation, "音频源出了点小问题");
                return false;
            }

            initMediaExtend();

            // reset comes first so a new source is accepted even while a clip is still playing.
            // prepareAsync then triggers the prepared listener, which starts playback.
            mMediaPlayerExtend.reset();
            mMediaPlayerExtend.setDataSource(uri);
            mMediaPlayerExtend.prepareAsync();
            // The uri and id are recorded only when the calls above did not throw.
            mCurPlayUri = uri;
            mCurIndiePlayId = curIndiePlayId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 同上
     */
    @Override
    public boolean playByUriIndieAndroid(String uri) {
        // Uses clip id 0.
        return playByUriIndieAndroid(uri, 0);
    }

    /**
     * 同上,数据源为文件描述符
     */
    @Override
    public boolean playByUriIndieAndroid(FileDescriptor fd) {
        // This overload leaves mCurPlayUri and mCurIndiePlayId unchanged, so its broadcasts carry
        // the previous clip's id.
        try {
            if (fd == null) {
                ToastUtils.showTips(R.drawable.player_dictation, "音频源出了点小问题");
                return false;
            }

            initMediaExtend();

            mMediaPlayerExtend.reset();
            mMediaPlayerExtend.setDataSource(fd);
            mMediaPlayerExtend.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 播放指定路径的文件
     */
    @Override
    public boolean play(Uri uri) {
        // 避免首次播放时,未初始化
        if (!initMedia(frameType, playerType)) {
            // initMedia returns true on every shown path, so this check only matters if that
            // method changes.
            return false;
        }

        if (uri != null) {
            String path = uri.toString();
            if (!TextUtils.isEmpty(path)) {

                //--- 提供本地进度
                try {
                    // A path with no scheme that exists as a file is local. It reports 100%
                    // buffering straight to the base class, bypassing this class's override, which
                    // drops buffering updates while proxying.
                    if (uri.getScheme() == null && new File(path).exists()) {
                        super.onBufferingUpdate(100);
                    }
                } catch (Exception e) {
                }

                try {
                    //--- 播放请求
                    if (super.play(uri)) {

                        LogUtil.e("play(setDataSource): " + path);
                        mCurPlayUri = path;
                        // State 1 marks a source as accepted and not yet playing.
                        // isInPlaybackState still returns false for it.
                        mPlayState = 1;
                        onIntent(getBroadCast(1));

                        return true;
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    //下载损毁且无法播放的处理
                    Logzoo.appendDog("prepareException#" + e.toString());
                    Logzoo.appendDog("prepareException#path#" + path);
                    //--- 执行了 reset 后,setData将无效(setData before data source is initialized)
                    stopAndRelease(false);
                    mPlayState = 0;
                    Intent mIntent_bc = getBroadCast(0);
                    // The "(play)" info marks where the failure came from.
                    mIntent_bc.putExtra("info", "(play)");
                    onIntent(mIntent_bc);

                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 使用缓存模式播放音频(自动缓存)
     */
    @Override
    public boolean playWithProxy(Uri uri) {
        // 播放对象是否存在
        if (this.internalPlayer == null) {
            return false;
        }

        if (uri != null && play(getProxyUri(uri))) {
            // Records the original, unproxied uri. play(IMediaItem) then replaces it with the
            // item's media id when it succeeds.
            currentMediaId = uri.toString();
            return true;
        }

        return false;
    }

    private Uri getProxyUri(Uri uri) {
        if (this.internalPlayer == null || uri == null) {
            return uri;
        }

        String path = uri.toString();
        String proxyPath = null;

        try {
            //--- 其他类型的(如:m3u8)不使用代理
            if (uri.getScheme() != null && uri.getScheme().contains("http") && !uri.toString().contains("m3u8")) {
                HttpProxyCacheServer proxy = getProxy();
                if (proxy != null) {
                    // Removes earlier registrations of this listener before registering for the
                    // new path, so cache callbacks follow the current source.
                    proxy.setProxyListener(this);
                    proxy.unregisterCacheListener(this);
                    proxy.registerCacheListener(this, path);

                    // A file that is already fully cached gets its 100% buffering and the
                    // cache-complete broadcast at once.
                    if (proxy.isCached(path)) {
                        onCacheAvailable(null, path, 100);
                    }
                    path = proxy.getProxyUrl(path);
                } else {
                    // With no proxy, proxyPath ends up null and the original uri is returned. The
                    // flag also stays off for every later call.
                    isPlayWithProxy = false;
                    path = null;
                }
            }
            proxyPath = path;
        } catch (Exception e) {
            // proxyPath is still null here, so the unmodified uri is used.
            isPlayWithProxy = false;
        }

        //--- 是否使用缓存
        if (!TextUtils.isEmpty(proxyPath)) {
            uri = Uri.parse(proxyPath);
        }

        return uri;
    }

    /**
     * 播放音频并同时指定AB功能包括循环功能
     */
    @Override
    public void playAB(String mediaId, long startPosition, long endPosition, int loopMode, int loopInterval) {
        setAB(startPosition, endPosition, loopMode, loopInterval);
        // 建立AB循环标签
        abEnabled = abStartPosition >= 0 ? true : false;
        if (abEnabled) {
            isInAB = false;
            abLoopedCount = 0;
            // The seek to the A point is queued before playById starts the item. The loop counter
            // and the in-AB flag are reset first.
            seekToPending(abStartPosition);
            playById(mediaId);
        }
    }

    /***
     * 判断正在播放的音频,是否可以显示歌词
     */
    @Override
    public boolean isSupportLrcShow() {
        // Lyrics need a Channel of type 2, 3 or 4 that is not marked denyNotification, with the
        // player past the preparing state.
        return mCurMusic != null
                && !mCurMusic.denyNotification
                && (mCurMusic.type == 2 || mCurMusic.type == 3 || mCurMusic.type == 4)
                && isInPlaybackState();
    }

    @Override
    public boolean isInPlaybackState() {
        // States -1, 0 and 1 are excluded, so 2, 3, 6, 41, 51 and also -2 count as playback
        // states.
        return internalPlayer != null && mPlayState != -1 && mPlayState != 0 && mPlayState != 1;
    }

    @Override
    public LocalPlayer setEnabledPositionUnitLoop(boolean enabled, int loopMode, int loopInterval) {
        super.setEnabledPositionUnitLoop(enabled, loopMode, loopInterval);

        //--- 记忆功能
        SPUtil.put("isSC", enabled);
        SPUtil.put("sentencesCycleMode", loopMode);
        SPUtil.put("sentencesInterval", loopInterval);

        return returnThis();
    }

    @Override
    public boolean playById(String curId) {
        // Each shorter overload fills the missing arguments from the current fields.
        return playById(curId, frameType, playerType);
    }

    @Override
    public boolean playById(String curId, int playerType) {
        return playById(curId, frameType, playerType);
    }

    @Override
    public boolean playById(String curId, FRAME_TYPE frameType) {
        return playById(curId, frameType, playerType);
    }

    /**
     * 按 id 播放队列中的音频
     */
    @Override
    public boolean playById(String curId, FRAME_TYPE frameType, int playerType) {
        // 避免首次播放时,未初始化
        initMedia(frameType, playerType);

        // 在音频队列中,存在且不是当前播放的对象
        if (!curId.equals(currentMediaId)) {
            if (getMediaQueue().setCurrentIndex(curId)) {
                // The item loop value is set before playing the newly selected item.
                getMediaQueue().setItemLoop(316111518);
                return play(getMediaQueue().getCurrentMediaItem());
            } else {
                return false;
            }
        } else {
            // When the item is already playing, it calls start() and returns false, so the caller
            // sees that no new playback began.
            if (internalPlayer.isPlaying()) {
                start();
                return false;
            } else {
                // 根据不同的状态采取不同的策略以保持相应的状态
                if (mPlayState == 3
                        || mPlayState == 1
                        || mPlayState == 6) {
                    return start();
                } else {
                    return play(getMediaQueue().getMediaItem(curId));
                }
            }
        }
    }

    @Override
    public boolean start() {
        // States 0 and -1 refuse to start. Note that initMedia sets -1, so a freshly reset player
        // needs play rather than start.
        if (mPlayState == 0 || mPlayState == -1) {
            return false;
        }
        if (internalPlayer == null) {
            // With no player, it replays the current queue item. If that fails, it tears down and
            // broadcasts state 0 with "(replay)".
            if (!play(getMediaQueue().getCurrentMediaItem())) {
                stopAndRelease(false);
                mPlayState = 0;
                Intent mIntent_bc = getBroadCast(0);
                mIntent_bc.putExtra("info", "(replay)");
                onIntent(mIntent_bc);
                return false;
            }
        } else {
            // State 2 and a broadcast are sent only when the base class actually started playback.
            if (super.start()) {
                mPlayState = 2;
                onIntent(getBroadCast(null));
                return true;
            }
        }
        return false;
    }


    /***
     * ********* 在音频状态需要控制的源头处主动发出通知 *********
     */
    @Override
    public boolean pause() {
        if (internalPlayer == null) {
            return false;
        }
        // State 3 is set only if the base class paused, but the method returns true whenever a
        // player exists.
        if (super.pause()) {
            mPlayState = 3;
            onIntent(getBroadCast(null));
        }
        return true;
    }

    @Override
    public void stop() {
        super.stop();
        // State -1 makes start() refuse until a new play succeeds.
        mPlayState = -1;
    }

    @Override
    public void release() {
        super.release();
        mPlayState = -1;
    }

    @Override
    public boolean stopAndRelease() {
        return stopAndRelease(true);
    }

    @Override
    public boolean stopAndRelease(boolean reset) {
        try {
            release();

            // Nulling the reference makes the next initMedia build a new player.
            internalPlayer = null;

            BaseApplication.getInstance().player.mediaProxy(true);

            if (reset) {
                // 删除其他数据
                resetData(0, 1, 2, 3);
            }

            // When the side player is stopped here, the catch below nulls both references, so
            // later calls create them again from scratch.
            mMediaPlayerExtend.stop();
            mMediaPlayerExtend.release();
            mMediaPlayerExtend = null;
        } catch (Exception e) {
            internalPlayer = null;
            mMediaPlayerExtend = null;
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        // mCurMusic is cleared before the base reset, so lyric and sentence checks stop matching
        // the old item.
        mCurMusic = null;
        super.reset();
    }

    /**
     * 0:基本数据 1:复读 2:AB点 3:播放队列
     */
    private void resetData(int... resets) {
        // Codes are applied in the given order, and unknown codes are ignored. For example,
        // resetData(1, 3) turns off looping and then empties the queue.
        for (int v : resets) {
            switch (v) {
                //--- 基本数据
                case 0:
                    // 状态初始化
                    mPlayState = -1;

                    // 标识
                    mCurPlayUri = "";
                    // An empty id makes the next playById call treat any id as a new item.
                    currentMediaId = "";
                    currentPosUnitIndex = -1;
                    break;
                //--- 复读相关
                case 1:
                    posUnitLoopEnabled = false;
                    break;
                //--- AB点
                case 2:
                    clearAB();
                    break;
                //--- 播放队列
                case 3:
                    getMediaQueue().clear();
                    mCurMusic = null;
                    break;
            }
        }
    }

    /**
     * 单独一方法留给外面控制
     */
    @Override
    public boolean prev() {
        // Only moves within the queue. No state change or broadcast happens here.
        return getMediaQueue().skipToPrevious();
    }

    @Override
    public boolean prev_sentences() {
        // Sentence steps need state 2 or 3. A known Channel must be of type 3, 4 or 7, while a
        // null mCurMusic passes.
        if (getPlayState() != 2 && getPlayState() != 3) {
            return false;
        }
        if (mCurMusic != null && mCurMusic.type != 3 && mCurMusic.type != 4 && mCurMusic.type != 7) {
            return false;
        }

        // An index of 0 or -1 has nothing before it.
        if (getCurrentPositionUnitIndex() <= 0) {
            ToastUtils.showTipsDefault("前面没有了呦!");
            return false;
        }
        seekToPositionUnitIndex(getCurrentPositionUnitIndex() - 1);
        // State 41 fails the 2-or-3 check above, so a second step is accepted only after start or
        // pause sets 2 or 3 again.
        mPlayState = 41;
        onIntent(getBroadCast(null));

        return true;
    }

    @Override
    public boolean next_sentences() {
        if (getPlayState() != 2 && getPlayState() != 3) {
            return false;
        }
        if (mCurMusic != null && mCurMusic.type != 3 && mCurMusic.type != 4 && mCurMusic.type != 7) {
            return false;
        }
        // The last index is size minus 1. For example, with 5 units, index 4 shows the toast.
        if (getCurrentPositionUnitIndex() >= posUnitList.positionUnitSize() - 1) {
            ToastUtils.showTipsDefault("已经是最后一个了呦!");
            return false;
        }
        seekToPositionUnitIndex(getCurrentPositionUnitIndex() + 1);
        // State 51 works like 41: another step needs state 2 or 3 again.
        mPlayState = 51;
        onIntent(getBroadCast(null));

        return true;
    }

    @Override
    public boolean next() {
        return getMediaQueue().skipToNext();
    }

    @Override
    public int duration() {
        // The long value is cast to int, like position().
        return (int) super.getDuration();
    }

    @Override
    public int position() {
        return (int) super.getCurrentPosition();
    }

    @Override
    public boolean play(IMediaItem newMediaItem) {
        // A null item returns false without touching any state.
        if (newMediaItem == null) {
            return false;
        }
        try {
            Channel channel = null;
            if (newMediaItem instanceof Channel) {
                channel = (Channel) newMediaItem;

                // A Channel of type 1, or any Channel when no player is alive, is refused. Items
                // that are not Channels skip both checks and the paid check.
                if (internalPlayer == null || channel.type == 1) {
                    return false;
                }

                // For a paid item that is not free, it shows a toast, opens the ArticleManager
                // entry and returns false.
                if (!PlayCostDialog.checkPlayWhetherFree(channel.playcost, channel.subject)) {
                    ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续收听");
                    ArticleManager.enterADNew(context, channel);
                    return false;
                }
            }

            String channel_link;
            // After an error (state 0), the path comes from extractPath with mode 1. Otherwise
            // mode 2 is tried, and for a Channel that yields nothing, the path comes from
            // updateDownloadByChannel.
            if (mPlayState == 0) {
                channel_link = ArticleManager.extractPath(newMediaItem.getMediaUri().toString(), 1);
            } else {
                channel_link = ArticleManager.extractPath(newMediaItem.getMediaUri().toString(), 2);
                //下载
                if (TextUtils.isEmpty(channel_link) && channel != null) {
                    channel_link = ArticleManager.updateDownloadByChannel(channel);
                }
            }

            LogUtil.e("play(extractPath): " + channel_link);
            LogUtil.d("------>play path:" + channel_link);
            if (!TextUtils.isEmpty(channel_link)) {
                // A result that is neither a link nor an existing file falls back to the mode-1
                // path. For example, a deleted local download is replaced by the mode-1 path.
                Uri uri = Uri.parse(!channel_link.contains("http") && !new File(channel_link).exists() ? ArticleManager.extractPath(newMediaItem.getMediaUri().toString(), 1) : channel_link);
                if (playWithProxy(uri)) {
                    // The id and the Channel are recorded only on success. mCurMusic becomes null
                    // for an item that is not a Channel.
                    currentMediaId = newMediaItem.getMediaId();
                    mCurMusic = channel;
                    return true;
                } else {
                    // 播放失败后提示网络不可用
                    if (NetworkUtils.detectionNetworkIsOk(context)) {
                        return false;
                    } else {
                        mPlayState = -2;
                        onIntent(getBroadCast(-2));
                    }
                }
            }
        } catch (Exception e) {
        }
        // Exceptions from path resolution or playback are swallowed and reported as false.
        return false;
    }

    @Override
    public String getCurMusicId() {
        return currentMediaId;
    }

    @Override
    public String getCurPlayUri() {
        return mCurPlayUri;
    }

    @Override
    public Channel getCurMusic() {
        return mCurMusic;
    }

    @Override
    public int getPlayState() {
        return mPlayState;
    }

    @Override
    public int getPlayMode() {
        return getMediaQueue().getAutoSkipMode();
    }

    @Override
    public void setPlayMode(int playMode, int pcMode) {
        // A playMode of 0 or less keeps the current auto-skip mode and its saved value, but pcMode
        // is always applied and saved.
        if (playMode > 0) {
            getMediaQueue().setAutoSkipMode(playMode);
            SPUtil.put("m_PlayMode", playMode);
        }

        // 收听次数转换为单项循环次数(-8 保持不变)
        int itemLoop;
        // pcMode is a listen count. For example, 3 becomes item loop 2, 1 or 0 becomes 0, and -8
        // is passed on unchanged.
        if (pcMode == -8) {
            itemLoop = -8;
        } else if (pcMode <= 1) {
            itemLoop = 0;
        } else {
            itemLoop = pcMode - 1;
        }
        getMediaQueue().setItemLoop(itemLoop);
        SPUtil.put("m_Article_PCMode", pcMode);
    }

    @Override
    public void setPlayMode(int playMode) {
        // 1 and 2 keep their mode with one listen. 3 and 32 both map to mode 3 with one listen, 31
        // maps to mode 3 with -8, and other codes do nothing.
        switch (playMode) {
            case 1:
            case 2:
                setPlayMode(playMode, 1);
                break;
            case 3:
            case 32:
                setPlayMode(3, 1);
                break;
            case 31:
                setPlayMode(3, -8);
                break;
        }
    }

    /**
     * 设置音量大小
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Without a player the call is dropped, and getVolume then reports 1.
        if (internalPlayer != null) {
            internalPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public float getVolume() {
        if (internalPlayer != null) {
            return internalPlayer.getVolume();
        } else {
            return 1f;
        }
    }

    /**
     * 仅在播放或暂停状态下设置播放速度
     */
    @Override
    public boolean setPlaybackSpeed(float playbackSpeed) {
        if (internalPlayer != null) {
            // 状态检查
            if (mPlayState == 2 || mPlayState == 3) {
                LogUtil.i(TAG, "setPlaybackSpeed[In](" + playbackSpeed + ")--mPlayState:" + mPlayState + "--currentMediaId:" + currentMediaId);
                internalPlayer.setPlaybackSpeed(playbackSpeed);
                return true;
            }
        }
        LogUtil.i(TAG, "setPlaybackSpeed[!In](" + playbackSpeed + ")--mPlayState:" + mPlayState + "--currentMediaId:" + currentMediaId);
        return false;
    }


    /**
     * 设置播放速度
     */
    @Override
    public void setPlaybackSpeed(float playbackSpeed, boolean isSP) {
        // 设置成功
        if (setPlaybackSpeed(playbackSpeed)) {
            // 保存倍速
            if (isSP) {
                SPUtil.put("PlaybackSpeed", playbackSpeed);
            }
        }
    }

    @Override
    public float getPlaybackSpeed() {
        if (internalPlayer != null) {
            return internalPlayer.getPlaybackSpeed();
        } else {
            return 1f;
        }
    }

    /***
     * 0 返回主体播放器,否则返回扩展播放器
     */
    @Override
    public IMediaPlayer getMediaPlayer(int type) {
        // Any nonzero type returns the side player, which is null until a side clip has been
        // played.
        if (type == 0) {
            return internalPlayer;
        } else {
            return mMediaPlayerExtend;
        }
    }

    /**
     * 提供给其他友元使用
     */
    public Intent getBroadCast(Integer PLAY_STATE) {
        Intent mIntent_bc = new Intent("com.evbedor.baby.media.voice.broadcast");
        // A null state sends the current mPlayState. A given value overrides only the broadcast,
        // not the field.
        if (PLAY_STATE == null) {
            mIntent_bc.putExtra("PLAY_STATE_NAME", mPlayState);
        } else {
            mIntent_bc.putExtra("PLAY_STATE_NAME", PLAY_STATE);
        }
        // 歌曲ID
        try {
            mIntent_bc.putExtra("id", getCurMusicId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 第几首/播放列表总数目
        try {
            // The index and count are added before the Channel cast. If the current item is not a
            // Channel, the cast fails into the empty catch and these two extras stay in place.
            mIntent_bc.putExtra("PLAY_MUSIC_INDEX", getMediaQueue().getCurrentIndex());
            mIntent_bc.putExtra("music_num", getMediaQueue().size());
            // The Channel bundle is skipped after a reset (state -1) or when the queue is empty.
            if (mPlayState != -1 && getMediaQueue().size() > 0) {
                // 当前Music
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", (Channel) getMediaQueue().getCurrentMediaItem());
                mIntent_bc.putExtra("channel", bundle);
            }
        } catch (Exception e) {
        }

        return mIntent_bc;
    }

    /**
     * These send through the context directly, unlike the other methods in this class, which pass
     * intents to onIntent.
     */
    public void sendBroadCast(Intent mIntent_bc) {
        if (mIntent_bc != null) {
            context.sendBroadcast(mIntent_bc);
        } else {
            context.sendBroadcast(getBroadCast(null));
        }
    }

    public void sendBroadCast() {
        sendBroadCast(null);
    }

    public void sendBroadCast(int PLAY_STATE) {
        context.sendBroadcast(getBroadCast(PLAY_STATE));
    }

    /**
     * 检测是否需要新建
     */
    private boolean isANewMediaObject() {
        // Converts the time since the stored MediaInitWhen using TimeUtils.transitionMS with unit
        // code 2, and returns whether the result exceeds 5.
        return TimeUtils.transitionMS(System.currentTimeMillis() - SPUtil.get("MediaInitWhen", 0L), 2) > 5 ? true : false;
    }

    @Override
    public void shutdown() {
        // Performs the full reset version of stopAndRelease, which also empties the queue.
        stopAndRelease();
    }

    @Override
    public int onCompletion() {
        // The base result is passed through when it equals this constant. Otherwise it sets state
        // 6, broadcasts it and returns the other constant.
        if (super.onCompletion() == 331318561) {
            return 331318561;
        } else {
            mPlayState = 6;
            onIntent(getBroadCast(null));
            return 331318514;
        }
    }

    /**
     * 返回true表示已经处理
     */
    @Override
    public boolean onError(int what, final int extra, Exception e) {
        if (e != null) {
            try {
                // If the exception has no cause, this line throws, the catch swallows it, and
                // handling falls through to the error codes below.
                String message = e.getCause().getMessage();

                mPlayState = 0;
                Intent mIntent_bc = getBroadCast(0);
                mIntent_bc.putExtra("info", message);
                onIntent(mIntent_bc);

                return true;
            } catch (Exception ee) {
            }
        }

        LogUtil.e("onError", "---->" + what + "#" + extra);
        // -11011 tears down with state -2. -2020 tears down with state 0 but broadcasts -2020.
        // -1101 only broadcasts and keeps the player and state. Any other code tears down with
        // state 0 and info "(what#extra)", for example "(1#-1004)".
        switch (what) {
            case -11011:
                stopAndRelease(false);
                mPlayState = -2;
                onIntent(getBroadCast(null));
                break;
            case -2020:
                // 清空当前播放的播放路径等信息，让音频重新定位有效播放路径
                stopAndRelease(false);
                mPlayState = 0;
                onIntent(getBroadCast(-2020));
                break;
            case -1101:
                onIntent(getBroadCast(-1101));
                break;
            default:
                // 清空当前播放的播放路径等信息，让音频重新定位有效播放路径
                stopAndRelease(false);
                mPlayState = 0;

                Intent mIntent_bc = getBroadCast(0);
                mIntent_bc.putExtra("info", "(" + what + "#" + extra + ")");
                onIntent(mIntent_bc);
                break;
        }
        // Every path returns true, so the base class always treats errors as handled here.
        return true;
    }

    @Override
    public void onPrepared() {
        // Only forwards to the base class.
        super.onPrepared();
    }

    public HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer proxy = null;
        try {
            // A proxy is requested only while the flag is on. Any exception yields null, which
            // getProxyUri treats as no proxy.
            if (isPlayWithProxy) {
                proxy = BaseApplication.getInstance().player.mediaProxy(false);
            }
        } catch (Exception e) {
        }
        return proxy;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // While proxying, the player's own buffering is ignored, and cache percentages from
        // onCacheAvailable feed the base class instead.
        if (!isPlayWithProxy) {
            super.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (isPlayWithProxy) {
            super.onBufferingUpdate(percentsAvailable);
        }

        // At 100% it broadcasts 200200 with the URL. This also fires from getProxyUri for a file
        // that is already cached, with cacheFile null.
        if (percentsAvailable == 100) {
            Intent mIntent_bc = getBroadCast(200200);
            mIntent_bc.putExtra("cacheUrl", url);
            onIntent(mIntent_bc);
        }
    }

    @Override
    public void onProxyError(Throwable e) {
        // Only affects later getProxyUri calls. The current playback source is not changed here.
        isPlayWithProxy = false;
    }

    @Override
    public boolean onPlayProgress(long progress, long duration) {
        // The base class handles progress first. Then the position and duration, cast to int, go
        // out on the separate progress action.
        super.onPlayProgress(progress, duration);

        // 广播当前播放进度
        Intent MIntent_bc = new Intent("com.evbedor.baby.media.voice.download_progress.broadcast");
        MIntent_bc.putExtra("id", "" + getCurMusicId());
        MIntent_bc.putExtra("position", (int) progress);
        MIntent_bc.putExtra("duration", (int) duration);

        context.sendBroadcast(MIntent_bc);
        return true;
    }

    /***
     * 音频片段进度监听
     */
    @Override
    public void onPositionUnitProgress(long progress, long duration, int positionUnitIndex, int positionUnitType) {
        super.onPositionUnitProgress(progress, duration, positionUnitIndex, positionUnitType);

        // Only unit type 1 sends the lyric-refresh broadcast, and it reports the whole track's
        // position and duration rather than the unit's own values.
        if (positionUnitType == 1) {
            Intent mIntent_bc = new Intent("com.evbedor.baby.media.voice.download_progress.broadcast");
            // 歌词扫描
            mIntent_bc.putExtra("isUpdateLRC", true);

            mIntent_bc.putExtra("id", "" + getCurMusicId());
            // 这里注意,这两个参数为整体进度
            mIntent_bc.putExtra("position", position());
            mIntent_bc.putExtra("duration", duration());
            context.sendBroadcast(mIntent_bc);
        }
    }

    /**
     * 提醒外部系统,需要的状态
     */
    @Override
    public void onNotificationRequired(int order) {
        // The requested order goes through only in list mode with a Channel of type 2, 3 or 4.
        // Every other case passes 0.
        if (frameType == FRAME_TYPE.ARTICLE_LIST && mCurMusic != null && (mCurMusic.type == 2 || mCurMusic.type == 3 || mCurMusic.type == 4)) {
            super.onNotificationRequired(order);
        } else {
            super.onNotificationRequired(0);
        }

    }

    /**
     * Created on the first focus request and reused afterwards.
     */
    private AudioManager.OnAudioFocusChangeListener onAFCListenerMPE = null;

    private void requestAudioFocusMPE() {
        try {
            if (onAFCListenerMPE == null) {
                onAFCListenerMPE = new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        // Any kind of focus loss pauses the side player and broadcasts state 3
                        // without a clip id. Focus gain is ignored, and the main player is not
                        // touched here.
                        switch (focusChange) {
                            case AudioManager.AUDIOFOCUS_LOSS:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                // 失去焦点时暂停扩展播放器
                                if (mMediaPlayerExtend != null && mMediaPlayerExtend.isPlaying()) {
                                    mMediaPlayerExtend.pause();

                                    // 通知UI
                                    Intent mIntent_bc = new Intent("com.evbedor.baby.media.voice.broadcast");
                                    mIntent_bc.putExtra("PLAY_STATE_NAME", 3);
                                    context.sendBroadcast(mIntent_bc);
                                }
                                break;
                        }
                    }
                };
            }

            // Uses the base class's audio helper, passing the side player's own listener.
            getAudioMgrHelper().requestAudioFocus(onAFCListenerMPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
