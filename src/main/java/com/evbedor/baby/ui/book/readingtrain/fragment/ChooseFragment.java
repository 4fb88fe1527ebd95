/*
 * Shows one single-choice training question: a title, an optional description and picture, and a
 * list of lettered options, followed by the inherited analysis section. Tapping option n stores
 * the letter 'A'+n as the reply, scores it 100 or 0 against the answer, notifies the host activity
 * and redraws the page. updateAnswer is the one place that maps the entity's reply onto the
 * screen. It runs at setup, after a tap, on a retest and when the first choice is synced. The
 * inherited timer starts only while the reply is empty, and the elapsed seconds are stored in the
 * entity's used_time.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.book.readingtrain.adapter.TrainChooseAdapter;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.book.readingtrain.utils.SubjectStringUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class ChooseFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.type_desc)
    TextView mTypeDesc;
    @BindView(R.id.word_pic)
    ImageView mWordPic;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.result_text)
    TextView mResultText;
    Unbinder unbinder;
    @BindColor(R.color.skin_text_green)
    int colorGreen;
    @BindColor(R.color.menu_red)
    int colorRed;
    @BindView(R.id.error_divider)
    View mErrorDivider;
    @BindView(R.id.right_divider)
    View mRightDivider;

    private TrainChooseAdapter examChooseAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The argument keys must match the ones read in BaseTrainPlayerFragment.onCreate.
     */
    public static ChooseFragment getInstance(TrainingEntity trainingEntity, int showType) {
        ChooseFragment chooseFragment = new ChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }


    @Override
    protected boolean isOver() {
        // Once a reply exists the question counts as finished, so showing the page again starts no
        // new timing run.
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (null != trainingEntity) {
            trainingEntity.used_time = time;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Any soft keyboard still open is closed each time this page is shown.
            hideSoftKeyboard();
        }
    }

    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view, the title's window token is used. The title is still null if this
        // runs before the views are bound, which the check below covers.
        view = view == null ? mTitle : view;
        final InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_train, container, false);
        // ButterKnife picks this class's binding, which also binds the inherited analysis views
        // through its super constructor.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView reads the entity directly, so it runs only when one was passed. Audio starts
        // here only if the page is already visible.
        if (trainingEntity != null) {
            initView();
            if (getUserVisibleHint()) {
                play();
            }
        }
    }

    @Override
    public void replyExamTest() {
        // Redraws the page from the entity's current reply and replays the audio.
        updateAnswer();
        play();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Reports the entity to the host for score syncing, then redraws the page from its
            // reply.
            event.updateSyncTestScore(trainingEntity);
            updateAnswer();
        }
    }

    @Override
    protected void initView() {
        // Types 14, 21 and 31 show their options in a two-column grid with padding, margins and a
        // rounded background. Other types skip this block.
        if (trainingEntity.type == 14 || trainingEntity.type == 21 || trainingEntity.type == 31) {
            int dp7 = DensityUtil.dip2px(this, 7);
            int dp10 = DensityUtil.dip2px(this, 10);
            int dp16 = DensityUtil.dip2px(this, 16);
            mRecyclerView.setPadding(dp7, dp7, dp7, dp7);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.leftMargin = dp16;
            layoutParams.rightMargin = dp16;
            layoutParams.topMargin = dp10;
            // The params object is edited in place, so requestLayout is needed for the new margins
            // to take effect.
            mRecyclerView.requestLayout();

            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mRecyclerView.setBackgroundResource(R.drawable.skin_rect_inner_8);
        }
        if (!TextUtils.isEmpty(trainingEntity.questionDesc)) {
            mTypeDesc.setText(SubjectStringUtils.getStrongOrUString(trainingEntity.questionDesc));
        }
        if (TextUtils.isEmpty(trainingEntity.question)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(trainingEntity.question);
            mTitle.setVisibility(View.VISIBLE);
        }
        // The picture shows only when isPicture is non-zero and a picture url is present.
        if (trainingEntity.isPicture == 0 || TextUtils.isEmpty(trainingEntity.picture)) {
            mWordPic.setVisibility(View.GONE);
        } else {
            mWordPic.setVisibility(View.VISIBLE);
            Images.getInstance().display(trainingEntity.picture, mWordPic);
        }

        // Column width is half of the screen width minus 74 dp. For a 1080 px screen at density 3,
        // this gives (1080 - 222) / 2 = 429 px.
        int colWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 74)) / 2;

        mRecyclerView.setAdapter(examChooseAdapter = new TrainChooseAdapter(context, trainingEntity.type, trainingEntity.answer, colWidth));
        examChooseAdapter.bindData(true, trainingEntity.option);
        // Restores the answered or unanswered state for any reply the entity already carries.
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, both this class's and the inherited ones.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Position 0 maps to "A", 1 to "B" and so on. The reply always holds exactly one letter
        // here.
        trainingEntity.reply = new String[]{String.valueOf((char) ('A' + position))};
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            trainingEntity.point = 100;
        } else {
            trainingEntity.point = 0;
        }
        // The host hears of the new reply before the page is redrawn.
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (trainingEntity == null) return;
        // Unanswered state: nothing is selected, the result text and dividers are hidden, and taps
        // are accepted.
        if (trainingEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
            return;
        }
        // The first letter is turned back into an option index, so "C" gives 2.
        int index = trainingEntity.reply[0].charAt(0) - 'A';
        // A letter outside the option list only hides the result text. The selection, the click
        // listener and the dividers stay as they were, and the analysis block stays hidden.
        if (index < 0 || index >= trainingEntity.option.size()) {
            mResultText.setVisibility(View.GONE);
            return;
        }
        mResultText.setVisibility(View.VISIBLE);
        examChooseAdapter.setCurrentSelectPosition(index);
        // Answered state: taps are ignored until updateAnswer next sees an empty reply.
        examChooseAdapter.setOnItemClickListener(null);
        // A correct reply shows only the right divider, and its result text is filled but stays
        // hidden. A wrong reply shows the error divider and both letters in the two bound colors.
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
            mResultText.setVisibility(View.GONE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>",
                    colorGreen, trainingEntity.answer)));
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.VISIBLE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>",
                    colorGreen, trainingEntity.answer, colorRed, trainingEntity.reply[0])));
        }
        // The analysis block is revealed only on this path, after a reply that maps to a valid
        // option.
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }
}
