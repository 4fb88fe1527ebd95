package com.evbedor.baby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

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
        MineTab tab = MineTab.open();
        // the row joins what getWXNoticeOption answered; wait for the answer however slow
        MainScreen.stepUntil(() -> ReflectionHelpers.getField(tab.fragment, "studyKtoken") != null);
        StudyReportWebActivity report = Robolectric.buildActivity(StudyReportWebActivity.class,
                tab.tap(R.id.menuWeekReport)).setup().get();
        WebView web = (WebView) ((ViewGroup) report.findViewById(R.id.webContainer)).getChildAt(0);
        assertEquals(server + "/m/report/study.html?ktoken=st7", shadowOf(web).getLastLoadedUrl());
    }
}
