/*
 * Shows the user's scholarship and coupon totals above a collapsing header, with three tabbed
 * fragment pages below. The counts come from the launching intent when both were supplied, and
 * otherwise from a getVoucherNum request. updateCouponsCount fetches them again and adds a local
 * adjustment to the coupon figure. onCreate must bind views through ButterKnife before
 * initHeadData, because every step there touches bound fields. As the app bar scrolls, the offset
 * listener cross-fades the expanded title row and the collapsed one.
 */
package com.evbedor.baby.ui.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeAllEntity;
import com.evbedor.baby.ui.reward.fragment.AwardsListsFragment;
import com.evbedor.baby.ui.reward.fragment.CouponsListFragment;
import com.evbedor.baby.ui.reward.fragment.DianduCouponsFragment;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AwardsAndCouponsActivity extends BaseActivity {
    /**
     * Tab titles in page order: title i labels fragmentList entry i, so both must keep the same
     * length and order.
     */
    String[] titles = new String[]{"奖学金", "点读券", "优惠券"};
    /**
     * Refilled by initFragments, which clears it first so a repeated call does not append a second
     * set of pages.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.user_pic)
    RoundedImageView userPic;
    @BindView(R.id.iv_vip_ring)
    AppCompatImageView ivVipRing;
    @BindView(R.id.fl_avatar)
    FrameLayout flAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.vip_level)
    ImageView vipLevel;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.top_status_bar2)
    View topStatusBar2;
    @BindView(R.id.back_btn2)
    AppCompatImageView backBtn2;
    @BindView(R.id.tv_userName2)
    TextView tvUserName2;
    @BindView(R.id.title_layout2)
    LinearLayout titleLayout2;
    @BindView(R.id.top_status_bar)
    View topStatusBar;
    @BindView(R.id.back_btn)
    AppCompatImageView backBtn;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_youhui_count)
    TextView tvYouhuiCount;
    @BindView(R.id.tv_awards_num)
    TextView tvAwardsNum;
    /**
     * Tab selected once the pager is set up; it is 0 when the extra is absent.
     */
    private int openPage;
    /**
     * Counts read from the intent; -1 marks an extra that was not passed.
     */
    int goldcoin_num;
    int voucher_num;

    Unbinder bind;

    /**
     * Passes both counts so the header can show them without a network call; the opened tab stays
     * at index 0.
     */
    public static void launch(Context context, int goldcoin_num, int voucher_num) {
        Intent intent = new Intent(context, AwardsAndCouponsActivity.class);
        intent.putExtra("goldcoin_num", goldcoin_num);
        intent.putExtra("voucher_num", voucher_num);
        context.startActivity(intent);
    }

    /**
     * Opens a given tab; since no counts are passed, both read as -1 and initHeadData fetches them
     * instead.
     */
    public static void launch(Context context, int openPage) {
        Intent intent = new Intent(context, AwardsAndCouponsActivity.class);
        intent.putExtra("openPage", openPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards_and_coupons);
        bind = ButterKnife.bind(this);
        initHeadData();
    }

    private void initHeadData() {
        goldcoin_num = getIntent().getIntExtra("goldcoin_num", -1);
        voucher_num = getIntent().getIntExtra("voucher_num", -1);
        openPage = getIntent().getIntExtra("openPage",0);
        // Both counts must be non-negative to be used, so one missing extra is enough to trigger
        // the fetch.
        if (goldcoin_num >= 0 && voucher_num >= 0) {
            tvYouhuiCount.setText(String.format(Locale.CHINA, "优惠券 %d张", voucher_num));
            tvAwardsNum.setText(String.format(Locale.CHINA, "奖学金 %d", goldcoin_num));
        } else {
            // counts were not passed in, fetch them from the server
            RetrofitMethods.getInstance().getVoucherNum(new RetrofitSubscriber<HomeAllEntity>() {
                @Override
                public void onNext(HomeAllEntity homeAllEntity) {
                    tvYouhuiCount.setText(String.format(Locale.CHINA, "优惠券 %d张", homeAllEntity.voucher_num));
                    tvAwardsNum.setText(String.format(Locale.CHINA, "奖学金 %d", homeAllEntity.goldcoin_num));
                }
            });
        }
        // Name and avatar come from the stored user config, not from the intent or the response.
        userName.setText(UserConfig.getInstance().getUserName());
        Images.getInstance().displayHeader(UserConfig.getInstance().getUserPic(), userPic);
        // initViewPager relies on openPage, which was read at the top of this method.
        initTopLayout();
        initViewPager();
    }



    /**
     * Fetches both totals again and shows the coupon count shifted by num. For example, a server
     * count of 3 with num 1 displays 4, and num 0 shows the server value unchanged.
     */
    public void updateCouponsCount(final int num) {
        RetrofitMethods.getInstance().getVoucherNum(new RetrofitSubscriber<HomeAllEntity>() {
            @Override
            public void onNext(HomeAllEntity homeAllEntity) {
                tvYouhuiCount.setText(String.format(Locale.CHINA, "优惠券 %d张", homeAllEntity.voucher_num+num));
                tvAwardsNum.setText(String.format(Locale.CHINA, "奖学金 %d", homeAllEntity.goldcoin_num));
            }
        });
    }

    private void initViewPager() {
        // Pages come from initFragments and labels from titles, paired by index.
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), initFragments());
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        // ViewPager clamps an out-of-range openPage to the nearest of the three pages.
        viewPager.setCurrentItem(openPage);
    }

    private ArrayList<Fragment> initFragments() {
        fragmentList.clear();
        fragmentList.add(AwardsListsFragment.newInstance());
        fragmentList.add(DianduCouponsFragment.newInstance());
        fragmentList.add(CouponsListFragment.newInstance());
        // The cast holds because fragmentList is created as an ArrayList.
        return (ArrayList<Fragment>) fragmentList;
    }

    private void initTopLayout() {
        // The minimum collapsed height is the title_height dimension in pixels plus
        // getStatusBarHeight, so the collapsed bar keeps room for both.
        int heightDp = getResources().getDimensionPixelSize(R.dimen.title_height);
        int statusBarDp = getStatusBarHeight();
        final int minHeight = heightDp + statusBarDp;
        collapsingToolbar.setMinimumHeight(minHeight);
        // Only onOffsetChanged does work; onStateChanged is left empty.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                // collapse fraction: 0 when expanded, 1 when fully collapsed
                float f = (float) (-verticalOffset) / appBarLayout.getTotalScrollRange();
                // Below half-collapsed, titleLayout is shown and titleLayout2 is hidden; from half
                // onward, titleLayout2 fades in and titleLayout is hidden. Example: a range of 400
                // and an offset of -300 give f = 0.75, so titleLayout2 gets alpha (0.75-0.5)*2 =
                // 0.5 and titleLayout gets 0.
                if (f < 0.5f) {
                    titleLayout.setAlpha((1-f)*2);
                    // The getAlpha checks skip setAlpha calls that would not change anything on
                    // each scroll step.
                    if (titleLayout2.getAlpha() != 0) {
                        titleLayout2.setAlpha(0);
                    }
                } else {
                    titleLayout2.setAlpha((f - 0.5f) * 2);
                    if (titleLayout.getAlpha() != 0) {
                        titleLayout.setAlpha(0);
                    }
                }
            }
        });
    }

    /**
     * Both ids reach this method through the debouncing listeners attached in the binding class.
     */
    @OnClick({R.id.back_btn, R.id.tv_show_des})
    void onClickView(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_show_des:
                AwardsShowActivity.launch(AwardsAndCouponsActivity.this);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate never reached ButterKnife.bind; unbinding clears the
        // activity's view fields.
        if(bind!=null){
            bind.unbind();
        }
    }
}
