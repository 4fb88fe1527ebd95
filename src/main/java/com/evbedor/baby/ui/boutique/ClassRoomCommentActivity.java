/*
 * Opens a comment screen for one course, identified by the catId passed to launch. launch puts
 * catId in a nested Bundle under the extra "bundle". onCreate unwraps that Bundle and hands it to
 * setTabSelection, which adds ProgramNewCommentFragment into R.id.container under the tag "1111"
 * the first time and only shows the existing instance on later calls. setTabUnSelection hides a
 * fragment found by the same numeric tag, so both methods must be given the same id.
 */
package com.evbedor.baby.ui.boutique;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.boutique.fragment.ProgramNewCommentFragment;
import com.evbedor.baby.utils.StatusBarUtil;

public class ClassRoomCommentActivity extends BaseActivity {

    /**
     * catId is wrapped in an inner Bundle rather than set directly on the Intent, because onCreate
     * reads it back with getBundleExtra("bundle") and passes the whole Bundle on as fragment
     * arguments.
     */
    public static void launch(Context context, String catId) {
        Intent intent = new Intent(context, ClassRoomCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("catId", String.valueOf(catId));
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wei_class_comment);
        mBundle = getIntent().getBundleExtra("bundle");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTabSelection(ProgramNewCommentFragment.class, 1111, mBundle);
    }

    public void setTabSelection(Class<?> mClass, int ViewId, Bundle bundle) {

        // The int id turned into a string is the fragment tag, so 1111 becomes the tag "1111" and
        // a repeat call finds the fragment already added.
        Fragment view = getSupportFragmentManager().findFragmentByTag("" + ViewId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Passing 0 for both animations switches off enter and exit animations for this add or
        // show.
        transaction.setCustomAnimations(0, 0);
        if (view == null) {
            transaction.add(R.id.container, Fragment.instantiate(this, mClass.getName(), bundle), "" + ViewId);
        } else transaction.show(view);
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, which a plain commit would reject with an exception.
        transaction.commitAllowingStateLoss();
    }

    public void setTabSelection(Class<?> mClass, int ViewId) {
        // Callers without their own arguments get a Bundle holding only "index" = 1.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("index",1);
        setTabSelection(mClass, ViewId, bundle1);
    }

    //-------------------------------------------------------隐藏子tab
    public void setTabUnSelection(int nId) {
        // An id of 0 is treated as "no tab" and does nothing.
        if (0 == nId) return;
        Fragment view = getSupportFragmentManager().findFragmentByTag("" + nId);
        if (view != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(view);
            transaction.commitAllowingStateLoss();
        }
    }
}
