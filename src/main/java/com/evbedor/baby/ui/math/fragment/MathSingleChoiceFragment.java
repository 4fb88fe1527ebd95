/*
 * Shows one single-choice math question and grades the tapped option. onViewCreated reads the
 * question entity and a layout type from the arguments, then initView fills the option list, the
 * stem and the optional analysis, explanation, remark and correct-rate views. It ends with
 * updateAnswer(false), which restores a reply already stored on the entity. A tap stores the
 * option's letter as the reply, grades it against the answer, locks the list and calls commit().
 * The entity is shared with the base class through mathTestEntity, so the reply and point written
 * here are visible there.
 */
package com.evbedor.baby.ui.math.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.MathTrainingActivity;
import com.evbedor.baby.ui.math.adapter.MathExamChoiceAdapter;
import com.evbedor.baby.ui.math.entity.MathTestEntity;

import java.util.Locale;

public class MathSingleChoiceFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {

    TextView mTitle;
    TextView tvQuestion;
    RecyclerView mRecyclerView;
    TextView mResultText;
    View mErrorDivider, mRightDivider;
    View mAnalysisLayout;
    TextView tvAnalysis, tvAnalysisAnswer, tvAnalysisComment;
    TextView tvCorrectRate;
    TextView tvAnalysisTitle, tvAnswerTitle, tvCommentTitle;
    int colorGreen, colorRed;
    private MathTestEntity questionEntity;
    private MathExamChoiceAdapter mathExamChoiceAdapter;
    /**
     * 1 gives a vertical list and 2 a two-column grid; initView sets no layout manager for any
     * other value.
     */
    private int optionType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_math_single_chioce, container, false);
        mTitle = view.findViewById(R.id.tv_title);
        tvQuestion = view.findViewById(R.id.tv_question);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mResultText = view.findViewById(R.id.result_text);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnalysisLayout = view.findViewById(R.id.analysis_layout);
        tvAnalysis = view.findViewById(R.id.analysis_content);
        tvAnalysisAnswer = view.findViewById(R.id.explain_content);
        tvAnalysisComment = view.findViewById(R.id.remark_content);
        tvCorrectRate = view.findViewById(R.id.correct_rate);
        tvAnalysisTitle = view.findViewById(R.id.analysis_title);
        tvAnswerTitle = view.findViewById(R.id.explain_title);
        tvCommentTitle = view.findViewById(R.id.remark_title);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The entity and layout type travel in the arguments so they survive fragment recreation;
     * onViewCreated reads them back under the same keys.
     */
    public static MathSingleChoiceFragment getInstance(MathTestEntity trainingEntity, int optionType) {
        MathSingleChoiceFragment fragment = new MathSingleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", trainingEntity);
        bundle.putInt("optionType", optionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!= null) {
            questionEntity = getArguments().getParcelable("questionEntity");
            optionType = getArguments().getInt("optionType", 0);
            // With no entity nothing is set up: initView never runs and the adapter stays null.
            if (questionEntity == null) {
                return;
            }
            // Hands the entity to the base class, which the voice and commit helpers work from.
            this.mathTestEntity = questionEntity;
            colorGreen = ContextCompat.getColor(getContext(), R.color.skin_text_green);
            colorRed = ContextCompat.getColor(getContext(), R.color.menu_red);
            setVoiceView();
            initView();
        }

    }

    protected void initView() {
        if (getActivity() == null) {
            return;
        }
        if (optionType == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (optionType == 2) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

        // The adapter receives the correct answer as well as the options.
        mathExamChoiceAdapter = new MathExamChoiceAdapter(context, optionType, questionEntity.answer);
        mathExamChoiceAdapter.bindData(true, questionEntity.option);
        mathExamChoiceAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mathExamChoiceAdapter);
        //设置题目的stem
        MathTextUtils.setLaTeXStr(mTitle, questionEntity.question, questionEntity.questionImgArr);
        attachVoiceIconToTitle(mTitle);
        // The flag is true when the text is empty, so the analysis title and content are hidden or
        // shown together.
        boolean analyze = TextUtils.isEmpty(questionEntity.analyze);
        tvAnalysis.setVisibility(analyze ? View.GONE : View.VISIBLE);
        tvAnalysisTitle.setVisibility(analyze ? View.GONE : View.VISIBLE);
        if (!analyze) {
            MathTextUtils.setLaTeXStr(tvAnalysis, questionEntity.analyze);
        }

        // Only the explanation body is toggled here; its title view is never changed.
        if (TextUtils.isEmpty(questionEntity.explain)) {
            tvAnalysisAnswer.setVisibility(View.GONE);
        } else {
            tvAnalysisAnswer.setVisibility(View.VISIBLE);
            MathTextUtils.setLaTeXStr(tvAnalysisAnswer, questionEntity.explain,questionEntity.explainImgArr);
        }

        boolean remark = TextUtils.isEmpty(questionEntity.remark);
        tvAnalysisComment.setVisibility(remark ? View.GONE : View.VISIBLE);
        tvCommentTitle.setVisibility(remark ? View.GONE : View.VISIBLE);
        if (!remark) {
            MathTextUtils.setLaTeXStr(tvAnalysisComment, questionEntity.remark);
        }

        // The correct-rate line appears only when info is non-null; an empty string still shows an
        // empty line.
        if (questionEntity.info != null) {
            tvCorrectRate.setVisibility(View.VISIBLE);
            tvCorrectRate.setText(questionEntity.info);
        } else {
            tvCorrectRate.setVisibility(View.GONE);
        }
        // Passing false restores an earlier reply without playing the score animation.
        updateAnswer(false);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Turns the tapped position into a single capital letter: position 0 becomes 'A' (65) and
        // position 2 becomes 'C' (67). The reply is a one-element array.
        questionEntity.reply=new String[]{new String(new char[]{(char) (position+65)})};
        // Grading runs before commit(), so the entity's point is already 0 or 100 when it is
        // committed.
        updateAnswer(true);
        commit();
    }

    private void updateAnswer(boolean playAnim) {
        if (questionEntity == null) {
            return;
        }

        // No reply yet: the selection and result views are cleared and the tap listener is
        // re-attached so the question can be answered.
        if (questionEntity.reply == null) {
            mathExamChoiceAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            mAnalysisLayout.setVisibility(View.GONE);
            mathExamChoiceAdapter.setOnItemClickListener(this);
            return;
        }

        // Turns the stored letter back into an option index, so 'C' gives 67 - 65 = 2. A letter
        // outside the option range hides the result and stops before grading.
        final char selectPosition = questionEntity.reply[0].charAt(0);
        final int SelectedIndex = selectPosition - 65;
        if ((SelectedIndex < 0) || (SelectedIndex >= questionEntity.option.size())) {
            mResultText.setVisibility(View.GONE);
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // The cast requires the host activity to be a MathTrainingActivity.
        MathTrainingActivity trainingActivity = (MathTrainingActivity) getActivity();
        mResultText.setVisibility(View.VISIBLE);
        //设置选中的位置
        mathExamChoiceAdapter.setCurrentSelectPosition(SelectedIndex);
        // Removing the listener locks the choice after the first graded answer.
        mathExamChoiceAdapter.setOnItemClickListener(null);
        // The comparison is an exact string match, so the answer must be stored as the same single
        // letter. A reply "B" against an answer "B" scores 100, and anything else scores 0.
        boolean isRight = questionEntity.reply[0].equals(questionEntity.answer);
        questionEntity.point = isRight ? 100 : 0;

        // The animation plays only for a fresh tap, never on restore, and not when the activity's
        // showType is 1.
        if (playAnim&&(trainingActivity.showType != 1))
            trainingActivity.startAnim(questionEntity.point);
        if (isRight) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
            mResultText.setVisibility(View.GONE);
            mAnalysisLayout.setVisibility(View.GONE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, questionEntity.answer)));
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.VISIBLE);
            mAnalysisLayout.setVisibility(View.VISIBLE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>", colorGreen, questionEntity.answer, colorRed, questionEntity.reply[0])));
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }
}
