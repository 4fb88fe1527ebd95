/*
 * Renders a fill-in-the-blank question and grades what the user types. parseResult finds each run
 * of three or more underscores in the question text and covers it with a DrawBackGroundSpan. When
 * the TextView first draws a span, that span inflates a FillEditText and positions it absolutely
 * inside rlParent at the span's coordinates. Each box goes into the shared editTexts array, and
 * the spans, the watchers, focus navigation and scoring all read that array. Once every box is
 * filled, onClick commits: calculateCorrectNum writes the reply and score into the entity,
 * showAnswer shows the right or wrong result, and clearEditFocusable locks and colors the boxes.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentFillVacacnyBinding;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.entity.SpellWord;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.FillEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class FillVacancyFragment extends BasePlayerFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView. Methods that can run after the view is gone
     * check it for null first.
     */
    private FragmentFillVacacnyBinding binding;

    /**
     * The answer string split on "|". Index i is paired with the i-th blank that gets a box,
     * counted in the order the blanks appear in the question.
     */
    private String[] answerArray;

    /**
     * One slot per answer, filled lazily by DrawBackGroundSpan.draw. A slot stays null until its
     * span is drawn, or for good if its blank was skipped, and the loops below treat null as not
     * filled.
     */
    private FillEditText[] editTexts;
    /**
     * Applied with COMPLEX_UNIT_PX in inflateEditText, so the dimension's pixel value is used as
     * is and not rescaled.
     */
    int editTextSize;
    private int textColor1;
    private Drawable outerColorR4;
    /**
     * Read from the arguments. When true, a tap only shows the result and never commits an answer.
     */
    private boolean isDisplay;
    /**
     * No states are ever added to it. Used as the button drawable of the option check boxes, so
     * they show only their text and background.
     */
    private final StateListDrawable stateListDrawable = new StateListDrawable();

    int dp2, dp5;

    /**
     * Packs the entity and the display flag under fixed keys. Only "isDisplay" is read back in
     * this class, in onCreate.
     */
    public static Fragment getInstance(SyncTestEntity test, boolean isDisplay) {
        FillVacancyFragment fragment = new FillVacancyFragment();
        Bundle data = new Bundle();
        data.putParcelable("syncTestEntity", test);
        data.putBoolean("isDisplay", isDisplay);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A page becoming visible tries to focus and open the keyboard. A page going hidden drops
        // focus, so its boxes stop holding input.
        if (isVisibleToUser) {
            requestFirstFocus();
        } else {
            if (binding != null) {
                binding.getRoot().clearFocus();
            }
        }
    }

    @Override
    protected boolean isOver() {
        // A question counts as over once the entity carries a non-empty reply. The coloring in
        // MyTextWatcher and clearEditFocusable only happens in that state.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            // Adds the elapsed time to the entity's total, in whatever unit the caller passes. It
            // is skipped while no entity is set.
            syncTestEntity.used_time += time;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            isDisplay = data.getBoolean("isDisplay", false);
        }
        // Resolved once here because getOptionText and inflateEditText run once per option and
        // once per blank. context is an inherited field.
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);
        outerColorR4 = ContextCompat.getDrawable(context, R.drawable.skin_rect_outer_4);

        dp2 = DensityUtil.dpToPx(getResources(), 4);
        dp5 = DensityUtil.dpToPx(getResources(), 5);
    }

    /**
     * Focuses the container first, so no box keeps a stale focus. draw calls this again once the
     * last blank's box exists, so the keyboard can open only after the boxes are in place.
     */
    public void requestFirstFocus() {
        if (binding != null) {
            binding.rlParent.requestFocus();
        }
        if (!getUserVisibleHint()) {
            return;
        }
        if (editTexts == null || editTexts.length <= 0) {
            return;
        }
        // An already answered page is locked and colored, and the keyboard is hidden instead of
        // shown.
        if (syncTestEntity != null && !syncTestEntity.replyIsEmpty()) {
            hideSoftKeyboard();
            clearEditFocusable();
            return;
        }
        SystemUtils.showSoftKeyBoard(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        binding = FragmentFillVacacnyBinding.inflate(inflater, container, false);
        initView();
        binding.rootLayout.setOnClickListener(this);
        // Lifting a finger anywhere on the root runs the submit logic. Returning false leaves the
        // event to the view's own touch handling.
        binding.rootLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.onClick(binding.rootLayout);
            }
            return false;
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void replyExamTest() {
        // Keeps child 0 of rlParent and drops every view after it, which are the boxes that draw
        // added. parseResult can then build a fresh set.
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        parseResult();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) return;
        // Reports the current entity's score through the inherited event object before rebuilding
        // the blanks.
        event.updateSyncTestScore(syncTestEntity);
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        parseResult();
    }

    @Override
    protected void initView() {
        parseResult();
        binding.ivPlay.setOnClickListener(this);
        // parseResult runs first so the blanks and their boxes are set up before the header views
        // are configured.
        setVoiceView(syncTestEntity.question_voice);
        initHeadLayout();
    }

    private void initHeadLayout() {
        // The header depends on the entity type. Type 8 lists the "|"-separated first option as
        // check boxes, type 20 shows the play button and moves question_desc into typeDesc, and
        // type 2 loads the picture through Glide only when its URL is non-empty.
        switch (syncTestEntity.type) {
            case 8:
                binding.flowLayout.setVisibility(View.VISIBLE);
                if (syncTestEntity.option.size() > 0) {
                    String option = syncTestEntity.option.get(0);
                    if (!TextUtils.isEmpty(option)) {
                        String[] optionArray = option.split("\\|");
                        for (String str : optionArray) {
                            CheckBox checkBox = getOptionText(str);
                            binding.flowLayout.addView(checkBox);
                        }
                    }
                }
                break;
            case 20:
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.questionDesc.setVisibility(View.GONE);
                binding.typeDesc.setText(syncTestEntity.question_desc);
                binding.typeDesc.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (!TextUtils.isEmpty(syncTestEntity.picture)) {
                    binding.topImage.setVisibility(View.VISIBLE);
                    Glide.with(this).load(syncTestEntity.picture).apply(BaseApplication.getGlideDefault()).into(binding.topImage);
                } else {
                    binding.topImage.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each option chip is checked and disabled, so it can't be toggled and only displays the
     * option text.
     */
    private CheckBox getOptionText(String option) {
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setTextColor(textColor1);
        checkBox.setText(option);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        checkBox.setBackground(outerColorR4);
        checkBox.setPadding(dp5, dp2, dp5, dp2);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams
                .WRAP_CONTENT, FlowLayout.LayoutParams
                .WRAP_CONTENT);
        layoutParams.setMargins(dp5, dp5, dp5, dp5);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        return checkBox;
    }

    private void parseResult() {
        if (binding == null || syncTestEntity == null) return;
        // split takes a regex, so the pipe is escaped. An empty answer string still gives one
        // empty element, and only a string made only of pipes, such as "||", gives length 0.
        answerArray = syncTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // A stored reply means the boxes are pre-filled with it and locked in draw.
        String[] replyArray = null;
        if(!syncTestEntity.replyIsEmpty()){
           replyArray = syncTestEntity.reply;
        }
        // Appends a space to the stored question on every call. Both the span text and the HTML in
        // showAnswer include it.
        syncTestEntity.question += " ";
        // Only runs of three or more underscores are blanks. "a__b" has none, and "______" is one
        // blank, not two.
        Pattern pattern = Pattern.compile("[_]{3,}");
        Matcher matcher = pattern.matcher(syncTestEntity.question);
        SpannableString spannableString = new SpannableString(syncTestEntity.question);

        // The array is sized by the number of answers, not by the number of blanks, because each
        // span stores its box at its answer index.
        editTexts = new FillEditText[answerArray.length];
        int length = 0;
        float weight = 0;
        // For type 8, every blank gets the pixel width of the widest option measured at 20dp, plus
        // that option's character count. For example, with options "cat|elephant", weight is the
        // width of "elephant" and length is 8.
        if (syncTestEntity.type == 8) {
            Paint p = new Paint();
            //设置字体大小
            p.setTextSize(com.evbedor.lib.utils.DensityUtil.dip2px(getContext(), 20));
            if (syncTestEntity.option.size() > 0) {
                String option = syncTestEntity.option.get(0);
                if (!TextUtils.isEmpty(option)) {
                    String[] optionArray = option.split("\\|");
                    for (String str : optionArray) {
                        float measureText = p.measureText(str);
                        if (measureText > weight) {
                            weight = measureText;
                            length = str.length();
                        }
                    }
                }
            }
        }
        int arrayIndex = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start < 0 || end < start) {
                continue;
            }
            String text = null;
            try {
                // A blank past the last answer throws here. The exception is caught, text stays
                // null, and the blank is left as plain underscores.
                text = answerArray[arrayIndex];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // arrayIndex is not advanced on skip. For answers "a||b", blank 0 gets "a", blank 1
            // meets "" and is skipped, and blank 2 meets the same "" again, so no later blank gets
            // a box.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            String reply = null;
            try {
                if (replyArray != null) {
                    reply = replyArray[arrayIndex];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The span receives the shared array and its index. The box itself is only created
            // when the TextView draws the span.
            DrawBackGroundSpan span = new DrawBackGroundSpan(getActivity(), binding.rlParent, editTexts, arrayIndex, text, weight, length,
                    reply);
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            arrayIndex++;
        }
        binding.articleContent.setText(spannableString);
        attachVoiceIconToTitle(binding.articleContent);
        // This local array only decides the branch below. The spans have already received the
        // earlier reply value.
        if (event.getShowType() == 2 && (replyArray == null || replyArray.length != answerArray.length)) {
            replyArray = answerArray;
        }
        // With a reply present, the submit path runs at once and shows the stored result.
        // Otherwise all result views stay hidden.
        if (replyArray != null && replyArray.length > 0) {
            onClick(binding.rootLayout);
        } else {
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answer.setVisibility(View.GONE);
        }
    }

    private void showErrorLayout() {
        binding.rightLayout.rightDivider.setVisibility(View.GONE);
        binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
        binding.answer.setVisibility(View.VISIBLE);
        // Lists every answer in order, each followed by three tab characters, inside one font
        // color. Html.fromHtml turns the markup into styled text.
        StringBuilder stringBuilder = new StringBuilder("正确答案：<font color='#00ba6b'>");
        for (String answer : answerArray) {
            stringBuilder.append(answer).append("\t").append("\t").append("\t");
        }
        stringBuilder.append("</font>");
        binding.answer.setText(Html.fromHtml(stringBuilder.toString()));
    }

    /**
     * 将焦点可获取取消 颜色的对比
     */
    private void clearEditFocusable() {
        // Stops at the first null slot, so boxes after an undrawn slot are left untouched.
        for (EditText editText : editTexts) {
            if (editText == null) {
                break;
            }
            editText.setFocusable(false);
            editText.clearFocus();
            String inputVal = editText.getText().toString();
            SpannableStringBuilder ssb = (SpannableStringBuilder) editText.getText();
            if (ssb == null) {
                ssb = new SpannableStringBuilder(inputVal);
            }

            // The tag holds the correct answer, set in inflateEditText.
            String item = editText.getTag().toString();

            // A matching box while the question is not over ends the whole method. A mismatching
            // box is just skipped and the loop continues.
            if (equalsStr(inputVal, item)) {
                if (!isOver()) {
                    return;
                }
                // Old color spans are removed first, so the single whole-text color isn't layered
                // over earlier per-character colors.
                ForegroundColorSpan span = new ForegroundColorSpan(-15961589);
                ForegroundColorSpan[] oldspans = ssb.getSpans(0, ssb.length(), ForegroundColorSpan.class);
                if (oldspans != null) {
                    for (ForegroundColorSpan oldspan : oldspans) {
                        ssb.removeSpan(oldspan);
                    }
                }
                ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setFocusableInTouchMode(false);
                // The box was made non-focusable above, so getFocusableResource returns the
                // transparent color here.
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) {
                    continue;
                }
                // Compares only the common prefix. For answer "cat" and input "cut", characters 0
                // and 2 get one color and character 1 gets the other. Any characters beyond the
                // shorter length stay uncolored.
                for (int i = 0, min = Math.min(item.length(), inputVal.length()); i < min; i++) {

                    ForegroundColorSpan span;
                    if (equalsChs(item.charAt(i), inputVal.charAt(i))) {
                        span = new ForegroundColorSpan(-16747777);
                    } else {
                        span = new ForegroundColorSpan(-65536);
                    }
                    ssb.setSpan(span, i, i + 1, 0);
                }
            }
        }
    }

    /**
     * 普通题目的事件提交
     */
    private void commitResult() {
        // Only the visible page scores and commits through the event object. The result is shown
        // either way.
        if (getUserVisibleHint()) {
            calculateCorrectNum();
            event.commit("");
        }
        showAnswer();
    }

    private void showAnswer() {
        // Type 9 swaps the boxes for a single HTML text. It runs only when reply and answer counts
        // are equal and non-zero.
        if (syncTestEntity.type == 9) {
            if (syncTestEntity.reply == null || syncTestEntity.reply.length == 0) return;
            if (answerArray == null || answerArray.length != syncTestEntity.reply.length) return;

            binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);

            // Line breaks become <br/>. Each replaceFirst then takes the earliest remaining blank,
            // so reply i lands in blank i. quoteReplacement keeps any $ or \ in a reply literal.
            String htmlString = syncTestEntity.question.replaceAll("[\n\r]", "<br/>");
            for (int i = 0; i < syncTestEntity.reply.length; i++) {
                String reply = syncTestEntity.reply[i];
                if (reply.equals(answerArray[i])) {
                    htmlString = htmlString.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#0C720B'>" + reply + "</font>"));
                } else {
                    htmlString = htmlString.replaceFirst("[_]{3,}", Matcher.quoteReplacement("<font color='#ff0000'>" + reply + "</font>"));
                }
            }

            binding.articleContent.setText(Html.fromHtml(htmlString));
        }
        // A score of exactly 100 shows the right divider. Any other score shows the error layout
        // with the correct answers.
        if (syncTestEntity.score == 100) {
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answer.setVisibility(View.GONE);
        } else {
            showErrorLayout();
        }
    }

    /**
     * 计算当前页面的正确答案数量
     */
    public void calculateCorrectNum() {
        // Counts the boxes whose non-empty text exactly equals their tag. Null slots are never
        // counted.
        if (binding == null || syncTestEntity == null) return;
        int correctNum = 0;
        for (EditText editText : editTexts) {
            if (editText != null && !TextUtils.isEmpty(editText.getText()) && equalsStr(editText.getText().toString(), "" + editText
                    .getTag())) {
                correctNum++;
            }
        }
        List<SpellWord> words = new ArrayList<>();
        // Replaces the entity's reply each time. Entries for null slots stay null, and entries for
        // drawn boxes hold their raw text.
        syncTestEntity.reply = new String[editTexts.length];
        for (int i = 0, len = editTexts.length; i < len; i++) {
            EditText editText = editTexts[i];
            if (editText == null) {
                continue;
            }
            // One SpellWord per drawn box. A correct word stores the tag as its value with score
            // 100, and anything else scores 0.
            SpellWord word = new SpellWord();
            word.setEn("" + editText.getTag());
            word.setValue("" + editText.getText());
            if (!TextUtils.isEmpty(editText.getText())) {
                if (equalsStr(editText.getText().toString(), "" + editText.getTag())) {
                    word.setScore(100);
                    word.setValue(String.valueOf(editText.getTag()));
                } else {
                    word.setScore(0);
                }
            } else {
                word.setScore(0);
            }
            words.add(word);
            syncTestEntity.reply[i] = editText.getText().toString();
        }

        if (words.size() == 0) return;
        // Integer division truncates: 2 correct out of 3 gives 200/3 = 66. With grade 1 or lower,
        // scoring is all or nothing, so 66 becomes 0 and only 100 stays 100.
        int score = 100 * correctNum / words.size();
        syncTestEntity.score = (syncTestEntity.grade <= 1) ? (score >= 100 ? 100 : 0) : score;
    }

    /**
     * 点击后隐藏软键盘
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Needs a view with a window token. It uses the focused view, or the root layout if
        // nothing has focus.
        View currentFocusView = activity.getCurrentFocus();
        if (currentFocusView == null) {
            currentFocusView = binding.rootLayout;
        }
        if (currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(currentFocusView
                        .getWindowToken(), 0); //隐藏键盘
        }
    }

    //动态设置被选择时的背景色
    private int getFocusableResource(View view) {
        // The underline only shows on a focusable box, so callers must change focusability before
        // calling this.
        if (view != null && view.isFocusable()) {
            return R.drawable.bg_word_bottom_line;
        } else {
            return R.color.transparent;
        }
    }

    private FillEditText inflateEditText(String item, int id) {
        // Text and tag are both set to the answer. The tag stays as the grading reference, and
        // draw later clears the text.
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_sync_fill_vacancy, null);
        //每有一个输入框 必须添加一个对应的监听
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        // The id equals the answer index. That lets the next and previous links (index + 1 and
        // index - 1) be resolved with findViewById. For the first box, -1 equals View.NO_ID, for
        // which findViewById returns null.
        editText.setId(id);
        editText.setText(item);
        editText.setTag(item);
        return editText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            onPlayClick();
            return;
        }
        // In display mode, or when a reply already exists, a tap only shows the result.
        if (isDisplay || !syncTestEntity.replyIsEmpty()) {
            showAnswer();
            return;
        }
        // Submits only when every slot holds a drawn box with text. One empty or undrawn box just
        // hides the keyboard.
        boolean isFull = true;
        for (EditText editText : editTexts) {
            if (editText == null || TextUtils.isEmpty(editText.getText())) {
                //校验是否有不完整的项
                isFull = false;
                break;
            }
        }

        if (isFull) {
            // Must come before clearEditFocusable: calculateCorrectNum writes the reply that makes
            // isOver true, and the coloring there depends on it.
            commitResult();
            clearEditFocusable();
        }
        hideSoftKeyboard();
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // Assumes the play button's background is an AnimationDrawable. The cast fails otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    /**
     * Exact, case-sensitive comparison. Two nulls count as equal.
     */
    private boolean equalsStr(String a, String b) {
        return TextUtils.equals(a, b);
    }

    private boolean equalsChs(char a, char b) {
        return a == b;
    }

    /**
     * 每一个输入框监听输入框内容变化
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * Each box gets its own watcher bound to it, so the tag and focus links it reads belong to
         * that box.
         */
        FillEditText editText;

        MyTextWatcher(FillEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks and colors the text first, then checks whether the newly typed character was
            // a space.
            TimelyCheck(s);
            checkNext(s, start);
        }

        /**
         * 判断是否进入下一个输入框
         *
         * @param s
         * @param start
         */
        private void checkNext(CharSequence s, int start) {
            // start is the position of the first inserted character. Typing a space there jumps to
            // the next box, and the space itself stays in the text.
            try {
                if (!TextUtils.isEmpty(s) && s.length() > start) {
                    char c = s.charAt(start);
                    if (c == ' ') {
                        getNextView(editText);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Follows the forward-id chain through rlParent and skips locked boxes recursively. With
         * boxes 0, 1 and 2 where box 1 is locked, leaving box 0 focuses box 2. It returns false
         * when no focusable box remains.
         */
        private boolean getNextView(EditText editText) {
            EditText childAt = binding.rlParent.findViewById(editText.getNextFocusForwardId());
            //输入下一个编辑框
            if (childAt != null) {
                if (childAt.isFocusable()) {
                    childAt.requestFocus();
                    return true;
                } else {
                    return getNextView(childAt);
                }
            }
            return false;
        }

        private void TimelyCheck(CharSequence s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            SpannableStringBuilder ssb = (SpannableStringBuilder) editText.getText();
            if (ssb == null) {
                ssb = new SpannableStringBuilder(s);
            }

            String item = editText.getTag().toString();
            // Reaching the answer's length moves on even when the text is wrong. For answer "dog",
            // the third character typed moves focus to the next box.
            if (item.length() == s.length()) {
                getNextView(editText);
            }
            // While the question is not over, both branches return right away, so during normal
            // typing only the length-based move above applies.
            if (equalsStr(s.toString(), item)) {
                if (!isOver()) {
                    return;
                }
                ForegroundColorSpan span = new ForegroundColorSpan(-15961589);
                ForegroundColorSpan[] oldspans = ssb.getSpans(0, ssb.length(), ForegroundColorSpan.class);
                if (oldspans != null) {
                    for (ForegroundColorSpan oldspan : oldspans) {
                        ssb.removeSpan(oldspan);
                    }
                }
                ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When there is no next box, this tries to submit the whole page through onClick.
                if (!getNextView(editText)) {
                    FillVacancyFragment.this.onClick(binding.rootLayout);
                }
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
                editText.setBackgroundResource(getFocusableResource(editText));
            } else {
                if (!isOver()) {
                    return;
                }
                for (int i = 0, min = Math.min(item.length(), s.length()); i < min; i++) {

                    ForegroundColorSpan span;
                    if (equalsChs(item.charAt(i), s.charAt(i))) {
                        span = new ForegroundColorSpan(-16747777);
                    } else {
                        span = new ForegroundColorSpan(-65536);
                    }
                    ssb.setSpan(span, i, i + 1, 0);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 自定义style
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {

        /**
         * The container that the boxes are added to with absolute margins. It is rlParent.
         */
        private final FrameLayout frameLayout;
        private final String answer;
        private final View[] views;
        private final int index;
        private final int lineSpacingExtra;
        private final int dp3;
        private final float longLength;
        /**
         * Set in getSize and reused in draw as the box width. The text is measured before it is
         * drawn, so draw sees the computed value.
         */
        private int mWidth;
        private final int longTextLength;
        private final String userAnswer;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] views, int index, String answer,
                           float longLength, int longTextLength, String reply) {
            this.frameLayout = frameLayout;
            this.views = views;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = com.evbedor.lib.utils.DensityUtil.dip2px(context, 10);
            dp3 = com.evbedor.lib.utils.DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = reply;
        }


        /**
         * A fixed option width is used when one was given. Otherwise the width is the answer's
         * text width plus 3dp on each side. For example, a 60px answer at 3x density gives 60 + 9
         * * 2 = 78. The font metrics are left unchanged, so the line keeps the text's normal
         * height.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint
                .FontMetricsInt fm) {
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                //Measures the width of a string of text.
                mWidth = (int) paint.measureText(answer) + dp3 * 2;
            }
            // 魅族机型额外加宽
            if ("Meizu".equals(Build.BRAND)) {
                mWidth += dp3 * 2;
            }
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Nothing is painted on the canvas, so the underscores are replaced by empty space.
            // Only the first draw for an index creates its box, which fixes the box's position at
            // that first layout.
            if (views[index] == null) {
                FillEditText editText = inflateEditText(answer, index);
                FillEditText cbWord = editText;
                // Forward and back links are the neighbouring indexes, which match the ids given
                // in inflateEditText.
                cbWord.setNextFocusForwardId(this.index + 1);
                //当前输入框 设置软键盘上一项的指向
                cbWord.setNextFocusLeftId(this.index - 1);
                cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                int answerLength = answer.length();
                // The length limit is the larger of the answer length and the longest option
                // length. For answer "go" with longest option "went", up to 4 characters are
                // allowed.
                if (longTextLength > answerLength) {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                } else {
                    cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(answerLength)});
                }
                views[index] = editText;
                FrameLayout.LayoutParams cbParams = new FrameLayout.LayoutParams(mWidth, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
                //FontMetricsInt绘制时top与文本顶部重合，其它bottom与文本底部重合,bottom - top= 行高，   FontMetricsInt里access,descript,ascent精确到小数点后一位
                if (top == 0) {
                    cbParams.topMargin = top;
                } else if ("LeEco".equals(Build.BRAND)) { // 乐视机型
                    cbParams.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                } else {
                    cbParams.topMargin = top - (lineSpacingExtra / 2) + (dp3 / 2); //top边有lineSpacingExtra/2间隙,向下移动；
                }

                //textview的top值是根据行距动态变化。所以改用绝对定位。并用topMargin调整高度
                cbParams.leftMargin = (int) x;
                // Added after child 0 of rlParent, which is why removeViews(1, ...) clears exactly
                // these boxes.
                frameLayout.addView(cbWord, cbParams);
                cbWord.setEnabled(true);
                cbWord.setFocusable(true);
                cbWord.setFocusableInTouchMode(true);
                // Clears the answer text that inflateEditText put in, before any watcher is
                // attached, so the clearing triggers no checks.
                cbWord.setText("");
                cbWord.setOnFocusChangeListener(this);
                cbWord.setBackgroundResource(getFocusableResource(cbWord));
                cbWord.setOnKeyListener(new View.OnKeyListener() {
                    // Remembers on key-down whether the box was already empty. On key-up, only a
                    // delete in an empty box moves back to the previous box.
                    boolean goLast = false;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    //down 记录状态。up去除字符
                                    EditText editText = (EditText) v;
                                    goLast = TextUtils.isEmpty(editText.getText());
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

                    // Follows the back-id chain and skips locked boxes. It deletes the last
                    // character of the box it lands on and puts the cursor at the end.
                    private void getLastView(EditText editText) {
                        EditText childAt = frameLayout.findViewById(editText.getNextFocusLeftId());
                        if (childAt != null) {
                            if (childAt.isFocusable()) {
                                childAt.requestFocus();
                                String s = childAt.getText().toString();
                                //有内容时删除最后一个字符
                                if (!TextUtils.isEmpty(s)) {
                                    s = s.substring(0, s.length() - 1);
                                    childAt.setText(s);
                                }
                                //获取焦点后 将光标的位置设置到末尾
                                childAt.setSelection(TextUtils.isEmpty(childAt.getText()) ? 0 : childAt.getText().length());
                            } else {
                                getLastView(childAt);
                            }
                        }
                    }
                });
                cbWord.setOnEditorActionListener((v, actionId, event) -> {
                    // The keyboard's "next" action on the last box submits the page instead of
                    // moving focus.
                    if ((actionId == EditorInfo.IME_ACTION_NEXT) && (editTexts[editTexts.length - 1] == v)) {
                        FillVacancyFragment.this.onClick(binding.rootLayout);
                        return true;
                    }
                    return false;
                });
                cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                // 有用户的作答 则不允许输入
                if (!TextUtils.isEmpty(userAnswer)) {
                    cbWord.setText(userAnswer);
                    cbWord.setEnabled(false);
                    cbWord.setFocusable(false);
                    cbWord.setFocusableInTouchMode(false);
                } else {
                    // Reaching the last answer index means the last box now exists, so focus and
                    // the keyboard are requested then.
                    if (this.index >= answerArray.length - 1) {
                        requestFirstFocus();
                    }
                }
            }
        }

        /**
         * Left empty so the paint is not changed for the replaced range.
         */
        @Override
        public void updateDrawState(TextPaint tp) {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }
}
