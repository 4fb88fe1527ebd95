/*
 * Shows one phonetic's video step: a thumbnail and text, plus a player that plays the main MP4
 * through the application-wide LocalPlayerBinding when the thumbnail or play control is tapped.
 * onActivityCreated fills the views and calls initPlayer. initPlayer sizes the player to 16:9
 * after the first layout, attaches the shared player, reacts to orientation changes by adjusting
 * margins, and prepares the video. Hiding the page pauses a playing video, and isAutoPlay resumes
 * it when the page is shown again. When the video ends, it rewinds and pauses, and the player view
 * hides unless the screen is in landscape.
 */
package com.evbedor.baby.ui.phonetic.fragment;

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

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.lang.reflect.Field;

public class PhoneticExam2Fragment extends BaseExamFragment {
    /**
     * The entity is held only in this field; when it is null, onActivityCreated skips all setup.
     */
    public static PhoneticExam2Fragment getInstance(PhoneticDetailEntity phoneticDetailEntity) {
        PhoneticExam2Fragment fragment = new PhoneticExam2Fragment();
        fragment.phoneticDetailEntity = phoneticDetailEntity;
        return fragment;
    }

    @Override
    public String getFirstPlayUrl() {
        // The enter_skill audio is returned once at most, on the first call and only if it is
        // non-empty; later calls, or a missing entity, fall through to the base URL.
        if (isFirstShow && phoneticDetailEntity != null && !TextUtils.isEmpty(phoneticDetailEntity.enter_skill)) {
            isFirstShow = false;
            return phoneticDetailEntity.enter_skill;
        }
        return super.getFirstPlayUrl();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A video the user had already paused is not playing when the page is hidden, so
        // isAutoPlay stays false and the video stays paused on return.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (baseEvent != null) {
                baseEvent.stop();
            }
            if (msm.isPlaying()) {
                msm.pause();
                isAutoPlay = true;
            }
        } else if (isAutoPlay) {
            msm.play();
            isAutoPlay = false;
        }
    }

    /**
     * True only between a hide that paused playback and the next show.
     */
    boolean isAutoPlay;
    /**
     * Shared with the whole application, so initPlayer releases and reinitializes it, and
     * onDestroyView must remove this fragment's listener.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;
    @BindView(R.id.top_image)
    AppCompatImageView mTopImage;
    @BindView(R.id.content)
    TextView content;
    PhoneticDetailEntity phoneticDetailEntity;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.i_layer_land_t7_collect)
    public View mRightShareBtnLand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_phone_exam_2, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the entity or its behalfInfo, the views stay empty and the player is never set
        // up.
        if (phoneticDetailEntity == null || phoneticDetailEntity.behalfInfo == null) {
            return;
        }
        // Used by the portrait callback for margins: 20dp on top and 40dp at each side.
        dp20 = DensityUtil.dip2px(getContext(), 20);

        RequestOptions options = new RequestOptions().fitCenter();
        Glide.with(this).load(phoneticDetailEntity.main_mp4_thumb).apply(options).into(mTopImage);
        content.setText(phoneticDetailEntity.mainContent);

        initPlayer();
    }

    private int dp20;

    /**
     * Lets the hosting screen forward key events to the player view; the return value is the
     * player view's.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return mPlayerView.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the shared player would keep calling playerListener, which touches this
        // fragment's views after they are gone.
        msm.removeListener(playerListener);
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    private void initPlayer() {
        mRightShareBtnLand.setVisibility(View.GONE);

        // Sizing waits for the first layout pass, and the listener removes itself so it runs only
        // once.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Width is the screen width minus 80dp, and height is 9/16 of that. For example,
                // 1080 px at density 3 gives 1080 - 240 = 840 and a height of 472 after integer
                // division.
                int width = getResources().getDisplayMetrics().widthPixels
                        - com.evbedor.lib.utils.DensityUtil.dip2px(getContext(), 80);
                ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
                lp.height = width * 9 / 16;
                mPlayerView.setLayoutParams(lp);

                // APlayerView keeps its portrait height in a private field
                try {
                    // Writing the computed height here makes the view's stored portrait height
                    // match it; if the field cannot be set, the exception is only printed and only
                    // the layout height changes.
                    Field heightOrigin = APlayerView.class.getDeclaredField("heightOrigin");
                    heightOrigin.setAccessible(true);
                    heightOrigin.set(mPlayerView, lp.height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The thumbnail gets the same height as the player.
                mTopImage.getLayoutParams().height = lp.height;
                mTopImage.requestLayout();
            }
        });

        ControlGroupView controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks from the control bar go straight to the player, and returning true marks the seek
        // as handled.
        controlGroupView.setSeekDispatcher((player, position) -> {
            player.seekTo(position);
            return true;
        });

        // Releasing first drops whatever another screen left in the shared player; it is then set
        // up as a single-frame player and attached to the view.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(getActivity(), 2);

        mPlayerView.getOrientationHelper().setOrientationChangeListener(new OrientationHelper.OrientationChangeListener() {
            @Override
            public void onPortrait(boolean fromSensor) {
                baseEvent.setPort(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = dp20;
                layoutParams.setMarginStart(dp20 * 2);
                layoutParams.setMarginEnd(dp20 * 2);
                mPlayerView.requestLayout();
                // In portrait, a player that is not playing is hidden.
                if (!msm.isPlaying()) {
                    mPlayerView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onLandscape(boolean fromSensor) {
                // Landscape zeroes the margins that the portrait callback sets.
                baseEvent.setPort(false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPlayerView.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.setMarginStart(0);
                layoutParams.setMarginEnd(0);
                mPlayerView.requestLayout();
            }

            @Override
            public void onReverseLandscape(boolean fromSensor) {
            }

            @Override
            public void onReversePortrait(boolean fromSensor) {
            }
        });


        // The listener is added before prepare, so callbacks for this video reach it.
        msm.addListener(playerListener);
        msm.prepare(Uri.parse(phoneticDetailEntity.mainMp4));
    }

    PlayerListener playerListener = new PlayerListener() {
        @Override
        public int onCompletion() {
            // Rewinding and pausing leave the video ready to replay from the start on the next
            // tap.
            msm.seekTo(0);
            msm.pause();

            if (mPlayerView.getOrientationHelper().getCurrentOrientation() != OrientationHelper.Orientation.LANDSCAPE) {
                mPlayerView.setVisibility(View.INVISIBLE);
            }
            return super.onCompletion();
        }
    };

    @OnClick({R.id.top_image, R.id.i_layer_land_t7_back, R.id.k_play})
    public void onViewClicked(View view) {
        // The thumbnail and the play control both show the player and play the main video through
        // the proxy; the landscape back button returns to portrait; any other id goes to the base
        // handler.
        if (view.getId() == R.id.top_image || view.getId() == R.id.k_play) {
            mPlayerView.setVisibility(View.VISIBLE);
            msm.playWithProxy(Uri.parse(phoneticDetailEntity.mainMp4));
        } else if (view.getId() == R.id.i_layer_land_t7_back) {
            mPlayerView.getOrientationHelper().goPortrait();
        } else {
            super.onViewClicked();
        }

    }
}
