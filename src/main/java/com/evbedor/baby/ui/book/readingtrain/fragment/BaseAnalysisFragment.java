/*
 * Fills the shared analysis section of a training question page (source text, translation,
 * analysis and an info line) from the training entity that the parent class reads from the
 * fragment arguments. It also lets the user tap words in the source text to look them up. Each of
 * the three text blocks is hidden together with its title when its entity field is empty. When the
 * translation is missing, the analysis title's top margin is set to zero so the section does not
 * open with a gap. A subclass must bind the view fields through ButterKnife in onCreateView,
 * because onActivityCreated here reads them directly.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.widget.ExtractWordEditText;

abstract public class BaseAnalysisFragment extends BaseTrainPlayerFragment implements ExtractWordEditText.OnClickWordListener {

    @BindView(R.id.tv_source_content_title)
    TextView tvSourceContentTitle;
    @BindView(R.id.translate_title)
    TextView translate_title;
    @BindView(R.id.source_content)
    ExtractWordEditText mSourceContent;
    @BindView(R.id.translate_content)
    TextView mTranslateContent;
    @BindView(R.id.analysis_content)
    TextView mAnalysisContent;
    @BindView(R.id.analysis_title)
    TextView analysisTitle;
    @BindView(R.id.correct_rate)
    TextView mCorrectRate;
    @BindView(R.id.analysis_layout)
    LinearLayout mAnalysisLayout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (trainingEntity != null) {
            if(TextUtils.isEmpty(trainingEntity.tapescript)){
                // The placeholder text is still set, but the view and its title are hidden in the
                // same branch.
                mSourceContent.setText("无");
                mSourceContent.setVisibility(View.GONE);
                tvSourceContentTitle.setVisibility(View.GONE);
            } else {
                mSourceContent.setText(trainingEntity.tapescript);
            }

            if(TextUtils.isEmpty(trainingEntity.analyze)){
                mAnalysisContent.setText("无");
                analysisTitle.setVisibility(View.GONE);
                mAnalysisContent.setVisibility(View.GONE);
            } else {
                mAnalysisContent.setText(trainingEntity.analyze);
            }

            if(TextUtils.isEmpty(trainingEntity.translate)){
                mTranslateContent.setText("无");
                mTranslateContent.setVisibility(View.GONE);
                translate_title.setVisibility(View.GONE);
                // The cast needs the title's parent to give it margin-carrying layout params.
                // Zeroing the top margin pulls the analysis block up into the space left by the
                // hidden translation.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) analysisTitle.getLayoutParams();
                layoutParams.topMargin = 0;
                analysisTitle.setLayoutParams(layoutParams);
            } else {
                mTranslateContent.setText(trainingEntity.translate);
            }
            mCorrectRate.setText(trainingEntity.info);
        }

        // Registered even when there is no entity, so taps on the source view still reach
        // onClickWord.
        mSourceContent.setOnClickWordListener(this);
    }





    /**
     * Built on the first tap and kept for the fragment's life, so later taps reuse one dialog.
     */
    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float x, float y) {
        // Without an attached context the dialog cannot be built, so the tap is ignored.
        if (getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        // A non-empty word opens the dialog, and focus leaves the edit text once that dialog
        // closes. An empty word closes the dialog and drops focus at once.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> ewe.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }
}
