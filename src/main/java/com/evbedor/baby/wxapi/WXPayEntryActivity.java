package com.evbedor.baby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evbedor.baby.observa.RxBusKey;
import com.evbedor.baby.observa.RxStation;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result callback. The WeChat SDK hands the reply in through handleIntent, and
 * onResp passes the PayResp to the "wxpay_onresp" bus, where the pay screens match it by prepayId.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        RxStation.bus(RxBusKey.WXPAY_ONRESP).send(resp);
        finish();
    }
}
