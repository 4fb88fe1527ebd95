/*
 * Opens a page of the release build of a WeChat mini program. openMiniApp creates an IWXAPI for
 * WX_APP_ID and, when WeChat is not installed, shows a toast and stops. Otherwise it sends a
 * launch request naming MINI_PROGRAM_ID and the given page path.
 */
package com.evbedor.baby.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序的页面
 */
public class WXMiniProgramUtils {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 小程序原始 id（gh_ 开头）
     */
    public static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";

    /**
     * @param path 小程序内的页面路径（可带参数）；未安装微信时提示
     */
    public static void openMiniApp(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("您还没有安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
