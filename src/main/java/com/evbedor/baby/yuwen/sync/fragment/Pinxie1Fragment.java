/*
 * Runs a fill-in exercise in which pinyin blanks are written as Chinese characters. Each
 * QuestionDetail is split into pinyin blanks and plain text, built into a view on a computation
 * thread, and added to the flow layout on the main thread. Each blank has a radio button that
 * picks which blank the handwriting pad targets. A commit sends the strokes to HwWritingManager,
 * stores the score and image in cnSyncTestEntity.reply2 at checkedId, then moves to the next
 * unanswered blank, and once every blank is answered it averages the scores and calls commit().
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.stroke.TouchView;
import com.evbedor.baby.yuwen.HwWritingManager;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.ImageReply;
import com.evbedor.baby.yuwen.sync.entity.QuestionDetail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Pinxie1Fragment extends BaseCnSyncFragment implements CompoundButton.OnCheckedChangeListener {
    private ScrollView mScrollView;
    private ImageView mImagePicture;
    private FlowLayout mContextLayout;
    private LinearLayout mErrorDivider;
    private LinearLayout mRightDivider;
    private FlowLayout mAnswerLayout;
    private LinearLayout mResultLayout;
    private TouchView mShowView;
    private RelativeLayout mRlDraw;
    /**
     * One params instance is reused for every answer card, giving each card the same 8dp start and
     * end margins.
     */
    private FlowLayout.LayoutParams answerLayoutParams;
    /**
     * Set in onDestroyView and checked by the question subscriber, so views that arrive late are
     * not added to a layout that is gone.
     */
    private boolean mViewDestroyed;

    private Drawable miBackground;
    private Drawable miShuruBackground;

    /**
     * pinyinSpan, radioButtons and imageViews are indexed in parallel, with position i meaning the
     * i-th blank; reply2 is sized from pinyinSpan.size() and indexed the same way.
     */
    private ArrayList<PyDesc> pinyinSpan;
    private ArrayList<RadioButton> radioButtons;
    private ArrayList<ImageView> imageViews;

    /**
     * Index of the blank being written, or -1 when updateCheckedId finds every reply2 slot filled;
     * setAnswer disables all radios in the -1 case.
     */
    private int checkedId = 0;
    /**
     * Guards onCheckedChanged against itself, because its own setChecked(false) call fires the
     * listener again.
     */
    private boolean mProtectFromCheckedChange = false;

    /**
     * Half the screen width, used for short questions so two can share a row; on a 1080px-wide
     * screen this is 540px.
     */
    private int itemWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the directory of the index-0 picture path up front, so the first bitmap save has
        // a folder to write into.
        String picSavePath = getPicSavePath(0);
        File file = new File(picSavePath);
        File parentDir = file.getParentFile();
        if (!parentDir.exists()){
            parentDir.mkdirs();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pin_xie_1, container, false);
        bindBaseViews(root);
        mScrollView = root.findViewById(R.id.scroll_view);
        mImagePicture = root.findViewById(R.id.image_picture);
        mContextLayout = root.findViewById(R.id.content_layout);
        mErrorDivider = root.findViewById(R.id.error_divider);
        mRightDivider = root.findViewById(R.id.right_divider);
        mAnswerLayout = root.findViewById(R.id.answerLayout);
        mResultLayout = root.findViewById(R.id.result_layout);
        mShowView = root.findViewById(R.id.show_view);
        mRlDraw = root.findViewById(R.id.rl_draw);

        root.findViewById(R.id.replay).setOnClickListener(this::onViewClicked);
        root.findViewById(R.id.tv_commit).setOnClickListener(this::onViewClicked);

        // Cleared here because the fragment can get a new view after onDestroyView set it to true.
        mViewDestroyed = false;
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            miBackground = ContextCompat.getDrawable(activity, R.drawable.cn_bg_my_word_mi_jpg);
            miShuruBackground = ContextCompat.getDrawable(activity, R.drawable.cn_bg_shuru_word_mi);
        }
        // checkedId must be known before initView, since inflateQuestionView checks each radio
        // against it as it is built.
        updateCheckedId();

        initView();
        updateAnswer();
    }

    private void initView() {
        itemWidth = getResources().getDisplayMetrics().widthPixels/2;

        radioButtons = new ArrayList<>();
        imageViews = new ArrayList<>();
        pinyinSpan = new ArrayList<>();

        // The picture stays hidden unless the entity has one; its presence also stops short
        // questions from being drawn at half width.
        if (!TextUtils.isEmpty(cnSyncTestEntity.picture)) {
            mImagePicture.setVisibility(View.VISIBLE);
            Glide.with(this).load(cnSyncTestEntity.picture).into(mImagePicture);
        }
        // Resets the running blank counter so radio numbering starts at 0 and matches the freshly
        // created lists.
        index = 0;
        // Questions are mapped in order, so blanks are numbered in question order. pinyinSpan is
        // only complete at onCompleted, which is why the answer layout is built there and only
        // when it has no children yet. setAnswer then applies any saved replies.
        Observable.from(cnSyncTestEntity.question_detail)
                .map(this::inflateQuestionView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        if (mViewDestroyed) {
                            return;
                        }
                        mContextLayout.addView(view);
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewDestroyed) {
                            return;
                        }
                        if (mAnswerLayout.getChildCount() == 0) {
                            initAnswerLayout();
                        }
                        setAnswer();
                    }
                });

        // The drawing area stays visible while any reply is missing or reply2 does not exist.
        if (cnSyncTestEntity.reply2 == null || cnSyncTestEntity.reply2ItemHasEmpty()) {
            mRlDraw.setVisibility(View.VISIBLE);
        } else {
            mRlDraw.setVisibility(View.GONE);
        }
    }

    private void initAnswerLayout() {
        // Both margins are 8dp, converted to pixels for the current density.
        int dip10 = DensityUtil.dip2px(this, 8.0F);
        answerLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(dip10);
        answerLayoutParams.setMarginEnd(dip10);
        // Builds one answer card per pinyin blank collected while the questions were inflated.
        Observable.from(pinyinSpan)
                .map(this::inflateAnswerView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    private void setAnswer() {
        // Nothing to restore until both the blank list and the saved replies exist.
        if (imageViews == null || cnSyncTestEntity.reply2 == null) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            ImageReply imageReply = cnSyncTestEntity.reply2[i];
            if (imageReply != null) {
                if (!TextUtils.isEmpty(imageReply.img)) {
                    Glide.with(this).load(imageReply.img).into(imageViews.get(i));
                } else if(!TextUtils.isEmpty(imageReply.savePath)) {
                    Glide.with(this).load("file://" + imageReply.savePath).into(imageViews.get(i));
                }
                // With every blank answered, no radio may stay selected or selectable.
                if (checkedId == -1) {
                    radioButtons.get(i).setChecked(false);
                    radioButtons.get(i).setEnabled(false);
                }

                // Any score other than 100 marks the blank red; a full score marks it green.
                if (imageReply.point != 100) {
                    radioButtons.get(i).setBackgroundResource(R.drawable.red_stroke_4);
                } else {
                    radioButtons.get(i).setBackgroundResource(R.drawable.select_green_stroke_4);
                }
            }
        }
    }

    /**
     * Running count of blanks inflated so far; it gives each new radio its position in
     * radioButtons.
     */
    int index;

    private View inflateQuestionView(QuestionDetail questionDetail) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Returning null here passes a null item to onNext.
            return null;
        }
        ArrayList<PyDesc> span = new ArrayList<>();
        // The blanks from getPinyinSpan are also appended to the fragment-wide pinyinSpan. The
        // merged span list is then put in PyDesc's own order for display.
        ArrayList<PyDesc> pySpan = CnTextUtils.getPinyinSpan(questionDetail.title, questionDetail.res);
        ArrayList<PyDesc> tempList = CnTextUtils.getTextSpan(questionDetail.title);
        this.pinyinSpan.addAll(pySpan);
        span.addAll(pySpan);
        span.addAll(tempList);
        Collections.sort(span);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // A question with at most two blanks and no picture gets half the width; all others take
        // the full row.
        if (pySpan.size()<=2 && TextUtils.isEmpty(cnSyncTestEntity.picture)) {
            layout.setLayoutParams(new FlowLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dpToPx10 = com.evbedor.lib.utils.DensityUtil.dpToPx(getResources(), 8);
        params.setMarginStart(dpToPx10);
        params.setMarginEnd(dpToPx10);
        params.gravity = Gravity.BOTTOM;
        // An entry with empty text is a blank, drawn as a pinyin label, an image slot for the
        // written answer and a radio. Any other entry is a 50dp square cell showing its text at
        // 18sp.
        for (PyDesc desc : span) {
            LinearLayout contrastView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_pin_xie_question, layout, false);
            if (TextUtils.isEmpty(desc.text)) {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_pinyin_view, layout, false);
                TextView pyText = view.findViewById(R.id.py_text);
                ImageView imageIcon = view.findViewById(R.id.image_icon);
                RadioButton radioButton = view.findViewById(R.id.radio_button);

                pyText.setText(desc.pinyin);

                radioButtons.add(radioButton);
                imageViews.add(imageIcon);

                // Only the blank whose running index equals checkedId starts checked, and none
                // does when checkedId is -1.
                radioButton.setChecked(index==checkedId);
                radioButton.setOnCheckedChangeListener(this);
                contrastView.addView(view);
                index++;
            } else {
                TextView tvStatement = new TextView(activity);
                tvStatement.setLayoutParams(new LinearLayout.LayoutParams(Utils.dp2px(50), Utils.dp2px(50)));
                tvStatement.setLinkTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                tvStatement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvStatement.setGravity(Gravity.CENTER);
                tvStatement.setText(desc.text);
                contrastView.addView(tvStatement);
            }
            layout.addView(contrastView, params);
        }

        return layout;
    }

    public View inflateAnswerView(PyDesc data) {
        // Each answer card pairs a blank's pinyin with its character from data.cn.
        View contrastView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pin_xie, mAnswerLayout, false);
        TextView pinyin = contrastView.findViewById(R.id.py_text);
        TextView contrast = contrastView.findViewById(R.id.cn_text);

        pinyin.setText(data.pinyin);
        contrast.setText(data.cn);

        return contrastView;
    }

    private void updateAnswer() {
        // Results appear only when every reply exists. A point of 100 shows the right divider, and
        // any other value shows the error divider.
        if (cnSyncTestEntity == null) {
            return;
        }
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replay:
                clearCurrentWordDraw();
                break;
            case R.id.tv_commit:
                // The commit is skipped when RU.allowClick(350L) returns false.
                if (!RU.allowClick(350L)) {
                    return;
                }
                showCommitResult();
                break;
        }
    }

    private void showCommitResult() {
        // Checking happens only while the pad is editable. The strokes are compared with the
        // character of the blank at checkedId.
        if (mShowView != null && mShowView.canEdit()) {
            PyDesc pyDesc = pinyinSpan.get(checkedId);
            HwWritingManager.getInstance()
                    .checkPath(mShowView.getInnerStringBuilder(), pyDesc.cn, new HwWritingManager.WritingCallback() {
                        @Override
                        public void onRight() {
                            setItemResult(100);
                        }

                        @Override
                        public void onError() {
                            setItemResult(0);
                        }

                        // A void result stores no score; the pad is cleared so the child can write
                        // again.
                        @Override
                        public void onVoid() {
                            showToast("请重新输入");
                            clearCurrentWordDraw();
                        }
                    });
        }
    }

    private void setItemResult(int point) {
        // The background is swapped before the snapshot so the saved bitmap carries miBackground;
        // it is set back to miShuruBackground after saving.
        mShowView.setBackground(miBackground);
        try {
            if (cnSyncTestEntity.reply2 == null) {
                // reply2 is created on the first answer with one slot per blank.
                cnSyncTestEntity.reply2 = new ImageReply[pinyinSpan.size()];
            }
            if (cnSyncTestEntity.reply2[checkedId] == null) {
                cnSyncTestEntity.reply2[checkedId] = new ImageReply();
            }

            Bitmap bitmap = DrawableHelper.createBitmapFromView(mShowView);
            // The bitmap is written to the first path only when replyCount is 0, and to the second
            // path only when replyCount is 1 and the answer is right. In any other case savePath
            // is left as it was, but the score and the image shown are still updated.
            if (cnSyncTestEntity.replyCount == 0) {
                String picSavePath = getPicSavePath(checkedId);
                BitmapUtils.saveBitmapPath(picSavePath, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = picSavePath;
            }else if (cnSyncTestEntity.replyCount == 1 && point == 100) {
                String picSavePath2 = getPicSavePath2(checkedId);
                BitmapUtils.saveBitmapPath(picSavePath2, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = picSavePath2;
            }


            mShowView.setBackground(miShuruBackground);

            cnSyncTestEntity.reply2[checkedId].point = point;
            imageViews.get(checkedId).setImageBitmap(bitmap);
            // Green here only marks the blank as answered; nextExam turns wrong ones red once all
            // are done.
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
        ImageReply[] reply2 = cnSyncTestEntity.reply2;
        // Visits the other length-1 slots in circular order after checkedId; with length 4 and
        // checkedId 2 it checks 3, 0 and 1. The first slot that is null or has a negative point is
        // checked, and onCheckedChanged then moves checkedId to it.
        for (int i = 0; i < reply2.length - 1; i++) {
            int index = (checkedId + i + 1) % reply2.length;
            ImageReply imageReply = reply2[index];
            if (imageReply == null || imageReply.point < 0) {
                radioButtons.get(index).setChecked(true);
                return;
            }
        }
        // Reached only when every other slot has a reply, so the loop adds every score and locks
        // each radio.
        int sum = 0;
        for (int i = 0; i < reply2.length; i++) {
            ImageReply imageReply = reply2[i];
            sum += imageReply.point;
            radioButtons.get(i).setEnabled(false);
            radioButtons.get(i).setChecked(false);
            if (imageReply.point != 100) {
                radioButtons.get(i).setBackgroundResource(R.drawable.red_stroke_4);
            }
        }
        // Integer average of the scores, so points of 100, 0 and 100 give 200/3 = 66.
        cnSyncTestEntity.point = sum/cnSyncTestEntity.reply2.length;
        commit();
        updateAnswer();
    }

    private void clearCurrentWordDraw() {
        // Clearing is done only while the pad is editable; automatic drawing is turned back on
        // after the strokes are reset.
        if (mShowView.canEdit()) {
            mShowView.clearState();
            mShowView.setCanAudoDraw(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener fires for both checking and unchecking. The flag makes the nested
        // setChecked(false) call return at once.
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;

        // Each radio sits in its own inflated parent with no shared group, so the previous
        // selection has to be cleared by hand.
        radioButtons.get(checkedId).setChecked(false);
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            if (radioButton == buttonView) {
                checkedId = i;
                clearCurrentWordDraw();

                // Adds the top offset of each ancestor, from the radio's parent up to and
                // including mContextLayout, which gives the vertical position to scroll to.
                ViewParent parent = radioButton.getParent();
                int height = 0;
                while (true) {
                    if (parent instanceof ViewGroup) {
                        ViewGroup p = (ViewGroup) parent;
                        height += p.getTop();
                    }
                    if (parent == null || parent == mContextLayout) {
                        break;
                    }
                    parent = parent.getParent();
                }
                int radioHeight = radioButton.getHeight();

                // Centers the radio in the scroll view. With height 900, a view height of 600 and
                // a radio height of 40, the scroll is 900 - 280 = 620. Negative values are clamped
                // to 0.
                int scroll = height - (mScrollView.getHeight()-radioHeight)/2;
                mScrollView.smoothScrollTo(0, Math.max(scroll,0 ));
                break;
            }
        }
        mProtectFromCheckedChange = false;
    }

    private void updateCheckedId() {
        // Selects the first empty reply slot, or -1 if all slots are filled. With no replies at
        // all, it starts at blank 0.
        if (cnSyncTestEntity.reply2 != null) {
            for (int i = 0; i < cnSyncTestEntity.reply2.length; i++) {
                if (cnSyncTestEntity.reply2[i] == null) {
                    checkedId = i;
                    return;
                }
            }
            checkedId = -1;
        } else {
            checkedId = 0;
        }
    }

    @Override
    protected void replyExamTest() {
        // updateCheckedId must run before initView rebuilds the radios. Old question views are
        // removed first so the questions are not added twice.
        updateAnswer();
        updateCheckedId();
        mContextLayout.removeAllViews();
        initView();
        clearCurrentWordDraw();
    }

    @Override
    protected void setFirstUserChoose() {
        // Rebuilds the question views after updateSyncTestScore, then refreshes the result panels.
        updateSyncTestScore();
        mContextLayout.removeAllViews();
        initView();
        updateAnswer();
    }
}
