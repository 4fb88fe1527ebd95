/*
 * Runs one sentence-building exercise. The sentence's English words are laid out in order, the
 * join words become blanks, and shuffled checkbox options let the learner fill them. Checking an
 * option writes it into the blank at cursorPosition and moves the cursor past filled or fixed
 * words; unchecking an option, or tapping a filled blank, empties that blank and pulls the cursor
 * back. When the cursor runs past the last word, the answer is timed, scored, saved through
 * BookTrainingManager and reported to the host through SentenceEvent, and showResult replaces the
 * input views with a marked-up result.
 */
package com.evbedor.baby.ui.book.sentence.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentConjunctionBinding;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 句子连词的Fragment
 */

public class ConjunctionFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        ExerciseHomeActivity.IFragment {

    /**
     * Holds only the blank views, in sentence order; calculateResult walks this list, so non-join
     * words are never scored.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    /**
     * Pixel sizes read from dimension resources in onCreate; courseEnSize is passed to
     * StringUtils.getTextWithDimens whenever a blank's width is recomputed.
     */
    int courseEnSize;
    int dp5;
    int dp44;
    int dp2;
    // 当前需要填的光标位置
    private int cursorPosition = 0;
    // 句子的内容
    private Sentence sentence;
    // 拼句后的所有单词
    private ArrayList<WordEntity> splitWords;
    // 空的按钮图标，用于隐藏选择框的勾选图标
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    // 句子操作句柄
    private SentenceEvent sentenceEvent;
    /**
     * Set in onCreateView and nulled in onDestroyView; startCTime and the broadcast receiver check
     * it because they can run when no view exists.
     */
    private FragmentConjunctionBinding binding;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility drives the timer, so moving away from this page pauses the count and coming
        // back resumes it.
        if (isVisibleToUser) {
            startCTime();
        }else {
            endCTime();
        }
    }

    /**
     * 开始计时
     */
    private void startCTime() {
        if (binding != null
                && getUserVisibleHint()) {

            // Only an unanswered sentence is timed, and the start is shifted back by the seconds
            // already recorded so the total keeps growing. Example: useTime1 = 30 at time T gives
            // startTime = T - 30000, and endCTime at T + 10000 stores 40.
            if (sentence != null
                    && sentence.resultIsEmpty()) {
                startTime = System.currentTimeMillis() - sentence.useTime1 * 1000;
                return;
            }
        }

        // Zero marks "not timing", which turns endCTime into a no-op.
        startTime = 0;
    }

    private void endCTime() {
        if (startTime > 0) {
            // Elapsed milliseconds are truncated to whole seconds, and startTime is reset so a
            // second call does not overwrite the total.
            sentence.useTime1 = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }

    /**
     * 创建ConjunctionFragment
     */
    public static ConjunctionFragment getInstance(Sentence sentence) {
        // The sentence is passed through the arguments Bundle, which onCreate reads back.
        ConjunctionFragment fragment = new ConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sentence", sentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sentence = getArguments().getParcelable("sentence");
        // The host activity must implement SentenceEvent, or this cast throws ClassCastException.
        sentenceEvent = (SentenceEvent) getActivity();
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp44 = getResources().getDimensionPixelSize(R.dimen.dp44);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);
        courseEnSize = getResources().getDimensionPixelSize(R.dimen.course_en);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentConjunctionBinding.inflate(inflater, container, false);

        binding.textCn.setText(sentence.linkCn);

        // 初始化界面
        initView();

        // showResult runs first, so a sentence committed earlier opens straight on its result, and
        // startCTime then does not time it because its result is not empty.
        showResult();
        startCTime();

        return binding.getRoot();
    }

    private long startTime;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        // 清空选项的点击事件
        binding.clearEdit.setOnClickListener(v -> clearAllOption());
        // 播放音频的点击
        binding.ivPlay.setOnClickListener(v -> Sentence.playSentence(sentence));

        // Each word keeps its splitWords index as its child index in flSentence and as its
        // pager_index tag, which lets later code map between a view, an option and an entity.
        splitWords = SentenceUtil.getSplitWordsByBaseWord(sentence.getLinkEn());
        textViewList.clear();
        cursorPosition = 0;

        if (splitWords != null && splitWords.size() != 0) {
            // 填入填空
            for (int index = 0; index < splitWords.size(); index++) {
                WordEntity entity = splitWords.get(index);
                TextView editText = getEditText(entity.getEn(), index);
                binding.flSentence.addView(editText);
                if (entity.isJoin()) {
                    textViewList.add(editText);
                    // The expected word moves into the view tag and the text is cleared, so the
                    // blank is sized to the answer but shows nothing. The empty text is also what
                    // marks the blank as unfilled for the cursor loop.
                    editText.setTag("" + editText.getText());
                    editText.setText("");
                    editText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                    editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), editText.getTag() + "", courseEnSize));
                    editText.setSelected(cursorPosition == index);
                    editText.setOnClickListener(this);
                } else {
                    if (index == cursorPosition) cursorPosition++;
                    editText.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            // 获取打乱顺序的拼句
            List<WordEntity> list = new ArrayList<>();
            // The options come from a shuffled copy, so splitWords keeps sentence order. Only join
            // words become options, one per blank, duplicates included.
            list.addAll(splitWords);
            Collections.shuffle(list);
            for (int i = 0; i < list.size(); i++) {
                WordEntity entity = list.get(i);
                if (entity.isJoin()) {
                    CheckBox optionText = getOptionText(entity.getEn());
                    binding.flFill.addView(optionText);
                }
            }
        }
    }

    private ConjunctionFragment.MusicPlayBroadcast musicplaybroadcast;

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on resume and unregistered on pause, so play-state updates
        // animate the icon only while the page is in the foreground. Errors from unregistering are
        // caught and printed.
        musicplaybroadcast = new ConjunctionFragment.MusicPlayBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evbedor.baby.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取选项的View
     *
     * @param word 选项内容
     */
    private CheckBox getOptionText(String word) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        checkBox.setText(word);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        checkBox.setMinWidth(dp44);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(params);
        checkBox.setChecked(false);
        // Every option reports to this fragment's onCheckedChanged.
        checkBox.setOnCheckedChangeListener(this);
        return checkBox;
    }

    private TextView getEditText(String word, int i) {
        TextView editText = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        // onClick, onCheckedChanged and calculateResult read this index tag to find the matching
        // splitWords entry.
        editText.setTag(R.id.pager_index, i);
        editText.setText(word);
        editText.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        editText.setLayoutParams(params);
        return editText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The old cursor is kept so the selection highlight can be moved at the end.
        int tCursorPosition = cursorPosition;

        if (isChecked) {
            TextView view = (TextView) binding.flSentence.getChildAt(cursorPosition);
            view.setText(buttonView.getText());
            // The option remembers which blank it filled, so unchecking it clears that exact
            // blank.
            buttonView.setTag(cursorPosition);
            view.setWidth((int) StringUtils.getTextWithDimens(view.getPaint(), view.getText() + "", courseEnSize));
            cursorPosition++;
            // Skips fixed words and filled blanks, since both have text, and stops on the next
            // empty blank or at the child count. Example: with children [I, blank, blank, today]
            // and the cursor at 1, filling gives 2; filling again gives 3, and "today" pushes it
            // to 4, the child count.
            while (cursorPosition < binding.flSentence.getChildCount() && !TextUtils.isEmpty(((TextView) binding.flSentence.getChildAt(cursorPosition)).getText())) {
                cursorPosition++;
            }
        } else {
            try {
                // An option that never filled a blank has no Integer tag and is ignored; any
                // exception while clearing is caught and printed.
                Object index = buttonView.getTag();
                if (index instanceof Integer) {
                    int i = (int) index;
                    TextView view = (TextView) binding.flSentence.getChildAt(i);
                    view.setText("");
                    view.setWidth((int) StringUtils.getTextWithDimens(view.getPaint(), view.getTag() + "", courseEnSize));
                    int position = (int) view.getTag(R.id.pager_index);
                    // The cursor only ever moves back here, to the earliest emptied blank, so the
                    // next choice fills that gap first.
                    if (cursorPosition > position) {
                        cursorPosition = position;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 是否填满答案
        if (cursorPosition >= binding.flSentence.getChildCount()) {
            // 回答问题自动提交验证
            endCTime();
            calculateResult();
            sentenceEvent.commitCurrent();
        }

        // 切换光标
        if (tCursorPosition != cursorPosition) {
            // The instanceof checks also cover a cursor equal to the child count, where getChildAt
            // returns null.
            View oldCursor = binding.flSentence.getChildAt(tCursorPosition);
            if (oldCursor instanceof TextView) {
                oldCursor.setSelected(false);
            }
            View newCursor = binding.flSentence.getChildAt(cursorPosition);
            if (newCursor instanceof TextView) {
                newCursor.setSelected(true);
            }
        }
    }

    // 清空所有回答
    @Override
    public void clearAllResult() {
        // An unanswered sentence has nothing to reset, so reCommit is not raised.
        if (this.sentence.resultIsEmpty()) return;

        // 清空缓存答案
        this.sentence.clearResult();
        // Each reset raises reCommit, which lowers the score calculateResult can give.
        this.sentence.reCommit++;

        // 清空所有选项
        clearAllOption();

        // Brings back the blanks and options once the stored result is cleared.
        showResult();
    }

    /**
     * 清空所有选项
     */
    private void clearAllOption() {
        for (int i = 0; i < binding.flFill.getChildCount(); i++) {
            CheckBox child = (CheckBox) binding.flFill.getChildAt(i);
            if (child.isChecked()) {
                // 会触发 onCheckedChanged 回调
                child.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            if (TextUtils.isEmpty(textView.getText())) return;

            String value = textView.getText().toString();

            for (int i = 0; i < binding.flFill.getChildCount(); i++) {
                View child = binding.flFill.getChildAt(i);
                if (child instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) child;
                    // Matching both the text and the stored blank index picks the right option
                    // when the same word appears more than once.
                    if (checkBox.isChecked() && value.contentEquals(checkBox.getText())) {
                        int index = (int) child.getTag();
                        int index2 = (int) v.getTag(R.id.pager_index);
                        if (index == index2) {
                            checkBox.setChecked(false);
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * 验证结果
     */
    public int calculateResult() {
        // -1 means the sentence has no blanks, so nothing is scored, saved or shown.
        if (textViewList.size() == 0) return -1;
        // 1 全部正确，0 有错误
        int result = 1;
        for (TextView textView : textViewList) {
            int position = (int) textView.getTag(R.id.pager_index);

            WordEntity entity = splitWords.get(position);

            String value = textView.getText().toString();

            if (entity.getEn().equals(value)) {
                entity.setScore(100);

            } else {
                result = 0;
                entity.setScore(0);
            }
            // The learner's text is stored even when it is correct, so the result view can show a
            // wrong answer next to the expected word.
            entity.setValue(value);
        }

        // The same splitWords list, now holding scores and values, becomes the stored result.
        sentence.result = splitWords;
        sentence.isCommit = true;

        int score = result == 0 ? 0 : 100;

        try {
            // Scoring depends on the attempt. On the first attempt the score is 100 or 0. After
            // one reset, a fully correct answer gives 100 * 0.6 = 60. After two or more resets the
            // score is 0 whatever the answer.
            if (sentence.reCommit <= 1) {
                if (sentence.reCommit == 1 && result != 0) {
                    score = (int) (score * 0.6);
                }
            } else {
                score = 0;
            }
            // 计算分数
            sentence.setScore(score);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 缓存进行本地
        BookTrainingManager.getInstance().saveSentence(sentence);

        showResult();

        // Returns the value read back from the sentence, not the local score.
        return sentence.getScore();
    }

    private void showResult() {
        // A committed sentence with a stored result shows the marked answer; anything else,
        // including a cleared result, shows the input views.
        if (sentence.isCommit && !sentence.resultIsEmpty()) {
            // 隐藏选项和清空布局
            binding.flFill.setVisibility(View.GONE);
            binding.flSentence.setVisibility(View.GONE);
            binding.clearEdit.setVisibility(View.GONE);

            // 展示结果
            binding.flSentenceResult.setVisibility(View.VISIBLE);
            if (sentence.isRight()) {
                binding.errorMsg.setVisibility(View.GONE);
                binding.rightMsg.setVisibility(View.VISIBLE);
            } else {
                binding.errorMsg.setVisibility(View.VISIBLE);
                binding.rightMsg.setVisibility(View.GONE);
            }
            inflaterSentenceResult();
        } else {
            // 显示选项和清空布局
            binding.flSentence.setVisibility(View.VISIBLE);
            binding.clearEdit.setVisibility(View.VISIBLE);

            // 隐藏结果
            binding.flSentenceResult.setVisibility(View.GONE);
            binding.errorMsg.setVisibility(View.GONE);
            binding.rightMsg.setVisibility(View.GONE);

            binding.flFill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填入句子结果
     */
    private void inflaterSentenceResult() {

        binding.flSentenceResult.removeAllViews();

        // Built from the saved result rather than the live blanks, so it also works when the page
        // opens on a sentence committed earlier.
        List<WordEntity> splitWords = sentence.getResult();

        int colorId = getResources().getColor(R.color.green_light);

        for (int i = 0; i < splitWords.size(); i++) {
            WordEntity entity = splitWords.get(i);
            TextView editText = getEditText(entity.getEn(), i);
            binding.flSentenceResult.addView(editText);
            if (entity.isJoin()) {
                editText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                // Correct blanks turn green; wrong ones show the learner's value together with the
                // expected word through SpannableUtils.getTextStrikeText.
                if (entity.getScore() == 100) {
                    editText.setTextColor(colorId);
                } else {
                    editText.setText(SpannableUtils.getTextStrikeText(entity.getValue(), entity.getEn()));
                }
            } else {
                editText.setBackgroundColor(Color.TRANSPARENT);
            }
            // Width follows the text actually displayed, so marked-up blanks are sized to what
            // they show.
            editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), editText.getText() + "", courseEnSize));
        }
    }


    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evbedor.baby.media.voice.broadcast")) {
                int psNum = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // A missing play id defaults to 10, the only id acted on, so broadcasts without
                // this extra still drive the icon.
                int playId = intent.getIntExtra("cur_indie_play_id", 10);
                if (playId == 10) {
                    // State 2 starts the play icon's AnimationDrawable, and states 3 and 6 stop
                    // it. The icon's drawable must be an AnimationDrawable, or the cast throws.
                    switch (psNum) {
                        case 2:
                            if (binding != null) {
                                ((AnimationDrawable) binding.ivPlay.getDrawable()).start();
                            }
                            break;
                        case 3:
                        case 6:
                            if (binding != null) {
                                ((AnimationDrawable) binding.ivPlay.getDrawable()).stop();
                            }
                            break;
                    }
                }
            }
        }
    }

}
