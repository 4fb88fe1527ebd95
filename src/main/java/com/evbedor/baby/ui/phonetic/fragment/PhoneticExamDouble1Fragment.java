/*
 * Exam page that compares two phonetic symbols. It shows both symbols with their text and plays
 * each symbol's audio on tap. When the entity has a video, it also shows a thumbnail and an
 * embedded player that uses the application's player object. onActivityCreated fills the views and
 * calls initPlayer only if a video URL exists. initPlayer sizes the player and thumbnail after the
 * first layout, resets the player, handles orientation changes and prepares the video. playId
 * records which symbol is playing, so onStateChanged animates the matching icon and onCompletion
 * stops both icons.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.OrientationHelper;
import com.jcodeing.kmedia.video.APlayerView;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.phonetic.entity.PhoneticDetailEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.lang.reflect.Field;
import java.text.MessageFormat;

public class PhoneticExamDouble1Fragment extends BaseExamFragment {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.phonetic1)
    TextView mPhonetic1;
    @BindView(R.id.phonetic2)
    TextView mPhonetic2;
    @BindView(R.id.iv_play1)
    AnimationImageView mIvPlay1;
    @BindView(R.id.iv_play2)
    AnimationImageView mIvPlay2;
    @BindView(R.id.top_image)
    AppCompatImageView mTopImage;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.video_layout)
    View mVideoLayout;
    @BindView(R.id.i_layer_land_t7_collect)
    public View mRightShareBtnLand;
    /**
     * Player held by the application object rather than by this fragment; initPlayer releases it
     * and sets it up again for this page.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    /**
     * 1 or 2 for the symbol whose audio was started, 1000 for the intro clip, 0 after
     * onCompletion; only 1 and 2 animate an icon.
     */
    int playId;
    Unbinder unbinder;
    PhoneticDetailEntity phoneticDetailEntity;
    /**
     * When the video ends it rewinds to 0 and pauses, so the next play starts from the beginning,
     * and it hides the player view unless the screen is in landscape.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public int onCompletion() {
            msm.seekTo(0L);
            msm.pause();
            if (mPlayerView.getOrientationHelper().getCurrentOrientation() != OrientationHelper.Orientation.LANDSCAPE) {
                mPlayerView.setVisibility(View.INVISIBLE);
            }
            return super.onCompletion();
        }
    };

    public static PhoneticExamDouble1Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExamDouble1Fragment fragment = new PhoneticExamDouble1Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page stops the base event and pauses the video if it is playing; isAutoPlay
        // records this so that showing the page again resumes the video once.
        if (!isVisibleToUser) {
            if (baseEvent != null) {
                baseEvent.stop();
            }
            if (msm.isPlaying()) {
                msm.pause();
                isAutoPlay = true;
            }
        } else {
            if (isAutoPlay) {
                msm.play();
                isAutoPlay = false;
            }
        }
    }

    /**
     * True only between a pause caused by hiding the page and the next time the page becomes
     * visible.
     */
    boolean isAutoPlay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phonetic_exam_double_1, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public String getFirstPlayUrl() {
        if (phoneticDetailEntity != null) {
            // The intro clip is returned only once; playId 1000 keeps onStateChanged from
            // animating either symbol icon while it plays.
            if (isFirstShow && !TextUtils.isEmpty(phoneticDetailEntity.enter_skill)) {
                playId = 1000;
                isFirstShow = false;
                return phoneticDetailEntity.enter_skill;
            }
            return super.getFirstPlayUrl();
        }
        return super.getFirstPlayUrl();
    }

    private int dp20;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 20dp in pixels; the orientation listener uses it as the portrait top margin and doubles
        // it for the side margins.
        dp20 = DensityUtil.dip2px(getContext(), 20);
        if (phoneticDetailEntity == null) return;

        // The symbols are shown only when at least two titles exist, each wrapped in brackets,
        // e.g. a title ab is shown as [ab].
        if (phoneticDetailEntity.titles != null && phoneticDetailEntity.titles.size() >= 2) {
            mPhonetic1.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(0)));
            mPhonetic2.setText(MessageFormat.format("[{0}]", phoneticDetailEntity.titles.get(1)));
        }

        content.setText(phoneticDetailEntity.mainContent);

        // Without a video URL the whole video area is hidden and initPlayer is never called, so
        // the player listener is never added.
        if (TextUtils.isEmpty(phoneticDetailEntity.mainMp4)) {
            mVideoLayout.setVisibility(View.GONE);
            return;
        }
        mVideoLayout.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions().fitCenter();
        Glide.with(this).load(phoneticDetailEntity.main_mp4_thumb).apply(options).into(mTopImage);
        initPlayer();

    }

    /**
     * Lets a caller pass key events to the player view; it returns whatever the player view
     * reports as handled.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment's listener from the application player so completion callbacks
        // stop reaching a destroyed view.
        msm.removeListener(playerListener);
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    private void initPlayer() {
        mRightShareBtnLand.setVisibility(View.GONE);
        // Sizing waits for the first layout pass; the listener removes itself so it runs only
        // once.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The player width is the screen width minus 80dp, matching the 40dp side margins
                // set in portrait, and the height is 9/16 of that, e.g. 1080px at density 3 gives
                // (1080 − 240) × 9 / 16 = 472 after integer division.
                int realWeight = (getResources().getDisplayMetrics().widthPixels - com.evbedor.lib.utils.DensityUtil.dip2px(getContext(), 80));
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                int size = layoutParams.height = realWeight * 9 / 16;
                mPlayerView.setLayoutParams(layoutParams);
                // also store the new height in APlayerView's private heightOrigin field
                try {
                    // If the reflection fails, the error is only printed; the layout height stays
                    // set but heightOrigin keeps its old value.
                    Field field = APlayerView.class.getDeclaredField("heightOrigin");
                    field.setAccessible(true);
                    field.set(mPlayerView, layoutParams.height);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The thumbnail gets the same height, so it takes up the same area as the player.
                mTopImage.getLayoutParams().height = size;
                mTopImage.requestLayout();
            }
        });
        ControlGroupView groupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks go straight to the player, and returning true reports each seek as handled.
        groupView.setSeekDispatcher((player, positionMs) -> {
            player.seekTo(positionMs);
            return true;
        });
        // The player is released and set up again before it is attached, so it carries no earlier
        // media into this page.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);

        mPlayerView.setPlayer(msm.player());
        // The orientation helper has to exist before getOrientationHelper is used below, in the
        // completion listener and by the back button.
        mPlayerView.setOrientationHelper(getActivity(), ActivityInfo.SCREEN_ORIENTATION_USER);
        mPlayerView.getOrientationHelper().setOrientationChangeListener(new OrientationHelper.OrientationChangeListener() {
            public void onPortrait(boolean isFromSensor) {
                // Portrait restores the 20dp top margin and the 40dp side margins, and it hides
                // the player when nothing is playing.
                baseEvent.setPort(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = dp20;
                layoutParams.setMarginStart(dp20 * 2);
                layoutParams.setMarginEnd(dp20 * 2);
                mPlayerView.requestLayout();
                if (!msm.isPlaying()) {
                    mPlayerView.setVisibility(View.INVISIBLE);
                }
            }

            public void onLandscape(boolean isFromSensor) {
                baseEvent.setPort(false);
                // Landscape removes all margins so the player fills its parent.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
                mPlayerView.requestLayout();
            }

            public void onReversePortrait(boolean isFromSensor) {
            }

            public void onReverseLandscape(boolean isFromSensor) {
            }
        });

        // The listener is added before prepare, so it is in place to receive this video's
        // completion.
        msm.addListener(playerListener);
        msm.prepare(Uri.parse(phoneticDetailEntity.mainMp4));
    }


    @OnClick({R.id.ll_phonetic1, R.id.ll_phonetic2, R.id.k_play, R.id.top_image, R.id.i_layer_land_t7_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_layer_land_t7_back:
                // The back button on the landscape layer returns the screen to portrait.
                mPlayerView.getOrientationHelper().goPortrait();
                break;
            case R.id.top_image:
            case R.id.k_play:
                // The thumbnail and the play button both make the player visible and play the
                // video through the proxy method.
                mPlayerView.setVisibility(View.VISIBLE);
                msm.playWithProxy(Uri.parse(phoneticDetailEntity.mainMp4));
                break;
            case R.id.ll_phonetic1:
                // Stops any running icon animation and resets playId first; playId is then set so
                // onStateChanged animates the icon for mp3s entry 0 and no other.
                onCompletion();
                playId = 1;
                playUrl(phoneticDetailEntity.mp3s.get(0));
                break;
            case R.id.ll_phonetic2:
                onCompletion();
                playId = 2;
                playUrl(phoneticDetailEntity.mp3s.get(1));
                break;
        }
    }

    @Override
    public void onStateChanged(int state, boolean stateChange) {
        // 3: player ready
        if (state == 3) {
            // Only the icon whose symbol started playback reacts: stateChange true starts its
            // animation, false stops it.
            if (playId == 1) {
                if (stateChange) {
                    mIvPlay1.start();
                } else {
                    mIvPlay1.stop();
                }
            } else if (playId == 2) {

                if (stateChange) {
                    mIvPlay2.start();
                } else {
                    mIvPlay2.stop();
                }
            }
        }
    }

    @Override
    public void onCompletion() {
        // Both icons are stopped whatever playId is, so none is left animating after any clip
        // ends.
        mIvPlay1.stop();
        mIvPlay2.stop();
        playId = 0;
    }

}
