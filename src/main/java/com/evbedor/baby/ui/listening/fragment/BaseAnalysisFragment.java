/*
 * Base for listening question pages that add text panels to the audio playback from
 * BasePlayerFragment: the tapescript, translation, analysis and a correct-rate text for one
 * TrainingEntity. getInstance picks the concrete page by question type and packs the entity and
 * showType into arguments, which the parent's onCreate reads back. onActivityCreated fills the
 * bound views, and tapping a word in the tapescript opens a shared word dialog. Each time the page
 * becomes visible, the analysis block is shown or hidden based on showType, on whether the
 * question was answered, or for grouped questions on whether the host activity reports the group
 * finished.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.listening.ListeningTrainingDetailActivity;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * 需要听力播放+音频解析的父类
 */
public abstract class BaseAnalysisFragment extends BasePlayerFragment implements ExtractWordTextView.OnClickWordListener {
    @BindView(R.id.root_layout)
    View mRootLayout;
    @BindView(R.id.source_content)
    ExtractWordTextView mSourceContent;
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
    private ExtractWordDialog extractWordDialog;

    /**
     * Several type codes share one page class, and an unlisted code yields a plain Fragment that
     * ignores the arguments. The bundle keys must match those read in BasePlayerFragment.onCreate.
     */
    public static Fragment getInstance(TrainingEntity trainingEntity, int showType) {
        Fragment f;
        // Pick the question fragment by the training type
        switch (trainingEntity.type) {
            case 1:
            case 12:
            case 13:
            case 14:
            case 17:
            case 18:
            case 21:
            case 22:
                f = new ChooseFragment();
                break;
            case 2:
            case 8:
            case 9:
            case 20:
            case 27:
                f = new FillVacancyFragment();
                break;
            case 6:
            case 19:
                f = new ConnectionFragment();
                break;
            case 7:
            case 11:
            case 15:
                f = new SentenceMatchFragment();
                break;
            case 16:
                f = new PicSortFragment();
                break;
            case 24:
                f = new TableWriteFragment();
                break;
            case 26:
                f = new PicMatchFragment();
                break;
            default:
                f = new Fragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Super runs first, so playback starts or pauses before the analysis block is refreshed.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateAnalysisLayoutVisibility();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty text field shows the placeholder "无". An empty analysis also hides its title
        // and content, while an empty tapescript or translation stays visible with the
        // placeholder.
        if (trainingEntity != null) {
            if (trainingEntity.isGroup == 1) {
                mRootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_background_inner));
            } else {
                mRootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.skin_background_outer));
            }
            if (TextUtils.isEmpty(trainingEntity.tapescript)) {
                mSourceContent.setText("无");
            } else {
                mSourceContent.setText(trainingEntity.tapescript);
            }
            if (TextUtils.isEmpty(trainingEntity.analyze)) {
                mAnalysisContent.setText("无");
                analysisTitle.setVisibility(View.GONE);
                mAnalysisContent.setVisibility(View.GONE);
            } else {
                mAnalysisContent.setText(trainingEntity.analyze);
            }

            if (TextUtils.isEmpty(trainingEntity.translate)) {
                mTranslateContent.setText("无");
            } else {
                mTranslateContent.setText(trainingEntity.translate);
            }

            mCorrectRate.setText(trainingEntity.info);
        }

        mSourceContent.setOnClickWordListener(this);
    }


    @Override
    public void onClickWord(String item, ExtractWordTextView ewe) {
        if (getContext() == null) {
            return;
        }
        // The dialog is built once and reused for later taps.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(item)) {
            extractWordDialog.show(item);
            // Focus leaves the text view only when the dialog is closed.
            extractWordDialog.setOnDismissListener(dialog -> ewe.setFocusable(false));
        } else {
            // An empty word closes the dialog and drops focus from the text view directly.
            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }

    /**
     * 更新解析界面
     */
    protected void updateAnalysisLayoutVisibility() {
        // The entity is set only in onCreate, so an earlier call leaves the layout untouched.
        if (trainingEntity == null) {
            return;
        }
        if (showType == 2) {
            mAnalysisLayout.setVisibility(View.VISIBLE);
        } else if (trainingEntity.isGroup == 0) {
            mAnalysisLayout.setVisibility(isOver() ? View.VISIBLE : View.GONE);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ListeningTrainingDetailActivity) {
                // Grouped questions are looked up by their parent question id, or by their own id
                // when parentQid is 0. For example, id 57 with parentQid 0 asks groupIsOver(57).
                // If the host is any other activity, visibility is left as it was.
                int id = trainingEntity.parentQid == 0 ? trainingEntity.id : trainingEntity.parentQid;
                boolean groupIsOver = ((ListeningTrainingDetailActivity) activity).groupIsOver(id);
                mAnalysisLayout.setVisibility(groupIsOver ? View.VISIBLE : View.GONE);
            }
        }
    }
}
