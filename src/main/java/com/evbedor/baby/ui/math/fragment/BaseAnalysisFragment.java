/*
 * Base fragment for a math exam analysis page that shows a question's analysis, explanation and
 * remark, and plays the question's voice clip. onCreate reads the MathTestEntity from the
 * arguments and finds the host activity. onViewCreated then fills the analysis views, but only if
 * a subclass has passed its binding through setGeneralView before calling super.onViewCreated.
 * attachVoiceIconToTitle puts an animated speaker icon into a title TextView, and touching that
 * icon toggles a lazily created LocalPlayer. The player's state changes start and stop the icon
 * animation, and onDestroyView shuts the player down.
 */
package com.evbedor.baby.ui.math.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.LayoutMathExamAnalysisBinding;
import com.evbedor.baby.span.AnimatedVoiceImageSpan;
import com.evbedor.baby.ui.math.MathActivityEvent;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.baby.ui.math.entity.MathTestEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

public abstract class BaseAnalysisFragment extends BaseFragment {

    /**
     * Arguments key under which the parcelable MathTestEntity is expected.
     */
    protected static final String KEY_MATH_ENTITY = "math_entity";
    /**
     * Read from the arguments in onCreate; it stays null when there are no arguments, and then the
     * voice and analysis features do nothing.
     */
    MathTestEntity mathTestEntity;
    /**
     * Non-null only when the host activity implements MathActivityEvent; commit relies on it.
     */
    MathActivityEvent event;
    private LayoutMathExamAnalysisBinding analysisLayout;
    private AnimatedVoiceImageSpan mVoiceSpan;

    /**
     * Character offset in the title text of the placeholder that carries the voice icon, or -1
     * when no icon is attached; the touch handler compares offsets against it.
     */
    private int mVoiceSpanStartPos = -1;

    protected void setGeneralView(LayoutMathExamAnalysisBinding analysisLayout) {
        this.analysisLayout = analysisLayout;
    }

    /**
     * 如果有题目对应的音频，则自动开始播放
     */
    protected void setVoiceView() {
        autoPlayQuestionVoice();
    }

    /**
     * Created on demand by initVoicePlayer and set back to null by releaseVoicePlayer, so a null
     * value means no active player.
     */
    private LocalPlayer localPlayer;

    /**
     * Creates the player first if needed, then pauses or resumes it according to its current
     * state, and keeps the icon animation in step with that choice.
     */
    private void toggleVoice() {
        if (localPlayer == null) initVoicePlayer();
        if (localPlayer != null) {
            if (localPlayer.isPlaying()) {
                localPlayer.pause();
                stopVoiceAnim();
            } else {
                localPlayer.start();
                startVoiceAnim();
            }
        }
    }

    private void initVoicePlayer() {
        // The player is created only when there is a non-empty voice URL and the fragment is
        // attached; otherwise localPlayer stays null and toggling has no effect.
        if (mathTestEntity != null && !TextUtils.isEmpty(mathTestEntity.question_voice) && getActivity() != null) {
            localPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
            // Drives the icon animation from playback state changes, so the animation also stops
            // when playback ends without a user touch.
            localPlayer.addListener(new PlayerListener() {
                @Override
                public void onStateChanged(int playbackState) {
                    if (localPlayer.isPlaying()) {
                        startVoiceAnim();
                    } else {
                        stopVoiceAnim();
                    }
                }
            });
            localPlayer.play(Uri.parse(mathTestEntity.question_voice));
            startVoiceAnim();
        }
    }

    private void startVoiceAnim() {
        if (mVoiceSpan != null) mVoiceSpan.start();
    }

    private void stopVoiceAnim() {
        if (mVoiceSpan != null) mVoiceSpan.stop();
    }

    /**
     * 释放语音相关资源
     */
    private void releaseVoicePlayer() {
        // Stops the animation and shuts the player down; nulling the field lets a later toggle
        // build a fresh player.
        stopVoiceAnim();
        if (localPlayer != null) {
            localPlayer.shutdown();
            localPlayer = null;
        }
    }

    private void autoPlayQuestionVoice() {
        if (mathTestEntity != null && !TextUtils.isEmpty(mathTestEntity.question_voice)) {
            initVoicePlayer();
        }
    }

    protected void attachVoiceIconToTitle(final TextView titleView) {
        if (titleView == null) return;
        final CharSequence current = titleView.getText();
        if (current == null) return;
        String content = current.toString();
        if (mathTestEntity == null || TextUtils.isEmpty(mathTestEntity.question_voice)) return;
        // Clears the previous icon so a stale span or offset is never used if the title is
        // rebuilt.
        mVoiceSpan = null;
        mVoiceSpanStartPos = -1;
        // The icon goes at the end of the line before the first "[img]" marker. For
        // "1+1=?\n[img]", imgPos is 6 and the newline is at 5, so insertPos is 5. A newline at
        // index 0 fails the > 0 test, so the icon falls back to imgPos. With no marker, the icon
        // is appended at the end.
        int imgPos = content.indexOf("[img]");
        int insertPos;
        if (imgPos >= 0) {
            int newline = content.lastIndexOf('\n', imgPos);
            insertPos = newline > 0 ? newline : imgPos;
        } else {
            insertPos = content.length();
        }

        int textLen = content.length();
        // The "*" is a one-character placeholder that the image span covers, so it is drawn as the
        // icon rather than as a star.
        String workingText = content.substring(0, insertPos) + "*" + content.substring(insertPos);

        SpannableStringBuilder builder = new SpannableStringBuilder(workingText);
        // Copies the old spans onto the new text; spans starting at or after the insertion point
        // are shifted by one to stay on their original characters.
        if (current instanceof Spanned) {
            Spanned spanned = (Spanned) current;
            Object[] spans = spanned.getSpans(0, textLen, Object.class);
            for (Object span : spans) {
                int start = spanned.getSpanStart(span);
                int end = spanned.getSpanEnd(span);
                int flags = spanned.getSpanFlags(span);
                if (start >= insertPos) {
                    // 字符串插入了一个字符，原有span需要整体右移1
                    start += 1;
                    end += 1;
                    builder.setSpan(span, start, end, flags);
                } else {
                    builder.setSpan(span, start, end, flags);
                }
            }
        }

        // The icon is a 24dp square; the cast assumes btn_voice_anim is an animation-list
        // drawable.
        int sizePx = DensityUtil.dip2px(requireContext(), 24.0F);
        AnimationDrawable drawable = (AnimationDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.btn_voice_anim);
        drawable.setBounds(0, 0, sizePx, sizePx);
        mVoiceSpan = new AnimatedVoiceImageSpan(drawable);
        mVoiceSpanStartPos = insertPos;
        builder.setSpan(mVoiceSpan, insertPos, insertPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Routes the animation's frame requests to the title view: invalidation redraws it, and
        // scheduled frames are posted with a delay computed from the target uptime.
        mVoiceSpan.setDrawableCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                titleView.invalidate();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                titleView.postDelayed(what, when - SystemClock.uptimeMillis());
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                titleView.removeCallbacks(what);
            }
        });
        // Sets the text as SPANNABLE so the spans stay attached to the title view's text.
        titleView.setText(builder, TextView.BufferType.SPANNABLE);
        setupSpanClickDetection(titleView);
    }

    /**
     * On ACTION_DOWN the touch point is turned into a text offset. Either side of the placeholder
     * counts as a hit, because getOffsetForHorizontal can return the offset before or after it.
     * Returning true on a hit claims the gesture so the matching ACTION_UP arrives here and
     * toggles playback; any other touch returns false and is left to the TextView.
     */
    private void setupSpanClickDetection(final TextView titleView) {
        titleView.setOnTouchListener(new View.OnTouchListener() {
            private boolean mDownOnVoice = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Layout layout = titleView.getLayout();
                    if (layout == null) return false;
                    float x = event.getX() - titleView.getTotalPaddingLeft() + titleView.getScrollX();
                    float y = event.getY() - titleView.getTotalPaddingTop() + titleView.getScrollY();
                    int line = layout.getLineForVertical((int) y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    mDownOnVoice = (off == mVoiceSpanStartPos || off == mVoiceSpanStartPos + 1);
                    return mDownOnVoice;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mDownOnVoice) {
                        toggleVoice();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseVoicePlayer();
    }

    /**
     * Hides the keyboard using the activity's focused view, or the subclass's getFocusView when
     * nothing is focused; it does nothing if neither view exists.
     */
    protected void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // getCurrentFocus 返回 null 时，使用子类提供的焦点 view
        if (view == null) {
            view = getFocusView();
            if (view == null) return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            try {
                // Any exception from the input method manager is printed and ignored.
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hook for subclasses; the default null means no keyboard hiding when nothing has focus.
     */
    protected View getFocusView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof MathActivityEvent) {
            event = (MathActivityEvent) activity;
        }
        Bundle args = getArguments();
        if (args != null) {
            mathTestEntity = args.getParcelable(KEY_MATH_ENTITY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each empty text field shows "无"; the others are rendered as LaTeX, and the explanation
        // also receives its image array.
        if (mathTestEntity != null && analysisLayout != null) {
            if (TextUtils.isEmpty(mathTestEntity.analyze)) analysisLayout.analysisContent.setText("无");
            else MathTextUtils.setLaTeXStr(analysisLayout.analysisContent, mathTestEntity.analyze);
            if (TextUtils.isEmpty(mathTestEntity.explain)) analysisLayout.explainContent.setText("无");
            else
                MathTextUtils.setLaTeXStr(analysisLayout.explainContent, mathTestEntity.explain, mathTestEntity.explainImgArr);
            if (TextUtils.isEmpty(mathTestEntity.remark)) analysisLayout.remarkContent.setText("无");
            else MathTextUtils.setLaTeXStr(analysisLayout.remarkContent, mathTestEntity.remark);
            analysisLayout.correctRate.setText(mathTestEntity.info);
        }
    }

    /**
     * Forwards to the host activity; it is silently skipped when the host does not implement
     * MathActivityEvent.
     */
    public void commit() {
        if (event != null) event.commit();
    }
}
