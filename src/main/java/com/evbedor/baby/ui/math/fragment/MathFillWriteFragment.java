/*
 * Turns a math question with underscore runs of three or more into fill-in blanks, lets the child
 * write each answer on a writing view, and scores the finished set. parseResult puts a
 * DrawBackGroundSpan over each blank, and on its first draw the span adds a CheckBox at the same
 * spot in rlParent. The checked box marks the blank being filled, and currentIndex points to it.
 * Confirm sends the written strokes to getNumber, puts the returned text into the current box and
 * moves to the next empty box. When no box is left empty, the result is scored, committed and
 * shown.
 */
package com.evbedor.baby.ui.math.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentMathFillWriteBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MathFillWriteFragment extends BaseAnalysisFragment {

    int colorGreen;
    int colorRed;
    int dp2;
    int dp5;

    /**
     * Index into checkBoxes of the blank that receives the next recognised answer; it starts at 0
     * and only checkNextView moves it.
     */
    private int currentIndex;
    /**
     * One slot per answer, filled lazily by DrawBackGroundSpan.draw, so a slot stays null until
     * its blank has been drawn. Each box's tag holds the expected answer.
     */
    private CheckBox[] checkBoxes;
    /**
     * Expected answers split on "|", in the same order as the blanks in the question text.
     */
    private String[] answerArray;

    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    int editTextSize;
    private FragmentMathFillWriteBinding binding;

    public static MathFillWriteFragment newInstance(MathTestEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", entity);
        MathFillWriteFragment fragment = new MathFillWriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping focus here keeps a focused child from holding input state while the page is
        // hidden.
        if (binding != null) {
            binding.getRoot().clearFocus();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        editTextSize = DensityUtil.dip2px(this, 16);
        dp2 = DensityUtil.dip2px(this, 2);
        dp5 = DensityUtil.dip2px(this, 5);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMathFillWriteBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVoiceView();
        // initView needs the binding created in onCreateView and the voice views set up just
        // before.
        initView();
    }

    protected void initView() {
        parseResult();
        // Keeps the blank area at least 20% of the screen height, so the overlaid boxes have room
        // even for a short question.
        binding.rlParent.setMinimumHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.2f));
        binding.confirm.setOnClickListener(v -> showCommitResult());
        binding.clear.setOnClickListener(v -> binding.showView.clearState());
    }

    private void showCommitResult() {
        if (binding == null) {
            return;
        }
        // Nothing is sent if the writing view reports that it cannot take input.
        if (!binding.showView.canEdit()) {
            return;
        }
        // The writing view's inner string goes to the server under the key "number". The reply
        // text becomes the value of the box at currentIndex.
        RetrofitMethods.getInstance().getNumber(new ProgressSubscriber<String>() {
            @Override
            public void onNext(String s) {
                checkBoxes[currentIndex].setText(s);
                // Unchecking marks this blank as done, and checkNextView then checks the next
                // empty one.
                checkBoxes[currentIndex].setChecked(false);
                checkNextView();
            }
        }, "number", binding.showView.getInnerStringBuilder().toString());
        // The writing view is cleared right after the request is sent, without waiting for the
        // reply.
        binding.showView.clearState();
    }

    private void parseResult() {
        if (binding == null || mathTestEntity == null) {
            return;
        }
        // split drops trailing empty strings, so the array is empty only when the answer is made
        // of "|" characters alone.
        answerArray = mathTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        String[] replyArray = null;
        if (!mathTestEntity.replyIsEmpty()) {
            replyArray = mathTestEntity.reply;
        }

        // The entity's question is changed in place, so calling this again would add another
        // newline.
        mathTestEntity.question += "\n";
        // Match offsets come from the raw question string and are applied directly to the
        // SpannableString built from it.
        Matcher matcher = Pattern.compile("[_]{3,}").matcher(mathTestEntity.question);
        SpannableString questionStr = MathTextUtils.getLaTeXStr(binding.articleContent, mathTestEntity.question, mathTestEntity.questionImgArr);

        // There are as many slots as answers, not as blanks. Blanks beyond the last answer get no
        // span.
        checkBoxes = new CheckBox[answerArray.length];
        int index = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            String en = null;
            try {
                // Past the end of answerArray the exception is caught and en stays null, so that
                // blank is skipped.
                en = answerArray[index];
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A skipped blank does not advance index. For example, with answers "3||5" the second
            // blank finds an empty answer and every later blank then finds the same one, so only
            // the first blank gets a box.
            if (TextUtils.isEmpty(en)) {
                continue;
            }

            String replyString = null;
            try {
                if (replyArray != null) {
                    // A reply shorter than the answers leaves replyString null for the later
                    // blanks, which then start empty and editable.
                    replyString = replyArray[index];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (start >= 0 && end >= start) {
                // Each span gets its answer and any earlier reply, so an answered question comes
                // back with filled, disabled boxes.
                questionStr.setSpan(new DrawBackGroundSpan(getActivity(), binding.rlParent, checkBoxes, index, en, replyString), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        }

        binding.articleContent.setText(questionStr);
        attachVoiceIconToTitle(binding.articleContent);

        // With a stored reply the result is shown straight away. Otherwise the result dividers and
        // text stay hidden until commitResult.
        if (replyArray != null && replyArray.length > 0) {
            showAnswer();
        } else {
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.resultText.setVisibility(View.GONE);
        }
    }

    private void checkNextView() {
        // Visits every other slot once, wrapping around and skipping the current one. For example,
        // with 3 boxes and currentIndex 1 it checks indexes 2 and then 0.
        for (int i = currentIndex + 1; i < checkBoxes.length + currentIndex; i++) {
            int index = i % checkBoxes.length;
            CheckBox checkBox = checkBoxes[index];
            if (checkBox != null && "".equals(checkBox.getText().toString())) {
                currentIndex = index;
                checkBoxes[index].setChecked(true);
                return;
            }
        }
        // Reached when every other box is null or already has text, so the current answer
        // completes the set.
        commitResult();
    }

    /**
     * Returns true and commits only when every box exists and has text. A blank that has not been
     * drawn yet counts as unfilled.
     */
    public boolean isFill() {
        boolean all = true;
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox == null || TextUtils.isEmpty(checkBox.getText())) {
                all = false;
                break;
            }
        }

        if (all) {
            commitResult();
        }
        return all;
    }

    private void commitResult() {
        // Scoring and commit run only while the fragment is resumed, but the answer panel is shown
        // either way.
        if (isResumed()) {
            calculateCorrectNum();
            commit();
        }
        showAnswer();
    }

    private void showAnswer() {
        // With no reply yet, the writing area stays visible and the result panel stays hidden.
        if (mathTestEntity.replyIsEmpty()) {
            binding.canvasLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.canvasLayout.setVisibility(View.GONE);
        }
        if (mathTestEntity.point == 100) {
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
        }
        // The correct answers are shown with spaces in place of "|". The green colour int goes
        // into the font tag as a decimal number.
        binding.resultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, mathTestEntity.answer.replaceAll("\\|", " "))));
        binding.resultText.setVisibility(View.VISIBLE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.analysisLayout.analysisLayout.setVisibility(View.VISIBLE);
    }

    public void calculateCorrectNum() {
        if (binding == null) {
            return;
        }
        if (mathTestEntity == null) {
            return;
        }

        int correctNum = 0;
        // A box counts as correct only when its text exactly equals its tag.
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox == null) {
                continue;
            }
            if (TextUtils.isEmpty(checkBox.getText())) {
                continue;
            }
            if (equalsStr(String.valueOf(checkBox.getText()), checkBox.getTag() + "")) {
                correctNum++;
            }
        }
        List<SpellWord> spellWordList = new ArrayList<>();
        // The reply array is rebuilt with one entry per slot. A null slot leaves a null entry.
        mathTestEntity.reply = new String[checkBoxes.length];
        for (int i = 0, k = checkBoxes.length; i < k; i++) {
            CheckBox checkBox = checkBoxes[i];
            if (checkBox == null) {
                continue;
            }
            SpellWord spellWord = new SpellWord();
            spellWord.setEn(checkBox.getTag() + "");
            spellWord.setValue(checkBox.getText() + "");
            if (!TextUtils.isEmpty(checkBox.getText())) {
                if (equalsStr(String.valueOf(checkBox.getText()), checkBox.getTag() + "")) {
                    spellWord.setScore(100);
                    // A correct entry stores the expected answer as its value, and a wrong one
                    // keeps what was written.
                    spellWord.setValue(String.valueOf(checkBox.getTag()));
                } else {
                    spellWord.setScore(0);
                }
            } else {
                spellWord.setScore(0);
            }
            spellWordList.add(spellWord);
            mathTestEntity.reply[i] = String.valueOf(checkBox.getText());
        }

        // With no drawn boxes the point stays unchanged, though the reply has already been
        // replaced.
        if (spellWordList.size() == 0)
            return;
        // Integer percentage over the boxes that exist. For example, 2 correct of 3 gives 200 / 3
        // = 66.
        int point = correctNum * 100 / spellWordList.size();

        // 一年级 判断 全部做对了才给100
        if (mathTestEntity.grade <= 1) {
            // For grade 1 or below, anything short of 100 becomes 0. For example, 66 becomes 0.
            point = point >= 100 ? 100 : 0;
        }

        mathTestEntity.point = point;
    }

    @Override
    protected View getFocusView() {
        return binding != null ? binding.rootLayout : null;
    }

    /**
     * 动态填空
     */
    private CheckBox inflateCheckBox(FrameLayout frameLayout, String en, int index) {
        CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.item_math_fill_checkbox, frameLayout, false);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        // The id equals the blank index, which lets the focus links set in draw point to
        // neighbouring boxes by index.
        checkBox.setId(index);
        // The tag holds the expected answer that calculateCorrectNum compares against.
        checkBox.setTag(en);
        return checkBox;
    }

    /**
     * The span draws no text. It only reserves room in the line, and on its first draw it places a
     * CheckBox over that room in frameLayout at the span's x and line top.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private final FrameLayout frameLayout;
        private final CheckBox[] checkBoxes;
        private final int index;
        private final String answer;
        private final String userAnswer;
        /**
         * Holds 20dp in pixels and is used as the padding on each side of the measured answer
         * width.
         */
        private final int dp3;
        private int mWidth;
        private final int editHeight;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, CheckBox[] checkBoxes, int index, String answer, String userAnswer) {
            this.frameLayout = frameLayout;
            this.checkBoxes = checkBoxes;
            this.index = index;
            this.answer = answer;
            dp3 = DensityUtil.dip2px(context, 20f);
            editHeight = DensityUtil.dip2px(context, 30f);
            this.userAnswer = userAnswer;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fmi) {
            // The width is the answer's own text width plus padding, so the box size gives away
            // how long the answer is.
            mWidth = (int) paint.measureText(answer) + dp3 * 2;
            if (fmi != null) {
                // The line's ascent and descent are reset so the line is exactly editHeight tall,
                // raised by a quarter of the font height. For example, with editHeight 90 and a
                // font height of 60, center is 45 and centerTemp is 15, so top is -60 and bottom
                // is 30.
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                int height = fm.bottom - fm.top;
                int center = editHeight / 2;
                int centerTemp = height / 4;
                int bottom = center - centerTemp;
                fmi.top = fmi.ascent = -(center + centerTemp);
                fmi.bottom = fmi.descent = bottom;
            }
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // draw runs on every layout pass, but a box is created only when its slot is still
            // null, so each blank gets one box.
            if (checkBoxes[index] == null) {
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                int offsetY = y + (fm.descent + fm.ascent - editHeight) / 2;
                canvas.save();
                canvas.translate(x, offsetY);
                canvas.restore();
                CheckBox checkBox = inflateCheckBox(frameLayout, answer, index);
                // Forward focus wraps from the last box back to id 0. Left focus wraps from box 0
                // to the last id.
                checkBox.setNextFocusForwardId((index + 1) % checkBoxes.length);
                checkBox.setNextFocusLeftId((index > 0 ? index : checkBoxes.length) - 1);
                checkBoxes[index] = checkBox;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, editHeight);
                // The margins use the span's draw coordinates, so the box lands where the reserved
                // space was measured.
                params.leftMargin = (int) x;
                params.topMargin = top;
                frameLayout.addView(checkBox, params);
                // Only the first blank starts checked, matching currentIndex's starting value of
                // 0.
                checkBox.setChecked(index == 0);
                // A stored reply fills the box, locks it and unchecks it, so the box can no longer
                // be edited.
                if (!TextUtils.isEmpty(userAnswer)) {
                    checkBox.setText(userAnswer);
                    checkBox.setEnabled(false);
                    checkBox.setChecked(false);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * A null-safe exact comparison with no trimming. Because callers append "" to the tag, a null
     * tag is compared as "null".
     */
    private boolean equalsStr(String string1, String string2) {
        return TextUtils.equals(string1, string2);
    }


    /**
     * 不进行 trim 操作
     */
    private boolean equalsChs(char c1, char c2) {
        return c1 == c2;
    }
}
