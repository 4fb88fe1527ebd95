package com.evbedor.baby.manager;

import android.content.Context;

import com.evbedor.baby.yuwen.sync.entity.HanRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Hanvon cloud handwriting recognition. handSingleLanguage posts the strokes of one character to
 * the cloud and returns its JSON reply ({"code":"0","result":"<char codes, comma separated>"}).
 * It blocks, so callers run it off the main thread. The system property baby.server points the
 * request at that server (as SERVER/api.hanvon.com/rt/ws/v1/hand/single), as for the app's other
 * requests.
 */
public class HWCloudManagerCopy {
    /** The user id sent with every request; Hanvon takes the client's address there. */
    public static final String UID = "127.0.0.1";
    private static final String URL = "https://api.hanvon.com/rt/ws/v1/hand/single";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private final String apiKey;

    public HWCloudManagerCopy(Context context, String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * type "1" is handwriting; lang is the language ("chns" simplified Chinese); data is the
     * stroke points "x,y,x,y,...,-1,0". Returns the reply body, or null when the request fails.
     */
    public String handSingleLanguage(String type, String lang, String data) {
        HanRequest request = new HanRequest();
        request.type = type;
        request.lang = lang;
        request.data = data;
        HttpUrl url = HttpUrl.get(URL).newBuilder().addQueryParameter("key", apiKey).build();
        String server = System.getProperty("baby.server");
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port())
                    .encodedPath("/" + url.host() + url.encodedPath()).build();
        }
        Request httpRequest = new Request.Builder()
                .url(url)
                .post(RequestBody.create(new Gson().toJson(request), JSON))
                .build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
