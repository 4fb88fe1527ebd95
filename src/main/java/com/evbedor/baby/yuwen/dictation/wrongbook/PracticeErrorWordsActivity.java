/*
 * Runs a handwriting drill over a list of word entries passed in by launch. For each word it plays
 * the dictation audio and lets the child write in showView. It then sends the strokes to a
 * recognizer and grades the first or second candidate against the word's name. Grading writes
 * point and pathStr back into the practies list, and the integer tag on tvNext then decides
 * whether rl_next advances index, ends or posts the list as a report. postState, given by the
 * caller, picks whether each graded word is uploaded at once, offered as a report at the end, or
 * not uploaded at all.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.HWCloudManagerCopy;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.stroke.TouchView;
import com.evbedor.baby.yuwen.dictation.listener.CustomAnimatorListener;
import com.evbedor.baby.yuwen.dictation.utils.HanWangYunSdkPlatform;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PracticeErrorWordsActivity extends BaseActivity {

    /**
     * Request code checked in doNext; only this code triggers the reload or the permission dialog.
     */
    private static final int REQUEST_PHONE_CODE = 11;
    /**
     * Tag values stored on tvNext that decide what a tap on rl_next does: NO_RESULT_COMMIT does
     * nothing, NO_RESULT_NEXT advances or ends, NO_RESULT_REPORT posts the report. initConfig sets
     * the first one, and showCommitResult switches to the others after grading.
     */
    private static final int NO_RESULT_COMMIT = 1;
    private static final int NO_RESULT_NEXT = 0;
    private static final int NO_RESULT_REPORT = 2;
    /**
     * Values for postState, read from the launch intent with POST_NO_COMMIT as the default.
     * POST_ALL_COMMIT uploads each word right after grading, POST_LAST_COMMIT offers a report
     * after the last word and on back press, and POST_NO_COMMIT uploads nothing.
     */
    private static final int POST_ALL_COMMIT = 111;
    private static final int POST_LAST_COMMIT = 112;
    private static final int POST_NO_COMMIT = 110;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.touch_view)
    TouchView touchView;
    /**
     * showView is the writing surface whose strokes are graded; touchView is only resized in this
     * class.
     */
    @BindView(R.id.show_view)
    TouchView showView;
    @BindView(R.id.rl_display_content)
    RelativeLayout rlDisplayContent;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.rl_draw)
    RelativeLayout rl_draw;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.iv_result_state)
    ImageView ivResultState;
    @BindView(R.id.rl_text_show)
    RelativeLayout rlTextShow;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Scale-and-fade pop played on ivResultState each time a grade appears.
     */
    AnimatorSet judgeSet;
    ObjectAnimator judgeScaleAnimalX;
    ObjectAnimator judgeScaleAnimalY;
    ObjectAnimator gradientAnimal;
    /**
     * Frame animations taken from the image drawables in initAnimal; the casts there require those
     * drawables to be animation lists.
     */
    AnimationDrawable playAnimal;
    ObjectAnimator clearScaleAnimalX;
    ObjectAnimator clearScaleAnimalY;
    ObjectAnimator playScaleAnimalX;
    ObjectAnimator playScaleAnimalY;
    AnimationDrawable clearAnimal;
    AnimatorSet clearSet;
    AnimatorSet playSet;
    /**
     * Screen size in pixels, read once in initLayoutParams and used to size the writing area.
     */
    int width;
    int height;
    /**
     * Entry being written now. displayContent sets it to practies.get(index), so changes to its
     * point also reach the list.
     */
    YuWenErrorWordEntity.WordsListBean currentWordBean;
    /**
     * Plays the bundled right and wrong sounds; the word audio goes through player instead.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Position in practies of the word shown. Only rl_next advances it, by one each time, and
     * lastWordIndex keeps it from passing maxCount - 1.
     */
    private int index = 0;
    private int maxCount;
    private Player player;
    /**
     * Entries from the intent. Grading fills point and pathStr in place, and ReportResult sends
     * either the whole list or, from the back-press dialog, the prefix up to index.
     */
    List<YuWenErrorWordEntity.WordsListBean> practies;
    private Unbinder bind;
    private int postState;
    private HWCloudManagerCopy hwCloudManagerHandSingle;
    /**
     * Seconds since the epoch at the last onResume. The report's elapsed time is counted from
     * here, so time spent before a pause and resume is not included.
     */
    private long start_time;


    /**
     * Starts the drill. The list is cast to ArrayList for the Parcelable extra, so callers must
     * pass an ArrayList of Parcelable entries, or the cast throws; postState should be one of the
     * POST_ values.
     */
    public static void launch(Context context, List<YuWenErrorWordEntity.WordsListBean> practies, int postState) {
        Intent intent = new Intent(context, PracticeErrorWordsActivity.class);
        intent.putParcelableArrayListExtra("practies", (ArrayList<? extends Parcelable>) practies);
        intent.putExtra("postState", postState);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here. The views must be bound before initAnimal reads their drawables and
        // before initLayoutParams resizes them. Both players and the animator sets must exist
        // before initReceiveData, because displayContent starts playSet and calls play on player.
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_yuwen_word_dictation);
        bind = ButterKnife.bind(this);
        initAnimal();
        initLayoutParams();
        mediaPlayer = new MediaPlayer();
        initConfig();
        initExoPlayer();
        initReceiveData();
    }


    /**
     * Sizes the writing area from the screen so it scales with the device. Example on a 1080 x
     * 1920 screen: rl_draw becomes 864 wide (1080 * 300 / 375) and 930 high (864 * 323 / 300, with
     * integer division dropping the .24). The text box becomes 619 square (864 * 215 / 300).
     */
    private void initLayoutParams() {
        height = getResources().getDisplayMetrics().heightPixels;
        width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.MarginLayoutParams draw_layoutParams = (ViewGroup.MarginLayoutParams) rl_draw.getLayoutParams();
        draw_layoutParams.width = width * 300 / 375;
        draw_layoutParams.height = draw_layoutParams.width * 323 / 300;
        draw_layoutParams.bottomMargin = DensityUtil.dip2px(this, 34);
        rl_draw.setLayoutParams(draw_layoutParams);


        //文本显示区域
        ViewGroup.MarginLayoutParams text_layoutParams = (ViewGroup.MarginLayoutParams) rlTextShow.getLayoutParams();
        text_layoutParams.width = draw_layoutParams.width * 215 / 300;
        text_layoutParams.height = text_layoutParams.width;
        text_layoutParams.topMargin = DensityUtil.dip2px(this, 30);
        text_layoutParams.leftMargin = text_layoutParams.rightMargin = DensityUtil.dip2px(this, 45);
        rlTextShow.setLayoutParams(text_layoutParams);


        //汉字显示区域
        ViewGroup.LayoutParams params = rlDisplayContent.getLayoutParams();
        // The character box follows screen height instead of width. On a 1920 high screen it is
        // 1920 * 126 / 667 = 362 square, vBg is 362 * 120 / 126 = 344 and touchView is 362 * 110 /
        // 126 = 316. Both therefore keep a fixed ratio to the box.
        params.width = height * 126 / 667;
        params.height = params.width;
        rlDisplayContent.setLayoutParams(params);

        ViewGroup.LayoutParams vBgParams = vBg.getLayoutParams();
        vBgParams.height = params.width * 120 / 126;
        vBgParams.width = vBgParams.height;
        vBg.setLayoutParams(vBgParams);


        ViewGroup.LayoutParams touchParams = touchView.getLayoutParams();
        touchParams.width = params.width * 110 / 126;
        touchParams.height = touchParams.width;
        touchView.setLayoutParams(touchParams);


        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_button.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dip2px(this, 18);
        ll_button.setLayoutParams(layoutParams);
    }

    /**
     * Reads the intent extras and shows the word at index. With a null or empty list it returns
     * before maxCount is set, so no word is shown and maxCount stays 0. It also runs again after
     * the permission is granted, showing the word at the current index anew.
     */
    private void initReceiveData() {
        practies = getIntent().getParcelableArrayListExtra("practies");
        postState = getIntent().getIntExtra("postState", POST_NO_COMMIT);
        if (practies == null || practies.size() == 0) return;
        maxCount = practies.size();
        tvTitle.setText(practies.get(index).two_unit_name);
        displayContent(practies.get(index));
    }

    /**
     * 展示当前汉字的信息
     */
    private void displayContent(YuWenErrorWordEntity.WordsListBean wordsListBean) {
        // Resets the screen for a new word. The progress shows index + 1 over maxCount, so the
        // third of five words shows 3/5. The audio starts together with the play button's pulse,
        // the badge and model character are cleared, and writing is re-enabled. The tvNext tag is
        // left as it is, but rlNext stays hidden until the word is graded.
        currentWordBean = wordsListBean;
        tvTitle.setText(wordsListBean.two_unit_name);
        tvProgress.setText(String.format("%d/%d", index + 1, maxCount));
        setTargetViewScaleAnimal(ivPlay);
        play(currentWordBean.voice_ting);
        tvPinyin.setText(currentWordBean.pinyin);
        //首次进来的时候 是没有任何操作的，因此要显示提交评分的button控件，以及隐藏下一步的按钮
        tv_commit.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvContentText.setText("");
        showView.setCanAudoDraw(true);
        ivResultState.setVisibility(View.GONE);
    }

    /**
     * Builds the three animator sets once; they are reused for every word and restarted by the
     * click handlers.
     */
    private void initAnimal() {
        ivPlay.setImageResource(R.drawable.yuwen_voice_play);
        ivClear.setImageResource(R.drawable.yuwen_clear_stroke);
        playAnimal = (AnimationDrawable) ivPlay.getDrawable();
        playAnimal.setOneShot(false);

        clearAnimal = (AnimationDrawable) ivClear.getDrawable();
        clearAnimal.setOneShot(false);


        //设置拼音播放的缩放动画
        playScaleAnimalX = ObjectAnimator.ofFloat(ivPlay, "scaleX", 1.0f, 1.1f, 1.0f);
        playScaleAnimalY = ObjectAnimator.ofFloat(ivPlay, "scaleY", 1.0f, 1.1f, 1.0f);
        playSet = new AnimatorSet();
        playSet.play(playScaleAnimalX).with(playScaleAnimalY);
        playSet.setDuration(500);
        // When the pulse ends, the speaker frames restart from the first frame and loop, since
        // setOneShot(false) was set. They keep looping until LocalPlayerListener.onCompletion
        // stops them.
        playSet.addListener(new CustomAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (playAnimal != null) {
                    if (playAnimal.isRunning()) {
                        playAnimal.stop();
                    }
                    playAnimal.start();
                }
            }
        });

        //设置清除按钮的缩放动画
        clearScaleAnimalX = ObjectAnimator.ofFloat(ivClear, "scaleX", 1.0f, 1.1f, 1.0f);
        clearScaleAnimalY = ObjectAnimator.ofFloat(ivClear, "scaleY", 1.0f, 1.1f, 1.0f);
        clearSet = new AnimatorSet();
        clearSet.play(clearScaleAnimalX).with(clearScaleAnimalY);
        clearSet.setDuration(500);
        // After the clear pulse the eraser frames loop for 2000 ms and are then stopped by a
        // delayed post on ivClear.
        clearSet.addListener(new CustomAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (clearAnimal != null && clearAnimal.isRunning()) {
                    clearAnimal.stop();
                }
                clearAnimal.start();
                ivClear.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clearAnimal != null)
                            clearAnimal.stop();
                    }
                }, 2000);
            }
        });

        //判分动画
        judgeScaleAnimalX = ObjectAnimator.ofFloat(ivResultState, "scaleX", 0f, 1.1f, 1.0f);
        judgeScaleAnimalY = ObjectAnimator.ofFloat(ivResultState, "scaleY", 0f, 1.1f, 1.0f);
        gradientAnimal = ObjectAnimator.ofFloat(ivResultState, "alpha", 0f, 1.0f);
        judgeSet = new AnimatorSet();
        judgeSet.play(judgeScaleAnimalX).with(judgeScaleAnimalY).with(gradientAnimal);
        judgeSet.setDuration(1000);
        judgeSet.setInterpolator(new LinearInterpolator());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored in seconds rather than milliseconds, matching the cost_time subtraction in
        // ReportResult.
        start_time = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }


    /**
     * Handles only REQUEST_PHONE_CODE, and an empty grantResults, as when the request is
     * interrupted, does nothing. On a grant, the recognizer, a new Player and the word data are
     * set up again. On a denial, a non-cancelable alert says which setting to enable.
     */
    private void doNext(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_CODE:
                if (grantResults.length == 0) break;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initConfig();
                    initExoPlayer();
                    initReceiveData();
                } else {
                    new AlertDialog(this).builder()
                            .setMsg("由于权限限制，口语训练不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启电话状态权限")
                            .setPositiveButton("", null).setCancelable(false)
                            .show();
                }
                break;
        }
    }

    /**
     * Creates the recognizer used by showCommitResult and puts tvNext in its idle state, so
     * rl_next ignores taps until a word is graded.
     */
    private void initConfig() {
        hwCloudManagerHandSingle = new HWCloudManagerCopy(this, HanWangYunSdkPlatform.getHanWangYuanAppKey());
        tvNext.setTag(NO_RESULT_COMMIT);
    }

    /**
     * Player for the remote word audio, reporting progress every 100 ms. It is registered with
     * AppManager and released in onDestroy, and its listener stops the speaker frames when
     * playback completes.
     */
    private void initExoPlayer() {
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    /**
     * Plays the word's remote audio. An empty or null link only shows a toast, so the caller's
     * speaker pulse still runs but no sound follows.
     */
    private void play(String voice_ting) {
        if (!TextUtils.isEmpty(voice_ting)) {
            player.play(Uri.parse(voice_ting));
        } else {
            ToastUtils.showShortToast("音频播放链接有误！");
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.iv_play, R.id.rl_next, R.id.tv_commit})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_clear:
                // The drawing is cleared first. Then a running clear pulse is cancelled and its
                // frames stopped, so the pulse restarts from scale 1.0.
                clearCurrentWordDraw(ivClear);
                if (clearSet.isRunning()) {
                    clearSet.cancel();
                    if (clearAnimal != null) clearAnimal.stop();
                }
                clearSet.start();
                break;
            case R.id.iv_play:
                // Tapping play while audio runs stops it; otherwise it replays the current word,
                // so the same button toggles.
                setTargetViewScaleAnimal(ivPlay);
                if (player.isPlaying()) {
                    player.stop();
                    playSet.end();
                } else if (currentWordBean != null) {
                    play(currentWordBean.voice_ting);
                }
                break;
            case R.id.rl_next:
                if (!RU.allowClick(350)) {
                    return;
                }
                // The tag is always an Integer set by initConfig or showCommitResult, so the
                // unboxing cast holds.
                int tag = (int) tvNext.getTag();
                switch (tag) {
                    case NO_RESULT_COMMIT:
                        break;
                    case NO_RESULT_NEXT:
                        // On the last word, the first tap only relabels the button with the end
                        // text and shows a toast. The next tap sees that label and finishes the
                        // activity.
                        if (lastWordIndex(index)) {
                            if (tvNext.getText().equals("结束")) {
                                finish();
                                return;
                            }
                            tvNext.setText("结束");
                            ToastUtils.showShortToast("到底了，没有数据了");
                            return;
                        }
                        if (showView != null)
                            showView.clearState();
                        // The pre-increment moves index before the lookup, so displayContent and
                        // the progress text already see the new position.
                        displayContent(practies.get(++index));
                        break;

                    case NO_RESULT_REPORT:
                        // 调用报告提交的方法
                        ReportResult(practies);
                        //调用结果页面进行显示
                        return;
                }
                break;
            case R.id.tv_commit:
                // 提交评分需要做点击间隔校验
                if (!RU.allowClick(350)) {
                    return;
                }
                showCommitResult(postState);
                break;
        }
    }

    /**
     * 进行报告的提交
     * @param practies 汉字的list
     */
    private void ReportResult(List<YuWenErrorWordEntity.WordsListBean> practies) {
        // Round-trips the list through JsonFactory's expose serializer to build the request tree.
        // On success, the seconds elapsed since start_time and the same list go to
        // WrongWordResultActivity, and this screen finishes. On failure only the subscriber's
        // inherited error handling runs, and the user stays on this screen.
        String str = JsonFactory.toJsonExpose(practies);
        ArrayList<YuWenErrorWordEntity.WordsListBean> temp_list = JsonFactory.fromJson(str, new TypeToken<ArrayList<YuWenErrorWordEntity.WordsListBean>>() {
        }.getType());
        JsonElement resultJson = JsonFactory.toJsonExposeTree(temp_list);
        RetrofitMethods.getInstance().PostuWenErrorResult(new ProgressSubscriber<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                //此处需要传到 错题成绩页面  取得用时
                long cost_time = System.currentTimeMillis() / 1000 - start_time;
                WrongWordResultActivity.launch(PracticeErrorWordsActivity.this, practies, (int) cost_time);
                PracticeErrorWordsActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, resultJson);
    }

    /**
     * Undoes the drawing or grade for the current word, returning at once when showView.canEdit()
     * is false. It restores the commit button, hides rlNext, resets the Next label and hides the
     * badge. The point and pathStr already stored by grading, and tvNext's tag, keep their values.
     */
    private void clearCurrentWordDraw(View clear) {
        if (!showView.canEdit()) return;
        tvContentText.setText("");
        if (showView != null)
            showView.clearState();
        showView.setCanAudoDraw(true);
        tv_commit.setVisibility(View.VISIBLE);
        rlNext.setVisibility(View.GONE);
        tvNext.setText("下一步");
        ivResultState.setVisibility(View.GONE);
    }

    /**
     * Starts the pulse matching the view's id; any other view gets no animation.
     */
    private void setTargetViewScaleAnimal(View target) {
        if (target.getId() == R.id.iv_play) {
            playSet.start();
        } else if (target.getId() == R.id.iv_clear) {
            clearSet.start();
        }
    }


    /**
     * Grades the current drawing. Recognition runs on an io thread, and the reply is handled on
     * the main thread, where onNext closes the progress dialog shown here. Nothing happens when
     * showView is null or not editable.
     */
    private void showCommitResult(final int postState) {
        if (showView == null || !showView.canEdit()) return;

        showProgressDialog();
        Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        StringBuilder builder = showView.getInnerStringBuilder();
                        // The pair -1,0 is appended to showView's stroke string just before it is
                        // sent.
                        builder.append(-1).append(",").append(0);
                        subscriber.onNext(hwCloudManagerHandSingle.handSingleLanguage("1", "chns", builder.toString()));
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        closeProgressDialog();
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // A code other than "0", an empty reply or a JSON error leaves the
                                // word ungraded, with the commit button still shown.
                                if ("0".equals(json.getString("code"))) {
                                    String resultContent = json.getString("result");
                                    if (resultContent == null) {
                                        Toast.makeText(getApplication(), "请重新输入", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The result is a comma list of candidate code points,
                                        // with "0" turned into a space; for "12,0" chars becomes
                                        // {(char) 12, ' '}. The word counts as right if its name
                                        // equals the first candidate or, when there are two or
                                        // more, the second. Only a one-character name can
                                        // therefore match.
                                        String[] split = resultContent.split(",");
                                        int length = split.length;
                                        char[] chars = new char[length];
                                        int i = 0;
                                        for (String s : split) {
                                            if ("0".equals(s)) {
                                                chars[i++] = ' ';
                                            } else {
                                                chars[i++] = (char) Integer.parseInt(s);
                                            }
                                        }
                                        String rec_char = String.valueOf(chars[0]);
                                        ivResultState.setVisibility(View.VISIBLE);
                                        judgeSet.start();
                                        if (rec_char.equals(currentWordBean.name)) {
                                            setRightCommitState();
                                        } else {
                                            if (length > 1) {
                                                if (String.valueOf(chars[1]).equals(currentWordBean.name)) {
                                                    setRightCommitState();
                                                } else {
                                                    setErrorCommitState();
                                                }
                                            } else {
                                                setErrorCommitState();
                                            }
                                        }
                                    }
                                    // The button state after grading depends on postState. An
                                    // unknown value leaves tvNext as it was but still reveals
                                    // rlNext.
                                    switch (postState) {
                                        case POST_NO_COMMIT:
                                            // 代表没有提交成绩,那么在点击提交成绩之后在下一步设置文本的状态
                                            tvNext.setText("下一步");
                                            tvNext.setTag(NO_RESULT_NEXT);
                                            break;
                                        case POST_ALL_COMMIT:
                                            // 代表提交过成绩,需要把当前汉字的成绩重新提交
                                            List<YuWenErrorWordEntity.WordsListBean> temp = new ArrayList<>();
                                            temp.add(currentWordBean);
                                            String str = JsonFactory.toJsonExpose(temp);
                                            ArrayList<YuWenErrorWordEntity.WordsListBean> temp_list = JsonFactory.fromJson(str, new TypeToken<ArrayList<YuWenErrorWordEntity.WordsListBean>>() {
                                            }.getType());
                                            JsonElement resultJson = JsonFactory.toJsonExposeTree(temp_list);
                                            RetrofitMethods.getInstance().PostuWenErrorResult(new SimpleSubscriber<List<String>>() {
                                                @Override
                                                public void onNext(List<String> strings) {
                                                    tvNext.setText("下一步");
                                                    tvNext.setTag(NO_RESULT_NEXT);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    tvNext.setText("下一步");
                                                    tvNext.setTag(NO_RESULT_NEXT);
                                                }
                                            }, resultJson);
                                            break;
                                        case POST_LAST_COMMIT:
                                            //设置当前汉字的提交成绩的按钮可以进行报告的提交
                                            if (lastWordIndex(index)) {
                                                tvNext.setText("生成报告");
                                                tvNext.setTag(NO_RESULT_REPORT);
                                            } else {
                                                tvNext.setText("下一步");
                                                tvNext.setTag(NO_RESULT_NEXT);
                                            }
                                            break;
                                    }

                                    // Swaps the commit button for rlNext. The commit button comes
                                    // back only through clearCurrentWordDraw or the next
                                    // displayContent.
                                    tv_commit.setVisibility(View.GONE);
                                    rlNext.setVisibility(View.VISIBLE);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Marks the word wrong. It plays the error sound, shows the correct character in the text box,
     * stops further drawing, and stores 0 with the stroke path as JSON. practies.get(index) and
     * currentWordBean are the same entry, so both writes land on one object.
     */
    private void setErrorCommitState() {
        play(false);
        ivResultState.setImageResource(R.drawable.cn_zici_game_state_error);
        tvContentText.setText(currentWordBean.name);
        showView.setCanAudoDraw(false);
        practies.get(index).point = 0;
        practies.get(index).pathStr = JsonFactory.toJson(showView.getReNewPath());

        currentWordBean.point = 0;
    }


    /**
     * Right-answer counterpart of setErrorCommitState: plays the right sound, shows the right
     * badge and stores 100 with the stroke path.
     */
    private void setRightCommitState() {
        play(true);
        tvContentText.setText(currentWordBean.name);
        ivResultState.setImageResource(R.drawable.cn_zici_game_state_yes);
        showView.setCanAudoDraw(false);
        practies.get(index).point = 100;
        practies.get(index).pathStr = JsonFactory.toJson(showView.getReNewPath());
        currentWordBean.point = 100;
    }


    @Override
    public void onBackPressed() {
        // Only in POST_LAST_COMMIT mode does back offer the report. On the first word before
        // grading (tag NO_RESULT_COMMIT) the screen simply closes. On the first word after
        // grading, or on any later word, a dialog asks whether to submit. Cancel finishes without
        // posting, while confirm reports entries 0 to index, because subList excludes its end. At
        // index 2 that sends three entries, the current one even if not yet graded.
        if (postState == POST_LAST_COMMIT) {
            // 第一页且已提交成绩时直接弹出提示；否则索引大于0且不超出数据集合时弹出提示，其余正常关闭页面
            if (index != 0 || ((int) tvNext.getTag() != NO_RESULT_NEXT && (int) tvNext.getTag() != NO_RESULT_REPORT)) {
                if (index <= 0 || index > practies.size() - 1) {
                    super.onBackPressed();
                    return;
                }
            }
            final AlertDialog dialog = new AlertDialog(this);
            dialog.builder().setTitle("提示").setMsg("现在还未提交成绩，确认提交成绩吗").setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<YuWenErrorWordEntity.WordsListBean> temp = new ArrayList<>();
                    temp.addAll(practies.subList(0, index + 1));
                    ReportResult(temp);
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plays a bundled sound from assets/score, choosing the right or error file. The player is
     * stopped and reset first, so a new sound cuts off the previous one. On any failure the player
     * is reset and the error is only logged.
     */
    public void play(boolean rightResult) {
        try {
            String rankType = rightResult ? "exam_right.mp3" : "exam_error.mp3";
            AssetFileDescriptor fileDescriptor = getAssets().openFd("score/" + rankType);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    @Override
    public void finish() {
        //和上一个页面联动进行数据的刷新
        AppManager.getActivity(WrongWordsDetailActivity.class).updateAllData();
        super.finish();
    }

    /**
     * 校验当前位置是否为最后一个汉字
     */
    private boolean lastWordIndex(int currentIndex) {
        // True when currentIndex is the last position, for example index 4 with maxCount 5; with
        // maxCount 0 it is never true.
        return currentIndex + 1 == maxCount;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and releases the Player created in initExoPlayer.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * Listens to the word audio. Only completion does any work, stopping the looping speaker
     * frames started after the play pulse; the other overrides just call through.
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
            if (playAnimal != null) playAnimal.stop();
            return super.onCompletion();
        }
    }

}
