/*
 * Shows a course book as a swipeable pager of page images, where tapping an anchor plays its
 * audio. The current reading mode lives in the shared BookDataManager's readMode: single-tap
 * reading (DIANDU), continuous reading (LIAN_DU), A–B repeat (choose A, choose B, then AB_REPEAT)
 * and follow-read evaluation (GEN_DU). onCreate takes the singleton BookDataManager.i, loads its
 * pages if needed and attaches an AudioLoader to it; ViewPagerAdapter then supplies page views,
 * and its setPrimaryItem tracks the current page. Audio progress and commands arrive on the
 * RxStation buses "dian_du_audio" and "book_order" and drive page turns, anchor highlights and
 * subtitles through disposePageUpdate. Modes that play on their own lock manual paging and swap
 * the pager's private scroller by reflection, and leaving them restores both. Evaluation is gated
 * by purchase, membership, a trial counter out of five and errorString, which stays set until
 * microphone permission and the recording directories are ready.
 */
package com.evbedor.baby.ui.book;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.db.UserReadTryDbAdapter;
import com.evbedor.baby.dialog.BuyDianduDialog;
import com.evbedor.baby.dialog.ExchangeDianduDialog;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity;
import com.evbedor.baby.ui.book.study.ReciteWordListActivity;
import com.evbedor.baby.ui.book.voice.BookEvaluationFragment;
import com.evbedor.baby.ui.book.voice.entity.BookSentence;
import com.evbedor.baby.ui.book.voice.entity.BookSentenceManager;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SdkPayUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.widget.PlusMinusNum;
import com.evbedor.baby.widget.PlusMinusNumFloat;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.ToggleButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the callbacks of anchor views (click and per-anchor drawing), the evaluation fragment
 * (onClose) and BookDataManager (page index change), so each of them reports back to this one
 * activity.
 */
public class BookActivity extends BaseActivity implements AnchorImageView.OnAnchorClickListener, View.OnClickListener, AnchorImageView.OnDrawAnchorListener, BookEvaluationFragment.EvaluationCall, BookDataManager.OnListener {


    private ImageView bookLoading;
    private AnchorImageView anchorImageView;
    /**
     * Read from the launch intent and false by default. While false, the shop-cart entry is shown
     * and any page whose page_num is above 6 is refused with a buy dialog.
     */
    public boolean isBuy = false;
    /**
     * Checked and cleared in onResume, which then refreshes the shop cart and calls
     * SdkPayUtils.joinWxClass; the clearing makes that happen once per raised flag.
     */
    public boolean needShowJoinWxClassFromDiandu = false;

    private BookViewPager vp_content;
    private ViewPagerAdapter viewPagerAdapter;

    private BookTopBarView bookTopBarView;

    private TextView pageTv;
    private ImageView settingImg;
    private TextView chineseTv;
    private ImageView mIvEvaluation;
    private ImageView lianDuImg;
    private ImageView abRepeatImg;
    private ImageView singleRepeatImg;
    private TextView tvEvaluation;
    private TextView lianDuTv;
    private TextView abRepeatTv;

    private BookDataManager bdm;
    /**
     * Last Chinese subtitle received; it falls back to this placeholder when a progress update
     * carries none, and is shown again when the translation toggle is switched back on.
     */
    String subtitle_cn = "..暂无字幕..";

    /**
     * Built once as "%d/" plus the last page's page_num, so it shows the highest page number and
     * not the page count.
     */
    private String pageTotalStr;
    private AlertDialog bookSettingDialog;

    private AudioLoader audioLoader;
    private ToggleButton bookTranslateToggle;
    /**
     * Persisted under the key "book_is_how_translate"; when false, disposePageUpdate leaves the
     * subtitle view untouched.
     */
    boolean isShowTranslate;

    private ToggleButton anchorAreaToggle;

    private PlusMinusNumFloat sentencesSpeedPmn;
    private PlusMinusNum sentencesIntervalPmn;
    private PlusMinusNum sentencesTimesPmn;

    /**
     * Both bus subscriptions are released in onDestroy; without that, the buses would keep calling
     * into a finished activity.
     */
    private Subscription subscribe;
    private Subscription subscribeBookOrder;
    /**
     * Any non-empty value blocks evaluation and is shown as a toast. It starts as an
     * "initialising" message, initRecord sets it to null on success, and checkPermission or a
     * failed directory setup replaces it with the reason.
     */
    String errorString = "初始化评测中,请稍候...";
    /**
     * Current evaluation fragment; startDianDu reuses it when its pageId equals the current page
     * number, and onClose removes it and sets this to null.
     */
    BookEvaluationFragment fragment;
    private PermissionRequestTipDialog permissionRequestTipDialog;
    /**
     * Progress that asked for a page turn; it is held until setPrimaryItem sees the new page
     * become primary and replays it there.
     */
    AudioProgress pendingAudioProgress;
    private ABRepeatTipsView abRepeatTipsView;

    // 调整滑动速度
    private FixedSpeedScroller fixedScroller;
    /**
     * Handle to ViewPager's private mScroller field. It holds fixedScroller while continuous or AB
     * repeat mode turns pages itself, and scroller otherwise; if the reflective lookup fails this
     * stays null, and each later set call throws into its own catch block.
     */
    private Field mField;
    private Scroller scroller;
    /**
     * Ease-out curve f(t) = (t-1)^5 + 1, with f(0) = 0 and f(1) = 1; at t = 0.5 it gives 1 -
     * 0.03125 = 0.96875, so most of the movement happens early.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    /**
     * Marker for scores below 60, built lazily by initFailedBitmap at dp15 wide and dp15 times the
     * book scale high.
     */
    private Bitmap failedBitmap;
    /**
     * Set in onCreate to the dp10 dimension times 1.2, not to 15dp; for example, if dp10 resolves
     * to 30px this is 36px. Every score badge size and offset derives from it.
     */
    private float dp15;
    private LinearLayout shopCatContainer;
    private TextView shopCatTv;
    public CourseBook courseBook;
    /**
     * Set from the server status in getBookFollowExamStatus; when true, evaluation skips the trial
     * check. It stays false until that response arrives.
     */
    public boolean bookCanDiandu;
    private ImageView ivBookWord;
    /**
     * -1 (the intent default) means no page was requested, so go() leaves the pager on its first
     * item.
     */
    int launchPage;// 打开的页码

    /**
     * Starts the reader with an explicit purchase state, which controls the trial page limit and
     * the shop-cart entry.
     */
    public static void launch(Context context, Parcelable courseBook, int launchPage, boolean isBuy) {
        Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("launchPage", launchPage);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);
    }

    /**
     * Starts the reader without an isBuy extra, so onCreate reads it as false and trial limits
     * apply.
     */
    public static void launch(Context context, Parcelable courseBook, int launchPage) {
        Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("launchPage", launchPage);
        context.startActivity(intent);
    }

    /**
     * Hides the purchase entry for bought books. Otherwise it fetches vouchers (request type 7)
     * and wires the click only when the response arrives, so taps before that do nothing. With at
     * least one voucher the label reads exchange and the buy dialog wraps an exchange dialog with
     * order type 6; with a null or empty list the label reads buy and the plain buy dialog opens.
     */
    private void controlShopcat() {
        if (isBuy) {
            shopCatContainer.setVisibility(View.GONE);
        } else {
            shopCatContainer.setVisibility(View.VISIBLE);
            RetrofitMethods.getInstance().getCustomeRactiveVouchers(new ProgressSubscriber<DianduCouponsEntity>() {
                @Override
                public void onNext(DianduCouponsEntity couponsEntity) {
                    if (couponsEntity != null && couponsEntity.vouchers != null && couponsEntity.vouchers.size() > 0) {
                        shopCatTv.setText("点击\n兑换");
                        shopCatContainer.setOnClickListener(view -> {
                            ExchangeDianduDialog exchangeDialog = new ExchangeDianduDialog(BookActivity.this, (ArrayList<DianduCouponsEntity.VouchersBean>) couponsEntity.vouchers, "英语", courseBook);
                            exchangeDialog.setOrderType(6);
                            new BuyDianduDialog(BookActivity.this, courseBook, exchangeDialog)
                                    .show();
                        });
                    } else {
                        shopCatTv.setText("点击\n购买");
                        shopCatContainer.setOnClickListener(view -> new BuyDianduDialog(BookActivity.this, courseBook, null).show());
                    }
                }
            }, 7);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        shopCatContainer = findViewById(R.id.shop_cat_container);
        shopCatTv = findViewById(R.id.shop_cat_tv);
        // Computed before any drawing, because initFailedBitmap and the score badges in
        // onDrawAnchor size themselves from it.
        dp15 = getResources().getDimension(R.dimen.dp10) * 1.2f;
        // Extras are read first because getBookFollowExamStatus and controlShopcat, called next,
        // both use courseBook.
        launchPage = getIntent().getIntExtra("launchPage", -1);
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        courseBook = getIntent().getParcelableExtra("courseBook");
        OralManager.getInstance().initKEngine(this);
        getBookFollowExamStatus();
        controlShopcat();

        // Everything below works on the shared manager. Without it the method returns after
        // starting the network requests, and no pager, listeners or bus subscriptions are set up.
        if (BookDataManager.i == null)
            return;

        bdm = BookDataManager.i;
        // When a different book is opened, the previous one's content is released and the manager
        // is re-initialised; reopening the same book keeps its loaded pages and caches.
        if (!courseBook.equals(BookDataManager.i.courseBook)) {
            bdm.release(false);//释放上一本书内容
            bdm.init(courseBook);
        }
        bdm.initSign();
        // Registers this activity for onCurPageIndexChange, which refreshes the evaluation,
        // continuous-read and AB buttons for each new page.
        bdm.setOnListener(this);

        audioLoader = new AudioLoader(bdm, this);
        // The loader is stored on the manager as well, so code holding only bdm reaches the same
        // player.
        bdm.audioLoader = audioLoader;

        bookLoading = findViewById(R.id.iv_book_loading);
        ivBookWord = findViewById(R.id.iv_book_word);
        bookTopBarView = findViewById(R.id.book_top_bar);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        vp_content = findViewById(R.id.page_viewpager);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //未购买时超出试看页数则弹出购买
                if (bdm.getPageByIndex(position).page_num > 6 && !isBuy) {
                    BookUnitListActivity.showBuyDialog(courseBook, BookActivity.this);
                    vp_content.setCurrentItem(position - 1);
                    pauseLianDu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The reflective field and both scrollers are prepared once here; the mode switches later
        // only call mField.set, with each call wrapped in its own try/catch.
        try {
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            fixedScroller = new FixedSpeedScroller(vp_content.getContext(), new AccelerateInterpolator());
            scroller = new Scroller(vp_content.getContext(), sInterpolator);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned here because onClose returns early while this is still null.
        evaluationLayout = findViewById(R.id.container);

        findViewById(R.id.btn_lian_du).setOnClickListener(this);
        mIvEvaluation = findViewById(R.id.iv_evaluation);
        tvEvaluation = findViewById(R.id.tv_evaluation);
        mIvEvaluation.setOnClickListener(this);
        lianDuImg = findViewById(R.id.iv_lian_du);
        lianDuTv = findViewById(R.id.tv_lian_du);

        findViewById(R.id.btn_ab_repeat).setOnClickListener(this);
        abRepeatImg = findViewById(R.id.iv_ab_repeat);
        abRepeatTv = findViewById(R.id.tv_ab_repeat);

        abRepeatTipsView = findViewById(R.id.view_ab_repeat_tips);
        // Closing the AB tip banner ends AB repeat completely, clearing the A and B points and
        // unlocking paging.
        abRepeatTipsView.setOnCloseListener(new ABRepeatTipsView.OnCloseListener() {
            @Override
            public void onClose() {
                openABRepeat(false);
            }
        });
        findViewById(R.id.iv_single_repeat).setOnClickListener(this);
        singleRepeatImg = findViewById(R.id.iv_single_repeat);
        findViewById(R.id.iv_book_word).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        settingImg = findViewById(R.id.iv_setting);
        chineseTv = findViewById(R.id.tv_chinese);
        pageTv = findViewById(R.id.tv_page);

        // Restores persisted settings before the first page is built, so anchor areas, subtitles,
        // repeat count and interval are in place when pages appear. The defaults are true, true, 1
        // and 0.
        bdm.isShowAnchorArea = (boolean) SPUtil.get("book_is_how_anchor_area", true);
        isShowTranslate = (boolean) SPUtil.get("book_is_how_translate", true);
        audioLoader.sentencesReadingTimes = (int) SPUtil.get("book_sentences_reading_times", 1);
        audioLoader.sentencesReadingInterval = (int) SPUtil.get("BOOK_SENTENCES_READING_INTERVAL", 0);


        // When the manager holds no pages, they are read from the database on a computation thread
        // and go() runs on the main thread. A null or empty result leaves the loading image
        // showing and no adapter set.
        if (bdm.getBook() == null || bdm.getBook().size() <= 0) {
            Observable.create((Observable.OnSubscribe<TreeMap<Integer, Book.Page>>) subscriber -> {
                subscriber.onNext(bdm.daoManager.getFcs(bdm.courseBook.course_id, bdm.courseBook.version));
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<TreeMap<Integer, Book.Page>>() {
                        @Override
                        public void onNext(TreeMap<Integer, Book.Page> book) {
                            if (book != null && book.size() > 0) {
                                bdm.setBook(book);
                                go();
                            }
                        }
                    });
        } else {
            go();
        }

        subscribe = RxStation.bus("dian_du_audio").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxStation.BuSubscriber<Object>() {
                    @Override
                    public void onReceive(Object o) {
                        // Only AudioProgress objects that are not MPS play states go on to
                        // disposePageUpdate; every other message on this bus is ignored here.
                        if (!(o instanceof MPS) && o instanceof AudioProgress) {
                            disposePageUpdate((AudioProgress) o);
                        }
                    }
                });

        // Two string commands are handled: one redraws the current page view, the other advances
        // one page. The advance happens only when a next index exists, so on the last page it does
        // nothing.
        subscribeBookOrder = RxStation.bus("book_order").observeOn(AndroidSchedulers.mainThread()).ofType(String.class).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                if ("anchorImageView:postInvalidate".equals(s)) {
                    anchorImageView.postInvalidate();
                } else if ("vp_content:setCurrentItem:next".equals(s)) {
                    if (bdm.getCurPageIndex() + 1 < bdm.getBook().size())
                        vp_content.setCurrentItem(bdm.getCurPageIndex() + 1);
                }
            }
        });

        // Runs last because it reads bdm.courseBook, which is only known to be set after the early
        // return above.
        checkPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any evaluation recording when the activity leaves the foreground.
        OralManager.getInstance().stopRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the join call, so a later resume does not repeat it unless
        // the flag is raised again.
        if (needShowJoinWxClassFromDiandu) {
            controlShopcat();
            needShowJoinWxClassFromDiandu = false;
            SdkPayUtils.joinWxClass(this);
        }
    }

    /**
     * Called by BookDataManager when the current page changes. Evaluation is enabled only for
     * books with version > 0 whose current page has content sentences.
     */
    @Override
    public void onCurPageIndexChange(int position) {
        //处理是否能评测
        if (bdm.courseBook.version > 0 && bdm.getCurPage().contents != null && bdm.getCurPage().contents.size() != 0) {
            mIvEvaluation.setImageResource(R.drawable.svg_evaluation_enabled);
            tvEvaluation.setEnabled(true);
        } else {
            mIvEvaluation.setImageResource(R.drawable.svg_evaluation_disable);
            tvEvaluation.setEnabled(false);
        }
        // While continuous reading or AB repeat is running, those buttons keep their active state.
        // Otherwise they are enabled only when the page has anchors, and the isEnabled checks skip
        // redundant image resets.
        if (bdm.readMode != ReadMode.LIAN_DU && bdm.readMode != ReadMode.AB_REPEAT) {
            if (bdm.getCurPage() == null || bdm.getCurAnchors() == null) {
                if (lianDuTv.isEnabled()) {
                    lianDuImg.setImageResource(R.drawable.svg_book_liandu_disable);
                    lianDuTv.setEnabled(false);
                }
                if (abRepeatTv.isEnabled()) {
                    abRepeatImg.setImageResource(R.drawable.svg_book_repeat_disable);
                    abRepeatTv.setEnabled(false);
                }

            } else {
                if (!lianDuTv.isEnabled()) {
                    lianDuImg.setImageResource(R.drawable.svg_book_liandu);
                    lianDuTv.setEnabled(true);
                }
                if (!abRepeatTv.isEnabled()) {
                    abRepeatImg.setImageResource(R.drawable.svg_book_repeat);
                    abRepeatTv.setEnabled(true);
                }
            }
        }
    }

    /**
     * Scales the red failure icon to dp15 wide and dp15 * scale high. For example, a 40x40 icon
     * with dp15 = 36 and scale 1.5 becomes 36x54. Any exception leaves failedBitmap as it was,
     * possibly null.
     */
    private void initFailedBitmap(float scale) {
        try {
            Bitmap resource = BitmapFactory.decodeResource(getResources(), R.drawable.ic_failed_pass_red);
            int w = resource.getWidth();
            int h = resource.getHeight();
            float dp15 = this.dp15;
            Matrix matrix = new Matrix();
            matrix.postScale(dp15 / w, dp15 / h * scale);
            failedBitmap = Bitmap.createBitmap(resource, 0, 0, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once pages are available. It replaces the loading image with a fresh adapter and,
     * when a launch page was given, converts its page number to a pager index.
     */
    private void go() {
        bookLoading.setVisibility(View.GONE);
        viewPagerAdapter = new ViewPagerAdapter();
        vp_content.setAdapter(viewPagerAdapter);
        if (launchPage > -1) {
            vp_content.setCurrentItem(bdm.getPageIndexByPageNum(launchPage));
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes both buses, then stops and releases the audio loader and sets it to null,
        // so the destroyed activity holds no running player.
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribeBookOrder != null && !subscribeBookOrder.isUnsubscribed()) {
            subscribeBookOrder.unsubscribe();
        }
        if (audioLoader != null) {
            audioLoader.stopAndRelease();
            audioLoader = null;
        }
    }

    /**
     * Behaviour depends on readMode. Tap reading highlights and plays the anchor. Evaluation plays
     * only while the fragment's pager is scrollable. Continuous reading restarts from the tapped
     * anchor. The two choose states record the A and B points, and AB_REPEAT checks the range.
     */
    @Override
    public void onAnchorClick(Book.Location location, int id, int contentId, float scaleRatioWidth, float scaleRatioHeight) {
        // 如果评测界面出现了就不能通过点击锚点触发播放了
        if (bdm.readMode == ReadMode.DIANDU) {
            anchorImageView.setCurrentClickAnchor(location);
            audioLoader.playByAnchor(location);
        } else if (bdm.readMode == ReadMode.GEN_DU) {
            if (fragment != null && fragment.binding.viewPager.scrollable) {
                audioLoader.playByAnchor(location);
            }
        } else if (bdm.readMode == ReadMode.LIAN_DU) { //锚点点击响应后，播放音频并按照顺序播放后续音频
            audioLoader.playByAnchor(location);
        } else if (bdm.readMode == ReadMode.AB_REPEAT_CHOOSE_A) {
            // Stores the start point and moves to choosing B. The anchor view is switched to the
            // drawing-listener variant with true, so onDrawAnchor paints the A tag.
            bdm.ab_repeat_a = location;
            abRepeatTipsView.open(SpannableUtils.setTextForeground(SpannableUtils.getSpannableString(getResources().getString(R.string.choose_repeat_end)), 6, 8, Color.YELLOW));
            bdm.readMode = ReadMode.AB_REPEAT_CHOOSE_B;
            if (anchorImageView != null) {
                anchorImageView.setOnDrawAnchorListener(BookActivity.this, true);
            }
        } else if (bdm.readMode == ReadMode.AB_REPEAT_CHOOSE_B) {
            // Choosing the same anchor as A is rejected with a toast and the mode stays on
            // choosing B.
            if (location.equals(bdm.ab_repeat_a)) {
                ToastUtils.showShortToast("终点不能与起点重复");
                //禁止
            } else {//设置终点，并开启复读。

                bdm.ab_repeat_b = location;
                // Orders the two points by unit_id, then sequence, so that s is never after e. For
                // example, A at unit 3 seq 5 and B at unit 2 seq 9 give s = B and e = A. Playback
                // still begins at A, as the next steps show.
                if (location.unit_id < bdm.ab_repeat_a.unit_id || (location.unit_id == bdm.ab_repeat_a.unit_id && location.sequence < bdm.ab_repeat_a.sequence)) {
                    bdm.ab_repeat_s = bdm.ab_repeat_b;
                    bdm.ab_repeat_e = bdm.ab_repeat_a;
                } else {
                    bdm.ab_repeat_s = bdm.ab_repeat_a;
                    bdm.ab_repeat_e = bdm.ab_repeat_b;
                }
                abRepeatTipsView.close();
                if (anchorImageView != null) {
                    anchorImageView.setOnDrawAnchorListener(BookActivity.this, true);
                }
                audioLoader.playByAnchor(bdm.ab_repeat_a);
                bdm.readMode = ReadMode.AB_REPEAT;
                ToastUtils.showShortToast("开始课文复读，复读时无法翻页");

                // Locks manual paging and installs the 500 ms scroller, so page turns driven by
                // the repeat run at a steady speed.
                vp_content.setScrollable(false);
                try {
                    mField.set(vp_content, fixedScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                disposeBtn(true, abRepeatImg, abRepeatTv);
                disposeBtn(false, lianDuImg, lianDuTv);
            }
        } else if (bdm.readMode == ReadMode.AB_REPEAT) {
            // The range test uses ab_repeat_s as the lower bound and ab_repeat_e as the upper
            // bound. A click outside that range leaves AB repeat, and the clicked anchor is still
            // played below in DIANDU mode.
            if (location.unit_id > bdm.ab_repeat_e.unit_id || location.unit_id < bdm.ab_repeat_s.unit_id
                    || (location.unit_id == bdm.ab_repeat_e.unit_id && location.sequence > bdm.ab_repeat_e.sequence)
                    || (location.unit_id == bdm.ab_repeat_s.unit_id && location.sequence < bdm.ab_repeat_s.sequence)) {
                // For example, with s = (unit 2, seq 9) and e = (unit 3, seq 5), a tap on unit 3
                // seq 6 lands here.
                ToastUtils.showTips(R.drawable.tips_cry, "您所点读区域\n超出ab复读范围\n已自动切换为点读模式");
                openABRepeat(false);
            }
            audioLoader.playByAnchor(location);
        }
    }

    @Override
    public void onAnchorNotClick() {
        // A tap outside all anchors toggles the top bar and tells the audio side through the
        // "dian_du_audio" bus.
        bookTopBarView.autoShowHide();
        RxStation.bus("dian_du_audio").send("anchorImageView:onAnchorNotClick");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_ab_repeat:
                // Button availability is kept on the text view's enabled state by
                // onCurPageIndexChange. A disabled tap only shows a toast when the page has no
                // anchors.
                if (abRepeatTv.isEnabled()) {
                    if (bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                        openABRepeat(false);
                    } else {
                        openABRepeat(true);
                    }
                } else {
                    if (bdm.getCurPage() == null || bdm.getCurAnchors() == null) {
                        ToastUtils.showShortToast("该页面无可播放音频暂不支持复读");
                    }
                }
                break;
            case R.id.btn_lian_du:
                if (lianDuTv.isEnabled()) {
                    openLianDu();
                } else {
                    if (bdm.getCurPage() == null || bdm.getCurAnchors() == null) {
                        ToastUtils.showShortToast("该页面无可播放音频暂不支持连读");
                    }
                }
                break;
            case R.id.iv_single_repeat:
                //-8是单句复读模式
                if (audioLoader.sentencesReadingTimes == -8) {
                    // Leaving single-sentence repeat restores the persisted repeat count rather
                    // than any count that was held in memory.
                    audioLoader.sentencesReadingTimes = (int) SPUtil.get("book_sentences_reading_times", 1);
                    ToastUtils.showShortToast("已关闭单句复读");
                    disposeBtn(false, singleRepeatImg, null);
                } else {
                    audioLoader.sentencesReadingTimes = -8;
                    ToastUtils.showShortToast("已开启单句复读");
                    disposeBtn(true, singleRepeatImg, null);
                }
                break;
            case R.id.iv_share:
                if (bdm != null && bdm.courseBook != null) {
                    ShareDialog.getBookDialog(this, bdm.courseBook.course_name, bdm.courseBook.ico).show();
                }
                break;
            case R.id.iv_book_word:
                // Playback is paused before opening the word screens, so audio does not carry over
                // into them.
                if (audioLoader != null && audioLoader.mMediaPlayer != null && audioLoader.mMediaPlayer.isPlaying()) {
                    audioLoader.pause();
                }
                LogUtil.e("bdm.getCurPage().unit_id == " + bdm.getCurPage().unit_id);
                // Word study opens only for units with words. A book with is_bdc == 1 goes to the
                // map screen; otherwise it goes to the word list, positioned at this unit's index
                // among the top-level units.
                UnitEntity unitEntity = bdm.daoManager.findUnitEntityByUnitId(bdm.units, bdm.getCurPage().unit_id);
                if (unitEntity != null && unitEntity.wordCount > 0) {
                    if (bdm.courseBook.is_bdc == 1) {
                        ReciteMapActivity.launch(this, bdm.courseBook);
                    } else {
                        ArrayList<UnitEntity> unitEntities = bdm.daoManager.findTopUnitList();
                        int index = bdm.daoManager.findPositionByUnitId(unitEntities, unitEntity.id);
                        ReciteWordListActivity.launch(this, bdm.courseBook, unitEntities, index);
                    }
                } else {
                    ToastUtils.showShortToast("该单元没有单词");
                }
                break;
            case R.id.iv_setting:
                // Marks the settings icon as selected; the dialog's dismiss listener sets it back.
                disposeBtn(true, settingImg, null);
                bookSetting();
                break;
            case R.id.iv_evaluation:
                if (bdm.getCurPage() == null || bdm.getCurPage().contents == null || bdm.getCurPage().contents.size() == 0 || bdm.courseBook == null) {
                    showToast("暂无评测内容");
                } else {
                    // 添加点读权限
                    {
                        // Trial logic: a paid book counts as bought only if isBuy is true and the
                        // price is above 0. For example, with 2 recorded trials the label reads
                        // "试用(3/5)". A page already tried (course id plus page index) opens
                        // directly; any other page shows the VIP dialog.
                        int readTryNums = UserReadTryDbAdapter.getInstance().queryCount();
                        boolean buy = false;
                        if (isBuy && courseBook.price > 0) {
                            //课程被购买，并且是付费课程
                            buy = true;
                        }
                        if (!bookCanDiandu && !MembershipManager.getInstance().isMembership(1) && !buy) {
                            String des = "试用(" + (5 - readTryNums) + "/5)";
                            if (UserReadTryDbAdapter.getInstance().isRead(bdm.courseBook.course_id, BookDataManager.i.getCurPageIndex())) {
                                //课程是否试读过
                                startDianDu();
                                return;
                            } else {
                                showTryVipDialog(des, readTryNums == 5, readTryNums);
                                return;
                            }
                        }
                        // Only users who pass the trial check reach this point, and errorString
                        // then blocks evaluation until recording setup has finished.
                        if (!TextUtils.isEmpty(errorString)) {
                            showToast(errorString);
                            return;
                        }
                    }
                    startDianDu();
                }
                break;
        }
    }

    /**
     * Shows the VIP offer with fixed title and content strings; its positive button opens the VIP
     * home screen.
     */
    private void showTryVipDialog(String des, final boolean isPoint, final int count) {
        new PayVipDialog(this)
                .setTitle(getString((R.string.ponit_read_vip_title)))
                .setContent(getString(R.string.point_read_vip_content))
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipHomeActivity.launch(getThis());
                    }
                }).show();
    }

    /**
     * Enters follow-read evaluation. openLianDu toggles continuous reading off here, and AB states
     * are cleared. The sentence index of the last played anchor, or -1, preselects the fragment's
     * position.
     */
    private void startDianDu() {
        if (bdm.readMode.equals(ReadMode.LIAN_DU)) {
            openLianDu();
        }
        if (bdm.readMode.equals(ReadMode.AB_REPEAT) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B)) {
            openABRepeat(false);
        }
        //获取点读中的锚点
        Book.Location location = anchorImageView.getAnchorPrevious();
        int sequence = -1;
        if (location != null) {
            sequence = getSentenceByLocationPosition(bdm.getCurPage().contents, location.id);
        }
        evaluationLayout.setVisibility(View.VISIBLE);
        // 如果原来的 fragment 不等于空，且与当前的页数对应就不必重新创建了
        if (fragment != null && fragment.pageId == bdm.getCurPageNum()) {
            fragment.setCurrentPosition(sequence);
            fragment.register();
        } else {
            final int position = sequence;
            Observable.just(bdm.getCurPage().contents)
                    .map(new Func1<ArrayList<AudioParagraph>, ArrayList<BookSentence>>() {
                        @Override
                        public ArrayList<BookSentence> call(ArrayList<AudioParagraph> audioParagraphs) {
                            ArrayList<BookSentence> list = new ArrayList<>();
                            for (AudioParagraph audioParagraph : audioParagraphs) {
                                BookSentence sentence = BookSentenceManager.getInstance().getSentence(audioParagraph.id);
                                if (sentence == null) {
                                    sentence = BookSentence.fromParagraph(audioParagraph);
                                } else {
                                    sentence.aId = audioParagraph.audioId;
                                }
                                list.add(sentence);
                            }
                            return list;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<ArrayList<BookSentence>>() {
                        @Override
                        public void onNext(ArrayList<BookSentence> paragraphs) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            fragment = BookEvaluationFragment.getInstance(paragraphs, position, bdm.courseBook.course_id, bdm.getCurPage().id);
                            fragment.currentUnitId = bdm.getCurPage().unit_id;
                            transaction.replace(R.id.container, fragment);
                            // The commit runs from an async callback that may arrive after state
                            // is saved, so the state-loss variant is used instead of throwing.
                            transaction.commitAllowingStateLoss();
                        }
                    });
        }
        // The mode is set immediately, before a new fragment is attached, so anchor taps follow
        // evaluation rules from this point.
        bdm.readMode = ReadMode.GEN_DU;

        vp_content.setScrollable(false);
        lianDuImg.setEnabled(false);
        abRepeatImg.setEnabled(false);
    }

    /**
     * With true, continuous reading is ended first. If a point is already being chosen, the method
     * only repeats the prompt; otherwise it enters choosing A, pauses audio and clears highlights.
     * Paging stays unlocked until B is chosen. With false, it clears all four AB points and
     * restores tap reading, paging and the default scroller.
     */
    private void openABRepeat(boolean open) {
        if (open) {
            if (bdm.readMode.equals(ReadMode.LIAN_DU)) {
                openLianDu();
            }
            if (bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A)) {
                ToastUtils.showShortToast(getResources().getString(R.string.choose_repeat_start));
                return;
            } else if (bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B)) {
                ToastUtils.showShortToast(getResources().getString(R.string.choose_repeat_end));
                return;
            } else {
                bdm.readMode = ReadMode.AB_REPEAT_CHOOSE_A;
                abRepeatTipsView.open(SpannableUtils.setTextForeground(SpannableUtils.getSpannableString(getResources().getString(R.string.choose_repeat_start)), 6, 8, Color.RED));
                audioLoader.pause();
                disposePageUpdate(null);
            }
        } else {
            audioLoader.pause();
            bdm.ab_repeat_a = null;
            bdm.ab_repeat_b = null;
            bdm.ab_repeat_s = null;
            bdm.ab_repeat_e = null;
            disposePageUpdate(null);

            vp_content.setScrollable(true);
            try {
                mField.set(vp_content, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bdm.readMode = ReadMode.DIANDU;
            ToastUtils.showShortToast("已关闭课文复读");
            disposeBtn(false, abRepeatImg, abRepeatTv);
            abRepeatTipsView.close();
        }
    }

    /**
     * 暂停并且恢复点读的模式
     */
    private void pauseLianDu() {
        // Acts only during continuous reading that is not already paused, and unlike openLianDu it
        // shows no toast. It is used when a trial page is refused.
        if (bdm.readMode.equals(ReadMode.LIAN_DU) && audioLoader.mPlayState != MPS.PAUSE) {
            audioLoader.pause();
            disposePageUpdate(null);

            vp_content.setScrollable(true);
            try {
                mField.set(vp_content, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }

            bdm.readMode = ReadMode.DIANDU;
            disposeBtn(false, lianDuImg, lianDuTv);
        }
    }

    /**
     * Toggles continuous reading. Turning it off mirrors pauseLianDu with a toast. Turning it on
     * first ends any AB state, then needs anchors on the page, and plays the first inner entry of
     * the first outer entry of the anchor map.
     */
    private void openLianDu() {
        if (bdm.readMode.equals(ReadMode.LIAN_DU)) {
            audioLoader.pause();
            disposePageUpdate(null);

            vp_content.setScrollable(true);
            try {
                mField.set(vp_content, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }

            bdm.readMode = ReadMode.DIANDU;
            ToastUtils.showShortToast("已关闭课文连读");
            disposeBtn(false, lianDuImg, lianDuTv);
        } else {
            if (bdm.readMode.equals(ReadMode.AB_REPEAT) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B)) {
                openABRepeat(false);
            }
            if (bdm.getCurPage() == null || bdm.getCurAnchors() == null) {
                ToastUtils.showShortToast("该页面无可播放音频暂不支持连读");
                return;
            }
            Book.Location location = bdm.getCurAnchors().firstEntry().getValue().firstEntry().getValue(); //播放第一个锚点数据
            audioLoader.playByAnchor(location);
            bdm.readMode = ReadMode.LIAN_DU;
            ToastUtils.showShortToast("开始课文连读，连读时无法翻页");

            // While reading continuously, manual swipes are blocked and programmatic page turns
            // use the fixed 500 ms scroller.
            vp_content.setScrollable(false);
            try {
                mField.set(vp_content, fixedScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            disposeBtn(true, lianDuImg, lianDuTv);
            disposeBtn(false, abRepeatImg, abRepeatTv);
        }
    }

    /**
     * Baseline offsets derived from font metrics as (top + bottom) / 2. For example, top = -12 and
     * bottom = 3 give -4.5, so drawing at y - (-4.5) centres the glyphs on y.
     */
    private float scoreToCenterDistance;
    private float toCenterDistance;
    RectF rectFTemp;

    // 标志ab复读的起始和终点
    @Override
    public void onDrawAnchor(Book.Location location, int scale, RectF rectF, Canvas canvas, float scaleByBook) {
        initDrawTagAnchor();
        if (bdm.ab_repeat_a != null && bdm.ab_repeat_a.equals(location)) {
            paintTag.setColor(Color.RED);
            canvas.drawRoundRect(rectF, anchorImageView.drawRoundRectRadius, anchorImageView.drawRoundRectRadius, paintTag);
            canvas.drawCircle(rectF.centerX(), rectF.centerY() - rectF.height() / 2 - paintTagTextBackRadius, paintTagTextBackRadius, paintTagTextBack);
            canvas.drawText("A", rectF.centerX(), rectF.centerY() - rectF.height() / 2 - paintTagTextBackRadius - toCenterDistance, paintTagText);
        } else if (bdm.ab_repeat_b != null && bdm.ab_repeat_b.equals(location)) {
            paintTag.setColor(Color.YELLOW);
            canvas.drawRoundRect(rectF, anchorImageView.drawRoundRectRadius, anchorImageView.drawRoundRectRadius, paintTag);
            canvas.drawCircle(rectF.centerX(), rectF.centerY() - rectF.height() / 2 - paintTagTextBackRadius, paintTagTextBackRadius, paintTagTextBack);
            canvas.drawText("B", rectF.centerX(), rectF.centerY() - rectF.height() / 2 - paintTagTextBackRadius - toCenterDistance, paintTagText);
        }
        AudioParagraph sentenceByLocation = getSentenceByLocation(bdm.getCurPage().contents, location.id);
        if (sentenceByLocation != null && sentenceByLocation.score > -1) {
            if (sentenceByLocation.score < 60) {
                // The icon is rebuilt when missing, or when the book scale differs from 1 while
                // the icon is still square. Once it has been rebuilt non-square, later scale
                // changes reuse it.
                if (failedBitmap == null || scaleByBook != 1f && failedBitmap.getHeight() == failedBitmap.getWidth()) {
                    initFailedBitmap(scaleByBook);
                }
                canvas.drawBitmap(failedBitmap, location.right - dp15 / 2, location.top - dp15 / 2, null);
            } else {
                // The badge runs from top - dp15/2 to top + scale*dp15 - dp15/2. For example, with
                // dp15 = 36 and scale 1 it is a 36x36 square with radius 18, a circle centred on
                // the anchor's top-right corner, where the text is also centred.
                drawRoundRect(canvas, location.right - dp15 / 2, location.top - dp15 / 2, location.right + dp15 / 2, location.top + scaleByBook * dp15 - dp15 / 2, dp15 / 2, dp15 / 2, paintScore);
                canvas.drawText(sentenceByLocation.score + "", location.right, location.top - scoreToCenterDistance, paintScoreText);
            }
        }
    }

    private void drawRoundRect(Canvas canvas, float left, float top, float right, float bottom, float rx, float ry, Paint paintScore) {
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, paintScore);
    }

    /**
     * Linear search by paragraph id that tolerates a null list and null entries; it returns null
     * when nothing matches.
     */
    private AudioParagraph getSentenceByLocation(ArrayList<AudioParagraph> contents, int id) {
        if (contents != null) {
            for (AudioParagraph paragraph : contents) {
                if (paragraph != null && paragraph.id == id) {
                    return paragraph;
                }
            }
        }
        return null;
    }

    /**
     * Index-returning version used to preselect an evaluation sentence; it returns -1 when nothing
     * matches, and unlike getSentenceByLocation it needs a non-null list.
     */
    private int getSentenceByLocationPosition(ArrayList<AudioParagraph> contents, int id) {
        for (int i = 0; i < contents.size(); i++) {
            AudioParagraph paragraph = contents.get(i);
            if (paragraph != null && paragraph.id == id) {
                return i;
            }
        }
        return -1;
    }

    private Paint paintTagTextBack;
    private int paintTagTextBackRadius;
    private Paint paintTagText;
    private Paint paintTag;
    private Paint paintScore;
    private Paint paintScoreText;

    // 初始化绘制A，B标签及分数所用的画笔
    public void initDrawTagAnchor() {
        // Every paint and size is created once and reused, since this runs on each anchor draw.
        if (paintTagTextBackRadius <= 0) {
            paintTagTextBackRadius = DensityUtil.dip2px(this, 7);
        }
        if (paintTagTextBack == null) {
            paintTagTextBack = new Paint();
            paintTagTextBack.setColor(Color.BLUE);
            paintTagTextBack.setStyle(Paint.Style.FILL);
            paintTagTextBack.setAntiAlias(true);
        }

        if (paintTagText == null) {
            paintTagText = new Paint();
            paintTagText.setColor(Color.WHITE);
            paintTagText.setTextSize(DensityUtil.dip2px(this, 11));
            paintTagText.setStyle(Paint.Style.FILL);
            paintTagText.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paintTagText.getFontMetrics();
            // Computed together with its paint, because the offset depends on that paint's text
            // size.
            toCenterDistance = fontMetrics.top / 2 + fontMetrics.bottom / 2;

        }

        if (paintTag == null) {
            paintTag = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintTag.setStrokeWidth(2f);
            paintTag.setStyle(Paint.Style.STROKE);
            paintTag.setStrokeCap(Paint.Cap.ROUND);
            paintTag.setColor(Color.YELLOW);
        }
        if (paintScore == null) {
            paintScore = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintScore.setStyle(Paint.Style.FILL);
            paintScore.setColor(0xff00ba6d);
        }

        if (paintScoreText == null) {
            paintScoreText = new Paint();
            paintScoreText.setColor(Color.WHITE);
            paintScoreText.setTextSize(DensityUtil.dip2px(this, 6));
            paintScoreText.setStyle(Paint.Style.FILL);
            paintScoreText.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paintScoreText.getFontMetrics();
            scoreToCenterDistance = fontMetrics.top / 2 + fontMetrics.bottom / 2;

        }

    }

    public void clearAllScore() {
        // Resetting every score to -1 hides all badges, because onDrawAnchor draws only scores
        // above -1.
        for (AudioParagraph audioParagraph : bdm.getCurPage().contents) {
            audioParagraph.score = -1;
        }
    }

    /**
     * 处理点读音频在每页中的状态
     */
    void disposePageUpdate(AudioProgress audioProgress) {
        // A null progress, or one not flagged isUpdateParaByStart, clears the highlight and hides
        // the subtitle when translation is on.
        if (audioProgress != null && audioProgress.isUpdateParaByStart) {
            // A page-turn request clears its flag, is held as pending and moves the pager. When
            // setPrimaryItem replays it, the flag is false, so it takes the highlight-and-subtitle
            // branch. A negative page index leaves the pager still, and the progress stays pending
            // until the next page change.
            if (audioProgress.isUpdatePage) {
                audioProgress.isUpdatePage = false;
                pendingAudioProgress = audioProgress;
                if (audioProgress.updatePageIndex >= 0) {
                    vp_content.setCurrentItem(audioProgress.updatePageIndex, true);
                }
            } else {
                if (anchorImageView != null && audioProgress.anchor != null)
                    anchorImageView.setCurrentClickAnchor(audioProgress.anchor);
                subtitle_cn = TextUtils.isEmpty(audioProgress.subtitle_cn) ? "..暂无字幕.." : audioProgress.subtitle_cn;
                if (isShowTranslate) {
                    if (chineseTv.getVisibility() == View.GONE) {
                        chineseTv.setVisibility(View.VISIBLE);
                    }
                    chineseTv.setText(subtitle_cn);
                }
            }
        } else {
            if (anchorImageView != null)
                anchorImageView.cleanCurrentClickAnchor();

            if (isShowTranslate) {
                if (chineseTv.getVisibility() == View.VISIBLE)
                    chineseTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the selected or unselected drawable by view id. For every id except the word button it
     * also stores the state as a Boolean tag, which the settings confirm handler reads for single
     * repeat, and recolours the optional label. The word button returns before that.
     */
    public void disposeBtn(boolean selected, ImageView imageView, TextView textView) {
        switch (imageView.getId()) {
            case R.id.iv_lian_du:
                if (selected) {
                    imageView.setImageResource(R.drawable.svg_book_liandu_start);
                } else {
                    imageView.setImageResource(R.drawable.svg_book_liandu);
                }
                break;
            case R.id.iv_ab_repeat:
                if (selected) {
                    imageView.setImageResource(R.drawable.svg_book_repeat_start);
                } else {
                    imageView.setImageResource(R.drawable.svg_book_repeat);
                }
                break;
            case R.id.iv_setting:
                if (selected) {
                    imageView.setImageResource(R.drawable.book_setting);
                } else {
                    imageView.setImageResource(R.drawable.book_setting_close);
                }
                break;
            case R.id.iv_single_repeat:
                if (selected) {
                    imageView.setImageResource(R.drawable.book_single_repeat_start);
                } else {
                    imageView.setImageResource(R.drawable.book_single_repeat);
                }
                break;
            case R.id.iv_book_word:
                if (selected) {
                    imageView.setImageResource(R.drawable.book_word);
                } else {
                    imageView.setImageResource(R.drawable.book_word_close);
                }
                return;
        }
        if (selected) {
            imageView.setTag(true);
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.book_top_btn_start_tv));
            }
        } else {
            imageView.setTag(false);
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.skin_text_color_1_select_2));
            }
        }
    }


    /**
     * The first call builds the dialog. Later calls show it again and copy the live values back
     * into its controls, so edits cancelled earlier are discarded. A single-repeat count of -8 is
     * shown as an empty field.
     */
    public void bookSetting() {
        if (bookSettingDialog != null) {
            bookSettingDialog.show();
            bookTranslateToggle.setToggle(isShowTranslate);
            anchorAreaToggle.setToggle(bdm.isShowAnchorArea);
            sentencesSpeedPmn.setNum(audioLoader.sentencesReadingSpeed);
            sentencesIntervalPmn.setNum(audioLoader.sentencesReadingInterval);
            if (audioLoader.sentencesReadingTimes == -8) {
                sentencesTimesPmn.setNumEmpty();
            } else {
                sentencesTimesPmn.setNum(audioLoader.sentencesReadingTimes);
            }
            return;
        }
        bookSettingDialog = new AlertDialog.Builder(this).create();
        bookSettingDialog.show();
        bookSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                disposeBtn(false, settingImg, null);
            }
        });
        Window window = bookSettingDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
        window.setAttributes(attributes);
        window.setContentView(R.layout.book_setting_view);
        bookTranslateToggle = window.findViewById(R.id.toggle_book_translate);
        bookTranslateToggle.setToggle(isShowTranslate);
        // Takes effect and is persisted at once, independent of confirm or cancel.
        bookTranslateToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                isShowTranslate = on;
                if (!isShowTranslate) {
                    chineseTv.setVisibility(View.GONE);
                } else {
                    chineseTv.setVisibility(View.VISIBLE);
                    chineseTv.setText(subtitle_cn);
                }
                SPUtil.put("book_is_how_translate", isShowTranslate);
            }
        });
        anchorAreaToggle = window.findViewById(R.id.toggle_anchor_area);
        anchorAreaToggle.setToggle(bdm.isShowAnchorArea);
        // Updates the shared flag right away; the page view and the saved preference are updated
        // only when a current page view exists.
        anchorAreaToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton toggleButton, boolean on) {
                bdm.isShowAnchorArea = on;
                if (anchorImageView == null) {
                    return;
                }
                anchorImageView.setIsShowAnchor(bdm.isShowAnchorArea);
                SPUtil.put("book_is_how_anchor_area", bdm.isShowAnchorArea);
            }
        });
        sentencesSpeedPmn = window.findViewById(R.id.pmn_sentences_speed);
        sentencesSpeedPmn.setNum(audioLoader.sentencesReadingSpeed);
        sentencesIntervalPmn = window.findViewById(R.id.pmn_sentences_interval);
        sentencesIntervalPmn.setNum(audioLoader.sentencesReadingInterval);
        // Interval is limited to 0–60 and repeat times to 1–9.
        sentencesIntervalPmn.isDefaultNumValu = false;
        sentencesIntervalPmn.minimumNumValue = 0;
        sentencesIntervalPmn.maximumNumValue = 60;

        sentencesTimesPmn = window.findViewById(R.id.pmn_sentences_times);
        if (audioLoader.sentencesReadingTimes == -8) {
            sentencesTimesPmn.setNumEmpty();
        } else {
            sentencesTimesPmn.setNum(audioLoader.sentencesReadingTimes);
        }
        sentencesTimesPmn.isDefaultNumValu = false;
        sentencesTimesPmn.minimumNumValue = 1;
        sentencesTimesPmn.maximumNumValue = 9;

        window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookSettingDialog.dismiss();
            }
        });

        window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speed is applied to the loader but not written to preferences here, unlike
                // interval and times.
                audioLoader.setPlaybackSpeed(sentencesSpeedPmn.getNum());

                int readingInterval = sentencesIntervalPmn.getNum();
                audioLoader.sentencesReadingInterval = readingInterval;
                SPUtil.put("BOOK_SENTENCES_READING_INTERVAL", readingInterval);

                int readingTimes = sentencesTimesPmn.getNum();
                // Only a count of 1 or more that differs from the current one is stored. For
                // example, entering 3 while single repeat (-8) is on replaces -8, and the check
                // below then resets the single-repeat button with a toast.
                if (readingTimes >= 1 && readingTimes != audioLoader.sentencesReadingTimes) {
                    audioLoader.sentencesReadingTimes = readingTimes;
                    SPUtil.put("book_sentences_reading_times", audioLoader.sentencesReadingTimes);
                }

                if (audioLoader.sentencesReadingTimes != -8) {
                    if (singleRepeatImg.getTag() != null && (boolean) singleRepeatImg.getTag()) {
                        ToastUtils.showShortToast("已关闭单句复读");
                        disposeBtn(false, singleRepeatImg, null);
                    }
                }
                bookSettingDialog.dismiss();
            }
        });
    }

    /**
     * Looks up the page image by page id in the manager's memory cache. On a miss it decodes the
     * stored bytes off the main thread as RGB_565 (2 bytes per pixel). Null bytes set a null
     * bitmap on the view.
     */
    private void displayImage(final String id, final AnchorImageView ivMain) {
        Bitmap bitmap = bdm.getBitmapFromMemCache(id);
        if (bitmap == null) {
            Observable
                    .create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            byte[] bytes = bdm.daoManager.getImgByte(id);
                            if (bytes != null) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                subscriber.onNext(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
                            } else {
                                subscriber.onNext(null);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            ivMain.setIsShowAnchor(bdm.isShowAnchorArea);
                            ivMain.setImageBitmap(bitmap);
                        }
                    });
        } else {
            ivMain.setIsShowAnchor(bdm.isShowAnchorArea);
            ivMain.setImageBitmap(bitmap);
        }
    }


    /**
     * Pages are AnchorImageViews recycled through a pool: destroyItem stores each bitmap in the
     * memory cache and pools the view, and instantiateItem takes from the pool before creating a
     * new one.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private LinkedList<AnchorImageView> mViewCache = null;

        ViewPagerAdapter() {
            mViewCache = new LinkedList<>();
        }

        @Override
        public int getCount() {
            return bdm.getBook().size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AnchorImageView ivMain = (AnchorImageView) object;
            ivMain.resetData();
            // Caching the outgoing bitmap under the page id lets displayImage skip the database
            // decode when the page comes back.
            bdm.addBitmapToMemoryCache(String.valueOf(bdm.getPageByIndex(position).id),  /*add bitmap to cache*/
                    ivMain.getImageBitmap());
            container.removeView(ivMain);
            mViewCache.add(ivMain);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AnchorImageView ivMain;
            if (mViewCache.size() == 0) {
                ivMain = new AnchorImageView(BookActivity.this);
                ivMain.setOnAnchorClickListener(BookActivity.this);
                ivMain.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                ivMain = mViewCache.removeFirst();
            }
            // Recycled views are reset to the false variant of the drawing listener;
            // setPrimaryItem switches the current view to true while an AB mode is active.
            ivMain.setOnDrawAnchorListener(BookActivity.this, false);
            ivMain.setIsShowAnchor(bdm.isShowAnchorArea);
            Book.Page page = bdm.getPageByIndex(position);
            ivMain.initData(page);
            displayImage(String.valueOf(page.id), ivMain);
            container.addView(ivMain, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return ivMain;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this repeatedly, so page-change work runs only when the position
            // differs from the stored index. For example, with the last page_num 48, the label
            // shows "7/48" on page 7.
            if (position != bdm.getCurPageIndex()) {
                if (anchorImageView != object) {
                    anchorImageView = (AnchorImageView) object;
                }
                anchorImageView.setIsShowAnchor(bdm.isShowAnchorArea);
                bdm.setCurPageIndex(position);
                if (TextUtils.isEmpty(pageTotalStr)) {
                    pageTotalStr = "%d/" + bdm.getBook().lastEntry().getValue().page_num;
                }
                if (pageTv.getVisibility() == View.GONE) {
                    pageTv.setVisibility(View.VISIBLE);
                }
                pageTv.setText(String.format(pageTotalStr, bdm.getCurPage().page_num));
                if (pendingAudioProgress != null) {
                    disposePageUpdate(pendingAudioProgress);
                    pendingAudioProgress = null;
                }

                if (bdm.readMode.equals(ReadMode.AB_REPEAT) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A) || bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B)) {
                    if (anchorImageView != null) {
                        anchorImageView.setOnDrawAnchorListener(BookActivity.this, true);
                    }
                }
            }
            // The word button is refreshed on every call, outside the page-change check, so it
            // costs a unit lookup each time.
            UnitEntity unitEntity = bdm.daoManager.findUnitEntityByUnitId(bdm.units, bdm.getCurPage().unit_id);
            if (unitEntity == null || unitEntity.wordCount <= 0) {
                disposeBtn(false, ivBookWord, null);
            } else {
                disposeBtn(true, ivBookWord, null);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * ViewPager passes its own computed duration to the five-argument startScroll; this override
     * replaces it with a fixed 500 ms. The four-argument form keeps Scroller's default duration.
     */
    public class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 500);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy);
        }
    }

    private View evaluationLayout;

    /**
     * Called when evaluation closes. It returns to tap reading and re-enables paging and the mode
     * images, then removes the fragment synchronously. If that removal throws, the fragment
     * reference is kept.
     */
    @Override
    public void onClose() {
        if (evaluationLayout == null) {
            return;
        }
        evaluationLayout.setVisibility(View.GONE);
        bdm.readMode = ReadMode.DIANDU;
        vp_content.setScrollable(true);
        lianDuImg.setEnabled(true);
        abRepeatImg.setEnabled(true);
        try {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            fragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermission() {
        // Books with version 1 or lower never request the microphone. Their errorString explains
        // that evaluation is unsupported, even though onCurPageIndexChange enables the icon for
        // version 1.
        if (bdm.courseBook.version <= 1) {
            errorString = "本课本暂不支持评测";
            return;
        }
        // The explanation dialog stays up while the system prompt is pending and is dismissed when
        // the result arrives.
        permissionRequestTipDialog = new PermissionRequestTipDialog(this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (permissionRequestTipDialog != null)
                            permissionRequestTipDialog.dismiss();
                        if (granted) {
                            initRecord();
                        } else {
                            // A denial keeps evaluation blocked and shows a non-cancelable dialog
                            // that points to the app settings.
                            errorString = "无录音权限";
                            String appName = getString(R.string.app_name);
                            new com.evbedor.baby.dialog.AlertDialog(getThis()).builder()
                                    .setMsg("由于权限限制，" + appName + "不能正常使用，请在设置-应用-" + appName + "中开启录音权限")
                                    .setNegativeButton("", null)
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Creates the evaluation temp directory and a per-user sentence directory off the main thread.
     * Success sets errorString to null, which unlocks evaluation; a directory that cannot be
     * created throws, and onError shows the message and stores it in errorString.
     */
    private void initRecord() {
        Observable
                .create((Observable.OnSubscribe<Object>) subscriber -> {
                    File file = new File(FilePathManager.getInstance().getEvalTempPath());
                    if (!file.exists() && !file.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                    file = new File(FilePathManager.getInstance().getSentenceEvalPath() + File.separator + RetrofitMethods.getInstance().userId);
                    if (!file.exists() && !file.mkdirs()) {
                        throw new RuntimeException("初始化评测目录失败");
                    }
                    errorString = null;
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        errorString = e.getMessage();
                    }
                });
    }

    private void getBookFollowExamStatus() {
        RetrofitMethods.getInstance().getBookFollowExamStatus(new SimpleSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                super.onNext(jsonElement);
                // Only a status of exactly 1 unlocks evaluation without the trial check.
                bookCanDiandu = jsonElement.getAsJsonObject().get("status").getAsInt() == 1;
            }

        }, courseBook.course_id);
    }

}
