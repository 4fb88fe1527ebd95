/*
 * Checks the change-password screen in two rounds: a mismatched repeat that stops at a local
 * toast, then a matching pair that is posted to StandInServer and answered with a success toast
 * that closes the screen. The screen is built from a hand-made Intent over the profile activity,
 * not from a click on it.
 */
package com.evbedor.baby.ui.login.password;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evbedor.baby.R;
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
public class ChangePasswordTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 头像 → 修改密码: old and new password are posted, the server's answer shown. The profile
     * keeps its password row hidden, so the screen starts with the Intent its launch() builds.
     */
    @Test
    public void passwordChangeIsPosted() {
        // Signed in with a phone number this time; the profile activity is set up first so it can
        // be the context of the hand-made Intent.
        MineTab.signIn("13812345678", "");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, MineTab.open().tap(R.id.user_pic)).setup().get();
        settle();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(center, ChangePasswordActivity.class)).setup().get();
        ((EditText) change.findViewById(R.id.old_password)).setText("old1234");
        ((EditText) change.findViewById(R.id.new_password)).setText("new12345");
        ((EditText) change.findViewById(R.id.re_password)).setText("new1234");
        // "new12345" against "new1234" differs, so the commit stops at the toast; the assertion
        // runs with no settle, so this check happens within the click itself.
        change.findViewById(R.id.commit).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.re_password)).setText("new12345");
        change.findViewById(R.id.commit).performClick();
        settle();
        // The body holds the old and new passwords under old_pwd and new_pwd; the repeated
        // password is not among the fields checked.
        JsonObject posted = StandInServer.lastRequest("changePassword").getAsJsonObject("Params");
        assertEquals("old1234", posted.get("old_pwd").getAsString());
        assertEquals("new12345", posted.get("new_pwd").getAsString());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }
}
