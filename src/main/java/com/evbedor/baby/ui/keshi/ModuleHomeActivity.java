/*
 * Shows one unit's guide parts as horizontally paged cards, and keeps their scores and lock state
 * in step with the points cached in KeshiPointManager. getData fetches the parts, records each
 * unit's points in the manager, computes the lock position and binds the adapter. Each onResume
 * compares the visible card's units with the cached points, patches any that changed and may start
 * a share flow. Each share flow fills a hidden layout from a server reply, renders it to a temp
 * bitmap on an io thread and opens the share picker. The fields isShareResume, isNextShareCard and
 * nextShareEntity chain these flows across onResume calls.
 */
package com.evbedor.baby.ui.keshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityModuleHomeBinding;
import com.evbedor.baby.dialog.SharePicManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.main.entity.UpdateLevel;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.error.ErrorHomeActivity;
import com.evbedor.baby.ui.keshi.adapter.ModulePagerAdapter;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.baby.ui.keshi.entity.KeshiPoint;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.keshi.entity.KeshiProgress;
import com.evbedor.baby.ui.keshi.entity.ModulesShare;
import com.evbedor.baby.ui.keshi.rank.WarriorRankActivity;
import com.evbedor.baby.ui.reward.entity.AwardResultEntity;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.DrawableHelper;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.baby.widget.card.CardScaleHelper;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModuleHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {


    private ActivityModuleHomeBinding binding;
    public ModulePagerAdapter modulePagerAdapter;
    private GuideIndexEntity.UnitListBean unitListBean;

    public int pageCurrentPosition = 0;
    private CardScaleHelper cardScaleHelper;
    private LinearLayoutManager layoutManager;

    /**
     * smoothScrollBy(1, 0) makes the list scroll and settle again, so the scroll listener sees an
     * IDLE state and writes the page counter once the data is bound.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            binding.recyclerView.smoothScrollBy(1, 0);
            return false;
        }
    });

    /**
     * Both extras must be Parcelable objects; onCreate reads them back under the same keys.
     */
    public static void launch(Context context, CourseBook selectBook, GuideIndexEntity.UnitListBean selectUnit) {
        Intent intent = new Intent(context, ModuleHomeActivity.class);
        intent.putExtra("selectBook", selectBook);
        intent.putExtra("unitListBean", selectUnit);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModuleHomeBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        CourseBook selectBook = getIntent().getParcelableExtra("selectBook");
        unitListBean = getIntent().getParcelableExtra("unitListBean");
        if (unitListBean != null) {
            binding.titleContent.setText(unitListBean.title);
        }
        binding.rightBtn.setText("评论");

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.rightBtn.setOnClickListener(this::onViewClicked);

        cardScaleHelper = new CardScaleHelper();
        cardScaleHelper.setPagePadding(16);
        cardScaleHelper.setShowLeftCardWidth(10);
        cardScaleHelper.attachToRecyclerView(binding.recyclerView);
        // Updates the "n/total" page counter only when a scroll settles on a new fully visible
        // card. findFirstCompletelyVisibleItemPosition returns -1 while no card is fully visible;
        // -1 is stored so the next real position differs, but the text is left unchanged.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position == pageCurrentPosition) {
                        return;
                    }
                    pageCurrentPosition = position;
                    if (pageCurrentPosition == -1) {
                        return;
                    }
                    // The counter is one-based: the third card of five shows "3/5".
                    binding.pagePosition.setText(MessageFormat.format("{0}/{1}", pageCurrentPosition + 1, modulePagerAdapter.getCount()));
                }
            }
        });
        // The adapter gets the screen width, presumably so that it can size each page card from
        // it.
        modulePagerAdapter = new ModulePagerAdapter(getThis(), getResources().getDisplayMetrics().widthPixels, selectBook);
        binding.recyclerView.setAdapter(modulePagerAdapter);
        modulePagerAdapter.setOnItemChildClickListener(this);
        getData();
        // The same QR bitmap is shared by the card-share and module-share layouts, so it is built
        // only once.
        initShareView();
    }

    private void initShareView() {
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), binding.cardUserPic);
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), binding.userPic);

        Bitmap qrCodeBitmap = QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl());
        binding.shareBottom.qrCode.setImageBitmap(qrCodeBitmap);
        binding.shareModuleBottom.qrCode.setImageBitmap(qrCodeBitmap);
    }

    /**
     * The first lambda is applied to the fetched parts before onNext runs. It stores a KeshiPoint
     * snapshot for every unit and stamps ids and flags onto the child entries, so the later
     * onResume comparisons have a baseline.
     */
    public void getData() {
        RetrofitMethods.getInstance().getGuidePartList(parts -> {
            for (GuidePartEntity guidePartEntity : parts) {
                for (GuidePartEntity.UnitListBean unitListBean : guidePartEntity.unitList) {
                    KeshiPoint keshiPoint = new KeshiPoint();
                    keshiPoint.bookId = guidePartEntity.bookId;
                    keshiPoint.topGuideId = guidePartEntity.guideTopId;
                    keshiPoint.guide_id = unitListBean.guideId;
                    keshiPoint.point = unitListBean.avePoint;
                    // Mode 8 units keep their scores in videoList; every other mode keeps them in
                    // childList. The snapshot fills only the matching list.
                    if (unitListBean.mode == 8) {
                        keshiPoint.childVideo = new ArrayList<>();
                        if (unitListBean.videoList != null) {
                            for (ProgramDetailItem detailItem : unitListBean.videoList) {
                                // Each video item gets its part and unit ids, so it can be matched
                                // to this unit later.
                                detailItem.guide_top_id = guidePartEntity.guideTopId;
                                detailItem.guide_id = unitListBean.guideId;
                            }
                            keshiPoint.childVideo.addAll(unitListBean.videoList);
                        }
                    } else {
                        keshiPoint.childPoint = new ArrayList<>();
                        if (unitListBean.childList != null) {
                            keshiPoint.childPoint.addAll(unitListBean.childList);
                        }
                    }
                    // The snapshot is inserted even when a unit has no children; it then carries
                    // an empty list.
                    KeshiPointManager.getInstance().insertPoint(keshiPoint);
                    if (unitListBean.childList == null) {
                        continue;
                    }
                    if (unitListBean.childList.size() == 0) {
                        continue;
                    }
                    // Every child is marked free and tagged with the part's bookId.
                    for (UnitEntity modulesUnitEntity : unitListBean.childList) {
                        modulesUnitEntity.bookId = guidePartEntity.bookId;
                        modulesUnitEntity.isFree = true;
                        if (unitListBean.mode == 0) {
                            // 自学模块下child没有flag 需要设置成type
                            modulesUnitEntity.flag = modulesUnitEntity.type;
                        }
                    }
                }
            }
            return parts;
        }, new ProgressSubscriber<ArrayList<GuidePartEntity>>() {
            @Override
            public void onNext(ArrayList<GuidePartEntity> guidePartEntities) {
                updateLockPosition(guidePartEntities);
                modulePagerAdapter.bindData(true, guidePartEntities);
                // Waits 200 ms so the adapter has laid out its cards before the one-pixel nudge.
                handler.sendEmptyMessageDelayed(0, 200);
            }
        }, unitListBean.bookId, unitListBean.unitTopId);
    }

    /**
     * Locks at the first unit, in part order and then unit order, whose avePoint is 60 or less.
     * Example: parts [80, 70] and [90, 50, 40] give pos 1 and parPos 1. If no unit is at or below
     * 60, or the list is empty, both values are -1, nothing is locked and no progress is saved.
     */
    private void updateLockPosition(ArrayList<GuidePartEntity> guidePartEntities) {
        int pos = -1, parPos = -1;
        KeshiProgress progress = new KeshiProgress();
        progress.setBookId(unitListBean.bookId);
        progress.setUnitTopId(unitListBean.unitTopId);
        boolean shouldBreak = false;
        for (GuidePartEntity guidePartEntity : guidePartEntities) {
            pos++;
            parPos = -1;
            // This loop variable hides the field of the same name; the calls to setBookId and
            // setUnitTopId above use the field.
            for (GuidePartEntity.UnitListBean unitListBean : guidePartEntity.unitList) {
                parPos++;
                if (unitListBean.avePoint <= 60) {
                    shouldBreak = true;
                    progress.setTopGuideId(guidePartEntity.guideTopId);
                    progress.setTopGuideTitle(guidePartEntity.guideTopTitle);
                    progress.setGuideId(unitListBean.guideId);
                    progress.setGuideTitle(unitListBean.guideTitle);
                    break;
                }
            }
            if (shouldBreak) {
                break;
            }
        }
        // no unit below the pass mark: nothing is locked
        if (!shouldBreak) {
            pos = -1;
            parPos = -1;
        }
        // Progress is stored only when a locked unit exists, so the manager keeps the last real
        // lock point.
        if (pos != -1) {
            progress.setPosition(pos);
            KeshiPointManager.getInstance().insertProgress(progress);
        }
        modulePagerAdapter.setLockPosition(pos, parPos);
    }

    /**
     * Besides back and comment, a tap on cancel or on the translucent layer starts a deferred card
     * share, if one is pending.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            CommentListActivity.launch(ModuleHomeActivity.this, 1, 28, "课时闯关评论");
        } else if (id == R.id.tv_cancel || id == R.id.translucent_layout) {
            if (isNextShareCard) {
                isNextShareCard = false;
                getCardShareData(nextShareEntity);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (view.getId() == R.id.error_book) {
            ErrorHomeActivity.launch(this);
        } else if (view.getId() == R.id.rank) {
            // Pages are parts, so the rank screen is opened for the tapped page's guideTopId.
            GuidePartEntity guidePartEntity = modulePagerAdapter.getItem(position);
            WarriorRankActivity.launch(this, guidePartEntity.guideTopId);
        }
    }

    /**
     * Set when a share starts, so the onResume after returning from the share app skips the
     * deferred card share once.
     */
    public boolean isShareResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // A pending card share starts here and returns early, which skips the point sync until the
        // following onResume.
        if (isShareResume) {
            isShareResume = false;
        } else {
            if (isNextShareCard) {
                isNextShareCard = false;
                getCardShareData(nextShareEntity);
                return;
            }
        }
        boolean isShowShare = false, isShowCardShare = false;
        int idx = 0;
        if (modulePagerAdapter.getCount() > 0) {
            // Only the card shown by CardScaleHelper is synced; the other pages keep their bound
            // values until their turn.
            int currentItemPos = cardScaleHelper.getCurrentItemPos();
            if (currentItemPos >= 0 && currentItemPos < modulePagerAdapter.getCount()) {
                GuidePartEntity guidePartEntity = modulePagerAdapter.getItem(currentItemPos);
                boolean shouldRefresh = false;
                // Stops at the first unit whose cached scores differ. Units with no cached
                // KeshiPoint are skipped without counting.
                for (int i = 0, j = guidePartEntity.unitList.size(); i < j; i++) {
                    GuidePartEntity.UnitListBean unitListBean = guidePartEntity.unitList.get(i);
                    KeshiPoint keshiPoint = KeshiPointManager.getInstance().getPoint(guidePartEntity.guideTopId, unitListBean.guideId);
                    if (keshiPoint == null) {
                        continue;
                    }
                    // Children are compared by index only when both lists have the same length.
                    // The first differing child point is copied over and flags a refresh.
                    if (unitListBean.childList != null && unitListBean.childList.size() > 0 && keshiPoint.childPoint != null && unitListBean.childList.size() == keshiPoint.childPoint.size()) {
                        for (int h = 0; h < unitListBean.childList.size(); h++) {
                            if (unitListBean.childList.get(h).point != keshiPoint.childPoint.get(h).point) {
                                unitListBean.childList.get(h).point = keshiPoint.childPoint.get(h).point;
                                shouldRefresh = true;
                                break;
                            }
                        }
                    }
                    int point = unitListBean.avePoint;
                    if (point != keshiPoint.point) {
                        EventBus.getDefault().post(new UpdateLevel());
                        // The module share fires when the average crosses 90 upward, for example
                        // from 85 to 92.
                        isShowShare = point < 90 && keshiPoint.point >= 90;
                        // The card share needs a part of type 1, the part's last unit, and an
                        // average rising from below 60 to 60 or more.
                        isShowCardShare = guidePartEntity.type == 1 && point < 60 && keshiPoint.point >= 60 && i == (j - 1);
                        unitListBean.avePoint = keshiPoint.point;
                        if (unitListBean.mode == 8) {
                            for (int k = 0; unitListBean.videoList != null && k < unitListBean.videoList.size(); k++) {
                                try {
                                    // Cached child lists may be shorter than the displayed ones;
                                    // the catch leaves such entries with their old score.
                                    unitListBean.videoList.get(k).point = keshiPoint.childVideo.get(k).point;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            for (int k = 0; unitListBean.childList != null && k < unitListBean.childList.size(); k++) {
                                try {
                                    unitListBean.childList.get(k).point = keshiPoint.childPoint.get(k).point;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Only the first changed unit is synced per resume, so at most one share
                        // decision is made.
                        break;
                    }
                    if (shouldRefresh) {
                        break;
                    }
                    // counts only units that have a stored point
                    idx++;
                }
            }
            modulePagerAdapter.notifyItemChanged(currentItemPos);
            // The lock is recomputed over all pages, because a changed average can move the first
            // unit scoring 60 or less.
            updateLockPosition(modulePagerAdapter.getData());
            // isTest forces both shares for the first unit, once.
            if (isTest) {
                isTest = false;
                isShowCardShare = true;
                isShowShare = true;
                idx = 0;
            }
            // When both shares apply, the module share runs now and the card share waits for the
            // next onResume or a tap on cancel.
            if (isShowShare) {
                getShareData(modulePagerAdapter.getItem(currentItemPos).unitList.get(idx));
                if (isShowCardShare) {
                    isNextShareCard = true;
                    nextShareEntity = modulePagerAdapter.getItem(currentItemPos);
                }
            } else if (isShowCardShare) {
                getCardShareData(modulePagerAdapter.getItem(currentItemPos));
            }
        }
    }

    boolean isTest = false;

    GuidePartEntity nextShareEntity;
    boolean isNextShareCard = false;

    /**
     * Fills the card-share layout with course path, date, average, study time and percentile, then
     * renders it as share type 13.
     */
    private void getCardShareData(GuidePartEntity guidePartEntity) {
        RetrofitMethods.getInstance().getBraveshShareInfo(new RetrofitSubscriber<ModulesShare>() {
            @Override
            public void onNext(ModulesShare modulesShare) {
                binding.userName.setText(UserConfig.getInstance().getUserName());
                binding.courseTitle.setText(String.format("%s-%s-%s", modulesShare.course_name, modulesShare.title, modulesShare.guide_top_title));
                binding.cardDate.setText(FastDateFormat.getInstance("yyyy-MM-dd").format(RetrofitMethods.currentTimeMillis()));

                binding.shareAvgPoint.setText(String.valueOf(modulesShare.point));
                int size = DensityUtil.dip2px(getThis(), 26);
                binding.shareTotalStudyTimes.setText(SpannableUtils.setNumberIntSize(size, TimeUtils.getFormatTime2(modulesShare.used_time)));
                // "%%" prints a literal percent sign after the percentile.
                binding.cardDesc.setText(String.format(Locale.CHINA, "知识进度超越了%s%%的学习者", modulesShare.percent));
                share(13);
            }
        }, guidePartEntity.guideTopId);
    }

    /**
     * Type 13 captures cardScreenLayout and any other id captures moduleScreenLayout. The bitmap
     * overwrites the single temp path, and the picker opens only after the file is written. The
     * same id is passed to the listener as the award type.
     */
    private void share(int shareId) {
        Observable.just(shareId).map(integer -> {
                    Bitmap bitmap = DrawableHelper.createBitmapFromView(integer == 13 ? binding.cardScreenLayout : binding.moduleScreenLayout);
                    BitmapUtils.saveBitmapPath(FilePathManager.getInstance().getTempBitmapPath(), bitmap);
                    return integer;
                })
                .subscribeOn(Schedulers.io())//子线程中截图
                .observeOn(AndroidSchedulers.mainThread())//ui线程收到通知后分享
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer s) {

                        SharePicManager.launch(getThis(), getShareListener(s));
                    }
                });

    }


    /**
     * Fills the module-share layout for one unit and renders it as share type 12. Image and
     * background fall into three bands: below 95, 95 to 99, and 100 or more.
     */
    private void getShareData(GuidePartEntity.UnitListBean unitListBean) {
        RetrofitMethods.getInstance().getModuleShareInfo(new RetrofitSubscriber<ModulesShare>() {
            @Override
            public void onNext(ModulesShare modulesShare) {
                binding.title.setText(modulesShare.content);
                binding.date.setText(FastDateFormat.getInstance("yyyy-MM-dd").format(RetrofitMethods.currentTimeMillis()));
                binding.desc.setText(String.format(Locale.CHINA, "%s刚刚以%d高分完成了「%s」的课程闯关，超过了%s%%的同学", UserConfig.getInstance().getUserName(), unitListBean.avePoint, unitListBean.guideTitle, modulesShare.percent));
                if (unitListBean.avePoint < 95) {
                    binding.shareImage.setImageResource(R.drawable.ic_module_share_90);
                    binding.moduleScreenLayout.setBackgroundColor(0xFFFFAD00);
                } else if (unitListBean.avePoint < 100) {
                    binding.shareImage.setImageResource(R.drawable.ic_module_share_100);
                    binding.moduleScreenLayout.setBackgroundColor(0xFFFF8080);
                } else {
                    binding.shareImage.setImageResource(R.drawable.ic_module_share_95);
                    binding.moduleScreenLayout.setBackgroundColor(0xFF33DDFF);
                }
                share(12);
            }
        }, unitListBean.guideId, unitListBean.avePoint);
    }

    /**
     * Each callback closes the progress dialog opened in onStart. Only a successful share requests
     * the award for shareType, and that reply is ignored.
     */
    private UMShareListener getShareListener(int shareType) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                isShareResume = true;
                showProgressDialog();
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                closeProgressDialog();
                RetrofitMethods.getInstance().getAwardsResult(new RetrofitSubscriber<AwardResultEntity>() {
                    @Override
                    public void onNext(AwardResultEntity awardResultEntity) {

                    }
                }, shareType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                closeProgressDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                closeProgressDialog();
            }
        };
    }

}
