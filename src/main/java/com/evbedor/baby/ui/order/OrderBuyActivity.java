/*
 * Shows the user's purchase orders in three swipeable tabs under a light status bar, with a back
 * button that closes the screen. onCreate inflates the view binding before anything uses it, then
 * initViewPager builds one OrderBuyFragment per tab and links the pager to the tab indicator.
 */
package com.evbedor.baby.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.databinding.ActivityOrderBuyBinding;
import com.evbedor.baby.ui.order.fragment.OrderBuyFragment;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

public class OrderBuyActivity extends BaseActivity {

    private ActivityOrderBuyBinding binding;

    /**
     * Tab titles (all, paid, unpaid), matched by index to the fragments added in initViewPager.
     */
    String[] titles = {"全部", "支付成功", "未支付"};

    public static void launch(Context context) {
        Intent intent = new Intent(context, OrderBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityOrderBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(view -> finish());
        initViewPager();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Arguments 2, 1 and 0 are added in this order so each lines up with titles[0], titles[1]
        // and titles[2].
        fragments.add(OrderBuyFragment.newInstance(2));
        fragments.add(OrderBuyFragment.newInstance(1));
        fragments.add(OrderBuyFragment.newInstance(0));

        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(titles);
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);
        // A limit of 3 is more than the two other pages, so all three fragments stay alive while
        // the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
    }
}
