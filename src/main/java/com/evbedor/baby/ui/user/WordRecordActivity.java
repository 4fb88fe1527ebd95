/*
 * Shows word records behind a two-option RadioGroup; each checked option shows a
 * RecordListFragment of one record type for the user id from the launch Intent, and the fragment
 * shown before is hidden. Fragments are tagged with the tab's view id as a string. This lets each
 * tab's fragment be created once and afterwards only shown or hidden, keeping its state.
 */
package com.evbedor.baby.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.user.adapter.RecordType;

public class WordRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.segmented_tab)
    RadioGroup mSegmentedTab;
    /**
     * Holds the checked tab's view id, which is also the fragment tag; it starts at 0, so the
     * first check finds no fragment to hide.
     */
    private int currentFragmentIndex;
    private String toUserId;

    public static void launch(Context context, String toUserId) {
        Intent intent = new Intent(context, WordRecordActivity.class);
        intent.putExtra("userId", toUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed to new fragments unchanged, so a missing extra gives them null.
        toUserId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_word_record);
        ButterKnife.bind(this);
        // The listener is set before check so the initial check runs onCheckedChanged and shows
        // the left tab's fragment.
        mSegmentedTab.setOnCheckedChangeListener(this);
        mSegmentedTab.check(R.id.tab_left);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Checking the tab already shown does nothing.
        if (id == currentFragmentIndex) {
            return;
        }
        // The old fragment is hidden in its own transaction before the new one is shown or added.
        setTabUnSelection(currentFragmentIndex);
        if (id == R.id.tab_left) {

            setTabSelection(RecordType.ReciteWord, id);

        } else if (id == R.id.tab_right) {

            setTabSelection(RecordType.ListenerWord, id);

        }
        currentFragmentIndex = id;
    }

    /**
     * 显示以 fragId 为标签的 fragment，不存在时创建并添加
     *
     * @param index 记录类型
     * @param fragId 选中的 tab id，用作 fragment 标签
     */
    public void setTabSelection(RecordType index, int fragId) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragId + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero resources turn off enter and exit animations for this switch.
        transaction.setCustomAnimations(0, 0);
        // The first visit to a tab creates the fragment and adds it under the tag; later visits
        // show the existing instance.
        if (null == fragment) {
            fragment = RecordListFragment.getInstance(index, toUserId);
            transaction.add(R.id.container, fragment, fragId + "");
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * 隐藏以 fragId 为标签的 fragment
     *
     * @param fragId 之前选中的 tab id
     */
    public void setTabUnSelection(int fragId) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragId + "");
        // Happens on the first check, when the tag "0" matches no fragment.
        if (null == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }
}
