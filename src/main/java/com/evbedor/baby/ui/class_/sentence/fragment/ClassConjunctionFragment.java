/*
 * Runs one fill-in-the-blank sentence exercise. The English sentence is split into words: each
 * word to be filled becomes an empty underlined slot in mFlSentence, and the same words, shuffled,
 * become check boxes in mFlFill. Checking a box writes its word into the slot at cursorPosition
 * and moves the cursor to the next empty slot; unchecking the box, or tapping a filled slot,
 * empties that slot again. When no empty slot remains, the elapsed time is stored, the answer is
 * scored and saved through ClassBookTrainingManager, and the host activity is told to commit.
 * showResult switches between this filling view and a read-only marked result.
 */
package com.evbedor.baby.ui.class_.sentence.fragment;

import android.graphics.Color;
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

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.SentenceUtil;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceEvent;
import com.evbedor.baby.ui.class_.sentence.ClassBookTrainingManager;
import com.evbedor.baby.ui.class_.sentence.ClassExerciseHomeActivity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ClassConjunctionFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener ,
        ClassExerciseHomeActivity.IFragment{

    @BindDimen(R.dimen.course_en)
    int courseEnSize;
    @BindDimen(R.dimen.dp5)
    int dp5;
    @BindDimen(R.dimen.dp4)
    int dp2;
    @BindDimen(R.dimen.dp44)
    int dp44;


    private View rootView;

    @BindView(R.id.text_cn)
    TextView mTextCn;
    @BindView(R.id.fl_sentence)
    FlowLayout mFlSentence;
    @BindView(R.id.clear_edit)
    View mClearEdit;
    @BindView(R.id.fl_sentence_result)
    FlowLayout mFlSentenceResult;
    @BindView(R.id.fl_fill)
    FlowLayout mFlFill;
    @BindView(R.id.error_msg)
    TextView mErrorMsg;
    @BindView(R.id.right_msg)
    TextView mRightMsg;

    /**
     * Exercise data taken from the arguments; its result, score, useTime1, isCommit and reCommit
     * are changed in place here.
     */
    private Sentence sentence;

    /**
     * Holds only the slots for words to fill, in sentence order, and calculateResult scores only
     * these.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private ArrayList<WordEntity> splitWords;
    /**
     * Child index in mFlSentence of the slot that the next checked option fills. It equals the
     * child count once every slot holds a word, and that triggers scoring.
     */
    private int cursorPosition = 0;

    /**
     * One empty drawable is shared by all option boxes as their button image, so no check mark
     * graphic is drawn beside the word.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    private SentenceEvent sentenceEvent;
    Unbinder unbinder;

    /**
     * The sentence travels in the arguments Bundle, so it is restored with the fragment after
     * recreation.
     */
    public static ClassConjunctionFragment getInstance(Sentence sentence) {
        ClassConjunctionFragment fragment = new ClassConjunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sentence", sentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sentence = getArguments().getParcelable("sentence");
        // Throws ClassCastException unless the host activity implements SentenceEvent.
        sentenceEvent = (SentenceEvent) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Time runs only while the page is visible, so paging away adds the seconds spent so far
        // to useTime1.
        if(isVisibleToUser){
            startCTime();
        }else {
            endCTime();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept after its view is destroyed. On return only the bindings are
        // renewed, so slots, options and elapsed time survive and initView never adds the words
        // twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_conjunction, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            mTextCn.setText(sentence.linkCn);
            initView();
            showResult();
            startCTime();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    private long startTime;

    /**
     * Counts only for a built, visible, unanswered page, and moves the start back by the seconds
     * already spent. With useTime1 = 30 the start is now minus 30000 ms, so ending 10 s later
     * stores 40. In every other case startTime is 0, which endCTime treats as not running.
     */
    private void startCTime() {
        if (rootView != null && getUserVisibleHint() && sentence != null && sentence.resultIsEmpty()) {
            startTime = System.currentTimeMillis() - sentence.useTime1 * 1000;
        } else {
            startTime = 0;
        }
    }

    private void endCTime() {
        // Stores whole seconds since the moved-back start; resetting startTime keeps a second call
        // from adding the same time again.
        if (startTime > 0) {
            sentence.useTime1 = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initView() {
        //句子拆分
        splitWords = SentenceUtil.getSplitWordsByBaseWord(sentence.getLinkEn());

        // With no words there are no slots or options, the view stays empty, and calculateResult
        // later returns -1.
        if (splitWords == null || splitWords.size() == 0) {
            return;
        }


        for (int index = 0; index < splitWords.size(); index++) {
            WordEntity wordEntity = splitWords.get(index);
            TextView mW = getEditText(wordEntity.getEn(), index);
            mFlSentence.addView(mW);

            // A word to fill keeps its answer in the plain tag and shows no text. Its width is set
            // to the width of the hidden answer, so the line keeps its layout when the word is
            // filled in.
            if (wordEntity.isJoin()) {
                textViewList.add(mW);
                mW.setTag("" + mW.getText());
                mW.setText("");
                mW.setBackgroundResource(R.drawable.bg_word_bottom_line);
                mW.setWidth((int) StringUtils.getTextWithDimens(mW.getPaint(), "" + mW.getTag(), courseEnSize));
                mW.setSelected(cursorPosition == index);
                mW.setOnClickListener(this);
            } else {
                if (index == cursorPosition) {
                    cursorPosition++;
                }
                mW.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Shuffles a copy so splitWords keeps sentence order, which calculateResult relies on
        // through each slot's pager_index; a word that appears twice gets one box each time.
        ArrayList<WordEntity> optionWords = new ArrayList<>(splitWords);
        Collections.shuffle(optionWords);

        for (int i = 0; i < optionWords.size(); i++) {
            WordEntity wordEntity = optionWords.get(i);
            if (wordEntity.isJoin()) {
                CheckBox mCheckBox = getOptionText(wordEntity.getEn());
                mFlFill.addView(mCheckBox);
            }
        }
    }

    /**
     * Builds one option box per word; the text color state list and background show whether it is
     * checked, and every box reports to onCheckedChanged.
     */
    private CheckBox getOptionText(String word) {
        CheckBox mCheckBox = new CheckBox(getActivity());
        mCheckBox.setButtonDrawable(stateListDrawable);
        mCheckBox.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        mCheckBox.setText(word);
        mCheckBox.setGravity(Gravity.CENTER);
        mCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mCheckBox.setBackgroundResource(R.drawable.checked_book_option);
        mCheckBox.setPadding(dp5, dp2, dp5, dp2);
        mCheckBox.setMinWidth(dp44);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        mCheckBox.setLayoutParams(params);
        mCheckBox.setChecked(false);
        mCheckBox.setOnCheckedChangeListener(this);
        return mCheckBox;
    }

    /**
     * Every word view carries its position in the sentence under R.id.pager_index, which scoring,
     * cursor rewinding and tap-to-return all use.
     */
    private TextView getEditText(String word, int i) {
        TextView mCursorTextView = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        mCursorTextView.setTag(R.id.pager_index, i);
        mCursorTextView.setText(word);
        mCursorTextView.setBackgroundColor(Color.TRANSPARENT);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        mCursorTextView.setLayoutParams(params);
        return mCursorTextView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; rootView is kept for reuse by onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Remembered so the highlight can move from the old slot to the new one at the end.
        int currentCursor = cursorPosition;

        if (isChecked) {
            TextView cursorView = (TextView) mFlSentence.getChildAt(cursorPosition);
            cursorView.setText(buttonView.getText());
            // The box records which slot it filled, so unchecking it, or tapping that slot, finds
            // the right slot.
            buttonView.setTag(cursorPosition);
            cursorView.setWidth((int) StringUtils.getTextWithDimens(cursorView.getPaint(), "" + cursorView.getText(), courseEnSize));
            cursorPosition++;
            // Skips fixed words, and slots already filled after an earlier uncheck, stopping at
            // the first empty text; if no slot is left, the cursor ends at the child count.
            for (; cursorPosition < mFlSentence.getChildCount(); cursorPosition++) {
                TextView mWordTextView = (TextView) mFlSentence.getChildAt(cursorPosition);
                if (TextUtils.isEmpty(mWordTextView.getText())) {
                    break;
                }
            }
        } else {
            try {
                Object tag = buttonView.getTag();
                // The tag names the slot this box filled. That slot is emptied and resized to the
                // hidden answer, and it becomes the cursor if it lies before the current one, so
                // the next pick refills the earliest gap.
                if (tag instanceof Integer) {
                    TextView cursorView = (TextView) mFlSentence.getChildAt((int) tag);
                    cursorView.setText("");
                    cursorView.setWidth((int) StringUtils.getTextWithDimens(cursorView.getPaint(), "" + cursorView.getTag()
                            , courseEnSize));

                    if (cursorPosition > (int) cursorView.getTag(R.id.pager_index)) {
                        cursorPosition = (int) cursorView.getTag(R.id.pager_index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 句子结束测评
        if (cursorPosition >= mFlSentence.getChildCount()) {
            endCTime();
            calculateResult();
            sentenceEvent.commitCurrent();
        }

        if (currentCursor != cursorPosition) {

            //上个词恢复
            View view = mFlSentence.getChildAt(currentCursor);
            if (null != view && view instanceof TextView) {
                view.setSelected(false);
            }

            //当前单词高亮
            view = mFlSentence.getChildAt(cursorPosition);
            if (null != view && view instanceof TextView) {
                view.setSelected(true);
            }
        }
    }

    /**
     * 清理全部答案
     */
    @Override
    public void clearAllResult() {

        if (sentence.resultIsEmpty()) {
            return;
        }
        //删除当前结果
        ClassBookTrainingManager.getInstance().deleteResultById(sentence.hid, sentence.voiceId);
        sentence.clearResult();
        // Each reset after an answer raises reCommit, which lowers the score that calculateResult
        // gives next time.
        sentence.reCommit++;
        // Unchecking each box empties its slot through onCheckedChanged, which also rewinds the
        // cursor, so the slots need no separate reset.
        clearAllOption();
        showResult();
    }

    private void clearAllOption() {

        for (int i = 0; i < mFlFill.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) mFlFill.getChildAt(i);
            if(checkBox.isChecked()){
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * The clear button returns every chosen word to the options without touching the saved result
     * or reCommit.
     */
    @OnClick(R.id.clear_edit)
    public void onViewClicked() {
        clearAllOption();
    }


    /**
     * 计算，评分，保存
     *
     * @return 得分，没有填空时为 -1
     */
    public int calculateResult() {
        if (textViewList.size() == 0) {
            return -1;
        }
        boolean result = true;
        for (TextView textView : textViewList) {
            // Each slot is checked against the word at its own sentence index, and the entered
            // text is kept as the word's value for the result view.
            int pagerIndex = (int) textView.getTag(R.id.pager_index);
            WordEntity wordItem = splitWords.get(pagerIndex);
            String text = textView.getText().toString();
            if (wordItem.getEn().equals(text)) {
                wordItem.setScore(100);
            } else {
                result = false;
                wordItem.setScore(0);
            }
            wordItem.setValue(text);
        }

        sentence.result = splitWords;
        sentence.isCommit = true;
        // All slots right gives 100 on the first try and 60 after one reset (100 * 0.6). Two or
        // more resets give 0, and any wrong slot gives 0.
        int score = result ? 100 : 0;
        try {
            if (sentence.reCommit > 1) {
                score = 0;
            } else if (sentence.reCommit == 1 && result) {
                score = (int) (score * 0.6);
            }
            sentence.setScore(score);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 保存结果
        ClassBookTrainingManager.getInstance().saveSentence(sentence);
        showResult();
        return sentence.getScore();
    }

    //显示结果 填空界面和结果界面切换
    private void showResult() {
        // Result mode needs both the committed flag and a stored result; otherwise the filling
        // view is shown, as it is after clearAllResult.
        if (sentence.isCommit && !sentence.resultIsEmpty()) {
            mFlFill.setVisibility(View.GONE);
            mFlSentence.setVisibility(View.GONE);
            mClearEdit.setVisibility(View.GONE);

            mFlSentenceResult.setVisibility(View.VISIBLE);
            if (sentence.isRight()) {
                mErrorMsg.setVisibility(View.GONE);
                mRightMsg.setVisibility(View.VISIBLE);
            } else {
                mErrorMsg.setVisibility(View.VISIBLE);
                mRightMsg.setVisibility(View.GONE);
            }
            inflaterSentenceResult();

        } else {
            mFlSentence.setVisibility(View.VISIBLE);
            mClearEdit.setVisibility(View.VISIBLE);

            mFlSentenceResult.setVisibility(View.GONE);
            mErrorMsg.setVisibility(View.GONE);
            mRightMsg.setVisibility(View.GONE);

            mFlFill.setVisibility(View.VISIBLE);
        }

    }


    private void inflaterSentenceResult() {
        // Rebuilt from scratch on each call, so repeated calls do not stack the words.
        mFlSentenceResult.removeAllViews();
        List<WordEntity> result = sentence.getResult();
        int textCorrectColor = getResources().getColor(R.color.skin_text_green);

        for (int i = 0; i < result.size(); i++) {
            WordEntity wordEntity = result.get(i);
            TextView mW = getEditText(wordEntity.getEn(), i);
            mFlSentenceResult.addView(mW);

            if (wordEntity.isJoin()) {
                mW.setBackgroundResource(R.drawable.bg_word_bottom_line);

                // Right words turn green; a wrong one shows the text that getTextStrikeText builds
                // from the entered value and the correct word.
                if (wordEntity.getScore() == 100) {
                    mW.setTextColor(textCorrectColor);
                } else {
                    mW.setText(SpannableUtils.getTextStrikeText(wordEntity.getValue(), wordEntity.getEn()));
                }

            } else {
                mW.setBackgroundColor(Color.TRANSPARENT);
            }

            // The width is measured from the text actually shown, which for a wrong word is the
            // combined text.
            mW.setWidth((int) StringUtils.getTextWithDimens(mW.getPaint(), "" + mW.getText(), courseEnSize));
        }
    }

    @Override
    public void onClick(View v) {
        // 点击TextView返回到OPtions上
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            if (TextUtils.isEmpty(textView.getText())) {
                return;
            }
            String text = textView.getText().toString();
            for (int i = 0; i < mFlFill.getChildCount(); i++) {
                View childAt = mFlFill.getChildAt(i);
                 if (childAt instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) childAt;
                    if (checkBox.isChecked()) {

                        if (text.equals(checkBox.getText()) && (int) childAt.getTag() == (int) v.getTag(R.id.pager_index)) {

                            // Unchecking triggers onCheckedChanged, which empties the slot and
                            // rewinds the cursor.
                            checkBox.setChecked(false);
                            return;
                        }
                    }
                }
            }

        }
    }

}
