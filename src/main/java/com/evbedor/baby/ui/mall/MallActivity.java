/*
 * Mall home screen: shows the coin balance passed in at launch and pages goods categories, one
 * GoodsListFragment per category. getData fetches the goods list and gives categories 0 and 1 to
 * the two fragments. An exchange event on the coin bus lowers the balance and fetches the list
 * again. A collapsing app bar fades the title bar from transparent to white, and getAddress stores
 * the formatted express address in preferences under a key ending with the user id.
 */
package com.evbedor.baby.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityKekeMallBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.mall.dialog.DialogExchangeIntro;
import com.evbedor.baby.ui.mall.entity.ExpressAddressEntity;
import com.evbedor.baby.ui.mall.entity.GoodsListEntity;
import com.evbedor.baby.ui.reward.AwardsListDetailActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.widget.AppBarStateChangeListener;

import java.util.ArrayList;

public class MallActivity extends BaseActivity {

    private ActivityKekeMallBinding binding;
    /**
     * Starts from the "coins" extra (0 if absent) and afterwards changes only through bus events
     * in this class, not by asking the server.
     */
    private int coins;
    private GoodsPageAdapter pageAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private GoodsListFragment fragment1;
    private GoodsListFragment fragment2;
    /**
     * Value returned by StatusBarLightMode when the bar collapses; it is handed back to
     * StatusBarDarkMode in the intermediate state.
     */
    private int result;
    int colorWhite;
    int colorTrans, colorBlack;
    private GoodsListEntity goodsListEntity;


    public static void launch(Context context, int coins) {
        context.startActivity(new Intent(context, MallActivity.class).putExtra("coins", coins));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKekeMallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        coins = getIntent().getIntExtra("coins", 0);
        initTopLayout();
        getData();
        // When isXuesi is set, fragment1 is never created, so getData skips it and the pager holds
        // only fragment2; the tab indicator is hidden.
        if (!BaseApplication.isXuesi) {
            fragment1 = GoodsListFragment.newInstance();
            mFragmentList.add(fragment1);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
        // Always created and always fed category index 1.
        fragment2 = GoodsListFragment.newInstance();
        mFragmentList.add(fragment2);
        pageAdapter = new GoodsPageAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pageAdapter);
        binding.tvCoins.setText(coins + "");
        RxStation.bus("gold_coin_change").receive(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer result) {
                //更新积分
                coins -= result;
                binding.tvCoins.setText(coins + "");
                getData();
            }
        });

        colorWhite = getColor(R.color.white);
        colorTrans = getColor(R.color.transparent);
        colorBlack = getColor(R.color.text_color_1);
        getAddress();
        onViewClicked();
    }


    private void getData() {
        RetrofitMethods.getInstance().getGoodsList(new ProgressSubscriber<GoodsListEntity>() {
            @Override
            public void onNext(GoodsListEntity entity) {
                goodsListEntity = entity;
                // Needs at least two categories. Fewer leaves the fragments and the indicator
                // untouched, and index 0 goes to fragment1, index 1 to fragment2.
                if (goodsListEntity != null && goodsListEntity.list != null && goodsListEntity.list.size() >= 2) {
                    if (fragment1 != null) {
                        fragment1.refreshData(goodsListEntity.list.get(0).list);
                    }
                    if (fragment2 != null) {
                        fragment2.refreshData(goodsListEntity.list.get(1).list);
                    }
                    pageAdapter.notifyDataSetChanged();
                    // The indicator is attached after the adapter is notified, so it reads titles
                    // from the loaded list.
                    binding.indicator.setViewPager(binding.viewPager);
                }
            }
        });

    }

    private void getAddress() {
        RetrofitMethods.getInstance().getExpressAddress(new SimpleSubscriber<ExpressAddressEntity>() {
            @Override
            public void onNext(ExpressAddressEntity entity) {
                if (entity != null) {
                    // Joins the three region titles and the street address with no separators,
                    // then adds name and mobile separated by spaces.
                    String address = entity.title + entity.two_title + entity.three_title + entity.address + " " + entity.name + " " + entity.mobile;
                    SPUtil.put("express_address_" + RetrofitMethods.getInstance().userId, address);
                }
            }
        });
    }

    private void initTopLayout() {
        // The collapsed minimum is the title bar plus the status bar height, so the title row
        // stays on screen when fully collapsed.
        int switchHeight = getResources().getDimensionPixelSize(R.dimen.title_height) + getStatusBarHeight();
        binding.collapsingToolbar.setMinimumHeight(switchHeight);
        binding.appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
                // The offset is 0 when expanded and falls to minus the total scroll range when
                // collapsed, so percentage runs from 0 to 1. With a 600px range and an offset of
                // -300 it is 0.5, giving a white background at alpha 127 with white text. From
                // 0.99 up, the background is solid white and the text dark.
                float percentage = (0 - i) / (float) appBarLayout.getTotalScrollRange();
                if (percentage < 0.99f) {
                    binding.titleLayout.setBackgroundColor(Utils.argb((int) (percentage * 255), 255, 255, 255));
                    binding.titleContent.setTextColor(colorWhite);
                    binding.tvIntro.setTextColor(colorWhite);
                } else {
                    binding.titleLayout.setBackgroundColor(colorWhite);
                    binding.titleContent.setTextColor(colorBlack);
                    binding.tvIntro.setTextColor(colorBlack);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED: //展开
                        break;
                    case COLLAPSED: //关闭
                        result = StatusBarUtil.StatusBarLightMode(getThis());
                        break;
                    default: //中间状态
                        StatusBarUtil.StatusBarDarkMode(getThis(), result);
                        StatusBarUtil.transparencyBar(getThis());
                        break;
                }
            }
        });
    }

    /**
     * Registers every click handler; onCreate calls it once after setup.
     */
    public void onViewClicked() {
        binding.backBtn.setOnClickListener(view -> finish());
        binding.tvIntro.setOnClickListener(v -> {
            // The intro dialog opens only after the goods list has loaded, since it shows the tips
            // from that response.
            if (goodsListEntity != null) {
                DialogExchangeIntro dialog = new DialogExchangeIntro(MallActivity.this, goodsListEntity.tips);
                dialog.show();
            }
        });
        binding.layoutExchangeHistory.setOnClickListener(v -> ExchangeHistoryActivity.launch(MallActivity.this));

        binding.layoutScholarship.setOnClickListener(v -> AwardsListDetailActivity.launch(MallActivity.this));

        binding.layoutAddress.setOnClickListener(v -> EditAddressActivity.launch(MallActivity.this));

        binding.noData.setOnClickListener(view -> {
            // Tapping the no-data view retries the goods request.
            getData();
        });
    }

    class GoodsPageAdapter extends FragmentPagerAdapter {

        public GoodsPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the category names in goodsListEntity.list by pager position; the
            // title is empty until the list has loaded.
            if (goodsListEntity != null && goodsListEntity.list != null) {
                return goodsListEntity.list.get(position).catname;
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
