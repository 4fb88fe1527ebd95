/*
 * Shows one choice question held in the inherited trainingEntity: question text, an optional
 * description and picture, and an option list where a tap records the reply as a letter and scores
 * it. onCreateView binds the views, and onActivityCreated fills them through initView, then starts
 * play if the fragment is visible. updateAnswer switches the screen between an open state and a
 * result state. Both initView and onItemClick end in updateAnswer, so the result display always
 * follows the stored reply.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.content.Context;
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
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class ChooseFragment extends BaseAnalysisFragment implements
        BaseRecyclerAdapter.OnItemClickListener {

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
    @BindView(R.id.error_divider)
    View mErrorDivider;
    @BindView(R.id.right_divider)
    View mRightDivider;

    @BindColor(R.color.skin_text_green)
    int colorGreen;
    @BindColor(R.color.menu_red)
    int colorRed;
    Unbinder unbinder;
    private TrainChooseAdapter examChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True once an entity exists and its reply is non-empty, which is the state onItemClick leaves
     * behind.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    /**
     * fragment 切换为可见状态时，隐藏软键盘
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    /**
     * Falls back to mTitle when nothing has focus, because the call needs some view's window
     * token. If mTitle is also unbound, nothing happens, and any exception from the call is only
     * printed.
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view == null) view = mTitle;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                try {
                    // 需要用到参数View的windowToken(窗口令牌)，所以传的view一定不能为null
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_listening, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a trainingEntity, no view is filled and nothing plays. Playback starts here only
        // when the fragment is already visible to the user.
        if (trainingEntity != null) {
            initView();
            if (getUserVisibleHint()) {
                play();
            }
        }
    }

    /**
     * 类型 14、21 的选项以两列网格显示
     */
    @Override
    protected void initView() {
        // Types 14 and 21 get a two-column grid with 7 dp padding, 16 dp side margins and a 10 dp
        // top margin. The cast requires the RecyclerView's parent to be a LinearLayout.
        if (trainingEntity.type == 14 || trainingEntity.type == 21) {
            int paddingOffset = DensityUtil.dip2px(this, 7f);
            int marginOffset = DensityUtil.dip2px(this, 10f);
            int marginH = DensityUtil.dip2px(this, 16f);
            mRecyclerView.setPadding(paddingOffset, paddingOffset, paddingOffset, paddingOffset);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            params.leftMargin = marginH;
            params.rightMargin = marginH;
            params.topMargin = marginOffset;
            mRecyclerView.requestLayout();

            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        // isGroup == 1 hides the description; any other value shows questionDesc.
        if (trainingEntity.isGroup == 1) {
            mTypeDesc.setVisibility(View.GONE);
        } else {
            mTypeDesc.setVisibility(View.VISIBLE);
            mTypeDesc.setText(trainingEntity.questionDesc);
        }

        if (TextUtils.isEmpty(trainingEntity.question)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(trainingEntity.question);
            mTitle.setVisibility(View.VISIBLE);
        }
        // The picture shows only when isPicture is nonzero and the picture string is non-empty;
        // otherwise the view is removed from layout.
        if (trainingEntity.isPicture != 0 && !TextUtils.isEmpty(trainingEntity.picture)) {
            mWordPic.setVisibility(View.VISIBLE);
            Images.getInstance().display(trainingEntity.picture, mWordPic);
        } else {
            mWordPic.setVisibility(View.GONE);
        }

        // Half of the screen width left after 74 dp is taken away. On a 1080 px screen where 74 dp
        // converts to 222 px, this gives (1080 - 222) / 2 = 429 px per item.
        int totalItemWidth = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 74.0f)) / 2;
        examChooseAdapter = new TrainChooseAdapter(context, trainingEntity.type, trainingEntity.answer, totalItemWidth);
        mRecyclerView.setAdapter(examChooseAdapter);
        // Options are bound before updateAnswer so that a reply restored on the entity can be
        // highlighted by position.
        examChooseAdapter.bindData(true, trainingEntity.option);

        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // A tap at position 2 stores reply {"C"} ('A' + 2). The point is 100 only if that letter
        // equals answer, otherwise 0. The result is committed through the inherited event before
        // the screen refreshes.
        trainingEntity.reply = new String[]{String.valueOf((char) ('A' + position))};
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            trainingEntity.point = 100;
        } else {
            trainingEntity.point = 0;
        }
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (trainingEntity == null) {
            return;
        }
        // 尚未作答时，不显示结果，允许点击选项
        if (trainingEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
        } else {
            // Turns the reply letter back into a position, so "C" gives 2. If the position falls
            // outside the option list, only the result text is hidden; the dividers, selection and
            // click listener keep their previous state.
            int choosePosition = trainingEntity.reply[0].charAt(0) - 'A';
            if (choosePosition < 0 || choosePosition >= trainingEntity.option.size()) {
                mResultText.setVisibility(View.GONE);
            } else {
                mResultText.setVisibility(View.VISIBLE);
                examChooseAdapter.setCurrentSelectPosition(choosePosition);
                // Clearing the listener locks the choice, so a reply cannot change after the first
                // tap.
                examChooseAdapter.setOnItemClickListener(null);
                // 自己选择对了
                if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
                    // 只显示答案对就可以了 其他都不显示
                    mErrorDivider.setVisibility(View.GONE);
                    mRightDivider.setVisibility(View.VISIBLE);
                    mResultText.setVisibility(View.GONE);
                    mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, trainingEntity.answer)));
                } else {
                    // 错误显示错误的答案，正确的答案
                    mErrorDivider.setVisibility(View.VISIBLE);
                    mRightDivider.setVisibility(View.GONE);
                    mResultText.setVisibility(View.VISIBLE);
                    mResultText.setText(Html.fromHtml(String.format(Locale.US,
                            "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>",
                            colorGreen, trainingEntity.answer, colorRed, trainingEntity.reply[0])));
                }
                // Runs only for a reply that maps to an existing option.
                updateAnalysisLayoutVisibility();
            }
        }
    }
}
