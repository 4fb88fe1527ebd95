/*
 * Shows another user's dubbing recording: it plays the recording's video, fills in the author,
 * date, play count and scores fetched by record id, hosts a comment list, and handles praise,
 * share, profile, re-dub and comment actions. A launch overload starts it with a record id and,
 * optionally, a UnitDetail, a book id and a starting praise count. onCreate reads these extras,
 * builds the player and then requests the record; the reply in setRecordInfo overwrites the book
 * id, author fields and praise count and starts playback. Praise state is read from
 * PraiseDbManager under type 1 and the record id, and updatePraiseStatus mirrors it on the two
 * praise views. The player is registered with AppManager in initPlayer and shut down through it in
 * finish.
 */
package com.evbedor.baby.ui.dubbing;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.comment.SendCommentsActivity;
import com.evbedor.baby.ui.comment.fragment.CommentListFragment;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.rank.entity.PraiseDbManager;
import com.evbedor.baby.ui.rank.entity.PraiseEvent;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class OtherDubbingHomeActivity extends BaseActivity {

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

    private ControlGroupView controlGroupView;

    /**
     * Parsed from the record's mp4 field when the reply arrives; stays null until then.
     */
    private Uri mp4Url;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.play_count)
    TextView mPlayCount;
    @BindView(R.id.score_accuracy)
    TextView mScoreAccuracy;
    @BindView(R.id.score_fluency)
    TextView mScoreFluency;
    @BindView(R.id.score_integrity)
    TextView mScoreIntegrity;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;

    /**
     * Null when the activity was started by an overload that passes no UnitDetail; its title is
     * replaced by the fetched record's title.
     */
    private UnitDetail unitDetail;
    private String recordId;
    private String otherUserName;
    /**
     * Null until getRecordData gets a non-null reply, so the share, profile and re-dub handlers
     * check it before use.
     */
    private VideoDetailEntity entity;
    /**
     * Starts from the "book_id" extra (0 when absent) and is replaced by the record's book_id, so
     * the re-dub fallback uses the fetched value.
     */
    private int bookId;
    private String otherUserId;
    private String otherIcon;
    /**
     * The fetched record's score; it is only used when sharing the user's own recording.
     */
    private int otherPoint;

    @BindView(R.id.sendComments)
    View mSendComments;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    private ColorStateList colorOrange;
    private ColorStateList colorError;
    private ColorStateList textColor1;
    /**
     * Starts from the "praiseCount" extra, is replaced by the record's praise_num, and goes up by
     * one on a local praise.
     */
    private int praiseCount;

    /**
     * 1 means this record is already praised; any other value counts as not praised.
     */
    private int isPraise;

    /**
     * Created in initPlayer and kept apart from the application-wide player, which is only paused
     * here.
     */
    private Player player;

    /**
     * Same as the four-argument overload with a starting praise count of 0.
     */
    public static void launch(Context context, UnitDetail unitDetail, String recordId) {
        launch(context, unitDetail, recordId, 0);
    }

    public static void launch(Context context, UnitDetail unitDetail, String recordId, int praiseCount) {
        Intent intent = new Intent(context, OtherDubbingHomeActivity.class);
        intent.putExtra("UnitDetail", unitDetail);
        intent.putExtra("recordId", recordId);
        intent.putExtra("praiseCount", praiseCount);
        context.startActivity(intent);
    }

    /**
     * Passes no UnitDetail, so share and re-dub must wait for the fetched entity.
     */
    public static void launch(Context context, String recordId, int bookId, int praiseCount) {
        Intent intent = new Intent(context, OtherDubbingHomeActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("book_id", bookId);
        intent.putExtra("praiseCount", praiseCount);
        context.startActivity(intent);
    }

    public static void launch(Context context, String recordId, int praiseCount) {
        Intent intent = new Intent(context, OtherDubbingHomeActivity.class);
        intent.putExtra("recordId", recordId);
        intent.putExtra("praiseCount", praiseCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_dubbing_home);
        ButterKnife.bind(this);
        // getParcelableExtra returns null when the launcher sent no UnitDetail.
        unitDetail = getIntent().getParcelableExtra("UnitDetail");
        recordId = getIntent().getStringExtra("recordId");
        bookId = getIntent().getIntExtra("book_id", 0);
        praiseCount = getIntent().getIntExtra("praiseCount", 0);

        colorOrange = ContextCompat.getColorStateList(this, R.color.skin_text_orange);
        colorError = ContextCompat.getColorStateList(this, R.color.skin_text_red);
        textColor1 = ContextCompat.getColorStateList(this, R.color.skin_text_color_1);

        mRightShareBtn.setVisibility(View.VISIBLE);
        mRightShareBtnLand.setVisibility(View.VISIBLE);
        // The player height is set only once layout has run; the listener removes itself on its
        // first call, so it never fires again.
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                // The height is half the screen width, for example 1080 px wide gives 1080 * 9 /
                // 18 = 540 px.
                layoutParams.height = (width * 9) / 18;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        // The player must exist before the fetch, because setRecordInfo calls player.play as soon
        // as the reply arrives.
        initPlayer();
        getRecordData();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The 15 passed here is the same value SendCommentsActivity receives, so listed and posted
        // comments refer to the same kind of target.
        transaction.replace(R.id.container, CommentListFragment.newInstance(recordId, 15));
        transaction.commit();

        // The stored praise state is read before the network reply, so the praise icon is right at
        // once.
        isPraise = PraiseDbManager.getInstance().isPraise(1, recordId);
        updatePraiseStatus();
    }

    private void updatePraiseStatus() {
        if (isPraise == 1) {
            mTvPraise.setTextColor(colorError);
            mIvPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            mTvPraise.setTextColor(textColor1);
            mIvPraise.setImageResource(R.drawable.svg_list_weizan);
        }
        // A count of zero or below is shown as "0".
        mTvPraise.setText(praiseCount > 0 ? praiseCount + "" : "0");
    }

    private void getRecordData() {
        RetrofitMethods.getInstance().getDubbingVideoLog(new ProgressSubscriber<VideoDetailEntity>() {
            @Override
            public void onNext(VideoDetailEntity entity) {
                // A null reply is ignored, which leaves the views and entity unchanged.
                if (entity == null) return;
                OtherDubbingHomeActivity.this.entity = entity;
                setRecordInfo(entity);
            }
        }, recordId);
    }

    private void setRecordInfo(VideoDetailEntity t) {
        bookId = t.book_id;
        otherUserName = t.user_name;
        otherUserId = t.user_id;
        otherIcon = t.icon;
        otherPoint = t.point;
        // Keeps the UnitDetail title in step with the server, since sharing prefers
        // unitDetail.title.
        if (unitDetail != null) {
            unitDetail.title = t.title;
        }
        portTitle.setText(t.title);
        landTitle.setText(t.title);
        mUserName.setText(t.user_name);
        Images.getInstance().displayHeader(t.icon, mUserIcon);
        mTime.setText(t.dateline);
        mPlayCount.setText(MessageFormat.format("{0}次播放", t.play_num));
        setScoreColor(mScoreAccuracy, t.accuracy);
        setScoreColor(mScoreFluency, t.fluency);
        setScoreColor(mScoreIntegrity, t.integrity);
        setScoreColor(mScore, t.point);
        // Playback starts as soon as the record data is applied.
        mp4Url = Uri.parse(t.mp4);
        player.play(mp4Url);
        praiseCount = t.praise_num;
        updatePraiseStatus();
    }

    private void setScoreColor(TextView textView, int score) {
        textView.setText(String.valueOf(score));
        // Scores below 60 are shown in red and all others in orange, for example 59 is red and 60
        // is orange.
        if (score < 60) {
            textView.setTextColor(colorError);
        } else {
            textView.setTextColor(colorOrange);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
        // Pausing the player stops playback while the activity is in the background.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the details and comments under the coordinator are hidden and the player's
        // parent turns black; portrait restores both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            coordinator.setVisibility(View.GONE);
            ((ViewGroup) mPlayerView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        } else {
            coordinator.setVisibility(View.VISIBLE);
            ((ViewGroup) mPlayerView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.skin_background_inner));
        }
    }


    private void initPlayer() {
        controlGroupView = (ControlGroupView) mPlayerView.getControlGroup();
        mPlayerView.requestFocus();
        // Seeks go straight to the player; returning true marks the seek as handled.
        controlGroupView.setSeekDispatcher((player1, positionMs) -> {
            player1.seekTo(positionMs);
            return true;
        });
        // The application-wide player is paused so it does not play at the same time as this one.
        BaseApplication.getInstance().player.pause();
        player = new Player()
                .init(new ExoMediaPlayer(this))
                .setUpdatePlayProgressDelayMs(100L)
                .setClearAB(false);
        AppManager.getAppManager().addPlayer(player);
        mPlayerView.setPlayer(player);
        // 1 = portrait orientation
        mPlayerView.setOrientationHelper(this, 1);
        player.addListener(playerListener);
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
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        // The player is handed back to AppManager for shutdown after PlayerView has finished.
        AppManager.getAppManager().shutdownPlayer(player);
    }

    /**
     * Only forwards onPrepared to the default handling.
     */
    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            super.onPrepared();
        }
    };

    @OnClick({R.id.i_layer_port_t7_back, R.id.i_layer_land_t7_back, R.id.i_layer_port_t7_collect,
            R.id.i_layer_land_t7_collect, R.id.user_icon, R.id.iv_praise, R.id.tv_praise, R.id.bt_publish, R.id.start_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.i_layer_port_t7_back:
                finish();
                break;
            case R.id.tv_praise:
            case R.id.iv_praise:
                // Nothing happens when loginIfNeed returns true, when the recording is the user's
                // own, or when it is already praised, so one user counts once.
                if (BaseApplication.getInstance().loginIfNeed()|| RetrofitMethods.getInstance().userId.equals(otherUserId) || isPraise == 1)
                    return;
                // The state and count change locally without waiting for the server reply.
                isPraise = 1;
                praiseCount++;
                RetrofitMethods.getInstance().dubbingVideoPraise(new RetrofitSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonObject) {
                    }
                }, recordId);
                // Saving the state makes the next visit show it as praised, and the event tells
                // other screens which record changed.
                PraiseDbManager.getInstance().setPraise(1, recordId, isPraise);
                EventBus.getDefault().post(new PraiseEvent(recordId));
                updatePraiseStatus();
                break;
            case R.id.i_layer_land_t7_back:
                // The landscape back button goes through dispatchKeyEvent, so PlayerView gets the
                // back key before the activity.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.i_layer_port_t7_collect:
            case R.id.i_layer_land_t7_collect:
                // A share needs a title from either unitDetail or the fetched entity.
                if (unitDetail == null && entity == null) break;
                AppShareEntity appShareEntity;
                // The user's own recording is shared with the stored "peiyin_count" (1 when unset)
                // and its score; anyone else's is shared with the author's name.
                if (RetrofitMethods.getInstance().userId.equals(otherUserId)) {
                    int peiyinCount = SPUtil.get("peiyin_count", Integer.valueOf(1));
                    appShareEntity = AppShareEntity.getPeiyinEntity(unitDetail != null ? unitDetail.title : entity.title, peiyinCount, otherPoint, recordId);
                } else {
                    appShareEntity = AppShareEntity.getOtherPeiyinEntity(unitDetail != null ? unitDetail.title : entity.title, otherUserName, recordId);
                }
                new ShareDialog(this).setAppShareEntity(appShareEntity).show();
                break;
            case R.id.user_icon:
                // Does nothing until the record has loaded, or when the author is the current
                // user.
                if (entity == null || entity.user_id.equals(RetrofitMethods.getInstance().userId)) return;
                UserZoneActivity.Companion.launch(this, convertUserEntity());
                break;
            case R.id.start_record:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                // Uses the UnitDetail ids when present; otherwise it uses the fetched entity with
                // the fetched bookId.
                if (unitDetail != null) {
                    DubbingDetailActivity.launch(this, unitDetail.vid, unitDetail.book_id, unitDetail.unit_id);
                } else if (entity != null) {
                    DubbingDetailActivity.launch(this, entity.vid, bookId, entity.unit_id);
                }
                break;
            case R.id.bt_publish:
                if (BaseApplication.getInstance().loginIfNeed()) return;
                SendCommentsActivity.launch(this, recordId, 15);
                break;
        }
    }

    /**
     * Builds a UserEntity holding only the author's id, name and icon, taken from the fetched
     * record.
     */
    private UserEntity convertUserEntity() {
        UserEntity userEntity = new UserEntity();
        userEntity.userId = otherUserId;
        userEntity.userName = otherUserName;
        userEntity.icon = otherIcon;
        return userEntity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // PlayerView handles each key event first; the activity gets it only when PlayerView
        // returns false.
        return mPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
