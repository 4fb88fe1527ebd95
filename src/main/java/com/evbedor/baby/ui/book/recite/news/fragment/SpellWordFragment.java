/*
 * Runs one spelling question: the word's letters become blank slots in a flow layout, and a grid
 * of letter keys fills them one at a time. initView picks the prompt (picture, audio, sentence or
 * Chinese meaning) from the exam type and calls initKeyboard, which builds the slots and keys.
 * updateStatus then shows either the open question or a stored result. Key taps pass through
 * calcText and nextLetter, which share wordIndex and userOutWord with the delete button. Once
 * every slot is filled, calcResult grades the entry, records the score with commit and refreshes
 * the status. A LocalPlayer plays audio for the second play button, and its listener stops that
 * button's animation.
 */
package com.evbedor.baby.ui.book.recite.news.fragment;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentSpellWordBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamType;
import com.evbedor.baby.ui.word.PlayWordManager;
import com.evbedor.baby.utils.RandomUtil;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.util.ArrayList;
import java.util.HashSet;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The fragment's own buttons (both play buttons, parse, next and delete) arrive through onClick,
 * while the letter keys use the separate wordOnclick listener.
 */
public class SpellWordFragment extends BaseReciteFragment implements View.OnClickListener {

    private FragmentSpellWordBinding binding;


    /**
     * The exam and word entities travel in the arguments bundle built by
     * BaseReciteFragment.getPublicBundle; the examEntity and wordEntity fields used below are
     * inherited, not declared here.
     */
    public static SpellWordFragment getInstance(ExamEntity examEntity, BackWordEntity backWordEntity) {
        SpellWordFragment fragment = new SpellWordFragment();
        fragment.setArguments(BaseReciteFragment.getPublicBundle(examEntity, backWordEntity));
        return fragment;
    }

    /**
     * Child index inside binding.wordSpelling of the next slot to fill, not a letter index. In
     * sentence mode child 0 holds the sentence prefix, so this starts at 1 and letter i sits at
     * child i + 1; otherwise letter i is child i.
     */
    int wordIndex;


    /**
     * Caches spacing and result colours before any view exists and creates the player;
     * onCreateView only recreates the player when onDestroyView has released it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        dp8 = resources.getDimensionPixelSize(R.dimen.dp8);
        dp5 = resources.getDimensionPixelSize(R.dimen.dp5);
        colorRed = resources.getColor(R.color.red);
        colorGreen = resources.getColor(R.color.skin_text_green);
        initPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSpellWordBinding.inflate(inflater, container, false);
        // After a view is destroyed the player is null, so a returning fragment needs a fresh one
        // before any audio plays.
        if (localPlayer == null) {
            initPlayer();
        }
        return binding.getRoot();
    }


    /**
     * playDrawable is only assigned in the listening exam types, so in picture or meaning modes
     * these callbacks do nothing.
     */
    @Override
    protected void onPlayStart() {
        if (playDrawable != null) {
            playDrawable.start();
        }
    }

    @Override
    protected void onPlayStop() {
        if (playDrawable != null) {
            playDrawable.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Pixel sizes of R.dimen.dp8 and R.dimen.dp5, used for key margins and the key-width
     * arithmetic.
     */
    int dp8;
    int dp5;

    /**
     * Colours that calcResult paints onto each typed slot: green when it matches the word, red
     * when it does not.
     */
    int colorRed;
    int colorGreen;

    /**
     * Adds keyCount square buttons to the grid, five per row, each routed to calcText;
     * initKeyboard sets their labels afterwards in the same child order.
     */
    private void initKeyBordView(@NonNull View view, int keyCount) {
        ColorStateList colorFilter = ContextCompat.getColorStateList(view.getContext(), R.color.word_button_color);
        int leftMargin = DensityUtil.dip2px(view.getContext(), 32);
        // Five keys must fit the screen width after a 32 dp inset, a dp8 margin on both sides of
        // each key (10 × dp8) and 2 × dp5. For example, width 1080, inset 96, dp8 24 and dp5 15
        // give (1080 − 96 − 240 − 30) / 5 = 142 px per key.
        int btnWidth = (getResources().getDisplayMetrics().widthPixels - leftMargin - dp8 * 10 - dp5 * 2) / 5;
        for (int i = 0; i < keyCount; i++) {
            final Button wordText = new Button(getActivity());
            wordText.setPadding(0, 0, 0, 0);
            wordText.setGravity(Gravity.CENTER);
            wordText.setTextColor(colorFilter);
            wordText.setAllCaps(false);
            wordText.setSelected(false);
            wordText.setBackgroundResource(R.drawable.slt_word_spell);
            wordText.setTextSize(25f);
            wordText.setOnClickListener(wordOnclick);
            // Key i goes to row i / 5 and column i % 5, so key 7 lands at row 1, column 2; weight
            // 1 spreads spare space evenly.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 5, 1, 1f);
            GridLayout.Spec colSpec = GridLayout.spec(i % 5, 1, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, colSpec);
            params.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
            params.setMargins(dp8, dp8, dp8, dp8);
            // Height equals width, which keeps the keys square.
            params.height = btnWidth;
            params.width = btnWidth;
            wordText.setLayoutParams(params);
            binding.gridLayout.addView(wordText, params);
        }
    }

    /**
     * Every key shares this listener; the tapped Button carries its letter as its text.
     */
    View.OnClickListener wordOnclick = view -> calcText((Button) view);

    /**
     * Frame animation of the first play button, taken from its drawable in the listening modes and
     * null otherwise.
     */
    private AnimationDrawable playDrawable;

    /**
     * initView must run before updateStatus, because updateStatus toggles deleteView and
     * statusImageView, which only exist once initKeyboard has created them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        updateStatus();
    }

    private void initView() {
        binding.wordPlay.setOnClickListener(this);
        binding.wordPlay2.setOnClickListener(this);
        binding.showParse.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // Prebuilt correct-answer line; updateStatus only makes it visible after a wrong answer.
        binding.answer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", wordEntity.word)));
        binding.spell.setText(wordEntity.spell);
        switch (examEntity.examType) {
            case spell_pic_word:
            case spell_pic_word_part:
                binding.wordPic.setVisibility(View.VISIBLE);
                binding.wordPlay.setVisibility(View.GONE);
                binding.wordPlay2.setVisibility(View.VISIBLE);
                binding.wordMeaning.setVisibility(View.GONE);
                Images.getInstance().display(wordEntity.picturePath, binding.wordPic);
                initKeyboard();
                break;
            // Sentence listening plays the example sentence (through PlayWordManager when envoice
            // is set, otherwise from DbWordPlay) and then falls through to share the listening
            // layout.
            case spell_listener_sentence_word:
                if (!TextUtils.isEmpty(wordEntity.envoice)) {
                    PlayWordManager.play(wordEntity.getSentenceEn(), wordEntity.envoice, 1, wordEntity.wid);
                } else {
                    DbWordPlay.getInstance().playSentence(wordEntity.wid, wordEntity.getSentenceEn());
                }
            case spell_listener_word_word:
                binding.wordPic.setVisibility(View.GONE);
                binding.wordPlay.setVisibility(View.VISIBLE);
                binding.wordPlay2.setVisibility(View.GONE);
                binding.wordMeaning.setVisibility(View.GONE);
                playDrawable = (AnimationDrawable) binding.wordPlay.getDrawable();
                // Because of the fall-through, this check keeps sentence mode from also playing
                // the bare word.
                if (examEntity.examType == ExamType.spell_listener_word_word) {
                    DbWordPlay.getInstance().playWord(wordEntity.getWord());
                }
                initKeyboard();
                break;
            case spell_chinese_word:
                binding.wordPic.setVisibility(View.GONE);
                binding.wordPlay.setVisibility(View.GONE);
                binding.wordPlay2.setVisibility(View.VISIBLE);
                binding.wordMeaning.setVisibility(View.VISIBLE);
                binding.wordMeaning.setText(wordEntity.meaning);
                initKeyboard();
                break;
            // Any other exam type keeps the layout's default visibility and only gets slots and
            // keys.
            default:
                initKeyboard();
                break;
        }
    }

    /**
     * Created by initKeyboard beside the slots; it shows the right or error icon once the question
     * is graded.
     */
    private AppCompatImageView statusImageView;

    /**
     * A negative score means the question is still open: keys and delete button show, and result
     * markers hide. A score of 100 or more counts as correct; 0 to 99 shows the error divider, the
     * correct answer and llError. Both graded states hide the keyboard and the delete button, so
     * the entry can no longer change.
     */
    private void updateStatus() {
        if (examEntity.score < 0) {
            binding.llError.setVisibility(View.INVISIBLE);
            binding.answer.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.gridLayout.setVisibility(View.VISIBLE);
            if (deleteView != null) {
                deleteView.setVisibility(View.VISIBLE);
            }
            if (statusImageView != null) {
                statusImageView.setVisibility(View.GONE);
            }
            return;
        }
        if (examEntity.score >= 100) {
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answer.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps llError's space in the layout.
            binding.llError.setVisibility(View.INVISIBLE);
        } else {
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
            binding.answer.setVisibility(View.VISIBLE);
            binding.llError.setVisibility(View.VISIBLE);
        }
        binding.gridLayout.setVisibility(View.GONE);
        if (statusImageView != null) {
            statusImageView.setVisibility(View.VISIBLE);
            statusImageView.setImageResource(examEntity.score >= 100 ? R.drawable.svg_right_status : R.drawable.svg_error_status);
        }
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }
    }


    /**
     * Letter positions that spell_pic_word_part reveals in advance. They equal child indexes
     * because that mode has no sentence prefix. Taps, deletes and grading all skip them.
     */
    ArrayList<Integer> showLetterIndex = new ArrayList<>();

    /**
     * Builds the spelling row in child order: optional sentence prefix, one slot per letter,
     * delete image, status image, optional sentence suffix. The keys come after that. Nothing
     * happens when the fragment is not attached to an activity.
     */
    private void initKeyboard() {
        if (getActivity() != null) {
            char[] letters = wordEntity.word.toLowerCase().toCharArray();
            // Clears any earlier entry so that it matches the new empty slots.
            userOutWord.setLength(0);
            int width = DensityUtil.dip2px(getActivity(), 22);
            int dp1 = DensityUtil.dip2px(getActivity(), 1);
            int dp3 = DensityUtil.dip2px(getActivity(), 3);
            int dp15 = DensityUtil.dip2px(getActivity(), 15);

            int color = ContextCompat.getColor(context, R.color.skin_text_color_1);
            HashSet<Character> buttonCodes = new HashSet<>();
            int sentenceStart = -1;
            // Finds the word inside the example sentence, ignoring case; a null sentence throws
            // here and leaves sentenceStart at -1.
            try {
                sentenceStart = wordEntity.sentence_en.toLowerCase().indexOf(wordEntity.word.toLowerCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the word is not in the sentence it cannot be blanked there, so the exam entity
            // itself is switched to word listening, and later taps of the play button play the
            // word.
            if (sentenceStart < 0 && examEntity.examType == ExamType.spell_listener_sentence_word) {
                examEntity.examType = ExamType.spell_listener_word_word;
            }
            if (examEntity.examType == ExamType.spell_listener_sentence_word) {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setTextColor(color);
                tv.setText(wordEntity.sentence_en.substring(0, sentenceStart));
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setGravity(Gravity.CENTER_VERTICAL);
                binding.wordSpelling.addView(tv, layoutParams);
                // Skips the prefix view so that wordIndex points at the first letter slot.
                wordIndex = 1;
            } else {
                wordIndex = 0;
            }

            for (int i = 0; i < letters.length; i++) {
                char let = letters[i];
                boolean showLetter = false;

                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                if (examEntity.examType == ExamType.spell_listener_sentence_word) {
                    tv.setTextSize(24);
                } else {
                    tv.setTextSize(28);
                }
                tv.setTextColor(color);
                tv.setBackgroundResource(R.drawable.book_en_underline);
                tv.setPadding(0, dp3 - dp1, 0, dp3);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(dp1, 0, dp1, 0);
                binding.wordSpelling.addView(tv, layoutParams);
                if (examEntity.examType == ExamType.spell_pic_word_part) {
                    // In partial mode, letterspell marks which letters are revealed: a letter is
                    // shown where letterspell has the same character, and every letter past the
                    // end of letterspell counts as shown. For example, word "cat" with letterspell
                    // "c?t" reveals c and t and leaves a for the user.
                    char showChar = wordEntity.letterspell.length() > i ? wordEntity.letterspell.charAt(i) : let;
                    showLetter = showChar == let;
                    if (showLetter) {
                        showLetterIndex.add(i);
                    }
                }
                // A blank slot is kept for each letter the user must type, and each such letter
                // becomes a key once, since buttonCodes is a set, so repeated letters share one
                // key. Non-letters such as a hyphen or space, and revealed letters, are written
                // straight into the slot without an underline.
                if (!showLetter && isLetter(String.valueOf(let)) && (buttonCodes.size() < letters.length || buttonCodes.contains(let))) {
                    buttonCodes.add(let);
                } else {
                    tv.setText(String.valueOf(let));
                    tv.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // The delete image follows the last letter slot; its id sends taps to the delete
            // branch of onClick.
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setGravity(Gravity.CENTER_VERTICAL);
            layoutParams.setMarginStart(dp15);
            deleteView = new ImageView(getActivity());
            deleteView.setImageResource(R.drawable.word_delete);
            deleteView.setOnClickListener(this);
            deleteView.setId(R.id.delete_word);
            binding.wordSpelling.addView(deleteView, layoutParams);

            FlowLayout.LayoutParams statusParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            statusParams.setGravity(Gravity.CENTER_VERTICAL);
            statusParams.setMarginStart(dp15);
            statusImageView = new AppCompatImageView(getActivity());
            statusImageView.setId(R.id.status_word);
            statusImageView.setImageResource(R.drawable.svg_error_status);
            statusImageView.setVisibility(View.GONE);
            binding.wordSpelling.addView(statusImageView, statusParams);

            // The rest of the sentence after the word closes the row, so the slots sit inside the
            // sentence.
            if (examEntity.examType == ExamType.spell_listener_sentence_word && sentenceStart >= 0) {
                TextView tv = new TextView(getActivity());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setTextColor(color);
                tv.setText(wordEntity.sentence_en.substring(sentenceStart + wordEntity.word.length()));
                FlowLayout.LayoutParams layoutParams2 = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.setGravity(Gravity.CENTER_VERTICAL);
                binding.wordSpelling.addView(tv, layoutParams2);
            }

            // At least three keys are shown: short or fully revealed words get random codes
            // between 97 and 122 ('a' to 'z') from RandomUtil until the set holds three distinct
            // letters.
            while (buttonCodes.size() < 3) {
                buttonCodes.add((char) RandomUtil.getIntervalRandom(97, 122));
            }
            initKeyBordView(binding.wordSpelling, buttonCodes.size());
            // Keys take the set's iteration order, so the keyboard does not spell the word in
            // sequence.
            ArrayList<Character> tempList = new ArrayList<>(buttonCodes);
            for (int i = 0; i < buttonCodes.size(); i++) {
                TextView wordText = (TextView) binding.gridLayout.getChildAt(i);
                wordText.setText(String.valueOf(tempList.get(i)));
            }
        }
    }


    /**
     * Returns true for an empty string as well as for a single ASCII letter, so an empty slot
     * tests as editable; callers pair it with showLetterIndex to exclude revealed letters.
     */
    private static boolean isLetter(String str) {
        return TextUtils.isEmpty(str) || str.matches("[A-Za-z]");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The player is created in onCreate but released with the view, and recreated with the next view.
        localPlayer.release();
        localPlayer = null;
    }

    /**
     * Released and set to null in onDestroyView; onClick uses it for the second play button.
     */
    public LocalPlayer localPlayer;


    /**
     * Created by initKeyboard and null before that, which is why updateStatus checks it.
     */
    private ImageView deleteView;

    private void initPlayer() {
        localPlayer = new LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        localPlayer.addListener(playerListener);
    }

    /**
     * Stops the second play button's animation whether playback completes or fails; onClick starts
     * it.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public int onCompletion() {
            ((AnimationDrawable) binding.wordPlay2.getDrawable()).stop();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            ((AnimationDrawable) binding.wordPlay2.getDrawable()).stop();
            return super.onError(what, extra, e);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first play button replays the prompt: the sentence in sentence mode, the word
        // otherwise.
        if (id == R.id.word_play) {
            if (examEntity.examType == ExamType.spell_listener_sentence_word) {
                if (!TextUtils.isEmpty(wordEntity.envoice)) {
                    PlayWordManager.play(wordEntity.getSentenceEn(), wordEntity.envoice, 1, wordEntity.wid);
                } else {
                    DbWordPlay.getInstance().playSentence(wordEntity.wid, wordEntity.getSentenceEn());
                }
            } else {
                DbWordPlay.getInstance().playWord(wordEntity.word);
            }
        } else if (id == R.id.word_play2) {
            if (!TextUtils.isEmpty(wordEntity.envoice)) {
                ((AnimationDrawable) binding.wordPlay2.getDrawable()).start();
                PlayWordManager.play(localPlayer, wordEntity.getSentenceEn(), wordEntity.envoice, 1);
            } else {
                DbWordPlay.getInstance().playSentence(wordEntity.wid, wordEntity.word);
            }
        } else if (id == R.id.show_parse) {
            showParseDialog();
        } else if (id == R.id.next) {
            nextWord();
        } else if (id == R.id.delete_word) {
            // The lower bound keeps deletion from reaching the sentence prefix. A typed slot is
            // cleared; a prefilled one only loses its character from userOutWord, and onClick
            // repeats so the next typed letter back is removed. For example, in "ice-cream" after
            // "ice-", the first pass drops '-' and the second clears 'e'.
            if (wordIndex > (examEntity.examType == ExamType.spell_listener_sentence_word ? 1 : 0)) {
                final TextView textView = (TextView) binding.wordSpelling.getChildAt(wordIndex - 1);
                // The key has to be found before the slot is cleared, while the slot's text still
                // names the letter.
                Button wordText = findViewByText(textView.getText().toString());
                boolean isLetter = isLetter(textView.getText().toString());
                boolean showLetter = showLetterIndex.contains(wordIndex - 1);
                if (isLetter && !showLetter) {
                    textView.setText("");
                    textView.setBackgroundResource(R.drawable.book_en_underline);
                    if (userOutWord.length() > 0) {
                        userOutWord.deleteCharAt(userOutWord.length() - 1);
                    }
                    // With one fewer of that letter now in userOutWord, setTextBackground
                    // unselects the key again.
                    if (wordText != null) {
                        try {
                            setTextBackground(wordText, wordText.getText().charAt(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    wordIndex--;
                } else if (userOutWord.length() != 0) {
                    userOutWord.deleteCharAt(userOutWord.length() - 1);
                    wordIndex--;
                    onClick(v);
                }
            }
        }
    }

    /**
     * Puts the tapped letter into the slot at wordIndex if that slot is editable; if it is
     * prefilled, the fixed text is appended and the call retries one slot further. Taps after the
     * last letter are ignored because curIndex falls outside the word.
     */
    private void calcText(Button ButtonView) {
        String text = ButtonView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            char txt = text.charAt(0);
            // Converts the child index to a letter index by removing the sentence-prefix offset.
            int curIndex = ExamType.spell_listener_sentence_word == examEntity.examType ? wordIndex - 1 : wordIndex;
            if (curIndex >= 0 && curIndex < wordEntity.word.length()) {
                final TextView textView = (TextView) binding.wordSpelling.getChildAt(wordIndex);
                boolean isLetter = isLetter(textView.getText().toString());
                boolean showLetter = showLetterIndex.contains(wordIndex);
                if (isLetter && !showLetter) {
                    playLetter(txt);
                    textView.setText(String.valueOf(txt));
                    userOutWord.append(txt);
                    wordIndex++;
                    setTextBackground(ButtonView, txt);
                    // nextLetter moves past prefilled characters and grades the word when the end
                    // is reached.
                    nextLetter();
                } else {
                    userOutWord.append(textView.getText().toString());
                    wordIndex++;
                    calcText(ButtonView);
                }
            }
        }
    }

    /**
     * Speaks the letter through the inherited event object; failures are only logged, so typing
     * continues.
     */
    private void playLetter(char c) {
        try {
            event.playLetter(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances wordIndex past prefilled slots, appending their text so userOutWord stays aligned
     * with the word, and stops at the next editable slot; past the last letter it calls
     * calcResult. For example, in "o'clock" after typing o, the apostrophe is appended and
     * wordIndex stops at c.
     */
    private void nextLetter() {
        int curIndex = ExamType.spell_listener_sentence_word == examEntity.examType ? wordIndex - 1 : wordIndex;
        if (curIndex >= wordEntity.word.length()) {
            calcResult();
        } else {
            final TextView textView = (TextView) binding.wordSpelling.getChildAt(wordIndex);
            boolean isLetter = isLetter(textView.getText().toString());
            boolean showLetter = showLetterIndex.contains(wordIndex);
            if (isLetter && !showLetter) {
                return;
            }
            userOutWord.append(textView.getText().toString());
            wordIndex++;
            nextLetter();
        }
    }

    /**
     * Everything entered so far, in word order: typed letters plus the prefilled characters passed
     * over, so its length follows the letter index.
     */
    StringBuilder userOutWord = new StringBuilder();

    /**
     * Colours each typed slot by comparing it with the lowercased word letter, then scores the
     * whole entry case-insensitively: 100 on a match, 0 otherwise. isRight is only set when
     * error_num is not positive, so a word with earlier errors stays unmarked even when it is now
     * correct.
     */
    private void calcResult() {
        String userWord = userOutWord.toString();
        // An entry shorter than the word is not graded; a toast is shown instead and the score
        // stays as it was.
        if (userWord.length() != wordEntity.word.length()) {
            showToast("单词未写完");
            return;
        }
        char[] tempLetters = wordEntity.word.toCharArray();
        for (int i = 0; i < tempLetters.length; i++) {
            try {
                if (isLetter("" + tempLetters[i]) && !showLetterIndex.contains(i)) {
                    // In sentence mode each slot sits one child to the right of its letter index.
                    int tempIndex = examEntity.examType == ExamType.spell_listener_sentence_word ? i + 1 : i;
                    TextView txtView = (TextView) binding.wordSpelling.getChildAt(tempIndex);
                    char userKey = txtView.getText().toString().charAt(0);
                    if (userKey == Character.toLowerCase(tempLetters[i])) {
                        txtView.setTextColor(colorGreen);
                    } else {
                        txtView.setTextColor(colorRed);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (wordEntity.getWord().equalsIgnoreCase(userWord)) {
            if (wordEntity.error_num <= 0) {
                wordEntity.isRight = true;
            }
            examEntity.score = 100;
        } else {
            examEntity.score = 0;
        }
        // The score is set before commit and updateStatus, so the result is recorded and the
        // graded state is shown.
        commit(examEntity.score);
        updateStatus();
    }

    /**
     * Returns the first key whose label equals key, or null when no key matches or when a cast
     * fails.
     */
    private Button findViewByText(String key) {
        try {
            for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {
                Button form = (Button) binding.gridLayout.getChildAt(i);
                if (TextUtils.equals(form.getText(), key)) {
                    return form;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Marks the key selected once the typed count of code reaches the word's count. In "apple" the
     * p key stays unselected after one p and becomes selected after the second. A distractor
     * letter, whose count in the word is 0, is selected as soon as it is typed.
     */
    private void setTextBackground(Button wordText, char code) {
        int wordCount = charCount(wordEntity.word, code);
        int userCount = charCount(userOutWord.toString(), code);
        wordText.setSelected(userCount >= wordCount && userCount != 0);
    }

    /**
     * Counts exact, case-sensitive matches of ch; a null or empty string gives 0.
     */
    public static int charCount(String str, char ch) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        char[] chr = str.toCharArray();
        int count = 0;
        for (char c : chr) {
            if (ch == c) {
                count++;
            }
        }
        return count;
    }


}
