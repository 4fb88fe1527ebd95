/*
 * Shows a one-page video screen. A ViewPager holds a single LearningResourcesVideoFrag built with
 * newInstance(17470), a play-state icon follows the page's resume and pause, and the back arrow
 * closes the page. Views are filled in by ButterKnife, so they exist only after bind.
 */
package com.evbedor.baby.main;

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

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.ui.resources.fragment.LearningResourcesVideoFrag;
import com.evbedor.baby.widget.audio.AudioStateImageView;

import java.util.ArrayList;

/**
 * 自然拼读页
 */
public class NaturalSpellActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, NaturalSpellActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_goback)
    ImageView mTitleGoback;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.iv_play)
    AudioStateImageView mIvPlay;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.root_view)
    LinearLayout mRootView;


    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_natural_spell);
        // bind must follow setContentView so the views exist, and initFragment must follow bind
        // because it uses mViewPager.
        ButterKnife.bind(this);
        initFragment();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The icon's own onResume and onPause are forwarded so it follows the page's lifecycle.
        mIvPlay.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIvPlay.onPause();
    }

    private void initFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LearningResourcesVideoFrag.newInstance(17470));
        NewsFragmentPagerAdapter fragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
    }

    /**
     * Called through the debounced listener set by NaturalSpellActivity_ViewBinding; other ids do
     * nothing.
     */
    @OnClick({R.id.title_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            default:
                break;
        }
    }
}
