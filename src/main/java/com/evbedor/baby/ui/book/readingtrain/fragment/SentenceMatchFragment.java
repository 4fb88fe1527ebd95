/*
 * Runs a fill-in-the-blank matching exercise. Each run of three or more underscores in
 * trainingEntity.questionRead becomes a span, and drawing that span places a radio button and a
 * label over mRlParent. A RecyclerView adapter lists the items that can be picked. parseResult
 * builds the spans and the answer chips, then initView picks the adapter by question type and
 * shows either graded results or live input. Tapping an item fills the checked blank and moves the
 * check to the next empty blank. Once no blank is empty, commitResult scores the exercise and
 * locks it.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.book.readingtrain.utils.SubjectStringUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Blank i owns radioViews[i] and textViews[i]. The label in textViews[i] is a single character
 * whose offset from firstPositionLetter is the adapter position picked for that blank.
 */
public class SentenceMatchFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.type_desc)
    TextView mTypeDesc;
    @BindView(R.id.article_content)
    TextView mArticleContent;
    @BindView(R.id.rl_parent)
    FrameLayout mRlParent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_divider)
    LinearLayout mErrorDivider;
    @BindView(R.id.right_divider)
    LinearLayout mRightDivider;
    @BindView(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.answerLayout)
    LinearLayout mAnswerLayout;
    Unbinder unbinder;
    @BindDimen(R.dimen.page_header)
    int editTextSize;
    @BindDimen(R.dimen.dp10)
    int dp10;
    @BindDimen(R.dimen.dp10)
    int dp15;

    /**
     * Puts the entity into the argument bundle under the key "trainingEntity", so it is kept with
     * the fragment's arguments.
     */
    public static SentenceMatchFragment getInstance(TrainingEntity trainingEntity) {
        SentenceMatchFragment fragment = new SentenceMatchFragment();
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", trainingEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both arrays are sized to answerArray.length in parseResult. Their entries stay null until
     * DrawBackGroundSpan.draw creates the views for that blank.
     */
    private RadioButton[] radioViews;
    private TextView[] textViews;
    /**
     * Set while onCheckedChanged runs, so the setChecked(false) it calls on the previous blank
     * cannot re-enter it.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Index of the blank currently taking input; -1 means none is chosen.
     */
    private int checkedId = -1;
    private String[] answerArray;
    /**
     * Character code of the first item label. 49 is '1', and parseResult switches it to 65 ('A')
     * when the first answer starts with an uppercase letter. Position p is labelled (char)
     * (firstPositionLetter + p).
     */
    int firstPositionLetter = 49;

    @Override
    protected boolean isOver() {
        // The exercise counts as finished once any reply has been stored.
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null) {
            trainingEntity.used_time = time;
        }
    }

    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * A blank whose answer equals this value is shown prefilled and disabled as a worked example.
     */
    private String defaultFirstAnswer = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Tints that commitResult and the span use to mark correct and wrong labels.
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.orange_neutral);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
        }
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is inflated and filled only once. Later calls reuse rootView and only
        // rebind, because onDestroyView clears the bindings but not rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sentence_match_train, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            // Playback starts here only when the fragment is visible to the user.
            if (getUserVisibleHint()) {
                play();
            }
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void replyExamTest() {
        // Keeps the first child of mRlParent and drops the overlays the spans added. parseResult
        // then allocates fresh arrays, so the new spans draw new overlays.
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        mFlowLayout.removeAllViews();
        initView();
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Rebuilds the views like replyExamTest, after handing the entity to
            // event.updateSyncTestScore, but does not start playback.
            event.updateSyncTestScore(trainingEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            mFlowLayout.removeAllViews();
            initView();
        }
    }

    @Override
    public void initView() {
        // Must run first, because it sets answerArray, firstPositionLetter, checkedId and
        // defaultFirstAnswer, which are used below and in the spans.
        parseResult();
        switch (trainingEntity.type) {
            case 15:
            case 16:
                mTypeDesc.setText(SubjectStringUtils.getStrongOrUString(trainingEntity.questionDesc));
                // falls through: types 15 and 16 share the sort layout with type 11
            case 11:
                // One grid column per 55dp of screen width. For example, 1080px at density 3 gives
                // 1080 / 165 = 6 columns.
                int textWidth = 55;
                textWidth = DensityUtil.dip2px(getActivity(), textWidth);
                int sum = getResources().getDisplayMetrics().widthPixels / textWidth;
                GridLayoutManager gridManager = new GridLayoutManager(getActivity(), sum);
                mRecyclerView.setLayoutManager(gridManager);
                // The adapter's boolean flag is true only for type 11.
                sentenceMatchAdapter = new SentenceSortAdapter(context, trainingEntity.type == 11);
                mRecyclerView.setAdapter((BaseRecyclerAdapter) sentenceMatchAdapter);
                // One item label per answer, counting up from firstPositionLetter. For example,
                // three answers with 65 give "A", "B", "C".
                if (answerArray != null && answerArray.length > 0) {
                    List<String> answerList = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        answerList.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, answerList);
                }
                break;
            case 7:
            case 28:
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                mRecyclerView.setAdapter((BaseRecyclerAdapter) sentenceMatchAdapter);
                // Only options containing '|' contribute, each split into parts, so ["a|b", "c|d"]
                // becomes [a, b, c, d]. If none contain '|', the original list is used.
                List<String> tempOption = new ArrayList<>();
                if (trainingEntity.option != null && !trainingEntity.option.isEmpty()) {
                    for (String s : trainingEntity.option) {
                        if (s.contains("|")) {
                            String[] split = s.split("\\|");
                            Collections.addAll(tempOption, split);
                        }
                    }
                }
                if (tempOption.isEmpty()) {
                    tempOption = trainingEntity.option;
                }
                sentenceMatchAdapter.bindData(true, tempOption);
                break;
            default:
                break;
        }
        // A stored reply means the exercise is already graded, so results are shown and the
        // adapter is locked. Otherwise the item click listener is attached for input.
        if (trainingEntity.reply != null && trainingEntity.reply.length > 0) {
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);
            } else {
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            sentenceMatchAdapter.setCommit(true);
            mAnalysisLayout.setVisibility(View.VISIBLE);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
    }

    private void parseResult() {
        if (mArticleContent != null && trainingEntity != null) {
            // Correct answers are '|'-separated, one per blank in order. For example, "A|C|B"
            // gives three answers.
            answerArray = trainingEntity.answer.split("\\|");
            if (answerArray.length == 0) {
                showToast("题目解析错误");
                return;
            } else {
                char firstChar = answerArray[0].charAt(0);
                if (firstChar >= 'A' && firstChar <= 'Z') {
                    //查找answer中第一个字符用来更正匹配答案从什么字符开始
                    firstPositionLetter = 65;
                }
            }
            // A blank is any run of three or more underscores.
            String regrex = "[_]{3,}";
            Matcher matcher = Pattern.compile(regrex).matcher(trainingEntity.questionRead);
            SpannableString spannableString = new SpannableString(trainingEntity.questionRead);
            radioViews = new RadioButton[answerArray.length];
            textViews = new TextView[answerArray.length];
            // For the other types, the default is the first label, such as "A". When the first
            // answer equals it, blank 0 is drawn prefilled, so input starts at blank 1.
            if (trainingEntity.type == 7 || trainingEntity.type == 28
                    || trainingEntity.type == 15 || trainingEntity.type == 16) {
                defaultFirstAnswer = "";
            } else {
                defaultFirstAnswer = String.valueOf((char) firstPositionLetter);
            }
            if (defaultFirstAnswer.equals(answerArray[0])) {
                checkedId = 1;
            } else {
                checkedId = 0;
            }
            int index = 0;
            // Each blank takes the next answer in order. A blank with no answer left, or with an
            // empty answer, gets no span and does not advance index.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start < 0 || end < start) {
                    continue;
                }
                String ans = null;
                try {
                    ans = answerArray[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(ans)) {
                    continue;
                }
                spannableString.setSpan(new DrawBackGroundSpan(getActivity(), index, ans), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Adds a chip showing this blank's correct answer to mFlowLayout.
                ViewGroup answerView = inflateAnswerLayout(index, ans);
                mFlowLayout.addView(answerView);
                index++;
            }
            mArticleContent.setText(spannableString);
        }
    }

    private ViewGroup inflateAnswerLayout(int pos, String answer) {
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView num = layoutView.findViewById(R.id.position);
        TextView answerView = layoutView.findViewById(R.id.answer);
        // The chip number is 1-based and is hidden for the sort types 11, 15 and 16.
        num.setText(String.valueOf(pos + 1));
        answerView.setText(answer);
        if (trainingEntity.type == 11 ||
                trainingEntity.type == 15 ||
                trainingEntity.type == 16
                ) {
            num.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp15, dp10);
        layoutView.setLayoutParams(params);
        return layoutView;
    }

    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;

    /**
     * Does nothing unless the fragment is visible. Otherwise it records each label as the reply
     * and gives 100 points per label that matches its answer.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            int totalPoint = 0;
            trainingEntity.reply = new String[answerArray.length];
            for (int index = 0; index < answerArray.length; index++) {
                TextView editText = textViews[index];
                String correctAnswer = answerArray[index];
                trainingEntity.reply[index] = editText.getText().toString();
                if (correctAnswer.equals(editText.getText().toString())) {
                    totalPoint += 100;
                    ViewCompat.setBackgroundTintList(editText, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(editText, redColor);
                }
            }
            // The sum is divided by grade when grade is positive, otherwise by the number of
            // blanks, and capped at 100. For example, 2 correct of 3 with grade 0 gives 200 / 3 =
            // 66.
            if (trainingEntity.grade > 0) {
                trainingEntity.point = totalPoint / trainingEntity.grade;
            } else {
                trainingEntity.point = totalPoint / answerArray.length;
            }
            if (trainingEntity.point > 100) {
                trainingEntity.point = 100;
            }
            // Locks input: item clicks are detached and the adapter is marked committed.
            sentenceMatchAdapter.setOnItemClickListener(null);
            sentenceMatchAdapter.setCommit(true);
            // The listener is removed before unchecking, so onCheckedChanged does not run and
            // clear a filled label.
            for (RadioButton radioButton : radioViews) {
                if (radioButton != null) {
                    radioButton.setOnCheckedChangeListener(null);
                    radioButton.setChecked(false);
                    radioButton.setEnabled(false);
                }
            }
            event.commit("");
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
            } else {
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            mAnalysisLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Position 0 is ignored for type 11.
        if (position == 0 && trainingEntity.type == 11) return;
        // Nothing happens unless a blank is selected.
        if (checkedId < 0 || checkedId >= radioViews.length) return;
        // When the adapter reports a non-negative blank already holding this item, that blank is
        // emptied, so each item fills at most one blank.
        int selectPosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (selectPosition >= 0) {
            TextView lastView = textViews[selectPosition];
            if (lastView != null) {
                lastView.setText("");
                lastView.setVisibility(View.INVISIBLE);
            }
        }
        TextView checkView = this.textViews[checkedId];
        if (checkView == null) {
            return;
        }
        // If the checked blank already holds a label, its item is released. For example, label 'C'
        // with 65 frees position 2 by passing -1.
        CharSequence text = checkView.getText();
        if (!TextUtils.isEmpty(text)) {
            int cachePosition = text.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(cachePosition, -1);
        }
        this.textViews[checkedId].setText(String.valueOf((char) (position + firstPositionLetter)));
        this.textViews[checkedId].setVisibility(View.VISIBLE);
        sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);
        // Searches the other blanks for an empty one, wrapping around. With four blanks and
        // checkedId 2, the order is 3, 0, 1. If none is empty, the answers are committed.
        int findIndex = -1;
        for (int fi = checkedId + 1; fi < checkedId + textViews.length; fi++) {
            int posIndex = fi;
            if (posIndex >= textViews.length) {
                posIndex = fi - textViews.length;
            }
            if (TextUtils.isEmpty(textViews[posIndex].getText())) {
                findIndex = posIndex;
                break;
            }
        }
        if (findIndex == -1) {
            commitResult();
        } else {
            // Checking the next blank fires onCheckedChanged, which moves checkedId to it.
            radioViews[findIndex].setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;
        if (checkedId != -1) {
            this.radioViews[checkedId].setChecked(false);
        }

        // checkedId becomes the index of the radio button that fired.
        for (int i = 0; i < this.radioViews.length; i++) {
            if (this.radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        // Choosing a blank that is already filled clears it and frees its item, so the user can
        // pick again.
        CharSequence text = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(text)) {
            int cachePosition = text.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(cachePosition, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }
        mProtectFromCheckedChange = false;
    }

    /**
     * The radio button's id is the blank index and its tag is the correct answer.
     */
    private RadioButton inflateEditText(String answer, int index) {
        RadioButton editText = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        editText.setId(index);
        editText.setTag(answer);
        return editText;
    }

    /**
     * Reserves a fixed slot in the text. Instead of drawing, it places the input views for its
     * blank over mRlParent at the spot where the text is laid out.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private Context context;
        private int index;
        private String answer;
        private int mWidth;
        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;

        DrawBackGroundSpan(Context context, int index, String answer) {
            this.context = context;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWhith = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is always 50dp, whatever the number of underscores, and draw uses it for
            // the radio button's width.
            int textWidth = 50;
            mWidth = DensityUtil.dip2px(context, textWidth);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw, so the overlay views are added only the first time for
            // each blank.
            if (radioViews[index] != null) {
                return;
            }
            RadioButton editText = inflateEditText(answer, index);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Moves the overlay up by half the 10dp line spacing and down by 1.5dp. At density 3
            // that is top - 15 + 4, or top - 11.
            params.topMargin = top - (lineSpacingExtra / 2) + dp3 / 2;
            params.leftMargin = (int) x;
            radioViews[index] = editText;
            mRlParent.addView(editText, params);

            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[index] = textView;
            FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(textWhith, textWhith);
            textLayoutParams.topMargin = params.topMargin;
            // Centres the 22dp label over the 50dp button. At density 3 that is x + (150 - 66) / 2
            // = x + 42.
            textLayoutParams.leftMargin = params.leftMargin + (mWidth - textWhith) / 2;
            mRlParent.addView(textView, textLayoutParams);

            // There are three cases: the example blank is prefilled and disabled, a stored reply
            // is shown tinted by correctness, and otherwise the blank waits for input.
            if (defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                editText.setChecked(false);
                editText.setEnabled(false);
            } else if (trainingEntity.reply != null && trainingEntity.reply.length > index) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(trainingEntity.reply[index]);
                editText.setChecked(false);
                editText.setEnabled(false);
                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            } else { //设置默认值
                textView.setVisibility(View.INVISIBLE);
                // The listener is attached after the initial check, so checking the starting blank
                // does not run onCheckedChanged.
                if (index == checkedId) {
                    editText.setChecked(true);
                }
                editText.setOnCheckedChangeListener(SentenceMatchFragment.this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. rootView itself is kept for reuse by onCreateView.
        unbinder.unbind();
    }
}
