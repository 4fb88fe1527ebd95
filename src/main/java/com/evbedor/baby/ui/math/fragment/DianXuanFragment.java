/*
 * Shows a fill-in-the-blank math question in which each blank in the question text is filled by
 * tapping one of the option chips below it. The question is a SpannableString, and each blank
 * range carries a DrawBackGroundSpan that reserves width and, when drawn, adds a CheckedTextView
 * overlay into the content FrameLayout. tempReply maps each blank to its chosen option, and
 * cursorPosition marks the blank that the next checked option fills. onCheckedChanged and onClick
 * update this state and rebuild the spans through updateQuestion. Once every blank holds an
 * option, calculateResult stores the replies and score in the entity, commits them, and
 * updateAnswer swaps the options for the result view.
 */
package com.evbedor.baby.ui.math.fragment;

import android.content.res.ColorStateList;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentDianXuanBinding;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.NumberDesc;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DianXuanFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ArrayList<NumberDesc> blankSpaces;
    /**
     * Holds one entry per blank: the 0-based index of the chosen option, or -1 while the blank is
     * empty.
     */
    private int[] tempReply;
    int dp40;
    int dp26;
    int dp9;
    int dp2;
    int editTextSize;

    /**
     * Holds the overlay view of each blank, created by the spans' draw. A null slot means that
     * blank's overlay has not been built yet.
     */
    private CheckedTextView[] checkedTextViews;
    private final StateListDrawable stateListDrawable = new StateListDrawable();
    private FragmentDianXuanBinding binding;
    private String[] options;
    /**
     * Index of the blank that the next checked option fills. It is set to -1 once every blank is
     * filled.
     */
    private int cursorPosition = 0;
    /**
     * Spans currently set on spannableString, kept so that updateQuestion can remove them before
     * initView sets new ones.
     */
    private DrawBackGroundSpan[] tempDrawBackGroundSpans;
    private ColorStateList colorWrite;
    private ColorStateList colorBlack;
    private SpannableString spannableString;
    private FlowLayout.LayoutParams answerLayoutParams;

    public static DianXuanFragment newInstance(MathTestEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", entity);
        DianXuanFragment fragment = new DianXuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp40 = DensityUtil.dpToPx(getResources(), 40);
        dp26 = DensityUtil.dpToPx(getResources(), 26);
        dp9 = DensityUtil.dpToPx(getResources(), 9);
        dp2 = DensityUtil.dpToPx(getResources(), 4);
        editTextSize = DensityUtil.dpToPx(getResources(), 12);

        // Colours are loaded only when a context is attached; otherwise colorWrite and colorBlack
        // stay null.
        if (getContext() == null) return;
        colorWrite = ContextCompat.getColorStateList(context, R.color.white);
        colorBlack = ContextCompat.getColorStateList(context, R.color.skin_text_color_1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDianXuanBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVoiceView();
        // Built once and reused; later refreshes only swap the spans on it.
        spannableString = MathTextUtils.getLaTeXStr(binding.textContent, mathTestEntity.question, mathTestEntity.questionImgArr);

        // Each NumberDesc gives a blank's start and end in the question text and its answer, which
        // calculateResult compares with the 1-based option number.
        blankSpaces = CnTextUtils.getTiankongSpan(mathTestEntity.question, mathTestEntity.answer);

        // Options come from the first option string split on '|', so "3|5|7" yields three options.
        // initOption adds one chip per option in this order.
        options = mathTestEntity.option.get(0).split("\\|");

        tempReply = new int[blankSpaces.size()];
        // -1 marks an empty blank; checkComplete, initView and onClick all test for it.
        Arrays.fill(tempReply, -1);
        // initView needs spannableString, blankSpaces, options and tempReply to be ready, so it
        // must run after the lines above.
        initView();
        initOption();
        initAnswerView();
        updateAnswer();

    }

    private void initAnswerView() {
        int dp10 = com.evbedor.lib.utils.DensityUtil.dip2px(this, 10.0F);
        answerLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(dp10);
        answerLayoutParams.setMarginEnd(dp10);

        // Each blank's answer view is inflated on the computation scheduler and added to
        // answerLayout on the main thread, in blank order.
        Observable.from(blankSpaces)
                .map(this::inflateAnswerView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        binding.answerLayout.addView(view, answerLayoutParams);
                    }
                });
    }

    /**
     * Keeps only child 0 of contentView and drops the overlays that the spans' draw added after
     * it. It then removes the old spans, and initView sets new ones with a fresh view array so
     * draw rebuilds every overlay.
     */
    private void updateQuestion() {
        // 刷新界面，
        binding.contentView.removeViews(1, binding.contentView.getChildCount() - 1);
        for (DrawBackGroundSpan tempDrawBackGroundSpan : tempDrawBackGroundSpans) {
            spannableString.removeSpan(tempDrawBackGroundSpan);
        }
        initView();
    }

    /**
     * Picks the text for each blank. While no reply is stored for that index, the option chosen in
     * tempReply is used, or null when none is chosen. Otherwise the stored reply is a 1-based
     * option number, so a reply of "2" shows options[1].
     */
    private void initView() {
        if(TextUtils.isEmpty(mathTestEntity.question)) {
            return;
        }
        checkedTextViews = new CheckedTextView[blankSpaces.size()];
        tempDrawBackGroundSpans = new DrawBackGroundSpan[blankSpaces.size()];
        String content = null;
        int margin = DensityUtil.dpToPx(getResources(), 6);
        int height = DensityUtil.dpToPx(getResources(), 28);


        for (int i = 0; i < blankSpaces.size(); i++) {
            NumberDesc blankSpace = blankSpaces.get(i);
            if (mathTestEntity.reply == null || mathTestEntity.reply.length <= i) {
                int t = tempReply[i];
                if(t < 0 || t >= options.length)
                    content = null;
                else
                    content = options[t];
            }else {
                // 解析的时候
                int tempContent = Integer.parseInt(mathTestEntity.reply[i]) - 1;
                content = options[tempContent];
            }
            DrawBackGroundSpan drawBackGroundSpan = new DrawBackGroundSpan(binding.contentView, checkedTextViews, i, content, blankSpace, height, margin, this);
            tempDrawBackGroundSpans[i] = drawBackGroundSpan;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the blank outside the
            // span.
            spannableString.setSpan(drawBackGroundSpan, blankSpace.start, blankSpace.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Setting the text lays it out again, which calls each span's getSize and draw and so
        // creates the overlays.
        binding.textContent.setText(spannableString);
        attachVoiceIconToTitle(binding.textContent);
    }

    /**
     * Adds one chip per option in array order, so a chip's child index in optionLayout equals the
     * option index stored in tempReply.
     */
    private void initOption() {
        for (String option : options) {
            CheckBox textView = getOptionText(option);
            binding.optionLayout.addView(textView);
        }
    }


    /**
     * Builds a label of the form "n、option ", where n is the blank's 1-based position and the
     * option is picked by the blank's correct answer number. For example, position 0 with answer
     * "3" gives "1、" followed by options[2].
     */
    public View inflateAnswerView(NumberDesc numberDesc) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_answer, binding.answerLayout, false);
        int index = parseInt(numberDesc.answer) - 1;
        textView.setText(MathTextUtils.getLaTeXStr(textView, (numberDesc.position + 1) + "、" + options[index] + " ", null));
        return textView;
    }

    /**
     * Returns 1 on any parse failure, so an unparsable answer shows the first option.
     */
    public int parseInt(String numString) {
        try {
            return Integer.parseInt(numString);
        }catch (Exception e) {
            return 1;
        }
    }

    /**
     * 创建一个选项按钮
     */
    private CheckBox getOptionText(String word) {
        CheckBox textView = new CheckBox(getActivity());
        // The shared StateListDrawable has no states added, so no check mark is drawn and only the
        // background shows the checked state.
        textView.setButtonDrawable(stateListDrawable);
        // This is the unchecked text colour; onCheckedChanged switches it to colorBlack on check
        // and back on uncheck.
        textView.setTextColor(colorWrite);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);

        textView.setBackgroundResource(R.drawable.checked_book_option);
        textView.setPadding(dp26, dp2, dp26, dp2);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp40);
        params.setMargins(dp9, dp9, dp9, dp9);
        textView.setLayoutParams(params);
        textView.setText(MathTextUtils.getLaTeXStr(textView, word, null));
        textView.setChecked(false);
        textView.setOnCheckedChangeListener(this);
        return textView;
    }

    /**
     * Rebuilds the LaTeX text from the view's current plain string. It is called right after a
     * colour change, so the rebuilt text is created after that change.
     */
    private void refreshLatexColor(TextView textView) {
        textView.setText(MathTextUtils.getLaTeXStr(textView, textView.getText().toString(), null));
    }

    /**
     * When an option is checked, its child index goes into the blank at cursorPosition, and the
     * tag records that blank so an uncheck can clear it. The cursor then moves to the next empty
     * blank, wrapping around. For example, with 3 blanks, the cursor at 1 and tempReply [-1, x,
     * -1], n = (1+0+1)%3 = 2 is empty, so the cursor becomes 2. If no empty blank is left,
     * checkComplete sets the cursor to -1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isComplete = false;
        if(isChecked) {
            int index = binding.optionLayout.indexOfChild(buttonView);
            tempReply[cursorPosition] = index;
            buttonView.setTag(cursorPosition);

            // Only the other length-1 slots are checked, so the slot just filled is skipped.
            for (int i = 0; i < tempReply.length - 1; i++) {
                int n = (cursorPosition + i + 1) % tempReply.length;
                if (tempReply[n] == -1) {
                    cursorPosition = n;
                    break;
                }
            }

            isComplete = checkComplete();

            if (isComplete) this.cursorPosition = -1;
            buttonView.setTextColor(colorBlack);
        }else {
            try {
                Object tag = buttonView.getTag();
                if (tag instanceof Integer) {
                    // Clears the blank this chip had filled and moves the cursor back to it if it
                    // lies earlier. For example, with the cursor at 2 and tag 0, the cursor
                    // becomes 0.
                    tempReply[(Integer) tag] = -1;
                    if (cursorPosition > (Integer) tag)
                        cursorPosition = (Integer) tag;
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            buttonView.setTextColor(colorWrite);
        }

        // Text is re-rendered in its new colour and the blanks are rebuilt before scoring, so the
        // question shows the final choice.
        refreshLatexColor((TextView) buttonView);
        updateQuestion();
        if (isComplete) calculateResult();
    }

    /**
     * 判断题目是否做完了
     */
    private boolean checkComplete() {
        // An empty tempReply counts as complete.
        boolean isComplete = true;
        for (int aTempReply : tempReply) {
            if (aTempReply == -1) {
                isComplete = false;
                break;
            }
        }
        return isComplete;
    }

    /**
     * Stores each reply as a 1-based option number and adds 100 for each blank whose answer equals
     * it, then averages with integer division. For example, 3 blanks with 2 correct give 200/3 =
     * 66. The early return for zero blanks avoids dividing by zero.
     */
    public void calculateResult() {
        if (tempReply.length == 0) return;
        mathTestEntity.reply = new String[blankSpaces.size()];
        int point = 0;
        for (int i = 0; i < tempReply.length; i++) {

            int m = tempReply[i] + 1;
            NumberDesc blankSpace = blankSpaces.get(i);

            mathTestEntity.reply[i] = String.valueOf(m);
            if (blankSpace.answer.equals(String.valueOf(m)))
                point += 100;
        }

        mathTestEntity.point = point / mathTestEntity.reply.length;
        commit();
        updateAnswer();
    }

    /**
     * A null reply means the question is unanswered, so the options are shown and the result is
     * hidden. Otherwise the result is shown, with the right divider only for a full 100 score.
     */
    private void updateAnswer() {
        if (mathTestEntity == null) return;
        if (mathTestEntity.reply == null) {
            // 表示没做
            binding.resultLayout.setVisibility(View.GONE);
            binding.optionLayout.setVisibility(View.VISIBLE);
        }else {
            binding.optionLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
            if (mathTestEntity.point == 100) {
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);

            }else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the highlight from the overlay at beforePosition to the one at cursorPosition. A side
     * holding -1 is skipped, and nothing changes when both positions are equal.
     */
    private void updateSelectPosition(int beforePosition) {

        if (beforePosition != cursorPosition) {

            if (beforePosition >= 0) {
                final CheckedTextView checkedTextView = checkedTextViews[beforePosition];
                checkedTextView.setChecked(false);

            }

            if (cursorPosition != -1) {
                final CheckedTextView checkedTextView = checkedTextViews[cursorPosition];
                checkedTextView.setChecked(true);
            }
        }
    }

    /**
     * Ignored once replies are stored. A tap on an overlay makes its blank the cursor. If that
     * blank already holds an option, the option is removed; otherwise only the highlight moves.
     */
    @Override
    public void onClick(View v) {
        if (mathTestEntity.reply != null) return;
        int beforePosition = cursorPosition;
        for (int i = 0; i < checkedTextViews.length; i++) {
            if (checkedTextViews[i] == v) {
                cursorPosition = i;
                break;
            }
        }

        if (tempReply[cursorPosition] != -1) {
            // 移出position
            ((CheckBox) binding.optionLayout.getChildAt(tempReply[cursorPosition])).setChecked(false);
            tempReply[cursorPosition] = -1;
            updateQuestion();
        }else {
            updateSelectPosition(beforePosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * A ReplacementSpan that draws no text of its own. It reserves horizontal room for a blank
     * and, the first time it is drawn, places a CheckedTextView overlay at that spot in
     * frameLayout. As an inner class, it reads dp26, editTextSize, cursorPosition and colorWrite
     * from the fragment.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private final FrameLayout frameLayout;
        private final CheckedTextView[] checkedTextViews;
        private final int index;
        private final String userAnswer;
        private final View.OnClickListener onClickListener;
        /**
         * Set by getSize and reused by draw for the overlay width, so layout must run before
         * drawing.
         */
        private int textWidth;
        NumberDesc numberDesc;
        private final int height;
        private final int margin;

        public DrawBackGroundSpan(FrameLayout frameLayout, CheckedTextView[] checkedTextViews,
                                  int index, String userAnswer,
                                  NumberDesc numberDesc, int height, int margin, View.OnClickListener onClickListener) {
            this.frameLayout = frameLayout;
            this.checkedTextViews = checkedTextViews;
            this.index = index;
            this.userAnswer = userAnswer;
            this.numberDesc = numberDesc;
            this.height = height;
            this.margin = margin;
            this.onClickListener = onClickListener;
        }


        /**
         * Width is the answer's text width plus 2*dp26, or just 2*dp26 when empty, plus 3*margin.
         * For example, a 30px answer with dp26=52 and margin=12 gives 30+104+36 = 170. The font
         * metrics are set so the line is `height` tall: with height 56 and font height 40, ascent
         * is -(28+10) = -38 and descent is 28-10 = 18.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            if (!TextUtils.isEmpty(userAnswer)) {
                textWidth = (int) paint.measureText(userAnswer) + dp26 * 2;
            } else {
                textWidth = dp26 * 2;
            }

            if (fm != null) {
                final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                final int i = fontMetricsInt.bottom - fontMetricsInt.top;
                final int bottomValue = height / 2 - i / 4;
                fm.top = fm.ascent = -(height / 2 + i / 4);
                fm.bottom = bottomValue;
                fm.descent = bottomValue;

            }
            return textWidth + margin * 3;
        }

        /**
         * Runs on every draw but returns at once when the slot already has an overlay, so each
         * blank gets one view per initView. The overlay is textWidth+margin wide and is placed at
         * the line top and x+margin, leaving one margin of the reserved width free after it.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (checkedTextViews[index] != null) return;
            CheckedTextView checkedTextView = (CheckedTextView) getLayoutInflater().inflate(R.layout.item_math_fill_checked_textview, frameLayout, false);
            checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
            checkedTextView.setId(index);
            checkedTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            checkedTextView.setGravity(Gravity.CENTER);
            checkedTextViews[index] = checkedTextView;
            // An empty blank is checked only if it is the cursor blank. A filled blank takes the
            // option background, white text and the chosen option.
            if (TextUtils.isEmpty(userAnswer)) {
                checkedTextView.setChecked(index == cursorPosition);
            } else {
                checkedTextView.setBackgroundResource(R.drawable.checked_book_option);
                checkedTextView.setChecked(false);
                checkedTextView.setTextColor(colorWrite);
                checkedTextView.setText(MathTextUtils.getLaTeXStr(checkedTextView, userAnswer, null));
            }
            // The listener is the fragment, whose onClick finds this view in checkedTextViews.
            checkedTextView.setOnClickListener(onClickListener);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(textWidth + margin, height);
            params.topMargin = top;
            params.leftMargin = (int) x + margin;
            frameLayout.addView(checkedTextView, params);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    }
}
