/*
 * Runs an ordering question in which underscore blanks in the question text are filled with
 * numbered or lettered labels. parseResult splits the answers, replaces each blank with a
 * fixed-width span and adds a reference-answer row for it. Each span, when first drawn, lays a
 * RadioButton and a label TextView over its blank inside rlParent. The user checks a blank, then
 * taps a label in the grid to fill it, and the next empty blank is checked automatically. Once no
 * blank is empty, commitResult grades every blank, sets the point and locks the views. checkedId,
 * radioViews, textViews and the adapter's selection state must stay in step across
 * onCheckedChanged and onItemClick.
 */
package com.evbedor.baby.ui.math.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentMathSentenceSortBinding;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.math.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class MathSortFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {
    private FragmentMathSentenceSortBinding binding;

    private String[] answerArray;
    private SMBaseAdapter sentenceMatchAdapter;

    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;
    private RadioButton[] radioViews;
    private TextView[] textViews;
    /**
     * Re-entrancy guard: calling setChecked(false) inside onCheckedChanged fires the listener
     * again, and this flag makes that nested call return at once.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Index of the blank that the next tapped label will fill. parseResult sets it to 0, so the
     * first blank starts checked.
     */
    private int checkedId = -1;
    int editTextSize;
    /**
     * Label character for grid position 0. It defaults to '1' and becomes 'A' when the first
     * answer starts with a capital letter, so grid position 2 shows as '3' or 'C'.
     */
    int firstPositionLetter = '1';
    int dp10;


    /**
     * The entity is passed through the arguments under "math_entity".
     */
    public static MathSortFragment newInstance(MathTestEntity mathTestEntity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", mathTestEntity);
        MathSortFragment fragment = new MathSortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.orange_neutral);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
            editTextSize = DensityUtil.dip2px(getActivity(), 18);
            dp10 = DensityUtil.dip2px(getActivity(), 10);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathSentenceSortBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVoiceView();
        // initView needs the binding from onCreateView, because parseResult returns early while
        // the binding is null.
        initView();
    }

    /**
     * Column count is the screen width divided by the item width: if 55dp is 165px on a
     * 1080px-wide screen, 1080 / 165 gives 6 columns.
     */
    public void initView() {
        parseResult();
        int itemWidth = DensityUtil.dip2px(getActivity(), 55f);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spansCount = screenWidth / itemWidth;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spansCount));
        sentenceMatchAdapter = new SentenceSortAdapter(context, false);
        binding.recyclerView.setAdapter(sentenceMatchAdapter);
        // One grid label per answer, starting at firstPositionLetter, so three answers starting
        // with a capital letter give A, B, C.
        if ((answerArray != null) && (answerArray.length > 0)) {
            ArrayList<String> answerList = new ArrayList<>();
            for (int i = 0; i < answerArray.length; i++) {
                String answerStr = String.valueOf((char) (firstPositionLetter + i));
                answerList.add(answerStr);
            }
            sentenceMatchAdapter.bindData(true, answerList);
        }

        // A stored reply means the question is being reviewed. A point of 100 shows the right
        // marker; anything else shows the wrong marker and the reference answers. No click
        // listener is attached, so the grid cannot be tapped.
        if ((mathTestEntity.reply != null) && (mathTestEntity.reply.length > 0)) {
            if (mathTestEntity.point == 100) {
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.answerLayout.setVisibility(View.GONE);
            } else {
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
            }

            sentenceMatchAdapter.setCommit(true);

            binding.resultLayout.setVisibility(View.VISIBLE);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.GONE);
        }
    }

    private void parseResult() {
        if ((binding == null) || (mathTestEntity == null)) {
            return;
        }
        // Answers are separated by '|', so "B|A|C" gives three blanks. Java's split drops trailing
        // empty strings, so the length is 0 only when the answer holds nothing but separators.
        answerArray = mathTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        char firstLetter = answerArray[0].charAt(0);
        // 65 to 90 is 'A' to 'Z'.
        if ((firstLetter >= 65) && (firstLetter <= 90)) {
            firstPositionLetter = 65;
        }
        // A blank is three or more underscores in a row, so "__" stays plain text.
        String format = "[_]{3,}";
        Pattern pattern = Pattern.compile(format);
        Matcher matcher = pattern.matcher(mathTestEntity.question);
        //设置问题的文本
        SpannableString spannableString = MathTextUtils.getLaTeXStr(binding.articleContent, mathTestEntity.question, mathTestEntity.questionImgArr);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];
        checkedId = 0;
        int index = 0;
        // Each match takes the next answer in order. Matches beyond the answer count find no
        // answer and keep their underscores. An empty answer skips its blank without advancing the
        // index, so the next blank is paired with that same answer entry.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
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
            // The span shares its index with radioViews and textViews, which is how the views
            // placed by draw line up with the answers.
            DrawBackGroundSpan span = new DrawBackGroundSpan(getActivity(), index, answer);
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewGroup viewGroup = inflateAnswerLayout(index, answer);
            binding.answerLayout.addView(viewGroup);
            index++;
        }
        // Only the text is set here; the views for the blanks appear later, the first time each
        // span is drawn.
        binding.articleContent.setText(spannableString);
        attachVoiceIconToTitle(binding.articleContent);
    }

    /**
     * 在空格处放置可选中的按钮和答案文本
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
            this.context = context;
            this.index = index;
            this.answer = answer;
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10f);
            this.dp3 = DensityUtil.dip2px(context, 3f);
            this.textWhith = DensityUtil.dip2px(context, 22f);
        }

        @Override
        public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // Only a width is returned and the font metrics are left untouched, so the blank does
            // not change the line height.
            mWidth = DensityUtil.dip2px(context, 50f);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw, so views are created only on the first pass for each
            // blank.
            if (radioViews[index] != null) {
                return;
            }
            RadioButton editText = inflateEditText(answer, index);
            FrameLayout.LayoutParams paramsEdit = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Lifts the button by half the 10dp line spacing and lowers it by half of 3dp, so it
            // sits on the line's text.
            paramsEdit.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            paramsEdit.leftMargin = (int) x;
            radioViews[index] = editText;
            binding.rlParent.addView(editText, paramsEdit);
            TextView viewText = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[index] = viewText;
            FrameLayout.LayoutParams paramsText = new FrameLayout.LayoutParams(textWhith, textWhith);
            paramsText.topMargin = paramsEdit.topMargin;
            // Centers the 22dp label over the 50dp slot by shifting it (50dp - 22dp) / 2 to the
            // right.
            paramsText.leftMargin = paramsEdit.leftMargin + (mWidth - textWhith) / 2;
            binding.rlParent.addView(viewText, paramsText);
            // In review mode the blank shows its stored label, is disabled, and is tinted green
            // when that label equals the blank's answer or red otherwise.
            if ((mathTestEntity.reply != null) && (mathTestEntity.reply.length > index)) {
                viewText.setVisibility(View.VISIBLE);
                viewText.setText(mathTestEntity.reply[index]);
                editText.setChecked(false);
                editText.setEnabled(false);
                if (answer.equals(viewText.getText().toString())) {
                    ViewCompat.setBackgroundTintList(viewText, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(viewText, redColor);
                }
            } else {
                viewText.setVisibility(View.INVISIBLE);
                // The listener is attached after the initial setChecked, so checking the first
                // blank does not run onCheckedChanged.
                if (index == checkedId) {
                    editText.setChecked(true);
                }
                editText.setOnCheckedChangeListener(MathSortFragment.this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Builds one reference-answer row with the position number hidden and 10dp right and bottom
     * margins for spacing in the flow layout.
     */
    private ViewGroup inflateAnswerLayout(int position, String answer) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView positonTextview = viewGroup.findViewById(R.id.position);
        TextView answerTextview = viewGroup.findViewById(R.id.answer);
        positonTextview.setText(String.valueOf(position + 1));
        answerTextview.setText(answer);
        positonTextview.setVisibility(View.GONE);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp10, dp10);
        viewGroup.setLayoutParams(layoutParams);
        return viewGroup;
    }

    private void commitResult() {
        // Skips grading when the fragment is not resumed.
        if (!isResumed()) {
            return;
        }
        // Each blank's reply is its label text; a blank whose views were never drawn records "".
        mathTestEntity.reply = new String[answerArray.length];
        int resultScore = 0;
        // Each correct blank adds 100.
        for (int i = 0; i < answerArray.length; i++) {
            TextView textView = textViews[i];
            String success = answerArray[i];
            if (textView == null) {
                mathTestEntity.reply[i] = "";
                continue;
            }
            mathTestEntity.reply[i] = textView.getText().toString();
            if (success.equals(textView.getText().toString())) {
                ViewCompat.setBackgroundTintList(textView, greenColor);
                resultScore += 100;
            } else {
                ViewCompat.setBackgroundTintList(textView, redColor);
            }
        }
        // The total is divided by grade when it is positive, otherwise by the blank count. Three
        // blanks with two right gives 200 / 3 = 66 under integer division.
        if (mathTestEntity.grade > 0)
            mathTestEntity.point = resultScore / mathTestEntity.grade;
        else
            mathTestEntity.point = resultScore / answerArray.length;
        // Capped because a grade smaller than the blank count can push the result above 100.
        if (mathTestEntity.point > 100)
            mathTestEntity.point = 100;
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        // The listener is removed before unchecking, so onCheckedChanged does not run and clear
        // labels during the lock.
        for (RadioButton radioButton : radioViews) {
            if (radioButton != null) {
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            }
        }
        // Commit runs after the point is final.
        event.commit();
        if (mathTestEntity.point == 100) {
            binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.VISIBLE);
        }
        binding.resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if ((checkedId < 0) || (checkedId >= radioViews.length)) {
            return;
        }
        // A non-negative result is used as a blank index whose label is cleared before the label
        // is placed again.
        int userPosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (userPosition >= 0) {
            TextView textViewPrevious = textViews[userPosition];
            if (textViewPrevious != null) {
                textViewPrevious.setText("");
                textViewPrevious.setVisibility(View.INVISIBLE);
            }
        }
        TextView textView = textViews[checkedId];
        if (textView != null) {
            CharSequence charSequence = textView.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                // Frees the label the checked blank held, so 'C' with base 'A' releases grid
                // position 2.
                int previousPositon = charSequence.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(previousPositon, -1);
            }
            textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
            textViews[checkedId].setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);
            int nextPosition = -1;
            // Searches the other blanks in a ring starting after checkedId. With four blanks and
            // checkedId 2 it checks 3, 0 and then 1.
            for (int i = checkedId + 1; i < checkedId + textViews.length; i++) {
                int index = i;
                if (index >= textViews.length) {
                    index -= textViews.length;
                }
                if ((textViews[index] != null) && TextUtils.isEmpty(textViews[index].getText())) {
                    nextPosition = index;
                    break;
                }
            }

            // No empty blank is left, so the answer is graded; otherwise checking the next blank
            // moves checkedId there through onCheckedChanged.
            if (nextPosition == -1) {
                commitResult();
            } else {
                radioViews[nextPosition].setChecked(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so parseResult's null check stops work once the view is gone.
        binding = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;
        // Unchecking the previous button fires this listener again, and the guard above turns that
        // nested call away.
        if (checkedId != -1) {
            radioViews[checkedId].setChecked(false);
        }
        for (int i = 0; i < radioViews.length; i++) {
            if (radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        // Checking a blank that already has a label releases the label in the grid and empties the
        // blank, so it can be filled again.
        CharSequence charSequence = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(charSequence)) {
            int previousPositon = charSequence.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(previousPositon, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }

        mProtectFromCheckedChange = false;
    }

    private RadioButton inflateEditText(String answer, int index) {
        RadioButton editText = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        // The view id is the blank index, and the tag holds that blank's answer.
        editText.setId(index);
        editText.setTag(answer);
        return editText;
    }
}
