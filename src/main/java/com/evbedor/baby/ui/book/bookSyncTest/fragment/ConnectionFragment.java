/*
 * Runs a matching exercise. The question and answer strings are split on '|' into rows, the
 * answers are reordered through randomIndex, and each row shows a left item and a right item whose
 * kinds (text or image) follow ligature_type. In show type 0 the user taps one item on each side,
 * and addLine has surfaceView draw a PathEntity between them. Once every row is joined,
 * commitResult stores and scores the reply and redraws the lines as committed. A saved reply is
 * drawn back through fillAnswer once, when isAutoFill, isCompleteView and the visible hint all
 * hold.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentConnectionBinding;
import com.evbedor.baby.databinding.ItemConnectionItemBinding;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.RandomUtil;
import com.evbedor.baby.ui.book.bookSyncTest.widget.PathEntity;
import com.evbedor.baby.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

public class ConnectionFragment extends BasePlayerFragment implements HolderOnClickListener, View.OnLayoutChangeListener {
    /**
     * Set in onCreateView to ask for one redraw of a saved reply; cleared by whichever trigger
     * (setUserVisibleHint, onLayoutChange or the text-row delay in initView) performs it first.
     */
    private boolean isAutoFill;
    /**
     * True once every row's content has been set: for image kinds when the last row's image load
     * is requested, for text-only rows 50 ms after the rows are built.
     */
    private boolean isCompleteView;
    /**
     * One holder per row, indexed by row position; allocated in initView with the question count.
     */
    private ViewHolder[] viewHolders;
    private String[] questionsFirst;
    private String[] answersFirst;
    /**
     * Holds answersFirst[randomIndex[i]] at index i, so right-hand row i shows the answer that
     * belongs to left row randomIndex[i].
     */
    private String[] answersShuffle;

    //用于记录随机后各个正确选项的位置
    private int[] randomIndex;

    private FragmentConnectionBinding binding;
    /**
     * Row of the currently highlighted left item, or -1 when none; paired with
     * selectRightPosition, and both are reset to -1 after each line is drawn.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;
    /**
     * Gap in pixels between an item edge and a line end, read from R.dimen.dp5 in onCreate.
     */
    int dp5;
    /**
     * Screen offset of contentLayout, refreshed by each addViewByPosition call and reused by
     * onLayoutChange.
     */
    int parentLeft;
    int parentTop;
    /**
     * Raised by commitResult so that the next layout change moves the start x of the lines to the
     * current left item position.
     */
    private boolean isRefreshPath = false;

    /**
     * The argument key "syncTestEntity" must match the key the entity is read back with.
     */
    public static ConnectionFragment getInstance(SyncTestEntity syncTestEntity) {
        ConnectionFragment connectionFragment = new ConnectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        connectionFragment.setArguments(bundle);
        return connectionFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAutoFill && isCompleteView && isVisibleToUser) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(() -> {
                if (binding != null) {
                    binding.surfaceView.invalidate();
                }
            }, 500);
        }
    }

    @Override
    public void replyExamTest() {
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.binding.isRight.setVisibility(View.GONE);
        }
        binding.surfaceView.isCommit = false;
        binding.surfaceView.clearLine();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            binding.surfaceView.clearLine();
            fillAnswer();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp5 = (int) getResources().getDimension(R.dimen.dp5);
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int mExamMax) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time += mExamMax;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before isAutoFill is set. The flag is still set in time for the 50 ms
        // check that initView posts for text rows, because that posted task runs later on the main
        // thread.
        binding = FragmentConnectionBinding.inflate(inflater, container, false);
        setVoiceView(syncTestEntity.question_voice);
        initView();
        isAutoFill = true;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the question audio only if this page is the visible one.
        if (getUserVisibleHint()) {
            play();
        }
    }

    /**
     * 填充答案
     */
    private void fillAnswer() {
        // Nothing happens unless the reply has one entry per answer and the rows exist. Each
        // reply[j] holds the left row joined to right row j, so lines are rebuilt as (reply[j],
        // j). For example, {"2","0","1"} joins left 2 to right 0, left 0 to right 1 and left 1 to
        // right 2. The 100 ms delay lets layout settle, since line ends come from screen
        // positions; a non-numeric entry makes parseInt throw.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length != answersFirst.length) {
            return;
        }
        if (viewHolders == null || viewHolders.length == 0 || binding == null) {
            return;
        }
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.binding.isRight.setVisibility(View.VISIBLE);
        }
        // Flags the surface as showing a committed answer before the lines are added back.
        binding.surfaceView.isCommit = true;
        //延迟100毫秒回显连线
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                for (int j = 0; j < syncTestEntity.reply.length; j++) {
                    addViewByPosition(Integer.parseInt(syncTestEntity.reply[j]), j);
                }
                refreshLeftIcon();
            }
        }, 100);
    }

    /**
     * Shows a tick or a cross beside each left row that has a line, chosen by that line's
     * isRight(); rows without a line keep their icon unchanged.
     */
    private void refreshLeftIcon() {
        //刷新正确错误icon
        for (int i = 0; i < questionsFirst.length; i++) {
            PathEntity pathEntity = binding.surfaceView.getPathEntityByLeft(i);
            if (pathEntity != null) {
                viewHolders[i].binding.isRight.setVisibility(View.VISIBLE);
                if (pathEntity.isRight()) {
                    viewHolders[i].binding.isRight.setImageResource(R.drawable.svg_connection_right);
                } else {
                    viewHolders[i].binding.isRight.setImageResource(R.drawable.svg_connection_error);
                }
            }
        }
    }

    @Override
    public void initView() {
        binding.ivPlay.setOnClickListener(v -> onPlayClick());
        // split takes a regex, so the pipe must be escaped; the question and answer strings are
        // expected to split into the same number of parts.
        questionsFirst = syncTestEntity.question.split("\\|");
        answersFirst = syncTestEntity.answer.split("\\|");
        // Runs before the count check below, so randomIndex and answersShuffle exist even when the
        // rows are not built.
        fillShuffle();
        viewHolders = new ViewHolder[questionsFirst.length];
        // The play button is shown only for type 19.
        if (syncTestEntity.type == 19) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }
        // An empty question list or a count mismatch leaves the content area empty; viewHolders
        // stays allocated but holds only nulls.
        if (questionsFirst.length == 0
                || questionsFirst.length != answersShuffle.length) {
            showToast("题型解析错误");
            return;
        }
        switch (syncTestEntity.ligature_type) {
            case 1: {
                //左图片右文字
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answerContent = answersShuffle[i];
                    ViewGroup root = inflaterItemView(i);
                    // Every row listens for layout changes, so onLayoutChange can draw a saved
                    // reply and shift the lines once positions are final.
                    root.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(root);
                    viewHolders[i].binding.rightContent.setText(answerContent);
                    // Left images come from questionsFirst in their original order, while the
                    // right text comes from the shuffled answers.
                    displayQuestionImage(i);
                }
                break;
            }
            case 2: {
                //左文字右图片
                for (int i = 0; i < questionsFirst.length; i++) {
                    String questionContent = questionsFirst[i];
                    ViewGroup root = inflaterItemView(i);
                    root.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(root);
                    viewHolders[i].binding.leftContent.setText(questionContent);
                    // Right images come from the shuffled answers, so their order follows
                    // randomIndex.
                    displayAnswerImage(i);
                }
                break;
            }
            case 3: {
                //左图片右图片
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup root = inflaterItemView(i);
                    root.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(root);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            }
            case 4: {
                //左文字右文字
                for (int i = 0; i < questionsFirst.length; i++) {
                    String questionContent = questionsFirst[i];
                    String answerContent = answersShuffle[i];
                    ViewGroup root = inflaterItemView(i);
                    root.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(root);
                    viewHolders[i].binding.leftContent.setText(questionContent);
                    viewHolders[i].binding.rightContent.setText(answerContent);
                }
                // Text rows load no images, so completeness is declared after a 50 ms post
                // instead. If the page is already visible, the saved reply is drawn there.
                new Handler().postDelayed(() -> {
                    isCompleteView = true;
                    if (isAutoFill && getUserVisibleHint()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);
                break;
            }
            // An unknown ligature_type builds no rows and never sets isCompleteView, so auto-fill
            // never runs.
            default:
                break;
        }
    }

    /**
     * 填充正确答案顺序
     */
    private void fillShuffle() {
        // With show type 2 and no stored reply, the order comes from RandomUtil.getIndex.
        // Otherwise the value id*10000+bookid is passed, narrowed to int; for example, id 12 and
        // bookid 3 give 120003.
        if (event.getShowType() == 2 && (syncTestEntity.reply == null || syncTestEntity.reply.length == 0)) {
            randomIndex = RandomUtil.getIndex(answersFirst.length);
        } else {
            randomIndex = RandomUtil.getRandomIndex((int) (syncTestEntity.id * 10000L + syncTestEntity.bookid), answersFirst.length);
        }
        LogUtil.e(Arrays.toString(randomIndex));
        answersShuffle = new String[answersFirst.length];
        // Example: answers {A,B,C} with randomIndex {2,0,1} give answersShuffle {C,A,B}, so right
        // row 0 shows C, which belongs to left row 2.
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }
    }

    private ViewGroup inflaterItemView(int position) {
        // Inflated without a parent; the caller adds the root to contentLayout. The holder is
        // stored at its row index before the root is returned.
        ItemConnectionItemBinding itemBinding = ItemConnectionItemBinding.inflate(LayoutInflater.from(getActivity()));
        ViewHolder viewHolder = new ViewHolder(position, syncTestEntity.ligature_type, itemBinding);
        viewHolder.setOnClickListener(this);
        viewHolders[position] = viewHolder;
        return itemBinding.getRoot();
    }

    private void displayAnswerImage(int position) {
        Glide.with(this).load(answersShuffle[position]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[position].binding.rightImage);
        //isCompleteView标记true
        if (position == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    private void displayQuestionImage(int position) {
        Glide.with(this).load(questionsFirst[position]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[position].binding.leftImage);
        //isCompleteView标记true
        if (position == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Row holder: shows only the two items that match the kind, sets their layout weights, and
     * forwards a tap on any item to the fragment with the row position.
     */
    static class ViewHolder implements View.OnClickListener {
        private final int position;
        private final int type;
        private final ItemConnectionItemBinding binding;
        HolderOnClickListener holderOnClickListener;

        ViewHolder(int position, int type, ItemConnectionItemBinding binding) {
            this.position = position;
            this.type = type;
            this.binding = binding;
            binding.leftContent.setOnClickListener(this);
            binding.leftImage.setOnClickListener(this);
            binding.rightContent.setOnClickListener(this);
            binding.rightImage.setOnClickListener(this);
            // All four items start hidden, and the switch below reveals the pair for this kind;
            // any other kind leaves the row blank.
            binding.leftContent.setVisibility(View.GONE);
            binding.leftImage.setVisibility(View.GONE);
            binding.rightContent.setVisibility(View.GONE);
            binding.rightImage.setVisibility(View.GONE);
            switch (type) {
                // Text on both sides splits the row 3.5 : 3 : 3.5 around middleSpace; the mixed
                // kinds give their text item 4.5 against the same gap of 3.
                case 4:
                    binding.leftContent.setVisibility(View.VISIBLE);
                    binding.rightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.leftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3;
                    ((LinearLayout.LayoutParams) binding.rightContent.getLayoutParams()).weight = 3.5f;
                    break;
                case 2:
                    binding.leftContent.setVisibility(View.VISIBLE);
                    binding.rightImage.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.leftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3;
                    break;
                case 1:
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.rightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3;
                    ((LinearLayout.LayoutParams) binding.rightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 3:
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.rightImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

        View getVisibleLeftView() {
            // Kinds 1 and 3 have a left image; every other kind, including unknown ones, reports
            // the left text view.
            if (type != 1 && type != 3) {
                return binding.leftContent;
            } else {
                return binding.leftImage;
            }
        }

        View getVisibleRightView() {
            // Kinds 1 and 4 have right text; other kinds report the right image.
            if (type == 1 || type == 4) {
                return binding.rightContent;
            } else {
                return binding.rightImage;
            }
        }

        public void setOnClickListener(HolderOnClickListener holderOnClickListener) {
            this.holderOnClickListener = holderOnClickListener;
        }

        @Override
        public void onClick(View view) {
            if (holderOnClickListener != null) {
                holderOnClickListener.onClick(position, view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that delayed tasks can see the view is gone; they check binding, directly or
        // through fillAnswer, before using it.
        binding = null;
    }

    @Override
    public void onClick(int position, View view) {
        // Taps are handled only in show type 0; in other show types the lines cannot be changed by
        // tapping.
        if (event.getShowType() == 0) {
            switch (view.getId()) {
                case R.id.left_content: {
                    //左边选项
                    if (binding.surfaceView.leftIsExit(position)) {
                        //左边已连线
                        return;
                    }
                    // Only one item per side is highlighted: the previous left pick gets its plain
                    // border back before the new pick gets the orange one.
                    if (selectLeftPosition != -1) {
                        viewHolders[selectLeftPosition].binding.leftContent.setBackgroundResource(R.drawable.skin_border);
                    }
                    selectLeftPosition = position;
                    viewHolders[position].binding.leftContent.setBackgroundResource(R.drawable.orange_border);
                    if (selectRightPosition != -1) {
                        //右边有选项了 直接连线
                        addLine();
                    }
                    break;
                }
                case R.id.left_image: {
                    if (binding.surfaceView.leftIsExit(position)) {
                        //左边已连线
                        return;
                    }
                    if (selectLeftPosition != -1) {
                        viewHolders[selectLeftPosition].binding.leftImage.setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                    }
                    selectLeftPosition = position;
                    // Image items are highlighted through the border colour instead of a
                    // background drawable.
                    viewHolders[position].binding.leftImage.setBorderColor(0xFFFC7217);
                    if (selectRightPosition != -1) {
                        //右边有选项了 直接连线
                        addLine();
                    }
                    break;
                }
                case R.id.right_image: {
                    if (binding.surfaceView.rightIsExit(position)) {
                        //右边已连线
                        return;
                    }
                    if (selectRightPosition != -1) {
                        viewHolders[selectRightPosition].binding.rightImage.setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                    }
                    selectRightPosition = position;
                    viewHolders[position].binding.rightImage.setBorderColor(0xFFFC7217);
                    if (selectLeftPosition != -1) {
                        //左边有选项了 直接连线
                        addLine();
                    }
                    break;
                }
                case R.id.right_content: {
                    if (binding.surfaceView.rightIsExit(position)) {
                        //右边已连线
                        return;
                    }
                    if (selectRightPosition != -1) {
                        viewHolders[selectRightPosition].binding.rightContent.setBackgroundResource(R.drawable.skin_border);
                    }
                    selectRightPosition = position;
                    viewHolders[position].binding.rightContent.setBackgroundResource(R.drawable.orange_border);
                    if (selectLeftPosition != -1) {
                        //左边有选项了 直接连线
                        addLine();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 连线 判断绘制连线
     */
    private void addLine() {
        // A pair that is already joined is ignored, and both picks stay highlighted.
        if (binding.surfaceView.lineIsExit(selectLeftPosition, selectRightPosition)) {
            //已连线 直接返回
            return;
        }
        addViewByPosition(selectLeftPosition, selectRightPosition);
        // Returns both chosen items to their plain look: image items reset their border colour,
        // text items their background.
        View leftView = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (leftView instanceof RoundedImageView) {
            ((RoundedImageView) leftView).setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
        } else {
            leftView.setBackgroundResource(R.drawable.skin_border);
        }

        View rightView = viewHolders[selectRightPosition].getVisibleRightView();
        if (rightView instanceof RoundedImageView) {
            ((RoundedImageView) rightView).setBorderColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
        } else {
            rightView.setBackgroundResource(R.drawable.skin_border);
        }

        selectLeftPosition = -1;
        selectRightPosition = -1;
        // Scoring starts only when the line count equals the number of answers, which means every
        // row is joined, since a side that already has a line cannot be picked again.
        if (binding.surfaceView.getLineCount() == answersFirst.length) {
            //连线结束，开始判分
            commitResult();
        }
    }

    /**
     * 根据左右位置添加绘制连线
     */
    private void addViewByPosition(int selectLeftPosition, int selectRightPosition) {
        // Line ends are converted from screen coordinates to coordinates inside contentLayout. The
        // start sits dp5 right of the left item and the end dp5 left of the right item, both at
        // the item's vertical middle. Example: contentLayout at (0,200), left item at (40,260)
        // sized 100×60, dp5 = 10 gives a start of (150, 90).
        int[] location = new int[2];
        binding.contentLayout.getLocationOnScreen(location);
        parentLeft = location[0];
        parentTop = location[1];
        viewHolders[selectLeftPosition].getVisibleLeftView().getLocationOnScreen(location);
        int viewLeftEdge = location[0];
        int viewTop = location[1];
        float startX = viewLeftEdge - parentLeft + viewHolders[selectLeftPosition].getVisibleLeftView().getWidth() + dp5;
        float startY = viewTop - parentTop + (viewHolders[selectLeftPosition].getVisibleLeftView().getHeight() >> 1);

        viewHolders[selectRightPosition].getVisibleRightView().getLocationOnScreen(location);
        int viewRightEdge = location[0];
        viewTop = location[1];
        float endX = viewRightEdge - parentLeft - dp5;
        float endY = viewTop - parentTop + (viewHolders[selectRightPosition].getVisibleRightView().getHeight() >> 1);
        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = selectLeftPosition;
        pathEntity.rightPosition = selectRightPosition;
        // correctRightPosition is the left row that the answer shown on this right row belongs to.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];
        binding.surfaceView.addLine(pathEntity);
    }

    /**
     * 判分提交
     */
    private void commitResult() {
        // Right row r counts as correct when the user's left row for it equals randomIndex[r],
        // worth 100 points. The total is divided by grade, which falls back to the number of pairs
        // when not positive. Example: 4 pairs, grade 0 and 3 correct give 300 / 4 = 75; the
        // division is integer, so 2 of 3 correct gives 66.
        int mScore = 0;
        syncTestEntity.reply = new String[answersFirst.length];
        for (int rightIndex = 0; rightIndex < answersFirst.length; rightIndex++) {
            int correctPosition = randomIndex[rightIndex];
            int userLeftPosition = binding.surfaceView.leftPositionByRight(rightIndex);
            // The reply is stored per right row as the joined left row's index in text, the format
            // fillAnswer reads back.
            syncTestEntity.reply[rightIndex] = String.valueOf(userLeftPosition);
            if (syncTestEntity.grade <= 0) {
                syncTestEntity.grade = answersFirst.length;
            }
            if (correctPosition == userLeftPosition) {
                mScore += 100;
            }
        }
        //刷新正确错误icon
        refreshLeftIcon();
        isRefreshPath = true;
        syncTestEntity.score = mScore / syncTestEntity.grade;
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        event.commit("");
        // The working lines are dropped without a redraw and rebuilt by fillAnswer after its 100
        // ms delay, this time with the committed flag set.
        binding.surfaceView.clearLineNotRefresh();
        fillAnswer();
    }

    public void clearLines() {
        binding.surfaceView.clearLine();
    }

    public void cancerPre() {
        binding.surfaceView.cancerPre();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtil.e("onLayoutChange");
        // A layout change can be the first moment that row positions are valid, so it is one of
        // the places the saved reply is drawn once.
        if (isAutoFill && isCompleteView && getUserVisibleHint()) {
            LogUtil.e("自动填充");
            fillAnswer();
            isAutoFill = false;
        }
        if (isRefreshPath) {
            // After a commit, the start x is recomputed from row 0 and applied to every line,
            // using parentLeft from the last addViewByPosition. This relies on all left items
            // sharing the same x.
            isRefreshPath = false;
            //刷新一个setPath
            int[] location = new int[2];
            viewHolders[0].getVisibleLeftView().getLocationOnScreen(location);
            int viewLeftEdge = location[0];
            float startX = viewLeftEdge - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;
            binding.surfaceView.updateLineStartX(startX);
        }
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // The play button's background must be an AnimationDrawable, or the cast fails.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            mAnimationDrawable.start();
        } else {
            mAnimationDrawable.stop();
        }
    }
}
