/*
 * Shows one book sentence for spoken evaluation: its English and Chinese text, its last score, and
 * controls to hear the book audio, record a reading and replay that recording. A record click goes
 * through startRecord to OralManager with oralCallback. onStart and onResult or onError then
 * switch between the wave view and the buttons and lock or unlock the parent's paging. onResult
 * copies the word scores into the sentence, saves it, mirrors the score into the current page's
 * paragraph and asks the parent to move on. The isSpeaking and isDisableOral flags are shared by
 * the click handlers and the callback. Redraws go through updateData, which needs both a sentence
 * and a live binding.
 */
package com.evbedor.baby.ui.book.voice;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentExaluationItemBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.oral.utils.OralCallback;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.oral.utils.OralScore;
import com.evbedor.baby.ui.book.Book;
import com.evbedor.baby.ui.book.BookDataManager;
import com.evbedor.baby.ui.book.voice.entity.BookSentence;
import com.evbedor.baby.ui.book.voice.entity.BookSentenceManager;
import com.evbedor.baby.ui.book.voice.entity.BookWord;
import com.evbedor.baby.ui.book.voice.msg.BookSpeechCommit;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class EvaluationItemFragment extends BaseFragment implements View.OnClickListener {
    private FragmentExaluationItemBinding binding;
    /**
     * Sentence being evaluated; it must be set through update before any click is handled, since
     * every click branch reads it.
     */
    private BookSentence audioParagraph;
    /**
     * Time of the last stop click; a record click is ignored within 1000 ms of it, and so are
     * repeated stop clicks.
     */
    private long lastStopTime;
    /**
     * True while replay of the user's recording is reported as running; picks pause or play for
     * the replay button.
     */
    boolean isStartRecord = false;
    /**
     * True from the evaluator's onStart until a stop, result or error; a stop click only reaches
     * the recorder when it is set.
     */
    boolean isSpeaking = false;
    /**
     * Set when startRecord issues a request with text and cleared by the callback, so further
     * requests with text are dropped until the evaluator answers.
     */
    boolean isDisableOral = false;
    private AnimationDrawable drawable;

    public static EvaluationItemFragment getInstance() {
        return new EvaluationItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * If the view is not created yet, updateData returns early and onViewCreated draws the
     * sentence later.
     */
    public void update(BookSentence audioParagraph) {
        this.audioParagraph = audioParagraph;
        updateData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentExaluationItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.volumeProgress.setMax(100);
        binding.followBtn.setOnClickListener(this);
        binding.playWord.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        binding.sineWave.setOnClickListener(this);
        binding.tbStop.setOnClickListener(this);

        // The cast assumes play_word's image is a frame animation; the reference outlives the
        // binding, so stopDrawable in onDetach can still reach it.
        drawable = (AnimationDrawable) binding.playWord.getDrawable();

        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks such as onVolume, showSineWave, updateData and type-20
        // events find null and skip view work.
        binding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateData();
        } else {
            stopDrawable();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopDrawable();
    }

    /**
     * Type 10 drives the play_word animation and type 20 drives the replay button; state 2 starts,
     * 3 or 6 stop, and other states are ignored. The type-10 branch needs no binding because the
     * drawable methods check for null themselves.
     */
    public void onMusicPlayReceive(int state, int type) {
        if (type == 10) {
            if (state == 2) {
                playDrawable();
            } else if (state == 3 || state == 6) {
                stopDrawable();
            }
        } else if (type == 20) {
            // 录音播放
            if (binding == null)
                return;
            if (state == 2) {
                isStartRecord = true;
                binding.playRecord.setImageResource(R.drawable.svg_record_pause);
            } else if (state == 3 || state == 6) {
                isStartRecord = false;
                binding.playRecord.setImageResource(R.drawable.svg_record_play);
            }
        }
    }

    private void playDrawable() {
        if (drawable != null) {
            drawable.start();
        }
    }

    private void stopDrawable() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_btn) {
            // A record click within a second of a stop click is dropped: a stop at 5000 ms drops a
            // record click at 5600 ms but accepts one at 6000 ms.
            if (System.currentTimeMillis() - lastStopTime >= 1000) {
                if (TextUtils.isEmpty(audioParagraph.getSubtitle_en())) {
                    showToast("没有评测句子");
                    return;
                }

                try {
                    // When earlier word results exist, recording only starts from the dialog's
                    // positive button, because it overwrites those results.
                    if (audioParagraph.result != null && audioParagraph.result.size() > 0) {
                        new AlertDialog(getActivity()).builder().setTitle("重新录音?").setMsg("上一次录音数据将会被覆盖")
                                .setPositiveButton("确定录音", view -> {
                                    startRecord(audioParagraph.getSubtitle_en());
                                })
                                .setNegativeButton("取消录音", null).show();
                        return;
                    }
                    startRecord(audioParagraph.getSubtitle_en());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.play_word) {
            // Looks up the anchor map for the sentence's aId, then the entry for its sequence, and
            // plays the book audio from that location; the casts assume a TreeMap keyed by
            // sequence holding Book.Location values.
            BookDataManager.i.audioLoader.playByAnchor((Book.Location) ((TreeMap) BookDataManager.i.getCurAnchors().
                    get(audioParagraph.aId)).get(audioParagraph.sequence));
        } else if (v.getId() == R.id.play_record) {
            // After pausing media player 1, the handler is called directly with state 3 so the
            // flag and icon reset at once.
            if (isStartRecord) {
                BaseApplication.getInstance().player.getMediaPlayer(1).pause();
                onMusicPlayReceive(3, 20);
            } else {
                // Plays the saved recording tagged 20, the type whose events update the replay
                // button.
                BaseApplication.getInstance().player.playByUriIndie(getSentenceRecordPath(), 20);
            }
        } else if (v.getId() == R.id.sine_wave || v.getId() == R.id.tb_stop) {
            try {
                // The stop click resets the debounce time even when nothing is recording;
                // startRecord(null) only stops the recorder.
                if (System.currentTimeMillis() - lastStopTime >= 1000) {
                    lastStopTime = System.currentTimeMillis();
                    if (isSpeaking) {
                        startRecord(null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateData() {
        if (audioParagraph == null || binding == null)
            return;
        File file = new File(getSentenceRecordPath());
        // A recording counts as playable only above 1000 bytes; a smaller or missing file shows
        // the disabled icon.
        if (file.exists() && file.length() > 1000) {
            binding.playRecord.setImageResource(R.drawable.svg_record_play);
        } else {
            binding.playRecord.setImageResource(R.drawable.svg_record_play_disable);
        }
        // A negative score means the sentence has not been evaluated, so the score view is hidden.
        if (audioParagraph.score >= 0) {
            binding.tvScore.setVisibility(View.VISIBLE);
            binding.tvScore.setText(MessageFormat.format("{0}", audioParagraph.score));
        } else {
            binding.tvScore.setVisibility(View.GONE);
        }
        binding.textCn.setText(audioParagraph.subtitle_cn);
        // Without word results the English is plain; otherwise the words in result colour it
        // through SpannableUtils.
        if (audioParagraph.getResultCheck() == null || audioParagraph.result.size() <= 0) {
            binding.textEn.setText(audioParagraph.getSubtitle_en());
        } else {
            binding.textEn.setText(SpannableUtils.setTextForeground(audioParagraph.getSubtitle_en(), audioParagraph.result));
        }
    }

    /**
     * Builds evaluation dir / userId / sentence id + ".mp3"; for id 42 this ends in "/42.mp3".
     * getParentPath returns the same directory, and the evaluator receives it through getOralPath.
     */
    public String getSentenceRecordPath() {
        return FilePathManager.getInstance().getSentenceEvalPath() + File.separator
                + RetrofitMethods.getInstance().userId + File.separator + audioParagraph.id + ".mp3";
    }

    public String getParentPath() {
        return FilePathManager.getInstance().getSentenceEvalPath() + File.separator
                + RetrofitMethods.getInstance().userId + File.separator;
    }

    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Clears the guard, marks speaking, shows the wave, then locks the parent's paging and
            // tells it speech has started.
            isDisableOral = false;
            isSpeaking = true;
            showSineWave(true);
            if (getParentFragment() != null) {
                ((BookEvaluationFragment) getParentFragment()).setScrollable(false);
                ((BookEvaluationFragment) getParentFragment()).startSpeech();
            }
        }

        @Override
        public String getOralPath() {
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            if (binding == null)
                return;
            binding.sineWave.setValue(volume);
            binding.volumeProgress.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> entityList, OralScore oralScore, double speed) {
            isDisableOral = false;
            isSpeaking = false;
            // The previous word results are replaced, not merged; each word's value copies its en
            // text.
            audioParagraph.result = new ArrayList<>();
            for (WordEntity wordEntity : entityList) {
                BookWord bookWord = new BookWord();
                bookWord.en = wordEntity.getEn();
                bookWord.end = wordEntity.getEnd();
                bookWord.start = wordEntity.getStart();
                bookWord.score = wordEntity.getScore();
                bookWord.value = bookWord.en;
                audioParagraph.result.add(bookWord);
            }
            audioParagraph.score = oralScore.point;

            // Saved only after both the word results and the score are set, so the stored sentence
            // is complete.
            BookSentenceManager.getInstance().saveSentence(audioParagraph);

            try {
                // Copies the score into the current page's paragraph with the same id, with the
                // long id cast to int. Any failure is only printed, and the rest of the result
                // handling still runs.
                com.evbedor.baby.ui.book.AudioParagraph cachePara = getSentenceByLocation(BookDataManager.i.getCurPage().contents, (int) audioParagraph.id);
                if (cachePara != null)
                    cachePara.score = audioParagraph.score;
            } catch (Exception e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new BookSpeechCommit());

            showSineWave(false);

            if (getParentFragment() != null) {
                ((BookEvaluationFragment) getParentFragment()).setScrollable(true);
                ((BookEvaluationFragment) getParentFragment()).updateScore();
            }

            // 高亮刷新
            RxStation.bus("book_order").send("anchorImageView:postInvalidate");
            // Runs after the score and results are stored, so the redraw shows them; autoNext
            // comes last, after paging is re-enabled.
            updateData();
            if (getParentFragment() != null)
                ((BookEvaluationFragment) getParentFragment()).autoNext();
        }


        // 评测错误
        @Override
        public void onError(String error) {
            // No result is stored on error, so the earlier score and word colours remain.
            isDisableOral = false;
            isSpeaking = false;
            showToast(error);
            showSineWave(false);
            if (getParentFragment() != null)
                ((BookEvaluationFragment) getParentFragment()).setScrollable(true);
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops any running recording, because empty text always stops.
        startRecord(null);
    }

    /**
     * Empty text always stops the recorder and clears isSpeaking. Otherwise the guard drops
     * requests while one is pending. With a session running, a call with text acts as a toggle: it
     * pauses the book audio and stops. Example: the first call with text sets the guard and
     * starts; a second call before the callback clears the guard returns at once.
     */
    public void startRecord(String text) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral)
            return;
        isDisableOral = true;
        if (isSpeaking) {
            BookDataManager.i.audioLoader.pause();
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + text);
        OralManager.getInstance().startRecord(text, (int) audioParagraph.id, oralCallback);

    }

    /**
     * While recording, the button row is swapped for the wave row and the English is reset to
     * plain text without word colours.
     */
    private void showSineWave(boolean show) {
        if (binding == null) {
            return;
        }
        if (show) {
            binding.rlCtrl1.setVisibility(View.GONE);
            binding.rlCtrl2.setVisibility(View.VISIBLE);
            binding.textEn.setText(audioParagraph.getSubtitle_en());
            binding.sineWave.startAni();
        } else {
            binding.rlCtrl1.setVisibility(View.VISIBLE);
            binding.rlCtrl2.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }
    }

    /**
     * Linear search by id that skips null entries; a null list or no match returns null.
     */
    private com.evbedor.baby.ui.book.AudioParagraph getSentenceByLocation(ArrayList<com.evbedor.baby.ui.book.AudioParagraph> list, int aid) {
        if (list == null)
            return null;
        for (com.evbedor.baby.ui.book.AudioParagraph paragraph : list) {
            if (paragraph == null)
                continue;
            if (paragraph.id == aid) {
                return paragraph;
            }
        }
        return null;
    }
}
