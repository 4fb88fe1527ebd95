/*
 * Shows a read-aloud text unit as a list of pinyin-annotated sentences, plays its audio, and
 * highlights the sentence being spoken. launch puts the unit in the intent. onCreate reads it,
 * builds the adapter and player, then getData requests the full detail, handing parsePinyin to
 * getTextReadDetail together with the subscriber that swaps in the result. The audio starts once
 * data is present and the screen is resumed, stops in onPause and is shut down through AppManager
 * in onDestroy. Progress callbacks pick the sentence whose time window holds the position. The
 * follow-along button checks login, loaded data, network, a known end time, microphone permission
 * and then membership or free allowance.
 */
package com.evbedor.baby.ui.readaloud;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.SpeechTipDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.readaloud.adapter.FreeReadAloudConfig;
import com.evbedor.baby.ui.readaloud.adapter.PinYinSentenceAdapter;
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadAloudPreviewActivity extends BaseActivity {

    /**
     * Request code sent by requestPermission and matched in doNext, so only the microphone
     * request's result triggers the settings hint.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.some_id)
    TextView mSomeId;
    @BindDimen(R.dimen.dp4)
    int dp4;

    private PinYinSentenceAdapter sentenceAdapter;

    private TextChildUnit textChildUnit;

    private Player player;

    /**
     * 进入页面
     *
     * @param context 上下文参数，应避免传Application
     */
    public static void launch(Context context, TextChildUnit item) {
        // Records the unit's bookId and title as the current study position before the screen
        // starts.
        StudyPositionConfig.i().setCurrentName(104, item.bookId, item.title);

        Intent intent = new Intent(context, ReadAloudPreviewActivity.class);
        intent.putExtra("textChildUnit", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen depends on this extra being present, because the next lines dereference
        // textChildUnit without a null check.
        textChildUnit = getIntent().getParcelableExtra("textChildUnit");
        setContentView(R.layout.activity_read_aloud_preview);
        ButterKnife.bind(this);
        mTvTitle.setText(textChildUnit.twoUnitName);

        sentenceAdapter = new PinYinSentenceAdapter(dp4);
        mRecyclerView.setAdapter(sentenceAdapter);
        // Pauses the application-level player before this screen creates and registers its own.
        BaseApplication.getInstance().pausePlayer();
        initPlayer();
        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getTextReadDetail(
                this::parsePinyin, new RetrofitSubscriber<TextChildUnit>() {
                    @Override
                    public void onNext(TextChildUnit readContentEntity) {
                        if (readContentEntity == null) {
                            showToast("获取数据失败");
                            finish();
                            return;
                        }
                        // The fetched unit replaces the launch unit, so listType, bookName, title
                        // and hid are copied from the launch unit first; checkVip reads hid, and
                        // checkVip and the detail screen use this object.
                        readContentEntity.listType = textChildUnit.listType;
                        readContentEntity.bookName = textChildUnit.bookName;
                        readContentEntity.title = textChildUnit.title;
                        readContentEntity.hid = textChildUnit.hid;
                        textChildUnit = readContentEntity;
                        sentenceAdapter.bindData(true, textChildUnit.sentenceList);
                        // Away from the screen the audio waits for onResume.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            player.play(Uri.parse(textChildUnit.mp3url));
                        }
                        // Returns the list to the first sentence after new data is bound.
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }, textChildUnit.bookId, textChildUnit.twoUnitId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume usually finds no mp3url yet; later resumes restart the audio that
        // onPause stopped, or start the audio that came while the screen was away.
        if (textChildUnit != null && !TextUtils.isEmpty(textChildUnit.mp3url)) {
            player.play(Uri.parse(textChildUnit.mp3url));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // onPause can run before initPlayer has assigned the player, for example when onCreate
        // fails earlier.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player registered in initPlayer is released here, whichever path closes the screen,
        // and also when the system rebuilds it (e.g. on rotation).
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
        }
    }

    private void initPlayer() {
        // A 100 ms progress interval drives onPlayProgress, so the highlighted sentence lags the
        // audio by at most about that much.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        player.addListener(new LocalPlayerListener());//播放进度监听
        // Registered with AppManager so that onDestroy can release it through shutdownPlayer.
        AppManager.getAppManager().addPlayer(player);
    }

    @OnClick({R.id.back_btn, R.id.some_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.some_id://跟读
                // A true result from loginIfNeed ends the click here.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                if (sentenceAdapter == null || sentenceAdapter.getCount() == 0) {
                    return;
                }

                if (!NetworkUtils.detectionNetworkIsOk(getThis())) {
                    showToast("无网络，请检查网络连接");
                    return;
                }
                // The last sentence's end stays 0 until onPlayProgress fills it with the audio
                // duration, so 0 means the track length is not known yet.
                ReadSentence readSentence = sentenceAdapter.getItem(sentenceAdapter.getCount() - 1);
                if (readSentence.end == 0) {
                    showToast("正在加载中，请稍候");
                    return;
                }
                // A false result means permission was missing and the request flow has started;
                // checkVip is not called from the permission callback, so after granting the user
                // must tap again.
                if (checkRequestPermission()) {
                    checkVip();//检查VIP
                }
                break;
            default:
                break;
        }
    }

    /**
     * The tip dialog appears only when all three hold: no membership of type 2, an empty hid, and
     * twoUnitId not yet recorded as a free use. Otherwise the detail screen opens directly. Using
     * the free option saves the id, so later taps on the same unit skip the dialog.
     */
    public void checkVip() {
        if (!MembershipManager.getInstance().isMembership(2) &&
                TextUtils.isEmpty(textChildUnit.hid) && !FreeReadAloudConfig.getInstance().isRead(textChildUnit.twoUnitId)) {//不是VIP并且没有权限

            int speechFreeIdCount = FreeReadAloudConfig.getInstance().getSpeechFreeIdCount();

            new SpeechTipDialog(this).setSpeechFreeCount(speechFreeIdCount, v -> {
                ReadAloudDetailActivity.launch(getThis(), textChildUnit);
                FreeReadAloudConfig.getInstance().saveId(textChildUnit.twoUnitId);
            }).setPositiveButton("开通会员", v -> {
                VipHomeActivity.launch(getThis());
            }).show();

        } else {
            ReadAloudDetailActivity.launch(this, textChildUnit);
        }
    }

    /**
     * 检查跟读权限
     */
    public boolean checkRequestPermission() {

        int hasReadPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (hasReadPhonePermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", (View v) -> requestPermission())
                        .setNegativeButton("", (View v) -> finish())
                        .setCancelable(false).show();
            } else {
                requestPermission();
            }
            return false;
        } else {
            return true;
        }
    }

    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * The tip dialog is shown alongside the system prompt and stays open until
     * onRequestPermissionsResult dismisses it.
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this
                , "为跟读开启麦克风权限吧～"
                , "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(ReadAloudPreviewActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                RECORD_AUDIO_REQ_CODE);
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
     * Only a denial for RECORD_AUDIO_REQ_CODE shows the settings hint; a grant, or an empty
     * grantResults from a cancelled prompt, does nothing further.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).builder().setMsg("由于权限限制，课文朗读不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启录音权限")
                    .setPositiveButton("", null)
                    .setCancelable(false).show();

        }
    }

    /**
     * Converts each sentence's py string into PyDesc character ranges over cn. A pinyinType of 0,
     * any unknown type, or a null sentence list leaves the entity unchanged.
     */
    private TextChildUnit parsePinyin(TextChildUnit entity) {
        if (entity == null ||
                entity.pinyinType == 0
                || entity.sentenceList == null) {
            return entity;
        }
        if (entity.pinyinType == 1) {
            // Type 1 marks annotated characters in braces and lists their syllables separated by
            // "|". For cn "我{爱}你{们}" and py "ài|men", the matches are at [1,4) and [5,8) in the
            // braced text; after braces are stripped to "我爱你们" they become [1,2) and [3,4).
            Pattern p = Pattern.compile("([{])([^{}]+)([}])");
            for (ReadSentence ss : entity.sentenceList) {
                // The matcher is built on the braced text before cn is replaced, so match offsets
                // refer to the original and are shifted below.
                Matcher matcher = p.matcher(ss.cn);
                String[] pinyins = ss.py.split("\\|");
                ss.pyDescs = new ArrayList<>();
                ss.cn = ss.cn.replaceAll("[{}]", "");

                int i = 0;
                while (matcher.find()) {
                    // Extra brace groups beyond the number of syllables get no PyDesc.
                    if (i >= pinyins.length) {
                        break;
                    }
                    int start = matcher.start();
                    int end = matcher.end();
                    PyDesc pyDesc = new PyDesc();
                    // each earlier "{...}" pair removed two braces from the text
                    pyDesc.start = start - i * 2;
                    pyDesc.end = end - (++i) * 2;
                    pyDesc.pinyin = pinyins[i - 1];
                    ss.pyDescs.add(pyDesc);
                }

            }
        } else if (entity.pinyinType == 2) {
            for (ReadSentence ss : entity.sentenceList) {
                // Type 2 pairs one space-separated syllable with each leading character. For cn
                // "你好" and py "nǐ hǎo", this gives [0,1) and [1,2), and cn becomes "你好 ".
                String[] pinyins = ss.py.split(" ");
                // A sentence with fewer characters than syllables is skipped and keeps whatever
                // pyDescs it already had.
                if (ss.cn.length() < pinyins.length) {
                    continue;
                }
                ss.pyDescs = new ArrayList<>();
                boolean hasEnd = true;
                for (int i = 0; i < pinyins.length; i++) {

                    char ssCn = ss.cn.charAt(i);
                    // Characters outside U+4E00..U+9FA5 get no syllable but still use up one, and
                    // they stop the trailing space from being appended.
                    if (!(ssCn >= 0x4E00 && ssCn <= 0x9FA5)) {
                        hasEnd = false;
                        continue;
                    }

                    PyDesc pyDesc = new PyDesc();
                    pyDesc.start = i;
                    pyDesc.end = i + 1;
                    pyDesc.pinyin = pinyins[i];
                    ss.pyDescs.add(pyDesc);
                }
                if (hasEnd) {
                    ss.cn = String.format("%s ", ss.cn);
                }
            }
        }
        return entity;
    }

    /**
     * onStateChanged and onABProgress only pass through to the base listener; progress and
     * completion carry the behaviour.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long position, long duration, int ab_state) {
            super.onABProgress(position, duration, ab_state);
        }

        @Override
        public boolean onPlayProgress(long position, long duration) {
            if (sentenceAdapter != null) {
                try {

                    ReadSentence item = sentenceAdapter.getItem(sentenceAdapter.getCount() - 1);
                    if (item.end == 0 && duration > 0) {//end时间当做最大时长
                        item.end = (int) duration;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < sentenceAdapter.getData().size(); i++) {
                    ReadSentence item = sentenceAdapter.getItem(i);
                    if (item.start <= position && position <= item.end) {
                        if (sentenceAdapter.currentSelect != i) {
                            sentenceAdapter.setCurrentSelect(i);
                            mRecyclerView.smoothScrollToPosition(i);
                        }
                        break;
                    }
                }
                return true;
            }
            return super.onPlayProgress(position, duration);
        }

        @Override
        public int onCompletion() {//播放完成了
            player.play();
            return super.onCompletion();
        }


    }

}
