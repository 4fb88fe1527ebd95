package com.evbedor.baby.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityNewAllMainBinding;

import yj.v3.pt.Loader;
import yj.v3.pt.hidden.Hidden0;

public class MainActivity extends BaseActivity {

    /**
     * Public so the nested subscribers can reach views such as vRedDot and rlMine.
     */
    public ActivityNewAllMainBinding binding;
    private Fragment currentFragment;
    private int result;
    //选择文字的颜色
    private int selectTextColor;
    //没有选择文字的颜色
    private int unSelectTextColor;
    public boolean needShowJoinWxClassFromDiandu = false;

    /**
     * MainActivity$3 writes this key as a literal string, so the two spellings must stay equal.
     */
    private static final String KEY_last_show_activity_time = "last_show_activity_time";

    private FrameLayout topContent;

    /**
     * Four rows of three colour ints; rows 0 and 3 hold the same values.
     */
    private final int[][] topBgColors = {
            {-133681, -3477537, 16777215},
            {-1836570, -3607571, 16777215},
            {-2295816, -2824199, 16777215},
            {-133681, -3477537, 16777215},
    };

    /**
     * Holds a view id, not a tab position: MainActivity$7 compares it with binding.rlMine.getId().
     */
    public int currentFragmentIndex = 0;
    public int yuwen_fragment_id = 0;
    private long exitTime = 0L;

    // Method bodies are registered natively by the loader
    static {
        // Must run before any native method here is called; calling an unregistered native method
        // throws UnsatisfiedLinkError.
        Loader.registerNativesForClass(0, MainActivity.class);
        Hidden0.special_clinit_0_530(MainActivity.class);
    }

    public static native void $r8$lambda$_ainvdrfAx_BJRNbwRSxACiOn9g(MainActivity activity, View view);

    public static native void $r8$lambda$6mfJSfJqBksCBxRjSbhup1M2_lE(MainActivity activity, View view);

    public static native void $r8$lambda$H3wpagjhFTcdqXeTYO2GSiJ2q68(MainActivity activity, View view);

    public static native void $r8$lambda$IFiV2bpMQ8Otp95mnyWNjl2UhMY(MainActivity activity, View view);

    public static native void $r8$lambda$L6csnBYR6h2VJ72Nf_ZTj44Esuk(MainActivity activity, View view);

    public static native void $r8$lambda$V_CTm_KohMO9XVuSoj7iJr0wHVg(MainActivity activity, View view);

    public static native void $r8$lambda$g4v5Hhv5ckhJWgItmr1_xpiEkew(MainActivity activity, View view);

    public static native void $r8$lambda$m0UzakGxYshWRgYVVM2ZqD9z254(MainActivity activity, View view);

    public static native void $r8$lambda$v6lOd6dqHpAOxZ3HuokmCFkOPyQ(MainActivity activity, View view);

    public static native void $r8$lambda$yvg5BTLVYTuRVZqz7wODWYw11pM(MainActivity activity, View view);

    /**
     * Lets MainActivity$7 reach the private showVipExpireDialog; it only passes notices from 1 to
     * 5.
     */
    static native void _$$Nest$mshowVipExpireDialog(MainActivity activity, int expireNotice);

    /**
     * Give MainActivity$3 and MainActivity$5 an activity to host their dialogs and launches.
     */
    static native BaseActivity access$000(MainActivity activity);

    /**
     * MainActivity$5 appends this string to the isGetVoucher key on success and access$300's on a
     * 40003 error; both flags land on one key only if the two return the same value.
     */
    static native String access$100(MainActivity activity);

    static native BaseActivity access$200(MainActivity activity);

    static native String access$300(MainActivity activity);

    static native BaseActivity access$400(MainActivity activity);

    public static native void backForce(Activity activity);

    public static native void launch(Context context);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    protected native void onResume();

    private native void getFuliData();

    private native void initGradleLevelData();

    private native void _lambda$onCreate$0(View view);

    private native void _lambda$onCreate$1(View view);

    private native void _lambda$onCreate$2(View view);

    private native void _lambda$onViewClick$3(View view);

    private native void _lambda$onViewClick$4(View view);

    private native void _lambda$onViewClick$5(View view);

    private native void _lambda$onViewClick$6(View view);

    private native void _lambda$onViewClick$7(View view);

    private native void _lambda$onViewClick$8(View view);

    private native void _lambda$onViewClick$9(View view);

    public native void onViewClick();

    public native void checkAIStudy();

    /***
     * 展示活动对话框
     */
    private native void showActivityDialog();

    public native void onCheckedChanged(View view);

    private native void reSetAllState(int notSelectViewId);

    public native void setTopAnBottomBarVisible(boolean isVisible);

    public native void changeBottomBg(boolean isQuestion);

    public native void changeBookName(String book_name);

    public native void changeTopBg(int index);

    /**
     * 用户领取优惠券
     */
    public native void userGetVoucherNotice();

    public native void setTabSelection(int index, int fromId);

    public native void setTabUnSelection(int index);

    /**
     * 显示vip即将过期的弹窗
     */
    private native void showVipExpireDialog(int expireNotice);

    /**
     * 刷新VIP
     */
    private native void refreshVip();

    private native void updateSelectBookInfo();

    public native String getVersion();

    private native void select(TextView tabInBottom);

    private native void unSelect(TextView tabInBottom);

}
