/*
 * Base Rx subscriber that turns each failure into user feedback. A server error with an auth code
 * clears the user, logs out and opens login. Other failures show a toast chosen by exception type,
 * and some are also sent to the crash reporter.
 */
package com.evbedor.baby.http;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.ui.login.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class RetrofitSubscriber<T> extends Subscriber<T> {

    /**
     * Empty by default; onError also calls it, so it suits cleanup that must run on both paths.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitServerException) {
            // Only 401 and 403 sign the user out; any other server code just shows the server's
            // message.
            if (((RetrofitServerException) e).code == ResStatus.TOKEN_FAILURE || ((RetrofitServerException) e).code == ResStatus.PROHIBIT_ERROR) {
                UserConfig.getInstance().clearUser();
                RetrofitMethods.getInstance().logout();
                LoginActivity.launchLogin();
            } else {
                defNotify(String.format("%s", ((RetrofitServerException) e).msg));
            }
        } else if (e instanceof HttpException) {
            // A 504 is shown as no connection; any other status is reported with its headers
            // before the toast.
            if (((HttpException) e).code() == 504) {
                defNotify("无网络连接");
            } else {
                // If building the report fails, the toast below still shows.
                try {
                    int httpResponseCode = ((HttpException) e).response().code();
                    String httpResponseHeader = ((HttpException) e).response().raw().headers().toString();
                    //根据错误码统计具体情况
                    String errorInfo = "httpResponseCode: " + httpResponseCode+"\n"+httpResponseHeader;
                    CrashReport.postCatchedException(new Throwable("HttpException：" + errorInfo));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                defNotify(String.format("%s:%s", ((HttpException) e).code(), ((HttpException) e).message()));
            }
        } else if (e instanceof JsonParseException) {
            defNotify("登录失效，请重新登录");
            CrashReport.postCatchedException(new Throwable("解析异常：" + RetrofitMethods.jsonParams, e));
        } else if (e instanceof UnknownHostException)  {
            defNotify("网络未连接");
        } else if (e instanceof ConnectException) {
            defNotify("网络未连接");
        } else if (e instanceof SocketTimeoutException) {
            defNotify("服务器响应超时");
        } else {
            if(!TextUtils.isEmpty(e.getMessage())) defNotify(e.getMessage());
            else defNotify("未知异常");
            e.printStackTrace();
        }
        // Rx never calls onCompleted after onError, so this call is what lets subclasses end their
        // loading state on failure.
        onCompleted();
    }

    private void defNotify(String noticeStr) {
        // Uses the application context so no activity is needed; Toast still needs a Looper
        // thread, normally the main thread.
        Toast.makeText(BaseApplication.getInstance(), noticeStr, Toast.LENGTH_SHORT).show();
    }
}
