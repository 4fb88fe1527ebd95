/*
 * Handles responses that WeChat sends back to the app. A mini-program launch result is only
 * logged. A type 18 response starts a two-step chain: it first fetches an access token through
 * RetrofitMethods, then posts a subscription template message with it. Because the token
 * subscriber's onNext calls wxapiSend, the send happens only after a token arrives. The send runs
 * a blocking OkHttp call on the io scheduler and hands the body to a main-thread subscriber that
 * only logs it.
 */
package com.evbedor.baby.wxapi;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.evbedor.baby.entity.PostData;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXEntryActivity extends WXCallbackActivity {

    private String TAG = WXEntryActivity.class.getSimpleName();

    /**
     * 处理微信返回的结果
     *
     * @param resp 微信返回的结果
     */
    @Override
    public void onResp(BaseResp resp) {
        // Lets the base callback activity process the response before the type-specific branches
        // below run.
        super.onResp(resp);
        if (resp.getType() == 19) {//WXLaunchMiniProgram.Resp
            String extData = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            Log.i(TAG, ">>>>>>>>" + extData);
        } else if (resp.getType() == 18) {//推送
            // The response's openId is the value the token request is made with, and the same
            // string later goes into PostData as the openid.
            wxapiAccessToken(resp.openId);
        }
    }

    //access_token
    private void wxapiAccessToken(String code) {
        RetrofitMethods.getInstance().wxAccessToken(new SimpleSubscriber<JsonElement>() {

            @Override
            public void onNext(JsonElement jsonElement) {
                super.onNext(jsonElement);
                // Expects a JSON object with a string access_token; if that member is absent, get
                // returns null and getAsString throws inside onNext.
                String access_token = jsonElement.getAsJsonObject().get("access_token").getAsString();
                wxapiSend(code,access_token);

            }
        }, code);
    }
    //推送
    private void wxapiSend(String openid, String access_token) {

        // Emits at most one value, the raw response body. On IOException the stack trace is
        // printed and the subscriber receives nothing.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String postJson = new Gson().toJson(new PostData(openid), PostData.class);
                Log.e("postData",postJson);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), postJson);
                Request request = new Request.Builder().url("https://api.weixin.qq.com/cgi-bin/message/template/subscribe?access_token=" + access_token)
                        .post(body).build();
                // Each send builds its own client with a 30 second connect timeout.
                OkHttpClient mOkHttpClient = new OkHttpClient
                        .Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .build();
                Call call = mOkHttpClient.newCall(request);
                try {
                    // The blocking execute is acceptable here because subscribeOn moves this block
                    // onto the io scheduler.
                    subscriber.onNext(call.execute().body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                Log.e("postData","onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Log.e("postData","onError");
            }

            @Override
            public void onNext(String resultJson) {
                Log.e("postData",resultJson);
            }
        });
    }
}
