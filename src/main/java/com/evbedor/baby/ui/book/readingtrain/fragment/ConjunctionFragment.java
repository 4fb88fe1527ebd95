/*
 * Runs a fill-in-the-blanks sentence exercise: the answer is split into words, words whose isJoin
 * is true become empty blanks, and a shuffled row of checkable options holds one option per blank.
 * Checking an option writes its text into the blank at cursorPosition and moves the cursor to the
 * next empty child. Unchecking clears the blank whose index the option kept in its tag, and may
 * pull the cursor back. When the cursor passes the last child, calculateResult scores the blanks
 * into trainingEntity and the host is told to commit. showResult picks the input or result panel
 * by whether trainingEntity.reply has entries.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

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

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.ui.book.readingtrain.TestEvent;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.book.readingtrain.utils.SubjectStringUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ConjunctionFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * 中文提示语
     */
    @BindView(R.id.text_cn)
    TextView mTextCn;
    @BindView(R.id.answer)
    TextView mAnswer;

    @BindView(R.id.fl_sentence)
    FlowLayout mFlSentence;


    /**
     * 清除编辑
     */
    @BindView(R.id.clear_edit)
    View mClearEdit;

    @BindView(R.id.fl_sentence_result)
    FlowLayout mFlSentenceResult;

    /**
     * Index order here matches both the child index in mFlSentence and the view id set by
     * getEditText, which is how blanks are matched back to their words.
     */
    private ArrayList<WordEntity> splitWords;//将答案分割成单词的list


    /**
     * 选项输入空
     */
    @BindView(R.id.fl_fill)
    FlowLayout mFlFill;

    /**
     * Blank TextViews only, in sentence order; calculateResult scores exactly these, so an answer
     * with no blank words yields -1.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Child index in mFlSentence of the blank the next checked option fills; a value equal to the
     * child count means every blank holds text.
     */
    private int cursorPosition = 0;

    @BindView(R.id.type_desc)
    TextView typeDesc;

    @BindDimen(R.dimen.dp5)
    int dp5;

    @BindDimen(R.dimen.dp15)
    int dp15;

    @BindDimen(R.dimen.dp4)
    int dp2;

    @BindDimen(R.dimen.course_en)
    int courseEnSize;

    @BindView(R.id.error_divider)
    View mErrorMsg;
    @BindView(R.id.right_divider)
    View mRightMsg;

    /**
     * One empty StateListDrawable is set as the button drawable of every option, so options show
     * only their text and background.
     */
    private StateListDrawable stateListDrawable;

    /**
     * Host activity, used to report the score and to commit once all blanks are filled.
     */
    private TestEvent event;

    /**
     * The entity travels in the fragment arguments under the key onCreate reads back, so it is
     * restored when the fragment is re-created.
     */
    public static ConjunctionFragment getInstance(TrainingEntity trainingEntity) {
        ConjunctionFragment fragment = new ConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateListDrawable = new StateListDrawable();
        trainingEntity = getArguments().getParcelable("trainingEntity");
        // The host activity must implement TestEvent, otherwise this cast throws
        // ClassCastException.
        event = (TestEvent) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private View rootView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached and reused, so the sentence, options and panel state are
        // built only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sync_conjunction_train, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mTextCn.setText(trainingEntity.question);
            // The expected answer is wrapped in a green font tag and rendered through
            // Html.fromHtml; showResult decides whether it is visible.
            mAnswer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", trainingEntity.answer)));
            initView();
            showResult();
        } else {
            // Binding is redone because onDestroyView unbinds, which nulls every bound field while
            // rootView is kept.
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void replyExamTest() {
        // initView only appends children, so the old sentence and option views are removed first
        // to avoid duplicates.
        mFlSentence.removeAllViews();
        mFlFill.removeAllViews();
        initView();
        showResult();
    }

    @Override
    protected void setFirstUserChoose() {
        // Runs only while attached to an activity; the entity is reported to the host and the
        // panels are refreshed.
        if (getActivity() != null) {
            event.updateSyncTestScore(trainingEntity);
            showResult();
        }
    }

    @Override
    protected boolean isOver() {
        // Counts as finished once the entity exists and replyIsEmpty reports a reply.
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int second) {
        if (trainingEntity != null) {
            trainingEntity.used_time = second;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Cursor and blank list are reset because replyExamTest calls this again on the same
        // fragment.
        cursorPosition = 0;
        textViewList.clear();
        if (!TextUtils.isEmpty(trainingEntity.questionDesc)) {
            typeDesc.setText(SubjectStringUtils.getStrongOrUString(trainingEntity.questionDesc));
        }
        splitWords = SentenceUtil.getSplitWordsByBaseWord(trainingEntity.answer);
        // True when a stored reply exists but no scored result yet, so scores are rebuilt from the
        // reply; an empty result list counts as missing too.
        boolean hasReply = trainingEntity.reply != null && (trainingEntity.result == null || trainingEntity.result.size() == 0);
        if (splitWords != null && splitWords.size() != 0) {
            for (int position = 0; position < splitWords.size(); position++) {//每个空初始状态
                WordEntity wordEntity = splitWords.get(position);
                TextView textView = getEditText(wordEntity.getEn(), position);
                mFlSentence.addView(textView);
                if (wordEntity.isJoin()) {
                    textViewList.add(textView);
                    // The expected word is kept in the tag and the visible text emptied; the tag
                    // sizes the empty blank now and again whenever it is cleared.
                    textView.setTag(textView.getText() + "");
                    textView.setText("");
                    textView.setBackgroundResource(R.drawable.bg_word_bottom_line);
                    // Width is measured from the hidden expected word at courseEnSize, so the
                    // empty blank is as wide as its answer.
                    int dimens = (int) StringUtils.getTextWithDimens(textView.getPaint(), textView.getTag() + "", courseEnSize);
                    textView.setWidth(dimens);
                    textView.setSelected(cursorPosition == position);
                    textView.setOnClickListener(this);

                    if (hasReply) {
                        String answerText;
                        // A reply shorter than the word list makes this index throw; that blank
                        // then takes the expected word and scores 100.
                        try {
                            answerText = trainingEntity.reply[position];
                        } catch (Exception e) {
                            answerText = wordEntity.getEn();
                        }
                        if (wordEntity.getEn().equals(answerText)) {
                            wordEntity.setScore(100);
                        } else {
                            wordEntity.setScore(0);
                        }
                        wordEntity.setValue(answerText);
                    }
                } else {
                    // Plain words at the cursor push it forward, so leading words are skipped: for
                    // flags word, word, blank the cursor ends at 2, the first blank.
                    if (position == cursorPosition) {
                        cursorPosition++;
                    }
                    textView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            if (hasReply) {
                // The restored scores become the entity result, which inflaterSentenceResult
                // reads.
                trainingEntity.result = splitWords;
            }

            List<WordEntity> selectOptionList = new ArrayList<>(splitWords);
            // Shuffling a copy keeps splitWords in sentence order, which the index-based matching
            // depends on.
            Collections.shuffle(selectOptionList);//将全部的选项乱序
            for (int position = 0; position < selectOptionList.size(); position++) {
                WordEntity wordEntity = selectOptionList.get(position);
                // Only blank words become options, so there is one option per blank, and a word
                // used in two blanks gets two options.
                if (wordEntity.isJoin()) {
                    CheckBox checkBox = getOptionText(wordEntity.getEn());
                    mFlFill.addView(checkBox);
                }
            }
        }
    }

    /**
     * Builds one option with a minimum width of six times dp5 and 16sp text; the fragment itself
     * listens for its check changes.
     */
    private CheckBox getOptionText(String value) {
        CheckBox cb = new CheckBox(getActivity());
        cb.setButtonDrawable(stateListDrawable);
        cb.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color));
        cb.setMinWidth(dp5 * 6);
        cb.setGravity(Gravity.CENTER);
        cb.setText(value);
        cb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cb.setBackgroundResource(R.drawable.checked_book_option_new);
        cb.setPadding(dp15, dp5, dp15, dp5);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp5, dp5, dp5, dp5);
        cb.setLayoutParams(lp);
        cb.setChecked(false);
        // The listener is attached after setChecked(false), so building the option never triggers
        // a fill.
        cb.setOnCheckedChangeListener(this);
        return cb;
    }

    /**
     * The view id is the word index; calculateResult, onClick and the uncheck path all use it to
     * find the word or blank.
     */
    private TextView getEditText(String cnText, int id) {
        TextView editText = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        editText.setId(id);
        editText.setText(cnText);
        editText.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp5, dp5, dp5, dp5);
        editText.setLayoutParams(lp);
        return editText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Example with word, blank, word, blank and the cursor at 1: checking fills child 1,
        // stores 1 in the option tag, and the loop skips child 2 (it has text) and stops at 3;
        // checking another fills 3, the loop reaches 4, equal to the child count, so the answer is
        // scored and committed.
        int oldPosition = cursorPosition;
        if (b) {//选择了选项

            TextView textView = (TextView) mFlSentence.getChildAt(cursorPosition);
            textView.setText(compoundButton.getText());
            // The option remembers which blank it filled, so unchecking it or clicking that blank
            // finds the pairing again.
            compoundButton.setTag(cursorPosition);
            int dimens = (int) StringUtils.getTextWithDimens(textView.getPaint(), textView.getText() + "", courseEnSize);
            textView.setWidth(dimens);
            //寻找下一个空的TextView
            while (++cursorPosition < mFlSentence.getChildCount()) {
                TextView nextTextView = (TextView) mFlSentence.getChildAt(cursorPosition);
                if (TextUtils.isEmpty(nextTextView.getText())) {
                    break;
                }
            }
        } else {//取消了选项
            try {
                Object tag = compoundButton.getTag();
                // Only an option that has filled a blank carries an Integer tag.
                if (tag instanceof Integer) {
                    TextView textView = (TextView) mFlSentence.getChildAt((Integer) tag);
                    textView.setText("");
                    // The cleared blank is resized to the expected word stored in its own tag.
                    int dimens = (int) StringUtils.getTextWithDimens(textView.getPaint(), textView.getTag() + "", courseEnSize);
                    textView.setWidth(dimens);
                    // The cursor moves back so a cleared blank before it is filled next; a cleared
                    // blank after the cursor leaves it unchanged.
                    if (cursorPosition > textView.getId()) {
                        cursorPosition = textView.getId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when the search ran past the last child, meaning every blank holds text.
        if (cursorPosition >= mFlSentence.getChildCount()) {//全部填
            calculateResult();
            event.commit("");
        }
        // The highlight moves from the old cursor child to the new one; an index past the end
        // gives null and is skipped.
        if (oldPosition != cursorPosition) {
            View childAt = mFlSentence.getChildAt(oldPosition);
            if (childAt != null && childAt instanceof TextView) {
                childAt.setSelected(false);
            }
            View childAt1 = mFlSentence.getChildAt(cursorPosition);
            if (childAt1 != null && childAt1 instanceof TextView) {
                childAt1.setSelected(true);
            }
        }
    }


    /**
     * Unchecking each checked option fires onCheckedChanged, which empties its blank and moves the
     * cursor back, so the sentence is cleared as well.
     */
    private void clearAllOption() {
        for (int position = 0; position < mFlFill.getChildCount(); position++) {
            CheckBox option = (CheckBox) mFlFill.getChildAt(position);
            if (option.isChecked()) {
                option.setChecked(false);
            }
        }
    }


    @OnClick(R.id.clear_edit)
    public void onViewClicked() {
        clearAllOption();
    }

    /**
     * 计算用户的选择结果
     *
     * @return 分数
     */
    public int calculateResult() {
        // Returns -1 without touching the entity when the sentence has no blanks.
        if (textViewList.size() == 0) {
            return -1;
        }
        // The reply is sized to the whole word list, but only blank indexes are written, so
        // entries for plain words stay null.
        trainingEntity.reply = new String[splitWords.size()];
        boolean correct = true;
        for (TextView editText : textViewList) {
            int id = editText.getId();
            WordEntity wordEntity = splitWords.get(id);
            String text = editText.getText().toString();
            if (wordEntity.getEn().equals(text)) {
                wordEntity.setScore(100);
            } else {
                wordEntity.setScore(0);
                correct = false;
            }
            wordEntity.setValue(text);
            trainingEntity.reply[id] = text;
        }
        trainingEntity.result = splitWords;
        // Scoring is all or nothing: a single wrong blank makes the point 0, otherwise it is 100.
        int point = correct ? 100 : 0;
        try {
            trainingEntity.point = point;
        } catch (Exception e) {
            e.printStackTrace();
        }
        showResult();
        return trainingEntity.point;
    }

    private void showResult() {
        // A reply with at least one entry means the question is answered: inputs are hidden, the
        // result row is built and the analysis shown; otherwise the inputs show and every result
        // view is hidden.
        if (trainingEntity.reply != null && trainingEntity.reply.length > 0) {
            mFlFill.setVisibility(View.GONE);
            mFlSentence.setVisibility(View.GONE);
            mClearEdit.setVisibility(View.GONE);
            mFlSentenceResult.setVisibility(View.VISIBLE);
            // Only a full score hides the correct answer text.
            if (trainingEntity.point == 100) {//全对
                mErrorMsg.setVisibility(View.GONE);
                mRightMsg.setVisibility(View.VISIBLE);
                mAnswer.setVisibility(View.GONE);
            } else {//有错
                mErrorMsg.setVisibility(View.VISIBLE);
                mRightMsg.setVisibility(View.GONE);
                mAnswer.setVisibility(View.VISIBLE);
            }
            inflaterSentenceResult();
            mAnalysisLayout.setVisibility(View.VISIBLE);
        } else {
            mFlSentence.setVisibility(View.VISIBLE);
            mClearEdit.setVisibility(View.VISIBLE);
            mFlSentenceResult.setVisibility(View.GONE);
            mErrorMsg.setVisibility(View.GONE);
            mRightMsg.setVisibility(View.GONE);
            mFlFill.setVisibility(View.VISIBLE);
            mAnswer.setVisibility(View.GONE);
            mAnalysisLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 填充句子的结果
     */
    private void inflaterSentenceResult() {
        // Children are removed first because showResult can run several times on the same
        // fragment; trainingEntity.result must be set whenever reply has entries.
        mFlSentenceResult.removeAllViews();
        List<WordEntity> data = trainingEntity.result;
        int greenColor = getResources().getColor(R.color.skin_text_green);

        for (int position = 0; position < data.size(); position++) {
            WordEntity wordEntity = data.get(position);
            TextView textView = getEditText(wordEntity.getEn(), position);
            mFlSentenceResult.addView(textView);
            if (wordEntity.isJoin()) {
                textView.setBackgroundResource(R.drawable.bg_word_bottom_line);
                // A correct blank shows the expected word in green; a wrong one shows the chosen
                // value with the expected word through getTextStrikeText.
                if (wordEntity.getScore() == 100) {
                    textView.setTextColor(greenColor);
                } else {
                    textView.setText(SpannableUtils.getTextStrikeText(wordEntity.getValue(), wordEntity.getEn()));
                }
            } else {
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Each word is sized from the text it finally shows.
            int dimens = (int) StringUtils.getTextWithDimens(textView.getPaint(), textView.getText() + "", courseEnSize);
            textView.setWidth(dimens);
        }
    }

    @Override
    public void onClick(View view) {//点击句中已填写的空
        // Clicking a filled blank unchecks the option that filled it, and that uncheck clears the
        // blank through onCheckedChanged.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(textView.getText())) {
                String s = textView.getText().toString();
                //寻找单词的填写状态,并取消
                for (int position = 0; position < mFlFill.getChildCount(); position++) {
                    View childAt = mFlFill.getChildAt(position);
                    if (childAt != null && childAt instanceof CheckBox) {//选项CheckBox
                        CheckBox cb = (CheckBox) childAt;
                        // Matching both text and tag picks the right option when two options carry
                        // the same word.
                        if (cb.isChecked() && s.equals(cb.getText()) && (int) childAt.getTag() == view.getId()) {
                            cb.setChecked(false);
                            break;
                        }
                    }
                }
            }
        }
    }
}
