/*
 * Runs one timed read-aloud session for a text unit. launch() either opens the stored result or
 * starts this screen, which shows the sentences with pinyin, plays a five-second countdown, then
 * starts a speech-evaluation session over the joined sentence text. A linear ValueAnimator, whose
 * target and duration are the last sentence's end value, fills the progress ring and highlights
 * the sentence whose range holds the current value; at the end it calls start() again, which stops
 * the session so it is scored. The SDK callbacks write audio to a per-user mp3 file, and onStop
 * maps the JSON word results onto the sentences, averages the line scores, saves the unit and
 * opens the result screen. oralEvalSdk works as the running flag: start() creates it when null and
 * stops it otherwise, and the cancel, error and stop callbacks set it back to null on the UI
 * thread.
 */
package com.evbedor.baby.ui.readaloud;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.ui.readaloud.adapter.PinYinSentenceAdapter;
import com.evbedor.baby.ui.readaloud.entity.OralResult;
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.ui.readaloud.entity.ReadAloudDaoManager;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.utils.FileUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.widget.RoundProgressBar;
import com.altemex.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.altemex.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.altemex.edu.oraleval.sdk.sep15.SDKError;
import com.altemex.edu.oraleval.sdk.sep15.utils.OralEvalEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.RandomStringUtils;

/**
 * Implements the SDK callback interface, so this activity receives the start, audio, stop, cancel
 * and error events of the session that start() opens.
 */
public class ReadAloudDetailActivity extends KeShiBaseActivity implements IOralEvalSDK.ICallback {

    private static final String TAG = "oraleval-demo";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.record_status)
    View mRecordStatus;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    /**
     * Dimension handed to PinYinSentenceAdapter when it is created in onCreate.
     */
    @BindDimen(R.dimen.dp4)
    int dp4;
    private PinYinSentenceAdapter sentenceAdapter;
    /**
     * Replaced wholesale when getData() returns, and sentenceList is re-read from it at that point
     * so the two stay in step.
     */
    private TextChildUnit textChildUnit;
    private ArrayList<ReadSentence> sentenceList;

    /**
     * Looks up a saved result by bookId, twoUnitId and hid. onStop inserts one after every scored
     * session, so a unit that was already read goes straight to the result screen.
     */
    public static void launch(Context context, TextChildUnit textChildUnit) {
        TextChildUnit textChildUnit1 = ReadAloudDaoManager.getInstance().getResult(textChildUnit.bookId, textChildUnit.twoUnitId, textChildUnit.hid);
        if (textChildUnit1 != null) { //读过了
            ReadAloudResultActivity.launch(context, textChildUnit1);
        } else {
            Intent intent = new Intent(context, ReadAloudDetailActivity.class);
            // onCreate reads this back with getParcelableExtra under the same key.
            intent.putExtra("textChildUnit", textChildUnit);
            context.startActivity(intent);
        }
    }

    /**
     * Both animators scale the countdown digit from 0.6 to 1 with an overshoot, and setCountdown
     * restarts them on each tick.
     */
    private ObjectAnimator animatorX;
    private ObjectAnimator animatorY;
    @BindView(R.id.image_num)
    AppCompatImageView mImageNum;
    @BindView(R.id.countdown_layout)
    RelativeLayout mCountdownLayout;
    @BindView(R.id.progressBar)
    RoundProgressBar mProgressBar;
    /**
     * Null means no evaluation session is open. start() uses it to decide between creating a
     * session and stopping the current one.
     */
    IOralEvalSDK oralEvalSdk;
    @BindView(R.id.record_btn)
    AppCompatImageView mRecordBtn;
    private CountDownTimer countDownTimer;
    private ValueAnimator valueAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unit must arrive through launch(). Its sentenceList is taken here, before the views
        // are bound and the adapter is filled.
        this.textChildUnit = getIntent().getParcelableExtra("textChildUnit");
        sentenceList = textChildUnit.sentenceList;
        setContentView(R.layout.activity_read_aloud_detail);
        ButterKnife.bind(this);
        mTvTitle.setText(textChildUnit.twoUnitName);
        sentenceAdapter = new PinYinSentenceAdapter(dp4);
        mRecyclerView.setAdapter(sentenceAdapter);
        sentenceAdapter.bindData(true, sentenceList);
        animatorX = ObjectAnimator.ofFloat(mImageNum, "scaleX", 0.6f, 1f);
        animatorY = ObjectAnimator.ofFloat(mImageNum, "scaleY", 0.6f, 1f);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        animatorX.setInterpolator(interpolator);
        animatorY.setInterpolator(interpolator);
        animatorX.setDuration(400);
        animatorY.setDuration(400);
        // Recording does not start here. It begins in the countdown's onFinish, five seconds
        // later.
        showCountdownDialog();
        mRecyclerView.smoothScrollToPosition(0);
        initFileDir();
        // The unit is fetched from the server only when backMusic is null or has at most one
        // entry. Otherwise the sentences passed in are used as they are.
        if (textChildUnit.backMusic == null || textChildUnit.backMusic.size() <= 1)
            getData();
        // Taps are ignored while the countdown is visible. Otherwise the progress, the animator
        // and the SDK session are reset, and the dialog either closes the screen or calls
        // startRecord again.
        mProgressBar.setOnClickListener(v -> {
            //倒计时期间
            if (mCountdownLayout.getVisibility() == View.VISIBLE) return;
            mProgressBar.setProgress(0);
            if (valueAnimator != null) valueAnimator.cancel();
            if (oralEvalSdk != null) {
                oralEvalSdk.cancel();
            }
            new AlertDialog(this).builder().setTitle("提示").setMsg("确定要中断退出录音吗？")
                    .setNegativeButton("退出", dialogView -> finish()).setPositiveButton("继续录音", dialogView -> {
                showToast("开始评测");
                startRecord();
            }).show();
        });
    }

    /**
     * parsePinyin is passed as the response transformer, so the sentences already carry pyDescs
     * when onNext runs. A null response shows a toast and closes the screen.
     */
    private void getData() {
        RetrofitMethods.getInstance().getTextReadDetail(this::parsePinyin, new RetrofitSubscriber<TextChildUnit>() {

            @Override
            public void onNext(TextChildUnit readContentEntity) {
                if (readContentEntity == null) {
                    showToast("获取数据失败");
                    finish();
                } else {
                    // Carries listType, bookName and title over from the unit that was passed in.
                    // Every other field comes from the response.
                    readContentEntity.listType = textChildUnit.listType;
                    readContentEntity.bookName = textChildUnit.bookName;
                    readContentEntity.title = textChildUnit.title;
                    textChildUnit = readContentEntity;
                    sentenceList = textChildUnit.sentenceList;
                    sentenceAdapter.bindData(true, textChildUnit.sentenceList);
                }
            }
        }, textChildUnit.bookId, textChildUnit.twoUnitId);
    }

    /**
     * Fills pyDescs, the character ranges each pinyin belongs to. Units with pinyinType 0 or a
     * null sentenceList are returned unchanged.
     */
    private TextChildUnit parsePinyin(TextChildUnit content) {
        if (content != null && content.pinyinType != 0 && content.sentenceList != null) {
            // 数据被{}包裹
            if (content.pinyinType == 1) {
                // In type 1 the annotated characters are wrapped in braces in cn, and py holds one
                // pipe-separated entry per braced group.
                Pattern p = Pattern.compile("[{]([^{}]+)[}]");
                for (ReadSentence sentence : content.sentenceList) {
                    // The matcher keeps scanning the braced text, because the replaceAll below
                    // assigns a new string to cn rather than changing this one.
                    Matcher m = p.matcher(sentence.cn);
                    String[] pinyins = sentence.py.split("\\|");
                    sentence.pyDescs = new ArrayList<>();
                    sentence.cn = sentence.cn.replaceAll("[{}]", "");
                    // Pairing stops at whichever runs out first, the brace groups or the pinyin
                    // entries.
                    for (int i = 0; m.find() && i < pinyins.length; i++) {
                        int start = m.start(), end = m.end();
                        PyDesc desc = new PyDesc();
                        // Each earlier group lost two braces in the stripped text, hence the
                        // shifts. For "x{ab}y{c}" the first match spans 1..5 and becomes 1..3
                        // ("ab" in "xabyc"); the second spans 6..9 and becomes 4..5 ("c").
                        desc.start = start - i * 2;
                        desc.end = end - (i + 1) * 2;
                        desc.pinyin = pinyins[i];
                        sentence.pyDescs.add(desc);
                    }
                }
            } else if (content.pinyinType == 2) {
                for (ReadSentence sentence : content.sentenceList) {
                    // In type 2 py holds one space-separated entry per character. A sentence with
                    // more entries than characters is skipped and gets no pyDescs.
                    String[] pinyins = sentence.py.split(" ");
                    if (sentence.cn.length() < pinyins.length) {
                        continue;
                    }
                    sentence.pyDescs = new ArrayList<>();
                    int nonCnCount = 0;
                    for (int i = 0; i < pinyins.length; i++) {
                        char c = sentence.cn.charAt(i);
                        // Only characters in the CJK range 0x4E00–0x9FA5 get a one-character
                        // range. Any other character still uses up its pinyin entry, because the
                        // index i advances for both.
                        if (c >= 0x4E00 && c <= 0x9FA5) {// 根据字节码判断
                            PyDesc desc = new PyDesc();
                            desc.start = i;
                            desc.end = i + 1;
                            desc.pinyin = pinyins[i];
                            sentence.pyDescs.add(desc);
                        } else {
                            nonCnCount++;
                        }
                    }
                    // A trailing space is added only when every one of the first pinyins.length
                    // characters was in that range.
                    if (nonCnCount == 0) {
                        sentence.cn = String.format("%s ", sentence.cn);
                    }
                }
            }
        }
        return content;
    }

    /**
     * Creates the parent folder of the recording path. It needs textChildUnit, so it runs after
     * onCreate has read the extra, and any failure is only printed.
     */
    private void initFileDir() {
        try {
            File dir = new File(getFilePath()).getParentFile();
            dir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the digit image and replays the scale pop.
     */
    public void setCountdown(int res) {
        mImageNum.setImageResource(res);
        animatorX.start();
        animatorY.start();
    }

    private void showCountdownDialog() {
        mCountdownLayout.setVisibility(View.VISIBLE);
        // Runs for 5000 ms with a tick every 1000 ms, so the digits 5 down to 2 each show once
        // before onFinish.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Float valueOf = Float.valueOf(millisUntilFinished / 1000f);
                // Rounds the remaining seconds half-up, so 4998 ms shows 5 and 2003 ms shows 2.
                // Any value outside 2–5, such as about 1000 ms, keeps the default drawable 1.
                BigDecimal bigDecimal = BigDecimal.valueOf(valueOf).setScale(0, BigDecimal.ROUND_HALF_UP);
                int countdownResId;
                countdownResId = R.drawable.svg_cn_bg_pop_daojishi_1;
                switch (bigDecimal.intValue()) {
                    case 5:
                        countdownResId = R.drawable.svg_cn_bg_pop_daojishi_5;
                        break;
                    case 4:
                        countdownResId = R.drawable.svg_cn_bg_pop_daojishi_4;
                        break;
                    case 3:
                        countdownResId = R.drawable.svg_cn_bg_pop_daojishi_3;
                        break;
                    case 2:
                        countdownResId = R.drawable.svg_cn_bg_pop_daojishi_2;
                        break;
                }
                setCountdown(countdownResId);
            }

            @Override
            public void onFinish() {
                LogUtil.e("结束");
                // If the screen is already closing, the timer ends without opening a session.
                if (isFinishing()) return;
                mCountdownLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
                countDownTimer = null;
                showToast("开始评测");
                startRecord();
            }
        }.start();
    }

    /**
     * start() opens the SDK session first. The animator then runs linearly from 0 to the last
     * sentence's end over that many milliseconds; an end of 30000 gives a 30-second ramp with max
     * 30000. sentenceList must be non-empty for get(size - 1).
     */
    public void startRecord() {
        start();
        final int START = 0, TIME = sentenceList.get(sentenceList.size() - 1).end;
        mProgressBar.setMax(TIME);
        valueAnimator = ValueAnimator.ofInt(START, TIME);
        valueAnimator.setDuration(TIME);
        // 也可以根据实际情况去实现不同的插值器，这个时候我们的value的值也就被改变了。
        valueAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
//          下面这个的作用就是在每次对value的值改变的时候，调用这个监听器，
        valueAnimator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            mProgressBar.setProgress(value);
            // On reaching max, start() runs with a session open, so it stops the session and
            // scoring follows in onStop.
            if (value >= mProgressBar.getMax() && !isFinishing()) {
                start();
            } else {
                // Picks the first sentence whose inclusive start..end range holds the value.
                // Selection and scrolling change only when that index differs, so the list is not
                // re-scrolled on every frame.
                for (int i = 0; i < sentenceAdapter.getData().size(); i++) {
                    ReadSentence item = sentenceAdapter.getItem(i);
                    if (item.start <= value && value <= item.end) {
                        if (sentenceAdapter.currentSelect != i) {
                            sentenceAdapter.setCurrentSelect(i);
                            mRecyclerView.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
            }
        });
        valueAnimator.start();
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        this.finish();
    }

    private String getFilePath() {
        // Builds readAloudPath/userId/twoUnitId.mp3, giving one file per user and unit that each
        // new session replaces.
        return String.format(Locale.getDefault(), "%s/%s/%s.mp3", FilePathManager.getInstance().getReadAloudPath(), RetrofitMethods.getInstance().userId, textChildUnit.twoUnitId);
    }

    public static final String CONFIG = "config";
    /**
     * Starts with the bean's own defaults and is replaced only by a config extra returned in
     * onActivityResult.
     */
    private ConfigBean configBean = new ConfigBean();

    /**
     * Copies the bean onto the start config. Its oral text overrides the joined sentences only
     * when it is non-empty, and isCN picks the Chinese or US online mode. Volume reports and retry
     * are always off here.
     */
    private void getCfg(OralEvalSDKFactory.StartConfig cfg) {
        if(!TextUtils.isEmpty(configBean.getOralText())) {
            cfg.setOralText(this.configBean.getOralText());
        }

        if (this.configBean.isCN()) {
            cfg.setOralEvalMode(OralEvalEnum.OnlineCH);
        } else {
            cfg.setOralEvalMode(OralEvalEnum.OnlineUS);
        }

        cfg.setVolumeReport(false);
        cfg.setVadEnable(this.configBean.isVadEnable());
        cfg.setVadAfterMs(this.configBean.getVadAfterMs());
        cfg.setVadBeforeMs(this.configBean.getVadBeforeMs());
        cfg.setScoreAdjuest(this.configBean.get_scoreAdjuest());
        cfg.setServiceType(this.configBean.getServiceType());
        cfg.setMp3Audio(this.configBean.isMp3Audio());
        cfg.setUid(this.configBean.getUid());
        cfg.setOnline_ip(this.configBean.getOnline_ip());
        cfg.setSecret(this.configBean.getSecret());
        cfg.setSocket_timeout(this.configBean.getSocket_timeout());
        cfg.setAsyncRecognize(this.configBean.isSetAsyncRecognize());
        cfg.setBufferLog(this.configBean.isBufferLog());
        cfg.setReTry(false);
    }

    /**
     * Empty or null text shows nothing.
     */
    private void showToast(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            Toast.makeText(this, txt, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the session, the countdown and the progress animator, so none of them keeps
        // driving this screen after it is destroyed.
        if (null != oralEvalSdk) {
            oralEvalSdk.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying a config extra replaces configBean, whatever the request or result
        // code.
        if (data != null) {
            Serializable config = data.getSerializableExtra("config");
            if (config != null) {
                configBean = (ConfigBean) config;
            }
        }
    }

    /**
     * Acts as a toggle. With no session, it joins the text, builds the config with KEY, starts the
     * SDK with this activity as the callback, and recreates an empty file at the recording path.
     * With a session open, it calls stop() and waits for onStop.
     */
    private void start() {
        if (oralEvalSdk == null) {
            String oralText = getSentenceText();
            // With empty text no session is opened, though startRecord still runs the progress
            // animator.
            if (TextUtils.isEmpty(oralText)) {
                showToast("Empty Text!");
                return;
            }
            OralEvalSDKFactory.StartConfig mStartConfigcfg = new OralEvalSDKFactory.StartConfig(oralText);
            mStartConfigcfg.setAppKey(KEY);
            getCfg(mStartConfigcfg);
            oralEvalSdk = OralEvalSDKFactory.start(this, mStartConfigcfg, this);
            File file = new File(getFilePath());
            if (file.exists()) file.delete();//删除文件 重新文件
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast("正在生成成绩...");
            oralEvalSdk.stop();
        }
    }

    @NonNull
    private String getSentenceText() {
        if (sentenceList == null || sentenceList.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder("");
        for (ReadSentence sentence : sentenceList) {
            builder.append(sentence.cn.trim());
        }
        return builder.toString();
    }

    @Override
    public void onStart(IOralEvalSDK ioraleval, int audioId) {
        Log.i(TAG, "onStart(), audioId=" + audioId);
        // The status view is updated through runOnUiThread, and audioLength is reset for the new
        // session.
        runOnUiThread(() -> {
            mRecordStatus.setVisibility(View.VISIBLE);
        });
        audioLength = 0;
    }

    @Override
    public void onCancel() {
        LogUtil.e("onCancel");
        if (audioFileOut != null) {
            try {
                audioFileOut.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            audioFileOut = null;
        }
        FileUtils.deleteFile(getFilePath());
        runOnUiThread(() -> {
            oralEvalSdk = null;
            mRecordStatus.setVisibility(View.GONE);
        });
    }

    @Override
    public void onError(IOralEvalSDK ioraleval, SDKError error, IOralEvalSDK.OfflineSDKError offlineError) {
        LogUtil.e("onError" + error.httpResponseCode + ":" + error.httpErrorMessage);
        if (audioFileOut != null) {
            try {
                audioFileOut.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            audioFileOut = null;
        }

        runOnUiThread(() -> {
            oralEvalSdk = null;
            mRecordStatus.setVisibility(View.GONE);
            if (error.httpResponseCode == 57351) {
                showToast("传给引擎服务的用户文本过长");
            }
            finish();
        });
    }

    @Override
    public void onStop(IOralEvalSDK ioraleval, final String result, boolean offline, String fileUri, IOralEvalSDK.EndReason reason) {
        Log.i(TAG, "onStop(), offline=" + offline + ", stopType:" + reason);
        Log.i(TAG, "result:" + result);
        Log.i(TAG, "url:" + fileUri);
        if (audioFileOut != null) {
            try {
                audioFileOut.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            audioFileOut = null;
        }

        OralResult oralResult = JsonFactory.fromJson(result, OralResult.class);
        int score = 0, integrity = 0, fluency = 0, pronunciation = 0;
        int start = 0, sentenceIndex = 0;
        // Walks the words in order and searches each one in the current sentence from the end of
        // the previous match. If it is not found, the search moves to the next sentence from
        // offset 0, and the whole walk ends when the sentences run out. With sentences "你好。" and
        // "再见。", "你" lands at 0, "好" at 1, and "再" moves to sentence 1 at 0.
        lines:
        for (OralResult.LinesBean linesBean : oralResult.lines) {
            score += linesBean.score;
            integrity += linesBean.integrity;
            fluency += linesBean.fluency;
            pronunciation += linesBean.pronunciation;
            for (OralResult.WordsBean wordsBean : linesBean.words) {
                ReadSentence sentence = sentenceList.get(sentenceIndex);
                int pos = sentence.cn.indexOf(wordsBean.text, start);
                if (pos < 0) {
                    sentenceIndex++;
                    if (sentenceIndex >= sentenceList.size()) {
                        break lines;
                    }
                    sentence = sentenceList.get(sentenceIndex);
                    pos = sentence.cn.indexOf(wordsBean.text, 0);
                }
                start = pos + wordsBean.text.length();
                if (sentence.result == null)
                    sentence.result = new ArrayList<>();
                WordEntity wordEntity = new WordEntity();
                wordEntity.start = pos;
                wordEntity.end = pos + wordsBean.text.length();
                wordEntity.setEn(wordsBean.text);
                wordEntity.setValue(wordsBean.text);
                // Words of type 7 get a fixed 60. Other words get score×10 truncated, so 8.56
                // becomes 85.
                if (wordsBean.type == 7)
                    wordEntity.setScore(60);
                else
                    wordEntity.setScore((int) (wordsBean.score * 10.0));
                sentence.result.add(wordEntity);
            }
        }
        // dateline is stored in seconds. The averages use integer division by the line count, so
        // line scores of 90 and 85 give 87.
        textChildUnit.dateline = RetrofitMethods.currentTimeMillis() / 1000;
        textChildUnit.point = score / oralResult.lines.size();
        textChildUnit.integrity = integrity / oralResult.lines.size();
        textChildUnit.fluency = fluency / oralResult.lines.size();
        textChildUnit.pronunciation = pronunciation / oralResult.lines.size();
        textChildUnit.file_code = RandomStringUtils.randomAlphabetic(4);
        // Saving here is what makes launch() open the result screen next time. The book counter is
        // incremented right after.
        ReadAloudDaoManager.getInstance().insertResult(textChildUnit);
        SPUtil.put("yuwen_read_book_count", SPUtil.get("yuwen_read_book_count", 0) + 1);
        // The result screen is opened on the UI thread, and the session reference is cleared so no
        // further start() calls reach it.
        runOnUiThread(() -> {
            oralEvalSdk = null;
            ReadAloudResultActivity.launch(getThis(), textChildUnit);
            finish();
        });
    }

    @Override
    public void onStartOralEval() {
        Log.e("StartOralEval", "StartOralEval");
    }

    /**
     * Reset in onStart. It grows by the whole array length on each chunk, not by size.
     */
    long audioLength = 0;

    @Override
    public void onAudioData(IOralEvalSDK ioraleval, byte[] data, int offset, int size) {
        audioLength += data.length;
        try {
            if (audioFileOut == null) {
                audioFileOut = new FileOutputStream(new File(getFilePath()));
            }
            audioFileOut.write(data, offset, size);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onVolume(IOralEvalSDK sdk, final int volume) {
    }

    @Override
    public void onAsyncResult(IOralEvalSDK iOralEvalSDK, String url) {
        Log.i(TAG, "onAsyncResult url:" + url);
    }

    /**
     * Passed to the start config as the app key in start().
     */
    static final String KEY = "YOUR_APP_KEY";


    /**
     * Opened lazily in onAudioData, then closed and set to null by onCancel, onError and onStop.
     */
    private FileOutputStream audioFileOut;

    @Override
    protected int getSubject() {
        return 2;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onOpusData(IOralEvalSDK iOralEvalSDK, byte[] bytes, int offset, int length) {

    }
}
