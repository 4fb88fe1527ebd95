/*
 * Opens the 听读 tab of MainActivity as a signed-in user, taps its 跟读作品 icon and runs
 * FollowReadingWorkListAct against StandInServer. It checks that the first page of works was
 * requested and that a work's title and score are shown. It then checks that tapping a work starts
 * SpeechResultActivity with that work's log and category ids as string extras.
 */
package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.homework.MyEnglishAllHomeworkActivity;
import com.evbedor.baby.mingzhu.SpeechResultActivity;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.class_.OperationActivity;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 听读 tab's follow-reading works list. */
@RunWith(RobolectricTestRunner.class)
public class FollowReadingWorksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** The 听读 tab's 跟读作品 icon lists the user's follow-reading works with their scores; one opens its result. */
    @Test
    public void followReadingWorksListedFromTheListenTabOpenTheirResult() {
        ChineseHome.signIn();
        MainActivity main = MainScreen.open();
        main.binding.rlTingdu.performClick();
        settle();
        // The tab's fragment is tagged with the tab view's id as a string.
        View tab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlTingdu.getId()).requireView();
        Intent intent = MainScreen.tap(main, tab, "跟读作品");
        assertEquals(FollowReadingWorkListAct.class.getName(), intent.getComponent().getClassName());

        // Its pull-to-refresh indicator animates while it loads: run in bounded steps.
        FollowReadingWorkListAct works = MainScreen.start(FollowReadingWorkListAct.class, intent);
        View page = works.getWindow().getDecorView();
        // The first argument is only the failure message, built from what the page shows, so a
        // miss reports the page's contents.
        assertTrue(MainScreen.shown(page), MainScreen.shows(page, "Twinkle Twinkle (Karaoke)"));
        assertTrue(MainScreen.shows(page, "86"));
        // Works are paged, and the first request asks for page_index 1.
        assertEquals(1, StandInServer.lastRequest("articleFollowHistory").getAsJsonObject("Params").get("page_index").getAsInt());

        Intent result = MainScreen.tap(works, page, "Twinkle Twinkle Little Star");
        assertEquals(SpeechResultActivity.class.getName(), result.getComponent().getClassName());
        // Both ids are passed as strings, so they are read with getStringExtra.
        assertEquals("7301", result.getStringExtra("logId"));
        assertEquals("2101", result.getStringExtra("catId"));
    }
}
