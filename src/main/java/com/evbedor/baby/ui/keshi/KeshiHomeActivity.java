/*
 * Runs the lesson challenge home screen. It reads the selected English course book, fetches the
 * guide index for that course, and shows the current unit, today's study time against the plan,
 * and a row of sign-in reward boxes. The fetched entity, the chosen book and the shared
 * UseTimeUtils time are read by the click handlers, by onResume and by the reward dialog. The
 * chosen unit index is saved per course under "select_position" plus the course id. An UpdateLevel
 * event, or a changed book on resume, refetches the data.
 */
package com.evbedor.baby.ui.keshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityKeshiHomeBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.main.entity.UpdateLevel;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.ui.keshi.entity.KeshiProgress;
import com.evbedor.baby.ui.signin.SignAwardDialog;
import com.evbedor.baby.ui.signin.SignInActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.TotalSignAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the row-child click listener of the sign-in box adapter, and as the single click handler
 * for every header and button view.
 */
public class KeshiHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Stays null until the first response arrives, so each handler that reads it checks for null
     * first.
     */
    private GuideIndexEntity guideIndexEntity;
    private ActivityKeshiHomeBinding binding;
    /**
     * Is null when no book has been chosen; getData then sends -1 as the course id.
     */
    private CourseBook selectBook;

    private SelectUnitDialog selectUnitDialog;
    private SignAwardDialog signAwardDialog;
    private TotalSignAdapter totalSignAdapter;
    /**
     * Holds the position of the last tapped box; the dialog's confirm handler reads it, because
     * that handler is created only once.
     */
    private int signAwardPosition;

    public static void launch(Context context) {
        Intent starter = new Intent(context, KeshiHomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityKeshiHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("课时闯关");
        // Makes each box row the screen width minus 92dp. For example, a 1080px screen at 3x
        // density gives 1080 - 276 = 804px.
        int itemWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 92);
        totalSignAdapter = new TotalSignAdapter(this,itemWidth);
        binding.recyclerView.setAdapter(totalSignAdapter);
        totalSignAdapter.setOnItemChildClickListener(this);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.gradeLayout.setOnClickListener(this::onViewClicked);
        binding.signLayout.setOnClickListener(this::onViewClicked);
        binding.dataLayout.setOnClickListener(this::onViewClicked);
        binding.startBtnLayout.setOnClickListener(this::onViewClicked);
        binding.rankLayout.setOnClickListener(this::onViewClicked);
        binding.shareLayout.setOnClickListener(this::onViewClicked);
        binding.switchUnit.setOnClickListener(this::onViewClicked);
        binding.switchBook.setOnClickListener(this::onViewClicked);
        // Must run before getData so that the request carries the selected course id. On this
        // first call selectBook is still null, so initCurrentBook does not fetch by itself.
        initCurrentBook();
        getData();
        EventBus.getDefault().register(this);
    }

    /**
     * Refetches only when a book was already set and the stored book has a different course id.
     * Otherwise it just adopts the stored book, which may be null. A null book shows the
     * empty-choice title and leaves the press label unchanged.
     */
    private void initCurrentBook() {
        CourseBook newBook =  SelectBookConfig.Companion.getEnglishBook();
        if (selectBook != null && newBook!=null && newBook.course_id != selectBook.course_id){
            selectBook = newBook;
            getData();
        } else {
            selectBook = newBook;
        }

        if (selectBook == null){
            binding.tvGradle.setText(R.string.choose_empty_title);
            return;
        }
        binding.tvGradle.setText(selectBook.course_short_name);
        binding.coursePress.setText(newBook.shortname);
    }

    /**
     * On success, replaces the whole entity and stamps it with today's day of month; onResume
     * compares that stamp to detect a day change.
     */
    private void getData() {
        RetrofitMethods.getInstance().getGuideIndex(new RetrofitSubscriber<GuideIndexEntity>() {
            @Override
            public void onNext(GuideIndexEntity msg) {
                guideIndexEntity = msg;
                guideIndexEntity.currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                setData();
            }
        },selectBook == null? -1:selectBook.course_id);
    }

    private void setData() {
        // Copies the server's dayTime into the shared counter and shows it divided by 60 with
        // integer division. The bar's maximum is planTime*60, so planTime 30 with dayTime 900
        // shows "15" and half a bar.
        UseTimeUtils.getInstance().currentTodayTime = guideIndexEntity.signInfo.dayTime;
        binding.signDayCount.setText(String.valueOf(UseTimeUtils.getInstance().currentTodayTime/60));
        binding.signDayText.setText(String.format(Locale.CHINA,"/%d  分钟",guideIndexEntity.signInfo.planTime));
        // Uses the saved unit index for this course, or 0 when there is no book or no saved value.
        int select_position = selectBook == null ? 0 : SPUtil.get("select_position" + selectBook.course_id, 0);
        // With no units, hides the data and start areas, shows the empty view and hides unit
        // switching. The sign boxes and progress bar are then not rebound.
        if (guideIndexEntity.unitList == null || guideIndexEntity.unitList.size() == 0){
            binding.dataLayout.setVisibility(View.GONE);
            binding.startBtnLayout.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
            binding.startBtn.setText("切换教材");
            binding.switchUnit.setVisibility(View.GONE);
            binding.unitTitle.setText("");
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.startBtnLayout.setVisibility(View.VISIBLE);
            binding.noData.setVisibility(View.GONE);
            binding.startBtn.setText("开始学习");
            // Clamps a stale index, for example a saved 5 when only 3 units now exist, back to the
            // first unit.
            if (select_position >= guideIndexEntity.unitList.size()) select_position = 0;
            GuideIndexEntity.UnitListBean listBean = guideIndexEntity.unitList.get(select_position);
            // Prefers the locally stored progress titles for this book and unit over the server's
            // guide titles.
            KeshiProgress progress = KeshiPointManager.getInstance().getProgress(listBean.bookId, listBean.unitTopId);
            binding.unitTitle.setText(guideIndexEntity.unitList.get(select_position).title);
            if (progress != null){
                binding.secondTitle.setText(progress.getTopGuideTitle());
                binding.threeTitle.setText(progress.getGuideTitle());
            } else {
                binding.secondTitle.setText(guideIndexEntity.unitList.get(select_position).guide_top_title);
                binding.threeTitle.setText(guideIndexEntity.unitList.get(select_position).guide_title);
            }
            binding.switchUnit.setVisibility(View.VISIBLE);
            totalSignAdapter.setTotalSign(guideIndexEntity.signInfo.totalDay);
            totalSignAdapter.bindData(true,guideIndexEntity.signInfo.boxInfos);
            binding.progressBar.setMax(guideIndexEntity.signInfo.planTime*60);
            binding.progressBar.setProgress(UseTimeUtils.getInstance().currentTodayTime);
            // Shows the signed-in label only when day_sign is exactly 1.
            if (guideIndexEntity.signInfo.day_sign == 1){
                binding.btnSign.setText("已打卡");
            } else {
                binding.btnSign.setText("打卡");
            }
        }
    }

    /**
     * Re-checks the book first, which may start a refetch. It then syncs with study time that the
     * shared counter gained while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        initCurrentBook();
        if (guideIndexEntity!=null &&UseTimeUtils.getInstance().currentTodayTime>guideIndexEntity.signInfo.dayTime){
            // On a new day, starts a refetch and shows zero at once. The later async response
            // overwrites these values, and the early return skips the title refresh below.
            if (guideIndexEntity.currentDay != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)){
                getData();
                UseTimeUtils.getInstance().currentTodayTime = 0;
                binding.signDayCount.setText("0");
                binding.progressBar.setProgress(0);
                return;
            }
            // Same day: moves the grown time into the entity so the next comparison starts from
            // it, then redraws the count and bar.
            guideIndexEntity.signInfo.dayTime = UseTimeUtils.getInstance().currentTodayTime;
            binding.progressBar.setMax(guideIndexEntity.signInfo.planTime*60);
            binding.progressBar.setProgress(UseTimeUtils.getInstance().currentTodayTime);
            binding.signDayCount.setText(String.valueOf(UseTimeUtils.getInstance().currentTodayTime/60));
        }
        // Refreshes the unit titles, because progress saved in other screens may have changed the
        // local titles.
        if (guideIndexEntity!=null && guideIndexEntity.unitList != null && guideIndexEntity.unitList.size() != 0){
            int select_position = selectBook == null ? 0 : SPUtil.get("select_position" + selectBook.course_id, 0);
            if (select_position >= guideIndexEntity.unitList.size()) select_position = 0;
            GuideIndexEntity.UnitListBean listBean = guideIndexEntity.unitList.get(select_position);
            KeshiProgress progress = KeshiPointManager.getInstance().getProgress(listBean.bookId, listBean.unitTopId);
            binding.unitTitle.setText(guideIndexEntity.unitList.get(select_position).title);
            if (progress != null){
                binding.secondTitle.setText(progress.getTopGuideTitle());
                binding.threeTitle.setText(progress.getGuideTitle());
            } else {
                binding.secondTitle.setText(guideIndexEntity.unitList.get(select_position).guide_top_title);
                binding.threeTitle.setText(guideIndexEntity.unitList.get(select_position).guide_title);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike initCurrentBook, refetches whenever a book exists, even when the course id has not
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLevelEvent(UpdateLevel event) {
        selectBook = SelectBookConfig.Companion.getEnglishBook();
        if (selectBook == null){
            binding.tvGradle.setText(R.string.choose_empty_title);
            return;
        }
        binding.tvGradle.setText(selectBook.course_short_name);
        binding.coursePress.setText(selectBook.shortname);
        getData();
    }

    public void onViewClicked(View view) {
        if (view == binding.backBtn) {
            finish();
        }  else if (view == binding.gradeLayout || view == binding.switchBook){
            EnglishBookSelectActivity.launch(getThis(),7,0);
        }  else if (view == binding.signLayout){
            // Passes the plan minutes when data has loaded, otherwise falls back to 30.
            if (guideIndexEntity!=null) {
                SignInActivity.launch(getThis(),guideIndexEntity.signInfo.planTime);
            } else {
                SignInActivity.launch(getThis(),30);
            }
        } else if (view == binding.rankLayout){
            KeShiRankActivity.launch(getThis());
        } else if (view == binding.shareLayout){
            // When this application flag is set, sharing is replaced by a short toast.
            if (BaseApplication.isXuesi){
                showToast("即将开放");
                return;
            }
            AppShareEntity keshiShareEntity = AppShareEntity.getKeshiShareEntity();
            ShareManager.shareSingle(getThis(), SHARE_MEDIA.WEIXIN, keshiShareEntity,1);
        } else if (view == binding.switchUnit){
            if (guideIndexEntity != null){
                // Builds the dialog and its listener only once. The listener reads the fields at
                // click time, so it always sees the latest entity and book.
                if (selectUnitDialog == null){
                    selectUnitDialog = new SelectUnitDialog(getThis());
                    selectUnitDialog.setOnItemClickListener((adapter, holder, itemView, position) -> {
                        // The first unit is free; any later position needs membership level 1,
                        // otherwise a pay dialog opens that leads to the VIP screen.
                        if (position > 0 && !MembershipManager.getInstance().isMembership(1)){
                            new PayVipDialog(getThis()).setPositiveButton(dialog -> VipHomeActivity.launch(getThis())).show();
                            return;
                        }
                        // Saves the choice before calling setData, which reads the saved index to
                        // redraw the titles; then it opens the chosen unit.
                        SPUtil.put("select_position" + selectBook.course_id,position);
                        selectUnitDialog.dismiss();
                        setData();
                        GuideIndexEntity.UnitListBean listBean = guideIndexEntity.unitList.get(position);
                        ModuleHomeActivity.launch(getThis(), selectBook, listBean);
                    });
                }
                // Rebinds the unit list on every show, so refetched data reaches the dialog.
                selectUnitDialog.bindData(guideIndexEntity.unitList);
                selectUnitDialog.show();
            }
        }  else if (view == binding.startBtnLayout || view == binding.dataLayout){
            // Does nothing before the data loads. With no book or no units it sends the user to
            // book selection; otherwise it opens the saved unit, clamped the same way as in
            // setData.
            if (guideIndexEntity != null){
                if (selectBook == null){
                    EnglishBookSelectActivity.launch(getThis(),7,0);
                    return;
                }
                if (guideIndexEntity.unitList == null || guideIndexEntity.unitList.size() == 0){
                    EnglishBookSelectActivity.launch(getThis(),7,0);
                    return;
                }
                binding.coursePress.setText(selectBook.shortname);
                int select_position = SPUtil.get("select_position" + selectBook.course_id, 0);
                if (select_position >= guideIndexEntity.unitList.size()) select_position = 0;
                GuideIndexEntity.UnitListBean listBean = guideIndexEntity.unitList.get(select_position);
                ModuleHomeActivity.launch(getThis(), selectBook, listBean);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Creates the reward dialog lazily. Its confirm handler rejects boxes already claimed (res
        // 1) and claims only when the month's total sign count reaches the box's day; for example,
        // 5 signed days against a day-7 box shows the not-enough toast.
        if (signAwardDialog == null){
            signAwardDialog = new SignAwardDialog(getThis());
            signAwardDialog.setOnclickListener(view1 -> {
                if (signAwardDialog.boxInfo.res == 1){
                    showToast("奖励已领取");
                    return;
                }
                if (totalSignAdapter.totalSignCount >= signAwardDialog.boxInfo.day){
                    getBoxAward(signAwardPosition,signAwardDialog.boxInfo.box_id);
                    signAwardDialog.dismiss();
                } else {
                    showToast("本月累计打卡天数不够");
                }
            });
        }
        signAwardPosition = position;
        GuideIndexEntity.BoxInfo boxInfo = totalSignAdapter.getItem(position);
        // Shows the tapped box with the current total count; the position is stored first so that
        // confirm claims this box.
        signAwardDialog.setBoxInfo(position, totalSignAdapter.totalSignCount,boxInfo).show();
    }

    /**
     * On success, marks the box claimed in the adapter and redraws that one row; the index data is
     * not refetched, so a reopened dialog sees res 1.
     */
    private void getBoxAward(int position,int box_id){
        RetrofitMethods.getInstance().getBoxaward(new ProgressSubscriber<JsonElement>(){
            @Override
            public void onNext(JsonElement jsonElement) {
                GuideIndexEntity.BoxInfo boxInfo = totalSignAdapter.getItem(position);
                boxInfo.res = 1;
                totalSignAdapter.notifyItemChanged(position);
            }
        },box_id);
    }
}
