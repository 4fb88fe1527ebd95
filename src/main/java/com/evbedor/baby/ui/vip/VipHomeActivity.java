/*
 * Shows the membership center as one scrolling list: a header row with the user's status, price
 * cards and a buy button, then rights images and expand bars, then a footer. onCreate builds the
 * list from cached rights data or a network request, then fetches prices, an upgrade quote and
 * promotional popups. onResume refreshes membership status whenever the user is logged in. Prices,
 * the upgrade quote and membership status each trigger notifyItemChanged(0), and every header bind
 * reads the adapter's shared fields priceIndex, priceList and vipUpgradeInfo. The header's buy
 * button and a separate bottom-bar button show the same label and enabled state, and the bottom
 * bar slides in once the list scrolls past three title-bar heights.
 */
package com.evbedor.baby.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityVipHomeBinding;
import com.evbedor.baby.dialog.CouponsDialog;
import com.evbedor.baby.dialog.VipExperienceDialog;
import com.evbedor.baby.entity.LocationInfo;
import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.ui.class_.InviteVip2ClassDialog;
import com.evbedor.baby.ui.class_.UserJoinClassGuide;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity;
import com.evbedor.baby.ui.vip.adapter.PricesListAdapter;
import com.evbedor.baby.ui.vip.dialog.ForeverVipGiftDialog;
import com.evbedor.baby.ui.vip.entity.IpLocationEntity;
import com.evbedor.baby.ui.vip.entity.VipPrice;
import com.evbedor.baby.ui.vip.entity.VipRightsImg;
import com.evbedor.baby.ui.vip.entity.VipRightsIntroItem;
import com.evbedor.baby.ui.vip.entity.VipUpgradeInfo;
import com.evbedor.baby.utils.WXMiniProgramUtils;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnClickListener so that toolbar views and views inside the adapter's header row share
 * the single onClick handler.
 */
public class VipHomeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVipHomeBinding binding;
    private String userName;
    private String userIcon;
    /**
     * Last visibility requested for the bottom bar. It starts at 0, which equals View.VISIBLE, so
     * the first disposeBottomMenu(View.GONE) call in initView plays the out animation instead of
     * returning early.
     */
    public int currentVisible = 0;
    /**
     * Loaded lazily by initAnimation and reused. Fill-after keeps the bar at the animation's end
     * position, because the view's visibility property itself is never changed.
     */
    private Animation animationIn, animationOut;
    private OverViewAdapter overViewAdapter;
    private String currentCityCode;   //当前城市code

    /**
     * Takes the name and icon from the stored user info and dereferences getUserInfo() directly.
     */
    public static void launch(Context mContext) {
        UserInfo userInfo = UserConfig.getInstance().getUserInfo();
        launch(mContext, userInfo.username, userInfo.icon);
    }

    /**
     * The two extras are read back in onCreate and shown in the header row; the selected price
     * comes from the server response, not from the intent.
     */
    public static void launch(Context mContext, String userName, String userIcon) {
        Intent intent = new Intent(mContext, VipHomeActivity.class);
        intent.putExtra("userName", userName);
        intent.putExtra("userIcon", userIcon);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userName = intent.getStringExtra("userName");
        userIcon = intent.getStringExtra("userIcon");
        binding = ActivityVipHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("会员中心");
        binding.tvBuy.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        // loginIfNeed returning false means the user may proceed, so the mini program opens only
        // then. onClick uses the same check with the opposite sense for tvBuy.
        binding.ivCoupons.setOnClickListener(v -> {
            if (!BaseApplication.getInstance().loginIfNeed()) {
                WXMiniProgramUtils.openMiniApp(this, "pages/common_helper/common_helper?appflag=1&type=1");
            }

        });
        binding.rcvOverview.setLayoutManager(new LinearLayoutManager(this));
        // With item animations off, header re-binds and the expand-all redraw change rows in place
        // without animating.
        binding.rcvOverview.setItemAnimator(null);
        // The adapter must exist before initView, getData and the requests below, because their
        // callbacks write into it.
        overViewAdapter = new OverViewAdapter();
        binding.rcvOverview.setAdapter(overViewAdapter);
        initView();
        updateLocation();
        // Rights data cached on the application object skips the network request when present;
        // setPageData stores the list again in either case.
        ArrayList<VipRightsIntroItem> vipRightsEntity = BaseApplication.getInstance().vipRightsEntity;//缓存
        if (null == vipRightsEntity) {
            getData();
        } else {
            setPageData(vipRightsEntity);
        }
        // Popups, prices and the upgrade quote are fetched on every creation regardless of the
        // cache; membership status is fetched later in onResume.
        experienceCardPop();
        getVipPriceList();
    }

    /**
     * Loads the rights list. The subscriber is tied to the swipe refresh layout, and
     * pull-to-refresh calls this again to rebuild the list.
     */
    private void getData() {
        RetrofitMethods.getInstance().getVipRightsIntro(new SwipeRefreshSubscriber<ArrayList<VipRightsIntroItem>>(binding.srLayout) {
            @Override
            public void onNext(ArrayList<VipRightsIntroItem> vipRightsEntity) {
                setPageData(vipRightsEntity);
            }
        });
    }

    /**
     * Asks the server what upgrading from price id fromId would involve. The result is kept on the
     * adapter and shown by re-binding the header row. It is called after prices load and whenever
     * a different price card is tapped.
     */
    private void getVipCanUpgrade(int fromId) {
        RetrofitMethods.getInstance().getVipUpgrade(new RetrofitSubscriber<VipUpgradeInfo>() {
            @Override
            public void onNext(VipUpgradeInfo vipUpgradeInfo) {
                overViewAdapter.vipUpgradeInfo = vipUpgradeInfo;
                overViewAdapter.notifyItemChanged(0);
            }
        }, 4, fromId);
    }

    /**
     * 查询vip价格
     */
    private void getVipPriceList() {
        RetrofitMethods.getInstance().getVipPriceList(new ProgressSubscriber<VipPayActivity.VipPricesInfo>() {

            @Override
            public void onNext(VipPayActivity.VipPricesInfo vipPricesInfo) {
                // The list is stored before the loop so priceIndex is picked from the same list;
                // setPriceList also re-binds the header.
                overViewAdapter.setPriceList(vipPricesInfo.mVipPrices);
                // Every entry flagged selected == 1 overwrites priceIndex, so the last flagged one
                // wins. With none flagged, the previous index stays, which is 0 on first load.
                // Example: flags [0,1,1] give index 2.
                for (int i = 0; i < vipPricesInfo.mVipPrices.size(); i++) {
                    VipPrice vipPrice = vipPricesInfo.mVipPrices.get(i);
                    if (vipPrice.selected == 1) {
                        overViewAdapter.priceIndex = i;
                    }
                }
                // The upgrade quote is requested for whichever price ended up selected.
                VipPrice vipPrice = overViewAdapter.priceList.get(overViewAdapter.priceIndex);
                getVipCanUpgrade(vipPrice.id);
            }
        }, "customer_getvippricelist");
    }


    /**
     * Reads two independent flags from one response: isShow opens the experience-card dialog and
     * isShowGift opens the gift dialog, so both can appear one after the other.
     */
    public void experienceCardPop() {
        RetrofitMethods.getInstance().vipExperienceCardPop(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement result) {
                // The nested fields img, img_width, img_height and miniUrl (or gift_url for the
                // gift) are passed straight to the dialog constructors.
                int isShow = result.getAsJsonObject().get("isShow").getAsInt();
                if (isShow == 1) {
                    JsonObject info = result.getAsJsonObject().get("info").getAsJsonObject();
                    if (info != null) {
                        String img = info.get("img").getAsString();
                        int imgWidth = info.get("img_width").getAsInt();
                        int imgHeight = info.get("img_height").getAsInt();
                        String title = info.get("title").getAsString();
                        String miniUrl = info.get("miniUrl").getAsString();
                        VipExperienceDialog vipExperienceDialog = new VipExperienceDialog(VipHomeActivity.this, img, imgWidth, imgHeight, miniUrl);
                        vipExperienceDialog.show();
                    }
                }
                int isShowGift = result.getAsJsonObject().get("isShowGift").getAsInt();
                if (isShowGift == 1) {
                    JsonObject info = result.getAsJsonObject().get("giftInfo").getAsJsonObject();
                    if (info != null) {
                        String img = info.get("img").getAsString();
                        int imgWidth = info.get("img_width").getAsInt();
                        int imgHeight = info.get("img_height").getAsInt();
                        String wxnum = info.get("gift_url").getAsString();
                        ForeverVipGiftDialog foreverVipGiftDialog = new ForeverVipGiftDialog(VipHomeActivity.this, img, imgWidth, imgHeight, wxnum);
                        foreverVipGiftDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Flattens grouped rights into one adapter list. Index 0 is an empty header placeholder, the
     * last index is an empty footer placeholder, and the rows between them are rights images and
     * expand bars. The adapter chooses layouts by these positions, so the placeholders must stay
     * first and last.
     */
    private void setPageData(ArrayList<VipRightsIntroItem> vipRightsEntity) {
        //缓存
        BaseApplication.getInstance().cacheVipRights(vipRightsEntity);
        ArrayList<VipRightsImg> data = new ArrayList<>();
        //顶部
        VipRightsImg topView = new VipRightsImg();
        data.add(topView);

        for (VipRightsIntroItem vipRightsIntroItem : vipRightsEntity) {
            // In a folded group only the first image shows, followed by an expand bar whose
            // non-empty title makes it view type -3, then the remaining images hidden. Example: a
            // group of 4 images yields the visible image, the bar, then 3 hidden images with
            // showType 1, 2 and 3.
            if (vipRightsIntroItem.getShowType() == 1) {//折叠
                //展示部分
                data.add(vipRightsIntroItem.getList().get(0));
                //展开控制条
                VipRightsImg expandItem = new VipRightsImg();
                expandItem.setTitle("展开");
                data.add(expandItem);
                //展开部分
                for (int i = 1; i < vipRightsIntroItem.getList().size(); i++) {
                    VipRightsImg vipRightsImg1 = vipRightsIntroItem.getList().get(i);
                    vipRightsImg1.setShowType(i);
                    vipRightsImg1.setVisible(false);
                    data.add(vipRightsImg1);
                }
            } else {
                // Unfolded groups are appended as they are and keep whatever visibility their
                // items carry.
                data.addAll(vipRightsIntroItem.getList());
            }
        }

        //底部
        VipRightsImg bomView = new VipRightsImg();
        data.add(bomView);
        overViewAdapter.bindData(true, data);
    }

    /**
     * Resolves currentCityCode. A stored phone number is looked up first; an empty phone, or a
     * failed phone lookup, falls back to the IP-based lookup. If neither yields a value, the field
     * stays null.
     */
    private void updateLocation() {
        String userPhone = UserConfig.getInstance().getUserPhone();
        if (TextUtils.isEmpty(userPhone)) {
            updateLocationByIp();
        } else {
            RetrofitMethods.getInstance().locationByMobile(new RetrofitSubscriber<LocationInfo>() {
                @Override
                public void onError(Throwable e) {
                    updateLocationByIp();
                }

                @Override
                public void onNext(LocationInfo locationInfo) {
                    // A null result or a missing city leaves the code unchanged; otherwise the
                    // numeric area_code is stored in its string form.
                    if (null != locationInfo && locationInfo.city != null) {
                        currentCityCode = String.valueOf(locationInfo.city.area_code);
                    }
                }
            }, userPhone);
        }
    }

    private void updateLocationByIp() {
        RetrofitMethods.getInstance().getLocation(new SimpleSubscriber<IpLocationEntity>() {
            @Override
            public void onNext(IpLocationEntity ipLocationEntity) {
                // Only status 1 counts as a successful lookup; any other status leaves
                // currentCityCode untouched.
                if (ipLocationEntity.status == 1) {
                    currentCityCode = ipLocationEntity.adcode;
                }
            }
        });
    }


    /**
     * Writes membership state into the shared MembershipManager that the header bind reads, then
     * re-binds only row 0. On failure the manager is reset to its default state and the login
     * screen is opened.
     */
    private void vipInfo() {
        //判断当前会员信息
        RetrofitMethods.getInstance().isVip(new RetrofitSubscriber<MembershipEntity>() {
            @Override
            public void onNext(MembershipEntity membershipEntity) {
                MembershipManager.getInstance().updateInfo(membershipEntity);
                overViewAdapter.notifyItemChanged(0);
            }

            @Override
            public void onError(Throwable e) {
                MembershipManager.getInstance().defaultStatus();
                LoginActivity.launchLogin();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment screen re-reads membership and
        // updates the header and both buy labels.
        if (BaseApplication.getInstance().isLogin()) {
            vipInfo();
        }
    }

    private void initView() {
        // Pull-to-refresh reloads rights and prices, and the price callback in turn fetches a new
        // upgrade quote.
        binding.srLayout.setOnRefreshListener(() -> {
            getData();//获取会员权益数据
            getVipPriceList();//价格数据
        });
        // Fades in the title background in proportion to the scroll distance and toggles the
        // bottom buy bar.
        binding.rcvOverview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulated vertical scroll offset since the listener was added, built only from the
            // deltas this callback receives.
            private int totalDy = 0;
            private int mTitleHeight;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // The title height is 0 before layout, so it is read lazily on the first scroll,
                // and the callback returns while it is still unmeasured.
                if (mTitleHeight == 0) {
                    mTitleHeight = binding.titleBackground.getHeight();
                }
                if (mTitleHeight <= 0) {
                    return;
                }
                // Over the first three title heights the alpha rises linearly and the bottom bar
                // stays hidden. Example: with a 100 px title, totalDy 150 gives alpha 0.5 and no
                // bar; from 300 px on, alpha is 1 and the bar slides in.
                if (totalDy < mTitleHeight * 3) {
                    binding.titleBackground.setAlpha(1.0f * totalDy / (mTitleHeight * 3f));
                    disposeBottomMenu(View.GONE);
                } else {
                    binding.titleBackground.setAlpha(1.0f);
                    disposeBottomMenu(View.VISIBLE);
                }
            }
        });
        // Hides the bottom bar at start; see currentVisible for why this call does work.
        disposeBottomMenu(View.GONE);
    }

    /**
     * One handler for all taps. tvRight, tvBuy and back_btn are registered in onCreate, while
     * user_name, user_pic, vip_level and the header's own tvBuy are registered in onBindHolder.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRight) {
            CustomServiceCenterActivity2.launch(this,"开通VIP会员页面");
        } else if (v.getId() == R.id.tvBuy) {
            // loginIfNeed returning true ends the click. Otherwise the payment screen opens with 0
            // and the selected price index.
            if (BaseApplication.getInstance().loginIfNeed()) {
                return;
            }
            VipPayActivity.launch(this, 0,overViewAdapter.priceIndex);
        } else if (v.getId() == R.id.user_name || v.getId() == R.id.user_pic) {
            // The result of loginIfNeed is ignored here; no other action follows.
            BaseApplication.getInstance().loginIfNeed();
        } else if (v.getId() == R.id.back_btn) {
            finish();
        }else if (v.getId() == R.id.vip_level){
            if (!BaseApplication.getInstance().loginIfNeed()) {
                VipInfoDialog vipInfoDialog = new VipInfoDialog(this);
                vipInfoDialog.show();
            }
        }
    }

    /**
     * Starts the in or out animation only when the requested visibility differs from
     * currentVisible, so repeated scroll events with the same state do not restart it. The bar's
     * visibility property is never set; the fill-after animations hold it shown or hidden.
     */
    private void disposeBottomMenu(int visibility) {
        initAnimation();
        if (currentVisible == visibility) {
            return;
        }
        if (visibility == View.VISIBLE) {
            binding.bottomLayout.startAnimation(animationIn);
        } else {
            binding.bottomLayout.startAnimation(animationOut);
        }
        currentVisible = visibility;
    }

    /**
     * Loads each animation only once, the first time it is needed, and keeps it for later calls.
     */
    private void initAnimation() {
        if (animationOut == null) {
            animationOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
            animationOut.setFillAfter(true);
        }

        if (animationIn == null) {
            animationIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            animationIn.setFillAfter(true);
        }
    }

    /**
     * Adapter over the flattened rights list. Its public fields are written by the activity's
     * network callbacks and read whenever row 0 is bound.
     */
    private class OverViewAdapter extends BaseArrayRecyclerAdapter<VipRightsImg> {
        public VipUpgradeInfo vipUpgradeInfo;
        /**
         * Index into priceList of the selected price card. It is set from the server's selected
         * flag and from card taps, and it is forwarded to VipPayActivity.
         */
        public int priceIndex = 0;
        public ArrayList<VipPrice> priceList;
        /**
         * Created once per adapter and reused on every header bind, together with the horizontal
         * layout manager below. It receives the screen width in pixels.
         */
        private final PricesListAdapter pricesListAdapter = new PricesListAdapter(VipHomeActivity.this, getResources().getDisplayMetrics().widthPixels);
        private final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipHomeActivity.this, RecyclerView.HORIZONTAL, false);

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipRightsImg vipRightsImg, int position) {
            // -2 is LayoutParams.WRAP_CONTENT. Hidden rows get height 0, so they stay in the list
            // but take no space until expanded.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = vipRightsImg.getVisible() ? -2 : 0;
            // The footer placeholder needs no binding beyond its height.
            if (position == getItemCount() - 1) {
                return;
            }
            // Tapping the expand bar makes every item in the whole list visible, which opens all
            // folded groups at once. It then hides the bar itself and redraws the full list.
            if (getItemViewType(position) == -3) {
                TextView tvExpand = holder.obtainView(R.id.tvExpand);
                tvExpand.setText(vipRightsImg.getTitle());
                holder.itemView.setOnClickListener(v -> {
                    for (VipRightsImg item : getData()) {
                        item.setVisible(true);
                    }
                    vipRightsImg.setVisible(false);
                    notifyDataSetChanged();
                });
            } else if (getItemViewType(position) == 0) {
                TextView vipLevelTv = holder.obtainView(R.id.vip_level);
                TextView userName = holder.obtainView(R.id.user_name);
                TextView tvAgreement = holder.obtainView(R.id.tvAgreement);
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tvBuy = holder.obtainView(R.id.tvBuy);
                ImageView userHead = holder.obtainView(R.id.user_pic);
                ImageView vipIcon = holder.obtainView(R.id.vip_icon);
                // The price adapter is attached only on the first header bind after prices have
                // loaded; later binds keep the existing adapter and listener.
                RecyclerView rcvPrice = holder.obtainView(R.id.rcvPrice);
                rcvPrice.setLayoutManager(linearLayoutManager);
                if (rcvPrice.getAdapter() == null && priceList != null) {
                    // A card tap updates the check mark, the agreement text and priceIndex, then
                    // requests a new upgrade quote whose callback re-binds this header.
                    pricesListAdapter.setOnItemClickListener((adapter, holder1, view, integer) -> {
                        pricesListAdapter.setCheckedPosition(integer);
                        setAgreementText(integer, tvAgreement);
                        priceIndex=integer;
                        linearLayoutManager.setAutoMeasureEnabled(false);
                        VipHomeActivity.this.getVipCanUpgrade(pricesListAdapter.getItem(integer).id);
                    });
                    rcvPrice.setAdapter(pricesListAdapter);
                    pricesListAdapter.bindData(true, priceList);
                    pricesListAdapter.setCheckedPosition(priceIndex);
                }
                vipLevelTv.setVisibility(View.VISIBLE);
                // Every header bind sets the type-1 agreement text, replacing whatever a price tap
                // set through setAgreementText.
                setAgreementText(1, tvAgreement);
                userName.setText(VipHomeActivity.this.userName);
                Images.getInstance().displayHeader(userIcon, userHead);
                // Both buy buttons are reset to enabled and opaque first, so a re-bind after
                // membership changes does not keep an earlier disabled state; only the lifetime
                // branch disables them.
                tvBuy.setEnabled(true);
                tvBuy.setAlpha(1f);
                binding.tvBuy.setEnabled(true);
                binding.tvBuy.setAlpha(1f);
                if (MembershipManager.getInstance().isMembership()) {
                    // A max end time of -1 is the lifetime case: the labels say so, and both buy
                    // buttons are disabled and dimmed to half opacity.
                    if (MembershipManager.getInstance().getMaxEndTime() == -1) {
                        vipLevelTv.setText("终身VIP会员 长期有效");
                        tvBuy.setText("已是终身VIP会员");
                        binding.tvBuy.setText("已是终身VIP会员");
                        tvBuy.setEnabled(false);
                        tvBuy.setAlpha(0.5f);
                        binding.tvBuy.setEnabled(false);
                        binding.tvBuy.setAlpha(0.5f);
                    } else {
                        // The end time is compared in seconds against
                        // RetrofitMethods.currentTimeMillis() divided by 1000. Adding 86399 before
                        // dividing by 86400 rounds partial days up: 90000 s left shows 2 days,
                        // 86400 s shows 1, and 1 s shows 1.
                        long maxEndTime = MembershipManager.getInstance().getMaxEndTime();
                        long l = maxEndTime - RetrofitMethods.currentTimeMillis() / 1000;
                        vipLevelTv.setText(String.format(Locale.CHINA, "剩余会员天数 %d 天", (l + 86399) / 86400));
                    }
                    ViewCompat.setBackgroundTintList(vipLevelTv, ContextCompat.getColorStateList(VipHomeActivity.this, R.color.skin_text_orange));
                    vipIcon.setVisibility(View.VISIBLE);
                    // The quote may arrive after this bind; its callback calls
                    // notifyItemChanged(0), so this branch runs again once it is set. canup 0
                    // gives the renewal label; otherwise the label joins the upgrade title with an
                    // estimated top-up built from price and can_reduce_price.
                    if (null != vipUpgradeInfo) {
                        if (vipUpgradeInfo.getCanup() == 0) {//到期续费
                            tvBuy.setText("续费会员");
                            binding.tvBuy.setText("续费会员");
                        } else {//升级会员
                            String bottomTitle = vipUpgradeInfo.getUp_title() + "（预计补￥" + (vipUpgradeInfo.getPrice() - vipUpgradeInfo.getCan_reduce_price() / 100) + "）";
                            tvBuy.setText(bottomTitle);
                            binding.tvBuy.setText(bottomTitle);
                        }
                    }
                } else {
                    vipLevelTv.setText("尚未开通会员");
                    ViewCompat.setBackgroundTintList(vipLevelTv, ContextCompat.getColorStateList(VipHomeActivity.this, R.color.gray));
                    tvBuy.setText("立即开通会员");
                    binding.tvBuy.setText("立即开通会员");
                    vipIcon.setVisibility(View.GONE);
                }
                // Header views forward their taps to the activity's onClick, which handles
                // vip_level, user_name, user_pic and tvBuy.
                vipLevelTv.setOnClickListener(VipHomeActivity.this);
                userName.setOnClickListener(VipHomeActivity.this);
                userHead.setOnClickListener(VipHomeActivity.this);
                tvBuy.setOnClickListener(VipHomeActivity.this);
            } else {  //这里做图片
                // Image rows are loaded at full device width, with the height scaled by the
                // entry's h/w ratio. Example: a 750 x 1500 entry on a 1080 px screen loads at 1080
                // x 2160.
                ImageView imageView = holder.obtainView(R.id.image_view);
                int deviceScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;//横幅全屏
                Glide.with(imageView).load(vipRightsImg.getUrl())
                        .apply(new RequestOptions().override(deviceScreenWidth, (int) (deviceScreenWidth * (vipRightsImg.getH() * 1.0F / (vipRightsImg.getW() * 1.0F)))))
                        .into(imageView);
                // Rows without a weburl still receive the listener but do nothing on tap.
                imageView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(vipRightsImg.getWeburl())) {
                        BaseWebActivity.launch(VipHomeActivity.this, vipRightsImg.getWeburl());
                    }
                });
            }

        }


        /**
         * Rows with a title are expand bars (-3). Every other row uses its own position as its
         * view type, which lets bindView recognise the header at 0 and the footer at the last
         * index; as a result, each image row gets a distinct type.
         */
        @Override
        public int getItemViewType(int position) {
            return TextUtils.isEmpty(getItem(position).getTitle()) ? position : -3;
        }

        /**
         * Maps each type from getItemViewType to a layout. Position-based types other than 0 and
         * the last index fall through to the image layout.
         */
        @Override
        public int bindView(int viewType) {
            if (viewType == 0) {
                return R.layout.vip_home_top_layout;
            } else if (viewType == getItemCount() - 1) {
                return R.layout.vip_home_bottom_layout;
            } else if (viewType == -3) {
                return R.layout.item_vip_right_expand;
            }
            return R.layout.item_image_view;
        }

        /**
         * Stores the list and re-binds the header, so the price adapter can be attached once
         * prices exist.
         */
        public void setPriceList(ArrayList<VipPrice> mVipPrices) {
            priceList = mVipPrices;
            notifyItemChanged(0);
        }
    }

    /**
     * Type 0 selects the first agreement text. Any other value, including the header's default of
     * 1, selects the second.
     */
    private void setAgreementText(int type, TextView tvAgreement) {
        if (type == 0) {
            tvAgreement.setText(getAgreementText1(this));
        } else {
            tvAgreement.setText(getAgreementText2(this));
        }
    }

    /**
     * The clickable ranges are found with indexOf and cover each bracketed title including both
     * brackets: 6 to 14 for the first (8 chars) and 15 to 21 for the second (6 chars).
     */
    private SpannableStringBuilder getAgreementText1(Context mContext) {
        String strTxt = "开通前请阅读《会员服务协议》和《隐私政策》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(strTxt);
        // updateDrawState paints the link black without an underline, replacing the default link
        // styling.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(mContext, "https://m.vendor.example/about/vipagreement_baby.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, strTxt.indexOf("《会员服务协议》"), strTxt.indexOf("《会员服务协议》") + 8, spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(mContext, "https://m.vendor.example/about/secret_k12.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, strTxt.indexOf("《隐私政策》"), strTxt.indexOf("《隐私政策》") + 6, spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Uses fixed offsets instead of indexOf: 7 to 14 and 16 to the end. Each range starts one
     * character after its opening bracket, so that bracket stays plain. ForegroundColorSpan
     * colours the same ranges black, as the clickable spans also do.
     */
    private SpannableStringBuilder getAgreementText2(Context mContext) {
        String strTxt = "开通前请阅读《会员服务协议》和《隐私政策》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(strTxt);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 7, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 16, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(mContext, "https://m.vendor.example/about/vipagreement_baby.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, 7, 14, spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BaseWebActivity.launch(mContext, "https://m.vendor.example/about/secret_k12.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.BLACK);
                ds.setUnderlineText(false);
            }
        }, 16, spannable.length(), spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * 加入班级引导弹窗
     */
    public void showJoinClassDialog() {
        // Shows a progress dialog when the guide starts and closes it on the result. A style of
        // -1, or the isXuesi flag being set, suppresses the invite dialog; any other style is
        // passed to it.
        UserJoinClassGuide userJoinClassGuide = new UserJoinClassGuide(UserConfig.getInstance().getUserPhone(),
                new UserJoinClassGuide.OnUserLocationListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResult(int style) {
                        closeProgressDialog();
                        if (style == -1 || BaseApplication.isXuesi) return;
                        new InviteVip2ClassDialog(VipHomeActivity.this, style).show();
                    }
                });
        userJoinClassGuide.start();
    }

    public void showUserVoucherNoticeDialog() {
        // Shows a coupon dialog for the first voucher in the response only; a null entity or an
        // empty voucher list shows nothing.
        RetrofitMethods.getInstance().getUserVoucherNotice(new RetrofitSubscriber<DianduCouponsEntity>() {
            @Override
            public void onNext(DianduCouponsEntity couponsEntity) {
                if (couponsEntity != null) {//优惠券
                    if (couponsEntity.vouchers != null && couponsEntity.vouchers.size() > 0) {
                        new CouponsDialog(VipHomeActivity.this, couponsEntity.vouchers.get(0)).show();
                    }
                }
            }
        });
    }
}
