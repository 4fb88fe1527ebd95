/*
 * Runs the checkout screen for a book: the price, name, order type and ids arrive as intent
 * extras, and initData shows them with the user's profile. getCouponsData then fetches coupons for
 * this order type and course. Coupons whose limit exceeds the price are dropped, the first
 * remaining one is preselected, and updateCouponsView recomputes the shown price each time the
 * coupon dialog reports a choice. Buying either places a zero-price voucher order and syncs it
 * after two seconds, or hands the order to Alipay or WeChat through SdkPayUtils. A string EventBus
 * message ending in clear_all_pay_activity closes the screen.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityPaySdkBookDetailBinding;
import com.evbedor.baby.dialog.CancelPayDialog;
import com.evbedor.baby.dialog.MyProgressDialog;
import com.evbedor.baby.dialog.SelectVipCouponsDialog;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsItem;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsListEntity;
import com.evbedor.baby.utils.SdkPayUtils;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySdkBookDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Price in whole currency units; coupon limits and coupon prices are in hundredths, so they
     * are compared with price * 100 or divided by 100.
     */
    int price;
    //课程名称
    String course_name;
    private static final String PRICE = "price";

    private static final String COURSE_NAME = "course_name";
    private static final String COURSE_ID = "course_id";
    private static final String ORDER_TYPE = "order_type";
    private static final int PAY_TYPE_ALI = 0;
    private static final int PAY_TYPE_WECHAT = 1;

    //订单类型
    private int payOrderType = 7;

    String course_id;

    /**
     * Passed unchanged to the payment and order-sync calls in SdkPayUtils; its extra key is a
     * literal that launch and initData both spell out.
     */
    String sdk_newbookid;

    /**
     * Set only by switchIcOrType and read when the buy button is pressed to pick the payment
     * channel.
     */
    int payTYpe = PAY_TYPE_ALI;

    private CancelPayDialog cancelPayDialog;

    /**
     * Starts this screen with its inputs as extras; price is an int, so only whole amounts can be
     * passed and shown.
     */
    public static void launch(Context context, String course_id, String sdk_newbookid, String name, int price, int payOrderType) {

        Intent intent = new Intent(context, PaySdkBookDetailActivity.class);
        intent.putExtra(COURSE_ID, course_id);
        intent.putExtra("sdk_newbookid", sdk_newbookid);
        intent.putExtra(COURSE_NAME, name);
        intent.putExtra(ORDER_TYPE, payOrderType);
        intent.putExtra(PRICE, price);
        context.startActivity(intent);
    }


    private ActivityPaySdkBookDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaySdkBookDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.backBtn.setOnClickListener(this);
        binding.rlAlipay.setOnClickListener(this);
        binding.rlWechat.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.llCoupons.setOnClickListener(this);

        // Undone in onDestroy; while registered, handleEvent can close the screen when the payment
        // flow posts its finish message.
        EventBus.getDefault().register(this);
        binding.priceDesc.setVisibility(View.GONE);
        // initData must run first: the coupon request sends payOrderType and course_id, and the
        // coupon filter reads price, all of which initData fills from the intent.
        initData();
        getCouponsData();
    }

    /**
     * Coupons usable at this price; stays null until a non-empty coupon response arrives, which
     * the coupon-row click checks before opening the dialog.
     */
    List<AvailableCouponsItem> vouchers;
    private void getCouponsData() {

        RetrofitMethods.getInstance().getAvaliableCouponsList(new RetrofitSubscriber<AvailableCouponsListEntity>() {
            @Override
            public void onNext(AvailableCouponsListEntity couponsEntity) {

                // An empty list hides the coupon row and the savings line, leaving the original
                // price in place.
                if (couponsEntity.getVlist().isEmpty()) {
                    binding.tvCoupons.setText("无可用优惠券");
                    binding.priceDesc.setVisibility(View.GONE);
                    binding.llCoupons.setVisibility(View.GONE);
                } else {
                    binding.llCoupons.setVisibility(View.VISIBLE);
                    // Walks backwards so removing an item does not shift the indices still to be
                    // visited. Example: with price 30 the threshold is 3000, so a coupon with
                    // limit 5000 is dropped and one with limit 3000 stays.
                    for (int i = couponsEntity.getVlist().size() - 1; i >= 0; i--) {
                        if (couponsEntity.getVlist().get(i).getLimit_price() > price * 100) {
                            couponsEntity.getVlist().remove(i);
                        }
                    }
                    vouchers = couponsEntity.getVlist();

                    // If filtering removed every coupon, the dialog gets an empty list and
                    // updateCouponsView(0) takes its out-of-range branch, showing 0 coupons
                    // available and the full price.
                    initSelectDialog();

                    updateCouponsView(0);
                }
            }
        }, payOrderType, course_id);
    }

    private SelectVipCouponsDialog selectCouponsDialog;

    /**
     * Builds the dialog once and wires its selection callback to updateCouponsView; later calls
     * only hand it the fresh list, so the listener is set a single time.
     */
    private void initSelectDialog() {
        if (selectCouponsDialog == null) {
            selectCouponsDialog = new SelectVipCouponsDialog(PaySdkBookDetailActivity.this, vouchers, getStatusBarHeight());
            selectCouponsDialog.setCheckedChangeListener(PaySdkBookDetailActivity.this::updateCouponsView);
        } else {
            selectCouponsDialog.updateData(vouchers);
        }
    }

    /**
     * Discounted price in whole units, written by updateCouponsView and the buy handler; it keeps
     * its last value when neither pattern branch assigns it.
     */
    private int newPrice;

    /**
     * A position in range applies that coupon; any other position shows the coupon count and the
     * undiscounted price. Pattern 1 subtracts a fixed amount: price 30 with coupon price 500 gives
     * 30 - 5 = 25. Pattern 2 scales by rebate tenths: rebate 8 gives (int)(30 * 0.8) = 24. Integer
     * division drops fractions, so a coupon price of 550 takes off 5. Any other pattern leaves
     * newPrice as it was.
     */
    public void updateCouponsView(int position) {
        int size = DensityUtil.dip2px(PaySdkBookDetailActivity.this, 18);
        if (position >= 0 && position < vouchers.size()) {
            AvailableCouponsItem item = vouchers.get(position);
            binding.tvCoupons.setText(item.getTitle());
            binding.tvCoupons.setTextColor(ContextCompat.getColor(PaySdkBookDetailActivity.this, R.color.skin_text_color_1));
            if (item.getPattern() == 1) {
                newPrice = price - item.getPrice() / 100;
            } else if (item.getPattern() == 2) {
                newPrice = (int) (price * (item.getRebate() / 10f));
            }
            // Clamped so a coupon worth more than the price yields 0 instead of a negative amount.
            if (newPrice < 0) {
                newPrice = 0;
            }
            // newPrice is in whole units, so the text always ends in .00; 18 dp is the size handed
            // to setMoneySize.
            SpannableString string = SpannableUtils.setMoneySize(size, String.format(Locale.CHINA, "¥ %d.00", newPrice), 2);
            binding.tvPrice.setText(string);
            binding.priceDesc.setVisibility(View.VISIBLE);
            binding.priceDesc.setText(MessageFormat.format("已使用{0},节省{1}元", item.getTitle(), item.getPrice() / 100));
        } else {

            binding.tvCoupons.setText(MessageFormat.format("{0}张优惠券可用", vouchers.size()));
            binding.tvCoupons.setTextColor(ContextCompat.getColor(PaySdkBookDetailActivity.this, R.color.orange_neutral));
            SpannableString string = SpannableUtils.setMoneySize(size, String.format(Locale.CHINA, "¥ %d.00", price), 2);
            binding.tvPrice.setText(string);
            binding.priceDesc.setVisibility(View.GONE);
        }
    }

    private void initData() {

        // Reads every input from the intent; a missing price becomes 0 and a missing order type 7,
        // while missing strings stay null.
        price = getIntent().getIntExtra(PRICE, 0);
        course_name = getIntent().getStringExtra(COURSE_NAME);
        payOrderType = getIntent().getIntExtra(ORDER_TYPE, 7);
        course_id = getIntent().getStringExtra(COURSE_ID);
        sdk_newbookid = getIntent().getStringExtra("sdk_newbookid");

        binding.tvCourseName.setText(course_name);
        binding.tvNowPriceNum.setText(String.format(Locale.CHINA, "¥ %d.00", price));

        // Shows the full price as the total until a coupon response preselects a coupon.
        SpannableString string = SpannableUtils.setMoneySize(DensityUtil.dip2px(this, 18), String.format(Locale.CHINA, "¥ %d.00", price), 2);
        binding.tvPrice.setText(string);

        UserInfo userInfo = UserConfig.getInstance().getUserInfo();

        Images.getInstance().display(userInfo.icon, binding.userPic);
        binding.tvUserName.setText(userInfo.username);

        // Numbers of 7 characters or fewer, or none at all, show the unbound message; longer ones
        // keep their first three characters and everything from index 7, e.g. 12345678901 becomes
        // 123****8901.
        if (userInfo.mobile == null || userInfo.mobile.length() <= 7) {
            binding.tvUserPhone.setText("未绑定手机号");
        } else {
            // mask the digits at positions 3..6
            binding.tvUserPhone.setText(String.format("手机号：%s", userInfo.mobile.substring(0, 3) + "****" + userInfo.mobile.substring(7)));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.rl_alipay) {
            switchIcOrType(PAY_TYPE_ALI);
        } else if (id == R.id.rl_wechat) {
            switchIcOrType(PAY_TYPE_WECHAT);
        } else if (id == R.id.tv_buy) {

            // The free path is taken only when the coupon dialog exists, a coupon is selected and
            // the recomputed price is 0; otherwise control falls through to the paid channels
            // below.
            boolean isFree = false;
            if (selectCouponsDialog != null) {
                AvailableCouponsItem item = selectCouponsDialog.getCurrentSelectEntity();
                if (item != null) {
                    // Recomputed by plain subtraction of the coupon's price / 100, e.g. price 20
                    // with coupon price 2000 gives 0 and so a free order.
                    newPrice = price - item.getPrice() / 100;
                    if (newPrice < 0) {
                        newPrice = 0;
                    }
                }
                isFree = newPrice == 0 && item != null;
                if (isFree) {
                    // Places the order at newPrice (0) with the coupon id; on success a progress
                    // dialog is shown and, after 2000 ms, SdkPayUtils syncs the order for
                    // sdk_newbookid. The dialog is created once and dismissed by handleEvent.
                    RetrofitMethods.getInstance().getVoucherOrderInfo(new ProgressSubscriber<JsonElement>() {

                        @Override
                        public void onNext(JsonElement jsonElement) {
                            if (myProgressDialog == null) {
                                myProgressDialog = new MyProgressDialog(getThis());
                                myProgressDialog.setDetail("购买成功，同步订单中...");
                            }
                            myProgressDialog.show();

                            new Handler().postDelayed(
                                    () -> SdkPayUtils.getInstance().syncOrderInner(sdk_newbookid, payOrderType)
                                    , 2000);

                        }
                    }, course_id, newPrice, item.getId(),payOrderType);
                }
            }
            if (!isFree) {
                // The callback is set before each payment so SdkPayUtils can hand an order code
                // back to showCancelDialog.
                SdkPayUtils.getInstance().setPayCallBack(PaySdkBookDetailActivity.this::showCancelDialog);
                if (payTYpe == PAY_TYPE_ALI) {
                    SdkPayUtils.getInstance().aliPayMethod(PaySdkBookDetailActivity.this, payOrderType, String.valueOf(course_id), sdk_newbookid);
                } else {
                    SdkPayUtils.getInstance().sendWeChatPay(PaySdkBookDetailActivity.this, payOrderType, String.valueOf(course_id), sdk_newbookid);
                }
            }
        } else if (id == R.id.ll_coupons) {

            // With no coupons loaded, the tap refetches them instead of opening an empty dialog.
            if (vouchers == null || vouchers.isEmpty()) {
                showToast("当前没有可用优惠券");
                getCouponsData();
                return;
            }

            initSelectDialog();
            selectCouponsDialog.show();
        }
    }

    /**
     * Keeps the two checkboxes mutually exclusive and records the matching channel in payTYpe.
     */
    private void switchIcOrType(int type) {
        payTYpe = type;
        if (type == PAY_TYPE_ALI) {
            binding.cbAlipay.setChecked(true);
            binding.cbWechat.setChecked(false);
        } else {
            binding.cbAlipay.setChecked(false);
            binding.cbWechat.setChecked(true);
        }

    }

    private MyProgressDialog myProgressDialog;

    /**
     * Runs on the main thread as the subscription requests; any message ending with the suffix
     * matches, and the sync progress dialog is dismissed first if it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(String message) {
        //判断接收到的消息
        if (message.endsWith("clear_all_pay_activity")) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) myProgressDialog.dismiss();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Created once, with the order code of the first call; later calls only show the existing
     * dialog again. Its button re-runs the buy branch by passing tvBuy, whose id is tv_buy, to
     * onClick.
     */
    private void showCancelDialog(String orders_code) {
        if (cancelPayDialog == null) {
            cancelPayDialog = new CancelPayDialog(PaySdkBookDetailActivity.this, orders_code, false);
            cancelPayDialog.setCancelable(true).setOnclickListener(view -> {
                onClick(binding.tvBuy);
            });
        }
        if (!cancelPayDialog.isShowing()) {
            cancelPayDialog.show();
        }
    }
}
