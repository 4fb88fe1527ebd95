/*
 * Runs a fill-in-the-blank matching exercise in which every run of three or more underscores in
 * the question text becomes a tappable blank and the user fills the blanks by tapping option
 * labels in a list below. parseResult turns the answer string into blanks and answer rows, and
 * each blank's span adds a RadioButton and a label TextView over the text the first time it is
 * drawn. The checked RadioButton marks the blank that receives the next tapped option; focus then
 * moves to the next empty blank. When no empty blank is left, commitResult scores the answers,
 * stores the reply and locks the views.
 */
package com.evbedor.baby.exam.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentSentenceMatchBinding;
import com.evbedor.baby.exam.adapter.SMBaseAdapter;
import com.evbedor.baby.exam.adapter.SentenceMatchAdapter;
import com.evbedor.baby.exam.adapter.SentenceSortAdapter;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Both the radio buttons over the blanks (through onCheckedChanged) and the option list (through
 * onItemClick) report here; radioViews, textViews and checkedId are the state the two handlers
 * share.
 */
public class SentenceMatchFragment extends BasePlayerFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Set while onCheckedChanged unchecks the previous radio, so the listener call that this
     * unchecking triggers returns at once instead of re-entering.
     */
    private boolean mProtectFromCheckedChange = false;
    private FragmentSentenceMatchBinding binding;
    /**
     * Correct answers, one per blank, in blank order; rebuilt on every parseResult.
     */
    private String[] answerArray;
    /**
     * Indexed by blank number and filled lazily by DrawBackGroundSpan.draw; a null entry means
     * that blank has not been drawn yet.
     */
    private RadioButton[] radioViews;
    private TextView[] textViews;
    /**
     * Index of the blank that receives the next option tap; -1 until parseResult sets it.
     */
    private int checkedId = -1;
    /**
     * Character code of the first option label: 49 is '1', and parseResult switches it to 65 ('A')
     * for letter answers, so option position p is labelled (char) (firstPositionLetter + p).
     */
    int firstPositionLetter = 49;// 记住第一个选项的是A..B..C.. 还是1..2..3..等类型
    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;
    /**
     * Label of a blank that is shown already filled and disabled; parseResult sets it to empty for
     * types 7, 15, 16 and 28, which never matches a blank because empty answers get no blank.
     */
    private String defaultFirstAnswer = "1";
    int editTextSize;
    int dp10;
    int dp15;
    private SMBaseAdapter sentenceMatchAdapter;

    public static SentenceMatchFragment getInstance(SyncTestEntity syncTestEntity) {
        SentenceMatchFragment questionFragment = new SentenceMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    protected boolean isOver() {
        // A question counts as finished as soon as any reply has been stored.
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int stamp) {
        if (syncTestEntity != null) {
            // Accumulates the time spent on this question across calls.
            syncTestEntity.used_time += stamp;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_orange);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
            editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
            dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
            dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSentenceMatchBinding.inflate(inflater, container, false);
        initView();
        // Audio only starts automatically when the page is the one currently shown.
        if (getUserVisibleHint()) {
            play();
        }
        return binding.getRoot();
    }

    @Override
    public void replyExamTest() {
        // Child 0 of rlParent is kept and every view added later by the spans is removed, so the
        // rebuild in initView does not stack a second set of radios and labels.
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        binding.flowLayout.removeAllViews();
        initView();
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Reports the score first, then rebuilds the page, which now shows the stored reply in
            // its answered state.
            event.updateSyncTestScore(syncTestEntity);
            //必须移除TextView之外的所有view
            binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
            binding.flowLayout.removeAllViews();
            initView();
        }
    }

    @Override
    public void initView() {
        // parseResult must run before the adapters are built, because it sets firstPositionLetter
        // and answerArray, which the sort labels below depend on.
        setVoiceView(syncTestEntity.question_voice);
        binding.ivPlay.setOnClickListener(this);
        parseResult();

        switch (syncTestEntity.type) {
            case 7:
            case 28:
                // Types 7 and 28 list the entity's own option texts.
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, syncTestEntity.getOption());
                break;
            case 15:
            case 16:
                binding.typeDesc.setText(syncTestEntity.question_desc);
                binding.typeDesc.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                // fall through
            case 11:
                //单词排序
                int itemWidth = DensityUtil.dip2px(getActivity(), 55);
                // Columns are as many 55 dp cells as fit across the screen; e.g. a 1080 px wide
                // screen at density 3 (55 dp = 165 px) gives 6 columns.
                int spanCount = getResources().getDisplayMetrics().widthPixels / itemWidth;
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                sentenceMatchAdapter = new SentenceSortAdapter(context, syncTestEntity.type == 11);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);
                // One label per answer, counted from firstPositionLetter; e.g. three answers
                // starting with 'A' give A, B and C.
                if (answerArray != null && answerArray.length > 0) {
                    List<String> datas = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        datas.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, datas);
                }
                break;
            default:
                break;
        }
        // With a stored reply the page is read-only: setCommit locks the adapter and only the
        // right or wrong marker is shown, with the correct answers shown only on a wrong result.
        // Without a reply, taps on options are routed to onItemClick.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length > 0) {
            if (syncTestEntity.score == 100) {
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.answerLayout.setVisibility(View.GONE);
            } else {
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
            }
            sentenceMatchAdapter.setCommit(true);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.GONE);
        }
    }

    private void parseResult() {
        if (binding == null || syncTestEntity == null) {
            return;
        }
        // Answers are separated by '|'; an empty answer field still yields one empty element, so
        // the length check only catches unusual input.
        answerArray = syncTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // An empty first answer is treated like '1', so numeric labels are kept.
        char firstLetter = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (firstLetter >= 'A' && firstLetter <= 'Z') {
            this.firstPositionLetter = 65;
        }
        // Blanks are runs of three or more underscores; shorter runs stay as plain text.
        Pattern pattern = Pattern.compile("[_]{3,}");// 3个以上的下划线用正则表达式匹配
        Matcher matcher = pattern.matcher(syncTestEntity.question_read);// 创建匹配器
        SpannableString spannableString = new SpannableString(syncTestEntity.question_read);// SpannableString类型的字符串，span着色等相关处理时需要转换成该类型
        int index = 0;
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];

        switch (syncTestEntity.type) {
            case 7:
            case 15:
            case 16:
            case 28:
                defaultFirstAnswer = "";
                break;
            default:
                defaultFirstAnswer = String.valueOf((char) this.firstPositionLetter);
        }
        // If the first answer equals the default label, that blank is already shown filled, so
        // selection starts at blank 1 instead of 0.
        if (defaultFirstAnswer.equals(answerArray[0])) {
            checkedId = 1;
        } else {
            checkedId = 0;
        }
        // index counts only blanks that got an answer, so the span index, the answer row number
        // and the array slot stay in step.
        while (matcher.find()) {// 循环匹配
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            if (startIndex < 0 || endIndex < startIndex) {
                continue;
            }
            String word = null;
            try {
                // When the text has more blanks than answers, the extra blanks fail here, keep a
                // null word and are skipped as plain underscores.
                word = answerArray[index];// 避免填空个数大于答案个数
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // The span swaps the underscores for a fixed-width gap over which its draw method lays
            // the radio and label views.
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(), index, word), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 替换选项
            ViewGroup viewGroup = inflateAnswerLayout(index, word);
            binding.flowLayout.addView(viewGroup);
            index++;
        }

        binding.articleContent.setText(spannableString);
        attachVoiceIconToTitle(binding.articleContent);
    }

    /**
     * Builds one row of the answer key: its number (index + 1) and the correct word.
     */
    private ViewGroup inflateAnswerLayout(int index, String word) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = viewGroup.findViewById(R.id.position);
        TextView answer = viewGroup.findViewById(R.id.answer);
        position.setText(String.valueOf(index + 1));
        answer.setText(word);
        switch (syncTestEntity.type) {
            case 11:
            case 15:
            case 16:
                // The number is hidden for the sort types 11, 15 and 16, leaving only the word.
                position.setVisibility(View.GONE);
                break;
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right margin 15 dp and bottom margin 10 dp space the rows as they wrap inside the
        // FlowLayout.
        layoutParams.setMargins(0, 0, dp15, dp10);
        viewGroup.setLayoutParams(layoutParams);
        return viewGroup;
    }

    /**
     * Paints nothing of the text it covers; it only reserves width in the line and, on first draw,
     * places views over that spot in rlParent, using the line position the text layout passes in.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private int mWidth;
        private final Context context;
        private final int index;
        private final String answer;
        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;

        DrawBackGroundSpan(Context context, int index, String answer) {
            super();
            this.context = context;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWhith = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Every blank takes 50 dp whatever its answer length, and fm is left untouched, so the
            // line height does not change.
            mWidth = DensityUtil.dip2px(context, 50);
            return mWidth;
        }

        /**
         * Left empty so the span does not alter the text paint.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        /**
         * A blank that already has its view is skipped, because draw runs again on every redraw of
         * the text.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // 重复绘制时避免重复添加控件
            if (radioViews[index] != null)
                return;
            RadioButton editText = inflateEditText(answer, index);
            FrameLayout.LayoutParams editTextLayoutParams = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The radio is raised 20 dp (twice the 10 dp spacing) above the line top.
            editTextLayoutParams.topMargin = top - lineSpacingExtra * 2;
            editTextLayoutParams.leftMargin = (int) x;
            radioViews[index] = editText;
            binding.rlParent.addView(editText, editTextLayoutParams);
            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[index] = textView;
            // The 22 dp label is centred over the 50 dp radio: (50 - 22) / 2 = 14 dp in from its
            // left edge.
            FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(textWhith, textWhith);
            textViewLayoutParams.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            textViewLayoutParams.leftMargin = editTextLayoutParams.leftMargin + (mWidth - textWhith) / 2;
            binding.rlParent.addView(textView, textViewLayoutParams);
            // Three cases: a pre-filled first blank, a blank with a stored reply tinted green when
            // right and red when wrong, or an open blank that takes input.
            if (defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                editText.setChecked(false);
                editText.setEnabled(false);
            } else if (syncTestEntity.reply != null && syncTestEntity.reply.length > index) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(syncTestEntity.reply[index]);
                editText.setChecked(false);
                editText.setEnabled(false);
                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
                // Checked before the listener is attached, so marking the starting blank does not
                // run onCheckedChanged.
                if (index == checkedId) {
                    editText.setChecked(true);
                }
                editText.setOnCheckedChangeListener(SentenceMatchFragment.this);
            }
        }
    }

    private void commitResult() {
        // Only the page currently shown is scored.
        if (!getUserVisibleHint()) {
            return;
        }
        // Blanks that were never drawn store an empty reply.
        syncTestEntity.reply = new String[answerArray.length];
        int score = 0;
        for (int i = 0; i < answerArray.length; i++) {
            TextView editText = textViews[i];
            String fillInBlankAnswer = answerArray[i];// 正确答案
            if (editText == null) {
                syncTestEntity.reply[i] = "";
                continue;
            }
            syncTestEntity.reply[i] = editText.getText().toString();
            if (fillInBlankAnswer.equals(editText.getText().toString())) {
                ViewCompat.setBackgroundTintList(editText, greenColor);
                // Each correct blank adds 100, then the sum is divided by grade when it is
                // positive, otherwise by the answer count, and capped at 100; e.g. 2 of 3 right
                // gives 200 / 3 = 66 in integer division.
                score += 100;
            } else {
                ViewCompat.setBackgroundTintList(editText, redColor);
            }
        }
        if (syncTestEntity.grade > 0) {
            syncTestEntity.score = score / syncTestEntity.grade;
        } else {
            syncTestEntity.score = score / answerArray.length;
        }
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        // The listener is removed before unchecking, so these setChecked calls do not run
        // onCheckedChanged.
        for (RadioButton radioButton : radioViews) {
            if (radioButton != null) {
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            }
        }
        event.commit("");
        // 正确
        if (syncTestEntity.score == 100) {
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // For type 11, taps on the first option are ignored.
        if (position == 0 && syncTestEntity.type == 11) {
            return;
        }
        if (checkedId < 0 || checkedId >= radioViews.length) {
            return;
        }
        // The adapter gives the blank that already holds this option, if any; that blank is
        // cleared so one option fills at most one blank.
        int sourcePosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (sourcePosition >= 0 && textViews[sourcePosition] != null) {
            //清除之前的选项
            TextView lastTextView = textViews[sourcePosition];
            lastTextView.setText("");
            lastTextView.setVisibility(View.INVISIBLE);
        }
        TextView textView = textViews[checkedId];
        if (textView != null) {
            CharSequence charSequence = textView.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                char letter = charSequence.charAt(0);
                // The current blank's old option is freed in the adapter by turning its label back
                // into a position; e.g. 'C' with firstPositionLetter 65 gives 2.
                int lastSelectPosition = letter - this.firstPositionLetter;//取消选中的下标
                sentenceMatchAdapter.setCurrentSelectPosition(lastSelectPosition, -1);
            }
            //设置点选值
            textViews[checkedId].setText(String.valueOf((char) (this.firstPositionLetter + position)));
            textViews[checkedId].setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);
            int nextIndex = -1;
            // Searches the other blanks for an empty one, wrapping past the end; e.g. with 4
            // blanks and checkedId 2 it tries 3, 0, 1. Undrawn (null) blanks are skipped.
            for (int i = checkedId + 1; i < checkedId + textViews.length; i++) {
                int candidate = i >= textViews.length ? i - textViews.length : i;
                if (textViews[candidate] == null || !TextUtils.isEmpty(textViews[candidate].getText())) {
                    continue;
                }
                nextIndex = candidate;
                break;
            }
            if (nextIndex == -1) {
                // Every drawn blank is filled, so the answer is committed right away.
                commitResult();
            } else {
                //找到下一个未添加的选项
                radioViews[nextIndex].setChecked(true);
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange)
            return;
        mProtectFromCheckedChange = true;
        if (checkedId != -1) {
            radioViews[checkedId].setChecked(false);
        }
        for (int i = 0; i < radioViews.length; i++) {
            if (radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        // Clearing the blank also frees its option in the adapter; e.g. label 'B' with base 65
        // frees position 1.
        CharSequence charSequence = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(charSequence)) {
            char letter = charSequence.charAt(0);
            int clearPosition = letter - this.firstPositionLetter;//取消选中的下标
            sentenceMatchAdapter.setCurrentSelectPosition(clearPosition, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }
        mProtectFromCheckedChange = false;

    }


    private RadioButton inflateEditText(String answer, int index) {
        RadioButton radioButton = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        // The view id is the blank index and the tag is its correct answer.
        radioButton.setId(index);
        radioButton.setTag(answer);
        return radioButton;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            onPlayClick();
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlay) {
        // The play icon's background is expected to be an AnimationDrawable; it animates only
        // while audio plays.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlay) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets parseResult see a destroyed view and return early.
        binding = null;
    }
}
