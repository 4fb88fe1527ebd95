/*
 * Shows a fill-in-the-blank question whose blanks are typed into edit boxes laid over the question
 * text. parseResult finds each run of three or more underscores and covers it with a
 * DrawBackGroundSpan. On its first draw, each span creates a FillEditText and places it on
 * mRlParent at the span's position, filling the shared editTexts array. Each box's tag holds its
 * expected answer. MyTextWatcher checks input as it is typed and moves focus between boxes.
 * onViewClicked commits once every box is filled: calculateCorrectNum records the replies and
 * score, then showAnswer reveals the result. initView runs parseResult before initHeadLayout, and
 * a saved reply is loaded straight into the answered state.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * trainingEntity, event, mAnalysisLayout and showToast are not declared here, so they come from
 * BaseAnalysisFragment.
 */
public class FillVacancyFragment extends BaseAnalysisFragment {
    @BindView(R.id.error_divider)
    LinearLayout mErrorDivider;
    @BindView(R.id.right_divider)
    LinearLayout mRightDivider;
    @BindView(R.id.answer)
    TextView mAnswer;
    /**
     * The inflated view is cached, so onCreateView inflates and initialises only once; later calls
     * only rebind ButterKnife to the same view.
     */
    private View rootView;
    @BindView(R.id.root_layout)
    View mRootLayout;
    @BindView(R.id.question_desc)
    TextView mQuestionDesc;
    @BindView(R.id.article_content)
    TextView mArticleContent;
    @BindView(R.id.topImage)
    ImageView mTopImage;
    @BindView(R.id.type_desc)
    TextView mTypeDesc;
    @BindView(R.id.rl_parent)
    FrameLayout mRlParent;
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindDimen(R.dimen.page_exam_size)
    int editTextSize;
    Unbinder unbinder;

    /**
     * Holds one slot per answer, index-aligned with answerArray. A slot stays null until its span
     * has been drawn, and it stays null for good when its blank is skipped.
     */
    private FillEditText[] editTexts;
    /**
     * Expected answers, split from trainingEntity.answer on "|". For example, "cat|dog" gives two
     * blanks whose answers are "cat" and "dog".
     */
    private String[] answerArray;
    /**
     * No states are ever added to this drawable, and it is used as the button image for the option
     * checkboxes in place of the default one.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();

    @BindDimen(R.dimen.dp5)
    int dp5;
    @BindDimen(R.dimen.dp4)
    int dp2;

    /**
     * The entity travels in the fragment arguments as a Parcelable under the key "trainingEntity".
     */
    public static Fragment getInstance(TrainingEntity trainingEntity) {
        FillVacancyFragment fillVacancyFragment = new FillVacancyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        fillVacancyFragment.setArguments(bundle);
        return fillVacancyFragment;
    }

    /**
     * When the page becomes visible, focus and keyboard handling run. When it is hidden, focus is
     * cleared so the hidden page keeps no focused input.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (rootView != null)
                rootView.clearFocus();
        }
    }

    /**
     * Counts the question as finished once a reply is recorded. This gates the colouring in
     * clearEditFocusable and TimelyCheck, so no right or wrong colours appear before submission.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int updateTime) {
        if (trainingEntity != null) {
            trainingEntity.used_time = updateTime;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pulls focus onto the container first. Then, only if the page is visible and boxes exist, it
     * either hides the keyboard and locks the boxes (already answered) or shows the keyboard for
     * typing. The span of the last blank also calls this once its box exists.
     */
    public void requestFirstFocus() {
        if (mRlParent != null)
            mRlParent.requestFocus();
        if (getUserVisibleHint() && editTexts != null && editTexts.length > 0) {
            if (trainingEntity != null && !trainingEntity.replyIsEmpty()) {
                hideSoftKeyboard();
                clearEditFocusable();
            } else {
                SystemUtils.showSoftKeyBoard(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fill_vacacny_train, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            // A finger lifted anywhere on the root layout runs onViewClicked. That submits if all
            // boxes are filled and otherwise just hides the keyboard. Returning false lets the
            // touch continue to normal handling.
            mRootLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onViewClicked();
                }
                return false;
            });
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Keeps only the first child of mRlParent and drops the edit boxes added by earlier spans, so
     * that parseResult can build fresh ones from the returned reply.
     */
    @Override
    public void replyExamTest() {
        //数据回传
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        parseResult();
    }

    /**
     * Pushes the current entity's score through event before rebuilding the blanks the same way
     * replyExamTest does. It is skipped when the fragment is detached.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(trainingEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            parseResult();
        }
    }

    /**
     * parseResult runs first so the blanks exist before initHeadLayout fills in the header views
     * around them.
     */
    @Override
    protected void initView() {
        parseResult();
        initHeadLayout();
    }

    /**
     * Picks the header content by trainingEntity.type. Types not listed in the switch leave the
     * header exactly as the layout defines it.
     */
    private void initHeadLayout() {
        switch (trainingEntity.type) {
            case 2:
                if (!TextUtils.isEmpty(trainingEntity.picture)) {
                    mTopImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(trainingEntity.picture, mTopImage);
                } else {
                    mTopImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(trainingEntity.questionDesc)) {
                    mTypeDesc.setText(trainingEntity.questionDesc);
                }
                break;
            case 20:
            case 27:
                mQuestionDesc.setVisibility(View.GONE);
                mTypeDesc.setText(trainingEntity.questionDesc);
                break;
            case 8:
                mFlowLayout.setVisibility(View.VISIBLE);
                // Only the first option string is read. It holds all options joined by "|", so
                // "red|blue" gives two option chips.
                if (trainingEntity.option.size() > 0) {
                    String option = trainingEntity.option.get(0);
                    if (!TextUtils.isEmpty(option)) {
                        String[] split = option.split("\\|");
                        int length = split.length;
                        for (int i = 0; i < length; i++) {
                            CheckBox checkBox = getOptionText(split[i]);
                            mFlowLayout.addView(checkBox);
                        }
                    }
                }
                break;
            case 9:
                if (!TextUtils.isEmpty(trainingEntity.questionDesc)) {
                    mTypeDesc.setText(trainingEntity.questionDesc);
                }
                break;
        }
    }

    /**
     * The checkbox is checked and disabled, so it acts as a display-only chip. Its padding and
     * margins come from the bound dimensions.
     */
    private CheckBox getOptionText(String str) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(getResources().getColorStateList(R.color.skin_text_color_common));
        checkBox.setText(str);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setBackgroundResource(R.drawable.checked_book_option);
        checkBox.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        return checkBox;
    }

    /**
     * Returns early before the view is bound or when there is no entity, since the text view and
     * answers are both required.
     */
    private void parseResult() {
        if (mArticleContent == null || trainingEntity == null) {
            return;
        }
        // String.split drops trailing empty strings, so an empty answer still gives one empty
        // element. The array is empty only when the answer is made of nothing but separators, such
        // as "||".
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        String[] reply = null;
        if (!trainingEntity.replyIsEmpty()) {
            reply = trainingEntity.reply;
        }
        trainingEntity.question = trainingEntity.question + " ";
        // Matches each run of three or more underscores. For "I ___ a ____." there are two
        // matches, and a run of only two underscores stays plain text.
        Matcher matcher = Pattern.compile("[_]{3,}").matcher(trainingEntity.question);
        SpannableString spannableString = new SpannableString(trainingEntity.question);

        // A fresh array is created on every parse, so boxes from an earlier parse are no longer
        // referenced here.
        editTexts = new FillEditText[answerArray.length];
        float longLength = 0;
        int longTextLength = 0;
        //添加选择项的情况下,改变宽度
        if (trainingEntity.type == 8) {
            Paint paint = new Paint();
            int textSize = DensityUtil.dip2px(getContext(), 20);
            paint.setTextSize(textSize);
            float measureText;
            if (trainingEntity.option.size() > 0) {
                String option = trainingEntity.option.get(0);
                if (!TextUtils.isEmpty(option)) {
                    String[] split = option.split("\\|");
                    for (String word : split) {
                        measureText = paint.measureText(word);
                        if (measureText > longLength) {
                            longLength = measureText;
                            longTextLength = word.length();
                        }
                    }
                }
            }
        }

        // wordCount indexes both answerArray and reply, and it advances only when a span is
        // attached. A blank past the end of answerArray gets null from the caught index error and
        // is left as underscores. Because the count does not advance on a skip, the same empty
        // answer is retried for every later blank.
        int wordCount = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start >= 0 && end >= start) {
                String answer;
                try {
                    answer = answerArray[wordCount];
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = null;
                }
                if (TextUtils.isEmpty(answer))
                    continue;

                //没有或越界,置为空
                String userAnswer = null;
                // A reply that is shorter than the number of blanks leaves the later userAnswer
                // values null, so those boxes start empty.
                try {
                    if (reply != null)
                        userAnswer = reply[wordCount];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The span covers the whole underscore run, so the underscores are not drawn. The
                // span shares editTexts so its draw can fill slot wordCount.
                spannableString.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, editTexts, wordCount, answer, longLength, longTextLength, userAnswer), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordCount++;
            }
        }

        // The boxes only appear later, when the text view lays out and draws the spans, not at
        // this call.
        mArticleContent.setText(spannableString);

        // A saved reply makes onViewClicked take its showAnswer branch straight away. With no
        // reply, all result views stay hidden.
        if (reply != null && reply.length > 0) {
            //加载已经回答过的内容
            onViewClicked();
        } else {
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Has three outcomes. An existing reply shows the result, an empty or missing box only hides
     * the keyboard, and otherwise the answers are committed.
     */
    @OnClick(R.id.commit)
    public void onViewClicked() {
        if (!trainingEntity.replyIsEmpty()) {
            showAnswer();
            return;
        }
        // One null slot, which appears when a blank was skipped, blocks submission from here just
        // as an empty box does.
        for (FillEditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                hideSoftKeyboard();
                return;
            }
        }
        // commitResult runs first so the reply and point it records are in place before
        // clearEditFocusable colours the boxes by isOver.
        commitResult();
        clearEditFocusable();
        hideSoftKeyboard();
    }

    /**
     * Shows the error divider and lists every expected answer inside one coloured HTML font tag,
     * with tabs between the answers.
     */
    private void showErrorLayout() {
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.VISIBLE);
        mAnswer.setVisibility(View.VISIBLE);
        StringBuilder buffer = new StringBuilder("正确答案：<font color='#00ba6b'>");
        for (String answer : answerArray) {
            buffer.append(answer);
            buffer.append("\t\t\t");
        }
        buffer.append("</font>");
        mAnswer.setText(Html.fromHtml(buffer.toString()));
    }

    /**
     * Stops at the first null slot, leaving any later boxes untouched. A correct box also ends the
     * whole loop when the question is not yet finished.
     */
    private void clearEditFocusable() {
        for (FillEditText editText : editTexts) {
            if (editText == null) {
                return;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            String value = editText.getText().toString();
            // The cast relies on EditText keeping its text as a SpannableStringBuilder. Spans are
            // set on that live buffer, so colours show without calling setText.
            SpannableStringBuilder editable = (SpannableStringBuilder) editText.getText();
            if (editable == null) {
                editable = new SpannableStringBuilder(value);
            }
            // The tag was set to the expected answer in inflateEditText.
            String tag = editText.getTag().toString();
            if (equalsStr(value, tag)) {
                if (!isOver()) {
                    return;
                }
                ForegroundColorSpan excellentColor = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        editable.removeSpan(span);
                    }
                }
                editable.setSpan(excellentColor, 0, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                // setFocusable(false) above makes getFocusableResource return the transparent
                // background, which removes the underline.
                editText.setBackgroundResource(getFocusableResource(editText));
            } else if (isOver()) {
                // Colours each character up to the shorter length: blue where it matches the
                // answer and red where it does not. For tag "cat" and value "cut", the c and t are
                // blue and the u is red.
                for (int i = 0; i < Math.min(tag.length(), value.length()); i++) {
                    ForegroundColorSpan blueColor = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan redColor = new ForegroundColorSpan(0xFFFF0000);
                    ForegroundColorSpan back;
                    if (equalsChs(tag.charAt(i), value.charAt(i))) {
                        back = blueColor;
                    } else {
                        back = redColor;
                    }
                    editable.setSpan(back, i, i + 1, 0);
                }
            }
        }
    }

    /**
     * Scoring and event.commit happen only while the page is visible, but showAnswer always runs.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        showAnswer();
    }

    /**
     * For type 9, the boxes are replaced by coloured HTML text. This needs a reply for every
     * answer; otherwise the method returns before changing any view.
     */
    private void showAnswer() {
        if (trainingEntity.type == 9) {
            if (trainingEntity.reply == null || trainingEntity.reply.length == 0) {
                return;
            }
            if (answerArray == null || answerArray.length != trainingEntity.reply.length) {
                return;
            }
            //已经有了值,恢复初始状态
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            // Line breaks become <br/> because Html.fromHtml would otherwise fold them into
            // spaces.
            String question = trainingEntity.question.replaceAll("[\n\r]", "<br/>");
            for (int j = 0; j < trainingEntity.reply.length; j++) {
                String reply = trainingEntity.reply[j];
                // Each replaceFirst fills the next underscore run in order. quoteReplacement keeps
                // "$" or "\" in a reply literal. For example, "I ___ it" with reply "see" equal to
                // the answer becomes "I <font color='#0C720B'>see</font> it".
                if (reply.equals(answerArray[j])) {
                    question = question.replaceFirst("[_]{3,}", "<font color='#0C720B'>" + Matcher.quoteReplacement(reply) + "</font>");
                } else {
                    question = question.replaceFirst("[_]{3,}", "<font color='#ff0000'>" + Matcher.quoteReplacement(reply) + "</font>");
                }
            }
            mArticleContent.setText(Html.fromHtml(question));
        }

        //答错或者漏题都显示解析布局
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }

    //每个空格100分(根据grade来算分),
    public void calculateCorrectNum() {
        //离开页面不计算分数
        if (mRootLayout == null || trainingEntity == null) {
            return;
        }
        int value = 0;
        for (FillEditText editText : editTexts) {
            if (editText != null) {
                String tag = editText.getTag() + "";
                if (!TextUtils.isEmpty(editText.getText()) && equalsStr(editText.getText().toString(), tag)) {
                    value++;
                }
            }
        }
        List<SpellWord> words = new ArrayList<>();
        int length = editTexts.length;
        // Replaces the reply with the typed text per box, index-aligned with editTexts. Slots of
        // skipped blanks stay null.
        trainingEntity.reply = new String[editTexts.length];
        for (int i = 0; i < length; i++) {
            FillEditText editText = editTexts[i];
            if (editText == null) {
                continue;
            }
            SpellWord spellWord = new SpellWord();
            String tag = editText.getTag() + "";
            String text = editText.getText() + "";
            spellWord.setEn(tag);
            spellWord.setValue(text);
            if (!TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(editText.getText().toString(), tag)) {
                    spellWord.setScore(100);
                    spellWord.setValue(String.valueOf(editText.getTag()));
                } else {
                    spellWord.setScore(0);
                }
            } else {
                spellWord.setScore(0);
            }
            words.add(spellWord);
            trainingEntity.reply[i] = editText.getText().toString();
        }
        int point;
        if (words.size() != 0) {
            point = value * 100 / words.size();
        } else {
            return;
        }

        //低等级:全部答对才得满分,否则为0
        if (trainingEntity.grade <= 1) {
            point = point >= 100 ? 100 : 0;
        }
        trainingEntity.point = point;
    }

    /**
     * 隐藏软件盘
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null)
            currentFocus = mRootLayout;
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * Gives an open box the underline background and a locked box a transparent one. Callers must
     * set focusability before calling this.
     */
    private int getFocusableResource(View view) {
        if (view != null && view.isFocusable()) {
            return R.drawable.bg_word_bottom_line;
        }
        return R.color.transparent;
    }

    /**
     * Uses TextUtils.equals, so the comparison is exact, case-sensitive and treats two nulls as
     * equal.
     */
    private boolean equalsStr(String a, String b) {
        return TextUtils.equals(a, b);
    }

    private boolean equalsChs(char a, char b) {
        return a == b;
    }

    /**
     * Reserves space in the text for one blank and, on its first draw, overlays a FillEditText on
     * frameLayout at that spot. It never paints anything on the canvas itself, and its focus
     * callback does nothing.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private FrameLayout frameLayout;
        private View[] views;
        private int index, mWidth;
        private String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private float longLength;
        private int longTextLength;
        private String userAnswer;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer, float longLength, int longTextLength, String userAnswer) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            // Converted from dp once per span and used to shift the box vertically onto the line
            // it covers.
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        /**
         * Left empty so the span does not change the paint's colour or style.
         */
        @Override
        public void updateDrawState(TextPaint paint) {
        }

        /**
         * The width is the widest option for type 8, or the answer width plus 3dp on each side.
         * With a 60px answer and dp3 = 9, that is 78px. One device brand gets another 6dp. fm is
         * not touched, so line height follows the surrounding text.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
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

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // The null check makes only the first draw create the box. Later redraws find the slot
            // filled and do nothing.
            if (views[index] == null) {
                FillEditText cbWord = inflateEditText(answer, index);
                // Box ids equal their blank index, so forward is index+1 and back is index-1.
                // Index 0 points at -1, which matches no box.
                cbWord.setNextFocusForwardId(index + 1);
                cbWord.setNextFocusLeftId(index - 1);
                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                int length = answer.length();
                // Input is capped at the answer's length, so "apple" allows five characters.
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                views[index] = cbWord;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Boxes on the first line sit at top. Lower lines are shifted up by half the line
                // spacing. For example, top = 100, lineSpacingExtra = 30 and dp3 = 9 give 100 - 15
                // + 4 = 89.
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
                //默认可以点击
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                // Clears the answer that inflateEditText put in as text. This happens before the
                // watcher is attached, so the clearing triggers no checks.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                // Backspace in an empty box jumps back to the previous box. Emptiness is recorded
                // on key down because deleting the last character would make the box look empty by
                // key up.
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    goLast = TextUtils.isEmpty(((EditText) v).getText());
                                    break;
                                case KeyEvent.ACTION_UP:
                                    if (goLast)
                                        getLastView(cbWord);
                            }
                        }
                        return false;
                    }

                    // Skips locked, non-focusable boxes by recursing leftward. On the first open
                    // box, it removes the last character and puts the cursor at the end.
                    private void getLastView(EditText editText) {
                        EditText findViewById = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (findViewById != null) {
                            if (findViewById.isFocusable()) {
                                findViewById.requestFocus();
                                String s = findViewById.getText().toString();
                                if (!TextUtils.isEmpty(s)) {
                                    findViewById.setText(s.substring(0, s.length() - 1));
                                }
                                findViewById.setSelection(TextUtils.isEmpty(findViewById.getText()) ? 0 : findViewById.getText().length());
                            } else
                                getLastView(findViewById);

                        }
                    }
                });
                // Pressing the keyboard's next action in the last box submits the answers instead
                // of moving focus.
                cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT && editTexts[editTexts.length - 1] == v) {
                            //最后一个提交
                            onViewClicked();
                            return true;
                        }
                        return false;
                    }
                });
                // The watcher is attached only after the text is cleared.
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // A saved answer is typed in through the watcher and the box is then locked.
                // Otherwise the last blank, once drawn, calls requestFirstFocus so the keyboard
                // comes up after every box exists.
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else {
                    if (index >= answerArray.length - 1)
                        requestFirstFocus();
                }
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

    /**
     * Each box gets its own watcher, bound to that box, and the checks run on every change.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;

        MyTextWatcher(FillEditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TimelyCheck(s);
            checkNext(s, start);
        }

        /**
         * start is where the change began. If the character typed there is a space, focus moves
         * forward and the space stays in the box.
         */
        private void checkNext(CharSequence s, int start) {
            try {
                if (!TextUtils.isEmpty(s) && s.length() > start) {
                    //如果输入空格,进行下一个焦点
                    if (s.charAt(start) == ' ') {
                        getNextView(editText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @return True为找到弹焦点
         */
        private boolean getNextView(EditText editText) {
            EditText findViewById = mRlParent.findViewById(editText.getNextFocusForwardId());
            if (findViewById != null) {
                if (findViewById.isFocusable()) {
                    findViewById.requestFocus();
                    return true;
                } else
                    return getNextView(findViewById);
            }
            return false;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * A box filled to the answer's length sends focus forward. Once the question is finished,
         * an exact match turns green and locks the box, and it submits if no open box remains. A
         * mismatch is coloured character by character.
         */
        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s))
                return;
            SpannableStringBuilder editable = (SpannableStringBuilder) editText.getText();
            if (editable == null) {
                editable = new SpannableStringBuilder(s);
            }
            String tag = editText.getTag().toString();
            // This moves focus whether or not the text is right, because the length filter allows
            // no more characters anyway.
            if (tag.length() == s.length()) {
                getNextView(editText);
            }
            if (equalsStr(s.toString(), tag)) {
                if (!isOver()) {
                    return;
                }
                ForegroundColorSpan excellentColor = new ForegroundColorSpan(0xFF0C720B);
                ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                if (spans != null) {
                    for (ForegroundColorSpan span : spans) {
                        editable.removeSpan(span);
                    }
                }
                editable.setSpan(excellentColor, 0, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!getNextView(editText)) {
                    onViewClicked();
                }
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else if (isOver()) {
                for (int i = 0; i < Math.min(tag.length(), s.length()); i++) {
                    ForegroundColorSpan blueColor = new ForegroundColorSpan(0xFF0072FF);
                    ForegroundColorSpan redColor = new ForegroundColorSpan(0xFFFF0000);
                    ForegroundColorSpan back;
                    if (equalsChs(tag.charAt(i), s.charAt(i))) {
                        back = blueColor;
                    } else {
                        back = redColor;
                    }
                    editable.setSpan(back, i, i + 1, 0);
                }
            }
        }
    }

    /**
     * The box's id is its blank index, and both its text and its tag are set to the answer. The
     * tag is the value every check compares against.
     */
    private FillEditText inflateEditText(String answer, int tag) {
        FillEditText cbWord = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        cbWord.setTextWatcherType(MyTextWatcher.class);
        cbWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        cbWord.setId(tag);
        cbWord.setText(answer);
        cbWord.setTag(answer);
        return cbWord;
    }

    /**
     * The cached rootView survives this, so the next onCreateView rebinds to it instead of
     * inflating again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
