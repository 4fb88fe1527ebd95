/*
 * Runs a match-style fill-in exercise. Each run of three or more underscores in the question text
 * becomes a fixed-width span. The first time a span is drawn, it adds a radio button and a small
 * answer box over itself in the parent layout. Tapping an index option fills the blank at
 * cursorPosition and moves the cursor on. Once no box is hidden, commitResult scores every blank,
 * writes reply, result and score into syncTestEntity, and calls event.commit. parseResult rebuilds
 * answerArray, rbBlankArr and tvBlankArr on each initView, and the span, the click handlers and
 * the scoring all share them.
 */
package com.evbedor.baby.ui.book.junior.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentEnSyncMatchBinding;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.exam.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.junior.EnSyncTestActivity;
import com.evbedor.baby.ui.book.junior.adapter.IndexOptionAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchFragment extends EnTestBasePlayerFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private FragmentEnSyncMatchBinding binding;
    private IndexOptionAdapter indexOptionAdapter;
    /**
     * Resolved in initView; blue colours the source prefix, and green and red colour the verdict
     * and correct-answer text.
     */
    private int colorGreen, colorBlue, colorRed;
    /**
     * One slot per expected answer, filled lazily by DrawBackGroundSpan.draw, so an entry stays
     * null until its span has been drawn once.
     */
    private RadioButton[] rbBlankArr;
    /**
     * Answer boxes shown over each blank; INVISIBLE means the blank is empty, and the box text is
     * the option label placed in it.
     */
    private TextView[] tvBlankArr;
    /**
     * Expected option labels per blank, taken from answer split on "|"; its length sizes both view
     * arrays and is the divisor for the score.
     */
    private String[] answerArray;
    /**
     * Blank that receives the next tapped option; set by tapping a blank and advanced after each
     * fill.
     */
    private int cursorPosition;
    int dp15;
    /**
     * Tint lists loaded in onCreate, and only when an activity is attached; answer boxes are
     * tinted with them to mark right or wrong.
     */
    public ColorStateList greenColor;
    public ColorStateList orangeColor;
    public ColorStateList redColor;
    /**
     * "1" gives numeric labels; parseResult switches it to "A" when the first answer starts with
     * an uppercase letter. A blank whose answer equals this first label is shown prefilled and
     * locked.
     */
    private String optionIndexType = "1";

    public static MatchFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        MatchFragment fragmentTest = new MatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("showType", showType);
        fragmentTest.setArguments(bundle);
        return fragmentTest;
    }

    @Override
    protected boolean autoPlay() {
        // Audio starts by itself only while no reply has been stored.
        return syncTestEntity.replyIsEmpty();
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int usedTime) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = usedTime;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_orange);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnSyncMatchBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    @Override
    public void replyExamTest() {
        // Removes every child of rlParent after the first, which drops the overlays that spans
        // added. initView then builds new arrays and spans, and these add fresh overlays when
        // drawn.
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        initView();
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            // Reports the stored score before the views are rebuilt to show that reply.
            event.updateSyncTestScore(syncTestEntity);
            binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
            initView();
        }
    }

    @Override
    public void initView() {
        dp15 = DensityUtil.dip2px(this, 15);
        colorBlue = ContextCompat.getColor(context, R.color.blue_neutral);
        colorGreen = ContextCompat.getColor(context, R.color.green_neutral);
        colorRed = ContextCompat.getColor(context, R.color.red_neutral);
        parseResult();

        if (!TextUtils.isEmpty(syncTestEntity.source)) {
            // The blue colour goes into the font tag as a signed ARGB int through %d, and the
            // source is put in brackets before the description.
            Spanned sp = Html.fromHtml(String.format(Locale.US, "<font color='%d'>(%s)</font>%s", colorBlue, syncTestEntity.source, syncTestEntity.question_desc));
            binding.typeDesc.setText(sp);
        } else {
            binding.typeDesc.setText(syncTestEntity.question_desc);
        }

        binding.typeDesc.setVisibility(TextUtils.isEmpty(syncTestEntity.source) ? View.GONE : View.VISIBLE);

        indexOptionAdapter = new IndexOptionAdapter();
        int columns;
        switch (syncTestEntity.type) {
            // Type 11 uses as many 55dp columns as fit the screen width, e.g. 1080 px over 165 px
            // (55dp at density 3) gives 6 columns.
            case 11:
                int minWidth = Utils.dp2px(55);
                columns = getResources().getDisplayMetrics().widthPixels / minWidth;
                binding.rcvOption.setLayoutManager(new GridLayoutManager(getActivity(), columns));
                break;
            case 28:
                binding.rcvOption.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
        }

        binding.rcvOption.setAdapter(indexOptionAdapter);
        indexOptionAdapter.setExamType(syncTestEntity.type);
        indexOptionAdapter.setIndexType(optionIndexType);

        ArrayList<OptionBean> optionBeans = new ArrayList<>();
        if (syncTestEntity.option == null || syncTestEntity.option.isEmpty()) {
            // With no option texts, one index-only option is made per expected answer, labelled
            // 'A', 'B'… (char 65 + i) or 1, 2…
            for (int i = 0; i < answerArray.length; i++) {
                OptionBean b = new OptionBean();
                b.fixed = i == 0;
                b.tag = i;
                b.index = optionIndexType.equals("A") ? "" + (char) (65 + i) : (i + 1 + "");
                // An option is marked as used when it appears in the saved reply. With showType
                // ACTION_DISPLAY every index option is marked.
                b.checked = optionUsed(b) || showType == EnSyncTestActivity.ACTION_DISPLAY;
                optionBeans.add(b);
            }
        } else {
            // Option texts from the entity are labelled by position in the same way; only the
            // first is marked fixed.
            for (int i = 0; i < syncTestEntity.option.size(); i++) {
                String c = syncTestEntity.option.get(i);
                OptionBean b = new OptionBean();
                b.option = c;
                b.fixed = i == 0;
                b.tag = i;
                b.index = optionIndexType.equals("A") ? "" + (char) (65 + i) : (i + 1 + "");
                b.checked = optionUsed(b);
                optionBeans.add(b);
            }
        }

        indexOptionAdapter.bindData(true, optionBeans);
        indexOptionAdapter.setOnItemClickListener(this);
    }

    /**
     * True only when the label exactly equals one of the expected answers.
     */
    private boolean optionIsUseful(String index) {
        for (String a : answerArray) {
            if (index.equals(a)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Span that paints nothing itself; it reserves a fixed width in the text and places the
     * blank's widgets in rlParent at the position it is drawn.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {
        private int index;
        private int mWidth;
        private final int dp3;
        private final int lineSpacingExtra;
        private final int textWidth;
        private String answer;

        DrawBackGroundSpan(Context context, int index, String text) {
            this.index = index;
            this.answer = text;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWidth = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Every blank takes 50dp whatever the number of underscores; draw reuses this value as
            // the widget width.
            return mWidth = Utils.dp2px(50);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Text redraws call this repeatedly; the filled slot makes widget creation happen once
            // per array, so no duplicate views are added.
            if (rbBlankArr[this.index] != null) {
                return;
            }
            RadioButton radioButton = inflateRbBlank(this.index);
            FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Raises the widget by half the 10dp line spacing and lowers it by half of 3dp, e.g.
            // at density 2: top - 20/2 + 6/2 = top - 7 px.
            rlp.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;//计算y方向
            rlp.leftMargin = (int) (x);
            rbBlankArr[index] = radioButton;
            binding.rlParent.addView(radioButton, rlp);

            TextView frameLayout = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            frameLayout.setId(this.index);
            frameLayout.setOnClickListener(MatchFragment.this);
            tvBlankArr[this.index] = frameLayout;//这个并不是填充框，只是展示以添加的选项，真正存放的还是radioButton
            FrameLayout.LayoutParams frameLayoutLp = new FrameLayout.LayoutParams(textWidth, textWidth);
            frameLayoutLp.topMargin = rlp.topMargin;
            // Centres the 22dp square box in the 50dp span: (50 - 22) / 2 = 14dp from the span's
            // left edge.
            frameLayoutLp.leftMargin = rlp.leftMargin + (mWidth - textWidth) / 2;
            binding.rlParent.addView(frameLayout, frameLayoutLp);

            // A blank whose answer is the first label is an example: it shows the answer and
            // cannot be selected or cleared.
            if (answer.equals(optionIndexType)) {
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.setText(answer);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
                frameLayout.setEnabled(false);
            } else {
                // Shows the stored reply for this blank when one exists, tinted green when it
                // matches and red otherwise; unit tests get no tint.
                if (syncTestEntity.replyIsEmpty() || index >= syncTestEntity.reply.length) {
                    frameLayout.setVisibility(View.INVISIBLE);
                } else {
                    String t = syncTestEntity.reply[index];
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.setText(t);
                    if (answer.equals(t)) {
                        if (!syncTestEntity.isUnitTest) {
                            ViewCompat.setBackgroundTintList(frameLayout, greenColor);
                        }
                    } else {
                        if (!syncTestEntity.isUnitTest) {
                            ViewCompat.setBackgroundTintList(frameLayout, redColor);
                        }
                    }
                }
                radioButton.setChecked(false);
            }
        }
    }

    private void parseResult() {
        if (syncTestEntity == null) return;
        // e.g. "C|A|B" gives three blanks, and 'C' being uppercase switches the labels to letters.
        answerArray = syncTestEntity.answer.split("\\|");

        // Shows a toast and stops before any spans or arrays are built.
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        char c = answerArray[0].charAt(0);
        if (c >= 'A' && c <= 'Z') {
            optionIndexType = "A";
        }

        int index = 0;
        // Runs of three or more underscores mark the blanks; shorter runs stay as plain text.
        Pattern p = Pattern.compile("[_]{3,}");
        Matcher m = p.matcher(syncTestEntity.question_read);
        SpannableString spanbleString = new SpannableString(syncTestEntity.question_read);

        rbBlankArr = new RadioButton[answerArray.length];
        tvBlankArr = new TextView[answerArray.length];

        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (start < 0 || end < start) continue;
            String answer;
            try {
                // More blanks than answers leaves answer null here, and such blanks get no span.
                answer = answerArray[index];
            } catch (Exception e) {
                e.printStackTrace();
                answer = null;
            }

            // Skipped blanks do not advance index, so the next blank takes the same answer slot.
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            DrawBackGroundSpan sp = new DrawBackGroundSpan(getActivity(), index, answer);
            spanbleString.setSpan(sp, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index++;
        }

        binding.articleContent.setText(spanbleString);
        // The 500 ms delay lets the text lay out and the spans draw, so the radio buttons exist
        // before they are enabled or checked.
        binding.articleContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAnswer();
                // With no stored result the exercise is still open, so the blank at the cursor is
                // highlighted.
                if (syncTestEntity.result == null) {
                    setCheckedRbBlank(cursorPosition);
                }
            }
        }, 500);
    }

    private void updateAnswer() {
        // Does nothing until a reply exists, and nothing at all for unit tests, which never reveal
        // the answer.
        if (syncTestEntity.replyIsEmpty() || syncTestEntity.isUnitTest) {
            return;
        }

        // Removing the listener stops option taps from changing a finished answer.
        indexOptionAdapter.setOnItemClickListener(null);
        setRbBlankArrEnable();

        binding.layoutAnswer.setVisibility(View.VISIBLE);
        binding.tvCorrect.setVisibility(View.VISIBLE);
        // Only a full score of 100 counts as correct; any partial score shows the wrong-answer
        // verdict.
        binding.tvCorrect.setText(syncTestEntity.score == 100 ? "— 回答正确 —" : "— 回答错误 —");
        binding.tvCorrect.setTextColor(syncTestEntity.score == 100 ? colorGreen : colorRed);
        binding.tvAnswer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, syncTestEntity.answer)));
        boolean hasAnalyze = !TextUtils.isEmpty(syncTestEntity.analyze);
        binding.layoutAnalyze.setVisibility(hasAnalyze ? View.VISIBLE : View.GONE);

        if (hasAnalyze) {
            binding.layoutAnalyze.setVisibility(View.VISIBLE);
            binding.tvAnswerAnalyze.setVisibility(View.VISIBLE);
            binding.tvAnswerAnalyze.setText(syncTestEntity.analyze);
        } else {
            binding.layoutAnalyze.setVisibility(View.GONE);
            binding.tvAnswerAnalyze.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(syncTestEntity.translate)) {
            binding.layoutTranslate.setVisibility(View.VISIBLE);
            binding.tvTranslate.setVisibility(View.VISIBLE);
            binding.tvTranslate.setText(Html.fromHtml(syncTestEntity.translate));
        } else {
            binding.layoutTranslate.setVisibility(View.GONE);
            binding.tvTranslate.setVisibility(View.GONE);
        }
    }

    private void commitResult() {
        // Every blank is scored against its expected label, building a fresh reply array and
        // adding one WordEntity per blank to result.
        syncTestEntity.reply = new String[answerArray.length];
        int totalScore = 0;
        if (syncTestEntity.result == null) {
            syncTestEntity.result = new ArrayList<>();
        }
        for (int i = 0; i < answerArray.length; i++) {
            TextView v = tvBlankArr[i];
            String answer = answerArray[i];
            WordEntity wordEntity = new WordEntity();
            wordEntity.setValue(v.getText().toString());
            syncTestEntity.result.add(wordEntity);
            syncTestEntity.reply[i] = v.getText().toString();
            if (answer.equals(v.getText().toString())) {
                wordEntity.setScore(100);
                if (!syncTestEntity.isUnitTest) {
                    ViewCompat.setBackgroundTintList(v, greenColor);
                }
                totalScore += 100;
            } else {
                wordEntity.setScore(0);
                if (!syncTestEntity.isUnitTest) {
                    ViewCompat.setBackgroundTintList(v, redColor);
                }
            }
        }
        // Integer average over the blanks, e.g. 2 right out of 3 gives 200 / 3 = 66.
        syncTestEntity.score = (totalScore / answerArray.length);
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        // Commits before the answer panel is shown.
        event.commit("");
        updateAnswer();
    }

    @Override
    public void onClick(View v) {
        // Blanks stop responding once the answer panel is visible.
        if (binding.layoutAnswer.getVisibility() == View.VISIBLE) return;
        // The radio button and the answer box of a blank both carry the blank index as id, so
        // either one selects the same slot.
        cursorPosition = v.getId();
        setCheckedRbBlank(cursorPosition);
        TextView tvAnswer = tvBlankArr[cursorPosition];
        if (tvAnswer.getVisibility() == View.INVISIBLE) {
            return;
        }
        // Tapping a filled blank empties it and frees its option so it can be chosen again.
        tvAnswer.setVisibility(View.INVISIBLE);
        String index = tvAnswer.getText().toString();
        if (TextUtils.isEmpty(index)) {
            return;
        }
        OptionBean optionBean = getOptionByIndex(index);
        if (optionBean != null) {
            optionBean.checked = false;
            indexOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up by displayed label, so the box text maps back to its option; returns the first
     * match or null.
     */
    private OptionBean getOptionByIndex(String index) {
        for (OptionBean optionBean : indexOptionAdapter.dataList) {
            if (index.equals(optionBean.index)) {
                return optionBean;
            }
        }
        return null;
    }

    private void setRbBlankArrEnable() {
        for (RadioButton radioButton : rbBlankArr) {
            if (radioButton != null) {
                // Enabled only when a reply exists and this is not a unit test.
                radioButton.setEnabled(!syncTestEntity.replyIsEmpty() && !syncTestEntity.isUnitTest);
            }
        }

    }

    /**
     * Only the blank at cursorPosition stays checked, which marks where the next option goes.
     */
    private void setCheckedRbBlank(int cursorPosition) {
        for (int i = 0; i < rbBlankArr.length; i++) {
            RadioButton radioButton = rbBlankArr[i];
            if (radioButton != null) {
                radioButton.setChecked(i == cursorPosition);
            }
        }
    }

    /**
     * Counts a blank as filled when its box is not INVISIBLE, so the prefilled example blanks
     * already count.
     */
    private boolean allBlankFilled() {
        for (TextView textView : tvBlankArr) {
            if (textView.getVisibility() == View.INVISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares each stored reply entry with the option's label; false when there is no reply.
     */
    private boolean optionUsed(OptionBean optionBean) {
        boolean hasUsed = false;
        if (syncTestEntity.replyIsEmpty()) {
            return hasUsed;
        }
        for (int k = 0; k < syncTestEntity.reply.length; k++) {
            if (syncTestEntity.reply[k].equals(optionBean.index)) {
                hasUsed = true;
                break;
            }
        }
        return hasUsed;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        OptionBean item = indexOptionAdapter.dataList.get(pos);
        TextView tvOption = vh.obtainView(R.id.answer);
        // An option already selected is ignored, so one option fills at most one blank at a time.
        if (tvOption.isSelected()) {
            return;
        }
        tvOption.setSelected(true);
        item.checked = tvOption.isSelected();
        if (tvOption.isSelected()) {
            // The option that was in the current blank is freed before it is replaced.
            TextView tvCurrent = tvBlankArr[cursorPosition];
            if (tvCurrent.getVisibility() == View.VISIBLE) {
                OptionBean b = getOptionByIndex(tvCurrent.getText().toString());
                if (b != null) {
                    b.checked = false;
                }
            }
            tvCurrent.setText(tvOption.getText());//获取点击的选项，然后填充到框中
            tvCurrent.setVisibility(View.VISIBLE);

            // After a fill the cursor moves to the next blank, skipping one disabled blank, e.g.
            // from 0 past a locked blank 1 to 2; it stays put on the last blank.
            if (cursorPosition < rbBlankArr.length - 1) {
                cursorPosition += 1;
                if (!rbBlankArr[cursorPosition].isEnabled()) {//如果当前空不可用，跳到下一个空
                    if (cursorPosition < rbBlankArr.length - 1) {
                        cursorPosition += 1;
                    }
                }
                setCheckedRbBlank(cursorPosition);
            }

            // The last remaining fill triggers scoring at once, with no separate submit step.
            if (allBlankFilled()) {
                commitResult();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The blank index becomes the view id so onClick can find its slot.
     */
    private RadioButton inflateRbBlank(int id) {
        RadioButton rb = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        rb.setId((id));
        rb.setOnClickListener(MatchFragment.this);
        return rb;
    }

    @Override
    public void updatePlayStatus(boolean isPlaying) {

    }

    /**
     * State of one index option: its text, its displayed label, its position tag, whether it is
     * the first option, and whether it currently fills a blank.
     */
    public static class OptionBean {
        public String option;
        public boolean fixed;
        public boolean checked;
        public int tag;
        public String index;
    }
}
