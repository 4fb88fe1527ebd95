/*
 * Runs a sentence-completion exercise: the answer sentence is split into words, the words marked
 * as blanks are shown as empty underlined slots in flSentence, and the same words appear shuffled
 * as toggle options in flFill. Checking an option writes its text into the slot at cursorPosition
 * and moves the cursor to the next empty slot, and unchecking clears the slot it filled. Once the
 * cursor runs past the last slot, calculateResult scores the sentence into the shared
 * SyncTestEntity and the hosting activity is told through TestEvent.commit. showResult chooses
 * between the answering views and the marked result from whether the entity already holds a reply,
 * so initView must build the slots before showResult runs.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentSyncConjunctionBinding;
import com.evbedor.baby.ui.book.bookSyncTest.TestEvent;
import com.evbedor.baby.ui.book.bookSyncTest.entity.BookWord;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ConjunctionFragment extends BasePlayerFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    int dp5;
    int dp2;
    int courseEnSize;
    private FragmentSyncConjunctionBinding binding;
    private SyncTestEntity syncTestEntity;
    private ArrayList<BookWord> splitWords;
    private final List<TextView> textViewList = new ArrayList<>();
    private int cursorPosition = 0;
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    private TestEvent event;

    /**
     * The entity travels as a Parcelable argument, so onCreate can read it back after the fragment
     * is recreated.
     */
    public static ConjunctionFragment getInstance(SyncTestEntity syncTestEntity) {
        ConjunctionFragment fragment = new ConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncTestEntity = getArguments().getParcelable("syncTestEntity");

        // The hosting activity must implement TestEvent, or this cast throws ClassCastException.
        event = (TestEvent) getActivity();

        dp5 = DensityUtil.dpToPx(getResources(), 5);
        dp2 = DensityUtil.dpToPx(getResources(), 4);
        courseEnSize = DensityUtil.dpToPx(getResources(), 22);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSyncConjunctionBinding.inflate(inflater, container, false);
        binding.textCn.setText(syncTestEntity.translate);
        attachVoiceIconToTitle(binding.textCn);
        // The correct answer is shown in green, but showResult makes this line visible only after
        // a wrong result.
        binding.answer.setText(Html.fromHtml("正确答案：<font color='#00ba6b'>" + syncTestEntity.answer + "</font>"));
        setVoiceView(syncTestEntity.question_voice);
        initView();
        showResult();
        return binding.getRoot();
    }


    /**
     * Rebuilds both word layouts from scratch; showResult then picks the mode from whatever reply
     * the entity holds at that moment.
     */
    @Override
    public void replyExamTest() {
        binding.flSentence.removeAllViews();
        binding.flFill.removeAllViews();
        initView();
        showResult();
    }

    /**
     * Hands the scored entity to the host activity and then redraws, but only while the fragment
     * is attached.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            showResult();
        }

    }

    @Override
    protected boolean isOver() {
        // The question counts as finished as soon as the entity reports a reply that is not empty.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int usedTime) {
        if (syncTestEntity != null) {
            // Time accumulates across calls instead of being replaced.
            syncTestEntity.used_time += usedTime;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        binding.clearEdit.setOnClickListener(view -> clearAllOption());
        cursorPosition = 0;
        textViewList.clear();
        splitWords = SentenceUtil.getSplitWords(syncTestEntity.answer);
        // True when a reply array exists but no per-word result does, so the saved reply is turned
        // back into per-word scores below.
        boolean replyIsEmpty = syncTestEntity.reply != null && (syncTestEntity.result == null || syncTestEntity.result.size() == 0);

        if (splitWords == null || splitWords.size() == 0) return;

        for (int i = 0; i < splitWords.size(); i++) {
            BookWord bookWord = splitWords.get(i);
            TextView editText = getEditText(bookWord.getEn(), i);
            binding.flSentence.addView(editText);
            if (bookWord.isJoin()) {
                textViewList.add(editText);
                // The hidden correct word is kept in the tag so the empty slot can still be sized
                // to fit it; onCheckedChanged reuses the tag when a slot is cleared.
                editText.setTag("" + editText.getText());
                editText.setText("");
                editText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), "" + editText.getTag(), courseEnSize));
                // Only the slot whose index matches the cursor starts highlighted.
                editText.setSelected(cursorPosition == i);
                editText.setOnClickListener(this);
                if (replyIsEmpty) {
                    String s;
                    try {
                        // A reply shorter than the word list throws here, and the fallback then
                        // takes the expected word, which scores 100.
                        s = syncTestEntity.reply[i];
                    } catch (Exception e) {
                        s = bookWord.getEn();
                    }

                    if (bookWord.getEn().equals(s)) {
                        bookWord.setScore(100);
                    } else {
                        bookWord.setScore(0);
                    }
                    bookWord.setValue(s);
                }

            } else {//不是填空的单词
                if (i == cursorPosition) cursorPosition++;
                editText.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        if (replyIsEmpty) {
            // Stores the rebuilt words so inflaterSentenceResult can mark each blank.
            syncTestEntity.result = splitWords;
        }


        ArrayList<BookWord> splitWordsTemp = new ArrayList<>();
        splitWordsTemp.addAll(splitWords);

        // A copy is shuffled so splitWords keeps sentence order, which the view ids and
        // calculateResult rely on.
        Collections.shuffle(splitWordsTemp);


        for (int i = 0; i < splitWordsTemp.size(); i++) {
            final BookWord word = splitWordsTemp.get(i);
            if (word.isJoin()) {
                CheckBox option = getOptionText(word.getEn());
                binding.flFill.addView(option);
            }
        }
    }

    private CheckBox getOptionText(String en) {
        CheckBox checkBox = new CheckBox(getActivity());
        // An empty StateListDrawable takes the place of the default check mark, leaving only the
        // text and background.
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        checkBox.setMinWidth(dp5 * 6);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setText(en);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp5, dp2, dp5, dp2);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(false);
        checkBox.setOnCheckedChangeListener(this);
        return checkBox;
    }

    private TextView getEditText(String en, int position) {
        View inflate = View.inflate(getActivity(), R.layout.item_tv_word, null);

        TextView editText = (TextView) inflate;
        // The id is the word's index in splitWords; calculateResult uses it to look up the
        // expected word, and onClick matches it against an option's tag.
        editText.setId(position);
        editText.setText(en);
        editText.setBackgroundColor(Color.TRANSPARENT);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        editText.setLayoutParams(layoutParams);
        return editText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Saved so the selection highlight can be moved off the previous slot at the end.
        int lastCursor = cursorPosition;
        if (isChecked) {
            TextView textView = (TextView) binding.flSentence.getChildAt(cursorPosition);
            textView.setText(compoundButton.getText());
            // The tag remembers which slot this option filled, so unchecking it later clears that
            // same slot.
            compoundButton.setTag(cursorPosition);
            textView.setWidth((int) StringUtils.getTextWithDimens(textView.getPaint(), "" + textView.getText(), courseEnSize));
            // Advance the cursor to the next empty blank
            while (++cursorPosition < binding.flSentence.getChildCount() && !TextUtils.isEmpty(((TextView) binding.flSentence.getChildAt(cursorPosition)).getText())) {

            }
        } else {
            try {
                final Object tag = compoundButton.getTag();
                if (tag instanceof Integer) {
                    TextView textView = (TextView) binding.flSentence.getChildAt((Integer) tag);
                    textView.setText("");
                    textView.setWidth((int) StringUtils.getTextWithDimens(textView.getPaint(), "" + textView.getTag(), courseEnSize));
                    // Clearing a slot that lies before the cursor pulls the cursor back so that
                    // slot is filled next.
                    if (cursorPosition > textView.getId()) {
                        cursorPosition = textView.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The cursor only passes the last child when no empty slot remains after it, which ends
        // the question.
        if (cursorPosition >= binding.flSentence.getChildCount()) {
            calculateResult();
            event.commit("");
        }

        // getChildAt returns null for an index past the end, and the instanceof checks skip it.
        if (lastCursor != cursorPosition) {
            View childAt = binding.flSentence.getChildAt(lastCursor);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setSelected(false);
            }

            View childAt1 = binding.flSentence.getChildAt(cursorPosition);
            if (childAt1 instanceof TextView) {
                ((TextView) childAt1).setSelected(true);
            }
        }
    }

    /**
     * Each uncheck fires onCheckedChanged, so every filled slot is cleared and the cursor moves
     * back to the earliest one.
     */
    private void clearAllOption() {
        for (int i = 0; i < binding.flFill.getChildCount(); i++) {
            CheckBox childAt = (CheckBox) binding.flFill.getChildAt(i);
            if (childAt.isChecked()) {
                childAt.setChecked(false);
            }
        }
    }

    /**
     * Returns -1 when the sentence has no blanks; otherwise it writes the reply and result into
     * the entity and returns 100 or 0.
     */
    public int calculateResult() {
        if (textViewList.size() == 0) {
            return -1;
        }

        // The reply array spans every word, but only blank indexes are filled, so entries for
        // fixed words stay null.
        syncTestEntity.reply = new String[splitWords.size()];

        boolean isRight = true;
        for (TextView child : textViewList) {
            final int index = child.getId();
            final BookWord bookWord = splitWords.get(index);
            final String s = child.getText().toString();
            if (bookWord.getEn().equals(s)) {
                bookWord.setScore(100);
            } else {
                bookWord.setScore(0);
                isRight = false;
            }
            bookWord.setValue(s);
            syncTestEntity.reply[index] = s;
        }

        syncTestEntity.result = splitWords;

        // Scoring is all or nothing: with two blanks and one wrong, the score is 0.
        final int score = isRight ? 100 : 0;
        try {
            syncTestEntity.score = score;
        } catch (Exception e) {
            e.printStackTrace();
        }
        showResult();
        return syncTestEntity.score;
    }

    private void showResult() {
        // Any non-empty reply switches to the marked view, whether it came from calculateResult or
        // from a restored entity.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length > 0) {
            binding.flFill.setVisibility(View.GONE);
            binding.flSentence.setVisibility(View.GONE);
            binding.clearEdit.setVisibility(View.GONE);

            binding.flSentenceResult.setVisibility(View.VISIBLE);
            if (syncTestEntity.score == 100) {
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);

                binding.answer.setVisibility(View.GONE);
            } else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.rightLayout.rightDivider.setVisibility(View.GONE);

                binding.answer.setVisibility(View.VISIBLE);
            }
            inflaterSentenceResult();
        } else {
            binding.flSentence.setVisibility(View.VISIBLE);
            binding.clearEdit.setVisibility(View.VISIBLE);

            binding.flSentenceResult.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.flFill.setVisibility(View.VISIBLE);
            binding.answer.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the marked sentence from the entity's result list: correct blanks are shown in
     * green, and wrong ones get text built by SpannableUtils from the given value and the expected
     * word.
     */
    private void inflaterSentenceResult() {
        binding.flSentenceResult.removeAllViews();
        List<BookWord> wordList = syncTestEntity.result;
        final int color = getResources().getColor(R.color.skin_text_green);
        for (int i = 0; i < wordList.size(); i++) {
            final BookWord bookWord = wordList.get(i);
            TextView editText = getEditText(bookWord.getEn(), i);
            binding.flSentenceResult.addView(editText);

            if (!bookWord.isJoin()) {//不是补全的单词
                editText.setBackgroundColor(Color.TRANSPARENT);
            } else {// 是补全的单词
                editText.setBackgroundResource(R.drawable.bg_word_bottom_line);

                if (bookWord.getScore() == 100) {
                    editText.setTextColor(color);
                } else {
                    final CharSequence textStrikeText = SpannableUtils.getTextStrikeText(bookWord.getValue(), bookWord.getEn());
                    editText.setText(textStrikeText);
                }
            }
            // The width is measured again because a wrong blank's text may now differ from the
            // expected word.
            editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), "" + editText.getText(), courseEnSize));
        }
    }

    @Override
    public void onClick(View v) {

        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // Tapping an empty slot does nothing, since there is no option to give back.
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }

            String string = textView.getText().toString();

            for (int i = 0; i < binding.flFill.getChildCount(); i++) {
                final View childAt = binding.flFill.getChildAt(i);
                if (childAt instanceof CheckBox) {
                    final CheckBox checkBox = (CheckBox) childAt;
                    if (checkBox.isChecked()) {
                        // Both the text and the stored slot index must match, so a word used in
                        // two slots only releases the option tied to the tapped slot; unchecking
                        // it clears the slot through onCheckedChanged.
                        if (string.equals(checkBox.getText()) && (Integer) childAt.getTag() == v.getId()) {
                            checkBox.setChecked(false);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {

    }
}
