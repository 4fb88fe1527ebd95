/*
 * Shows a details screen that hosts one SummaryFragment and passes it a Bundle from the caller.
 * launch puts the bundle into the Intent under "bundle", and onCreate reads it back. onCreate also
 * makes the back icon finish the activity, sets the title and calls setTabSelection. That method
 * adds the fragment under a tag or shows the one already there.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.boutique.fragment.SummaryFragment;
import com.evbedor.baby.utils.StatusBarUtil;

public class ProgramSummaryActivity extends BaseActivity {

    Bundle mBundle;
    public static void launch(Context context, Bundle bundle) {
        Intent launchIntent = new Intent(context, ProgramSummaryActivity.class);
        // The key "bundle" must match the one read back in onCreate.
        launchIntent.putExtra("bundle",bundle);
        context.startActivity(launchIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_class_comment);
        // Null when the activity is started without that extra; the null is then passed on as the
        // fragment's arguments.
        mBundle = getIntent().getBundleExtra("bundle");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView mTvMainTitle = findViewById(R.id.tv_main_title);
        mTvMainTitle.setText("详情");
        // 1111 serves only as the fragment tag and becomes the string "1111".
        setTabSelection(SummaryFragment.class,1111,mBundle);
    }
    public void setTabSelection(Class<?> mClass, int viewId, Bundle bundle) {
        // Looking up by tag first means a fragment restored with the activity is shown rather than
        // added a second time.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(viewId + "");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0,0);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, mClass.getName(), bundle);
            ft.add(R.id.container, fragment, viewId + "");
        } else {
            ft.show(fragment);
        }
        // Lets the commit run even after state was saved; the change can then be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss();
    }
}
