/*
 * Shows the summary for a SpeechDialog session: the average score over the dialog's sentence list
 * and the percentage of sentences that were evaluated. The figures are recomputed whenever the
 * page becomes visible or its view is created. Its buttons only hand control back to the parent
 * SpeechDialog, either to show the detail page or to pass the click on.
 */
package com.evbedor.baby.ui.picturebook.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.picturebook.dialog.SpeechDialog;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;

import java.util.Locale;

public class SpeechResultFragment extends BaseFragment {

    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_finish_count)
    TextView mTvFinishCount;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateScore();
        }
    }

    /**
     * The unbinder doubles as a "views are bound" flag, so calls that arrive before onCreateView
     * or after onDestroyView do nothing. An empty or missing list also returns early, which keeps
     * the divisions below from dividing by zero.
     */
    public void updateScore() {
        if (unbinder != null) {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof SpeechDialog) {
                SpeechDialog dialog = (SpeechDialog) fragment;
                if (dialog.arrayList == null || dialog.arrayList.size() == 0) {
                    return;
                }
                int score = 0;
                int finish = 0;
                for (PBookSentence paragraph : dialog.arrayList) {
                    // A negative score marks an unscored sentence; it is excluded from the sum and
                    // from the finished count.
                    if (paragraph.score >= 0) {
                        score += paragraph.score;
                        finish++;
                    }
                }
                // The average is taken over all sentences, scored or not, using integer division.
                // With scores 80, 60 and -1, for example, the score is 140 / 3 = 46 and the
                // completion is 2 * 100 / 3 = 66%.
                score = score / dialog.arrayList.size();
                mTvScore.setText(score + "");
                // %d%% prints the number followed by a literal percent sign inside the red font
                // markup, which Html.fromHtml then styles.
                mTvFinishCount.setText(Html.fromHtml(String.format(Locale.getDefault(), "(完成：<font color='#ff0000'>%d%%</ font>)",
                        finish * 100 / dialog.arrayList.size())));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speech_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Computes the figures right after binding, because setUserVisibleHint may have run before
        // the views existed.
        updateScore();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }


    /**
     * replay and next_page pass the same view to SpeechDialog.onViewClicked, so the parent's
     * handler decides what they do by id.
     */
    @OnClick({R.id.next_page, R.id.replay, R.id.close_page})
    public void onViewClicked(View view) {
        Fragment fragment = getParentFragment();
        switch (view.getId()) {
            case R.id.close_page:
                if (fragment != null && fragment instanceof SpeechDialog) {
                    ((SpeechDialog) fragment).showDetail();
                }
                break;
            case R.id.replay:
                if (fragment != null && fragment instanceof SpeechDialog) {
                    ((SpeechDialog) fragment).onViewClicked(view);
                }
                break;
            case R.id.next_page:
                if (fragment != null && fragment instanceof SpeechDialog) {
                    ((SpeechDialog) fragment).onViewClicked(view);
                }
                break;
        }
    }

}
