/*
 * Runs a sentence-building exercise: the answer is split into words, and each word gets one blank
 * slot in flSentence plus one shuffled option chip in flFill. Tapping a checked option writes it
 * into the slot at cursorPosition and tags that slot with the option's index in answerList;
 * tapping a filled slot empties it and unchecks its option. Once every slot holds text,
 * calculateResult grades all-or-nothing, stores reply and result on syncTestEntity, commits
 * through the host TestEvent and, unless isUnitTest, swaps to the result view. initView must run
 * before showResult, because showResult reads answerList and the colours it sets.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentEnSyncMakeSentenceBinding;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.TestEvent;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.BaseTimeFragment;
import com.evbedor.baby.ui.book.junior.SentenceUtil;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.apmem.tools.layouts.FlowLayout;

/**
 *依据选择项拼句题
 * //此题必须 满格才能计分
 */
public class MakeSentenceFragment extends BaseTimeFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View rootView;
    private int showType;
    /**
     * Index of the slot that receives the next chosen option; it is reset to 0 by clearAllOption
     * and moved by taps and by getCursorPosition.
     */
    private int cursorPosition;
    private SyncTestEntity syncTestEntity;
    private TestEvent event;
    private FragmentEnSyncMakeSentenceBinding binding;

    private int colorBlue;
    private int colorGreen;
    private int colorRed;
    private int wordFontSize;
    private int dp2;
    private int dp5;

    /**
     * Correct words in answer order; slot i is graded against answerList.get(i), and option tags
     * are indices into this list.
     */
    private ArrayList<WordEntity> answerList;

    /**
     * The argument keys written here are the ones read back in onCreate.
     */
    public static MakeSentenceFragment getInstance(SyncTestEntity entity, int type) {
        MakeSentenceFragment fragment = new MakeSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", entity);
        bundle.putInt("showType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showType = getArguments().getInt("showType");
            syncTestEntity = getArguments().getParcelable("syncTestEntity");
        }
        // The host activity is cast to TestEvent, so an activity that does not implement it fails
        // here with a ClassCastException.
        event = (TestEvent) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; initView fills both flow layouts, and showResult then decides
        // whether the editing view or a stored result is shown.
        binding = FragmentEnSyncMakeSentenceBinding.inflate(inflater);
        initView();
        showResult();
        return binding.getRoot();
    }

    @Override
    public void replyExamTest() {
        // initView appends views, so both layouts are emptied first; otherwise every replay would
        // double the slots and the options.
        binding.flSentence.removeAllViews();
        binding.flFill.removeAllViews();
        initView();
        showResult();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) return;
        // Hands the current score to the host before refreshing the view.
        event.updateSyncTestScore(syncTestEntity);
        showResult();
    }

    @Override
    protected boolean isOver() {
        // In unit tests the question never counts as over, so the answer stays editable after
        // grading.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty() && !syncTestEntity.isUnitTest;
    }

    @Override
    protected void updateTime(int second) {
        if (syncTestEntity != null) syncTestEntity.used_time = second;
    }

    private void initView() {
        // The density values are computed first because getTvWord and getCbOption use dp5 and dp2
        // for padding and margins.
        dp2 = DensityUtil.dip2px(this, 2);
        dp5 = DensityUtil.dip2px(this, 5);
        colorGreen = ContextCompat.getColor(context, R.color.green_light);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
        wordFontSize = DensityUtil.dip2px(this, 16);

        answerList = SentenceUtil.getSplitWords(syncTestEntity.answer);

        ArrayList<WordEntity> list = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            WordEntity wordEntity = answerList.get(i);
            TextView textView = getTvWord();
            // The slot's id is its position, which onClick uses to move the cursor to a tapped
            // slot.
            textView.setId(i);
            binding.flSentence.addView(textView);
            // The blank slot is sized to the width of its correct word, so an empty slot still
            // hints at the word's length.
            textView.setWidth((int) StringUtils.getTextWithDimens(textView.getPaint(), "" + wordEntity.getEn(), wordFontSize));
            textView.setOnClickListener(this);
        }
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            TextView textView = (TextView) binding.flSentence.getChildAt(i);
            if (!syncTestEntity.replyIsEmpty()) {
                // A stored reply is restored only when its length equals the slot count; result
                // entries are copied alongside it so each restored slot gets the tag of the option
                // that filled it.
                if (syncTestEntity.reply.length == binding.flSentence.getChildCount()) {
                    String s = syncTestEntity.reply[i];
                    textView.setWidth((int) StringUtils.getTextWithDimens(textView.getPaint(), "" + s, wordFontSize));
                    textView.setText(s);
                    if (syncTestEntity.result != null) {
                        WordEntity entity = syncTestEntity.result.get(i);
                        textView.setTag(entity.getTag());
                        list.add(entity);
                    }
                }
            }
        }

        setSentenceWordSelected(cursorPosition);

        // result becomes only the restored entries; with an empty reply or a null result it
        // becomes an empty list.
        syncTestEntity.result = list;

        // Shuffles the answer indices so answerList keeps the correct order used for grading and
        // for the result display. Each option's tag is its index in answerList, which stays the
        // same when the views are rebuilt.
        ArrayList<Integer> clone = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) clone.add(i);
        Collections.shuffle(clone);

        for (int i = 0; i < clone.size(); i++) {
            int index = clone.get(i);
            CheckBox inflate = getCbOption(answerList.get(index).getEn(), index);
            binding.flFill.addView(inflate);
        }

        if (!TextUtils.isEmpty(syncTestEntity.source)) {
            // A non-empty source is shown in parentheses in blue before the question; the colour
            // is passed as its decimal int value.
            Spanned stringBuilder = Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s", colorBlue, syncTestEntity.source, syncTestEntity.question));
            binding.typeDesc.setText(stringBuilder);
        } else {
            binding.typeDesc.setText(syncTestEntity.question);
        }

        // The clear button is wired on every initView, since replyExamTest rebuilds the views.
        binding.clearEdit.setOnClickListener(v -> clearAllOption());
    }

    //判断是否已被选中
    private boolean optionUsed(CheckBox checkBox) {
        // An option counts as used when some reply position holds the same text and the slot at
        // that position carries the same tag. For example, with reply ["I","am"], option "am" with
        // tag 1 is checked only if slot 1's tag is also 1, so two chips with the same word are not
        // both marked.
        if (!syncTestEntity.replyIsEmpty()) {
            for (int i = 0; i < syncTestEntity.reply.length; i++) {
                if (checkBox.getText().toString().equals(syncTestEntity.reply[i])) {
                    if (checkBox.getTag() == binding.flSentence.getChildAt(i).getTag()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private CheckBox getCbOption(String name, int i) {
        CheckBox inflate = new CheckBox(getActivity());
        inflate.setOnCheckedChangeListener(this);
        // The tag is the option's index in answerList and links the chip to whichever slot holds
        // its word.
        inflate.setTag(i);
        // Removing the button drawable makes the checkbox look like a plain chip whose checked
        // state comes only from its background selector.
        inflate.setButtonDrawable(0);
        inflate.setTextColor(ContextCompat.getColor(context, R.color.slt_black2blue));
        inflate.setMinWidth(dp5 * 6);
        inflate.setGravity(Gravity.CENTER);
        inflate.setText(name);
        inflate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        inflate.setBackgroundResource(R.drawable.selector_light_bule_white_r15);
        inflate.setPadding(dp5, dp2, dp5, dp2);

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        inflate.setLayoutParams(params);
        // The change listener is already attached, so a chip restored as checked is also disabled
        // through onCheckedChanged.
        inflate.setChecked(optionUsed(inflate));
        inflate.setOnClickListener(this);
        return inflate;
    }

    //句子flow中textview
    private TextView getTvWord() {
        // Inflated with no parent, so FlowLayout params and margins are set explicitly.
        TextView tvWord = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        tvWord.setBackgroundResource(R.drawable.bg_blue_word_bottom_line);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp5, dp5, dp5, dp5);
        tvWord.setLayoutParams(params);
        return tvWord;
    }

    //句子flow是否填满
    private boolean sentenceFilled() {
        // With no slots this returns true.
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            TextView textView = (TextView) binding.flSentence.getChildAt(i);
            if (TextUtils.isEmpty(textView.getText())) {
                return false;
            }
        }
        return true;
    }

    //清空所有选项  将所有checkbox置为false  flsentence所有设为空字符串
    private void clearAllOption() {
        cursorPosition = 0;
        for (int i = 0; i < binding.flFill.getChildCount(); i++) {
            CheckBox childAt = (CheckBox) binding.flFill.getChildAt(i);
            // Unchecking fires onCheckedChanged, which re-enables every chip.
            childAt.setChecked(false);
        }
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            TextView textView = (TextView) binding.flSentence.getChildAt(i);
            // Only the first slot is highlighted, matching the reset cursor.
            textView.setSelected(cursorPosition == i);
            textView.setTag(null);
            textView.setText("");
        }
        // The stored answer and score are dropped along with the views, so the entity no longer
        // holds the previous attempt.
        syncTestEntity.reply = null;
        syncTestEntity.result = null;
        syncTestEntity.score = 0;
    }

    //最终提交答案
    public void calculateResult() {
        // reply is sized from answerList, which matches the slot count built in initView.
        syncTestEntity.reply = new String[answerList.size()];
        // An existing result list is reused when it is large enough; otherwise a new one is sized
        // to the slots.
        if (syncTestEntity.result != null && syncTestEntity.result.size() >= binding.flSentence.getChildCount()) {
            syncTestEntity.result.clear();
        } else {
            syncTestEntity.result = new ArrayList<>(binding.flSentence.getChildCount());
        }
        boolean all_correct = true;
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            TextView childAt = (TextView) binding.flSentence.getChildAt(i);
            WordEntity wordEntity = answerList.get(i);
            String fillVal = childAt.getText().toString();
            WordEntity filterEntity = new WordEntity();
            filterEntity.setEn(wordEntity.getEn());
            filterEntity.setValue(fillVal);
            filterEntity.setTag((Integer) childAt.getTag());
            if (wordEntity.getEn().equals(fillVal)) {
                filterEntity.setScore(100);
            } else {
                filterEntity.setScore(0);
                all_correct = false;
            }
            syncTestEntity.reply[i] = fillVal;
            syncTestEntity.result.add(filterEntity);
        }

        // The question scores 100 only when every slot matches; any mismatch gives 0, so there is
        // no partial credit.
        syncTestEntity.score = all_correct ? 100 : 0;
        event.commit("");
        if (!syncTestEntity.isUnitTest) showResult();
    }

    private void showResult() {
        // With no reply, or in a unit test, the editable options and the clear button stay visible
        // and no result is drawn.
        if (syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest) {
            binding.clearEdit.setVisibility(View.VISIBLE);
            binding.flFill.setVisibility(View.VISIBLE);
            binding.layoutAnswer.setVisibility(View.GONE);
            return;
        }
        // The correct answer is shown in green, and the verdict line below follows only whether
        // the score equals 100.
        binding.tvAnswer.setText(Html.fromHtml(String.format("正确答案：<font color='#00ba6b'>%s</font>", syncTestEntity.answer)));

        binding.flFill.setVisibility(View.GONE);
        binding.clearEdit.setVisibility(View.GONE);
        binding.tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
        binding.tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
        binding.layoutAnswer.setVisibility(View.VISIBLE);
        boolean analyze = TextUtils.isEmpty(syncTestEntity.analyze);
        binding.layoutAnalyze.setVisibility(!analyze ? View.VISIBLE : View.GONE);
        if (!analyze) {
            binding.layoutAnalyze.setVisibility(View.VISIBLE);
            binding.tvAnswerAnalyze.setVisibility(View.VISIBLE);
            binding.tvAnswerAnalyze.setText(syncTestEntity.analyze);
        } else {
            binding.layoutAnalyze.setVisibility(View.GONE);
            binding.tvAnswerAnalyze.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(syncTestEntity.translate)) {
            binding.layoutTranslate.setVisibility(View.VISIBLE);
            binding.tvTranslate.setVisibility(View.VISIBLE);
            binding.tvTranslate.setText(syncTestEntity.translate);
        } else {
            binding.layoutTranslate.setVisibility(View.GONE);
            binding.tvTranslate.setVisibility(View.GONE);
        }
        // Replaces the editable slots with the graded reply.
        inflaterSentenceResult();
    }

    //展示最终结果，错误的单词划线标出
    private void inflaterSentenceResult() {
        // The slots are rebuilt from reply, so reply must not be longer than answerList, which is
        // indexed by the same position.
        binding.flSentence.removeAllViews();
        for (int i = 0; i < syncTestEntity.reply.length; i++) {
            String s = syncTestEntity.reply[i];
            TextView tvWord = getTvWord();
            tvWord.setText(s);
            tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(), "" + s, wordFontSize));
            binding.flSentence.addView(tvWord);
            String en = answerList.get(i).en;
            if (s.equals(en)) {
                tvWord.setTextColor(colorGreen);
            }else{
                // A wrong word is replaced by the span that SpannableUtils builds from the filled
                // word and the correct word.
                Spannable textStrikeText = SpannableUtils.getTextStrikeText(s, en);
                tvWord.setText(textStrikeText);
            }
            // The width is measured again because the spannable text can be longer than the filled
            // word alone.
            tvWord.setWidth((int) StringUtils.getTextWithDimens(tvWord.getPaint(), "" + tvWord.getText(), wordFontSize));
        }
    }

    @Override
    public void onClick(View view) {
        // Once the result layout is showing, taps on chips and slots are ignored.
        if (binding.layoutAnswer.getVisibility() == View.VISIBLE) return;
        // A CheckBox is also a TextView, so it must be tested first or chip taps would be handled
        // as slot taps.
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            TextView tvSentence = (TextView) binding.flSentence.getChildAt(cursorPosition);
            // By the time onClick runs, CompoundButton has already toggled the state, so isChecked
            // is the new value; a chip that is already checked is disabled and never reaches here.
            if (checkBox.isChecked()) {
                if (tvSentence.getTag() != null) {//可能是选择项替换
                    CheckBox optionByTag = findOptionByTag((Integer) tvSentence.getTag());
                    if (optionByTag != null) optionByTag.setChecked(false);//选择项取消选择
                }
                tvSentence.setTag(checkBox.getTag());
                tvSentence.setText(checkBox.getText());
                tvSentence.setWidth((int) StringUtils.getTextWithDimens(tvSentence.getPaint(), "" + tvSentence.getText(), wordFontSize));
                // The cursor moves to the first empty slot. For example, with slots [I, am, _] and
                // the cursor on 1, it moves to 2; if no slot is empty, it stays where it was.
                setSentenceWordSelected(getCursorPosition());
                if (sentenceFilled()) {//填满后计分
                    calculateResult();
                }
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Tapping any slot makes it the target for the next option, even when the slot is
            // already filled.
            setSentenceWordSelected(cursorPosition = view.getId());
            if (!TextUtils.isEmpty(textView.getText().toString())) {
                for (int i = 0; i < binding.flFill.getChildCount(); i++) {
                    CheckBox childAt = (CheckBox) binding.flFill.getChildAt(i);
                    if (childAt.isChecked() && childAt.getTag() != null && textView.getTag() != null) {
                        // Tags are compared as int values; the matching chip is unchecked, which
                        // re-enables it, and the slot is emptied.
                        if (((Integer) childAt.getTag()).intValue() == ((Integer) textView.getTag()).intValue()) {
                            textView.setText("");
                            textView.setTag(null);
                            childAt.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    //根据Tag找到选项Checkbox
    private CheckBox findOptionByTag(int tag) {
        // Linear search over the chips; returns null when no chip carries the tag.
        for (int i = 0; i < binding.flFill.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) binding.flFill.getChildAt(i);
            if (null != checkBox.getTag() && tag == (int) checkBox.getTag()) {
                return checkBox;
            }
        }
        return null;
    }

    //获取当前光标所在位置，即第一个未填的位置
    private int getCursorPosition() {
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            TextView tvWord = (TextView) binding.flSentence.getChildAt(i);
            if (TextUtils.isEmpty(tvWord.getText())) {
                // Besides returning the index, this stores it in cursorPosition.
                return cursorPosition = i;
            }
        }
        return cursorPosition;
    }

    private void setSentenceWordSelected(int position) {
        for (int i = 0; i < binding.flSentence.getChildCount(); i++) {
            View view = binding.flSentence.getChildAt(i);
            // At most one slot is selected; a position outside the slots clears every highlight.
            view.setSelected(position == i);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // A checked chip is disabled so the same option cannot be placed twice, and unchecking it
        // makes it selectable again.
        compoundButton.setEnabled(!b);
    }
}
