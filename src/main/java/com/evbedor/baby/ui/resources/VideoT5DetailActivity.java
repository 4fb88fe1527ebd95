/*
 * Shows one video episode of a program with its handout notes, a strip of neighbouring episodes,
 * downloading and timed quiz questions. initData reads the channel and category from the intent,
 * settles on the current item (mDetailItem), rebuilds mChannel from it, and starts the notes and
 * quiz requests. initView_Video then sets up the player and plays the episode: type 5 in the
 * native player, type 6 in an embedded web view. While in landscape, progress callbacks pause
 * playback at quiz times and open a question dialog, sometimes after a prompt voice played by a
 * second player. Choosing a recommended episode, or reaching the end of one, replaces mDetailItem,
 * sets isCurrentPageClick and runs initData and initView_Video again.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.assist.AudioMgrHelper;
import com.jcodeing.kmedia.assist.BrightnessHelper;
import com.jcodeing.kmedia.assist.GestureDetectorHelper;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.jcodeing.kmedia.utils.L;
import com.jcodeing.kmedia.video.AControlGroupView;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.RateDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.AbsChannel;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ArticleDetailsT12;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.manager.T5DownloadVideoManage;
import com.evbedor.baby.media.adapter.VideoRecommednAdapter;
import com.evbedor.baby.media.video.LandT5ControlLayer;
import com.evbedor.baby.media.video.PortT5ControlLayer;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.articles.adapter.BaseChangeConfigAdapter;
import com.evbedor.baby.ui.articles.adapter.T12Adapter;
import com.evbedor.baby.ui.articles.entity.TypeT12;
import com.evbedor.baby.ui.boutique.ClassRoomCommentActivity;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.dialog.VideoInteractiveDialogManager;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.InteractiveQuestionsEntity;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.ui.reward.entity.VoiceUrlsEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.NetworkUtils;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.SparseArray;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.web.Html5WebView;
import com.evbedor.baby.widget.IndicatorSeekBar;
import com.evbedor.lib.utils.Images;
import com.evbedor.media.ILocalPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程详情
 */

public class VideoT5DetailActivity extends ArticleBaseActivity {

    /**
     * Intent extra keys: lanuch writes CHANNEL, CATEGORY and DIRETYPE, and initData reads them
     * back on every pass.
     */
    private static final String CHANNEL = "channel";
    private static final String CATEGORY = "category";
    private static final String DIRETYPE = "dire_type";

    private static final String IS_REVERSE = "is_reverse";
    private static final String CAT_ID = "catId";
    /**
     * Layout of the category's episode list: SINGLE_TYPE is the flat category.list, DOUBLE_TYPE is
     * groups whose child_arr lists are joined. initData picks one and initRecyclerData acts on it.
     */
    private static final int SINGLE_TYPE = 1;
    private static final int DOUBLE_TYPE = 2;

    @BindView(R.id.player_view)
    public PlayerView playerView;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    /**
     * Progress bar that marks quiz times; getQuestions clears it, and the progress listener fills
     * it once the video duration is known.
     */
    @BindView(R.id.k_progress_bar)
    IndicatorSeekBar seekBar;
    @BindView(R.id.splash_iv)
    ImageView ivSplsh;
    /**
     * Covers the player until play() reaches its last step; it is shown again on completion, and
     * tapping it repeats the network check and playback.
     */
    @BindView(R.id.k_shutter_t5)
    View shutter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_periods_num)
    TextView mTvPeriodsNum;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.iv_beidanci)
    AppCompatImageView mIvBeidanci;
    @BindView(R.id.tv_beidanci_title)
    TextView mTvBeidanciTitle;
    @BindView(R.id.tv_beidanci_go_study)
    TextView mTvBeidanciGoStudy;
    @BindView(R.id.tv_beidanci_score)
    TextView mTvBeidanciScore;
    @BindView(R.id.cv_beidanci)
    CardView mCvBeidanci;
    @BindView(R.id.iv_beijuzi)
    AppCompatImageView mIvBeijuzi;
    @BindView(R.id.tv_beijuzi_title)
    TextView mTvBeijuziTitle;
    @BindView(R.id.tv_beijuzi_go_study)
    TextView mTvBeijuziGoStudy;
    @BindView(R.id.tv_beijuzi_score)
    TextView mTvBeijuziScore;
    @BindView(R.id.cv_beijuzi)
    CardView mCvBeijuzi;
    @BindView(R.id.iv_tongbu_ceshi)
    AppCompatImageView mIvTongbuCeshi;
    @BindView(R.id.tv_tongbu_title)
    TextView mTvTongbuTitle;
    @BindView(R.id.tv_tongbu_go_study)
    TextView mTvTongbuGoStudy;
    @BindView(R.id.tv_tongbu_score)
    TextView mTvTongbuScore;
    @BindView(R.id.cv_tongbu_ceshi)
    CardView mCvTongbuCeshi;
    @BindView(R.id.ll_training)
    LinearLayout mLlTraining;
    @BindView(R.id.rcv_notes)
    RecyclerView mRcvNotes;
    @BindView(R.id.rcv_recommend)
    RecyclerView mRcvRecommend;
    @BindView(R.id.rl_recommended)
    RelativeLayout mRlRecommended;
    //媒体播放器
    @BindView(R.id.k_ctrl_layer_land)
    public LandT5ControlLayer landControlLayer;
    @BindView(R.id.k_ctrl_layer_port)
    public PortT5ControlLayer portControlLayer;
    @BindView(R.id.i_layer_land_t5_speed)
    public TextView landSpeed;
    @BindView(R.id.i_layer_land_t5_download)
    public ImageView landDownload;
    @BindView(R.id.i_layer_land_t5_title)
    public TextView landTitle;
    @BindView(R.id.i_layer_port_t5_download)
    public ImageView portDownload;
    /**
     * Portrait progress bar; the portrait control layer is handed this view in place of its own
     * k_progress_bar view, and it is hidden in landscape and while the web view is shown.
     */
    @BindView(R.id.local_progress_bar)
    public SeekBar localPlaySeekBar;

    /**
     * Rebuilt from mDetailItem in initData, so play(), getQuestions and getCoins always work on
     * the episode currently selected.
     */
    private Channel mChannel;

    boolean isMatching = false;
    /**
     * True only while in landscape (set in onConfigurationChanged); quiz pauses and dialogs happen
     * only when this is true.
     */
    private boolean land;

    private RateDialog rateDialog;
    private ControlGroupView controlGroupView;
    /**
     * Quiz key (position in tenths of a second) of the last dialog shown, so the same point does
     * not open again on the next progress tick; seeking and getQuestions reset it to 0.
     */
    private int showDialogTime;
    /**
     * Latest playback position in tenths of a second, the same unit as the questionMap keys.
     */
    private int currentTime;

    /**
     * Starts this screen. The dirType passed here is kept only when no category is given;
     * otherwise initData works it out again from the category's lists.
     */
    public static void lanuch(Context context, Channel channel, int dirType, ProgramDetailCategory detailCategory) {
        Intent intent = new Intent(context, VideoT5DetailActivity.class);
        intent.putExtra(CHANNEL, channel);
        intent.putExtra(CATEGORY, detailCategory);
        intent.putExtra(DIRETYPE, dirType);
        context.startActivity(intent);
    }


    @Override
    protected void cutSubtitleType(String subType) {

    }

    /**
     * Handout entries without the added heading row; updateTextSize rebinds from this list.
     */
    List<ArticleDetailsT12.ContentEntity> notes = new ArrayList<>();
    T12Adapter mT2NoteAdapter;
    /**
     * False on first entry. Once true, initData keeps the mDetailItem chosen in-page instead of
     * deriving it from the intent channel, and setMiddleNotes reuses childLists instead of
     * rebuilding it.
     */
    boolean isCurrentPageClick = false;
    VideoRecommednAdapter mRecommednAdapter;
    ProgramDetailItem mDetailItem;

    /**
     * Order matters: initData must set mDetailItem, mChannel and category before initView and
     * initView_Video read them. The fullscreen flag is set before the content view is inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_t5_detail);
        ButterKnife.bind(this);
        initVoicePlayer();
        initData();
        initView();
        initView_Video();
    }

    /**
     * The up-to-five neighbouring episodes shown in the recommendation strip.
     */
    List<ProgramDetailItem> tempLists = new ArrayList<>();

    int direType;
    String catImage;
    String catName;

    /**
     * Static, so it is shared by all instances; every initData pass sets it again from the intent.
     */
    public static ProgramDetailCategory category;

    /**
     * Shows the category thumbnail as the splash image, and sets recommendations to scroll
     * sideways and notes to scroll down.
     */
    private void initView() {
        if (ivSplsh != null && category != null)
            Images.getInstance().display(category.videothumb, ivSplsh);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvRecommend.setLayoutManager(manager);
        mRcvNotes.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Runs on create and again for each newly selected episode. It returns early, before
     * mDetailItem is set, when the intent has no channel.
     */
    private void initData() {
        getVoiceUrls();
        mChannel = getIntent().getParcelableExtra(CHANNEL);
        category = getIntent().getParcelableExtra(CATEGORY);
        direType = getIntent().getIntExtra(DIRETYPE, 0);
        int examTpye = 0;
        if (mChannel == null) {
            return;
        }
        if (!isCurrentPageClick) {
            mDetailItem = ProgramDetailItem.rhcTransform(mChannel);
        }
        if (category != null) {
            catImage = category.lmpic;
            catName = category.channel;
            examTpye = category.exam_type;
            mDoubleListParents = category.doubleList;
            mSingleLists = category.list;

            // When a category is given, the intent's dirType is replaced: a non-empty
            // category.list gives SINGLE_TYPE; a null or empty list gives DOUBLE_TYPE.
            direType = category.list != null && category.list.size() > 0 ? SINGLE_TYPE : DOUBLE_TYPE;
            // The category price is copied onto the item; preDownload treats a price of 0 as a
            // download that needs membership.
            mDetailItem.price = category.price;
        }


        mChannel = mDetailItem.toChannel();
        if (category != null) {
            mChannel.subject = category.subject;
        }
        // Falls back to the item's own category name and image when the category gives none.
        if (TextUtils.isEmpty(catName)) {
            catName = mDetailItem.catname;
        }
        if (TextUtils.isEmpty(catImage)) {
            catImage = mDetailItem.lmpic;
        }
        // A new download helper is built on each pass, carrying the category image, name and exam
        // type for the episode being shown.
        downloadVideoManage = new T5DownloadVideoManage(catImage, catName, examTpye);
        initMiddleData();
        getQuestions();
    }

    /**
     * Fills the title and the episode count text, which reads as a total when category.isFinish is
     * 1 and as an updated-so-far count otherwise. It then requests the handout: for type 5 through
     * a network call whose result goes to setMiddleNotes, for type 6 through ArticleManager with
     * the activity's handler, whose message 1001 goes to setMiddleNotes.
     */
    private void initMiddleData() {
        mTvTitle.setText(mDetailItem.title);
        if (category != null) {
            if (category.isFinish == 1)
                mTvPeriodsNum.setText(String.format("共%s期 >", category.num));
            else
                mTvPeriodsNum.setText(String.format("已更新%s期 >", category.num));
        }
        if (mDetailItem.type == 5) {
            RetrofitMethods.getInstance().getExcellentContent(new ProgressSubscriber<ArticleDetailsT12>() {
                @Override
                public void onNext(ArticleDetailsT12 articleDetailsT12) {
                    setMiddleNotes(articleDetailsT12);
                }
            }, mDetailItem.id, mDetailItem.catId);
        } else if (mDetailItem.type == 6) {
            ArticleManager.initArticleDetails(this, mDetailItem.id, handler, ArticleDetailsT12.class, 1);
        }
    }

    /**
     * Rebuilds the recommendations first (only when a category exists), then shows either the
     * handout or, when there is none, a no-handout message. On that path the recommendation strip
     * is shown only with a category, and the notes list is hidden either way.
     */
    private void setMiddleNotes(ArticleDetailsT12 articleDetailsT12) {
        if (category != null) {
            if (!isCurrentPageClick) {
                initRecyclerData(direType);
            } else {
                CommendDealData(childLists, tempLists);
            }
        }

        if (articleDetailsT12 == null) {
            mTvDes.setText(R.string.t5_detail_no_jiangyi);
            if (category != null) {
                mRcvRecommend.setVisibility(View.VISIBLE);
                mRcvNotes.setVisibility(View.GONE);
            } else {
                mRcvRecommend.setVisibility(View.GONE);
                mRcvNotes.setVisibility(View.GONE);
            }
            return;
        } else {
            mTvDes.setVisibility(View.GONE);
            mRcvRecommend.setVisibility(View.GONE);
            mRcvNotes.setVisibility(View.VISIBLE);
        }
        // notes is filled before the heading row is added below, so it holds only the real
        // entries.
        notes.clear();
        notes.addAll(articleDetailsT12.content);
        if (mT2NoteAdapter == null) {
            mT2NoteAdapter = new T12Adapter(this, TypeT12.ARTICLE);
        }
        mRcvNotes.setAdapter(mT2NoteAdapter);
        // A heading row is added at index 0 of the list that is bound, not of notes.
        ArticleDetailsT12.ContentEntity contentEntity = new ArticleDetailsT12.ContentEntity();
        contentEntity.cn = "本期讲义";
        articleDetailsT12.content.add(0, contentEntity);
        mT2NoteAdapter.bindData(true, articleDetailsT12.content);
    }

    /**
     * childLists is cleared first so repeated passes do not pile up episodes; a direType other
     * than the two known values leaves it empty.
     */
    private void initRecyclerData(int direType) {
        childLists.clear();
        switch (direType) {
            case SINGLE_TYPE:
                dealSingleData(mSingleLists);
                break;
            case DOUBLE_TYPE:
                dealDoubleData(mDoubleListParents);
                break;
        }
    }

    /**
     * First lets any attached config-aware adapter take the new size, then replaces the notes
     * adapter with a fresh one at that size, bound to notes (so the heading row is not shown after
     * a size change).
     */
    @Override
    protected void updateTextSize(String la, int textSizeId) {
        super.updateTextSize(la, textSizeId);
        int textSize = getResources().getDimensionPixelSize(currentTextSizeId);
        if (mRcvNotes == null) return;
        RecyclerView.Adapter adapter = mRcvNotes.getAdapter();
        if (adapter instanceof BaseChangeConfigAdapter) {
            ((BaseChangeConfigAdapter) adapter).setTextSizeOrNotify(textSize);
        }
        mT2NoteAdapter = new T12Adapter(this, TypeT12.ARTICLE);
        mRcvNotes.setAdapter(mT2NoteAdapter);
        mT2NoteAdapter.setTextSizeOrNotify(textSize);
        mT2NoteAdapter.bindData(true, notes);

    }

    private List<DoubleListParent> mDoubleListParents;
    private List<ProgramDetailItem> mSingleLists;
    List<ProgramDetailItem> childLists = new ArrayList<>();


    /**
     * Copies the flat episode list into childLists and builds the recommendation window from it.
     */
    private void dealSingleData(List<ProgramDetailItem> singleLists) {
        if (singleLists == null || singleLists.size() == 0) return;
        childLists.addAll(singleLists);
        CommendDealData(childLists, tempLists);
    }

    /**
     * Joins the child lists of every group, in order, into childLists, then builds the
     * recommendation window.
     */
    private void dealDoubleData(List<DoubleListParent> doubleListParents) {
        if (doubleListParents == null || doubleListParents.size() == 0) return;
        for (DoubleListParent parent : doubleListParents) {
            childLists.addAll(parent.child_arr);
        }
        CommendDealData(childLists, tempLists);
    }

    /**
     * Picks the current episode's index by id and takes a window of five around it. Example with
     * 10 episodes: index 0 or 1 gives 0..4, index 8 or 9 gives 5..9, index 5 gives 3..7; the
     * current item is then removed, leaving four. With four or fewer episodes all are kept, the
     * current one included. If the id is not found the index stays 0. The parameters share their
     * names with the fields, and callers pass those fields.
     */
    private void CommendDealData(List<ProgramDetailItem> childLists, List<ProgramDetailItem> tempLists) {
        tempLists.clear();
        int runTimes = 0;
        for (int i = 0; i < childLists.size(); i++) {
            if (mDetailItem.id.equals(childLists.get(i).id)) {
                runTimes = i;
                break;
            }
        }
        if (childLists.size() <= 4) {
            tempLists.addAll(childLists);
        } else if (runTimes == 0 || runTimes == 1) {
            countRecommendData(childLists, tempLists, 0, 5);
        } else if (runTimes == childLists.size() - 1 || runTimes == childLists.size() - 2) {
            countRecommendData(childLists, tempLists, childLists.size() - 5, childLists.size());
        } else if (runTimes > 1 && runTimes < childLists.size() - 2) {
            countRecommendData(childLists, tempLists, runTimes - 2, runTimes + 3);
        }
        // Marks the first card of the strip for the adapter.
        tempLists.get(0).isFrist = true;
        mRecommednAdapter = new VideoRecommednAdapter(getResources().getDisplayMetrics().widthPixels, DensityUtil.dip2px(this, 10));
        mRcvRecommend.setAdapter(mRecommednAdapter);
        mRecommednAdapter.bindData(true, tempLists);
        mRecommednAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
                // Choosing a card makes it the current episode and reruns the whole load-and-play
                // sequence for it.
                isCurrentPageClick = true;
                mDetailItem = tempLists.get(position);
                initData();
                initView_Video();
            }
        });
    }

    /**
     * Adds indexes startPosition up to, but not including, endPosition, then removes mDetailItem
     * by equals; if it is not in the window, nothing is removed.
     */
    private void countRecommendData(List<ProgramDetailItem> childLists, List<ProgramDetailItem> tempLists, int startPosition, int endPosition) {
        for (int i = startPosition; i < endPosition; i++) {
            tempLists.add(childLists.get(i));
        }
        tempLists.remove(mDetailItem);
    }

    /**
     * Sets up the player, applies the network check before playing, and switches to landscape.
     */
    public void initView_Video() {
        initPlayer();
        prePlayState();
        playerView.getOrientationHelper().goLandscape();
    }

    /**
     * A state of -1 is handled as no network and stops with a toast; any state other than 1 asks
     * for confirmation before playing. Both checks apply only when a category exists; otherwise
     * play() is called at once.
     */
    private void prePlayState() {
        int state = NetworkUtils.getNetworkState(this);
        if (state == -1) {
            if (category != null) {
                ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
                return;
            }
        } else if (state != 1) {
            if (category != null) {
                new AlertDialog(this).builder().
                        setTitle("提示").
                        setMsg("现在是非WIFI网络,确定要播放吗?").setNegativeButton("取消", null).
                        setPositiveButton("确定", v -> play()).show();
                return;
            }

        }
        play();

    }

    /**
     * Builds the speed dialog, the control group callbacks, the gestures and the player binding.
     * The download icon and enabled state are chosen from the item's app status, where 6 is used
     * as the downloaded state.
     */
    private void initPlayer() {
        rateDialog = new RateDialog(this, new RateDialog.PlaybackSpeedCallBack() {
            @Override
            public void setPlaybackSpeed(float speed) {
                msm.setPlaybackSpeed(speed);
            }

            @Override
            public float getPlaybackSpeed() {
                return msm.getPlaybackSpeed();
            }
        });

        rateDialog.setOnSeekListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // Maps the slider to a label: (progress - 5) / 10, so 5 gives "0.4x", 35 gives
                    // index 3 "1.0x" and 75 gives "1.8x". Out-of-range values throw and are
                    // ignored, keeping the old label.
                    landSpeed.setText(speed_text[(seekBar.getProgress() - 5) / 10]);
                } catch (Exception ignored) {

                }
            }
        });

        controlGroupView = (ControlGroupView) playerView.getControlGroup();
        controlGroupView.setListener(new AControlGroupView.Listener() {
            @Override
            public void onSwitchControlLayer(int layerId, int callFromhid_portait) {

            }
        });
        controlGroupView.setSeekDispatcher(new AControlGroupView.SeekDispatcher() {
            @Override
            public boolean dispatchSeek(IPlayer player, long pos) {
                // Clearing showDialogTime lets a quiz point that was already shown open again
                // after seeking back over it.
                showDialogTime = 0;
                player.seekTo(pos);
                return true;
            }
        });

        controlGroupView.setListener(new AControlGroupView.Listener() {
            @Override
            public void onSwitchControlLayer(int id, int idc) {
                // Coming back to the portrait layer unlocks the controls.
                if (id == R.id.k_ctrl_layer_port) {
                    controlGroupView.setLocked(false);
                }
            }
        });

        // Vertical scrolls adjust brightness on the left side and volume on the right, with a tip
        // showing the new level until the finger lifts.
        controlGroupView.setGestureProxy(new GestureDetectorHelper.SimpleGestureListenerExtendProxy() {
            boolean isAdjustsShowTipsView;
            private int vMax = -1;

            @Override
            public boolean onScrollLongitudinalLeft(MotionEvent e1, MotionEvent e2, MotionEvent distance,
                                                    float velocityX, float velocityY) {
                isAdjustsShowTipsView = true;
                // The scroll is scaled by the control height; the sign of b chooses the
                // brightness-down or brightness-up icon, and a zero change shows no tip.
                float b = (distance.getY() - e2.getY()) / controlGroupView.getHeight();
                float l = BrightnessHelper.setBrightness(getWindow(), b, true);
                if (b < 0) {
                    controlGroupView.showTipsView(true, Math.round(l * 100) + "%", R.drawable.ic_brightness_down);
                } else if (b > 0) {
                    controlGroupView.showTipsView(true, Math.round(l * 100) + "%", R.drawable.ic_brightness_up);
                }
                return true;
            }

            @Override
            public boolean onScrollLongitudinalRight(MotionEvent e1, MotionEvent e2, MotionEvent distance,
                                                     float velocityX, float velocityY) {
                isAdjustsShowTipsView = true;
                // The maximum volume is read once and cached.
                if (vMax == -1) {
                    vMax = AudioMgrHelper.i().getMaxVolume();
                }
                // Scroll fraction times the maximum volume, truncated; for example a scroll of
                // 0.25 of the height with a maximum of 15 gives 3. An unchanged value ends the
                // call, so the volume moves only when this number changes.
                int incrementalPart = (int) ((e1.getY() - e2.getY()) / controlGroupView.getHeight() * vMax);
                if (incrementalPart == lastValidIncrementalPartTag) {
                    return true;
                }
                lastValidIncrementalPartTag = incrementalPart;
                // The sign is flipped when it disagrees with the scroll direction measured from
                // distance.
                if (distance.getY() - e2.getY() < 0 && incrementalPart > 0
                        || distance.getY() - e2.getY() > 0 && incrementalPart < 0) {
                    incrementalPart = -incrementalPart;
                }
                // volume is changed one step at a time, in the direction of the scroll
                int direction = incrementalPart > 0 ? 1 : -1;
                // The volume moves one step per call. The percentage uses integer division, for
                // example 7 * 100 / 15 gives 46; a result of 0 shows the muted icon.
                int v = AudioMgrHelper.i().setVolume(direction, 0, true);
                if (v == 0) {
                    controlGroupView.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.ic_volum_close);
                } else if (direction < 0) {
                    controlGroupView.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.ic_volum_down);
                } else {
                    controlGroupView.showTipsView(true, Math.round(v * 100 / vMax) + "%", R.drawable.ic_volum_up);
                }
                return true;
            }

            private int lastValidIncrementalPartTag;

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                // The tip is hidden only on finger up, and only after a brightness or volume
                // scroll showed it.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (isAdjustsShowTipsView) {
                        controlGroupView.showTipsView(false, null, -1);
                        isAdjustsShowTipsView = false;
                    }
                }
                return false;
            }
        });
        portControlLayer.setFindSmartViewListener(new AControlLayerView.FindSmartViewListener() {
            @Override
            public View onFindSmartView(int id) {
                // Gives the portrait layer localPlaySeekBar as its progress bar; other ids are
                // looked up in the layer itself.
                if (id == R.id.k_progress_bar) {
                    return localPlaySeekBar;
                }
                return portControlLayer.findViewById(id);
            }
        });
        // The media service is set up for single-article playback before its player is attached to
        // the view.
        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
        playerView.setPlayer(msm.player());
        playerView.setOrientationHelper(this, 2);
        image = ContextCompat.getDrawable(this, mDetailItem.getAppStatus() == 6 ? R.drawable.svg_player_nav_downlodend : R.drawable.i_layer_port_t5_download);
        checkDownLoadState(mDetailItem.getAppStatus() == 6);
        msm.getMediaQueue().update(null);
    }

    Drawable image;

    /**
     * Uses the image field as it stands, so callers set image first; a finished download disables
     * both download buttons.
     */
    private void checkDownLoadState(boolean isDownloadFinish) {
        portDownload.setImageDrawable(image);
        landDownload.setImageDrawable(image);
        portDownload.setEnabled(!isDownloadFinish);
        landDownload.setEnabled(!isDownloadFinish);
    }

    /**
     * Stops paid episodes that are not yet free to play: it shows a toast, opens the program home
     * screen and closes this one. subject is 1 unless a category gives one.
     */
    public void play() {
        int subject = 1;
        if (category != null) {
            subject = category.subject;
        }
        if (!PlayCostDialog.checkPlayWhetherFree(mDetailItem.playcost, subject)) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续观看");
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity.class, null);
            ProgramHomeActivity.launch(this, mChannel.catid, mChannel.type, direType, false, mChannel, false, null);
            finish();
            return;
        }
        String title;
        try {
            // Keeps the text after the first ASCII or full-width colon, so "Unit 1：Hello" gives
            // "Hello"; with no colon, index 1 throws and the whole title is used.
            title = mChannel.title.split(":|：")[1];
        } catch (Exception e) {
            try {
                title = mChannel.title;
            } catch (Exception ex) {
                return;
            }
        }
        // Any failure here is ignored before the shutter is hidden, so the shutter stays over a
        // player that did not start.
        try {
            landTitle.setText(title);
            if (mChannel.type == 5) {
                switchPlayView();
                msm.play(mChannel);
            } else if (mChannel.type == 6)
                switchWebView().loadUrl(RetrofitMethods.URL + "/keke/mobile/youku_player.php?client_id=YOUR_CLIENT_ID&vid=" + ArticleManager.extractPath(mChannel.getPlayurl(), 0));
            shutter.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles every player and page button. Clicks are dropped while RU.allowClick(350) returns
     * false.
     */
    @OnClick({R.id.k_shutter_t5, R.id.i_layer_land_t5_download, R.id.i_layer_port_t5_download, R.id.i_layer_port_t5_back, R.id.i_layer_land_t5_rewind, R.id.i_layer_land_t5_fast_forward, R.id.i_layer_land_t5_speed, R.id.i_layer_land_t5_back, R.id.i_layer_land_t5_share, R.id.i_layer_port_t5_share, R.id.tv_periods_num, R.id.comments})
    void OnClickView(View view) {
        if (!RU.allowClick(350)) {
            return;
        }
        switch (view.getId()) {
            case R.id.comments:
                ClassRoomCommentActivity.launch(this, mDetailItem.catId);
                break;
            case R.id.k_shutter_t5: {
                prePlayState();
            }
            break;
            case R.id.tv_periods_num:
                finish();
                break;
            case R.id.i_layer_land_t5_download:
            case R.id.i_layer_port_t5_download:
                // When loginIfNeed returns true the click ends here and no download starts.
                if (BaseApplication.getInstance().loginIfNeed()) {
                    return;
                }
                L.d("TODO");
                judgeDownLoadEnvironment();
                break;
            case R.id.i_layer_port_t5_back:
                finish();
                break;
            case R.id.i_layer_land_t5_rewind: {
                // Rewind and fast forward move 5000 ms.
                msm.fastForwardRewind(-5 * 1000);
            }
            break;
            case R.id.i_layer_land_t5_fast_forward:
                msm.fastForwardRewind(5 * 1000);
                break;
            case R.id.i_layer_land_t5_speed:
                rateDialog.refreshRate();
                rateDialog.show();
                break;
            case R.id.i_layer_land_t5_back:
                // Sends a back key through dispatchKeyEvent so the player view can handle it
                // before the activity does.
                dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case R.id.i_layer_land_t5_share:
            case R.id.i_layer_port_t5_share:
                L.d("TODO");
                // getAppShareEntity returns null in this class.
                new ShareDialog(this).setShareType(2).setAppShareEntity(getAppShareEntity()).show();
                break;
        }
    }

    /**
     * Returns an empty Channel rather than null before initData has set one.
     */
    @Override
    protected AbsChannel getChannel() {
        if (mChannel == null) {
            return new Channel();
        }
        return mChannel;
    }

    /**
     * Same network rule as prePlayState, but for downloads and with no category condition: no
     * network stops with a toast, and a network other than state 1 needs confirmation.
     */
    private void judgeDownLoadEnvironment() {
        int state = NetworkUtils.getNetworkState(this);
        if (state == -1) {
            ToastUtils.showShortToast("当前没有网络,请检查您的网络设置");
            return;
        } else if (state != 1) {
            new AlertDialog(this).builder().
                    setTitle("提示").
                    setMsg("现在是非WIFI网络,确定要下载吗?")
                    .setNegativeButton("取消下载", null).
                    setPositiveButton("确定下载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            preDownload();
                        }
                    })
                    .show();
            return;
        }
        preDownload();
    }

    private T5DownloadVideoManage downloadVideoManage;

    /**
     * A price of 0 means download needs membership type 1, and non-members are offered the VIP
     * screen. Paid episodes that are not yet free to play send the user to the program home
     * screen, and the rest download.
     */
    private void preDownload() {
        int subject = 1;
        if (category != null) {
            subject = category.subject;
        }
        if (mDetailItem.price == 0) {
            if (!MembershipManager.getInstance().isMembership(1)) {
                new AlertDialog(this).builder().
                        setTitle("提示").
                        setMsg(SpannableUtils.setTextForeground("您需要成为VIP会员后才能下载", 5, 10, 0xFFF35F13))
                        .setNegativeButton("取消", null).
                        setPositiveButton("升级VIP", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VipHomeActivity.launch(VideoT5DetailActivity.this);
                            }
                        })
                        .show();
                return;
            }
            startDownload(false);
        } else if (!PlayCostDialog.checkPlayWhetherFree(mDetailItem.playcost, subject)) {
            ToastUtils.showLongToast("亲,当前文章为收费节目,请购买后继续下载");
            AppManager.getAppManager().finishActivityFilter(ProgramHomeActivity.class, null);
            ProgramHomeActivity.launch(this, mChannel.catid, mChannel.type, direType, false, mChannel, false, null);
            finish();
            return;
        } else if (PlayCostDialog.checkPlayWhetherFree(mDetailItem.playcost, subject)) {
            startDownload(false);
        } else {
            ToastUtils.showLongToast("下载出现异常");
        }
    }

    /**
     * Nothing happens when the item has no download URL. The progress listener is registered under
     * that URL before the download is queued, so the first result is not missed.
     */
    private void startDownload(final boolean whetherCost) {
        if (TextUtils.isEmpty(mDetailItem.download)) {
            return;
        }
        showProgressDialog();
        registerUpdateStateBroadcast();
        downloadVideoManage.addSingleDownload(this, handler, mDetailItem);
    }

    /**
     * Receives background results: 1001 carries handout details, 6 means the episode was queued
     * for offline use, and 11111 with a refresh flag sets playcost to -1 on every episode in
     * childLists.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    setMiddleNotes((ArticleDetailsT12) msg.obj);
                    break;
                case 6:
                    closeProgressDialog();
                    portDownload.setEnabled(false);
                    landDownload.setEnabled(false);
                    ToastUtils.showLongToast("已加入到离线下载专区");
                    break;
                case 11111:
                    if (msg.obj instanceof BuyCourseResult && ((BuyCourseResult) msg.obj).isRefreshData) {
                        for (ProgramDetailItem programDetailItem :
                                childLists) {
                            programDetailItem.playcost = -1;
                        }
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Registered under the item's download URL; onDestroy unregisters the same key.
     */
    private void registerUpdateStateBroadcast() {
        DownLoadManager.getInstance().registerReceivedNotifyListener(mDetailItem.download, mutiDownLoadListener);
    }

    /**
     * Results arrive for any id. Only a match with the current item changes the icon and buttons,
     * but the matching childLists entry is always given app status 6, so selecting it later shows
     * it as downloaded.
     */
    private DownLoadManager.MultiDownLoadListener mutiDownLoadListener = new DownLoadManager.MultiDownLoadListener() {
        @Override
        public void success(String url, String path, String id) {
            if (mDetailItem.id.equals(id)) {
                image = ContextCompat.getDrawable(VideoT5DetailActivity.this, R.drawable.svg_player_nav_downlodend);
                checkDownLoadState(true);
                ToastUtils.showShortToast("下载成功");

            }
            if (childLists != null && childLists.size() > 0 && childLists.indexOf(mDetailItem) >= 0 && childLists.indexOf(mDetailItem) <= childLists.size()) {
                for (ProgramDetailItem item :
                        childLists) {
                    if (item.id.equals("" + id)) {
                        item.setAppStatus(6);
                        break;
                    }
                }
            }

        }

        @Override
        public void setDownloadedSize(long size, String id) {

        }

        @Override
        public void setDownAllSize(long allfileSize, String id) {

        }

        @Override
        public void failed(String url, Exception e, String id) {
            // Failures of other episodes are not shown.
            if (mDetailItem.id.equals(id)) {
                ToastUtils.showShortToast("下载失败");
            }
        }

    };

    /**
     * The player view gets each key first, so it can act on back or volume keys before the
     * activity does.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event))
            return true;
        return false;
    }

    /**
     * Added in onResume and removed in onPause, so quiz checks run only while the screen is in
     * front.
     */
    private class T5PlayListener extends PlayerListener {

        @Override
        public boolean onPlayProgress(long curPosMs, long duration) {
            // Milliseconds become tenths of a second, for example 12345 ms gives 123, matching the
            // questionMap keys built from time / 100.
            currentTime = (int) (curPosMs / 100);
            if (land && !timeNodes.isEmpty()) {
                // The video pauses at a new quiz time. Types 9, 10 and 12 open the dialog at once;
                // any other type first plays a prompt voice (English when audio_type is 0,
                // otherwise Chinese), and that player's completion opens the dialog.
                if (showDialogTime != currentTime && timeNodeExist(currentTime)) {
                    msm.pause();
                    int type = questionMap.get(currentTime).get(0).type;
                    switch (type) {
                        case 9:
                        case 10:
                        case 12:
                            showQuestionDialog(currentTime);
                            break;
                        default:
                            player.play(Uri.parse(audio_type == 0 ? voices.getEn_first() : voices.getCn_first()));
                            break;
                    }
                }
                // Sets the length and the markers once for each new duration value, so the markers
                // are drawn against the correct video length.
                if (duration > 0 && seekBar.getVideoLength() != duration) {
                    seekBar.setVideoLength(duration);

                    seekBar.setPoints(new ArrayList<>(timeNodes));
                }
            }
            return super.onPlayProgress(curPosMs, duration);
        }

        @Override
        public int onCompletion() {
            // Moves on to the next episode in childLists and reloads everything for it; the last
            // episode, or one not in the list, stays as it is with the shutter shown.
            shutter.setVisibility(View.VISIBLE);
            if (childLists != null && childLists.size() > 0) {
                int selectinPosition = childLists.indexOf(mDetailItem);
                if (selectinPosition >= 0 && selectinPosition < childLists.size() - 1) {
                    showProgressDialog();
                    isCurrentPageClick = true;
                    mDetailItem = childLists.get(selectinPosition + 1);
                    initData();
                    closeProgressDialog();
                    initView_Video();
                }
            } else if (childLists.size() - 1 == 0) {
                if (localPlaySeekBar != null) {
                    localPlaySeekBar.setProgress(0);
                }
                if (msm != null) {
                    msm.seekTo(0);
                    msm.pause();
                }
                if (playerView != null && playerView.getOrientationHelper() != null) {
                    playerView.getOrientationHelper().goPortrait();
                }
            }
            return super.onCompletion();
        }
    }

    /**
     * Eight labels for speed slider positions 0 to 7.
     */
    private String[] speed_text = {"0.4x", "0.6x", "0.8x", "1.0x", "1.2x", "1.4x", "1.6x", "1.8x"};

    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
        }

        @Override
        public int onCompletion() {
            showQuestionDialog(currentTime);
            return super.onCompletion();
        }
    }

    /**
     * Landscape hides the page chrome and the portrait progress bar and enables quiz pauses;
     * portrait shows them again and disables the pauses.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            land = true;
            rlTopTitle.setVisibility(View.GONE);
            mRlRecommended.setVisibility(View.GONE);
            localPlaySeekBar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlTopTitle.setVisibility(View.VISIBLE);
            mRlRecommended.setVisibility(View.VISIBLE);
            localPlaySeekBar.setVisibility(View.VISIBLE);
            land = false;
        }
        if (mRecommednAdapter != null && category != null)
            mRecommednAdapter.notifyDataSetChanged();
    }

    @Override
    protected AppShareEntity getAppShareEntity() {
        return null;
    }

    @Override
    protected void updateTextSize(int textSizeId) {

    }

    /**
     * When the player is in playback state 2 as the screen leaves, resume is told to restart
     * playback. Errors during pause are ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (msm != null)
                msm.removeListener(mT5PlayListener);
            if (playerView != null) {
                playerView.onPause();
                if (!playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume())
                    if (msm != null && msm.getPlaybackState() == 2) {
                        playerView.getAutoPlayPauseHelper().setAutoPlayFromOnResume(true);
                    }
            }
        } catch (Exception ignored) {

        }
    }

    T5PlayListener mT5PlayListener = new T5PlayListener();

    /**
     * If the media service has released its player, it is rebuilt and bound again, seeks back to
     * the saved position and plays. Otherwise the view simply resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {

            if (msm != null)
                msm.addListener(mT5PlayListener);
            if (playerView != null) {
                if (playerView.getAutoPlayPauseHelper().isAutoPlayFromOnResume()) {
                    if (msm != null && msm.internalPlayer() == null) {
                        msm.initMedia(ILocalPlayer.FRAME_TYPE.ARTICLE_SINGLE, 1);
                        playerView.setPlayer(null);
                        playerView.setPlayer(msm.player());
                        if (playerView.getAutoPlayPauseHelper().haveResumePosition())
                            msm.seekToPending(playerView.getAutoPlayPauseHelper().getResumePosition());
                        play();
                    } else {
                        playerView.onResume();
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Removes the download listener registered under this item's URL.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null)
            playerView.onDestroy();
        DownLoadManager.getInstance().unregisterReceivedNotifyListener(mDetailItem.download);
    }

    /**
     * Also runs when the page is closed for a paid-episode redirect, and tears down the player,
     * the web view and the media service listeners along with the activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (playerView != null)
            playerView.finish();
        destroyWebView();
        msm.reset();
        msm.removeListener(null);
    }

    public Html5WebView webView;
    private FrameLayout webLayout;

    /**
     * Creates the web view on first use inside web_layout, then shows that layout and hides the
     * portrait progress bar.
     */
    public WebView switchWebView() {
        if (webView == null) {
            webLayout = findViewById(R.id.web_layout);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            webView = new Html5WebView(this);
            webView.setLayoutParams(linearParams);
            webLayout.addView(webView);
        }
        webLayout.setVisibility(View.VISIBLE);
        localPlaySeekBar.setVisibility(View.GONE);
        return webView;
    }

    /**
     * Restores the native player view only when a web view existed and was just destroyed;
     * webLayout is set in that case.
     */
    public void switchPlayView() {
        if (this.destroyWebView()) {
            playerView.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.GONE);
            localPlaySeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whether a web view was destroyed, which switchPlayView uses to decide whether to
     * restore the player.
     */
    public boolean destroyWebView() {
        if (null != webView) {
            webView.destroy();
            webView = null;
            return true;
        }
        return false;
    }

    /**
     * timeNodes holds one question per distinct time, used for the progress bar markers;
     * questionMap maps time / 100 to every question at that time.
     */
    private final List<InteractiveQuestionsEntity.ListBean> timeNodes = new ArrayList<>();
    SparseArray<ArrayList<InteractiveQuestionsEntity.ListBean>> questionMap = new SparseArray<>();
    private int coins;
    /**
     * Never reassigned here, so getCoins always sends type 22.
     */
    private int from = 1;
    private int is_num;

    /**
     * Clears the previous episode's quiz state and markers before fetching the new list, so stale
     * points cannot fire during the request.
     */
    private void getQuestions() {
        showDialogTime = 0;
        currentTime = 0;
        timeNodes.clear();
        questionMap.clear();
        seekBar.setPoints(new ArrayList<>(timeNodes));
        seekBar.setVideoLength(0);
        RetrofitMethods.getInstance().getInteracteTestQuestions(new ProgressSubscriber<InteractiveQuestionsEntity>() {
            @Override
            public void onNext(InteractiveQuestionsEntity entity) {
                if (entity == null || entity.list == null) return;
                coins = entity.goldcoin_num;
                is_num = entity.is_num;
                audio_type = entity.audio_type;
                // After sorting, questions with equal times follow each other. For times 1500,
                // 1500 and 3000 this builds key 15 with two questions and key 30 with one, and
                // timeNodes gets two entries; isChecked starts true when is_num is 1.
                Collections.sort(entity.list);
                ArrayList<InteractiveQuestionsEntity.ListBean> list = entity.list;
                long time = 0;
                ArrayList<InteractiveQuestionsEntity.ListBean> current = new ArrayList<>();
                for (InteractiveQuestionsEntity.ListBean question : list) {
                    if (!timeNodeExist(question)) {
                        question.isChecked = is_num == 1;
                        timeNodes.add(question);
                    }
                    if (time != question.time) {
                        time = question.time;
                        current = new ArrayList<>();
                        questionMap.put((int) (time / 100), current);
                    }
                    current.add(question);
                }

                // Each group is numbered from 1 in questionMap's iteration order; the dismiss
                // listener compares this number with questionMap.size() to spot the last group.
                for (int i = 0; i < questionMap.size(); i++) {
                    for (InteractiveQuestionsEntity.ListBean listBean :
                            questionMap.get(questionMap.keyAt(i))) {
                        listBean.index = i + 1;
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
            }
        }, mChannel.catid, mChannel.news_id);
    }

    /**
     * Second player, used only for quiz prompt voices.
     */
    private Player player;//语音播放器

    private void initVoicePlayer() {
        // Reports progress every 100 ms and is registered with AppManager; its completion listener
        // opens the pending questions.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);
        player.addListener(new LocalPlayerListener());
    }

    private VoiceUrlsEntity voices = new VoiceUrlsEntity();
    private int audio_type;

    /**
     * Works only in landscape, and only once per quiz key. On dismiss it stores the new coin
     * count, redraws markers whose checked state may have changed and resumes the video. After the
     * last group it requests coins for a logged-in user.
     */
    private void showQuestionDialog(int showDialogTime) {
        if (!land) return;
        if (showDialogTime == this.showDialogTime) {
            return;
        }
        if (questionMap.get(showDialogTime) != null) {
            VideoInteractiveDialogManager dialog = new VideoInteractiveDialogManager(this, landTitle.getText().toString(), coins, voices, audio_type, is_num);
            dialog.setQuestions(questionMap.get(showDialogTime));
            dialog.setOnDialogDismissListener((coins, index) -> {
                this.coins = coins;
                seekBar.setPoints(new ArrayList<>(timeNodes));
                msm.play();
                if (index == questionMap.size() && BaseApplication.getInstance().isLogin()) {
                    getCoins();//获取金币
                }

            });
            controlGroupView.hide();
            dialog.showNext();
            this.showDialogTime = showDialogTime;
        }
    }

    /**
     * Matches by exact question time; used while building timeNodes to keep one entry per time.
     */
    private boolean timeNodeExist(InteractiveQuestionsEntity.ListBean question) {
        for (InteractiveQuestionsEntity.ListBean timeNode :
                timeNodes) {
            if (timeNode.time == question.time) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by the time / 100 key, the same unit as currentTime.
     */
    private boolean timeNodeExist(int time) {
        for (InteractiveQuestionsEntity.ListBean timeNode :
                timeNodes) {
            if (((int) timeNode.time) / 100 == time) {
                return true;
            }
        }
        return false;
    }

    private void getCoins() {
        // No coin request is made when is_num is 1.
        if (is_num == 1) return;
        RetrofitMethods.getInstance().getInteracteTestCoins(new RetrofitSubscriber<AwardResultEntity>() {

            @Override
            public void onNext(AwardResultEntity resultEntity) {
            }
        }, coins, from == 1 ? 22 : 24, mChannel.title, mChannel.catid, mChannel.news_id);
    }


    private void getVoiceUrls() {
        // Keeps the default empty entity when the response is null, so the prompt player still has
        // an object to read.
        RetrofitMethods.getInstance().getVoiceUrls(new SimpleSubscriber<VoiceUrlsEntity>() {
            @Override
            public void onNext(VoiceUrlsEntity voiceUrlsEntity) {
                super.onNext(voiceUrlsEntity);
                if (voiceUrlsEntity != null)
                    voices = voiceUrlsEntity;
            }
        });
    }

    private void initProgramBundle() {

    }

}
