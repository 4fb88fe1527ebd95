package com.evbedor.baby.ui.vip;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipHomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 开通会员: with no membership on the server, the page offers to buy, not to renew. */
    @Test
    public void unpaidUserIsOfferedMembership() {
        ChineseHome.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class)
                .putExtra("userName", "kid").putExtra("userIcon", "");
        VipHomeActivity vip = Robolectric.buildActivity(VipHomeActivity.class, intent).setup().get();
        settle();
        assertEquals("立即开通会员", ((TextView) vip.findViewById(R.id.tvBuy)).getText().toString());
    }
}
