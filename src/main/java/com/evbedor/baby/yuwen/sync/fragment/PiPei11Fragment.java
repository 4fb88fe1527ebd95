/*
 * Runs a matching exercise: a sentence with parenthesised blanks is shown, a box is laid over each
 * blank, and the user fills the boxes by tapping lettered or numbered option chips. initView
 * builds the spans and option chips; each DrawBackGroundSpan creates its box the first time it is
 * drawn and stores it in the shared checkedTextViews array. cursorPosition links the option
 * listener, the box click handler and updateSelectPosition by marking the box that receives the
 * next option. When every box is filled, calculateResult scores the replies, commits them and
 * switches to the result layout, which also lists the correct answers.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.span.SentenceClickSpan;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the blank boxes and as the checked-change listener for every
 * option chip, so both kinds of input meet in the methods below.
 */
public class PiPei11Fragment extends BaseCnSyncFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    public PiPei11Fragment() {
    }

    TextView mTextContent;
    FrameLayout mContentView;
    FlowLayout mOptionLayout;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mAnswerLayout;
    LinearLayout mResultLayout;

    /**
     * Index of the box that takes the next chosen option; it starts at 0 to match the box that the
     * span checks first, and becomes -1 once every box holds text.
     */
    private int cursorPosition = 0;
    /**
     * One slot per blank, filled lazily by DrawBackGroundSpan.draw, so a slot stays null until its
     * span has been drawn.
     */
    private CheckedTextView[] checkedTextViews;
    /**
     * Blank ranges and correct answers parsed from the question; their order matches
     * checkedTextViews and the reply array.
     */
    private ArrayList<NumberDesc> blankSpaces;
    private boolean mViewDestroyed;
    private FlowLayout.LayoutParams answerLayoutParams;
    private ColorStateList colorRed;

    int dp40;
    int dp26;

    /**
     * Set on each option CheckBox as its button drawable; with no states added, it draws no check
     * mark, so the chip shows only its background and text.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    int dp2;
    int dp9;

    /**
     * Pixel sizes are computed once here and reused whenever option chips are rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp40 = DensityUtil.dpToPx(getResources(), 40);
        dp26 = DensityUtil.dpToPx(getResources(), 26);
        dp9 = DensityUtil.dpToPx(getResources(), 9);
        colorRed = ContextCompat.getColorStateList(context, R.color.red_neutral);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_xuanci_12, container, false);
        this.mTextContent = fragment.findViewById(R.id.text_content);
        this.mContentView = fragment.findViewById(R.id.content_view);
        mOptionLayout = fragment.findViewById(R.id.option_layout);
        mErrorDivider = fragment.findViewById(R.id.error_divider);
        mRightDivider = fragment.findViewById(R.id.right_divider);
        mAnswerLayout = fragment.findViewById(R.id.answerLayout);
        mResultLayout = fragment.findViewById(R.id.result_layout);

        bindBaseViews(fragment);
        mViewDestroyed = false;
        return fragment;
    }

    /**
     * initView must run before initAnswerView, since it is what fills blankSpaces; updateAnswer
     * then chooses between the option and result panels.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initAnswerView();
        updateAnswer();
    }

    /**
     * Builds the list of correct answers shown in the result layout, with one fixed 32dp square
     * chip per blank.
     */
    private void initAnswerView() {
        int mAnswerItemHeight = DensityUtil.dpToPx(getResources(), 32);
        int mAnswerItemMargin = com.evbedor.lib.utils.DensityUtil.dip2px(this, 10.0F);
        answerLayoutParams = new FlowLayout.LayoutParams(mAnswerItemHeight, mAnswerItemHeight);
        answerLayoutParams.setMarginStart(mAnswerItemMargin);
        answerLayoutParams.setMarginEnd(mAnswerItemMargin);
        // With an empty question, initView never sets blankSpaces, so no answer chips are built.
        if (blankSpaces == null) {
            return;
        }
        // Each blank is turned into a chip on the computation scheduler, and the chips are added
        // on the main thread in list order, all sharing one LayoutParams instance.
        Observable.from(blankSpaces)
                .map(this::inflateAnswerView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }
                });
    }

    /**
     * Rebuilds the question text, blank spans and option chips; it makes a new checkedTextViews
     * array, so the new spans must draw again before boxes exist.
     */
    private void initView() {

        if (!TextUtils.isEmpty(cnSyncTestEntity.question)) {
            SpannableString spannableString = new SpannableString(cnSyncTestEntity.question);

            // Each NumberDesc gives a blank's start and end in the question and its expected
            // answer.
            blankSpaces = CnTextUtils.getParenthesesSpan(cnSyncTestEntity.question, cnSyncTestEntity.answer);
            checkedTextViews = new CheckedTextView[blankSpaces.size()];
            int topMargin = DensityUtil.dpToPx(getResources(), 6);
            final int SPAN_HEIGHT = DensityUtil.dpToPx(getResources(), 32);
            for (int i = 0; i < blankSpaces.size(); i++) {
                final NumberDesc blankSpace = blankSpaces.get(i);
                // The click span covers the text from the end of this blank to the start of the
                // next blank, or to the end of the question for the last one, so tapping the text
                // after a blank selects that blank.
                final int nextSpanIndex = (i == (blankSpaces.size() - 1)
                        ? cnSyncTestEntity.question.length()
                        : blankSpaces.get(i + 1).start);

                String reply;
                // A saved reply shorter than the blank count leaves the remaining boxes empty.
                if (cnSyncTestEntity.reply != null && cnSyncTestEntity.reply.length > i) {
                    reply = cnSyncTestEntity.reply[i];
                } else {
                    reply = null;
                }
                // The fragment is passed as the click listener, so tapping a box goes to onClick.
                DrawBackGroundSpan span = new DrawBackGroundSpan(getActivity(), mContentView, checkedTextViews, i,  reply, colorRed, blankSpace, SPAN_HEIGHT, topMargin, this);
                spannableString.setSpan(span, blankSpace.start, blankSpace.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SentenceClickSpan clickSpan = new SentenceClickSpan(i) {
                    @Override
                    public void onClick(int position) {
                        PiPei11Fragment.this.onClick(checkedTextViews[position]);
                    }
                };
                spannableString.setSpan(clickSpan, blankSpace.end, nextSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTextContent.setMovementMethod(LinkMovementMethod.getInstance());
            mTextContent.setText(spannableString);
            // The option count equals the number of "|"-separated answers. For example "2|1|3"
            // yields options 1, 2, 3 because the first piece is one or two digits, while "B|A"
            // yields A and B.
            String[] split = cnSyncTestEntity.answer.split("\\|");
            cnSyncTestEntity.option = new ArrayList<>();
            if (split[0].matches("[0-9]{1,2}")) {
                for (int i = 0; i < split.length; i++) {
                    cnSyncTestEntity.option.add(String.valueOf(i + 1));
                }
            } else {
                for (int i = 0; i < split.length; i++) {
                    cnSyncTestEntity.option.add(String.valueOf((char)('A' + i)));
                }
            }
            for (int i = 0; i < cnSyncTestEntity.option.size(); i++) {
                CheckBox optionText = getOptionText(cnSyncTestEntity.option.get(i));
                mOptionLayout.addView(optionText);
            }
        }
    }

    /**
     * Creates one result chip showing the expected answer for a blank.
     */
    public View inflateAnswerView(NumberDesc questionDetail) {
        CheckedTextView checkedTextView = (CheckedTextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_pipei_item, mAnswerLayout, false);
        checkedTextView.setText(questionDetail.answer);
        return checkedTextView;
    }

    /**
     * Builds a 40dp-tall chip with 9dp margins on every side and this fragment as its
     * checked-change listener.
     */
    private CheckBox getOptionText(String character) {
        CheckBox checkedTextView = new CheckBox(getActivity());
        checkedTextView.setButtonDrawable(stateListDrawable);
        checkedTextView.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        checkedTextView.setText(character);
        checkedTextView.setGravity(Gravity.CENTER);
        checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        checkedTextView.setBackgroundResource(R.drawable.checked_book_option);
        checkedTextView.setPadding(dp26, dp2, dp26, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp40);
        layoutParams.setMargins(dp9, dp9, dp9, dp9);
        checkedTextView.setLayoutParams(layoutParams);
        checkedTextView.setChecked(false);
        checkedTextView.setOnCheckedChangeListener(this);
        return checkedTextView;
    }

    /**
     * Selects the tapped box and, if it already holds text, returns that text to the options so
     * the box can be filled again.
     */
    @Override
    public void onClick(View v) {
        // 如果已经做完答案， 不能重新填写了
        if (cnSyncTestEntity.reply != null) {
            return;
        }
        // A view not found in the array leaves cursorPosition unchanged.
        int before = cursorPosition;
        for (int i = 0; i < checkedTextViews.length; i++) {
            if (checkedTextViews[i] == v) {
                cursorPosition = i;
                break;
            }
        }
        CharSequence word = checkedTextViews[cursorPosition].getText();
        if (!TextUtils.isEmpty(word)) {
            // Unchecking the chip that shows this word triggers onCheckedChanged, which clears the
            // box the chip was tagged with; the text is cleared here too so the box ends up empty
            // either way.
            for (int i = 0; i < mOptionLayout.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) mOptionLayout.getChildAt(i);
                if (checkBox.isChecked() && word.equals(checkBox.getText())){
                    checkBox.setChecked(false);
                    break;
                }
            }
            checkedTextViews[cursorPosition].setText("");
        }
        updateSelectPosition(before);
    }

    /**
     * Checking a chip fills the current box and moves the cursor on; unchecking a chip empties the
     * box it filled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isComplete = false;
        int recodePosition = cursorPosition;
        if (isChecked) {
            CharSequence word = buttonView.getText();
            // The chip is tagged with the box index so that a later uncheck knows which box to
            // clear.
            checkedTextViews[cursorPosition].setText(word);
            buttonView.setTag(cursorPosition);
            // 所有空都有内容了， 不需要再做选择了， 选择练习题位置没有定义
            isComplete = true;
            // Scans the other n-1 boxes cyclically after the current one. With 3 boxes and the
            // cursor at 1, it checks box 2 and then box 0, and stops at the first empty box.
            for (int i = 0; i < checkedTextViews.length - 1; i++) {
                // 向下取空
                int position = cursorPosition + i + 1;
                // 循环取空
                position = position % checkedTextViews.length;
                if (!TextUtils.isEmpty(checkedTextViews[position].getText())) {
                    continue;
                }
                cursorPosition = position;
                isComplete = false;
                break;
            }
            // No empty box was found, so -1 tells updateSelectPosition to hide the options, and
            // scoring follows.
            if (isComplete) {
                cursorPosition = -1;
            }
        } else {
            // Unchecking happens when onClick frees a box; the cursor moves back only if the
            // cleared box lies before the current one.
            try {
                Object tag = buttonView.getTag();
                if (tag instanceof Integer) {
                    CheckedTextView textView = checkedTextViews[(int) tag];
                    textView.setText("");
                    int index = (int) textView.getTag(R.id.pager_index);
                    if (cursorPosition > index) {
                        cursorPosition = index;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passing the index from before the change lets updateSelectPosition uncheck the old box
        // and check the new one.
        updateSelectPosition(recodePosition);

        if (isComplete) {
            calculateResult();
        }
    }

    /**
     * Saves each box text as the reply and marks wrong boxes with white text on a red tint.
     */
    public void calculateResult() {
        // 避免空数组
        if (checkedTextViews.length == 0) {
            return;
        }
        int score = 0;
        cnSyncTestEntity.reply = new String[blankSpaces.size()];
        for (int i = 0; i < checkedTextViews.length; i++) {
            TextView textView = checkedTextViews[i];
            NumberDesc answer = blankSpaces.get(i);
            String userInput = textView.getText().toString();
            cnSyncTestEntity.reply[i] = userInput;

            // 相同， 得分+100分， 不同取消这次应得的分数， 并标上红色
            if (answer.answer.equals(userInput)) {
                score+=100;
            }
            else {
                textView.setTextColor(Color.WHITE);
                ViewCompat.setBackgroundTintList(textView, colorRed);
            }
        }
        // 所有得分平均 粗暴的按平均算最终的成绩！
        cnSyncTestEntity.point = (score / cnSyncTestEntity.reply.length);
        commit();
        updateAnswer();
    }

    /**
     * A saved reply means the exercise is finished, so the option chips are hidden and the result
     * panel shows the right or wrong divider.
     */
    private void updateAnswer() {

        if (cnSyncTestEntity == null) {
            return;
        }
        if (cnSyncTestEntity.reply == null) {
            mOptionLayout.setVisibility(View.VISIBLE);
            mResultLayout.setVisibility(View.GONE);
        } else {
            mOptionLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            // The right divider shows only when every blank matched.
            if (cnSyncTestEntity.point == 100) {
                mErrorDivider.setVisibility(View.GONE);
                mRightDivider.setVisibility(View.VISIBLE);
            } else {
                mErrorDivider.setVisibility(View.VISIBLE);
                mRightDivider.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 选择位置变化，更新空位的选中状态
     */
    private void updateSelectPosition(int before) {
        // Does nothing if the cursor did not move. A cursor of -1 means all boxes are filled, so
        // the options are hidden instead of checking a box.
        if (before != cursorPosition) {
            if (before >= 0) {
                checkedTextViews[before].setChecked(false);
            }
            if (cursorPosition != -1) {
                checkedTextViews[cursorPosition].setChecked(true);
            }
            else {
                mOptionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the exercise: the option chips are removed, the cursor goes back to the first box,
     * and initView builds everything again.
     */
    @Override
    protected void replyExamTest() {
        updateAnswer();
        mOptionLayout.removeAllViews();
        cursorPosition = 0;
        // Keeps only the first child of the content frame, removing the boxes that the spans added
        // after it.
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
    }

    /**
     * Rebuilds the boxes and chips from the current entity after updating the score, then
     * refreshes the panels.
     */
    @Override
    protected void setFirstUserChoose() {
        updateSyncTestScore();
        mOptionLayout.removeAllViews();
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }

    /**
     * Reserves space in the text for one blank and, on its first draw, places a clickable box over
     * that space inside the given FrameLayout.
     */
    public static class DrawBackGroundSpan extends ReplacementSpan {
        private Context context;
        private FrameLayout frameLayout;
        private CheckedTextView[] checkedTextViews;
        private int index;
        private String userAnswer;
        private ColorStateList colorRed;

        NumberDesc numberDesc;
        private final int height;
        private int margin;
        private View.OnClickListener onClickListener;

        public DrawBackGroundSpan(Context context, FrameLayout frameLayout,
                                  CheckedTextView[] checkedTextViews,
                                  int index, String userAnswer, ColorStateList colorRed, NumberDesc numberDesc,
                                  int SPAN_HEIGHT,
                                  int margin,
                                  View.OnClickListener onClickListener) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.checkedTextViews = checkedTextViews;
            this.index = index;
            this.userAnswer = userAnswer;
            this.colorRed = colorRed;
            this.numberDesc = numberDesc;
            this.height = SPAN_HEIGHT;
            this.margin = margin;
            this.onClickListener = onClickListener;
        }

        /**
         * Reserves a width of height plus a margin on each side. The line metrics are set so the
         * line is exactly height tall, shifted up by a quarter of the text height. For example,
         * with height 96 and text height 40, top is -58 and bottom is 38.
         */
        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt abc = paint.getFontMetricsInt();
                int heightText = abc.bottom - abc.top;
                fm.top = fm.ascent = -(height / 2 + heightText / 4);
                fm.bottom = fm.descent = (height / 2 - heightText / 4);
            }
            return height + margin * 2;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        /**
         * The filled slot acts as a marker that the box exists, so later redraws return early and
         * add no duplicate views.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, final int start, final int end, float xx, int top, int y, int bottom, Paint paint) {
            if (checkedTextViews[index] != null) {
                return;
            }
            CheckedTextView checkedTextView = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.layout_pipei_item, frameLayout, false);
            checkedTextView.setTag(R.id.pager_index, index);
            checkedTextViews[index] = checkedTextView;
            if (TextUtils.isEmpty(userAnswer)) {
                // With no saved answer, only box 0 starts checked, which matches the cursor's
                // starting value of 0.
                if (index == 0) {
                    checkedTextView.setChecked(true);
                }
                else {
                    checkedTextView.setChecked(false);
                }
            }
            else{
                checkedTextView.setText(userAnswer);
                checkedTextView.setChecked(false);
                // A saved answer that differs from the expected one gets the same red marking that
                // calculateResult applies.
                if (!userAnswer.equals(numberDesc.answer)) {
                    checkedTextView.setTextColor(Color.WHITE);
                    ViewCompat.setBackgroundTintList(checkedTextView, colorRed);
                }
            }
            checkedTextView.setOnClickListener(onClickListener);
            // The box is a square of the span height, placed at the line top and offset by the
            // left margin so it sits inside the reserved width.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(height, height);
            layoutParams.topMargin = top;
            checkedTextView.setTag(R.id.pinxie_top_margin, layoutParams.topMargin);
            layoutParams.leftMargin = (int) xx + margin;
            frameLayout.addView(checkedTextView, layoutParams);
        }
    }
}
