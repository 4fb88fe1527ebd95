package com.evbedor.baby.main;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.DifferencesManager;
import com.evbedor.baby.R;
import com.evbedor.baby.StudyReportWebActivity;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.FragmentMineBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PrivacyDialog4;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.dialog.SyncDataDialog;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.HomeAllEntity;
import com.evbedor.baby.main.entity.MergeEntity;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.message.MessageHomeAct;
import com.evbedor.baby.message.ReportAct;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.qiyu.entity.OrderHasEntity;
import com.evbedor.baby.qiyu.entity.UnreadEntity;
import com.evbedor.baby.search.WordSearchActivity;
import com.evbedor.baby.ui.book.study.SelectBookActivity;
import com.evbedor.baby.ui.class_.ClassHomeActivity;
import com.evbedor.baby.ui.download.DownloadActivity;
import com.evbedor.baby.ui.error.ErrorHomeActivity;
import com.evbedor.baby.ui.login.UserCenterActivity;
import com.evbedor.baby.ui.login.bind.BindPhoneActivity;
import com.evbedor.baby.ui.myupload.MyUploadColumnAct;
import com.evbedor.baby.ui.order.OrderBuyActivity;
import com.evbedor.baby.ui.reward.AwardsAndCouponsActivity;
import com.evbedor.baby.ui.setting.AboutActivity;
import com.evbedor.baby.ui.setting.AppSettingAct;
import com.evbedor.baby.ui.task.TaskCenterAct;
import com.evbedor.baby.ui.theme.DarkModeManager;
import com.evbedor.baby.ui.user.ShareToGetVipAct;
import com.evbedor.baby.ui.user.UserHomeActivity;
import com.evbedor.baby.ui.user.WxAccountIntroduceActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.ui.word.newword.WordCategoryActivity;
import com.evbedor.baby.utils.AppMarket;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.utils.WXMiniProgramUtils;
import com.evbedor.lib.utils.Images;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "Mine" tab. It shows the user header, VIP state, gold coins and unread badges, and routes each
 * menu click to its screen. Most entries require a login first.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMineBinding binding;
    int synCount;
    int hasOrder;

    private UserEntity userEntity;
    private HomeAllEntity mHomeAllEntity;
    private String studyReportUrl;
    private String studyKtoken;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        // Paired with unregister in onDestroyView. When the view is created again, register is
        // called again, and EventBus rejects a second registration of the same subscriber, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gold coins and the order flag are only requested for a logged-in user. After a later
        // login, the login_status_change receiver fetches the coins.
        if (BaseApplication.getInstance().isLogin()) {
            initGoldNum();
            RetrofitMethods.getInstance().getIsOrder(new SimpleSubscriber<OrderHasEntity>(){
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(OrderHasEntity o) {
                    hasOrder = o.has;
                }
            });
        }

        binding.menuWord.setOnClickListener(this);
        binding.menuErrorExam.setOnClickListener(this);
        binding.menuStudyHistory.setOnClickListener(this);
        binding.menuSearchWord.setOnClickListener(this);
        binding.menuClass.setOnClickListener(this);
        binding.menuHeart.setOnClickListener(this);
        binding.menuQqGroup.setOnClickListener(this);
        binding.menuQqGroup.setVisibility(View.GONE);
        binding.menuVip.setOnClickListener(this);
        binding.menuOrder.setOnClickListener(this);
        binding.menuServiceCenter.setOnClickListener(this);
        binding.menuDownload.setOnClickListener(this);
        binding.menuSyncData.setOnClickListener(this);
        binding.courseBookSetting.setOnClickListener(this);
        binding.courseBookSetting.setVisibility(View.GONE);
        binding.menuShare.setOnClickListener(this);
        binding.menuShare1.setOnClickListener(this);
        binding.menuAbout.setOnClickListener(this);
        binding.menuGoStore.setOnClickListener(this);
        binding.ivTheme.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.userPic.setOnClickListener(this);
        binding.moneyNum.setOnClickListener(this);
        binding.tvVip.setOnClickListener(this);
        binding.menuHezuo.setOnClickListener(this);
        binding.menuSetting.setOnClickListener(this);
        binding.menuMoney.setOnClickListener(this);
        binding.btnGoVip.setOnClickListener(this);
        binding.menuVipExchange.setOnClickListener(this);
        binding.menuTaskCenter.setOnClickListener(this);
        binding.menuCourse.setOnClickListener(this);
        binding.menuTeacher.setVisibility(View.GONE);
        binding.menuFuwuhao.setOnClickListener(this);
        binding.tvGradleName.setOnClickListener(this);
        binding.menuFollowWxAccounts.setVisibility(View.VISIBLE);
        binding.menuFollowWxAccounts.setOnClickListener(this);
        binding.menuZizhi.setOnClickListener(this);
        binding.ivMsg.setOnClickListener(this);
        binding.menuReport.setOnClickListener(this);
        binding.menuReport.setVisibility(View.GONE);
        binding.menuDiandu.setOnClickListener(this);
        binding.menuWeekReport.setOnClickListener(this);
        binding.menuMyUpload.setOnClickListener(this);


        GradientDrawable shape = new GradientDrawable();
        // Radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left. The
        // first six values round three corners by 6dp, and the last pair of zeros keeps the
        // bottom-left corner square.
        shape.setCornerRadii(new float[] {
                DensityUtil.dip2px(getActivity(), 6),
                DensityUtil.dip2px(getActivity(), 6),
                DensityUtil.dip2px(getActivity(), 6),
                DensityUtil.dip2px(getActivity(), 6),
                DensityUtil.dip2px(getActivity(), 6),
                DensityUtil.dip2px(getActivity(), 6),
                0,
                0
        });
        shape.setColor(ContextCompat.getColor(context, R.color.red_neutral));
        binding.tv1.setBackground(shape);

        // Updates the header whenever the login state changes: logged-out placeholders, or user
        // info and coins after a login.
        RxStation.bus("login_status_change").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object object) {
                // The token-invalid message resets the header to the logged-out state even while
                // isLogin() still returns true.
                if (!BaseApplication.getInstance().isLogin() || "login_status_token_invalid".equals(object.toString())) {
                    binding.tvUserName.setText("注册/登录");
                    binding.tvGradleName.setText("立即登录，记录学习轨迹");
                    binding.userPic.setImageResource(R.drawable.default_head);
                    binding.tvVip.setVisibility(View.GONE);
                    binding.moneyNum.setVisibility(View.GONE);
                } else {
                    initUserInfo();
                    initGoldNum();
                }
            }
        });

        // 当前是否是深色主题
        if(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK){
            binding.ivTheme.setImageResource(R.drawable.svg_index_function_night);
        }else {
            binding.ivTheme.setImageResource(R.drawable.svg_index_function_day);
        }

        // 设置滑动监听
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private float mTitleHeight = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header height is read lazily because it is 0 until layout has run, and it is
                // read again on each scroll while it is still 0. As long as it is 0, no scrollY
                // passes the test below, so the title bar stays fully opaque.
                if (mTitleHeight == 0) {
                    mTitleHeight = binding.backgroundImage.getHeight();
                }
                if (scrollY < mTitleHeight) {
                    // The title bar fades in as the header scrolls away. mTitleHeight is a float,
                    // so this is float division: with a 300px header, scrollY 150 gives alpha 0.5,
                    // and from 300 on the alpha stays at 1.
                    binding.titleBackground.setAlpha((scrollY / mTitleHeight));
                } else {
                    binding.titleBackground.setAlpha(1f);
                }
            }
        });

        String[] viewFlipperList = DifferencesManager.getViewFlipperList();
        // With a single entry there is nothing to rotate, so auto-flipping is turned off and that
        // one line stays in place.
        if (viewFlipperList.length == 1) {
            binding.viewFlipper.stopFlipping();
            binding.viewFlipper.setAutoStart(false);
        }
        // Observable.from emits the entries in array order and is not reordered when it moves to
        // the main thread, so the flipper shows them in list order.
        Observable.from(viewFlipperList)
                .map(this::getTextView)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<View>() {
                    @Override
                    public void onNext(View view) {
                        binding.viewFlipper.addView(view);
                    }
                });

        RxStation.bus("refresh_message_num").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer o) {
                if (!BaseApplication.getInstance().isLogin()) {
                    return;
                }
                RetrofitMethods.getInstance().userUnreadMessagesNum(new SimpleSubscriber<JsonElement>() {
                    @Override public void onNext(JsonElement element) {
                        super.onNext(element);
                        JsonObject jsonObject = element.getAsJsonObject();
                        int num = jsonObject.get("num").getAsInt();
                        // The response can arrive after the view is gone, so the binding is
                        // checked before any view is touched.
                        if (binding == null) {
                            return;
                        }
                        if (num <= 0) {
                            binding.tvMsgNum.setVisibility(View.GONE);
                        } else {
                            binding.tvMsgNum.setVisibility(View.VISIBLE);
                            // The badge holds at most two digits: 5 shows "5", 150 shows "99+",
                            // and 0 or less hides the badge.
                            binding.tvMsgNum.setText((num <= 99 ? num + "" : "99+"));
                        }
                    }
                }, 0);
            }
        });
        // Sending an event once triggers the receiver registered above, so the unread count loads
        // as soon as the view is created. The receiver ignores the payload, so null is enough.
        RxStation.bus("refresh_message_num").send(null);

        // The study report URL and token saved here are joined when menuWeekReport is clicked.
        // They stay null until this response arrives.
        RetrofitMethods.getInstance().getWXNoticeOption(new RetrofitSubscriber<JsonElement>() {
            @Override public void onNext(JsonElement jsonElement) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                String week_report_url = jsonObject.get("week_report_url").getAsString();
                String ktoken = jsonObject.get("ktoken").getAsString();
                studyReportUrl = jsonObject.get("study_report_url").getAsString();
                studyKtoken = jsonObject.get("study_ktoken").getAsString();
            }
        });
    }

    /**
     * The view is inflated against the flipper only to get its layout params; attachToRoot is
     * false because onNext adds it. getDimension returns pixels, which is why the size unit is
     * COMPLEX_UNIT_PX.
     */
    private View getTextView(String s){
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_dynamic_text_view, binding.viewFlipper, false);
        textView.setTextColor(0xFFF2D697);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.page_mini));
        textView.setText(s);
        return textView;
    }

    /**
     * Fills the gold coin count. A null response or a destroyed view leaves the display as it was.
     */
    private void initGoldNum() {

        RetrofitMethods.getInstance().getVoucherNum(new RetrofitSubscriber<HomeAllEntity>() {
            @Override public void onNext(HomeAllEntity entity) {
                if (binding == null) {
                    return;
                }
                if (entity == null) {
                    return;
                }
                binding.moneyNum.setVisibility(View.VISIBLE);
                binding.moneyNum.setText("" + entity.goldcoin_num);
                // Kept for the WeChat entries in onClick; menu_fuwuhao and menu_follow_wx_accounts
                // do nothing while this is null.
                mHomeAllEntity = entity;
            }
        });


    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the level name, avatar, VIP state and username
        // reflect changes made in other screens.
        if (binding != null && BaseApplication.getInstance().isLogin()) {
            binding.tvGradleName.setText(GradleConfigManager.getInstance().getUserLevelName());
            Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), binding.userPic);
        }

        if (BaseApplication.getInstance().isLogin()) {
            initUserInfo();
        }

    }

    /**
     * Requires a logged-in user, because getUserInfo() is read without a null check.
     */
    private void initUserInfo() {
        if (MembershipManager.getInstance().isMembership()) {
            binding.tvVip.setVisibility(View.VISIBLE);
            // An end time of -1 gets the privileges label; any other end time gets the renewal
            // label.
            if (MembershipManager.getInstance().getMaxEndTime() == -1) {
                binding.btnGoVip.setText("会员特权");
            } else {
                binding.btnGoVip.setText("续费会员");
            }

        } else {
            binding.tvVip.setVisibility(View.GONE);
            binding.btnGoVip.setText("立即开通");
        }
        binding.tvUserName.setText(BaseApplication.getInstance().getUserInfo().username);
    }

    /**
     * The event is sticky, so registering in onCreateView delivers the last UnreadEntity posted at
     * once. The service badge therefore matches the state even if the count was posted before this
     * view existed. A count of 0 hides the badge; any other value shows it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnreadEntity message) {
        if (message.count == 0) {
            binding.serviceMsg.setVisibility(View.GONE);
        } else {
            binding.serviceMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * In most branches, loginIfNeed() returning false means the user is already logged in, so the
     * target opens. Otherwise nothing more happens here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // loginIfNeed() is called only for its side effect; a logged-in user gets no further
        // action from these two views.
        if (id == R.id.tv_user_name || id == R.id.tv_gradle_name) {
            BaseApplication.getInstance().loginIfNeed();
        } else if (id == R.id.user_pic) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                UserCenterActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menu_word) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                WordCategoryActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menu_zizhi) {
            BaseWebActivity.launch(activity, "https://m.site.example/about/certificate_baby.html");
        } else if (id == R.id.menu_error_exam) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                ErrorHomeActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menu_study_history) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                // Built on the first click from the current user config, then reused on later
                // clicks.
                if (userEntity == null) {
                    userEntity = new UserEntity();
                    // If reading userId throws, the entity keeps its default userId and the screen
                    // still opens.
                    try {
                        userEntity.userId = RetrofitMethods.getInstance().userId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    userEntity.userName = UserConfig.getInstance().getUserName();
                    userEntity.icon = UserConfig.getInstance().getUserPic();
                }
                UserHomeActivity.launch(activity, userEntity);
                return;
            }
        } else if (id == R.id.menu_search_word) {
            WordSearchActivity.launch(activity);
        } else if (id == R.id.menu_class) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                ClassHomeActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menu_heart) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                MyCollectionAct.Companion.launch(activity);
                return;
            }
        } else if (id == R.id.menu_qq_group) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                if (MembershipManager.getInstance().isMembership()) {
                    new PrivacyDialog4(getActivity(), () -> {
                        WXMiniProgramUtils.openMiniApp(getActivity(), mHomeAllEntity.wx_data_helper);
                    }).show();
                    return;
                }
                new AlertDialog(getActivity()).builder()
                        .setMsg("此功能仅限VIP用户使用")
                        .setPositiveButton("确定", null).show();
                return;
            }
        } else if (id == R.id.tv_vip || id == R.id.btn_go_vip || id == R.id.menu_vip) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                VipHomeActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menu_order) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                OrderBuyActivity.launch(activity);
                return;
            }
            // 客服中心
        } else if (id == R.id.menu_service_center) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                CustomServiceCenterActivity2.launch(activity, "客服中心");
                return;
            }
        } else if (id == R.id.menu_download) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                DownloadActivity.launch(activity);
                return;
            }
        } else if (id == R.id.menuSetting) {
            AppSettingAct.launch(activity);
        } else if (id == R.id.menu_sync_data) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                syncData();
                return;
            }
        } else if (id == R.id.menu_share) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                ShareDialog dialog = new ShareDialog(activity);
                dialog.show();
                return;
            }
        } else if (id == R.id.menu_share1) {
            ShareToGetVipAct.Companion.launch(activity);
        } else if (id == R.id.menuDiandu) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                SelectBookActivity.launch(activity, 8);
                return;
            }
        } else if (id == R.id.menuWeekReport) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                StudyReportWebActivity.launch(context, studyReportUrl + studyKtoken);
                return;
            }
        } else if (id == R.id.menuMyUpload) {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                MyUploadColumnAct.Companion.launch(activity);
                return;
            }
        } else if (id == R.id.menu_about) {
            AboutActivity.launch(activity);
        } else if (id == R.id.menu_go_store) {
            AppMarket.start(activity);
        } else if (id == R.id.iv_theme) { // 更换主题
            // Only DARK and LIGHT are switched between here, and the icon is updated to match the
            // new mode, as at view creation.
            if(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.LIGHT){
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
                binding.ivTheme.setImageResource(R.drawable.svg_index_function_night);
            }else{
                DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.LIGHT);
                binding.ivTheme.setImageResource(R.drawable.svg_index_function_day);
            }
        } else if(id == R.id.money_num || id == R.id.menu_money){
            if (!BaseApplication.getInstance().loginIfNeed()) {
                AwardsAndCouponsActivity.launch(activity, 0);
                return;
            }
        }else if(id == R.id.menu_hezuo) {
            BaseWebActivity.launch(activity, "https://m.site.example/about/cooperation.html");
        }else if(id == R.id.menu_vip_exchange){         // VIP兑换
            if (!BaseApplication.getInstance().loginIfNeed()) {
                UserInfo userInfo = UserConfig.getInstance().getUserInfo();
                // VIP exchange needs a bound mobile number. A missing user info or an empty mobile
                // sends the user to phone binding instead.
                if(userInfo == null || TextUtils.isEmpty(userInfo.mobile)){
                    //未绑定手机号
                    BindPhoneActivity.launch(activity);
                    return;
                }
                VipExchangeActivity.launch(activity);
            }
        }else if(id == R.id.courseBookSetting){      // 课本设置
            if (!BaseApplication.getInstance().loginIfNeed()) {
                CourseBookSetActivity.launch(activity);
            }
        }else if(id == R.id.menu_task_center){    // 任务中心
            if (!BaseApplication.getInstance().loginIfNeed()) {
                TaskCenterAct.Companion.launch(activity);
            }
        }else if(id == R.id.menu_course){
            //课程
            if (!BaseApplication.getInstance().loginIfNeed()) {
                MyCoursesActivity.Companion.launch(activity);
            }
        }else if(id == R.id.menu_fuwuhao){
            if (!BaseApplication.getInstance().loginIfNeed()) {
                // Waits for initGoldNum to load the WeChat link; until then the click does
                // nothing.
                if(mHomeAllEntity == null){
                    return;
                }
                WXMiniProgramUtils.openMiniApp(getContext(), mHomeAllEntity.wx_data_helper);
            }
        }else if(id == R.id.menu_follow_wx_accounts){
            if (!BaseApplication.getInstance().loginIfNeed()) {
                if(mHomeAllEntity == null){
                    return;
                }
                WxAccountIntroduceActivity.Companion.lunch(getActivity(), mHomeAllEntity.wx_gz_helper);
            }
        }else if(id == R.id.ivMsg){
            if (!BaseApplication.getInstance().loginIfNeed()) {
                MessageHomeAct.Companion.launch(activity);
            }
        }else if(id == R.id.menu_report){
            ReportAct.Companion.launch(activity);
        }
    }

    private void syncData() {

        RetrofitMethods.getInstance().getMergeDataHas(new ProgressSubscriber<MergeEntity>() {
            @Override public void onNext(MergeEntity data) {
                if (data == null) {
                    return;
                }
                // need == 1 means local records must first be merged through the five requests
                // below, and the dialog waits for all of them. Any other value skips the merge and
                // opens the sync dialog at once.
                if (data.need == 1) {
                    synCount = 0;
                    RetrofitMethods.getInstance().getMergeSynctestAndErrorBookLog(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            upDateSyncData(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof RetrofitServerException) {
                                // A server error with code 40003 counts the same as a successful
                                // response. Only RetrofitServerException errors reach
                                // upDateSyncData; other errors leave the count unchanged and show
                                // no toast.
                                if (((RetrofitServerException) e).code == 40003) {
                                    upDateSyncData(true);
                                } else {
                                    upDateSyncData(false);
                                }
                            }
                        }
                    });
                    RetrofitMethods.getInstance().getMergeOralconfirmLog(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            upDateSyncData(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof RetrofitServerException) {
                                if (((RetrofitServerException) e).code == 40003) {
                                    upDateSyncData(true);
                                } else {
                                    upDateSyncData(false);
                                }
                            }
                        }
                    });
                    RetrofitMethods.getInstance().getMergeWordTestAndWordBookLog(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            upDateSyncData(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof RetrofitServerException) {
                                if (((RetrofitServerException) e).code == 40003) {
                                    upDateSyncData(true);
                                } else {
                                    upDateSyncData(false);
                                }
                            }
                        }
                    });
                    RetrofitMethods.getInstance().getMergeRecordWork(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            upDateSyncData(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof RetrofitServerException) {
                                if (((RetrofitServerException) e).code == 40003) {
                                    upDateSyncData(true);
                                } else {
                                    upDateSyncData(false);
                                }
                            }
                        }
                    });
                    RetrofitMethods.getInstance().getMergeUserClass(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            upDateSyncData(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (e instanceof RetrofitServerException) {
                                if (((RetrofitServerException) e).code == 40003) {
                                    upDateSyncData(true);
                                } else {
                                    upDateSyncData(false);
                                }
                            }
                        }
                    });
                } else {
                    SyncAboutData();
                }
            }

        });


    }

    /**
     * The hosting activity is passed as the dialog callback only when it implements
     * SyncDataDialog.SyncDataCallBack; otherwise the dialog gets a null callback.
     */
    private void SyncAboutData() {
        FragmentActivity activity = getActivity();
        SyncDataDialog.SyncDataCallBack syncDataCallBack = null;
        if (activity instanceof SyncDataDialog.SyncDataCallBack) {
            syncDataCallBack = (SyncDataDialog.SyncDataCallBack) activity;
        }
        SyncDataDialog dialog = new SyncDataDialog();
        dialog.syncData(syncDataCallBack);
    }

    /**
     * Counts merge results toward one final step. Each of the five merge requests in syncData
     * reports here once, and the sync dialog opens when the count reaches 5, so it opens only
     * after every request has counted as a success. A failure shows a toast and does not add to
     * the count.
     */
    private void upDateSyncData(boolean isSuccess) {
        if (isSuccess) {
            synCount++;
            if (synCount >= 5) {
                SyncAboutData();
            }
        } else {
            ToastUtils.showShortToast("合并失败，点击按钮请重新合并");
        }
    }

}
