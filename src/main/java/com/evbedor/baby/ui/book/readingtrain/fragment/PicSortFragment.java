/*
 * Runs one picture-ordering question, in which the user gives each picture a position label.
 * parseResult splits the expected answer on "|", fills the two-column picture grid
 * (picSortAdapter) and the flow layout that lists the correct order, and initView then builds the
 * label grid (sentenceMatchAdapter) according to the question type. Tapping a picture selects it
 * and tapping a label assigns that label, with both written into picSortAdapter.userChoose, which
 * is indexed by picture position. Once no picture is left empty, commitResult scores the choices
 * against answerArray. updateLayout shows or hides the result views depending on whether
 * trainingEntity.reply already holds an answer.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.PicSortClickAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.book.readingtrain.utils.SubjectStringUtils;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 图片排序
 */
public class PicSortFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.type_desc)
    TextView mTypeDesc;
    @BindView(R.id.question_recycler_view)
    RecyclerView mQuestionRecyclerView;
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

    @BindDimen(R.dimen.dp10)
    int dp10;
    /**
     * Kept after the view is destroyed so that onCreateView can hand back the same inflated tree
     * instead of building it again.
     */
    private View rootView;
    /**
     * Its userChoose array holds the label chosen for each picture, and currentSelectPosition is
     * the selected picture, or -1 when none is selected.
     */
    private PicSortClickAdapter picSortAdapter;
    /**
     * Label grid that the user taps to assign a position to the selected picture; the adapter
     * class depends on the question type.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * Correct label for each picture position, in picture order.
     */
    private String[] answerArray;
    Unbinder unbinder;

    //第一个选项前缀
    int firstPositionLetter = 49;

    /**
     * Stores the entity and the display mode in the arguments bundle under the keys
     * "trainingEntity" and "showType".
     */
    public static PicSortFragment getInstance(TrainingEntity trainingEntity, int showType) {
        PicSortFragment instance = new PicSortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, binds, builds the adapters and plays if visible. Later calls
        // only rebind the cached view, because onDestroyView unbinds it, and they skip initView so
        // that answer views are not added to the flow layout twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pic_sort_train, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            if (getUserVisibleHint()) {
                play();
            }

        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        mQuestionRecyclerView.setHasFixedSize(true);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void initView() {

        // Must run first, because it fills answerArray and firstPositionLetter, which the label
        // setup below reads.
        parseResult();


        // Types 15 and 16 set the description and then fall through into the type 11 grid setup,
        // which picture matching (type 26) shares.
        switch (trainingEntity.type) {
            case 7:
                // This branch sets no layout manager, so the recycler keeps whatever the layout
                // gives it, and the labels come from the entity's option list.
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, trainingEntity.getOption());
                updateLayout();
                break;
            case 15:
            case 16:
                mTypeDesc.setText(SubjectStringUtils.getStrongOrUString(trainingEntity.questionDesc));
            case 11:
            case 26:
                int itemWidth = DensityUtil.dip2px(getActivity(), 55);
                // Fits as many 55dp columns as the screen width allows; for example, 1080px wide
                // at density 3 gives 1080 / 165 = 6 columns.
                int spanCount = getResources().getDisplayMetrics().widthPixels / itemWidth;

                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                sentenceMatchAdapter = new SentenceSortAdapter(context, false);
                mRecyclerView.setAdapter(sentenceMatchAdapter);

                if (answerArray != null && answerArray.length > 0) {
                    ArrayList<String> data = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        // There is one label per answer, counting up from firstPositionLetter:
                        // with four answers the labels are "1" to "4", or "A" to "D" when
                        // parseResult switched to 65.
                        data.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, data);
                }
                updateLayout();
                break;
            default:
                updateLayout();
                break;
        }
    }

    private void updateLayout() {
        // An existing reply means the question is already answered, so a full score shows the
        // right marker and hides the correct-answer list, while any lower score shows the error
        // marker and the answer list.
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
            mAnalysisLayout.setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCommit(true);

        } else {
            // When the question is unanswered, label taps are routed to onItemClick.
            sentenceMatchAdapter.setOnItemClickListener(this);

            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
    }


    private void commitResult() {
        // Scores only while the fragment is the visible page.
        if (!getUserVisibleHint()) {

            return;
        }
        // The reply becomes the same array the adapter edits, not a copy.
        trainingEntity.reply = picSortAdapter.userChoose;
        int rightNumber = 0;
        for (int i = 0; i < answerArray.length; i++) {
            if (answerArray[i].equals(trainingEntity.reply[i])) {
                rightNumber += 100;
            }
        }
        // Each matching position adds 100, and the sum is divided by grade when grade is positive,
        // otherwise by the answer count, using integer division and capped at 100. For example, 3
        // of 4 correct with no grade gives 300 / 4 = 75, and 3 correct with grade 2 gives 150,
        // which is capped to 100.
        if (trainingEntity.grade > 0) {
            trainingEntity.point = rightNumber / trainingEntity.grade;
        } else {
            trainingEntity.point = rightNumber / answerArray.length;
        }
        if (trainingEntity.point > 100) {
            trainingEntity.point = 100;
        }
        // Detaches the label grid so that taps after scoring change nothing.
        sentenceMatchAdapter.setOnItemClickListener(null);

        sentenceMatchAdapter.setCommit(true);
        event.commit("");

        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.VISIBLE);
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }

    private void parseResult() {
        // Without the bound views or the entity there is nothing to build, and answerArray stays
        // null.
        if (mRecyclerView == null || trainingEntity == null) {

            return;
        }

        //拆分答案
        answerArray = trainingEntity.answer.split("\\|");
        // split drops trailing empty strings, so an answer made only of separators gives an empty
        // array.
        if (answerArray.length == 0) {
            showToast("题目解析错误");

            return;
        }
        // When the first answer begins with an uppercase letter 'A' to 'Z' (65 to 90), the labels
        // are letters; otherwise they stay digits from 49, which is '1'.
        if (answerArray[0].charAt(0) >= 65 && answerArray[0].charAt(0) <= 90) {
            firstPositionLetter = 65;
        }

        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortClickAdapter(context, showType, firstPositionLetter);
        // Half the screen width minus 45dp, scaled by 3/4. For example, 1080px at density 3 gives
        // (540 - 135) * 3 / 4 = 303px.
        int picWidth = (getResources().getDisplayMetrics().widthPixels / 2 - DensityUtil.dip2px(this, 45)) * 3 / 4;
        picSortAdapter.itemHeight = picWidth;
        mQuestionRecyclerView.setAdapter(picSortAdapter);
        picSortAdapter.answerArray = answerArray;

        for (int i = 0; i < answerArray.length; i++) {
            //答案解析UI
            ViewGroup answerLayout = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(answerLayout);
        }

        // A stored reply is restored only when it has one entry per answer; otherwise picture taps
        // stay live.
        if (trainingEntity.reply != null && trainingEntity.reply.length == this.answerArray.length) {
            //若已经答题
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;

        } else {
            picSortAdapter.setOnItemClickListener(this);
        }
        getOptionPic();
    }



    /**
     * Builds one entry of the correct-answer list, showing the 1-based position and the expected
     * label, with the position number hidden for types 11, 15 and 16.
     */
    private ViewGroup inflateAnswerLayout(int i, String s) {
        ViewGroup answerLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = answerLayout.findViewById(R.id.position);
        TextView answer = answerLayout.findViewById(R.id.answer);
        position.setText(String.valueOf((i + 1)));
        answer.setText(s);

        switch (trainingEntity.type) {
            case 11:
            case 15:
            case 16:
                position.setVisibility(View.GONE);
                break;

        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp10, dp10);
        answerLayout.setLayoutParams(params);
        return answerLayout;
    }

    private void getOptionPic() {
        // Display mode 2 shows the user's earlier answer, with no picture selected and editing
        // locked.
        if (showType == 2) {
            //查看答案时显示用户已作答的结果
            picSortAdapter.currentSelectPosition = -1;

            picSortAdapter.userChoose = trainingEntity.reply;

            picSortAdapter.isCommit = true;
        }

        String options = trainingEntity.getQuestionRead();
        // The question's picture list is split on "|", one picture for each item in the grid.
        String[] optionsFiles = options.split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(optionsFiles));
    }

    /**
     * 开始测试，重置或清空数据
     */
    @Override
    public void replyExamTest() {
        // Clears the choices in both adapters, reattaches both tap listeners and unlocks editing,
        // then selects the first picture so that labelling starts at position 0.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);
        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(this.picSortAdapter.getCount());
        picSortAdapter.isCommit = false;
        picSortAdapter.itemClick(0);
        updateLayout();

        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        // Stops when the fragment is detached from its activity. It reads answerArray, so
        // parseResult must already have run.
        if (getActivity() == null) {

            return;
        }
        event.updateSyncTestScore(trainingEntity);
        //若已经答题
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            // The stored reply is shown only when its length matches the answer count, the same
            // rule that parseResult applies.
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;
            picSortAdapter.notifyDataSetChanged();
        }

        updateLayout();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; rootView is still cached for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        int currentSelectPosition;
        int userSelectPosition;
        // A picture tap while answering selects that picture, and if the picture already has a
        // label, that label is highlighted too.
        if (baseRecyclerAdapter instanceof PicSortClickAdapter) {
            //答题未提交，点击图片，手动选择
            if (!picSortAdapter.isCommit) {
                String userChoose = picSortAdapter.userChoose[position];
                if (!TextUtils.isEmpty(userChoose)) {

                    // Turns the stored label back into its grid index; for example, "C" with
                    // letters starting at 65 gives 67 - 65 = 2.
                    currentSelectPosition = userChoose.charAt(0) - firstPositionLetter;
                    sentenceMatchAdapter.setCurrentSelectPosition(currentSelectPosition, -1);
                }

                picSortAdapter.itemClick(position);
            }
            return;
        }
        currentSelectPosition = picSortAdapter.currentSelectPosition;

        // A label tap does nothing unless a picture is selected.
        if (picSortAdapter.currentSelectPosition < 0) {
            return;
        }
        //顺位点击，更换选择
        userSelectPosition = sentenceMatchAdapter.getUserSelectPosition(position);
        if (userSelectPosition >= 0) {
            picSortAdapter.userChoose[userSelectPosition] = "";
        }
        picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
        sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);

        //查找下一个空答案
        int nextSelectPosition = -1;
        // Searches the other pictures in circular order after the current one. For example, with 4
        // pictures and picture 2 current, it checks indices 3, 0 and 1. The current picture is
        // skipped because it was just filled.
        for (int i = currentSelectPosition + 1; i < currentSelectPosition + picSortAdapter.getCount(); i++) {
            int index = i;
            if (i >= picSortAdapter.getCount()) {
                index = i - picSortAdapter.getCount();
            }
            if (TextUtils.isEmpty(picSortAdapter.userChoose[index])) {
                nextSelectPosition = index;

                break;
            }
        }

        //判为全部答完，提交检查
        if (nextSelectPosition == -1) {
            // With every picture labelled, editing is locked and the selection cleared before
            // scoring.
            picSortAdapter.isCommit = true;
            picSortAdapter.clearSelectPosition();
            commitResult();

            return;
        }

        // Moves the selection to the next empty picture.
        picSortAdapter.itemClick(nextSelectPosition);
    }


}
