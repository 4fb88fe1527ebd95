/*
 * Runs a picture-labelling exercise: a two-column grid of pictures (picSortAdapter) is paired with
 * a pool of words or letter labels (sentenceMatchAdapter), and the answer string lists one
 * expected label per picture, separated by '|'. initView calls parseResult first, which splits the
 * answer, picks the label alphabet and builds the picture grid; only then is the word pool built,
 * because it depends on answerArray and firstPositionLetter. The user taps a picture, then a word.
 * Each picture's chosen text is kept in picSortAdapter.userChoose, indexed by picture. Once every
 * picture is filled, commitResult scores the choices and the right or wrong dividers and the
 * answer panel are shown; a stored reply restores that finished state instead.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentPicSortBinding;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.PicSortAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Description:图片分类排序
 */
public class PicSortFragment extends BasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private FragmentPicSortBinding binding;
    private PicSortAdapter picSortAdapter;
    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * Read in onCreate; this code does not use it.
     */
    int editTextSize;
    int dp10, dp15;
    /**
     * Expected labels, one per picture, in picture order; also given to picSortAdapter and used
     * for scoring.
     */
    private String[] answerArray;
    /**
     * 49 is the character code of '1', so the letter-grid labels run "1", "2", ... unless
     * parseResult switches the base to 'A'. The same base converts a chosen label back to its
     * index in onItemClick.
     */
    int firstPositionLetter = 49;

    /**
     * Factory that passes the entity and display mode through the arguments bundle under the keys
     * "syncTestEntity" and "showType".
     */
    public static PicSortFragment getInstance(SyncTestEntity entity, int showType) {
        PicSortFragment fragment = new PicSortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", entity);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPicSortBinding.inflate(inflater, container, false);
        initView();
        // Audio starts right away only when the fragment is already visible at view creation.
        if (getUserVisibleHint()) {
            //fragment可见时
            play();
        }
        binding.questionRecyclerView.setHasFixedSize(true);
        binding.questionRecyclerView.setNestedScrollingEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.ivPlay.setOnClickListener(v -> onPlayClick());
        // parseResult must run before the switch, because case 11 reads answerArray and
        // firstPositionLetter, which it sets.
        setVoiceView(syncTestEntity.question_voice);
        parseResult();
        switch (syncTestEntity.type) {
            case 7:
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, syncTestEntity.getOption());
                break;
            case 15:
            case 16:
                binding.typeDesc.setText(syncTestEntity.question_desc);
                attachVoiceIconToTitle(binding.typeDesc);
                binding.typeDesc.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                // fall through: these types also use the letter grid
            case 11:
                // Column count follows screen width with about 55dp per cell. For example, 1080 px
                // with 55dp = 165 px gives 1080 / 165 = 6 columns.
                int dp55 = DensityUtil.dip2px(getActivity(), 55);
                int spanCount = getResources().getDisplayMetrics().widthPixels / dp55;
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                sentenceMatchAdapter = new SentenceSortAdapter(context, false);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);
                // Builds one label per answer, counting up from the base character. With four
                // answers and base 'A', the labels are A, B, C, D.
                if (answerArray != null && answerArray.length > 0) {
                    List<String> words = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        words.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, words);
                }
                break;
            default:
                updateLayout();
                return;
        }
        updateLayout();
    }

    /**
     * Sets the feedback views from the stored reply. A non-empty reply counts as submitted: a
     * score of exactly 100 shows the right divider, and anything lower shows the error divider
     * plus the correct answers. With no reply, the word pool becomes clickable again.
     */
    private void updateLayout() {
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

    /**
     * Scoring gives 100 points per position that matches, then divides by grade if it is positive,
     * otherwise by the answer count. For example, 3 of 4 correct gives 300 / 4 = 75; with grade 2
     * it gives 300 / 2 = 150, which is capped to 100. The work happens only while the fragment is
     * visible.
     */
    private void commitResult() {
        if (getUserVisibleHint()) {
            syncTestEntity.reply = picSortAdapter.userChoose;
            int userCorrectCount = 0;
            for (int i = 0; i < answerArray.length; i++) {
                if (answerArray[i].equals(syncTestEntity.reply[i])) {
                    userCorrectCount += 100;
                }
            }
            if (syncTestEntity.grade > 0) {
                syncTestEntity.score = userCorrectCount / syncTestEntity.grade;
            } else {
                syncTestEntity.score = userCorrectCount / answerArray.length;
            }
            if (syncTestEntity.score > 100) {
                syncTestEntity.score = 100;
            }

            // Detaching the listener and setting commit lock the word pool, so no more assignments
            // can be made after scoring.
            sentenceMatchAdapter.setOnItemClickListener(null);
            sentenceMatchAdapter.setCommit(true);
            event.commit("");
            if (syncTestEntity.score == 100) {
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void parseResult() {
        // binding is set before initView calls this, so the guard only applies to calls made after
        // onDestroyView.
        if (binding == null || syncTestEntity == null) {
            return;
        }
        // The pipe is escaped because split takes a regex. Trailing empty pieces are dropped, so
        // an answer made only of pipes, such as "||", yields length 0.
        answerArray = syncTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // An empty first answer falls back to '1', which keeps the numeric base.
        char firstChar = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if ((firstChar >= 'A' && firstChar <= 'Z')) {
            firstPositionLetter = 'A';
        }

        binding.questionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortAdapter(context, showType, firstPositionLetter);
        // Each cell gets half the screen width minus 45dp, scaled by 3/4. For example, (540 - 135)
        // * 3 / 4 = 303 px on a 1080 px screen with 45dp = 135 px.
        int itemWidth = (getResources().getDisplayMetrics().widthPixels / 2 - DensityUtil.dip2px(this, 45)) * 3 / 4;
        picSortAdapter.itemHeight = itemWidth;
        binding.questionRecyclerView.setAdapter(picSortAdapter);
        picSortAdapter.answerArray = answerArray;
        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup layout = inflateAnswerLayout(i, answerArray[i]);
            binding.flowLayout.addView(layout);
        }

        // A reply with one entry per answer means the question was already done, so the grid is
        // locked and shows that reply.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
            //做完此题，需要自动批改
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = syncTestEntity.reply;
        } else {
            picSortAdapter.setOnItemClickListener(this);
        }
        getOptionPic();
    }

    /**
     * Builds one chip for the answer panel holding a 1-based position and the expected label. The
     * position is hidden for types 11, 15 and 16, whose labels already come from the letter grid.
     * Margins of dp15 on the right and dp10 below space the chips in the FlowLayout.
     */
    private ViewGroup inflateAnswerLayout(int answerPosition, String answer) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView positionView = layout.findViewById(R.id.position);
        TextView answerView = layout.findViewById(R.id.answer);
        positionView.setText(String.valueOf(answerPosition + 1));
        answerView.setText(answer);
        switch (syncTestEntity.type) {
            case 11:
            case 15:
            case 16:
                positionView.setVisibility(View.GONE);
                break;
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp15, dp10);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private void getOptionPic() {
        // When showType is 2, the grid only takes over the stored reply in committed state, and no
        // picture data is bound here. Otherwise the pictures come from question_read split on '|'.
        if (showType == 2) {
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.userChoose = syncTestEntity.reply;
            picSortAdapter.isCommit = true;
        } else {
            String[] question_reads = syncTestEntity.getQuestion_read().split("\\|");
            picSortAdapter.bindData(true, Arrays.asList(question_reads));
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        if (binding == null) {
            return;
        }
        // The play button's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animation = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            animation.start();
        } else {
            animation.stop();
        }
    }

    @Override
    public void replyExamTest() {
        // Clears both adapters' choices, re-enables clicks, and preselects picture 0 so the first
        // word tapped is assigned to it.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);

        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(picSortAdapter.getCount());
        picSortAdapter.isCommit = false;
        picSortAdapter.itemClick(0);
        updateLayout();
        if (getUserVisibleHint()) {
            //fragment可见时
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
                picSortAdapter.isCommit = true;
                picSortAdapter.userChoose = syncTestEntity.reply;
                picSortAdapter.notifyDataSetChanged();
            }
            updateLayout();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updatePlayStatus and parseResult return early once the view is gone.
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (adapter instanceof PicSortAdapter) {
            if (picSortAdapter.isCommit) {
                return;
            }
            // Tapping a picture that already holds a label frees that label in the word pool. The
            // label's index is its first character minus the base, so "C" with base 'A' gives 2,
            // and -1 is passed in place of a picture.
            String positionString = picSortAdapter.userChoose[position];
            if (!TextUtils.isEmpty(positionString)) {
                int oldSentenceChoose = positionString.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(oldSentenceChoose, -1);
            }
            picSortAdapter.itemClick(position);
        } else {
            int picPosition = picSortAdapter.currentSelectPosition;
            //点击图片后,才能给图片设置文字
            //当设置新的文字时,清理就旧的设置
            if (picSortAdapter.currentSelectPosition >= 0) {
                //重新选择文字,
                int oldPicChoose = sentenceMatchAdapter.getUserSelectPosition(position);
                if (oldPicChoose >= 0) {
                    picSortAdapter.userChoose[oldPicChoose] = "";
                }
                picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = sentenceMatchAdapter.getItem(position) + "";
                sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);
                //UI特效,自动找到下一个未选中的图片,
                // for循环可以使代码简洁一点,循环找不到的情况下,需要提供一个出口,合并两个循环
                int picFindPosition = -1;
                // Searches circularly for the next empty picture, starting after the current one
                // and wrapping once. With 4 pictures and picPosition 2, i runs from 3 to 5, so j
                // checks 3, 0 and then 1. The current picture is skipped because it was just
                // filled.
                for (int i = picPosition + 1; i < picPosition + picSortAdapter.getCount(); i++) {
                    int j = i;
                    if (i >= picSortAdapter.getCount()) {
                        //每次只取余一次,所以i不会超过picSortAdapter.getCount()*2
                        j = i - picSortAdapter.getCount();
                    }
                    if (TextUtils.isEmpty(picSortAdapter.userChoose[j])) {
                        picFindPosition = j;
                        break;
                    }
                }
                // No empty picture is left, so the answer is complete: selection is cleared and
                // the result is scored at once.
                if (picFindPosition == -1) {
                    //没有比较到位置,显示结果
                    picSortAdapter.isCommit = true;
                    picSortAdapter.clearSelectPosition();
                    commitResult();
                } else {
                    picSortAdapter.itemClick(picFindPosition);
                }
            }
        }
    }

}
