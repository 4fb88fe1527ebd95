package com.evbedor.baby.main;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;

import org.robolectric.Robolectric;

/**
 * The way into the account area in tests: a signed-in user, the main screen, and its "我的" tab
 * (MineFragment), whose rows start the area's screens.
 */
public final class MineTab {
    public final MainActivity main;
    public final MineFragment fragment;

    private MineTab(MainActivity main, MineFragment fragment) {
        this.main = main;
        this.fragment = fragment;
    }

    /** The user "kid" (id 7), signed in with this mobile and e-mail. */
    public static UserInfo signIn(String mobile, String email) {
        UserInfo user = new UserInfo();
        user.uid = "7";
        user.username = "kid";
        user.mobile = mobile;
        user.email = email;
        user.ispassword = 1;
        UserConfig.getInstance().saveInfo(user);
        RetrofitMethods.getInstance().restLoginInfo("7", "0123456789abcdef");
        return user;
    }

    /** MainActivity, switched to its "我的" tab by the bottom bar. */
    public static MineTab open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.binding.rlMine.performClick();
        settle();
        Object tab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlMine.getId());
        assertTrue(tab instanceof MineFragment);
        return new MineTab(main, (MineFragment) tab);
    }

    /** Clicks the row with this id on the tab and returns the screen it starts. */
    public Intent tap(int id) {
        fragment.requireView().findViewById(id).performClick();
        settle();
        return started(main);
    }

    /** The screen an activity started last; fails if none. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }
}
