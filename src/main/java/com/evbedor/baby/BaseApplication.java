package com.evbedor.baby;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.main.entity.AIStudyPartHome;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.vip.entity.VipRightsIntroItem;
import com.evbedor.baby.utils.AssistUtils;
import com.evbedor.baby.utils.PlayerAssist;
import com.evbedor.baby.utils.SPUtil;
import com.jcodeing.kmedia.assist.PowerMgrHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvatec.sdk.init.manager.IBookController;
// PENDING: these imports come back with the PENDING blocks below.
// import com.evbedor.baby.constant.UMengConfig;
// import com.evbedor.baby.libalioss.OsSystem;
// import com.evbedor.baby.entity.Channel;
// import com.evbedor.baby.ui.keshi.UseTimeUtils;
// import com.evbedor.baby.ui.login.LoginActivity;
// import com.evbedor.baby.utils.AppMarket;
// import com.evbedor.media.LocalPlayerBinding;
// import com.evbedor.baby.ui.book.CourseBook;
// import com.renvatec.sdk.data.PdpInitConfig;
// import com.renvatec.sdk.init.manager.PdpSDKManager;

import java.util.ArrayList;

/**
 * 应用入口：保存全局状态(登录用户、共用播放器、会员权益缓存、点读SDK的书本控制器)。
 * 同意隐私政策后(InitActivity首次同意，或以后每次启动时)delayInit初始化各个SDK。
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;
    /**
     * 学思版(贴牌版)标记
     */
    public static boolean isXuesi = false;
    /**
     * 划词输入框：按下回车时是否已处理
     */
    public static boolean isReturn = false;
    /**
     * 状态栏高度(px)
     */
    public static int StatusBarHeightAnd;
    private static RequestOptions glideDefault;
    private static DisplayImageOptions userOptions;

    /**
     * 审核标记：0时显示课本相关内容
     */
    public int aiCheck;
    /**
     * 1到9级的等级图标，按 level - 1 取
     */
    public final int[] levelIcon = {R.drawable.level_icon_1, R.drawable.level_icon_2, R.drawable.level_icon_3,
            R.drawable.level_icon_4, R.drawable.level_icon_5, R.drawable.level_icon_6, R.drawable.level_icon_7,
            R.drawable.level_icon_8, R.drawable.level_icon_9};
    public String deviceId;
    public ArrayList<VipRightsIntroItem> vipRightsEntity;
    // PENDING(ui.book.CourseBook comes with the http cluster): the book the reader SDK opened last
    // (RJSDKView sets it); the paid-page dialog finds its course through it.
    // public CourseBook openedBook;
    /**
     * 页面共用的背景图，没有设置时为null
     */
    public Drawable public_background_image;
    public AIStudyPartHome.ItemChild onTestingAIItem;

    // PENDING(media's LocalPlayerBinding reads manager.CacheManager, which waits for the guard helpers,
    // which wait for the engines' com.renvatec.sdk.data): uncomment with the two other player lines.
    // /**
    //  * 全局音频播放器(文章、节目)
    //  */
    // public LocalPlayerBinding player;
    /**
     * 两个辅助播放器(录音回放、对话框里的短音频)
     */
    public PlayerAssist playerAssist;
    public PlayerAssist playerAssistDialog;
    public PowerMgrHelper powerMgrHelper;

    /**
     * 点读SDK打开书本后交给的控制器(BookSdkCallback设置)
     */
    public IBookController bookController;

    private UserInfo userInfo;
    private String channel;
    private boolean delayInitDone = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            StatusBarHeightAnd = getResources().getDimensionPixelSize(statusBarId);
        }
        initImageLoader(this);
        init();

        // Once the privacy policy has been accepted, every later start initialises the SDKs here.
        if (!SPUtil.get("isShowPrivacyInfo", true)) {
            delayInit();
        }
    }

    public void initImageLoader(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * 共用播放器和播放时长统计
     */
    public void init() {
        // PENDING(media, see the player field): player = new LocalPlayerBinding(this).bind();
        playerAssist = new PlayerAssist(this);
        playerAssistDialog = new PlayerAssist(this);

        // PENDING(guards, http: PlayTimeTask, UseTimeUtils): the listening-time counter.
        // IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
        // if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        //     registerReceiver(new MusicPlayBroadcast(), filter, Context.RECEIVER_NOT_EXPORTED);
        // } else {
        //     registerReceiver(new MusicPlayBroadcast(), filter);
        // }
    }

    /**
     * 同意隐私政策后才做的初始化：下载库和OSS上传库取Context的入口、友盟分享统计、点读SDK。只做一次。
     */
    public void delayInit() {
        if (delayInitDone) {
            return;
        }
        delayInitDone = true;
        // PENDING(core-utils: the com.evbedor.download IApp and the holder it is handed to).
        // com.evbedor.download.OsSystem.getInstance().setIApp(new BaseApplication$$ExternalSyntheticLambda4());
        // PENDING(guards: BaseApplication$$ExternalSyntheticLambda5 waits for the guard helpers).
        // OsSystem.getInstance().setIApp(new BaseApplication$$ExternalSyntheticLambda5());
        // PENDING(core-utils: utils.AppMarket, which UMengConfig reads the channel through).
        // UMengConfig.init();
        initBookSdk();
    }

    /**
     * 课本点读SDK：书本控制器和购买弹窗经BookSdkCallback回到应用
     */
    public void initBookSdk() {
        // PENDING(BookSdkCallback waits for http.RetrofitMethods):
        // PdpSDKManager.init(this, new PdpInitConfig(UserConfig.getInstance().getUserId(), "", getChannel()), new BookSdkCallback(this));
    }

    /**
     * The download library's IApp context.
     */
    static Context _lambda$delayInit$0() {
        return getInstance();
    }

    /**
     * The OSS library's IApp context.
     */
    static Context _lambda$delayInit$1() {
        return getInstance();
    }

    /**
     * 当前登录用户；未登录时各字段为空串
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = UserConfig.getInstance().getUserInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 是否已登录：保存的用户id不为空
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(UserConfig.getInstance().getUserId());
    }

    /**
     * 未登录时打开登录页并返回true(调用方就此停下)；已登录返回false
     */
    public boolean loginIfNeed() {
        if (isLogin()) {
            return false;
        }
        // PENDING(http: ui.login.LoginActivity in the build).
        // LoginActivity.launchLogin();
        return true;
    }

    /**
     * 安装渠道(每个请求都带上)
     */
    public String getChannel() {
        // PENDING(core-utils: utils.AppMarket in the build).
        // if (channel == null) {
        //     channel = AppMarket.getChannel(this);
        // }
        return channel;
    }

    public void cacheVipRights(ArrayList<VipRightsIntroItem> vipRights) {
        this.vipRightsEntity = vipRights;
    }

    public void pausePlayer() {
        // PENDING(media, see the player field).
        // if (player != null && player.isPlaying()) {
        //     player.pause();
        // }
    }

    /**
     * 最上面的页面，没有时为null
     */
    public Activity getTopActivity() {
        return AppManager.getAppManager().currentActivity();
    }

    /**
     * Glide默认图(加载中、失败、空地址)
     */
    public static RequestOptions getGlideDefault() {
        if (glideDefault == null) {
            glideDefault = new RequestOptions().placeholder(R.drawable.image_load_default)
                    .error(R.drawable.image_load_default).fallback(R.drawable.image_load_default)
                    .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return glideDefault;
    }

    /**
     * 用户头像的ImageLoader配置(默认头像)
     */
    public static DisplayImageOptions getUserOptions() {
        if (userOptions == null) {
            userOptions = AssistUtils.getDisplayImageOptions(isXuesi ? R.drawable.xuesi_default_head : R.drawable.default_head);
        }
        return userOptions;
    }

    // PENDING(guards: PlayTimeTask; http: ui.keshi.UseTimeUtils): uncomment once both are in the build.
    // /**
    //  * 统计播放时长：共用播放器开始播放一篇文章(状态2，带channel)时按文章的科目计时，每隔约一分钟(PlayTimeTask)结算一次；
    //  * 暂停、播完、停止或出错时结算并停止计时。
    //  */
    // public static class MusicPlayBroadcast extends BroadcastReceiver {
    //     public int playSubject;
    //     public final Handler playHandler = new Handler(Looper.getMainLooper());
    //     private final PlayTimeTask playTimeTask = new PlayTimeTask(this);
    //     private boolean playing = false;
    //
    //     @Override
    //     public void onReceive(Context context, Intent intent) {
    //         int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
    //         Bundle bundle = intent.getBundleExtra("channel");
    //         Channel channel = bundle == null ? null : bundle.getParcelable("channel");
    //         if (state == 2 && channel != null) {
    //             if (playing) {
    //                 UseTimeUtils.getInstance().stopPlay(playSubject);
    //             }
    //             playSubject = channel.subject;
    //             playing = true;
    //             UseTimeUtils.getInstance().startPlay();
    //             playHandler.removeCallbacks(playTimeTask);
    //             playHandler.postDelayed(playTimeTask, 59533);
    //         } else if (playing && (state == 3 || state == 6 || state == -1 || state == -2 || state == 0)) {
    //             playing = false;
    //             playHandler.removeCallbacks(playTimeTask);
    //             UseTimeUtils.getInstance().stopPlay(playSubject);
    //         }
    //     }
    // }
}
