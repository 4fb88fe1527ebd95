package com.evbedor.baby.ui.login;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 头像 (个人资料) → 修改账号: the new name is posted, stored and shown on the profile. */
    @Test
    public void changedNicknameIsPostedAndShown() {
        MineTab.signIn("13812345678", "");
        Intent toCenter = MineTab.open().tap(R.id.user_pic);
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class, toCenter).setup();
        settle();
        assertEquals("kid", ((TextView) center.get().findViewById(R.id.tv_user_name)).getText().toString());

        center.get().findViewById(R.id.ll_user_name).performClick();
        Intent toName = started(center.get());
        center.pause();
        ChangeUserNameActivity change = Robolectric.buildActivity(ChangeUserNameActivity.class, toName).setup().get();
        ((EditText) change.findViewById(R.id.user_name)).setText("小明_2024");
        change.findViewById(R.id.commit).performClick();
        settle();

        assertEquals("小明_2024", StandInServer.lastRequest("changeUserName").getAsJsonObject("Params").get("user_name").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals("小明_2024", UserConfig.getInstance().getUserName());
        center.resume();
        assertEquals("小明_2024", ((TextView) center.get().findViewById(R.id.tv_user_name)).getText().toString());
    }
}
