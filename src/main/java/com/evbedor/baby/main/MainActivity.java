/*
 * Hosts the four bottom tabs and the start-up requests. onCreate wires the bar, selects the home
 * tab and fires the VIP, textbook, voucher, welfare, grade and popup requests, each answered by a
 * numbered MainActivity$ subscriber that calls back through binding or the static forwarders here.
 * A tab switch runs onCheckedChanged, then setTabUnSelection, setTabSelection and reSetAllState.
 * Pages live in the fragment manager, tagged with their bottom view's id, and currentFragmentIndex
 * keeps that id, with 0 meaning no tab yet.
 */
package com.evbedor.baby.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityNewAllMainBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.homework.MyEnglishAllHomeworkActivity;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.task.TaskCenterAct;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.SPUtil;

import java.util.Locale;

public class MainActivity extends BaseActivity {

    /**
     * Public so the MainActivity$ subscribers can reach views such as vRedDot and rlMine.
     */
    public ActivityNewAllMainBinding binding;
    private Fragment currentFragment;
    private int result;
    //选择文字的颜色
    private int selectTextColor;
    //没有选择文字的颜色
    private int unSelectTextColor;
    /**
     * Public and set from other screens; it is read and cleared in onResume.
     */
    public boolean needShowJoinWxClassFromDiandu = false;

    private static final String KEY_last_show_activity_time = "last_show_activity_time";

    private FrameLayout topContent;

    /**
     * Top gradient colors for each home subject page, three colors per row from top to bottom.
     * changeTopBg picks a row by index and rejects any index outside 0..3. Rows 0 and 3 are equal.
     */
    private final int[][] topBgColors = {
            {-133681, -3477537, 16777215},
            {-1836570, -3607571, 16777215},
            {-2295816, -2824199, 16777215},
            {-133681, -3477537, 16777215},
    };

    /**
     * Holds the view id of the selected bottom tab, not a 0..3 index, and it is also the tag of
     * that tab's fragment. 0 means no tab has been chosen yet.
     */
    public int currentFragmentIndex = 0;
    public int yuwen_fragment_id = 0;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0L;

    /**
     * Each static forwarder passes a click to the matching instance handler; onCreate and
     * onViewClick install them as listeners.
     */
    public static void $r8$lambda$_ainvdrfAx_BJRNbwRSxACiOn9g(MainActivity activity, View view) {
        activity._lambda$onCreate$0(view);
    }

    public static void $r8$lambda$6mfJSfJqBksCBxRjSbhup1M2_lE(MainActivity activity, View view) {
        activity._lambda$onCreate$1(view);
    }

    public static void $r8$lambda$H3wpagjhFTcdqXeTYO2GSiJ2q68(MainActivity activity, View view) {
        activity._lambda$onCreate$2(view);
    }

    public static void $r8$lambda$IFiV2bpMQ8Otp95mnyWNjl2UhMY(MainActivity activity, View view) {
        activity._lambda$onViewClick$3(view);
    }

    public static void $r8$lambda$L6csnBYR6h2VJ72Nf_ZTj44Esuk(MainActivity activity, View view) {
        activity._lambda$onViewClick$4(view);
    }

    public static void $r8$lambda$V_CTm_KohMO9XVuSoj7iJr0wHVg(MainActivity activity, View view) {
        activity._lambda$onViewClick$5(view);
    }

    public static void $r8$lambda$g4v5Hhv5ckhJWgItmr1_xpiEkew(MainActivity activity, View view) {
        activity._lambda$onViewClick$6(view);
    }

    public static void $r8$lambda$m0UzakGxYshWRgYVVM2ZqD9z254(MainActivity activity, View view) {
        activity._lambda$onViewClick$7(view);
    }

    public static void $r8$lambda$v6lOd6dqHpAOxZ3HuokmCFkOPyQ(MainActivity activity, View view) {
        activity._lambda$onViewClick$8(view);
    }

    public static void $r8$lambda$yvg5BTLVYTuRVZqz7wODWYw11pM(MainActivity activity, View view) {
        activity._lambda$onViewClick$9(view);
    }

    /**
     * Lets MainActivity$7 open the private renewal dialog.
     */
    static void _$$Nest$mshowVipExpireDialog(MainActivity activity, int expireNotice) {
        activity.showVipExpireDialog(expireNotice);
    }

    /**
     * These accessors give subscribers the activity as a BaseActivity for dialogs and launches.
     * access$100 and access$300 return the user id that ends the voucher flag key.
     */
    static BaseActivity access$000(MainActivity activity) {
        return activity;
    }

    static String access$100(MainActivity activity) {
        return UserConfig.getInstance().getUserId();
    }

    static BaseActivity access$200(MainActivity activity) {
        return activity;
    }

    static String access$300(MainActivity activity) {
        return UserConfig.getInstance().getUserId();
    }

    static BaseActivity access$400(MainActivity activity) {
        return activity;
    }

    /**
     * Leaving a page that was opened without the main screen underneath (a push or a link) goes
     * back to the main screen.
     */
    public static void backForce(Activity activity) {
        // launch gets the current page as its context, so no new-task flag is added.
        if (AppManager.getActivity(MainActivity.class) == null) {
            launch(activity);
        }
    }

    /**
     * Starts the main screen. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a
     * non-Activity context, so the flag is added only then.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewAllMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both colors must be loaded before onCheckedChanged below paints the tabs.
        selectTextColor = ContextCompat.getColor(this, R.color.home_slt_text_color);
        unSelectTextColor = ContextCompat.getColor(this, R.color.home_bottom_un_select_color);

        // The book name opens the textbook picker of the current tab.
        binding.tvGradle.setOnClickListener(v -> $r8$lambda$_ainvdrfAx_BJRNbwRSxACiOn9g(this, v));
        // The join button asks for the voucher count, and MainActivity$1 opens a mini program from
        // the reply. The close button hides the join banner.
        binding.joinBtn.setOnClickListener(v -> $r8$lambda$6mfJSfJqBksCBxRjSbhup1M2_lE(this, v));
        binding.closeHome.setOnClickListener(v -> $r8$lambda$H3wpagjhFTcdqXeTYO2GSiJ2q68(this, v));
        onViewClick();

        // The home tab is shown first.
        onCheckedChanged(binding.rlHome);

        // Any module can ask for the unread-message dot to be refreshed.
        RxStation.<Integer>bus("refresh_message_num").receive(new MainActivity$2(this));
        // Another module can ask for the home tab; if it is already selected, nothing changes.
        RxStation.bus("home_math_select").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                onCheckedChanged(binding.rlHome);
            }
        });
        // The receiver above is registered first, so this send starts the first unread-count
        // request through MainActivity$2.
        RxStation.<Integer>bus("refresh_message_num").send(0);

        // Each request below checks its own conditions (login, stored book, daily limit, per-user
        // flag) before calling the server. Replies arrive through the MainActivity$ subscribers.
        initGradleLevelData();
        refreshVip();
        updateSelectBookInfo();
        userGetVoucherNotice();
        getFuliData();
        showActivityDialog();
        UpdateAgent.update();
    }

    /**
     * Back asks for a second press within two seconds, then closes every page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at 10000 ms shows the toast and stores 10000. A second press
            // at 11500 is 1500 ms later, so the player pauses and all pages close. A press at
            // 12500 instead would be 2500 ms later and show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().pausePlayer();
                AppManager.getAppManager().finishAllActivity();
            }
            // Back is consumed in both branches, so the default back handling never runs for this
            // page.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's outcome is kept. An empty result array, as with a cancelled
        // request, counts as denied.
        result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a purchase the join-class banner is shown once.
        if (needShowJoinWxClassFromDiandu) {
            needShowJoinWxClassFromDiandu = false;
            binding.joinWxContainer.setVisibility(View.VISIBLE);
        }
    }

    private void getFuliData() {
        // Guests get no welfare request. MainActivity$8 shows the dialog when the reply has a
        // title.
        if (!BaseApplication.getInstance().isLogin()) {
            return;
        }
        RetrofitMethods.getInstance().kekeFuli(new MainActivity$8(this));
    }

    private void initGradleLevelData() {
        // Runs even when logged out; MainActivity$6 stores the level data and ignores errors.
        RetrofitMethods.getInstance().getUserGradleLevel(new MainActivity$6(this), 1);
    }

    private void _lambda$onCreate$0(View view) {
        // When loginIfNeed returns true, the click stops here.
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        // The selected tab's fragment is tagged with currentFragmentIndex. Only the home and AI
        // pages handle the book picker; other tabs ignore the click.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + currentFragmentIndex);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).updateBook();
        } else if (fragment instanceof AIHomeFragment) {
            ((AIHomeFragment) fragment).updateBook();
        }
    }

    private void _lambda$onCreate$1(View view) {
        RetrofitMethods.getInstance().getVoucherNum(new MainActivity$1(this));
    }

    private void _lambda$onCreate$2(View view) {
        binding.joinWxContainer.setVisibility(View.GONE);
    }

    /**
     * All four tab handlers route to onCheckedChanged, which maps the view id to a page.
     */
    private void _lambda$onViewClick$3(View view) {
        onCheckedChanged(view);
    }

    private void _lambda$onViewClick$4(View view) {
        onCheckedChanged(view);
    }

    private void _lambda$onViewClick$5(View view) {
        onCheckedChanged(view);
    }

    private void _lambda$onViewClick$6(View view) {
        onCheckedChanged(view);
    }

    private void _lambda$onViewClick$7(View view) {
        // Homework and tasks stop here when loginIfNeed returns true; the VIP handler has no such
        // check.
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        MyEnglishAllHomeworkActivity.launch(this);
    }

    private void _lambda$onViewClick$8(View view) {
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        TaskCenterAct.Companion.launch(this);
    }

    private void _lambda$onViewClick$9(View view) {
        VipHomeActivity.launch(this);
    }

    /**
     * Bottom bar: the four tabs switch pages; homework, tasks and VIP open their own screens.
     */
    public void onViewClick() {
        binding.rlHome.setOnClickListener(v -> $r8$lambda$IFiV2bpMQ8Otp95mnyWNjl2UhMY(this, v));
        binding.rlAIHome.setOnClickListener(v -> $r8$lambda$L6csnBYR6h2VJ72Nf_ZTj44Esuk(this, v));
        binding.rlTingdu.setOnClickListener(v -> $r8$lambda$V_CTm_KohMO9XVuSoj7iJr0wHVg(this, v));
        binding.rlMine.setOnClickListener(v -> $r8$lambda$g4v5Hhv5ckhJWgItmr1_xpiEkew(this, v));
        // These three open separate screens and never change the selected tab.
        binding.rlHomeWork.setOnClickListener(v -> $r8$lambda$m0UzakGxYshWRgYVVM2ZqD9z254(this, v));
        binding.rlTask.setOnClickListener(v -> $r8$lambda$v6lOd6dqHpAOxZ3HuokmCFkOPyQ(this, v));
        binding.rlVip.setOnClickListener(v -> $r8$lambda$yvg5BTLVYTuRVZqz7wODWYw11pM(this, v));
    }

    /**
     * Opens the AI study tab.
     */
    public void checkAIStudy() {
        onCheckedChanged(binding.rlAIHome);
    }

    /***
     * 展示活动对话框
     */
    private void showActivityDialog() {
        // At most one activity popup a day.
        long last = SPUtil.get(KEY_last_show_activity_time, 0L);
        // 24 hours is 86,400,000 ms. Example: if the popup was last shown at 08:00, a start at
        // 20:00 the same day returns here, while one at 09:00 the next day fetches the popups.
        // MainActivity$3 stores the time only when a popup exists.
        if (System.currentTimeMillis() - last < 24 * 60 * 60 * 1000L) {
            return;
        }
        RetrofitMethods.getInstance().getPopupList(new MainActivity$3(this));
    }

    /**
     * Switches to the tab of the given bottom view; the current tab again does nothing.
     */
    public void onCheckedChanged(View view) {
        int viewId = view.getId();
        // Compares view ids, because currentFragmentIndex holds the selected tab's id.
        if (viewId == currentFragmentIndex) {
            return;
        }
        int index;
        if (viewId == binding.rlHome.getId()) {
            index = 0;
        } else if (viewId == binding.rlAIHome.getId()) {
            index = 1;
        } else if (viewId == binding.rlTingdu.getId()) {
            index = 2;
        } else if (viewId == binding.rlMine.getId()) {
            index = 3;
        } else {
            // Any other view, such as homework or VIP, leaves the selection unchanged.
            return;
        }
        // Order matters: the old page is hidden using the old id, the new one is shown, then the
        // new id is stored and the tab colors repainted. On the first call the old id is 0, so
        // nothing is hidden.
        setTabUnSelection(currentFragmentIndex);
        setTabSelection(index, viewId);
        currentFragmentIndex = viewId;
        reSetAllState(viewId);
    }

    /**
     * Marks the tab with this id as selected and all other tabs as not selected.
     */
    private void reSetAllState(int notSelectViewId) {
        // Each text view's parent must be its tab's clickable view, whose id is compared with the
        // selected one.
        TextView[] tabs = {binding.tvHome, binding.tvAIHome, binding.tvTingdu, binding.tvHomeMine};
        for (TextView tab : tabs) {
            if (((View) tab.getParent()).getId() == notSelectViewId) {
                select(tab);
            } else {
                unSelect(tab);
            }
        }
    }

    public void setTopAnBottomBarVisible(boolean isVisible) {
        // GONE removes both the title bar and layoutBg from the layout, so they take no space
        // while hidden.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.rlTitle.setVisibility(visibility);
        binding.layoutBg.setVisibility(visibility);
    }

    /**
     * The question page of the AI tab has a plain bottom bar, without the background image.
     */
    public void changeBottomBg(boolean isQuestion) {
        binding.ivBottomBg.setVisibility(isQuestion ? View.INVISIBLE : View.VISIBLE);
    }

    public void changeBookName(String book_name) {
        // This is the title that opens the book picker when clicked.
        binding.tvGradle.setText(book_name);
    }

    /**
     * The top gradient follows the subject page of the home tab (0 English, 1 Chinese, 2 maths,
     * 3 topic courses).
     */
    public void changeTopBg(int index) {
        // Example: an index of 4 or -1 returns without changing the current gradient.
        if (index < 0 || index >= topBgColors.length) {
            return;
        }
        binding.ivTopBg.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, topBgColors[index]));
    }

    /**
     * 用户领取优惠券
     */
    public void userGetVoucherNotice() {
        // The flag key ends with the user id, so each account is asked only once. Example: user 42
        // reads "isGetVoucher42".
        if (!BaseApplication.getInstance().isLogin() || SPUtil.get("isGetVoucher" + access$100(this), false)) {
            return;
        }
        RetrofitMethods.getInstance().userGetVoucherNotice(new MainActivity$5(this));
    }

    /**
     * Shows the page of tab index (0 home, 1 AI, 2 listen and read, 3 mine), tagged with the id
     * of its bottom view; a page is created on its first visit and kept afterwards.
     */
    public void setTabSelection(int index, int fromId) {
        // Pages are found by their bottom view id, so a page visited before is shown again with
        // its state instead of being recreated.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + fromId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero resources mean no enter or exit animation.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // Index 0 and any unknown index fall through to HomeFragment.
            switch (index) {
                case 1:
                    fragment = new AIHomeFragment();
                    break;
                case 2:
                    fragment = new ListenAndReadHomeFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            transaction.add(R.id.container, fragment, "" + fromId);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch run even after the activity state was saved, at
        // the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        // The book title bar belongs to the home and AI tabs; the top gradient to the home tab.
        binding.rlTitle.setVisibility(index <= 1 ? View.VISIBLE : View.GONE);
        binding.ivTopBg.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    public void setTabUnSelection(int index) {
        // index is a view id here; 0 means no tab has been selected yet, so there is nothing to
        // hide.
        if (index == 0) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + index);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 显示vip即将过期的弹窗
     */
    private void showVipExpireDialog(int expireNotice) {
        // Example: an expireNotice of 3 puts 3 days into the message. 去续费 opens the VIP home, and
        // 知道了 only closes the dialog.
        new AlertDialog(this).builder().setTitle("会员即将到期")
                .setMsg(String.format(Locale.CHINA, "您的会员还有%d天到期，续费后可继续使用会员内容", expireNotice))
                .setNegativeButton("知道了", null)
                .setPositiveButton("去续费", v -> VipHomeActivity.launch(this))
                .show();
    }

    /**
     * 刷新VIP
     */
    private void refreshVip() {
        // Guests are reset to the default status without a request. Otherwise MainActivity$7
        // updates the status and may show the renewal dialog.
        if (!BaseApplication.getInstance().isLogin()) {
            MembershipManager.getInstance().defaultStatus();
            return;
        }
        RetrofitMethods.getInstance().isVip(new MainActivity$7(this));
    }

    /**
     * Refreshes the stored English textbook from the server.
     */
    private void updateSelectBookInfo() {
        CourseBook book = SelectBookConfig.Companion.getEnglishBook();
        // Without a stored book, or with a course_id of 0 or below, there is nothing to refresh.
        if (book == null || book.course_id <= 0) {
            return;
        }
        RetrofitMethods.getInstance().getBookDetailInfo(new MainActivity$4(this), book.course_id, book.term);
    }

    public String getVersion() {
        // Returns an empty string when the package info cannot be found.
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The parent tab view is also marked selected, so state-dependent drawables on it follow.
     */
    private void select(TextView tabInBottom) {
        tabInBottom.setTextColor(selectTextColor);
        ((View) tabInBottom.getParent()).setSelected(true);
    }

    private void unSelect(TextView tabInBottom) {
        tabInBottom.setTextColor(unSelectTextColor);
        ((View) tabInBottom.getParent()).setSelected(false);
    }

}
