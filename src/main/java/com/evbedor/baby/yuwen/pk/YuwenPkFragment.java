/*
 * Shows one PK quiz question and its options, takes a single answer, scores it and reports the
 * score to the hosting YuwenPkActivity. The question arrives as a Parcelable argument from
 * getInstance and is read back in onCreate. onViewCreated then builds the option list and installs
 * the click handler, and last tells the activity the question has started. A click marks the
 * chosen option, and on a wrong pick also the correct one, then stores 100 or 0 points on the
 * question entity and passes the same points to the activity's commit.
 */
package com.evbedor.baby.yuwen.pk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentYuwenPkBinding;
import com.evbedor.baby.ui.mathCalculate.fragment.CalcFragmentEvent;
import com.evbedor.baby.yuwen.pk.adapter.YuwenPkOptionAdapter;
import com.evbedor.baby.yuwen.pk.entity.YuwenPkOption;
import com.evbedor.baby.yuwen.pk.entity.YuwenPkQuestionEntity;

import java.util.ArrayList;
import java.util.List;

public class YuwenPkFragment extends BaseFragment implements CalcFragmentEvent {
    private FragmentYuwenPkBinding binding;
    private YuwenPkOptionAdapter optionAdapter;
    private YuwenPkQuestionEntity examEntity;
    /**
     * Set on the first accepted click so later taps cannot change the result or commit twice.
     */
    private boolean answered;

    /**
     * Passes the question through the arguments Bundle rather than a field, so it survives when
     * the system recreates the fragment.
     */
    public static YuwenPkFragment getInstance(YuwenPkQuestionEntity examEntity) {
        YuwenPkFragment yuwenPkFragment = new YuwenPkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", examEntity);
        yuwenPkFragment.setArguments(bundle);
        return yuwenPkFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // examEntity stays null when no arguments were set; onViewCreated dereferences it, so
            // the fragment must come from getInstance.
            examEntity = bundle.getParcelable("questionEntity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentYuwenPkBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvQuestion.setText(examEntity.getQuestion());
        binding.rcvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        optionAdapter = new YuwenPkOptionAdapter(context);
        binding.rcvOptions.setAdapter(optionAdapter);
        // The answer index is 1-based; the click handler compares it with position + 1.
        optionAdapter.setAnswerIndex(examEntity.getAnswer_index());
        optionAdapter.bindData(true, getYuwenOptions());

        // Status 0 means not yet marked, 1 marks the correct option, 2 marks a wrong pick.
        // Example: answer index 3, tap at position 1 gives 2 ≠ 3, so that row becomes 2 and the
        // loop sets row 2 to 1.
        optionAdapter.setOnItemClickListener((adapter, holder, itemView, position) -> {
            YuwenPkOption pkOption = optionAdapter.getItem(position);
            // Both checks together allow only one scored answer per question, and a row already
            // marked cannot be picked.
            if (!answered && pkOption.getStatus() == 0) {
                answered = true;
                int point = 0;
                if (position + 1 == pkOption.getAnswerIndex()) {
                    pkOption.setStatus(1);
                    point = 100;
                } else {
                    pkOption.setStatus(2);
                    // Every option carries the same answer index, so only the row whose 1-based
                    // index equals it is set to status 1.
                    for (int index = 0; index < optionAdapter.dataList.size(); index++) {
                        YuwenPkOption option = optionAdapter.dataList.get(index);
                        if (index + 1 == option.getAnswerIndex()) {
                            option.setStatus(1);
                        }
                    }
                }
                // The point is stored on the question object itself, so whoever holds that entity
                // sees the result.
                examEntity.setPoint(point);
                // A full refresh is used because the chosen row and, on a wrong answer, the
                // correct row both change.
                optionAdapter.notifyDataSetChanged();
                // The score is reported only when hosted by YuwenPkActivity; under any other
                // activity it is kept on the entity alone.
                if (getActivity() instanceof YuwenPkActivity) {
                    ((YuwenPkActivity) getActivity()).commit(point);
                }
            }
        });

        // Runs after the adapter and listener are set, so the question is ready before the
        // activity starts it.
        if (getActivity() instanceof YuwenPkActivity) {
            ((YuwenPkActivity) getActivity()).startQuestion();
        }
    }

    /**
     * Builds up to four options in option1..option4 order, skipping any that are null or empty.
     * All of them share the question's answer index and start at status 0.
     */
    private List<YuwenPkOption> getYuwenOptions() {
        List<YuwenPkOption> optionList = new ArrayList<>();
        String option1 = examEntity.getOption1();
        if (option1 != null && !TextUtils.isEmpty(option1)) {
            //判断题
            if (examEntity.getType() == 64) {
                if ("T".equals(option1)) {
                    optionList.add(new YuwenPkOption("正确", examEntity.getAnswer_index(), 0));
                } else {
                    optionList.add(new YuwenPkOption("错误", examEntity.getAnswer_index(), 0));
                }
            } else {
                optionList.add(new YuwenPkOption(option1, examEntity.getAnswer_index(), 0));
            }
        }

        String option2 = examEntity.getOption2();
        if (option2 != null && !TextUtils.isEmpty(option2)) {
            if (examEntity.getType() == 64) {
                if ("T".equals(option2)) {
                    optionList.add(new YuwenPkOption("正确", examEntity.getAnswer_index(), 0));
                } else {
                    optionList.add(new YuwenPkOption("错误", examEntity.getAnswer_index(), 0));
                }
            } else {
                optionList.add(new YuwenPkOption(option2, examEntity.getAnswer_index(), 0));
            }
        }

        String option3 = examEntity.getOption3();
        if (option3 != null && !TextUtils.isEmpty(option3)) {
            if (examEntity.getType() == 64) {
                if ("T".equals(option3)) {
                    optionList.add(new YuwenPkOption("正确", examEntity.getAnswer_index(), 0));
                } else {
                    optionList.add(new YuwenPkOption("错误", examEntity.getAnswer_index(), 0));
                }
            } else {
                optionList.add(new YuwenPkOption(option3, examEntity.getAnswer_index(), 0));
            }
        }

        String option4 = examEntity.getOption4();
        if (option4 != null && !TextUtils.isEmpty(option4)) {
            if (examEntity.getType() == 64) {
                if ("T".equals(option4)) {
                    optionList.add(new YuwenPkOption("正确", examEntity.getAnswer_index(), 0));
                } else {
                    optionList.add(new YuwenPkOption("错误", examEntity.getAnswer_index(), 0));
                }
            } else {
                optionList.add(new YuwenPkOption(option4, examEntity.getAnswer_index(), 0));
            }
        }

        return optionList;
    }

    @Override
    public void showTip() {
    }

    @Override
    public void clearResult() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed so the fragment does not hold views it no
        // longer shows.
        binding = null;
    }
}
