/*
 * Turns a push payload into article navigation. The payload map must have type "typeIntent" and an
 * intent_any value made of three '|'-separated parts: the tag "channel", the Channel class name,
 * and Channel JSON. The decoded Channel must have a non-empty catid, news_id and title and a
 * non-zero type. parseData opens the article through ArticleManager.enterAD, while
 * parseDataToIntent returns the Intent built by enteringAD for the caller to launch.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.lib.utils.JsonFactory;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobPushParser {

    String pushdata = "[{\"intent_any\":\"channel|com.kekeclient.entity.Channel|{\\\"catid\\\":\\\"14181\\\",\\\"download\\\":\\\"Sound\\/2021\\/06\\/voams210624a_2632362X5S.mp3\\\",\\\"news_id\\\":\\\"635750\\\",\\\"playurl\\\":\\\"Sound\\/2021\\/06\\/voams210624a_2632362X5S.mp3\\\",\\\"thumb\\\":\\\"http:\\/\\/upload.media.example\\/2021\\/0624\\/16281624512678.jpg\\\",\\\"title\\\":\\\"美国最高法院对学生言论自由一案作出裁决\\\",\\\"type\\\":3}\",\"action\":\"com.kekeclient.activity.articles.T34Activity\",\"type\":\"typeIntent\"},{\"id\":\"4bqknj4n679x79fj0g\"},{\"channel\":\"xiaomi\"}]";

    public static boolean parseData(Context context, JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0)
            return false;
        try {
            // Only the object at index 2 is read. It is converted into a map through Gson and
            // checked by the map overload; a JSON error gives false.
            JSONObject json = jsonArray.getJSONObject(2);
            Map<String, String> data = new Gson().fromJson(json.toString(), Map.class);
            return parseData(context, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean parseData(Context context, Map<String, String> data) {
        if (data == null || data.size() == 0)
            return false;
        String type = data.get("type");//"type":"typeIntent"
        if (!"typeIntent".equals(type))
            return false;
        String intent_any = data.get("intent_any");
        if (TextUtils.isEmpty(intent_any))
            return false;
        // The bar is escaped because split takes a regex. A '|' inside the JSON part produces more
        // than three parts, so the payload is rejected.
        String[] intent = intent_any.split("\\|");
        if (intent.length != 3)
            return false;
        if (!intent[0].equals("channel")
                || !intent[1].equals("com.evbedor.baby.entity.Channel")) {
            return false;
        }
        Channel channel = JsonFactory.fromJson(intent[2], Channel.class);
        if (checkData(channel)) {
            ArticleManager.enterAD(context, channel);
            return true;
        }
        return false;
    }

    /**
     * Applies the same checks as parseData but builds the Intent without starting it, returning
     * null on any rejected step.
     */
    public static Intent parseDataToIntent(Context context, Map<String, String> data) {
        if (data == null || data.size() == 0)
            return null;
        String type = data.get("type");//"type":"typeIntent"
        if (!"typeIntent".equals(type))
            return null;
        String intent_any = data.get("intent_any");
        if (TextUtils.isEmpty(intent_any))
            return null;
        String[] intent = intent_any.split("\\|");
        if (intent.length != 3)
            return null;
        if (!intent[0].equals("channel")
                || !intent[1].equals("com.evbedor.baby.entity.Channel")) {
            return null;
        }
        Channel channel = JsonFactory.fromJson(intent[2], Channel.class);
        if (checkData(channel)) {
            return ArticleManager.enteringAD(context, channel);
        }
        return null;
    }

    /**
     * Rejects a channel that lacks any of the identifying text fields or has type 0.
     */
    private static boolean checkData(Channel channel) {
        if (TextUtils.isEmpty(channel.catid))
            return false;
        if (TextUtils.isEmpty(channel.news_id))
            return false;
        if (TextUtils.isEmpty(channel.title))
            return false;
        if (channel.type == 0)
            return false;
        return true;
    }
}
