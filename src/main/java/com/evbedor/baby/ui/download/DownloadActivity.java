/*
 * Shows two tabs in a segmented radio group and swaps between a downloaded-items fragment and a
 * downloading fragment in R.id.container. When a radio button is checked, the fragment of the
 * previously checked button is hidden, then the fragment for the new button is shown or created.
 * Each fragment is tagged with its button's id as a string, so it can be found again and reused
 * instead of being recreated.
 */
package com.evbedor.baby.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.download.fragment.DownloadedTabFragment;
import com.evbedor.baby.ui.download.fragment.DownloadingTabFragment;

public class DownloadActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    public static void launch(Context context){
        context.startActivity(new Intent(context,DownloadActivity.class));
    }

    @BindView(R.id.segmented_tab) RadioGroup mSegmentedTab;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        mSegmentedTab.setOnCheckedChangeListener(this);
        // Checking the left tab fires onCheckedChanged, which creates the downloaded tab on start.
        // The listener must be set before this call, or no fragment would appear.
        mSegmentedTab.check(R.id.tab_left);
    }

    /**
     * Holds the id of the checked radio button, not a position. It starts at 0, so the first hide
     * looks up tag "0", finds nothing, and hides nothing.
     */
    private int currentFragmentIndex;

    @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Re-checking the same button is ignored, so the same fragment is never added twice.
        if(i==currentFragmentIndex){
            return;
        }
        setTabUnSelection(currentFragmentIndex);
        if(i== R.id.tab_left){
            setTabSelection(DownloadedTabFragment.class,R.id.tab_left);
        }else if(i==R.id.tab_right){
            setTabSelection(DownloadingTabFragment.class,i);
        }
        currentFragmentIndex=i;
    }

    public void setTabSelection(Class<?> mClass, int id) {
        // The tag is the button id in decimal. The same id has to be used here and in
        // setTabUnSelection for the lookup to match.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(id + "");
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0,0);
        // A fragment is created only the first time its tab is chosen. Later selections just show
        // the hidden instance, which keeps its view state.
        if (mFragment == null) {
            String fName = mClass.getName();
            mFragment = Fragment.instantiate(this, fName, null);
            transaction.add(R.id.container, mFragment, id + "");
        } else {
            transaction.show(mFragment);
        }
        transaction.commit();
    }

    public void setTabUnSelection(int id) {
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(id + "");
        if (mFragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragment);
            transaction.commit();
        }
    }


    @OnClick(R.id.title_goback) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }
}
