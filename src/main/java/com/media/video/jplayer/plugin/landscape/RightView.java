/*
 * Landscape right-hand panel that hosts fragments in its container, showing one at a time. It
 * keeps its own list of added fragments and adds each one through the hosting FragmentActivity's
 * support fragment manager. It shows a page by hiding all the others in the same transaction. A
 * separate loading animation can be toggled over it.
 */
package com.media.video.jplayer.plugin.landscape;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JDropletLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏右侧面板：剧集、下载等页面轮流显示在这里
 */
public class RightView extends FrameLayout {

    private final List<Fragment> fragments = new ArrayList<>();
    private JDropletLoadView loadingView;

    public RightView(Context context) {
        this(context, null);
    }

    public RightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jv_plugin_land_right_view, this, true);
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(GONE);
    }

    private FragmentManager fragmentManager() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until a FragmentActivity is found; if none is reached,
        // null is returned and adding or showing does nothing.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    /**
     * 加入面板（先隐藏）
     */
    public void addFragment(Fragment fragment) {
        FragmentManager fm = fragmentManager();
        // The list check stops the same fragment from being added to the container twice.
        if (fragment == null || fm == null || fragments.contains(fragment)) {
            return;
        }
        fragments.add(fragment);
        // The fragment is added and hidden in one transaction, so a new page never flashes
        // visible. commitAllowingStateLoss lets this run even after the activity has saved its
        // state.
        fm.beginTransaction().add(R.id.fragment_container, fragment).hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 只显示这一页（没加入过的先加入）
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = fragmentManager();
        if (fragment == null || fm == null) {
            return;
        }
        // addFragment commits its own transaction first; the show and hide transaction below comes
        // after it.
        if (!fragments.contains(fragment)) {
            addFragment(fragment);
        }
        FragmentTransaction ft = fm.beginTransaction();
        // Matching is by identity: with pages A, B and C and B requested, A and C are hidden and B
        // is shown.
        for (Fragment f : fragments) {
            if (f == fragment) ft.show(f);
            else ft.hide(f);
        }
        ft.commitAllowingStateLoss();
        // The panel view itself is made visible too, since LandscapePG closes it by visibility
        // alone.
        setVisibility(View.VISIBLE);
    }

    /**
     * @param order 1：显示加载中，2：隐藏
     */
    public void showOrHideLoadingView(int order) {
        loadingView.setVisibility(order == 1 ? View.VISIBLE : View.GONE);
    }
}
