package com.evbedor.baby.ui.math.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentMathFillVacacnyBinding;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 填空题
 */
public class MathFillVacancyFragment extends BaseAnalysisFragment {
    int colorRed, colorGreen, editTextSize, dp5, dp2;
    private FragmentMathFillVacacnyBinding binding;
    private String[] answerArray;
    private FillEditText[] editTexts;

    public static MathFillVacancyFragment newInstance(MathTestEntity mathTestEntity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", mathTestEntity);
        MathFillVacancyFragment fragment = new MathFillVacancyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestFirstFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.getRoot().clearFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        editTextSize = DensityUtil.dip2px(this, 16);
        dp2 = DensityUtil.dip2px(this, 2);
        dp5 = DensityUtil.dip2px(this, 5);
    }

    public void requestFirstFocus() {
        if (binding != null) {
            // Parking focus on the container keeps any input box from holding focus before the
            // keyboard decision below.
            binding.rlParent.requestFocus();
        }
        if (!isResumed()) {
            return;
        }
        if (editTexts != null && editTexts.length > 0) {
            // The keyboard is shown only while the question is unanswered. Otherwise the boxes are
            // locked and coloured.
            if (mathTestEntity == null || mathTestEntity.replyIsEmpty()) {
                SystemUtils.showSoftKeyBoard(getActivity());
            } else {
                hideSoftKeyboard();
                clearEditFocusable();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathFillVacacnyBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVoiceView();
        binding.rootLayout.setOnClickListener(this::onViewClicked);
        initView();
        // Returning false lets the click listener run as well, so ACTION_UP also calls
        // onViewClicked.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onViewClicked();
            }
            return false;
        });
    }

    protected void initView() {
        parseResult();
        // 保证至少占据屏幕的1/5的大小
        binding.rlParent.setMinimumHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.20f));
        if (isResumed()) {
            // Focus is requested after a delay so the spans have had a chance to draw and create
            // their boxes.
            new Handler().postDelayed(this::requestFirstFocus, 300);
        }
    }

    private void parseResult() {
        if (binding == null || mathTestEntity == null)
            return;
        // Answer "3|12" gives ["3","12"], one entry per blank. Trailing empty entries are dropped,
        // so an answer made only of pipes gives length 0.
        answerArray = mathTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        String[] reply = null;
        if (!mathTestEntity.replyIsEmpty()) {
            reply = mathTestEntity.reply;
        }
        mathTestEntity.question = mathTestEntity.question + "\n";
        // Runs shorter than three underscores stay as plain text and get no box.
        Pattern p = Pattern.compile("[_]{3,}");
        Matcher m = p.matcher(mathTestEntity.question);
        // The offsets matched in question are applied to laTeXStr, so the blanks must sit at the
        // same positions in both.
        SpannableString laTeXStr = MathTextUtils.getLaTeXStr(binding.articleContent, mathTestEntity.question,
                mathTestEntity.questionImgArr);
        // Slots start out null and are filled only when each span is first drawn, so every loop
        // over this array has to allow for null entries.
        editTexts = new FillEditText[answerArray.length];
        int index = 0;
        while (m.find()) {
            // 起始位置
            int start = m.start();
            // 结束位置
            int end = m.end();
            // Blanks beyond the answer count, or whose answer is empty, get no span, and index is
            // not advanced for them.
            if (start < 0 || end < start) {
                continue;
            }
            String answer = null;
            try {
                answer = answerArray[index];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            String userAnswer = null;
            try {
                if (reply != null) {
                    userAnswer = reply[index];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            laTeXStr.setSpan(new DrawBackGroundSpan(getActivity(), binding.rlParent, editTexts, index, answer, userAnswer), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
        }
        binding.articleContent.setText(laTeXStr);
        attachVoiceIconToTitle(binding.articleContent);
        // A stored reply means the question was already answered, so the result is shown straight
        // away.
        if (reply != null && reply.length > 0) {
            onViewClicked();
        } else {
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.resultText.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        onViewClicked(binding.rootLayout);
    }

    public void onViewClicked(View v) {
        if (editTexts == null || editTexts.length == 0) {
            return;
        }
        if (mathTestEntity.replyIsEmpty()) {
            isFill();
            hideSoftKeyboard();
        } else {
            showAnswer();
        }
    }

    /**
     * Has side effects: once every box has text, this commits the result and locks the boxes. A
     * null slot counts as unfilled.
     */
    public boolean isFill() {
        boolean result = true;
        for (FillEditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                result = false;
                break;
            }
        }
        if (result) {
            commitResult();
            clearEditFocusable();
            hideSoftKeyboard();
        }
        return result;
    }

    private void clearEditFocusable() {
        for (FillEditText editText : editTexts) {
            if (editText == null) {
                // Stops at the first null slot, because boxes are created in blank order.
                break;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            String text = editText.getText().toString();
            SpannableStringBuilder spannableText = (SpannableStringBuilder) editText.getText();
            if (spannableText == null) {
                spannableText = new SpannableStringBuilder(text);
            }
            String answer = editText.getTag().toString();
            if (equalsStr(text, answer)) {
                if (mathTestEntity.replyIsEmpty()) {
                    break;
                }
                ForegroundColorSpan mc = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] foregroundSpans = spannableText.getSpans(0, spannableText.length(), ForegroundColorSpan.class);
                if (foregroundSpans != null) {
                    for (ForegroundColorSpan sp : foregroundSpans) {
                        spannableText.removeSpan(sp);
                    }
                }
                spannableText.setSpan(mc, 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                editText.setBackgroundResource(getFocusableResource());
            } else if (!mathTestEntity.replyIsEmpty()) {
                // Only the common prefix is coloured, char by char: blue where it matches the
                // answer, red where it does not. For answer "12" and input "13", '1' is blue and
                // '3' is red.
                for (int i = 0, length = Math.min(answer.length(), text.length()); i < length; i++) {
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.RED);
                    if (equalsChs(answer.charAt(i), text.charAt(i))) {
                        spannableText.setSpan(colorSpan1, i, i + 1, 0);
                    } else {
                        spannableText.setSpan(colorSpan2, i, i + 1, 0);
                    }
                }
            }
        }
    }

    private void commitResult() {
        // Scoring and committing happen only while resumed, but the answer panel is always
        // updated.
        if (isResumed()) {
            calculateCorrectNum();
            commit();
        }
        showAnswer();
    }

    private void showAnswer() {
        if (mathTestEntity.replyIsEmpty()) {
            binding.resultLayout.setVisibility(View.GONE);
        } else {
            if (mathTestEntity.point == 100) {
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
            }
            binding.resultText.setText(Html.fromHtml(String.format(Locale.US,
                    "正确答案：<font color='%d'>%s</font>", colorGreen, mathTestEntity.answer.replaceAll("\\|", " "))));
            binding.resultText.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.analysisLayout.analysisLayout.setVisibility(View.VISIBLE);
        }
    }

    public void calculateCorrectNum() {
        if (binding == null || mathTestEntity == null)
            return;
        int correctNum = 0;
        for (FillEditText editText : editTexts) {
            if (editText != null && !TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(String.valueOf(editText.getText()), editText.getTag() + "")) {
                    correctNum++;
                }
            }
        }
        List<SpellWord> answers = new ArrayList<SpellWord>();
        // reply gets one slot per box. Slots for boxes that were never created stay null.
        mathTestEntity.reply = new String[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            FillEditText editText = editTexts[i];
            if (editText == null) {
                continue;
            }
            SpellWord word = new SpellWord();
            word.setEn(editText.getTag() + "");
            word.setValue(editText.getText() + "");
            if (!TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(String.valueOf(editText.getText()), editText.getTag() + "")) {
                    word.setScore(100);
                    // A correct answer is stored as the tag text, which is the expected answer.
                    word.setValue(String.valueOf(editText.getTag()));
                } else {
                    word.setScore(0);
                }
            } else {
                word.setScore(0);
            }
            answers.add(word);
            mathTestEntity.reply[i] = String.valueOf(editText.getText());
        }
        if (answers.size() == 0) {
            return;
        }
        // Integer percent of correct boxes. For example, 2 of 3 gives 66.
        int point = correctNum * 100 / answers.size();
        // At grade 1 or below, scoring is all or nothing: 100 only when every box is right.
        if (mathTestEntity.grade <= 1) {
            point = point >= 100 ? 100 : 0;
        }
        mathTestEntity.point = point;
    }

    @Override
    protected View getFocusView() {
        if (binding != null) {
            return binding.rootLayout;
        }
        return null;
    }

    private FillEditText inflateEditText(String word, int id) {
        final FillEditText cbWord = (FillEditText) View.inflate(getActivity(), R.layout.item_math_fill_vacancy,
                null);
        cbWord.setTextWatcherType(MyTextWatcher.class);
        cbWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        cbWord.setId(id);
        cbWord.setText(word);
        // The tag keeps the expected answer for every comparison. The shown text is cleared later
        // in draw().
        cbWord.setTag(word);
        return cbWord;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private int getFocusableResource() {
        return R.drawable.bg_word_bottom_line_orange;
    }

    /**
     * 替换Span
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        // dp转换成px
        private final int dp3;
        private final FrameLayout frameLayout;
        private final View[] views;
        private final int index;
        private final String answer;
        private final String userAnswer;
        private final int editHeight;
        private int mWidth;

        /**
         * dp3 holds 20dp in pixels, used as padding on each side of the box.
         */
        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer, String userAnswer) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            dp3 = DensityUtil.dip2px(context, 20);
            editHeight = DensityUtil.dip2px(context, 35);
            this.userAnswer = userAnswer;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is sized to the expected answer, not to the input. draw() relies on mWidth
            // having been set here first.
            mWidth = (int) paint.measureText(answer) + dp3 * 2;
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += dp3 * 2;
            }
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The box is created only on the first draw of this span. Later draws do nothing, so
            // the box keeps its first position.
            if (views[index] == null) {
                final FillEditText cbWord = inflateEditText(answer, index);
                cbWord.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                // Box ids equal their index, and focus order wraps: with 3 boxes, forward from 2
                // goes to 0, and left from 0 goes to 2.
                cbWord.setNextFocusForwardId((this.index + 1) % views.length);
                cbWord.setNextFocusLeftId((this.index > 0 ? this.index : views.length) - 1);
                int len = answer.length();
                // Input may run up to two characters past the answer length. For answer "12", the
                // limit is 4.
                InputFilter[] inputFilters = {new InputFilter.LengthFilter(len + 2)};// 增加长度限制
                cbWord.setFilters(inputFilters);
                views[index] = cbWord;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int) x;
                // Centres the box vertically on the line. With top 0, bottom 60 and editHeight 35,
                // the top margin is 12.
                lp.topMargin = (bottom - top - editHeight) / 2 + top;
                frameLayout.addView(cbWord, lp);
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                // The text is cleared before the watcher is attached, so this reset triggers no
                // checks.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource());
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    EditText et = (EditText) v;
                                    // Only a delete pressed on an already empty box moves back. A
                                    // delete that empties the box stays in place.
                                    goLast = TextUtils.isEmpty(et.getText());
                                    break;
                                case KeyEvent.ACTION_UP:
                                    if (goLast) {
                                        getLastView(cbWord);
                                    }
                                    break;
                            }
                        }
                        return false;
                    }

                    private void getLastView(EditText editText) {
                        EditText editText2 = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (editText2 != null) {
                            if (editText2.isFocusable()) {
                                editText2.requestFocus();
                                String text = editText2.getText().toString();
                                if (!TextUtils.isEmpty(text)) {
                                    // Moving back also removes the last character of the previous
                                    // box, and skips any box that is not focusable.
                                    editText2.setText(text.substring(0, text.length() - 1));
                                }
                                editText2.setSelection(!TextUtils.isEmpty(editText2.getText()) ? editText2.getText().length() : 0);
                            } else {
                                getLastView(editText2);
                            }
                        }
                    }
                });
                cbWord.setOnEditorActionListener((view, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        return isFill();
                    }
                    return false;
                });
                // Attached before a stored reply is set, so a restored reply goes through the same
                // colouring as typed input.
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else {
                    // Once the last blank is created, focus and keyboard handling can run.
                    if (index >= answerArray.length - 1) {
                        requestFirstFocus();
                    }
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

    private boolean equalsStr(String str1, String str2) {
        return TextUtils.equals(str1, str2);
    }

    private boolean equalsChs(char s, char s1) {
        return s == s1;
    }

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
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                // Typing a space jumps to the next box, unless the expected answer itself contains
                // a space.
                if (!TextUtils.isEmpty(s) && s.length() > start
                        && !editText.getTag().toString().contains(" ")
                        && s.charAt(start) == ' ') {
                    getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean getNextView(EditText editText) {
            EditText editText2 = binding.rlParent.findViewById(editText.getNextFocusForwardId());
            if (editText2 != null) {
                if (editText2.isFocusable()) {
                    editText2.requestFocus();
                    return true;
                }
                // Forward search does not wrap past the last box in the array.
                if (editText == editTexts[editTexts.length - 1]) {
                    return false;
                }
                return getNextView(editText2);
            }
            return false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * 即时检查答案
         */
        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder spannableText = (SpannableStringBuilder) editText.getText();
                if (spannableText == null) {
                    spannableText = new SpannableStringBuilder(s);
                }
                String s2 = editText.getTag().toString();
                // Reaching the answer length moves on to the next box while some box is still
                // empty. isFill() here may also commit the result.
                if (s2.length() == s.length() && !isFill()) {
                    getNextView(editText);
                }
                if (equalsStr(s.toString(), s2)) {
                    // Green colouring and locking happen only once a reply exists. While
                    // answering, a correct box stays editable.
                    if (!mathTestEntity.replyIsEmpty()) {
                        ForegroundColorSpan mc = new ForegroundColorSpan(0xFF0C720B);
                        ForegroundColorSpan[] foregroundSpans = spannableText.getSpans(0, spannableText.length(), ForegroundColorSpan.class);
                        if (foregroundSpans != null) {
                            for (ForegroundColorSpan span : foregroundSpans) {
                                spannableText.removeSpan(span);
                            }
                        }
                        spannableText.setSpan(mc, 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // When no focusable box is left, the whole question is evaluated.
                        if (!getNextView(editText)) {
                            onViewClicked();
                        }
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.clearFocus();
                        editText.setBackgroundResource(getFocusableResource());
                    }
                } else if (!mathTestEntity.replyIsEmpty()) {
                    for (int i = 0, length = Math.min(s2.length(), s.length()); i < length; i++) {
                        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF0072FF);
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.RED);
                        if (equalsChs(s2.charAt(i), s.charAt(i))) {
                            spannableText.setSpan(colorSpan1, i, i + 1, 0);
                        } else {
                            spannableText.setSpan(colorSpan2, i, i + 1, 0);
                        }
                    }
                }
            }
        }

    }
}
