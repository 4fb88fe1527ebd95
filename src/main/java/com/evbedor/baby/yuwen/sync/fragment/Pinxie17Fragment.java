/*
 * Shows a list of question rows, each a title plus word entries in which fixed characters sit
 * beside writable cells, and also a list of answer texts. The learner picks a cell, writes on one
 * shared drawing pad, and commits. The stroke path is checked by HwWritingManager, whose callbacks
 * store a point score and a bitmap of the pad in cnSyncTestEntity.reply2 at the selected index.
 * Selection then moves to the next unanswered cell. Once every cell has a reply, the average score
 * is computed, commit() is called and the result area replaces the drawing area. checkedId and
 * three parallel lists are shared by all steps, and initView must build them before any reply is
 * shown or stored.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.widget.stroke.TouchView;
import com.evbedor.baby.yuwen.HwWritingManager;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.CnWordsEntity;
import com.evbedor.baby.yuwen.sync.entity.ImageReply;
import com.evbedor.baby.yuwen.sync.entity.QuestionDetail;
import com.evbedor.baby.yuwen.sync.entity.WordsItem;

import java.io.File;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 看拼音，写词语
 */
public class Pinxie17Fragment extends BaseCnSyncFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds one answer text per word entity; it is filled only while empty, so rebuilding the
     * questions does not add the answers a second time.
     */
    FlowLayout mAnswerLayout;

    /**
     * One pad is shared by all cells; whatever it holds is judged against the currently checked
     * cell's answer.
     */
    TouchView mShowView;
    /**
     * Grid background set on the pad just before it is captured to a bitmap, so the saved image
     * shows the writing on the grid.
     */
    private Drawable miBackground;

    LinearLayout mContextLayout;
    LinearLayout mResultLayout;

    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    RelativeLayout mRlDraw;

    private FlowLayout.LayoutParams answerLayoutParams;
    /**
     * radioButtons, imageViews and wordsItems are parallel lists, and index i in each is the same
     * writable cell. That index is also the index into reply2 and the value kept in checkedId.
     */
    private ArrayList<RadioButton> radioButtons;
    private ArrayList<ImageView> imageViews;
    private ArrayList<WordsItem> wordsItems;

    /**
     * Index of the selected cell in the parallel lists, starting at the first cell.
     */
    private int checkedId = 0;
    /**
     * Word entities from all question details in question order, used to build the answer texts.
     */
    private ArrayList<CnWordsEntity> cnWordsEntities;
    private Drawable miShuruBackground;

    private boolean mViewDestroyed;
    /**
     * Half the screen width, so short word entries sit two to a row; for example, 1080 px gives
     * 540 px per entry.
     */
    private int itemWidth;
    /**
     * Set while onCheckedChanged unchecks the previous button, so the nested callback that call
     * fires returns at once.
     */
    private boolean mProtectFromCheckedChange = false;

    ScrollView mScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the parent directory of the index-0 save path before any bitmap is written
        // there; mkdirs' result is not checked.
        String picSavePath = getPicSavePath(0);
        File file = new File(picSavePath).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_xie_17, container, false);

        mScrollView = view.findViewById(R.id.scroll_view);
        mContextLayout = view.findViewById(R.id.content_layout);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        mResultLayout = view.findViewById(R.id.result_layout);
        mShowView = view.findViewById(R.id.show_view);
        mRlDraw = view.findViewById(R.id.rl_draw);
        bindBaseViews(view);

        view.findViewById(R.id.replay).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_commit).setOnClickListener(this::onViewClicked);

        mViewDestroyed = false;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawables are loaded only when an activity is attached; otherwise the pad
        // backgrounds stay null.
        if (getActivity() != null) {
            miBackground = ContextCompat.getDrawable(getActivity(), R.drawable.cn_bg_my_word_mi_jpg);
            miShuruBackground = ContextCompat.getDrawable(getActivity(), R.drawable.cn_bg_shuru_word_mi);
        }
        // initView starts building the cells asynchronously, while updateAnswer picks at once
        // which of the result and drawing areas to show.
        initView();
        updateAnswer();
    }


    private void initView() {

        itemWidth = getResources().getDisplayMetrics().widthPixels / 2;

        // New lists are made on every call, so a rebuild after a retry or a reset never keeps
        // buttons from views that were removed.
        radioButtons = new ArrayList<>();
        imageViews = new ArrayList<>();
        wordsItems = new ArrayList<>();
        cnWordsEntities = new ArrayList<>();

        // inflateQuestionView runs on the computation scheduler and fills the shared lists there;
        // only adding the finished rows happens on the main thread.
        Observable.from(cnSyncTestEntity.question_detail)
                .map(this::inflateQuestionView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mContextLayout.addView(view);
                    }

                    @Override
                    public void onCompleted() {
                        // The answers and stored replies depend on every question having been
                        // processed, so they run only in onCompleted.
                        if (mAnswerLayout.getChildCount() == 0) {
                            initAnswerLayout();
                        }
                        setAnswer();
                    }
                });


        // The drawing area stays visible while reply2 is missing or any of its items is empty.
        if (cnSyncTestEntity.reply2 == null || cnSyncTestEntity.reply2ItemHasEmpty()) {
            mRlDraw.setVisibility(View.VISIBLE);
        } else {
            mRlDraw.setVisibility(View.GONE);
        }

    }

    private void setAnswer() {
        if (imageViews == null || cnSyncTestEntity.reply2 == null) {
            return;
        }
        // Bounded by both the cell count and the reply count, so a shorter reply array leaves the
        // remaining cells blank.
        for (int i = 0; (i < imageViews.size() && cnSyncTestEntity.reply2.length > i); i++) {
            ImageReply imageReply = cnSyncTestEntity.reply2[i];
            if (imageReply == null) {
                continue;
            }
            if (!TextUtils.isEmpty(imageReply.img)) {
                Glide.with(this)
                        .load(imageReply.img)
                        .into(imageViews.get(i));
            } else if (!TextUtils.isEmpty(imageReply.savePath)) {
                Glide.with(this).load("file://" + imageReply.savePath).into(imageViews.get(i));
            }

            // A red border marks any score other than 100 and a green border marks full marks.
            radioButtons.get(i).setChecked(false);
            if (imageReply.point != 100) {
                radioButtons.get(i).setBackgroundResource(R.drawable.red_stroke_4);
            } else {
                radioButtons.get(i).setBackgroundResource(R.drawable.select_green_stroke_4);
            }
        }
    }

    private void initAnswerLayout() {
        int margin = DensityUtil.dip2px(this, 8.0F);
        // One LayoutParams object with 8 dp start and end margins is shared by every answer view.
        answerLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(margin);
        answerLayoutParams.setMarginEnd(margin);
        Observable.from(cnWordsEntities)
                .map(this::inflateAnswerView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }
                });

    }

    private View inflateQuestionView(QuestionDetail questionDetail) {
        // The local list shadows the field; its entries are appended to the field so that answers
        // later cover all questions.
        ArrayList<CnWordsEntity> cnWordsEntities = CnTextUtils.getCnSpan(questionDetail.pinyin, questionDetail.res);
        this.cnWordsEntities.addAll(cnWordsEntities);
        FlowLayout linearLayout = (FlowLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_pinxie_pinyin, mContextLayout, false);
        TextView textView = linearLayout.findViewById(R.id.pinyin);
        textView.setText(questionDetail.title);
        int padding = DensityUtil.dip2px(getContext(), 18.0F);

        for (CnWordsEntity cnWordsEntity : cnWordsEntities) {
            LinearLayout itemLinearLayout = new LinearLayout(getActivity());
            itemLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            FlowLayout.LayoutParams wordLayoutParams;
            // Entries longer than 3 take the full row width; for example, a 4-length entry gets
            // MATCH_PARENT while a 2-length entry gets itemWidth.
            if (cnWordsEntity.length > 3) {
                wordLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                wordLayoutParams = new FlowLayout.LayoutParams(itemWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            wordLayoutParams.topMargin = padding;
            wordLayoutParams.bottomMargin = padding;
            itemLinearLayout.setLayoutParams(wordLayoutParams);
            for (WordsItem wordsItem : cnWordsEntity.wordsItems) {
                // Type 0 items are printed as fixed text and get no cell, so they take no index in
                // the parallel lists.
                if (wordsItem.type == 0) {
                    TextView fixedTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_text_item, itemLinearLayout, false);
                    fixedTextView.setText(wordsItem.text);
                    itemLinearLayout.addView(fixedTextView);
                    continue;
                }
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tian_ge_item, itemLinearLayout, false);
                RadioButton radioButton = view.findViewById(R.id.radio_button);
                ImageView imageView = view.findViewById(R.id.image_icon);
                radioButtons.add(radioButton);
                imageViews.add(imageView);
                wordsItems.add(wordsItem);
                // The very first cell across all questions starts checked. setChecked runs before
                // the listener is attached, so it does not trigger onCheckedChanged.
                if (radioButtons.size() == 1) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                radioButton.setOnCheckedChangeListener(this);
                itemLinearLayout.addView(view);
            }
            linearLayout.addView(itemLinearLayout);
        }
        return linearLayout;
    }

    public View inflateAnswerView(CnWordsEntity cnWordsEntity) {
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_answer, mAnswerLayout, false);
        // Shows the entity's cnAnswer formatted by CnTextUtils.setPointText.
        textView.setText(CnTextUtils.setPointText(cnWordsEntity.cnAnswer));
        return textView;
    }

    private void updateAnswer() {
        if (cnSyncTestEntity == null) {
            return;
        }

        // The result area appears only when every cell has a reply; its divider follows the
        // overall point, with the right divider only at 100.
        if (cnSyncTestEntity.reply2 == null || cnSyncTestEntity.reply2ItemHasEmpty()) {
            mResultLayout.setVisibility(View.GONE);
            mRlDraw.setVisibility(View.VISIBLE);
        } else {
            mRlDraw.setVisibility(View.GONE);
            mResultLayout.setVisibility(View.VISIBLE);
            if (cnSyncTestEntity.point == 100) {
                mErrorDivider.setVisibility(View.GONE);
                mRightDivider.setVisibility(View.VISIBLE);
            } else {
                mErrorDivider.setVisibility(View.VISIBLE);
                mRightDivider.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replay:
                clearCurrentWordDraw();
                break;
            case R.id.tv_commit:
                // The commit is ignored when RU.allowClick(350L) returns false.
                if (!RU.allowClick(350L))
                    return;
                showCommitResult();
                break;
        }
    }

    private void showCommitResult() {
        // Nothing is checked when the pad is absent or not editable.
        if (mShowView == null || !mShowView.canEdit()) {
            return;
        }

        // The stroke path is compared with the answer of the cell at checkedId.
        final WordsItem wordsItem = wordsItems.get(checkedId);
        HwWritingManager.getInstance()
                .checkPath(mShowView.getInnerStringBuilder(), wordsItem.answer, new HwWritingManager.WritingCallback() {
                    @Override
                    public void onRight() {
                        setItemResult(100);
                    }

                    @Override
                    public void onError() {
                        setItemResult(0);
                    }

                    @Override
                    public void onVoid() {
                        // A void result does not count as an attempt: a retry message is shown and
                        // the pad is cleared.
                        showToast("请重新输入");
                        clearCurrentWordDraw();
                    }
                });
    }


    private void setItemResult(int point) {
        // The pad background is swapped to the grid for the capture and restored to the input
        // background afterward.
        mShowView.setBackground(miBackground);
        try {
            if (cnSyncTestEntity.reply2 == null) {
                // reply2 is created on first use with one slot per writable cell.
                cnSyncTestEntity.reply2 = new ImageReply[wordsItems.size()];
            }

            if (cnSyncTestEntity.reply2[checkedId] == null) {
                cnSyncTestEntity.reply2[checkedId] = new ImageReply();
            }

            Bitmap bitmap = DrawableHelper.createBitmapFromView(mShowView);
            // On a first attempt (replyCount 0) the image is always saved to the first path. When
            // replyCount is 1, it is saved to the second path only for a score of 100, so a wrong
            // retry keeps the earlier savePath. Any other replyCount saves nothing.
            if (cnSyncTestEntity.replyCount == 0) {
                String path = getPicSavePath(checkedId);
                BitmapUtils.saveBitmapPath(path, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = path;
            } else if (cnSyncTestEntity.replyCount == 1 && point == 100) {
                String path = getPicSavePath2(checkedId);
                BitmapUtils.saveBitmapPath(path, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = path;
            }
            mShowView.setBackground(miShuruBackground);
            cnSyncTestEntity.reply2[checkedId].point = point;

            imageViews.get(checkedId).setImageBitmap(bitmap);
            // The border turns green for either outcome; red borders come later from nextExam or
            // setAnswer.
            radioButtons.get(checkedId).setBackgroundResource(R.drawable.select_green_stroke_4);
            nextExam();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextExam() {
        if (cnSyncTestEntity.reply2 == null) {
            return;
        }

        // Visits the other cells in circular order after the current one; for example, with 4
        // replies and checkedId 2 it checks positions 3, 0 and 1. A null reply or a negative point
        // counts as unanswered.
        for (int i = 0; i < cnSyncTestEntity.reply2.length - 1; i++) {
            int position = (i + checkedId + 1) % cnSyncTestEntity.reply2.length;
            if (cnSyncTestEntity.reply2[position] == null || cnSyncTestEntity.reply2[position].point < 0) {
                // Checking the button fires onCheckedChanged, which moves checkedId and clears the
                // pad.
                radioButtons.get(position).setChecked(true);
                return;
            }
        }

        ImageReply[] imageReplies = cnSyncTestEntity.reply2;
        int point = 0;
        for (int i = 0; i < imageReplies.length; i++) {
            ImageReply imageReply = imageReplies[i];
            point += imageReply.point;
            // Every cell is answered at this point, so all buttons are disabled and cells below
            // 100 get a red border.
            radioButtons.get(i).setEnabled(false);
            radioButtons.get(i).setChecked(false);
            if (imageReply.point != 100) {
                radioButtons.get(i).setBackgroundResource(R.drawable.red_stroke_4);
            }
        }

        // Integer average; for example, points 100, 0 and 100 over 3 replies give 200 / 3 = 66.
        cnSyncTestEntity.point = point / cnSyncTestEntity.reply2.length;
        commit();
        updateAnswer();
    }


    private void clearCurrentWordDraw() {
        // Only an editable pad is cleared and set to draw automatically again.
        if (mShowView.canEdit()) {
            mShowView.clearState();
            mShowView.setCanAudoDraw(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;
        // Unchecks the previous button by hand; the guard above drops the callback this call
        // fires.
        radioButtons.get(checkedId).setChecked(false);
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            if (radioButton == buttonView) {
                checkedId = i;
                clearCurrentWordDraw();
                // Adds up the tops of the ancestors, through mContextLayout, to get the button
                // row's offset inside the scrolled content.
                ViewParent viewParent = radioButton.getParent();
                int top = 0;
                while (true) {
                    if (viewParent instanceof ViewGroup) {
                        top += ((ViewGroup) viewParent).getTop();
                    }
                    if (viewParent != null && viewParent != mContextLayout) {
                        viewParent = viewParent.getParent();
                    } else {
                        break;
                    }
                }
                int height = radioButton.getHeight();
                // Scrolls so the button is centered; for example, top 900, scroll view height 1200
                // and button height 100 give 900 - 550 = 350. Negative values scroll to the top.
                int scrollHeight = top - (mScrollView.getHeight() - height) / 2;
                if (scrollHeight > 0) {
                    mScrollView.smoothScrollTo(0, scrollHeight);
                } else {
                    mScrollView.smoothScrollTo(0, 0);
                }

                break;
            }
        }

        mProtectFromCheckedChange = false;
    }

    @Override
    protected void replyExamTest() {
        updateAnswer();
        // Selection returns to the first cell; the question rows are removed because initView adds
        // them again.
        checkedId = 0;
        mContextLayout.removeAllViews();
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        // Refreshes the score, rebuilds the rows, then updates the result area for the new
        // replies.
        updateSyncTestScore();
        mContextLayout.removeAllViews();
        initView();
        updateAnswer();
    }

}
