/*
 * Shows a tick-choice math question, with options laid out as chips, and scores the child's ticked
 * options against the stored answer. The options come from the first entry of option, split on
 * "|", and the adapter holds their check state. updateAnswer switches the page between answering
 * and showing the result, based on whether reply is empty. Pressing next stores the reply, scores
 * it, reruns updateAnswer to show the result, and commits. When the answer is wrong, the correct
 * options are turned into text or image views and added to a flow layout.
 */
package com.evbedor.baby.ui.math.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentMathGouxuanBinding;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.adapter.MathGouxuanAdapter;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.lib.utils.DensityUtil;

import java.util.Arrays;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 数学 勾选题
 */
public class MathGouxuanFragment extends BaseAnalysisFragment {

    /**
     * Holds the option strings and the per-option checkStatus that the next button reads.
     */
    private MathGouxuanAdapter mathGouxuanAdapter;

    private int colorGreen;
    private int colorRed;

    private FragmentMathGouxuanBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is hidden on every resume, since this question takes no typed input.
        hideSoftKeyboard();
    }

    public static MathGouxuanFragment newInstance(MathTestEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", entity);
        MathGouxuanFragment fragment = new MathGouxuanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getFocusView() {
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMathGouxuanBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when the fragment is detached, because the layout manager and adapter
        // below need the activity.
        if (getActivity() == null) {
            return;
        }
        setVoiceView();

        // 设置题目
        MathTextUtils.setLaTeXStr(binding.examTitle, mathTestEntity.question, mathTestEntity.questionImgArr);
        attachVoiceIconToTitle(binding.examTitle);

        //Flow布局
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getActivity())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        binding.recyclerView.setLayoutManager(chipsLayoutManager);
        //Adapter
        mathGouxuanAdapter = new MathGouxuanAdapter(context, mathTestEntity.type, mathTestEntity.answer, mathTestEntity.reply);
        binding.recyclerView.setAdapter(mathGouxuanAdapter);

        // Only the first option entry is used. Its "|" parts become the chips, in the 1-based
        // order that answers refer to.
        String[] optionList = mathTestEntity.option.get(0).split("\\|");
        mathGouxuanAdapter.bindData(true, Arrays.asList(optionList));

        // The page starts in answering or result mode based on any stored reply.
        updateAnswer();

    }

    private void updateAnswer() {
        if (mathTestEntity == null) {
            return;
        }
        // With no reply, clicks select options and the result panel stays hidden until next is
        // pressed.
        if (mathTestEntity.reply == null || mathTestEntity.reply.length==0) {
            mathGouxuanAdapter.setCurrentSelectPosition(-1);
            mathGouxuanAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                // This guard stops selection once the next button has set reply, even though this
                // listener stays attached until it is replaced with null.
                if (mathTestEntity.reply != null && mathTestEntity.reply.length > 0) {
                    return;
                }
                mathGouxuanAdapter.setCurrentSelectPosition(position);
            });
            binding.resultLayout.setVisibility(View.GONE);
            binding.nextBtn.setVisibility(View.VISIBLE);
            binding.nextBtn.setOnClickListener(v -> {
                StringBuilder repayAnser=new StringBuilder();
                boolean[] checkStatus = mathGouxuanAdapter.checkStatus;
                // Builds the reply from the 1-based numbers of the checked options, in ascending
                // order. For example, checkStatus [true, false, true] gives "1|3".
                for (int i = 0; i < checkStatus.length; i++) {
                    if (checkStatus[i]){
                        repayAnser.append(i+1);
                        repayAnser.append("|");
                    }
                }
                if (repayAnser.length()>0){
                    repayAnser.deleteCharAt(repayAnser.length()-1);
                }

                // An exact string compare, so it scores 100 only when the answer lists the same
                // numbers in ascending order with "|" and no spaces.
                if (mathTestEntity.answer.equals(repayAnser.toString())){
                    mathTestEntity.point=100;
                }else{
                    mathTestEntity.point=0;
                }
                // With nothing ticked, "" splits to one empty element, so reply is still non-empty
                // and the rerun shows the result.
                mathTestEntity.reply=repayAnser.toString().split("\\|");
                mathGouxuanAdapter.setUserRepayPosition(mathTestEntity.reply);
                // The rerun shows the result panel, and commit comes after the reply and point
                // have been set.
                updateAnswer();
                commit();
            });

        } else {
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.answerLayout.setVisibility(View.VISIBLE);
            binding.nextBtn.setVisibility(View.GONE);
            // A correct reply shows only the right marker and hides the list of correct answers.
            if (mathTestEntity.point == 100) {
                binding.errorLayout.getRoot().setVisibility(View.GONE);
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.answerTitle.setVisibility(View.GONE);
                binding.answerLayout.setVisibility(View.GONE);
            } else {
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                binding.rightLayout.getRoot().setVisibility(View.GONE);

                binding.answerTitle.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
                // Each answer number is mapped to a view on the computation scheduler and added on
                // the main thread. The binding is checked on both sides, since the view can be
                // destroyed in between.
                Observable
                        .from(mathTestEntity.answer.split("\\|"))
                        .map(new Func1<String, View>() {
                            @Override
                            public View call(String answer) {
                                if (binding == null) {
                                    return null;
                                }
                                return inflateAnswerView(answer);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<View>() {
                            @Override
                            public void onNext(View view) {
                                if (binding == null || view == null) {
                                    return;
                                }
                                if (view instanceof ImageView) {
                                    // An image answer carries its URL in the tag, which is cleared
                                    // once Glide has been given it.
                                    String url = view.getTag().toString();
                                    view.setTag(null);
                                    Glide.with(view).load(url).into((ImageView) view);
                                }
                                int leftRightMargin = DensityUtil.dip2px(getContext(), 10);
                                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMarginStart(leftRightMargin);
                                layoutParams.setMarginEnd(leftRightMargin);
                                binding.answerLayout.addView(view, layoutParams);
                            }
                        });
            }

            // In result mode the options stop responding to clicks.
            mathGouxuanAdapter.setOnItemClickListener(null);
        }
    }

    /**
     * Turns a 1-based answer number into a view for that option. An answer of "0" gives -1 and
     * produces no view.
     */
    public View inflateAnswerView(String answer) {
        LogUtil.e("answer ==== " + answer);
        int i = parseInt(answer) - 1;
        if (i == -1) {
            return null;
        }
        String item = mathGouxuanAdapter.getItem(i);
        // 不是图片
        if (mathTestEntity.type == 59) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
            MathTextUtils.setLaTeXStr(textView, item, null);
            return textView;
        }
        // 图片
        View view = getLayoutInflater().inflate(R.layout.item_answer_image, binding.answerLayout, false);
        view.setTag(item);
        return view;
    }


    /**
     * Returns -1 when the string cannot be parsed as an integer.
     */
    private int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e1) {
            return -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view, and the async answer callbacks check for that
        // null.
        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
