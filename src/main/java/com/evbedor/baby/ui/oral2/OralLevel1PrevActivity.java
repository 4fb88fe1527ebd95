/*
 * Shows the sentences of one picture in a list so the user can play each sentence, read it aloud
 * for a score and play back their own recording. The sentence list comes from the server; if that
 * request fails, it comes from OralCacheManager. One Player serves both the sentence clips, which
 * are A-B ranges of the picture's mp3, and the user's recordings. The shared field swm records
 * whether the screen is playing a clip, recording or replaying a recording, and doSomeWork and the
 * listeners check it before acting. Recording goes through OralManager, whose callbacks store the
 * score and the low-scoring words per row. The scroll helpers center the row being played.
 */
package com.evbedor.baby.ui.oral2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral.OralJiuYinActivity;
import com.evbedor.baby.ui.oral2.adapter.OralLevel1PrevAdapter;
import com.evbedor.baby.ui.oral2.cache.OralCacheManager;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.OralNewDaoManager;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.baby.ui.rank.KouyuRankActivity;
import com.evbedor.baby.ui.word.dialog.ExtractWordGuideActivity;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Receives row taps and child-view taps from the adapter. As an Action1<Integer> it also receives
 * the integers posted on the "book_oral2_all_notice" bus, handled in call.
 */
public class OralLevel1PrevActivity extends BaseActivity implements
        BaseRecyclerAdapter.OnItemChildClickListener,
        BaseRecyclerAdapter.OnItemClickListener,
        Action1<Integer> {

    /**
     * Opens the screen with the common category; only that category shows the rank button.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity entity, ImgListBean imgListBean) {
        launch(context, courseBook, entity, imgListBean, OralCategory.type_common);
    }

    /**
     * Sends the category as its ordinal, which onCreate turns back into a constant through
     * values(). The order of the OralCategory constants must therefore stay the same for both
     * ends.
     */
    public static void launch(Context context, CourseBook courseBook, UnitEntity entity, ImgListBean imgListBean, OralCategory oralCategory) {
        Intent intent = new Intent(context, OralLevel1PrevActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", entity);
        intent.putExtra("imgListBean", imgListBean);
        intent.putExtra("oralCategory", oralCategory.ordinal());
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;

    /**
     * Target row of the last move call. The scroll listener reads it to finish centering once a
     * long smooth scroll stops.
     */
    int mIndex;

    /**
     * Set when smoothScrollToPosition is used. RecyclerViewListener clears it on idle and then
     * does the centering step.
     */
    boolean move;

    private OralLevel1PrevAdapter oralPreviewAdapter;
    private CourseBook courseBook;
    private UnitEntity unitEntity;
    private ImgListBean imgListBean;

    @BindView(R.id.slow_play)
    ImageView mSlowPlay;

    /**
     * Tint for the slow-play icon while slow mode is on; a null tint restores the plain icon.
     */
    private ColorStateList greenColorState;

    @BindView(R.id.rank)
    View mRank;

    /**
     * Single player for both sentence clips and recordings. Which one it holds is known only
     * through swm.
     */
    private Player player;

    //慢速播放
    private boolean isSlowState = false;
    /**
     * Folder key for the correction screen, made of this class's simple name plus the unit id. It
     * is passed to OralJiuYinActivity and used to clear that screen's sound files.
     */
    private String jiuyinParentPath = "";

    /**
     * Request code that doNext checks to recognise the microphone permission result.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;

    /**
     * Store for sentence scores and previews, picked by the category in onCreate.
     */
    private OralNewDaoManager oralDataDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oral_level1_preview);
        ButterKnife.bind(this);
        // Needed so onEventMainThread receives the corrected word list back from
        // OralJiuYinActivity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        OralManager.getInstance().initKEngine(this);
        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // Relies on unitEntity having been read from the intent on the line before; a missing
        // extra would fail here.
        jiuyinParentPath =  getClass().getSimpleName() + unitEntity.id;
        imgListBean = getIntent().getParcelableExtra("imgListBean");

        // A missing extra falls back to ordinal 0.
        oralCategory = OralCategory.values()[getIntent().getIntExtra("oralCategory", 0)];
        oralDataDao = oralCategory.getDao();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        oralPreviewAdapter = new OralLevel1PrevAdapter(this, oralCategory);
        oralPreviewAdapter.setOnItemChildClickListener(this);
        oralPreviewAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(oralPreviewAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewListener());

        greenColorState = ContextCompat.getColorStateList(this, R.color.skin_text_green);


        // The rank screen is offered only for the common category; other categories keep the
        // button's space but hide it.
        if (oralCategory == OralCategory.type_common) {
            mRank.setVisibility(View.VISIBLE);
        } else {
            mRank.setVisibility(View.INVISIBLE);
        }
        // The player must exist before the data arrives, because onLoadSuccess resets it and
        // starts playing row 0.
        initPlayer();
        getData();
        // Notices 2 and 3 from other screens are handled in call; the subscription is released in
        // onDestroy.
        receive = RxStation
                .<Integer>bus("book_oral2_all_notice")
                .subscribe(this);

        // Makes sure the recording folder exists before the first recording.
        initRecord();
        ExtractWordGuideActivity.launch(this);

        checkRequestPermission();
    }

    /**
     * Does nothing if RECORD_AUDIO is already granted. If the system says a rationale should be
     * shown, a non-cancelable dialog either asks again or closes the screen. Otherwise the
     * permission is requested straight away.
     */
    public void checkRequestPermission() {
        int permissionResultOne = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permissionResultOne != PackageManager.PERMISSION_GRANTED) {
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
            if (shouldShow) {
                //提示用户如果想要正常使用，要手动去开启录音权限
                new AlertDialog(this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", view -> requestPermission())
                        .setNegativeButton("", view -> finish())
                        .setCancelable(false).show();
            } else {
                //第一次请求权限时，或者用户手动允许权限
                requestPermission();
            }
        }
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The tip dialog stays on screen alongside the system prompt and is dismissed in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionRequestTipDialog) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    /**
     * Only a denial for code 11 opens the dialog that closes the screen. An empty result array, as
     * when the request is interrupted, leaves the screen open.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            String appName = getString(R.string.app_name);
            new AlertDialog(this).builder()
                    .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                    .setPositiveButton("", view -> finish())
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every resume, so OralManager saves recordings into this picture's folder
        // even after another screen changed the path.
        OralManager.getInstance().setSoundParentPath(getSoundParentPath());
    }

    /**
     * On success, the list is cached under course id, picture id and 0, then shown. On error, the
     * same cache key is read. An empty or missing cache leaves the error to the base subscriber.
     * Otherwise the cached list is shown and the progress dialog is closed by hand.
     */
    private void getData() {
        RetrofitMethods.getInstance().getOralRoleSentence(new ProgressSubscriber<ArrayList<OralNewSentence>>() {
            @Override
            public void onNext(ArrayList<OralNewSentence> oralNewSentences) {
                OralCacheManager.getInstance().saveSentenceItem(courseBook.course_id, imgListBean.imgid, 0, oralNewSentences);
                onLoadSuccess(oralNewSentences);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ArrayList<OralNewSentence> array =  OralCacheManager.getInstance().getSentences(courseBook.course_id, imgListBean.imgid, 0);
                if(array == null || array.size() == 0) {
                    super.onError(e);
                    return;
                }
                onLoadSuccess(array);
                dismissProgressDialog();
            }
        }, courseBook.course_id, imgListBean.imgid);
    }

    /**
     * Prepares the rows, then selects row 0 and plays it. Because swm starts as PLAY_SYSTEM and
     * the player was just reset, doSomeWork reaches its branch that starts a new clip.
     */
    private void onLoadSuccess(ArrayList<OralNewSentence> oralNewSentences) {
        for (int i = 0; i < oralNewSentences.size(); i++) {
            OralNewSentence sentence = oralNewSentences.get(i);
            // The last sentence gets Integer.MAX_VALUE as its end, so its A-B clip runs to the end
            // of the mp3. With three sentences, only index 2 is changed.
            if (i == oralNewSentences.size() - 1)
                sentence.end = Integer.MAX_VALUE;
            sentence.hid = unitEntity.hid;
            // Each sentence gets the unit's hid and is passed to the DAO before the adapter binds
            // the list.
            oralDataDao.updateSentenceScore(sentence);
        }
        oralPreviewAdapter.bindData(true, oralNewSentences);
        setCurrentItem(0);
        player.reset();
        doSomeWork(0, SWMode.PLAY_SYSTEM);
    }

    private Subscription receive;

    /**
     * Releases the bus subscription and the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != receive && !receive.isUnsubscribed())
            receive.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Notice 3 means start over. It clears the stored training records (type 1) for this course,
     * picture and hid, zeroes the in-memory scores and speech1 of every row, closes the result and
     * review screens and deletes the type-1 recordings. Notice 2 deletes recordings only. Any
     * other value is ignored.
     */
    @Override
    public void call(Integer o) {
        if (o == 3) {
            //重新评测 清除录音 评测数据
            oralDataDao.clearTrainingByIds(courseBook.course_id, imgListBean.imgid, 1, unitEntity.hid);
            List<OralNewSentence> oralNewSentences = oralPreviewAdapter.getData();
            for (OralNewSentence sentence : oralNewSentences) {
                sentence.speech1 = null;
                sentence.scoreCosplay = 0;
                sentence.scoreReCosplay = 0;
                sentence.scoreAll = 0;
            }
            AppManager.getAppManager().finishActivity(OralLevel1ResultActivity.class);
            AppManager.getAppManager().finishActivity(Oral2ReviewActivity.class);
            deleteOralFile(3);
        } else if (o == 2) {
            //清除录音文件
            deleteOralFile(2);
        }
    }

    /**
     * Runs on the io scheduler. Both folders follow "<category sound path>/<userId>/<imgid>/",
     * with root 0 or root 1. Type 2 empties both folders. Type 3 empties only root 1, which keeps
     * the preview recordings under root 0. Other types delete nothing.
     */
    public void deleteOralFile(int type) {
        Observable.just(type)
                .map(isAll -> {
                    String parentPath0 = String.format(Locale.getDefault(), "%s/%s/%s/", oralCategory.getSoundPath(0, unitEntity.hid), userId, imgListBean.imgid);
                    String parentPath1 = String.format(Locale.getDefault(), "%s/%s/%s/", oralCategory.getSoundPath(1, unitEntity.hid), userId, imgListBean.imgid);
                    if (isAll == 2) {
                        FileUtils.deleteFilesInfo(parentPath0);
                        FileUtils.deleteFilesInfo(parentPath1);
                    } else if (isAll == 3) {
                        FileUtils.deleteFilesInfo(parentPath1);
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Creates the recording folder on the computation scheduler. An existing folder ends the work
     * early. A failing mkdirs throws, and the message is shown as a toast on the main thread.
     */
    protected void initRecord() {
        Observable.unsafeCreate(subscriber -> {
            String parentPath = getSoundParentPath();
            File parentFile = new File(parentPath);
            if (parentFile.exists()) return;
            if (!parentFile.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * The player is shut down through AppManager on every finish, including the back button and
     * the permission dialogs.
     */
    @Override
    public void finish() {
        super.finish();
        if (null != player) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        switch (view.getId()) {
            // Both ids go through RECORD. startRecord toggles on isSpeaking, so the same path
            // starts a recording and stops it.
            case R.id.tb_stop: //停止录音
            case R.id.follow_btn: //开始跟读
                doSomeWork(position, SWMode.RECORD);
                break;
            case R.id.iv_play: //开始播放整句
                if (oralPreviewAdapter.isSpeeching) {
                    showToast("请跟读完再收听");
                    return;
                }
                doSomeWork(position, SWMode.PLAY_SYSTEM);
                break;
            case R.id.start_btn: //进入评测
                // Before opening the training screen, any playing clip or recording is stopped and
                // its icon reset, or an active recording is toggled off. The training screen gets
                // the adapter's current list with its preview scores.
                if (swm == SWMode.PLAY_SYSTEM || swm == SWMode.PLAY_RECORD) {
                    if (player.isPlaying()) {
                        player.stop();
                        updatePlayStatus(swm, 3);
                    }
                } else if (swm == SWMode.RECORD) {
                    toRecord();
                }
                OralLevel1TrainingActivity.launch(this, courseBook, unitEntity, imgListBean, oralCategory, oralPreviewAdapter.getData());
                break;
            case R.id.record_play: //播放录音
                doSomeWork(position, SWMode.PLAY_RECORD);
                break;
            case R.id.go_jiuyin: //纠音
                // Pauses whatever is playing and resets both kinds of play icon. The word list
                // comes from the selected row, but the tapped position is what is passed on.
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                }
                OralJiuYinActivity.launch(this, oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition).jiuyinCache, jiuyinParentPath, position);
                break;
        }
    }

    /**
     * Takes the corrected word list from OralJiuYinActivity and saves it on the selected row. It
     * assumes currentPosition has not changed since the correction screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<WordEntity> jiuYinDatas) {
        OralNewSentence item = oralPreviewAdapter.getItem(oralPreviewAdapter.currentPosition);
        item.jiuyinCache = jiuYinDatas;
        oralDataDao.saveSentencePreviews(item);
    }

    /**
     * A row tap is refused while recording. Otherwise the player is reset, so the tapped row
     * always starts a fresh clip instead of pausing or resuming the previous one.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        if (oralPreviewAdapter.isSpeeching) {
            showToast("请跟读完再收听");
            return;
        }
        player.reset();
        setCurrentItem(position);
        doSomeWork(position, SWMode.PLAY_SYSTEM);
    }

    /**
     * Both the old row and the new row are refreshed, so the highlight moves and the old row drops
     * its selected state.
     */
    private void setCurrentItem(int position) {
        int prev = oralPreviewAdapter.currentPosition;
        oralPreviewAdapter.currentPosition = position;
        oralPreviewAdapter.notifyItemChanged(prev);
        oralPreviewAdapter.notifyItemChanged(position);
    }

    /**
     * Saves the selected row in currentRePeatPosition, which every oralCallback update uses. A
     * negative position, meaning no row is selected, starts nothing.
     */
    private void toRecord() {
        final int repeatPosition = oralPreviewAdapter.currentPosition;
        this.currentRePeatPosition = repeatPosition;
        if (repeatPosition < 0) return;
        OralNewSentence oralSentence = oralPreviewAdapter.getItem(repeatPosition);
        startRecord(oralSentence.en);
    }

    private void setSpeeching(boolean speeching) {
        oralPreviewAdapter.isSpeeching = speeching;
    }

    /**
     * Row being scored. It stays -1 until the first recording.
     */
    private int currentRePeatPosition = -1;

    /**
     * isSpeaking is true from onStart until onResult or onError. isDisableOral blocks new requests
     * between a start or stop request and the engine's next callback.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;

    /**
     * Null or empty text forces a stop, which onPause relies on. Otherwise the call toggles
     * between starting and stopping. isDisableOral is set before either branch and cleared only in
     * the callbacks, so repeated taps are ignored until OralManager answers.
     */
    public void startRecord(String en) {
        if (TextUtils.isEmpty(en)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + en);
            OralManager.getInstance().startRecord(en, currentRePeatPosition, oralCallback);
        }
    }

    /**
     * Every update targets currentRePeatPosition with a partial payload, so only the state parts
     * of that row are rebound.
     */
    OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
            oralPreviewAdapter.notifyItemChanged(currentRePeatPosition, OralLevel1PrevAdapter.getPayLoads(false, true, 0, true));
        }

        @Override
        public void onVolume(int volume) {
            oralPreviewAdapter.notifyItemChanged(currentRePeatPosition, OralLevel1PrevAdapter.getPayLoads(true, volume));
        }

        // Stores the word results and the preview score on the row, rebuilds its correction list
        // and saves the row. It then returns swm to PLAY_SYSTEM so the play buttons work again.
        @Override
        public void onResult(ArrayList<WordEntity> entityArrayList, OralScore oralScore, double correct) {
            isDisableOral = false;
            isSpeaking = false;
            OralNewSentence data = oralPreviewAdapter.getItem(currentRePeatPosition);
            data.speechPreviews = entityArrayList;
            data.setScorePreview(oralScore.point);
            if (data.jiuyinCache == null) {
                data.jiuyinCache = new ArrayList<>();
            }
            data.jiuyinCache.clear();
            // Only words scoring below 60 are copied, with score -1 and the same phonemes, span
            // and value. For words scoring 85, 40 and 59, the cache gets copies of the 40 and 59
            // words.
            for (WordEntity wordEntity : entityArrayList) {
                if (wordEntity.getScore() < 60) {
                    //只保留分数低于60的单词
                    WordEntity tmpWordEntity = new WordEntity();
                    tmpWordEntity.wordPhonemes = wordEntity.wordPhonemes;
                    tmpWordEntity.span = wordEntity.span;
                    tmpWordEntity.setScore(-1);
                    tmpWordEntity.setValue(wordEntity.getValue());
                    data.jiuyinCache.add(tmpWordEntity);
                }
                // Old correction recordings for this row are removed because they belong to the
                // previous word list.
                OralJiuYinActivity.clearAllSoundFile(jiuyinParentPath, currentRePeatPosition);
            }

            //保存预热的成绩
            oralDataDao.saveSentencePreviews(data);
            setSwm(SWMode.PLAY_SYSTEM);
            showToast("打分成功");
            setSpeeching(false);
            oralPreviewAdapter.notifyItemChanged(currentRePeatPosition, OralLevel1PrevAdapter.getPayLoads(true, false, 0, true));
        }

        // Undoes the recording state the same way as onResult, but keeps the row's previous score.
        @Override
        public void onError(String message) {
            isDisableOral = false;
            isSpeaking = false;
            setSwm(SWMode.PLAY_SYSTEM);
            setSpeeching(false);
            oralPreviewAdapter.notifyItemChanged(currentRePeatPosition, OralLevel1PrevAdapter.getPayLoads(false, false, 0, true));
            showToast(message);
        }
    };

    /**
     * Leaving the screen stops any active recording through the empty-text path.
     */
    @Override
    public void onPause() {
        super.onPause();
        startRecord(null);
    }

    OralCategory oralCategory;

    /**
     * Path of one row's recording. For row 2 it is "2.mp3" inside the folder from
     * getSoundParentPath, which is where doSomeWork looks before replaying.
     */
    private String getSoundPath(int i) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3",
                oralCategory.getSoundPath(0, unitEntity.hid),
                userId, imgListBean.imgid, i);
    }

    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                oralCategory.getSoundPath(0, unitEntity.hid),
                userId, imgListBean.imgid);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    /**
     * Slow mode switches the shared player between 0.6x and 1.0x speed, so it applies to both
     * sentence clips and recordings.
     */
    @OnClick({R.id.title_goback, R.id.rank, R.id.slow_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.rank:
                KouyuRankActivity.launch(this, unitEntity.bookId, imgListBean.imgid, 1);
                break;
            case R.id.slow_play:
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
        }
    }

    /**
     * The three states the shared player and recorder can be in; swm holds the current one.
     */
    private enum SWMode {
        PLAY_SYSTEM, //播放系统声音
        RECORD, //录音
        PLAY_RECORD, //回放录音
    }

    public void setSwm(SWMode swm) {
        this.swm = swm;
    }

    /**
     * Starts as PLAY_SYSTEM. While it is RECORD, every play request is refused until oralCallback
     * sets it back.
     */
    SWMode swm = SWMode.PLAY_SYSTEM;

    /**
     * Routes each request through swm. A clip request in clip mode pauses, resumes or starts the
     * row's clip. A clip request in replay mode switches over and plays the clip. A record request
     * resets the icons, stops the player and records. A replay request needs an existing file,
     * then toggles or switches over. Because iv_play does not reset the player, tapping it on
     * another row while a clip plays pauses that clip.
     */
    public void doSomeWork(int position, SWMode mode) {
        if (mode == SWMode.PLAY_SYSTEM) { // 播放系统声音
            if (swm == SWMode.RECORD) {
                showToast("当前正在录音");
                return;
            }
            if (swm == SWMode.PLAY_SYSTEM) {
                if (player.isPlaying()) {
                    player.pause();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (player.isPlayable()) {
                    player.start();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 1);
                } else {
                    play(oralPreviewAdapter.getItem(position));
                    //滚动使当前条目居中显示
                    moveHandler.postDelayed(new PositionRunnable(position) {
                        @Override
                        public void run() {
                            moveOffset = 0;
                            move(this.position);
                        }
                    }, 500);
                }
            } else if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
                setSwm(mode);
                play(oralPreviewAdapter.getItem(position));
            }
        } else if (mode == SWMode.RECORD) {
            if (swm == SWMode.PLAY_SYSTEM) {
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
            } else if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(SWMode.PLAY_RECORD, 3);
            }
            // The player is stopped before recording, so no playback is picked up by the
            // microphone.
            player.stop();
            setSwm(mode);
            toRecord();
        } else if (mode == SWMode.PLAY_RECORD) {
            if (swm == SWMode.RECORD) {
                showToast("当前正在录音");
                return;
            }
            String path = getSoundPath(position);
            File file = new File(path);
            if (!file.exists()) {
                showToast("您还没有录音");
                return;
            }
            if (swm == SWMode.PLAY_RECORD) {
                if (player.isPlaying()) {
                    player.pause();
                } else if (player.isPlayable()) {
                    player.start();
                } else {
                    // Sentence clips set an A-B range on the player; clearing it lets the whole
                    // recording play.
                    player.clearAB();
                    player.play(Uri.parse(file.getAbsolutePath()));
                }
            } else if (swm == SWMode.PLAY_SYSTEM) {
                updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                setSwm(mode);
                player.clearAB();
                player.play(Uri.parse(file.getAbsolutePath()));
            }
        }
    }

    /**
     * Uses ExoMediaPlayer with progress callbacks every 100 ms. The player is registered with
     * AppManager so finish can shut it down.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
    }

    /**
     * Plays the sentence's start to end range of the picture's mp3; a null sentence is ignored.
     */
    private void play(OralNewSentence oralSentence) {
        if (null == oralSentence) return;
        int start = oralSentence.start;
        int end = oralSentence.end;
        play(imgListBean.imgMp3, start, end);
    }

    private void play(String url, long start, long end) {
        player.setAB(start, end)
                .play(Uri.parse(url));
    }

    /**
     * If the selected row is not laid out, the update is parked in the adapter until that row
     * becomes visible, and a rebind is requested to bring that about. Errors from the rebind
     * request are ignored.
     */
    private void updatePlayStatus(final SWMode swMode, final int playStatus) {
        OralLevel1PrevAdapter.SpeechViewHolder holder = getViewHolder(oralPreviewAdapter.currentPosition);
        if (null == holder) {
            oralPreviewAdapter.setOnCurrentPositionVisibleListener(holder1 -> updatePlayStatus(swMode, playStatus, holder1));
            try {
                oralPreviewAdapter.notifyItemChanged(oralPreviewAdapter.currentPosition);
            } catch (Exception e) {
            }
            return;
        }
        updatePlayStatus(swMode, playStatus, holder);
    }

    // playStatus: 1 为播放中，3 为停止/暂停
    private void updatePlayStatus(SWMode swMode, int playStatus, OralLevel1PrevAdapter.SpeechViewHolder holder) {
        if (null == holder || oralPreviewAdapter.isSpeeching) return;
        if (swMode == SWMode.PLAY_RECORD) {
            if (playStatus == 1) {
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_pause);
            } else if (playStatus == 3) {
                holder.mRecordPlay.setImageResource(R.drawable.svg_record_play);
                holder.mRecordProgress.setProgress(0);
            }
        } else if (swMode == SWMode.PLAY_SYSTEM) {
            if (playStatus == 1) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.mIvPlay.getBackground();
                animationDrawable.start();
            } else if (playStatus == 3) {
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.mIvPlay.getBackground();
                animationDrawable.stop();
            }
        }
    }

    /**
     * Only the replay progress bar is driven here. A negative progress, a progress past the
     * duration or a zero duration resets it to 0; for example, progress 1200 with duration 0 gives
     * 0. Otherwise the bar's max becomes the duration.
     */
    private void updatePlayProgress(int progress, int duration) {
        int indexRef = oralPreviewAdapter.currentPosition;
        OralLevel1PrevAdapter.SpeechViewHolder holder = getViewHolder(indexRef);
        if (null == holder || oralPreviewAdapter.isSpeeching || swm != SWMode.PLAY_RECORD)
            return;
        if (progress < 0 || progress > duration || duration == 0) {
            holder.mRecordProgress.setProgress(0);
            return;
        }
        int index = oralPreviewAdapter.currentPosition;
        if (indexRef != index) return;
        holder.mRecordProgress.setMax(duration);
        holder.mRecordProgress.setProgress(progress);
    }

    /**
     * Any exception, such as the row having no view because it is off screen, gives null, and
     * callers treat null as "not visible".
     */
    private OralLevel1PrevAdapter.SpeechViewHolder getViewHolder(int position) {
        OralLevel1PrevAdapter.SpeechViewHolder holder = null;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            View firstVisibleView = layoutManager.findViewByPosition(position);
            holder = (OralLevel1PrevAdapter.SpeechViewHolder) mRecyclerView.getChildViewHolder(firstVisibleView);
        } catch (Exception e) {
            holder = null;
        }
        return holder;
    }

    /**
     * Carries the row index into a delayed runnable.
     */
    private static abstract class PositionRunnable implements Runnable {
        int position;

        PositionRunnable(int position) {
            this.position = position;
        }
    }

    /**
     * Used only for postDelayed; any message sent to it is left unhandled.
     */
    @SuppressLint("HandlerLeak")
    public Handler moveHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return false;
        }
    });

    /**
     * Out-of-range rows are ignored. The target is saved in mIndex, and any running fling is
     * stopped before the new scroll.
     */
    private void move(int n) {
        if (n >= 0 && n < oralPreviewAdapter.getItemCount()) {
            mIndex = n;
            mRecyclerView.stopScroll();
            smoothMoveToPosition(n);
        }
    }

    private int moveOffset;

    /**
     * A row above the screen or off its bottom edge is first scrolled into view and then centered
     * by RecyclerViewListener. A visible row is centered at once. With list height 1000, row
     * height 200, top 700 and offset 0, speedy is 700 - 400 = 300, which leaves the row's top at
     * 400 so it sits centered. Rows partly above the top edge are not moved.
     */
    private void smoothMoveToPosition(int n) {
        // 第一个可见位置
        layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // n equal to firstItem also takes this path, so a first row that is partly hidden is still
        // centered afterwards.
        if (n <= firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        } else if (n <= lastItem) {
            // 跳转位置在firstItem之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            View view = mRecyclerView.getChildAt(n - firstItem);
            int top = view.getTop();
            if (top < 0) return;
            int mRecyclerViewH = mRecyclerView.getHeight();
            int height = view.getHeight();
            int speedy = top - ((mRecyclerViewH - height + moveOffset) / 2);
            mRecyclerView.smoothScrollBy(0, speedy);
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition 滑动到指定位置，滚动停止后由RecyclerViewListener再居中
            mRecyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }

    /**
     * Turns player callbacks into icon and progress updates for the selected row, based on swm.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            // On state 3, the icon follows isPlaying; other states leave the icons alone.
            if (playbackState == 3) {
                if (player.isPlaying()) { //开始播放
                    updatePlayStatus(swm, 1);
                } else { //重置 暂停
                    updatePlayStatus(swm, 3);
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long progress, long duration, int value) {
            // A value of 1 marks the current mode's icon as playing. At value 4 the player is
            // stopped and the icon reset. A finished recording also returns swm to PLAY_SYSTEM.
            if (value == 1) {
                if (swm == SWMode.PLAY_SYSTEM) {
                    updatePlayStatus(SWMode.PLAY_SYSTEM, value);
                } else if (swm == SWMode.PLAY_RECORD) {
                    updatePlayStatus(SWMode.PLAY_RECORD, value);
                }
            } else if (value == 4) { //完成
                if (swm == SWMode.PLAY_SYSTEM) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_SYSTEM, 3);
                } else if (swm == SWMode.PLAY_RECORD) {
                    player.stop();
                    updatePlayStatus(SWMode.PLAY_RECORD, 3);
                    setSwm(SWMode.PLAY_SYSTEM);
                }
            }
        }

        @Override
        public boolean onPlayProgress(long progress, long duration) {
            // In replay mode the progress feeds the row's progress bar and is reported as handled;
            // other modes fall back to the default.
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayProgress((int) progress, (int) duration);
                return true;
            }
            return super.onPlayProgress(progress, duration);
        }

        @Override
        public int onCompletion() {
            // Only the replay icon needs resetting here; clip endings are handled in onABProgress.
            if (swm == SWMode.PLAY_RECORD) {
                updatePlayStatus(swm, 3);
            }
            return super.onCompletion();
        }
    }

    /**
     * Second step of centering after a long scroll. When the list goes idle with move set, the row
     * is centered with the same formula as smoothMoveToPosition. n is the child index relative to
     * the first visible row, and the row is skipped if it is not a current child or its top is
     * above the list.
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int n = mIndex - layoutManager.findFirstVisibleItemPosition();
                if (n < 0 || n >= mRecyclerView.getChildCount()) return;
                View child = mRecyclerView.getChildAt(n);
                int top = child.getTop();
                if (top < 0) return;
                int mRecyclerViewH = mRecyclerView.getHeight();
                int cH = child.getHeight();
                int speedy = top - ((mRecyclerViewH - cH + moveOffset) / 2);
                mRecyclerView.smoothScrollBy(0, speedy);
            }
        }
    }
}
