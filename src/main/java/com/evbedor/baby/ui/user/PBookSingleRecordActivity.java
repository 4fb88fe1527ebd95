/*
 * Hosts one PBookRecordListFragment for the user id in the launch intent, with a drop-down menu
 * that filters it. Picking the entry at position n calls setType(n) on the fragment and shows that
 * entry's title on the menu button, so the fragment's type values follow the order of filterMenu.
 */
package com.evbedor.baby.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.MenuPopWindow;
import com.evbedor.baby.ui.user.adapter.RecordType;

import java.util.Arrays;
import java.util.List;

public class PBookSingleRecordActivity extends BaseActivity {

    @BindView(R.id.menu)
    TextView mMenu;

    /**
     * The position of each entry is the type sent to the fragment: 0 for 全部 through 3 for 未完成.
     * Reordering the list changes what each filter requests.
     */
    public static final List<MenuPopWindow.MenuItem> filterMenu = Arrays.asList(
            new MenuPopWindow.MenuItem(0, "全部"),
            new MenuPopWindow.MenuItem(0, "已发布"),
            new MenuPopWindow.MenuItem(0, "未发布"),
            new MenuPopWindow.MenuItem(0, "未完成")
    );

    private PBookRecordListFragment mFragment;
    private String uid;

    public static void launch(Context context, String uid) {
        Intent intent = new Intent(context, PBookSingleRecordActivity.class);
        intent.putExtra("userId", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id must be read before setTabSelection, because the fragment is built from it.
        uid = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_p_book_single_record);
        ButterKnife.bind(this);
        setTabSelection(RecordType.PBookRecord);
        mMenu.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.menu)
    public void onViewClick() {
        showCourseMenu(mMenu);
    }

    MenuPopWindow pop;

    /**
     * The popup is created once and reused, while its menu data is bound again every time it is
     * shown.
     */
    private void showCourseMenu(View anchor) {
        if (pop == null) {
            pop = new MenuPopWindow(this, anchor, (parent, view, position, id) -> {
                pop.setSelect(position);
                updateList(position);
                mMenu.setText(filterMenu.get(position).title);
                pop.dismiss();
            });
        }
        pop.bindMenuData(true, filterMenu);
        pop.showAsDropDown(anchor, 0, 0);
    }

    private void updateList(int type) {
        // Guards against a selection arriving before setTabSelection has created the fragment.
        if (mFragment == null) return;
        mFragment.setType(type);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    public PBookRecordListFragment getRecordListFragment() {
        try {
            // Returns null when the found fragment is not a PBookRecordListFragment, since the
            // ClassCastException is caught.
            return (PBookRecordListFragment) getSupportFragmentManager().findFragmentByTag(Integer.toString(R.id.cl_new));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Each call builds a new fragment and replaces whatever the container holds, then points
     * mFragment at it; the new fragment starts with type 0.
     */
    public void setTabSelection(RecordType recordType) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mFragment = PBookRecordListFragment.getInstance(recordType, uid);
        transaction.replace(R.id.container, mFragment);
        transaction.commit();
    }

    /**
     * Hides the fragment whose tag is viewId written as a string, and does nothing when there is
     * none.
     */
    public void setTabUnSelection(int viewId) {
        Fragment suppFragment = getSupportFragmentManager().findFragmentByTag("" + viewId);
        if (suppFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(suppFragment);
            transaction.commit();
        }
    }
}
