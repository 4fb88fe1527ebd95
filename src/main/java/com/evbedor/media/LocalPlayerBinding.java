/*
 * Lets callers drive one LocalPlayer through a single object, whether or not the player service is
 * bound. The ILocalPlayer methods first call initPlayer, which uses the player built in the
 * constructor or, failing that, adopts the bound service's player when it is a LocalPlayer. When
 * no player is found they return false, 0, 1F, an empty string or null instead. The IPlayer
 * overrides skip initPlayer and branch on isBound, going to the APlayerBinding base code when
 * bound and to mPlayer otherwise. The binding also owns a voice-media HTTP caching proxy that is
 * built lazily and shut down on request or when caching is switched off.
 */
package com.evbedor.media;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.TextureView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.jcodeing.kmedia.APlayerBinding;
import com.jcodeing.kmedia.IMediaPlayer;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.definition.IMediaQueue;
import com.jcodeing.kmedia.definition.IPositionUnitList;
import com.jcodeing.kmedia.service.PlayerService;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.CacheManager;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.media.audio.LocalNotifier;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

public class LocalPlayerBinding extends APlayerBinding<LocalPlayerBinding>  implements ILocalPlayer {
	/**
	 * Target of every ILocalPlayer call. The first constructor sets it. Otherwise initPlayer fills
	 * it from the bound service, and once set it is never replaced.
	 */
	private LocalPlayer mPlayer;
	private LocalPlayerService mPlayerService;

	/**
	 * Proxy created on first demand by mediaProxy and shut down and nulled by it. Null means no
	 * proxy is running.
	 */
	private HttpProxyCacheServer proxy;

	/**
	 * Last play mode passed to either setPlayMode overload. It starts at 0 and is only written
	 * when a player was available.
	 */
	public int outPlayMode = 0;

	/**
	 * Binds to LocalPlayerService with no BindPlayer and builds its own LocalPlayer, so playback
	 * calls work even before binding finishes.
	 */
	public LocalPlayerBinding(Context context) {
		super(context, LocalPlayerService.class, null
				, new BindingListener() {
					@Override
					public void onFirstBinding(PlayerService service) {
						// Runs only on the first binding, so the notifier is installed once per
						// service rather than on every rebind.
						service.setNotifier(new LocalNotifier());
					}
					@Override
					public void onBindingFinish() {
					}
				});
		// Because the player exists from construction, initPlayer returns true at once for
		// bindings made with this constructor.
		mPlayer = new LocalPlayer(context);
	}

	///	构造此进行扩展，提供Service子类绑定的方法
	public <PService extends PlayerService> LocalPlayerBinding(Context context
			, Class<PService> playerServiceClass, BindPlayer bindPlayer
			, BindingListener serviceConnected) {
		// This constructor leaves mPlayer null, so ILocalPlayer calls return their fallback values
		// until the service is bound and its player() is a LocalPlayer.
		super(context, playerServiceClass, bindPlayer, serviceConnected);
	}

	@Override
	protected IPlayer onBindPlayer() {
		// Gives the base binding the same player instance that the unbound branches use directly.
		return mPlayer;
	}

	@Override
	public LocalPlayerBinding bind() {
		// Calling bind on an already bound instance does not bind again; it just returns this for
		// chaining.
		if(!isBound())
			super.bind();
		return this;
	}

	/**
	 * Lazy lookup. It returns true at once when mPlayer is set. Otherwise, only when bound and the
	 * service is non-null, it caches the service's player if that is a LocalPlayer, so later calls
	 * skip the lookup. A player of any other type leaves mPlayer null and yields false.
	 */
	private boolean initPlayer() {
		if (mPlayer != null)
			return true;
		if (isBound() && service() != null) {
			IPlayer player = service().player();
			if (player instanceof LocalPlayer) {
				mPlayer = (LocalPlayer) player;
				return true;
			}
		}
		return false;
	}

	private boolean initPlayerService() {
		if (mPlayerService != null)
			return true;
		if (isBound() && service() instanceof LocalPlayerService) {
			mPlayerService = (LocalPlayerService) service();
			return true;
		}
		return false;
	}

	@Override
	public boolean initMedia(FRAME_TYPE frameType, int playerType) {
		// Thanks to the short-circuit, no player means initMedia is never called and false is
		// returned. The remaining boolean delegates follow the same pattern.
		return initPlayer() && mPlayer.initMedia(frameType, playerType);
	}

	@Override
	public void setPlayerType(int playerType) {
		if (initPlayer())
			mPlayer.setPlayerType(playerType);
	}

	@Override
	public void setPlayerRendererType(int playerRendererType) {
		if (initPlayer())
			mPlayer.setPlayerRendererType(playerRendererType);
	}

	@Override
	public boolean playByUriIndieAndroid(String uri, int id) {
		if(initPlayer())
			return mPlayer.playByUriIndieAndroid(uri , id);
		return false;
	}

	@Override
	public boolean playByUriIndieAndroid(String uri) {
		if(initPlayer())
			return mPlayer.playByUriIndieAndroid(uri);
		return false;
	}

	@Override
	public boolean playByUriIndieAndroid(FileDescriptor descriptor) {
		if (initPlayer()) {
			return mPlayer.playByUriIndieAndroid(descriptor);
		}
		return false;
	}

	@Override
	public void playAB(String mediaId, long startPos, long endPos, int loopMode, int slowSpeedNumber) {
		if(initPlayer()) {
			mPlayer.playAB(mediaId, startPos, endPos, loopMode, slowSpeedNumber);
		}
	}

	public void playAB(String mediaId, long startPos, long endPos) {
		// Convenience overload that fills both the loop mode and the slow-speed count with the
		// same fixed value.
		playAB(mediaId, startPos, endPos, 316111851, 316111851);
	}

	@Override
	public boolean playWithProxy(Uri uri) {
		return initPlayer() && mPlayer.playWithProxy(uri);

	}

	@Override
	public boolean playById(String mediaId, FRAME_TYPE frameType, int playerType) {
		return initPlayer() && mPlayer.playById(mediaId, frameType, playerType);
	}

	@Override
	public boolean playById(String mediaId, FRAME_TYPE frameType) {
		return initPlayer() && mPlayer.playById(mediaId, frameType);
	}

	@Override
	public boolean playById(String mediaId, int playerType) {
		return initPlayer() && mPlayer.playById(mediaId, playerType);
	}

	@Override
	public boolean playById(String mediaId) {
		return initPlayer() && mPlayer.playById(mediaId);
	}

	@Override
	public boolean start() {
		return initPlayer() && mPlayer.start();
	}

	@Override
	public boolean pause() {
		return initPlayer() && mPlayer.pause();
	}

	@Override
	public boolean stopAndRelease() {
		return initPlayer() && mPlayer.stopAndRelease();
	}

	@Override
	public boolean stopAndRelease(boolean isResetData) {
		return initPlayer() && mPlayer.stopAndRelease(isResetData);
	}

	@Override
	public boolean prev() {
		return initPlayer() && mPlayer.prev();
	}

	@Override
	public boolean prev_sentences() {
		return initPlayer() && mPlayer.prev_sentences();
	}

	@Override
	public boolean next() {
		return initPlayer() && mPlayer.next();
	}

	@Override
	public boolean next_sentences() {
		return initPlayer() && mPlayer.next_sentences();
	}

	@Override
	public int position() {
		// When no player is available this returns 0, the same value as a real position at the
		// very start. duration and getPlayState use the same fallback.
		if(initPlayer())
			return mPlayer.position();
		return 0;
	}

	@Override
	public int duration() {
		if(initPlayer())
			return mPlayer.duration();
		return 0;
	}

	@Override
	public int getPlayState() {
		if(initPlayer())
			return mPlayer.getPlayState();
		return 0;
	}

	@Override
	public void setPlayMode(int playMode) {
		if(initPlayer()) {
			// Recorded only after initPlayer succeeds, so a call made without a player leaves
			// outPlayMode unchanged as well as the player.
			outPlayMode = playMode;
			mPlayer.setPlayMode(playMode);
		}
	}

	@Override
	public void setPlayMode(int playMode, int pcMode) {
		if(initPlayer()) {
			this.outPlayMode = playMode;
			mPlayer.setPlayMode(playMode, pcMode);
		}
	}

	@Override
	public boolean isInPlaybackState() {
		return initPlayer() && mPlayer.isInPlaybackState();
	}

	@Override
	public boolean isSupportLrcShow() {
		return initPlayer() && mPlayer.isSupportLrcShow();
	}

	@Override
	public void setVolume(float left, float right) {
		if(initPlayer())
			mPlayer.setVolume(left, right);
	}

	@Override
	public float getVolume() {
		if (initPlayer()) {
			return mPlayer.getVolume();
		}
		// With no player, reports full volume (1F) rather than silence.
		return 1F;
	}

	@Override
	public boolean setPlaybackSpeed(float speed) {
		if (initPlayer()) {
			return mPlayer.setPlaybackSpeed(speed);
		}
		return false;
	}

	@Override
	public void setPlaybackSpeed(float speed, boolean isMemory) {
		if (initPlayer()) {
			mPlayer.setPlaybackSpeed(speed, isMemory);
		}
	}

	@Override
	public float getPlaybackSpeed() {
		if (initPlayer()) {
			return mPlayer.getPlaybackSpeed();
		}
		// With no player, reports normal speed 1F.
		return 1F;
	}

	@Override
	public int getPlayMode() {
		if (initPlayer()) {
			return mPlayer.getPlayMode();
		}
		return 0;
	}

	@Override
	public String getCurMusicId() {
		if (initPlayer()) {
			return mPlayer.getCurMusicId();
		}
		// With no player, this returns an empty string rather than null, as getCurPlayUri does;
		// getCurMusic and getMediaPlayer return null instead.
		return "";
	}

	@Override
	public String getCurPlayUri() {
		if (initPlayer()) {
			return mPlayer.getCurPlayUri();
		}
		return "";
	}

	@Override
	public Channel getCurMusic() {
		if (initPlayer()) {
			return mPlayer.getCurMusic();
		}
		return null;
	}

	@Override
	public IMediaPlayer getMediaPlayer(int playerType) {
		if (initPlayer()) {
			return mPlayer.getMediaPlayer(playerType);
		}
		return null;
	}

	/**
	 * 刷新歌曲列表
	 * 
	 * @param musiclist
	 */
	public void refreshMusicList(List<Channel> musiclist) {
		// A null list or a missing player leaves the current queue untouched instead of clearing
		// it.
		if (musiclist == null || !initPlayer()) {
			return;
		} 
		mPlayer.getMediaQueue().update(musiclist);
	}

	// 只保留指定类型的条目后刷新播放队列
	public void refreshMusicListFiltrate(List<Channel> musiclist, int filtrateType) {
		if (musiclist == null || !initPlayer()) {
			return;
		} 
		// Keeps the channels whose type equals filtrateType, in their original order. If none
		// match, the queue is updated with an empty list.
		List<Channel> filtrateList = new ArrayList<Channel>();
		for (Channel channel : musiclist) {
			if (channel.type == filtrateType) {
				filtrateList.add(channel);
			}
		}
		mPlayer.getMediaQueue().update(filtrateList);
	}

	public List<? extends IMediaItem> getMusicList() {
		if (initPlayer()) {
			return mPlayer.getMediaQueue().getMediaItems();
		}
		// With no player, this returns null rather than an empty list, so callers must check for
		// null.
		return null;
	}

	public IMediaPlayer getMediaPlayer() {
		// Shorthand that always asks for player type 0.
		return this.getMediaPlayer(0);
	}

	public boolean playAudioById(String mediaId) {
		// Plays an item from the queue as part of an article list, using the player type stored in
		// PlayerSettings.
		return this.playById(mediaId, ILocalPlayer.FRAME_TYPE.ARTICLE_LIST, PlayerSettings.getPlayerType());
	}

	public boolean playSingleAudio(String articleAudio) {
		return playSingleAudio(Uri.parse(articleAudio), PlayerSettings.getPlayerType());
	}

	/**
	 * Sets up the SINGLE frame first, then plays the URI through play(uri), which takes the bound
	 * or unbound path. The boolean from initMedia is not checked, so play is still attempted when
	 * setup returned false. Any exception is turned into false.
	 */
	public boolean playSingleAudio(Uri uri, int playerType) {
		try {
			initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, playerType);
			return play(uri);
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * The three playByUriIndie overloads simply forward to their playByUriIndieAndroid
	 * counterparts.
	 */
	public boolean playByUriIndie(String uri, int id) {
		return playByUriIndieAndroid(uri, id);
	}

	public boolean playByUriIndie(String uri) {
		return playByUriIndieAndroid(uri);
	}

	public boolean playByUriIndie(FileDescriptor descriptor) {
		return playByUriIndieAndroid(descriptor);
	}

	/**
	 * Clamps progress to 0..100 and seeks against a maximum of 100. For example, 150 becomes 100
	 * and -5 becomes 0. It calls mPlayer directly, not this class's own seekToProgress, so the
	 * bound/unbound branch is skipped. A result of -1, or having no player, gives -1.
	 */
	public long seekToByPercent(int progress) {
		if (initPlayer()) {
			progress = progress < 0 ? 0 : progress;
			progress = progress > 100 ? 100 : progress;
			long seekToProgress = mPlayer.seekToProgress(progress, 100);
			if (seekToProgress != -1) {
				return seekToProgress;
			}
		}
		return -1;
	}

	public boolean stopAndReleaseSync() {
		// Currently identical to stopAndRelease.
		return stopAndRelease();
	}

	public void sendBroadCast(){
		if (initPlayer())
			mPlayer.sendBroadCast();
	}

	/**
	 * Returns the shared proxy, building it on first use. If release is true, or the
	 * setting_voice_cache preference (default true) is false, it shuts down any running proxy,
	 * clears the field and returns null; the next call with caching enabled builds a fresh proxy.
	 * If building fails it returns null and tries again on the next call.
	 */
	public HttpProxyCacheServer mediaProxy(boolean release) {
		if (release || !SPUtil.get("setting_voice_cache", true)) { // 需要释放或关闭了缓存时，关闭代理
			if (proxy != null) {
				proxy.shutdown();
				proxy = null;
			}
			return null;
		}

		if (proxy == null) {
			proxy = newProxy();
		}
		return proxy;
	}

	private HttpProxyCacheServer newProxy() {
		try {
			// The two string resources are joined with no separator between them, while the root
			// path and the first resource are joined with File.separator.
			String cacheMedia = CacheManager.getRootPath(mContext, false)
					+ File.separator
					+ mContext.getResources().getString(R.string.CachePath)
					+ mContext.getResources().getString(R.string.CachePathVoice);

			File file = new File(cacheMedia);
			// mkdirs returns false when the directory already exists; the result is not needed
			// because the builder gets the File either way.
			file.mkdirs();
			// The cache is capped at 1024 * 1024 * 1024 bytes, that is, 1 GiB.
			return new HttpProxyCacheServer.Builder(mContext)
					.cacheDirectory(file).maxCacheSize(1024 * 1024 * 1024).build();
		} catch (Exception e) {
			return null;
		}
	}

	// 已绑定服务时交给服务端播放器处理，否则直接使用本地播放器
	@Override
	public IPlayer player() {
		// Unlike the ILocalPlayer methods, these overrides never call initPlayer, so the unbound
		// branch relies on mPlayer having been set by the first constructor.
		return isBound() ? super.player() : mPlayer;
	}
	@Override
	public boolean seekTo(long timeInMs, int processingLevel) {
		// The seek, transport, video, volume and query overrides below all use this same
		// bound-or-local choice per call, so the target can change between calls if binding state
		// changes.
		return isBound() ? super.seekTo(timeInMs, processingLevel) : mPlayer.seekTo(timeInMs, processingLevel);
	}

	@Override
	public boolean seekTo(long timeInMs) {
		return isBound() ? super.seekTo(timeInMs) : mPlayer.seekTo(timeInMs);
	}

	@Override
	public boolean fastForwardRewind(long diff) {
		return isBound() ? super.fastForwardRewind(diff) : mPlayer.fastForwardRewind(diff);
	}

	@Override
	public void stop() {
		if (isBound())
			super.stop();
		else
			mPlayer.stop();
	}

	@Override
	public void reset() {
		if (isBound())
			super.reset();
		else
			mPlayer.reset();
	}

	@Override
	public void release() {
		if (isBound())
			super.release();
		else
			mPlayer.release();
	}

	@Override
	public void setVideo(SurfaceView sfView) {
		if (isBound())
			super.setVideo(sfView);
		else
			mPlayer.setVideo(sfView);
	}

	@Override
	public void setVideo(TextureView textureView) {
		if (isBound())
			super.setVideo(textureView);
		else
			mPlayer.setVideo(textureView);
	}

	@Override
	public void clearVideo() {
		if (isBound())
			super.clearVideo();
		else
			mPlayer.clearVideo();
	}

	@Override
	public void setVolume(float volume) {
		if (isBound())
			super.setVolume(volume);
		else
			mPlayer.setVolume(volume);
	}

	@Override
	public long getCurrentPosition() {
		return isBound() ? super.getCurrentPosition() : mPlayer.getCurrentPosition();
	}

	@Override
	public long getDuration() {
		return isBound() ? super.getDuration() : mPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return isBound() ? super.isPlaying() : mPlayer.isPlaying();
	}

	@Override
	public int getPlaybackState() {
		return isBound() ? super.getPlaybackState() : mPlayer.getPlaybackState();
	}

	@Override
	public boolean isPlayable() {
		return isBound() ? super.isPlayable() : mPlayer.isPlayable();
	}

	@Override
	public void addListener(com.jcodeing.kmedia.IPlayer.Listener listener) {
		if (isBound())
			super.addListener(listener);
		else
			mPlayer.addListener(listener);
	}

	@Override
	public void removeListener(com.jcodeing.kmedia.IPlayer.Listener listener) {
		if (isBound())
			super.removeListener(listener);
		else
			mPlayer.removeListener(listener);
	}

	@Override
	public IMediaPlayer internalPlayer() {
		return isBound() ? super.internalPlayer() : mPlayer.internalPlayer();
	}

	@Override
	public LocalPlayerBinding init(IMediaPlayer player) {
		if (isBound())
			super.init(player);
		else
			mPlayer.init(player);
		// Returns this binding for chaining on both paths; any return value from the delegate is
		// discarded. The other fluent setters below behave the same way.
		return returnThis();
	}

	@Override
	public boolean prepare(Uri uri) {
		return isBound() ? super.prepare(uri) : mPlayer.prepare(uri);
	}

	@Override
	public boolean prepare(IMediaItem mediaItem) {
		return isBound() ? super.prepare(mediaItem) : mPlayer.prepare(mediaItem);
	}

	@Override
	public boolean prepareMediaId(String mediaId) {
		return isBound() ? super.prepareMediaId(mediaId) : mPlayer.prepareMediaId(mediaId);
	}

	@Override
	public boolean play() {
		return isBound() ? super.play() : mPlayer.play();
	}

	@Override
	public boolean play(Uri uri) {
		return isBound() ? super.play(uri) : mPlayer.play(uri);
	}

	@Override
	public boolean play(IMediaItem mediaItem) {
		return isBound() ? super.play(mediaItem) : mPlayer.play(mediaItem);
	}

	@Override
	public boolean playMediaId(String mediaId) {
		return isBound() ? super.playMediaId(mediaId) : mPlayer.playMediaId(mediaId);
	}

	@Override
	public void shutdown() {
		if (isBound())
			super.shutdown();
		else
			mPlayer.shutdown();
	}

	@Override
	public LocalPlayerBinding shouldAutoPlayWhenSeekComplete(boolean auto) {
		if (isBound())
			super.shouldAutoPlayWhenSeekComplete(auto);
		else
			mPlayer.shouldAutoPlayWhenSeekComplete(auto);
		return returnThis();
	}

	@Override
	public void seekToPending(long pendingSeekTimeInMs) {
		if (isBound())
			super.seekToPending(pendingSeekTimeInMs);
		else
			mPlayer.seekToPending(pendingSeekTimeInMs);
	}

	@Override
	public long seekToProgress(int progress, int progressMax) {
		// Unlike seekToByPercent, this takes a caller-chosen maximum and does not clamp progress.
		return isBound() ? super.seekToProgress(progress, progressMax) : mPlayer.seekToProgress(progress, progressMax);
	}

	@Override
	public LocalPlayerBinding setUpdatePlayProgressDelayMs(long updatePlayProgressDelayMs) {
		if (isBound())
			super.setUpdatePlayProgressDelayMs(updatePlayProgressDelayMs);
		else
			mPlayer.setUpdatePlayProgressDelayMs(updatePlayProgressDelayMs);
		return returnThis();
	}

	@Override
	public String getCurrentMediaId() {
		return isBound() ? super.getCurrentMediaId() : mPlayer.getCurrentMediaId();
	}

	@Override
	public LocalPlayerBinding setEnabledWifiLock(boolean enable) {
		if (isBound())
			super.setEnabledWifiLock(enable);
		else
			mPlayer.setEnabledWifiLock(enable);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setEnabledAudioFocusManage(boolean enable) {
		if (isBound())
			super.setEnabledAudioFocusManage(enable);
		else
			mPlayer.setEnabledAudioFocusManage(enable);
		return returnThis();
	}

	@Override
	public AudioMgrHelper getAudioMgrHelper() {
		return isBound() ? super.getAudioMgrHelper() : mPlayer.getAudioMgrHelper();
	}

	@Override
	public LocalPlayerBinding setPositionUnitList(IPositionUnitList posUnitList) {
		if (isBound())
			super.setPositionUnitList(posUnitList);
		else
			mPlayer.setPositionUnitList(posUnitList);
		return returnThis();
	}

	@Override
	public int getCurrentPositionUnitIndex() {
		return isBound() ? super.getCurrentPositionUnitIndex() : mPlayer.getCurrentPositionUnitIndex();
	}

	@Override
	public void setCurrentPositionUnitIndex(int posUnitIndex) {
		if (isBound())
			super.setCurrentPositionUnitIndex(posUnitIndex);
		else
			mPlayer.setCurrentPositionUnitIndex(posUnitIndex);
	}

	@Override
	public long seekToPositionUnitIndex(int posUnitIndex) {
		return isBound() ? super.seekToPositionUnitIndex(posUnitIndex) : mPlayer.seekToPositionUnitIndex(posUnitIndex);
	}

	@Override
	public int calibrateCurrentPositionUnitIndex(long curPosInMs) {
		return isBound() ? super.calibrateCurrentPositionUnitIndex(curPosInMs) : mPlayer.calibrateCurrentPositionUnitIndex(curPosInMs);
	}

	@Override
	public LocalPlayerBinding setEnabledPositionUnitLoop(boolean enabled,
														 int loopMode, int loopInMs) {
		if (isBound())
			super.setEnabledPositionUnitLoop(enabled, loopMode, loopInMs);
		else
			mPlayer.setEnabledPositionUnitLoop(enabled, loopMode, loopInMs);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setPositionUnitLoopIndexList(ArrayList<Integer> posUnitLoopIndexList) {
		if (isBound())
			super.setPositionUnitLoopIndexList(posUnitLoopIndexList);
		else
			mPlayer.setPositionUnitLoopIndexList(posUnitLoopIndexList);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setAB(long A, long B) {
		if (isBound())
			super.setAB(A, B);
		else
			mPlayer.setAB(A, B);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setABLoop(int loopMode, int loopInMs) {
		if (isBound())
			super.setABLoop(loopMode, loopInMs);
		else
			mPlayer.setABLoop(loopMode, loopInMs);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setAB(long A, long B, int loopMode, int loopInMs) {
		if (isBound())
			super.setAB(A, B, loopMode, loopInMs);
		else
			mPlayer.setAB(A, B, loopMode, loopInMs);
		return returnThis();
	}

	@Override
	public LocalPlayerBinding setClearAB(boolean clearAB) {
		if (isBound())
			super.setClearAB(clearAB);
		else
			mPlayer.setClearAB(clearAB);
		return returnThis();
	}

	@Override
	public void clearAB() {
		if (isBound())
			super.clearAB();
		else
			mPlayer.clearAB();
	}

	@Override
	public void setMediaQueue(IMediaQueue mq) {
		if (isBound())
			super.setMediaQueue(mq);
		else
			mPlayer.setMediaQueue(mq);
	}

	@Override
	public IMediaQueue getMediaQueue() {
		return isBound() ? super.getMediaQueue() : mPlayer.getMediaQueue();
	}

	@Override
	protected LocalPlayerBinding returnThis() {
		// Gives the base class's fluent setters the concrete type, so chained calls keep access to
		// LocalPlayerBinding methods.
		return this;
	}
}
