/*
 * Starts Alipay or WeChat Pay purchases for an order type and id, reacts to each payment result on
 * the main thread, and after a reported success updates open book and main screens. Both flows
 * first ask the server for payment parameters. When the reply's status is 1 they pay at once;
 * otherwise AccountSecurityActivity is launched and pays through its callback. The singleton keeps
 * orderId and prepayId from the latest request and a single cancel listener, so overlapping
 * payments share and overwrite this state. In both flows success reaches syncOrderInner two
 * seconds later through a Handler.
 */
package com.evbedor.baby.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.JoinWxClassDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.BookActivity;
import com.evbedor.baby.ui.book.BookUnitListActivity;
import com.evbedor.baby.ui.book.PaySdkBookDetailActivity;
import com.evbedor.baby.ui.book.SdkCourseDetailActivity;
import com.evbedor.baby.ui.vip.AccountSecurityActivity;
import com.evbedor.baby.ui.vip.VipPayActivity;
import com.evbedor.baby.ui.vip.entity.PayResult;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SdkPayUtils {
    private static SdkPayUtils mInstance;
    private IWXAPI mMsgApi;
    private String TAG = SdkPayUtils.class.getSimpleName();
    private static final int ALLOW_SDK_DEVICE_MAX_NUM = 4;//允许购买课程的手机的最大数量
    /**
     * Set from the latest server reply in either flow and passed to PayCallBack.onCancel. prepayId
     * is used only by the WeChat flow, to match responses to the request just sent.
     */
    String orderId, prepayId;
    /**
     * The one listener for user cancellation in both flows; while it is null, cancellations
     * produce no reaction.
     */
    PayCallBack payCallBack;

    /**
     * Lazily creates the shared instance, with the second null check made inside the class lock.
     */
    public static SdkPayUtils getInstance() {
        if (mInstance == null)
            synchronized (SdkPayUtils.class) {
                if (mInstance == null)
                    mInstance = new SdkPayUtils();
            }
        return mInstance;
    }

    private SdkPayUtils() {
    }

    /**
     * sdk_newbookid is only carried through to syncOrderInner after a successful payment.
     */
    public void aliPayMethod(final Activity activity, int order_type, String from_id, String sdk_newbookid) {
        if (!RU.allowClick(350))
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_type", order_type);
        jsonObject.addProperty("from_id", from_id);
        // from_id must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise; the reply arrives in onNext.
        RetrofitMethods.getInstance().getAliPayInfo(new ProgressSubscriber<VipPayActivity.AliPay>() {
            @Override
            public void onNext(VipPayActivity.AliPay aliPay) {
                // A null reply or an empty request string ends the flow with no message to the
                // user.
                if (aliPay == null || TextUtils.isEmpty(aliPay.request_string)) {
                    return;
                }
                orderId = aliPay.order_id;
                // Status 1 pays immediately. Any other status goes through
                // AccountSecurityActivity, which hands back the request string to pay with, and
                // its cancel does nothing.
                if (aliPay.status == 1) {
                    aliPay(activity, aliPay.request_string, order_type, sdk_newbookid);
                    return;
                }
                AccountSecurityActivity.launch(activity, new VipPayActivity.AliPayCallBack() {
                    @Override
                    public void call(final String s) {
                        aliPay(activity, s, order_type, sdk_newbookid);
                    }

                    @Override
                    public void cancel() {

                    }
                }, aliPay.request_string);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, order_type, Integer.parseInt(from_id));
    }

    private void aliPay(final Activity activity, String s, int ordType, final String sdk_newbookid) {
        Observable.just(s).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                // PayTask.pay blocks until the payment ends, so it runs on the computation
                // scheduler. The result is observed on the main thread, where the toasts and the
                // Handler below run.
                PayTask alipay = new PayTask(activity);
                return alipay.pay(s, true);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String resultStatus) {
                        PayResult payResult = new PayResult(resultStatus);
                        payResult.getResult();
                        String resultS = payResult.getResultStatus();
                        // Only status 9000 counts as success. 8000 shows a pending message, 6001
                        // notifies the cancel listener with the stored orderId, and any other
                        // value shows a failure toast.
                        if (TextUtils.equals(resultS, "9000")) {
                            ToastUtils.showLongToast("支付成功");
                            // The Handler is created on the main thread, so syncOrderInner runs
                            // there about 2000 ms after the success toast.
                            new Handler().postDelayed(() -> syncOrderInner(sdk_newbookid, ordType), 2000);
                        } else {
                            if (TextUtils.equals(resultS, "8000")) {
                                ToastUtils.showLongToast("支付结果确认中");
                            } else if (TextUtils.equals(resultS, "6001")) {
                                if (payCallBack != null) {
                                    payCallBack.onCancel(orderId);
                                }
                            } else {
                                ToastUtils.showLongToast("支付失败");
                            }
                        }
                    }
                });

    }

    /**
     * Same request-then-pay flow as aliPayMethod, but the WeChat result comes back asynchronously
     * on the wxpay_onresp bus rather than as a return value.
     */
    public void sendWeChatPay(final Activity activity, int order_type, String from_id, final String sdk_newbookid) {
        if (!RU.allowClick(350))
            return;
        // Created once, with the first activity passed in, and reused for all later payments.
        if (mMsgApi == null) {
            mMsgApi = WXAPIFactory.createWXAPI(activity, null);
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Clearing the old prepayId stops a late response from an earlier payment from matching
        // until the new id is stored.
        if (!TextUtils.isEmpty(prepayId)) {
            prepayId = null;
        }
        // A receiver is registered on every call, before the installation check. It acts only on
        // PayResp objects whose prepayId equals the current one.
        RxStation.bus("wxpay_onresp").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                if (o instanceof PayResp) {
                    PayResp payResp = (PayResp) o;
                    // 5 is the WeChat pay command type
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(payResp.prepayId) && payResp.getType() == 5) {
                        // errCode 0 is success, with the same delayed syncOrderInner as Alipay. -2
                        // goes to the cancel listener, and any other code shows a retry message.
                        if (payResp.errCode == 0) {
                            ToastUtils.showLongToast("支付成功");
                            new Handler().postDelayed(() -> syncOrderInner(sdk_newbookid, order_type), 2000);
                        } else {
                            if (payResp.errCode == -2) {
                                if (payCallBack != null) {
                                    payCallBack.onCancel(orderId);
                                }
                            } else {
                                ToastUtils.showLongToast("支付失败，请重试");
                            }
                        }
                        LogUtil.e("wechat pay code = " + payResp.errCode);
                    }
                }
            }
        });
        // Without WeChat installed the flow stops before any server request, so neither orderId
        // nor prepayId is updated.
        if (!mMsgApi.isWXAppInstalled()) {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }
        JsonObject res_info_obj = new JsonObject();
        res_info_obj.addProperty("order_type", order_type);
        res_info_obj.addProperty("from_id", from_id);
        RetrofitMethods.getInstance().getWXOrderInfo(new ProgressSubscriber<WeChatPayReq>() {
            @Override
            public void onNext(WeChatPayReq weChatPayReq) {
                if (weChatPayReq == null) {
                    return;
                }
                orderId = weChatPayReq.orderId;
                if (weChatPayReq.status == 1) {
                    // Stored before sendReq so the bus receiver can match the response to this
                    // request.
                    prepayId = weChatPayReq.prepayId;
                    mMsgApi.sendReq(weChatPayReq.toPayReq());
                    return;
                }
                // On this path the prepayId is taken from the request the activity hands back, not
                // from the server's first reply.
                AccountSecurityActivity.launch(activity, new VipPayActivity.WePayCallBack() {
                    @Override
                    public void call(WeChatPayReq payReq) {
                        prepayId = payReq.prepayId;
                        mMsgApi.sendReq(payReq.toPayReq());
                    }

                    @Override
                    public void cancel() {

                    }
                }, weChatPayReq);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, order_type, Integer.parseInt(from_id));
    }


    /**
     * Shows the dialog at most once, using the isPopJoin flag in the control preferences.
     */
    public static void joinWxClass(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("control", Context.MODE_PRIVATE);
        if (!sp.getBoolean("isPopJoin", false)) {
            JoinWxClassDialog joinWxClassDialog = new JoinWxClassDialog(activity, R.style.AlertDialogStyle);
            joinWxClassDialog.show();
            sp.edit().putBoolean("isPopJoin", true).commit();
        }
    }


    /**
     * Only order type 6 has follow-up work; every other type returns without effect.
     */
    public void syncOrderInner(final String sdk_newbookid, int order_type) {
        if (order_type == 6) {

            AppManager.getAppManager().finishActivity(SdkCourseDetailActivity.class);
            AppManager.getAppManager().finishActivity(PaySdkBookDetailActivity.class);
            BookActivity activity = AppManager.getActivity(BookActivity.class);
            BookUnitListActivity unitListActivity = AppManager.getActivity(BookUnitListActivity.class);
            // BookActivity takes precedence and also gets isBuy. BookUnitListActivity is flagged
            // only when no BookActivity is found.
            if (activity != null) {
                activity.isBuy = true;
                activity.needShowJoinWxClassFromDiandu = true;
            } else if (unitListActivity != null) {
                unitListActivity.needShowJoinWxClassFromDiandu = true;
            }
            // MainActivity is flagged independently of the two book screens.
            MainActivity mainActivity = AppManager.getActivity(MainActivity.class);
            if (mainActivity != null) {
                mainActivity.needShowJoinWxClassFromDiandu = true;
            }
        }
    }

    /**
     * Replaces any earlier listener. Because the instance is shared, the last caller receives
     * cancellations from both flows.
     */
    public void setPayCallBack(PayCallBack callBack) {
        this.payCallBack = callBack;
    }

    public interface PayCallBack {
        void onCancel(String orderId);
    }
}
