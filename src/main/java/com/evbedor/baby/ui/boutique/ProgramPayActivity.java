/*
 * Shows a course purchase screen and pays for it through Alipay or WeChat Pay, with an optional
 * coupon. The caller's extras are read in initData, which fills in price, the per-issue price and
 * the user card. The coupon request then filters coupons by that price and selects the first one.
 * The buy button reads the coupon chosen in SelectVipCouponsDialog and asks the server for an
 * order in the chosen pay type. Success is announced by posting BuyResultMsg on EventBus, and a
 * String event ending in "clear_all_pay_activity" closes the screen.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.CancelPayDialog;
import com.evbedor.baby.dialog.MyProgressDialog;
import com.evbedor.baby.dialog.SelectVipCouponsDialog;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.class_.InviteVip2ClassDialog;
import com.evbedor.baby.ui.class_.UserJoinClassGuide;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsItem;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsListEntity;
import com.evbedor.baby.ui.vip.AccountSecurityActivity;
import com.evbedor.baby.ui.vip.VipPayActivity;
import com.evbedor.baby.ui.vip.entity.PayResult;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SdkPayUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds the course data from the launch extras, the loaded coupon list, the chosen pay type and
 * the WeChat prepay id that links an SDK response to the order this screen started.
 */
public class ProgramPayActivity extends BaseActivity {

    private static final int PAY_TYPE_ALI = 0;
    private static final int PAY_TYPE_WECHAT = 1;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_now_price_num)
    TextView tvNowPriceNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_count_num)
    TextView mTvTotalCountNum;
    @BindView(R.id.cb_alipay)
    CheckBox mCbAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    int payTYpe = PAY_TYPE_ALI; // 默认 支付宝支付

    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.ll_coupons)
    View mLlCoupons;
    @BindView(R.id.price_desc)
    TextView mPriceDesc;
    @BindView(R.id.tv_buy)
    TextView btBuy;

    private IWXAPI mMsgApi;
    String prepayId;
    private MyProgressDialog myProgressDialog;
    private CancelPayDialog cancelPayDialog;
    /**
     * Overwritten by initData from the "playCost" extra, which falls back to 0 when the extra is
     * absent.
     */
    private int playCost = -6;

    private float price; // 课程原价
    private int newPrice; // 使用优惠券后显示的价格

    public int catListCount;
    public int total;
    public String catId, catTitle;

    private int isFinish;

    private SelectVipCouponsDialog selectCouponsDialog;
    /**
     * Stays null until the coupon request succeeds with a non-empty list, so the coupon click
     * checks for null before opening the dialog.
     */
    List<AvailableCouponsItem> vouchers;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void launch(Context context, int playCost, float price, String catId, String catTitle, int total, int catListCount, int isFinish) {
        // When loginIfNeed returns true the activity is never started.
        if (BaseApplication.getInstance().loginIfNeed()) return; // 游客不让买
        Intent intent = new Intent(context, ProgramPayActivity.class);
        intent.putExtra("playCost", playCost);
        intent.putExtra("price", price);
        intent.putExtra("catId", catId);
        intent.putExtra("catTitle", catTitle);
        intent.putExtra("total", total);
        intent.putExtra("catListCount", catListCount);
        intent.putExtra("isFinish", isFinish);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_pay);
        // Registered here and unregistered in onDestroy, so handleEvent receives events only while
        // the screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        mPriceDesc.setVisibility(View.GONE);
        // initData must run first because the coupon filter compares against price and the request
        // sends catId.
        initData();
        getCouponsData();
    }

    private void getCouponsData() {
        RetrofitMethods.getInstance().getAvaliableCouponsList(new RetrofitSubscriber<AvailableCouponsListEntity>() {
            @Override
            public void onNext(AvailableCouponsListEntity couponsEntity) {

                couponsEntity.getVlist();
                // An empty list hides the coupon row and the saving text and leaves vouchers
                // unset.
                if (couponsEntity.getVlist().isEmpty()) {
                    mTvCoupons.setText("无可用优惠券");
                    mPriceDesc.setVisibility(View.GONE);
                    mLlCoupons.setVisibility(View.GONE);
                    return;
                }

                // 移除使用门槛高于课程价格的优惠券
                for (int i = couponsEntity.getVlist().size() - 1; i >= 0; i--)
                    if (couponsEntity.getVlist().get(i).getLimit_price() > price * 100)
                        couponsEntity.getVlist().remove(i);


                // After the loop every remaining coupon has a threshold the course price meets.
                // For example, price 99.0 is compared as 9900, so a coupon whose limit_price is
                // 10000 is dropped.
                vouchers = couponsEntity.getVlist();

                // Creates the dialog on first load; on a reload it only hands over the new list.
                initSelectDialog();
                mLlCoupons.setVisibility(View.VISIBLE);
                // Preselects the first coupon. If the filter removed every coupon, index 0 is out
                // of range, and the else branch shows the count of 0 and the full price.
                updateCouponsView(0);
            }
        }, 5, catId);
    }

    /**
     * Builds the dialog only once and reuses it later, so its selection is kept when the dialog is
     * reopened.
     */
    private void initSelectDialog() {
        if (selectCouponsDialog == null) {
            selectCouponsDialog = new SelectVipCouponsDialog(ProgramPayActivity.this, vouchers, getStatusBarHeight());
            // Every selection change in the dialog redraws the price and coupon text through
            // updateCouponsView.
            selectCouponsDialog.setCheckedChangeListener(this::updateCouponsView);
        } else {
            selectCouponsDialog.updateData(vouchers);
        }
    }

    /**
     * Any index outside the list, such as -1, is treated as no coupon selected and shows the full
     * price.
     */
    public void updateCouponsView(int index) {

        int size = DensityUtil.dip2px(this, 18);
        if (index >= 0 && index < vouchers.size()) {
            AvailableCouponsItem voucher = vouchers.get(index);

            mTvCoupons.setText(voucher.getTitle());
            mTvCoupons.setTextColor(getColor(R.color.skin_text_color_1));

            if (voucher.getPattern() == 1) { // {"1":"代表减价","2":"代表折扣"}
                // Coupon amounts are in cents while price is in yuan, and the cast drops
                // fractions. For example, price 99.0 and a coupon of 2000 cents give 79.
                newPrice = (int) (price - (voucher.getPrice() / 100f));
            } else if (voucher.getPattern() == 2) {
                // The rebate is read as tenths. For example, price 99.0 with rebate 8 gives 79.2,
                // which is cast to 79.
                newPrice = (int) (price * (voucher.getRebate() / 10f));
            }

            // A coupon worth more than the course clamps the price to 0 rather than showing a
            // negative amount.
            if (newPrice < 0) newPrice = 0;
            // newPrice is a whole number, so the cents are always printed as .00.
            SpannableString format = SpannableUtils.setMoneySize(size, String.format(Locale.CHINA,"¥ %d.00",newPrice), 2);
            tvPrice.setText(format);

            mPriceDesc.setVisibility(View.VISIBLE);
            // The saved amount shown is the coupon's cent value divided by 100 with integer
            // division.
            mPriceDesc.setText(MessageFormat.format("已使用{0},节省{1}元",voucher.getTitle(), voucher.getPrice() / 100));
        } else {
            mTvCoupons.setText(MessageFormat.format("{0}张优惠券可用", vouchers.size()));
            mTvCoupons.setTextColor(ContextCompat.getColor(this, R.color.orange_neutral));
            SpannableString format = SpannableUtils.setMoneySize(size, String.format(Locale.CHINA,"¥ %.2f", price), 2);
            tvPrice.setText(format);

            mPriceDesc.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the launch extras into fields, then fills in the course name, issue count, per-issue
     * price and user card.
     */
    private void initData() {
        // 将Activity传递过来的值传递给tv
        Intent intent = getIntent();

        playCost = intent.getIntExtra("playCost", 0);
        price = intent.getFloatExtra("price", 0);
        catId = intent.getStringExtra("catId");
        catTitle = intent.getStringExtra("catTitle");
        total = intent.getIntExtra("total", 0);
        catListCount = intent.getIntExtra("catListCount", 0);
        isFinish = intent.getIntExtra("isFinish", 0);


        tvCourseName.setText(catTitle); // 课程名字
        tvNowPriceNum.setText(String.format(Locale.getDefault(),"¥%.2f", price)); //现价
        SpannableString format = SpannableUtils.setMoneySize(DensityUtil.dip2px(this, 18), String.format(Locale.CHINA,"¥ %.2f", price), 2);


        String totalDesc;
        // A total of 0 or less means the issue count is open-ended, so only the issues published
        // so far are shown. Otherwise isFinish decides whether the course reads as complete or
        // still updating.
        if (total <= 0) {
            totalDesc = String.format(Locale.getDefault(),"课程持续更新中(已更新%d期)", catListCount);
        } else {
            if (isFinish > 0) {
                totalDesc = String.format(Locale.getDefault(),"共%d期(课程已更新完毕)", total);
            } else {
                totalDesc = String.format(Locale.getDefault(),"预计更新%d期(已更新%d期)", total, catListCount);
            }
        }
        mTvTotalCountNum.setText(totalDesc); //课程期数

        // The per-issue price divides by the planned total, or by the issues published so far when
        // no total is set. For example, price 99 with total 0 and 30 issues gives 3.30.
        int p = total <= 0 ? catListCount : total;
        BigDecimal currentPrice = new BigDecimal(price / p).setScale(2, BigDecimal.ROUND_HALF_UP);

        // A per-issue price that rounds below one cent, such as price 0, is shown as 0.01.
        float areaPrice = currentPrice.floatValue() < 0.01 ? 0.01f : currentPrice.floatValue();

        String priceDesc = String.format(Locale.getDefault(),"¥ %.2f (每期仅需%.2f元)", price, areaPrice);

        tvNowPriceNum.setText(SpannableUtils.setNumberColor(0xffffad00, priceDesc)); //每期仅需

        tvPrice.setText(format);


        // 将用户信息传递给tv（用户头像、用户名、用户手机号）
        UserInfo userInfo = UserConfig.getInstance().getUserInfo();
        Images.getInstance().displayHeader(userInfo.icon, mUserPic);
        mTvUserName.setText(userInfo.username);

        // Masks the middle of the number using the first three characters and everything from
        // index 7 on. For example, 13812345678 becomes 138****5678, so numbers of length 7 or less
        // get the unbound text instead.
        if (userInfo.mobile != null && userInfo.mobile.length() > 7) {
            mTvUserPhone.setText(String.format("手机号：%s", userInfo.mobile.substring(0, 3) + "****" + userInfo.mobile.substring(7)));
        } else {
            mTvUserPhone.setText("未绑定手机号");
        }

    }

    /**
     * One handler serves every clickable view. The cancel dialog also calls it with btBuy to retry
     * a payment.
     */
    @OnClick({R.id.back_btn, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_buy, R.id.ll_coupons})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn://关闭当前的Activity
                finish();
                break;

            // With no coupons loaded, this shows a toast and requests the list again so a later
            // click can open the dialog.
            case R.id.ll_coupons://打开优惠券
                if (vouchers != null && !vouchers.isEmpty()) {
                    initSelectDialog();
                    selectCouponsDialog.show();
                } else {
                    showToast("当前没有可用优惠券");
                    getCouponsData();
                }
                break;
            case R.id.rl_alipay://支付宝支付
                switchIcOrType(PAY_TYPE_ALI);
                break;
            case R.id.rl_wechat://微信支付
                switchIcOrType(PAY_TYPE_WECHAT);
                break;
            case R.id.tv_buy://发起支付
                // Stays null when the dialog was never built or nothing is selected, so the order
                // is requested without a coupon.
                String couponsId = null;
                if (selectCouponsDialog != null) {
                    AvailableCouponsItem currentSelectEntity = selectCouponsDialog.getCurrentSelectEntity();
                    if (currentSelectEntity != null) {
                        couponsId = currentSelectEntity.getId();
                    }
                }
                // Registered before each order so that SdkPayUtils can bring up the cancel dialog
                // during this payment.
                SdkPayUtils.getInstance().setPayCallBack(this::showCancelDialog);

                // payTYpe is set only by switchIcOrType and starts as Alipay, so any value other
                // than PAY_TYPE_ALI takes the WeChat branch.
                if (payTYpe == PAY_TYPE_ALI) {
                    sendAliPay(couponsId);
                } else {
                    sendWeChatPay(couponsId);
                }
                break;

        }

    }

    /**
     * Requests an Alipay order string for this course and coupon. catId must parse as an int, or
     * Integer.parseInt throws.
     */
    private void sendAliPay(String voucher_id) {

        RetrofitMethods.getInstance().getAliPayInfo(new ProgressSubscriber<VipPayActivity.AliPay>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(VipPayActivity.AliPay aliPay) {
                // A missing response or an empty order string ends the flow with no message.
                if (aliPay == null || TextUtils.isEmpty(aliPay.request_string)) return;

                // Status 1 pays right away. Any other status first opens AccountSecurityActivity,
                // which hands back the order string to pay with.
                if (aliPay.status == 1) {
                    aliPay(aliPay.request_string);
                } else {
                    AccountSecurityActivity.launch(getThis(), new VipPayActivity.AliPayCallBack() {
                        @Override
                        public void call(String requestStr) {
                            aliPay(requestStr);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, aliPay.request_string);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, 5, Integer.parseInt(catId), voucher_id, null, null);

    }

    /**
     * PayTask.pay blocks until the Alipay screen returns, so it runs on the computation scheduler.
     * The result is delivered on the main thread for the toasts and the EventBus post.
     */
    private void aliPay(String requestString) {

        Observable.just(requestString)
                .map(new Func1<String, String>() {

                    @Override
                    public String call(String o) {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(getThis());
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(o, true);
                        return result;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {

                        PayResult payResult = new PayResult(result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();
                        // Only 9000 posts BuyResultMsg. 8000 and 6001 show their own toasts, and
                        // every other status shows the failure toast.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ToastUtils.showLongToast("支付成功");
                            EventBus.getDefault().post(new BuyResultMsg());
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showLongToast("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showLongToast("取消支付");
                        } else {
                            ToastUtils.showLongToast("支付失败");
                        }
                    }
                });

    }

    /**
     * Sets up the WeChat API on first use, listens for the payment response, then asks the server
     * for a prepay order to send to WeChat.
     */
    private void sendWeChatPay(String voucher_id) {

        if (null == mMsgApi) {
            mMsgApi = WXAPIFactory.createWXAPI(this, null);
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Clearing the previous prepay id means a late response from an earlier order cannot match
        // until the new order sets it.
        if (!TextUtils.isEmpty(prepayId)) {
            prepayId = null;
        }

        // The listener is registered before the order request, so a response that arrives after
        // sendReq is already covered.
        RxStation.bus("wxpay_onresp").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object obj) {

                if (obj instanceof PayResp) {
                    PayResp resp = (PayResp) obj;
                    // Responses are accepted only while a prepay id is set and equal to the one in
                    // the response.
                    if (TextUtils.isEmpty(prepayId)) return;
                    if (!prepayId.equals(resp.prepayId)) return;

                    // 5: 微信支付类型
                    if (resp.getType() == 5) {

                        // errCode 0 posts BuyResultMsg and -2 shows the cancel toast. Any other
                        // code is reported as a failure, and every code is logged.
                        if (resp.errCode == 0) {
                            EventBus.getDefault().post(new BuyResultMsg());
                            ToastUtils.showLongToast("支付成功");
                        } else if (resp.errCode == -2) {
                            ToastUtils.showLongToast("取消支付");
                        } else {
                            ToastUtils.showLongToast("支付失败，请重试");
                        }
                        LogUtil.e("wechat pay code = " + resp.errCode);
                    }
                }
            }
        });


        // Without WeChat installed, no order is requested, but the response listener above is
        // already registered.
        if (!mMsgApi.isWXAppInstalled()) {
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }

        RetrofitMethods.getInstance().getWXOrderInfo(new ProgressSubscriber<WeChatPayReq>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(WeChatPayReq weChatPayReq) {
                if (weChatPayReq == null) return;

                // Status 1 stores the prepay id before sendReq so the response filter can match
                // it. Otherwise AccountSecurityActivity supplies the request through the callback,
                // which does the same.
                if (weChatPayReq.status == 1) {

                    prepayId = weChatPayReq.prepayId;
                    mMsgApi.sendReq(weChatPayReq.toPayReq());

                } else {
                    AccountSecurityActivity.launch(getThis(), new VipPayActivity.WePayCallBack() {
                        @Override
                        public void call(WeChatPayReq weChatPayReq) {
                            prepayId = weChatPayReq.prepayId;
                            mMsgApi.sendReq(weChatPayReq.toPayReq());
                        }

                        @Override
                        public void cancel() {

                        }
                    }, weChatPayReq);
                }

            }
        }, 5, Integer.parseInt(catId), voucher_id, null, null);
    }

    /**
     * Keeps the two checkboxes mutually exclusive and records the type that the buy click branches
     * on.
     */
    private void switchIcOrType(int i) {
        payTYpe = i;
        boolean isAli = i == PAY_TYPE_ALI;
        mCbAlipay.setChecked(isAli);
        mCbWechat.setChecked(!isAli);
    }

    /**
     * Runs on the main thread because it dismisses a dialog and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String event) {
        // Matches any string that ends with this suffix, not just an exact match.
        if (event.endsWith("clear_all_pay_activity")) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void showCancelDialog(String prepayId) {
         // The dialog is built with the prepay id from the first call only. Later calls reuse it
         // and only show it again if it is hidden.
         if (cancelPayDialog == null) {
             cancelPayDialog = new CancelPayDialog(this, prepayId, false);
             cancelPayDialog.setCancelable(true);
             // The dialog's button repeats the buy click, which sends a new order with the current
             // pay type and coupon.
             cancelPayDialog.setOnclickListener(v -> {
                 onViewClick(btBuy);
             });
         }
         if (!cancelPayDialog.isShowing()) {
             cancelPayDialog.show();
         }
     }

    /**
     * UserJoinClassGuide looks up a class offer for the user's phone, and a progress dialog is
     * shown while it runs.
     */
    private void showJoinClassDialog() {
        new UserJoinClassGuide(UserConfig.getInstance().getUserPhone(), new UserJoinClassGuide.OnUserLocationListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onResult(int style) {
                closeProgressDialog();
                // A style of -1 means there is no invite to show, so the screen stays open.
                if (style == -1) return;

                InviteVip2ClassDialog dialog = new InviteVip2ClassDialog(ProgramPayActivity.this, style);
                // Closing the invite dialog also finishes this activity.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                dialog.show();
            }
        }).start();

    }



}
