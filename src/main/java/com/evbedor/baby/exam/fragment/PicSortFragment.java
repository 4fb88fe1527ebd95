/*
 * Runs a picture-ordering question: a two-column grid of pictures acts as answer slots, and a
 * second list of labels supplies the values placed into them. initView parses the "|"-separated
 * answer, builds both adapters and the flow layout of answer texts, and restores any earlier
 * reply. The user taps a picture slot, then a label. onItemClick writes that label into
 * picSortAdapter.userChoose and moves the selection to the next empty slot; when no slot is left
 * empty, commitResult scores the reply against answerArray. syncTestEntity.reply and score decide
 * whether the right or wrong divider and the answer area are shown.
 */
package com.evbedor.baby.exam.fragment;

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
import com.evbedor.baby.exam.adapter.PicSortAdapter;
import com.evbedor.baby.exam.adapter.SMBaseAdapter;
import com.evbedor.baby.exam.adapter.SentenceMatchAdapter;
import com.evbedor.baby.exam.adapter.SentenceSortAdapter;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 看图排序
 */
public class PicSortFragment extends BasePlayerFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Picture grid adapter; its userChoose array holds one label per picture slot, and its
     * currentSelectPosition marks the slot waiting for a label.
     */
    private PicSortAdapter picSortAdapter;

    private FragmentPicSortBinding binding;

    /**
     * The entity and show type travel in the arguments Bundle, so they are available again when
     * the system recreates the fragment.
     */
    public static PicSortFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        PicSortFragment fragment = new PicSortFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Correct label for each picture slot, in slot order, split from syncTestEntity.answer; its
     * length sets how many labels are generated and how many slots are scored.
     */
    private String[] answerArray;

    private View rootView;

    /**
     * Label list: a SentenceMatchAdapter for type 7, or a SentenceSortAdapter for types 11, 15 and
     * 16.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * Base character for generated labels: '1' by default, or 'A' when the first answer starts
     * with an uppercase letter, so three answers yield "1","2","3" or "A","B","C".
     */
    int firstPositionLetter = '1';
    /**
     * Pixel sizes read once in onCreate; dp10 and dp15 become the margins of each answer view in
     * the flow layout.
     */
    int dp10, dp15, editTextSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPicSortBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        initView();
        // Audio starts at once only when the page is already visible to the user.
        if (getUserVisibleHint()) {
            play();
        }

        binding.questionRecyclerView.setHasFixedSize(true);
        binding.questionRecyclerView.setNestedScrollingEnabled(false);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        setVoiceView(syncTestEntity.question_voice);
        binding.ivPlay.setOnClickListener(this);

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
                // falls through to the shared sort setup
            case 11:
                //句子/词语排序
                int width = DensityUtil.dip2px(getActivity(), 55);
                // Column count is the screen width divided by a 55dp cell, rounded down; at 1080px
                // wide and 165px per cell this gives 6 columns.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getDisplayMetrics().widthPixels / width));

                sentenceMatchAdapter = new SentenceSortAdapter(context, false);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);

                if (answerArray != null && answerArray.length > 0) {
                    List<String> options = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        // Labels are consecutive characters from firstPositionLetter, one per
                        // answer, so they match the first characters that onItemClick later
                        // subtracts back into indexes.
                        options.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, options);
                }

                break;
        }

        updateLayout();
    }

    /**
     * A non-empty reply means the question was already answered. The divider for a perfect or
     * imperfect score is shown, the answer area appears only on a wrong answer, and the labels are
     * locked. Otherwise taps are enabled and all result views are hidden.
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
     * Commits only while the page is visible to the user.
     */
    private void commitResult() {
        if (!getUserVisibleHint()) {
            return;
        }

        // The reply shares the adapter's array, so later changes to userChoose also show up in the
        // stored reply.
        syncTestEntity.reply = picSortAdapter.userChoose;

        int score = 0;
        // Each slot whose label equals the answer at the same index adds 100 points.
        for (int i = 0; i < answerArray.length; i++) {
            if (answerArray[i].equals(syncTestEntity.reply[i])) {
                score += 100;
            }
        }

        // A positive grade is the divisor; otherwise the answer count is. With 4 answers and 3
        // correct, 300/4 gives 75. With grade 2, 300/2 gives 150, which the cap below turns into
        // 100.
        if (syncTestEntity.grade > 0) {
            syncTestEntity.score = score / syncTestEntity.grade;
        } else {
            syncTestEntity.score = score / answerArray.length;
        }
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }

        // Label taps are disabled so the committed reply cannot be edited.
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

    /**
     * Needs binding, so it must run after onCreateView inflates the layout.
     */
    private void parseResult() {
        if (binding == null || syncTestEntity == null) {
            return;
        }
        answerArray = syncTestEntity.answer.split("\\|");

        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // An empty first answer counts as '1', which keeps numeric labels.
        char s = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (s >= 'A' && s <= 'Z') {
            firstPositionLetter = 'A';
        }
        binding.questionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortAdapter(context, showType, firstPositionLetter);
        // Each picture is half the screen width minus 45dp, at a 4:3 ratio; at 1080px and 45dp =
        // 135px this gives (540 - 135) * 3 / 4 = 303px high.
        int width = getResources().getDisplayMetrics().widthPixels;
        //4:3
        picSortAdapter.itemHeight = (width / 2 - DensityUtil.dip2px(this, 45)) * 3 / 4;
        binding.questionRecyclerView.setAdapter(picSortAdapter);


        picSortAdapter.answerArray = answerArray;
        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup viewGroup = inflateAnswerLayout(i, answerArray[i]);
            binding.flowLayout.addView(viewGroup);
        }

        // A saved reply of the right length restores the committed state with no selected slot and
        // taps disabled; any other reply leaves the grid editable.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length != answerArray.length) {
            picSortAdapter.setOnItemClickListener(this);
        } else {
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = syncTestEntity.reply;
        }

        getOptionPic();
    }

    private ViewGroup inflateAnswerLayout(int position, String answerText) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView posView = viewGroup.findViewById(R.id.position);
        TextView answer = viewGroup.findViewById(R.id.answer);
        posView.setText((position + 1) + "");
        answer.setText(answerText);
        // Ordering types hide the 1-based position number and show only the answer text.
        if (syncTestEntity.type == 11 || syncTestEntity.type == 15 || syncTestEntity.type == 16) {
            //排序
            posView.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp15, dp10);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    /**
     * 获取选项图片
     */
    private void getOptionPic() {
        // The empty picture map is created on a computation thread. The question_read picture list
        // is then split and bound on the main thread, because the adapter updates views.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                picSortAdapter.picMap = new HashMap<>();
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                String[] list = syncTestEntity.getQuestion_read().split("\\|");
                picSortAdapter.bindData(true, Arrays.asList(list));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                onPlayClick();
                break;
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlay) {
        if (binding == null) {
            return;
        }
        // The play button background must be an AnimationDrawable, or this cast fails.
        AnimationDrawable animation = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlay) {
            animation.start();
        } else {
            animation.stop();
        }
    }

    @Override
    public void replyExamTest() {
        // Resets both adapters for a new attempt: clears the choices, restores tap handling,
        // unlocks them and selects the first slot.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);

        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(picSortAdapter.getCount());
        picSortAdapter.isCommit = false;
        picSortAdapter.itemClick(0);

        updateLayout();

        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        // Skipped once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        event.updateSyncTestScore(syncTestEntity);

        // A stored reply is shown only when its length matches the answer count, the same check
        // parseResult uses.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = syncTestEntity.reply;
            picSortAdapter.notifyDataSetChanged();
        }
        updateLayout();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes updatePlayStatus and parseResult return early after the view
        // is gone.
        binding = null;
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        if (baseRecyclerAdapter instanceof PicSortAdapter) {
            //图片选项点击

            if (picSortAdapter.isCommit) {
                return;
            }

            // If the tapped slot already holds a label, its first character minus
            // firstPositionLetter gives that label's index; for example "C" minus 'A' gives 2.
            // That index is passed to the label adapter with -1 as the slot.
            String text = picSortAdapter.userChoose[position];
            if (!TextUtils.isEmpty(text)) {
                int letterPosition = text.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(letterPosition, -1);
            }
            picSortAdapter.itemClick(position);
        } else {
            //句子点击
            int oldPosition = picSortAdapter.currentSelectPosition;

            // Label taps do nothing until a picture slot is selected.
            if (picSortAdapter.currentSelectPosition < 0) {
                return;
            }
            // If this label already sits in another slot, that slot is cleared first, so each
            // label occupies at most one slot.
            int optionCount = sentenceMatchAdapter.getUserSelectPosition(position);
            if (optionCount >= 0) {
                picSortAdapter.userChoose[optionCount] = "";
            }

            picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
            sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);

            int finalPosition = -1;
            // Searches the other slots for an empty one, starting after the slot just filled and
            // wrapping past the end. With 4 slots and slot 2 just filled, it checks 3, 0, then 1.
            for (int i = oldPosition + 1; i < oldPosition + picSortAdapter.getCount(); i++) {
                int validPos = i;
                if (i >= picSortAdapter.getCount()) {
                    validPos = i - picSortAdapter.getCount();
                }
                if (TextUtils.isEmpty(picSortAdapter.userChoose[validPos])) {
                    finalPosition = validPos;
                    break;
                }
            }

            // No empty slot remains, so the grid is locked and the reply is scored.
            if (finalPosition == -1) {
                picSortAdapter.isCommit = true;
                picSortAdapter.clearSelectPosition();
                commitResult();
            } else {
                picSortAdapter.itemClick(finalPosition);
            }
        }
    }
}
