/*
 * Base page for the app's activities. onCreate registers the page with AppManager and caches the
 * current user id, and onDestroy closes any progress dialog and unregisters the page, so
 * AppManager's list follows the pages' lifetimes. onPostCreate runs after the subclass has set its
 * content, so findViewById can reach the status-bar placeholder there. Subclasses turn on the
 * light status bar and the shared background by overriding the two boolean hooks. The progress
 * dialog is created once per page and reused by every later show call.
 */
package com.evbedor.baby;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.MyProgressDialog;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.BImageManager;
import com.evbedor.baby.utils.StatusBarUtil;

/**
 * 所有页面的基类：登记到AppManager的页面栈，提供Toast和进度对话框。
 */
public class BaseActivity extends AppCompatActivity {

    private MyProgressDialog progressDialog;
    /**
     * 当前用户的id，页面按它分开保存用户的录音等文件
     */
    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; a subclass that skips super.onCreate is never
        // registered.
        AppManager.getAppManager().addActivity(this);
        // Read once per creation, so a login change while the page is alive does not update it.
        userId = UserConfig.getInstance().getUserId();
    }

    /**
     * After the subclass has set its content: the status-bar placeholder gets the status bar's
     * height, and pages that ask for it get the shared study background.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateTopStatusHeight();
        if (isLightStatusBar()) {
            StatusBarUtil.StatusBarLightMode(this);
        }
        if (isSetGuideBackground()) {
            // getGuideDrawable must return a resource id, because the Integer is unboxed for
            // ContextCompat.getDrawable.
            getWindow().setBackgroundDrawable($r8$lambda$k9o0z_wkWNzUBfub7u_8sJOt1Y0(this, BImageManager.getGuideDrawable()));
        }
    }

    /**
     * The drawable for a resource id, in this page's theme.
     */
    public static Drawable $r8$lambda$k9o0z_wkWNzUBfub7u_8sJOt1Y0(BaseActivity activity, Integer drawableId) {
        return ContextCompat.getDrawable(activity, drawableId);
    }

    /**
     * The window-insets handler of a view: its padding (left, top, right, bottom as it was) grows
     * by the system bars, so its content stays clear of them.
     */
    public static WindowInsetsCompat $r8$lambda$H4aR6xXrOxEmopSyAgjn8vlisMQ(BaseActivity activity, View view, int left, int top, int right, int bottom, View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The insets are added to the padding passed in, not to v's current padding, so a second
        // insets pass replaces the first instead of stacking. Example: a view with padding 8 on
        // every side under a 24px status bar gets top padding 32, and 8 on the other sides when
        // those bars are 0.
        v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom);
        return insets;
    }

    /**
     * 页面是否使用浅色状态栏(深色图标)
     */
    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * 页面是否使用学习页面的背景图
     */
    protected boolean isSetGuideBackground() {
        return false;
    }

    /**
     * 顶部状态栏占位(top_status_bar)设为状态栏的高度；没有占位时不处理
     */
    protected void updateTopStatusHeight() {
        View topStatusBar = findViewById(R.id.top_status_bar);
        if (topStatusBar != null && topStatusBar.getLayoutParams() != null) {
            // Changing the existing params does not relayout by itself, hence the requestLayout
            // that follows.
            topStatusBar.getLayoutParams().height = getStatusBarHeight();
            topStatusBar.requestLayout();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog window does not outlive its page.
        closeProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public BaseActivity getThis() {
        return this;
    }

    /**
     * 显示一个Toast，空内容不显示
     */
    public void showToast(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带图标的提示(ToastUtils)
     */
    public void showTips(int iconRes, String msg) {
        com.evbedor.baby.utils.ToastUtils.showTips(iconRes, msg);
    }

    /**
     * 默认图标（笑脸）的居中提示
     */
    public void showTipsDefault(String msg) {
        com.evbedor.baby.utils.ToastUtils.showTipsDefault(msg);
    }

    /**
     * 显示process
     */
    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    /**
     * 显示带说明文字的process
     */
    public void showProgressDialog(String detail, boolean cancelable) {
        // A dialog shown on a finishing page can fail for lack of a valid window, so the request
        // is dropped.
        if (isFinishing()) {
            return;
        }
        // The dialog is created once; detail and cancelable are set on every call, so a later call
        // can change the text of a dialog that is already showing.
        if (progressDialog == null) {
            progressDialog = new MyProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setDetail(detail);
        progressDialog.setCancelable(cancelable);
        // The isShowing check keeps repeated calls from calling show again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 关闭process
     */
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取状态栏高度，没有时为0
     */
    public int getStatusBarHeight() {
        // Looks up the platform dimen by name; an id of 0 means it was not found, which gives a
        // height of 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
