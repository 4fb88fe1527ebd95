/*
 * Landscape control group: on top of the shared top and bottom bars it adds a right-hand fragment
 * panel and a lock layer, both hidden at start. Locking hides the controller and shows the locker.
 * While the locker is visible, every show request becomes a hide, and unlocking asks the
 * controller to show again. Clicks on the shrink and lock buttons are handled here; all other
 * clicks go on to PluginGroup.
 */
package com.media.video.jplayer.plugin.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.R;
import com.media.video.jplayer.JVPController;
import com.media.video.jplayer.plugin.landscape.Locker;
import com.media.video.jplayer.plugin.landscape.RightView;

/**
 * 横屏控制插件组：另有右侧面板和锁屏
 */
public class LandscapePG extends PluginGroup {

    /**
     * 插件组不处理的控件点击交给它
     */
    public interface Callback extends View.OnClickListener {
    }

    public RightView rightView;
    private Locker locker;

    public LandscapePG(Context context) {
        this(context, null);
    }

    public LandscapePG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapePG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.jv_plugin_group_land,
                R.id.jv_plugin_land_top_view, R.id.jv_plugin_land_bottom_view);
        // These lookups work because the super constructor has already inflated the landscape
        // layout into this view.
        rightView = findViewById(R.id.plugin_full_right_view);
        rightView.setVisibility(GONE);
        locker = findViewById(R.id.plugin_locker);
        locker.setVisibility(GONE);
        locker.setOnUnlockListener(new Locker.OnUnlockListener() {
            @Override
            public void onUnlock() {
                // Locker hides itself before calling back, so isLocked() is already false here and
                // this show is not turned into a hide.
                if (controller != null) controller.show();
            }
        });
    }

    @Override
    public void initialize(JVPController controller) {
        super.initialize(controller);
        // These two buttons get this view as their click listener on top of the ones PluginGroup
        // wires; an id missing from the layout is skipped by initControllerBtn.
        initControllerBtn(R.id.jv_shrink);
        initControllerBtn(R.id.lock_left);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jv_shrink && controller != null) {
            controller.goPortrait(true);
            return;
        } else if (id == R.id.lock_left) {
            // 锁屏：收起控制器，只留解锁按钮
            if (controller != null) controller.hide();
            // The locker's own visibility is the lock state, so this line is what actually locks
            // the screen.
            locker.setVisibility(VISIBLE);
            return;
        }
        super.onClick(v);
    }

    @Override
    public void showOrHideController(int order) {
        // 锁屏时控制器不出来
        super.showOrHideController(locker.isLocked() ? 2 : order);
        // The lock button follows the bars but only for order 1 with no active lock; order 21,
        // order 2 or a lock all hide it.
        View lock = findViewById(R.id.lock_left);
        if (lock != null) lock.setVisibility(order == 1 && !locker.isLocked() ? VISIBLE : GONE);
    }

    /**
     * @param order    1：显示右侧面板中的这一页，2：收起面板
     * @param fragment 要显示的页
     */
    public void showOrHideRightView(int order, Fragment fragment) {
        // Any order other than 1 only hides the panel's view; the fragments stay attached inside
        // it.
        if (order == 1) {
            if (controller != null) controller.hide();
            rightView.showFragment(fragment);
        } else {
            rightView.setVisibility(GONE);
        }
    }

    public void setCallBack(Callback callBack) {
        setCallBackListener(callBack);
    }
}
