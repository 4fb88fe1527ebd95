/*
 * Runs a pinyin writing exercise. The question text becomes a SpannableString in which each pinyin
 * segment is replaced by a DrawBackGroundSpan. That span draws the pinyin and, on its first draw,
 * places a grid cell (a RadioButton over an ImageView) into mContentView. The checked cell's
 * index, checkedId, chooses which character the handwriting in mShowView is checked against.
 * HwWritingManager's callback stores a score in cnSyncTestEntity.reply2, snapshots the drawing
 * into the cell, and moves to the next unanswered cell. When no cell is left, it averages the
 * scores, commits, and shows the result dividers.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import com.evbedor.baby.ui.readaloud.entity.PyDesc;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.widget.stroke.TouchView;
import com.evbedor.baby.yuwen.HwWritingManager;
import com.evbedor.baby.yuwen.sync.CnTextUtils;
import com.evbedor.baby.yuwen.sync.entity.ImageReply;

import java.io.File;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Registered as the checked-change listener of the grid RadioButtons, so any cell that a span
 * wires up reports its selection here.
 */
public class PinXie16Fragment extends BaseCnSyncFragment implements CompoundButton.OnCheckedChangeListener {

    ScrollView mScrollView;
    TextView mTextContent;
    FrameLayout mContentView;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mAnswerLayout;
    LinearLayout mResultLayout;
    TouchView mShowView;
    RelativeLayout mRlDraw;

    private Drawable miBackground;
    private Drawable miShuruBackground;

    /**
     * One PyDesc per blank, built by initView; its index matches radioButtons, imageViews and
     * reply2.
     */
    private ArrayList<PyDesc> pinyinSpan;

    /**
     * Sized in initView, but the slots stay null until DrawBackGroundSpan.draw inflates each cell.
     */
    private RadioButton[] radioButtons;
    private ImageView[] imageViews;
    /**
     * Index of the active cell; updateCheckedId sets it to -1 when every reply2 slot is filled.
     */
    private int checkedId = 0;

    /**
     * Unchecking the previous button inside onCheckedChanged fires the listener again; this flag
     * turns that nested call into a no-op.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Read by both the background mapping and the main-thread subscriber, so answer views are not
     * added once the view is gone.
     */
    private boolean mViewDestroyed;
    private FlowLayout.LayoutParams answerLayoutParams;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path for index 0 is only used to find its parent folder, which is created so later
        // bitmap saves have a directory.
        String picSavePath = getPicSavePath(0);
        File saveFile = new File(picSavePath).getParentFile();
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin_xie_16, container, false);
        mScrollView = view.findViewById(R.id.scroll_view);
        mTextContent = view.findViewById(R.id.text_content);
        mContentView = view.findViewById(R.id.content_view);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        mResultLayout = view.findViewById(R.id.result_layout);
        mShowView = view.findViewById(R.id.show_view);
        mRlDraw = view.findViewById(R.id.rl_draw);
        bindBaseViews(view);
        view.findViewById(R.id.replay).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_commit).setOnClickListener(this::onViewClicked);
        // Reset so that answer loading works again after the view is recreated.
        mViewDestroyed = false;
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // miBackground is set behind the strokes for the snapshot, and miShuruBackground is
            // put back afterwards (see setItemResult).
            miBackground = ContextCompat.getDrawable(getActivity(), R.drawable.cn_bg_my_word_mi_jpg);
            miShuruBackground = ContextCompat.getDrawable(getActivity(), R.drawable.cn_bg_shuru_word_mi);
        }
        // initView must run first: it builds pinyinSpan, which initAnswer reads, and initAnswer
        // returns early when the question was empty.
        initView();
        initAnswer();
        updateAnswer();
    }

    private void initAnswer() {
        // The 8dp margin is applied at both start and end of every answer chip.
        int pinxie_answer_px = com.evbedor.lib.utils.DensityUtil.dip2px(this, 8.0F);
        answerLayoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(pinxie_answer_px);
        answerLayoutParams.setMarginEnd(pinxie_answer_px);
        if (pinyinSpan == null) {
            return;
        }
        // Each PyDesc is inflated into an answer view on the computation scheduler, and the views
        // are added on the main thread in list order.
        Observable.from(pinyinSpan)
                .map(new Func1<PyDesc, View>() {

                    @Override
                    public View call(PyDesc pyDesc) {
                        // When the view is destroyed this emits null, and onNext drops it through
                        // the same flag check.
                        if (mViewDestroyed) {
                            return null;
                        }
                        return inflateAnswerView(pyDesc);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>(){
                    @Override public void onNext(View view) {
                        if (mViewDestroyed) {
                            return;
                        }
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }
                });
    }

    private void initView() {
        if (TextUtils.isEmpty(cnSyncTestEntity.question)) {
            return;
        }
        SpannableString spannableString = new SpannableString(cnSyncTestEntity.question);
        // Each PyDesc carries start/end offsets into the question, which are used below as the
        // span range.
        pinyinSpan = CnTextUtils.getPinyinSpan(cnSyncTestEntity.question, cnSyncTestEntity.answer);
        radioButtons = new RadioButton[pinyinSpan.size()];
        imageViews = new ImageView[pinyinSpan.size()];
        // Cell geometry: a 40dp square grid, a 22dp pinyin row above it, and 6dp of margin on each
        // side.
        int tiangeWidth = com.evbedor.lib.utils.DensityUtil.dpToPx(getResources(), 40);
        int pyHeight = com.evbedor.lib.utils.DensityUtil.dpToPx(getResources(), 22);
        int margin = com.evbedor.lib.utils.DensityUtil.dpToPx(getResources(), 6);
        // Passed to every span as isEmpty, so answered cells stay selectable while any blank
        // remains.
        boolean existEmptyAnswer = cnSyncTestEntity.reply2ItemHasEmpty();
        // Must run before the loop, because its result is handed to each span as the initially
        // checked index.
        updateCheckedId();
        for (int i = 0; i < pinyinSpan.size(); i++) {
            PyDesc desc = pinyinSpan.get(i);
            // Null when reply2 is missing or shorter than the span list, which the span treats as
            // unanswered.
            ImageReply reply = (cnSyncTestEntity.reply2 != null && cnSyncTestEntity.reply2.length > i) ? cnSyncTestEntity.reply2[i] : null;
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(),
                            mContentView, radioButtons, imageViews, i, desc, reply, tiangeWidth, pyHeight, margin, this, existEmptyAnswer, checkedId),
                    desc.start, desc.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTextContent.setText(spannableString);
        // The drawing area is shown only while there is no reply array or some slot is still
        // empty.
        if (cnSyncTestEntity.reply2 == null || cnSyncTestEntity.reply2ItemHasEmpty()) {
            mRlDraw.setVisibility(View.VISIBLE);
        } else {
            mRlDraw.setVisibility(View.GONE);
        }
    }

    public View inflateAnswerView(PyDesc pyDesc) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pin_xie, mAnswerLayout, false);
        TextView pyText = view.findViewById(R.id.py_text);
        TextView cnText = view.findViewById(R.id.cn_text);
        pyText.setText(pyDesc.pinyin);
        cnText.setText(pyDesc.cn);
        return view;
    }

    /**
     * Same visibility rule as initView, plus the result row: a point of exactly 100 shows the
     * right divider, and anything else shows the error divider.
     */
    private void updateAnswer() {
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
        int id = view.getId();
        if (id == R.id.tv_commit) {
            if (RU.allowClick(350L)) {
                showCommitResult();
            }
        } else if (id == R.id.replay) {
            clearCurrentWordDraw();
        }
    }

    private void showCommitResult() {
        // Returns when the touch view is missing or is not editable.
        if (mShowView == null || !mShowView.canEdit()) {
            return;
        }
        // The strokes are checked against the Chinese character of the active cell.
        PyDesc pyDesc = pinyinSpan.get(checkedId);
        HwWritingManager.getInstance().checkPath(mShowView.getInnerStringBuilder(), pyDesc.cn, new HwWritingManager.WritingCallback() {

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
                // On a void result, shows a toast asking for new input and wipes the strokes
                // without recording a score.
                PinXie16Fragment.this.showToast("请重新输入");
                PinXie16Fragment.this.clearCurrentWordDraw();
            }
        });
    }

    /**
     * The snapshot is taken with the grid background. With replyCount 0 the image is always saved;
     * with replyCount 1 it is saved to the second path only when correct. Otherwise no file is
     * written, and the existing savePath is kept.
     */
    private void setItemResult(int point) {
        mShowView.setBackground(miBackground);
        try {
            // reply2 is created lazily, sized to the blanks, and each slot gets its ImageReply on
            // its first scoring.
            if (cnSyncTestEntity.reply2 == null) {
                cnSyncTestEntity.reply2 = new ImageReply[pinyinSpan.size()];
            }
            if (cnSyncTestEntity.reply2[checkedId] == null) {
                cnSyncTestEntity.reply2[checkedId] = new ImageReply();
            }
            Bitmap bitmap = DrawableHelper.createBitmapFromView(mShowView);
            if (cnSyncTestEntity.replyCount == 0) {
                String savePath = getPicSavePath(checkedId);
                BitmapUtils.saveBitmapPath(savePath, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = savePath;
            } else if (cnSyncTestEntity.replyCount == 1 && point == 100) {
                String savePath = getPicSavePath2(checkedId);
                BitmapUtils.saveBitmapPath(savePath, bitmap);
                cnSyncTestEntity.reply2[checkedId].savePath = savePath;
            }
            // The input background is restored only after the bitmap has been captured.
            mShowView.setBackground(miShuruBackground);
            cnSyncTestEntity.reply2[checkedId].point = point;
            imageViews[checkedId].setImageBitmap(bitmap);
            radioButtons[checkedId].setBackgroundResource(R.drawable.select_green_stroke_4);
            nextExam();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches forward with wrap-around and skips the current cell. With 4 cells and checkedId 2,
     * it tries 3, 0, then 1. A null slot or a negative point counts as unanswered, and checking
     * that button triggers onCheckedChanged.
     */
    private void nextExam() {
        if (cnSyncTestEntity.reply2 == null) {
            return;
        }
        for (int i = 0; i < cnSyncTestEntity.reply2.length - 1; i++) {
            int nextId = (checkedId + i + 1) % cnSyncTestEntity.reply2.length;
            if (cnSyncTestEntity.reply2[nextId] == null || cnSyncTestEntity.reply2[nextId].point < 0) {
                radioButtons[nextId].setChecked(true);
                return;
            }
        }
        // 所有空都填完了，看看是不是全对了
        int point = 0;
        // Sums the points, disables and unchecks every button, and marks any cell below 100 red.
        ImageReply[]replys = cnSyncTestEntity.reply2;
        for (int j = 0; j < replys.length; j++) {
            ImageReply reply = replys[j];
            point += reply.point;
            radioButtons[j].setEnabled(false);
            radioButtons[j].setChecked(false);
            if (reply.point != 100) {
                radioButtons[j].setBackgroundResource(R.drawable.red_stroke_4);
            }
        }
        // Integer average: the scores 100, 0, 100 give 200 / 3 = 66.
        cnSyncTestEntity.point = (point / cnSyncTestEntity.reply2.length);
        commit();
        updateAnswer();
    }

    private void clearCurrentWordDraw() {
        // Strokes are cleared only while the view is editable; auto-draw is then enabled again.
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
        // The previously active button is unchecked by hand, and the guard flag keeps this from
        // re-entering.
        radioButtons[checkedId].setChecked(false);
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButtons[i] == buttonView) {
                checkedId = i;
                clearCurrentWordDraw();
                int height1 = radioButtons[i].getBottom();
                int height2 = radioButtons[i].getTop();
                // This tag is stored by DrawBackGroundSpan.draw and holds the cell's top offset
                // inside mContentView.
                int topMargin = (int) radioButtons[i].getTag(R.id.pinxie_top_margin);
                int totalHeight = mScrollView.getHeight();
                // Centres the cell in the scroll view. With content top 100, tag 300, scroll
                // height 800 and button height 120, the result is 100 + 300 - (800 - 120) / 2 =
                // 60. A negative result is clamped to 0.
                int scrollPosition = mContentView.getTop() + topMargin - (totalHeight - (height1 - height2)) / 2;
                if (scrollPosition > 0) {
                    mScrollView.smoothScrollTo(0, scrollPosition);
                } else {
                    mScrollView.smoothScrollTo(0, 0);
                }
                break;
            }
        }
        mProtectFromCheckedChange = false;
    }

    /**
     * Picks the first null reply slot, or -1 if every slot is filled, or 0 when there is no reply
     * array yet.
     */
    private void updateCheckedId() {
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
        updateAnswer();
        // Keeps child 0 and removes every cell the spans added. initView then creates fresh
        // arrays, so the spans inflate new cells on their next draw.
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        // Refreshes the score, then rebuilds the cells the same way as replyExamTest before
        // updating the result views.
        updateSyncTestScore();
        mContentView.removeViews(1, mContentView.getChildCount() - 1);
        initView();
        updateAnswer();
    }

    //每个田格的view
    public static class DrawBackGroundSpan extends ReplacementSpan {
        /**
         * mWidth is the square grid side, and mHeight is that side plus the pinyin row.
         */
        private int mWidth;
        private int mHeight;
        private int pyHeight;
        private int margin;
        private int firstIndex;
        private boolean isEmpty;
        private Context context;
        private ImageReply reply;
        private FrameLayout frameLayout;
        private RadioButton[] radioButtons;
        private final ImageView[] imageViews;
        private int index;
        /**
         * Both are computed in getSize and read in draw, so getSize must run first for each
         * layout.
         */
        private int baseline;
        private int pyWidthOffset;
        PyDesc pyDesc;

        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

        public DrawBackGroundSpan(Context context, FrameLayout frameLayout, RadioButton[] radioButtons,
                                  ImageView[] imageViews, int index, PyDesc pyDesc, ImageReply reply,
                                  int mWidth, int pyHeight, int margin,
                                  CompoundButton.OnCheckedChangeListener onClickListener, boolean isEmpty, int firstIndex) {
            super();
            this.context = context;
            this.frameLayout = frameLayout;
            this.radioButtons = radioButtons;
            this.imageViews = imageViews;
            this.index = index;
            this.pyDesc = pyDesc;
            this.reply = reply;
            this.mWidth = mWidth;
            this.margin = margin;
            this.pyHeight = pyHeight;
            this.isEmpty = isEmpty;
            this.firstIndex = firstIndex;
            // Total line height: the pinyin row on top and a square cell under it.
            this.mHeight = mWidth + pyHeight;
            onCheckedChangeListener = onClickListener;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The span's width is the larger of the measured pinyin and the grid plus both
            // margins. With mWidth 120 and margin 18, that gives 156. A 100px pinyin then yields
            // 156 and an offset of -56.
            int pinyinWidth = (int) paint.measureText(pyDesc.pinyin);
            if (fm != null) {
                Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
                int height = fmInt.bottom - fmInt.top;
                // Font metrics are set so that bottom minus top comes to mHeight, apart from
                // integer rounding, which reserves a line tall enough for the pinyin row and the
                // cell.
                int bottom = mHeight / 2 - height / 4 - pyHeight / 2;
                fm.top = fm.ascent = -(mHeight / 2 + height / 4 + pyHeight / 2);
                fm.bottom = fm.descent = bottom;
                // Places the pinyin baseline so its text is vertically centred within the pyHeight
                // band at the top of the line.
                baseline = (pyHeight - fmInt.bottom + fmInt.top) / 2 - fmInt.top;
            }
            int textWidth = mWidth + margin * 2;
            pyWidthOffset = pinyinWidth - textWidth;
            if (textWidth > pinyinWidth) {
                return textWidth;
            } else {
                return pinyinWidth;
            }
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // A narrower pinyin is shifted right by half the slack; an offset of -56 draws it at x
            // + 28.
            if (pyWidthOffset > 0) {
                canvas.drawText(pyDesc.pinyin, x, baseline + top, paint);
            } else {
                canvas.drawText(pyDesc.pinyin, x - (pyWidthOffset / 2f), baseline + top, paint);
            }
            // Each cell is created once per index; later redraws only repaint the pinyin.
            if (radioButtons[index] != null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_tian_ge_item, frameLayout, false);
            RadioButton radioButton = view.findViewById(R.id.radio_button);
            ImageView imageView = view.findViewById(R.id.image_icon);
            // Answered cell: shows the remote image if present, otherwise the saved file. The
            // border colour follows the score, and the listener is attached only while blanks
            // remain.
            if (reply != null) {
                if (!TextUtils.isEmpty(reply.img)) {
                    Glide.with(context).load(reply.img).into(imageView);
                } else if (!TextUtils.isEmpty(reply.savePath)) {
                    Glide.with(context).load("file://" + reply.savePath).into(imageView);
                }
                radioButton.setChecked(false);
                if (reply.point != 100) {
                    radioButton.setBackgroundResource(R.drawable.red_stroke_4);
                } else {
                    radioButton.setBackgroundResource(R.drawable.select_green_stroke_4);
                }
                if (isEmpty) {
                    radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
                }
            } else {
                // Unanswered cell: checked only when it is the first index, and setChecked runs
                // before the listener is attached, so no callback fires.
                radioButton.setChecked(index == firstIndex);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            this.radioButtons[index] = radioButton;
            this.imageViews[index] = imageView;
            // The cell's height is mHeight - pyHeight, which equals mWidth, keeping it square. Its
            // top margin skips the pinyin row from the line's top.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, mHeight - pyHeight);
            lp.topMargin = pyHeight + top;
            radioButton.setTag(R.id.pinxie_top_margin, lp.topMargin);
            // When the pinyin is wider, the cell is centred under it; an offset of 20 gives x +
            // margin + 10.
            if (pyWidthOffset > 0) {
                lp.leftMargin = ((int) x) + margin + pyWidthOffset / 2;
            } else {
                lp.leftMargin = (int) x + margin;
            }
            frameLayout.addView(view, lp);
        }


        /**
         * Left empty so the span does not change the paint's draw state.
         */
        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }
}
