/*
 * Shows one multiple-choice question of a math PK round and reports the single answer the user
 * picks. getInstance packs the question entity into the fragment arguments, onCreate reads it
 * back, and onViewCreated renders the question text and optional images. It builds the options
 * with getEnOptions and puts them in one of two adapters: a two-column picture grid for types 35,
 * 39 and 53, or a vertical list for the rest. The first tap fixes each option's status and the
 * score on the entity, then passes the score to a hosting MathSyncPkActivity through commit;
 * startQuestion is called on that activity once the view is set up.
 */
package com.evbedor.baby.ui.mathpk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentMathSyncPkBinding;
import com.evbedor.baby.pk.entity.EnPkOption;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.mathCalculate.entity.MathExamEntity;
import com.evbedor.baby.ui.mathpk.adapter.MathPkOptionAdapter;
import com.evbedor.baby.ui.mathpk.adapter.MathPkPicOptionAdapter;
import com.evbedor.baby.ui.mathpk.adapter.MathPkQuestionImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MathSyncPkFragment extends BaseFragment {
    private FragmentMathSyncPkBinding binding;
    private MathPkOptionAdapter optionAdapter;
    private MathPkPicOptionAdapter picOptionAdapter;
    /**
     * Question shown by this fragment; it also receives the chosen option text and the score once
     * the user answers.
     */
    private MathExamEntity examEntity;
    /**
     * Stays 1 only when the fragment has no arguments; otherwise onCreate overwrites it.
     */
    private int pkType = 1;

    /**
     * The bundle keys here must match the ones read in onCreate, or the question is lost and
     * onViewCreated fails on a null entity.
     */
    public static MathSyncPkFragment getInstance(MathExamEntity questionEntity, int pkType) {
        MathSyncPkFragment fragment = new MathSyncPkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", questionEntity);
        bundle.putInt("pkType", pkType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            examEntity = getArguments().getParcelable("questionEntity");
            pkType = getArguments().getInt("pkType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathSyncPkBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The description is filled in but hidden straight away, so only the question text is
        // visible.
        binding.tvQuestionDesc.setText(examEntity.question_desc);
        binding.tvQuestionDesc.setVisibility(View.GONE);
        // Every "[img]" marker is removed from the text because the question's images are shown
        // separately in rcvPic below.
        MathTextUtils.setLaTeXStr(binding.tvQuestion, examEntity.question.replace("[img]", ""));
        // picture-option question types use a two-column grid
        if(examEntity.type == 35 || examEntity.type == 39 || examEntity.type == 53){
            binding.rcvOptions.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            picOptionAdapter = new MathPkPicOptionAdapter(context);
            binding.rcvOptions.setAdapter(picOptionAdapter);
            // The adapter is given the same answer index that getEnOptions stores in every option.
            picOptionAdapter.setAnswerIndex(examEntity.getAnswerIndex());
            picOptionAdapter.bindData(true, getEnOptions());
            picOptionAdapter.setOnItemClickListener((adapter, holder, view2, position) -> {
                // Status 0 means not yet judged; once any option has another status the question
                // has been answered, so later taps do nothing and the score is committed only
                // once.
                boolean clickAble = true;
                for (EnPkOption pkOption : picOptionAdapter.dataList) {
                    if(pkOption.getStatus() != 0){
                        clickAble = false;
                        break;
                    }
                }
                if(!clickAble){
                    return;
                }
                EnPkOption enPkOption = picOptionAdapter.getItem(position);
                if(enPkOption.getStatus() == 0) {
                    int point = 0;
                    // Every option carries the same answer index, so comparing it with the tapped
                    // position tells whether the tap was correct; a correct tap gets status 1 and
                    // 100 points.
                    if (position == enPkOption.getAnswerIndex()) {
                        enPkOption.setStatus(1);
                        point = 100;
                    } else {
                        // A wrong tap is marked 2 and the right option is revealed with status 1;
                        // e.g. with answer index 2 and a tap on 0, option 0 becomes 2, the loop
                        // finds i == 2 and marks option 2 as 1, and the score stays 0.
                        enPkOption.setStatus(2);
                        for(int i=0; i< picOptionAdapter.dataList.size(); i++){
                            EnPkOption option = picOptionAdapter.dataList.get(i);
                            if(i == option.getAnswerIndex()){
                                option.setStatus(1);
                            }
                        }
                    }
                    // The entity is updated before the refresh and the commit call, so the host
                    // reads the final score from it.
                    examEntity.user_answer = enPkOption.getOption();
                    examEntity.setPoint(point);
                    picOptionAdapter.notifyDataSetChanged();
                    // The score is reported only when the host is a MathSyncPkActivity; under any
                    // other host it stays only on the entity.
                    if (getActivity() instanceof MathSyncPkActivity) {
                        ((MathSyncPkActivity) getActivity()).commit(examEntity.point);
                    }
                }
            });

        } else {
            // Text options are in a single vertical column; the tap handling below follows the
            // same rules as the picture grid.
            binding.rcvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
            optionAdapter = new MathPkOptionAdapter(context);
            binding.rcvOptions.setAdapter(optionAdapter);
            optionAdapter.setAnswerIndex(examEntity.getAnswerIndex());
            optionAdapter.bindData(true, getEnOptions());
            optionAdapter.setOnItemClickListener((adapter, holder, view2, position) -> {
                boolean clickAble = true;
                for (EnPkOption pkOption : optionAdapter.dataList) {
                    if(pkOption.getStatus() != 0){
                        clickAble = false;
                        break;
                    }
                }
                if(!clickAble){
                    return;
                }
                EnPkOption option = optionAdapter.getItem(position);
                int point = 0;
                if (position == option.getAnswerIndex()) {
                    option.setStatus(1);
                    point = 100;
                } else {
                    option.setStatus(2);
                    for(int i=0; i< optionAdapter.dataList.size(); i++){
                        EnPkOption enPkOption = optionAdapter.dataList.get(i);
                        if(i == enPkOption.getAnswerIndex()){
                            enPkOption.setStatus(1);
                        }
                    }
                }
                examEntity.user_answer = option.getOption();
                examEntity.setPoint(point);
                optionAdapter.notifyDataSetChanged();
                if (getActivity() instanceof MathSyncPkActivity) {
                    ((MathSyncPkActivity) getActivity()).commit(examEntity.point);
                }
            });
        }

        // The image list is shown only when there is at least one image; a null or empty list
        // hides it.
        if (examEntity.question_img_arr != null && !examEntity.question_img_arr.isEmpty()) {
            binding.rcvPic.setLayoutManager(new LinearLayoutManager(getActivity()));
            MathPkQuestionImageAdapter imageAdapter = new MathPkQuestionImageAdapter();
            binding.rcvPic.setAdapter(imageAdapter);
            imageAdapter.bindData(true, examEntity.question_img_arr);
            binding.rcvPic.setVisibility(View.VISIBLE);
        } else {
            binding.rcvPic.setVisibility(View.GONE);
        }

        // Called last, after both lists are bound, so the host starts the question only once the
        // view is ready.
        if(getActivity() instanceof MathSyncPkActivity){
            ((MathSyncPkActivity) getActivity()).startQuestion();
        }
    }

    /**
     * Builds the options in the order option1 to option4, each with status 0 and the question's
     * answer index.
     */
    private List<EnPkOption> getEnOptions() {
        // Without an answer no options are built, so the list stays empty and nothing can be
        // tapped.
        if(examEntity.answer == null || TextUtils.isEmpty(examEntity.answer)){
            return new ArrayList<>();
        }else {
            List<EnPkOption> enOptions = new ArrayList<>();
            // A null or empty option is skipped, so later options move up one position in the
            // list.
            if (examEntity.option1 != null && !TextUtils.isEmpty(examEntity.option1)) {
                // For type 43 an option reading "T" is shown as "正确" and any other value as "错误".
                if (examEntity.type == 43) {
                    if ("T".equals(examEntity.option1)) {
                        enOptions.add(new EnPkOption("正确", examEntity.getAnswerIndex(), 0));
                    } else {
                        enOptions.add(new EnPkOption("错误", examEntity.getAnswerIndex(), 0));
                    }
                } else {
                    enOptions.add(new EnPkOption(examEntity.option1, examEntity.getAnswerIndex(), 0));
                }
            }
            if (examEntity.option2 != null && !TextUtils.isEmpty(examEntity.option2)) {
                if (examEntity.type == 43) {
                    if ("T".equals(examEntity.option2)) {
                        enOptions.add(new EnPkOption("正确", examEntity.getAnswerIndex(), 0));
                    } else {
                        enOptions.add(new EnPkOption("错误", examEntity.getAnswerIndex(), 0));
                    }
                } else {
                    enOptions.add(new EnPkOption(examEntity.option2, examEntity.getAnswerIndex(), 0));
                }
            }
            if (examEntity.option3 != null && !TextUtils.isEmpty(examEntity.option3)) {
                if (examEntity.type == 43) {
                    if ("T".equals(examEntity.option3)) {
                        enOptions.add(new EnPkOption("正确", examEntity.getAnswerIndex(), 0));
                    } else {
                        enOptions.add(new EnPkOption("错误", examEntity.getAnswerIndex(), 0));
                    }
                } else {
                    enOptions.add(new EnPkOption(examEntity.option3, examEntity.getAnswerIndex(), 0));
                }
            }
            if (examEntity.option4 != null && !TextUtils.isEmpty(examEntity.option4)) {
                if (examEntity.type == 43) {
                    if ("T".equals(examEntity.option4)) {
                        enOptions.add(new EnPkOption("正确", examEntity.getAnswerIndex(), 0));
                    } else {
                        enOptions.add(new EnPkOption("错误", examEntity.getAnswerIndex(), 0));
                    }
                } else {
                    enOptions.add(new EnPkOption(examEntity.option4, examEntity.getAnswerIndex(), 0));
                }
            }
            return enOptions;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone; the binding must not be used after this point.
        binding = null;
    }
}
