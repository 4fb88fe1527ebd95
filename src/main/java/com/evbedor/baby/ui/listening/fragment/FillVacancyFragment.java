/*
 * Renders a fill-in-the-blank question. Each run of three or more underscores in the question text
 * gets a DrawBackGroundSpan, and the first time that span is drawn it lays a FillEditText over the
 * blank on mRlParent and stores it in the shared editTexts slot for its index. MyTextWatcher
 * checks typing live against the expected answer kept in each field's tag. Focus moves forward on
 * a space, on a full-length entry or after a correct word, and backward on a delete in an empty
 * field. Once every slot holds text, onViewClicked scores and records the reply through
 * calculateCorrectNum, commits it, locks the fields and shows the right or wrong banner.
 * parseResult must run before any field exists, and running it again after the overlay children
 * are removed rebuilds the fields from scratch.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The layout is inflated once and cached in rootView; the question, answers, options and stored
 * reply it renders all come from trainingEntity.
 */
public class FillVacancyFragment extends BaseAnalysisFragment {
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.rl_parent)
    FrameLayout mRlParent;
    @BindView(R.id.article_content)
    TextView mArticleContent;
    /**
     * Slots for the input fields, in blank order. parseResult sizes the array to the answer count
     * and DrawBackGroundSpan.draw fills it lazily, so a slot stays null until its blank has been
     * drawn.
     */
    private FillEditText[] editTexts;
    @BindView(R.id.type_desc)
    TextView mTypeDesc;
    @BindView(R.id.answer)
    TextView mAnswer;


    /**
     * Cached hierarchy that outlives view destruction; see onCreateView.
     */
    private View rootView;
    @BindDimen(R.dimen.dp5)
    int dp5;
    @BindDimen(R.dimen.dp4)
    int dp2;
    /**
     * Expected answers split on '|', one per blank in order; showErrorLayout lists them and
     * showAnswer compares replies against them by position.
     */
    private String[] answerArray;
    /**
     * A StateListDrawable with no states added, shared as the button drawable of every option
     * CheckBox, so no check mark graphic is drawn.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    @BindView(R.id.topImage)
    ImageView mTopImage;

    @BindView(R.id.root_layout)
    View mRootLayout;
    @BindDimen(R.dimen.page_exam_size)
    int editTextSize;

    public FillVacancyFragment() {
    }


    /**
     * When shown, requestFirstFocus sets focus and opens or hides the keyboard; when hidden, focus
     * is dropped from whatever in the cached root holds it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (rootView != null) {
                rootView.clearFocus();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Focuses the parent frame first so no field keeps focus. Then, only while visible and only
     * once a non-empty slot array exists, it either locks the fields and hides the keyboard when a
     * reply is already stored, or opens the keyboard for a fresh attempt. DrawBackGroundSpan.draw
     * also calls this after creating the last field.
     */
    public void requestFirstFocus() {
        if (mRlParent != null) mRlParent.requestFocus();
        if (getUserVisibleHint()) {
            if (editTexts == null || editTexts.length <= 0) return;
            if (trainingEntity != null && !trainingEntity.replyIsEmpty()) {
                hideSoftKeyboard();
                clearEditFocusable();
            } else {
                SystemUtils.showSoftKeyBoard(getActivity());
            }
        }
    }

    Unbinder unbinder;

    /**
     * Inflates and binds only on the first call. Later calls rebind ButterKnife to the cached view
     * because onDestroyView unbinds it, and they skip initView so the existing spans and fields
     * are kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fill_vacacny_listening, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            // Lifting a finger anywhere on the root attempts a submit; returning false lets the
            // touch carry on to the children.
            mRootLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) onViewClicked();
                return false;
            });
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Removes every child of mRlParent after the first, which drops the overlaid fields, then
     * parses again. Because parseResult allocates a fresh editTexts array, each span's draw
     * creates new fields, prefilled from any stored reply.
     */
    public void replyExamTest() {
        int childCount = mRlParent.getChildCount();
        mRlParent.removeViews(1, childCount - 1);
        parseResult();
    }

    /**
     * Same rebuild as replyExamTest, preceded by pushing the current score through event; does
     * nothing once the fragment has no activity.
     */
    protected void setFirstUserChoose() {
        if (getActivity() == null) return;
        event.updateSyncTestScore(trainingEntity);
        int childCount = mRlParent.getChildCount();
        mRlParent.removeViews(1, childCount - 1);
        parseResult();
    }


    @Override
    protected void initView() {
        parseResult();
        initHeadLayout();
    }

    @BindView(R.id.right_divider)
    LinearLayout mRightDivider;
    @BindView(R.id.error_divider)
    LinearLayout mErrorDivider;

    /**
     * Sets up the header by question type. Type 2 shows the picture if there is one, 20 and 27
     * show the description unless the question is grouped, and 8 shows the option words; any other
     * type leaves the header as laid out.
     */
    private void initHeadLayout() {
        switch (trainingEntity.type) {
            case 2:
                if (!TextUtils.isEmpty(trainingEntity.picture)) {
                    mTopImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(trainingEntity.picture, mTopImage);
                } else mTopImage.setVisibility(View.GONE);
                break;
            case 20:
            case 27:
                if (trainingEntity.isGroup == 1) {
                    mTypeDesc.setVisibility(View.GONE);
                } else {
                    mTypeDesc.setVisibility(View.VISIBLE);
                    mTypeDesc.setText(trainingEntity.questionDesc);
                }
                break;
            case 8:
                mFlowLayout.setVisibility(View.VISIBLE);
                if (trainingEntity.option.size() > 0) {
                    String content = trainingEntity.option.get(0);
                    if (!TextUtils.isEmpty(content)) {
                        // Options come from the first entry only, separated by '|'; for example
                        // 'red|green' adds two chips.
                        String[] optionArray = content.split("\\|");
                        for (String op : optionArray) {
                            CheckBox textView = getOptionText(op);
                            mFlowLayout.addView(textView);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a read-only option chip: it is checked and disabled so it cannot be toggled, with dp5
     * horizontal and dp2 vertical padding and dp5 margins.
     */
    private CheckBox getOptionText(String s) {
        CheckBox textView = new CheckBox(getActivity());
        textView.setButtonDrawable(stateListDrawable);
        textView.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));

        textView.setText(s);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setBackgroundResource(R.drawable.checked_book_option);
        textView.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        textView.setLayoutParams(layoutParams);
        textView.setChecked(true);
        textView.setEnabled(false);
        return textView;
    }

    /**
     * Needs bound views and an entity. Rebuilds the question text with one replacement span per
     * blank and resets the slot array.
     */
    private void parseResult() {
        if (mArticleContent == null || trainingEntity == null) return;
        answerArray = trainingEntity.answer.split("\\|");
        // split drops trailing empty strings, but an empty answer still yields one empty element.
        // So this guard fires only when the answer consists solely of '|' characters, for example
        // '||'.
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        String[] far = null;
        if (!trainingEntity.replyIsEmpty()) {
            far = trainingEntity.reply;
        }

        trainingEntity.question = trainingEntity.question + " ";
        // A blank is three or more consecutive underscores; '__' stays literal text.
        Pattern pattern = Pattern.compile("[_]{3,}");
        Matcher matcher = pattern.matcher(trainingEntity.question);
        SpannableString spannableString = new SpannableString(trainingEntity.question);
        editTexts = new FillEditText[answerArray.length];
        float longWidth = 0;
        int txtLength = 0;

        // Size the blanks after the widest option text
        if (trainingEntity.type == 8) {
            // Text is measured at 20dp, so longWidth is the widest option in pixels at that size
            // and txtLength is its character count. For other types both stay 0, which makes each
            // span size itself from its own answer.
            Paint paint = new Paint();
            paint.setTextSize(DensityUtil.dip2px(getContext(), 20));
            if (trainingEntity.option.size() > 0) {
                String content = trainingEntity.option.get(0);
                if (!TextUtils.isEmpty(content)) {
                    String[] optionArray = content.split("\\|");
                    for (String op : optionArray) {
                        float measureText = paint.measureText(op);
                        if (measureText > longWidth) {
                            longWidth = measureText;
                            txtLength = op.length();
                        }
                    }
                }
            }
        }
        // index advances only when a span is set. Once index runs past the answers, the lookup
        // throws, answerStr stays null and every remaining blank is skipped. For example, answer
        // 'cat|dog' with three blanks gives spans 0 and 1 and leaves the third as underscores. An
        // empty answer element likewise stops all later blanks.
        int index = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start >= 0 && end >= start) {
                String answerStr = null;
                try {
                    answerStr = answerArray[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(answerStr)) continue;
                String userAnswerStr = null;
                // A stored reply shorter than the answers leaves later userAnswerStr values null,
                // so those fields open empty and editable.
                try {
                    if (far != null) userAnswerStr = far[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The span shares editTexts and fills slot index itself on its first draw.
                spannableString.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, editTexts, index, answerStr, longWidth, txtLength, userAnswerStr),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index++;
            }
        }
        mArticleContent.setText(spannableString);
        // A stored reply goes straight to onViewClicked, which shows the result; otherwise the
        // result views start hidden.
        if (far != null && far.length > 0) {
            onViewClicked();
        } else {
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.auto_enter)
    public void onViewClicked() {
        if (!trainingEntity.replyIsEmpty()) {
            showAnswer();
            return;
        }

        // Commit only once every blank has been filled in
        for (EditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                hideSoftKeyboard();
                return;
            }
        }
        commitResult();
        clearEditFocusable();
        hideSoftKeyboard();
    }

    /**
     * Marks the attempt wrong and lists all expected answers in green, separated by three tabs,
     * through Html.fromHtml.
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mAnswer.setVisibility(View.VISIBLE);

        StringBuilder builder = new StringBuilder("正确答案：<font color='#00ba6b'>");
        for (String anArrAnswer : answerArray) {
            builder.append(anArrAnswer).append("\t\t\t");
        }
        builder.append("</font>");
        mAnswer.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * Walks the fields until the first null slot, making each one non-focusable. When isOver()
     * holds, a correct field gets a single green span in place of earlier colour spans and loses
     * its underline, because getFocusableResource returns transparent for a non-focusable view.
     * When isOver() holds, a wrong field is coloured character by character.
     */
    private void clearEditFocusable() {
        for (FillEditText editText : editTexts) {
            if (editText == null) break;
            editText.setFocusable(false);
            editText.clearFocus();
            String editStr = editText.getText().toString();
            // Spans are set on the field's own text buffer, so they show without calling setText.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
            if (spannableStringBuilder == null)
                spannableStringBuilder = new SpannableStringBuilder(editStr);
            String tagStr = editText.getTag().toString();
            if (equalsStr(editStr, tagStr)) {
                if (!isOver()) return;
                ForegroundColorSpan what = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        spannableStringBuilder.removeSpan(span);
                    }
                }
                spannableStringBuilder.setSpan(what, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                editText.setBackgroundResource(getFocusableResource(editText));
            } else if (isOver()) {
                // Only the overlapping prefix is coloured. Expected 'cat' typed as 'ca' gives two
                // blue characters; typed as 'cut' gives c blue, u red, t blue.
                for (int i = 0; i < Math.min(tagStr.length(), editStr.length()); i++) {
                    ForegroundColorSpan colorSpan;
                    if (equalsChs(tagStr.charAt(i), editStr.charAt(i))) {
                        colorSpan = new ForegroundColorSpan(0xFF0072FF);
                    } else {
                        colorSpan = new ForegroundColorSpan(0xFFFF0000);
                    }
                    spannableStringBuilder.setSpan(colorSpan, i, i + 1, 0);
                }
            }
        }
    }

    /**
     * Scores and commits only while this page is visible; the result is shown either way.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        showAnswer();
    }

    /**
     * For type 9 the fields are replaced by the whole question as HTML, with each blank in turn
     * becoming the reply. The reply is green when it equals the answer at that position and red
     * otherwise. This needs exactly one reply per answer. Newlines become <br/> because
     * Html.fromHtml treats raw line breaks as plain whitespace.
     */
    private void showAnswer() {
        if (trainingEntity.type == 9) {
            if (trainingEntity.reply == null || trainingEntity.reply.length == 0) return;
            if (answerArray == null || answerArray.length != trainingEntity.reply.length) return;
            int childCount = mRlParent.getChildCount();
            mRlParent.removeViews(1, childCount - 1);

            String question = trainingEntity.question;
            question = question.replaceAll("[\n\r]", "<br/>");
            for (int i = 0; i < trainingEntity.reply.length; i++) {
                String reply = trainingEntity.reply[i];
                if (reply.equals(answerArray[i])) {
                    // quoteReplacement stops a '$' or '\' in the reply from being read as a group
                    // reference. Each replaceFirst consumes the leftmost remaining blank, so
                    // replies map to blanks in order.
                    question = question.replaceFirst("[_]{3,}", "<font color='#0C720B'>" + Matcher.quoteReplacement(reply) + "</font>");
                } else {
                    question = question.replaceFirst("[_]{3,}", "<font color='#ff0000'>" + Matcher.quoteReplacement(reply) + "</font>");
                }
            }
            mArticleContent.setText(Html.fromHtml(question));
        }
        // Only a full 100 counts as right; any partial score shows the expected answers.
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
        updateAnalysisLayoutVisibility();
    }


    /**
     * Counts fields whose text exactly equals their tag, copies each field's text into a new reply
     * array (null slots stay null) and stores the percentage in point. Empty fields count as
     * wrong, and the denominator is the number of created fields: 2 correct out of 3 gives 200 / 3
     * = 66 by integer division.
     */
    public void calculateCorrectNum() {
        if (mRootLayout == null || trainingEntity == null) return;

        int correctCount = 0;
        for (EditText editText : editTexts) {
            if (editText == null) continue;
            if (TextUtils.isEmpty(editText.getText())) continue;
            if (equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                correctCount++;
            }
        }

        // Each SpellWord pairs the expected word with the typed one and a score of 0 or 100; a
        // correct entry stores the tag as its value.
        List<SpellWord> spellList = new ArrayList<>();
        trainingEntity.reply = new String[editTexts.length];
        for (int i = 0, len = editTexts.length; i < len; i++) {
            EditText editText = editTexts[i];
            if (editText == null) continue;
            SpellWord spellWord = new SpellWord();
            spellWord.setEn(editText.getTag() + "");
            spellWord.setValue(editText.getText() + "");
            if (!TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(editText.getText().toString(), editText.getTag() + "")) {
                    spellWord.setScore(100);
                    spellWord.setValue(String.valueOf(editText.getTag()));
                } else {
                    spellWord.setScore(0);
                }
            } else {
                spellWord.setScore(0);
            }
            spellList.add(spellWord);
            trainingEntity.reply[i] = editText.getText().toString();
        }
        // With no created fields, no score is written and point keeps its previous value.
        if (spellList.size() == 0) return;
        int score = correctCount * 100 / spellList.size();
        // Low grades score all or nothing
        if (trainingEntity.grade <= 1) {
            if (score >= 100) {
                score = 100;
            } else {
                score = 0;
            }
        }
        trainingEntity.point = score;
    }

    /**
     * Hides the keyboard using the focused view's window token, or the root layout's when nothing
     * has focus.
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        View view = activity.getCurrentFocus();
        if (view == null) {
            view = mRootLayout;
        }
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focusable fields get the underline background and locked ones a transparent one, so callers
     * must change focusability before calling this.
     */
    private int getFocusableResource(View view) {
        return (view == null || !view.isFocusable()) ? R.color.transparent : R.drawable.bg_word_bottom_line;
    }

    /**
     * One span per blank: it reserves horizontal space in the question text without drawing
     * anything itself, and its first draw creates the overlaid field for its slot.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private FrameLayout frameLayout;
        private View[] views;
        private int index;
        private int mWidth;
        private String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private float longLength;
        private int longTextLength;
        private String userAnswer;

        /**
         * lineSpacingExtra and dp3 are 10dp and 3dp converted to pixels.
         */
        DrawBackGroundSpan(Context context, FrameLayout parent, View[] editTexts, int index, String answer, float longLength, int longTextLength, String userAnswer) {
            this.frameLayout = parent;
            this.views = editTexts;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        /**
         * The reserved width is the widest option's measured width when one was given. Otherwise
         * it is the answer's width in the current paint plus 3dp on each side: an answer measuring
         * 60px at 2x density gives 60 + 12 = 72. One device brand checked through Build.BRAND gets
         * another 6dp. mWidth is kept because draw sizes the field with it.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) paint.measureText(answer) + dp3 * 2;
            }
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += dp3 * 2;
            }
            return mWidth;
        }

        // Lays an input field over the blank the first time it is drawn
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            if (views[index] == null) {
                FillEditText cbWord = inflateEditText(answer, index);
                // Each field's id equals its slot index, and its forward and left focus ids point
                // at index + 1 and index - 1; getNextView and getLastView look these up in the
                // parent frame.
                cbWord.setNextFocusForwardId(index + 1);
                cbWord.setNextFocusLeftId(index - 1);

                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                // The length limit is the longer of the answer and the widest option, so a wrong
                // option can still be typed in full.
                int fl = answer.length();
                if (longTextLength > fl) {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                } else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fl)});
                }

                views[index] = cbWord;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // x and top are the blank's drawing position in the question text and become the
                // field's margins in the frame. Lines after the first are shifted up by half the
                // extra line spacing and down by 1.5dp: at 2x density with top 100, the margin is
                // 100 - 10 + 3 = 93.
                if (top == 0) {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = (int) x;
                } else {
                    if ("LeEco".equals(Build.BRAND)) {
                        layoutParams.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                    } else {
                        layoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                    }
                    layoutParams.leftMargin = (int) x;
                }
                frameLayout.addView(cbWord, layoutParams);

                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);

                // Clears the answer that inflateEditText put in as text; the tag still holds it
                // for checking. The watcher is attached only afterwards, so this clear triggers no
                // check.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    // goLast records on key down whether the field was already empty, so deleting
                    // its last character does not also jump back. With 'a', the first delete
                    // empties the field and the second moves to the previous one.
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (v instanceof EditText) {
                                int action = event.getAction();
                                switch (action) {
                                    case KeyEvent.ACTION_DOWN:
                                        EditText mEdit = (EditText) v;
                                        if (TextUtils.isEmpty(mEdit.getText())) {
                                            goLast = true;
                                        } else {
                                            goLast = false;
                                        }
                                        break;
                                    case KeyEvent.ACTION_UP:
                                        if (goLast) {
                                            getLastView(cbWord);
                                        }
                                        break;
                                }
                            }
                        }
                        return false;
                    }

                    // Moves to the previous field, removes its last character and puts the cursor
                    // at the end; locked fields are skipped by recursing further back.
                    private void getLastView(EditText editText) {
                        EditText view = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (view != null) {
                            if (view.isFocusable()) {
                                view.requestFocus();
                                String str = view.getText().toString();
                                if (!TextUtils.isEmpty(str)) {
                                    view.setText(str.substring(0, str.length() - 1));
                                }
                                int len = 0;
                                if (!TextUtils.isEmpty(view.getText())) {
                                    len = view.getText().length();
                                }
                                view.setSelection(len);
                            } else {
                                getLastView(view);
                            }
                        }
                    }
                });
                cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Next on the keyboard of the last field attempts a submit.
                        if (actionId == EditorInfo.IME_ACTION_NEXT && editTexts[editTexts.length - 1] == v) {
                            onViewClicked();
                            return true;
                        }
                        return false;
                    }
                });
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // A stored reply is set after the watcher is attached, so it passes through
                // TimelyCheck and is coloured before the field is locked. Without a reply,
                // creating the field for the last answer requests focus and the keyboard.
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else {
                    if (index >= answerArray.length - 1) {
                        requestFirstFocus();
                    }
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    /**
     * Live checker bound to one field; on every change, onTextChanged runs TimelyCheck and then
     * checkNext.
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
            TimelyCheck(s);
            checkNext(s, start);
        }

        // A typed space jumps to the next blank
        private void checkNext(CharSequence s, int start) {
            try {
                // start is where the change began, so only the first inserted character is tested;
                // the length check covers deletions that leave nothing at start.
                if (!TextUtils.isEmpty(s) && s.length() > start) {
                    char charAt = s.charAt(start);
                    if (charAt == ' ') getNextView(editText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Follows the forward focus ids from editText, skipping locked fields, and focuses the
         * first focusable one. It returns false when the chain runs out, such as past the last
         * field, whose forward id matches no view.
         */
        private boolean getNextView(EditText editText) {
            EditText view = mRlParent.findViewById(editText.getNextFocusForwardId());
            if (view != null) {
                if (view.isFocusable()) {
                    view.requestFocus();
                    return true;
                } else {
                    return getNextView(view);
                }
            }
            return false;
        }

        /**
         * Reaching the expected length moves on whether or not the text is right. When isOver()
         * holds, an exact match turns the text green, moves to the next open field or submits when
         * none is left, and locks this field. When isOver() holds, a mismatch colours each
         * overlapping character blue if it matches and red if not.
         */
        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) editText.getText();
                if (spannableStringBuilder == null)
                    spannableStringBuilder = new SpannableStringBuilder(s);
                String tagStr = editText.getTag().toString();
                // For example, expected 'dog' typed as 'dig' jumps on the third letter and, when
                // isOver() holds, leaves 'i' red.
                if (tagStr.length() == s.length()) {
                    getNextView(editText);
                }
                if (equalsStr(s.toString(), tagStr)) {
                    if (!isOver()) return;
                    ForegroundColorSpan what = new ForegroundColorSpan(0xFF0C720B);
                    ForegroundColorSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ForegroundColorSpan.class);
                    if (spans != null) {
                        for (ForegroundColorSpan span : spans) {
                            spannableStringBuilder.removeSpan(span);
                        }
                    }
                    spannableStringBuilder.setSpan(what, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!getNextView(editText)) {
                        onViewClicked();
                    }
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.clearFocus();
                    editText.setBackgroundResource(getFocusableResource(editText));
                } else if (isOver()) {
                    for (int i = 0; i < Math.min(tagStr.length(), s.length()); i++) {
                        ForegroundColorSpan colorSpan;
                        if (equalsChs(tagStr.charAt(i), s.charAt(i))) {
                            colorSpan = new ForegroundColorSpan(0xFF0072FF);
                        } else {
                            colorSpan = new ForegroundColorSpan(0xFFFF0000);
                        }
                        spannableStringBuilder.setSpan(colorSpan, i, i + 1, 0);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * TextUtils.equals treats two nulls as equal and compares case-sensitively, so 'Cat' does not
     * match 'cat'.
     */
    private boolean equalsStr(String str1, String str2) {
        return TextUtils.equals(str1, str2);
    }

    private boolean equalsChs(char c, char c2) {
        return c == c2;
    }

    /**
     * The answer goes into both text and tag. draw clears the text afterwards, leaving the tag as
     * the expected value every check compares against. The id is the slot index that the focus
     * chain relies on.
     */
    private FillEditText inflateEditText(String text, int index) {
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setId(index);
        editText.setText(text);
        editText.setTag(text);
        return editText;
    }
}
