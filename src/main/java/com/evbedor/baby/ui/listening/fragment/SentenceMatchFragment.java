/*
 * Runs a listening exercise in which each run of three or more underscores in the question text is
 * a blank that the learner fills by tapping an option in a RecyclerView. parseResult splits the
 * answer string into one answer per blank and replaces each blank with a DrawBackGroundSpan; the
 * first time that span draws, it places a RadioButton and a label TextView over the gap in
 * mRlParent. Checking a blank's radio button sets checkedId. Tapping an option writes its label
 * into that blank and moves to the next empty blank, and when none is left commitResult scores the
 * blanks and locks the views. radioViews, textViews, answerArray and checkedId are shared by all
 * of these paths, and initView rebuilds them.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.evbedor.baby.ui.listening.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.listening.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.listening.adapter.SentenceSortAdapter;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class SentenceMatchFragment extends BaseAnalysisFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Tint lists loaded in onCreate; commitResult and DrawBackGroundSpan tint a blank label green
     * when it matches its answer and red otherwise.
     */
    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;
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
    @BindDimen(R.dimen.page_header)
    int editTextSize;

    @BindDimen(R.dimen.dp10)
    int dp10;

    @BindDimen(R.dimen.dp10)
    int dp15;
    /**
     * Set while onCheckedChanged runs, so unchecking the previous radio button, which fires the
     * same listener, returns at once instead of re-entering.
     */
    private boolean mProtectFromCheckedChange = false;

    /**
     * One radio button and one label per blank, indexed like answerArray; an entry stays null
     * until DrawBackGroundSpan.draw first runs for that blank.
     */
    private RadioButton[] radioViews;

    private TextView[] textViews;
    /**
     * Index of the blank that receives the next tapped option; parseResult sets it to 1 when the
     * first blank is a pre-filled example and to 0 otherwise.
     */
    private int checkedId = -1;
    private String[] answerArray;

    private View rootView;

    /**
     * Label of option 0: '1' by default, switched to 'A' when the first answer starts with an
     * uppercase letter, so option n shows as firstPositionLetter + n (e.g. 'A' + 2 gives 'C').
     */
    int firstPositionLetter = '1';

    private SMBaseAdapter sentenceMatchAdapter;

    Unbinder unbinder;
    /**
     * Answer value that marks a blank as a given example; parseResult sets it to an empty string
     * for types 7, 15 and 16 and to the first option label for the other types.
     */
    private String defaultFirstAnswer = "1";

    @Override
    protected boolean isOver() {
        // Counts as over when an entity is set and its replyIsEmpty check is false.
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.orange_neutral);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction; on recreation only the bindings are
        // restored, so the blanks, overlays and selection remain without another initView or
        // playback.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sentence_match_listener, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            // Audio starts only when this fragment is the visible page.
            if (getUserVisibleHint())
                play();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }




    public void replyExamTest() {
        // Keeps the first child of mRlParent and removes the radio and label overlays that earlier
        // span draws added, because parseResult allocates fresh arrays and the spans will add new
        // overlays.
        mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
        mFlowLayout.removeAllViews();

        initView();
        if (getUserVisibleHint())
            play();
    }

    protected void setFirstUserChoose() {
        if (getActivity()!=null){
            // Reports the current score through event before the view is rebuilt from the entity.
            event.updateSyncTestScore(trainingEntity);
            mRlParent.removeViews(1, mRlParent.getChildCount() - 1);
            mFlowLayout.removeAllViews();
            initView();
        }

    }

    @Override
    public void initView() {
        // Must run first: it fills answerArray and firstPositionLetter, which the option labels
        // below depend on.
        parseResult();

        switch (trainingEntity.type){
            // Type 7 gives the entity's option list to a SentenceMatchAdapter.
            case 7:
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter)sentenceMatchAdapter).bindData(true,trainingEntity.option);
                break;
            case 15:
            // Types 15 and 16 show the question description and then fall through to the grid
            // setup they share with type 11.
            case 16:
                mTypeDesc.setText(trainingEntity.questionDesc);
                mTypeDesc.setVisibility(View.VISIBLE);
            case 11:

                int dp55 = DensityUtil.dip2px(getActivity(),55);
                // As many 55dp cells as fit across the screen; e.g. 1080 px at density 3 gives
                // 1080 / 165 = 6 columns.
                int columns = getResources().getDisplayMetrics().widthPixels/dp55;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),columns));

                // The flag is true only for type 11, where onItemClick also ignores option 0.
                sentenceMatchAdapter = new SentenceSortAdapter(context,trainingEntity.type==11);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                // One option label per answer; e.g. four answers with firstPositionLetter 'A' give
                // A, B, C, D.
                if (answerArray!=null&&answerArray.length>0){
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        strings.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter)sentenceMatchAdapter).bindData(true, strings);
                }
                break;
        }

        // A stored reply means the question was answered already: show the result, reveal the
        // correct answers only when the score is below 100, and lock the adapter. Otherwise,
        // listen for option taps.
        if (trainingEntity.reply != null && trainingEntity.reply.length > 0) {
            if (trainingEntity.point==100){
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);

            }else{
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);

            }
            sentenceMatchAdapter.setCommit(true);
            updateAnalysisLayoutVisibility();
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
    }

    private void parseResult() {
        // Returns until the views are bound and an entity is set; answerArray then keeps its
        // earlier value.
        if (mArticleContent == null || trainingEntity == null) return;
        // Answers are separated by '|', one per blank, in the order the blanks appear.
        answerArray = trainingEntity.answer.split("\\|");
        if(answerArray.length == 0){
            showToast("题目解析错误");
            return;
        }
        // An empty first answer counts as a numeric label.
        char c = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if(c>='A'&& c<='Z'){
            firstPositionLetter = 'A';
        }

        // Three or more underscores in a row mark one blank.
        Pattern pattern = Pattern.compile("[_]{3,}");
        Matcher matcher = pattern.matcher(trainingEntity.questionRead);
        SpannableString spannableString = new SpannableString(trainingEntity.questionRead);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];

        switch (trainingEntity.type){
            case 7:
            case 15:
            case 16:
                defaultFirstAnswer = "";
                break;
            default:
                defaultFirstAnswer = String.valueOf((char)firstPositionLetter);
        }
        // When the first answer is the example value, the first blank is pre-filled, so selection
        // starts at the second blank.
        if(defaultFirstAnswer.equals(answerArray[0])){
            checkedId = 1;
        }else {
            checkedId = 0;
        }
        int i = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start >= 0 && end >= start) {
                String s = null;
                try {
                    s = answerArray[i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A blank whose answer is empty, or lies past the end of answerArray (the caught
                // index error leaves s null), gets no span and no chip, and i stays put, so the
                // next blank reuses the same answer index.
                if (TextUtils.isEmpty(s))
                    continue;
                // The span reserves a fixed-width gap for the blank and creates its overlay views
                // on first draw; the chip added to mFlowLayout shows the correct answer for the
                // answer panel.
                DrawBackGroundSpan drawBackGroundSpan = new DrawBackGroundSpan(getActivity(), i, s);
                spannableString.setSpan(drawBackGroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ViewGroup answerLayout = inflateAnswerLayout(i, s);
                mFlowLayout.addView(answerLayout);
                i++;
            }
        }
        mArticleContent.setText(spannableString);
    }

    private ViewGroup inflateAnswerLayout(int index, String answer) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = viewGroup.findViewById(R.id.position);
        TextView tvAnswer = viewGroup.findViewById(R.id.answer);
        // Chips are numbered from 1; types 11, 15 and 16 hide the number.
        position.setText(String.valueOf(index + 1));
        tvAnswer.setText(answer);
        switch (trainingEntity.type){
            case 11:
            case 15:
            case 16:
                position.setVisibility(View.GONE);
                break;
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp15, dp10);
        viewGroup.setLayoutParams(layoutParams);
        return viewGroup;
    }

    private void commitResult() {
        // Scoring runs only for the visible page.
        if (!getUserVisibleHint()) return;
        int count = 0;
        String userAnswer;

        // The reply is each blank's label text, including the pre-filled example.
        trainingEntity.reply = new String[answerArray.length];
        for (int i = 0; i < answerArray.length; i++) {
            TextView textView = textViews[i];
            String answer = answerArray[i];
            userAnswer = textView.getText().toString();
            trainingEntity.reply[i] = userAnswer;
            // Each matching blank adds 100.
            if (answer.equals(userAnswer)) {
                ViewCompat.setBackgroundTintList(textView, greenColor);
                count += 100;
            } else {
                ViewCompat.setBackgroundTintList(textView, redColor);

            }
        }
        // Divides by grade when it is positive and otherwise by the blank count, using integer
        // division: 2 of 3 correct gives 200 / 3 = 66, and with grade 2 gives 200 / 2 = 100.
        if (trainingEntity.grade > 0) {
            trainingEntity.point = count / trainingEntity.grade;
        } else {
            trainingEntity.point = count / answerArray.length;
        }

        // Capped at 100, which a grade smaller than the number of correct blanks would exceed.
        if (trainingEntity.point > 100) {
            trainingEntity.point = 100;
        }
        // Removing the click listener and the radio listeners before unchecking stops further
        // edits and keeps onCheckedChanged from clearing labels.
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        for (RadioButton radioButton : radioViews) {
            if (radioButton != null) {
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            }
        }
        event.commit("");
        if (trainingEntity.point==100){
            mRightDivider.setVisibility(View.VISIBLE);
        }else{
            mErrorDivider.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.VISIBLE);

        }
        updateAnalysisLayoutVisibility();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        // For type 11, option 0 cannot be chosen.
        if (position==0&&trainingEntity.type==11){
            return;
        }
        if (checkedId < 0 || checkedId >= radioViews.length) {
            return;
        }

        // When the adapter returns a non-negative blank index for this option, that blank is
        // emptied first.
        int userSelectPosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (userSelectPosition >= 0) {
            TextView textView = textViews[userSelectPosition];
            if (textView != null) {
                textView.setText("");
                textView.setVisibility(View.INVISIBLE);
            }
        }
        TextView textView = textViews[checkedId];
        if(textView != null){
            // A label already in the current blank releases its option in the adapter; the option
            // index comes from subtracting firstPositionLetter (e.g. 'C' - 'A' = 2).
            CharSequence choiceText = textView.getText();
            if (!TextUtils.isEmpty(choiceText)) {
                char c = choiceText.charAt(0);
                int index = c - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(index, -1);
            }
            textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
            textViews[checkedId].setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);
            // Look for the next empty blank, wrapping around after the current one
            int next = -1;
            // Visits every other blank once, starting after checkedId and wrapping: with four
            // blanks and checkedId 2, it checks 3, 0 and 1.
            for (int i = checkedId + 1; i < textViews.length + checkedId; i++) {
                int index = i >= textViews.length ? i - textViews.length : i;
                if (TextUtils.isEmpty(textViews[index].getText())) {
                    next = index;
                    break;
                }
            }

            // No empty blank is left, so the answers are scored.
            if (next == -1) {
                commitResult();
                return;
            }

            // Checking the next radio button makes onCheckedChanged move checkedId there.
            radioViews[next].setChecked(true);
            return;
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (mProtectFromCheckedChange)
            return;

        mProtectFromCheckedChange = true;
        // Unchecks the previous blank; this fires the listener again, and the flag above turns
        // that call away.
        if (checkedId != -1) {
            radioViews[checkedId].setChecked(false);
        }


        // checkedId becomes the index of the button that changed.
        for (int i = 0; i < radioViews.length; i++) {
            if (radioViews[i] == buttonView) {
                checkedId = i;
                break;
            }
        }
        // Selecting a filled blank again clears its label and returns its option to the adapter,
        // so the learner can choose again.
        CharSequence choiceText = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(choiceText)) {
            char c = choiceText.charAt(0);
            int index = c - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(index, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }

        mProtectFromCheckedChange = false;

    }




    /**
     * ReplacementSpan that hides the underscores behind a fixed gap and uses its draw callback to
     * lay overlay views on that gap in mRlParent; i is the blank's index into radioViews and
     * textViews, and answer is its correct answer.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private Context context;
        private int i;
        private String answer;
        private int mWidth;
        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;

        DrawBackGroundSpan(Context context, int i, String answer) {
            this.context = context;
            this.i = i;
            this.answer = answer;
            // Pixel sizes for 10dp of line spacing, a 3dp offset and a 22dp square label.
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWhith = DensityUtil.dip2px(context, 22);

        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Every blank takes 50dp of line width, whatever its underscore count.
            mWidth = DensityUtil.dip2px(context, 50);
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

            // draw runs on every redraw, but the overlays are created only once per blank.
            if (radioViews[i] != null) return;

            RadioButton radioButton = inflateEditText(answer, i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The line's top, less half the 10dp spacing, plus 1.5dp; at density 3 that is top -
            // 15 + 4.
            params.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            params.leftMargin = (int) x;
            radioViews[i] = radioButton;
            mRlParent.addView(radioButton, params);

            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[i] = textView;
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(textWhith, textWhith);
            textParams.topMargin = params.topMargin;
            // Centres the 22dp label in the 50dp gap: at density 3, (150 - 66) / 2 = 42 px in from
            // the gap's left edge.
            textParams.leftMargin = params.leftMargin + (mWidth - textWhith) / 2;
            mRlParent.addView(textView, textParams);
            // Three cases. The example blank is shown filled and locked. A blank with no stored
            // reply is left empty, checked if it is the current blank, and wired to
            // onCheckedChanged. A blank with a stored reply shows that reply, locked and tinted
            // green or red.
            if(defaultFirstAnswer.equals(answer)){
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            }else if(trainingEntity.reply == null||trainingEntity.reply.length<=i){
                textView.setVisibility(View.INVISIBLE);
                if (i == checkedId) {
                    // Checked before the listener is attached, so this does not call
                    // onCheckedChanged.
                    radioButton.setChecked(true);
                }
                radioButton.setOnCheckedChangeListener(SentenceMatchFragment.this);
            }else{
                textView.setVisibility(View.VISIBLE);
                textView.setText(trainingEntity.reply[i]);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }


    private RadioButton inflateEditText(String answer, int index) {

        RadioButton radioButton = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        // The button's id is its blank index, and its tag is the correct answer.
        radioButton.setId(index);
        radioButton.setTag(answer);
        return radioButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; onCreateView binds them again to the kept rootView.
        unbinder.unbind();

    }

}
