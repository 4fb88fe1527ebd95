/*
 * Runs a fill-in-the-blank matching or ordering exercise: parseResult splits the pipe-separated
 * answer key and turns every run of three or more underscores in the question text into a
 * DrawBackGroundSpan. When drawn, each span places a RadioButton and a letter TextView over its
 * blank in rlParent, and the adapter lists the option labels. Tapping an option writes its label
 * into the active blank, then moves to the next empty blank, and commitResult scores once none is
 * left. radioViews, textViews and checkedId are shared state, indexed by blank; they are filled
 * lazily by span drawing, so the click and check handlers rely on draw having run first.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentSentenceMatchBinding;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceMatchAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class SentenceMatchFragment extends BasePlayerFragment implements CompoundButton.OnCheckedChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Holds either a SentenceMatchAdapter (type 7) or a SentenceSortAdapter (types 11, 15, 16),
     * assigned in initView.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * Expected label for each blank, in blank order; it also sets how many blanks the view arrays
     * can hold.
     */
    private String[] answerArray;
    /**
     * Re-entrancy guard: onCheckedChanged unchecks the previous button itself, and that call would
     * otherwise fire the listener again.
     */
    private boolean mProtectFromCheckedChange = false;
    /**
     * Indexed by blank number and filled by DrawBackGroundSpan.draw, so entries stay null until
     * their span has been drawn.
     */
    private RadioButton[] radioViews;
    private TextView[] textViews;
    /**
     * Index of the blank that receives the next tapped option; -1 until parseResult sets it to 0
     * or 1.
     */
    private int checkedId = -1;
    /**
     * Character code of the first option label: '1' by default, switched to 'A' when the first
     * answer starts with an uppercase letter; option i is labelled firstPositionLetter + i.
     */
    int firstPositionLetter = '1';
    public ColorStateList orangeColor, greenColor, redColor;
    int editTextSize, dp10, dp15;
    /**
     * Label that is shown prefilled and locked in its blank; empty for types with no fixed first
     * answer.
     */
    private String defaultFirstAnswer = "1";
    private FragmentSentenceMatchBinding binding;

    public static SentenceMatchFragment getInstance(SyncTestEntity item) {
        SentenceMatchFragment fragment = new SentenceMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int usedTime) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time += usedTime;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            greenColor = ContextCompat.getColorStateList(getActivity(), R.color
                    .skin_text_green);
            orangeColor = ContextCompat.getColorStateList(getActivity(), R.color
                    .skin_text_orange);
            redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);
            editTextSize = getResources().getDimensionPixelSize(R.dimen.page_exam_size);
            dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
            dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSentenceMatchBinding.inflate(inflater, container, false);
        initView();

        if (getUserVisibleHint()) {
            play();
        }

        return binding.getRoot();
    }

    @Override
    public void replyExamTest() {
        //先删除上次的填空
        binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
        binding.flowLayout.removeAllViews();
        initView();
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
            binding.flowLayout.removeAllViews();
            initView();
        }
    }

    @Override
    public void initView() {
        binding.ivPlay.setOnClickListener(view -> onPlayClick());

        setVoiceView(syncTestEntity.question_voice);
        // Must run before the adapter setup below, because the sort list length comes from
        // answerArray and checkedId is set there.
        parseResult();

        switch (syncTestEntity.type) {
            case 7:
                //连线题
                sentenceMatchAdapter = new SentenceMatchAdapter(context);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, syncTestEntity.getOption());
                break;
            // Types 15 and 16 also show the description and play button, then share the sort setup
            // of type 11.
            case 15:
            case 16:
                binding.typeDesc.setText(syncTestEntity.question_desc);
                binding.typeDesc.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                // fall through
            case 11: {
                //排序
                int itemWidth = DensityUtil.dip2px(getActivity(), 55);
                // Grid column count is the screen width divided by 55 dp; on a 1080 px wide screen
                // at 3x density, 1080 / 165 gives 6 columns.
                int nums = getResources().getDisplayMetrics().widthPixels / itemWidth;
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), nums));
                sentenceMatchAdapter = new SentenceSortAdapter(context, syncTestEntity.type == 11);
                binding.recyclerView.setAdapter(sentenceMatchAdapter);

                if (answerArray != null && answerArray.length > 0) {
                    // Builds one label per answer starting at firstPositionLetter, for example
                    // "1","2","3" or "A","B","C".
                    List<String> listData = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        listData.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, listData);
                }
                break;
            }
        }

        // An existing reply means the test was already answered: the result dividers are shown and
        // the adapter is locked with no click listener attached.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length > 0) {
            if (syncTestEntity.score == 100) {
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
                binding.errorLayout.errorDivider.setVisibility(View.GONE);
                binding.answerLayout.setVisibility(View.GONE);
            } else {
                binding.rightLayout.rightDivider.setVisibility(View.GONE);
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
            }
            sentenceMatchAdapter.setCommit(true);
        } else {
            sentenceMatchAdapter.setOnItemClickListener(this);
            binding.rightLayout.rightDivider.setVisibility(View.GONE);
            binding.errorLayout.errorDivider.setVisibility(View.GONE);
            binding.answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Exits when the view is destroyed or no entity is loaded, since it writes into binding.
     */
    private void parseResult() {
        if (binding == null || syncTestEntity == null) {
            return;
        }
        // An answer made only of separators, such as "||", splits into zero parts, and the check
        // below catches it.
        String[] result = syncTestEntity.answer.split("\\|");
        answerArray = result;

        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        // An empty first answer is treated like '1', so labels stay numeric.
        char c = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (c >= 'A' && c <= 'Z') {
            firstPositionLetter = 'A';
        }

        //获取正则表达式
        Matcher matcher = Pattern.compile("[_]{3,}").matcher(syncTestEntity.question_read);
        //创建SpannableString
        SpannableString text = new SpannableString(syncTestEntity.question_read);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];
        int index = 0;

        //type 7、15、16 没有固定的第一个答案
        if (syncTestEntity.type == 7 ||
                syncTestEntity.type == 15 ||
                syncTestEntity.type == 16) {
            defaultFirstAnswer = "";
        } else {
            defaultFirstAnswer = String.valueOf((char) firstPositionLetter);
        }

        if (defaultFirstAnswer.equals(answerArray[0])) {
            // When the first blank is prefilled with the fixed answer, input starts at the second
            // blank.
            checkedId = 1;
        } else {
            checkedId = 0;
        }

        //循环查询匹配成功的字段
        while (matcher.find()) {
            //匹配到的字段的开始位置
            int start = matcher.start();
            //匹配到的字段的结束位置+1
            int end = matcher.end();
            if (start >= 0 && end >= start) {
                String answer = null;
                try {
                    // More blanks than answers makes this index go out of range; the exception
                    // leaves answer null and that blank is skipped below.
                    answer = answerArray[index];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skipped blanks do not advance index, so the next blank reuses the same answer
                // slot.
                if (TextUtils.isEmpty(answer)) continue;
                // The span replaces the underscores with a fixed-width gap, and draw later places
                // the input overlays there.
                text.setSpan(new DrawBackGroundSpan(getActivity(), index, answer), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ViewGroup layout = inflateAnswerLayout(index, answer);
                binding.flowLayout.addView(layout);

                index++;
            }
        }

        binding.articleContent.setText(text);
        attachVoiceIconToTitle(binding.articleContent);
    }

    /**
     * Builds one answer-key chip: a 1-based number plus the correct label, with 15 px-dimen right
     * and 10 px-dimen bottom margins for FlowLayout spacing.
     */
    private ViewGroup inflateAnswerLayout(int index, String answer) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = layout.findViewById(R.id.position);
        TextView answerView = layout.findViewById(R.id.answer);
        position.setText(String.valueOf(index + 1));
        answerView.setText(answer);

        //如果是排序题,不显示序号
        switch (syncTestEntity.type) {
            case 11:
            case 15:
            case 16: {
                position.setVisibility(View.GONE);
                break;
            }
        }

        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, dp15, dp10);
        layout.setLayoutParams(lp);
        return layout;
    }

    private void commitResult() {
        // Scores only while this page is visible to the user.
        if (getUserVisibleHint()) {
            int score = 0;
            syncTestEntity.reply = new String[answerArray.length];
            for (int i = 0; i < answerArray.length; i++) {
                TextView view = textViews[i];
                String result = answerArray[i];
                // A blank whose span was never drawn has no view; it is stored as an empty reply
                // and earns no points.
                if (view == null) {
                    syncTestEntity.reply[i] = "";
                    continue;
                }
                syncTestEntity.reply[i] = view.getText().toString();
                // Each blank whose shown label matches the key adds 100, and its chip is tinted
                // green or red.
                if (result.equals(view.getText().toString())) {
                    score += 100;
                    ViewCompat.setBackgroundTintList(view, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(view, redColor);
                }
            }
            // Averages to a percentage with integer division, for example 3 correct of 4 gives 300
            // / 4 = 75.
            syncTestEntity.score = score / answerArray.length;
            if (syncTestEntity.score > 100) {
                syncTestEntity.score = 100;
            }
            // Locks the exercise: the adapter stops taking clicks, and every radio is unchecked
            // and disabled with its listener removed first, so unchecking does not clear any text.
            sentenceMatchAdapter.setOnItemClickListener(null);
            sentenceMatchAdapter.setCommit(true);
            for (RadioButton radioButton : radioViews) {
                if (radioButton != null) {
                    radioButton.setOnCheckedChangeListener(null);
                    radioButton.setChecked(false);
                    radioButton.setEnabled(false);
                }
            }
            event.commit("");
            if (syncTestEntity.score == 100) {
                binding.rightLayout.rightDivider.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.errorDivider.setVisibility(View.VISIBLE);
                binding.answerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        // For type 11 the first option is the fixed first answer, so tapping it does nothing.
        if (position == 0 && syncTestEntity.type == 11) {
            return;
        }
        if (checkedId < 0 || checkedId >= radioViews.length) {
            return;
        }

        // If the tapped option already sits in another blank, that blank is cleared so an option
        // is used only once.
        int i = sentenceMatchAdapter.getUserSelectPosition(position);
        if (i >= 0) {
            TextView textView = textViews[i];
            if (textView != null) {
                textView.setText("");
                textView.setVisibility(View.INVISIBLE);
            }
        }

        TextView textView = textViews[checkedId];
        if (textView != null) {
            CharSequence charSequence = textView.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                // Turns the old label back into its option position, for example 'C' - 'A' = 2,
                // and frees that option in the adapter.
                int oldposition = charSequence.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(oldposition, -1);
            }
            textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
            textViews[checkedId].setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);

            // Searches the other blanks circularly, starting after the current one; with 4 blanks
            // and checkedId 2 it checks 3, 0, 1.
            int count = -1;
            for (int index = checkedId + 1; index < textViews.length + checkedId; index++) {
                int nowIndex = index;
                if (index >= textViews.length) {
                    nowIndex = index - textViews.length;
                }
                if (textViews[nowIndex] != null && TextUtils.isEmpty(textViews[nowIndex].getText())) {
                    count = nowIndex;
                    break;
                }
            }
            // No empty blank is left, so the answer is complete and gets scored.
            if (count == -1) {
                commitResult();
                return;
            }
            //让他自己选择自己，这样会回调setOnCheckedChangeListener
            radioViews[count].setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }

        mProtectFromCheckedChange = true;
        if (checkedId != -1) {
            radioViews[checkedId].setChecked(false);
        }

        for (int index = 0; index < radioViews.length; index++) {
            if (radioViews[index] == compoundButton) {
                checkedId = index;
                break;
            }
        }

        // Assumes compoundButton is one of radioViews; otherwise checkedId keeps its previous
        // value.
        CharSequence charSequence = textViews[checkedId].getText();
        if (!TextUtils.isEmpty(charSequence)) {
            int position = charSequence.charAt(0) - firstPositionLetter;
            sentenceMatchAdapter.setCurrentSelectPosition(position, -1);
            textViews[checkedId].setText("");
            textViews[checkedId].setVisibility(View.INVISIBLE);
        }

        mProtectFromCheckedChange = false;
    }

    @SuppressLint("InflateParams")
    private RadioButton inflateEditText(String answer, int index) {
        RadioButton editText = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        editText.setId(index);
        editText.setTag(answer);
        return editText;
    }

    @Override
    public void updatePlayStatus(boolean isNowPlay) {
        // Assumes the play button background is an AnimationDrawable; the cast fails otherwise.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isNowPlay) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so parseResult's null check can see that the view no longer exists.
        binding = null;
    }

    /**
     * Draws nothing itself: it reserves a 50 dp gap in the text and, on its first draw, overlays
     * the input views for its blank at the drawn position.
     */
    public class DrawBackGroundSpan extends ReplacementSpan {

        private final Context context;
        private final int index;
        private final String answer;
        private final int lineSpacingExtra, dp3,textWhith;
        private int mWidth;

        DrawBackGroundSpan(Context context, int index, String answer) {
            this.context = context;
            this.index = index;
            this.answer = answer;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
            textWhith = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Fixed width regardless of the underscore count, so every blank reserves the same
            // space.
            mWidth = DensityUtil.dip2px(context, 50);
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Draw runs on every redraw; a view already stored for this index means the overlays
            // exist.
            if (radioViews[index] != null) return;
            RadioButton editText = inflateEditText(answer, this.index);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Lifts the radio by half the 10 dp line spacing and lowers it by half of 3 dp,
            // aligning it with the text line inside the spacing.
            lp.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            lp.leftMargin = (int) x;
            radioViews[this.index] = editText;
            binding.rlParent.addView(editText, lp);

            TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_test_match_text, null);
            textViews[this.index] = textView;
            FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(textWhith, textWhith);
            llp.topMargin = lp.topMargin;
            // Centres the 22 dp label box in the 50 dp radio, offset by (50 - 22) / 2 = 14 dp in
            // pixels.
            llp.leftMargin = lp.leftMargin + (mWidth - textWhith) / 2;
            binding.rlParent.addView(textView, llp);


            // Three cases: the fixed first answer is shown and locked; a stored reply is shown
            // locked and tinted by correctness; otherwise the blank stays empty and interactive.
            if (defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                editText.setChecked(false);
                editText.setEnabled(false);
            } else if (syncTestEntity.reply != null && syncTestEntity.reply.length > this.index) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(syncTestEntity.reply[this.index]);
                editText.setChecked(false);
                editText.setEnabled(false);
                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
                if (index == checkedId) {
                    //默认选中当前项
                    editText.setChecked(true);
                }
                editText.setOnCheckedChangeListener(SentenceMatchFragment.this);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }
}
