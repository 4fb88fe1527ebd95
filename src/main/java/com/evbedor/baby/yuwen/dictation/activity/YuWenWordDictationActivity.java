/*
 * Runs a Chinese word dictation for one unit: it fetches the unit's word list from the server,
 * plays each word's audio, lets the child write on `showView`, and sends the strokes to the
 * handwriting recognizer. The recognizer's answer is marked right or wrong, and the snapshot,
 * strokes and score are saved through `WordDictionDaoManager`. After the last word it uploads the
 * snapshot images and posts an averaged report. Progress resumes from the number of answers
 * already stored, so `index`, `allDictionWords` and the database rows must stay in step. The
 * integer tag on `tvNext` picks what the next/report button does. Upload results come back through
 * `handler` on the main thread. Seconds spent on screen are kept through `DictationCommitUtils`
 * and added into the report's `used_time`.
 */
package com.evbedor.baby.yuwen.dictation.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityYuwenWordDictationBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.CalendarUtils;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.libalioss.UploadListener;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.HWCloudManagerCopy;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.entity.PathEntity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationContent;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationResult;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;
import com.evbedor.baby.yuwen.dictation.listener.CustomAnimatorListener;
import com.evbedor.baby.yuwen.dictation.manager.DictationCommitUtils;
import com.evbedor.baby.yuwen.dictation.manager.WordDictionDaoManager;
import com.evbedor.baby.yuwen.dictation.manager.WorkUnCommitConfig;
import com.evbedor.baby.yuwen.dictation.manager.YuWenFilePathManager;
import com.evbedor.baby.yuwen.dictation.utils.HanWangYunSdkPlatform;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.RandomStringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for one unit's dictation, entered through `launch`, which first decides whether the
 * result page should open instead.
 */
public class YuWenWordDictationActivity extends KeShiBaseActivity {

	/**
	 * Tag values stored on `tvNext`. The `rlNext` click handler switches on them: advance to the
	 * next word, re-run recognition on the current strokes, or upload and build the report.
	 */
	private static final int NO_RESULT_NEXT = 0;
	private static final int NO_RESULT_COMMIT = 1;
	private static final int NO_RESULT_REPORT = 2;

	/**
	 * Request code checked in `doNext`; a permission result with any other code is ignored.
	 */
	private static final int REQUEST_PHONE_CODE = 11;
	/**
	 * Plays only the short right/wrong sound effects from assets, separate from `player`, which
	 * plays each word's voice.
	 */
	private MediaPlayer mediaPlayer;
	private HWCloudManagerCopy hwCloudManagerHandSingle;//手写识别
	YuWenUnityEntity.ChildBean childBean;//大Id实体对象
	private ActivityYuwenWordDictationBinding binding;

	/**
	 * Word list returned by the server for this unit; its size is `maxCount` and its order defines
	 * `index`.
	 */
	List<YuWenDictationContent> yuWenDictationContents;
	/**
	 * Answers already stored locally for this unit and hid. Its size on load is where dictation
	 * resumes, and `displayContent` reads its element at `index` as the stored answer for that
	 * word.
	 */
	List<YuWenDictationContent> allDictionWords;
	/**
	 * Position in `yuWenDictationContents` of the word on screen, from 0 to `maxCount - 1`.
	 */
	private int index;
	private ProgressDialog progressDialog;
	private int maxCount;
	AnimatorSet playSet;
	AnimatorSet clearSet;
	AnimatorSet judgeSet;
	AnimationDrawable playAnimal;
	AnimationDrawable clearAnimal;
	ObjectAnimator playScaleAnimalX;
	ObjectAnimator playScaleAnimalY;
	ObjectAnimator clearScaleAnimalX;
	ObjectAnimator clearScaleAnimalY;
	ObjectAnimator judgeScaleAnimalX;
	ObjectAnimator judgeScaleAnimalY;
	ObjectAnimator gradientAnimal;
	private Player player;
	/**
	 * Becomes true after the first upload callback, so a later report attempt clears
	 * `pictureCachePath` and uploads under fresh keys.
	 */
	private boolean reCommit;
	private PictureUpload instance;
	/**
	 * Maps a local snapshot path to the remote key built for it, so repeated report clicks before
	 * `reCommit` is set reuse the same key per file.
	 */
	HashMap<String, String> pictureCachePath = new HashMap<>();
	private static final String TAG = "YuWenWordDictation";
	/**
	 * Wall-clock seconds at the last `onResume`, used both for the `onStop` time record and for
	 * the current session's share of `used_time`.
	 */
	private long start_time;
	/**
	 * The word whose audio, strokes and result are being handled. It is replaced on every
	 * `displayContent` call, and the recognition callbacks read and mutate it.
	 */
	YuWenDictationContent currentDictationContent;//当前正在显示的描红对象实体

	/**
	 * Routes to the result page instead of this screen in two cases: the unit's hid has already
	 * been submitted per `WorkUnCommitConfig`, or nothing is stored locally and `childBean.point`
	 * is anything other than -1. Otherwise dictation starts or resumes here.
	 */
	public static void launch(Context mContext, YuWenUnityEntity.ChildBean childBean) {

		List<YuWenDictationContent> unitAllDictionWords = WordDictionDaoManager.getInstance().getUnitAllDictionWords(
				childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
		if (!TextUtils.isEmpty(childBean.hid) && WorkUnCommitConfig.getInstance().isAdd(childBean.two_unit_id, childBean.hid)) {
			YuWenWordDictationResultActivity.launch(mContext, childBean);
		} else if ((unitAllDictionWords == null || unitAllDictionWords.isEmpty())  && childBean.point != -1) {
			YuWenWordDictationResultActivity.launch(mContext, childBean);
		} else {
			launchThis(mContext, childBean);
		}
	}

	/**
	 * Puts the entity under the "childBean" key, the same key `getNetData` reads back, so the
	 * entity must be Parcelable.
	 */
	public static void launchThis(Context context, YuWenUnityEntity.ChildBean childBean) {
		Intent intent = new Intent(context, YuWenWordDictationActivity.class);
		intent.putExtra("childBean", childBean);
		context.startActivity(intent);
	}

	/**
	 * Screen size in pixels, filled in by `initLayoutParams` and used only there.
	 */
	int width, height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// `binding` must exist before `initLayoutParams`. `initView` builds the animator sets and
		// `initExoPlayer` creates `player`, and both must come before `getNetData`, whose callback
		// calls `displayContent`, which starts `playSet` and plays audio.
		super.onCreate(savedInstanceState);
		StatusBarUtil.StatusBarLightMode(this);
		binding = ActivityYuwenWordDictationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initLayoutParams();
		mediaPlayer = new MediaPlayer();

		initView();
		initConfig();
		initExoPlayer();
		getNetData();
		onViewClick();
	}

	/**
	 * Sizes the writing area and controls proportionally to a 375 by 667 reference screen. For
	 * example, on a 1080 by 1920 screen `rlDraw` gets 300*1080/375 = 864 wide and 323*864/300 =
	 * 930 high, and `rlTextShow` gets 215*864/300 = 619 square. `rlDisplayContent` is 126*1920/667
	 * = 362 square, `vBg` is 120*362/126 = 344, and `touchView` is 110*362/126 = 316; all of these
	 * use integer division.
	 */
	private void initLayoutParams() {
		height = getResources().getDisplayMetrics().heightPixels;
		width = getResources().getDisplayMetrics().widthPixels;
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDraw.getLayoutParams();
		// Width follows screen width, and height then keeps the 300:323 ratio of the drawing
		// board.
		layoutParams.width = 300 * width / 375;
		layoutParams.height = 323 * layoutParams.width / 300;
		layoutParams.bottomMargin = DensityUtil.dip2px(this, 34);
		binding.rlDraw.setLayoutParams(layoutParams);


		ViewGroup.MarginLayoutParams textShowParams = (ViewGroup.MarginLayoutParams) binding.rlTextShow.getLayoutParams();
		textShowParams.width = (215 * layoutParams.width) / 300;
		textShowParams.height = textShowParams.width;
		textShowParams.topMargin = DensityUtil.dip2px(this, 30);
		textShowParams.leftMargin = DensityUtil.dip2px(this, 45);
		textShowParams.rightMargin = DensityUtil.dip2px(this, 45);
		binding.rlTextShow.setLayoutParams(textShowParams);

		ViewGroup.LayoutParams displayContentParams = binding.rlDisplayContent.getLayoutParams();
		// This box is sized from screen height rather than width, so it shrinks on short screens
		// even when they are wide.
		displayContentParams.width = 126 * height / 667;
		displayContentParams.height = displayContentParams.width;
		binding.rlDisplayContent.setLayoutParams(displayContentParams);

		ViewGroup.LayoutParams bgParams = binding.vBg.getLayoutParams();
		bgParams.height = 120 * displayContentParams.width / 126;
		bgParams.width = bgParams.height;
		binding.vBg.setLayoutParams(bgParams);

		ViewGroup.LayoutParams touchViewParams = binding.touchView.getLayoutParams();
		touchViewParams.width = (110 * displayContentParams.width / 126);
		touchViewParams.height = touchViewParams.width;
		binding.touchView.setLayoutParams(touchViewParams);

		ViewGroup.MarginLayoutParams buttonParams = (ViewGroup.MarginLayoutParams) binding.llButton.getLayoutParams();
		buttonParams.topMargin = DensityUtil.dip2px(this, 18);
		binding.llButton.setLayoutParams(buttonParams);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		doNext(requestCode, grantResults);
	}

	/**
	 * Only a non-empty result for `REQUEST_PHONE_CODE` is acted on. When the first permission is
	 * granted, it repeats the recognizer, player and data setup that `onCreate` also performs;
	 * when it is refused, it shows a dialog that cannot be cancelled, explaining how to enable the
	 * permission in settings.
	 */
	private void doNext(int requestCode, int[] grantResults) {
		if (requestCode == REQUEST_PHONE_CODE && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initConfig();
				initExoPlayer();
				getNetData();
			} else {
				new AlertDialog(this).builder()
						.setMsg("由于权限限制，字词听写不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启电话状态权限")
						.setPositiveButton("", null)
						.setCancelable(false).show();
			}
		}
	}

	private void initConfig() {
		hwCloudManagerHandSingle = new HWCloudManagerCopy(this, HanWangYunSdkPlatform.getHanWangYuanAppKey());
		// Starting tag is `NO_RESULT_COMMIT`, so an `rlNext` click before any other tag is set
		// goes to `showCommitResult(false)`.
		binding.tvNext.setTag(NO_RESULT_COMMIT);
		instance = PictureUpload.getInstance(BaseApplication.getInstance(), OSSProvider.getInstance(3));

	}

	private void initExoPlayer() {
		// Progress updates every 100 ms. Registering with `AppManager` is what lets `onDestroy`
		// shut this player down through `shutdownPlayer`.
		player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
		AppManager.getAppManager().addPlayer(player);
		player.addListener(new LocalPlayerListener());

	}

	/**
	 * Reads the entity passed by `launchThis` and stops silently when it is absent, which leaves
	 * the screen without any words.
	 */
	private void getNetData() {
		childBean = getIntent().getParcelableExtra("childBean");
		if (childBean == null) return;
		binding.tvTitle.setText(childBean.two_unit_name);
		RetrofitMethods.getInstance().getYuWenUnityDictationContent(new ProgressSubscriber<List<YuWenDictationContent>>() {
			@Override
			public void onNext(List<YuWenDictationContent> yuWenDictationContents) {
				if (yuWenDictationContents != null && !yuWenDictationContents.isEmpty()) {
					YuWenWordDictationActivity.this.yuWenDictationContents = yuWenDictationContents;
					maxCount = yuWenDictationContents.size();
					allDictionWords = WordDictionDaoManager.getInstance().getUnitAllDictionWords(childBean.book_id, childBean.unit_id,
							childBean.two_unit_id, childBean.hid);
					// Resumes at the first unanswered word. For example, with 10 server words and
					// 4 stored answers `index` is 4 and the screen shows "5/10". With all 10
					// stored, `index` would be 10, so the next step pulls it back to 9 and the
					// last word opens in review mode with the report button.
					index = (allDictionWords == null ? 0 : allDictionWords.size());
					if (index == maxCount) {
						index--;
					}
					displayContent(yuWenDictationContents.get(index));

				}
			}
		}, childBean.two_unit_id, childBean.book_id);
	}

	/**
	 * Shows a word and auto-plays its voice. A word that is not the last always opens empty for
	 * writing. The last word opens for writing unless every word already has a stored answer; in
	 * that case it shows the stored strokes, the word text, the stored result icon and a "生成报告"
	 * button tagged `NO_RESULT_REPORT`.
	 */
	private void displayContent(YuWenDictationContent yuWenDictationContent) {
		currentDictationContent = yuWenDictationContent;
		binding.tvProgress.setText(String.format(Locale.CHINA, "%d/%d", index + 1, maxCount));
		setTargetViewScaleAnimal(binding.ivPlay);
		play(yuWenDictationContent.voice_ting);

		binding.tvPinyin.setText(yuWenDictationContent.pinyin);
		if ((index + 1) == maxCount) {
			// Review mode needs a stored answer for every word, which only happens when the screen
			// resumes after the whole unit was answered.
			if (allDictionWords == null || (allDictionWords != null && allDictionWords.size() != maxCount)) {
				binding.tvCommit.setVisibility(View.VISIBLE);
				binding.rlNext.setVisibility(View.GONE);
				Log.i(TAG, "可以点击了");
				binding.tvContentText.setText("");
				binding.showView.setCanAudoDraw(true);
				binding.ivResultState.setVisibility(View.GONE);
			} else {
				// Stored answers are read by the same position as the server list, so both lists
				// are assumed to share order.
				YuWenDictationContent content = allDictionWords.get(index);
				binding.tvCommit.setVisibility(View.GONE);
				binding.rlNext.setVisibility(View.VISIBLE);
				binding.tvNext.setText("生成报告");
				binding.tvNext.setTag(NO_RESULT_REPORT);
				binding.rlNext.setEnabled(true);
				Log.i(TAG, "可以点击了");
				binding.tvContentText.setText(yuWenDictationContents.get(index).name);
				binding.showView.setCanAudoDraw(false);
				binding.ivResultState.setVisibility(View.VISIBLE);
				// `localPath` holds the stroke list as JSON written by `setErrorCommitState` or
				// `setRightCommitState`, and here it is parsed back into `PathEntity` objects to
				// redraw.
				binding.showView.setCurrentPath(JsonFactory.fromJson(content.localPath, new TypeToken<List<PathEntity>>() {
				}.getType()));
				// A stored point of exactly 100 shows the correct icon; any other value shows the
				// error icon.
				binding.ivResultState.setImageResource(content.point == 100 ? R.drawable.cn_zici_game_state_yes : R
						.drawable.cn_zici_game_state_error);
			}
		} else {
			binding.tvCommit.setVisibility(View.VISIBLE);
			binding.rlNext.setVisibility(View.GONE);
			Log.i(TAG, "可以点击了");
			binding.tvContentText.setText("");
			binding.showView.setCanAudoDraw(true);
			binding.ivResultState.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty or null URL shows a toast and nothing plays, but the play button animation started
	 * by the caller still runs.
	 */
	private void play(String voice_ting) {
		if (!TextUtils.isEmpty(voice_ting)) {
			player.play(Uri.parse(voice_ting));
		} else {
			ToastUtils.showShortToast("音频播放链接有误！");
		}
	}

	/**
	 * The play and clear images must be frame animations, because their drawables are cast to
	 * `AnimationDrawable`. Each button gets a 500 ms pop from scale 1 to 1.1 and back. When the
	 * play pop ends the speaker frames loop until `LocalPlayerListener.onCompletion` or a stop
	 * click; the clear frames run for 2 seconds and then stop.
	 */
	private void initView() {
		binding.ivPlay.setImageResource(R.drawable.yuwen_voice_play);
		binding.ivClear.setImageResource(R.drawable.yuwen_clear_stroke);
		playAnimal = (AnimationDrawable) binding.ivPlay.getDrawable();
		playAnimal.setOneShot(false);

		clearAnimal = (AnimationDrawable) binding.ivClear.getDrawable();
		clearAnimal.setOneShot(false);

		playScaleAnimalX = ObjectAnimator.ofFloat(binding.ivPlay, "scaleX", 1f, 1.1f, 1.0f);
		playScaleAnimalY = ObjectAnimator.ofFloat(binding.ivPlay, "scaleY", 1f, 1.1f, 1.0f);
		playSet = new AnimatorSet();
		playSet.play(playScaleAnimalX).with(playScaleAnimalY);
		playSet.setDuration(500);
		playSet.addListener(new CustomAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (playAnimal != null) {
					// Stopping before `start` restarts the frames from the first one when a new
					// word begins while the previous animation is still looping.
					if (playAnimal.isRunning()) {
						playAnimal.stop();
					}
					playAnimal.start();
				}
			}
		});

		clearScaleAnimalX = ObjectAnimator.ofFloat(binding.ivClear, "scaleX", 1f, 1.1f, 1.0f);
		clearScaleAnimalY = ObjectAnimator.ofFloat(binding.ivClear, "scaleY", 1f, 1.1f, 1.0f);
		clearSet = new AnimatorSet();
		clearSet.play(clearScaleAnimalX).with(clearScaleAnimalY);
		clearSet.setDuration(500);
		clearSet.addListener(new CustomAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (clearAnimal != null && clearAnimal.isRunning()) {
					clearAnimal.stop();
				}
				clearAnimal.start();
				binding.ivClear.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (clearAnimal != null) {
							clearAnimal.stop();
						}
					}
				}, 2000);
			}
		});

		// The result icon grows from nothing while fading in, over 1000 ms at constant speed;
		// `showCommitResult` starts it after making the icon visible.
		judgeScaleAnimalX = ObjectAnimator.ofFloat(binding.ivResultState, "scaleX", 0f, 1.1f, 1.0f);
		judgeScaleAnimalY = ObjectAnimator.ofFloat(binding.ivResultState, "scaleY", 0f, 1.1f, 1.0f);
		gradientAnimal = ObjectAnimator.ofFloat(binding.ivResultState, "alpha", 0f, 1.0f);
		judgeSet = new AnimatorSet();
		judgeSet.play(judgeScaleAnimalX).with(judgeScaleAnimalY).with(gradientAnimal);
		judgeSet.setDuration(1000);
		judgeSet.setInterpolator(new LinearInterpolator());

	}


	/**
	 * Chooses the animator set by view id; any other view is ignored.
	 */
	private void setTargetViewScaleAnimal(View target) {
		if (target.getId() == R.id.iv_play) {
			playSet.start();
		} else if (target.getId() == R.id.iv_clear) {
			clearSet.start();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		start_time = System.currentTimeMillis() / 1000;
	}

	/**
	 * Records the seconds between the last `onResume` and now, for example 1090 − 1000 = 90, under
	 * this unit's key. The report later adds `getSencentenceCommitResult` for the same key to the
	 * current session's seconds.
	 */
	@Override protected void onStop() {
		super.onStop();
		if (childBean!=null){
			long l = System.currentTimeMillis() / 1000 - start_time;
			DictationCommitUtils.getInstance().putCommitSentenceResult(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid, l);
		}
	}

	void onViewClick() {
		//清除当前内容，点击事件
		binding.ivClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Strokes are cleared first; the click animation then restarts from the beginning,
				// with any running one cancelled so the scale pop does not overlap.
				clearCurrentWordDraw(binding.ivClear);
				if (clearSet.isRunning()) {
					clearSet.cancel();
					if (clearAnimal != null) {
						clearAnimal.stop();
					}
				}
				setTargetViewScaleAnimal(binding.ivClear);
			}
		});

		//下一个，生成报告，提交
		binding.rlNext.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The tag is set by `initConfig`, `displayContent`, `showCommitResult` and
				// `clearCurrentWordDraw`, and is always one of the three `NO_RESULT_*` values.
				int tag = ((Integer) binding.tvNext.getTag());
				switch (tag) {
					case NO_RESULT_NEXT:
						// Clicks refused by `RU.allowClick(1000)` are dropped, so one tap cannot
						// skip two words.
						if (!RU.allowClick(1000)) {
							return;
						}
						// `rlNext` stays disabled until `showCommitResult` re-enables it after the
						// next recognized answer.
						binding.rlNext.setEnabled(false);
						Log.i(TAG, "禁止点击了");
						if (binding.showView != null) {
							binding.showView.clearState();
						}
						if (yuWenDictationContents != null && yuWenDictationContents.size() > 0) {
							// Pre-increment moves to the next word before it is shown. The button
							// only carries `NO_RESULT_NEXT` when `lastWordIndex` was false, so
							// `index` stays within the list.
							displayContent(yuWenDictationContents.get(++index));
						}

						break;
					case NO_RESULT_COMMIT:
						// Re-recognizes the current strokes without inserting a new record; for
						// the last word it only updates the stored strokes and `lastPoint`.
						showCommitResult(false);
						break;
					case NO_RESULT_REPORT:
						if (reCommit) {//说明已经上传过一遍了，这里清空缓存地址，重新上传一次
							pictureCachePath.clear();
						}
						List<YuWenDictationContent> unitAllDictionWords = WordDictionDaoManager.getInstance().getUnitAllDictionWords(
								childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
						// Reporting needs one stored answer per server word, each with an existing
						// snapshot file. If that fails, the local snapshots are deleted when any
						// is missing, the stored rows are dropped, and dictation restarts at the
						// first word.
						if (!checkYuWenUpLoadContent(unitAllDictionWords)) {
							//判断当前的数据是否有误，如果有误则跳转到开始位置
							List<YuWenDictationContent> unitAllDictionWords1 =
									WordDictionDaoManager.getInstance().getUnitAllDictionWords(
											childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
							//获取所有待评测的内容

							for (YuWenDictationContent content : unitAllDictionWords1) {
								if (content.pathStr == null || !new File(content.pathStr).exists()) {
									deleteTempFile();
									break;
								}
							}
							WordDictionDaoManager.getInstance()
									.deleteDictationWordDetail(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
							allDictionWords.clear();
							index = 0;
							displayContent(yuWenDictationContents.get(index));
							binding.showView.clearState();
							binding.showView.setCanAudoDraw(true);
							binding.ivResultState.setVisibility(View.GONE);
							ToastUtils.showShortToast("数据有误，请重新作答！");
							return;
						}
						HashMap<String, String> map = new HashMap<>();
						// Remote folder derived from `RetrofitMethods.currentTimeMillis()`, so
						// every word in one upload shares it.
						String yuWenWritePath = CalendarUtils.getYuWenWritePath(RetrofitMethods.currentTimeMillis());
						progressDialog = ProgressDialog.show(YuWenWordDictationActivity.this, "提示", "文件正在上传中");

						if (unitAllDictionWords != null && unitAllDictionWords.size() > 0) {
							for (YuWenDictationContent content : unitAllDictionWords) {
								//云平台访问文件地址
								String filePath = null;
								if (pictureCachePath.containsKey(content.pathStr)) {
									filePath = pictureCachePath.get(content.pathStr);
								} else {

									String simpleContentID = RandomStringUtils.randomAlphabetic(4);
									// Key layout is folder/unit_book_wid_RANDOM plus the local
									// extension. For example, unit 3, book 12, wid 57, random
									// "AbCd" and local file ".../5.jpg" give
									// ".../3_12_57_AbCd.jpg".
									filePath = String.format(Locale.CHINA, "%s/%d_%d_%d_%s%s", yuWenWritePath,
											content.unit_id, content.book_id, content.wid, simpleContentID, content.pathStr.substring(content
													.pathStr.lastIndexOf
													(".")));
									pictureCachePath.put(content.pathStr, filePath);
								}
								// Upload map runs from remote key to local file path; duplicate
								// local paths collapse into one entry.
								map.put(filePath, content.pathStr);
							}
							instance.setDatas("kekeupload", map, new UploadListener() {
								@Override
								public void onUploadComplete(Map<String, Object> success, List<String> failure) {
									reCommit = true;
									progressDialog.dismiss();
									LogUtil.e("回掉线程：" + Thread.currentThread().getName());
									// Success means one uploaded entry per stored answer; any
									// shortfall, even one file, takes the failure path with
									// message 2.
									if (success.size() == unitAllDictionWords.size()) {//说明上传成功
										Message message = handler.obtainMessage();
										message.obj = success;
										message.what = 1;
										handler.sendMessage(message);
									} else {//说明有上传失败的
										Message message = handler.obtainMessage();
										message.obj = success;
										message.what = 2;
										handler.sendMessage(message);
									}
								}
							});
						}


						break;
				}
			}
		});
		//提交
		binding.tvCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!RU.allowClick(350)) {
					return;
				}
				showCommitResult(true);
			}
		});
		//播放
		binding.ivPlay.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (player.isPlaying()) {
					player.stop();
					playAnimal.stop();
					playSet.cancel();
				} else if (currentDictationContent != null) {
					play(currentDictationContent.voice_ting);
					setTargetViewScaleAnimal(binding.ivPlay);
				}
			}
		});
		binding.ivBack.setOnClickListener(v -> finish());
	}

	/**
	 * Returns true only when the stored count equals the server word count and every stored
	 * `pathStr` is non-null and names an existing file. For example, 9 stored answers for 10 words
	 * returns false without checking any file.
	 */
	private boolean checkYuWenUpLoadContent(List<YuWenDictationContent> unitAllDictionWords) {
		if (unitAllDictionWords.size() == yuWenDictationContents.size()) {
			for (YuWenDictationContent content : unitAllDictionWords) {
				if (content.pathStr == null) {
					return false;
				} else {
					File file = new File(content.pathStr);
					if (!file.exists()) {
						return false;
					}
				}

			}

		} else {
			return false;
		}
		return true;
	}


	/**
	 * Deletes the snapshot folder that `setErrorCommitState` and `setRightCommitState` save into.
	 */
	private void deleteTempFile() {
		String newReciteWordRecordPath = YuWenFilePathManager.getInstance().getNewReciteWordRecordPath();
		FileUtils.deleteFilesInfo(new File(newReciteWordRecordPath));
	}

	/**
	 * 清除当前点击的笔记
	 */
	private void clearCurrentWordDraw(View v) {
		// Does nothing once the word is locked after recognition, because `canEdit` then blocks
		// it. Otherwise it clears the strokes and the revealed text, hides the result icon and
		// reopens drawing.
		if (binding.showView.canEdit()) {
			binding.tvContentText.setText("");
			binding.showView.clearState();
			binding.showView.setCanAudoDraw(true);
			if (v.getId() == R.id.iv_clear) {
				// Resets the tag to `NO_RESULT_COMMIT` so a later `rlNext` click re-runs
				// recognition instead of advancing; the null check avoids unboxing an unset tag.
				if (binding.tvNext.getTag() != null && ((int) binding.tvNext.getTag() != NO_RESULT_COMMIT)) {
					binding.tvNext.setText("提交");
					binding.tvNext.setTag(NO_RESULT_COMMIT);
				}
			} else {
				binding.tvNext.setText("提交");
				binding.tvNext.setTag(NO_RESULT_COMMIT);
				binding.tvCommit.setVisibility(View.GONE);
			}
			binding.ivResultState.setVisibility(View.GONE);

		}
	}


	/**
	 * Runs on the thread that created the activity and handles the two upload outcomes sent by the
	 * report click. Message 1 builds and posts the report. Message 2 removes the files that did
	 * upload and, if any local snapshot has gone, restarts the unit.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					List<YuWenDictationContent> allDictionWords = WordDictionDaoManager.getInstance().getUnitAllDictionWords(
							childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
					if ((msg.obj instanceof Map) && allDictionWords != null && allDictionWords.size() > 0) {

						// For each uploaded entry, the first stored answer whose `pathStr`
						// contains the map key gets the key's value as its new `pathStr`, so the
						// report carries remote addresses.
						for (String key : ((Map<String, String>) (msg.obj)).keySet()) {
							//用上传后的地址替换本地路径
							String picturePath = ((Map<String, String>) (msg.obj)).get(key);
							for (YuWenDictationContent content : allDictionWords) {
								if (content.pathStr.contains(key)) {
									content.pathStr = picturePath;
									break;
								}
							}
						}

						// Builds the report off the main thread. Each word contributes its point,
						// wid and image path, and the unit point is the integer average; for
						// example, points 100, 0 and 100 give 200/3 = 66.
						Observable.unsafeCreate(new Observable.OnSubscribe<JsonElement>() {
							@Override
							public void call(Subscriber<? super JsonElement> subscriber) {
								List<YuWenDictationResult> resultList = new ArrayList<>();
								YuWenDictationResult result = new YuWenDictationResult();
								List<YuWenDictationResult.TestResultBean> testResultList = new ArrayList<>();
								int totalPoint = 0;

								for (YuWenDictationContent contents : allDictionWords) {
									YuWenDictationResult.TestResultBean testResultBean = new YuWenDictationResult.TestResultBean();
									testResultBean.point = contents.point;
									testResultBean.wid = contents.wid;
									testResultBean.wpic = contents.pathStr;
									totalPoint += testResultBean.point;
									testResultList.add(testResultBean);
								}
								result.book_id = childBean.book_id;
								result.unit_id = childBean.unit_id;
								result.two_unit_id = childBean.two_unit_id;
								result.hid = childBean.hid;
								result.time = System.currentTimeMillis() + "";
								result.test_result = testResultList;
								// Total time is this session's seconds plus the seconds stored
								// earlier by `onStop` for the same unit key.
								result.used_time = (int) (System.currentTimeMillis() / 1000 - start_time) + (int) DictationCommitUtils
										.getInstance()
										.getSencentenceCommitResult(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
								result.point = totalPoint / allDictionWords.size();
								resultList.add(result);
								// Serializing to a string and parsing back yields a `JsonElement`
								// tree for `postYuWenDictationResult`.
								JsonElement tree = JsonFactory.toJsonTree(JsonFactory.fromJson(JsonFactory.toJson(resultList),
										new TypeToken<ArrayList<YuWenDictationResult>>() {
										}.getType()));
								subscriber.onNext(tree);
							}
						}).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SimpleSubscriber<JsonElement>() {
									@Override public void onNext(JsonElement s) {
										super.onNext(s);
										RetrofitMethods.getInstance().postYuWenDictationResult(new ProgressSubscriber<List<String>>() {

											@Override public void onNext(List<String> strings) {
												// After the report is accepted, the hid is marked
												// submitted so `launch` routes straight to the
												// result page next time. Then the local snapshots,
												// time record and stored answers are cleared, the
												// map list refreshes if it is open, and this screen
												// closes.
												if (!TextUtils.isEmpty(childBean.hid)) {
													WorkUnCommitConfig.getInstance().addHid(childBean.two_unit_id, childBean.hid);
												}

												//清空语文背词本地的数据
												YuWenWordDictationActivity.this.deleteTempFile();
												//清空数据库数据
												DictationCommitUtils.getInstance()
														.clearRecord(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
												WordDictionDaoManager.getInstance()
														.deleteDictationWordDetail(
																childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean
																		.hid);
												//跳转到报告页面
												YuWenWordDictationResultActivity.launch(YuWenWordDictationActivity.this, childBean);

												//这里刷新当前地图列表页面
												YuWenModleMapListActivity activity = AppManager.getActivity(YuWenModleMapListActivity.class);
												if (activity != null) {
													activity.refreshCurrentPoint();
												}
												YuWenWordDictationActivity.this.finish();
											}
										}, s);
									}
								});

					}
					break;
				case 2:
					showToast("图片上传失败，请重试");

					// Keys of the partial success map are deleted from "kekeupload", so a retry
					// starts without orphaned uploads.
					if ((msg.obj instanceof Map)) {
						if (!((Map<String, String>) (msg.obj)).isEmpty()) {
							List<String> list = new ArrayList<>();
							Set<String> strings = ((Map<String, String>) (msg.obj)).keySet();
							for (String key : strings) {
								list.add(key);
							}
							instance.deleteFile(list, "kekeupload");
						}
					}
					//判断一下当前是不是有本地的笔记文件丢失
					boolean fileLost = false;
					// One missing local snapshot is enough to delete all snapshots and restart
					// from the first word, because the unit can no longer be reported.
					for (YuWenDictationContent content : WordDictionDaoManager.getInstance()
							.getUnitAllDictionWords(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid)) {
						File file = new File(content.pathStr);
						if (!file.exists()) {
							fileLost = true;
							deleteTempFile();
							index = 0;
							displayContent(yuWenDictationContents.get(index));
							break;
						}
					}
					if (fileLost) {
						WordDictionDaoManager.getInstance()
								.deleteDictationWordDetail(childBean.book_id, childBean.unit_id, childBean.two_unit_id, childBean.hid);
						YuWenWordDictationActivity.this.allDictionWords.clear();
						binding.showView.clearState();
						binding.showView.setCanAudoDraw(true);
						binding.ivResultState.setVisibility(View.GONE);
					}
					break;
			}

			return true;
		}
	});

	/**
	 * 显示作答结果
	 */
	private void showCommitResult(boolean hasSingle) {
		if (binding.showView == null || !binding.showView.canEdit()) return;
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				StringBuilder mInnerStringBuilder = binding.showView.getInnerStringBuilder();
				// The string sent to the recognizer is the view's stroke data with "-1,0"
				// appended.
				mInnerStringBuilder = mInnerStringBuilder.append("-1").append(",").append("0");
				String result = hwCloudManagerHandSingle.handSingleLanguage("1", "chns", mInnerStringBuilder.toString());
				subscriber.onNext(result);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
			@Override
			public void onNext(String content) {
				closeProgressDialog();
				if (!TextUtils.isEmpty(content)) {

					try {
						JSONObject jsonObject = new JSONObject(content);
						String codes = jsonObject.getString("code");
						// Only a reply whose `code` is "0" is graded; other codes leave the screen
						// unchanged apart from closing the progress dialog.
						if ("0".equals(codes)) {
							String resultCodes = jsonObject.getString("result");
							if (resultCodes == null) {
								Toast.makeText(getApplication(), "请重新输入", Toast.LENGTH_SHORT).show();
							} else {

								// `result` is a comma-separated list of character codes, each cast
								// to a char, with "0" turned into a space. For example,
								// "20320,0,22909" yields three candidates, the middle one a space.
								String[] charCodes = resultCodes.split(",");
								char[] candidates = new char[charCodes.length];
								int charIndex = 0;

								for (String s : charCodes) {
									if ("0".equals(s)) {
										candidates[charIndex] = ' ';
										charIndex++;
									} else {
										int i = Integer.parseInt(s);
										candidates[charIndex] = (char) i;
										charIndex++;
									}
								}
								String firstCandidate = String.valueOf(candidates[0]);

								//这里做一个动画显示图片
								binding.ivResultState.setVisibility(View.VISIBLE);
								judgeSet.start();
								// The answer counts as right when either of the first two
								// candidates equals the word's name.
								if (firstCandidate.equals(currentDictationContent.name)) {
									setRightCommitState(hasSingle);
								} else if (candidates.length > 1) {
									if (String.valueOf(candidates[1]).equals(currentDictationContent.name)) {
										setRightCommitState(hasSingle);
									} else {
										setErrorCommitState(hasSingle);
									}

								} else {
									setErrorCommitState(hasSingle);
								}
							}

							// After grading, the button leads to the report on the last word and
							// to the next word otherwise, and is re-enabled after being disabled
							// by the next-word click.
							if (lastWordIndex(index)) {
								binding.tvNext.setText("生成报告");
								binding.tvNext.setTag(NO_RESULT_REPORT);
							} else {
								binding.tvNext.setText("下一步");
								binding.tvNext.setTag(NO_RESULT_NEXT);
							}
							binding.rlNext.setEnabled(true);

							// Stamps the homework id onto the answer so it is stored and later
							// queried under the same hid as the rest of the unit.
							currentDictationContent.hid = childBean.hid;
							if (hasSingle) {
								//提交，存储数据
								WordDictionDaoManager.getInstance().insertDictationWordEntity(currentDictationContent);
							} else {
								//非提交，最后一个字只更新已存的笔迹
								if (index == maxCount - 1) {
									YuWenDictationContent unitSingleDictionWords = WordDictionDaoManager.getInstance()
											.getUnitSingleDictionWords(childBean.book_id,
													childBean.unit_id,
													childBean.two_unit_id,
													currentDictationContent.wid,
													childBean.hid);

									if (unitSingleDictionWords != null) {
										unitSingleDictionWords.localPath = currentDictationContent.localPath;
										unitSingleDictionWords.lastPoint = currentDictationContent.lastPoint;
										WordDictionDaoManager.getInstance().updateDictationWordEntity(unitSingleDictionWords);
									}
								}

							}
						}


					} catch (JSONException ex) {
						ex.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Reveals the correct word, locks drawing, swaps the commit button for the next button and
	 * plays the error sound. For a submitted answer, it briefly switches to the printed grid
	 * background so the snapshot includes it, saves the image for this `index`, and restores the
	 * writing background. Score 0, strokes JSON and writeCount 1 are set only when the save
	 * returned a path; `lastPoint` is always 0.
	 */
	private void setErrorCommitState(boolean hasSingle) {
		binding.ivResultState.setImageResource(R.drawable.cn_zici_game_state_error);
		binding.tvContentText.setText(currentDictationContent.name);
		binding.showView.setCanAudoDraw(false);
		binding.tvCommit.setVisibility(View.GONE);
		binding.rlNext.setVisibility(View.VISIBLE);
		play(false);
		if (hasSingle) {
			binding.showView.setBackground(ContextCompat.getDrawable(this, R.drawable.cn_bg_my_word_mi_jpg));
			try {
				Bitmap largeBitmapByView = BitmapUtils.getLargeBitmapByView(binding.showView);
				String currentWriteWordPath = BitmapUtils
						.saveBitmapPath(YuWenFilePathManager.getInstance().getNewReciteWordRecordPath(), largeBitmapByView, index, childBean);
				binding.showView.setBackground(ContextCompat.getDrawable(this, R.drawable.cn_bg_shuru_word_mi));
				if (currentWriteWordPath != null) {
					currentDictationContent.pathStr = currentWriteWordPath;
					currentDictationContent.point = 0;
					currentDictationContent.localPath = JsonFactory.toJson(binding.showView.getReNewPath());
					currentDictationContent.writeCount = 1;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		currentDictationContent.lastPoint = 0;
	}

	/**
	 * Mirror of `setErrorCommitState` for a correct answer: same snapshot steps, score 100,
	 * correct icon and right-answer sound, and `lastPoint` always 100.
	 */
	private void setRightCommitState(boolean hasSingle) {
		binding.tvContentText.setText(currentDictationContent.name);
		binding.ivResultState.setImageResource(R.drawable.cn_zici_game_state_yes);
		binding.showView.setCanAudoDraw(false);
		binding.tvCommit.setVisibility(View.GONE);
		binding.rlNext.setVisibility(View.VISIBLE);
		play(true);
		if (hasSingle) {
			binding.showView.setBackground(ContextCompat.getDrawable(this, R.drawable.cn_bg_my_word_mi_jpg));
			try {
				Bitmap largeBitmapByView = BitmapUtils.getLargeBitmapByView(binding.showView);
				String currentWriteWordPath = BitmapUtils
						.saveBitmapPath(YuWenFilePathManager.getInstance().getNewReciteWordRecordPath(), largeBitmapByView, index, childBean);
				binding.showView.setBackground(ContextCompat.getDrawable(this, R.drawable.cn_bg_shuru_word_mi));
				if (currentWriteWordPath != null) {
					currentDictationContent.pathStr = currentWriteWordPath;
					currentDictationContent.localPath = JsonFactory.toJson(binding.showView.getReNewPath());
					currentDictationContent.point = 100;
					currentDictationContent.writeCount = 1;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		currentDictationContent.lastPoint = 100;
	}

	/**
	 * Plays `score/exam_right.mp3` or `score/exam_error.mp3` from assets. Offset and length come
	 * from the asset descriptor because the file sits inside the packed assets. Preparation is
	 * synchronous, and any failure resets the player so the next call starts from the idle state.
	 */
	public void play(boolean correct) {
		try {
			String name = correct ? "exam_right.mp3" : "exam_error.mp3";

			AssetFileDescriptor assetFileDescriptor = getAssets().openFd("score/".concat(name));
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor
					.getLength());
			mediaPlayer.prepare();
			mediaPlayer.start();

		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.reset();
		}
	}

	/**
	 * True when `index` is the final position; for example, with 10 words only index 9 qualifies.
	 */
	private boolean lastWordIndex(int index) {
		return index + 1 == maxCount;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases `player` through `AppManager`, where `initExoPlayer` registered it.
		AppManager.getAppManager().shutdownPlayer(player);
	}

	@Override
	protected int getSubject() {
		return 2;
	}

	/**
	 * Only `onCompletion` does work: it stops the speaker frame animation started by `playSet`
	 * when a word's voice finishes.
	 */
	private class LocalPlayerListener extends PlayerListener {

		@Override
		public void onPrepared() {
			super.onPrepared();
		}

		@Override
		public void onSeekComplete() {
			super.onSeekComplete();
		}

		@Override
		public int onCompletion() {
			if (playAnimal != null) {
				playAnimal.stop();
			}
			return super.onCompletion();
		}
	}
}
