package com.evbedor.baby.http;

import com.google.gson.JsonElement;
import com.evbedor.baby.entity.ServerConfigEntity;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.qiyu.entity.QuestionEntity;
import com.evbedor.baby.ui.composition.entity.XFResponse;
import com.evbedor.baby.ui.photo.entity.PaasRequest;
import com.evbedor.baby.ui.photo.entity.XFRequest;
import com.evbedor.baby.ui.vip.entity.IpLocationEntity;
import com.evbedor.baby.yuwen.sync.entity.HanRequest;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 服务器BOSS
 */
public interface BossService {
    /* -----------APP版本相关应用信息-----------*/

    /** 获取最新版本号 */
    @Headers("Cache-Control: max-age=0")
    @GET("update_android.json")
    Observable<UpdateAgent.UpdateEntity> update();

    /** 获取服务器配置 */
    @Headers("Cache-Control: max-age=0")
    @GET("baby_config_android.json")
    Call<ServerConfigEntity> getConfigInfo();

    /** 获取广告配置 */
    @Headers("Cache-Control: max-age=0")
    @GET("adshow_android.json")
    Call<JsonElement> getAdConfig();

    /** 获取所有配置版本号信息 */
    @Headers("Cache-Control: max-age=0")
    @GET("baby_config_version.json")
    Call<Map<String, Integer>> getConfigVersion();

    /** 获取客服中心常见问题列表 */
    @Headers("Cache-Control: max-age=0")
    @GET("https://mob.appsite.example/app/json/other/question.json")
    Call<List<QuestionEntity>> getCustomCenterQuestion();

    /** 应用下载地址 */
    String APP_DOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.evbedor.baby";

    /** BOSS接口基础地址 */
    String ENVIRONMENT_NORMAL_BOSS = RetrofitMethods.URL + "/app/json/baby/";

    /** 官方网站 */
    String URL_HOME_WEBSITE = "http://appsite-home.example";

    /** 注册协议 */
    String URL_AGREEMENT = "https://m.appsite.example/about/agreement.html";

    /** 会员服务协议 */
    String URL_MEMBER_SERVICE_AGREEMENT = "https://m.appsite.example/about/vipagreement_baby.html";

    /** 隐私协议 */
    String URL_SECRET = "https://m.appsite.example/about/secret_k12.html";

    /** 儿童隐私协议 */
    String URL_SECRET_CHILD = "https://m.appsite.example/about/secret_k12_child.html";

    /**
     * 自动续费服务协议
     */
    String URL_AUTOPAY_BABY_SECRET = "https://m.appsite.example/about/autopay_baby.html";

    /**
     * 移动一键登录协议
     */
    String AGREEMENT_CMCC = "https://wap.cmpassport.com/resources/html/contract.html";
    /**
     * 联通一键登录协议
     */
    String AGREEMENT_UNICOM = "https://ms.zzx9.cn/html/oauth/protocol2.html";
    /**
     * 电信一键登录协议
     */
    String AGREEMENT_TELECOM = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";

    /** 汉王手写识别 */
    @Headers({"content-type: application/json"})
    @POST("https://api.hanvon.com/rt/ws/v1/hand/line?code=YOUR_HANVON_CODE")
    Observable<ResponseBody> getNumber(@Body HanRequest hanRequest, @Query(value = "key", encoded = true) String key, @Query(value = "whitelist", encoded = true) String whitelist);

    /** AI算式 */
    @Headers({"content-type: application/json"})
    @POST("https://openai.100tal.com/aiocr/expreg")
    Observable<JsonElement> paasKousuan(@Body PaasRequest paasRequest, @Query(value = "access_key_id", encoded = true) String access_key_id, @Query(value = "signature", encoded = true) String signature, @Query(value = "signature_nonce", encoded = true) String signature_nonce, @Query(value = "timestamp", encoded = true) String timestamp);

    /**
     * 讯飞图片提取文字(页面识别)
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json,version=1.0"})
    @POST("https://webapi.xfyun.cn/v1/service/v1/ocr/handwriting")
    Observable<XFResponse> xfHandwriting(@Field("image") String image, @Header("X-Appid") String X_Appid, @Header("X-CurTime") String X_CurTime, @Header("X-Param") String X_Param, @Header("X-CheckSum") String X_CheckSum);

    /**
     * 讯飞图片提取文字(口算识别)
     */
    @Headers({"Accept: application/json,version=1.0"})
    @POST("https://rest-api.xfyun.cn/v2/itr")
    Observable<com.evbedor.baby.ui.photo.entity.XFResponse> xfKousuan(@Body XFRequest xfRequest, @Header("Authorization") String Authorization, @Header("Host") String Host, @Header("Date") String Date, @Header("Digest") String Digest);

    /** 获取当前IP地址所属地区 */
    @Headers({"Accept: application/json,version=1.0"})
    @GET("https://restapi.amap.com/v3/ip?key=YOUR_AMAP_KEY")
    Observable<IpLocationEntity> ipLocation();
}
