/*
 * Base for each Chinese sync-test question page. getInstance picks a subclass by question type and
 * passes the CnSyncTestEntity in the arguments. onCreate then reads it back, and onActivityCreated
 * fills the shared header and analysis views that subclasses bind through bindBaseViews. When the
 * entity has a question voice, playback starts automatically, and a tappable animated icon can be
 * placed in the title. Tapping it toggles a LocalPlayer that is released in onDestroyView.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jcodeing.kmedia.PlayerListener;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.span.AnimatedVoiceImageSpan;
import com.evbedor.baby.ui.math.MathTextUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.yuwen.sync.CnSyncActivityEvent;
import com.evbedor.baby.yuwen.sync.entity.CnSyncTestEntity;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayer;

import java.util.Locale;

public abstract class BaseCnSyncFragment extends BaseFragment {
    TextView mQuestionDesc;
    View mQuestionDescLayout;
    TextView mAnalysisContent;
    TextView mCorrectRate;
    LinearLayout mAnalysisLayout;

    /**
     * Set only when the hosting activity implements CnSyncActivityEvent; otherwise commit and
     * updateSyncTestScore do nothing.
     */
    CnSyncActivityEvent event;
    CnSyncTestEntity cnSyncTestEntity;

    // Voice span for inline animation
    private AnimatedVoiceImageSpan mVoiceSpan;
    /**
     * Character offset of the inserted icon in the title; -1 means no icon, and touch detection
     * compares against it.
     */
    private int mVoiceSpanStartPos = -1;

    // Voice playback fields
    private LocalPlayer localPlayer;

    /**
     * Set by reExamTest and cleared in onPause after setFirstUserChoose runs, so that call happens
     * once per re-exam.
     */
    private boolean isReplied;

    /**
     * Chooses the page class from type; several types share one class, for example 5, 6, 8 and 15.
     * The "cnSyncTestEntity" key must match the one onCreate reads.
     */
    public static Fragment getInstance(CnSyncTestEntity cnSyncTestEntity) {
        Fragment fragment = null;
        switch (cnSyncTestEntity.type) {
            case 1:
                // 看拼音写汉字
                fragment = new Pinxie1Fragment();
                break;
            case 2:
                // 看汉字写拼音
                fragment = new Gouxuan2Fragment();
                break;
            case 3:
                // 看汉字组词
                fragment = new CnZuCi3Fragment();
                break;
            case 4:
                // 连线题
                fragment = new ConnectionFragment();
                break;
            case 5:
            case 6:
            case 8:
            case 15:
                // 多题型
                fragment = new CnChooseFragment();
                break;
            case 9:
                fragment = new CnTianKong9();
                break;
            case 10:
                fragment = new XuanCi10Fragment();
                break;
            case 11:
                //看拼音写词语
                fragment = new PiPei11Fragment();
                break;
            case 12:
            case 13:
            case 14:
                //selectcifuxuan
                fragment = new XuanCiFuxuan12Fragment();
                break;
            case 16:
                fragment = new PinXie16Fragment();
                break;
            case 17:
                fragment = new Pinxie17Fragment();
                break;
            default:
                // An unknown type gets a plain Fragment, which has none of this class's behavior.
                fragment = new Fragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("cnSyncTestEntity", cnSyncTestEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Subclasses must call this before onActivityCreated runs, because that method uses these five
     * views. Otherwise the resulting exception is caught and the header stays unfilled.
     */
    protected void bindBaseViews(View view) {
        mQuestionDesc = view.findViewById(R.id.question_desc);
        mQuestionDescLayout = view.findViewById(R.id.question_desc_layout);
        mAnalysisContent = view.findViewById(R.id.analysis_content);
        mCorrectRate = view.findViewById(R.id.correct_rate);
        mAnalysisLayout = view.findViewById(R.id.analysis_layout);
    }

    /**
     * When nothing has focus, the question text view supplies the window token, so the keyboard
     * can still be hidden.
     */
    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = mQuestionDesc;
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                try {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cnSyncTestEntity != null) {
            // Type 9 pages are left with the keyboard open; every other type hides it on resume.
            if (cnSyncTestEntity.type == 9) {
                //无须关闭
            } else {
                hideSoftKeyboard();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isReplied) {
            setFirstUserChoose();
            isReplied = false;
        }
    }

    protected abstract void setFirstUserChoose();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseVoicePlayer();
    }

    /**
     * The entity comes only from the arguments. Without them, cnSyncTestEntity stays null and the
     * setup steps that check it are skipped.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof CnSyncActivityEvent) {
            event = (CnSyncActivityEvent) activity;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            cnSyncTestEntity = bundle.getParcelable("cnSyncTestEntity");
        }
    }

    /**
     * The voice icon goes into the description only when there is no separate question text. A
     * blank analysis shows "无". An exception at any step is logged and stops the remaining steps.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            if (cnSyncTestEntity != null) {
                if (!TextUtils.isEmpty(cnSyncTestEntity.question_desc)) {
                    mQuestionDescLayout.setVisibility(View.VISIBLE);
                    mQuestionDesc.setText(cnSyncTestEntity.question_desc);
                    if (TextUtils.isEmpty(cnSyncTestEntity.question)) {
                        attachVoiceIconToTitle(mQuestionDesc);
                    }
                } else {
                    mQuestionDescLayout.setVisibility(View.GONE);
                }
                setupQuestionVoice();
                if (TextUtils.isEmpty(cnSyncTestEntity.analyze)) {
                    mAnalysisContent.setText("无");
                } else {
                    MathTextUtils.setLaTeXStr(mAnalysisContent, cnSyncTestEntity.analyze);
                }
                mCorrectRate.setText(cnSyncTestEntity.info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commit() {
        if (event != null) {
            event.commit();
        }
    }

    private void setupQuestionVoice() {
        if (cnSyncTestEntity == null || TextUtils.isEmpty(cnSyncTestEntity.question_voice)) {
            return;
        }
        autoPlayQuestionVoice();
    }

    /**
     * Repeats the guards of setupQuestionVoice because initVoicePlayer both creates the player and
     * starts playback.
     */
    private void autoPlayQuestionVoice() {
        if (cnSyncTestEntity == null) return;
        if (TextUtils.isEmpty(cnSyncTestEntity.question_voice)) return;
        initVoicePlayer();
    }

    /**
     * Creates the player on first tap if none exists, then flips between pause and start, keeping
     * the icon animation in step.
     */
    private void toggleVoice() {
        if (localPlayer == null) {
            initVoicePlayer();
        }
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

    /**
     * The listener runs on every state change and sets the animation from isPlaying. This keeps
     * the icon in sync when playback ends or fails, not only when it is tapped.
     */
    private void initVoicePlayer() {
        if (cnSyncTestEntity == null) return;
        String url = cnSyncTestEntity.question_voice;
        if (TextUtils.isEmpty(url) || getActivity() == null) return;
        localPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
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
        localPlayer.play(Uri.parse(url));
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
     * Stops the animation first, then shuts the player down and clears it, so a later toggleVoice
     * builds a new one.
     */
    private void releaseVoicePlayer() {
        stopVoiceAnim();
        if (localPlayer != null) {
            localPlayer.shutdown();
            localPlayer = null;
        }
    }

    /**
     * Attach a voice icon to the title TextView, before the line that holds
     * the first "[img]" tag, or at the end of the text if there is none.
     * Uses AnimatedVoiceImageSpan which controls its own Drawable animation.
     */
    protected void attachVoiceIconToTitle(TextView titleTv) {
        if (titleTv == null) return;
        CharSequence text = titleTv.getText();
        if (text == null) return;

        String textStr = text.toString();
        // This return comes before the reset below, so without a voice an earlier icon span and
        // its position are left unchanged.
        if (cnSyncTestEntity == null || TextUtils.isEmpty(cnSyncTestEntity.question_voice)) return;

        // Reset previous span state
        mVoiceSpan = null;
        mVoiceSpanStartPos = -1;

        int insertPos;
        // For "ab\n[img]c", imgIdx is 3 and prevNewline is 2, so the icon goes at 2, the end of
        // the previous line. A newline at index 0, or none at all, puts it directly before
        // "[img]".
        int imgIdx = textStr.indexOf("[img]");
        if (imgIdx >= 0) {
            int prevNewline = textStr.lastIndexOf('\n', imgIdx);
            insertPos = prevNewline > 0 ? prevNewline : imgIdx;
        } else {
            insertPos = textStr.length();
        }

        // The "*" is a one-character placeholder that the image span below draws over.
        SpannableStringBuilder ssb = new SpannableStringBuilder(textStr.substring(0, insertPos) + "*" + textStr.substring(insertPos));
        if (text instanceof Spanned) {
            Spanned origSpanned = (Spanned) text;
            Object[] origSpans = origSpanned.getSpans(0, textStr.length(), Object.class);
            for (Object span : origSpans) {
                int start = origSpanned.getSpanStart(span);
                int end = origSpanned.getSpanEnd(span);
                int flag = origSpanned.getSpanFlags(span);
                // Spans at or after the insert point move right by one to stay on their original
                // characters; earlier spans keep their offsets.
                if (start >= insertPos) {
                    ssb.setSpan(span, start + 1, end + 1, flag);
                } else {
                    ssb.setSpan(span, start, end, flag);
                }
            }
        }

        // Converts 24dp to pixels so the icon has the same physical size on every screen density.
        int iconSize = DensityUtil.dip2px(requireContext(), 24);
        // The cast requires btn_voice_anim to be an animation-list drawable.
        AnimationDrawable animDrawable = (AnimationDrawable)
                ContextCompat.getDrawable(requireContext(), R.drawable.btn_voice_anim);
        animDrawable.setBounds(0, 0, iconSize, iconSize);
        mVoiceSpan = new AnimatedVoiceImageSpan(animDrawable);
        mVoiceSpanStartPos = insertPos;
        ssb.setSpan(mVoiceSpan, insertPos, insertPos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Register drawable callback so the span can invalidate the TextView when animation frames change
        mVoiceSpan.setDrawableCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                titleTv.invalidate();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                // Drawable asks for an absolute uptime, while postDelayed needs a delay, so the
                // current uptime is subtracted.
                titleTv.postDelayed(what, when - SystemClock.uptimeMillis());
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                titleTv.removeCallbacks(what);
            }
        });

        titleTv.setText(ssb, TextView.BufferType.SPANNABLE);

        // Set up click detection at the TextView level
        setupSpanClickDetection(titleTv);
    }

    private void setupSpanClickDetection(final TextView titleTv) {
        // Maps a touch to a character offset. getOffsetForHorizontal returns the nearest boundary,
        // so both the icon's start and end offsets count as a hit. A down on the icon is consumed
        // so the matching up comes back here and toggles the voice; every other touch returns
        // false and goes to the TextView.
        titleTv.setOnTouchListener(new View.OnTouchListener() {
            private boolean mDownOnVoice = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Layout layout = titleTv.getLayout();
                    if (layout == null) return false;

                    float touchX = event.getX() - titleTv.getTotalPaddingLeft() + titleTv.getScrollX();
                    int line = layout.getLineForVertical(
                            (int) (event.getY() - titleTv.getTotalPaddingTop() + titleTv.getScrollY()));
                    int offset = layout.getOffsetForHorizontal(line, touchX);

                    mDownOnVoice = (offset == mVoiceSpanStartPos || offset == mVoiceSpanStartPos + 1);
                    if (mDownOnVoice) {
                        return true; // consume the touch on the voice icon
                    }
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

    public void updateSyncTestScore() {
        if (event != null) {
            event.updateSyncTestScore(cnSyncTestEntity);
        }
    }

    /**
     * Builds "<dir>/<userId>/<entity id>/<index>.png"; index 2 gives ".../2.png". It needs a
     * non-null cnSyncTestEntity.
     */
    public String getPicSavePath(int index) {
        String dir = FilePathManager.getInstance().getCnSyncPicPath();
        return String.format(Locale.getDefault(), "%s/%s/%s/%s.png", dir, RetrofitMethods.getInstance().userId, cnSyncTestEntity.id, index);
    }

    /**
     * Same path as getPicSavePath with "_2" added before the extension, for example ".../2_2.png".
     */
    public String getPicSavePath2(int index) {
        String dir = FilePathManager.getInstance().getCnSyncPicPath();
        return String.format(Locale.getDefault(), "%s/%s/%s/%s_2.png", dir, RetrofitMethods.getInstance().userId, cnSyncTestEntity.id, index);
    }

    protected abstract void replyExamTest();

    /**
     * True when an entity exists and replyIsEmpty reports false.
     */
    protected boolean isOver() {
        return cnSyncTestEntity != null && !cnSyncTestEntity.replyIsEmpty();
    }

    /**
     * Marks the page so the next onPause calls setFirstUserChoose, then lets the subclass rebuild
     * its reply.
     */
    public final void reExamTest() {
        isReplied = true;
        replyExamTest();
    }
}
