/*
 * Fetches one textbook's JSON; the book id fills the path, and the app key and user id are sent as
 * query parameters.
 */
package com.evbedor.baby.http;

import com.evbedor.baby.ui.book.pep.entity.PepBookRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RenJiaoService {
    @GET("https://diandu.mypep.cn/static/textbook/{sdk_bookId}.json")
    Call<PepBookRes> getPepBookItem(@Path("sdk_bookId") String sdk_bookId, @Query("appkey") String appkey, @Query("userID") String userID);
}
