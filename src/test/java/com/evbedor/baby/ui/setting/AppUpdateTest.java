package com.evbedor.baby.ui.setting;

import static com.evbedor.baby.yuwen.ChineseHome.awaitServer;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app update, checked at the start of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void back() {
        StandInServer.clear();
    }

    /**
     * The stand-in's version is this one (2.7.2, as 我的 → 关于我们 shows), so the start offers
     * nothing; with a newer version on the server the next start offers it in a dialog with its
     * notes, and no answer of the start is missing from the stand-in.
     */
    @Test
    public void theStartOffersANewerVersionAndNotTheSame() {
        MineTab.signIn("13800000000", "");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, MineTab.open().tap(R.id.menu_about)).setup().get();
        settle();
        assertEquals("2.7.2版", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertNull(updateOffer());

        StandInServer.put("/app/json/baby/update_android.json", "{\"version\":20800,\"versionName\":\"2.8.0\","
                + "\"title\":\"发现新版本 2.8.0\",\"message\":\"新增每日打卡\",\"isMustUpdate\":0,\"downloadUrl\":\"${server}/app/baby.apk\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The check is the start's last request: on a loaded machine its answer may come later.
        long deadline = System.currentTimeMillis() + 5_000;
        while (updateOffer() == null && System.currentTimeMillis() < deadline) awaitServer();
        Dialog dialog = updateOffer();
        assertNotNull(dialog);
        assertEquals("发现新版本 2.8.0", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("新增每日打卡", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        String toast = ShadowToast.getTextOfLatestToast();
        assertFalse(toast, toast != null && toast.contains("no stand-in data"));
    }

    /** The update offer (the app's AlertDialog, with its title view) shown, if any. */
    private static Dialog updateOffer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txt_title) != null) return dialog;
        }
        return null;
    }
}
