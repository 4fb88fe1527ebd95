/*
 * Runs a match-by-line exercise: question items fill the left column in source order, answer items
 * fill the right column in the order given by randomIndex, and the user joins one left item to one
 * right item at a time. Taps reach onClick through each row's ViewHolder. onClick keeps at most
 * one pending selection per side and calls addLine once both sides are chosen, which asks
 * surfaceView to delete lines by those positions and draws the new one. When the line count
 * reaches the item count, commitResult scores the lines, writes reply and redraws them through
 * fillAnswer. A stored reply is drawn once, by whichever of onResume, onLayoutChange or the type 4
 * timer first finds isAutoFill and isCompleteView both set.
 */
package com.evbedor.baby.ui.math.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentMathConnectionBinding;
import com.evbedor.baby.databinding.ItemCnConnectionItemBinding;
import com.evbedor.baby.ui.book.bookSyncTest.utils.RandomUtil;
import com.evbedor.baby.ui.book.bookSyncTest.widget.PathEntity;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.yuwen.sync.fragment.HolderOnClickListener;
import com.evbedor.lib.utils.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

/*
 *题型1：左图片   右文字（含字膜+英语）
 *题型2：左文字   右图片
 *题型3：左图片   右图片
 *题型4：左文字（含字膜+英语）  右文字（含字膜+英语）
 */
public class MathConnectionFragment extends BaseAnalysisFragment implements HolderOnClickListener, View.OnLayoutChangeListener {
    private FragmentMathConnectionBinding binding;
    /**
     * One binding per row, indexed by row position; initView sizes it to the question count.
     */
    private ItemCnConnectionItemBinding[] itemBindings;
    //question 题干题目, answer 选项内容, ligature_type 题型 1是图文，2是文图，3是图图，4是文文
    private String[] questionsFirst;
    /**
     * Answer strings split on '|', in source order.
     */
    private String[] answersFirst;
    /**
     * answersShuffle[p] is answersFirst[randomIndex[p]], so right row p shows source answer
     * randomIndex[p]; for example, randomIndex {2,0,1} puts source answer 2 in the top row.
     */
    private String[] answersShuffle;
    private int[] randomIndex;

    /**
     * -1 means nothing is selected on that side; onClick sets these and addLine resets both to -1.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;
    /**
     * Five dp in pixels, the gap left between a line end and its item.
     */
    int dp5;
    /**
     * Screen position of contentLayout, saved by addViewByPosition and reused by onLayoutChange
     * when it shifts line starts.
     */
    int parentLeft;
    int parentTop;
    private Drawable backgroundUnSelect;
    private Drawable backgroundSelect;
    private int textColorBlack;
    private int textColorWrite;
    /**
     * Set after initView and cleared once a stored reply has been drawn, so the fill runs at most
     * once per view creation.
     */
    private boolean isAutoFill;
    /**
     * Set when the last row's image load is requested (types 1 to 3), or 50 ms after type 4 rows
     * are filled.
     */
    private boolean isCompleteView;
    /**
     * Set by commitResult so that the next row layout change realigns line starts.
     */
    private boolean isRefreshPath = false;//是否需要刷新整条线路

    /**
     * Packs the entity into the arguments bundle under the key "math_entity".
     */
    public static MathConnectionFragment newInstance(MathTestEntity mathTestEntity) {
        Bundle args = new Bundle();
        args.putParcelable("math_entity", mathTestEntity);
        MathConnectionFragment fragment = new MathConnectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws a stored reply if the rows are ready. The invalidate after 500 ms repaints
        // surfaceView after fillAnswer's 100 ms delayed lines have been added.
        if (isAutoFill && isCompleteView) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(() -> {
                if (binding != null) binding.surfaceView.invalidate();
            }, 500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawables and colours are loaded once here and reused for every select and deselect in
        // onClick and addLine.
        dp5 = DensityUtil.dpToPx(getResources(), 5);
        backgroundUnSelect = ContextCompat.getDrawable(context, R.drawable.skin_rect_outer_24);
        backgroundSelect = ContextCompat.getDrawable(context, R.drawable.btn_green_20);
        textColorBlack = ContextCompat.getColor(context, R.color.skin_text_color_common);
        textColorWrite = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMathConnectionBinding.inflate(inflater, container, false);
        setGeneralView(binding.analysisLayout);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.titleLayout.questionDesc.setText(mathTestEntity.question_desc);
        attachVoiceIconToTitle(binding.titleLayout.questionDesc);
        setVoiceView();
        initView();
        // Set only after initView, so the type 4 timer and the row layout callbacks started there
        // see it when they run.
        isAutoFill = true;
    }

    /**
     * Shows resultLayout and draws the stored reply as lines. It does nothing unless reply has one
     * entry per answer and the rows exist. Entry k is passed as the left row and k as the right
     * row, so reply {"1","0"} joins left 1 to right 0 and left 0 to right 1. Lines are added after
     * 100 ms, using the view positions at that moment.
     */
    private void fillAnswer() {
        if (mathTestEntity.reply == null) return;
        if (mathTestEntity.reply.length != answersFirst.length) return;
        if (itemBindings == null || itemBindings.length == 0) return;
        if (binding == null) return;
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.surfaceView.isCommit = true;
        new Handler().postDelayed(() -> {
            for (int position = 0; position < mathTestEntity.reply.length; position++) {
                addViewByPosition(Integer.parseInt(mathTestEntity.reply[position]), position);
            }
        }, 100);
    }

    /**
     * Builds one row per question and fills its two visible cells according to ligature_type. If
     * the question and answer counts differ, a toast is shown and no rows are built, although
     * itemBindings is already allocated. Each row listens for layout changes so that
     * onLayoutChange can start the stored-reply fill and realign lines.
     */
    public void initView() {
        questionsFirst = mathTestEntity.question.split("\\|");
        answersFirst = mathTestEntity.answer.split("\\|");
        // Must run before the length check, which reads answersShuffle.
        fillShuffle();
        itemBindings = new ItemCnConnectionItemBinding[questionsFirst.length];
        if (questionsFirst.length == 0 || questionsFirst.length != answersShuffle.length) {
            showToast("题型解析错误");
            return;
        }
        switch (mathTestEntity.ligature_type) {
            case 1:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answerFirst = answersShuffle[i];
                    ViewGroup itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    // The text column shows shuffled answers, while the left images come from
                    // questionsFirst in source order.
                    SpannableString answerText = MathTextUtils.getLaTeXStr(itemBindings[i].rightContent, answerFirst, null);
                    itemBindings[i].rightContent.setText(answerText);
                    displayQuestionImage(i);
                }
                break;
            case 2:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String questionFirst = questionsFirst[i];
                    ViewGroup itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    SpannableString questionText = MathTextUtils.getLaTeXStr(itemBindings[i].leftContent, questionFirst, null);
                    itemBindings[i].leftContent.setText(questionText);
                    displayAnswerImage(i);
                }
                break;
            case 4:
                for (int i = 0; i < questionsFirst.length; i++) {
                    String questionFirst = questionsFirst[i];
                    String answerFirst = answersShuffle[i];
                    ViewGroup itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    SpannableString questionText = MathTextUtils.getLaTeXStr(itemBindings[i].leftContent, questionFirst, null);
                    itemBindings[i].leftContent.setText(questionText);
                    SpannableString answerText = MathTextUtils.getLaTeXStr(itemBindings[i].rightContent, answerFirst, null);
                    itemBindings[i].rightContent.setText(answerText);
                }
                //延迟标记视图已完成，并自动填充已做答案
                new Handler().postDelayed(() -> {
                    // Type 4 loads no images, so this timer flags readiness instead of
                    // displayQuestionImage or displayAnswerImage. The isResumed check leaves the
                    // fill to onResume if the fragment is not yet resumed.
                    isCompleteView = true;
                    if (isAutoFill && isResumed()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);
                break;
            case 3:
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seeds RandomUtil with id + 10000 + two_unit_id + book_id and the answer count to get
     * randomIndex, then builds answersShuffle from it.
     */
    private void fillShuffle() {
        //获取随机下标
        randomIndex = RandomUtil.getRandomIndex(mathTestEntity.id + 10000 + mathTestEntity.two_unit_id + mathTestEntity.book_id, answersFirst.length);
        LogUtil.e(Arrays.toString(randomIndex));
        answersShuffle = new String[answersFirst.length];
        for (int randomPosition = 0; randomPosition < randomIndex.length; randomPosition++) {
            answersShuffle[randomPosition] = answersFirst[randomIndex[randomPosition]];
        }
    }

    private ViewGroup inflaterItemView(int position) {
        // Inflated straight into contentLayout with attach set to true, so rows are added in
        // creation order and the row index equals position.
        ItemCnConnectionItemBinding itemBinding = ItemCnConnectionItemBinding.inflate(LayoutInflater.from(getActivity()), binding.contentLayout, true);
        ViewHolder holder = new ViewHolder(position, mathTestEntity.ligature_type, itemBinding);
        holder.setOnClickListener(this);
        itemBindings[position] = itemBinding;
        return itemBinding.getRoot();
    }

    /**
     * Glide loads the shuffled answer string into the right image. Requesting the last row flags
     * the view as complete, although that image may still be loading.
     */
    private void displayAnswerImage(int position) {
        Glide.with(this).load(answersShuffle[position])
                .apply(BaseApplication.getGlideDefault())
                .into(itemBindings[position].rightImage);
        if (position == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Same as displayAnswerImage, but loads from questionsFirst into the left image.
     */
    private void displayQuestionImage(int position) {
        Glide.with(this).load(questionsFirst[position])
                .apply(BaseApplication.getGlideDefault())
                .into(itemBindings[position].leftImage);
        if (position == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that delayed runnables and addLine can detect a destroyed view and stop.
        binding = null;
    }

    @Override
    public void onClick(int position, View view) {
        //若题目已做，则不可继续操作
        if (mathTestEntity.reply != null) return;
        int i = view.getId();
        if (i == R.id.left_content) {
            if (selectLeftPosition != -1) {//取消之前选择的对象
                ViewCompat.setBackground(itemBindings[selectLeftPosition].leftContent, backgroundUnSelect);
                itemBindings[selectLeftPosition].leftContent.setTextColor(textColorBlack);
            }
            selectLeftPosition = position;
            itemBindings[position].leftContent.setBackground(backgroundSelect);
            itemBindings[position].leftContent.setTextColor(textColorWrite);
            if (selectRightPosition != -1) {
                addLine();
            }
        } else if (i == R.id.left_image) {
            if (selectLeftPosition != -1) {//取消之前选择的对象
                itemBindings[selectLeftPosition].leftImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            }
            selectLeftPosition = position;
            itemBindings[position].leftImage.setBorderColor(0xff0088FF);
            if (selectRightPosition != -1) {
                addLine();
            }
        } else if (i == R.id.right_image) {
            if (selectRightPosition != -1) {//取消之前选择的对象
                itemBindings[selectRightPosition].rightImage.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            }
            selectRightPosition = position;
            itemBindings[position].rightImage.setBorderColor(0xff0088FF);
            if (selectLeftPosition != -1) {
                addLine();
            }
        } else if (i == R.id.right_content) {
            if (selectRightPosition != -1) {//取消之前选择的对象
                ViewCompat.setBackground(itemBindings[selectRightPosition].rightContent, backgroundUnSelect);
                itemBindings[selectRightPosition].rightContent.setTextColor(textColorBlack);
            }
            selectRightPosition = position;
            itemBindings[position].rightContent.setBackground(backgroundSelect);
            itemBindings[position].rightContent.setTextColor(textColorWrite);
            if (selectLeftPosition != -1) {
                addLine();
            }
        }
    }

    /**
     * Lines are first deleted by the selected left and right positions, then the new line is added
     * and both highlights are cleared. When surfaceView's line count equals the answer count, the
     * round is committed.
     */
    private void addLine() {
        if (binding == null) return;
        binding.surfaceView.deleteLineByLeftPosition(selectLeftPosition);
        binding.surfaceView.deleteLineByRightPosition(selectRightPosition);
        addViewByPosition(selectLeftPosition, selectRightPosition);
        View leftView = getVisibleLeftView(selectLeftPosition);
        if (leftView instanceof RoundedImageView) {//如果是图片，只取消边框
            RoundedImageView roundedImageView = (RoundedImageView) leftView;
            roundedImageView.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            ViewCompat.setBackground(leftView, backgroundUnSelect);
            ((TextView) leftView).setTextColor(textColorBlack);
        }
        View rightView = getVisibleRightView(selectRightPosition);
        if (rightView instanceof RoundedImageView) {//如果是图片，只取消边框
            RoundedImageView roundedImageView = (RoundedImageView) rightView;
            roundedImageView.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            ViewCompat.setBackground(rightView, backgroundUnSelect);
            ((TextView) rightView).setTextColor(textColorBlack);
        }
        // Reset before the commit check, so no half selection survives a commit.
        selectLeftPosition = -1;
        selectRightPosition = -1;
        //全选完毕
        if (binding.surfaceView.getLineCount() == answersFirst.length) {
            commitResult();
        }
    }

    /**
     * Converts screen positions to contentLayout coordinates. A line runs from dp5 right of the
     * left view's right edge to dp5 left of the right view's left edge, both at vertical centres.
     * Example: contentLayout at (0, 200), left view at (40, 300) sized 100×60, dp5 = 10, gives
     * start (40+100+10, 300−200+30) = (150, 130).
     */
    private void addViewByPosition(int leftPosition, int rightPosition) {
        if (binding == null) return;
        int[] location = new int[2];
        binding.contentLayout.getLocationOnScreen(location);
        parentLeft = location[0];
        parentTop = location[1];
        getVisibleLeftView(leftPosition).getLocationOnScreen(location);
        float startX = location[0] - parentLeft + getVisibleLeftView(leftPosition).getWidth() + dp5;
        float startY = location[1] - parentTop + (getVisibleLeftView(leftPosition).getHeight() >> 1);

        getVisibleRightView(rightPosition).getLocationOnScreen(location);
        float endX = location[0] - parentLeft - dp5;
        float endY = location[1] - parentTop + (getVisibleRightView(rightPosition).getHeight() >> 1);
        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = leftPosition;
        pathEntity.rightPosition = rightPosition;
        // Records the source answer index shown in this right row.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];
        binding.surfaceView.addLine(pathEntity);
    }

    /**
     * For each left row, compares randomIndex[left] with the row that surfaceView returns from
     * leftPositionByRight, and stores that row in reply. Each match adds 100, and point is the
     * integer average capped at 100, so 2 of 3 gives 200 / 3 = 66. grade falls back to the item
     * count when it is not positive.
     */
    private void commitResult() {
        int correctNum = 0;
        int correctRightPosition;
        int selectRightPosition;
        mathTestEntity.reply = new String[answersFirst.length];
        for (int leftPosition = 0; leftPosition < answersFirst.length; leftPosition++) {
            //正确的答案对应的位置
            correctRightPosition = randomIndex[leftPosition];
            //已选答案对应的位置
            selectRightPosition = binding.surfaceView.leftPositionByRight(leftPosition);
            mathTestEntity.reply[leftPosition] = String.valueOf(selectRightPosition);
            if (mathTestEntity.grade <= 0) mathTestEntity.grade = answersFirst.length;
            if (correctRightPosition == selectRightPosition) {
                correctNum += 100;
            }
        }
        isRefreshPath = true;
        mathTestEntity.point = correctNum / answersFirst.length;
        if (mathTestEntity.point > 100) mathTestEntity.point = 100;
        // After the commit, lines are cleared without a redraw and rebuilt from reply by
        // fillAnswer, and isRefreshPath makes the next layout change realign them.
        event.commit();
        binding.surfaceView.clearLineNotRefresh();
        fillAnswer();
    }

    /**
     * Called for every row layout change. It runs the one-time stored-reply fill when ready and
     * resumed. After a commit it moves every line start to row 0's left view edge plus dp5, using
     * parentLeft saved by addViewByPosition, so one x value serves all lines.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if ((isAutoFill && isCompleteView) && isResumed()) {
            fillAnswer();
            isAutoFill = false;
        }
        if (isRefreshPath) {
            isRefreshPath = false;
            int[] location = new int[2];
            getVisibleLeftView(0).getLocationOnScreen(location);
            float startX = location[0] - parentLeft + getVisibleLeftView(0).getWidth() + dp5;
            binding.surfaceView.updateLineStartX(startX);
        }
    }

    /**
     * Types 1 and 3 show an image on the left; every other type uses the text cell.
     */
    View getVisibleLeftView(int position) {
        if (mathTestEntity.ligature_type == 1 || mathTestEntity.ligature_type == 3) {
            return itemBindings[position].leftImage;
        } else {
            return itemBindings[position].leftContent;
        }
    }

    /**
     * Types 1 and 4 show text on the right; every other type uses the image.
     */
    View getVisibleRightView(int position) {
        if (mathTestEntity.ligature_type == 1 || mathTestEntity.ligature_type == 4) {
            return itemBindings[position].rightContent;
        } else {
            return itemBindings[position].rightImage;
        }
    }

    /**
     * Binds one row. All four cells forward clicks with the row's position, all four start hidden,
     * and then the pair for the ligature type is shown and column weights are set; type 3 keeps
     * the layout's own weights.
     */
    static class ViewHolder implements View.OnClickListener {
        private final int position;
        HolderOnClickListener holderOnClickListener;

        public ViewHolder(int position, int ligatureType, ItemCnConnectionItemBinding itemBinding) {
            this.position = position;
            itemBinding.leftContent.setOnClickListener(this);
            itemBinding.leftImage.setOnClickListener(this);
            itemBinding.rightContent.setOnClickListener(this);
            itemBinding.rightImage.setOnClickListener(this);

            itemBinding.leftContent.setVisibility(View.GONE);
            itemBinding.leftImage.setVisibility(View.GONE);
            itemBinding.rightContent.setVisibility(View.GONE);
            itemBinding.rightImage.setVisibility(View.GONE);

            switch (ligatureType) {
                case 1:
                    itemBinding.leftImage.setVisibility(View.VISIBLE);
                    itemBinding.rightContent.setVisibility(View.VISIBLE);

                    ((LinearLayout.LayoutParams) itemBinding.middleSpace.getLayoutParams()).weight = 3f;
                    ((LinearLayout.LayoutParams) itemBinding.rightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 2:
                    itemBinding.leftContent.setVisibility(View.VISIBLE);
                    itemBinding.rightImage.setVisibility(View.VISIBLE);

                    ((LinearLayout.LayoutParams) itemBinding.leftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) itemBinding.middleSpace.getLayoutParams()).weight = 3f;
                    break;
                case 3:
                    itemBinding.leftImage.setVisibility(View.VISIBLE);
                    itemBinding.rightImage.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    itemBinding.leftContent.setVisibility(View.VISIBLE);
                    itemBinding.rightContent.setVisibility(View.VISIBLE);

                    ((LinearLayout.LayoutParams) itemBinding.leftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) itemBinding.middleSpace.getLayoutParams()).weight = 3f;
                    ((LinearLayout.LayoutParams) itemBinding.rightContent.getLayoutParams()).weight = 3.5f;
                    break;
                default:
                    break;
            }
        }

        public void setOnClickListener(HolderOnClickListener onClickListener) {
            this.holderOnClickListener = onClickListener;
        }

        /**
         * Forwards only when a listener has been set; inflaterItemView sets it right after
         * construction.
         */
        @Override
        public void onClick(View v) {
            if (holderOnClickListener != null) {
                holderOnClickListener.onClick(position, v);
            }
        }
    }
}
