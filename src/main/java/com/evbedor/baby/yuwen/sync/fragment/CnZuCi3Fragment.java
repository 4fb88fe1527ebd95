/*
 * Runs a word-pairing fill-in exercise. Each question detail's title holds one or two halves,
 * separated by "|", each containing an underscore blank; every half is drawn with a Cn2WriteSpan
 * over its blank, and a row of check boxes offers the candidate words. Tapping a blank makes it
 * current through updateSelectColor. Checking an option writes its word into that blank and moves
 * on to the next empty one; once every blank is filled, calculateResult grades against the
 * "|"-separated answer and stores reply and point. groupPosition and itemPosition hold the current
 * blank, which the click, check and colour code all share, and updateAnswer switches between the
 * option row and the result panel.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.evbedor.baby.R;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.span.Cn2WriteSpan;
import com.evbedor.baby.yuwen.sync.entity.QuestionDetail;
import com.evbedor.lib.utils.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CnZuCi3Fragment extends BaseCnSyncFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    FlowLayout mFlowLayout;
    FlowLayout mOptionLayout;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    LinearLayout mResultLayout;
    FlowLayout mAnswerLayout;
    private FlowLayout.LayoutParams layoutParams;
    private FlowLayout.LayoutParams answerLayoutParams;
    /**
     * One holder per question detail, indexed by its position, so answer and reply entries for
     * holder i sit at i*2 and i*2+1.
     */
    private ViewHolder[] viewHolders;
    private ColorStateList colorGreen;
    private int colorRed;
    private ColorStateList colorTextColor;
    /**
     * Together with itemPosition (0 for the first half, 1 for the second) this marks the current
     * blank; -1 means no blank is current.
     */
    private int groupPosition = -1;
    private int itemPosition = -1;
    int index;
    int dp40;
    int dp26;
    int dp9;
    int dp2;
    /**
     * An empty StateListDrawable has no states, so when it is set as the option boxes' button
     * drawable no check mark is drawn and only the background shows the checked state.
     */
    private StateListDrawable stateListDrawable = new StateListDrawable();
    private boolean mViewDestroyed;

    /**
     * Pixel sizes and colours are read once here, because every option box and colour update
     * reuses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colorGreen = ContextCompat.getColorStateList(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        colorTextColor = ContextCompat.getColorStateList(context, R.color.skin_text_color_common);
        dp40 = DensityUtil.dpToPx(getResources(), 40);
        dp26 = DensityUtil.dpToPx(getResources(), 26);
        dp9 = DensityUtil.dpToPx(getResources(), 9);
        dp2 = getResources().getDimensionPixelSize(R.dimen.dp4);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zuci_3, container, false);
        mFlowLayout = view.findViewById(R.id.flowLayout);
        mOptionLayout = view.findViewById(R.id.option_layout);
        mAnswerLayout = view.findViewById(R.id.answerLayout);
        mErrorDivider = view.findViewById(R.id.error_divider);
        mRightDivider = view.findViewById(R.id.right_divider);
        mResultLayout = view.findViewById(R.id.result_layout);
        bindBaseViews(view);
        mViewDestroyed = false;
        return view;
    }

    /**
     * initView must run before updateAnswer, since it fills viewHolders and the option row that
     * the later steps rely on.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initAnswerView();
        updateAnswer();
    }

    /**
     * Builds the read-only solution row, with one TextView per question detail in which the
     * correct words are already written into the blanks.
     */
    private void initAnswerView() {
        answerIndex = -1;
        Observable.from(cnSyncTestEntity.question_detail)
                .map(new Func1<QuestionDetail, View>() {
                    @Override
                    public View call(QuestionDetail questionDetail) {
                        // Observable.from emits the details in list order, so this counter matches
                        // each detail's index in question_detail.
                        answerIndex++;
                        return inflateAnswerView(questionDetail, answerIndex);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mAnswerLayout.addView(view, answerLayoutParams);
                    }
                });
    }

    /**
     * Rebuilds the exercise rows from cnSyncTestEntity and allocates a fresh viewHolders array,
     * which is why the reset paths clear both layouts before calling it.
     */
    private void initView() {
        int dp10 = com.evbedor.lib.utils.DensityUtil.dip2px(this, 10.0F);
        int dp6 = com.evbedor.lib.utils.DensityUtil.dip2px(this, 6.0F);
        layoutParams = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp10;
        layoutParams.setMarginStart(dp6);
        layoutParams.setMarginEnd(dp6);

        answerLayoutParams = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        answerLayoutParams.setMarginStart(dp10);
        answerLayoutParams.setMarginEnd(dp10);

        index = -1;
        viewHolders = new ViewHolder[cnSyncTestEntity.question_detail.size()];
        Observable.from(cnSyncTestEntity.question_detail)
                .map(new Func1<QuestionDetail, View>() {
                    @Override
                    public View call(QuestionDetail questionDetail) {
                        index++;
                        return inflateView(questionDetail, index);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        mFlowLayout.addView(view, layoutParams);
                    }

                    // With no saved reply, the first half of the first group becomes the current
                    // blank once all groups are added.
                    @Override
                    public void onCompleted() {
                        if (cnSyncTestEntity.replyIsEmpty()) {
                            updateSelectColor(0, 0);
                        }
                    }
                });

        // Only the first option string is used; its "|"-separated words each become one check box.
        String[] option = cnSyncTestEntity.option.get(0).split("\\|");
        for (String s : option) {
            CheckBox textView = getOptionText(s);
            mOptionLayout.addView(textView);
        }
    }

    /**
     * Builds one option check box, wired to onCheckedChanged, so checking or unchecking it drives
     * filling and freeing of blanks.
     */
    private CheckBox getOptionText(String text) {
        CheckBox textView = new CheckBox(getActivity());
        textView.setButtonDrawable(stateListDrawable);
        textView.setTextColor(getResources().getColorStateList(R.color.skin_white_check_text_color_2));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setBackgroundResource(R.drawable.checked_book_option);
        textView.setPadding(dp26, dp2, dp26, dp2);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp40);
        params.setMargins(dp9, dp9, dp9, dp9);
        textView.setLayoutParams(params);
        textView.setChecked(false);
        textView.setOnCheckedChangeListener(this);
        return textView;
    }

    /**
     * Makes (prevGroupPosition, prevItemPosition) the current blank; despite the names, these are
     * the new position. It returns at once for an empty array, an index past the end, or an
     * unchanged position. Passing -1 as the group only recolours the old blank and leaves no blank
     * current.
     */
    private void updateSelectColor(int prevGroupPosition, int prevItemPosition) {
        if (viewHolders == null || viewHolders.length == 0
                || prevGroupPosition >= viewHolders.length || (prevGroupPosition == groupPosition && prevItemPosition == itemPosition)) {
            return;
        }

        // The old position is copied out before the fields are overwritten, so the old blank can
        // still be reset to the normal text colour.
        int groupPosition = this.groupPosition;
        int itemPosition = this.itemPosition;
        this.groupPosition = prevGroupPosition;
        this.itemPosition = prevItemPosition;

        if (groupPosition >= 0) {
            ImageViewCompat.setImageTintList(viewHolders[groupPosition].mBigBrace, colorTextColor);
            if (itemPosition == 0) {
                viewHolders[groupPosition].mItem1.setTextColor(colorTextColor);
            } else {
                viewHolders[groupPosition].mItem2.setTextColor(colorTextColor);
            }
        }

        if (prevGroupPosition >= 0) {
            ImageViewCompat.setImageTintList(viewHolders[prevGroupPosition].mBigBrace, colorGreen);

            TextView textView;
            String text;
            if (this.itemPosition == 0) {
                textView = viewHolders[prevGroupPosition].mItem1;
                text = viewHolders[prevGroupPosition].item1Select;
            } else {
                textView = viewHolders[prevGroupPosition].mItem2;
                text = viewHolders[prevGroupPosition].item2Select;
            }
            // If the newly current blank already holds a word, the matching option box is
            // unchecked to give that word back. The blank itself is then emptied, so selecting a
            // filled blank always clears it.
            if (!TextUtils.isEmpty(text)) {
                for (int i = 0; i < mOptionLayout.getChildCount(); i++) {
                    CheckBox box = (CheckBox) mOptionLayout.getChildAt(i);
                    String boxString = box.getText().toString();
                    if (text.equals(boxString)) {
                        box.setChecked(false);
                        break;
                    }
                }
            }
            viewHolders[prevGroupPosition].setItem1Select(prevItemPosition, "");
            textView.setTextColor(colorGreen);
        }
    }

    int answerIndex;

    /**
     * Writes the correct words into the title. Example: title "(___)山|大(___)" with answers "高" and
     * "海" at position*2 and position*2+1 gives "高山 - 大海". The first blank is replaced before "|"
     * becomes " - ", and the second blank after.
     */
    public View inflateAnswerView(QuestionDetail questionDetail, int position) {
        String[] answerArray = cnSyncTestEntity.answer.split("\\|");
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.view_answer, mAnswerLayout, false);
        String text = questionDetail.title;
        // This pattern needs the blank in parentheses, unlike the bare underscore pattern used in
        // inflateView.
        text = text.replaceFirst("\\([_]{3,}\\)", answerArray[position * 2]);
        text = text.replaceAll("\\|", " - ");
        text = text.replaceFirst("\\([_]{3,}\\)", answerArray[position * 2 + 1]);
        textView.setText(text);
        return textView;
    }

    /**
     * Builds one exercise group on the computation thread and stores its holder in
     * viewHolders[position]. Any saved reply is shown in the blanks, and wrong words are coloured
     * red.
     */
    public View inflateView(QuestionDetail questionDetail, int position) {
        View groupView = LayoutInflater.from(getActivity()).inflate(R.layout.view_zuci_group, mFlowLayout, false);

        ViewHolder holder = new ViewHolder(groupView, colorRed);
        viewHolders[position] = holder;
        groupView.setBackground(null);

        String[] answerArray = cnSyncTestEntity.answer.split("\\|");
        String item1SelectText = null;
        String item2SelectText = null;
        // A saved reply is only used when it reaches this group's second slot; otherwise both
        // blanks start empty.
        if (cnSyncTestEntity.reply != null) {
            if (cnSyncTestEntity.reply.length > position * 2 + 1) {
                item1SelectText = cnSyncTestEntity.reply[position * 2];
                item2SelectText = cnSyncTestEntity.reply[position * 2 + 1];
            }
        }

        String[] itemArray = questionDetail.title.split("\\|");
        Pattern p = Pattern.compile("[_]{3,}");
        // 使用Pattern.compile()方法将正则表达式编译成一个pattern对象
        Matcher m = p.matcher(itemArray[0]);
        // The blank's character range is kept in the holder so later updates can find the same
        // Cn2WriteSpan with getSpans.
        if (m.find()) {
            holder.start1 = m.start();
            holder.end1 = m.end();

            SpannableString spannable = new SpannableString(itemArray[0]);
            spannable.setSpan(new Cn2WriteSpan(item1SelectText), holder.start1, holder.end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mItem1.setText(spannable);

        }
        if (!TextUtils.isEmpty(item1SelectText)) {
            holder.setItem1Select(0, item1SelectText);
            // A saved word that differs from the answer at position*2 is recoloured with colorRed
            // through setItemPoint.
            if (!holder.item1Select.equals(answerArray[position * 2])) {
                holder.setItemPoint(0, 0);
            }
        }

        // A title without "|" has no second half, so mItem2 gets no span and no preset word here.
        if (itemArray.length == 2) {
            Matcher m2 = p.matcher(itemArray[1]);
            if (m2.find()) {
                holder.start2 = m2.start();
                holder.end2 = m2.end();

                SpannableString spannable = new SpannableString(itemArray[1]);
                spannable.setSpan(new Cn2WriteSpan(item2SelectText), m2.start(), m2.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mItem2.setText(spannable);

            }
            if (!TextUtils.isEmpty(item2SelectText)) {
                holder.setItem1Select(1, item2SelectText);
                if (!holder.item2Select.equals(answerArray[position * 2 + 1])) {
                    holder.setItemPoint(1, 0);
                }
            }
        }
        // The tag carries the group index that onClick reads back, and the view id tells which
        // half was tapped.
        holder.mItem1.setTag(Integer.valueOf(position));
        holder.mItem2.setTag(Integer.valueOf(position));
        holder.mItem1.setOnClickListener(this);
        holder.mItem2.setOnClickListener(this);
        return groupView;
    }

    /**
     * Resets to a fresh attempt: the current blank fields are set to the first blank and both rows
     * are rebuilt from the entity.
     */
    @Override
    protected void replyExamTest() {
        updateAnswer();
        groupPosition = 0;
        itemPosition = 0;
        mOptionLayout.removeAllViews();
        mFlowLayout.removeAllViews();
        initView();
    }

    /**
     * Refreshes the score, rebuilds both rows from the entity and then updates the result panel to
     * match.
     */
    @Override
    protected void setFirstUserChoose() {
        updateSyncTestScore();
        mOptionLayout.removeAllViews();
        mFlowLayout.removeAllViews();
        initView();
        updateAnswer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewDestroyed = true;
    }

    /**
     * Taps only move the current blank while there is no reply. After grading, reply is non-null
     * and the blanks no longer react.
     */
    @Override
    public void onClick(View v) {
        int position = ((Integer) v.getTag()).intValue();
        if (cnSyncTestEntity.reply == null) {
            switch (v.getId()) {
                case R.id.item_1:
                    updateSelectColor(position, 0);
                    break;
                case R.id.item_2:
                    updateSelectColor(position, 1);
                    break;
            }
        }
    }

    /**
     * With no reply the option row is shown. With a reply the result panel is shown instead, and
     * the right or wrong divider is picked by whether point is exactly 100.
     */
    private void updateAnswer() {
        if (cnSyncTestEntity == null) return;
        if (cnSyncTestEntity.reply == null) {
            mResultLayout.setVisibility(View.GONE);
            mOptionLayout.setVisibility(View.VISIBLE);
        } else {
            mOptionLayout.setVisibility(View.GONE);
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

    /**
     * Holds one group's brace image and two half TextViews, the word chosen for each blank, and
     * each blank's span range.
     */
    static class ViewHolder {
        AppCompatImageView mBigBrace;
        TextView mItem1;
        TextView mItem2;
        private final int colorSelect;
        String item1Select;
        String item2Select;
        int start1;
        int end1;
        int start2;
        int end2;

        void setItem1Select(int number, String item1Select) {
            setItem1Select(number, item1Select, false);
        }

        /**
         * Stores the chosen word for half 0 or 1 and writes it into that half's single
         * Cn2WriteSpan. The view is only invalidated when refresh is true, so callers that set
         * text during building skip the redraw.
         */
        void setItem1Select(int number, String item1Select, boolean refresh) {
            if (number == 0) {
                this.item1Select = item1Select;
                TextView mItem1 = this.mItem1;
                // The cast relies on the text having been set from a SpannableString, which a
                // TextView keeps as SpannedString.
                SpannedString spannedString = (SpannedString) mItem1.getText();
                Cn2WriteSpan[] spans = spannedString.getSpans(start1, end1, Cn2WriteSpan.class);
                if (spans != null && spans.length == 1) {
                    spans[0].selectText = this.item1Select;
                }
                if (refresh) {
                    this.mItem1.invalidate();
                }
            } else {
                this.item2Select = item1Select;
                // Exceptions on the second half, such as its text not being spanned, are only
                // printed, so the stored word is still kept.
                try {
                    SpannedString spannedString = (SpannedString) mItem2.getText();
                    Cn2WriteSpan[] spans = spannedString.getSpans(start2, end2, Cn2WriteSpan.class);
                    if (spans != null && spans.length == 1) {
                        spans[0].selectText = this.item2Select;
                    }
                    if (refresh) {
                        this.mItem2.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Recolours a blank's span with colorSelect and redraws. For half 0 the colour is only
         * applied when point is not 100, while half 1 is always recoloured.
         */
        public void setItemPoint(int number, int point) {
            if (number == 0) {
                TextView mItem1 = this.mItem1;
                SpannedString spannedString = (SpannedString) mItem1.getText();
                Cn2WriteSpan[] spans = spannedString.getSpans(start1, end1, Cn2WriteSpan.class);
                if (spans != null && spans.length == 1) {
                    if (point != 100) {
                        spans[0].selectColor = colorSelect;
                    }
                }
                this.mItem1.invalidate();
                return;
            } else {
                SpannedString spannedString = (SpannedString) mItem2.getText();
                Cn2WriteSpan[] spans = spannedString.getSpans(start2, end2, Cn2WriteSpan.class);
                if (spans != null && spans.length == 1) {
                    spans[0].selectColor = colorSelect;
                }
                this.mItem2.invalidate();
                return;
            }
        }

        ViewHolder(View groupView, int colorSelect) {
            this.mBigBrace = groupView.findViewById(R.id.big_brace);
            this.mItem1 = groupView.findViewById(R.id.item_1);
            this.mItem2 = groupView.findViewById(R.id.item_2);
            this.colorSelect = colorSelect;
        }
    }

    /**
     * Checking an option fills the current blank. Unchecking finds the blank that holds the
     * option's word and makes it current, which empties it through updateSelectColor.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            viewHolders[groupPosition].setItem1Select(itemPosition, buttonView.getText().toString(), true);
            // The search starts at the current group and wraps. With 3 groups and group 1 current,
            // it visits 1, 2 and then 0, taking the first empty half, first half before second.
            for (int i = 0; i < viewHolders.length; i++) {
                int index = (groupPosition + i) % viewHolders.length;
                ViewHolder viewHolder = viewHolders[index];
                if (TextUtils.isEmpty(viewHolder.item1Select)) {
                    updateSelectColor(index, 0);
                    return;
                } else if (TextUtils.isEmpty(viewHolder.item2Select)) {
                    updateSelectColor(index, 1);
                    return;
                }
            }
            // every blank is filled: clear the selection and grade
            updateSelectColor(-1, 0);
            calculateResult();
        } else {
            // Only the first holder whose first or second word matches is reselected; the loop
            // stops there.
            try {
                String text = buttonView.getText().toString();
                for (int i = 0; i < viewHolders.length; i++) {
                    ViewHolder viewHolder = this.viewHolders[i];
                    if (text.equals(viewHolder.item1Select)) {
                        updateSelectColor(i, 0);
                        break;
                    }
                    if (text.equals(viewHolder.item2Select)) {
                        updateSelectColor(i, 1);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grades every filled blank, marks wrong ones red, saves the words as reply in the same order
     * as the answer, then commits and switches to the result panel.
     */
    public void calculateResult() {
        String[] answerArray = cnSyncTestEntity.answer.split("\\|");
        int score = 0;
        // Reply gets one slot per answer word, while the loop writes two per holder, so the answer
        // needs at least twice as many words as there are groups.
        cnSyncTestEntity.reply = new String[answerArray.length];
        int position = 0;
        for (ViewHolder zuci : viewHolders) {
            if (zuci.item1Select.equals(answerArray[position])) {
                score += 100;
            } else {
                zuci.setItemPoint(0, 0);
            }
            cnSyncTestEntity.reply[position] = zuci.item1Select;
            position++;
            if (zuci.item2Select.equals(answerArray[position])) {
                score += 100;
            } else {
                zuci.setItemPoint(1, 0);
            }
            cnSyncTestEntity.reply[position] = zuci.item2Select;
            position++;
        }
        // Each correct blank adds 100, so point is the integer average. Example: 3 correct out of
        // 4 gives 300 / 4 = 75.
        cnSyncTestEntity.point = score / cnSyncTestEntity.reply.length;

        commit();
        updateAnswer();
    }
}
