/*
 * Shows a static tip page with a light status bar and closes itself when onViewClicked runs.
 * launch starts it from any context; it takes no extras and returns no result.
 */
package com.evbedor.baby.ui.composition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;

/**
 * Shows how an English composition should be photographed; the back button closes it.
 */
public class PhotoTipActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, PhotoTipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_photo_tip);
        // Binding must follow setContentView, because Butter Knife searches the views that are
        // already inflated.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
