/*
 * Signs in with ChineseHome.signIn, which sets user 7 through UserConfig and RetrofitMethods. It
 * opens the membership page from the 我的 tab and follows its buy button to the pay screen. Paying
 * by Alipay must request getAliPayInfo and end on a dialog holding btn_pay, with the user still
 * not a member.
 */
package com.evbedor.baby.ui.vip;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipHomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 开通会员: with no membership on the server, the page offers to buy, not to renew; the
     * purchase by Alipay posts the order and, answered unpaid, ends on the cancelled-payment dialog.
     */
    @Test
    public void unpaidUserIsOfferedMembershipAndPaymentEndsUnpaid() {
        ChineseHome.signIn();
        VipHomeActivity vip = Robolectric.buildActivity(VipHomeActivity.class, MineTab.open().tap(R.id.menu_vip)).setup().get();
        settle();
        assertEquals("立即开通会员", ((TextView) vip.findViewById(R.id.tvBuy)).getText().toString());

        vip.findViewById(R.id.tvBuy).performClick();
        // The tvBuy click only records the intent it started. The pay screen is built here from
        // that intent so that its own setup and server calls run.
        VipPayActivity pay = Robolectric.buildActivity(VipPayActivity.class, MineTab.started(vip)).setup().get();
        settle();
        pay.findViewById(R.id.tv_buy).performClick();
        settle();
        assertNotNull(StandInServer.lastRequest("getAliPayInfo"));
        // btn_pay is looked up in the latest dialog, so the test fails if the payment ended on a
        // dialog without that button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        assertFalse(MembershipManager.getInstance().isMembership());
    }
}
