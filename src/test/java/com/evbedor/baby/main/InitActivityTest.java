package com.evbedor.baby.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.evbedor.baby.R;
import com.evbedor.baby.dialog.PrivacyDialog2;
import com.evbedor.baby.libalioss.OsSystem;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.utils.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start screen asks for privacy consent on a first start, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void firstStart() {
        // SPUtil keeps the preferences of an earlier test's application in this JVM; a first start reads this one's.
        SPUtil.initSPUtil(true);
    }

    @Test
    public void agreeingOnFirstStartOpensTheMainScreen() throws Exception {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        consent.findViewById(R.id.btn_pos).performClick();
        // No splash ad in the stand-in's ad list: the 2 s fallback goes on to the main screen.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(false, SPUtil.get("isShowPrivacyInfo", true));
        // delayInit handed the upload library the app's context (through the guarded IApp).
        assertSame(RuntimeEnvironment.getApplication(), OsSystem.getInstance().getContext());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void decliningShowsTheSecondNoticeAndStays() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.btn_neg).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog2);
        assertEquals(true, SPUtil.get("isShowPrivacyInfo", true));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
