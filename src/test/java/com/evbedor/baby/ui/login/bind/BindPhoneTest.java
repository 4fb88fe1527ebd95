/*
 * Drives phone binding across two screens: the profile reached from MineTab, then
 * BindPhoneActivity built from the Intent the profile starts. Each step is checked twice, by the
 * request body StandInServer recorded and by the toast or stored value the app shows afterwards.
 */
package com.evbedor.baby.ui.login.bind;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.login.UserCenterActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 头像 → 绑定手机 (an e-mail account): code sent, number bound and stored masked. */
    @Test
    public void emailAccountBindsAPhone() {
        // The account is signed in with only the e-mail argument filled, and the test requires the
        // profile to show the bind row for it.
        MineTab.signIn("", "kid@mail.example");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, MineTab.open().tap(R.id.user_pic)).setup().get();
        settle();
        View bindRow = center.findViewById(R.id.bind_phone);
        assertEquals(View.VISIBLE, bindRow.getVisibility());
        bindRow.performClick();
        // In Robolectric the click only records the start request, so the Intent is taken from the
        // profile and used to build the bind screen by hand.
        Intent toBind = started(center);

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        settle();
        ((EditText) bind.findViewById(R.id.user_new_num)).setText("13812345678");
        bind.findViewById(R.id.send_num).performClick();
        settle();
        // lastRequest gives the body of the latest call with that name; the code request must
        // carry the typed number and the type "bind".
        JsonObject sent = StandInServer.lastRequest("sendMessage").getAsJsonObject("Params");
        assertEquals("13812345678", sent.get("phone").getAsString());
        assertEquals("bind", sent.get("type").getAsString());
        assertEquals("已发送验证码到您的手机", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.check_num)).setText("4321");
        bind.findViewById(R.id.submit).performClick();
        settle();
        JsonObject posted = StandInServer.lastRequest("bindPhone").getAsJsonObject("Params");
        assertEquals("13812345678", posted.get("mobile").getAsString());
        assertEquals("4321", posted.get("mobile_code").getAsString());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The stored number is masked: "13812345678" keeps its first three and last four digits,
        // giving "138****5678".
        assertEquals("138****5678", UserConfig.getInstance().getUserPhone());
        assertTrue(bind.isFinishing());
    }
}
