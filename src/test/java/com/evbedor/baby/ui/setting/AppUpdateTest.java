package com.evbedor.baby.ui.setting;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.manager.UpdateAgent;
import com.evbedor.baby.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
     * 我的 → 关于我们, then the update check: the stand-in's version is this one (2.7.2), so nothing
     * is offered; a newer version on the server is offered in a dialog with its notes.
     */
    @Test
    public void newerVersionIsOfferedAndTheSameIsNot() {
        MineTab.signIn("13800000000", "");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, MineTab.open().tap(R.id.menu_about)).setup().get();
        settle();
        assertEquals("2.7.2版", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // No screen of the app calls the check; it is run here as start-up would.
        int shown = ShadowDialog.getShownDialogs().size();
        UpdateAgent.update();
        settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        StandInServer.put("/app/json/baby/update_android.json", "{\"version\":20800,\"versionName\":\"2.8.0\","
                + "\"title\":\"发现新版本 2.8.0\",\"message\":\"新增每日打卡\",\"isMustUpdate\":0,\"downloadUrl\":\"${server}/app/baby.apk\"}");
        UpdateAgent.update();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 2.8.0", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("新增每日打卡", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
    }
}
