/*
 * Shows the summary of an evaluation run: the average score and completion percentage over the
 * parent BookEvaluationFragment's sentences, plus buttons that hand control back to the parent.
 * Scores are recomputed when the view is created and whenever the page becomes visible. Close
 * calls showDetail, and replay and next forward the click to the parent's onClick.
 */
package com.evbedor.baby.ui.book.voice;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentEvaluationResultBinding;
import com.evbedor.baby.ui.book.voice.entity.BookSentence;

import java.util.Locale;

public class EvaluationResultFragment extends BaseFragment implements View.OnClickListener{
    private FragmentEvaluationResultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            updateScore();
        }
    }

    /**
     * Does nothing without a view, a BookEvaluationFragment parent or at least one sentence, which
     * also avoids dividing by zero.
     */
    public void updateScore(){
        if(binding==null){
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof BookEvaluationFragment) {
            BookEvaluationFragment fragment = (BookEvaluationFragment) parent;
            if (fragment.arrayList == null || fragment.arrayList.size() == 0)
                return;
            int score = 0;
            int count = 0;
            for (BookSentence sentence : fragment.arrayList) {
                // Negative scores mark unevaluated sentences and are left out of both the total
                // and the count.
                if (sentence.score >= 0) {
                    score += sentence.score;
                    count++;
                }
            }
            // The total is divided by all sentences, so unscored ones count as zero: scores 80 and
            // 90 plus one unscored sentence give 170 / 3 = 56. Completion is 2 * 100 / 3 = 66.
            // Both use integer division and truncate.
            int finalScore = score / fragment.arrayList.size();
            fragment.updateScoreText(finalScore);
            binding.tvScore.setText(String.valueOf(finalScore));
            int finishCount = count * 100 / fragment.arrayList.size();
            binding.tvFinishCount.setText(Html.fromHtml(String.format(Locale.getDefault(),
                    "(完成：<font color='#ff0000'>%d%%</ font>)", finishCount)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEvaluationResultBinding.inflate(inflater, container, false);
        binding.closePage.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
        binding.nextPage.setOnClickListener(this);
        // Called after binding is assigned, so the score text can be written before the view is
        // returned.
        updateScore();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.close_page){
            Fragment parent = getParentFragment();
            if (parent instanceof BookEvaluationFragment) {
                ((BookEvaluationFragment) parent).showDetail();
            }
        }else if(v.getId() == R.id.replay){
            ((BookEvaluationFragment) getParentFragment()).onClick(v);
        }else if(v.getId() == R.id.next_page){
            ((BookEvaluationFragment) getParentFragment()).onClick(v);
        }
    }
}
