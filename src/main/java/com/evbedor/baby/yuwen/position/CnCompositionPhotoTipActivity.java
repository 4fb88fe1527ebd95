/*
 * Shows a tip screen for photographing a composition under a light status bar, and its
 * onViewClicked simply closes it.
 */
package com.evbedor.baby.yuwen.position;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;

/**
 * Shows how a composition should be photographed; the back button closes it.
 */
public class CnCompositionPhotoTipActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CnCompositionPhotoTipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_cn_postition_photo_tip);
        // Binding has to follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
