/*
 * Hosts the wrong-word book's two tabs, not-yet-mastered and mastered, each shown as a fragment in
 * the container. Each fragment is kept in the support fragment manager under a tag equal to the
 * decimal string of its tab view's id. onTabClick hides the fragment of the tab stored in
 * currentFragmentIndex, adds or shows the fragment for the clicked tab, restyles both tabs and
 * records the new id; onCreate runs it once for the not-mastered tab. The choose-words button
 * flips between two labels through its view tag and opens or closes the not-mastered fragment's
 * bottom bar. updateAllData asks whichever fragments exist to refresh, and reSetState repeats a
 * tap on the button.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.yuwen.dictation.wrongbook.fragment.ICanWordFragment;
import com.evbedor.baby.yuwen.dictation.wrongbook.fragment.INotCanWordFragment;

public class WrongWordsDetailActivity extends BaseActivity {

    /**
     * The choose-words button's view tag holds one of these two values: TAG_CHOOSE_WORD means the
     * next tap enters selection mode, and TAG_CANCEL_WORD means the next tap leaves it.
     */
    private static final int TAG_CANCEL_WORD = 0;   // 取消选词
    private static final int TAG_CHOOSE_WORD = 1;   // 选词复习
    @BindView(R.id.top_status)
    View topStatus;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_choose_words)
    TextView tvChooseWords;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_i_cannot)
    TextView tvICannot;
    @BindView(R.id.tv_i_can)
    TextView tvICan;
    @BindView(R.id.rl_indicator)
    RelativeLayout rlIndicator;
    @BindView(R.id.container)
    FrameLayout container;
    private Unbinder bind;

    /**
     * Holds the view id of the selected tab, not a position. 0 means no tab has been shown yet,
     * and setTabUnSelection and getFragmnetByTagFromViewId treat it as "no fragment".
     */
    private int currentFragmentIndex = 0;

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, WrongWordsDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_wrong_words_detail);
        // Fields marked with BindView stay null until this call, so initDefaultData must run after
        // it.
        bind = ButterKnife.bind(this);
        initDefaultData();
    }

    /**
     * 默认加载数据
     */
    private void initDefaultData() {
        // onViewClick unboxes this tag to an int, so it must be set before the first tap on the
        // button.
        tvChooseWords.setTag(TAG_CHOOSE_WORD);
        // Selecting the not-mastered tab creates its fragment, so the first screen shows that tab
        // with the choose-words button visible.
        this.onTabClick(tvICannot);
    }

    @OnClick({R.id.tv_i_can, R.id.tv_i_cannot})
    void onTabClick(View view) {
        // A tap on the tab already shown returns early, so its fragment is not shown again and the
        // styles are not re-applied.
        if (view.getId() == currentFragmentIndex) {
            return;
        }
        // Hides the current tab's fragment before the new one is shown; on the first call the
        // index is 0 and nothing is hidden. Fragments are hidden, not removed, so each keeps its
        // list and state across switches.
        setTabUnSelection(currentFragmentIndex);
        Class<?> mClass;
        switch (view.getId()) {
            case R.id.tv_i_cannot:
                mClass = INotCanWordFragment.class;
                break;
            case R.id.tv_i_can:
                mClass = ICanWordFragment.class;
                break;
            default:
                throw new RuntimeException();
        }
        // 切换标签样式，选词按钮只在未掌握标签下展示
        boolean isVisibility=view.getId() == R.id.tv_i_cannot ;
        // The selected tab gets the yellow-stroked background and white text, and the other tab
        // gets the plain white background and common text color. All four calls test the same id,
        // so the two tabs always end up styled opposite to each other.
        tvICannot.setBackground(ContextCompat.getDrawable(WrongWordsDetailActivity.this, view.getId() == R.id.tv_i_cannot ? R.drawable.round_r18_white_stroke_and_yellow : R.drawable.round_r18_white));
        tvICan.setBackground(ContextCompat.getDrawable(WrongWordsDetailActivity.this, view.getId() == R.id.tv_i_cannot ? R.drawable.round_r18_white : R.drawable.round_r18_white_stroke_and_yellow));
        tvICannot.setTextColor(ContextCompat.getColor(WrongWordsDetailActivity.this, view.getId() == R.id.tv_i_cannot ? R.color.white : R.color.text_color_common));
        tvICan.setTextColor(ContextCompat.getColor(WrongWordsDetailActivity.this, view.getId() == R.id.tv_i_cannot ? R.color.text_color_common : R.color.white));
        tvChooseWords.setVisibility(isVisibility?View.VISIBLE:View.GONE);
        setTabSelection(mClass, view.getId());
        currentFragmentIndex = view.getId();
    }

    @OnClick({R.id.iv_back, R.id.tv_choose_words})
    public void onViewClick(View view) {
        Fragment fragment =null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_words:
                 // The bottom bar belongs to the not-mastered fragment, so that fragment is looked
                 // up by its own tab's tag whichever tab is showing. The result is null if that
                 // fragment was never added.
                 fragment = getFragmnetByTagFromViewId(R.id.tv_i_cannot);
                // The tag flips on every tap, so taps alternate between showing and hiding the
                // bottom bar; the instanceof checks skip the call when the fragment is missing.
                int viewTag = (int) tvChooseWords.getTag();
                if (viewTag == TAG_CANCEL_WORD) {
                    // 选词复习状态
                    tvChooseWords.setText("选词复习");
                    tvChooseWords.setTag(TAG_CHOOSE_WORD);
                    if (fragment != null && fragment instanceof INotCanWordFragment) {
                        ((INotCanWordFragment) fragment).setBottomViewState(View.GONE);
                    }
                } else if (viewTag == TAG_CHOOSE_WORD) {
                    // 取消状态
                    tvChooseWords.setText("取消");
                    tvChooseWords.setTag(TAG_CANCEL_WORD);
                    if (fragment != null && fragment instanceof INotCanWordFragment) {
                        ((INotCanWordFragment) fragment).setBottomViewState(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * 根据最近的viewId值设置展示到 container 中
     */
    private void setTabSelection(Class<?> mClass, int viewId) {
        // Looks for an earlier instance under the id-string tag, so each tab's fragment is created
        // on its first selection and only shown again afterwards.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(viewId + "");
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Zero resource ids turn off the enter and exit animations for this switch.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            transaction.add(R.id.container, Fragment.instantiate(this, mClass.getName(), null), "" + viewId);
        } else {
            transaction.show(fragment);
        }
        // Does not throw if the activity has already saved its state, but then this switch may be
        // lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 通过viewId 获取对应 容器中的 fragment，也可以通过这种方式获取到正在展示的 fragment
     */
    private Fragment getFragmnetByTagFromViewId(int viewId) {
        // 0 is the "no tab yet" value of currentFragmentIndex, so it yields null instead of a
        // lookup.
        if (viewId == 0) return null;
        return this.getSupportFragmentManager().findFragmentByTag(viewId + "");
    }

    /**
     * 隐藏不需要展示的 fragment
     */
    private void setTabUnSelection(int viewId) {
        if (viewId == 0) {
            return;
        }
        // Hides in a transaction separate from the following show. When no fragment has this tag,
        // nothing is committed.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(viewId + "");
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 刷新列表接口
     */
    public void updateAllData() {
        //　刷新未掌握的
        Fragment fragment = getFragmnetByTagFromViewId(R.id.tv_i_cannot);
        // Each list is refreshed only if its fragment exists, so the mastered list is skipped
        // until its tab has been opened once.
        if (fragment != null && fragment instanceof INotCanWordFragment) {
            ((INotCanWordFragment) fragment).onRefreshing();
        }
        Fragment canfragment = getFragmnetByTagFromViewId(R.id.tv_i_can);
        if (canfragment != null && canfragment instanceof ICanWordFragment) {
            ((ICanWordFragment) canfragment).onRefreshing();
        }
    }

    /**
     * 还原状态
     */
    public void reSetState() {
        // Behaves exactly like a tap on the choose-words button and flips the label, tag and
        // bottom bar from whatever state they are in. Called while in the choose-words state, it
        // therefore enters selection mode.
        onViewClick(tvChooseWords);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null if onCreate never reached ButterKnife.bind. unbind clears the view fields
        // and click listeners and may run only once.
        if (bind!=null) {
            bind.unbind();
        }
    }
}
