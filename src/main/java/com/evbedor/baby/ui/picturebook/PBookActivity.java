/*
 * Shows a picture book one page at a time and plays its audio, with a follow-read (speech scoring)
 * mode. A ViewPager adapter builds AnchorImageView pages from PBookDataManager data. Page images
 * come from a memory cache, or are decoded from stored bytes on a computation thread. PAudioLoader
 * plays audio for one anchor at a time. Player state and progress arrive on the RxStation bus
 * "pbook_dian_du_audio", and disposePageUpdate turns them into page turns, anchor highlights and
 * Chinese subtitles. pbdm.readMode selects the behaviour: LIAN_DU plays continuously, LIAN_DU_PAGE
 * plays on tap, and GEN_DU is set while the speech dialog is open.
 */
package com.evbedor.baby.ui.picturebook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.FirstConfig;
import com.evbedor.baby.db.PicStudyHistoryDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.book.MPS;
import com.evbedor.baby.ui.book.ReadMode;
import com.evbedor.baby.ui.guide.GuideManager;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.dialog.FreeSpeechTipDialog;
import com.evbedor.baby.ui.picturebook.dialog.SpeechDialog;
import com.evbedor.baby.ui.picturebook.entity.PBook;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.msg.StudyStatusUpdate;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentenceManager;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function：绘本详情页
 */
public class PBookActivity extends BaseActivity implements AnchorImageView.OnAnchorClickListener,
        View.OnClickListener, PBookDataManager.OnListener, PAudioLoader.OnPBookPlayCompletion, AnchorImageView.OnDrawAnchorListener {
    /**
     * Taken from the shared PBookDataManager.instance slot, so its pages, caches and read mode can
     * outlive this activity and carry over to the next launch.
     */
    private PBookDataManager pbdm;
    private PictureBookList pBookList; // 绘本列表实体
    private String catTitle;  // 分类title

    /**
     * Subscription to the audio bus. It is cancelled in onDestroy, or earlier when the completion
     * overlay launches the next book.
     */
    private Subscription subscribe;
    private SpeechDialog speechDialog;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    TextView chineseTv;
    /**
     * Side length in pixels of the score badge and the failed icon. Despite the name, onCreate
     * sets it to 1.2 times the dp10 dimension.
     */
    private float dp15;
    ImageView lianDuIV, translateIV, loadingIV;
    /**
     * Scaled failed icon, kept between draws and rebuilt only when the requested height factor no
     * longer matches its shape.
     */
    private Bitmap failedBitmap;
    /**
     * Offset from the text baseline to the vertical centre of the glyphs, computed once from the
     * score text paint's font metrics.
     */
    private float scoreToCenterDistance;
    private Paint paintScore, paintScoreText;
    PBookPlayCompletionView2 completionView;
    /**
     * Page counter format string "%d/N", where N is the last page's page_num. It is built on the
     * first page change and then reused.
     */
    private String pageTotalStr;
    TextView pageTV;
    /**
     * Persisted under "p_book_is_how_translate"; controls whether the Chinese subtitle view is
     * shown.
     */
    boolean isShowTranslate;

    /**
     * The page view that is currently primary in the pager. It is reassigned in setPrimaryItem and
     * receives anchor highlights.
     */
    public AnchorImageView anchorImageView;
    public PAudioLoader audioLoader;
    /**
     * True only until the first page-index callback for index 0, which starts continuous reading
     * from the first anchor exactly once.
     */
    boolean isAutoPlay = true;
    BookViewPager vp_content;
    ViewPagerAdapter viewPagerAdapter;
    View ivSpeech, go_record;
    /**
     * Sentences of the current page that have English subtitles, passed to the speech dialog. The
     * list is rebuilt when empty or when the dialog belongs to another page.
     */
    ArrayList<PBookSentence> arrayList = null;
    /**
     * Speech is blocked while errorString is non-empty. It starts as a "please wait" message,
     * initRecord clears it on success, and permission denial or a directory failure overwrites it.
     * subtitle_cn holds the last Chinese subtitle or the placeholder text.
     */
    String errorString = "初始化评测中,请稍候...", subtitle_cn = "..暂无字幕..";
    ImageView playIV;
    /**
     * Progress whose page turn is still in flight. setPrimaryItem applies it once the new page has
     * become primary.
     */
    AudioProgress pendingAudioProgress;

    /**
     * The extras "pBookList" and "catTitle" are the keys onCreate reads back. The PictureBookList
     * must be Parcelable for putExtra.
     */
    public static void launch(Context context, PictureBookList bean, String catTitle) {
        Intent intent = new Intent(context, PBookActivity.class);
        intent.putExtra("pBookList", bean);
        intent.putExtra("catTitle", catTitle);
        context.startActivity(intent);
    }


    /**
     * The order of steps matters. initView needs the layout, pbdm must be ready before
     * PAudioLoader is built, and the adapter is attached only once page data exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用新的Insets API隐藏状态栏
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // 隐藏状态栏
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            // 可选：设置行为，避免状态栏重新显示
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        setContentView(R.layout.activity_p_book);
        initView();

        // 添加导航栏padding适配，避免内容被导航栏遮挡
        setupNavigationBarPadding();

        // For example, a dp10 dimension of 30px gives dp15 = 36px.
        dp15 = getResources().getDimension(R.dimen.dp10) * 1.2f;

        pBookList = getIntent().getParcelableExtra("pBookList");
        catTitle = getIntent().getStringExtra("catTitle");

        // The manager stored in PBookDataManager.instance is reused when present and created only when it
        // is null.
        pbdm = PBookDataManager.instance != null ? PBookDataManager.instance : (PBookDataManager.instance = new PBookDataManager());
        // If the shared manager still holds this same book, its loaded pages and caches are kept.
        // Otherwise it is released and re-initialised for the new book.
        if (!pBookList.equals(PBookDataManager.instance.pBookList)) {
            pbdm.release(false);
            pbdm.init(pBookList);
        }
        pbdm.initSign();

        pbdm.setOnListener(this);

        // The record entry button is shown only when is_record equals 1.
        if (pBookList.is_record != 1) {
            go_record.setVisibility(View.GONE);
        }

        // 播放器初始化
        audioLoader = new PAudioLoader(pbdm, this);
        audioLoader.setOnPBookPlayCompletion(this);
        // Every page view built by the adapter reads this flag to decide whether anchor areas are
        // drawn.
        pbdm.isShowAnchorArea = true;
        // Translation display defaults to on when no preference has been stored yet.
        isShowTranslate = SPUtil.get("p_book_is_how_translate", Boolean.TRUE);
        disposeBtn(isShowTranslate, translateIV);

        // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller, so page-change
        // animations use a fixed 500 ms duration. If the field lookup fails, the default scroller
        // stays in place.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(vp_content.getContext(), new AccelerateInterpolator());
            mField.set(vp_content, scroller);
        } catch (Exception e) {
            //ignore
        }

        // When pages are already loaded, the adapter is attached at once. Otherwise initData runs
        // on a computation thread and go() runs only when it returns true; on false the loading
        // image stays visible.
        if (pbdm.getBook() != null && !pbdm.getBook().isEmpty()) {
            go();
        } else {
            Observable.unsafeCreate((Observable.OnSubscribe<Boolean>) subscriber -> subscriber.onNext(pbdm.daoManager.initData()))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean isInitDataSuccess) {
                            if (isInitDataSuccess) {
                                go();
                            }
                        }
                    });
        }
        // MPS values update the play button, which is visible only in LIAN_DU or AB_REPEAT mode.
        // AudioProgress values drive page turns, highlights and subtitles.
        subscribe = RxStation.bus("pbook_dian_du_audio").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                if (o instanceof MPS) {
                    MPS mps = (MPS) o;
                    if (!pbdm.readMode.equals(ReadMode.LIAN_DU) && !pbdm.readMode.equals(ReadMode.AB_REPEAT)) {
                        playIV.setVisibility(View.INVISIBLE);
                        return;
                    }
                    playIV.setVisibility(View.VISIBLE);
                    if (mps.equals(MPS.PLAYING)) {
                        playIV.setImageResource(R.drawable.jv_player_pause);
                    } else if (mps.equals(MPS.PAUSE)) {
                        playIV.setImageResource(R.drawable.jv_player_play);
                    }
                } else if (o instanceof AudioProgress) {
                    disposePageUpdate((AudioProgress) o);
                }
            }
        });

        // The microphone tip dialog and permission request run on every creation of this screen.
        checkPermission();

        showGuide();
    }

    /**
     * Must run after setContentView. Every listener is this activity, so all clicks are routed
     * through onClick by view id.
     */
    private void initView() {
        vp_content = findViewById(R.id.page_viewpager);
        completionView = findViewById(R.id.view_p_book_play_completion);
        lianDuIV = findViewById(R.id.iv_lian_du);
        translateIV = findViewById(R.id.iv_translate);
        loadingIV = findViewById(R.id.iv_loading);
        pageTV = findViewById(R.id.tv_page);
        ivSpeech = findViewById(R.id.iv_speech);
        chineseTv = findViewById(R.id.tv_chinese);
        playIV = findViewById(R.id.iv_play);
        go_record = findViewById(R.id.go_record);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        lianDuIV.setOnClickListener(this);
        translateIV.setOnClickListener(this);
        playIV.setOnClickListener(this);
        ivSpeech.setOnClickListener(this);
        go_record.setOnClickListener(this);
        findViewById(R.id.middle_p_book_rl).setOnClickListener(this);
        findViewById(R.id.share_play_completion).setOnClickListener(this);
        findViewById(R.id.prev_play_completion).setOnClickListener(this);
        findViewById(R.id.next_play_completion).setOnClickListener(this);
        findViewById(R.id.root_p_book_play_completion).setOnClickListener(this);
    }

    /**
     * 设置导航栏padding适配，避免内容被导航栏遮挡
     */
    private void setupNavigationBarPadding() {
        // 获取导航栏高度
        int navigationBarHeight = getNavigationBarHeight();

        // Only right padding is added, which clears a navigation bar on the right edge. When the
        // height lookup returns 0, the layout is left unchanged.
        if (navigationBarHeight > 0) {
            // 给根布局添加右边距，避免被导航栏遮挡
            android.view.View rootLayout = findViewById(R.id.rl_p_book_root);
            if (rootLayout != null) {
                rootLayout.setPadding(0, 0, navigationBarHeight, 0);
            }
        }
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight() {
        // Looks up the platform dimension "navigation_bar_height" by name. The id is 0 when it
        // does not exist, and the method then returns 0.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private void showGuide() {
        // Returns early once the tip has been marked as seen.
        if (FirstConfig.getInstance().isShowPBookSpeechTip()) {
            // 用户已经看过提示则不再显示
            return;
        }
        // The guide is shown 500 ms later. The seen flag is written only when showGuide does not
        // throw, so a failed attempt is retried on the next launch.
        new Handler().postDelayed(() -> {
            try {
                GuideManager.showGuide(getThis(), ivSpeech, "绘本新增跟读功能啦，快来试试吧", R.drawable.guide_show_top_left, 1);
                FirstConfig.getInstance().setPBookTiped();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, audioLoader is null, so later play-button clicks return early.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (audioLoader != null) {
            audioLoader.stopAndRelease();
            audioLoader = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Recording stops whenever the screen leaves the foreground, even if the speech dialog is
        // still open.
        OralManager.getInstance().stopRecord();
    }


    @Override
    public void onCurPageIndexChange(int pageCurIndex) {
        // The first report of index 0 starts continuous reading from the book's first anchor with
        // a non-smooth page jump, and it happens only once.
        if (isAutoPlay && pageCurIndex == 0) {
            isAutoPlay = false;
            cutPageSmoothScroll = false;
            openLianDu(false, pbdm.getFirstAnchor());
            return;
        }
        // Skips changes that came from setCurrentItem, such as an audio-driven page turn, so the
        // page's first sentence is not replayed over the ongoing audio.
        if (vp_content.fromSetCurrentItem) return;
        if (pbdm.getCurPage() == null || pbdm.getCurAnchors() == null || pbdm.getCurAnchors().isEmpty()) {
            return;
        }
        if (pbdm.readMode != ReadMode.LIAN_DU_PAGE && pbdm.readMode != ReadMode.LIAN_DU) return;
        // TreeMap.firstEntry returns the lowest key, so a manual swipe in a reading mode starts
        // playback at the page's first anchor in key order.
        PBook.Location anchor = pbdm.getCurAnchors().firstEntry().getValue();
        audioLoader.playByAnchor(anchor);
    }

    /**
     * getCount reads pbdm.getBook(), so this may only run after the page data is available.
     */
    private void go() {
        loadingIV.setVisibility(View.GONE);
        viewPagerAdapter = new ViewPagerAdapter();
        vp_content.setAdapter(viewPagerAdapter);
    }


    @Override
    public void onAnchorClick(PBook.Location anchor, int pageId, int contentId, float widthRatio, float heightRatio) {
        // Taps on anchors play audio only in the two reading modes. In GEN_DU or AB_REPEAT mode
        // they are ignored.
        if (pbdm.readMode != ReadMode.LIAN_DU_PAGE && pbdm.readMode != ReadMode.LIAN_DU)
            return;
        audioLoader.playByAnchor(anchor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first dismisses the completion overlay, and only a second press reaches the normal
        // back handling.
        if (completionView.getVisibility() == View.VISIBLE) {
            completionView.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                if (audioLoader == null) return;
                // The button toggles based on the player's actual state, not on a stored flag.
                if (audioLoader.mMediaPlayer.isPlaying()) {
                    audioLoader.pause();
                } else {
                    audioLoader.start();
                }
                break;
            case R.id.iv_translate:
                isShowTranslate = !isShowTranslate;
                disposeBtn(isShowTranslate, translateIV);
                if (!isShowTranslate) {
                    chineseTv.setVisibility(View.GONE);
                } else {
                    chineseTv.setVisibility(View.VISIBLE);
                    chineseTv.setText(subtitle_cn);
                }
                // The new choice is saved so the next book opens with the same setting.
                SPUtil.put("p_book_is_how_translate", isShowTranslate);
                break;
            case R.id.iv_lian_du:
                // Continuous reading is switched off only from LIAN_DU. Any other mode, GEN_DU
                // included, switches it on.
                if (pbdm.readMode.equals(ReadMode.LIAN_DU)) {
                    closeLianDu(true);
                } else {
                    openLianDu(true, null);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.go_record:
                PicRecordDetailActivity.launch(this, pBookList);
                // This screen closes after opening the record detail.
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_speech:
                // Three gates run in order: login, membership or free use, and recording readiness
                // through errorString. Each gate that stops the flow returns without opening the
                // dialog.
                if (BaseApplication.getInstance().loginIfNeed()) return;
                if (!checkVip()) {
                    return;
                }
                if (!TextUtils.isEmpty(errorString)) {
                    showToast(errorString);
                    return;
                }

                // 首次或翻到其他页后重新收集本页的句子
                if (arrayList == null || arrayList.isEmpty() || (speechDialog != null && speechDialog.pageId != pbdm.getCurPageID())) {
                    if (arrayList != null) {
                        arrayList.clear();
                    } else {
                        arrayList = new ArrayList<>();
                    }
                    TreeMap<Integer, PBook.Location> curAnchors = pbdm.getCurAnchors();
                    if (curAnchors != null) {
                        PBookSentence sentence;
                        for (Integer curAnchor : curAnchors.keySet()) {
                            // A cached sentence is preferred, presumably because it can carry a
                            // score. Otherwise one is built from the anchor's audio paragraphs.
                            // Only sentences with an English subtitle are kept.
                            sentence = PBookSentenceManager.getInstance().getSentence(curAnchor);
                            if (sentence == null) {
                                sentence = PBookSentence.fromParagraph(pbdm.getAudioParagraphs(curAnchor));
                            }
                            if (!TextUtils.isEmpty(sentence.getSubtitle_en())) {
                                arrayList.add(sentence);
                            }
                        }
                    }

                }
                if (arrayList.isEmpty()) {
                    showToast("本页暂不支持跟读");
                    return;
                }
                // closeLianDu sets the mode to LIAN_DU_PAGE, so GEN_DU has to be assigned after
                // it, or the follow-read mode would be overwritten.
                speechDialog = SpeechDialog.getInstance(arrayList, pBookList.catid, pBookList.bookId, pbdm.getCurPageID());
                closeLianDu(false);
                speechDialog.show(getSupportFragmentManager(), "dd");
                pbdm.readMode = ReadMode.GEN_DU;
                break;
            case R.id.middle_p_book_rl:
                // The jump to the first anchor's page is made without smooth scrolling, and the
                // completion overlay is hidden.
                cutPageSmoothScroll = false;
                openLianDu(false, pbdm.getFirstAnchor());
                completionView.setVisibility(View.GONE);
                break;
            case R.id.share_play_completion:
                share();
                break;
            case R.id.prev_play_completion:
                completionView.playPrevPBook();
                break;
            case R.id.next_play_completion:
                completionView.playNextPBook();
                break;
            case R.id.root_p_book_play_completion:
                completionView.setVisibility(View.GONE);
                break;
        }
    }

    private boolean checkVip() {
        // Returns true for membership level 1, or when this book already has a recorded free
        // speech use. Otherwise it pauses audio, shows the offer dialog and returns false.
        if (MembershipManager.getInstance().isMembership(1)) {
            return true;
        }
        if (StudyConfig.getInstance().getSpeechFreeIdExit(pBookList.bookId)) {
            return true;
        }
        // Passes a count of 1 to the dialog when some book id has already been stored, and 0
        // otherwise.
        boolean isFree = StudyConfig.getInstance().getPBookId() != 0;
        audioLoader.pause();
        new FreeSpeechTipDialog(this)
                .setHorizontalWidth()
                .setSpeechFreeCount(isFree ? 1 : 0, v -> {
                    // Storing this book's id and then re-entering onClick restarts the speech flow
                    // from the top, so the gates are checked again.
                    StudyConfig.getInstance().savePbookId(pBookList.bookId);
                    onClick(ivSpeech);
                })
                .setPositiveButton("开通会员", v -> {
                    VipHomeActivity.launch(getThis());
                }).show();
        return false;
    }

    private void checkPermission() {
        // The explanatory dialog is shown before the system prompt and dismissed when a result
        // arrives, whether granted or not.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (permissionRequestTipDialog != null) {
                            permissionRequestTipDialog.dismiss();
                        }
                        if (granted) {
                            initRecord();
                        } else {
                            // This message blocks speech, so later taps show it instead of opening
                            // the dialog.
                            errorString = "无录音权限";
                            String app = getString(R.string.app_name);
                            new AlertDialog(getThis())
                                    .builder()
                                    .setMsg("由于权限限制，" + app + "不能正常使用，请在设置-应用-" + app + "中开启录音权限")
                                    .setNegativeButton("", null)
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    private void initRecord() {
        // Creates the evaluation temp directory and a per-user recording directory on a
        // computation thread. errorString is cleared only when both directories exist.
        Observable.unsafeCreate(subscriber -> {
            // 评测临时文件存储
            File evalTempFile = new File(FilePathManager.getInstance().getEvalTempPath());
            if (!evalTempFile.exists() && !evalTempFile.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
            // 评测录音目录，按用户区分
            String bookCacheDir = FilePathManager.getInstance().getPSentenceEvalPath() + File.separator + RetrofitMethods.getInstance().userId;
            File fileDir = new File(bookCacheDir);
            if (!fileDir.exists() && !fileDir.mkdirs()) {
                throw new RuntimeException("初始化评测目录失败");
            }
            errorString = null;
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        showToast(throwable.getMessage());
                        errorString = throwable.getMessage();
                    }
                });
    }

    @Override
    public void onPBookPlayCompletion() {
        closeLianDu(false);
        completionView.setVisibility(View.VISIBLE);
        completionView.init(pbdm.prevPBookList(), pbdm.pBookList, pbdm.nextPBookList(), o -> {
            // A selection made after the overlay was hidden is ignored.
            if (completionView.getVisibility() == View.GONE)
                return;
            // The bus subscription and player are released before finish, because the relaunched
            // activity reuses the shared data manager and starts its own player.
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
            if (audioLoader != null) {
                audioLoader.stopAndRelease();
                audioLoader = null;
            }
            finish();
            // The new instance sees a different book in PBookDataManager.instance, so it releases
            // the old data and initialises the new book.
            PBookActivity.launch(PBookActivity.this, o, catTitle);
        });
    }

    private void closeLianDu(boolean isShowToast) {
        // Passing null to disposePageUpdate clears the anchor highlight and hides the subtitle.
        // The mode falls back to tap-to-play.
        audioLoader.pause();
        disposePageUpdate(null);
        pbdm.readMode = ReadMode.LIAN_DU_PAGE;
        if (isShowToast) ToastUtils.showShortToast("已关闭绘本连读");
        disposeBtn(false, lianDuIV);
    }

    private void openLianDu(boolean isShowToast, PBook.Location anchor) {
        // With no explicit anchor, it refuses when the page or its anchors are missing, or when
        // the anchors are empty and nothing is playing. The toast for this case appears only on a
        // user toggle.
        if ((anchor == null) && (pbdm.getCurPage() == null || pbdm.getCurAnchors() == null
                || (pbdm.getCurAnchors().isEmpty() && !audioLoader.mMediaPlayer.isPlaying()))) {
            if (isShowToast) ToastUtils.showShortToast("该页面无可播放音频暂不支持连读");
            return;
        }
        if (anchor != null) {
            audioLoader.playByAnchor(anchor);
        } else {
            // Audio that is already playing continues. Otherwise playback starts at the page's
            // lowest-keyed anchor. For example, a paused page with anchors 3 and 7 resumes at 3.
            if (!audioLoader.mMediaPlayer.isPlaying()) {
                PBook.Location location = pbdm.getCurAnchors().firstEntry().getValue();
                audioLoader.playByAnchor(location);
            }
        }
        pbdm.readMode = ReadMode.LIAN_DU;
        if (isShowToast) ToastUtils.showShortToast("已开启绘本连读,支持手动翻页");
        disposeBtn(true, lianDuIV);
    }

    @Override
    public void onDrawAnchor(PBook.Location location, RectF rectF, Canvas canvas, float score) {
        initDrawTagAnchor();
        PBookSentence byId = PBookSentenceManager.getInstance().getSentence(location.contentID);
        // 没有评测过，或评测分数为-1时不画；不足60分画未通过图标，否则画分数
        if (score == -1 || byId == null || byId.score <= -1) return;
        if (byId.score < 60) {
            // The icon is rebuilt when missing, or when a factor other than 1 is requested but the
            // cached icon is square. For example, factor 0.5 with dp15 = 36 gives a 36×18 icon.
            if (failedBitmap == null || (score != 1f && failedBitmap.getHeight() == failedBitmap.getWidth())) {
                initFailedBitmap(score);
            }
            canvas.drawBitmap(failedBitmap, location.right * anchorImageView.widthFlexible - dp15 / 2, location.top * anchorImageView.heightFlexible - dp15 / 2, null);
            return;
        }
        // For factor 1 and dp15 = 36, the rectangle is 36×36 and spans corner x ± 18 and corner y
        // ± 18, with corner radius 18, so it draws a circle.
        float centerX = location.right * anchorImageView.widthFlexible;
        float rectTop = location.top * anchorImageView.heightFlexible - dp15 / 2;
        float rectRight = location.right * anchorImageView.widthFlexible + dp15 / 2;
        drawRoundRect(canvas, centerX - dp15 / 2, rectTop, rectRight, rectTop + dp15 * score, dp15 / 2, dp15 / 2, paintScore);
        // The baseline sits at corner y minus the centre offset, so the text's vertical centre
        // lands on the corner point.
        canvas.drawText("" + byId.score, centerX, location.top * anchorImageView.heightFlexible - scoreToCenterDistance, paintScoreText);
    }

    /**
     * Both paints are created lazily on the first draw and then reused on every later draw.
     */
    public void initDrawTagAnchor() {
        if (paintScore == null) {
            paintScore = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintScore.setStyle(Paint.Style.FILL);
            paintScore.setColor(0xFF00BA6D);
        }
        if (paintScoreText == null) {
            paintScoreText = new Paint();
            paintScoreText.setColor(Color.WHITE);
            paintScoreText.setTextSize(DensityUtil.dip2px(this, 6f));
            paintScoreText.setStyle(Paint.Style.FILL);
            paintScoreText.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paintScoreText.getFontMetrics();
            // top is negative and bottom is positive, so half their sum is the distance from the
            // baseline to the middle of the glyphs.
            scoreToCenterDistance = fontMetrics.top / 2f + fontMetrics.bottom / 2f;
        }
    }

    private void drawRoundRect(Canvas canvas, float left, float top, float right, float bottom, float x, float y, Paint paint) {
        canvas.drawRoundRect(left, top, right, bottom, x, y, paint);
    }

    /**
     * Scales the icon resource to dp15 wide and dp15 × score tall. If decoding fails, the previous
     * failedBitmap is kept.
     */
    private void initFailedBitmap(float score) {
        try {
            Bitmap cacheBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_failed_pass_red);
            int width = cacheBitmap.getWidth();
            int height = cacheBitmap.getHeight();
            float wh = dp15;
            float wh2 = wh * score;
            Matrix matrix = new Matrix();
            matrix.postScale(wh / width, wh2 / height);
            failedBitmap = Bitmap.createBitmap(cacheBitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disposeBtn(boolean isOpen, ImageView view) {
        // Picks the open or closed icon by the view's id. Views with any other id are left
        // unchanged.
        switch (view.getId()) {
            case R.id.iv_lian_du:
                if (isOpen) {
                    view.setImageResource(R.drawable.pbook_liandu_open);
                } else {
                    view.setImageResource(R.drawable.pbook_liandu);
                }
                break;
            case R.id.iv_translate:
                if (isOpen) {
                    view.setImageResource(R.drawable.pbook_translate_open);
                } else {
                    view.setImageResource(R.drawable.pbook_translate);
                }
                break;
        }

    }

    void disposePageUpdate(@Nullable AudioProgress audioProgress) {
        // A null progress, or one without isUpdateParaByStart, clears the highlight and hides the
        // subtitle, which stops display for the current paragraph.
        if (audioProgress == null || !audioProgress.isUpdateParaByStart) {
            if (anchorImageView != null) anchorImageView.cleanCurrentClickAnchor();

            if (isShowTranslate && chineseTv.getVisibility() == View.VISIBLE) {
                chineseTv.setVisibility(View.GONE);
            }
            return;
        }
        if (audioProgress.isUpdatePage) {
            // The flag is cleared so that when setPrimaryItem replays this progress, it takes the
            // highlight branch on the new page's view.
            audioProgress.isUpdatePage = false;
            pendingAudioProgress = audioProgress;
            cutPage(audioProgress.updatePageIndex);
            // Smooth scrolling is restored after the turn, so only the first audio-driven jump
            // after openLianDu(false, …) is instant.
            cutPageSmoothScroll = true;
        } else {
            if (anchorImageView != null && audioProgress.anchor != null) {
                anchorImageView.setCurrentClickAnchor(audioProgress.anchor);
            }
            // An empty Chinese subtitle is replaced by the placeholder, so the subtitle view never
            // shows blank text.
            subtitle_cn = TextUtils.isEmpty(audioProgress.subtitle_cn) ? "..暂无字幕.." : audioProgress.subtitle_cn;
            if (isShowTranslate) {
                if (chineseTv.getVisibility() == View.GONE) {
                    chineseTv.setVisibility(View.VISIBLE);
                }
                chineseTv.setText(subtitle_cn);
            }
        }
    }

    /**
     * Set to false before entry points that jump to the first anchor. An audio-driven page turn
     * sets it back to true.
     */
    boolean cutPageSmoothScroll = true;

    public void cutPage(int page) {
        vp_content.setCurrentItem(page, cutPageSmoothScroll);
    }


    /**
     * Builds one AnchorImageView per page of pbdm.getBook(). Views removed from the pager are
     * recycled through mViewCache, so at most a few views exist at a time.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private LinkedList<AnchorImageView> mViewCache;

        ViewPagerAdapter() {
            super();
            this.mViewCache = new LinkedList<>();
        }

        @Override
        public int getCount() {
            return pbdm.getBook().size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Before the view is pooled, its page bitmap is stored in the memory cache keyed by
            // the page id string, so revisiting the page skips decoding.
            AnchorImageView view = (AnchorImageView) object;
            view.resetData();
            pbdm.addBitmapToMemoryCache(String.valueOf(pbdm.getPageByIndex(position).id), view.getImageBitmap());
            container.removeView(view);
            mViewCache.add(view);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AnchorImageView view;
            if (mViewCache.isEmpty()) {
                view = new AnchorImageView(PBookActivity.this);
                view.setOnAnchorClickListener(PBookActivity.this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // A recycled view still holds the previous page's state until initData and
                // displayImage overwrite it.
                view = mViewCache.removeFirst();
            }
            // Non-primary pages register with false. setPrimaryItem re-registers the primary page
            // with true.
            view.setOnDrawAnchorListener(PBookActivity.this, false);
            view.setIsShowAnchor(pbdm.isShowAnchorArea);
            PBook.Page page = pbdm.getPageByIndex(position);
            view.initData(page);

            displayImage(String.valueOf(page.id), view);

            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // While the last page is primary, every call updates the listened status and posts a
            // StudyStatusUpdate, not just the first.
            if (position >= getCount() - 1) {
                // 绘本听到最后一页，更新收听状态
                PicStudyHistoryDbAdapter.getInstance().updateListenerStatus(pBookList.bookId);
                EventBus.getDefault().post(new StudyStatusUpdate(pBookList.bookId, 0, 1));
            }
            if (position != pbdm.getCurPageIndex()) {
                if (anchorImageView != object) anchorImageView = (AnchorImageView) object;
                anchorImageView.setIsShowAnchor(pbdm.isShowAnchorArea);
                pbdm.setCurPageIndex(position);

                if (TextUtils.isEmpty(pageTotalStr)) {
                    // The total uses the last page's page_num, not the page count. For example, a
                    // last page_num of 12 and a current page_num of 3 display "3/12".
                    pageTotalStr = "%d/" + pbdm.getBook().lastEntry().getValue().page_num;
                }
                if (pageTV.getVisibility() == View.GONE) {
                    pageTV.setVisibility(View.VISIBLE);
                }
                pageTV.setText(String.format(pageTotalStr, pbdm.getCurPage().page_num));

                // A page turn requested by audio is applied here, now that anchorImageView points
                // at the new page.
                if (pendingAudioProgress != null) {
                    disposePageUpdate(pendingAudioProgress);
                    pendingAudioProgress = null;
                }

                if (anchorImageView != null) {
                    anchorImageView.setOnDrawAnchorListener(PBookActivity.this, true);
                }
            }
            // The flag is cleared after every call, so later page changes by swiping count as
            // manual turns.
            vp_content.fromSetCurrentItem = false;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void displayImage(String id, AnchorImageView imageView) {
        // The tag records which page this view should show. Recycled views may receive stale
        // asynchronous results, and the tag check drops them.
        imageView.setTag(id);
        Bitmap cacheBitmap = pbdm.getBitmapFromMemCache(id);
        if (cacheBitmap != null) {
            imageView.setIsShowAnchor(pbdm.isShowAnchorArea);
            imageView.setImageBitmap(cacheBitmap);
            return;
        }
        // Decoding runs off the main thread. RGB_565 uses 2 bytes per pixel instead of 4 for
        // ARGB_8888, and missing bytes produce a null bitmap.
        Observable.unsafeCreate((Observable.OnSubscribe<Bitmap>) subscriber -> {
            byte[] imgByte = pbdm.daoManager.getImgByte(id);
            if (imgByte != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, options);
                subscriber.onNext(bitmap);
            } else {
                subscriber.onNext(null);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The result is applied only if the view was not rebound to another page
                        // while decoding ran. This path does not cache the bitmap; destroyItem
                        // does.
                        if (!id.equals(imageView.getTag())) return;
                        imageView.setIsShowAnchor(pbdm.isShowAnchorArea);
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    protected void share() {
        try {
            // Exceptions from building or showing the share dialog are only logged.
            ShareDialog.getPBookDialog(this, pbdm.pBookList.titleEn, catTitle, pbdm.pBookList.icon).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class FixedSpeedScroller extends Scroller {
        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 500);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy);
        }
    }
}
