/*
 * Times how long a visible test page is worked on, and plays an optional spoken question through
 * an animated speaker icon that can be tapped in the title. Visibility drives both parts. Becoming
 * visible starts the clock and, if no question player exists yet, plays the question voice.
 * Becoming hidden passes the elapsed whole seconds to updateTime and, if reExamTest ran in the
 * meantime, calls setFirstUserChoose once. Subclasses supply item state through isOver,
 * updateTime, replyExamTest and setFirstUserChoose, set the voice URL with setVoiceView and call
 * attachVoiceIconToTitle after the title text is set. The voice span, its text position and the
 * LocalPlayer are shared by the icon code, the touch listener and the player listener.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.span.AnimatedVoiceImageSpan;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

public abstract class BaseTimeFragment extends BaseFragment {
    /**
     * Start of the running interval in epoch milliseconds, or 0 when no interval is running.
     */
    long startTime;
    /**
     * Set by reExamTest and consumed the next time the page is hidden.
     */
    private boolean isReplied;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //开启计时
            startCTime();
            // A page made ready out of sight speaks its question once it is shown.
            if (mQuestionVoicePlayer == null) {
                autoPlayQuestionVoice();
            }
        } else {
            endCTime();
            //不可见时 根据用户是否重新选择了答案 刷新答案
            if (isReplied) {
                // The flag is cleared after the refresh, so hiding the page again without a new
                // reply does not repeat it.
                setFirstUserChoose();
                isReplied = false;
            }
        }
    }

    protected void startCTime() {
        // Starts only when no interval is running, the page is visible and the item is not over;
        // every other case sets startTime to 0, so a call made while an interval runs clears it
        // without recording it.
        if (startTime == 0 && getUserVisibleHint() && !isOver()) {
            //考试中
            startTime = System.currentTimeMillis();
        } else {
            startTime = 0;
        }
    }

    public void endCTime() {
        if (startTime > 0) {
            // Whole seconds, truncated: 2,900 ms gives 2, and an interval shorter than a second
            // adds 0.
            int timeLen = (int) ((System.currentTimeMillis() - startTime) / 1000);
            updateTime(timeLen);
            startTime = 0;
        }
    }

    public final void reExamTest() {
        // The flag is set before the subclass handles the new reply, so the refresh when the page
        // is hidden is never missed.
        isReplied = true;
        replyExamTest();
    }

    /**
     * 页面不可见且用户重新作答后刷新答案
     */
    protected abstract void setFirstUserChoose();

    protected abstract void replyExamTest();


    protected abstract boolean isOver();

    protected abstract void updateTime(int timeLen);

    // ================= 问题语音相关（用于选择题类型） =================
    private LocalPlayer mQuestionVoicePlayer;
    private String mQuestionVoiceUrl;

    // 动画语音 Span（在 title 中显示喇叭图标并播放动画）
    private AnimatedVoiceImageSpan mVoiceSpan;

    // 记录 mVoiceSpan 插入时在 title 文本中的位置
    // 用于在 OnTouchListener 中检测 span 点击
    private int mVoiceSpanStartPos = -1;

    /**
     * Playback starts at once only when the page is visible; a hidden page waits for
     * setUserVisibleHint(true).
     */
    protected void setVoiceView(String questionVoiceUrl) {
        mQuestionVoiceUrl = questionVoiceUrl;
        autoPlayQuestionVoice();
    }

    /**
     * 自动播放问题语音（仅在页面可见时）
     */
    private void autoPlayQuestionVoice() {
        if (TextUtils.isEmpty(mQuestionVoiceUrl) || !getUserVisibleHint()) return;
        initQuestionVoicePlayer();
    }

    /**
     * 点击喇叭图标播放/暂停问题语音
     */
    private void toggleQuestionVoice() {
        if (TextUtils.isEmpty(mQuestionVoiceUrl)) return;
        // The first tap creates the player, which already starts playing, so no separate start is
        // needed.
        if (mQuestionVoicePlayer == null) {
            initQuestionVoicePlayer();
            return;
        }
        if (mQuestionVoicePlayer.isPlaying()) {
            mQuestionVoicePlayer.pause();
        } else {
            mQuestionVoicePlayer.start();
        }
    }

    private void initQuestionVoicePlayer() {
        // An empty URL or a detached fragment leaves the player null.
        if (TextUtils.isEmpty(mQuestionVoiceUrl) || getActivity() == null) return;
        mQuestionVoicePlayer = new LocalPlayer(BaseApplication.getInstance(),
                ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mQuestionVoicePlayer.addListener(new PlayerListener() {
            @Override
            public void onStateChanged(int playbackState) {
                // Each state change brings the icon animation back in line with whether the player
                // is actually playing.
                if (mQuestionVoicePlayer != null && mQuestionVoicePlayer.isPlaying()) {
                    startVoiceAnim();
                } else {
                    stopVoiceAnim();
                }
            }
        });
        mQuestionVoicePlayer.play(Uri.parse(mQuestionVoiceUrl));
        // The animation starts right away instead of waiting for the first state callback.
        startVoiceAnim();
    }

    private void startVoiceAnim() {
        if (mVoiceSpan != null) {
            mVoiceSpan.start();
        }
    }

    private void stopVoiceAnim() {
        if (mVoiceSpan != null) {
            mVoiceSpan.stop();
        }
    }

    /**
     * 在 title TextView 中插入播放动画图标
     * 支持动画播放（通过 AnimatedVoiceImageSpan）和点击播放
     * 逻辑：
     * 1. 有 [img] 标签时在其前面最近的换行符处插入 *（无换行符则插在标签处），否则插在文本末尾；* 上挂动画扬声器 span
     * 2. 通过 Drawable.Callback 驱动动画帧
     * 3. 通过 OnTouchListener 检测点击（优先级高于系统 LinkMovementMethod）
     */
    protected void attachVoiceIconToTitle(final TextView titleView) {
        if (titleView == null) return;

        CharSequence originalText = titleView.getText();
        if (originalText == null) return;

        String plainText = originalText.toString();
        // Without a voice URL the title stays unchanged and no touch listener is added.
        if (TextUtils.isEmpty(mQuestionVoiceUrl)) return;

        // 重置状态，防止重复 attach 时旧 span 干扰
        mVoiceSpan = null;
        mVoiceSpanStartPos = -1;

        // 确定插入位置：有 [img] 标签则插在其前面最近的换行符处，无则插在文本末尾
        int insertPos = plainText.indexOf("[img]");
        if (insertPos >= 0) {
            // The search runs backward from the tag, and a newline at index 0, or none at all,
            // keeps the tag position. Example: "Q1\n[img]x" has the tag at 3 and the newline at 2,
            // so the * goes at 2, before the newline.
            int newlinePos = plainText.lastIndexOf('\n', insertPos);
            if (newlinePos > 0) {
                insertPos = newlinePos;
            }
        } else {
            insertPos = plainText.length();
        }

        // 构建新文本：在 insertPos 处插入 * 字符
        String newText = plainText.substring(0, insertPos) + "*" + plainText.substring(insertPos);

        // 保留原文本的所有 span（插入点之后的需要偏移 1 个字符），再插入 voice icon
        SpannableStringBuilder spannable = new SpannableStringBuilder(newText);
        // Spans from the original text are copied onto the new text, and those starting at or
        // after the insertion point move one place: with insertPos 2, a span at 5 to 8 becomes 6
        // to 9.
        if (originalText instanceof Spanned) {
            Spanned original = (Spanned) originalText;
            int origLen = plainText.length();
            Object[] spans = original.getSpans(0, origLen, Object.class);
            for (Object span : spans) {
                int start = original.getSpanStart(span);
                int end = original.getSpanEnd(span);
                int flags = original.getSpanFlags(span);
                if (start >= insertPos) {
                    start++;
                    end++;
                    spannable.setSpan(span, start, end, flags);
                } else {
                    spannable.setSpan(span, start, end, flags);
                }
            }
        }

        // 创建动画扬声器 Drawable
        int iconSize = DensityUtil.dip2px(requireContext(), 24f);
        AnimationDrawable anim = (AnimationDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.btn_voice_anim);
        anim.setBounds(0, 0, iconSize, iconSize);

        // 创建 AnimatedVoiceImageSpan，使 drawable 能随动画自动更新帧
        mVoiceSpan = new AnimatedVoiceImageSpan(anim);
        // Kept for the touch listener, which compares tap offsets against it.
        mVoiceSpanStartPos = insertPos;
        spannable.setSpan(mVoiceSpan, insertPos, insertPos + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 callback：使 TextView 能接收 Drawable 的 invalidate/schedule，使动画帧生效
        final TextView tv = titleView;
        // Without this callback the AnimationDrawable has no view to redraw or schedule frames on,
        // and the icon would not animate.
        mVoiceSpan.setDrawableCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                tv.invalidate();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                // Turns the absolute uptime of the next frame into the relative delay that
                // postDelayed expects.
                tv.postDelayed(what, when - SystemClock.uptimeMillis());
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                tv.removeCallbacks(what);
            }
        });

        // The SPANNABLE buffer type keeps the copied spans and the icon span in place.
        titleView.setText(spannable, TextView.BufferType.SPANNABLE);

        // 给 TextView 设置 OnTouchListener，用于检测点击位置是否在 span 上
        // onTouch 优先于系统 LinkMovementMethod
        setupSpanClickDetection(titleView);
    }

    /**
     * 设置 TextView 的 OnTouchListener 来检测点击是否命中 AnimatedVoiceImageSpan
     * 在 ACTION_DOWN 记录是否点中 span，ACTION_UP 时切换语音播放并消费事件
     */
    private void setupSpanClickDetection(final TextView textView) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            private boolean mDownOnVoice = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Layout layout = textView.getLayout();
                    if (layout == null) return false;

                    // 计算点击位置在文本中的偏移量
                    float x = event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                    float y = event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                    int line = layout.getLineForVertical((int) y);
                    int offset = layout.getOffsetForHorizontal(line, x);

                    // 偏移量为 '*' 之前（mVoiceSpanStartPos）或之后（mVoiceSpanStartPos+1）都算点中图标
                    mDownOnVoice = (offset == mVoiceSpanStartPos || offset == mVoiceSpanStartPos + 1);
                    if (mDownOnVoice) {
                        // 点击在喇叭 span 上 → 消费事件
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a gesture that went down on the icon toggles the voice; any other touch
                    // returns false and reaches the TextView's own handling.
                    if (mDownOnVoice) {
                        toggleQuestionVoice();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    protected void releaseQuestionVoicePlayer() {
        // Stops the icon animation and frees the player; the next visible auto-play or tap builds
        // a new one.
        stopVoiceAnim();
        if (mQuestionVoicePlayer != null) {
            mQuestionVoicePlayer.shutdown();
            mQuestionVoicePlayer = null;
        }
    }
}
