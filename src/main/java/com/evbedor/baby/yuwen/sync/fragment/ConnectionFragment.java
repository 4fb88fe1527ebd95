/*
 * Runs a matching exercise: the pipe-separated question and answer strings of cnSyncTestEntity are
 * split, the answers are reordered through randomIndex, and one row per pair is inflated into
 * mContentLayout, showing text or images on each side according to ligature_type. Taps on a left
 * and a right item, routed from ViewHolder through onClick, are joined by a line in lineView whose
 * endpoints are measured from on-screen positions. Once every right item has a line, commitResult
 * records in reply which left row each right row was linked to, scores the match and calls
 * event.commit. fillAnswer redraws lines from a stored reply, either once automatically after the
 * rows are laid out or after a commit, and replyExamTest clears them for another try.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.bookSyncTest.utils.RandomUtil;
import com.evbedor.baby.ui.book.bookSyncTest.widget.LineView;
import com.evbedor.baby.ui.book.bookSyncTest.widget.PathEntity;
import com.evbedor.baby.utils.SpannableUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Receives row taps as HolderOnClickListener, and as OnLayoutChangeListener, registered on every
 * row, triggers the one-time automatic fill and the start-point refresh after a commit.
 */
public class ConnectionFragment extends BaseCnSyncFragment implements HolderOnClickListener, View.OnLayoutChangeListener {

    /**
     * Backgrounds and text colours for unselected and selected text items, loaded once in onCreate
     * and reused on every selection change.
     */
    private Drawable backgroundUnSelect;
    private Drawable backgroundSelect;
    private int textColorBlack;
    private int textColorWrite;
    /**
     * Gap in pixels left between a line end and the item it touches.
     */
    int dp5;
    /**
     * Row index of the currently selected left item, or -1 when none; selectRightPosition works
     * the same way for the right column.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;
    /**
     * True from the first view creation until the stored reply has been drawn once.
     */
    private boolean isAutoFill;
    /**
     * One holder per row, indexed by row position.
     */
    private ViewHolder[] viewHolders;
    private String[] questionsFirst;   //正常排序的问题
    private String[] answersFirst;     //正常排序的Answer
    private String[] answersShuffle;   //洗牌后的Answer
    /**
     * randomIndex[i] is the index in answersFirst of the answer shown on right row i, so
     * answersShuffle[i] equals answersFirst[randomIndex[i]].
     */
    private int[] randomIndex;         //洗牌的下标model
    /**
     * Set when the last row's image has been requested, or 50 ms after text-only rows are added;
     * it gates the automatic fill.
     */
    private boolean isCompleteView;
    private boolean mViewDestroyed;
    /**
     * Set by commitResult so that the next row layout change re-measures the line start X.
     */
    private boolean isRefreshPath = false;
    /**
     * Screen position of mContentLayout, recorded by addViewByPosition and reused by
     * onLayoutChange.
     */
    int parentTop;
    int parentLeft;
    private View rootView;
    LineView lineView;
    LinearLayout mContentLayout;
    View mResultLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundUnSelect = ContextCompat.getDrawable(context, R.drawable.skin_rect_outer_24);
        backgroundSelect = ContextCompat.getDrawable(context, R.drawable.btn_green_20);
        textColorBlack = ContextCompat.getColor(context, R.color.skin_text_color_common);
        textColorWrite = ContextCompat.getColor(context, R.color.white);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a recreated view returns the existing rows,
        // holders and lines instead of rebuilding them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cn_connection, container, false);
            mContentLayout = rootView.findViewById(R.id.content_layout);
            lineView = rootView.findViewById(R.id.surfaceView);
            mResultLayout = rootView.findViewById(R.id.result_layout);
            bindBaseViews(rootView);
            mViewDestroyed = false;
            initView();
            // Set after initView and only on this first creation, so the automatic fill can run
            // once the rows have been laid out.
            isAutoFill = true;
        } else {
            mViewDestroyed = false;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 自动填写答案，有伴随页面初始化完成之后启动的Handler来填写
     */
    private void fillAnswer() {
        // Nothing is drawn unless a reply exists with one entry per answer and the rows have been
        // built; a reply of the wrong length is ignored silently.
        if (cnSyncTestEntity.reply == null || cnSyncTestEntity.reply.length != answersFirst.length || viewHolders == null || viewHolders.length == 0 || lineView == null) {
            return;
        }
        mResultLayout.setVisibility(View.VISIBLE);
        // Sets lineView's commit flag, which replyExamTest clears again.
        lineView.isCommit = true;
        // Drawing is deferred by 100 ms because addViewByPosition reads the rows' on-screen
        // positions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentLayout == null) {
                    return;
                }
                // For example, reply {"2","0","1"} joins right row 0 to left row 2, right row 1 to
                // left row 0 and right row 2 to left row 1.
                for (int i = 0; i < cnSyncTestEntity.reply.length; i++) {
                    //reply[i] i是右边的位置 reply[i]是左边的位置
                    addViewByPosition(Integer.parseInt(cnSyncTestEntity.reply[i]), i);
                }
            }
        }, 100L);
    }

    public void initView() {
        // split takes a regular expression, so the pipe is escaped; split drops empty trailing
        // segments, which can make the two counts differ.
        questionsFirst = cnSyncTestEntity.question.split("\\|");
        answersFirst = cnSyncTestEntity.answer.split("\\|");
        // Must run after answersFirst is set, because its length fixes the shuffle size.
        fillShuffle();
        viewHolders = new ViewHolder[questionsFirst.length];
        // answersShuffle has the same length as answersFirst, so this rejects a question count
        // that differs from the answer count.
        if (questionsFirst.length == 0 || questionsFirst.length != answersShuffle.length) {
            showToast("题型解析错误");
            return;
        }
        //填充到LinearLayout中，添加元素
        switch (cnSyncTestEntity.ligature_type) {
            case 1:             //左图右文
                for (int i = 0; i < questionsFirst.length; i++) {
                    String rightContent = answersShuffle[i];
                    ViewGroup parent = inflaterItemView(i);
                    // Each row reports its layout changes, which drive the automatic fill and the
                    // refresh after a commit.
                    parent.addOnLayoutChangeListener(this);
                    mContentLayout.addView(parent);
                    viewHolders[i].mRightContent.setText(SpannableUtils.getExamHtmlText(rightContent));
                    displayQuestionImage(i);
                }
                break;
            case 2:             //左文右图
                for (int i = 0; i < questionsFirst.length; i++) {
                    String leftContent = questionsFirst[i];
                    ViewGroup parent = inflaterItemView(i);
                    parent.addOnLayoutChangeListener(this);
                    mContentLayout.addView(parent);
                    viewHolders[i].mLeftContent.setText(SpannableUtils.getExamHtmlText(leftContent));
                    displayAnswerImage(i);
                }
                break;
            case 3:             //左图右图
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup parent = inflaterItemView(i);
                    parent.addOnLayoutChangeListener(this);
                    mContentLayout.addView(parent);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            case 4:             //左文右文
                for (int i = 0; i < questionsFirst.length; i++) {
                    String leftContent = questionsFirst[i];
                    String rightContent = answersShuffle[i];
                    ViewGroup parent = inflaterItemView(i);
                    parent.addOnLayoutChangeListener(this);
                    mContentLayout.addView(parent);
                    viewHolders[i].mLeftContent.setText(SpannableUtils.getExamHtmlText(leftContent));
                    viewHolders[i].mRightContent.setText(SpannableUtils.getExamHtmlText(rightContent));
                }
                // Text-only rows have no image request to mark the view complete, so completion is
                // flagged after 50 ms and the automatic fill is tried here if the fragment is
                // resumed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCompleteView = true;
                        if (isAutoFill && isResumed()) {
                            fillAnswer();
                            isAutoFill = false;
                        }
                    }
                }, 50L);
                break;
        }
    }

    private void fillShuffle() {
        // In show type 2 with no stored reply the order comes from RandomUtil.getIndex; otherwise
        // getRandomIndex gets a seed built from the entity's id, two_unit_id and book_id, so a
        // given entity always passes the same seed.
        if (event.getShowType() == 2 && (cnSyncTestEntity.reply == null || cnSyncTestEntity.reply.length == 0)) {
            randomIndex = RandomUtil.getIndex(answersFirst.length);
        } else {
            randomIndex = RandomUtil.getRandomIndex(cnSyncTestEntity.id + 10000 + cnSyncTestEntity.two_unit_id + cnSyncTestEntity.book_id, answersFirst.length);
        }
        answersShuffle = new String[answersFirst.length];
        // Each shuffled slot copies the answer that randomIndex points to; for example,
        // randomIndex {2,0,1} gives answersShuffle {a2,a0,a1}.
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }
    }

    private ViewGroup inflaterItemView(int i) {
        // Inflated without attaching; the caller adds the row to mContentLayout.
        ViewGroup parent = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_cn_connection_item, mContentLayout, false);
        // The holder is stored before the row is returned, so callers can fill its views by the
        // same index.
        viewHolders[i] = new ViewHolder(i, cnSyncTestEntity.ligature_type, parent);
        viewHolders[i].setOnClickListener(this);
        return parent;
    }

    /**
     * Right images come from answersShuffle and so follow the shuffled order; requesting the last
     * one marks the view complete without waiting for Glide to finish loading.
     */
    private void displayAnswerImage(int i) {
        Glide.with(this).load(answersShuffle[i]).apply(BaseApplication.getGlideDefault()).into(viewHolders[i].mRightImage);
        if (i == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Left images keep the question order; as with answers, reaching the last index sets
     * isCompleteView.
     */
    private void displayQuestionImage(int i) {
        Glide.with(this).load(questionsFirst[i]).apply(BaseApplication.getGlideDefault()).into(viewHolders[i].mLeftImage);
        if (i == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    @Override
    protected void setFirstUserChoose() {
        // Does nothing when detached; otherwise the score is refreshed from the entity and the
        // current lines are replaced by those in the stored reply.
        if (getActivity() != null) {
            event.updateSyncTestScore(cnSyncTestEntity);
            lineView.clearLine();
            fillAnswer();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }

    @Override
    public void replyExamTest() {
        // Reopens the exercise by clearing the commit flag, removing the lines and hiding the
        // result panel; reply stays as it is until the next commit overwrites it.
        lineView.isCommit = false;
        lineView.clearLine();
        mResultLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(int p, View v) {
        //只有showType为0或3且未结束时才响应点击
        if (event.getShowType() != 0 && event.getShowType() != 3) {
            return;
        }
        if (isOver()) {
            return;
        }

        // Each case moves the selection for one side: the earlier pick on that side gets its plain
        // look back, the tapped item is highlighted, and a line is drawn once the other side also
        // has a pick.
        switch (v.getId()) {
            case R.id.left_image:
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].mLeftImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                }
                selectLeftPosition = p;
                // Image items are highlighted by their border colour, text items by swapping
                // background and text colour.
                viewHolders[p].mLeftImage.setBorderColor(0xFF0088FF);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_image:
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].mRightImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
                }
                selectRightPosition = p;
                viewHolders[p].mRightImage.setBorderColor(0xFF0088FF);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
            case R.id.left_content:
                if (selectLeftPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectLeftPosition].mLeftContent, backgroundUnSelect);
                    viewHolders[selectLeftPosition].mLeftContent.setTextColor(textColorBlack);
                }
                selectLeftPosition = p;
                viewHolders[p].mLeftContent.setBackground(backgroundSelect);
                viewHolders[p].mLeftContent.setTextColor(textColorWrite);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_content:
                if (selectRightPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectRightPosition].mRightContent, backgroundUnSelect);
                    viewHolders[selectRightPosition].mRightContent.setTextColor(textColorBlack);
                }
                selectRightPosition = p;
                viewHolders[p].mRightContent.setBackground(backgroundSelect);
                viewHolders[p].mRightContent.setTextColor(textColorWrite);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
        }
    }

    private void addLine() {
        //使不同Position的item只添加一条线。同一个item是同一个position
        lineView.deleteLineByLeftPosition(selectLeftPosition);
        // Removing the lines at both chosen ends first keeps at most one line per left row and one
        // per right row, so linking an item again moves its line.
        lineView.deleteLineByRightPosition(selectRightPosition);
        addViewByPosition(selectLeftPosition, selectRightPosition);
        // Both chosen items get their unselected look back, styled by whichever view type the
        // holder shows.
        View leftView = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (leftView instanceof RoundedImageView) {
            ((RoundedImageView) leftView).setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            ViewCompat.setBackground(leftView, backgroundUnSelect);
            ((TextView) leftView).setTextColor(textColorBlack);
        }
        View rightView = viewHolders[selectRightPosition].getVisibleRightView();
        if (rightView instanceof RoundedImageView) {
            ((RoundedImageView) rightView).setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            ViewCompat.setBackground(rightView, backgroundUnSelect);
            ((TextView) rightView).setTextColor(textColorBlack);
        }
        selectLeftPosition = -1;
        selectRightPosition = -1;
        // Because each row holds at most one line, reaching the answer count means every right row
        // is linked, and that triggers scoring.
        if (lineView.getLineCount() == answersFirst.length) {
            commitResult();
        }
    }

    private void addViewByPosition(int leftPosition, int rightPosition) {
        if (mContentLayout == null) {
            return;
        }
        // Coordinates are made relative to mContentLayout by subtracting its screen position,
        // which is also kept in fields for onLayoutChange.
        int[] location = new int[2];
        mContentLayout.getLocationOnScreen(location);
        parentLeft = location[0];
        parentTop = location[1];
        viewHolders[leftPosition].getVisibleLeftView().getLocationOnScreen(location);
        // The line starts dp5 right of the left item's right edge, at its vertical middle; with
        // the layout at (0, 200) and a 100 by 80 left item at (40, 260), the start is (140 + dp5,
        // 100).
        float startX = location[0] - parentLeft + viewHolders[leftPosition].getVisibleLeftView().getWidth() + dp5;
        float startY = location[1] - parentTop + viewHolders[leftPosition].getVisibleLeftView().getHeight() / 2;
        viewHolders[rightPosition].getVisibleRightView().getLocationOnScreen(location);
        // The line ends dp5 left of the right item's left edge, at its vertical middle.
        float endX = location[0] - parentLeft - dp5;
        float endY = location[1] - parentTop + viewHolders[rightPosition].getVisibleRightView().getHeight() / 2;
        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = leftPosition;
        pathEntity.rightPosition = rightPosition;
        // Records, through randomIndex, which answer this right row really shows.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];
        lineView.addLine(pathEntity);
    }

    /**
     * 提交结果
     * 计算比分
     */
    private void commitResult() {
        //重新创建reply数组
        cnSyncTestEntity.reply = new String[answersFirst.length];
        // Adds 100 per correct link, then divides by grade.
        int point = 0;
        for (int i = 0; i < answersFirst.length; i++) {
            // Right row i shows answer randomIndex[i], and the link counts as correct when it
            // comes from left row randomIndex[i], treating question k as the match for answer k.
            int correctPosition = randomIndex[i];
            int inputPosition = lineView.leftPositionByRight(i);
            cnSyncTestEntity.reply[i] = String.valueOf(inputPosition);

            // A grade of zero or less falls back to the pair count, which also keeps the division
            // below from dividing by zero.
            if (cnSyncTestEntity.grade <= 0) {
                cnSyncTestEntity.grade = answersFirst.length;
            }
            if (correctPosition == inputPosition) {
                point += 100;
            }
        }
        // Makes the next row layout change re-measure the line start.
        isRefreshPath = true;

        // Integer division: 3 correct of 4 with grade 4 gives 300 / 4 = 75; a grade below the pair
        // count can exceed 100, for example 400 / 2 = 200, so it is capped.
        cnSyncTestEntity.point = point / cnSyncTestEntity.grade;
        if (cnSyncTestEntity.point > 100) {
            cnSyncTestEntity.point = 100;
        }
        event.commit();
        // Lines are cleared without a redraw and then rebuilt from the new reply by fillAnswer,
        // which also shows the result panel.
        lineView.clearLineNotRefresh();
        fillAnswer();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs the one-time automatic fill once the rows are complete and the fragment is resumed;
        // clearing isAutoFill makes later layouts skip it.
        if (isAutoFill && isCompleteView && isResumed()) {
            fillAnswer();
            isAutoFill = false;
        }
        if (isRefreshPath) {
            isRefreshPath = false;
            //按第一个item左侧视图的位置更新连线起点X
            int[] location = new int[2];
            // Only the first row's left view is measured, and its X is passed to updateLineStartX,
            // using the parentLeft from the last addViewByPosition call.
            viewHolders[0].getVisibleLeftView().getLocationOnScreen(location);
            float startX = location[0] - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;
            lineView.updateLineStartX(startX);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles rows that finished before the fragment was resumed, when the layout listener
        // skipped the fill; the 500 ms redraw repaints lineView after the deferred lines are
        // added.
        if (isAutoFill && isCompleteView) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != lineView) {
                        lineView.invalidate();//重绘view
                    }
                }
            }, 500L);
        }
    }

    /**
     * Wraps one row: it keeps the row index and ligature_type, shows the two views that types 1 to
     * 4 need, and forwards taps on any of its four views together with its index.
     */
    static class ViewHolder implements View.OnClickListener {

        TextView mLeftContent;
        RoundedImageView mLeftImage;
        View mMiddleSpace;
        TextView mRightContent;
        RoundedImageView mRightImage;

        private int position;
        private int type;

        ViewHolder(int position, int type, View rootView) {
            this.position = position;
            this.type = type;
            mLeftContent = rootView.findViewById(R.id.left_content);
            mLeftImage = rootView.findViewById(R.id.left_image);

            mMiddleSpace = rootView.findViewById(R.id.middle_space);

            mRightContent = rootView.findViewById(R.id.right_content);
            mRightImage = rootView.findViewById(R.id.right_image);

            mLeftContent.setOnClickListener(this);
            mLeftImage.setOnClickListener(this);
            mRightContent.setOnClickListener(this);
            mRightImage.setOnClickListener(this);

            // All four are hidden first so that each type reveals only its own pair.
            mLeftContent.setVisibility(View.GONE);
            mLeftImage.setVisibility(View.GONE);
            mRightContent.setVisibility(View.GONE);
            mRightImage.setVisibility(View.GONE);
            // Weights widen the text side against the middle gap; type 3 keeps the layout's own
            // weights.
            switch (type) {
                case 1:
                    //左图右文
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 2:
                    //左文右图
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3;
                    break;
                case 3:
                    //左图右图
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //左文右文
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3.0f;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 3.5f;
                    break;
            }
        }

        /**
         * Must agree with the visibility set in the constructor, image for types 1 and 3 and text
         * otherwise, because lines are measured from this view.
         */
        View getVisibleLeftView() {
            if (type == 1 || type == 3) {
                return mLeftImage;
            } else {
                return mLeftContent;
            }
        }

        /**
         * Text for types 1 and 4 and image otherwise, matching the constructor.
         */
        View getVisibleRightView() {
            if (type == 1 || type == 4) {
                return mRightContent;
            } else {
                return mRightImage;
            }
        }

        HolderOnClickListener holderOnClickListener;

        public void setOnClickListener(HolderOnClickListener listener) {
            this.holderOnClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set; inflaterItemView sets the fragment right
            // after creating each holder.
            if (holderOnClickListener != null) {
                holderOnClickListener.onClick(position, v);
            }
        }
    }

}
