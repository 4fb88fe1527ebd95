/*
 * Fragment base that keeps its host activity in context from onCreate on and sends toast and
 * progress-dialog requests to that activity, using BaseActivity's own helpers when the host is a
 * BaseActivity. Static helpers measure the navigation bar as the gap between the display's full
 * metrics, filled by a reflective call, and the resources' metrics, and the status bar through a
 * resource identifier lookup. updateTopStatusHeight applies that status bar height to a child
 * view. Each lookup name is read from the shared table through encodedData at a fixed offset with
 * its own keys.
 */
package com.evbedor.baby;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.WrappedCalls;

public class BaseFragment  extends Fragment {
    // encoded string table
    private static final short[] encoded = {1416, 1430, 1425, 1435, 1424, 1416, 785, 798, 788, 770, 799, 793, 788, 862,
            774, 793, 789, 775, 862, 820, 793, 771, 768, 796, 785, 777, 3094, 3092, 3077, 3107, 3092, 3088, 3101, 3132,
            3092, 3077, 3075, 3096, 3090, 3074, 1838, 1827, 1831, 1839, 1828, 2958, 2945, 2955, 2973, 2944, 2950, 2955,
            2768, 2775, 2754, 2775, 2774, 2768, 2812, 2753, 2754, 2769, 2812, 2763, 2758, 2762, 2756, 2763, 2775};
    /**
     * Holds the host activity captured in onCreate; nothing in this class sets it earlier, so it
     * is null before onCreate runs.
     */
    public Context  context;
    /**
     * Besides super(), this only prints transform's result when ViewHelper.guardValue() is
     * non-negative; no field is set here.
     */
    public BaseFragment(){
        super();
        if (ViewHelper.guardValue() >= 0) {
            String text = GuardedCalls.transform("oDIPRlQxR6R");
            System.out.println(text);
        }
    }
    /**
     * Hands layoutResId to Fragment(int) so the base class inflates that layout as this fragment's
     * view.
     */
    public BaseFragment(int layoutResId){
        super(layoutResId);
        if (GuardedCalls.guardValue() <= 0) {
            String text = UiHelper.transform("lP8U9onHZMGftmArN");
            System.out.println(text);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context =UiCallHelper.activityOf(this);
    }

    /**
     * 显示一个Toast
     * @param message 消息内容
     */
    public  void showToast(CharSequence message){
        // With no host activity the message is dropped; a BaseActivity shows it through
        // UiCompat.showMessage, and any other activity gets a short Toast.
        FragmentActivity activity  =  UiCallHelper.activityOf(this);
        if (activity== null){
            if (AppGuards.guardValue() >= 0) {
                Integer value = Integer.decode(UiCompat.transform("mxzCWvvZi9LJUBsjrB06oW"));
                System.out.println(value);
            }
            return;
        }
        if (activity instanceof BaseActivity){
            UiCompat.showMessage((BaseActivity)activity, message);
        }else {
            WrappedCalls.show(UiCompat.makeToast(UiCallHelper.activityOf(this),message,Toast.LENGTH_SHORT));
        }
    }



    /**
     * 显示process
     */
    protected  void showProgressDialog(){
        FragmentActivity activity =  UiCallHelper.activityOf(this);
        // Skips detached fragments and finishing activities; hosts that are not a BaseActivity get
        // no progress dialog at all.
        if (activity==null||WrappedCalls.isFinishing(activity)){
            return;
        }
        if (activity instanceof BaseActivity){
            UiHelper.showProgress((BaseActivity)activity);
        }
    }



    /**
     * 关闭process
     */
    protected void closeProgressDialog(){
        FragmentActivity activity =  UiCallHelper.activityOf(this);
        if (activity==null||WrappedCalls.isFinishing(activity)){
            return;
        }
        if (activity instanceof BaseActivity){
            UiHelper.dismissProgress((BaseActivity)activity);
        }
    }

    public static int getVirtualBarHeight(Context context) {
        int vh = 0;
        // Returns 0 when the window service lookup yields null.
        WindowManager windowManager = (WindowManager) UiHelper.systemService(context,
                UiHelper.decodeShorts(encodedData(), 0, UiCallHelper.seed ^ 0x285, 1535));
        if (windowManager == null) {
            return vh;
        }
        Display display = UiCallHelper.defaultDisplay(windowManager);
        DisplayMetrics dm = UiCallHelper.displayMetrics(UiCallHelper.resources(context));
        DisplayMetrics fullDm = new DisplayMetrics();
        try {
            // reflective call on the display that fills fullDm
            WrappedCalls.invoke(ViewHelper.method(UiHelper.classForName(ViewHelper.decodeShorts(encodedData(),
                    6, UiHelper.seed ^ 0x31a, 880)),
                    UiCompat.decodeShorts(encodedData(), 26, UiCallHelper.seed ^ 0x28d,
                    3185), new Class[]{DisplayMetrics.class}), display, new Object[]{fullDm});
            // Full height minus the height the app sees, with the +26 and -26 cancelling out.
            // Example: full 2400 and visible 2280 give 120. vh is set only after invoke returns,
            // so a thrown exception leaves it at 0.
            vh = ViewHelper.heightPixels(fullDm)  + 26 - ViewHelper.heightPixels(dm)- 26;
        } catch (Exception e) {
            WrappedCalls.logException(e);
        }
        return vh;
    }

    public static int keyValue(Object source) {
        // Reads an int from source only when AppGuards.guardValue() is at most 0; otherwise
        // returns 0.
        return AppGuards.guardValue() <= 0 ? UiCompat.intValue(source) : 0;
    }

    public static short[] encodedData() {
        // Shared table for every decodeShorts call in this class; returns null instead when
        // UiCompat.guardValue() is negative.
        return UiCompat.guardValue() >= 0 ? encoded : null;
    }

    /**
     * 获取状态栏高度
     *
     * @return int
     **/
    public int getStatusBarHeight() {
        Resources resources = ViewHelper.resourcesOf(this);
        String secondArg = UiCompat.decodeShorts(encodedData(), 40, GuardedCalls.seed ^ 0x2e8, 1866);
        String thirdArg = ViewHelper.decodeShorts(encodedData(), 45, GuardedCalls.seed ^ 0x2ea, 3055);
        int resourceId = UiHelper.identifier(resources,
                ViewHelper.decodeShorts(encodedData(), 52, GuardedCalls.seed ^ 0x2fc, 2723), secondArg, thirdArg);
        int height = 0;
        // An id of 0 or less is treated as not found, and the height stays 0.
        if (resourceId > 0) {
            height = UiCompat.dimensionPixelSize(ViewHelper.resourcesOf(this), resourceId);
        }
        return height;
    }

    protected void updateTopStatusHeight(View view) {
        if (view == null) {
            return;
        }
        int key = keyValue(UiCallHelper.viewKey());
        // the view id is stored masked
        int viewId = 0x7f10a7ea & ~key | 0x80ef5815 & key;
        try {
            View frameTop = UiHelper.findView(view, viewId);
            if (frameTop != null) {
                ViewGroup.LayoutParams layoutParams = UiCallHelper.layoutParams(frameTop);
                layoutParams.height = ViewHelper.statusBarHeight(this);
                UiHelper.refresh(frameTop);
            }
        } catch (Exception e) {
            // Failures, such as a view without layout params, are logged and not rethrown.
            WrappedCalls.logException(e);
        }
    }
}
