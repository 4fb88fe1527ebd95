/*
 * Shows one phonetic symbol's sample word from behalfInfo: a picture, the English word with
 * highlighted parts, the symbol between slashes and a Chinese abstract. On first show it plays
 * enter_delegate, then the word audio when that clip finishes. Tapping the play icon or the symbol
 * replays the word audio, and player state callbacks start and stop the icon animation.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam1Fragment extends BaseExamFragment {

    @BindView(R.id.ic_play)
    AnimationImageView mIcPlay;
    @BindView(R.id.top_image)
    RoundedImageView mTopImage;
    Unbinder unbinder;
    @BindView(R.id.word_en)
    TextView mWordEn;
    @BindView(R.id.phonetic)
    TextView mPhonetic;
    @BindView(R.id.word_cn)
    TextView mWordCn;

    PhoneticDetailEntity phoneticDetailEntity;
    /**
     * Set to FIRST_PLAY_ID while enter_delegate plays, so that onCompletion follows it with the
     * word audio.
     */
    int playId;

    public static PhoneticExam1Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam1Fragment fragment = new PhoneticExam1Fragment();
        // The entity is stored on the field, not in the arguments, so the base class's
        // soundExamEntity stays null for this page.
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getFirstPlayUrl() {
        // The first call with a non-empty enter_delegate returns it once and clears isFirstShow.
        // Later calls return the word audio, or null from the base class when behalfInfo is
        // missing.
        if (isFirstShow && phoneticDetailEntity != null && !TextUtils.isEmpty(phoneticDetailEntity.enter_delegate)) {
            playId = FIRST_PLAY_ID;
            isFirstShow = false;
            return phoneticDetailEntity.enter_delegate;
        }
        if (phoneticDetailEntity == null || phoneticDetailEntity.behalfInfo == null) {
            return super.getFirstPlayUrl();
        }
        return phoneticDetailEntity.behalfInfo.wordMp3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_exam_1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without behalfInfo the views keep their layout defaults.
        if (phoneticDetailEntity == null || phoneticDetailEntity.behalfInfo == null)
            return;
        Images.getInstance().display(phoneticDetailEntity.behalfInfo.picUrl, mTopImage);
        // When word is null, mWordEn keeps its layout text.
        if (phoneticDetailEntity.behalfInfo.word != null) {
            SpannableString spannableString = SpannableUtils.setTextForeground(phoneticDetailEntity.behalfInfo.word.cn, phoneticDetailEntity.behalfInfo.word.des);
            mWordEn.setText(spannableString);
        }
        // The soundmark is wrapped in slashes before the HTML conversion; for example, a soundmark
        // æ is shown as /æ/.
        Spanned spannable = SpannableUtils.getPhoneticHtmlText("/" + phoneticDetailEntity.behalfInfo.soundmark + "/");
        mPhonetic.setText(spannable);
        mWordCn.setText(phoneticDetailEntity.behalfInfo.abstractX);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 2131365097 is also bound to this method but has no case in the switch, so clicks on it do
     * nothing.
     */
    @OnClick({R.id.ic_play, R.id.phonetic, 2131365097})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_play:
            case R.id.phonetic:
                playUrl(phoneticDetailEntity.behalfInfo.wordMp3);
                break;
        }
    }

    @Override
    public void onStateChanged(int playbackState, boolean playWhenReady) {
        // Only playbackState 3 changes the icon: its animation starts when playWhenReady is true
        // and stops when it is false.
        if (playbackState == 3) {
            if (playWhenReady) {
                mIcPlay.start();
            } else {
                mIcPlay.stop();
            }
        }
    }

    @Override
    public void onCompletion() {
        // After the entry clip, getFirstPlayUrl returns the word audio because isFirstShow has
        // been cleared; after any other clip the icon stops.
        if (FIRST_PLAY_ID == playId) {
            playId = 0;
            playUrl(getFirstPlayUrl());
        } else {
            mIcPlay.stop();
        }
    }
}
