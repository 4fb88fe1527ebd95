/*
 * Configures the UMeng share and analytics SDKs in one static call. It registers app ids, keys and
 * file-provider authorities for the social platforms, sets the share options, and then initializes
 * the common SDK with a channel read from the manifest. init() reads
 * BaseApplication.getInstance(), so it can only run once the application object exists.
 */
package com.evbedor.baby.constant;

import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.utils.AppMarket;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class UMengConfig {

    private static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    private static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    private static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";

    private static final String DING_APP_ID = "YOUR_DING_APP_ID";

    public static void init() {
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setWXFileProvider("com.evbedor.baby.fileprovider");
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        PlatformConfig.setQQFileProvider("com.evbedor.baby.fileprovider");
        PlatformConfig.setDing(DING_APP_ID);
        PlatformConfig.setSinaWeibo(SINA_APP_ID, SINA_APP_KEY, "http://sns.whalecloud.com/sina2/callback");
        UMShareConfig config = new UMShareConfig();
        // With this set to false, fetching a user's profile does not force a fresh authorization
        // first.
        config.isNeedAuthOnGetUserInfo(false);
        UMShareAPI.get(BaseApplication.getInstance()).setShareConfig(config);

        //关闭日志
        UMConfigure.setLogEnabled(false );

        // The channel comes from the UMENG_CHANNEL manifest meta-data. A missing or empty value
        // falls back to "Upgrade", so the SDK is never given an empty channel.
        String channel = AppMarket.getMetaValue( BaseApplication.getInstance(),"UMENG_CHANNEL");

        if ( TextUtils.isEmpty( channel ) ) {
            channel = "Upgrade";
        }

        UMConfigure.init( BaseApplication.getInstance(), UM_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "" );

        // In manual mode, pages are only reported where code calls the page-tracking methods
        // itself.
        MobclickAgent.setPageCollectionMode( MobclickAgent.PageMode.MANUAL );

        UMConfigure.setProcessEvent( true );
        // Crash capture by the analytics SDK is turned off here.
        MobclickAgent.setCatchUncaughtExceptions( false );

    }
}
