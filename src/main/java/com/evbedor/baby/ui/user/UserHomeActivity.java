/*
 * Shows a user's profile page: the name and avatar come from the UserEntity passed in the launch
 * Intent, a VIP badge is chosen from a membership request, and a two-tab pager of fragments sits
 * below. The pager is built only when the membership request succeeds; on error the membership
 * status is reset and the login screen is opened instead. A collapsing app bar crossfades between
 * two title layouts and switches status bar modes. The field result carries the value returned in
 * the collapsed state over to the later intermediate states.
 */
package com.evbedor.baby.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.user.fragment.DubbingWorksFragment;
import com.evbedor.baby.ui.user.fragment.LearningRecordFragment;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.widget.AppBarStateChangeListener;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHomeActivity extends BaseActivity {
    @BindView(R.id.user_pic)
    RoundedImageView mUserPic;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.vip_level)
    ImageView mVipLevel;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_layout2)
    LinearLayout mTitleLayout2;
    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.tv_userName2)
    TextView tv_userName2;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;


    /**
     * Titles match the fragments built in initFragments by position, so both must keep the same
     * order and count.
     */
    String[] titles = new String[]{"配音作品", "学习记录"};
    List<Fragment> fragmentList = new ArrayList<>();
    private UserEntity userEntity;
    /**
     * Holds the value StatusBarLightMode returned on the last collapse, handed back to
     * StatusBarDarkMode on intermediate states; it is 0 until the bar first collapses.
     */
    private int result;

    public static void launch(Context context, UserEntity userEntity) {

        Intent intent = new Intent(context, UserHomeActivity.class);
        // onCreate reads the entity back under this same key.
        intent.putExtra("userEntity", userEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no null check, so launching without this extra makes the setText calls below
        // throw.
        userEntity = getIntent().getParcelableExtra("userEntity");
        setContentView(R.layout.activity_user_home);
        // Binding must follow setContentView so the annotated views exist in the window.
        ButterKnife.bind(this);
        mUserName.setText(userEntity.userName);
        tv_userName2.setText(userEntity.userName);
        Images.getInstance().displayHeader(userEntity.icon, mUserPic);
        initTopLayout();
        RetrofitMethods.getInstance().isVip(new ProgressSubscriber<MembershipEntity>() {
            @Override
            public void onNext(MembershipEntity membershipEntity) {
                try {
                    // The four flags are OR-ed as ints, so the result is 0 only when every flag is
                    // 0; any nonzero flag shows the VIP icon.
                    if ((membershipEntity.isVip | membershipEntity.enIsVip | membershipEntity.cnIsVip | membershipEntity.mathIsVip) == 0) {
                        mVipLevel.setImageResource(R.drawable.ic_mine_vip_default);
                    } else {
                        mVipLevel.setImageResource(R.drawable.ic_mine_vip);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so a failure while setting the badge still builds the
                // tabs.
                initViewPager();
            }

            @Override
            public void onError(Throwable e) {
                // On failure no pager is set up; the membership state is reset before the login
                // screen is opened.
                MembershipManager.getInstance().defaultStatus();
                LoginActivity.launchLogin();
            }
        });

    }

    private void initTopLayout() {
        // Collapsing stops at the title bar height plus the status bar height, so the title stays
        // visible below the status bar.
        int height = getResources().getDimensionPixelSize(R.dimen.title_height) + getStatusBarHeight();
        mCollapsingToolbar.setMinimumHeight(height);
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                super.onOffsetChanged(appBarLayout, i);
                float tarSlideY = appBarLayout.getTotalScrollRange();
                float currentOffset = i;
                // The offset i is 0 when expanded and falls to minus the total scroll range when
                // collapsed, so alpha runs from 0 to 1; with a range of 400 and i of -300, alpha
                // is 0.75.
                float alpha = (0 - currentOffset) / tarSlideY;
                if (alpha < 0.5) {
                    // Below the halfway point the first title layout is shown and the second is
                    // forced to 0.
                    mTitleLayout.setAlpha((1 - alpha) * 2);
                    if (mTitleLayout2.getAlpha() != 0) {
                        mTitleLayout2.setAlpha(0);
                    }
                } else {
                    // Above halfway the second layout fades in from 0 at alpha 0.5 to 1 when fully
                    // collapsed; alpha 0.75 gives 0.5.
                    mTitleLayout2.setAlpha((alpha - 0.5f) * 2);
                    if (mTitleLayout.getAlpha() != 0) {
                        mTitleLayout.setAlpha(0);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        // 展开状态
                        break;
                    case COLLAPSED:
                        // Saved so the default branch can pass it back when the bar leaves the
                        // collapsed state.
                        result = StatusBarUtil.StatusBarLightMode(UserHomeActivity.this);
                        // 折叠状态
                        break;
                    default:
                        StatusBarUtil.StatusBarDarkMode(UserHomeActivity.this, result);
                        StatusBarUtil.transparencyBar(UserHomeActivity.this);
                        // 中间状态
                        break;
                }
            }


        });

    }

    private void initViewPager() {
        // initFragments rebuilds the shared list on each call, so the adapter always gets the two
        // fragments in title order.
        NewsFragmentPagerAdapter pagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), initFragments());
        pagerAdapter.setTitles(titles);
        viewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(viewPager);

    }

    @OnClick({R.id.back_btn, R.id.vip_level, R.id.back_btn2})
    void onClickView(View view) {
        // Both back buttons (one per title layout) close the screen; the badge opens the VIP page.
        switch (view.getId()) {
            case R.id.back_btn2:
            case R.id.back_btn:
                finish();
                break;
            case R.id.vip_level:
                VipHomeActivity.launch(this);
                break;
        }
    }

    private ArrayList<Fragment> initFragments() {
        // Clearing first keeps the list at exactly two entries if the method runs again.
        fragmentList.clear();
        fragmentList.add(DubbingWorksFragment.newInstance(userEntity));
        fragmentList.add(LearningRecordFragment.newInstance(userEntity.userId));
        // The cast holds because the field is created as an ArrayList.
        return (ArrayList<Fragment>) fragmentList;
    }
}
