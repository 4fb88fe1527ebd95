/*
 * Opens app-store and app-launch flows and reads install-time values. launch is the main path: if
 * the package is not installed it tries the store through startAndRet and otherwise opens a web
 * download page in CreditActivity; if it is installed it starts the package's launch intent.
 * getMetaValue reads manifest meta-data, getChannel reads the channel through ChannelReaderUtil,
 * and isHw and isMeiZu test the channel held by BaseApplication.
 */
package com.evbedor.baby.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.main.CreditActivity;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.List;

/**
 * Description: 应用市场工具类
 */
public class AppMarket {
    /**
     * 跳转应用市场
     */
    public static void start(Activity ctx) {
        // Any exception, such as no activity handling market URIs, leads to a toast instead of a
        // crash.
        try {
            Uri uri = Uri.parse("market://details?id=com.evbedor.baby");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("亲,未检测到您安装应用市场呦!");
        }

    }

    public static boolean startAndRet(Context context, String pkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Checking for a handler first means false reports that no store is present rather
            // than letting startActivity fail; any exception also yields false.
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if(resolveInfos.size() == 0){
                return false;
            }else{
                // NEW_TASK is needed because the Context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 打开应用，如果没安装则跳转到应用市场或下载页
     */
    public static void launch(Context ctx, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        if (!isPkgInstalled(ctx, pkg)) {
            if (!startAndRet(ctx, pkg)) {
                CreditActivity.launch(ctx, "http://a.app.qq.com/o/simple.jsp?pkgname=" + pkg, -1);
            }
        } else {
            // This is null when the package has no launcher activity, and then nothing is started.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        }
    }

    private static boolean isPkgInstalled(Context ctx, String pkgName) {
        PackageInfo info = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; it
            // is caught, so info stays null and the method returns false.
            info = ctx.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {

        }

        return info != null;
    }

    /**
     * 获取Manifest中配置的meta-data值
     */
    public static String getMetaValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai != null ? ai.metaData : null;
            if (bundle != null) {
                // Returns null when the key is absent or its value is not a string.
                return bundle.getString(key);
            }
        } catch (Exception e) {
            LogUtil.e("error " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取应用启动渠道信息
     */
    public static String getChannel(Context context) {
        String channel = ChannelReaderUtil.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // A null or empty channel is reported as "unset", so callers always get a non-empty
            // string.
            channel = "unset";
        }
        return channel;
    }

    public static boolean isHw(){
        return BaseApplication.getInstance().getChannel().toLowerCase().contains("huawei");
    }

    public static boolean isMeiZu(){
        return BaseApplication.getInstance().getChannel().toLowerCase().contains("meizu");
    }


}
