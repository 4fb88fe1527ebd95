/*
 * Uploads image data for a user as two form fields, with caching disabled, and parses the reply as
 * a JSON object.
 */
package com.evbedor.baby.http;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 上传图片服务
 */
public interface UpLoadPicService {
    @Headers({"Cache-Control: max-age=0"})
    @FormUrlEncoded
    @POST("https://mobtxt.appsite.example/ting/user/uploadface.json")
    Observable<JsonObject> updatePic(@Field("userid") String userID,@Field("imgdata") String param);
}
