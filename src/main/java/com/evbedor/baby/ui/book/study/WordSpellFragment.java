/*
 * Runs a listen-and-spell exercise for one word: it plays the word's audio, lays out one cell per
 * character of the word (non-letter characters pre-filled), and fills a 15-key grid with the
 * word's distinct letters plus random filler letters. Key taps fill the cells left to right, with
 * wordIndex as the cursor and userOutWord as the typed text; non-letter cells are copied over
 * automatically. When the cursor passes the last cell, the typed text is compared with the word,
 * ignoring case, and the result is shown with mismatched stretches in red. The hosting activity
 * must implement NextEvent. A broadcast receiver, registered from resume to pause, starts and
 * stops the play-icon animation.
 */
package com.evbedor.baby.ui.book.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.WordFollowReadingHomeAct;
import com.evbedor.baby.databinding.FragmentLayoutWordSpellBinding;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.book.play.DbWordPlay;
import com.evbedor.baby.ui.dictation.WordDictationWordListAct;
import com.evbedor.baby.utils.RandomUtil;
import com.evbedor.baby.utils.Spannable;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 书籍本 听音拼写
 */
public class WordSpellFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created again on each resume and unregistered in onPause, so only one instance is registered
     * while the fragment is resumed.
     */
    private MusicPlayBroadcast musicplaybroadcast;
    private AnimationDrawable playDrawable;
    /**
     * Typed text so far, including auto-copied non-letter characters; its length always equals
     * wordIndex, because every append is paired with an increment and every delete with a
     * decrement.
     */
    StringBuilder userOutWord = new StringBuilder();
    /**
     * Index of the next cell to fill in binding.wordSpelling; 0 means nothing has been typed yet.
     */
    int wordIndex;
    private BackWordEntity wordEntity;
    /**
     * The host activity, cast in onCreate; it receives navigation requests and letter playback.
     */
    private NextEvent event;
    private FragmentLayoutWordSpellBinding binding;
    /**
     * Used only for the delete icon appended after the letter cells; it must be created before
     * initKeyboard runs.
     */
    private ViewGroup.LayoutParams buttonParams;
    /**
     * 1 selects the spell field for the phonetic text; any other value selects spellUs.
     */
    private int accent = 1;
    private int dp8 = 0;


    /**
     * The entity travels as a Parcelable argument under the key read back in onCreate.
     */
    public static WordSpellFragment getInstance(BackWordEntity entity) {
        WordSpellFragment f = new WordSpellFragment();
        Bundle args = new Bundle();
        args.putParcelable("wordEntity", entity);
        f.setArguments(args);
        return f;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wordEntity = getArguments().getParcelable("wordEntity");
        accent = WordFollowReadingHomeAct.Companion.getAccent();
        // Throws ClassCastException if the host activity does not implement NextEvent.
        event = (NextEvent) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLayoutWordSpellBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, filter);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Exceptions from stopping the animation or unregistering the receiver are printed rather
        // than thrown.
        try {
            playDrawable.stop();
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The play icon's drawable must be an AnimationDrawable; the receiver starts and stops it.
        playDrawable = (AnimationDrawable) binding.ivPlay.getDrawable();
        //绑定颜色状态选择器
        ColorStateList colors = ContextCompat.getColorStateList(requireContext(), R.color.word_button_color);
        dp8 = DensityUtil.dip2px(context, 8);
        // Key size is the screen width minus four 8dp gaps and 72dp, split five ways; e.g. 1080px
        // at density 3 gives (1080 - 96 - 216) / 5 = 153px.
        int w = (getResources().getDisplayMetrics().widthPixels - dp8 * 4 - DensityUtil.dip2px(context, 72)) / 5;
        TextView textView;
        // The 15 keys are created here, empty; initKeyboard later sets one letter on each by child
        // index.
        for (int i = 0; i < 15; i++) {
            textView = new TextView(getActivity());
            textView.getPaint().setFakeBoldText(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(colors);
            textView.setBackgroundResource(R.drawable.slt_word_spell);
            textView.setTextSize(25);
            textView.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Width 0 with column weight 1 makes the keys share the row width equally, while the
            // height is the computed square size.
            params.width = 0;
            params.height = w;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            textView.setLayoutParams(params);
            textView.setLayoutParams(params);
            binding.gridLayout.addView(textView, params);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DbWordPlay.getInstance().playWord(wordEntity.word);
        initData();
        // initLayoutParams must run before initKeyboard, because the delete icon is added with
        // buttonParams.
        initLayoutParams();
        initKeyboard();
        binding.ivPlay.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
        binding.next2.setOnClickListener(this);
    }

    private void initData() {

        binding.tvPhonetic.setText(accent == 1 ? wordEntity.spell : wordEntity.spellUs);
        binding.wordMeaning.setText(wordEntity.meaning);
        binding.wordRight.setText(MessageFormat.format("正确单词: {0}", wordEntity.word));
    }


    private void initLayoutParams() {
        // WRAP_CONTENT width with MATCH_PARENT height, so the delete icon takes the height of the
        // cell row.
        buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // Lowercased so the cells and keys compare with the lowercase key letters.
        char[] chars = wordEntity.word.toLowerCase().toCharArray();
        TextView word;
        ImageView iv;
        int w = DensityUtil.dip2px(getActivity(), 24);
        int padding = DensityUtil.dip2px(getActivity(), 0.5f);
        int textSize = DensityUtil.dip2px(getActivity(), 28);
        int textColor = ContextCompat.getColor(context, R.color.skin_text_color_1);
        // A set, so a letter repeated in the word gets one key only; e.g. "apple" contributes a,
        // p, l and e.
        Set<Character> words = new HashSet<>();
        for (char aChar : chars) {
            word = new TextView(getActivity());
            word.setGravity(Gravity.CENTER);
            word.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            word.getPaint().setFakeBoldText(true);
            word.setTextColor(textColor);
            word.setBackgroundResource(R.drawable.book_en_underline);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, 0, padding, 0);
            binding.wordSpelling.addView(word, params);
            //是否是字母
            if (isLetter(String.valueOf(aChar))) {
                // Letter cells stay empty with an underline background; isLetter treats an empty
                // cell as a letter slot later on.
                words.add(aChar);
            } else {
                // Non-letter characters such as spaces or hyphens are shown at once and skipped by
                // the cursor logic.
                word.setText(String.valueOf(aChar));
                word.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Added after all the cells, so its child index equals the word length; the cursor bounds
        // checks stop before reaching it.
        iv = new ImageView(getActivity());
        iv.setImageResource(R.drawable.word_delete);
        iv.setOnClickListener(this);
        iv.setId(R.id.delete_word);
        binding.wordSpelling.addView(iv, buttonParams);


        // Random lowercase letters are added until the set holds 15; a duplicate pick does not
        // grow the set, so the loop keeps drawing.
        while (words.size() < 15) {
            words.add((char) RandomUtil.getIntervalRandom('a', 'z'));
        }
        // The key order comes from the set's iteration order, not from the word, so the answer is
        // not laid out in sequence.
        List<Character> characters = new ArrayList<>(words);
        for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {
            TextView button = (TextView) binding.gridLayout.getChildAt(i);
            button.setText(String.valueOf(characters.get(i)));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_word) {
            // With wordIndex at 0 there is nothing to delete and the tap is ignored.
            if (wordIndex > 0) {
                TextView textView = (TextView) binding.wordSpelling.getChildAt(wordIndex - 1);
                // The first key showing the removed letter is looked up so its selected state can
                // be recomputed after the removal.
                TextView button = findViewByText(textView.getText().toString());

                // A pre-filled non-letter cell is stepped over: its character is dropped from
                // userOutWord and the delete runs again on the previous cell.
                if (!isLetter(textView.getText().toString())) {
                    userOutWord.deleteCharAt(userOutWord.length() - 1);
                    wordIndex--;
                    onClick(v);
                    return;
                }
                textView.setText("");
                textView.setBackgroundResource(R.drawable.book_en_underline);
                // Removing the character first lets setTextBackground count one fewer use of that
                // letter, which can clear the key's selected state.
                userOutWord.deleteCharAt(userOutWord.length() - 1);
                if (button != null) {
                    try {
                        setTextBackground(button, button.getText().charAt(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                wordIndex--;
            }
        } else if (id == R.id.iv_play) {
            DbWordPlay.getInstance().playWord(wordEntity.word);
        } else if (id == R.id.next || id == R.id.next2) {
            event.onNext();
        } else if (id == R.id.replay) {
            event.onReplay();
        } else {
            // Any other clickable TextView here is one of the grid keys.
            if (v instanceof TextView) {
                TextView text = (TextView) v;
                calcText(text);
            }
        }
    }


    private void calcText(TextView textView) {
        String s = textView.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // A key showing this return symbol submits the answer instead of entering a letter.
        if ("↵".equals(s)) {
            calcResult();
            return;
        }

        char c = s.charAt(0);
        // Taps after the last cell is filled are ignored.
        if (wordIndex >= 0 && wordIndex < wordEntity.word.length()) {
            TextView cellView = (TextView) binding.wordSpelling.getChildAt(wordIndex);
            // If the cursor sits on a non-letter cell, its character is copied into userOutWord
            // and the tap is retried on the next cell.
            if (!isLetter(cellView.getText().toString())) {
                userOutWord.append(cellView.getText().toString());
                wordIndex++;
                calcText(textView);
                return;
            }
            playLetter(c);
            cellView.setText(String.valueOf(c));
            cellView.setBackgroundColor(Color.TRANSPARENT);
            userOutWord.append(c);
            wordIndex++;
            // Recomputed after the append, so the key turns selected once its letter has been
            // typed as many times as it occurs in the word.
            setTextBackground(textView, c);
            // Moves the cursor past any following non-letter cells, or checks the answer once the
            // end is reached.
            nextLetter();


        }

    }

    private void playLetter(char c) {
        try {
            event.play(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void nextLetter() {
        // For "ice-cream", after typing "ice" the cursor lands on "-"; that cell is copied and the
        // cursor moves to index 4.
        if (wordIndex >= wordEntity.word.length()) {
            calcResult();
            return;
        }
        TextView cellView = (TextView) binding.wordSpelling.getChildAt(wordIndex);
        if (!isLetter(cellView.getText().toString())) {
            userOutWord.append(cellView.getText().toString());
            wordIndex++;
            nextLetter();
        }
    }


    private void calcResult() {
        String word = userOutWord.toString();

        // The typed text has the same length as the word only when every cell is filled, because
        // non-letters are copied in as the cursor passes them.
        if (word.length() != wordEntity.word.length()) {
            showToast("单词未写完");
            return;
        }
        if (wordEntity.getWord().equalsIgnoreCase(word)) {

            // isRight becomes true only when the word has never been answered wrongly; a correct
            // retry after a mistake leaves it unchanged.
            if (wordEntity.error_num <= 0) {
                wordEntity.isRight = true;
            }
            binding.wordOut.setText(word);
            binding.wordSpelling.setVisibility(View.INVISIBLE);
            binding.wordOut.setVisibility(View.VISIBLE);
            binding.tvResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hearing_working_right, 0, 0, 0);
            binding.tvResult.setTextColor(ContextCompat.getColor(context, R.color.green_light));
            binding.tvResult.setText("回答正确，太棒了！");
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.next.setVisibility(View.VISIBLE);
            // Passes 5 as the sec argument of the host's onNext.
            event.onNext(5);
        } else {
            // Mismatched positions in the typed text are coloured red; e.g. word "apple" typed as
            // "apqpe" gives one red span from 2 to 4.
            SpannableString spannable = SpannableUtils.setTextForeground(word, getTextColorList(wordEntity.getWord(), word));
            binding.wordOut.setText(spannable);
            binding.wordSpelling.setVisibility(View.INVISIBLE);
            binding.wordOut.setVisibility(View.VISIBLE);
            binding.tvResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hearing_working_error, 0, 0, 0);
            binding.tvResult.setTextColor(ContextCompat.getColor(context, R.color.red_neutral));
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.tvResult.setText("回答错误，再试试看！");
            binding.errorNext.setVisibility(View.VISIBLE);
            wordEntity.isRight = false;
            // Counts wrong attempts; a later correct answer does not set isRight while this is
            // above 0.
            wordEntity.error_num += 1;
        }

        // The list screen is updated only if it is among the activities known to AppManager and
        // this fragment is still attached.
        WordDictationWordListAct act = AppManager.getActivity(WordDictationWordListAct.class);
        if (act != null && getActivity() != null) {
            act.updatePositionPoint(wordEntity);
        }

    }

    /**
     * 通过文字获取按钮
     *
     * @param words 文字
     * @return 按钮
     */
    private TextView findViewByText(String words) {
        try {
            for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {
                TextView button = (TextView) binding.gridLayout.getChildAt(i);
                if (TextUtils.equals(button.getText(), words)) {
                    return button;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置TextView 背景
     *
     * @param textView textView
     * @param words    单词字母
     */
    private void setTextBackground(TextView textView, char words) {
        // Counts are case-sensitive; they compare the word's occurrences of the letter with the
        // typed occurrences.
        int sum = charCount(wordEntity.word, words);
        int user = charCount(userOutWord.toString(), words);
        // The user != 0 condition keeps a key unselected until its letter has been typed at least
        // once.
        textView.setSelected(user >= sum && user != 0);
    }

    /**
     * 判断一个字符串是否为字母的方法
     *
     * @param str 字符串
     * @return 是否为一个单词的字母
     */
    private static boolean isLetter(String str) {
        // An empty string counts as a letter, so empty cells are treated as letter slots and only
        // filled non-letter cells are skipped.
        return TextUtils.isEmpty(str) || str.matches("[A-Za-z]");  //空串或单个英文字母
    }


    /**
     * 计数字符串中的字符个数
     *
     * @param str   源字符串
     * @param regex 指定字符
     * @return 字符个数
     */
    public static int charCount(String str, char regex) {
        // A null or empty string yields 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (char c : str.toCharArray()) {
            if (regex == c) ++count;
        }
        return count;
    }


    /**
     * 字符差集
     * 发现一个错误的字符 就计录
     * <p>
     * 多余的字符也是错误
     */
    private List<TextSpannable> getTextColorList(String checkWord, String enteredWord) {
        // Both strings are lowercased, so differences in case alone are never marked.
        char[] checkArr = checkWord.toLowerCase().toCharArray();
        char[] enteredArr = enteredWord.toLowerCase().toCharArray();
        LinkedList<TextSpannable> textSpannable = new LinkedList<>();
        for (int i = 0; i < checkArr.length; i++) {
            // Entered text shorter than the word stops the scan; only positions present in both
            // strings are compared.
            if (enteredArr.length == i) {
                break;
            }
            if (checkArr[i] != enteredArr[i]) {
                //与上一段相连则延长
                if (textSpannable.size() > 0 && textSpannable.getLast().getEnd() == i) {
                    // Adjacent mismatches are merged into one span; e.g. mismatches at 2 and 3
                    // give a single span from 2 to 4.
                    textSpannable.getLast().end = i + 1;
                } else {
                    TextSpannable e = new TextSpannable();
                    e.start = i;
                    e.end = i + 1;
                    textSpannable.add(e);
                }
            }

        }
        // Extra trailing characters form one span from the word's length to the end of the entered
        // text, or lengthen a span that already ends there.
        if (enteredArr.length > checkArr.length) {
            if (textSpannable.size() > 0 && textSpannable.getLast().getEnd() == checkArr.length) {
                textSpannable.getLast().end = enteredArr.length;
            } else {
                TextSpannable e = new TextSpannable();
                e.start = checkArr.length;
                e.end = enteredArr.length;
                textSpannable.add(e);
            }
        }

        return textSpannable;
    }


    /**
     * Implemented by the hosting activity; the single-argument onNext receives a number named sec,
     * and play receives each typed letter.
     */
    public interface NextEvent {
        void onNext();

        void onNext(int sec);

        void onReplay();

        void play(char v);
    }


    /**
     * A red span of normal weight over the half-open range from start to end, read by
     * SpannableUtils.
     */
    public static class TextSpannable implements Spannable {
        /**
         * Public and mutable, so getTextColorList can lengthen the last span while building the
         * list.
         */
        public int start = 0, end = 0;

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public int getEnd() {
            return end;
        }


        @Override
        public int getColor() {
            return Color.RED;
        }

        @Override
        public int getTypeface() {
            return Typeface.NORMAL;
        }
    }


    private class MusicPlayBroadcast extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only the action registered in onResume is handled.
            if (action.equals("com.evbedor.baby.media.voice.broadcast")) {
                int play_state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                // A broadcast whose bundle has no channel is ignored; a broadcast with no bundle
                // at all is still handled.
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) {
                        return;
                    }
                }


                // A missing state extra falls back to -1, which does nothing; other values show a
                // tip, show a loading toast, or start or stop the play animation.
                switch (play_state) {

                    case -2:
                        ToastUtils.showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                    case -1:
                        break;
                    case 0:
                        ToastUtils.showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                    case 1:
                        showToast("Loading...");
                        break;
                    case 2:
                        playDrawable.start();
                        break;
                    case 3:
                    case 6:
                        playDrawable.stop();
                        break;
                    default:
                        break;
                }


            }
        }
    }

}
