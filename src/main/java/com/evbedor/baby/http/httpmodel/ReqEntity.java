/*
 * Request envelope sent to the server, serialized to JSON by toString under the keys given in the
 * SerializedName annotations. The constructor stamps the time and fixed client version values, and
 * callers fill in method, params, token and uid. setSign must run after uid and the other signed
 * fields are final.
 */
package com.evbedor.baby.http.httpmodel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseApplication;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.MD5Utils;

/**
 * 网络请求参数封装
 */
public class ReqEntity {
    //请求字段名
    private static final String FIELD_TERMINAL = "Terminal";
    private static final String FIELD_VERSION = "Version";
    private static final String FIELD_APP_FLAG = "AppFlag";
    public static final String FIELD_AP_VERSION_CODE = "ApVersionCode";
    public static final String FIELD_AP_VERSION = "ApVersion";
    public static final String FILED_AP_TIME = "ApTime";
    public static final String FIELD_SIGN = "Sign";
    public static final String FIELD_TOKEN = "Token";
    private static final String FIELD_METHOD = "Method";
    private static final String FIELD_PARAMS = "Params";
    private static final String FIELD_UID = "UID";
    @SerializedName(FIELD_TERMINAL)
    public int terminal = 3;
    @SerializedName(FIELD_VERSION)
    public String version = "4.0";
    @SerializedName(FILED_AP_TIME)
    public long apTime;
    @SerializedName(FIELD_AP_VERSION)
    public String apVersion;
    @SerializedName(FIELD_APP_FLAG)
    public int AppFlag;
    @SerializedName(FIELD_AP_VERSION_CODE)
    public int apVersionCode;
    @SerializedName(FIELD_SIGN)
    public String sign;
    @SerializedName(FIELD_METHOD)
    public String method;
    @SerializedName(FIELD_PARAMS)
    public Object params;
    @SerializedName(FIELD_TOKEN)
    public String token;
    @SerializedName(FIELD_UID)
    public String uid;

    private final String Channel;

    public ReqEntity(long mServerTime) {
        // The argument is added to the local clock, so it acts as an offset: 5000 with a local
        // time of 1,000,000 gives 1,005,000.
        this.apTime = mServerTime + System.currentTimeMillis();
        this.apVersion = "2.7.2";
        AppFlag = 1;
        apVersionCode = 20702;
        Channel = BaseApplication.getInstance().getChannel();
    }

    public void setSign(String decodeKey) {
        // Without a uid no signature is produced and sign keeps its previous value, which is null
        // on a fresh object.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Plain string concatenation, e.g. uid "7", key "k", version "4.0", apTime 100 and
        // terminal 3 hash "7k4.01003". Changing any of these fields afterwards makes the sign
        // stale.
        this.sign = MD5Utils.encoder(uid + decodeKey + version + apTime + terminal);
    }

    @Override
    public String toString() {
        return JsonFactory.toJson(this);
    }
}
