/*
 * Displays one multiple-choice question from the shared cnSyncTestEntity and records the chosen
 * option as a letter reply with a score. onCreateView caches the views. onActivityCreated lays out
 * the question text, an optional picture and, for type 15, a two-column grid, then attaches the
 * adapter. updateAnswer drives the state: with no reply, items accept clicks; once a reply exists,
 * it shows the result panel, highlights the replied position and detaches the click listener. A
 * click writes the reply and a score of 100 or 0, refreshes through updateAnswer, then calls
 * commit.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.sync.adapter.CnChooseAdapter;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;

public class CnChooseFragment extends BaseCnSyncFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private CnChooseAdapter cnChooseAdapter;
    TextView mQuestion;
    RecyclerView mRecyclerView;
    ImageView mImagePicture;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    TextView mResultText;
    LinearLayout mResultLayout;

    private boolean mViewDestroyed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cn_choose, container, false);
        mQuestion = view.findViewById(R.id.question);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mImagePicture = view.findViewById(R.id.image_picture);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mResultText = view.findViewById(R.id.result_text);
        mResultLayout = view.findViewById(R.id.result_layout);

        bindBaseViews(view);
        mViewDestroyed = false;

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        int dip_20 = DensityUtil.dip2px(this, 20);


        if (TextUtils.isEmpty(cnSyncTestEntity.question)) {
            mQuestion.setVisibility(View.GONE);
        } else {
            // Without a description the question gets a 20dp gap above it; with one, a negative
            // 5dp margin pulls it up toward the description. The casts assume the parent is a
            // LinearLayout.
            if (TextUtils.isEmpty(cnSyncTestEntity.question_desc)) {
                ((LinearLayout.LayoutParams) mQuestion.getLayoutParams()).topMargin = dip_20;
                mQuestion.requestLayout();
            } else {
                ((LinearLayout.LayoutParams) mQuestion.getLayoutParams()).topMargin = -DensityUtil.dip2px(this, 5);
                mQuestion.requestLayout();
            }

            mQuestion.setVisibility(View.VISIBLE);
            mQuestion.setText(cnSyncTestEntity.question);
            attachVoiceIconToTitle(mQuestion);
        }

        if (!TextUtils.isEmpty(cnSyncTestEntity.picture)) {
            mImagePicture.setVisibility(View.VISIBLE);
            Glide.with(this).load(cnSyncTestEntity.picture).into(mImagePicture);
        }

        //类型15使用两列网格布局
        if (cnSyncTestEntity.type == 15) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            int dimensionPixelSize = DensityUtil.dip2px(this, 15);
            layoutParams.setMarginStart(dimensionPixelSize);
            layoutParams.setMarginEnd(dimensionPixelSize);
            mRecyclerView.requestLayout();
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int dip2px = DensityUtil.dip2px(this, 25);
            // Integer math: if the screen is 1080px wide and 25dp is 75px, the height is (540 −
            // 75) * 4 / 5 = 372px.
            cnChooseAdapter.itemHeight = (screenWidth / 2 - dip2px) * 4 / 5;
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

        // The adapter is attached only after the grid manager and itemHeight are set, so items
        // bind with the type 15 layout.
        mRecyclerView.setAdapter(cnChooseAdapter);
        updateAnswer();
    }

    @Override
    public void replyExamTest() {
        updateAnswer();
    }

    @Override
    protected void setFirstUserChoose() {
        updateSyncTestScore();
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }

    private void initAdapter() {
        // The adapter outlives a recreated view, and options are bound only while it is empty, so
        // a second view creation does not add them twice.
        if (cnChooseAdapter == null) cnChooseAdapter = new CnChooseAdapter(getActivity(), cnSyncTestEntity.type, cnSyncTestEntity.answer);
        if (cnChooseAdapter.getCount() == 0) cnChooseAdapter.bindData(true, cnSyncTestEntity.option);
    }

    private void updateAnswer() {
        if (cnSyncTestEntity == null) return;

        //未作答时允许选择
        if (cnSyncTestEntity.reply == null || cnSyncTestEntity.reply.length == 0) {
            // A position of -1 clears any highlight while the question is still open.
            cnChooseAdapter.setCurrentSelectPosition(-1);
            cnChooseAdapter.setOnItemClickListener(this);
            mResultLayout.setVisibility(View.GONE);
            return;
        }

        int index = 0;
        try {
            // Maps the reply letter to a zero-based option index, e.g. "C" is 67 − 65 = 2.
            // Out-of-range letters return without showing the result or detaching the listener. An
            // exception, for example from an empty reply string, is caught and leaves index at 0,
            // so the code goes on as if option A was chosen.
            index = cnSyncTestEntity.reply[0].charAt(0) - 65;
            if (index < 0) return;
            if (index >= cnSyncTestEntity.option.size()) return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        mResultLayout.setVisibility(View.VISIBLE);
        mResultText.setVisibility(View.VISIBLE);

        // Only a full score of 100 counts as correct; every other score shows the error divider.
        if (cnSyncTestEntity.point == 100) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
        }
        // Type 5 is a true/false question: answer "A" is shown as 正确 and any other answer as 错误.
        if (5 == cnSyncTestEntity.type) {
            mResultText.setText(cnSyncTestEntity.answer.equals("A")
                    ? "正确" : "错误");
        } else {
            mResultText.setText(cnSyncTestEntity.answer);
        }
        cnChooseAdapter.setCurrentSelectPosition(index);
        // Removing the listener locks the question once a reply has been recorded.
        cnChooseAdapter.setOnItemClickListener(null);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The clicked position becomes a letter reply, e.g. position 1 becomes "B".
        cnSyncTestEntity.reply = new String[]{String.valueOf((char) (65 + position))};
        // Compares the first character of the answer with the clicked letter's code: answer "B"
        // and position 1 give 66 == 66, so the score is 100.
        if (cnSyncTestEntity.answer.charAt(0) == 65 + position) {
            cnSyncTestEntity.point = 100;
        } else {
            cnSyncTestEntity.point = 0;
        }
        // The display is refreshed and locked before commit passes on the new reply.
        updateAnswer();
        commit();
    }
}
