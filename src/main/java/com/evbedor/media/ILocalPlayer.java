package com.evbedor.media;

import android.net.Uri;

import com.jcodeing.kmedia.IMediaPlayer;
import com.evbedor.baby.entity.Channel;

import java.io.FileDescriptor;

/**
 * 播放接口，这个接口包含了所有本地播放操作方法，一个类只要实现这个接口即具备了播放能力（比如一个lrcView需要有显示歌词、同步进度、歌曲切换等能力，那么实现一下这个接口就搞定了）
 */
public interface ILocalPlayer {

	// 上一句播放、下一句播放时候传入的帧类型的取值范围
	public enum FRAME_TYPE {
		/**
		 * The frame type tells the player which list the previous- and next-sentence calls move
		 * through.
		 */
		ARTICLE_LIST, // 文章语音列表
		ARTICLE_SINGLE, // 单个文章语音详情
		SINGLE, // 其他单个语音（电台、专辑等）
	}


	/**
	 * 初始化媒体
	 * @param frameType 帧类型
	 * @param playerType 播放器类型
	 */
	public boolean initMedia(FRAME_TYPE frameType, int playerType);
	
	/**
	 * 重置播放类型，可以在播放时进行实时切换
	 */
	public void setPlayerType(int playerType);

	/**
	 * 重置Renderer 类型，可以在播放时进行实时切换
	 */
	public void setPlayerRendererType(int playerRendererType);

	/**
	 * 根据URI播放网络/短视频，播放成功后会触发view_play的点击事件
	 * */
	public boolean playByUriIndieAndroid(String uri, int id);

	/**
	 * 根据URI播放网络资源/短视频，播放成功后会触发view_play的点击事件
	 * */
	public boolean playByUriIndieAndroid(String uri);

	/**
	 * 根据URI播放本地媒体/短视频，播放成功后会触发view_play的点击事件
	 *
	 * @param descriptor 文件描述
	 */
	public boolean playByUriIndieAndroid(FileDescriptor descriptor);

	/**
	 * @param mediaId
	 * @param startPos
	 * @param endPos
	 * @param loopMode        循环模式
	 * @param slowSpeedNumber 减速依次
	 */
	public void playAB(String mediaId, long startPos, long endPos, int loopMode, int slowSpeedNumber);

	/**
	 * 使用代理服务传递的URI进行媒体播放, 此处不再调用IMediaPlayer播放方法
	 */
	boolean playWithProxy(Uri uri);
	
	/**
	 * 播放指定ID的媒体，如果队列中无此单元id则不予播放，返回false，否则返回true并播放成功
	 * @param mediaId
	 * @param frameType
	 */
	public abstract boolean playById(String mediaId, FRAME_TYPE frameType, int playerType);

	/**
	 * 播放指定ID的媒体，如果队列中无此单元id则不予播放，返回false，否则返回true并播放成功
	 * @param mediaId
	 * @param frameType
	 */
	public abstract boolean playById(String mediaId, FRAME_TYPE frameType);

	/**
	 * 播放指定ID的媒体，如果队列中无此单元id则不予播放，返回false，否则返回true并播放成功
	 * @param mediaId
	 */
	public abstract boolean playById(String mediaId, int playerType);

	/**
	 * 播放指定ID的媒体，如果队列中无此单元id则不予播放，返回false，否则返回true并播放成功
	 * @param mediaId
	 */
	public abstract boolean playById(String mediaId);
	
	//开始播放
	public boolean start();

	//暂停播放
	public boolean pause();
	
	/**
	 * 停止并释放MediaPlayer内部资源, 确定无法再使用播放器的地方可以释放
	 * @return true 调用成功，false 调用失败
	 */
	public boolean stopAndRelease();
	
	/**
	 * 停止并释放MediaPlayer内部资源, 确定无法再使用播放器的地方可以释放
	 * @return true 调用成功，false 调用失败
	 */
	boolean stopAndRelease(boolean isResetData);

	/**
	 * 描述：播放上一个
	 */
	public boolean prev();
	
	/**
	 * 描述：播放上一句
	 */
	public boolean prev_sentences();

	/**
	 * 描述：播放下一个
	 */
	public boolean next();
	
	/**
	 * 描述：播放下一句
	 */
	public boolean next_sentences();

	/**
	 * 描述：播放器当前播放的位置
	 */
	public int position();

	/**
	 * 描述：当前播放总时长
	 */
	public int duration();

	/**
	 * 描述：当前播放状态
	 */
	public int getPlayState();

	/**
	 * 设置播放模式，同时存储到本地永久生效
	 * @param playMode
	 */
	public void setPlayMode(int playMode);

	/**
	 * AB句循环模式下调用
	 * 设置播放模式，同时存储到本地永久生效
	 * @param playMode
	 */
	void setPlayMode(int playMode, int pcMode);

	/**
	 * 描述：是否进入播放状态
	 */
	public boolean isInPlaybackState();

	/**
	 * 描述：是否支持歌词滚动(根据是普通播放或者是在线播放)
	 */
	public boolean isSupportLrcShow();

	/**
	 * 设置音量
	 * 
	 * @param left
	 * @param right
	 */
	public void setVolume(float left, float right);

	/**
	 * 获取用户设置的播放器音量
	 */
	float getVolume();
	
	/**
	 * 动态设置播放速度
	 * 
	 * @param speed
	 */
	public boolean setPlaybackSpeed(float speed);

	/**
	 * 动态设置播放速度
	 * @param speed
	 * @param isMemory 是否记忆倍速,用于在不清空数据，停止播放内核重新播放的场景恢复倍速
	 */
	void setPlaybackSpeed(float speed, boolean isMemory);

	/**
	 * Current playback speed. LocalPlayerBinding returns 1.0 when no player is available.
	 */
	public float getPlaybackSpeed();

	/**
	 * Current play mode, the same value that setPlayMode stores.
	 */
	public int getPlayMode();

	/**
	 * Id of the current media. LocalPlayerBinding returns an empty string, not null, when no
	 * player is available.
	 */
	public String getCurMusicId();

	/**
	 * URI of the current media. LocalPlayerBinding returns an empty string, not null, when no
	 * player is available.
	 */
	public String getCurPlayUri();
	
	/**
	 * May be null. LocalPlayerBinding returns null when no player is available.
	 */
	public Channel getCurMusic();

	/**
	 * playerType selects which underlying player is returned, and
	 * LocalPlayerBinding.getMediaPlayer() asks for type 0. The result may be null.
	 */
	public IMediaPlayer getMediaPlayer(int playerType);

}
