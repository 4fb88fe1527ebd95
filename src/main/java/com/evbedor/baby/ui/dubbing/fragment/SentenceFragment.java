/*
 * Shows one page of a dubbing sentence: the English line, its Chinese translation, a "page/total"
 * index and, for scored sentences, the total and part scores. getInstance packs the position,
 * total and sentence into arguments, onCreate reads them back, and onViewCreated fills the views
 * from them. Slow recording and Chinese visibility are shared between pages through EventBus: the
 * toggle posts a RecordSlowMsg and the hide icon posts a HideCnMsg, which every registered page
 * applies. Pages register in onCreateView and unregister in onDestroyView, and after unbinding the
 * view fields are null, which is why the handlers check for null.
 */
package com.evbedor.baby.ui.dubbing.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.baby.ui.dubbing.entity.HideCnMsg;
import com.evbedor.baby.ui.dubbing.entity.VideoSentence;
import com.evbedor.baby.ui.kewen_jingting.entity.Subtitle;
import com.evbedor.baby.ui.word.SmartWordClickHelper;
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.widget.ToggleButton;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SmartWordClickHelper calls onWordClick with the tapped word and its character range in mTextEn.
 */
public class SentenceFragment extends BaseFragment implements SmartWordClickHelper.OnWordClickListener {

    private VideoSentence videoSentence;

    private int position;

    private int total;

    @BindView(R.id.pager_index)
    TextView mPagerIndex;

    @BindView(R.id.hide_cn_icon)
    ImageView mHideCnIcon;

    @BindView(R.id.toggle_slow)
    ToggleButton mToggleSlow;

    @BindView(R.id.slow_record_tv)
    TextView mSlowRecordTv;

    @BindView(R.id.text_en)
    NumberBubbleTextView mTextEn;

    @BindView(R.id.text_cn)
    TextView mTextCn;

    @BindView(R.id.score)
    TextView mScore;

    @BindView(R.id.integrity)
    TextView mIntegrity;

    @BindView(R.id.fluency)
    TextView mFluency;

    @BindView(R.id.pronunciation)
    TextView mPronunciation;

    @BindView(R.id.score_desc_layout)
    LinearLayout mScoreDescLayout;

    @BindView(R.id.score_layout)
    LinearLayout mScoreLayout;

    Unbinder unbinder;

    private int textColorRed;
    private int textColorGreen;
    private int textColor1;

    private ExtractWordDialog extractWordDialog;

    /**
     * Set on the toggle's ACTION_DOWN so that this page's own RecordSlowMsg, which EventBus also
     * delivers back here, is skipped once instead of being applied again to the toggle it came
     * from.
     */
    private boolean isMyOnClick = false;

    /**
     * The values go into the argument Bundle rather than into fields so that they survive the
     * fragment being recreated; position is zero-based.
     */
    public static SentenceFragment getInstance(int position, int total, VideoSentence videoSentence) {
        SentenceFragment sentenceFragment = new SentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        bundle.putParcelable("videoSentence", videoSentence);
        sentenceFragment.setArguments(bundle);
        return sentenceFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, position, total and videoSentence keep their default values.
        if (arguments != null) {
            position = arguments.getInt("position");
            total = arguments.getInt("total");
            videoSentence = arguments.getParcelable("videoSentence");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_sentence_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime, so only pages with a live view receive
        // RecordSlowMsg and HideCnMsg.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToggleSlow.setToggleOn(false);
        // Only ACTION_DOWN is handled; it marks the coming toggle change as started on this page.
        mToggleSlow.setTouchStatusListener(eventType -> {
            switch (eventType) {
                case MotionEvent.ACTION_DOWN:
                    mToggleSlow.setAnimate(true);
                    isMyOnClick = true;
                    break;
            }
        });
        // Recolors this page's label and broadcasts the new state so that the other pages follow
        // it.
        mToggleSlow.setOnToggleChanged((toggleButton, on) -> {
            updateSlowTvColor(on);
            EventBus.getDefault().post(new RecordSlowMsg(on));
        });

        mTextCn.setText(videoSentence.cn);
        // Shows the index one-based, e.g. position 0 with total 5 gives "1/5".
        mPagerIndex.setText(MessageFormat.format("{0}/{1}", (position + 1), total));

        // setScore and updateSentenceSubtitle use these colors, so they must be resolved before
        // updateView runs.
        textColorRed = ContextCompat.getColor(context, R.color.skin_text_red);
        textColorGreen = ContextCompat.getColor(context, R.color.skin_text_color_en);
        textColor1 = ContextCompat.getColor(context, R.color.skin_text_color_1);


        updateView();
    }

    /**
     * On uses the blue skin color and off uses a fixed gray.
     */
    private void updateSlowTvColor(boolean on){
        if (on){
            mSlowRecordTv.setTextColor(getResources().getColor(R.color.skin_text_blue));
        }else {
            mSlowRecordTv.setTextColor(Color.parseColor("#5E676E"));
        }
    }


    public void clearSubtitleStyle() {
        mTextEn.setShowBubble(false);
    }


    /**
     * 设置字幕样式
     */
    public void updateSentenceSubtitle(long second) {
        // A sentence with word details keeps the colors set by updateView, so playback
        // highlighting is skipped.
        if (videoSentence.detail != null && !videoSentence.detail.isEmpty()) {
            return;
        }
        //查找当前播放的字幕在字符串中的位置
        int length = 0;
        if (videoSentence.subtitles != null && !videoSentence.subtitles.isEmpty()) {
            // Walks from the last subtitle back and stops at the first one whose start is at or
            // before second, i.e. the latest segment that has begun; e.g. starts 0, 1200 and 2500
            // with second 1500 pick the second one, and startIndex 6 with length 5 gives 11.
            for (int i = videoSentence.subtitles.size() - 1; i >= 0; i--) {
                Subtitle subtitle = videoSentence.subtitles.get(i);
                if (second >= subtitle.getS()) {
                    length = subtitle.getStartIndex() + subtitle.getLength();
                    break;
                }
            }
        }
        // If playback is before the first subtitle, length stays 0 and the text is left as it is.
        if (length > 0) {
            SpannableString spannableSettingStyle = new SpannableString(videoSentence.en);
            // Characters 0 to length get the green color and the rest get textColor1, so in the
            // example the first 11 characters show as already spoken.
            spannableSettingStyle.setSpan(new ForegroundColorSpan(textColorGreen),
                    0, length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableSettingStyle.setSpan(new ForegroundColorSpan(textColor1),
                    length, videoSentence.en.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTextEn.setText(spannableSettingStyle);
            mTextEn.setShowBubble(false);
            // Word taps are wired again because the text was just replaced.
            SmartWordClickHelper.setupSmartWordClick(mTextEn, 0, this);
        }
    }


    public void updateView() {
        // The score rows are shown only for isOval sentences and hidden otherwise, so they take no
        // space.
        if (videoSentence.isOval()) {
            mScoreLayout.setVisibility(View.VISIBLE);
            mScoreDescLayout.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(videoSentence.point));
            setScore(videoSentence.fluency, mFluency);
            setScore(videoSentence.integrity, mIntegrity);
            setScore(videoSentence.accuracy, mPronunciation);
        } else {
            mScoreLayout.setVisibility(View.GONE);
            mScoreDescLayout.setVisibility(View.GONE);
        }
        mTextEn.setText(SpannableUtils.setTextForeground(videoSentence.en, videoSentence.detail));
        // Number bubbles are shown only when word details exist; clearSubtitleStyle turns them off
        // again.
        if (videoSentence.detail != null) {
            mTextEn.setShowBubble(true);
            mTextEn.setIWordPositionList(videoSentence.detail);
        }

        SmartWordClickHelper.setupSmartWordClick(mTextEn, 0, this);

    }

    /**
     * 设置分数
     */
    private void setScore(int data, TextView textView) {
        // The view is null once the bindings have been cleared.
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(data));
        // A score of 80 or more is green, 60 to 79 uses textColor1 and below 60 is red; e.g. 75
        // gets textColor1.
        if (data >= 80) {
            textView.setTextColor(textColorGreen);
        } else if (data >= 60) {
            textView.setTextColor(textColor1);
        } else {
            textView.setTextColor(textColorRed);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, which is why later callbacks check them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Changes only this page and posts no event, unlike the icon click.
     */
    public void updateCnVisibility(int visibility) {
        if (mTextCn != null) {
            mTextCn.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_false);
            } else {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_true);
            }
        }
    }

    public void updateRecordSlowStatus(boolean needSlow){
        if (mToggleSlow != null) {
            // Does nothing when the toggle is already in the requested state.
            if (mToggleSlow.toggleOn == needSlow){return;}
            if (needSlow) {
                mToggleSlow.setToggleOn(false);
            } else {
                mToggleSlow.setToggleOff(false);
            }
            updateSlowTvColor(needSlow);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlowRecordEvent(RecordSlowMsg msg) {
        if (mToggleSlow == null || msg == null) {
            return;
        }
        // Skips the message this page posted itself, since its toggle already shows the new state.
        if (isMyOnClick) {
            isMyOnClick = false;
            return;
        }
        if (msg.needSlow) {
            mToggleSlow.setToggleOn(false);
        } else {
            mToggleSlow.setToggleOff(false);
        }
        updateSlowTvColor(msg.needSlow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(HideCnMsg msg) {
        if (mTextCn == null || msg == null) {
            return;
        }
        if (msg.visibility == View.VISIBLE) {
            mHideCnIcon.setImageResource(R.drawable.hide_cn_false);
        } else {
            mHideCnIcon.setImageResource(R.drawable.hide_cn_true);
        }
        mTextCn.setVisibility(msg.visibility);
    }

    @OnClick(R.id.hide_cn_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hide_cn_icon:
                // Posts the opposite visibility instead of setting it here; this page then updates
                // through onHideCnEvent like the others. GONE hides the translation without
                // keeping its space.
                int visibility = mTextCn.getVisibility();
                EventBus.getDefault().post(new HideCnMsg(visibility == View.VISIBLE ? View.GONE : View.VISIBLE));
                break;
        }
    }


    @Override
    public void onWordClick(String word, int startIndex, int endIndex) {
        // getActivity is null once the fragment is detached, and the dialog needs it.
        if (getActivity() == null) {return;}
        // The dialog is built once and reused for later taps.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }
        // An empty word closes the dialog instead of showing it.
        if(!"".equals(word)){
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> {
            });
        }else{
            extractWordDialog.dismiss();
        }
    }

    /**
     * As a non-static inner class, each message holds a reference to the fragment that created it.
     */
    public class RecordSlowMsg {
        public boolean needSlow;

        public RecordSlowMsg(boolean needSlow) {
            this.needSlow = needSlow;
        }
    }
}
