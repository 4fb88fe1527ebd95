/*
 * Runs a matching exercise in which the learner joins each left-hand item to a right-hand item by
 * drawing lines on an overlay surface. initView splits the entity's question and answer strings on
 * "|", shuffles the answers through randomIndex and inflates one row per pair, with ligature_type
 * choosing text or image on each side. Taps arrive through ViewHolder and HolderOnClickListener,
 * and addLine and addViewByPosition turn a selected left/right pair into a PathEntity. Once every
 * left item is joined, commitResult stores the reply and score and redraws the result through
 * fillAnswer. isAutoFill and isCompleteView hold back replaying a stored reply until the rows
 * exist and the page is visible.
 */
package com.evbedor.baby.exam.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentConnectionBinding;
import com.evbedor.baby.databinding.ItemConnectionItemBinding;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.bookSyncTest.utils.RandomUtil;
import com.evbedor.baby.ui.book.bookSyncTest.widget.PathEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SpannableUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

public class ConnectionFragment extends BasePlayerFragment implements HolderOnClickListener, View.OnLayoutChangeListener {

    /**
     * Index of the highlighted left row, or -1 when none is selected; addLine resets it to -1
     * after each line.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;

    /**
     * Questions and answers in the entity's original order, one element per "|"-separated segment.
     */
    private String[] questionsFirst, answersFirst;
    /**
     * Answers in displayed order: answersShuffle[i] is answersFirst[randomIndex[i]].
     */
    private String[] answersShuffle;
    private ViewHolder[] viewHolders;
    private FragmentConnectionBinding binding;
    /**
     * Screen position of contentLayout from the last addViewByPosition call; onLayoutChange reuses
     * parentLeft without refreshing it.
     */
    int parentLeft, parentTop;
    /**
     * Gap in pixels kept between a line end and the item it touches.
     */
    int dp5;

    /**
     * Set in onCreateView and cleared after the first fillAnswer; together with isCompleteView and
     * visibility it decides when a stored reply is replayed.
     */
    private boolean isAutoFill;
    /**
     * Becomes true once the last row's image load was started, or 50 ms after text-only rows were
     * built.
     */
    private boolean isCompleteView;
    /**
     * Permutation produced by fillShuffle; it maps display positions to original answers and is
     * also used to judge each line.
     */
    private int[] randomIndex;

    /**
     * Raised by commitResult so that the next layout change recomputes the lines' start X.
     */
    private boolean isRefreshPath = false;

    /**
     * Passes the entity through the fragment arguments under the key "syncTestEntity".
     */
    public static ConnectionFragment getInstance(SyncTestEntity syncTestEntity) {
        ConnectionFragment connectionFragment = new ConnectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        connectionFragment.setArguments(bundle);
        return connectionFragment;
    }

    /**
     * Covers the case where rows were ready before the page became visible. The surface is
     * invalidated 500 ms later so that lines added by fillAnswer's own 100 ms delayed task get
     * drawn. The binding check skips this if the view was destroyed meanwhile.
     */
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

    /**
     * Lets the learner answer again: hides every right/wrong mark, leaves commit mode and removes
     * all lines, while the stored reply itself is left as is.
     */
    @Override
    public void replyExamTest() {
        for (ViewHolder holder : viewHolders) {
            holder.binding.isRight.setVisibility(View.GONE);
        }
        binding.surfaceView.isCommit = false;
        binding.surfaceView.clearLine();
    }

    /**
     * Does nothing once detached; otherwise it reports the score, then clears lines before
     * fillAnswer redraws them from the stored reply, so old lines are not doubled.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            binding.surfaceView.clearLine();
            fillAnswer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
    }

    /**
     * The question counts as finished as soon as a non-empty reply is stored.
     */
    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    /**
     * Adds the elapsed time to the entity's running total rather than replacing it.
     */
    @Override
    protected void updateTime(int newTime) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time += newTime;
        }
    }


    /**
     * isAutoFill is set after initView, but the type 4 delayed task in initView runs later and so
     * still sees it as true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConnectionBinding.inflate(inflater, container, false);
        binding.ivPlay.setOnClickListener(this);
        initView();
        isAutoFill = true;
        return binding.getRoot();
    }

    /**
     * Playback starts here only if the page is already visible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getUserVisibleHint()) {
            play();
        }
    }

    /**
     * Replays the stored reply. It shows the mark icons, switches the surface to commit mode and,
     * after a 100 ms delay so rows have screen positions, draws one line per reply entry, passing
     * the parsed entry as the left position and its index as the right position, then sets each
     * mark. It stops if reply is missing, its length differs from the answer count, or no rows or
     * binding exist; a non-numeric entry makes Integer.parseInt throw.
     */
    private void fillAnswer() {
        if (syncTestEntity.reply == null || syncTestEntity.reply.length != answersFirst.length) {
            return;
        }
        if (viewHolders == null || viewHolders.length == 0 || binding == null) {
            return;
        }
        for (ViewHolder holder : viewHolders) {
            holder.binding.isRight.setVisibility(View.VISIBLE);
        }
        binding.surfaceView.isCommit = true;
        new Handler().postDelayed(() -> {
            // The view may have been destroyed during the delay.
            if (binding == null) {
                return;
            }
            for (int i = 0; i < syncTestEntity.reply.length; i++) {
                int position = Integer.parseInt(syncTestEntity.reply[i]);
                addViewByPosition(position, i);
            }
            refreshLeftIcon();
        }, 100);
    }

    /**
     * For each left index that has a line, shows the right or error icon according to that
     * PathEntity's own isRight result; rows without a line keep their current icon state.
     */
    private void refreshLeftIcon() {
        for (int i = 0; i < questionsFirst.length; i++) {
            PathEntity pathEntity = binding.surfaceView.getPathEntityByLeft(i);
            if (pathEntity == null) {
                continue;
            }
            ViewHolder viewHolder = viewHolders[i];
            viewHolder.binding.isRight.setVisibility(View.VISIBLE);
            if (pathEntity.isRight()) {
                viewHolder.binding.isRight.setImageResource(R.drawable.svg_connection_right);
            } else {
                viewHolder.binding.isRight.setImageResource(R.drawable.svg_connection_error);
            }
        }
    }


    @Override
    public void initView() {
        setVoiceView(syncTestEntity.question_voice);
        questionsFirst = syncTestEntity.question.split("\\|");
        answersFirst = syncTestEntity.answer.split("\\|");
        fillShuffle();
        viewHolders = new ViewHolder[questionsFirst.length];
        // Type 19 is the only type that shows the audio play button.
        if (syncTestEntity.type == 19) {
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }

        // A question count of zero, or one that differs from the answer count, stops here with a
        // toast before any row is added.
        if (questionsFirst.length == 0 || questionsFirst.length != answersShuffle.length) {
            showToast("题型解析错误");
            return;
        }
        // ligature_type picks what each side shows: 1 is image left and text right, 2 is text left
        // and image right, 3 is images on both sides, 4 is text on both sides, and other values
        // add no rows. Each row registers this fragment as a layout listener, which is how
        // onLayoutChange triggers auto-fill and the path refresh.
        switch (syncTestEntity.ligature_type) {
            case 1:
                byte[][] b = new byte[answersShuffle.length][];
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answer = answersShuffle[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(view);
                    viewHolders[i].binding.rightContent.setText(SpannableUtils.getExamHtmlText(answer));
                    displayQuestionImage(i);
                }
                break;
            case 2:
                byte[][] b2 = new byte[answersShuffle.length][];
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(view);
                    viewHolders[i].binding.leftContent.setText(SpannableUtils.getExamHtmlText(question));
                    displayAnswerImage(i);
                }
                break;
            case 3:
                byte[][] b3 = new byte[answersShuffle.length][];
                byte[][] b4 = new byte[answersShuffle.length][];
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(view);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            case 4:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    String answer = answersShuffle[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    binding.contentLayout.addView(view);
                    viewHolders[i].binding.leftContent.setText(SpannableUtils.getExamHtmlText(question));
                    viewHolders[i].binding.rightContent.setText(SpannableUtils.getExamHtmlText(answer));
                }
                // Text rows have no image load to mark completion, so isCompleteView is set after
                // a short delay and auto-fill is tried if the page is visible.
                new Handler().postDelayed(() -> {
                    isCompleteView = true;
                    if (isAutoFill && getUserVisibleHint()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);
            default:
        }

    }

    /**
     * When showType is 2 and no reply is stored, the order comes from RandomUtil.getIndex;
     * otherwise getRandomIndex gets a seed built from the entity id and news id, e.g. id 12 and
     * news id 34 give 12 * 10000 + 34 = 120034. The narrowing cast keeps only the low 32 bits of
     * larger seeds.
     */
    private void fillShuffle() {
        if (event.getShowType() == 2
                && (syncTestEntity.reply == null || syncTestEntity.reply.length == 0)) {
            randomIndex = RandomUtil.getIndex(answersFirst.length);
        } else {
            randomIndex = RandomUtil
                    .getRandomIndex((int) (syncTestEntity.id * 10000L + syncTestEntity.getNewsIdInt()), answersFirst.length);
        }
        LogUtil.e(Arrays.toString(randomIndex));
        // Maps each display position to an original answer, e.g. randomIndex [2, 0, 1] over
        // answers A, B, C gives C, A, B.
        answersShuffle = new String[answersFirst.length];
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }
    }

    /**
     * Inflates one row, stores its holder at the row index and routes its taps back to this
     * fragment; the caller adds the returned root to contentLayout.
     */
    private ViewGroup inflaterItemView(int position) {
        ItemConnectionItemBinding binding = ItemConnectionItemBinding.inflate(LayoutInflater.from(getActivity()));
        ViewHolder viewHolder = new ViewHolder(position, syncTestEntity.ligature_type, binding);
        viewHolder.setOnClickListener(this);
        viewHolders[position] = viewHolder;
        return binding.getRoot();
    }

    /**
     * Hands the shuffled answer string to Glide as the image source. Reaching the last index marks
     * the view complete, which only means the load was started.
     */
    private void displayAnswerImage(int position) {
        Glide.with(this).load(answersShuffle[position]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[position].binding.rightImage);
        if (position == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Same as displayAnswerImage for the left side, using the unshuffled question string.
     */
    private void displayQuestionImage(int position) {
        Glide.with(this).load(questionsFirst[position]).apply(BaseApplication.getGlideDefault())
                .into(viewHolders[position].binding.leftImage);
        if (position == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Clearing binding lets the delayed tasks see that the view is gone and return.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Taps are handled only when showType is 0 or 3. A side that already has a line is ignored.
     * Otherwise the previous selection on that side loses its orange highlight, the tapped item
     * gains it, and if the other side already has a selection the pair is joined by addLine. Image
     * views are styled through a border colour, text views through a background drawable.
     */
    @Override
    public void onClick(int position, View view) {
        if (event.getShowType() != 0 && event.getShowType() != 3) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                if (binding.surfaceView.leftIsExit(position)) {
                    break;
                }
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].binding.leftImage.setBorderColor(ContextCompat.
                            getColor(context, R.color.skin_text_color_1));
                }
                selectLeftPosition = position;
                viewHolders[position].binding.leftImage.setBorderColor(0xFFFC7217);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_image:
                if (binding.surfaceView.rightIsExit(position)) {
                    break;
                }
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].binding.rightImage.setBorderColor(ContextCompat.
                            getColor(context, R.color.skin_text_color_1));
                }
                selectRightPosition = position;
                viewHolders[position].binding.rightImage.setBorderColor(0xFFFC7217);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
            case R.id.left_content:
                if (binding.surfaceView.leftIsExit(position)) {
                    break;
                }
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].binding.leftContent.setBackgroundResource(R.drawable.skin_border);
                }
                selectLeftPosition = position;
                viewHolders[position].binding.leftContent.setBackgroundResource(R.drawable.orange_border);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_content:
                if (binding.surfaceView.rightIsExit(position)) {
                    break;
                }
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].binding.rightContent.setBackgroundResource(R.drawable.skin_border);
                }
                selectRightPosition = position;
                viewHolders[position].binding.rightContent.setBackgroundResource(R.drawable.orange_border);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
        }
    }

    /***
     * 重置选择 并且添加连线
     */
    private void addLine() {
        // An identical line is not added twice, and in that case both selections stay highlighted.
        if (binding.surfaceView.lineIsExit(selectLeftPosition, selectRightPosition)) {
            return;
        }
        addViewByPosition(selectLeftPosition, selectRightPosition);
        // Restores the normal style on both highlighted views, using a border colour for images
        // and a background for text.
        View left = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (left instanceof RoundedImageView) {
            ((RoundedImageView) left).setBorderColor(ContextCompat.
                    getColor(context, R.color.skin_text_color_1));
        } else {
            left.setBackgroundResource(R.drawable.skin_border);
        }

        View right = viewHolders[selectRightPosition].getVisibleRightView();
        if (right instanceof RoundedImageView) {
            ((RoundedImageView) right).setBorderColor(ContextCompat.
                    getColor(context, R.color.skin_text_color_1));
        } else {
            right.setBackgroundResource(R.drawable.skin_border);
        }

        selectLeftPosition = -1;
        selectRightPosition = -1;
        if (binding.surfaceView.getLineCount() == answersFirst.length)//全部连线上面 直接提交
        {
            commitResult();
        }
    }

    /**
     * Converts both rows' screen positions into coordinates relative to contentLayout. The line
     * starts dp5 right of the left view's right edge at its vertical centre and ends dp5 left of
     * the right view's left edge. E.g. contentLayout at (0, 200), a left view at (40, 300) sized
     * 100 by 80, and dp5 = 10 give the start (150, 140). The same location array is reused for
     * each lookup.
     */
    private void addViewByPosition(int leftPosition, int rightPosition) {
        int[] location = {-1, -1};
        binding.contentLayout.getLocationOnScreen(location);
        parentLeft = location[0];
        parentTop = location[1];
        viewHolders[leftPosition].getVisibleLeftView().getLocationOnScreen(location);
        float startX = location[0] - parentLeft + viewHolders[leftPosition].getVisibleLeftView().getWidth() + dp5;

        float startY = location[1] - parentTop + viewHolders[leftPosition].getVisibleLeftView().getHeight() / 2;

        viewHolders[rightPosition].getVisibleRightView().getLocationOnScreen(location);
        float endX = location[0] - parentLeft - dp5;

        float endY = location[1] - parentTop + viewHolders[rightPosition].getVisibleRightView().getHeight() / 2;

        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = leftPosition;
        pathEntity.rightPosition = rightPosition;
        // Records the original answer index for the right row, which the PathEntity can use to
        // judge itself.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];
        binding.surfaceView.addLine(pathEntity);
    }

    /**
     * Builds reply with one entry per left index, taken from surfaceView.leftPositionByRight, and
     * awards 100 points whenever that entry equals randomIndex[leftIndex].
     */
    private void commitResult() {
        syncTestEntity.reply = new String[answersFirst.length];
        int totalGrade = 0;
        for (int leftIndex = 0; leftIndex < answersFirst.length; leftIndex++) {
            int correctIndex = randomIndex[leftIndex];
            int pickRightIndex = binding.surfaceView.leftPositionByRight(leftIndex);
            syncTestEntity.reply[leftIndex] = String.valueOf(pickRightIndex);
            // A non-positive grade defaults to the pair count, which turns the score into a
            // percentage.
            if (syncTestEntity.grade <= 0) {
                syncTestEntity.grade = answersFirst.length;
            }
            if (correctIndex == pickRightIndex) {
                totalGrade += 100;
            }
        }
        refreshLeftIcon();
        isRefreshPath = true;
        // Integer division: 4 pairs with 3 matches give 300 / 4 = 75; a grade smaller than the
        // pair count can exceed 100, hence the cap.
        syncTestEntity.score = totalGrade / syncTestEntity.grade;
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        // After committing, the lines are dropped without a redraw and rebuilt from the stored
        // reply, and isRefreshPath lets the next layout pass correct their start X.
        event.commit("");
        binding.surfaceView.clearLineNotRefresh();
        fillAnswer();
    }

    /**
     * Delegates to surfaceView; binding is null after onDestroyView, so call this only while the
     * view exists.
     */
    public void clearLines() {
        binding.surfaceView.clearLine();
    }

    public void cancerPre() {
        binding.surfaceView.cancerPre();
    }

    /**
     * Runs on every row layout change and is the usual trigger for auto-fill once rows are laid
     * out. After a commit, it recomputes start X from the first row's left view, using the stored
     * parentLeft, and passes it to updateLineStartX.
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
            int[] location = {-1, -1};
            viewHolders[0].getVisibleLeftView().getLocationOnScreen(location);
            float startX = location[0] - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;
            binding.surfaceView.updateLineStartX(startX);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            onPlayClick();
        }
    }

    /**
     * Casts ivPlay's background to AnimationDrawable, so the cast throws if the background is of
     * any other type.
     */
    @Override
    public void updatePlayStatus(boolean isPlaying) {
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    /**
     * Holds one row's binding, shows the views that match the ligature type and forwards their
     * taps to the listener with the row index.
     */
    static
    class ViewHolder implements View.OnClickListener {
        public ItemConnectionItemBinding binding;
        private final int position;
        private final int type;
        HolderOnClickListener holderOnClickListener;

        ViewHolder(int position, int type, ItemConnectionItemBinding binding) {
            this.position = position;
            this.type = type;
            this.binding = binding;
            binding.leftContent.setOnClickListener(this);
            binding.leftImage.setOnClickListener(this);
            binding.rightContent.setOnClickListener(this);
            binding.rightImage.setOnClickListener(this);
            binding.leftContent.setVisibility(View.GONE);
            binding.leftImage.setVisibility(View.GONE);
            binding.rightContent.setVisibility(View.GONE);
            binding.rightImage.setVisibility(View.GONE);
            // Every side starts hidden, then the type shows one view per side and adjusts the
            // layout weights; for other types the row stays blank.
            switch (type) {
                case 1:
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.rightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3f;
                    ((LinearLayout.LayoutParams) binding.rightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 2:
                    binding.leftContent.setVisibility(View.VISIBLE);
                    binding.rightImage.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.leftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3f;
                    break;
                case 3:
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.rightImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.leftContent.setVisibility(View.VISIBLE);
                    binding.rightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) binding.leftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) binding.middleSpace.getLayoutParams()).weight = 3f;
                    ((LinearLayout.LayoutParams) binding.rightContent.getLayoutParams()).weight = 3.5f;
                    break;
            }
        }

        /**
         * Must agree with the visibility set in the constructor: types 1 and 3 show the left
         * image, all others the left text.
         */
        View getVisibleLeftView() {
            if (type == 1 || type == 3) {
                return binding.leftImage;
            } else {
                return binding.leftContent;
            }
        }

        /**
         * Types 1 and 4 show the right text, all others the right image.
         */
        View getVisibleRightView() {
            if (type == 1 || type == 4) {
                return binding.rightContent;
            } else {
                return binding.rightImage;
            }
        }

        public void setOnClickListener(HolderOnClickListener listener) {
            holderOnClickListener = listener;
        }

        /**
         * Taps are dropped until a listener is set.
         */
        @Override
        public void onClick(View v) {
            if (holderOnClickListener != null) {
                holderOnClickListener.onClick(position, v);
            }
        }
    }
}
