package com.evbedor.baby.main;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evbedor.baby.R;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipExchangeTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void back() {
        StandInServer.clear();
        // MembershipManager.getInstance() keeps its state across tests, so the membership granted
        // by one test is reset here along with the server's answers.
        MembershipManager.getInstance().defaultStatus();
    }

    /**
     * Steps shared by both tests: sign in, open the exchange screen from the tab, enter the code
     * and submit.
     */
    private static VipExchangeActivity redeem(String code) {
        MineTab.signIn("13800000000", "");
        VipExchangeActivity exchange = Robolectric.buildActivity(VipExchangeActivity.class,
                MineTab.open().tap(R.id.menu_vip_exchange)).setup().get();
        settle();
        EditText field = exchange.findViewById(R.id.et_exchange_code);
        field.setText(code);
        exchange.findViewById(R.id.tv_exchange).performClick();
        settle();
        assertEquals(code, StandInServer.lastRequest("exchangeVip").getAsJsonObject("Params").get("code").getAsString());
        return exchange;
    }

    /** 我的 → 激活兑换码: a code the server takes is redeemed, and the membership it grants is read back. */
    @Test
    public void redeemedCodeGrantsTheMembership() {
        // This test's server: the code is valid and the account is a member afterwards.
        StandInServer.put("exchangeVip", "{\"Code\":200,\"Data\":{\"card_num\":\"ABCD-1234\",\"card_type\":1,\"card_des\":\"年卡\"}}");
        // isVip is answered as well, because the granted membership is read back from it and
        // isMembership is checked against that answer.
        StandInServer.put("isVip", "{\"Code\":200,\"Data\":{\"isVip\":1,\"endTime\":1900000000}}");
        VipExchangeActivity exchange = redeem("ABCD-1234");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // On success the field is emptied, while a refused code stays typed in.
        assertEquals("", ((EditText) exchange.findViewById(R.id.et_exchange_code)).getText().toString());
        assertTrue(MembershipManager.getInstance().isMembership());
    }

    /** The app's own server data takes no code: the refusal is shown and no membership comes of it. */
    @Test
    public void refusedCodeGrantsNothing() {
        VipExchangeActivity exchange = redeem("FREE-VIP");
        assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals("FREE-VIP", ((EditText) exchange.findViewById(R.id.et_exchange_code)).getText().toString());
        assertFalse(MembershipManager.getInstance().isMembership());
    }
}
