/*
 * Shows one two-choice pinyin question per entry in cnSyncTestEntity.question_detail, plus one
 * answer line per entry. Both sets of views are inflated on a computation thread and added on the
 * main thread. initView must run before initAnswerLayout because it creates viewHolders and
 * answerLayoutParams. Taps record a choice for each question; once every question has one, the
 * reply letters and average score are written into the shared entity, wrong groups get a red
 * border, the result layout appears and commit() is called. After reply is set, views are drawn
 * from it and taps are ignored.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.QuestionDetail;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Gouxuan2Fragment extends BaseCnSyncFragment implements View.OnClickListener {
    private FlowLayout.LayoutParams answerLayoutParams;

    /**
     * Set in onDestroyView so late async onNext callbacks stop adding children to layouts whose
     * view is gone.
     */
    private boolean mViewDestroyed;

    public Gouxuan2Fragment() {
    }

    FlowLayout mFlowLayout;
    private FlowLayout.LayoutParams layoutParams;

    FlowLayout mAnswerLayout;
    /**
     * One holder per question, in the same order as question_detail; filled by inflateView and
     * read by onClick.
     */
    private ViewHolder[] viewHolders;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    LinearLayout mResultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gouxuan_2, container, false);
        mFlowLayout = view.findViewById(R.id.flowLayout);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mResultLayout = view.findViewById(R.id.result_layout);

        bindBaseViews(view);

        // Cleared here because the same fragment instance can build a new view after an earlier
        // onDestroyView set the flag.
        mViewDestroyed = false;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView comes first: it sets answerLayoutParams, which initAnswerLayout's subscriber
        // uses when adding views.
        initView();
        initAnswerLayout();
        updateAnswer();
    }

    private void initAnswerLayout() {
        Observable.from(cnSyncTestEntity.question_detail)
                .map(this::inflateAnswerView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        if (mViewDestroyed) return;
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }
                });

    }

    private void initView() {
        int rightMargin = DensityUtil.dip2px(this, 10f);
        int leftMargin = DensityUtil.dip2px(this, 6f);
        //瀑布流layoutParams
        layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 10dp value (named rightMargin) is used as the top gap, while the horizontal margins
        // use the 6dp value.
        layoutParams.topMargin = rightMargin;
        layoutParams.setMarginStart(leftMargin);
        layoutParams.setMarginEnd(leftMargin);

        answerLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(rightMargin);
        answerLayoutParams.setMarginEnd(rightMargin);

        // Starts at -1 because the mapper increments before use, so the first question fills slot
        // 0.
        index = -1;

        viewHolders = new ViewHolder[cnSyncTestEntity.question_detail.size()];

        Observable.from(cnSyncTestEntity.question_detail)
                .map(new Func1<QuestionDetail, View>() {
                    @Override
                    public View call(QuestionDetail questionDetail) {
                        // index is the shared field, not a local; the map step runs one item at a
                        // time, so each view gets the position of its question in the list.
                        index++;
                        return inflateView(questionDetail, index);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        if (mViewDestroyed) return;
                        mFlowLayout.addView(view, layoutParams);
                    }
                });
    }

    public View inflateAnswerView(QuestionDetail questionDetail) {
        TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_answer, mAnswerLayout, false);
        // pinyin holds the options separated by '|'; the answer line shows the option at
        // getResPosition() in brackets after the title.
        String[] pinyins = questionDetail.pinyin.split("\\|");
        SpannableString spannableString = CnTextUtils.setPointText(questionDetail.title + " ( " + pinyins[questionDetail.getResPosition()] + " ) ");
        view.setText(spannableString);
        return view;
    }


    public View inflateView(QuestionDetail questionDetail, int index) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_gouxuan_group, mFlowLayout, false);
        ViewHolder holder = new ViewHolder(view);
        viewHolders[index] = holder;
        SpannableString spannableString = CnTextUtils.setPointText(questionDetail.title);
        holder.mTitle.setText(spannableString);

        // At least two '|'-separated parts are needed, because only indexes 0 and 1 are read.
        String[] pinyins = questionDetail.pinyin.split("\\|");
        holder.mItem1.setText(String.format(" ( %s ) ", pinyins[0]));
        holder.mItem2.setText(String.format(" ( %s ) ", pinyins[1]));

        // The tag carries the question index so onClick can find the matching holder.
        holder.mItem1.setTag(index);
        holder.mItem2.setTag(index);

        // With a stored reply, letter 'A' ticks the first option and any other letter ticks the
        // second. The red border appears when that letter differs from the first character of res.
        if (cnSyncTestEntity.reply != null) {
            char res = cnSyncTestEntity.reply[index].charAt(0);
            if (res == 'A') {
                holder.mImg1.setVisibility(View.VISIBLE);
                holder.mImg2.setVisibility(View.GONE);
            } else {
                holder.mImg1.setVisibility(View.GONE);
                holder.mImg2.setVisibility(View.VISIBLE);
            }

            if (res == questionDetail.res.charAt(0)) {
                view.setBackground(null);
            } else {
                view.setBackgroundResource(R.drawable.rect_stoke_red_r8);
            }
        } else {
            view.setBackground(null);
        }

        holder.mItem1.setOnClickListener(this);
        holder.mItem2.setOnClickListener(this);

        return view;
    }

    @Override
    protected void replyExamTest() {
        updateAnswer();
        mFlowLayout.removeAllViews();
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        updateSyncTestScore();
        mFlowLayout.removeAllViews();
        initView();
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed =true;
    }

    int index;

    @Override
    public void onClick(View v) {
        // This local index, taken from the tapped view's tag, hides the field of the same name.
        int index = (int) v.getTag();
        // Once a reply exists the choices are locked, so taps do nothing.
        if (cnSyncTestEntity.reply != null) {// 已经提交过
            return;
        }

        ViewHolder holder = viewHolders[index];
        switch (v.getId()) {
            case R.id.item_1:
                holder.mImg1.setVisibility(View.VISIBLE);
                holder.mImg2.setVisibility(View.GONE);
                holder.select = 0;
                break;
            case R.id.item_2:
                holder.mImg1.setVisibility(View.GONE);
                holder.mImg2.setVisibility(View.VISIBLE);
                holder.select = 1;
                break;
        }

        // Grading waits until every holder has a choice; a single -1 stops it here.
        boolean showing = true;
        for (ViewHolder viewHolder : viewHolders) {
            if (viewHolder.select == -1) {
                showing = false;
                break;
            }
        }

        if (!showing) return;

        cnSyncTestEntity.reply = new String[viewHolders.length];
        int score = 0;
        for (int i = 0; i < viewHolders.length; i++) {
            ViewHolder viewHolder = viewHolders[i];
            QuestionDetail detail = cnSyncTestEntity.question_detail.get(i);
            // select is 0 or 1 and is compared with the correct position. Example: with 3
            // questions and 2 right, score is 200 and point becomes 200 / 3 = 66 by integer
            // division.
            if (viewHolder.select == detail.getResPosition()) {
                score += 100;
            } else {
                viewHolder.rootView.setBackgroundResource(R.drawable.rect_stoke_red_r8);
            }

            // 'A' + 0 gives "A" and 'A' + 1 gives "B", the letters inflateView reads back.
            cnSyncTestEntity.reply[i] = String.valueOf((char) ('A' + viewHolder.select));
        }

        cnSyncTestEntity.point = score / viewHolders.length;
        updateAnswer();
        commit();
    }

    private void updateAnswer() {
        // The result area stays hidden until a reply exists; only point == 100, which means every
        // answer was right, shows the right divider.
        if (cnSyncTestEntity == null) return;

        if (cnSyncTestEntity.reply == null) {
            mResultLayout.setVisibility(View.GONE);
            return;
        }
        mResultLayout.setVisibility(View.VISIBLE);
        if (cnSyncTestEntity.point == 100) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
        }
    }

    /**
     * select is -1 until the user taps one of the two options.
     */
    static class ViewHolder {
        View rootView;
        TextView mTitle;
        AppCompatImageView mBigBrace;
        TextView mItem1;
        AppCompatImageView mImg1;
        TextView mItem2;
        AppCompatImageView mImg2;

        int select = -1;

        ViewHolder(View rootView) {
            this.rootView = rootView;
            mTitle = rootView.findViewById(R.id.title);
            mBigBrace = rootView.findViewById(R.id.big_brace);
            mItem1 = rootView.findViewById(R.id.item_1);
            mImg1 = rootView.findViewById(R.id.img_1);
            mItem2 = rootView.findViewById(R.id.item_2);
            mImg2 = rootView.findViewById(R.id.img_2);
        }
    }
}
