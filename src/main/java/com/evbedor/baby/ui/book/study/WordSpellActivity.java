/*
 * Runs a timed spelling session over a unit's words, shown one at a time in a WordSpellFragment in
 * a shuffled order that is saved. On pause the position and elapsed time are saved, so a later
 * launch resumes at the same word with the same order and time. After the last word, a spell
 * record is written, the saved progress is cleared, and the result screen opens. Fragments drive
 * the session through NextEvent: onNext, delayed onNext, onReplay, and play for letter sounds.
 */
package com.evbedor.baby.ui.book.study;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityWordSpellBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.word.WordSpellConfig;
import com.evbedor.baby.ui.keshi.KeShiBaseActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.WordOffset;

import java.util.ArrayList;
import java.util.Collections;

public class WordSpellActivity extends KeShiBaseActivity implements WordSpellFragment.NextEvent {

    private Handler handler;
    private Runnable runnable;
    private ActivityWordSpellBinding binding;
    private MediaPlayer mediaPlayer;
    public ArrayList<BackWordEntity> data;
    public int currentPosition = -1;
    private UnitEntity unitEntity;
    private int bookId;

    public static void launchCheck(Context context, int bookId, UnitEntity unitEntity, ArrayList<BackWordEntity> data) {
        // Any existing spell record for this unit section sends the user straight to the results
        // instead of a new session.
        long count = BookDaoManager.getInstance().getLastSpellRecordCount(bookId, unitEntity.id, unitEntity.sectionid);
        if (count > 0) {
            WordSpellResultActivity.launch(context, bookId, unitEntity);
        } else {
            launch(context, bookId, unitEntity, data);
        }
    }

    public static void launch(Context context, int bookId, UnitEntity unitEntity, ArrayList<BackWordEntity> data) {
        Intent intent = new Intent(context, WordSpellActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityWordSpellBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.exit.setOnClickListener(v -> finish());

        handler = new Handler();
        mediaPlayer = new MediaPlayer();

        final ArrayList<BackWordEntity> sentencesF = getIntent().getParcelableArrayListExtra("data");
        bookId = getIntent().getIntExtra("bookId", 0);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // A session paused mid-way goes on at its saved word, with its saved time; onNext steps
        // onto the word, so the position is taken one back (nothing saved gives -1).
        currentPosition = WordSpellConfig.getInstance().getPosition(bookId, unitEntity.id, unitEntity.sectionid) - 1;
        long duration = WordSpellConfig.getInstance().getTime(bookId, unitEntity.id, unitEntity.sectionid);
        if (sentencesF != null) {
            // Starts at "1/n"; onNext then writes the real position.
            binding.tvProgress.setText("1/" + sentencesF.size());
            binding.progressBar.setMax(sentencesF.size());
        }
        shuffleList(sentencesF);
        onNext();

        startChronometer(duration);
    }

    /**
     * Reuses the saved index order for this unit and list size; otherwise it builds 0..n-1,
     * shuffles it, and saves it. For example, three words with the saved order [2,0,1] become data
     * = word 2, word 0, word 1.
     */
    private void shuffleList(final ArrayList<BackWordEntity> sentencesF) {
        ArrayList<Integer> random = WordSpellConfig.getInstance().getRandomList(bookId, unitEntity.id, unitEntity.sectionid, sentencesF.size());
        if (random == null) {
            random = new ArrayList<>(sentencesF.size());
            for (int i = 0; i < sentencesF.size(); i++) {
                random.add(i);
            }
            Collections.shuffle(random);
            WordSpellConfig.getInstance().putRandomList(random, bookId, unitEntity.id, unitEntity.sectionid);
        }

        data = new ArrayList<>();
        if (!sentencesF.isEmpty()) {
            for (int i : random) {
                data.add(sentencesF.get(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.chronometer.stop();
        mediaPlayer.release();
    }

    /**
     * The base is moved back by the saved time, so the display carries on from it; for example,
     * 65000 ms shows 01:05.
     */
    private void startChronometer(long l) {
        binding.chronometer.setBase((SystemClock.elapsedRealtime() - l));
        binding.chronometer.start();
    }

    @Override
    public void onReplay() {
        // Steps back one so that onNext shows the same word again; from index 0 this gives -1,
        // which onNext clamps back to 0.
        currentPosition--;
        onNext();
    }

    @Override
    public void play(char word) {
        try {
            // Letter sounds are read from assets as "letter/<char>.mp3", skipping the first
            // WordOffset.getOffset bytes. If loading fails, the player is reset so the next letter
            // starts clean.
            AssetFileDescriptor fileDescriptor = getAssets().openFd("letter/" + word + ".mp3");
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            int offset = WordOffset.getOffset(word);
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset() + offset, fileDescriptor.getLength() - offset);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    @Override
    public void onNext(int delay) {
        // The runnable is kept so that a direct onNext can cancel it; the delay is in seconds.
        runnable = this::onNext;
        handler.postDelayed(runnable, delay * 1000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved at index 0. The saved value is currentPosition itself; onCreate
        // subtracts 1 and onNext adds 1, so pausing at index 4 saves 4 and the next launch shows
        // index 4 again.
        if (data != null && currentPosition > 0 && currentPosition < data.size()) {
            long l = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
            WordSpellConfig.getInstance().putRecord(bookId, unitEntity.id, unitEntity.sectionid, currentPosition, l);
        }
    }

    @Override
    public void onNext() {
        if (runnable != null) {
            // Cancels any pending delayed advance, so a tap and the timer can't both move on.
            handler.removeCallbacks(runnable);
        }
        currentPosition++;
        // Clamps a negative position, such as -1 from onReplay at the first word, to the first
        // word.
        if (currentPosition < 0) {
            currentPosition = 0;
        }
        if (currentPosition >= data.size()) {
            // Elapsed milliseconds are cut to whole seconds for the record, and the first word's
            // guide ids stand for the whole session. With empty data the chronometer stops, and
            // nothing is saved or launched.
            long l = SystemClock.elapsedRealtime() - binding.chronometer.getBase();
            binding.chronometer.stop();
            if (data != null && !data.isEmpty()) {
                BackWordEntity backWordEntity = data.get(0);
                BookDaoManager.getInstance().insertSpellRecord(data, bookId, unitEntity.id, unitEntity.sectionid, backWordEntity.guide_top_id, backWordEntity.guide_id, (int) (l / 1000));
                WordSpellConfig.getInstance().clearRecord(bookId, unitEntity.id, unitEntity.sectionid);
                WordSpellResultActivity.launch(this, bookId, unitEntity);
            }
        } else {
            BackWordEntity wordEntity = data.get(currentPosition);
            // entries made only of brackets or '=' are skipped
            if (wordEntity.word.matches("[()=]+")) {
                // A run of such entries recurses once per entry; past the end it reaches the
                // finishing branch.
                onNext();
                return;
            }
            if (!isFinishing()) {
                try {
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.replace(R.id.container, WordSpellFragment.getInstance(wordEntity));
                    // Allowing state loss lets the swap go through even after state is saved, for
                    // example when a delayed onNext fires after onPause.
                    beginTransaction.commitAllowingStateLoss();
                    // Progress is shown 1-based, for example index 0 of 10 shows "1/10".
                    binding.progressBar.setProgress(currentPosition + 1);
                    binding.tvProgress.setText((currentPosition + 1) + "/" + data.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
