/*
 * Shows the answer pages for one photo search: the photo from an image URL sits above a tab strip
 * and a pager holding one SoutiResultFragment per result URL. Results come either as a parcelled
 * SoutiResultEntity passed in the intent, or as a history record id that is fetched over the
 * network. Either way, initPages builds the fragment list and tab titles from entity.res_urls and
 * then attaches the adapter. The capture button leaves this screen and the history list, but for
 * users without membership level 4 it first shows a tip dialog.
 */
package com.evbedor.baby.ui.photo.souti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.photo.souti.entity.SoutiResultEntity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SoutiResultActivity extends BaseActivity {
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip slidingTabStrip;
    @BindView(R.id.view_pager)
    BookViewPager viewPager;

    /**
     * Set only by the id-based launch; triggers the network lookup in onCreate.
     */
    private String resId;
    private String imageUrl;
    /**
     * Comes from the intent or from the history response; initPages reads it and needs it to be
     * non-null.
     */
    private SoutiResultEntity entity;
    private ResultPageAdapter resultPageAdapter;
    private List<String> answerTitles = new ArrayList<>();
    /**
     * Read by ResultPageAdapter through the enclosing instance, so it must be filled before the
     * adapter is attached.
     */
    private List<SoutiResultFragment> fragments = new ArrayList<>();

    /**
     * The entity travels as a Parcelable extra and is read back with getParcelableExtra.
     */
    public static void launch(Context context, String imageUrl, SoutiResultEntity entity) {
        context.startActivity(new Intent(context, SoutiResultActivity.class)
                .putExtra("imageUrl", imageUrl)
                .putExtra("entity", entity));
    }
    /**
     * Only the id is sent; results load after the screen opens.
     */
    public static void launch(Context context, String imageUrl, String resId) {
        context.startActivity(new Intent(context, SoutiResultActivity.class)
                .putExtra("imageUrl", imageUrl).putExtra("resId", resId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_souti_result);
        ButterKnife.bind(this);
        resId = getIntent().getStringExtra("resId");
        imageUrl = getIntent().getStringExtra("imageUrl");
        entity = getIntent().getParcelableExtra("entity");
        // The photo is loaded whatever the source of the results, and nothing is loaded when the
        // URL extra is absent.
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(ivResult);
        }
        if (entity != null) {
            initPages();
        }
        if (resId != null) {
            historyResult();
        }
    }

    private void historyResult() {
        // Only onNext is overridden, so an error leaves the pager empty; the response replaces
        // entity before the pages are built.
        RetrofitMethods.getInstance().paasSoutiHistoryResult(new ProgressSubscriber<SoutiResultEntity>() {
            @Override
            public void onNext(SoutiResultEntity soutiResultEntity) {
                entity = soutiResultEntity;
                initPages();
            }
        }, resId);
    }

    private void initPages() {
        ArrayList<String> res_urls = entity.res_urls;
        // A null URL list still reaches the adapter setup, leaving a pager and tab strip with no
        // pages.
        if (res_urls != null) {
            for (int i = 0, size = res_urls.size(); i < size; i++) {
                fragments.add(SoutiResultFragment.newInstance(res_urls.get(i)));
                // Titles are one-based: index 0 gets the fixed prefix plus 1.
                answerTitles.add("结果" + (i + 1));
            }
        }
        resultPageAdapter = new ResultPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(resultPageAdapter);
        slidingTabStrip.setViewPager(viewPager, answerTitles);
    }

    @OnClick({R.id.back_btn, R.id.tv_capture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_capture:
                // The remaining count shown is 10 minus a stored per-user count with default 0;
                // for example a stored 3 shows 7.
                if (!MembershipManager.getInstance().isMembership(4)) {
                    int count = SPUtil.get("souti_photo_count" + RetrofitMethods.getInstance().userId, 0);
                    SoutiPhotoTipDialog dialog = new SoutiPhotoTipDialog(this);
                    dialog.setCount(10 - count)
                            .setOnClickListener(v -> {
                                // Only the left button closes both screens; other dialog buttons
                                // leave them open.
                                if (v.getId() == R.id.left_btn) {
                                    AppManager.getAppManager().finishActivity(SoutiHistoryListActivity.class);
                                    finish();
                                }
                            }).show();
                } else {
                    // Members skip the dialog and close the history list and this screen at once.
                    AppManager.getAppManager().finishActivity(SoutiHistoryListActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Serves the fragments list directly; its page count follows that list's size.
     */
    class ResultPageAdapter extends FragmentPagerAdapter {

        public ResultPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
