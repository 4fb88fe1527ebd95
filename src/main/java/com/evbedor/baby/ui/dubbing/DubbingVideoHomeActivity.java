/*
 * Shows a video unit: it plays the unit's video in an app-wide shared player, fills the header
 * from a fetched detail record, and pages through ranking fragments, one per TitleType. onCreate
 * binds views, sets up the player, starts the detail request and builds the pager, and the
 * response then fills the texts and calls play(). The "next" button needs login and microphone
 * permission before it opens DubbingDetailActivity with the loaded record. Rotation hides or shows
 * the surrounding layout, and finish and onResume release or rebuild the shared player.
 */
package com.evbedor.baby.ui.dubbing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.OrientationHelper;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.dubbing.fragment.RankCycleFragment;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.RU;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.evbedor.media.ILocalPlayer;
import com.evbedor.media.LocalPlayerBinding;

import java.text.MessageFormat;

public class DubbingVideoHomeActivity extends BaseActivity {

    /**
     * Ties the request made in requestPermission to the check in doNext; both must use this value.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;
    @BindView(R.id.i_layer_port_t7_title)
    public TextView portTitle;
    @BindView(R.id.i_layer_land_t7_title)
    public TextView landTitle;
    @BindView(R.id.i_layer_port_t7_collect)
    public View mRightShareBtn;
    @BindView(R.id.i_layer_land_t7_collect)
    public View mRightShareBtnLand;
    @BindView(R.id.player_view)
    PlayerView mPlayerView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.person_count)
    TextView mPersonCount;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.difficulty)
    TextView mDifficulty;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.btn_next)
    View btn_next;
    /**
     * Null until the detail request succeeds; the "next" button shows a loading toast while it is
     * null.
     */
    private VideoDetailEntity videoDetailEntity;
    private ControlGroupView controlGroupView;
    private Uri mp4Url;
    /**
     * The player comes from the application instance, so any other screen that uses it shares its
     * state with this one.
     */
    public LocalPlayerBinding msm = BaseApplication.getInstance().player;

    /**
     * Ids held by updateViewData when it is called before the detail arrives; onNext copies them
     * into the record only when guide_top_id is non-zero.
     */
    private int guide_top_id;
    private int guide_id;
    private UnitDetail unitDetail;
    private int bookId;

    public static void launch(Context context, int bookId, UnitDetail unitDetail) {
        context.startActivity(getLaunchIntent(context, bookId, unitDetail));
    }

    /**
     * The same extra keys are read back in onCreate, so both places must change together.
     */
    public static Intent getLaunchIntent(Context context, int bookId, UnitDetail unitDetail) {
        Intent intent = new Intent(context, DubbingVideoHomeActivity.class);
        intent.putExtra("UnitDetail", unitDetail);
        intent.putExtra("bookId", bookId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing_video);
        // Binding must come before any view access below, because initPlayer and the visibility
        // calls read bound fields.
        ButterKnife.bind(this);
        unitDetail = getIntent().getParcelableExtra("UnitDetail");
        bookId = getIntent().getIntExtra("bookId", 0);
        mRightShareBtn.setVisibility(View.GONE);
        mRightShareBtnLand.setVisibility(View.GONE);

        // The player is set up before the request starts, so the shared player is already
        // initialised when a response reaches play().
        initPlayer();
        getData();
        initFragment();
    }


    /**
     * Example: a call with guide_top_id 5 before the detail loads stores 5 and the guide id here,
     * and onNext later writes them into the record. After the record is loaded, its ids are
     * patched directly and the unit replaces this.unitDetail. The stored unit is not replaced in
     * the first case.
     */
    public void updateViewData(UnitDetail unitDetail) {
        if (videoDetailEntity != null) {
            videoDetailEntity.guide_top_id = unitDetail.guide_top_id;
            videoDetailEntity.guide_id = unitDetail.guide_id;
            this.unitDetail = unitDetail;
        } else {
            guide_top_id = unitDetail.guide_top_id;
            guide_id = unitDetail.guide_id;
        }
        // The count view is null once bindings are cleared, so a late call only updates the ids.
        if (mPersonCount == null) {
            return;
        }
        mPersonCount.setText(MessageFormat.format("{0}人已完成", unitDetail.complete_num));
    }

    /**
     * isHandleCompleted is set on completion and cleared the next time the state changes to 3;
     * nothing else in this class reads it.
     */
    PlayerListener playerListener = new PlayerListener() {
        boolean isHandleCompleted;

        @Override
        public void onPrepared() {
            super.onPrepared();
        }

        @Override
        public void onABProgress(long position, long duration, int abState) {
            super.onABProgress(position, duration, abState);
        }

        @Override
        public void onStateChanged(int playbackState) {
            if (isHandleCompleted && playbackState == 3) {
                isHandleCompleted = false;
            }
        }

        @Override
        public int onCompletion() {
            isHandleCompleted = true;
            return super.onCompletion();
        }


    };

    /**
     * On a network other than ConnectivityManager.TYPE_WIFI, playback waits for the user to
     * confirm in a dialog, and cancelling leaves the video stopped. Any exception thrown while
     * checking or starting is swallowed.
     */
    private void play() {
        try {
            if (NetworkUtils.getNetworkType(this) != ConnectivityManager.TYPE_WIFI) {
                new AlertDialog(this).builder().setTitle("提示").setMsg("现在是非WIFI网络,还要继续播放吗?")
                        .setNegativeButton("取消", null).setPositiveButton("播放", view -> {
                    msm.playWithProxy(mp4Url);
                }).show();
                return;
            }
            msm.playWithProxy(mp4Url);
        } catch (Exception ignored) {
        }
    }


    private void getData() {
        // The record is stored before any view is touched, so the "next" button can use it even if
        // a later step here throws.
        RetrofitMethods.getInstance().getBookVideoDetail(new ProgressSubscriber<VideoDetailEntity>() {
            @Override
            public void onNext(VideoDetailEntity videoDetailEntity) {
                DubbingVideoHomeActivity.this.videoDetailEntity = videoDetailEntity;
                if (guide_top_id != 0) {
                    videoDetailEntity.guide_top_id = guide_top_id;
                    videoDetailEntity.guide_id = guide_id;
                }

                mTitle.setText(videoDetailEntity.title);
                landTitle.setText(videoDetailEntity.title);
                portTitle.setText(videoDetailEntity.title);
                mDesc.setText(videoDetailEntity.abstractX);
                mDifficulty.setText(MessageFormat.format("难度：{0}", videoDetailEntity.star));
                // mp4Url stays null until this runs, and play() reads it.
                mp4Url = Uri.parse(videoDetailEntity.mp4url);
                play();
            }
        }, unitDetail.vid);
    }


    private void initPlayer() {
        // The control group is cast to ControlGroupView, so the player view must supply that type.
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks go straight to the player, with no extra handling in between.
        controlGroupView.setSeekDispatcher((player, seekTimeMs) -> {
            player.seekTo(seekTimeMs);
            return true;
        });
        // Releasing first discards whatever state an earlier screen left in the shared player
        // before it is set up again for single-frame, scale-to-fit video.
        msm.release();
        msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mPlayerView.setPlayer(msm.player());
        mPlayerView.setOrientationHelper(this, Configuration.ORIENTATION_PORTRAIT);

        msm.addListener(playerListener);

    }

    /**
     * 排行榜 最新 最赞
     */
    private void initFragment() {
        // Tab order and count come from TitleType through RankPagerAdapter.
        mViewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void finish() {
        // Resetting the shared player here stops playback as soon as the screen is finishing,
        // before onDestroy.
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        msm.reset();
        msm.removeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            // A null internal player means the shared player was released while this screen was
            // paused, so it is set up again and the view is re-attached. Setting null first makes
            // the view drop its old player before it takes the new one.
            if (msm.internalPlayer() == null) {
                msm.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mPlayerView.setPlayer(null);
                mPlayerView.setPlayer(msm.player());

                if (mPlayerView.getAutoPlayPauseHelper().haveResumePosition()) {
                    mPlayerView.getAutoPlayPauseHelper().getResumePosition();
                }
                // Restarts from mp4Url, so the non-WiFi prompt can appear again on resume.
                play();
            } else {
                mPlayerView.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @OnClick({R.id.i_layer_port_t7_collect, R.id.btn_next, R.id.i_layer_port_t7_back, R.id.i_layer_land_t7_back})
    public void onViewClicked(View view) {
        // The click is ignored whenever RU.allowClick(350L) returns false.
        if (!RU.allowClick(350L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.i_layer_land_t7_back:
                // Sending a back key lets the player view handle it first through
                // dispatchKeyEvent, before the activity's default back handling.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.i_layer_port_t7_collect:

                new ShareDialog(this).show();
                break;
            case R.id.btn_next:
                // Stops here when loginIfNeed returns true.
                if (BaseApplication.getInstance().loginIfNeed()) return;

                // A false result means a permission prompt was started, so the user has to tap
                // again once it is granted.
                if (checkRequestPermission()) {
                    // Taps in landscape are ignored, because the button is hidden there by
                    // onConfigurationChanged.
                    if (mPlayerView.getOrientationHelper().getCurrentOrientation() == OrientationHelper.Orientation.LANDSCAPE)
                        return;
                    if (videoDetailEntity == null) {
                        showToast("数据加载中");
                        return;
                    }
                    // The book and unit ids come from the launch intent and are written into the
                    // shared record just before it is passed on.
                    videoDetailEntity.book_id = bookId;
                    videoDetailEntity.unit_id = unitDetail.unit_id;
                    DubbingDetailActivity.launch(this, videoDetailEntity);
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // The player view sees every key event first, and a true result stops the activity's
        // default handling.
        if (mPlayerView.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * Returns true only when microphone access is already granted. Otherwise it shows an
     * explanation dialog or asks at once, and returns false. In that dialog, the positive button
     * asks for the permission and the negative one closes the screen; it cannot be dismissed any
     * other way.
     */
    public boolean checkRequestPermission() {
        boolean canUsePhone = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            canUsePhone = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                new AlertDialog(this).builder().setMsg("跟读需要录音权限，请勾选该权限").setPositiveButton("", view -> {
                    requestPermission();
                }).setNegativeButton("", view -> finish()).setCancelable(false).show();
            } else {
                requestPermission();
            }
        }
        return canUsePhone;
    }

    private void requestPermission() {
        // The tip dialog is shown alongside the system prompt and is dismissed in
        // onRequestPermissionsResult.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides everything except the player and blacks out its parent; portrait brings
        // the layout back. Any other orientation leaves the views as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mCoordinator.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
            ((ViewGroup) mPlayerView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mCoordinator.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
            ((ViewGroup) mPlayerView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.skin_background_inner));
        }
    }

    /**
     * Each constant gives a tab title and the type code passed to RankCycleFragment; declaration
     * order is the tab order.
     */
    public enum TitleType {
        type1("排行榜", 0), type2("最赞", 1), type3("最新", 2);
        String title;
        int type;

        TitleType(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // an interrupted permission request delivers an empty result array
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder().setMsg("由于权限限制，口语配音不能正常使用，请在设置-应用-" + getString(R.string.app_name) + "中开启录音权限").setPositiveButton("", null).setCancelable(false).show();
            }
        }
    }

    /**
     * Builds one page per TitleType constant; a position indexes straight into values, so the page
     * count and the lookups always agree.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        TitleType[] values;

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
            values = TitleType.values();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the book id and unit that came from the launch intent.
            return RankCycleFragment.getInstance(bookId, unitDetail, values[position].type);
        }

        @Override
        public int getCount() {
            return values.length;
        }

        @Override
        public String getPageTitle(int position) {
            return values[position].title;
        }
    }
}
