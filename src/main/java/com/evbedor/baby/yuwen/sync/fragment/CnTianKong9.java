/*
 * Shows a fill-in-the-blank question by giving each blank range of the question text a replacement
 * span. Each span reserves room for the blank and, the first time it is drawn, lays an input box
 * over that spot in a frame layout. The boxes live in the shared editTexts array, indexed by each
 * NumberDesc position. Each box carries its NumberDesc as its tag so the text watcher and scoring
 * can check it. Once every box holds text, the reply and score go into cnSyncTestEntity, commit is
 * called when resumed, and the answer panel appears; a stored reply instead prefills and locks the
 * boxes.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.utils.StringUtils;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;

public class CnTianKong9 extends BaseCnSyncFragment {
    
    private View rootView;
    
    TextView mTextContent;
    FrameLayout mContentView;
    
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    View mResultLayout;
    TextView mAnswerText;
    View mRootLayout;
    
    /**
     * 单词输入框的字体大小
     */
    int editTextSize;
    int dp5;
    int colorGreen;
    
    /**
     * One slot per blank, filled lazily by DrawBackGroundSpan.draw at the blank's position; a slot
     * stays null until its span is first drawn, which is why the loops below check for null.
     */
    private FillEditText[] editTexts;
    /**
     * Set false whenever the view is created or reused and true in onDestroyView.
     */
    private boolean mViewDestroyed;

    /**
     * Blank descriptors from CnTextUtils.getTiankongSpan for the current question and answer; its
     * size fixes the length of editTexts.
     */
    private ArrayList<NumberDesc> parenthesesSpan;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the first child's input type and the content focus each time the fragment
        // comes back.
        requestFirstFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rootView != null) {
            rootView.clearFocus();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_header);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
        colorGreen = ContextCompat.getColor(getActivity(), R.color.green_neutral);
    }
    
    /**
     * Sets the input type on child 0 when it is an input box: letters-only answers get the
     * visible-password variation, others plain text. It then focuses the content frame. When
     * resumed and a reply is already stored, it hides the keyboard and lets clearEditFocusable
     * lock and colour the boxes.
     */
    public void requestFirstFocus() {
        if (mContentView != null) {
            if (mContentView.getChildAt(0) instanceof FillEditText) {
                if (StringUtils.isAllLettersOrBar(cnSyncTestEntity.answer)) {
                    ((FillEditText) mContentView.getChildAt(0)).setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ((FillEditText) mContentView.getChildAt(0)).setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
            mContentView.requestFocus();
        }
        // Only acts if the array has slots, even if some are still null; clearEditFocusable stops
        // at the first null one.
        if (isResumed() && editTexts != null && editTexts.length > 0) {
            if (cnSyncTestEntity != null && !cnSyncTestEntity.replyIsEmpty()) {
                hideSoftKeyboard();
                clearEditFocusable();
            }
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, view lookup, parsing and listener setup happen only once; later calls return
        // the cached rootView untouched.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cn_tiankong, container, false);
            mTextContent = rootView.findViewById(R.id.text_content);
            mContentView = rootView.findViewById(R.id.content_view);
            mErrorDivider = rootView.findViewById(R.id.error_divider);
            mRightDivider = rootView.findViewById(R.id.right_divider);
            mResultLayout = rootView.findViewById(R.id.result_layout);
            mAnswerText = rootView.findViewById(R.id.answerText);
            mRootLayout = rootView.findViewById(R.id.root_layout);
            bindBaseViews(rootView);
            mViewDestroyed = false;
            initView();
            // A touch ending anywhere on the root layout counts as a click; returning false lets
            // the touch still reach the input boxes below.
            mRootLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onViewClicked();
                }
                return false;
            });
            
        } else {
            mViewDestroyed = false;
        }
        return rootView;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    protected void initView() {
        parseResult();
        if (isResumed()) {
            // Delayed by 300 ms rather than run at once, because the input boxes only come into
            // being when the spans are drawn.
            new Handler().postDelayed(this::requestFirstFocus, 300);
        }
        
    }
    
    /**
     * Rebuilds the spannable question, pairing each blank with the saved reply at the same index
     * when a reply exists. editTexts is replaced by a new all-null array of matching size, so
     * every box is created again on the next draw.
     */
    private void parseResult() {
        if (mContentView == null || cnSyncTestEntity == null) {
            return;
        }
    
        String[] reply = null;
        if (!cnSyncTestEntity.replyIsEmpty()) {
            reply = cnSyncTestEntity.reply;
        }
        parenthesesSpan = CnTextUtils.getTiankongSpan(cnSyncTestEntity.question, cnSyncTestEntity.answer);
        SpannableString span = new SpannableString(cnSyncTestEntity.question);
        editTexts = new FillEditText[parenthesesSpan.size()];
        String newUserAnswer;
        for (int i = 0; i < parenthesesSpan.size(); i++) {
            NumberDesc numberDesc = parenthesesSpan.get(i);
            newUserAnswer = null;
            if (reply != null) {
                // A reply shorter than the number of blanks throws an index exception here; it is
                // caught and that blank starts empty.
                try {
                    newUserAnswer = reply[i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every span gets the same editTexts array, so a box created inside draw is seen by
            // the fragment's own loops.
            DrawBackGroundSpan spans = new DrawBackGroundSpan(getActivity(), mContentView, editTexts, numberDesc, newUserAnswer);
            span.setSpan(spans, numberDesc.start, numberDesc.end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            
        }
        mTextContent.setText(span);
        // With no stored reply, the result layout, both dividers and the answer text stay hidden
        // until an answer is committed.
        if (reply == null || reply.length <= 0) {
            mResultLayout.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerText.setVisibility(View.GONE);
            
        }
        
    }
    
    public void onViewClicked() {
        onViewClicked(mRootLayout);
    }
    
    /**
     * With no reply yet, a tap tries to finish the exercise through isFill and hides the keyboard;
     * with a reply stored it only shows the answer panel.
     */
    public void onViewClicked(View v) {
        if (editTexts == null || editTexts.length == 0) {
            return;
        }
        if (cnSyncTestEntity.replyIsEmpty()) {
            isFill();
            hideSoftKeyboard();
        } else {
            showAnswer();
        }
    }
    
    /**
     * True only when every slot has a box with non-empty text; a null slot, meaning a blank not
     * yet drawn, counts as unfilled. On success it scores and commits, locks the boxes and hides
     * the keyboard. It is also the IME next handler and is called from TimelyCheck.
     */
    public boolean isFill() {
        boolean b = true;
        for (EditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                b = false;
                break;
            }
        }
        
        if (b) {
            commitResult();
            clearEditFocusable();
            hideSoftKeyboard();
        }
        return b;
    }
    
    /**
     * Makes boxes unfocusable and, when a reply is stored, paints wrong ones red. The loop stops
     * at the first null slot. If a correct box is met while reply is still empty, the method
     * returns at once and later boxes keep their state.
     */
    private void clearEditFocusable() {
        for (EditText editText : editTexts) {
            if (editText == null) {
                break;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            
            String s = editText.getText().toString();
            NumberDesc numberDesc = (NumberDesc) editText.getTag();
            if (numberDesc.isRight(s)) {
                if (cnSyncTestEntity.replyIsEmpty()) {
                    return;
                }
                editText.setFocusableInTouchMode(false);
            } else {
                if (!cnSyncTestEntity.replyIsEmpty()) {
                    editText.setTextColor(ContextCompat.getColor(context, R.color.red_neutral));
                }
                
            }
        }
    }
    
    /**
     * Scoring and commit run only while resumed. showAnswer runs either way, but hides the result
     * layout if reply is still empty, as it is when scoring was skipped.
     */
    private void commitResult() {
        if (isResumed()) {
            calculateCorrectNum();
            commit();
        }
        showAnswer();
    }
    
    /**
     * A point of exactly 100 shows the right divider; anything else shows the error divider.
     */
    private void showAnswer() {
        if (cnSyncTestEntity.replyIsEmpty()) {
            mResultLayout.setVisibility(View.GONE);
            return;
        }
        if (cnSyncTestEntity.point == 100) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
        }
        String answerText = cnSyncTestEntity.answer;
        // The answer's "|" separators become two spaces, so "a|b" is shown as "a  b".
        answerText = answerText.replaceAll("\\|", "  ");
        mAnswerText.setText(answerText);
        mAnswerText.setVisibility(View.VISIBLE);
        mResultLayout.setVisibility(View.VISIBLE);
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * 计算这个练习的答对个数和得分
     */
    public void calculateCorrectNum() {
        if (mRootLayout == null || cnSyncTestEntity == null) {
            return;
        }
    
        int correctNum = 0;
        for (EditText editText : editTexts) {
            if (editText != null && editText.getText() != null && ((NumberDesc) editText.getTag()).isRight(editText.getText().toString())) {
                correctNum++;
            }
        }
        
        List<SpellWord> spellWordList = new ArrayList<>();
        
        
        // reply is rebuilt with one entry per slot; k advances even for null slots, so their
        // entries stay null and the others keep their blank's index.
        cnSyncTestEntity.reply = new String[editTexts.length];
        int k = 0;
        for (EditText editText : editTexts) {
            if (editText != null && editText.getText() != null) {
                SpellWord spellWord = new SpellWord();
                spellWord.setEn(editText.getText() + "");
                spellWord.setValue(editText.getText() + "");
                if (!TextUtils.isEmpty(editText.getText())) {
                    if (((NumberDesc) editText.getTag()).isRight(editText.getText().toString())) {
                        spellWord.setScore(100);
                    } else {
                        spellWord.setScore(0);
                    }
                } else {
                    spellWord.setScore(0);
                }
                spellWordList.add(spellWord);
                cnSyncTestEntity.reply[k] = editText.getText().toString();
            }
            k++;
        }
        if (spellWordList.size() == 0) {
            return;
        }
        // Integer percentage over the non-null boxes, rounded down: 2 correct of 3 gives 200 / 3 =
        // 66.
        int point = correctNum * 100 / spellWordList.size();
        // 低年级只有全对才得分
        if (cnSyncTestEntity.grade <= 1) {
            if (point >= 100) {
                point = 100;
            } else{
                point = 0;
            }
        }
        cnSyncTestEntity.point = point;
    }
    
    /**
     * Hides the keyboard using the window token of the focused view, or of the root layout when
     * nothing has focus.
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = mRootLayout;
            }
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        
    }
    
    private boolean equalsChs(char w, char c) {
        return w == c;
    }
    
    /**
     * Keeps only characters found in the allowed set. An all-punctuation answer allows the listed
     * punctuation, and a letters-or-bar answer allows ASCII letters. Any other answer returns the
     * input unchanged. With a letters answer, "a1b" becomes "ab".
     */
    private String filterText(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        
        String filter = null;
        if (StringUtils.isAllPunctuations(cnSyncTestEntity.answer)) {
            filter = "!！;；,，.。?？、|";
        } else if (StringUtils.isAllLettersOrBar(cnSyncTestEntity.answer)) {
            filter = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        }
        
        
        if (filter == null) {
            return s;
        }
        
        
        for (int j = 0; j < s.length(); j++) {
            char en = s.charAt(j);
            int i = filter.indexOf(en);
            if (i != -1) {
                stringBuilder.append(en);
            }
        }
        return stringBuilder.toString();
    }
    
    
    /**
     * The view id is the blank's index, which the next and previous focus ids set in draw point
     * at; the tag holds the NumberDesc used for checking.
     */
    private FillEditText inflateEditText(NumberDesc numberDesc, int i) {
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_cn_fill_vacancy, null);
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setId(i);
        editText.setTag(numberDesc);
        return editText;
    }
    
    private int getFocusableResource(View itemView) {
        return R.drawable.skin_bg_word_bottom_line_green;
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }
    
    
    /**
     * Accepts any "/"-separated alternative, so an answer "a/b" matches "a" or "b"; without "/" it
     * is a plain equality test.
     */
    private boolean equalsStr(String userANswer, String answer) {
        if (answer.contains("/")) {
            String[] split = answer.split("/");
            for (String result : split) {
                if (TextUtils.equals(userANswer, result)) {
                    return true;
                }
            }
            return false;
        } else {
            return TextUtils.equals(userANswer, answer);
        }
        
    }
    
    @Override
    protected void replyExamTest() {
        // Keeps only the first child of the frame and removes the rest, including the boxes added
        // by draw, so the reparsed spans create fresh boxes.
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        parseResult();
    }

    @Override
    protected void setFirstUserChoose() {
        // Updates the score first, then rebuilds the boxes the same way as replyExamTest.
        updateSyncTestScore();
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        parseResult();
    }
    
    /**
     * One watcher per box, attached in draw, so editText is always the box whose text changed.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;
        
        MyTextWatcher(FillEditText editText) {
            this.editText = editText;
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When filtering drops characters, the cleaned text is written back and the cursor
            // moved to its end; that setText fires this method again with clean text, which then
            // runs the checks.
            String text = filterText(s.toString());
            if (!text.equals(s.toString())) {
                editText.setText(text);
                editText.setSelection(text.length());
                return;
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TimelyCheck(s);
            checkNext(s, start);
        }
    
        /**
         * A space typed at start jumps to the next box, unless this blank's own answer contains a
         * space; any exception is caught and printed.
         */
        private void checkNext(CharSequence s, int start) {
            try {
                if (TextUtils.isEmpty(s
                        ) || s.length() <= start
                        ) {
                    return;
                }
        
                // 输入空格时跳到下一个空
                if (!((NumberDesc) editText.getTag()).answer.contains(" ") && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    
        }
    
        /**
         * Follows next-focus-forward ids, which wrap from the last box to id 0, skipping
         * unfocusable boxes until one accepts focus. It returns false when no view has that id, or
         * when the box it is stepping from is the last entry of editTexts and the next one is
         * unfocusable.
         */
        private boolean getNextView(EditText editText) {
            View view = mContentView.findViewById(editText.getNextFocusForwardId());
            
            if (view != null) {
                EditText nextEditText = (EditText) view;
                
                if (nextEditText.isFocusable()) {
                    nextEditText.requestFocus();
                    return true;
                } else if (editText == editTexts[editTexts.length - 1]) {
                    return false;
                } else {
                    return getNextView(nextEditText);
                }
            }
            return false;
        }
        
        
        @Override
        public void afterTextChanged(Editable s) {
            
        }
        
        /**
         * Reaching maxLength moves focus on, unless isFill finds every box filled and commits
         * instead. With a stored reply, a correct answer moves focus on and locks the box, and a
         * wrong one turns red. With no reply, correctness is not shown here.
         */
        private void TimelyCheck(CharSequence s) {
            
            /** 实时判断是否正确 */
            if (TextUtils.isEmpty(s)) {
                return;
            }
            NumberDesc numberDesc = (NumberDesc) editText.getTag();
            
            if (numberDesc.maxLength == s.length()) {
                if (!isFill()) {
                    getNextView(editText);
                }
            }
            
            if (numberDesc.isRight(s.toString())) {
                if (!cnSyncTestEntity.replyIsEmpty()) {
                    getNextView(editText);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                }
            } else {
                if (!cnSyncTestEntity.replyIsEmpty()) {
                    editText.setTextColor(ContextCompat.getColor(context, R.color.red_neutral));
                }
                
            }
        }
        
        
    }
    
    
    /**
     * Replacement span for one blank. getSize reserves the width of the longest accepted answer
     * and a line tall enough for the box. draw creates the blank's input box once and lays it over
     * the reserved spot.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private int mWidth;
        private FrameLayout frameLayout;
        private EditText[] editTexts;
        private NumberDesc numberDesc;
        private final int dp2;
        private final int editHeight;
        private String userAnswer;
        
        DrawBackGroundSpan(Context context, FrameLayout frameLayout, EditText[] editTexts, NumberDesc numberDesc, String userAnswer) {
            this.frameLayout = frameLayout;
            this.editTexts = editTexts;
            this.numberDesc = numberDesc;
            dp2 = DensityUtil.dip2px(context, 2);
            editHeight = DensityUtil.dip2px(context, 28);
            this.userAnswer = userAnswer;
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
            
        }
        
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Width is the widest accepted answer plus 2 dp; answers measuring 40 and 55 px with
            // dp2 of 6 px give mWidth 61.
            if (numberDesc.answers.length > 1) {
                float maxText = 0;
                for (int i = 0; i < numberDesc.answers.length; i++) {
                    String answer = numberDesc.answers[i];
                    float textWith = paint.measureText(answer);
                    if (textWith > maxText) {
                        maxText = textWith;
                    }
                }
                mWidth = (int) maxText + dp2;
            } else {
                mWidth = (int) paint.measureText(numberDesc.answer) + dp2;
            }
            
            // Forces the line height to the box height: with editHeight 84 px and a text height of
            // 40, editHalf is 42 and textHalf 10. That gives ascent -52 and descent 32, an 84 px
            // line.
            if (fm != null) {
                // 获取原始的字体大小
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int editHalf = editHeight / 2;//居中
                int textHalf = textHeight / 4;
                int textDown = editHalf - textHalf;
                int textTop = -(editHeight / 2 + textHalf);
                fm.top = fm.ascent = textTop;
                fm.bottom = fm.descent = textDown;
                
                
            }
            
            return mWidth;
        }
        
        
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The box is built only on the first draw of this slot; later draws find the slot
            // filled and do nothing, so the box stays at its first position.
            if (editTexts[numberDesc.position] == null) {
                FillEditText cbWord = inflateEditText(numberDesc, numberDesc.position);
                // Both ids wrap: with 3 blanks, box 2 goes forward to box 0, and box 0 goes left
                // to box 2.
                cbWord.setNextFocusForwardId((numberDesc.position + 1) % editTexts.length);
                cbWord.setNextFocusLeftId(((numberDesc.position > 0 ? numberDesc.position : editTexts.length) - 1));
                // The length filter caps typing at maxLength, the same length TimelyCheck uses to
                // move on.
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberDesc.maxLength)});
                if (StringUtils.isAllLettersOrBar(cnSyncTestEntity.answer)) {
                    cbWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    cbWord.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                
                editTexts[numberDesc.position] = cbWord;
                
                // Placed at the span's x and the line top, with the width from the latest getSize
                // call and the fixed box height.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, editHeight);
                layoutParams.leftMargin = (int) x;
                layoutParams.topMargin = top;
                frameLayout.addView(cbWord, layoutParams);
                
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                // Delete on an already empty box moves back. Emptiness is recorded on key down,
                // since the text may change before key up. On key up, the previous focusable box
                // takes focus and loses its last character.
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;
                    
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && view instanceof EditText) {
                            int innerAction = event.getAction();
                            if (innerAction == KeyEvent.ACTION_DOWN) {
                                goLast = TextUtils.isEmpty(((EditText) view).getText());
                            } else if (innerAction == KeyEvent.ACTION_UP) {
                                if (goLast) {
                                    getLastView(cbWord);
                                }
                            }
                        }
                        return false;
                    }
                    
                    private void getLastView(EditText editText) {
                        View view = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (view != null) {
                            EditText previousEditText = (EditText) view;
                            if (previousEditText.isFocusable()) {
                                previousEditText.requestFocus();
                                String s = previousEditText.getText().toString();
                                if (!TextUtils.isEmpty(s)) {
                                    previousEditText.setText(s.substring(0, s.length() - 1));
                                }
                                previousEditText.setSelection(!TextUtils.isEmpty(previousEditText.getText()) ? previousEditText.getText().length() : 0);
                            } else {
                                getLastView(previousEditText);
                            }
                        }
                    }
                });
                // IME next is consumed only when isFill finds every box filled and commits.
                cbWord.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        return isFill();
                    } else {
                        return false;
                    }
                    
                });
                
                // 监听文本变化
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                
                
                // A saved answer is set after the watcher is attached, so it passes through
                // filtering and checks; the box is then disabled, and the focus request below is
                // skipped.
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                    return;
                }

                // Drawing the last blank's box is what triggers requestFirstFocus.
                if (this.numberDesc.position >= this.editTexts.length - 1) {
                    requestFirstFocus();
                }
            }
            
        }
        
        
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        
        }
        
    }
}
