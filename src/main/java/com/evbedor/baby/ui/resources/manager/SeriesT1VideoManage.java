/*
 * Manages the paid state of a video series inside the player: it decides whether an episode may
 * play and, when it may not, shows a purchase dialog and carries an Alipay or WeChat payment
 * through to a result. setArguments fills the course fields first, and the three-argument
 * checkPlayWhetherFree is the entry point: it checks the series-wide cost, then the per-item cost
 * in mData, and otherwise opens the dialog whose buy button calls sendAliPay or sendWeChatPay.
 * Both payment paths end in disposeBuyCourseStatus, which swaps the dialog's button row for a
 * message and, on success, posts BUY_COURSE_RESULT to the handler saved by that entry call. Cost
 * changes, the current index and the current video ID are mirrored onto a linked
 * SeriesDownT1VideoManage.
 */
package com.evbedor.baby.ui.resources.manager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.BuyCourseResult;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.vip.AccountSecurityActivity;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.ui.vip.VipPayActivity;
import com.evbedor.baby.ui.vip.entity.PayResult;
import com.evbedor.baby.ui.vip.entity.WeChatPayReq;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.media.video.jplayer.plugin.series.SeriesManage;
import com.media.video.jplayer.widget.JDropletLoadView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 系列视频课程的付费购买管理
 */
public class SeriesT1VideoManage extends SeriesManage {
    protected Dialog courseCostDialog;
    /**
     * Set only by the three-argument checkPlayWhetherFree; disposeBuyCourseStatus posts to it on
     * success, so that call must come before any payment result arrives.
     */
    protected Handler handler;
    protected TextView dialogCostTitleTv;
    /**
     * Prepay ID of the WeChat order in flight; payment callbacks are acted on only when their
     * prepayId equals this value.
     */
    String prepayId;
    public boolean isAddFirst = false;
    public int startPagerIndex = 1;
    public int endPagerIndex = 1;
    public final int PAGER_SIZE = 20;
    public final String SORT_DESC = "inputtime desc"; //排序
    public final String SORT_ASC = "inputtime asc"; //排序
    public final String inputTime = "inputtime"; //排序字段
    public String catId;
    public int total;
    public int catListCount;
    /**
     * -6 is the "not yet known" marker: setArguments falls back to it, and checkPlayWhetherFree
     * replaces it with the tapped item's own cost before the dialog opens.
     */
    protected int playCost = -6;
    public int examType;
    public int subject;
    float price;
    public String catImage;
    public String catTitle;
    public boolean isReverse = true;
    public SeriesDownT1VideoManage seriesDownT1VideoManage;
    public static final String CAT_ID = "catId";
    public static final String CAT_TITLE = "cat_title";
    public static final String CAT_IMAGE = "cat_image";
    public static final String CAT_LIST_COUNT = "cat_list_count";
    public static final String IS_REVERSE = "isReverse";
    public static final String FIRST_ITEM = "firstItem";
    public static final String EXAM_TYPE = "exam_type";
    public static final String SUBJECT = "subject";
    public static final String PRICE = "price";
    public static final String PLAY_COST = "play_cost";

    /**
     * Episode items passed in under FIRST_ITEM; each item's playcost is read when the series-wide
     * cost does not already make playback free.
     */
    public ArrayList<ProgramDetailItem> mData;
    // 购买操作区
    private LinearLayout operation_ll;
    private JDropletLoadView buying;
    private TextView estate;
    protected TextView interactionTv;
    private TextView courseCost;
    private TextView courseCostDetail;
    private RadioButton rbAlipay;//支付宝支付选中控件
    private RadioButton rbWePay;//微信支付选中控件
    /**
     * Tracks which of the two radio buttons is checked, so the old one can be unchecked by hand
     * and the buy button can report the chosen ID.
     */
    private RadioButton currentPayTypeView = null;// 当前选中
    private View ll_estate;
    private int money;
    private IWXAPI mMsgApi;

    //参数传递
    public void setArguments(Bundle bundle) {
        // Missing keys fall back to Bundle defaults (0, null or false), so isReverse becomes false
        // when absent, even though its field starts as true; only PLAY_COST gets the explicit -6
        // fallback.
        playCost = bundle.getInt(SeriesT1VideoManage.PLAY_COST, -6);
        price = bundle.getFloat(SeriesT1VideoManage.PRICE);
        catId = bundle.getString(SeriesT1VideoManage.CAT_ID);
        catTitle = bundle.getString(SeriesT1VideoManage.CAT_TITLE);
        catImage = bundle.getString(SeriesT1VideoManage.CAT_IMAGE);
        // This key is read as a literal string, not through a constant like the other keys.
        total = bundle.getInt("total");
        catListCount = bundle.getInt(SeriesT1VideoManage.CAT_LIST_COUNT);
        isReverse = bundle.getBoolean(SeriesT1VideoManage.IS_REVERSE);
        mData = bundle.getParcelableArrayList(SeriesT1VideoManage.FIRST_ITEM);
        examType = bundle.getInt(SeriesT1VideoManage.EXAM_TYPE);
        subject = bundle.getInt(SeriesT1VideoManage.SUBJECT);
    }

    /**
     * Links both managers to each other, so the setters below can forward state to the download
     * manager.
     */
    public void setSeriesDownT1VideoManage(SeriesDownT1VideoManage seriesDownT1VideoManage) {
        this.seriesDownT1VideoManage = seriesDownT1VideoManage;
        seriesDownT1VideoManage.setSeriesT1VideoManage(this);
    }

    @Override
    public void setCurPlayVID(String curPlayVID) {
        super.setCurPlayVID(curPlayVID);
        if (seriesDownT1VideoManage != null) {
            seriesDownT1VideoManage.setCurPlayVID(curPlayVID);
        }
    }

    @Override
    public void setCurPlayIndex(int curPlayIndex) {
        super.setCurPlayIndex(curPlayIndex);
        if (seriesDownT1VideoManage != null) {
            seriesDownT1VideoManage.setCurPlayIndex(curPlayIndex);
        }
    }

    /**
     * Forwards the new cost so the download manager judges playback with the same value.
     */
    public void setPlayCost(int playCost) {
        this.playCost = playCost;
        if (seriesDownT1VideoManage != null) {
            seriesDownT1VideoManage.setPlayCost(playCost);
        }
    }

    public int getPlayCost() {
        return playCost;
    }

    /**
     * Returns false for every input.
     */
    public boolean isAbilityBuy(int paycost) {
        return false;
    }

    //同步扣款
    public boolean costByNewsIdSync(int costType, int newsId, int searchtype) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("searchtype", searchtype);
            JsonArray array = new JsonArray();
            array.add(newsId);
            jsonObject.add(searchtype == 0 ? "catids" : "newsids", array);
            JsonArray jsonArray = RetrofitMethods.getInstance().setPlayLog(searchtype, newsId, costType);
            JsonObject data = jsonArray.get(0).getAsJsonObject();
            if (newsId == data.get(searchtype == 0 ? "catid" : "newsid").getAsInt()) {
                int status = data.get("status").getAsInt();
                if (status == 1 || status == 2 || status == 4) {//1已经成功缓存     2刚才缓存了     4免费了
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    //按下载的dataIndex来判断是否可播放
    public boolean checkPlayWhetherFreeByDataIndex(int index) {
        // If the series-wide cost already counts as free for this subject, the item's own cost is
        // never looked at.
        boolean checkWhetherFree = PlayCostDialog.checkPlayWhetherFree(playCost, subject);
        if (checkWhetherFree) return true;
        if (mData != null) {
            // The index is clamped first, so an out-of-range download index falls back to the
            // first or last item instead of throwing.
            int playCost = mData.get(reviseIndex(index, mData.size())).playcost;
            return PlayCostDialog.checkPlayWhetherFree(playCost, subject);
        }
        return false;
    }

    //把索引限制在 0 到 size-1 之间
    private int reviseIndex(int index, int size) {
        if (index <= 0)
            index = 0;
        else if (index >= size) {
            index = size - 1;
        }
        return index;
    }

    /**
     * Same rule as checkPlayWhetherFreeByDataIndex: free if the series cost is free, else if the
     * clamped item's cost is free, else false when mData is null.
     */
    public boolean checkPlayWhetherFree(int index) {
        final boolean checkWhetherFree = PlayCostDialog.checkPlayWhetherFree(playCost, subject);
        if (checkWhetherFree) return true;
        if (mData != null) {
            int playCost = mData.get(reviseIndex(index, mData.size())).playcost;
            return PlayCostDialog.checkPlayWhetherFree(playCost, subject);
        }
        return false;
    }

    int index;

    /**
     * Returns true when the episode may play. Otherwise it stores the handler and index for later
     * payment results, opens the purchase dialog and returns false at once; the purchase then runs
     * asynchronously.
     */
    public boolean checkPlayWhetherFree(final Activity activity, Handler handler, int index) {
        this.handler = handler;
        this.index = index;
        // 获取playcost
        final boolean checkWhetherFree = checkPlayWhetherFree(index);
        if (checkWhetherFree) {
            return true;
        } else {
            if (TextUtils.isEmpty(catTitle))
                catTitle = "未获取到课程标题";
            // While the series cost is still unknown (-6), the tapped item's cost is adopted, and
            // setPlayCost also pushes it to the download manager.
            if (playCost == -6) {
                if (mData != null) {
                    final int index_playcost = mData.get(reviseIndex(index, mData.size())).playcost;
                    setPlayCost(index_playcost);
                }
            }
            showCourseCostDialog(activity, catTitle, playCost, new OnPayListener() {
                @Override
                public void onPay(int id) {
                    // Ignores a second buy tap within 350 ms, so a double tap does not start two
                    // payments.
                    if (!RU.allowClick(350L)) {
                        return;
                    }
                    if (R.id.rb_alipay == id) {//支付宝支付方式
                        sendAliPay(catId, activity);
                    } else if (R.id.rb_we_pay == id) {
                        //微信支付方式
                        sendWeChatPay(catId, activity);
                    }
                }
            });
        }
        return false;
    }

    public void dismiss() {
        if (courseCostDialog != null)
            courseCostDialog.dismiss();
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. On reuse only the payment
     * choice (reset to Alipay), the money-price mode and the button row are restored; the title
     * and other texts keep the values from the first build.
     */
    protected Dialog showCourseCostDialog(final Activity activity, String courseName, int price, final OnPayListener listener) {
        //再次打开
        if (courseCostDialog != null) {
            courseCostDialog.show();
            if (currentPayTypeView != null)
                currentPayTypeView.setChecked(false);
            rbAlipay.setChecked(true);
            currentPayTypeView = rbAlipay;
            updateKekePayMode(false);
            showBuying(false);
        } else {//创建dialog
            final View dialogView = View.inflate(activity, R.layout.dialog_wei_class_cost, null);
            courseCostDialog = new Dialog(activity, R.style.AlertDialogStyle);
            courseCostDialog.setContentView(dialogView);
            courseCostDialog.show();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The dialog is 85% of the screen width, so on a 1080-pixel-wide screen it is 918
            // pixels wide; height wraps its content.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (metrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogView.setLayoutParams(layoutParams);
            dialogCostTitleTv = dialogView.findViewById(R.id.dialog_cost_title_tv);
            //标题
            TextView title = dialogView.findViewById(R.id.course_title_tv);
            title.setText(courseName);
            // 价格
            courseCost = dialogView.findViewById(R.id.course_cost_tv);
            courseCostDetail = dialogView.findViewById(R.id.course_cost_detail_tv);
            //账户余额
            ll_estate = dialogView.findViewById(R.id.ll_estate);
            estate = dialogView.findViewById(R.id.estate_tv);
            //支付宝选中控件
            rbAlipay = dialogView.findViewById(R.id.rb_alipay);
            //微信支付选中控件
            rbWePay = dialogView.findViewById(R.id.rb_we_pay);
            if (currentPayTypeView != null)
                currentPayTypeView.setChecked(false);
            rbAlipay.setChecked(true);
            currentPayTypeView = rbAlipay;

            // Passing false selects the money-price mode: price in yuan, a per-lesson amount, and
            // the balance row hidden.
            updateKekePayMode(false);
            //选择支付方式
            View.OnClickListener payTypeListener = view -> {
                // Choices are locked while the buying loader is showing, so the method cannot
                // change mid-payment.
                if (buying != null && buying.isVisible()) {
                    return;
                }
                final RadioButton preCurrentPayTypePayView = currentPayTypeView;
                // Tapping the row that already holds the checked button does nothing; this relies
                // on each radio button being a direct child of its clickable row.
                if (preCurrentPayTypePayView != null && preCurrentPayTypePayView.getParent() == view) {
                    return;
                }
                if (preCurrentPayTypePayView != null)
                    preCurrentPayTypePayView.setChecked(false);
                int viewId = view.getId();
                if (viewId == R.id.ll_alipay) {//支付宝支付方式
                    currentPayTypeView = rbAlipay;
                } else if (viewId == R.id.ll_we_pay) {//微信支付方式
                    currentPayTypeView = rbWePay;
                }

                if (currentPayTypeView != null)
                    currentPayTypeView.setChecked(true);

                // If a message had replaced the button row, changing the payment method brings the
                // buttons back.
                if (operation_ll != null && operation_ll.getVisibility() == View.GONE) {
                    showBuying(false);
                }
            };
            dialogView.findViewById(R.id.ll_alipay).setOnClickListener(payTypeListener);
            dialogView.findViewById(R.id.ll_we_pay).setOnClickListener(payTypeListener);

            interactionTv = dialogView.findViewById(R.id.interaction_tv);
            buying = dialogView.findViewById(R.id.buying_jdlv);
            buying.initSetColor(0xff219ebe);
            buying.initialize("购购买中", 12);
            operation_ll = dialogView.findViewById(R.id.operation_ll);
            dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (courseCostDialog != null)
                    courseCostDialog.dismiss();
                VipHomeActivity.launch(activity);
            });
            dialogView.findViewById(R.id.buy_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The radio button's ID is what OnPayListener compares against R.id.rb_alipay
                    // and R.id.rb_we_pay to pick the payment path.
                    listener.onPay(currentPayTypeView.getId());
                }
            });

            TextView complete_works_tv = dialogView.findViewById(R.id.complete_works_tv);
            String txt;
            // Example: total 0 and catListCount 12 give "课程持续更新中(已更新12期)"; total 30 and
            // catListCount 12 give "预计更新30期(已更新12期)".
            if (total <= 0) {
                txt = String.format(Locale.getDefault(), "课程持续更新中(已更新%d期)", catListCount);
            } else {
                txt = String.format(Locale.getDefault(), "预计更新%d期(已更新%d期)", total, catListCount);
            }
            complete_works_tv.setText(txt);
            // Called once, right after the first build, and the method body is empty here.
            initView_CostDialog(courseCostDialog.getWindow());
        }
        return courseCostDialog;
    }

    public interface KekePayCallBack {
        void call();

        void cancel();
    }

    public void initView_CostDialog(Window window) {
    }

    /**
     * Fills the price texts. With true, the cost is shown in beans along with the balance row;
     * with false, it is shown in yuan and the balance row is hidden. The per-lesson figure divides
     * by total, or by catListCount when total is 0 or less.
     */
    void updateKekePayMode(boolean isKekePay) {
        if (isKekePay) {
            if (courseCost != null)
                courseCost.setText(playCost + "豆");
            if (courseCostDetail != null) {
                int totalKekePrice = total;
                if (total <= 0) {
                    totalKekePrice = catListCount;
                }
                // Example: playCost 100 over 30 lessons is 3.33, rounded half-up to 3; any result
                // below 1 is shown as 1.
                BigDecimal bigDecimal = new BigDecimal((float) playCost / totalKekePrice);
                bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                int decimal = bigDecimal.intValue();
                if (decimal < 1) {
                    decimal = 1;
                }
                courseCostDetail.setText(" (每课仅需" + String.valueOf(decimal) + "豆)");
            }
            if (ll_estate != null && estate != null) {
                ll_estate.setVisibility(View.VISIBLE);
                estate.setText(String.valueOf(money));
            }
        } else {
            if (courseCost != null)
                courseCost.setText("￥" + price);
            if (courseCostDetail != null) {
                int totalPrice = total;
                if (total <= 0) {
                    totalPrice = catListCount;
                }
                // Example: price 99 over 12 lessons is 8.25 after rounding to two places. With no
                // lesson count the whole price is used, and a result below 0.01, such as for price
                // 0, is shown as 0.01.
                BigDecimal bigDecimal = new BigDecimal(totalPrice > 0 ? price / totalPrice : price);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                float decimal = bigDecimal.floatValue();
                if (decimal < 0.01) {
                    decimal = 0.01f;
                }
                courseCostDetail.setText(" (每课仅需" + String.valueOf(decimal) + "元)");
            }
            if (ll_estate != null) {
                ll_estate.setVisibility(View.GONE);
            }
        }
    }

    protected interface OnPayListener {
        void onPay(int id);
    }

    /**
     * Replaces both the loader and the button row with a text message; showBuying(false) later
     * brings the buttons back and hides the message.
     */
    protected void interaction(CharSequence msg) {
        if (buying != null && buying.getVisibility() == View.VISIBLE) {
            buying.setVisibility(View.GONE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE) {
            operation_ll.setVisibility(View.GONE);
        }
        if (interactionTv != null) {
            if (interactionTv.getVisibility() == View.GONE)
                interactionTv.setVisibility(View.VISIBLE);
            interactionTv.setText(msg);
        }
    }

    //购买中显示
    private void showBuying(boolean isBuying) {
        // Each branch only changes a view that is not already in the target state. The loader and
        // button row are shown one at a time, and the message text is always hidden.
        if (buying != null && buying.getVisibility() == View.VISIBLE && !isBuying) {
            buying.setVisibility(View.GONE);
        } else if (buying != null && buying.getVisibility() == View.GONE && isBuying) {
            buying.setVisibility(View.VISIBLE);
        }
        if (operation_ll != null && operation_ll.getVisibility() == View.VISIBLE && isBuying) {
            operation_ll.setVisibility(View.GONE);
        } else if (operation_ll != null && operation_ll.getVisibility() == View.GONE && !isBuying) {
            operation_ll.setVisibility(View.VISIBLE);
        }
        if (interactionTv != null && interactionTv.getVisibility() == View.VISIBLE) {
            interactionTv.setVisibility(View.GONE);
        }
    }

    /**
     * Buys the course with beans: it shows the loader, then requests a play log for catId with
     * searchtype 0 and costType 1, and hands the returned status to disposeBuyCourseStatus.
     */
    private void goBuyCourse() {
        showBuying(true);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", 0);
        JsonArray array = new JsonArray();
        array.add(Integer.valueOf(catId));
        jsonObject.add("catids", array);
        RetrofitMethods.getInstance().setPlayLogSync(new ProgressSubscriber<JsonArray>() {//设置playLog
            @Override
            public void onNext(JsonArray jsonArray) {
                try {
                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                    // Compares catId with the element's JSON text, so the match holds only when
                    // catid comes back as a JSON number; a quoted string would carry quotes and
                    // fall to the mismatch message.
                    if (catId.equals(jsonObject.get("catid").toString())) {
                        int total_point = jsonObject.get("total_point").getAsInt();
                        int status = jsonObject.get("status").getAsInt();
                        disposeBuyCourseStatus(status);
                        // Shows the bean balance returned by the server after the status has been
                        // handled.
                        estate.setText(String.valueOf(total_point));
                    } else {
                        interaction("购买课程不匹配,请稍候重试!");
                    }
                } catch (Exception e) {
                    interaction("购买出现异常,请稍候重试!");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                buying.setVisibility(View.GONE);
                interactionTv.setVisibility(View.VISIBLE);
                interaction("购买失败,请稍候重试!打开上面的注释");
            }
        }, 0, Integer.valueOf(catId), 1);
    }

    /**
     * Turns a purchase status into dialog state. Statuses 0, 1 and 2 show an underlined "点击…"
     * message that closes the dialog when tapped, and the others show plain text.
     */
    public void disposeBuyCourseStatus(int status) {//0失败     1成功     2刚才缓存了(记录未成功)   3没有该课程  4免费   5可可豆不足   6订单处理中
        switch (status) {
            case 0://失败
                // Characters 5 to 9 of "购买失败,点击返回" are "点击返回", which is underlined to mark it as
                // the tap target.
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买失败,点击返回"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null) {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                break;
            case 1: {//成功
                //发送刷新
                Message message = handler.obtainMessage();
                message.what = BUY_COURSE_RESULT;
                message.obj = new BuyCourseResult(true);
                handler.sendMessage(message);
            }
            // Case 1 has no break and falls through to here, so a new purchase and an earlier one
            // both get the closing message, a cost of -1 and a list refresh; only the wording
            // differs.
            case 2://刚才缓存了(记录未成功)
                interaction(
                        SpannableUtils.setTextUnderline(
                                SpannableUtils.getSpannableString(status == 1 ? "购买成功,点击关闭" : "已经购买,点击关闭"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null) {
                            courseCostDialog.dismiss();
                        }
                    }
                });
                setPlayCost(-1);
                adapterObservable.notifyDataSetChanged();
                break;
            case 3://没有该课程
                interaction("购买课程不存在,请再次尝试");
                break;
            case 4://免费
                interaction("该课程已经免费,不用购买");
                // A course that has become free is recorded with cost 0, which is also forwarded
                // to the download manager.
                setPlayCost(0);
                break;
            case 5://可可豆不足
                interaction("抱歉,您的可可豆不足!\n请,尝试用其他支付方式购买.");
                break;
            case 6://订单处理中
                interaction("购买处理中,请稍候重试");
                break;
            default://未知状态码
                interaction("未知状态码,请稍候重试");
                break;
        }
    }

    /**
     * The message.what value the owning handler should check for a BuyCourseResult in message.obj.
     */
    public static final int BUY_COURSE_RESULT = 11111;

    /**
     * 支付宝支付
     */
    protected void sendAliPay(String from_id, final Activity activity) {
        RetrofitMethods.getInstance().getAliPayInfo(new ProgressSubscriber<VipPayActivity.AliPay>() {
            @Override
            public void onNext(VipPayActivity.AliPay aliPay) {
                if (aliPay == null || TextUtils.isEmpty(aliPay.request_string)) {
                    return;
                }
                if (aliPay.status == 1) {
                    aliPay(activity, aliPay.request_string);
                    return;
                }
                AccountSecurityActivity.launch(activity, new VipPayActivity.AliPayCallBack() {
                    @Override
                    public void call(String request_string) {
                        aliPay(activity, request_string);
                    }

                    @Override
                    public void cancel() {
                        dismiss();
                    }
                }, aliPay.request_string);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Replaces the button row with a "go to Alipay" message once the order request
                // finishes.
                interaction("去支付宝付款喽!");
            }
        }, 5, Integer.parseInt(from_id));
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on the computation scheduler, and
     * its result is handled back on the main thread, where the dialog views may be touched.
     */
    private void aliPay(Activity activity, String payInfo) {
        Observable.just(payInfo)
                .map(new Func1<String, String>() {//开子线程
                    @Override
                    public String call(String payInfo) {
                        PayTask alipay = new PayTask(activity);//调用支付环境
                        String result = alipay.pay(payInfo, true);//调用alipay的pay方法
                        return result;
                    }
                })
                .subscribeOn(Schedulers.computation())//事件产生线程
                .observeOn(AndroidSchedulers.mainThread())//响应线程,主线程
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String resultStr) {
                        PayResult payResult = new PayResult(resultStr);
                        String resultInfo = payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        // resultStatus 为“9000”代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showLongToast("支付成功");
                            disposeBuyCourseStatus(1);
                        } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                            ToastUtils.showLongToast("支付结果确认中");
                            disposeBuyCourseStatus(6);
                        } else {//其他值
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.showLongToast("取消支付");
                                disposeBuyCourseStatus(0);
                            } else {
                                ToastUtils.showLongToast("支付失败");
                                disposeBuyCourseStatus(0);
                            }
                        }
                    }
                });
    }

    /***********************************微信支付********************************************/

    /**
     * 微信支付
     */
    protected void sendWeChatPay(String from_id, final Activity activity) {
        // The WeChat API object is created and registered once, then reused for later payments.
        if (mMsgApi == null) {//注册微信
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            mMsgApi = WXAPIFactory.createWXAPI(activity, null);
            // 将应用的appId注册到微信
            mMsgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Clearing the previous prepay ID before the new order means a late callback from an older
        // order cannot match and trigger a result.
        if (!TextUtils.isEmpty(prepayId))
            prepayId = null;


        // Payment responses arrive on the "wxpay_onresp" bus. Only a pay-type response whose
        // prepayId matches the current order is handled: errCode 0 gives status 1, -2 gives a
        // cancel, and every other value gives failure, both of the last two through status 0.
        RxStation.bus("wxpay_onresp").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {//获取支付回调
                if (o instanceof PayResp) {
                    PayResp payResp = (PayResp) o;
                    if (!TextUtils.isEmpty(prepayId) && prepayId.equals(payResp.prepayId)) {
                        if (payResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            if (payResp.errCode == 0) {
                                ToastUtils.showLongToast("支付成功");
                                disposeBuyCourseStatus(1);
                            } else if (payResp.errCode == -2) {
                                ToastUtils.showLongToast("取消支付");
                                disposeBuyCourseStatus(0);
                            } else {
                                ToastUtils.showLongToast("支付失败，请重试");
                                disposeBuyCourseStatus(0);
                            }
                            LogUtil.e("wechat pay code = " + payResp.errCode);
                        }
                    }
                }
            }
        });


        // The bus listener is registered before this check, but with no WeChat app no order is
        // requested and no prepayId is set, so it never matches.
        boolean wxAppInstalled = mMsgApi.isWXAppInstalled();
        if (!wxAppInstalled) {//没有安装微信
            ToastUtils.showLongToast("您的手机未安装微信或当前版本不支持支付");
            return;
        }

        RetrofitMethods.getInstance().getWXOrderInfo(new ProgressSubscriber<WeChatPayReq>() {
            @Override
            public void onNext(WeChatPayReq weChatPayReq) {
                if (weChatPayReq == null) return;
                // Status 1 means the order can be sent at once. Any other status routes through
                // AccountSecurityActivity, whose callback sets the prepay ID and sends the
                // request, or closes the dialog on cancel.
                if (weChatPayReq.status == 1) {
                    // The prepay ID is stored before sendReq, so the response cannot come back
                    // before there is an ID to match it against.
                    prepayId = weChatPayReq.prepayId;
                    mMsgApi.sendReq(weChatPayReq.toPayReq());
                    return;
                }

                AccountSecurityActivity.launch(activity, new VipPayActivity.WePayCallBack() {
                    @Override
                    public void call(WeChatPayReq wePayReq) {
                        prepayId = wePayReq.prepayId;
                        mMsgApi.sendReq(wePayReq.toPayReq());
                    }

                    @Override
                    public void cancel() {
                        dismiss();
                    }
                }, weChatPayReq);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Replaces the button row with a "go to WeChat" message once the order request
                // finishes.
                interaction("去微信付款喽!");
            }
        }, 5, Integer.parseInt(from_id));
    }
}
