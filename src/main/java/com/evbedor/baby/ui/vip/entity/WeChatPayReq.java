package com.evbedor.baby.ui.vip.entity;

import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A WeChat order made by the server: status 1 means it can be paid at once, else the account must
 * be confirmed first. toPayReq turns it into the request the WeChat SDK sends.
 */
public class WeChatPayReq {
    public int status;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("appid")
    public String appId;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("sign")
    public String sign;

    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        return req;
    }
}
