/*
 * Runs a listening exercise in which the pupil orders sentences by filling numbered or lettered
 * keys into blanks of the question text, while a clip of the exam audio plays. parseResult splits
 * the answer string and turns each run of three or more underscores into a DrawBackGroundSpan;
 * when that span is first drawn, it places a RadioButton and a TextView over the blank in
 * rlParent. Picking a blank checks its RadioButton and updates checkedId, and a grid click writes
 * the key into that blank and jumps to the next empty one. When none is left, commitResult scores
 * the replies and reports to the hosting HearingEvent. answerArray, radioViews, textViews,
 * checkedId and firstPositionLetter are shared by the span, the click handlers and the rebuild
 * methods, so initView must run before any span draws.
 */
package com.evbedor.baby.ui.hearing.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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

import butterknife.OnClick;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentHearingSentenceSortBinding;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SMBaseAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.SentenceSortAdapter;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.hearing.HearingEvent;
import com.evbedor.baby.ui.hearing.entity.ExamEntity;
import com.evbedor.lib.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Hosted by an activity that must implement HearingEvent, because onCreate casts it; it listens to
 * clicks on the key grid.
 */
public class HearingSentenceSortFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private Player player;
    private File fileAudio;
    private String mp3Url;

    private ExamEntity examEntity;
    private HearingEvent event;

    /**
     * Last AB state reported by the player listener; value 2 lets the play button toggle pause and
     * resume instead of restarting.
     */
    private int playerABState;

    private ColorStateList greenColor, redColor;

    private TextView[] textViews;
    private RadioButton[] radioViews;

    /**
     * Character code of the first key, either '1' or 'A'; keys are built as this plus an offset,
     * and offsets are recovered by subtracting it.
     */
    private int firstPositionLetter = '1';
    private String defaultFirstAnswer;
    /**
     * Index of the blank whose RadioButton is checked, meaning the blank that the next key click
     * fills; 1 when the first blank comes pre-filled, otherwise 0.
     */
    private int checkedId;

    private boolean mProtectFromCheckedChange;//防止选中状态回调重入

    /**
     * Arguments are read back in onCreate under the same "mp3" and "examEntity" keys.
     */
    public static HearingSentenceSortFragment getInstance(String mp3, ExamEntity examEntity) {
        HearingSentenceSortFragment fragment = new HearingSentenceSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mp3", mp3);
        bundle.putParcelable("examEntity", examEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null) {
            return;
        }

        String result = getArguments().getString("mp3");
        mp3Url = result;
        examEntity = getArguments().getParcelable("examEntity");
        // Cast fails unless the activity implements HearingEvent; commitResult relies on it.
        event = (HearingEvent) getActivity();
        greenColor = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
        redColor = ContextCompat.getColorStateList(getActivity(), R.color.red);

        // The player is created here, before any view exists, so that play can use it in
        // onViewCreated.
        initPlayer();
    }

    /**
     * 更新exam
     *
     * @param exam
     */
    public void updateExam(ExamEntity exam) {
        // Removes the overlay views of the previous exam before initView builds new ones;
        // otherwise stale buttons would stay over the new text.
        examEntity = exam;
        binding.flowLayout.removeAllViews();
        if (textViews != null) {
            for (TextView textView : textViews) {
                binding.rlParent.removeView(textView);
            }
        }
        if (radioViews != null) {
            for (RadioButton radioButton : radioViews) {
                binding.rlParent.removeView(radioButton);
            }
        }
        // Nulling the arrays matters: parseResult allocates fresh ones and the spans create views
        // only into null slots.
        textViews = null;
        radioViews = null;
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHearingSentenceSortBinding.inflate(inflater);
        return binding.getRoot();
    }

    private FragmentHearingSentenceSortBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no exam, and the view stays empty.
        if (examEntity == null) {
            return;
        }

        initView();

        play(examEntity);
    }

    private SMBaseAdapter<String> sentenceMatchAdapter;

    /**
     * Rebuilds the answer list, the spans and the key grid from examEntity; the overlay buttons
     * themselves appear only when the text view draws the spans.
     */
    private void initView() {
        binding.resultLayout.setVisibility(View.GONE);
        parseResult();

        int dimenPx = DensityUtil.dip2px(getActivity(), 55);
        // One column per 55dp of screen width, e.g. 1080px at density 3 gives 1080 / 165 = 6
        // columns.
        int spanCount = (getResources().getDisplayMetrics().widthPixels) / dimenPx;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        sentenceMatchAdapter = new SentenceSortAdapter(context, false);
        binding.recyclerView.setAdapter(sentenceMatchAdapter);
        sentenceMatchAdapter.setOnItemClickListener(this);

        if (answerArray != null && answerArray.length > 0) {
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < answerArray.length; i++) {
                // One key per answer, e.g. four answers with firstPositionLetter 'A' give A, B, C,
                // D.
                keyList.add(String.valueOf((char) (firstPositionLetter + i)));
            }
            sentenceMatchAdapter.bindData(true, keyList);
        }
    }

    /**
     * Expected key for each blank in order, from the exam's answer split on "|".
     */
    private String[] answerArray;

    private void parseResult() {
        // String.split drops trailing empty strings, so the length is zero only when the answer
        // holds nothing but separators.
        answerArray = examEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // The first answer's first character chooses letters or digits for every key; an empty
        // first answer falls back to digits.
        char firstRealAnswer = answerArray[0].isEmpty() ? '1' : answerArray[0].charAt(0);
        if (firstRealAnswer >= 'A' && firstRealAnswer <= 'Z') {
            firstPositionLetter = 'A';
        } else {
            firstPositionLetter = '1';
        }

        int answerSequenceIndex = 0;
        Pattern pattern = Pattern.compile("[_]{3,}");
        Matcher matcher = pattern.matcher(examEntity.question);
        SpannableString spannableString = new SpannableString(examEntity.question);
        radioViews = new RadioButton[answerArray.length];
        textViews = new TextView[answerArray.length];
        defaultFirstAnswer = String.valueOf(firstPositionLetter);
        // If the first expected key is the very first key ("A" or "1"), that blank is shown
        // pre-filled, so input starts at the second blank.
        if (defaultFirstAnswer.equals(answerArray[0])) {
            checkedId = 1;
        } else {
            checkedId = 0;
        }
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start < 0 || end < start) {
                continue;
            }
            // More blanks than answers makes the array access throw; the answer stays null and the
            // blank is skipped.
            String answer = null;
            try {
                answer = answerArray[answerSequenceIndex];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(answer)) {
                continue;
            }
            // The index advances only when a span is set, so span index, answer index and slot in
            // radioViews/textViews stay aligned.
            spannableString.setSpan(new DrawBackGroundSpan(getActivity(), answerSequenceIndex, answer), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ViewGroup answerLayout = inflateAnswerLayout(answerSequenceIndex, answer);
            binding.flowLayout.addView(answerLayout);
            answerSequenceIndex++;
        }
        binding.articleContent.setText(spannableString);
    }

    /**
     * 如果答案是选项形式
     *
     * @param position
     * @param id
     * @return
     */
    private ViewGroup inflateAnswerLayout(int position, String id) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView tvPosition = rootView.findViewById(R.id.position);
        TextView tvAnswer = rootView.findViewById(R.id.answer);
        tvPosition.setText((position + 1) + "");
        tvAnswer.setText(id);

        tvPosition.setVisibility(View.GONE);

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 10));
        rootView.setLayoutParams(params);
        return rootView;
    }

    /**
     * The id is the blank index and the tag holds that blank's expected answer.
     */
    private RadioButton inflateEditText(String id, int index) {
        RadioButton radioButton = (RadioButton) View.inflate(getActivity(), R.layout.item_test_match, null);
        radioButton.setId(index);
        radioButton.setTag(id);
        return radioButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view; play recreates it if the view is built again.
        binding = null;
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (checkedId < 0 || checkedId >= radioViews.length) {
            return;
        }
        // If this key already sits in another blank, that blank is emptied, so each key appears at
        // most once.
        int oldSelectItem = sentenceMatchAdapter.getUserSelectPosition(position);
        if (oldSelectItem >= 0) {
            TextView oldSelectTextView = textViews[oldSelectItem];
            if (oldSelectTextView != null) {
                oldSelectTextView.setText("");
                oldSelectTextView.setVisibility(View.INVISIBLE);
            }
        }

        TextView textView = textViews[checkedId];
        if (textView != null) {
            CharSequence charSequence = textView.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                // Turns the displayed key back into its grid position, e.g. 'C' - 'A' = 2, and
                // frees it in the adapter before the new key takes the blank.
                int oldPosition = charSequence.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(oldPosition, -1);
            }
            textViews[checkedId].setText(String.valueOf((char) (firstPositionLetter + position)));
            textViews[checkedId].setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCurrentSelectPosition(position, checkedId);

            //从当前位置之后循环查找下一个未填写的空
            int nextIndex = -1;
            // Scans the other blanks cyclically, starting after the current one; with 4 blanks and
            // checkedId 2 it checks 3, 0, 1 and skips the blank just filled.
            for (int i = checkedId + 1; i < textViews.length + (checkedId); i++) {
                int wrappedIndex = i;
                if (wrappedIndex >= textViews.length) {
                    wrappedIndex = wrappedIndex - textViews.length;
                }
                TextView textViewTemp = textViews[wrappedIndex];
                CharSequence text = textViewTemp.getText();
                if (TextUtils.isEmpty(text)) {
                    nextIndex = wrappedIndex;
                    break;
                }
            }
            if (nextIndex == -1) {
                commitResult();
                return;
            }
            // Checking the next button fires DrawBackGroundSpan.onCheckedChanged, which moves
            // checkedId there.
            radioViews[nextIndex].setChecked(true);
        }
    }

    /**
     * Locks the blanks, stores each reply, tints it green or red and computes a percentage score.
     */
    private void commitResult() {
        for (RadioButton radioButton : radioViews) {
            radioButton.setEnabled(false);
        }
        //提交答案
        int score = 0;
        examEntity.reply = new String[answerArray.length];
        for (int i = 0; i < answerArray.length; i++) {
            TextView textView = textViews[i];
            String realAnswer = answerArray[i];
            examEntity.reply[i] = textView.getText().toString();
            if (realAnswer.equals(textView.getText().toString())) {
                ViewCompat.setBackgroundTintList(textView, greenColor);
                // Each correct blank adds 100 before dividing by the count, so 2 of 3 correct
                // gives 200 / 3 = 66 by integer division; a pre-filled first blank always counts
                // as correct.
                score += 100;
            } else {
                ViewCompat.setBackgroundTintList(textView, redColor);
            }
        }
        score = score / answerArray.length;
        examEntity.score = score;
        if (examEntity.score > 100) {
            examEntity.score = 100;
        }
        // Removing the listener stops further key clicks from changing replies after submission.
        sentenceMatchAdapter.setOnItemClickListener(null);
        sentenceMatchAdapter.setCommit(true);
        event.commit(examEntity.score + "");

        //解析显示
        binding.resultLayout.setVisibility(View.VISIBLE);
        if (examEntity.score == 100) {
            binding.resultText1.setText("回答正确");
            binding.resultText1.setTextColor(ContextCompat.getColor(context, R.color.green_light));
        } else {
            binding.resultText1.setText("回答错误");
            binding.resultText1.setTextColor(ContextCompat.getColor(context, R.color.red_light));
        }
        // Falls back to the original listening text when the exam has no analysis; both go through
        // Html.fromHtml, so they may carry markup.
        if (TextUtils.isEmpty(examEntity.analyze)) {
            binding.resultDesc.setText(Html.fromHtml("注解：听力原文为 " + examEntity.en));
        } else {
            binding.resultDesc.setText(Html.fromHtml("注解：" + examEntity.analyze));
        }
    }


    @OnClick({R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play://播放
                //AB段已设置时切换播放/暂停
                if (playerABState == 2) {
                    // When no AB range is active, or the player cannot play, control reaches play
                    // below.
                    if (player != null && player.isPlayable()) {
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.start();
                        }
                        return;
                    }
                }
                play(examEntity);
                break;
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The progress interval is in milliseconds; setClearAB(false) keeps the AB range from
        // being cleared, presumably so the segment is not dropped between plays.
        player = new Player()
                .init(new ExoMediaPlayer(getContext()))
                .setUpdatePlayProgressDelayMs(100)
                .setClearAB(false);
        // Registration with AppManager is what lets onDestroyView shut this player down through
        // it.
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
        fileAudio = new File(FilePathManager.getInstance().getBookAudioPath());
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
    }


    /**
     * 播放音频
     *
     * @param levelEntity
     */
    private void play(ExamEntity levelEntity) {
        if (player == null) {
            initPlayer();
        }
        if (player.isPlayable()) {
            player.play();
        } else {
            //有单独的音频地址
            if (!TextUtils.isEmpty(levelEntity.audio_url)) {
                player.play(Uri.parse(levelEntity.audio_url));
            } else {
                int start = levelEntity.start;
                int end = levelEntity.end;
                //播放音频
                play(mp3Url, start, end);
            }
        }
    }

    /**
     * The AB range is set before play, so playback covers only that segment of the shared file.
     */
    private void play(String url, long startTimeMs, long endTimeMs) {
        player
                .setAB(startTimeMs, endTimeMs)
                .play(Uri.parse(url));
    }


    /**
     * 播放状态改变
     */
    private void updatePlayStatus(boolean isPlaying) {
        // The play icon's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivPlay.getBackground();
        if (isPlaying) {
            animationDrawable.start();
        } else {
            animationDrawable.stop();
        }
    }

    /**
     * 清除当前所有答案
     */
    public void clearAllResult() {
        BookTrainingManager.getInstance().deleteSpellById(examEntity.voiceId);
        examEntity.clearSpellResult();
        // reCommit counts how often this exam was reset.
        examEntity.reCommit++;
        examEntity.score = 0;
        examEntity.userChoose = "";
        examEntity.reply = null;
        binding.articleContent.setText(null);
        binding.flowLayout.removeAllViews();
        for (TextView textView : textViews) {
            binding.rlParent.removeView(textView);
        }
        for (RadioButton radioButton : radioViews) {
            binding.rlParent.removeView(radioButton);
        }
        textViews = null;
        radioViews = null;

        initView();
        play(examEntity);
    }

    /**
     * 占位空白处的Span，绘制时在其位置上叠加选择按钮和答案文本
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements CompoundButton.OnCheckedChangeListener {
        //记录占位宽度
        private int mWidth;

        private final Context context;
        private final int index;
        private final String answer;

        private final int lineSpacingExtra;
        private final int dp3;
        private final int textWhith;

        /**
         * The spacing and size values are converted to pixels once, here, rather than on every
         * draw.
         */
        DrawBackGroundSpan(Context context, int index, String answer) {
            this.context = context;
            this.index = index;
            this.answer = answer;
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10);
            this.dp3 = DensityUtil.dip2px(context, 3);
            this.textWhith = DensityUtil.dip2px(context, 22);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metricsInt) {
            mWidth = DensityUtil.dip2px(context, 50);
            return mWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // draw runs on every redraw, but a filled slot means this blank already has its views,
            // so they are created only once.
            if (radioViews[index] != null) {
                return;
            }
            RadioButton radioButton = inflateEditText(answer, index);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Aligns the button to the line top, shifting it up by half the 10dp line spacing and
            // back down 1.5dp.
            params.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
            params.leftMargin = (int) (x);
            radioViews[index] = radioButton;
            binding.rlParent.addView(radioButton, params);

            TextView textView = (TextView) View.inflate(getActivity(), com.evbedor.baby.R.layout.item_test_match_text, null);
            textViews[index] = textView;
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(textWhith, textWhith);
            params2.topMargin = params.topMargin;
            // Centres the 22dp key label horizontally in the 50dp button, e.g. at density 3: 150px
            // and 66px give an offset of (150 - 66) / 2 = 42px.
            params2.leftMargin = params.leftMargin + (mWidth - textWhith) / 2;
            binding.rlParent.addView(textView, params2);

            // Three cases: the pre-filled first blank, a blank that already has a stored reply
            // (shown locked and graded), or an open blank that takes input.
            if (index == 0 && defaultFirstAnswer.equals(answer)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(answer);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
            } else if (examEntity.reply != null && examEntity.reply.length > index) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(examEntity.reply[index]);
                radioButton.setChecked(false);
                radioButton.setEnabled(false);
                if (answer.equals(textView.getText().toString())) {
                    ViewCompat.setBackgroundTintList(textView, greenColor);
                } else {
                    ViewCompat.setBackgroundTintList(textView, redColor);
                }
            } else {
                textView.setVisibility(View.INVISIBLE);
                if (index == checkedId) {
                    radioButton.setChecked(true);
                }
                // Only open blanks get the listener, so locked blanks never change checkedId.
                radioButton.setOnCheckedChangeListener(this);
            }
        }

        /**
         * Left empty so the paint is not changed for the covered range.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            mProtectFromCheckedChange = true;
            // Unchecks the previous button by hand, since the buttons are separate views rather
            // than one RadioGroup.
            if (checkedId != -1) {
                radioViews[checkedId].setChecked(false);
            }
            for (int i = 0; i < radioViews.length; i++) {
                if (radioViews[i] == buttonView) {
                    checkedId = i;
                    break;
                }
            }
            TextView textView = textViews[checkedId];
            CharSequence charSequence = textView.getText();
            if (!TextUtils.isEmpty(charSequence)) {
                // Releases the key that the blank held back to the grid, e.g. 'B' - 'A' frees
                // position 1.
                int oldPosition = charSequence.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(oldPosition, -1);
                textViews[checkedId].setText("");
                textViews[checkedId].setVisibility(View.INVISIBLE);
            }
            mProtectFromCheckedChange = false;
        }
    }


    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onStateChanged(int stateCode) {
            //状态3时刷新播放动画
            if (stateCode == 3) {
                updatePlayStatus(player.isPlaying());
            }
            super.onStateChanged(stateCode);
        }

        @Override
        public int onCompletion() {
            updatePlayStatus(false);
            return super.onCompletion();
        }

        @Override
        public void onABProgress(long startTimeMs, long endTimeMs, int abState) {
            // Kept for onViewClicked, which decides between toggling and restarting playback.
            playerABState = abState;
        }
    }

}
