/*
 * Hosts the stroke-order screen, which switches between two instances of the same fragment class:
 * one for a unit's characters and one for search, tagged "1" and "2" in the container. onCreate
 * reads the unit passed by launch, binds the views, sets up the search box filter and listener,
 * and then shows the unit tab. The search icon opens the search bar, shows the search tab and
 * moves audio from the unit fragment to the search fragment; cancel reverses this. The keyboard
 * search key sends the trimmed text to the network and hands any non-empty result to the search
 * fragment. Values set by RefreshData and getSearchPosition feed these fragment reloads.
 */
package com.evbedor.baby.yuwen.strokes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.strokes.entity.YuWenStrokeInfoEntity;
import com.evbedor.baby.yuwen.strokes.fragment.StrokesUnitFragment;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 笔顺笔画主页
 */
@Deprecated
public class YuWenStrokesHomeActivity extends BaseActivity {
    //笔顺
    public static final int STROKE_UNITY = 1;
    //搜索
    public static final int STROKE_SEARCH = 2;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Number of the tab now shown. 0 means none, so the first onTabClick never returns early and
     * has nothing to hide.
     */
    private int currentFragmentIndex = 0;
    /**
     * Arguments for new fragments; it stays null when the intent carried no unit.
     */
    Bundle bundle;
    private int currentPosition;
    TextChildUnit childUnit;
    int searchPosition;
    /**
     * Becomes true once a search returns at least one result. From then on, cancel only restarts
     * audio in the unit fragment instead of reloading it.
     */
    boolean isSearch;
    private Unbinder bind;

    /**
     * The unit is passed as a Parcelable extra under the key "childUnit", which initData reads
     * back.
     */
    public static void launch(Context context, TextChildUnit childUnit) {
        Intent intent = new Intent(context, YuWenStrokesHomeActivity.class);
        intent.putExtra("childUnit", childUnit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

        setContentView(R.layout.activity_yuwen_strokes_home);
        // Binding must come before addEditListener, because that method uses etSearch.
        bind = ButterKnife.bind(this);

        initData();

        addEditListener();
        onTabClick(STROKE_UNITY);
    }

    private void addEditListener() {
        //禁止输入中文以外的输入
        InputFilter inputFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]"); // 汉字
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // find() keeps the whole inserted text if any one character matches, and otherwise
                // replaces it with nothing, which drops the edit. For example, typing "b" inserts
                // nothing, while pasting "ab中" keeps all three characters. A deletion has an empty
                // source and returns an empty string, so deleting still works.
                Matcher matcher = pattern.matcher(source);

                if (matcher.find()) {
                    return source;
                } else {
                    return "";
                }
            }
        };
        etSearch.setFilters(new InputFilter[]{inputFilter});
        //键盘搜索键监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索键监听
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && canSearch(etSearch)) {
                    //根据笔顺搜索网络请求
                    RetrofitMethods.getInstance().searchStrokeWordStrokesOrder(new ProgressSubscriber<List<YuWenStrokeInfoEntity>>() {
                        @Override
                        public void onNext(List<YuWenStrokeInfoEntity> entities) {
                            // A null or empty list only shows a toast and leaves isSearch and the
                            // search fragment unchanged.
                            if (entities != null && entities.size() != 0) {
                                //刷新数据
                                isSearch = true;
                                // The fragment tagged "2" exists only after the search tab has
                                // been shown; if it is absent, the results are not shown.
                                Fragment fragment = getFragmnetByTagFromViewId(STROKE_SEARCH);
                                if (fragment != null) {
                                    if (fragment instanceof StrokesUnitFragment) {
                                        ((StrokesUnitFragment) fragment).refreshSearchData(entities);
                                    }
                                }
                            } else {
                                ToastUtils.showShortToast("没有数据");
                            }
                        }
                    }, etSearch.getText().toString().trim());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }


    /**
     * 搜索是或否可点击
     */
    private boolean canSearch(EditText etSearch) {
        // Text of only spaces counts as empty, so no request is sent for it.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            return false;
        } else {
            return true;
        }
    }


    private void initData() {
        Intent intent = getIntent();
        childUnit = intent.getParcelableExtra("childUnit");
        // Without a unit, bundle stays null and no arguments are prepared.
        if (childUnit == null) {
            return;
        }
        bundle = new Bundle();
        bundle.putParcelable("childUnit", childUnit);
    }

    /**
     * tab按钮点击事件
     */
    void onTabClick(int viewId) {
        // Choosing the tab already shown does nothing, so no fragment is hidden or shown again.
        if (viewId == currentFragmentIndex)
            return;


        // Hides the previous fragment before showing the new one; both fragments stay in the
        // manager and are never removed here.
        setTabUnSelection(currentFragmentIndex);
        switch (viewId) {
            case STROKE_UNITY:
            case STROKE_SEARCH:
                // Copies the bundle before adding strokeType, so a bundle given to a fragment
                // created earlier keeps its own value.
                bundle = new Bundle(bundle);
                bundle.putInt("strokeType", viewId);
                setTabSelection(StrokesUnitFragment.class, viewId, bundle);
                break;
            default:
                // Any value other than STROKE_UNITY or STROKE_SEARCH is rejected.
                throw new RuntimeException();

        }
        currentFragmentIndex = viewId;
    }

    /**
     * 显示选中的fragment
     */
    private void setTabSelection(Class<?> mClass, final int viewId, Bundle bundle) {
        // The tag is the tab number as a string, so each tab maps to at most one fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + viewId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0);

        //传递参数
        if (fragment == null) {
            // The bundle becomes the fragment's arguments only when the fragment is created. For
            // an existing fragment it is ignored and the fragment is just shown.
            transaction.add(R.id.container, Fragment.instantiate(this, mClass.getName(), bundle),
                    "" + viewId);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the change go through even after the activity's state was
        // saved, though the change may then not be restored.
        transaction.commitAllowingStateLoss();

    }

    private Fragment getFragmnetByTagFromViewId(int viewId) {
        // 0 is the no-tab value of currentFragmentIndex, so no lookup is made for it.
        if (viewId == 0)
            return null;
        return getSupportFragmentManager().findFragmentByTag("" + viewId);
    }

    /**
     * 隐藏Tab Fragment
     */
    private void setTabUnSelection(int viewId) {
        if (viewId == 0)
            return;

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + viewId);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Stores the unit and position that the search icon later gives to the search fragment through
     * updateInnerData.
     */
    public void RefreshData(TextChildUnit childUnit, int currentPosition) {
        this.currentPosition = currentPosition;
        this.childUnit = childUnit;
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_search, R.id.tv_cancel})
    void onClickView(View view) {
        switch (view.getId()) {
            // Switches tabs before clearing the text. The unit fragment's audio stops before the
            // search fragment receives childUnit and currentPosition, reloads, and starts playing.
            case R.id.iv_search:
                //显示搜索组件
                ivSearch.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                onTabClick(STROKE_SEARCH);
                etSearch.setText("");
                //停止音频
                Fragment cfragment = getFragmnetByTagFromViewId(STROKE_UNITY);
                if (cfragment != null) {
                    if (cfragment instanceof StrokesUnitFragment) {
                        ((StrokesUnitFragment) cfragment).stopPlayer();
                    }
                }
                //刷新请求数据
                Fragment sfragment = getFragmnetByTagFromViewId(STROKE_SEARCH);
                if (sfragment != null) {
                    if (sfragment instanceof StrokesUnitFragment) {
                        ((StrokesUnitFragment) sfragment).updateInnerData(childUnit, currentPosition);
                        ((StrokesUnitFragment) sfragment).initNetData();
                        ((StrokesUnitFragment) sfragment).startPlayer();
                    }
                }
                break;
            case R.id.iv_delete:
                //清空字符串
                etSearch.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                //取消状态
                ivSearch.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.GONE);
                //调到相应tab
                onTabClick(STROKE_UNITY);
                //关闭软键盘
                SystemUtils.hideSoftKeyBoard(this);
                //搜索页面停止播放音频
                Fragment dfragment = getFragmnetByTagFromViewId(STROKE_SEARCH);
                if (dfragment != null) {
                    if (dfragment instanceof StrokesUnitFragment) {
                        ((StrokesUnitFragment) dfragment).stopPlayer();
                    }
                }
                //不同刷新页面数据
                Fragment rfragment = getFragmnetByTagFromViewId(STROKE_UNITY);
                if (rfragment != null) {
                    if (rfragment instanceof StrokesUnitFragment) {
                        // If no search has returned results, the unit fragment reloads at the
                        // stored searchPosition before playing; otherwise it only resumes
                        // playback.
                        if (!isSearch) {
                            ((StrokesUnitFragment) rfragment).getSearchPosition(searchPosition);
                            ((StrokesUnitFragment) rfragment).initNetData();
                            ((StrokesUnitFragment) rfragment).startPlayer();
                        } else {
                            ((StrokesUnitFragment) rfragment).startPlayer();
                        }
                    }
                }

                break;
        }
    }

    /**
     * Records the position that cancel uses when no search has returned results.
     */
    public void getSearchPosition(int searchPosition) {
        this.searchPosition = searchPosition;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate never reached ButterKnife.bind.
        if (bind != null) bind.unbind();
    }
}
