package com.evbedor.baby.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 资质证照: the in-app browser is opened on the certificate page. */
    @Test
    public void certificatePageIsAskedFor() {
        MineTab.signIn("13800000000", "");
        Intent intent = MineTab.open().tap(R.id.menu_zizhi);
        assertEquals(BaseWebActivity.class.getName(), intent.getComponent().getClassName());
        // The page's address goes in the one extra, under the key BaseWebActivity reads back.
        // (BaseWebActivity itself can't start here: its content layout id is hidden.)
        Bundle extras = intent.getExtras();
        assertEquals(1, extras.size());
        String key = extras.keySet().iterator().next();
        assertEquals("https://m.site.example/about/certificate_baby.html", extras.getString(key));
    }
}
