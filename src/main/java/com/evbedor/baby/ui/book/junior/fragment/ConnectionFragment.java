/*
 * Runs a matching exercise in which each left-column item (a question) is joined by a drawn line
 * to a right-column item (an answer, shown in shuffled order). initView splits the "|"-separated
 * question and answer strings, shuffles the answers through randomIndex and builds one ViewHolder
 * row per pair. Taps reach onClick, which passes a finished left/right pair to addLine and
 * addViewByPosition to draw a PathEntity on the surface view. Once every answer has a line,
 * commitResult writes reply and score into the shared syncTestEntity, and fillAnswer redraws lines
 * from that reply. isAutoFill and isCompleteView hold back the one-time redraw of a saved reply
 * until the rows exist and the page is visible.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentEnSyncConnectionBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.RandomUtil;
import com.evbedor.baby.ui.book.bookSyncTest.widget.PathEntity;
import com.evbedor.baby.yuwen.sync.fragment.HolderOnClickListener;
import com.evbedor.baby.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.Locale;

public class ConnectionFragment extends EnTestBasePlayerFragment implements HolderOnClickListener, View.OnLayoutChangeListener {
    private FragmentEnSyncConnectionBinding binding;
    private String[] questionsFirst;
    private String[] answersFirst;
    private String[] answersShuffle;
    private ViewHolder[] viewHolders;
    /**
     * Row index of the currently highlighted left item, or -1 when none is selected; it is reset
     * to -1 after each line is added.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;
    private View rootView;
    /**
     * Screen position of contentLayout, refreshed by addViewByPosition and reused by
     * onLayoutChange, so line points are relative to that layout.
     */
    int parentLeft, parentTop;
    int dp5;

    /**
     * isCompleteView turns true once rows are built, isAutoFill stays true until a saved reply has
     * been redrawn once, and isRefreshPath asks the next layout pass to move line start points
     * after a commit.
     */
    private boolean isCompleteView, isAutoFill, isRefreshPath = false;
    /**
     * Maps each shuffled answer position to its index in answersFirst; it is also used to find the
     * correct match for every line.
     */
    private int[] randomIndex;
    private int colorBlue;

    /**
     * Packs the entity and the display mode into the fragment arguments under the keys
     * "syncTestEntity" and "showType".
     */
    public static ConnectionFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        ConnectionFragment fragment = new ConnectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Audio plays on its own only while the question has no reply yet.
     */
    @Override
    protected boolean autoPlay() {
        return syncTestEntity.replyIsEmpty();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where rows were ready before the page became visible: the saved reply is
        // drawn once, then the surface is redrawn after 500 ms.
        if (isAutoFill && isCompleteView && isVisibleToUser) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding.surfaceView != null) {
                        binding.surfaceView.invalidate();
                    }
                }
            }, 500);
        }
    }

    /**
     * Resets for another attempt: hides every correctness icon, leaves commit mode and removes all
     * lines.
     */
    @Override
    public void replyExamTest() {
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.mIsRight.setVisibility(View.GONE);
        }
        // Without clearing isCommit the surface would keep drawing in its answered state.
        binding.surfaceView.isCommit = false;
        binding.surfaceView.clearLine();
    }


    /**
     * Runs only while attached to an activity; it reports the score, then replaces the current
     * lines with those stored in the reply.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            binding.surfaceView.clearLine();
            fillAnswer();
        }
    }

    /**
     * A question counts as finished as soon as its reply holds something.
     */
    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null)
            syncTestEntity.used_time = time;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnSyncConnectionBinding.inflate(inflater);
        initView();
        // Set after initView, so the 50 ms callback posted for type 4 still sees it as true.
        isAutoFill = true;
        return binding.getRoot();
    }

    private void fillAnswer() {
        // Redraws only when a reply exists and has one entry per answer; otherwise nothing
        // changes.
        if (!syncTestEntity.replyIsEmpty()&&syncTestEntity.reply.length == answersFirst.length) {
        } else
            return;
        if (viewHolders == null || viewHolders.length == 0) return;
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.mIsRight.setVisibility(View.INVISIBLE);
        }
        // In unit tests the surface is not put into commit mode and no correctness icons are
        // shown.
        if (!syncTestEntity.isUnitTest)
            binding.surfaceView.isCommit = true;

        // Drawing is delayed 100 ms because addViewByPosition reads on-screen view positions.
        // reply[i] holds the left row linked to right row i, so each entry rebuilds the line
        // (reply[i], i); for example reply = {"2","0","1"} draws 2→0, 0→1 and 1→2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < syncTestEntity.reply.length; i++) {
                    int right = Integer.parseInt(syncTestEntity.reply[i]);
                    addViewByPosition(right, i);
                }
                if (!syncTestEntity.isUnitTest) {
                    refreshLeftIcon();
                }
            }
        }, 100);
    }

    /**
     * Shows a tick or a cross beside every left item that has a line, based on that line's own
     * isRight check; left items with no line keep their icon unchanged.
     */
    private void refreshLeftIcon() {
        for (int i = 0; i < questionsFirst.length; i++) {
            PathEntity pathEntity = binding.surfaceView.getPathEntityByLeft(i);
            if (pathEntity != null) {
                viewHolders[i].mIsRight.setVisibility(View.VISIBLE);
                if (pathEntity.isRight()) {
                    viewHolders[i].mIsRight.setImageResource(R.drawable.svg_connection_right);
                } else {
                    viewHolders[i].mIsRight.setImageResource(R.drawable.svg_connection_error);
                }
            }
        }
    }

    @Override
    public void initView() {
        colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);

        if (!TextUtils.isEmpty(syncTestEntity.source)) {
            // The blue color is written as a decimal int into the font tag, and the source appears
            // in brackets before the question text.
            Spanned source = Html.fromHtml(String.format(Locale.US, ("<font color='%d'>(%s)</font>%s"), colorBlue, syncTestEntity.source, syncTestEntity.question_desc));
            binding.tvQuestionType.setText(source);
        } else {
            binding.tvQuestionType.setText(syncTestEntity.question_desc);
        }
        // With no source the header is hidden, even though the description was still set.
        binding.tvQuestionType.setVisibility(TextUtils.isEmpty(syncTestEntity.source) ? View.GONE : View.VISIBLE);


        // The pipe is escaped because split takes a regular expression; question i pairs with
        // answer i before shuffling.
        questionsFirst = syncTestEntity.question.split("\\|");
        answersFirst = syncTestEntity.answer.split("\\|");
        fillShuffle();

        // Allocated before the checks below, so it exists (with empty slots) even when parsing
        // fails.
        viewHolders = new ViewHolder[questionsFirst.length];

        // Rows are built only when there is a shuffled answer for every question.
        if (questionsFirst.length == 0 || questionsFirst.length != answersShuffle.length) {
            showToast("题型解析错误");
            return;
        }


        // ligature_type picks which side shows images and which shows text: 1 image/text, 2
        // text/image, 3 image/image, 4 text/text, matching ViewHolder.
        switch (syncTestEntity.ligature_type) {
            case 1:
                //题目左侧为图，右侧为题目+答案
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answer = answersShuffle[i];
                    ViewGroup viewGroup = inflaterItemView(i);
                    viewGroup.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(viewGroup);
                    viewHolders[i].mRightContent.setText(answer);
                    displayQuestionImage(i);
                }

                break;
            case 2:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    ViewGroup viewGroup = inflaterItemView(i);
                    viewGroup.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(viewGroup);
                    viewHolders[i].mLeftContent.setText(question);
                    displayAnswerImage(i);
                }
                break;
            case 3:
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup viewGroup = inflaterItemView(i);
                    viewGroup.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(viewGroup);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            case 4:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    String answer = answersShuffle[i];
                    ViewGroup viewGroup = inflaterItemView(i);
                    viewGroup.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(viewGroup);
                    viewHolders[i].mLeftContent.setText(question);
                    viewHolders[i].mRightContent.setText(answer);
                }
                // Text-only rows load no images, so completion is marked on a 50 ms timer instead,
                // and the saved reply is drawn then if the page is already visible.
                new Handler().postDelayed(() -> {
                    isCompleteView = true;
                    if (isAutoFill && getUserVisibleHint()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);

                break;
        }


    }

    private void fillShuffle() {

        // A fresh order is drawn only in mode 2 with no reply; every other case uses a seed built
        // from id and bookid, so the same question shuffles the same way each time and a stored
        // reply still lines up.
        if ((event.getShowType() == 2 &&
                (syncTestEntity.replyIsEmpty() || syncTestEntity.reply.length == 0))) {
            randomIndex = RandomUtil.getIndex(answersFirst.length);
        } else {
            // For example id 12 and bookid 3 give the seed 120003; the long is cast down to int
            // before use.
            long id = syncTestEntity.id * 10000L + syncTestEntity.bookid;
            randomIndex = RandomUtil.getRandomIndex((int) id, answersFirst.length);
        }
        LogUtil.e(Arrays.toString(randomIndex));
        answersShuffle = new String[answersFirst.length];
        // answersShuffle[i] = answersFirst[randomIndex[i]]; with answersFirst {A,B,C} and
        // randomIndex {2,0,1} the right column reads C, A, B.
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }

    }

    /**
     * Inflates one row with no parent, stores its holder at the given index and routes the
     * holder's clicks to this fragment.
     */
    private ViewGroup inflaterItemView(int position) {
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_en_test_connection, null, false);
        ViewHolder viewHolder = new ViewHolder(position, syncTestEntity.ligature_type, viewGroup);
        viewHolder.setOnClickListener(this);
        viewHolders[position] = viewHolder;
        return viewGroup;
    }

    /**
     * Loads the shuffled answer string as an image source; loading the last row marks the view as
     * complete.
     */
    private void displayAnswerImage(int i) {
        Glide.with(this)
                .load(answersShuffle[i]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[i].mRightImage);
        if (i == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Loads the question string as an image source for the left view; the last row marks the view
     * as complete.
     */
    private void displayQuestionImage(int i) {
        Glide.with(this)
                .load(questionsFirst[i]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[i].mLeftImage);
        if (i == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Handles taps only in show type 0. Each side keeps one selection: a new tap clears the old
     * highlight, marks the new item in orange and removes any line already on that item; when both
     * sides are selected a line is added.
     */
    @Override
    public void onClick(int position, View v) {
        if (event.getShowType() != 0) return;
        switch (v.getId()) {
            case R.id.left_image:
                // Once answered, taps are ignored unless this is a unit test.
                if (!syncTestEntity.replyIsEmpty()&&!syncTestEntity.isUnitTest)
                    break;
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].mLeftImage.setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                }
                selectLeftPosition = position;
                viewHolders[position].mLeftImage.setBorderColor(0xfffc7217);
                binding.surfaceView.deleteLineByLeftPosition(selectLeftPosition);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_image:
                if (!syncTestEntity.replyIsEmpty()&&!syncTestEntity.isUnitTest)
                    break;
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].mRightImage.setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                }
                selectRightPosition = position;
                viewHolders[position].mRightImage.setBorderColor(0xfffc7217);
                binding.surfaceView.deleteLineByRightPosition(selectRightPosition);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
            case R.id.left_content:
                if (!syncTestEntity.replyIsEmpty()&&!syncTestEntity.isUnitTest)
                    break;
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].mLeftContent.setBackgroundResource(R.drawable.skin_border);
                }
                selectLeftPosition = position;
                viewHolders[position].mLeftContent.setBackgroundResource(R.drawable.orange_border);
                binding.surfaceView.deleteLineByLeftPosition(selectLeftPosition);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_content:
                if (!syncTestEntity.replyIsEmpty()&&!syncTestEntity.isUnitTest)
                    break;
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].mRightContent.setBackgroundResource(R.drawable.skin_border);
                }
                selectRightPosition = position;
                viewHolders[position].mRightContent.setBackgroundResource(R.drawable.orange_border);
                binding.surfaceView.deleteLineByRightPosition(selectRightPosition);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
        }
    }


    /**
     * Draws the selected pair, restores normal borders, clears both selections and commits when
     * every answer has a line. If the pair is already linked outside a unit test it returns early
     * and keeps both selections.
     */
    private void addLine() {

        if (binding.surfaceView.lineIsExit(selectLeftPosition, selectRightPosition) && !syncTestEntity.isUnitTest) {
            return;
        }

        addViewByPosition(selectLeftPosition, selectRightPosition);
        // The border is reset on whichever view the row type shows, image or text.
        View leftContent = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (leftContent instanceof RoundedImageView) {
            ((RoundedImageView) leftContent).setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
        } else
            leftContent.setBackgroundResource(R.drawable.skin_border);
        View rightContent = viewHolders[selectRightPosition].getVisibleRightView();
        if (rightContent instanceof RoundedImageView) {
            ((RoundedImageView) rightContent).setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
        } else
            rightContent.setBackgroundResource(R.drawable.skin_border);
        selectLeftPosition = -1;
        selectRightPosition = -1;

        // Commit depends on the line count alone, so it fires as soon as the last answer gets a
        // line.
        if (binding.surfaceView.getLineCount() == answersFirst.length) {
            commitResult();
        }
    }

    /**
     * 添加路径
     *
     * @param selectLeftPosition
     * @param selectRightPosition
     */
    private void addViewByPosition(int selectLeftPosition, int selectRightPosition) {
        // Both ends are vertically centred: the start sits on the right edge of the left view plus
        // dp5 and the end on the left edge of the right view minus dp5, all relative to
        // contentLayout. correctRightPosition converts the shuffled right index back to the
        // answersFirst index.
        int[] temp = new int[2];
        binding.contentLayout.getLocationOnScreen(temp);
        parentLeft = temp[0];
        parentTop = temp[1];

        viewHolders[selectLeftPosition].getVisibleLeftView().getLocationOnScreen(temp);
        float startX = temp[0] - parentLeft + viewHolders[selectLeftPosition].getVisibleLeftView().getWidth() + dp5;
        float startY = temp[1] - parentTop + viewHolders[selectLeftPosition].getVisibleLeftView().getHeight() / 2;
        viewHolders[selectRightPosition].getVisibleRightView().getLocationOnScreen(temp);
        float endX = temp[0] - parentLeft - dp5;
        float endY = temp[1] - parentTop + viewHolders[selectRightPosition].getVisibleRightView().getHeight() / 2;
        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = selectLeftPosition;
        pathEntity.rightPosition = selectRightPosition;
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];

        binding.surfaceView.addLine(pathEntity);
    }

    /**
     * Builds the reply by right row and scores 100 points per correct pair, divided by grade (the
     * answer count when grade is not positive).
     */
    private void commitResult() {
        syncTestEntity.reply = new String[answersFirst.length];
        int right = 0;
        for (int i = 0; i < answersFirst.length; i++) {
            int index = randomIndex[i];
            // index is the original answer index for right row i; the pair is correct when the
            // left row linked to it has that same index.
            int leftPostion = binding.surfaceView.leftPositionByRight(i);
            syncTestEntity.reply[i] = String.valueOf(leftPostion);
            if (syncTestEntity.grade <= 0)
                syncTestEntity.grade = answersFirst.length;
            if (index == leftPostion) {
                right += 100;
            }
        }
        // Integer division: 2 correct out of 3 with grade 3 gives 200 / 3 = 66; the result is
        // capped at 100 when grade is smaller than the answer count.
        syncTestEntity.score = right / syncTestEntity.grade;
        if (syncTestEntity.score > 100)
            syncTestEntity.score = 100;

        event.commit("");
        // Unit tests stop after reporting, keeping the user's lines and showing no icons.
        if (syncTestEntity.isUnitTest) {
            return;
        }
        // Lines are cleared without a redraw and rebuilt from the new reply, and the next layout
        // pass moves their start points.
        refreshLeftIcon();
        isRefreshPath = true;
        binding.surfaceView.clearLineNotRefresh();
        fillAnswer();
    }

    public void clearLines() {
        binding.surfaceView.clearLine();
    }

    /**
     * Passes straight to the surface view's cancerPre.
     */
    public void cancerPre() {
        binding.surfaceView.cancerPre();
    }

    /**
     * Called on layout changes of every row. It performs the pending one-time redraw, and after a
     * commit it moves all line starts to match row 0's left view, using the contentLayout position
     * saved by the last addViewByPosition.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtil.e("onLayoutChange");
        if (isAutoFill && isCompleteView && getUserVisibleHint()) {
            LogUtil.e("自动填充");
            fillAnswer();
            isAutoFill = false;
        }
        if (isRefreshPath) {
            isRefreshPath = false;
            int[] temp = new int[2];

            viewHolders[0].getVisibleLeftView().getLocationOnScreen(temp);
            float startX = temp[0] - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;

            binding.surfaceView.updateLineStartX(startX);
        }

    }

    @Override
    public void updatePlayStatus(boolean isPlays) {

    }


    /**
     * Holds one row's views, shows only the pair that fits its type and reports clicks together
     * with its row index.
     */
    static class ViewHolder implements View.OnClickListener {
        RoundedImageView mLeftImage;
        ImageView mIsRight;
        TextView mLeftContent;
        TextView mRightContent;
        RoundedImageView mRightImage;
        View mMiddleSpace;
        private int position, type;

        ViewHolder(int position, int type, View view) {
            this.position = position;
            this.type = type;
            mIsRight = view.findViewById(R.id.isRight);
            mLeftContent = view.findViewById(R.id.left_content);
            mLeftImage = view.findViewById(R.id.left_image);
            mMiddleSpace = view.findViewById(R.id.middle_space);
            mRightContent = view.findViewById(R.id.right_content);
            mRightImage = view.findViewById(R.id.right_image);

            mLeftContent.setOnClickListener(this);
            mLeftImage.setOnClickListener(this);
            mRightContent.setOnClickListener(this);
            mRightImage.setOnClickListener(this);
            // Everything starts hidden so only the pair chosen by type is shown; layout weights
            // set the column widths, with 3 kept for the middle gap.
            mLeftContent.setVisibility(View.GONE);
            mLeftImage.setVisibility(View.GONE);
            mRightContent.setVisibility(View.GONE);
            mRightImage.setVisibility(View.GONE);
            switch (type) {
                case 1:
                    //题目左侧为图，右侧为题目+答案
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 2:
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3;
                    break;
                case 3:
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 3.5f;
                    break;
            }
        }

        /**
         * Returns the view that lines attach to on the left: the image for types 1 and 3,
         * otherwise the text.
         */
        View getVisibleLeftView() {
            if (type == 1 || type == 3) {
                return mLeftImage;
            } else {
                return mLeftContent;
            }
        }

        /**
         * Returns the right-side anchor: the text for types 1 and 4, otherwise the image.
         */
        View getVisibleRightView() {
            if (type == 1 || type == 4) {
                return mRightContent;
            } else {
                return mRightImage;
            }
        }

        HolderOnClickListener holderOnClickListener;

        public void setOnClickListener(HolderOnClickListener onClickListener) {
            holderOnClickListener = onClickListener;
        }

        /**
         * Passes the row index and the clicked view on, so one listener can tell which row and
         * which side were tapped.
         */
        @Override
        public void onClick(View v) {
            if (holderOnClickListener != null)
                holderOnClickListener.onClick(position, v);
        }
    }
}
