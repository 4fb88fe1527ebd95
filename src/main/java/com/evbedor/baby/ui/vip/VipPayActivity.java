/*
 * Shows the VIP price plans, lets the user pick a plan, a coupon and a payment method, works out
 * the payable price and starts an Alipay, WeChat or share-based payment, then refreshes membership
 * state. onCreate reads the launch extras and calls initView, then getData loads the price list
 * and picks the checked plan, which chains into getVipCanUpgrade, then getCouponsData, then
 * initSelectDialog and updatePrice. The selected plan, red packet, upgrade info and filtered
 * coupon list live in fields that the price display and the three order requests all read.
 * prepayId and orderId carry the current order across the asynchronous pay callbacks.
 */
package com.evbedor.baby.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.DifferencesManager;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityVipPayBinding;
import com.evbedor.baby.dialog.CancelPayDialog;
import com.evbedor.baby.dialog.SelectVipCouponsDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.BookActivity;
import com.evbedor.baby.ui.book.BookUnitListActivity;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsItem;
import com.evbedor.baby.ui.reward.entity.AvailableCouponsListEntity;
import com.evbedor.baby.ui.vip.adapter.PricesListAdapter;
import com.evbedor.baby.ui.vip.dialog.RedPackDialog;
import com.evbedor.baby.ui.vip.entity.PayResult;
import com.evbedor.baby.ui.vip.entity.RedPacket;
import com.evbedor.baby.ui.vip.entity.VipPrice;
import com.evbedor.baby.ui.vip.entity.VipUpgradeInfo;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also serves as the click listener of the plan list, so picking a plan runs onItemClick.
 */
public class VipPayActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * 优惠券选中弹框
     */
    private SelectVipCouponsDialog selectCouponsDialog;
    /**
     * Payable amount in the same whole units as VipPrice.money, kept at zero or above and shown as
     * "¥ N.00".
     */
    private int newPrice;
    /**
     * Set by getVipCanUpgrade. When getCanup() is 1, updatePrice subtracts its reduce price and
     * each order request sends its up_id.
     */
    private VipUpgradeInfo vipUpgradeInfo;

    /**
     * Sends the plan id with a fixed 4. Coupons are fetched only after this answer arrives, so the
     * later updatePrice can already apply the upgrade deduction.
     */
    private void getVipCanUpgrade(int id) {
        RetrofitMethods.getInstance().getVipUpgrade(new RetrofitSubscriber<VipUpgradeInfo>() {
            @Override
            public void onNext(VipUpgradeInfo vipUpgradeInfo) {
                VipPayActivity.this.vipUpgradeInfo = vipUpgradeInfo;
                getCouponsData(); //获取优惠券信息
            }
        }, 4, id);
    }

    private void getCouponsData() {
        // Coupons apply only to type 0; for other types the row is hidden and currentVouchersList
        // is not loaded here.
        if (type != 0) {
            binding.llCoupons.setVisibility(View.GONE);
            return;
        }
        RetrofitMethods.getInstance().getAvaliableCouponsList(new RetrofitSubscriber<AvailableCouponsListEntity>() {
            @Override
            public void onNext(AvailableCouponsListEntity couponsEntity) {
                //加入过滤，将低于限额的移除
                int i = couponsEntity.getVlist().size() - 1;
                // Walks backwards so that a removal never shifts an element not yet checked.
                // Coupon limits are on a scale 100 times finer than money, e.g. money 30 becomes
                // 3000, so a limit of 5000 is removed and 3000 is kept.
                for (; i >= 0; i--) {
                    if (couponsEntity.getVlist().get(i).getLimit_price() > priceItem.money * 100) {
                        couponsEntity.getVlist().remove(i);
                    }
                }
                currentVouchersList = couponsEntity.getVlist();
                // The dialog is set up first so that updatePrice can read its current selection.
                initSelectDialog();
                updatePrice();
            }
        }, DifferencesManager.getVipOrderType(0), "" + priceItem.id);
    }

    /**
     * On first use the dialog is built and the first coupon is applied through
     * updateCouponsView(0). Later calls hand over the new list and reapply whatever the dialog
     * already has selected.
     */
    private void initSelectDialog() {
        updateCurrentDataList();
        if (selectCouponsDialog == null) {
            selectCouponsDialog = new SelectVipCouponsDialog(this, currentVouchersList, getStatusBarHeight());
            selectCouponsDialog.setCheckedChangeListener(this::updateCouponsView);
            updateCouponsView(0);
        } else {
            selectCouponsDialog.updateData(currentVouchersList);
            updateCouponsView(selectCouponsDialog.getCurrentSelect());
        }

        // Any exception, such as no item at the checked position, is swallowed and leaves both
        // rows as they are.
        try {
            // A plan with first_money 1 hides WeChat and the share option, leaving only Alipay on
            // screen.
            if (pricesListAdapter.getItem(pricesListAdapter.checkedPosition).first_money == 1) {
                binding.rlWechat.setVisibility(View.GONE);
                binding.rlOther.setVisibility(View.GONE);
            } else {
                binding.rlWechat.setVisibility(View.VISIBLE);
                binding.rlOther.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Needs currentVouchersList to be non-null whenever the adapter has a checked item.
     */
    private void updateCurrentDataList() {
        if (pricesListAdapter != null) {
            VipPrice selectData = pricesListAdapter.getItem(pricesListAdapter.checkedPosition);
            if (selectData != null) {
                int id = selectData.id;
                // Writes other_pay on the shared plan object, so in this mode the share option
                // stays hidden for that plan from now on.
                if (BaseApplication.isXuesi) {
                    selectData.other_pay = 0;
                }
                if (selectData.other_pay == 0) {
                    binding.rlOther.setVisibility(View.GONE);
                } else {
                    binding.rlOther.setVisibility(View.VISIBLE);
                }
                if (currentVouchersList.isEmpty()) {
                    binding.tvCoupons.setText("无可用优惠券");
                    binding.llCoupons.setVisibility(View.GONE);
                } else {
                    binding.llCoupons.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Listener for the coupon dialog. A valid index recomputes the price here. Any other index,
     * for example -1, shows the coupon count and falls back to updatePrice.
     */
    public void updateCouponsView(int currentSelect) {
        if (currentSelect >= 0 && currentSelect < currentVouchersList.size()) {
            AvailableCouponsItem currentCoupons = currentVouchersList.get(currentSelect);
            binding.tvCoupons.setText(currentCoupons.getTitle());
            binding.tvCoupons.setTextColor(getColor(R.color.skin_text_color_1));
            VipPrice vipPrice = pricesListAdapter.getItem(pricesListAdapter.checkedPosition);
            if (vipPrice != null && binding != null) {
                // Subtracts the coupon price and any red packet amount, each divided by 100 with
                // integer division. For example, money 68 with price 1050 and amount 500 gives 68
                // - 10 - 5 = 53.
                newPrice = vipPrice.money - currentCoupons.getPrice() / 100;
                if (redPacket != null) {
                    newPrice -= redPacket.amount / 100;
                }
                if (newPrice < 0) {
                    newPrice = 0;
                }
                //用以显示设置金额符号大小于文字大小
                SpannableString ss2 = SpannableUtils.setMoneySize(DensityUtil.dip2px(this, 24), String.format(Locale.CHINA, "¥ %d.00", newPrice), 2);
                binding.tvPrice.setText(ss2);
            }
        } else {
            binding.tvCoupons.setText(MessageFormat.format("{0}张优惠券可用", currentVouchersList.size()));
            binding.tvCoupons.setTextColor(ContextCompat.getColor(this, R.color.orange_neutral));
            updatePrice();
        }
    }

    /**
     * Given to AccountSecurityActivity when the Alipay order is not cleared at once; call receives
     * the request string to pay with.
     */
    public interface AliPayCallBack {
        public void call(String requsetStr);

        public void cancel();
    }

    /**
     * Same role for WeChat; call receives the order to send to the WeChat SDK.
     */
    public interface WePayCallBack {
        public void call(WeChatPayReq weChatPayReq);

        public void cancel();
    }

    /**
     * Stops early if a login is needed. Index -1 lets getData choose the plan.
     */
    public static void launch(final Context context, int type) {
        if (BaseApplication.getInstance().loginIfNeed()) return;
        launch(context, type, -1);
    }

    /**
     * Always opens the type 0 list. With no index extra, getData selects the plan whose id
     * matches.
     */
    public static void launchById(final Context context, int id) {
        if (BaseApplication.getInstance().loginIfNeed()) return;
        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void launch(final Context context, int type, int index) {
        if (BaseApplication.getInstance().loginIfNeed()) return;
        Intent intent = new Intent(context, VipPayActivity.class);
        // A max end time of -1 is what onClick treats as a lifetime member. In that case type 1
        // falls back to type 0, and a remaining type 1 always opens on the first plan.
        if (type == 1 && MembershipManager.getInstance().getMaxEndTime() == -1) {
            type = 0;
        }
        if (type == 1) {
            index = 0;
        }
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    private ActivityVipPayBinding binding;
    private VipPricesInfo vipPricesInfo;
    private VipPrice priceItem;
    private int index;
    /**
     * Set just before a WeChat request is sent. Incoming pay responses are accepted only when
     * their prepayId equals it.
     */
    String prepayId;
    private IWXAPI mMsgApi;
    /**
     * Order id from the latest order request of any method. It is used by the share entity and the
     * cancel dialog.
     */
    String orderId;
    /**
     * One of the three payment rows, or null until onCheckClick runs. getData sets it to Alipay on
     * the first load.
     */
    private View currentPayTypeView = null;
    /**
     * 0 selects the general price list and coupons. Any other value selects the subject price list
     * and hides coupons and the share option.
     */
    private int type;
    private PricesListAdapter pricesListAdapter;
    /**
     * Plan id from launchById, or -1 when none was given.
     */
    private int defaultId;
    private List<AvailableCouponsItem> currentVouchersList; //当前可用优惠劵
    private CancelPayDialog cancelPayDialog;
    /**
     * Red packet of the plan the user last tapped. Only onItemClick assigns it, so it stays null
     * until a plan is tapped.
     */
    private RedPacket redPacket;

    String defaultBugTips;

    /**
     * Gson model of the price list answer. user_info has no annotation, so its field name is the
     * JSON key.
     */
    public static class VipPricesInfo {
        UserVipInfo user_info;
        @SerializedName("price_list")
        ArrayList<VipPrice> mVipPrices;
        @SerializedName("redpacket")
        RedPacket redpacket;
        @SerializedName("bugtips")
        Bugtips bugtips;
    }

    public static class Bugtips {
        @SerializedName("title")
        String title;
    }

    public static class UserVipInfo {
        String end_time;
        int keke_currency;
        String vip_type;
    }

    /**
     * Alipay order answer. Status 1 pays at once; any other status first goes through
     * AccountSecurityActivity.
     */
    public static class AliPay {
        @SerializedName("request_string")
        public String request_string;
        @SerializedName("status")
        public int status;
        @SerializedName("order_id")
        public String order_id;
    }

    public static class BuyVipResult {
        @SerializedName("status")
        public int status;
    }

    public static class BookIsBuy {
        @SerializedName("playcost")
        public int playcost;
    }

    /**
     * Extras default to index -1, type 0 and id -1. initView must run before getData because the
     * response handler uses pricesListAdapter. The WeChat API is registered before any payment can
     * start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        index = getIntent().getIntExtra("index", -1);
        type = getIntent().getIntExtra("type", 0);
        defaultId = getIntent().getIntExtra("id", -1);
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        mMsgApi.registerApp("YOUR_WECHAT_APP_ID");

        initView();
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取会员价格列表
     */
    private void getData() {
        // The endpoint name depends on type: 0 uses the general list and other values use the
        // subject list.
        RetrofitMethods.getInstance().getVipPriceList(new ProgressSubscriber<VipPricesInfo>() {
            @Override
            public void onNext(VipPricesInfo vipPricesInfo) {
                if (vipPricesInfo == null) {
                    return;
                }
                VipPayActivity.this.vipPricesInfo = vipPricesInfo;

                if (vipPricesInfo.bugtips != null && !TextUtils.isEmpty(vipPricesInfo.bugtips.title)) {
                    defaultBugTips = vipPricesInfo.bugtips.title;
                }
                // With no launch index, the loop attaches the red packet to the plan whose id
                // matches its product. It then checks the first plan that either matches defaultId
                // or has selected 1. Because the loop breaks there, the red packet is only
                // attached if its product appears at or before that plan.
                if (index == -1) {
                    for (int i = 0; i < vipPricesInfo.mVipPrices.size(); i++) {
                        if (vipPricesInfo.redpacket != null) {
                            if (vipPricesInfo.mVipPrices.get(i).id == vipPricesInfo.redpacket.product) {
                                (vipPricesInfo.mVipPrices.get(i)).redPacket = vipPricesInfo.redpacket;
                            }
                        }
                        if (vipPricesInfo.mVipPrices.get(i).id == defaultId) {
                            index = i;
                            pricesListAdapter.checkedPosition = index;
                            break;
                        }
                        //选择默认选中项
                        if (vipPricesInfo.mVipPrices.get(i).selected == 1) {
                            index = i;
                            pricesListAdapter.checkedPosition = index;
                            break;
                        }
                    }
                } else {
                    // A launch index is used as given; launch sets it to 0 for type 1.
                    pricesListAdapter.checkedPosition = index;
                }
                // A red packet with is_pop 1 is shown in a dialog at once.
                if (vipPricesInfo.redpacket != null && vipPricesInfo.redpacket.is_pop == 1) {
                    new RedPackDialog(VipPayActivity.this, 0, vipPricesInfo.redpacket, null).show();
                }
                // Data must be bound before getItem below reads the checked plan.
                pricesListAdapter.bindData(true, vipPricesInfo.mVipPrices);
                if (currentPayTypeView == null) {
                    onCheckClick(binding.rlAlipay);
                }
                priceItem = pricesListAdapter.getItem(pricesListAdapter.checkedPosition);
                // Starts the upgrade query, which in turn loads coupons and updates the price.
                getVipCanUpgrade(priceItem.id);//获取是否可以升级
            }
        }, type == 0 ? "customer_getvippricelist" : "customer_getsubjectvippricelist");
    }


    /**
     * Builds the price in a fixed order: base money, then the coupon, then the red packet, then
     * the upgrade deduction, then a floor of zero. Pattern 1 subtracts price/100. Pattern 2
     * multiplies by rebate/10 and truncates. For example, money 99 with rebate 8 gives 79, and a
     * red packet of 1000 then leaves 69.
     */
    private void updatePrice() {
        if (pricesListAdapter != null) {
            priceItem = pricesListAdapter.getItem(pricesListAdapter.checkedPosition);
            if (priceItem == null || binding == null) {
                return;
            }

            newPrice = priceItem.money;
            if (selectCouponsDialog != null) {
                AvailableCouponsItem currentCoupons = selectCouponsDialog.getCurrentSelectEntity();
                if (currentCoupons != null) {
                    if (currentCoupons.getPattern() == 1) {
                        newPrice = priceItem.money - currentCoupons.getPrice() / 100;
                    } else if (currentCoupons.getPattern() == 2) {
                        // The int cast truncates toward zero, e.g. 79.2 becomes 79.
                        newPrice = (int) (priceItem.money * (currentCoupons.getRebate() / 10.0f));
                    }
                }
            }
            if (redPacket != null) {
                newPrice = newPrice - redPacket.amount / 100;
            }
            // Needs vipPricesInfo.user_info to be present, since its vip_type labels the
            // deduction.
            if (vipUpgradeInfo != null && vipUpgradeInfo.getCanup() == 1) {
                newPrice = newPrice - vipUpgradeInfo.getCan_reduce_price() / 100;
                binding.tv3.setVisibility(View.VISIBLE);
                binding.tvVipDeduction.setVisibility(View.VISIBLE);
                binding.tv3.setText("原会员抵扣");
                binding.tvVipDeduction.setText("原【" + vipPricesInfo.user_info.vip_type + "】抵扣" + " ¥" + vipUpgradeInfo.getCan_reduce_price() / 100);

            }
            if (newPrice < 0) {
                newPrice = 0;
            }
            binding.tvProduct.setText(priceItem.title);

            // Days take precedence over months. A plan with neither is labelled lifetime.
            if (priceItem.days > 0) {
                binding.tvPeriodDays.setText(priceItem.days + "天");
            } else if (priceItem.months > 0) {
                binding.tvPeriodDays.setText(priceItem.months + "月");
            } else {
                binding.tvPeriodDays.setText("终身");
            }
            //用以显示设置金额符号大小于文字大小
            SpannableString ss2 = SpannableUtils.setMoneySize(DensityUtil.dip2px(this, 24), String.format(Locale.CHINA, "¥ %d.00", priceItem.money), 2);
            binding.price.setText(ss2);
            ss2 = SpannableUtils.setMoneySize(DensityUtil.dip2px(this, 24), String.format(Locale.CHINA, "¥ %d.00", newPrice), 2);
            binding.tvPrice.setText(ss2);
        }
    }

    private void initView() {
        binding.backBtn.setOnClickListener(this::onClick);
        binding.tvBuy.setOnClickListener(this::onClick);
        binding.llCoupons.setOnClickListener(this::onClick);
        binding.rlAlipay.setOnClickListener(this::onCheckClick);
        binding.rlWechat.setOnClickListener(this::onCheckClick);
        binding.rlOther.setOnClickListener(this::onCheckClick);
        // The share option is shown only for type 0 outside the isXuesi mode;
        // updateCurrentDataList may hide it again per plan.
        if (BaseApplication.isXuesi) {
            binding.rlOther.setVisibility(View.GONE);
        } else {
            if (type != 0) {
                binding.rlOther.setVisibility(View.GONE);
            } else {
                binding.rlOther.setVisibility(View.VISIBLE);
            }
        }

        // The adapter receives the screen width in pixels.
        pricesListAdapter = new PricesListAdapter(this, getResources().getDisplayMetrics().widthPixels);
        binding.recyclerView.setAdapter(pricesListAdapter);
        pricesListAdapter.setOnItemClickListener(this);
    }

    /**
     * Click监听
     *
     * @param v v
     */
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.tvBuy) {
            // A max end time of -1 blocks buying a plan again.
            if (MembershipManager.getInstance().getMaxEndTime() == -1) {
                showToast("您已是终身会员，不需要重复购买");
            } else if (currentPayTypeView == null) {
                showToast("没有选择支付方式");
            } else {
                checkPayType();
            }
        } else if (v == binding.llCoupons) {
            if (currentVouchersList == null || currentVouchersList.isEmpty()) {
                showToast("当前没有可用优惠券");
                // With no coupons loaded, tapping the row retries the coupon request instead of
                // opening the dialog.
                getCouponsData();
            } else {
                // Refreshes the dialog against the current plan before showing it. The list is
                // non-empty here, so the dialog gets created if it did not exist.
                initSelectDialog();
                selectCouponsDialog.show();
            }
        }
    }

    /**
     * Dispatches on the id of the chosen payment row. The share option creates a WeChat order like
     * sendWeChatPay, but instead of paying it shares a pay link for that order to WeChat.
     */
    private void checkPayType() {
        VipPrice vipItem = pricesListAdapter.getItem(pricesListAdapter.checkedPosition);
        if (vipItem != null) {
            int id = (currentPayTypeView).getId();
            if (id == R.id.rl_alipay) {
                sendAliPay(vipItem);
            } else if (id == R.id.rl_wechat) {
                sendWeChatPay(vipItem);
            } else if (id == R.id.rl_other) {
                String coupons_id = null;
                AvailableCouponsItem currentSelectEntity;
                if (selectCouponsDialog != null && (currentSelectEntity = selectCouponsDialog.getCurrentSelectEntity()) != null) {
                    coupons_id = currentSelectEntity.getId();
                }
                int type = getOrderType(vipItem);
                String up_id = null;
                if (vipUpgradeInfo != null && vipUpgradeInfo.getCanup() == 1) {
                    up_id = vipUpgradeInfo.getUp_id();
                }
                RetrofitMethods.getInstance().getWXOrderInfo(new ProgressSubscriber<WeChatPayReq>() {
                    @Override
                    public void onNext(WeChatPayReq weChatPayReq) {
                        if (weChatPayReq == null) return;
                        orderId = weChatPayReq.orderId;
                        AppShareEntity shareEntity = AppShareEntity.getPayShare(orderId);
                        ShareManager.shareSingle(getThis(), SHARE_MEDIA.WEIXIN, shareEntity, 1);
                    }
                }, type, vipItem.id, coupons_id, redPacket == null || redPacket.product != vipItem.id ? null : redPacket.id, up_id);
            }
        }
    }

    /**
     * Collects the selected coupon id, order type and upgrade id, then requests an Alipay order.
     * An answer that is null or has an empty request string is ignored.
     */
    private void sendAliPay(VipPrice vipPriceItem) {
        String coupons_id = null;
        AvailableCouponsItem currentSelectEntity;
        if (selectCouponsDialog != null && (currentSelectEntity = selectCouponsDialog.getCurrentSelectEntity()) != null) {
            coupons_id = currentSelectEntity.getId();
        }
        int type = getOrderType(vipPriceItem);
        String up_id = null;
        if (vipUpgradeInfo != null && vipUpgradeInfo.getCanup() == 1) {
            up_id = vipUpgradeInfo.getUp_id();
        }
        RetrofitMethods.getInstance().getAliPayInfo(new ProgressSubscriber<AliPay>() {
            @Override
            public void onNext(AliPay aliPay) {
                if (aliPay == null || TextUtils.isEmpty(aliPay.request_string)) {
                    return;
                }
                orderId = aliPay.order_id;
                if (aliPay.status == 1) {
                    aliPay(aliPay.request_string, vipPriceItem);
                } else {
                    AccountSecurityActivity.launch(getThis(), new AliPayCallBack() {
                        @Override
                        public void call(String requestStr) {
                            aliPay(requestStr, vipPriceItem);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, aliPay.request_string);
                }
            }
        }, type, vipPriceItem.id, coupons_id, redPacket == null || redPacket.product != vipPriceItem.id ? null : redPacket.id, up_id);
    }

    /**
     * 支付订单类型
     *
     * @param vipPriceItem vipPriceItem
     * @return 订单类型
     */
    private int getOrderType(final VipPrice vipPriceItem) {
        // Delegates to DifferencesManager with the plan's subject value.
        return DifferencesManager.getVipOrderType(vipPriceItem.subject);
    }

    /**
     * Clears any earlier prepayId and subscribes to the WeChat response bus before checking that
     * WeChat is installed. Each call adds another subscriber.
     */
    private void sendWeChatPay(final VipPrice vipPriceItem) {
        if (!TextUtils.isEmpty(prepayId)) {
            prepayId = null;
        }
        RxStation.bus("wxpay_onresp").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object mVipPriceEvent) {
                if (mVipPriceEvent instanceof PayResp) {
                    PayResp payResp = ((PayResp) mVipPriceEvent);
                    // 5 为微信支付的响应类型
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(payResp.prepayId) && payResp.getType() == 5) {
                        //0 成功 展示成功页面
                        if (payResp.errCode == 0) {
                            showToast("支付成功");
                            refreshVipInfo(vipPriceItem.id);
                        }
                        //-2 用户取消
                        else if (payResp.errCode == -2) {
                            showToast("取消支付");
                            showCancelDialog();
                        } else {
                            showToast("支付失败，请重试");
                        }
                    }
                }
            }
        });
        // Returns before any order is created, so no order id is set in this case.
        if (!mMsgApi.isWXAppInstalled()) {
            showToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }

        String coupons_id = null;
        AvailableCouponsItem currentSelectEntity;
        if (selectCouponsDialog != null && (currentSelectEntity = selectCouponsDialog.getCurrentSelectEntity()) != null) {
            coupons_id = currentSelectEntity.getId();
        }
        int type = getOrderType(vipPriceItem);

        String up_id = null;
        if (vipUpgradeInfo != null && vipUpgradeInfo.getCanup() == 1) {
            up_id = vipUpgradeInfo.getUp_id();
        }

        RetrofitMethods.getInstance().getWXOrderInfo(new ProgressSubscriber<WeChatPayReq>() {
            @Override
            public void onNext(WeChatPayReq weChatPayReq) {
                if (weChatPayReq == null) return;
                orderId = weChatPayReq.orderId;
                // Status 1 sends the pay request at once. Otherwise the order goes through
                // AccountSecurityActivity, which hands it back through WePayCallBack.
                if (weChatPayReq.status == 1) {
                    prepayId = weChatPayReq.prepayId;
                    mMsgApi.sendReq(weChatPayReq.toPayReq());
                } else {
                    AccountSecurityActivity.launch(getThis(), new WePayCallBack() {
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
        }, type, vipPriceItem.id, coupons_id, redPacket == null || redPacket.product != vipPriceItem.id ? null : redPacket.id, up_id);
    }

    /**
     * Keeps exactly one of the three checkboxes ticked for a known row and stores that row for
     * checkPayType. The list is refreshed afterwards.
     */
    public void onCheckClick(View v) {
        if (v == binding.rlAlipay) {
            currentPayTypeView = binding.rlAlipay;
            binding.tvBuy.setText("立即购买");
            binding.cbAlipay.setChecked(true);
            binding.cbWechat.setChecked(false);
            binding.cbOther.setChecked(false);
        } else if (v == binding.rlWechat) {
            currentPayTypeView = binding.rlWechat;
            binding.tvBuy.setText("立即购买");
            binding.cbAlipay.setChecked(false);
            binding.cbWechat.setChecked(true);
            binding.cbOther.setChecked(false);
        } else if (v == binding.rlOther) {
            currentPayTypeView = binding.rlOther;
            binding.tvBuy.setText("立即购买");
            binding.cbAlipay.setChecked(false);
            binding.cbWechat.setChecked(false);
            binding.cbOther.setChecked(true);
        }
        pricesListAdapter.notifyDataSetChanged();
    }

    /**
     * The pay call runs on the computation scheduler, and its result string is parsed on the main
     * thread.
     */
    private void aliPay(final String requsetStr, final VipPrice vipPriceItem) {
        Observable.just(requsetStr).map(s -> {
            PayTask alipay = new PayTask(this);
            return alipay.pay(s, true);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String payResult) {
                PayResult result = new PayResult(payResult);
                String status = result.getResultStatus();
                //支付成功
                if (TextUtils.equals(status, "9000")) {
                    showToast("支付成功");
                    refreshVipInfo(vipPriceItem.id);
                }
                //支付确认中
                else if (TextUtils.equals(status, "8000")) {
                    showToast("支付结果确认中");
                }
                //用户取消
                else if (TextUtils.equals(status, "6001")) {
                    showCancelDialog();
                } else {
                    showToast("支付失败");
                }
            }
        });

    }

    /**
     * 取消支付dialog
     */
    private void showCancelDialog() {
        // Built once with the orderId and plan position of the first cancel. Later calls reuse it
        // and only show it if hidden. Its button reruns the buy path through onClick(tvBuy).
        if (cancelPayDialog == null) {
            cancelPayDialog = new CancelPayDialog(this, orderId, pricesListAdapter.checkedPosition != 0);
            cancelPayDialog.setCancelable(true).setOnclickListener(v -> {
                VipPayActivity.this.onClick(binding.tvBuy);
            });
        }
        if (!cancelPayDialog.isShowing()) {
            cancelPayDialog.show();
        }
    }

    /**
     * On failure, membership is reset to defaults and login opens. On success, membership is
     * updated, a BuyResultMsg is posted and flags are set on open activities; BookUnitListActivity
     * is flagged only when no BookActivity is open. VipHomeActivity gets one of two pop-ups chosen
     * by the plan id, and then this screen finishes.
     */
    public void refreshVipInfo(final int id) {
        RetrofitMethods.getInstance().isVip(new RetrofitSubscriber<MembershipEntity>() {
            @Override
            public void onError(Throwable throwable) {
                MembershipManager.getInstance().defaultStatus();
                LoginActivity.launchLogin();

            }

            @Override
            public void onNext(MembershipEntity membershipEntity) {
                MembershipManager.getInstance().updateInfo(membershipEntity);
                EventBus.getDefault().post(new BuyResultMsg());

                BookActivity activity1 = AppManager.getActivity(BookActivity.class);
                BookUnitListActivity readActivity = AppManager.getActivity(BookUnitListActivity.class);
                if (activity1 != null) {//购买完毕更改状态。
                    activity1.isBuy = true;
                    activity1.needShowJoinWxClassFromDiandu = true;
                } else if (readActivity != null) {
                    readActivity.needShowJoinWxClassFromDiandu = true;
                }

                MainActivity mainActivity = AppManager.getActivity(MainActivity.class);
                if (mainActivity != null) {
                    mainActivity.needShowJoinWxClassFromDiandu = true;
                }

                VipHomeActivity vipHomeActivity = AppManager.getActivity(VipHomeActivity.class);
                if (vipHomeActivity != null) {
                    if (id == 1000 || id == 5) {
                        vipHomeActivity.experienceCardPop();
                    } else {
                        vipHomeActivity.showUserVoucherNoticeDialog();
                    }
                }
                finish();
            }
        });
    }

    /**
     * The checked position is set before reading the plan's red packet, which may be null.
     * updatePrice runs before initSelectDialog, so the coupon rows and label are refreshed against
     * the newly checked plan.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        pricesListAdapter.setCheckedPosition(position);
        redPacket = ((VipPrice) pricesListAdapter.getItem(position)).redPacket;
        updatePrice();
        initSelectDialog();
    }
}
