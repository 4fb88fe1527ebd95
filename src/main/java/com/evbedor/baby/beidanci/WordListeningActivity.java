/*
 * Plays a training list of words fetched from the server for a "cid", "train_type" and "exam_type"
 * given at launch, showing them one at a time in a single WordReviewFragment. Button listeners are
 * attached in onCreate before the list arrives. next(), switchData() and onClick() therefore check
 * for a null mData or wrFragment, and those stay null if the server returns an empty list. When
 * the list does load, init() chooses server order or a shuffled copy from WordPlayConfigManager,
 * builds the swipe detector and adds the fragment. Navigation, the play button, the play-count and
 * translation toggles and the settings dialog then all act on the word at position through
 * switchData().
 */
package com.evbedor.baby.beidanci;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.dialog.WordPlayConfigManager;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.dialog.WordPlaySettingDialog;
import com.evbedor.baby.beidanci.entity.ReciteWord;
import com.evbedor.baby.beidanci.fragment.WordReviewFragment;
import com.evbedor.baby.databinding.ActivityWordAutoPlayBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WordListeningActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWordAutoPlayBinding binding;
    /**
     * Both are read from the launch intent and forwarded unchanged to the training list request.
     */
    private int cid, trainType;
    /**
     * getIntArrayExtra returns null when the extra is absent, and that null is passed on to the
     * request as it is.
     */
    private int[] examType;
    private WordReviewFragment wrFragment;
    private int position;
    private GestureDetector gd;

    /**
     * queueData keeps server order, and randomData is a shuffled copy filled only when sequential
     * play is off.
     */
    private final List<ReciteWord> queueData = new ArrayList<>(), randomData = new ArrayList<>();
    /**
     * Stays null until a non-empty list loads, which is what the null guards below test.
     */
    private List<ReciteWord> mData;

    public static void launch(Context context, int cid, int trainType, int[] examType) {
        context.startActivity(new Intent(context, WordListeningActivity.class)
                .putExtra("cid", cid)
                .putExtra("train_type", trainType)
                .putExtra("exam_type", examType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordAutoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cid = getIntent().getIntExtra("cid", 0);
        trainType = getIntent().getIntExtra("train_type", 0);
        examType = getIntent().getIntArrayExtra("exam_type");
        // Listeners are live before any data exists, so each click path must tolerate a null
        // wrFragment or mData.
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);

        binding.ivWordPlayCycle.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);
        getWordTables();
    }

    @Override
    protected boolean isLightStatusBar() {
        // Returning true requests the light status bar style from BaseActivity.
        return true;
    }

    private void getWordTables() {
        RetrofitMethods.getInstance().getWordTrainingReadList(new ProgressSubscriber<ArrayList<ReciteWord>>() {
            @Override
            public void onNext(ArrayList<ReciteWord> reciteWords) {
                // An empty list returns before anything is stored, leaving mData and wrFragment
                // null for the life of the screen.
                if (reciteWords.isEmpty()) return;

                queueData.addAll(reciteWords);
                init();
            }
        }, cid, trainType, examType);
    }

    private void init() {
        if (WordPlayConfigManager.Instance.INSTANCE.getPlaySequence()) {
            mData = queueData;
        } else {
            // Shuffles a copy so queueData keeps the server order.
            randomData.addAll(queueData);
            Collections.shuffle(randomData);
            mData = randomData;
        }

        // With 8 words the bar runs to 8, so the last word at index 7 sets progress to 8 and fills
        // it.
        binding.progress.setMax(mData.size());
        gesture();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // position is still 0 here, so the fragment starts on the first word of the chosen order.
        wrFragment = WordReviewFragment.newInstance(mData.get(position));
        transaction.replace(R.id.content, wrFragment);
        transaction.commit();

        // commit() is asynchronous, so the first switchData() is posted 100 ms later to let the
        // fragment attach before it receives data.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            switchData(position);
        }, 100);

        if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
            binding.ivTranslate.setImageResource(R.drawable.hide_cn_false);
        } else {
            binding.ivTranslate.setImageResource(R.drawable.hide_cn_true);
        }

        if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() == WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
        } else {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word);
        }
    }

    private void gesture() {
        gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 50 dp in pixels, for example 150 px on a density-3 screen.
                int limit = DensityUtil.dip2px(getApplicationContext(), 50);
                // A fling starting at x 600 and ending at x 400 covers 200 px leftwards, which
                // exceeds 150 px and advances to the next word.
                if (e1.getRawX() - e2.getRawX() > limit) {
                    // 左滑
                    next();
                    return true;
                } else if (e2.getRawX() - e1.getRawX() > limit) {
                    //右滑
                    prev();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }


    public void next() {
        // Ignores the next button and swipes until the list has loaded.
        if (mData == null) return;
        position++;
        switchData(position);
    }

    private void prev() {
        // No null check is needed because position is 0 before loading, so this branch cannot run
        // then.
        if (position > 0) {
            position--;
            switchData(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gd != null) {
            // The detector only sees touches after init() creates it. The super call keeps normal
            // click dispatch for the buttons.
            gd.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void switchData(int position) {
        if (mData == null) return;
        // Passing the end clears the fragment and sets position back to 0 without updating the
        // title or progress bar.
        if (position == mData.size()) {
            wrFragment.setData(null);
            this.position = 0;
            return;
        }

        // The displayed index is 1-based, so position 2 of 5 shows as 3/5.
        binding.title.setText(String.format(Locale.getDefault(), "生词播放(%d/%d)", position + 1, mData.size()));
        binding.progress.setProgress(position + 1);

        wrFragment.setData(mData.get(position));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            // Taps before the fragment exists are dropped.
            if (wrFragment == null) return;
            // Auto play mode toggles the fragment's player and swaps the icon. Otherwise the
            // current word is spoken once.
            if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
                if (wrFragment.localPlayer.isPlaying()) {
                    wrFragment.localPlayer.pause();
                    binding.play.setImageResource(R.drawable.svg_player_big_pause);
                } else {
                    binding.play.setImageResource(R.drawable.svg_player_big_play);
                    wrFragment.localPlayer.play();
                }
            } else {
                // Safe from a null mData because wrFragment is only set after mData in init().
                wrFragment.playWord(mData.get(position).getWord());
            }
        } else if (v == binding.ivWordPlayCycle) {
            if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() != WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
            } else {
                // The stored count still drops to COUNT1 even when no fragment exists yet.
                if (wrFragment != null) {
                    wrFragment.breakInfinite = true;
                }
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.COUNT1.getCount());
            }
        } else if (v == binding.ivTranslate) {
            if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_true);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.HIDE.getValue());
            } else {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_false);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.SHOW.getValue());
            }
            // The config is written first, so the setting persists even if the fragment has not
            // been created.
            if (wrFragment != null) {
                wrFragment.showCn();
            }
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            WordPlaySettingDialog dialog = new WordPlaySettingDialog(this);
            // Reapplies the current word after a settings change. switchData returns early if
            // nothing has loaded yet.
            dialog.setOnConfigChangeListener(() -> switchData(position));
            dialog.show();
        }
    }

    public ImageView getIvPlay() {
        return binding.play;
    }

    public void setInfinite(boolean infinite) {
        // Passing false does nothing, and leaving infinite mode only happens through the cycle
        // button.
        if (infinite) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
            WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
        }
    }
}
