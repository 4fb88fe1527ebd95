/*
 * Runs a fill-in-the-blank word choice exercise. Blanks found in the question text are replaced by
 * spans that reserve room for an answer box, and on first draw each span places a tappable box
 * over the text in the content frame. A cursor index tracks which blank the next checked option
 * fills, and each blank takes its choices from one group of option check boxes. Checking an option
 * fills the current blank and moves the cursor to the next empty one, while tapping a box moves
 * the cursor there and clears it. Once every blank is filled, the replies are scored and
 * committed, and the result panel replaces the options. The fragment and its spans share the
 * checkedTextViews array, which the spans fill lazily while drawing.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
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
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.apmem.tools.layouts.FlowLayout.LayoutParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class XuanCi10Fragment extends BaseCnSyncFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    TextView mTextContent;
    FrameLayout mContentView;
    LinearLayout mOptionLayout;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mAnswerLayout;
    LinearLayout mResultLayout;

    /**
     * Index into blankSpaces and checkedTextViews of the blank the next checked option fills. It
     * is -1 once every blank is filled, which hides the option panel.
     */
    private int cursorPosition = 0;
    /**
     * One entry per blank, in the order returned by CnTextUtils.getNumberSpan. initView builds it,
     * and it stays null until a non-empty question has been processed, which initAnswerView
     * checks.
     */
    private ArrayList<NumberDesc> blankSpaces;
    /**
     * initView sizes this array, but DrawBackGroundSpan.draw fills it as each blank is first
     * drawn. Entries stay null until the text has been laid out and drawn.
     */
    private CheckedTextView[] checkedTextViews;
    private int colorRed;
    /**
     * Shared by every answer row added to mAnswerLayout. initAnswerView gives it 10dp start and
     * end margins.
     */
    private LayoutParams answerLayoutParams;
    private boolean mViewDestroyed;
    int dp40;
    int dp26;
    int dp9;
    private StateListDrawable stateListDrawable = new StateListDrawable();
    int dp2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp40 = DensityUtil.dpToPx(getResources(), 40);
        dp26 = DensityUtil.dpToPx(getResources(), 26);
        dp9 = DensityUtil.dpToPx(getResources(), 9);

        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xuanci_10, container, false);
        mTextContent = view.findViewById(R.id.text_content);
        mContentView = view.findViewById(R.id.content_view);
        mOptionLayout = view.findViewById(R.id.option_layout);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        mResultLayout = view.findViewById(R.id.result_layout);
        bindBaseViews(view);
        mViewDestroyed = false;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first because it sets blankSpaces, which initAnswerView reads.
        // updateAnswer then picks between the option panel and the result panel.
        super.onActivityCreated(savedInstanceState);
        initView();
        initAnswerView();
        updateAnswer();
    }

    private void initAnswerView() {
        int margin = com.evbedor.lib.utils.DensityUtil.dip2px(this, 10.0F);
        answerLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(margin);
        answerLayoutParams.setMarginEnd(margin);
        // initView leaves blankSpaces unset when the question is empty, so there are no answer
        // rows to build.
        if (blankSpaces == null) {
            return;
        }
        // Builds one answer row per blank and appends the rows to mAnswerLayout in list order on
        // the main thread. A row is skipped if mAnswerLayout is null when it arrives.
        Observable.from(blankSpaces)
                .map(new Func1<NumberDesc, View>() {
                    @Override
                    public View call(NumberDesc numberDesc) {
                        return inflateAnswerView(numberDesc);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        if (mAnswerLayout != null) {
                            mAnswerLayout.addView(view, answerLayoutParams);
                        }
                    }
                });
    }

    private void initView() {
        // With an empty question nothing is built: no spans, no option groups, and
        // checkedTextViews keeps its previous value.
        if (TextUtils.isEmpty(cnSyncTestEntity.question)) {
            return;
        }
        SpannableString spannableString = new SpannableString(cnSyncTestEntity.question);
        blankSpaces = CnTextUtils.getNumberSpan(cnSyncTestEntity.question, cnSyncTestEntity.answer);
        // Finds the longest expected answer, with ties keeping the earliest blank. Every span
        // sizes itself to this answer, so all boxes share one width.
        int maxAnswerPositon = 0;
        for (int i = 1; i < blankSpaces.size(); i++) {
            if (blankSpaces.get(i).answer.length() > blankSpaces.get(maxAnswerPositon).answer.length()) {
                maxAnswerPositon = i;
            }
        }
        final String maxAnswer = blankSpaces.get(maxAnswerPositon).answer;

        // Because this is a fresh array, each new span inflates its box again on its first draw,
        // since draw only skips indexes that are already filled.
        checkedTextViews = new CheckedTextView[blankSpaces.size()];
        int margin = DensityUtil.dpToPx(getResources(), 6);
        int height = DensityUtil.dpToPx(getResources(), 28);
        for (int i = 0; i < blankSpaces.size(); i++) {
            NumberDesc item = blankSpaces.get(i);
            // A stored reply is shown in its blank. If the reply array is shorter than the blank
            // list, the later blanks stay empty.
            String userAnswer = cnSyncTestEntity.reply != null && cnSyncTestEntity.reply.length > i
                    ? cnSyncTestEntity.reply[i] : null;
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(),
                            mContentView, checkedTextViews, i, userAnswer,
                            colorRed, item, height, margin, maxAnswer, this),
                    item.start, item.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextContent.setText(spannableString);

        // Each option entry becomes one FlowLayout with one check box per part between '|'
        // characters; the bar is escaped because split takes a regex. A blank's questIndex selects
        // which group it uses.
        for (int i = 0; i < cnSyncTestEntity.option.size(); i++) {
            String option = cnSyncTestEntity.option.get(i);
            String[] optionArray = option.split("\\|");
            FlowLayout optionGroup = new FlowLayout(getActivity());
            for (String optionItem : optionArray) {
                CheckBox checkBox = getOptionText(optionItem);
                optionGroup.addView(checkBox);
            }
            mOptionLayout.addView(optionGroup);
        }
        // Only the group at index 0 is shown at start. updateSelectPosition switches groups as the
        // cursor moves.
        for (int i = 0; i < mOptionLayout.getChildCount(); i++) {
            View child = mOptionLayout.getChildAt(i);
            if (i == 0) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    public View inflateAnswerView(NumberDesc numberDesc) {
        TextView answerView = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_answer, mAnswerLayout, false);
        // Integer addition happens before the string join, so position 0 with answer "x" gives
        // "1、x".
        String text = numberDesc.position + 1 + "、" + numberDesc.answer;
        answerView.setText(CnTextUtils.setPointText(text));
        return answerView;
    }

    private CheckBox getOptionText(String option) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        checkBox.setText(option);
        checkBox.setGravity(Gravity.CENTER);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp26, dp2, dp26, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp40);
        layoutParams.setMargins(dp9, dp9, dp9, dp9);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(false);
        // Every option box reports to onCheckedChanged, which fills or clears blanks.
        checkBox.setOnCheckedChangeListener(this);
        return checkBox;
    }

    @Override
    public void onClick(View v) {
        // A non-null reply means the exercise is already scored, so the boxes no longer react to
        // taps.
        if (cnSyncTestEntity.reply != null) {
            return;
        }
        int tmpPosition = cursorPosition;
        // The click listener sits on each box's root view. The tapped blank is therefore the one
        // whose text view has that root as its parent.
        for (int i = 0; i < checkedTextViews.length; i++) {
            TextView textView = checkedTextViews[i];
            if (textView.getParent() == v) {
                cursorPosition = i;
                break;
            }
        }
        NumberDesc numberDesc = blankSpaces.get(cursorPosition);
        CheckedTextView textView = checkedTextViews[cursorPosition];
        CharSequence textContent = textView.getText();

        // Tapping a filled blank empties it. Unchecking the matching option fires onCheckedChanged
        // at once, which also clears that blank through the tag set when the option filled it.
        if (!TextUtils.isEmpty(textContent)) {
            FlowLayout flowLayout = (FlowLayout) mOptionLayout.getChildAt(numberDesc.questIndex);

            for (int j = 0; j < flowLayout.getChildCount(); j++) {
                CheckBox cb = (CheckBox) flowLayout.getChildAt(j);
                if (cb.isChecked() && textContent.equals(cb.getText())) {
                    cb.setChecked(false);
                    break;
                }
            }

            checkedTextViews[cursorPosition].setText("");
        }
        // Passes the cursor from before the tap, so the old box loses its highlight and the tapped
        // one gains it.
        updateSelectPosition(tmpPosition);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int tmpPosition = cursorPosition;
        boolean full = false;
        if (isChecked) {
            // The tag records which blank this option filled, so unchecking the option later knows
            // which blank to clear.
            checkedTextViews[cursorPosition].setText(buttonView.getText());
            buttonView.setTag(cursorPosition);
            // all blanks are filled unless an empty one follows the current position
            full = true;
            // Checks the other length - 1 blanks in cyclic order after the cursor. Example: with 3
            // blanks and blank 1 just filled, it checks 2 and then 0, and the first empty one
            // becomes the cursor.
            for (int i = 0; i < checkedTextViews.length - 1; i++) {
                int nextPosition = (cursorPosition + i + 1) % checkedTextViews.length;
                if (TextUtils.isEmpty(checkedTextViews[nextPosition].getText())) {
                    cursorPosition = nextPosition;
                    full = false;
                    break;
                }
            }
            if (full) {
                cursorPosition = -1;
            }
        } else {
            try {
                // Only options that have filled a blank carry an Integer tag. The blank's own
                // index comes from the pager_index tag set in draw, and the cursor moves back to
                // that blank only if the cursor was further on.
                Object tag = buttonView.getTag();
                if (tag instanceof Integer) {
                    CheckedTextView checkedTextView = checkedTextViews[(int) tag];
                    checkedTextView.setText("");
                    int pagerIndex = (int) checkedTextView.getTag(R.id.pager_index);
                    if (cursorPosition > pagerIndex) {
                        cursorPosition = pagerIndex;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Scoring runs after the highlight update, so with a cursor of -1 the option panel is
        // already hidden.
        updateSelectPosition(tmpPosition);
        if (full) {
            calculateResult();
        }
    }

    /**
     * Each matching blank earns 100, and the sum is divided by the number of blanks using integer
     * division: 2 right out of 3 gives 200 / 3 = 66. Matching here is exact string equality, and
     * mismatched blanks turn red.
     */
    public void calculateResult() {
        if (checkedTextViews.length == 0) {
            return;
        }
        // Replies are written before commit so they are saved. A non-null reply then locks the
        // blanks in onClick and switches updateAnswer to the result panel.
        cnSyncTestEntity.reply = new String[blankSpaces.size()];
        int point = 0;
        for (int i = 0; i < checkedTextViews.length; i++) {
            TextView textView = checkedTextViews[i];
            NumberDesc answerDesc = blankSpaces.get(i);
            String textViewText = textView.getText().toString();
            cnSyncTestEntity.reply[i] = textViewText;
            if (answerDesc.answer.equals(textViewText)) {
                point += 100;
            } else {
                textView.setTextColor(colorRed);
            }
        }
        cnSyncTestEntity.point = point / cnSyncTestEntity.reply.length;
        commit();
        updateAnswer();
    }

    /**
     * A null reply means the exercise is unanswered, so the options show. Otherwise the result
     * panel shows, with the right divider only for a full score of 100 and the error divider for
     * any other score.
     */
    private void updateAnswer() {
        if (cnSyncTestEntity == null) {
            return;
        }
        if (cnSyncTestEntity.reply == null) {
            mResultLayout.setVisibility(View.GONE);
            mOptionLayout.setVisibility(View.VISIBLE);
            return;
        }
        mOptionLayout.setVisibility(View.GONE);
        mResultLayout.setVisibility(View.VISIBLE);
        if (cnSyncTestEntity.point == 100) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the cursor did not move. Otherwise it unchecks every child of the old
     * box's row and checks every child of the new one, which assumes each box's root is a
     * LinearLayout holding only CheckedTextViews. It also shows only the option group named by the
     * new blank's questIndex, and hides the whole option panel when the cursor is -1.
     */
    private void updateSelectPosition(int tmpPosition) {
        if (tmpPosition != cursorPosition) {
            if (tmpPosition >= 0) {
                LinearLayout parent = (LinearLayout) (checkedTextViews[tmpPosition].getParent());
                for (int i = 0; i < parent.getChildCount(); i++) {
                    CheckedTextView child = (CheckedTextView) parent.getChildAt(i);
                    child.setChecked(false);
                }
            }

            if (cursorPosition != -1) {
                NumberDesc numberDesc = blankSpaces.get(cursorPosition);
                for (int j = 0; j < mOptionLayout.getChildCount(); j++) {

                    View child = mOptionLayout.getChildAt(j);
                    if (j == numberDesc.questIndex) {
                        child.setVisibility(View.VISIBLE);
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
                mOptionLayout.setVisibility(View.VISIBLE);
                LinearLayout parent = (LinearLayout) (checkedTextViews[cursorPosition].getParent());
                for (int i = 0; i < parent.getChildCount(); i++) {
                    CheckedTextView child = (CheckedTextView) parent.getChildAt(i);
                    child.setChecked(true);
                }
            } else {
                mOptionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void replyExamTest() {
        updateAnswer();
        cursorPosition = 0;
        mOptionLayout.removeAllViews();
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        // Removes the overlaid boxes, keeping the first child of the content frame, and rebuilds
        // them from the stored replies. It then refreshes which panel is visible.
        updateSyncTestScore();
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
     * Replaces a blank's characters in the question text with empty space of fixed size. On first
     * draw it overlays an inflated answer box at that spot in the given FrameLayout and stores the
     * box's text view into the shared array at its index.
     */
    public static class DrawBackGroundSpan extends ReplacementSpan {
        private Context context;
        private FrameLayout frameLayout;
        private CheckedTextView[] checkedTextViews;
        private int index;
        private String userAnswer;
        private int colorRed;
        NumberDesc numberDesc;
        private int textWidth;
        private View.OnClickListener onClickListener;
        private final int height;
        private int margin;
        private final String maxAnswer;

        public DrawBackGroundSpan(Context context, FrameLayout frameLayout,
                                  CheckedTextView[] checkedTextViews,
                                  int index, String userAnswer, int colorRed,
                                  NumberDesc numberDesc, int height, int margin,
                                  String maxAnswer, View.OnClickListener onClickListener) {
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
            // The width is the widest answer in parentheses, measured with the text paint. The
            // span takes that width plus three margins, leaving one margin on each side of the box
            // that draw places; draw reads the stored textWidth.
            int textWidth = (int) paint.measureText("(" + maxAnswer + ")");
            this.textWidth = textWidth;
            // Sets the line extent to exactly the box height, shifted up by a quarter of the font
            // height. Example: with height 56px and font height 40px, ascent is -(28 + 10) = -38
            // and descent is 28 - 10 = 18, for a total of 56.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                // 获取字符的高度
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int halfHeight = height / 2;
                int drawHeight = fontHeight / 4;
                int minHeight = -(height / 2 + drawHeight);
                fm.ascent = minHeight;
                fm.top = minHeight;

                int bottom = halfHeight - drawHeight;
                fm.descent = bottom;
                fm.bottom = bottom;
            }
            return textWidth + margin * 3;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            // draw runs on every redraw, but the box is created only once per index, so later
            // draws leave it as it is.
            if (checkedTextViews[index] != null) {
                return;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.layout_xuanci_item,
                    frameLayout, false);
            CheckedTextView textView = view.findViewById(R.id.text_view);
            CheckedTextView left = view.findViewById(R.id.left);
            CheckedTextView right = view.findViewById(R.id.right);

            textView.setTag(R.id.pager_index, index);
            checkedTextViews[index] = textView;
            // Without a reply, blank 0 starts highlighted, matching the initial cursor of 0.
            if (TextUtils.isEmpty(userAnswer)) {
                if (index == 0) {
                    textView.setChecked(true);
                    left.setChecked(true);
                    right.setChecked(true);
                } else {
                    textView.setChecked(false);
                    left.setChecked(false);
                    right.setChecked(false);
                }
            } else {
                textView.setText(userAnswer);
                textView.setChecked(false);
                left.setChecked(false);
                right.setChecked(false);

                // A '/' in the expected answer separates the accepted forms. "a/b" becomes the
                // pattern "a|b", so a reply of either "a" or "b" keeps its normal color.
                String answer = numberDesc.answer;
                String regString = answer;
                if(answer.contains("/")){
                    regString = answer.replaceAll("/","|");
                }
                if (!userAnswer.matches(regString)) {
                    textView.setTextColor(colorRed);
                }

            }
            view.setOnClickListener(onClickListener);
            // The box is textWidth + margin wide and starts one margin right of x, inside the
            // span's textWidth + 3 margins. Its topMargin is the line top, so it lines up with the
            // reserved space.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    textWidth + margin, height);
            layoutParams.topMargin = top;
            textView.setTag(R.id.pinxie_top_margin, layoutParams.topMargin);
            layoutParams.leftMargin = (int) x + margin;
            frameLayout.addView(view, layoutParams);
        }

        @Override
        public void updateDrawState(TextPaint tp) {

        }
    }
}
