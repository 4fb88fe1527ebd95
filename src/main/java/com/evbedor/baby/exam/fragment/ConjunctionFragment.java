/*
 * Runs a fill-in-the-blank sentence exercise. The answer is split into words, and each word marked
 * as join becomes an empty blank in flSentence, while the same words are shuffled into check-box
 * options in flFill. Checking an option writes its text into the blank at cursorPosition and moves
 * the cursor forward; unchecking it, or tapping a filled blank, gives the word back. When the
 * cursor passes the last word, calculateResult scores the blanks, stores reply, result and score
 * on the shared SyncTestEntity, and the host TestEvent is told to commit. showResult switches
 * between the input views and a marked-up result sentence, depending on whether reply holds
 * anything.
 */
package com.evbedor.baby.exam.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentSyncConjunctionBinding;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * desc ： 填空题
 */
public class ConjunctionFragment extends BaseTimeFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentSyncConjunctionBinding binding;
    private SyncTestEntity syncTestEntity;
    private TestEvent event;
    /**
     * Only the blank TextViews, in sentence order; calculateResult scores these and nothing else.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    /**
     * Indexes here match child indexes in flSentence and the view ids set by getEditText.
     */
    private ArrayList<WordEntity> splitWords;
    /**
     * Index in flSentence of the blank to fill next; it equals the child count once every blank is
     * filled.
     */
    private int cursorPosition = 0;
    int dp5;
    int dp2;
    /**
     * An empty drawable used as the button drawable, so options show no check glyph, only their
     * background.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    int courseEnSize;

    /**
     * The entity travels as a parcelable argument under the key that onCreate reads back.
     */
    public static ConjunctionFragment getInstance(SyncTestEntity syncTestEntity) {
        ConjunctionFragment fragment = new ConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.syncTestEntity = arguments.getParcelable("syncTestEntity");
        }
        // The host activity must implement TestEvent, or this cast throws.
        event = (TestEvent) getActivity();

        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);
        courseEnSize = getResources().getDimensionPixelSize(R.dimen.course_en);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentSyncConjunctionBinding.inflate(inflater, container, false);
        binding.textCn.setText(syncTestEntity.translate);
        attachVoiceIconToTitle(binding.textCn);
        binding.answer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", syncTestEntity.answer)));
        initView();
        showResult();
        return binding.getRoot();
    }

    @Override
    public void replyExamTest() {
        // initView only appends views, so both layouts are emptied first; otherwise the words
        // would appear twice.
        binding.flSentence.removeAllViews();
        binding.flFill.removeAllViews();
        initView();
        showResult();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // event is the activity itself, hence the attachment check.
            event.updateSyncTestScore(syncTestEntity);
            showResult();
        }
    }

    @Override
    protected boolean isOver() {

        // The question counts as answered once replyIsEmpty reports false.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int second) {
        if (syncTestEntity != null) {
            // Adds to the time stored on the entity rather than replacing it.
            syncTestEntity.used_time += second;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void initView() {
        setVoiceView(syncTestEntity.question_voice);
        binding.clearEdit.setOnClickListener(v -> clearAllOption());
        cursorPosition = 0;
        textViewList.clear();
        splitWords = SentenceUtil.getSplitWordsByBaseWord(syncTestEntity.answer);
        // True when a saved reply exists but no per-word result does, so the result list is
        // rebuilt from reply below.
        final boolean hasReply = syncTestEntity.reply != null && (syncTestEntity.result == null || syncTestEntity.result.size() == 0) ? true : false;
        if (splitWords.size() == 0) {
            return;
        }
        for (int i = 0; i < splitWords.size(); i++) {
            WordEntity item = splitWords.get(i);
            TextView tvEditText = getEditText(item.getEn(), i);
            binding.flSentence.addView(tvEditText);
            if (item.isJoin()) {
                textViewList.add(tvEditText);
                // The correct word moves into the tag and the text is cleared, so the blank reads
                // empty but is sized to the word it hides.
                tvEditText.setTag(tvEditText.getText() + "");
                tvEditText.setText("");
                tvEditText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                tvEditText.setWidth((int) StringUtils.getTextWithDimens(tvEditText.getPaint(), tvEditText.getTag() + "", courseEnSize));
                // Leading non-blank words have already pushed cursorPosition forward, so the first
                // blank is the one selected.
                tvEditText.setSelected(cursorPosition == i);
                tvEditText.setOnClickListener(this);
                if (hasReply) {
                    String value;
                    try {
                         // An index past the end of reply throws, and the word itself is used
                         // instead; a null entry stays null and scores 0.
                         value = syncTestEntity.reply[i];
                    } catch (Exception e) {
                         value = item.getEn();
                    }
                    if (item.getEn().equals(value)) {
                        item.setScore(100);
                    } else {
                        item.setScore(0);
                    }
                    item.setValue(value);
                }
            } else {
                // For words [He, __, apples], i=0 moves the cursor to 1, and i=1 is then the
                // selected blank.
                if (i == cursorPosition) {
                    cursorPosition++;
                }
                //非填空词设置为透明背景
                tvEditText.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        if (hasReply) {
            syncTestEntity.result = splitWords;
        }
        // Shuffling a copy keeps splitWords in sentence order; only join words become options, one
        // per blank.
        ArrayList<WordEntity> clone = new ArrayList<>(splitWords);
        Collections.shuffle(clone);
        for (int i = 0; i < clone.size(); i++) {
            WordEntity item = clone.get(i);
            if (item.isJoin()) {
                CheckBox tvOption = getOptionText(item.getEn());
                binding.flFill.addView(tvOption);
            }
        }
    }

    private CheckBox getOptionText(String text) {
        CheckBox optionTv = new CheckBox(getActivity());
        optionTv.setButtonDrawable(stateListDrawable);
        // context comes from the base fragment.
        optionTv.setTextColor(ContextCompat.getColorStateList(context, R.color.skin_white_check_text_color_2));
        optionTv.setMinWidth(6 * dp5);
        optionTv.setGravity(Gravity.CENTER);
        optionTv.setText(text);
        optionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        optionTv.setBackgroundResource(R.drawable.checked_book_option);
        optionTv.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        optionTv.setLayoutParams(layoutParams);
        optionTv.setChecked(false);
        optionTv.setOnCheckedChangeListener(this);
        return optionTv;
    }

    private TextView getEditText(String text, int id) {
        // The id is the word's index in splitWords, which onClick and onCheckedChanged rely on.
        TextView tvEditText = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        tvEditText.setId(id);
        tvEditText.setText(text);
        tvEditText.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        tvEditText.setLayoutParams(layoutParams);
        return tvEditText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Kept so the selection highlight can be moved if the cursor changes.
        int lastCursorPosition = cursorPosition;
        if (isChecked) {
            TextView editText = (TextView) binding.flSentence.getChildAt(cursorPosition);
            editText.setText(checkBox.getText());
            // Records which blank this option filled, so that unchecking it or tapping that blank
            // can find it again.
            checkBox.setTag(cursorPosition);
            editText.setWidth((int) StringUtils.getTextWithDimens(editText.getPaint(), editText.getText() + "", courseEnSize));
            //循环出下一个空白的位置为当前选中位置
            while (++cursorPosition < binding.flSentence.getChildCount()) {
                if (TextUtils.isEmpty(((TextView) binding.flSentence.getChildAt(cursorPosition)).getText())) {
                    break;
                }
            }
        } else {
            try {
                Object tag = checkBox.getTag();
                // Only an option that has been checked carries an Integer tag.
                if (tag instanceof Integer) {
                    TextView childAt = (TextView) binding.flSentence.getChildAt((int) tag);
                    childAt.setText("");
                    childAt.setWidth((int) StringUtils.getTextWithDimens(childAt.getPaint(), childAt.getTag() + "", courseEnSize));
                    // The cursor moves back only when the freed blank lies before it.
                    if (cursorPosition > childAt.getId()) {
                        cursorPosition = childAt.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every blank is filled, so the answer is scored and the host commits.
        if (cursorPosition >= binding.flSentence.getChildCount()) {
            calculateResult();
            event.commit("");
        }
        if (lastCursorPosition != cursorPosition) {
            // getChildAt returns null past the end, and the instanceof checks cover a cursor that
            // has reached the child count.
            View lastView = binding.flSentence.getChildAt(lastCursorPosition);
            if (lastView instanceof TextView) {
                lastView.setSelected(false);
            }
            View childAt = binding.flSentence.getChildAt(cursorPosition);
            if (childAt instanceof TextView) {
                childAt.setSelected(true);
            }
        }
    }


    /**
     * Each setChecked(false) fires onCheckedChanged, which empties that option's blank and may
     * move the cursor back.
     */
    private void clearAllOption() {
        for (int i = 0; i < binding.flFill.getChildCount(); i++) {
            CheckBox tvItem = (CheckBox) binding.flFill.getChildAt(i);
            if (tvItem.isChecked()) {
                tvItem.setChecked(false);
            }
        }
    }


    /**
     * Returns -1 when there are no blanks, 100 when every blank exactly matches its word, and 0
     * otherwise.
     */
    public int calculateResult() {
        if (textViewList.size() == 0) {
            return -1;
        }
        // Sized to the whole sentence; positions of non-blank words stay null.
        syncTestEntity.reply = new String[splitWords.size()];
        boolean isSuccess = true;
        for (TextView tvEdt : textViewList) {
            int index = tvEdt.getId();
            WordEntity wordEntity = splitWords.get(index);
            String value = tvEdt.getText().toString();
            if (wordEntity.getEn().equals(value)) {
                wordEntity.setScore(100);
            } else {
                isSuccess = false;
                wordEntity.setScore(0);
            }
            wordEntity.setValue(value);
            syncTestEntity.reply[index] = value;
        }
        syncTestEntity.result = splitWords;
        try {
            syncTestEntity.score = isSuccess ? 100 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // reply now has entries, so showResult switches to the result view.
        showResult();
        return syncTestEntity.score;
    }


    private void showResult() {
        // With no reply yet, the input views are shown and all result markers are hidden.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length <= 0) {
            binding.flSentence.setVisibility(View.VISIBLE);
            binding.clearEdit.setVisibility(View.VISIBLE);
            binding.flSentenceResult.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.flFill.setVisibility(View.VISIBLE);
            binding.answer.setVisibility(View.GONE);
        } else {
            binding.flFill.setVisibility(View.GONE);
            binding.flSentence.setVisibility(View.GONE);
            binding.clearEdit.setVisibility(View.GONE);
            binding.flSentenceResult.setVisibility(View.VISIBLE);
            // A full score shows the right divider and hides the correct-answer line; any other
            // score shows both the error divider and the answer.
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

        }
    }

    /**
     * Rebuilds the sentence from result, which is set either by calculateResult or by the reply
     * path in initView.
     */
    private void inflaterSentenceResult() {
        binding.flSentenceResult.removeAllViews();
        List<WordEntity> words = syncTestEntity.result;
        int colorRight = getResources().getColor(R.color.green_neutral);
        for (int i = 0; i < words.size(); i++) {
            WordEntity item = words.get(i);
            TextView tvEditText = getEditText(item.getEn(), i);
            binding.flSentenceResult.addView(tvEditText);
            if (item.isJoin()) {
                tvEditText.setBackgroundResource(R.drawable.bg_word_bottom_line);
                if (item.getScore() == 100) {
                    tvEditText.setTextColor(colorRight);
                } else {
                    // A wrong blank shows text built by SpannableUtils from the given value and
                    // the correct word.
                    tvEditText.setText(SpannableUtils.getTextStrikeText(item.getValue(), item.getEn()));
                }
            } else {
                tvEditText.setBackgroundColor(Color.TRANSPARENT);
            }
            // Width is measured from the text actually shown, including replaced text on wrong
            // blanks.
            tvEditText.setWidth((int) StringUtils.getTextWithDimens(tvEditText.getPaint(), tvEditText.getText() + "", courseEnSize));
        }
    }


    /**
     * Only blank TextViews get this listener, set in initView.
     */
    @Override
    public void onClick(View v) {
        //发现填空后是从选项中寻找一个值相同的选中回退
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            if (!TextUtils.isEmpty(textView.getText())) {
                final String text = textView.getText().toString();
                for (int i = 0; i < binding.flFill.getChildCount(); i++) {
                    View childView = binding.flFill.getChildAt(i);
                    if (childView instanceof CheckBox) {
                        CheckBox button = (CheckBox) childView;
                        // isChecked is tested first, and checking always sets the tag, so the int
                        // cast sees an Integer. Matching the tag to the blank's id picks the
                        // option that filled this blank even when the same word appears twice.
                        if (button.isChecked() && text.equals(button.getText()) && (int) childView.getTag() == v.getId()) {
                            button.setChecked(false);
                            break;
                        }
                    }
                }
            }
        }
    }
}
