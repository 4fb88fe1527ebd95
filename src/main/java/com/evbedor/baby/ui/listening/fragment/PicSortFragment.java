/*
 * Runs a picture-sorting exercise in which option labels are placed onto a grid of pictures, then
 * scores and shows the result. parseResult builds the picture grid and the row of correct-answer
 * chips from the entity's "|"-separated answer and picture strings. initView then builds the
 * option adapter for the exercise type and calls updateLayout to choose between the answered and
 * unanswered states. Clicks alternate between the two adapters: a picture click selects a slot,
 * and an option click fills it and moves on to the next empty slot, until none remain and
 * commitResult scores the reply. picSortAdapter.userChoose is the per-slot record that clicking,
 * scoring and restoring all read and write.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.PicSortClickAdapter;
import com.evbedor.baby.ui.listening.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.listening.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.listening.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Serves as the click listener for both the picture adapter and the option adapter; onItemClick
 * tells them apart by adapter type.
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
    /**
     * Picture-slot adapter. Its userChoose array holds one option label per picture slot, empty
     * when unfilled, and its currentSelectPosition is the slot the next option click fills, or -1
     * when there is none.
     */
    private PicSortClickAdapter picSortAdapter;
    @BindDimen(R.dimen.dp10)
    int dp10;

    public static PicSortFragment getInstance(TrainingEntity mainSentence, int type) {
        PicSortFragment fragment = new PicSortFragment();
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", mainSentence);
        args.putInt("showType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Correct labels in slot order, from splitting trainingEntity.answer; scoring compares this
     * index by index with the reply.
     */
    private String[] answerArray;
    /**
     * Option adapter built in initView for the exercise type; its positions are option indexes
     * that onItemClick maps to labels.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    private View rootView;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onDestroyView, so only the first call inflates, builds adapters
        // and may start playback; later calls just rebind the views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pic_sort_listening, container, false);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {

        // parseResult must run first because it sets answerArray and firstPositionLetter, which
        // the sort case below reads.
        parseResult();
        switch (trainingEntity.type) {
            case 7:
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, trainingEntity.getOption());
                break;
            case 10:
            case 11:
            case 15:
            case 16:
            case 26:
                if (trainingEntity.type == 15 || trainingEntity.type == 16) {
                    mTypeDesc.setText(trainingEntity.questionDesc);
                    mTypeDesc.setVisibility(View.VISIBLE);
                }
                // Column count is the screen width divided by a 55dp cell; e.g. 1080px at density
                // 3 gives 1080 / 165 = 6 columns.
                int itemWidth = DensityUtil.dip2px(getActivity(), 55);
                int spanCount = getResources().getDisplayMetrics().widthPixels / itemWidth;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                sentenceMatchAdapter = new SentenceSortAdapter(context, false);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                // Option labels are generated rather than read: one per answer, counting up from
                // firstPositionLetter, so three answers give A, B, C in letter mode or 1, 2, 3 in
                // digit mode.
                if (answerArray != null && answerArray.length > 0) {
                    List<String> temp = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        temp.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, temp);
                }

                break;
        }


        updateLayout();
    }

    private void updateLayout() {
        // A non-empty reply means the question was already answered. The right or wrong marker
        // follows whether point is exactly 100, the correct-answer chips show only when it is
        // wrong, and the options are locked. Otherwise option clicks are enabled and all result
        // views are hidden.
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
            updateAnalysisLayoutVisibility();
            sentenceMatchAdapter.setCommit(true);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
    }

    private void commitResult() {
        // Scores only while this page is the visible one; otherwise nothing is recorded.
        if (getUserVisibleHint()) {
            trainingEntity.reply = picSortAdapter.userChoose;
            int result = 0;
            // Each slot whose label matches the correct one adds 100. The total is divided by
            // grade when that is positive, else by the answer count; e.g. three of four right
            // gives 300 / 4 = 75, while a grade of 2 gives 150, capped to 100.
            for (int i = 0; i < answerArray.length; i++) {
                if (answerArray[i].equals(trainingEntity.reply[i])) {
                    result = result + 100;
                }
            }
            if (trainingEntity.grade > 0) {
                trainingEntity.point = result / trainingEntity.grade;
            } else {
                trainingEntity.point = result / answerArray.length;
            }

            if (trainingEntity.point > 100) {
                trainingEntity.point = 100;
            }

            // Locks the options before notifying the host through event.commit, then shows the
            // marker for the new score.
            sentenceMatchAdapter.setOnItemClickListener(null);

            sentenceMatchAdapter.setCommit(true);
            event.commit("");
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
            } else {
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            updateAnalysisLayoutVisibility();
        }

    }

    private void parseResult() {
        if (mRecyclerView == null || trainingEntity == null) {
            return;
        }
        // Answers are separated by "|". The label type is taken from the first answer; an empty
        // one keeps digits.
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        // Only an uppercase first character from 'A' (65) to 'Z' (90) switches labelling to
        // letters starting at 'A'; anything else leaves the digit default '1' (49).
        char answer = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (answer >= 65 && answer <= 90) {
            firstPositionLetter = 65;
        }

        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortClickAdapter(context, showType, firstPositionLetter);
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Each picture cell is three quarters of half the screen width less 45dp; e.g. 1080px at
        // density 3 gives (540 - 135) * 3 / 4 = 303px.
        picSortAdapter.itemHeight = (displayWidth / 2 - DensityUtil.dip2px(this, 45)) * 3 / 4;
        mQuestionRecyclerView.setAdapter(picSortAdapter);

        picSortAdapter.answerArray = answerArray;

        // One chip per correct answer, made visible only when a reply is wrong.
        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup viewGroup = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(viewGroup);
        }

        // A saved reply is restored and locked only when it has exactly one entry per answer;
        // otherwise the pictures take clicks.
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;
        } else {
            picSortAdapter.setOnItemClickListener(this);
        }

        // The pictures are bound last, after the restore state above has been set.
        getOptionPic();
    }

    /**
     * Character code of the first option label: 49 is '1', switched to 65 ('A') by parseResult.
     * Subtracting it from a label gives the option index.
     */
    int firstPositionLetter = 49;

    private ViewGroup inflateAnswerLayout(int i, String readingMaterial) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = viewGroup.findViewById(R.id.position);
        TextView answer = viewGroup.findViewById(R.id.answer);
        position.setText(String.valueOf(i + 1));
        answer.setText(readingMaterial);
        // The one-based number is hidden for types 11, 15 and 16.
        switch (trainingEntity.type) {
            case 11:
            case 15:
            case 16://有序排列
                position.setVisibility(View.GONE);
                break;
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins of dp10 space the chips apart in the flow layout.
        layoutParams.setMargins(0, 0, dp10, dp10);
        viewGroup.setLayoutParams(layoutParams);
        return viewGroup;
    }

    private void getOptionPic() {

        // showType 2 forces the committed display with the entity's reply; picture clicks are then
        // ignored by onItemClick because isCommit is set.
        if (showType == 2) {
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.userChoose = trainingEntity.reply;
            picSortAdapter.isCommit = true;
        }
        // Picture entries come from the "|"-separated questionRead string, one grid cell each.
        String[] optionPicArray = trainingEntity.getQuestionRead().split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(optionPicArray));
    }

    /**
     * 重做
     */
    public void replyExamTest() {
        // Clears both adapters' choices and unlocks them, then reselects the first picture slot.
        // reply is cleared before updateLayout so that it takes the unanswered branch and hides
        // the result views.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);

        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(picSortAdapter.getCount());
        picSortAdapter.isCommit = false;
        picSortAdapter.itemClick(0);
        trainingEntity.reply = null;
        updateLayout();
        if (getUserVisibleHint()) {
            play();
        }
    }

    /***
     * 重做返回只做初始化
     */
    protected void setFirstUserChoose() {
        if (getActivity() == null) {
            return;
        }
        //同步练习只是更新分数
        event.updateSyncTestScore(trainingEntity);
        // Restores the saved reply only when it has one entry per answer, then refreshes the grid
        // so the labels show.
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;
            picSortAdapter.notifyDataSetChanged();
        }
        updateLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released; rootView is kept and rebound by onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // Picture click, ignored once committed. If the slot already holds a label, that label
        // minus firstPositionLetter gives its option index (e.g. 'C' - 65 = 2), and that option is
        // passed -1 as its slot before the picture becomes the selected slot.
        if (adapter instanceof PicSortClickAdapter) {//选中图片
            if (picSortAdapter.isCommit) {
                return;
            }
            String s = picSortAdapter.userChoose[position];
            if (!TextUtils.isEmpty(s)) {
                int index = s.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(index, -1);
            }
            picSortAdapter.itemClick(position);
            return;
        }

        // Option click. The old slot is saved before it is filled, because the search for the next
        // empty slot starts just after it.
        int oldCurrentPosition = picSortAdapter.currentSelectPosition;

        // Nothing can be filled until a picture slot is selected.
        if (picSortAdapter.currentSelectPosition < 0) {
            return;
        }

        int userSelectPosition = sentenceMatchAdapter.getUserSelectPosition(position);
        // If the option adapter reports this option in another slot, that slot is emptied before
        // the option moves to the current one.
        if (userSelectPosition >= 0) {//取消已选
            picSortAdapter.userChoose[userSelectPosition] = "";
        }

        picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
        sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);

        int nextPosition = -1;
        //从当前位置往后循环查找下一个未填的位置
        for (int i = oldCurrentPosition + 1; i < picSortAdapter.getCount() + oldCurrentPosition; i++) {
            int pos = i;
            if (i >= picSortAdapter.getCount()) {
                pos = i - picSortAdapter.getCount();
            }
            if (TextUtils.isEmpty(picSortAdapter.userChoose[pos])) {
                nextPosition = pos;
                break;
            }
        }
        // No empty slot is left, so the pictures are locked, the selection is dropped and the
        // reply is scored.
        if (nextPosition == -1) {
            picSortAdapter.isCommit = true;
            picSortAdapter.clearSelectPosition();
            // 已全部选完
            commitResult();
        } else {
            picSortAdapter.itemClick(nextPosition);
        }

    }
}
