/*
 * Shows a math question in which each run of three or more underscores becomes an answer box,
 * takes input from a custom keyboard into those boxes, grades them and reports to the host
 * activity. onActivityCreated splits the answer on '|', sizes the box array and puts a
 * DrawBackGroundSpan over each underscore run. Each span creates its CheckedTextView on first
 * draw, overlaid on the exam FrameLayout at the drawn position. The keyboard listener, showTip,
 * clearResult and the spans all share checkedTextViews, answerArray, isCommit and userAnswer. The
 * entity must come from getInstance arguments before onActivityCreated runs.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;
import com.evbedor.lib.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathCalcFragment extends BaseFragment implements CalcFragmentEvent {

    @BindView(R.id.exam_content)
    TextView mExamContent;

    @BindView(R.id.exam_layout)
    FrameLayout mExamLayout;

    @BindView(R.id.keyboard)
    MathKeyBoard mKeyboard;

    @BindDimen(R.dimen.math_land_font_size_edit)
    int editTextSize;

    private MathExamEntity mathExamEntity;

    private CheckedTextView[] checkedTextViews;

    private String[] answerArray;

    private int colorGreen;

    private int colorRed;

    Unbinder unbinder;

    private String[] userAnswer;

    private int textColor1;

    boolean isCommit;


    /**
     * Restores the text that showTip saved. A null userAnswer means no tip is pending, so the
     * message is not handled. Clearing it afterwards lets the keyboard take input again.
     */
    private Handler handler = new Handler(message -> {
        if (userAnswer == null) {
            return false;
        }
        for (int i = 0; i < checkedTextViews.length; i++) {
            checkedTextViews[i].setText(userAnswer[i]);
        }
        userAnswer = null;
        return true;
    });


    /**
     * Stores the entity in the arguments under the key that onCreate reads back, so it is restored
     * with the fragment.
     */
    public static MathCalcFragment getInstance(MathExamEntity mathExamEntity) {
        MathCalcFragment mathCalcFragment = new MathCalcFragment();
        Bundle args = new Bundle();
        args.putParcelable("mathExamEntity", mathExamEntity);
        mathCalcFragment.setArguments(args);
        return mathCalcFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mathExamEntity = arguments.getParcelable("mathExamEntity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager attaches the returned view. The bind
        // fills the three views and editTextSize, and onDestroyView releases them through the
        // unbinder.
        View inflate = inflater.inflate(R.layout.fragment_math_calc_land, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colors are resolved once. Green and red mark right and wrong boxes, and textColor1 is
        // the neutral color that new and cleared boxes use.
        colorGreen = ContextCompat.getColor(context, R.color.green_light);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);

        // Type 3 selects keyboard type 1 and every other type selects 0. Type 3 also uses round
        // box drawables in place of rectangular ones.
        if (mathExamEntity.type == 3) {
            mKeyboard.setKeyboardType(1);
        } else {
            mKeyboard.setKeyboardType(0);
        }

        mKeyboard.setOnKeyClickListener(keyValue -> {
            // Input is ignored after a commit until clearResult runs, and while a tip shows.
            if (isCommit || userAnswer != null || checkedTextViews == null || checkedTextViews.length == 0) {
                return;
            }
            // len is the number of box slots. For type 2 it is always 2, whatever the answer
            // holds.
            int len = checkedTextViews.length;

            // Two or more boxes: the checked one takes the key. If none is checked, the last box
            // takes it.
            if (len >= 2) {
                boolean result = true;
                CheckedTextView checkedTextView;
                String answer;
                // current defaults to the last index, so a key still lands somewhere when no box
                // is checked.
                int current = len - 1;
                for (int i = 0; i < len; i++) {
                    if (checkedTextViews[i].isChecked()) {
                        current = i;
                        break;
                    }
                }
                checkedTextView = checkedTextViews[current];
                answer = answerArray[current];

                // '~' works as delete. It removes the last character and never takes the replace
                // path.
                if (keyValue == '~') {
                    setEditTextContent(checkedTextView, keyValue, false);
                    return;
                }

                // resetText is true once the box is at or past its answer's length, so the key
                // replaces the text instead of growing it. For example, with answer "12" and text
                // "12", key '5' leaves "5".
                setEditTextContent(checkedTextView, keyValue, checkedTextView.length() >= answer.length());

                // A box counts as done once its length equals its own answer. All boxes are
                // graded only when every other one also has text. Otherwise the first empty box is
                // selected via its click listener.
                if (checkedTextView.length() == answer.length()) {
                    int other = -1;
                    for (int i = 0; i < len; i++) {
                        if (i != current && checkedTextViews[i].getText().length() == 0) {
                            other = i;
                            break;
                        }
                    }
                    if (other < 0) {
                        for (int i = 0; i < checkedTextViews.length; i++) {

                            // Grading is exact string equality against the answer part, so "05"
                            // fails against "5". One mismatch makes the whole result false, and
                            // every box is unchecked to show the grading is done.
                            if (!answerArray[i].equals(checkedTextViews[i].getText().toString())) {
                                result = false;
                                checkedTextViews[i].setTextColor(colorRed);
                            } else {
                                checkedTextViews[i].setTextColor(colorGreen);
                            }
                            checkedTextViews[i].setChecked(false);
                        }
                        mathExamEntity.point = result ? 100 : 0;
                        //提交答案
                        commitCurrent();
                    } else {
                        // callOnClick runs the span's onClick, which checks the empty box and
                        // unchecks the others, so the next key goes there.
                        checkedTextViews[other].callOnClick();
                    }
                }

            } else {

                // One box: only the first box takes input. It is compared with the
                // whole answer string, unsplit.
                if (keyValue == '~') {
                    setEditTextContent(checkedTextViews[0], keyValue, false);
                    return;
                }
                CheckedTextView checkedTextView = checkedTextViews[0];
                // Same replace rule as above, with the whole answer string's length as the limit.
                setEditTextContent(checkedTextView, keyValue, checkedTextView.length() >= mathExamEntity.answer.length());
                if (checkedTextViews[0].length() == mathExamEntity.answer.length()) {
                    boolean result = mathExamEntity.answer.equals(checkedTextViews[0].getText().toString());
                    mathExamEntity.point = result ? 100 : 0;
                    if (result) {
                        checkedTextViews[0].setTextColor(colorGreen);
                    } else {
                        checkedTextViews[0].setTextColor(colorRed);
                    }
                    checkedTextViews[0].setChecked(false);
                    //提交答案
                    commitCurrent();
                }
            }

        });

        //答案
        answerArray = mathExamEntity.answer.split("\\|");

        //题目正则
        Pattern pattern = Pattern.compile("[_]{3,}");
        // The answer split on '|' gives one part per box, so "3|5" becomes ["3", "5"] for two
        // boxes. The matcher finds the underscore runs in the raw question.
        Matcher matcher = pattern.matcher(mathExamEntity.question);

        // Spans are set on the converted string at the offsets found in the raw question text.
        SpannableString laTeXStr = MathTextUtils.getLaTeXStr(mExamContent, mathExamEntity.question
                , null);
        // Type 2 always has two boxes, one above and one below a drawn line. Other types get one
        // box per answer part.
        if (mathExamEntity.type == 2) {
            checkedTextViews = new CheckedTextView[2];
        } else {
            checkedTextViews = new CheckedTextView[answerArray.length];
        }

        // drawEditTextIndex numbers the underscore runs in order. Each span keeps its number as
        // its slot in checkedTextViews and answerArray.
        int drawEditTextIndex = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start >= 0 && end >= start) {
                laTeXStr.setSpan(new DrawBackGroundSpan(getActivity(), mExamLayout, answerArray,
                        mathExamEntity.type, drawEditTextIndex), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                drawEditTextIndex++;
            }
        }
        // Setting the text leads to layout and draw, and that is when the spans create the boxes.
        // Until then the array holds nulls.
        mExamContent.setText(laTeXStr);
    }

    /**
     * Appends the key, or replaces the text when resetText is set, and switches to the filled
     * background. On '~' it drops the last character, if any, and goes back to the empty
     * background once the box is empty. A null box is ignored.
     */
    private void setEditTextContent(CheckedTextView checkedTextView, char keyValue, boolean resetText) {
        if (checkedTextView != null) {
            if (keyValue != '~') {
                if (resetText) {
                    checkedTextView.setText(String.valueOf(keyValue));
                } else {
                    checkedTextView.setText(String.format("%s%s", checkedTextView.getText(),
                            String.valueOf(keyValue)));
                }
                if (mathExamEntity.type == 3) {
                    checkedTextView.setBackgroundResource(R.drawable.round_math_fill_answer);
                } else {
                    checkedTextView.setBackgroundResource(R.drawable.rect_math_fill_answer);
                }
            } else {
                CharSequence text = checkedTextView.getText();
                if (text.length() > 0) {
                    checkedTextView.setText(text.subSequence(0, text.length() - 1));
                }
                if (checkedTextView.length() == 0) {
                    if (mathExamEntity.type == 3) {
                        checkedTextView.setBackgroundResource(R.drawable.round_math_fill);
                    } else {
                        checkedTextView.setBackgroundResource(R.drawable.rect_math_fill);
                    }
                }
            }
        }
    }

    /**
     * isCommit is set only when the host is MathLandCalcDetailActivity. Under any other activity
     * the keyboard keeps accepting input after grading.
     */
    private void commitCurrent() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MathLandCalcDetailActivity) {
            isCommit = true;
            //MathLandCalcDetailActivity中的方法
            MathLandCalcDetailActivity activity1 = (MathLandCalcDetailActivity) activity;
            activity1.commit();
        }
    }


    /**
     * Empties every box and resets its color and background. It also re-enables input and checks
     * the first box so typing starts there. Other boxes keep their checked state.
     */
    @Override
    public void clearResult() {
        if (checkedTextViews != null && checkedTextViews.length != 0) {
            isCommit = false;
            for (CheckedTextView checkedTextView : checkedTextViews) {
                checkedTextView.setText("");
                checkedTextView.setTextColor(textColor1);
                if (mathExamEntity.type == 3) {
                    checkedTextView.setBackgroundResource(R.drawable.round_math_fill);
                } else {
                    checkedTextView.setBackgroundResource(R.drawable.rect_math_fill);
                }
            }
            //重置选中的第一个输入框
            checkedTextViews[0].setChecked(true);
        }
    }

    /**
     * Saves what the user typed, shows the answer parts for 1000 ms, and then the handler restores
     * the typed text. The userAnswer check stops a second tap from overwriting the saved text
     * while a tip is showing.
     */
    @Override
    public void showTip() {
        if (checkedTextViews != null && userAnswer == null) {
            userAnswer = new String[checkedTextViews.length];
            for (int i = 0; i < checkedTextViews.length; i++) {
                userAnswer[i] = checkedTextViews[i].getText().toString();
                checkedTextViews[i].setText(answerArray[i]);
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Reserves horizontal space in the question text for one box and creates that box the first
     * time it is drawn. For type 2 it also draws a white line between the two boxes. It also acts
     * as the click listener that moves the checked state between boxes.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements OnFocusChangeListener,
            OnClickListener {

        private int mWidth;

        private int index;

        private final int minWidth;

        private final int editHeight;

        private final int type;

        private String[] answer;

        private final Paint linePaint;

        private final int dp3;

        private FrameLayout frameLayout;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String[] answer, int type,
                           int index) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.type = type;
            // The 42dp minimum width is also used as the box height, so an empty box is at least
            // square.
            minWidth = DensityUtil.dip2px(context, 42);
            this.index = index;
            editHeight = minWidth;
            dp3 = DensityUtil.dip2px(context, 3f);
            linePaint = new Paint();
            linePaint.setColor(Color.WHITE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            // The line is half of 3dp thick, with round caps.
            linePaint.setStrokeWidth(((float) dp3) / 2);
        }

        /**
         * Width is answer[0]'s measured text plus 3dp, but never below 42dp. For example, a 20px
         * measure plus 6px gives 26, so minWidth is used. Every span measures answer[0] whatever
         * its index. fm is left unchanged, so the line height does not grow. mWidth is kept for
         * draw.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            float v = paint.measureText(answer[0]) + dp3;
            if (v < minWidth) {
                mWidth = minWidth;
            } else {
                mWidth = (int) v;
            }
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // center is a vertical reference between the baseline and the bottom. For example,
            // bottom 100, y 80 and height 40 give (100 - 40 + 80) / 2 = 70.
            FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int height = fontMetricsInt.bottom - fontMetricsInt.top;
            int center = (bottom - height + y) / 2;
            if (type == 2) {
                canvas.drawLine(x + linePaint.getStrokeWidth() / 2,
                        center,
                        x + mWidth - linePaint.getStrokeWidth() / 2,
                        center, linePaint);
            }

            // draw runs on every redraw. This check keeps one overlaid box per slot, and the type
            // 2 line is still redrawn each time.
            if (checkedTextViews[index] != null) {
                return;
            }
            if (type == 2) {
                checkedTextViews[0] = inflateEditText(answer[0], 0);
                checkedTextViews[1] = inflateEditText(answer[1], 1);
                checkedTextViews[0].setChecked(true);
                checkedTextViews[1].setChecked(false);
                checkedTextViews[0].setOnClickListener(this);
                checkedTextViews[1].setOnClickListener(this);

                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mWidth,
                        editHeight);
                int leftMargin = (int) x;
                layoutParams1.leftMargin = leftMargin;
                // The first box sits above the line and the second below it, each with a 3dp gap.
                layoutParams1.topMargin = center - editHeight - dp3;
                frameLayout.addView(checkedTextViews[0], layoutParams1);


                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mWidth,
                        editHeight);
                layoutParams2.leftMargin = leftMargin;
                layoutParams2.topMargin = center + dp3;
                frameLayout.addView(checkedTextViews[1], layoutParams2);
                return;
            } else if (type == 1) {

                checkedTextViews[index] = inflateEditText(answer[index], index);
                checkedTextViews[index].setOnClickListener(this);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mWidth,
                        editHeight);
                layoutParams1.leftMargin = (int) x;
                // top and ascent are negative, so the box's top edge goes above the baseline by
                // their average.
                layoutParams1.topMargin = y + (fontMetricsInt.top + fontMetricsInt.ascent) / 2;
                frameLayout.addView(checkedTextViews[index], layoutParams1);

            } else if (type == 3) {

                checkedTextViews[index] = inflateEditText(answer[index], index);
                checkedTextViews[index].setOnClickListener(this);
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mWidth,
                        editHeight);
                layoutParams1.leftMargin = (int) x;
                layoutParams1.topMargin = y + (fontMetricsInt.top + fontMetricsInt.ascent) / 2;
                frameLayout.addView(checkedTextViews[index], layoutParams1);

            }
            // Only the first box starts checked. The type 2 branch sets this itself before
            // returning.
            checkedTextViews[index].setChecked(index == 0);
        }

        /**
         * Checks the tapped box and unchecks every other one. The keyboard listener reaches this
         * through callOnClick to move to an empty box.
         */
        @Override
        public void onClick(View v) {
            if (checkedTextViews != null && checkedTextViews.length != 0) {
                for (CheckedTextView checkedTextView : checkedTextViews) {
                    if (checkedTextView != v) {
                        checkedTextView.setChecked(false);
                    } else {
                        checkedTextView.setChecked(true);
                    }
                }
            }
        }

        /**
         * Empty, so the paint is left as it is for the replaced text.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    /**
     * The id is the slot position and the tag is that slot's answer part. The text size is applied
     * in pixels because editTextSize is bound as a pixel size. It is inflated with no parent, so
     * layout params come from the addView call in draw.
     */
    private CheckedTextView inflateEditText(String answer, int position) {
        CheckedTextView inflate = (CheckedTextView) View.inflate(getActivity(), R.layout
                .item_math_fill_kousuan, null);
        inflate.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        inflate.setId(position);
        inflate.setTag(answer);
        inflate.setTextColor(textColor1);
        if (mathExamEntity.type == 3) {
            inflate.setBackgroundResource(R.drawable.round_math_fill);
        } else {
            inflate.setBackgroundResource(R.drawable.rect_math_fill);
        }
        return inflate;
    }

    /**
     * Clears the bound view fields through the unbinder that onCreateView stored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
