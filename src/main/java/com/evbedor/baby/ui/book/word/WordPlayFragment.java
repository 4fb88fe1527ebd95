/*
 * Shows one word card in a word-practice screen: the word, meaning, spelling, example sentences
 * and a score, plus buttons to play the word, play the sentence, play the user's recording, add or
 * remove the word from the new-word list, and start a read-along recording. getInstance puts the
 * entity into the arguments bundle, and onCreate reads it back. onActivityCreated then binds the
 * views, takes the two frame animations and the two add/delete vector animations, and calls
 * updateWordStatus and updateData. Later the host calls updateData, onPlayTypeChange and
 * onMusicPlayReceive. Clicks pass playback to the shared player, and pass pause and recording to
 * WordPlayActivity when it is the host.
 */
package com.evbedor.baby.ui.book.word;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentWordPlayBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.utils.SpannableUtils;

import java.io.File;
import java.text.MessageFormat;

public class WordPlayFragment extends BaseFragment implements View.OnClickListener {

    private FragmentWordPlayBinding binding;
    private BackWordEntity wordEntity;
    private boolean wordExist;
    private NewWordDbAdapter dbAdapter;
    private AnimatedVectorDrawableCompat wordAdd2Del;
    private AnimatedVectorDrawableCompat wordDel2Add;
    private AnimationDrawable drawable1, drawable2;


    /**
     * A null entity gives a null fragment, so callers must check the result. Otherwise the entity
     * goes into the arguments bundle, which survives the fragment being re-created.
     */
    public static WordPlayFragment getInstance(BackWordEntity wordEntity) {
        if (wordEntity == null) {
            return null;
        }
        WordPlayFragment f = new WordPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("wordEntity", wordEntity);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the entity back under the same "wordEntity" key that getInstance used.
        wordEntity = bundle != null ? (BackWordEntity) bundle.getParcelable("wordEntity") : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordPlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops both frame animations when the fragment leaves its activity. stopDrawable skips
        // any drawable that was never fetched.
        stopDrawable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dbAdapter = NewWordDbAdapter.getInstance();
        binding.wordPlay.setOnClickListener(this);
        binding.wordAdd.setOnClickListener(this);
        binding.sentencePlay.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.playWord.setOnClickListener(this);
        binding.playRecord.setOnClickListener(this);
        binding.wordContent.setText(wordEntity.word);
        binding.desc.setText(wordEntity.meaning);
        binding.spell.setText(wordEntity.getDefaultSpell());
        binding.sentenceCn.setText(wordEntity.sentence_cn);
        binding.sentenceEn.setText(wordEntity.sentence_en);
        // These casts need the wordPlay and playWord images to be AnimationDrawables. Their frames
        // run only while word audio plays (see onMusicPlayReceive).
        drawable1 = (AnimationDrawable) binding.wordPlay.getDrawable();
        drawable2 = (AnimationDrawable) binding.playWord.getDrawable();
        // Without an activity the vector animations cannot be created, so the status and data
        // refresh are skipped. The texts and listeners are already set by this point.
        if (getActivity() == null) {
            return;
        }
        wordAdd2Del = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_add2del);
        wordDel2Add = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.animation_word_del2add);
        updateWordStatus();
        updateData();
    }

    /**
     * Asks the database whether the word is in the new-word list and caches the answer in
     * wordExist, which onClick uses. It then shows the matching animation on the button. The
     * equals check means the animation only starts when the icon actually changes, not on every
     * call.
     */
    private void updateWordStatus() {
        wordExist = dbAdapter.wordExist(wordEntity.word);
        if (wordExist) {
            if (!wordAdd2Del.equals(binding.wordAdd.getDrawable())) {
                binding.wordAdd.setImageDrawable(wordAdd2Del);
                wordAdd2Del.start();
            }
        } else {
            if (!wordDel2Add.equals(binding.wordAdd.getDrawable())) {
                binding.wordAdd.setImageDrawable(wordDel2Add);
                wordDel2Add.start();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view. updateData, onPlayTypeChange and
        // onMusicPlayReceive use binding directly, so they may only be called while the view
        // exists.
        binding = null;
    }

    /**
     * Public so the host can refresh the card after the entity's recording, score or result
     * changes.
     */
    public void updateData() {
        File  file = new File(getWordRecordPath());
        // A recording only counts as playable if the file exists and is over 1000 bytes. A missing
        // or smaller file shows the disabled icon.
        if(file.exists() && file.length() > 1000){
            binding.playRecord.setImageResource(R.drawable.svg_record_play);
        }else{
            binding.playRecord.setImageResource(R.drawable.svg_record_play_disable);
        }
        // A negative score hides the label, while a score of 0 is still shown as "0".
        if (wordEntity.score >= 0) {
            binding.tvScore.setVisibility(View.VISIBLE);
            binding.tvScore.setText(MessageFormat.format("{0}", wordEntity.score));
        } else {
            binding.tvScore.setVisibility(View.GONE);
        }
        // When evaluation results exist, the plain word text is replaced by a coloured span that
        // SpannableUtils builds from them.
        if (wordEntity.result != null && wordEntity.result.size() > 0)
            binding.wordContent.setText(SpannableUtils.setTextForeground(wordEntity.word, wordEntity.result));
    }

    public void onPlayTypeChange() {
        binding.spell.setText(wordEntity.getDefaultSpell());
    }

    // id 10: word playback, id 20: recording playback; state 2 is playing, 3 and 6 are stopped
    public void onMusicPlayReceive(int playState, int id) {

        // When word playback starts, both frame animations run. States 3 and 6 stop them, and any
        // other state leaves them as they are.
        if (id == 10) {
            if (playState == 2) {
                playDrawable();
            } else if (playState == 3
                    || playState == 6) {
                stopDrawable();
            }
        } else if (id == 20) {
            // Recording playback switches the record button between the pause and play icons.
            if (playState == 2) {
                binding.playRecord.setImageResource(R.drawable.svg_record_pause);
            } else if (playState == 3
                    || playState == 6) {
                binding.playRecord.setImageResource(R.drawable.svg_record_play);
            }
        }
    }

    private void playDrawable() {
        if (drawable1 != null)
            drawable1.start();
        if (drawable2 != null)
            drawable2.start();
    }

    private void stopDrawable() {
        if (drawable1 != null)
            drawable1.stop();
        if (drawable2 != null)
            drawable2.stop();
    }

    /**
     * Builds the path from the evaluation directory plus the word and ".mp3". Each word text
     * therefore maps to one file, which updateData checks and play_record plays.
     */
    public String getWordRecordPath(){
        return FilePathManager.getInstance().getWordEvalPath() + File.separator
                + wordEntity.word + ".mp3";
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        int id = view.getId();
        if (id == R.id.word_play || id == R.id.play_word) {
            // The play type comes from the host WordPlayActivity. Any other host uses type 1.
            int playType = activity instanceof WordPlayActivity ? ((WordPlayActivity) activity).playType
                    : 1;
            PlayWordManager.play(wordEntity.word, playType);
        } else if (id == R.id.word_add) {
            // Toggles based on the cached wordExist. updateWordStatus then queries the database
            // again, so the flag and the icon follow what is stored.
            if (wordExist) {
                NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);
            } else {
                NewWordSyncUtils.getInstance().addWord(wordEntity.toNewWord());
            }
            updateWordStatus();
        } else if (id == R.id.sentence_play) {
            // Sentence audio plays only when an English sentence exists. It uses player id 30, and
            // a WordPlayActivity host is told to pause.
            if (!TextUtils.isEmpty(wordEntity.sentence_en)) {
                BaseApplication.getInstance().player.playByUriIndie(wordEntity.envoice, 30);
                if (activity instanceof WordPlayActivity) {
                    ((WordPlayActivity) activity).pause();
                }
            }
        } else if (id == R.id.follow_btn) {
            if (activity instanceof WordPlayActivity) {
                ((WordPlayActivity) activity).startRecord(wordEntity.word);
            }
        } else if (id == R.id.play_record) {
            // Id 20 is the id that onMusicPlayReceive watches to switch the record button icon.
            BaseApplication.getInstance().player.playByUriIndie(getWordRecordPath(), 20);
            if (activity instanceof WordPlayActivity) {
                ((WordPlayActivity) activity).pause();
            }
        }
    }
}
