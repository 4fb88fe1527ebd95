/*
 * Shows one unit's sentences for spoken-English practice. It loads the sentence list from the
 * network, plays each sentence's slice of the unit audio, records and scores the user reading a
 * sentence, and plays that recording back. It also hands sentences to the training and
 * word-correction screens. The adapter's currentPosition is shared state: the recording callbacks,
 * the EventBus handler and updatePlayStatus all act on that row, so a row must be selected before
 * it is recorded or played. onCreate creates the two players before getData, because the data
 * callback resets the players and starts playback.
 */
package com.evbedor.baby.ui.oral;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.oral.adapter.OralPreviewAdapter;
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralHomeEntity;
import com.evbedor.baby.ui.oral.entity.OralSentence;
import com.evbedor.baby.ui.oral.entity.SpeechPreview;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.ui.word.dialog.ExtractWordGuideActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements Action1<Integer> so that call receives the integer commands from the
 * "book_oral_speech_notice" bus subscribed in onCreate.
 */
public class OralPreviewActivity extends BaseActivity implements
		BaseRecyclerAdapter.OnItemChildClickListener,
		BaseRecyclerAdapter.OnItemClickListener,
		Action1<Integer> {

	/**
	 * Request code that doNext matches when the microphone permission result comes back.
	 */
	public static final int RECORD_AUDIO_REQ_CODE = 11;
	/**
	 * Units passed to launch. call(4) walks this list to move to the next unit. It stays null when
	 * launch was given null.
	 */
	public ArrayList<UnitEntity> unitEntities;
	/**
	 * Current unit. Its id keys the network request, the recording folders and jiuyinParentPath.
	 * call(4) can replace it.
	 */
	private UnitEntity unitEntity;
	@BindView(R.id.recycler_view)  RecyclerView mRecyclerView;
	@BindView(R.id.slow_play)  ImageView mSlowPlay;
	@BindView(R.id.ivAvatar)
	ImageView ivAvatar;
	@BindView(R.id.tvUploader)
	TextView tvUploader;
	@BindView(R.id.tvDisclaimer)
	TextView tvDisclaimer;
	@BindView(R.id.btnStart)
	TextView btnStart;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;

	private OralPreviewAdapter oralPreviewAdapter;
	OralHomeEntity oralHomeEntity;
	/**
	 * Plays the unit's original mp3, limited to the current sentence's A-B range.
	 */
	private LocalPlayer player;
	/**
	 * Plays the user's own recording of a sentence. Both players are released in finish.
	 */
	private LocalPlayer recordPlayer;
	/**
	 * Index of the last sentence whose start is at or before the playback position. It keeps its
	 * previous value when no sentence matches.
	 */
	private int playingPosition;
	/**
	 * Bus subscription from onCreate, unsubscribed in onDestroy.
	 */
	private Subscription receive;
	/**
	 * Slow-mode flag. playVoice reapplies 0.6 or 1.0 on every play, so the choice survives player
	 * resets.
	 */
	private boolean isSlowState = false;
	private ColorStateList greenColorState;
	private PermissionRequestTipDialog permissionRequestTipDialog;
	/**
	 * Class simple name plus the unit id. For unit id 42 this is "OralPreviewActivity42". It must
	 * be recomputed whenever unitEntity changes.
	 */
	private String jiuyinParentPath = "";
	private CourseBook courseBook;
	public CourseBook getCourseBook() {
		return courseBook;
	}

	/**
	 * The slow toggle sets the tint and speed for the new state before flipping the flag. btnStart
	 * stops both players so no audio keeps running under the training screen. It passes
	 * oralHomeEntity.mp3, which exists only after getData has delivered.
	 */
	@OnClick({R.id.title_goback, R.id.slow_play, R.id.rank, R.id.btnStart})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_goback:
				finish();
				break;
			case R.id.slow_play:
				//切换慢速播放模式
				if (isSlowState) {
					ImageViewCompat.setImageTintList(mSlowPlay, null);
					player.setPlaybackSpeed(1.0f);
					showToast("已关闭慢速模式");
				} else {
					ImageViewCompat.setImageTintList(mSlowPlay, greenColorState);
					player.setPlaybackSpeed(0.6f);
					showToast("已开启慢速模式");
				}
				isSlowState = !isSlowState;
				break;
			case R.id.rank:
				OralRankActivity.launch(this, RankType.oral, unitEntity.bookId, unitEntity.id);
				break;
			case R.id.btnStart:
				if (player.isPlaying()) {
					player.stop();
				}
				if (recordPlayer.isPlaying()) {
					recordPlayer.stop();
				}
				OralTrainingActivity.launch(this, unitEntity, oralHomeEntity.mp3, oralPreviewAdapter.getData());
				break;
		}
	}

	/**
	 * Extras are read back with getParcelableExtra. unitEntities is omitted when null, so the
	 * activity then sees null for it.
	 */
	public static void launch(Context context, CourseBook courseBook, UnitEntity unitEntity, ArrayList<UnitEntity> entities) {
		Intent intent = new Intent(context, OralPreviewActivity.class);
		intent.putExtra("courseBook", courseBook);
		intent.putExtra("unitEntity", unitEntity);
		if (entities != null) {
			intent.putExtra("unitEntities", entities);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oral_preview);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy. It delivers the word lists that the
		// correction screen posts.
		EventBus.getDefault().register(this);
		// The scoring engine is initialised before any row can call startRecord.
		OralManager.getInstance().initKEngine(this);

		courseBook =  getIntent().getParcelableExtra("courseBook");
		unitEntity = getIntent().getParcelableExtra("unitEntity");
		// Requires the unitEntity extra, since its id is read immediately.
		jiuyinParentPath = this.getClass ().getSimpleName() + unitEntity.id;

		unitEntities = getIntent().getParcelableArrayListExtra("unitEntities");

		// With no item animator, the frequent notifyItemChanged calls (volume, play state) redraw
		// rows without running a change animation.
		mRecyclerView.setItemAnimator(null);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		oralPreviewAdapter = new OralPreviewAdapter(this);
		oralPreviewAdapter.setOnItemChildClickListener(this);
		oralPreviewAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(oralPreviewAdapter);
		greenColorState = ContextCompat.getColorStateList(this, R.color.skin_text_green);
		// Players must exist before getData, whose onNext calls player.reset and playVoice.
		initPlayer();
		getData();
		checkRequestPermission();
		receive = RxStation.<Integer>bus("book_oral_speech_notice").subscribe(this);
		// Prepares the recording folder after the adapter exists, since the path uses its
		// currentPosition.
		initRecord();
		ExtractWordGuideActivity.launch(this);
	}

	/**
	 * The first function runs before the subscriber. It copies the guide ids into unitEntity,
	 * merges each sentence's stored scores through OralDataManager, and returns the same entity.
	 * onNext then lays out subtitles, binds the list, selects row 0, plays it and sets up the
	 * footer.
	 */
	private void getData() {
		RetrofitMethods.getInstance().getUnitRepeatContent(oralHomeEntity -> {
			unitEntity.guide_top_id = oralHomeEntity.guide_top_id;
			unitEntity.guide_id = oralHomeEntity.guide_id;
			for (OralSentence sentence : oralHomeEntity.lists) {
				OralDataManager.getInstance().updateSentenceScore(sentence);
			}
			return oralHomeEntity;
		}, new ProgressSubscriber<OralHomeEntity>() {

			@Override
			public void onNext(OralHomeEntity oralHomeEntity) {
				for (OralSentence sentence : oralHomeEntity.lists) {
					if (sentence.subtitles != null && !sentence.subtitles.isEmpty()) {
						// Gives each subtitle word its character offset in the sentence. For
						// "Hello" and "world", the first gets start 0 and length 6 (the word plus
						// a separating space). The last gets start 6 and length 5 with no trailing
						// space, for a total of 11.
						int startIndex = 0;
						for (int i = 0; i < sentence.subtitles.size(); i++) {
							Subtitle subtitle = sentence.subtitles.get(i);
							subtitle.setStartIndex(startIndex);
							if ((i < sentence.subtitles.size() - 1) ) {
								subtitle.setLength(subtitle.getW().length() + 1);
							} else {
								subtitle.setLength(subtitle.getW().length());
							}
							startIndex += subtitle.getLength();
						}
					}
				}
				// Stored only here. btnStart, call(3), playVoice and refreshSubtitleStatus all
				// read it.
				OralPreviewActivity.this.oralHomeEntity = oralHomeEntity;
				oralPreviewAdapter.bindData(true, oralHomeEntity.lists);
				setCurrentItem(0);
				// Resetting makes playVoice's isPlayable check fail, so it loads row 0's A-B range
				// instead of resuming earlier audio.
				player.reset();
				playVoice(0);
				// The uploader footer is shown only when a disclaimer exists with non-empty
				// content. Otherwise it is hidden.
				if (oralHomeEntity.disclaimer != null && !TextUtils.isEmpty(oralHomeEntity.disclaimer.content)) {
					bottomLayout.setVisibility(View.VISIBLE);
					tvUploader.setText(oralHomeEntity.disclaimer.intro);
					Images.getInstance ().display (oralHomeEntity.disclaimer.img, ivAvatar);
					tvDisclaimer.setOnClickListener (v -> {
						new DisclaimerDialog (OralPreviewActivity.this, oralHomeEntity.disclaimer.content).show ();
					});
				} else {
					bottomLayout.setVisibility(View.GONE);
				}
			}
		}, courseBook.course_id, unitEntity.id);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// OralManager is a singleton. Each resume sets its sound folder to this unit's preview
		// directory, <preview root>/<userId>/<unitId>/.
		OralManager.getInstance().setSoundParentPath(getSoundParentPath());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receive != null && !receive.isUnsubscribed()) {
			receive.unsubscribe();
		}
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void call(Integer type) {
		if (type == 3) {
			//重新跟读：清除该单元的跟读分数
			OralDataManager.getInstance().clearTrainingByIds(unitEntity.id + "");
			for (OralSentence sentence : oralPreviewAdapter.getData()) {
				sentence.resetSpeechAllOral();
				sentence.scoreAll = 0;
			}
			OralTrainingActivity.launch(this, unitEntity, oralHomeEntity.mp3, oralPreviewAdapter.getData());
			AppManager.getAppManager().finishActivity(OralReportActivity.class);
			AppManager.getAppManager().finishActivity(OralReviewActivity.class);
			deleteOralFile(3);
		} else if (type == 2) {
			//重新评测：删除该单元的录音文件
			deleteOralFile(2);
		} else if (type == 4) {
			OralHomeActivity activity = AppManager.getActivity(OralHomeActivity.class);
			// Command 4 does nothing while an OralHomeActivity is open, or when there is no list
			// or only one unit.
			if (activity != null) {
				return;
			}
			if (unitEntities == null || unitEntities.size() <= 1) {
				return;
			}
			// isNext turns true at the current unit, and the following iteration takes the next
			// unit. If the current unit is last, the loop ends with unitEntity unchanged and the
			// same unit reloads.
			boolean isNext = false;
			for (int i = 0; i < unitEntities.size(); i++) {
				UnitEntity entity = unitEntities.get(i);
				if (isNext) {
					unitEntity = entity;
					break;
				}
				if (entity.id == unitEntity.id) {
					isNext = true;
				}
			}
			// Recomputed before reloading because the unit id may have changed.
			jiuyinParentPath = this.getClass ().getSimpleName() + unitEntity.id;
			getData();
		}
	}

	/**
	 * Deletion runs on the io scheduler. Type 2 empties both the preview and training folders,
	 * type 3 only the training folder, and other values delete nothing. The map returns null
	 * because only the side effect matters.
	 */
	public void deleteOralFile(int type) {
		Observable.just (type)
				.map (new Func1<Integer, Object> () {
					@Override
					public Object call(Integer integer) {
						String previewPath = String.format (Locale.getDefault (), "%s/%s/%s/",
								FilePathManager.getInstance().getOralPreviewPath(), userId, unitEntity.id + "");
						String trainingPath = String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getOralTrainingPath(), userId, unitEntity.id + "");
						if (integer == 2) {
							FileUtils.deleteFilesInfo(previewPath);
							FileUtils.deleteFilesInfo(trainingPath);
						} else if (integer == 3) {
							FileUtils.deleteFilesInfo(trainingPath);
						}
						return null;
					}
				})
				.subscribeOn (Schedulers.io ())
				.subscribe ();
	}

	/**
	 * On a computation thread, creates the parent folder of the current row's recording path if it
	 * is absent. A failed mkdirs throws, which reaches onError on the main thread and is shown as
	 * a toast.
	 */
	protected void initRecord() {
        Observable.unsafeCreate(
                new Observable.OnSubscribe<String>() {
					@Override
					public void call(Subscriber<? super String> subscriber) {
						String path = getSoundPath(oralPreviewAdapter.currentPosition);
						File parentFile = new File(path).getParentFile();
						if (!parentFile.exists()) {
							if (!parentFile.mkdirs()) {
								throw new RuntimeException("初始化评测目录失败");
							}
						}
					}
				})
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new SimpleSubscriber<Object>() {
							@Override
							public void onError(Throwable e) {
								showToast(e.getMessage());
							}
						}
				);
	}

	/**
	 * Releases both players when leaving. The null checks cover players not yet created.
	 */
	@Override
	public void finish() {
		super.finish();
		if (player != null) {
			player.stopAndRelease();
		}
		if (recordPlayer != null) {
			recordPlayer.stopAndRelease();
		}
	}

	/**
	 * Only acts when RECORD_AUDIO is not granted. If a rationale is due, a non-cancelable dialog
	 * either requests the permission or finishes the screen; otherwise it requests directly.
	 */
	public void checkRequestPermission() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.RECORD_AUDIO) !=
				PackageManager.PERMISSION_GRANTED) {
			// Should we show an explanation?
			if (ActivityCompat.shouldShowRequestPermissionRationale(this,
					Manifest.permission.RECORD_AUDIO)) {
				// Show an explanation to the user *asynchronously* -- don't block
				// this thread waiting for the user's response! After the user
				// sees the explanation, try again to request the permission.
				new AlertDialog (this)
						.builder()
						.setMsg("跟读需要录音权限，请勾选该权限")
						.setPositiveButton("", v -> requestPermission())
						.setNegativeButton("", v -> finish ())
						.setCancelable(false)
						.show();
			} else {
				requestPermission();// No explanation needed, we can request the permission.
			}
		}
	}

	/**
	 * The tip dialog stays up alongside the system prompt and is dismissed in
	 * onRequestPermissionsResult.
	 */
	private void requestPermission() {
		permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
		permissionRequestTipDialog.show();
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.RECORD_AUDIO},
				RECORD_AUDIO_REQ_CODE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult (requestCode, permissions, grantResults);

		if (permissionRequestTipDialog != null) {
			permissionRequestTipDialog.dismiss ();
		}

		doNext(requestCode, grantResults);
	}

	/**
	 * Only an explicit denial in the first result shows the settings guidance. An empty result
	 * array (an interrupted request) shows nothing.
	 */
	private void doNext(int requestCode, int[] grantResults) {
		if (requestCode == RECORD_AUDIO_REQ_CODE) {
			// 请求被中断时 grantResults 为空
			if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				String appName = getString(R.string.app_name);

				new AlertDialog (this)
						.builder()
						.setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
						.setPositiveButton("", null)
						.setCancelable(false)
						.show();
			}
		}
	}

	/**
	 * The row is selected first, because oralCallback, updatePlayStatus and the EventBus handler
	 * all act on currentPosition. follow_btn and tb_stop share startRecord, which stops a
	 * recording already running on that row. go_jiuyin pauses both players and stops recording
	 * before opening the correction screen with the row's cached weak words.
	 */
	@Override
	public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		setCurrentItem(position);
		switch (view.getId()) {
			case R.id.follow_btn:
			case R.id.tb_stop:
				startRecord(position);
				break;
			case R.id.iv_play:
				player.reset();
				playVoice(position);
				break;
			case R.id.layoutAvatar:

				playRecord(position);

				break;
			case R.id.go_jiuyin:
				if (player.isPlaying()) {
					player.pause();
				}
				if (recordPlayer.isPlaying()) {
					recordPlayer.pause();
				}
				OralManager.getInstance().stopRecord();
				OralJiuYinActivity.launch(this, oralPreviewAdapter.getItem(position).jiuyinCache, jiuyinParentPath, position);
				break;
		}
	}


	/**
	 * Stores the correction screen's word list on the currently selected row and persists it. That
	 * row is the one go_jiuyin was tapped on, as long as the selection has not changed since.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ArrayList<WordEntity> jiuYinDatas) {
		OralSentence item = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
		item.jiuyinCache = jiuYinDatas;
		OralDataManager.getInstance().saveSentencePreviews(item);
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		// Tapping a row to listen is refused while any row is recording.
		if (oralPreviewAdapter.haveSpeakingItem()) {
			showToast("请跟读完再收听");
			return;
		}
		player.reset();
		setCurrentItem(position);
		playVoice(position);
	}

	/**
	 * Redraws the newly selected row and the row at the adapter's lastIndex so both show their new
	 * selection state.
	 */
	private void setCurrentItem(int position) {
		oralPreviewAdapter.currentPosition = position;
		oralPreviewAdapter.notifyItemChanged(position);
		oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.lastIndex);
	}

	/**
	 * Set when a recording is requested and cleared by onStart, onResult and onError. Taps made
	 * before the engine answers therefore cannot start a second recording.
	 */
	boolean isDisableOral = false;
	public void startRecord(int position) {
		if (player.isPlaying()) {
			player.pause();
		}
		if (recordPlayer.isPlaying()) {
			recordPlayer.pause();
		}
		OralSentence item = oralPreviewAdapter.getItem(position);
		// Tapping a row that is already recording, or one with no English text, stops recording
		// instead of starting it.
		if (item.isSpeeching || TextUtils.isEmpty(item.subtitle_en)) {
			OralManager.getInstance().stopRecord();
			return;
		}
		if (isDisableOral) {
			return;
		}
		isDisableOral = true;
		LogUtil.e("评测前的数据:" + item.subtitle_en);
		OralManager.getInstance().startRecord(item.subtitle_en, position, oralCallback);
	}

	/**
	 * Every callback reads the adapter's currentPosition, so results land on whichever row is
	 * selected when they arrive.
	 */
	OralCallback oralCallback = new OralCallback() {
		@Override
		public void onStart() {
			isDisableOral = false;
			oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).isSpeeching = true;
			oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).showStyle = false;
			updatePlayStatus();
		}

		@Override
		public void onVolume(int volume) {
			oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).volume = volume;
			updatePlayStatus();
		}

		@Override
		public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double score) {
			isDisableOral = false;
			OralSentence item = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
			if (item.jiuyinCache == null) {
				item.jiuyinCache = new ArrayList<>();
			}
			item.jiuyinCache.clear();

			item.speechPreviews = new ArrayList<>();
			for (WordEntity btsResultEntity : resultEntities) {
				item.speechPreviews.add(SpeechPreview.fromWordEntity(btsResultEntity));
				if (btsResultEntity.getScore() < 30) {
					WordEntity entity = new WordEntity();
					entity.wordPhonemes = btsResultEntity.wordPhonemes;
					entity.span = btsResultEntity.span;
					entity.setScore(-1);
					entity.setValue(btsResultEntity.getValue ());
					item.jiuyinCache.add(entity);
				}
				//清除该句缓存的纠音音频文件
				OralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, oralPreviewAdapter.currentPosition);
			}
			// Fluency, integrity and point are packed into one preview score, which is saved
			// together with the word previews.
			item.setScorePreview(OralSentence.pack(oralScore.fluency, oralScore.integrity, oralScore.point));
			OralDataManager.getInstance().saveSentencePreviews(item);
			showToast("打分成功");
			item.isSpeeching = false;
			updatePlayStatus();
		}

		@Override
		public void onError(String error) {
			isDisableOral = false;
			oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).isSpeeching = false;
			updatePlayStatus();
			showToast(error);
		}
	};

	/**
	 * Recording file for a row. Position 3 gives <preview root>/<userId>/<unitId>/3.mp3.
	 */
	private String getSoundPath(int position) {
		return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3", FilePathManager.getInstance().getOralPreviewPath(), userId, unitEntity.id + "", position);
	}

	private String getSoundParentPath() {
		return String.format(Locale.getDefault(), "%s/%s/%s/", FilePathManager.getInstance().getOralPreviewPath(), userId, unitEntity.id + "");
	}

	/**
	 * Turns on subtitle styling only when the row has subtitles, and refuses while the row is
	 * recording. It reapplies the speed, resumes if the player is still playable, and otherwise
	 * loads the unit mp3 limited to the sentence's start and end. Callers reset the player first
	 * when they want a new segment.
	 */
	private void playVoice(int position) {
		OralSentence sentence = oralPreviewAdapter.getItem(position);
		if (sentence == null) {
			return;
		}
		sentence.showStyle = sentence.subtitles != null && !sentence.subtitles.isEmpty();
		if (oralPreviewAdapter.getItem(position).isSpeeching) {
			showToast("正在跟读中...");
			return;
		}
		if (recordPlayer.isPlaying()) {
			recordPlayer.pause();
		}
		if (isSlowState) {
			player.setPlaybackSpeed(0.6f);
		} else {
			player.setPlaybackSpeed(1.0f);
		}
		if (player.isPlayable()) {
			player.start();
		} else {
			player.setAB(sentence.start, sentence.end).play(Uri.parse(oralHomeEntity.mp3));
		}
	}

	/**
	 * Plays the row's recording only if it is not recording and the file exists. It stops both
	 * players first so the two never play together.
	 */
	private void playRecord(int position) {
        OralSentence sentence = oralPreviewAdapter.getItem(position);
        if (sentence.isSpeeching) {
			showToast("正在跟读中...");
			return;
		}
		String path = getSoundPath(position);
        File file = new File(path);
		if (!file.exists()) {
			showToast("您还没有录音");
			return;
		}
		if (player.isPlaying()) {
			player.stop();
		}
		if (recordPlayer.isPlaying()) {
			recordPlayer.stop();
		}
        recordPlayer.play(Uri.parse(file.getAbsolutePath()));

	}

	/**
	 * 初始化播放器
	 *
	 */
	private void initPlayer() {
		// Both players use the same single-frame setup on the application context, and each has
		// its own listener that refreshes the row state.
		player = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
		player.addListener(new LocalPlayerListener());
		recordPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
		recordPlayer.addListener(new LocalRecordPlayerListener());
	}

	/**
	 * Scans from the last sentence backwards. With starts 0, 4000 and 9000 and position 5000, it
	 * picks index 1 and passes that with the position to the adapter.
	 */
	private void refreshSubtitleStatus(long position) {
		for (int i = oralHomeEntity.lists.size() - 1; i >= 0; i--) {
			OralSentence sentence = oralHomeEntity.lists.get(i);
			if (position >= sentence.getStart()) {
				playingPosition = i;
				break;
			}
		}

		oralPreviewAdapter.updatePlayingPosition(playingPosition, position);
	}

	/**
	 * Copies both players' isPlaying flags onto the selected row and redraws it. A position of -1
	 * means no row is selected, so nothing is updated.
	 */
	private void updatePlayStatus() {
		if (oralPreviewAdapter.currentPosition == -1) {
			return;
		}
		OralSentence item = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
		item.voicePlaying = player.isPlaying();
		item.recordingPlaying = recordPlayer.isPlaying();
		oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.currentPosition);
	}

	private class LocalPlayerListener extends PlayerListener {
		/**
		 * Throttles subtitle refreshes. The first refresh happens on the 7th progress callback,
		 * and after that on every 6th, because the counter restarts at 0 and is then incremented.
		 */
		int frequency = 0;
		@Override
		public void onPrepared() {
			updatePlayStatus();
			super.onPrepared();
		}

		@Override
		public void onStateChanged(int playbackState) {
			super.onStateChanged(playbackState);
			updatePlayStatus();
		}

		@Override
		public void onABProgress(long position, long duration, int code) {
			// When the A-B progress code is 3, the selected row's subtitle styling is switched
			// off.
			if (code == 3) {
				oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).showStyle = false;
			}
			updatePlayStatus();
		}

		@Override
		public boolean onPlayProgress(long position, long duration) {
			if (frequency > 5) {
				refreshSubtitleStatus(position);
				frequency = 0;
			}
			frequency++;
			return super.onPlayProgress(position, duration);
		}

		@Override
		public int onCompletion() {
			updatePlayStatus();
			return super.onCompletion();
		}

		@Override
		public boolean onError(int what, int extra, Exception e) {
			updatePlayStatus();
			return super.onError(what, extra, e);
		}
	}

	/**
	 * Same row-state updates as the original-audio listener, but without A-B or progress handling,
	 * since recordings are played whole.
	 */
	private class LocalRecordPlayerListener extends PlayerListener {
		@Override
		public void onPrepared() {
			updatePlayStatus();
			super.onPrepared();
		}

		@Override
		public void onStateChanged(int playbackState) {
			super.onStateChanged(playbackState);
			updatePlayStatus();
		}

		@Override
		public int onCompletion() {
			updatePlayStatus();
			return super.onCompletion();
		}

		@Override
		public boolean onError(int what, int extra, Exception e) {
			updatePlayStatus();
			return super.onError(what, extra, e);
		}

	}

	@Override
	protected boolean isSetGuideBackground() {
		return true;
	}
}
