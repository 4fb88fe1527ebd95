package com.evbedor.baby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyReportTest {
    private static String server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandInServer.start();
    }

    /** 我的 → 学习报告: the report page the server names, with the user's token, opens in the web view. */
    @Test
    public void reportPageOfTheServerOpens() {
        MineTab.signIn("13812345678", "");
        StudyReportWebActivity report = Robolectric.buildActivity(StudyReportWebActivity.class,
                MineTab.open().tap(R.id.menuWeekReport)).setup().get();
        WebView web = (WebView) ((ViewGroup) report.findViewById(R.id.webContainer)).getChildAt(0);
        assertEquals(server + "/m/report/study.html?ktoken=st7", shadowOf(web).getLastLoadedUrl());
    }
}
