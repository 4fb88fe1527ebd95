/*
 * Walks account cancellation through the UI under Robolectric. The user signs in, opens the user
 * centre from 我的's avatar, then goes through the notice and form screens, each built from the
 * intent the previous screen started. StandInServer records the sendMessage and customerCancel
 * requests so their params can be checked. The user centre built at the start is checked again at
 * the end for its changed userStatus.
 */
package com.evbedor.baby.ui.cancellation;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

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
public class DeleteAccountTest {

    /**
     * Runs once for the class; this class has no per-test clearing, and the test signs itself in.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 头像 → 注销账号 → 下一步: code sent, the request posted, the waiting screen opens and
     * the profile now counts the account as waiting.
     */
    @Test
    public void cancellationIsRequestedAndWaits() {
        // Signs in with the same number that the form is filled with below; the second argument is
        // empty.
        MineTab.signIn("13812345678", "");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, MineTab.open().tap(R.id.user_pic)).setup().get();
        settle();
        center.findViewById(R.id.rl_delete_account).performClick();
        DeleteAccountActivity notice = Robolectric.buildActivity(DeleteAccountActivity.class, started(center)).setup().get();
        notice.findViewById(R.id.next).performClick();
        DeleteAccount2Activity form = Robolectric.buildActivity(DeleteAccount2Activity.class, started(notice)).setup().get();

        ((EditText) form.findViewById(R.id.user_new_num)).setText("13812345678");
        form.findViewById(R.id.tv_send_code).performClick();
        settle();
        JsonObject sent = StandInServer.lastRequest("sendMessage").getAsJsonObject("Params");
        assertEquals("13812345678", sent.get("phone").getAsString());
        assertEquals("cancel", sent.get("type").getAsString());
        assertEquals("已发送验证码到您的手机", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.user_password)).setText("secret1");
        ((EditText) form.findViewById(R.id.check_num)).setText("5678");
        // Submit reads the password, number and code fields, and the expected params below show
        // which field feeds which key.
        form.findViewById(R.id.submit).performClick();
        settle();
        JsonObject posted = StandInServer.lastRequest("customerCancel").getAsJsonObject("Params");
        assertEquals("secret1", posted.get("m_user_password_str").getAsString());
        assertEquals("13812345678", posted.get("m_user_num_str").getAsString());
        assertEquals("5678", posted.get("m_check_num_str").getAsString());
        // A successful cancellation request moves the form on to the waiting screen.
        Intent waiting = started(form);
        assertEquals(DeleteAccountWaitingActivity.class.getName(), waiting.getComponent().getClassName());
        // The check reads the same center instance built before the cancellation, so the change
        // must reach the user centre that is already open.
        assertEquals(1, center.userStatus);
    }
}
