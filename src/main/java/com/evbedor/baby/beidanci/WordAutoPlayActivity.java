/*
 * Loads every word of a book from the server for the id passed as "cid" and plays them one at a
 * time in a single WordReviewFragment. Once the list arrives, init() picks server order or a
 * shuffled copy from WordPlayConfigManager, wires the buttons and swipe detector, and shows the
 * word at position. next(), prev(), againStudy() and the settings dialog all move or reapply
 * position through switchData(), which updates the title, the progress bar and the fragment. The
 * play-count and translation toggles write the shared WordPlayConfigManager settings and update
 * their icons to match.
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
import com.evbedor.baby.beidanci.entity.WordTableEntity;
import com.evbedor.baby.beidanci.fragment.WordReviewFragment;
import com.evbedor.baby.databinding.ActivityWordAutoPlayBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WordAutoPlayActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWordAutoPlayBinding binding;
    private int cid;
    private WordReviewFragment wrFragment;
    private int position;
    private GestureDetector gd;

    /**
     * queueData holds the words in server order, and randomData holds a shuffled copy used only
     * when sequential play is off.
     */
    private final List<ReciteWord>  queueData = new ArrayList<>(), randomData = new ArrayList<>();
    /**
     * Points at queueData or randomData once init() has run, and stays null until the word list
     * loads.
     */
    private List<ReciteWord> mData;

    public static void launch(Context context, int cid) {
        context.startActivity(new Intent(context, WordAutoPlayActivity.class)
                .putExtra("cid", cid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityWordAutoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Falls back to 0 when the launching intent carries no "cid" extra.
        cid = getIntent().getIntExtra("cid", 0);
        getWordTables();
    }

    private void getWordTables() {
        RetrofitMethods.getInstance().getBookAllWordsList(new ProgressSubscriber<WordTableEntity>(this) {
            @Override
            public void onNext(WordTableEntity t) {
                // Words are appended before the emptiness check, and init() is skipped for an
                // empty book, so mData and wrFragment then stay null.
                queueData.addAll(t.getWords_list());
                if (queueData.isEmpty()) {
                    return;
                }
                init();
            }
        }, cid);
    }

    private void init() {
        if (WordPlayConfigManager.Instance.INSTANCE.getPlaySequence()) {
            mData = queueData;
        } else {
            randomData.addAll(queueData);
            Collections.shuffle(randomData);
            mData = randomData;
        }

        // The bar's maximum equals the word count, so progress position + 1 fills it on the last
        // word.
        binding.progress.setMax(mData.size());
        gesture();
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);

        binding.ivWordPlayCycle.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created with the first word, and switchData() later swaps words into
        // this same instance.
        wrFragment = WordReviewFragment.newInstance(mData.get(position));
        transaction.replace(R.id.content, wrFragment);
        transaction.commit();

        // commit() only schedules the transaction, so switchData() is posted 100 ms later to give
        // the fragment time to be added before its data is set.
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
                // The 50 dp threshold is converted to pixels, giving 100 px on a density-2 screen.
                int limit = DensityUtil.dip2px(getApplicationContext(), 50);
                // e1 is where the fling began and e2 where it ended, so a fling from x 400 to x
                // 250 moves 150 px left, passes the 100 px limit and calls next().
                if (e1.getRawX() - e2.getRawX() > limit) {
                    // 左滑
                    next();
                    return true;
                } else if (e2.getRawX() - e1.getRawX() > limit) {
                    //右滑
                    prev();
                    return true;
                }
                // Shorter or vertical flings fall through to the default handling and do not
                // change the word.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void next() {
        position++;
        switchData(position);
    }

    private void prev() {
        // Stops at the first word, so a right swipe there does nothing.
        if (position > 0) {
            position--;
            switchData(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the detector only exists once the word list has loaded
        if (gd != null) {
            // Every touch is fed to the detector first, and the super call still runs, so the
            // buttons keep receiving their clicks.
            gd.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void switchData(int position) {
        // Stepping past the last word clears the fragment and resets position to 0. With 10 words,
        // next() from index 9 reaches 10, and the title and progress keep showing 10/10.
        if (position == mData.size()) {
            wrFragment.setData(null);
            this.position = 0;
            return;
        }

        // Shows the 1-based index against the total, so index 0 of 10 displays as 1/10.
        binding.title.setText(String.format(Locale.getDefault(), "生词播放(%d/%d)", position + 1, mData.size()));
        binding.progress.setProgress(position + 1);

        wrFragment.setData(mData.get(position));
    }

    public void againStudy() {
        // Resets the field as well as the argument, so later next()/prev() calls count from the
        // first word again.
        this.position = 0;
        switchData(0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            // With auto play on, the button pauses or resumes the fragment's player and swaps its
            // icon. Otherwise it speaks the current word once.
            if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
                if (wrFragment.localPlayer.isPlaying()) {
                    wrFragment.localPlayer.pause();
                    binding.play.setImageResource(R.drawable.svg_player_big_pause);
                } else {
                    binding.play.setImageResource(R.drawable.svg_player_big_play);
                    wrFragment.localPlayer.play();
                }
            } else {
                wrFragment.playWord(mData.get(position).getWord());
            }
        } else if (v == binding.ivWordPlayCycle) {
            if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() != WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
            } else {
                // Leaving infinite mode also sets the fragment's breakInfinite flag before the
                // stored count drops to COUNT1.
                wrFragment.breakInfinite = true;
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
            // Runs after the new visibility value is stored in the config.
            wrFragment.showCn();
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            WordPlaySettingDialog dialog = new WordPlaySettingDialog(this);
            // After any setting changes, the current word is reapplied so the fragment picks up
            // the new configuration.
            dialog.setOnConfigChangeListener(() -> switchData(position));
            dialog.show();
        }
    }

    public ImageView getIvPlay() {
        return binding.play;
    }

    /**
     * Only true has an effect, switching to infinite play and updating the icon. Passing false
     * leaves both unchanged.
     */
    public void setInfinite(boolean infinite) {
        if (infinite) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
            WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
        }
    }
}
