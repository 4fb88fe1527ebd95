/*
 * Shows one user's recorded read-aloud attempt, identified by the logId passed to launch. On
 * creation it loads the attempt from the server, fills in the header, praise count and sentence
 * list, and plays the recording on one player while any background track loops quietly on a
 * second. A comment list for the same logId is shown below. Each playback progress tick updates
 * the time labels and seek bar and highlights and scrolls to the sentence being read. Tapping
 * start_record leads into the viewer's own recording after login, microphone-permission and
 * membership or free-quota checks.
 */
package com.evbedor.baby.ui.readaloud;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.SpeechTipDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.comment.SendCommentsActivity;
import com.evbedor.baby.ui.comment.fragment.CommentListFragment;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.readaloud.adapter.FreeReadAloudConfig;
import com.evbedor.baby.ui.readaloud.adapter.ResultSentenceAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReadAloudUserHomeActivity extends BaseActivity {

    @BindView(R.id.layout_coordinator)
    CoordinatorLayout mLayoutCoordinator;
    @BindView(R.id.background_image)
    ImageView mBackgroundImage;
    @BindView(R.id.start_record)
    AppCompatTextView mStartRecord;
    @BindView(R.id.sentence_recycler)
    RecyclerView mSentenceRecycler;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.iv_praise)
    AppCompatImageView mIvPraise;
    @BindView(R.id.praise_layout)
    LinearLayout mPraiseLayout;
    @BindView(R.id.sendComments)
    RelativeLayout mSendComments;
    @BindView(R.id.k_duration_tv)
    TextView mKDurationTv;
    @BindView(R.id.k_position_tv)
    TextView mKPositionTv;
    @BindView(R.id.k_progress_bar)
    SeekBar mKProgressBar;
    @BindView(R.id.play_btn)
    AppCompatImageView mPlayBtn;
    @BindView(R.id.no_data)
    RelativeLayout mNoData;
    @BindView(R.id.sentence_layout)
    RelativeLayout mSentenceLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.play_count)
    TextView mPlayCount;
    @BindView(R.id.bt_publish)
    TextView mBtPublish;


    /**
     * Key of the record being shown; every server call, the comment fragment and
     * SendCommentsActivity use this same value.
     */
    private String logId;
    /**
     * Praise count text colour when the current user has already praised; textColor1 is used
     * otherwise.
     */
    private ColorStateList colorError;
    private ColorStateList textColor1;
    /**
     * Plays the user's recording and drives the progress UI and sentence highlighting;
     * playerBackground plays only the optional background track at half volume.
     */
    private Player player;
    private Player playerBackground;
    private ResultSentenceAdapter resultSentenceAdapter;
    /**
     * Stays null until the server response arrives, so click handlers that read it check for null
     * first.
     */
    private TextChildUnit textChildUnit;
    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The extra key "logId" must match the one read in onCreate.
     */
    public static void launch(Context context,String logId){
        Intent intent = new Intent(context,ReadAloudUserHomeActivity.class);
        intent.putExtra("logId",logId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_read_aloud_user_home);
        ButterKnife.bind(this);
        logId=getIntent().getStringExtra("logId");
        colorError = ContextCompat.getColorStateList(this, R.color.red_neutral);
        textColor1 = ContextCompat.getColorStateList(this, R.color.skin_text_color_1);

        // getData's callback uses player and playerBackground, which are only created by
        // initPlayer further down, so it depends on the response arriving after onCreate has
        // returned.
        getData();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The same 21 is passed with logId to SendCommentsActivity in onViewClicked.
        transaction.replace(R.id.container, CommentListFragment.newInstance(logId,21));
        transaction.commit();
        initPlayer();

        mKProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar see) {
                // Seek bar progress is on a 0–100 scale, matching the setMax(100) in
                // onPlayProgress, so the position is passed together with 100 as its maximum.
                if (RU.allowClick(350L)) {
                    player.seekToProgress(see.getProgress(), 100);
                }
            }
        });


    }

    private void getData() {
        // Fetches the attempt for logId, then in order fills the header, builds the sentence
        // adapter, starts playback and schedules the play button to hide.
        RetrofitMethods.getInstance().yuwenGettextreadexamloginfo(new ProgressSubscriber<TextChildUnit>(){
            @Override
            public void onNext(TextChildUnit textChildUnit) {
                initData(textChildUnit);
                // The adapter is created only here, so onPlayProgress does no sentence or
                // time-label work until data has loaded.
                resultSentenceAdapter = new ResultSentenceAdapter(ReadAloudUserHomeActivity.this, 1);
                mSentenceRecycler.setAdapter(resultSentenceAdapter);
                resultSentenceAdapter.bindData(true, textChildUnit.sentenceList);
                player.play(Uri.parse(textChildUnit.mp3));
                // With no background track, playerBackground is never given a URI, and the later
                // play and pause calls on it have nothing loaded.
                if (!TextUtils.isEmpty(textChildUnit.voice)) {
                    playerBackground.setVolume(0.5f);
                    playerBackground.play(Uri.parse(textChildUnit.voice));
                }
                // The play button hides 3000 ms after playback starts. Later show actions use 2000
                // ms.
                hideAfterTimeout(3000);
            }

        },logId);
    }

    /**
     * Keeps the response in textChildUnit before updatePraiseStatus runs, because that method
     * reads the field.
     */
    private void initData(TextChildUnit textChildUnit) {
        this.textChildUnit=textChildUnit;
        mTitle.setText(textChildUnit.twoUnitName);
        Images.getInstance().displayHeader(textChildUnit.user_icon, mUserIcon);
        mUserName.setText(textChildUnit.user_name);

        mPlayCount.setText(textChildUnit.play_num + "次播放");
        mScore.setText(textChildUnit.point + "分");
        updatePraiseStatus();
        Images.getInstance().display(textChildUnit.back_image,mBackgroundImage);
    }

    /**
     * Both players are registered with AppManager so that finish can shut them down through it.
     */
    private void initPlayer() {
        player = new Player().init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());
        AppManager.getAppManager().addPlayer(player);
        playerBackground = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        playerBackground.addListener(new BackPlayerListener());
        AppManager.getAppManager().addPlayer(playerBackground);
    }

    /**
     * 自动隐藏
     */
    protected long hideAtMs;
    public final Runnable hideAction = new Runnable() {
        @Override
        public void run() {
            mPlayBtn.setVisibility(View.GONE);
        }
    };
    /**
     * Shows the button for showTimeoutMs and then hides it through hideAction. Any pending hide is
     * cancelled first, so repeated taps restart the countdown rather than stacking callbacks. For
     * example, a call with 2000 at uptime 50000 sets hideAtMs to 52000. A value of 0 or less
     * cancels the hide, sets hideAtMs to a fixed negative value, and leaves the button as it is.
     */
    public void hideAfterTimeout(int showTimeoutMs) {
        mPlayBtn.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + (long) showTimeoutMs;
            mPlayBtn.postDelayed(hideAction, showTimeoutMs);
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    /**
     * Pauses both players and shows the replay icon. The pending hide is cancelled so the button
     * stays as it is while the screen is away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (playerBackground != null && playerBackground.isPlaying()) {
            playerBackground.pause();
        }
        mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
        mPlayBtn.removeCallbacks(hideAction);
    }

    /**
     * The players are released here rather than in onDestroy, so leaving through the back button
     * or checkVip both release them.
     */
    @Override
    public void finish() {
        super.finish();
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
        if (playerBackground != null) {
            AppManager.getAppManager().shutdownPlayer(playerBackground);
        }
    }

    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long position, long duration, int abState) {
            super.onABProgress(position, duration, abState);
        }

        /**
         * Returns true once the adapter exists and falls back to the superclass before data has
         * loaded.
         */
        @Override
        public boolean onPlayProgress(long position, long duration) {
            if (resultSentenceAdapter != null) {
                if (position >= 0) {
                    mKPositionTv.setText(toTime(position));
                }
                if (duration > 0) {
                    mKDurationTv.setText(toTime(duration));
                }
                if (position >= 0 && duration > 0) {
                    mKProgressBar.setMax(100);
                    // For example, position 45000 ms of duration 180000 ms gives progress 25.
                    // Multiplying before dividing keeps integer precision.
                    mKProgressBar.setProgress((int) (100 * position / duration));
                }

                for (int i = 0; i < resultSentenceAdapter.getData().size(); i++) {
                    ReadSentence item = resultSentenceAdapter.getItem(i);
                    // A sentence whose end is 0 is treated as running to the end of the recording.
                    // The item is changed in place, so this happens once.
                    if (item.end == 0 && duration > 0) {
                        item.end = (int) duration;
                    }
                    // Both bounds are inclusive and the loop stops at the first match. A position
                    // equal to one sentence's end and the next one's start therefore selects the
                    // earlier sentence. Selecting and scrolling happen only when the match
                    // changes, so the list does not re-scroll on every 100 ms tick.
                    if (item.start <= position && position <= item.end) {
                        if (resultSentenceAdapter.currentSelect != i) {
                            resultSentenceAdapter.setCurrentSelect(i);
                            mSentenceRecycler.smoothScrollToPosition(i);


                        }
                        break;
                    }
                }
                return true;
            }
            return super.onPlayProgress(position, duration);
        }

        /**
         * When the recording ends, the background track is paused and the replay button is shown
         * with no hide scheduled, so it stays visible.
         */
        @Override
        public int onCompletion() {
            playerBackground.pause();
            mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
            mPlayBtn.setVisibility(View.VISIBLE);
            mPlayBtn.removeCallbacks(hideAction);
            return super.onCompletion();
        }
    }

    /**
     * Milliseconds are truncated to whole seconds before formatting, so 95999 ms and 95000 ms both
     * become 95.
     */
    public String toTime(long times) {
        return TimeUtils.getFormatTime((int) (times / 1000));
    }

    /**
     * Restarts the background track each time it ends while the main recording is still playing,
     * which loops it for the length of the recording.
     */
    private class BackPlayerListener extends PlayerListener {
        @Override
        public int onCompletion() {
            if (player.isPlaying()) {
                playerBackground.play();
            }
            return super.onCompletion();
        }
    }

    /**
     * Click routing. Actions that need the loaded attempt return early while textChildUnit is
     * null. When loginIfNeed returns true the click is dropped.
     */
    @OnClick({R.id.back_btn, R.id.praise_layout, R.id.sentence_click,R.id.user_icon,R.id.rank ,R.id.play_btn,R.id.bt_publish,R.id.start_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rank:
                if (textChildUnit == null || BaseApplication.getInstance().loginIfNeed()){
                    break;
                }
                RankActivity.launch(this,textChildUnit.bookId,textChildUnit.twoUnitId);
                break;
            case R.id.user_icon:
                if (textChildUnit == null) {
                    break;
                }
                UserZoneActivity.launch(ReadAloudUserHomeActivity.this,textChildUnit.user_id);
                break;
            case R.id.bt_publish:
                if (BaseApplication.getInstance().loginIfNeed()){
                    break;
                }
                SendCommentsActivity.launch(this, logId,21);
                break;
            case R.id.praise_layout:
                // A second praise is blocked on the client by ispraised == 1. This case returns
                // rather than breaks, with the same effect.
                if (textChildUnit == null || BaseApplication.getInstance().loginIfNeed() || textChildUnit.ispraised == 1) {
                    return;
                }
                RetrofitMethods.getInstance().yuwenSettextreadpraise(new ProgressSubscriber<JsonElement>(){
                    @Override
                    public void onNext(JsonElement jsonElement) {
                       // Only on server success are the flag set and the count incremented
                       // locally, and the praise view is refreshed without reloading.
                       textChildUnit.ispraised = 1;
                        textChildUnit.praise_num++;
                        updatePraiseStatus();
                    }
                },logId);
                break;
            case R.id.sentence_click:
                // Tapping the sentence area toggles the play button. A visible button hides at
                // once only while playing, so when paused it stays visible as the way to resume. A
                // hidden button is shown for 2000 ms.
                if (mPlayBtn.getVisibility() == View.VISIBLE) {
                    if (player.isPlaying()) {
                        mPlayBtn.setVisibility(View.GONE);
                        mPlayBtn.removeCallbacks(hideAction);
                    }
                } else {
                    mPlayBtn.setVisibility(View.VISIBLE);
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.play_btn:
                // Both players are paused and resumed together so the background track follows the
                // recording.
                if (player.isPlaying()) {
                    mPlayBtn.setImageResource(R.drawable.svg_train_btn_replay_play);
                    player.pause();
                    playerBackground.pause();
                    mPlayBtn.removeCallbacks(hideAction);
                } else {
                    mPlayBtn.setImageResource(R.drawable.svg_player_btn_big_stop);
                    player.play();
                    playerBackground.play();
                    hideAfterTimeout(2000);
                }
                break;
            case R.id.start_record:
                // checkRequestPermission returns false whenever it has to ask, so after granting,
                // the user must tap start_record again to continue.
                if (textChildUnit == null || BaseApplication.getInstance().loginIfNeed() ||!checkRequestPermission()){
                    break;
                }
                checkVip();
                break;
        }
    }

    /**
     * 检查会员
     */
    public void checkVip() {
        // If isMembership(2) is true or this unit was already recorded under the free quota, the
        // recording screen opens directly and this activity closes.
        if (MembershipManager.getInstance().isMembership(2) || FreeReadAloudConfig.getInstance().isRead(textChildUnit.twoUnitId)) {
            ReadAloudDetailActivity.launch(ReadAloudUserHomeActivity.this, textChildUnit);
            finish();
        } else {
            int speechFreeIdCount = FreeReadAloudConfig.getInstance().getSpeechFreeIdCount();
            SpeechTipDialog speechTipDialog = new SpeechTipDialog(this);
            // Using the free path records twoUnitId with FreeReadAloudConfig, so later visits to
            // the same unit pass the check above without the dialog.
            speechTipDialog.setSpeechFreeCount(speechFreeIdCount, v -> {
                ReadAloudDetailActivity.launch(ReadAloudUserHomeActivity.this, textChildUnit);
                FreeReadAloudConfig.getInstance().saveId(textChildUnit.twoUnitId);
                finish();
            }).setPositiveButton("开通会员", v -> {
                VipHomeActivity.launch(getThis());
            }).show();
        }
    }

    /**
     * Requires textChildUnit to be non-null. It is called only after initData has set it.
     */
    private void updatePraiseStatus() {
        mTvPraise.setText(textChildUnit.praise_num + "");
        if (textChildUnit.ispraised == 1) {
            mTvPraise.setTextColor(colorError);
            mIvPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            mTvPraise.setTextColor(textColor1);
            mIvPraise.setImageResource(R.drawable.svg_list_weizan);
        }
    }
    public static final int     RECORD_AUDIO_REQ_CODE     = 11 ;  //录音权限
    /**
     * Returns true only if RECORD_AUDIO is already granted. Otherwise it starts the request,
     * through an explanation dialog when the system says a rationale should be shown, and returns
     * false.
     */
    public boolean checkRequestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                // The negative button closes the whole activity rather than just the dialog.
                new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限").setPositiveButton("", v -> requestPermission()).setNegativeButton("", v -> finish()).setCancelable(false).show();
            } else {
                requestPermission();
            }
            return false;
        }
        return true;
    }
    /**
     * The tip dialog stays on screen during the system permission prompt and is dismissed in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this,"为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    /**
     * A grant needs no action here. Only an explicit denial shows a dialog pointing to the app's
     * settings.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // an interrupted permission request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder().setMsg("由于权限限制，课文朗读不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启录音权限").setPositiveButton("", null).setCancelable(false).show();
            }
        }
    }
}
