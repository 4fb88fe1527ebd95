package com.evbedor.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A first start on a phone of 360 by 740 dp, followed by touch: the privacy dialog, the main
 * screen with each page of its home tab and each bottom tab, and the sign-in screen. On each, every
 * shown control has its size, lies on the screen and is reached by a tap (ScreenCheck).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void eachScreenFromTheStartIsUsableByTouch() throws Exception {
        UserConfig.getInstance().clearUser();
        MainScreen.stillAnimations();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = open(launch);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertUsable("privacy dialog", privacy.getWindow().getDecorView());
        touch(privacy.getWindow().getDecorView(), privacy.findViewById(R.id.btn_pos));

        Activity main = open(shadowOf(start).getNextStartedActivity());
        View screen = main.getWindow().getDecorView();
        ViewGroup pages = ((Pager2SlidingTabStrip) main.findViewById(R.id.indicator)).getTabsContainer();
        for (int i = 0; i < pages.getChildCount(); i++) {
            touch(screen, pages.getChildAt(i));
            assertUsable("home page " + i, screen);
        }
        for (int tab : new int[]{R.id.rlAIHome, R.id.rlTingdu, R.id.rl_mine, R.id.rlHome}) {
            touch(screen, main.findViewById(tab));
            assertUsable(app.getResources().getResourceEntryName(tab), screen);
        }

        touch(screen, main.findViewById(R.id.tv_gradle));
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertNotNull("a tap on the title opens the sign-in screen", signIn);
        Activity login = open(signIn);
        assertUsable(login.getClass().getSimpleName(), login.getWindow().getDecorView());
    }

    /** The screen the intent names, started as the system starts it, once its first answers are in. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        MainScreen.settle();
        return activity;
    }

    /** ScreenCheck runs once: it puts a finger down on each control to see whether the tap reaches it. */
    private static void assertUsable(String screen, View root) {
        List<String> faults = ScreenCheck.faults(root);
        assertEquals(screen + ": " + faults, 0, faults.size());
    }

    /** Puts a finger down and up on the middle of the view, as a person taps it. */
    private static void touch(View root, View view) {
        Rect shown = new Rect();
        assertTrue(view + " is shown", view.isShown() && view.getGlobalVisibleRect(shown));
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.centerX() - at[0], shown.centerY() - at[1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        MainScreen.settle();
    }
}
