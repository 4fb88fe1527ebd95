/*
 * Runs a word-choice fill-in exercise: the question text gets one DrawBackGroundSpan per blank,
 * and each span, the first time it draws, lays a tappable view over its blank in mContentView and
 * stores that view's text view in checkedTextViews. Tapping an option chip writes its text into
 * the blank at cursorPosition and moves the cursor to the next empty blank. Tapping a blank clears
 * it and gives its chip back. Once every blank is filled, calculateResult stores the reply and
 * point, commits, and swaps the options for the result panel. initView must run before
 * initAnswerView and getOptionText because both read blankSpaces, and type 13 questions use
 * answerFirst/answers where other types use answer.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XuanCiFuxuan12Fragment extends BaseCnSyncFragment implements View.OnClickListener {
    /**
     * Bound in onCreateView; the children of mContentView after index 0 are the blank overlays
     * added by the spans, which replyExamTest and setFirstUserChoose remove before rebuilding.
     */
    TextView mTextContent;
    FrameLayout mContentView;
    FlowLayout mOptionLayout;
    FlowLayout mAnswerLayout;
    TextView mAnswerText;
    LinearLayout mResultLayout;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;

    // 光标
    private int cursorPosition = 0;
    /**
     * One slot per blank, filled lazily by each span's first draw; initView allocates a fresh
     * array, so every span creates its overlay again on the next draw.
     */
    private CheckedTextView[] checkedTextViews;

    /**
     * Shared by every answer view added to mAnswerLayout, giving each a 10dp start and end margin.
     */
    private FlowLayout.LayoutParams answerLayoutParams;

    int dp9;
    int dp26;
    int dp40;
    int dp2;

    /**
     * One NumberDesc per blank in question order, with start/end offsets into the question text;
     * stays null while the question is empty.
     */
    private ArrayList<NumberDesc> blankSpaces;

    private int colorRed;

    private boolean mViewDestroyed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pixel sizes for option chips: dp40 is the chip height, dp26 its horizontal padding and
        // dp9 each of its margins.
        dp40 = DensityUtil.dpToPx(getResources(), 38);
        dp26 = DensityUtil.dpToPx(getResources(), 25);
        dp9 = DensityUtil.dpToPx(getResources(), 9);
        // Colour used to mark a wrong answer, both in a restored blank and after scoring.
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View findWordContainer = inflater.inflate(R.layout.fragment_xuanci_12, container, false);
        mTextContent = findWordContainer.findViewById(R.id.text_content);
        mContentView = findWordContainer.findViewById(R.id.content_view);
        mOptionLayout = findWordContainer.findViewById(R.id.option_layout);
        mErrorDivider = findWordContainer.findViewById(R.id.error_divider);
        mRightDivider = findWordContainer.findViewById(R.id.right_divider);
        mAnswerLayout = findWordContainer.findViewById(R.id.answerLayout);
        mAnswerText = findWordContainer.findViewById(R.id.answerText);
        mResultLayout = findWordContainer.findViewById(R.id.result_layout);
        bindBaseViews(findWordContainer);
        mViewDestroyed = false;
        return findWordContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView builds blankSpaces, which initAnswerView needs, and updateAnswer
        // then shows either the options or the result panel depending on whether a reply exists.
        initView();
        initAnswerView();
        updateAnswer();
    }

    private void initAnswerView() {
        final int margin = com.evbedor.lib.utils.DensityUtil.dip2px(this, 10.0F);
        answerLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(margin);
        answerLayoutParams.setMarginEnd(margin);
        // initView leaves blankSpaces null for an empty question, so no answer key is shown then.
        if (blankSpaces == null) {
            return;
        }
        // Type 13 shows the whole sentence with each run of three or more underscores replaced in
        // turn by that blank's first answer, e.g. "A ____ B" with answerFirst "x" becomes "A  x
        // B".
        if (cnSyncTestEntity.type == 13) { // 类型不一样，答案展示方式不同
            mAnswerLayout.setVisibility(View.GONE);
            mAnswerText.setVisibility(View.VISIBLE);
            String question = cnSyncTestEntity.question;
            for (NumberDesc numberDesc : blankSpaces) {
                question = question.replaceFirst("[_]{3,}", " " + numberDesc.answerFirst + " ");
            }
            mAnswerText.setText(question);
        } else {
            mAnswerLayout.setVisibility(View.VISIBLE);
            mAnswerText.setVisibility(View.GONE);
            // Other types list one label per blank; views are inflated on the computation
            // scheduler and added on the main thread in blank order.
            Observable.from(blankSpaces)
                    .map(new Func1<NumberDesc, View>() {
                        @Override
                        public View call(NumberDesc questionDetail) {
                            return inflateAnswerView(questionDetail);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<View>() {
                        @Override
                        public void onNext(View view) {
                            mAnswerLayout.addView(view, answerLayoutParams);
                        }
                    });
        }
    }

    private void initView() {
        if (TextUtils.isEmpty(cnSyncTestEntity.question)) {
            return;
        }
        final SpannableString spannable = new SpannableString(cnSyncTestEntity.question);
        if (cnSyncTestEntity.type == 13) { // 类型不一样，答案展示方式不同
            // The question type decides how the blanks are located in the question and paired with
            // answer entries.
            blankSpaces = CnTextUtils.getTiankongSpan2(cnSyncTestEntity.question, cnSyncTestEntity.answer);
        } else {
            blankSpaces = CnTextUtils.getParenthesesSpan(cnSyncTestEntity.question, cnSyncTestEntity.answer);
        }

        // Finds the longest answer so that every blank span reserves the same width; e.g. answers
        // "ab", "abcd", "c" give maxAnswerPos 1, and ties keep the earlier blank because the
        // comparison is strict.
        int maxAnswerPos = 0;
        for (int i = 1; i < blankSpaces.size(); i++) {
            NumberDesc nbd = blankSpaces.get(i);
            if (cnSyncTestEntity.type == 13) {
                if (nbd.answerFirst.length() > blankSpaces.get(maxAnswerPos).answerFirst.length()) {
                    maxAnswerPos = i;
                }
            } else {
                if (nbd.answer.length() > blankSpaces.get(maxAnswerPos).answer.length()) {
                    maxAnswerPos = i;
                }
            }
        }
        final String maxAnswer = cnSyncTestEntity.type == 13 ? blankSpaces.get(maxAnswerPos).answerFirst : blankSpaces.get(maxAnswerPos).answer;
        checkedTextViews = new CheckedTextView[blankSpaces.size()];
        final int margin = DensityUtil.dpToPx(getResources(), 6);
        int spanHight = DensityUtil.dpToPx(getResources(), 28);
        for (int i = 0; i < blankSpaces.size(); i++) {
            final NumberDesc numberDesc = blankSpaces.get(i);
            // A saved reply is restored per blank index; it is null when there is no reply or the
            // reply array is shorter than the blank list.
            final String userAnswer = cnSyncTestEntity.reply != null && cnSyncTestEntity.reply.length > i ? cnSyncTestEntity.reply[i] : null;
            DrawBackGroundSpan span = new DrawBackGroundSpan(
                    getActivity(),
                    mContentView, checkedTextViews, i, userAnswer, colorRed, numberDesc, spanHight, margin,
                    maxAnswer, this);
            // The span replaces the blank's characters from start to end, so its getSize decides
            // the width the blank takes in the line.
            spannable.setSpan(span, numberDesc.start, numberDesc.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextContent.setText(spannable);

        // Options come from the first option entry split on "|", e.g. "a|b|c" gives three chips.
        String[] options = cnSyncTestEntity.option.get(0).split("\\|");
        for (String option : options) {
            CheckedTextView tvOption = getOptionText(option);
            mOptionLayout.addView(tvOption);
        }
    }

    /**
     * A ReplacementSpan that reserves room in the text and places a real, clickable view over that
     * room on the first draw, since a span itself cannot receive taps.
     */
    public static class DrawBackGroundSpan extends ReplacementSpan {

        private Context context;
        private FrameLayout frameLayout;
        private CheckedTextView[] checkedTextViews;
        private int index;
        private String userAnswer;
        private int colorRed;
        NumberDesc numberDesc;
        private final int height;
        private int margin;
        private int textWidth;
        private final String maxAnswer;
        private View.OnClickListener onClickListener;

        public DrawBackGroundSpan(Context context,
                                  FrameLayout frameLayout,
                                  CheckedTextView[] checkedTextViews,
                                  int index,
                                  String userAnswer,
                                  int colorRed,
                                  NumberDesc numberDesc, int height, int margin, String maxAnswer, View.OnClickListener onClickListener) {
            this.context = context;
            this.frameLayout = frameLayout;
            this.checkedTextViews = checkedTextViews;
            this.index = index;
            this.userAnswer = userAnswer;
            this.colorRed = colorRed;
            this.numberDesc = numberDesc;
            this.height = height;
            this.margin = margin;
            this.maxAnswer = maxAnswer;
            this.onClickListener = onClickListener;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Width is that of "(" + maxAnswer + ")" plus three margins; textWidth is kept for
            // draw. With a text width of 100 px and margin 18 px the span takes 154 px.
            textWidth = (int) paint.measureText("(" + maxAnswer + ")");
            if (fm != null) {
                final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;

                // Reshapes the line metrics so the line is about height tall with the font
                // centred; e.g. height 84 and fontHeight 40 give ascent -52 and descent 32, 84 in
                // total.
                int xCenterDrawableDis = height / 2 - fontHeight / 4;
                int xCenterFontDis = height / 2 + fontHeight / 4;

                fm.ascent = -xCenterFontDis;
                fm.top = fm.ascent;
                fm.descent = xCenterDrawableDis;
                fm.bottom = fm.descent;
            }
            return textWidth + margin * 3;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw; a filled slot means the overlay already exists, so it is
            // never added twice.
            if (checkedTextViews[this.index] != null) {
                return;
            }

            final View textContainer = LayoutInflater.from(context).inflate(R.layout.layout_xuanci_item, frameLayout, false);
            final CheckedTextView textCheckedTextView = textContainer.findViewById(R.id.text_view);
            final CheckedTextView leftCheckedTextView = textContainer.findViewById(R.id.left);
            final CheckedTextView rightCheckedTextView = textContainer.findViewById(R.id.right);
            textCheckedTextView.setTag(R.id.pager_index, index);
            checkedTextViews[index] = textCheckedTextView;
            if (TextUtils.isEmpty(userAnswer)) {
                // With no saved answer only the first blank starts highlighted, matching the
                // initial cursorPosition of 0.
                if (index == 0) {
                    textCheckedTextView.setChecked(true);
                    leftCheckedTextView.setChecked(true);
                    rightCheckedTextView.setChecked(true);
                } else {
                    textCheckedTextView.setChecked(false);
                    leftCheckedTextView.setChecked(false);
                    rightCheckedTextView.setChecked(false);
                }
            } else {
                textCheckedTextView.setText(userAnswer);
                textCheckedTextView.setChecked(false);
                leftCheckedTextView.setChecked(false);
                rightCheckedTextView.setChecked(false);

                // The stored answer is used as a regular expression with "/" turned into
                // alternation, so "a/b" accepts "a" or "b"; a non-matching restored answer turns
                // red.
                String answer = numberDesc.answer;
                if (answer.contains("/"))
                    answer = answer.replaceAll("/", "|");
                if (!userAnswer.matches(answer)) {
                    textCheckedTextView.setTextColor(colorRed);
                }
            }
            textContainer.setOnClickListener(onClickListener);

            // The overlay starts one margin right of the span's x and is textWidth + margin wide,
            // so it sits inside the span's 3-margin allowance; its top margin is also kept as a
            // tag on the text view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(textWidth + margin, height);
            params.topMargin = top;
            textCheckedTextView.setTag(R.id.pinxie_top_margin, params.topMargin);
            params.leftMargin = (int) x + margin;
            frameLayout.addView(textContainer, params);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    private CheckedTextView getOptionText(String option) {
        // The total-count tag is how many blanks this option answers; the current-count tag is how
        // many blanks hold it now, and the chip is checked, so ignored on tap, once current
        // reaches total.
        int hantingCount = getCountInAnswer(option);
        CheckedTextView optionText = new CheckedTextView(getActivity());
        optionText.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        optionText.setText(option);
        optionText.setTag(R.id.xuanci_total_count, hantingCount);
        optionText.setTag(R.id.xuanci_current_count, 0);
        optionText.setGravity(Gravity.CENTER);
        optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        optionText.setBackgroundResource(R.drawable.checked_book_option);
        optionText.setPadding(dp26, dp2, dp26, dp2);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp40);
        params.setMargins(dp9, dp9, dp9, dp9);
        optionText.setLayoutParams(params);
        optionText.setChecked(false);
        optionText.setOnClickListener(this);
        return optionText;
    }

    /**
     * Counts blanks whose answer equals the option exactly; an option matching no blank gets 0, so
     * one tap already checks it. A null blank list yields 2.
     */
    private int getCountInAnswer(String option) {
        if (blankSpaces == null) {
            return 2;
        }
        int count = 0;
        for (NumberDesc numberDesc : blankSpaces) {
            if (cnSyncTestEntity.type == 13 ? numberDesc.answerFirst.equals(option) : numberDesc.answer.equals(option)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // Option chips are CheckedTextViews, while the blank overlays are their containers, which
        // are not.
        if (v instanceof CheckedTextView) { // 选项
            onOptionClick(((CheckedTextView) v));
        } else { // 选中的词语部分
            // Once a reply is stored, blanks can no longer be changed.
            if (cnSyncTestEntity.reply != null) { // 已作答则不可再修改
                return;
            }
            int prePosition = cursorPosition;
            // Finds which blank was tapped by matching the tapped container against each text
            // view's parent.
            for (int i = 0; i < checkedTextViews.length; i++) {
                if (checkedTextViews[i].getParent() == v) {
                    cursorPosition = i;
                    break;
                }
            }

            final CharSequence sequence = checkedTextViews[cursorPosition].getText();
            // A filled blank is cleared, and the first chip with the same text gets one use back
            // and is unchecked so it can be picked again.
            if (!TextUtils.isEmpty(sequence)) {
                for (int i = 0; i < mOptionLayout.getChildCount(); i++) {
                    final CheckedTextView option = (CheckedTextView) mOptionLayout.getChildAt(i);
                    if (sequence.equals(option.getText())) {
                        option.setChecked(false);
                        int small = (int) option.getTag(R.id.xuanci_current_count);
                        option.setTag(R.id.xuanci_current_count, small - 1);
                        break;
                    }
                }
                checkedTextViews[cursorPosition].setText("");
            }
            updateSelectPosition(prePosition); //清空后重新设置光标
        }
    }

    private void onOptionClick(CheckedTextView v) {
        // A checked chip has used up all the blanks it answers, so the tap is ignored.
        if (v.isChecked()) {
            return;
        }
        int prePostion = cursorPosition;

        checkedTextViews[cursorPosition].setText(v.getText());

        int hantingCount = (int) v.getTag(R.id.xuanci_total_count);
        int curCount = (int) v.getTag(R.id.xuanci_current_count);
        curCount++;

        v.setTag(R.id.xuanci_current_count, curCount);
        if (curCount >= hantingCount) {
            v.setChecked(true);
        } else {
            v.setChecked(false);
        }

        boolean completeFilled = true;
        // Scans the other blanks starting just after the cursor and wrapping around, e.g. 4 blanks
        // with cursor 2 check 3, 0 and 1; the first empty one becomes the cursor.
        for (int i = 0; i < checkedTextViews.length - 1; i++) {
            int nextCursor = (cursorPosition + i + 1) % checkedTextViews.length;
            if (TextUtils.isEmpty(checkedTextViews[nextCursor].getText())) {
                completeFilled = false;
                cursorPosition = nextCursor;
                break;
            }
        }
        if (completeFilled) {
            // No empty blank is left: -1 makes updateSelectPosition hide the options before
            // scoring.
            cursorPosition = -1;
        }
        updateSelectPosition(prePostion);

        if (completeFilled) {
            calculateResult();
        }
    }

    /**
     * Each correct blank is worth 100 and the point is their integer average, e.g. 2 of 3 correct
     * gives 200 / 3 = 66; wrong blanks turn red.
     */
    public void calculateResult() {
        if (checkedTextViews.length == 0) {
            return;
        }
        cnSyncTestEntity.reply = new String[blankSpaces.size()];
        int totalPoint = 0;
        for (int i = 0; i < checkedTextViews.length; i++) {
            TextView textView = checkedTextViews[i];
            NumberDesc numberDesc = blankSpaces.get(i);
            boolean isRight = false;
            String cnAnswer = textView.getText().toString();
            cnSyncTestEntity.reply[i] = cnAnswer;
            // Type 13 accepts any entry of answers; other types need an exact match with answer.
            if (cnSyncTestEntity.type == 13) { // 答案不唯一，有可能是多个，所以用集合判断
                for (String answer : numberDesc.answers) {
                    if (answer.equals(cnAnswer)) {
                        isRight = true;
                        break;
                    }
                }
            } else {
                isRight = numberDesc.answer.equals(cnAnswer);
            }
            if (isRight) {
                totalPoint += 100;
            } else {
                textView.setTextColor(colorRed);
            }
        }
        int score = totalPoint / cnSyncTestEntity.reply.length;
        cnSyncTestEntity.point = score;
        // The reply and point are set before commit, and updateAnswer then shows the result panel
        // because reply is no longer null.
        commit();
        updateAnswer();
    }

    private void updateAnswer() {
        if (cnSyncTestEntity == null) {
            return;
        }
        if (cnSyncTestEntity.reply == null) {
            mResultLayout.setVisibility(View.GONE);
            mOptionLayout.setVisibility(View.VISIBLE);
        } else {
            mOptionLayout.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);

            // Only a full score of 100 shows the right divider; any lower point shows the error
            // divider.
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
     * Clears the highlight on every child of the previous blank's container and sets it on the
     * current one; a cursor of -1 highlights nothing and hides the options.
     */
    private void updateSelectPosition(int prePosition) {
        if (prePosition == cursorPosition) {
            return;
        }
        if (prePosition >= 0) {
            LinearLayout previousDrag = (LinearLayout) checkedTextViews[prePosition].getParent();
            for (int i = 0; i < previousDrag.getChildCount(); i++) {
                CheckedTextView checkedTextView = (CheckedTextView) previousDrag.getChildAt(i);
                checkedTextView.setChecked(false);
            }
        }

        if (cursorPosition != -1) {
            LinearLayout currentDrag = (LinearLayout) checkedTextViews[cursorPosition].getParent();
            for (int i = 0; i < currentDrag.getChildCount(); i++) {
                CheckedTextView checkedTextView = (CheckedTextView) currentDrag.getChildAt(i);
                checkedTextView.setChecked(true);
            }
        } else {
            mOptionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void replyExamTest() {
        updateAnswer();
        // Resets the cursor and removes the chips and overlays so initView can rebuild them; the
        // fresh checkedTextViews array makes the spans add new overlays.
        cursorPosition = 0;
        mOptionLayout.removeAllViews();
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        updateSyncTestScore();

        // 移除叠加在空格上的视图
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
        updateAnswer();
    }

    public View inflateAnswerView(NumberDesc numberDesc) {
        TextView answerView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_answer, mAnswerLayout, false);
        // Labels are 1-based, e.g. position 0 with answer "x" gives "1、x" before setPointText
        // formats it.
        answerView.setText(CnTextUtils.setPointText((numberDesc.position + 1) + "、" + numberDesc.answer));
        return answerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone; onCreateView clears the flag again when a new view is made.
        mViewDestroyed = true;
    }
}
