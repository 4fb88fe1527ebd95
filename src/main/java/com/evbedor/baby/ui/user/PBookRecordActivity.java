/*
 * Shows a user's records in two tabs, each backed by a fragment that is added once and later only
 * hidden or shown. The radio group's checked id is both the current-tab marker and the fragment
 * tag. Switching tabs hides the fragment tagged with the old id and then shows or adds the one for
 * the new id. Only the right tab shows the filter menu, and the chosen index is passed to that
 * tab's list fragment.
 */
package com.evbedor.baby.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

public class PBookRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The item's position in this list is what setType receives, and its title becomes the menu
     * label.
     */
    public static final List<MenuPopWindow.MenuItem> filterMenu = Arrays.asList(new MenuPopWindow.MenuItem(0, "全部"),
            new MenuPopWindow.MenuItem(0, "已发布"),
            new MenuPopWindow.MenuItem(0, "未发布"),
            new MenuPopWindow.MenuItem(0, "未完成"));
    @BindView(R.id.segmented_tab)
    RadioGroup mSegmentedTab;
    @BindView(R.id.menu)
    TextView mMenu;
    /**
     * Holds the checked radio button id, not a position; it starts at 0, which no tab id matches,
     * so the first check in onCreate is not ignored.
     */
    private int currentFragmentIndex;

    private String userId;
    MenuPopWindow pop;

    /**
     * Puts the user id under the key that onCreate reads back.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, PBookRecordActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId is read before the first tab is checked, because selecting that tab builds its
        // fragment with this id.
        userId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_p_book_record);
        ButterKnife.bind(this);
        // The listener can only be set after binding, since mSegmentedTab is null until then;
        // checking the left tab fires onCheckedChanged, which adds the first fragment.
        mSegmentedTab.setOnCheckedChangeListener(this);
        mSegmentedTab.check(R.id.tab_left);
    }

    @OnClick(R.id.menu)
    public void onViewClick() {
        showCourseMenu(mMenu);
    }

    private void showCourseMenu(View v) {
        // The window is built once and reused; its click listener reads the pop field, which is
        // already set by the time any item can be clicked.
        if (pop == null) {
            pop = new MenuPopWindow(this, v, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    pop.setSelect(i);
                    updateList(i);
                    mMenu.setText(filterMenu.get(i).title);
                    pop.dismiss();
                }
            });
        }
        pop.bindMenuData(true, filterMenu);
        pop.showAsDropDown(v, 0, 0);
    }

    private void updateList(int i) {
        // The menu filters only the right tab's list; if that fragment is not found, the choice is
        // dropped.
        PBookRecordListFragment fragmentRecord = getRecordListFragment();
        if (fragmentRecord == null) {
            return;
        }
        fragmentRecord.setType(i);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Re-checking the current tab does nothing, so its fragment is not shown a second time.
        if (i == currentFragmentIndex) {
            return;
        }
        // The old tab is hidden before the new one is shown; on the first call the id is 0 and no
        // fragment has that tag, so nothing is hidden.
        setTabUnSelection(currentFragmentIndex);
        if (i == R.id.tab_left) {
            setTabSelection(RecordType.PBookSpell, i);
            mMenu.setVisibility(View.GONE);
        } else if (i == R.id.tab_right) {
            setTabSelection(RecordType.PBookRecord, i);
            mMenu.setVisibility(View.VISIBLE);
        }
        this.currentFragmentIndex = i;
    }

    public PBookRecordListFragment getRecordListFragment() {
        try {
            // Looks the fragment up by the right tab's tag; a fragment of another type under that
            // tag, or any other exception, yields null.
            return (PBookRecordListFragment) getSupportFragmentManager().findFragmentByTag("" + R.id.tab_right);
        } catch (Exception e) {
            return null;
        }
    }

    public void setTabSelection(RecordType type, int index) {
        // A fragment is created only the first time its tab is chosen and is tagged with the tab
        // id, so later selections reuse it and keep its state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero animation ids switch tabs without a transition.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // The PBookRecord type gets a PBookRecordListFragment; any other type gets a
            // RecordListFragment.
            transaction.add(R.id.container, type == RecordType.PBookRecord ? PBookRecordListFragment.getInstance(type, userId) : RecordListFragment.getInstance(type, userId), "" + index);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    public void setTabUnSelection(int index) {
        // Nothing is committed when no fragment has this tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
        }
    }


}
