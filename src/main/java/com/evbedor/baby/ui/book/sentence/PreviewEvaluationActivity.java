/*
 * Runs a paged follow-along session over a list of sentences passed in the launching intent, with
 * one fragment per sentence in a ViewPager, and lets the user play each sentence, record it and
 * get it scored through OralManager. Creation initialises the speech engine, wires the buttons,
 * attaches the pager adapter and asks for microphone permission; only when permission is granted
 * does initRecord set the folder that recordings go to. A record tap goes through startRecord to
 * OralManager, and oralCallback writes the score and word results back onto the sentence that was
 * recorded, saves it, and refreshes that page's text and score. A broadcast receiver, registered
 * while the screen is resumed, switches the play button visuals for sentence playback (id 10) and
 * recording playback (id 20). Tapping next on the last page opens PreviewResultActivity with the
 * elapsed time.
 */
package com.evbedor.baby.ui.book.sentence;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityPreviewEvaluationBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.entity.BookSentenceManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreviewEvaluationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPreviewEvaluationBinding binding;
    private PreviewPageAdapter previewPageAdapter;
    private ArrayList<Sentence> sentences;
    private String sentencePath;
    /**
     * Set once in onCreate, so the time passed to the result screen includes every page and the
     * permission prompt.
     */
    private long startTime;

    /**
     * The sentence list must be Parcelable; the activity reads it back under the "sentences" key,
     * and its size sets the page count.
     */
    public static void launch(Context context, int course_id, ArrayList<Sentence> data) {
        Intent intent = new Intent(context, PreviewEvaluationActivity.class);
        intent.putExtra("bookId", course_id);
        intent.putParcelableArrayListExtra("sentences", data);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        binding = ActivityPreviewEvaluationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The engine is initialised here, before any startRecord can reach OralManager.
        OralManager.getInstance().initKEngine(this);
        binding.titleGoback.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.playWord.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        binding.tbStop.setOnClickListener(this);
        binding.playWord2.setOnClickListener(this);
        binding.playRecord2.setOnClickListener(this);
        binding.replaySentence.setOnClickListener(this);
        binding.nextSentence.setOnClickListener(this);
        BookSentenceManager.getInstance();
        // The same list backs the adapter, the score label and the callbacks, and scoring results
        // are written into its elements in place.
        sentences = getIntent().getParcelableArrayListExtra("sentences");
        // The panel for a page is chosen each time the page changes. Page 0 is handled by the
        // adapter's setPrimaryItem, because no selection event fires for the first page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                updateItem(position);
            }
        });
        previewPageAdapter = new PreviewPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(previewPageAdapter);
        checkPermission();
    }

    /**
     * Shows the control row when the sentence has no result yet, otherwise shows the result panel
     * with its saved score.
     */
    private void updateItem(int position) {
        if (sentences.get(position).resultIsEmpty()) {
            showResult(false);
        } else {
            showResult(true);
            updateScore();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // A new receiver is created on every resume and removed again in onPause, so play-state
        // broadcasts only change the UI while the screen is in front.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, which is why the call
            // is wrapped.
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null sentence takes the stop branch of startRecord, so leaving the screen ends any
        // recording in progress.
        startRecord(null);
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.follow_btn) {
            // The reference text for scoring is the current page's English line. An empty value
            // would take the stop branch instead.
            startRecord(sentences.get(binding.viewPager.getCurrentItem()).linkEn);
        } else if (id == R.id.play_word2 || id == R.id.play_word) {
            Sentence.playSentence(sentences.get(binding.viewPager.getCurrentItem()));
        } else if (id == R.id.play_record2) {
            // The recording is played with play id 20, which makes the receiver's broadcasts
            // switch the playRecord2 icon and not the sentence animations.
            String outFileName = sentences.get(binding.viewPager.getCurrentItem()).getOutFileName(sentencePath);
            BaseApplication.getInstance().player.playByUriIndie(outFileName, 20);
        } else if (id == R.id.tb_stop) {
            startRecord(null);
        } else if (id == R.id.replay_sentence) {
            // After confirmation the current sentence's word results are dropped and the page goes
            // back to the control row.
            new AlertDialog(this).builder().setTitle("温馨提示")
                    .setMsg("删除本句录音？")
                    .setNegativeButton("", null)
                    .setPositiveButton("", new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            clearResult();
                            showResult(false);
                        }
                    }).show();
        } else if (id == R.id.next_sentence) {
            // With 5 sentences, page index 4 satisfies 4 >= 4, so the result screen opens with the
            // elapsed milliseconds and this screen closes. Any earlier page moves forward by one.
            if (binding.viewPager.getCurrentItem() >= previewPageAdapter.getCount() - 1) {
                PreviewResultActivity.launch(this, System.currentTimeMillis() - startTime);
                finish();
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * The tip dialog stays up while the system request is pending and is closed once an answer
     * arrives. A denial shows a dialog that cannot be cancelled and whose button closes the
     * screen. A grant sets up the recording folder.
     */
    private void checkPermission() {
        PermissionRequestTipDialog permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override public void onNext(Boolean granted) {
                        permissionRequestTipDialog.dismiss();
                        if (!granted) {
                            new AlertDialog(PreviewEvaluationActivity.this).builder().setMsg(
                                    "由于权限限制，跟读预习不能正常使用，请在设置-应用-"
                                            + getString(R.string.app_name) + "中开启录音权限")
                                    .setPositiveButton("", view -> {
                                        finish();
                                    }).setCancelable(false).show();
                        } else {
                            initRecord();
                        }
                    }
                });
    }

    private MusicPlayBroadcast musicplaybroadcast;
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the play id decides which buttons react; a missing id defaults to 10. State 2
            // starts the playing visuals, and states 3 and 6 restore them.
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int PalyState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int id = intent.getIntExtra("cur_indie_play_id", 10);
                if(id==10){
                    switch (PalyState) {
                        case 2:
                            playDrawable();
                            break;
                        case 3:
                        case 6:
                            stopDrawable();
                            break;
                    }
                }else if(id==20){
                    switch (PalyState) {
                        case 2:
                            binding.playRecord2.setImageResource(R.drawable.svg_record_pause);
                            break;
                        case 3:
                        case 6:
                            binding.playRecord2.setImageResource(R.drawable.svg_record_play);
                            break;
                    }
                }
            }
        }
    }


    @Override protected boolean isSetGuideBackground() {
        return true;
    }

    public void pause() {
        BaseApplication.getInstance().player.pause();
    }

    /**
     * isSpeaking is true from onStart until a result or error arrives. isDisableOral is set when a
     * start or stop is requested and is cleared by the callbacks, which blocks repeated taps
     * before the engine responds.
     */
    boolean isSpeaking = false;
    boolean isDisableOral = false;
    private int recordPosition;

    /**
     * Works as a toggle. The first tap sets isDisableOral and starts recording. onStart clears the
     * flag and sets isSpeaking, so a second tap sets the flag again, stops the engine and returns.
     * The flag then stays set until a callback clears it. An empty sentence always stops and does
     * not touch isDisableOral.
     */
    public void startRecord(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + sentence);
        // Any audio playing through the shared player is paused before recording begins.
        pause();
        // The page is remembered so the result is stored on the right sentence even if the user
        // swipes while scoring runs.
        recordPosition = binding.viewPager.getCurrentItem();
        OralManager.getInstance()
                .startRecord(sentence,
                        (int) sentences.get(recordPosition).voiceId, oralCallback);
    }

    /**
     * Setting result to null makes the fragment's updateEn show the plain English line again. The
     * score field is left unchanged.
     */
    private void clearResult() {
        Sentence sentence = sentences.get(binding.viewPager.getCurrentItem());
        if (sentence.result != null) {
            sentence.result.clear();
            sentence.result = null;
        }
        notifyCurrentData();
    }

    /**
     * Showing the result hides both control rows and stops the wave animation. Hiding it brings
     * back only rlCtrl1 and leaves rlCtrl2 as it was.
     */
    private void showResult(boolean isShow) {
        if (isShow) {
            binding.sineWave.stopAni();
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.rlCtrl1.setVisibility(View.GONE);
            binding.llResult.setVisibility(View.VISIBLE);
        } else {
            binding.llResult.setVisibility(View.GONE);
            binding.rlCtrl1.setVisibility(View.VISIBLE);
        }
    }

    OralCallback oralCallback = new OralCallback() {
        @Override public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            showSineWave(true);
        }

        // sentencePath stays null until initRecord's background task has run, which only happens
        // after permission is granted.
        @Override public String getOralPath() {
            return sentencePath;
        }

        @Override public void onVolume(int volume) {
            binding.sineWave.setValue(volume);
            binding.volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double audioTimeLength) {
            isDisableOral = false;
            isSpeaking = false;
            // The result is stored on the page that was current when recording started.
            Sentence sentence = sentences.get(recordPosition);
            sentence.score = oralScore.point;
            sentence.result = resultEntities;
            BookSentenceManager.getInstance().saveSentence(sentence);
            showToast("打分成功");
            showSineWave(false);
            // When the user has moved to another page, only the sentence data is updated. The
            // result panel for that page appears through updateItem when the user returns to it.
            if (recordPosition == binding.viewPager.getCurrentItem()) {
                showResult(true);
                notifyCurrentData();
            }
        }

        @Override public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            showSineWave(false);
            showToast(errorMsg);
        }
    };

    /**
     * Switches between the recording row (rlCtrl2) with the animated wave and the normal control
     * row (rlCtrl1).
     */
    private void showSineWave(boolean isShow) {
        if (isShow) {
            binding.sineWave.startAni();
            binding.rlCtrl2.setVisibility(View.VISIBLE);
            binding.rlCtrl1.setVisibility(View.GONE);
        } else {
            binding.sineWave.stopAni();
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.rlCtrl1.setVisibility(View.VISIBLE);
        }
    }

    private void initRecord() {
        // The task runs on the computation scheduler and never emits. Its only effects are setting
        // sentencePath and creating that folder if it is missing.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override public void call(Subscriber<? super Object> subscriber) {
                sentencePath = FilePathManager.getInstance().getSentencePreviewPath();
                File audioFile = new File(sentencePath);
                if (!audioFile.exists()) audioFile.mkdirs();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Finds the current page's fragment by its pager tag and re-renders the coloured English text,
     * then updates the score label.
     */
    private void notifyCurrentData() {
        Fragment exitFragment =
                previewPageAdapter.getExitFragment(binding.viewPager, binding.viewPager.getCurrentItem());
        if (exitFragment instanceof PreviewEvaluationFragment) {
            ((PreviewEvaluationFragment) exitFragment).updateEn();
        }
        updateScore();
    }

    private void updateScore() {
        binding.tvScore.setText(MessageFormat.format("{0}", sentences.get(binding.viewPager.getCurrentItem()).score));
    }

    /**
     * Both play buttons must hold AnimationDrawables, because the casts here and in playDrawable
     * depend on it.
     */
    private void stopDrawable() {
        if (binding==null)return;
        ((AnimationDrawable) binding.playWord.getDrawable()).stop();
        ((AnimationDrawable) binding.playWord2.getDrawable()).stop();
    }

    /**
     * Animates only the play button in whichever panel is visible, control row or result panel.
     */
    private void playDrawable() {
        if (binding!=null) {
            if(binding.rlCtrl1.getVisibility()==View.VISIBLE) {
                ((AnimationDrawable) binding.playWord.getDrawable()).start();
            }
            if(binding.llResult.getVisibility()==View.VISIBLE) {
                ((AnimationDrawable) binding.playWord2.getDrawable()).start();
            }
        }
    }

    /**
     * Each fragment is built once per position. Later refreshes reach existing fragments through
     * getExitFragment instead of rebuilding them.
     */
    private class PreviewPageAdapter extends FragmentPagerAdapter {

        private final FragmentManager fragmentManager;

        PreviewPageAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * 获取已经存在的界面
         */
        Fragment getExitFragment(ViewGroup container, int itemId) {
            // Rebuilds the tag that FragmentPagerAdapter gives its fragments, using the container
            // id and the position as item id. It returns null for a page that has not been created
            // yet.
            return fragmentManager.findFragmentByTag(makeFragmentName(container.getId(), itemId));
        }

        private boolean isUpdateFirst = false;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Runs updateItem for page 0 only the first time that page becomes primary, covering
            // the initial page that onPageSelected never reports.
            if (position == 0 && !isUpdateFirst) {
                updateItem(position);
                isUpdateFirst = true;
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        /**
         * Called only when no fragment exists yet for the position. The sentence is passed to
         * BookSentenceManager.updateSentence before it is handed to the new fragment.
         */
        @Override public Fragment getItem(int position) {
            Sentence sentence = sentences.get(position);
            BookSentenceManager.getInstance().updateSentence(sentence);
            return PreviewEvaluationFragment.getInstance(sentence, position, getCount());
        }

        @Override public int getCount() {
            return sentences.size();
        }
    }
}
