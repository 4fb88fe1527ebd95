/*
 * Shows one sentence page: a "position/count" counter, a Chinese translation that can be hidden,
 * and the English line, which is coloured by the scoring result when there is one. The sentence,
 * position and count travel in the arguments bundle built by getInstance and are read back in
 * onCreate. The hosting activity calls updateEn after scoring or clearing a result to redraw the
 * English text.
 */
package com.evbedor.baby.ui.book.sentence;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentPreviewEvaluationBinding;
import com.evbedor.baby.ui.book.entity.Sentence;
import com.evbedor.baby.utils.SpannableUtils;

import java.util.Locale;

public class PreviewEvaluationFragment extends BaseFragment {
    private FragmentPreviewEvaluationBinding binding;
    private Sentence sentence;
    private int position;
    private int count;

    public static PreviewEvaluationFragment getInstance(Sentence sentence, int position,
                                                        int count) {
        PreviewEvaluationFragment fragment = new PreviewEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sentence", sentence);
        bundle.putInt("position", position);
        bundle.putInt("count", count);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sentence = getArguments().getParcelable("sentence");
        position = getArguments().getInt("position", 0);
        count = getArguments().getInt("count", 0);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        binding = FragmentPreviewEvaluationBinding.inflate(inflater, container, false);
        // The position is zero-based, so position 0 of 5 shows a red "1" followed by "/5".
        binding.textPosition.setText(Html.fromHtml(String.format(Locale.getDefault(), "<font color='#ff0000'>%d</font>/%d", (position + 1), count)));
        return binding.getRoot();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text is filled here, after the view exists, because onCreateView only sets the
        // counter.
        binding.textCn.setText(sentence.linkCn);
        binding.hideOrShow.setOnClickListener(view -> hideOrShow());
        updateEn();
    }

    /**
     * A null result, for example after the activity clears a recording, shows plain text.
     * Otherwise SpannableUtils colours the English line using the word results.
     */
    public void updateEn() {
        if (sentence.getResult() == null) {
            binding.textEn.setText(sentence.linkEn);
        } else {
            binding.textEn.setText(SpannableUtils.setTextForeground(sentence.getLinkEn(),
                    sentence.getResult()));
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view, so updateEn and hideOrShow can only be called
        // while the view exists.
        binding = null;
    }

    public void hideOrShow() {
        // INVISIBLE keeps the translation's space in the layout. The label is read after the
        // toggle, so it names the action the next tap will perform.
        binding.textCn.setVisibility(binding.textCn.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        binding.hideOrShow.setText(binding.textCn.getVisibility() == View.VISIBLE ? "隐藏译文" : "查看译文");
    }
}
