package com.evbedor.baby.ui.login;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.http.decoder.Aes;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.utils.SPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 登录 → 更多登录方式 → 密码登录: the account and password go to the server, and the
     * user it answers is stored, so the loginIfNeed gate lets other jobs through.
     */
    @Test
    public void passwordLoginStoresTheUser() {
        SPUtil.put("isShowPrivacyInfo", false);
        // Nobody signed in (the user singleton outlives earlier test classes in this JVM):
        // the 我的 tab's name row asks for the sign-in.
        UserConfig.getInstance().clearUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MineTab.open().tap(R.id.tv_user_name)).setup().get();
        settle();
        login.findViewById(R.id.more_login).performClick();
        login.findViewById(R.id.passwordLogin).performClick();
        ((EditText) login.findViewById(R.id.user_account)).setText("xiaoming");
        ((EditText) login.findViewById(R.id.user_password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.checkAgreement)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        settle();

        assertEquals("xiaoming", Aes.desEncrypt(StandInServer.lastRequest("login").getAsJsonObject("Params").get("username").getAsString(), "1", ""));
        assertEquals("1001", UserConfig.getInstance().getUserId());
        assertEquals(false, BaseApplication.getInstance().loginIfNeed());
    }

    /**
     * 我的 → 登录 → 更多登录方式 → QQ (not installed) → back: the screen is in code login again,
     * so an 11-digit number makes 获取验证码 tappable.
     */
    @Test
    public void backFromAFailedQqLoginKeepsCodeLogin() {
        SPUtil.put("isShowPrivacyInfo", false);
        UserConfig.getInstance().clearUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MineTab.open().tap(R.id.tv_user_name)).setup().get();
        settle();
        login.findViewById(R.id.more_login).performClick();
        ((CheckBox) login.findViewById(R.id.checkAgreement)).setChecked(true);
        login.findViewById(R.id.qqLogin).performClick();
        settle();
        login.findViewById(R.id.moreBack).performClick();
        ((EditText) login.findViewById(R.id.user_account)).setText("13812345678");

        assertTrue(login.findViewById(R.id.passwordDes).isEnabled());
    }
}
