/*
 * Robolectric tests of the picture-book recordings screen reached from the user home's second tab.
 * Each test opens the list on tab_right, then checks the getPBookReadlog parameters the server
 * recorded, the rows shown, or the behaviour around a failed page and a filter request still
 * loading when the screen is torn down. The server starts once per class, and clearAnswers() drops
 * replies put by a test so its 500 answer cannot leak. openRecordings() holds the shared path and
 * returns the controller, so a test can drive the lifecycle.
 */
package com.evbedor.baby.ui.user;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.ui.user.UserHomeTest.openUserHome;
import static com.evbedor.baby.ui.user.UserHomeTest.rowText;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PBookRecordTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void clearAnswers() {
        StandInServer.clear();
    }

    /** 我的 → 学习记录 → 学习记录 tab → 绘本录音记录: the user's picture-book recordings from the server. */
    @Test
    public void pictureBookRecordingsAreListed() {
        UserHomeActivity home = openUserHome();
        // The second page of the user home holds the learning-record tab whose ll_p_spell entry
        // leads here.
        home.viewPager.setCurrentItem(1);
        settle();
        home.fragmentList.get(1).requireView().findViewById(R.id.ll_p_spell).performClick();
        PBookRecordActivity records = Robolectric.buildActivity(PBookRecordActivity.class, started(home)).setup().get();
        settle();
        records.findViewById(R.id.tab_right).performClick();
        settle();

        // Reads the Params object of the latest getPBookReadlog call. Both fields are compared as
        // strings.
        JsonObject asked = StandInServer.lastRequest("getPBookReadlog").getAsJsonObject("Params");
        assertEquals("picture_book_getmemberrecords", asked.get("request_method").getAsString());
        assertEquals("7", asked.get("user_id").getAsString());
        // The list fragment is tagged with the string form of the tab_right id, hence the
        // concatenation with an empty string.
        RecyclerView list = records.getSupportFragmentManager().findFragmentByTag("" + R.id.tab_right)
                .requireView().findViewById(R.id.recycler_view);
        assertEquals("好饿的毛毛虫", rowText(list, 0, R.id.title_cn).getText().toString());
        assertEquals("已发布", rowText(list, 0, R.id.release_status).getText().toString());
    }

    /** 绘本录音记录 → filter 已发布: the list is asked again for published recordings only. */
    @Test
    public void filterAsksForPublishedRecordings() {
        UserHomeActivity home = openUserHome();
        home.viewPager.setCurrentItem(1);
        settle();
        home.fragmentList.get(1).requireView().findViewById(R.id.ll_p_spell).performClick();
        PBookRecordActivity records = Robolectric.buildActivity(PBookRecordActivity.class, started(home)).setup().get();
        records.findViewById(R.id.tab_right).performClick();
        settle();

        records.findViewById(R.id.menu).performClick();
        ListView menu = records.pop.listView;
        // getView(1, ...) builds the second menu row to pass as the clicked view. Position and id
        // 1 pick the 已发布 filter checked below.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        settle();
        // The filter choice is sent as type 1, and the menu label takes the chosen filter's name.
        assertEquals(1, StandInServer.lastRequest("getPBookReadlog").getAsJsonObject("Params").get("type").getAsInt());
        assertEquals("已发布", ((TextView) records.findViewById(R.id.menu)).getText().toString());
    }

    /** 绘本录音记录: a further page that fails to load is asked for again on the next load. */
    @Test
    public void failedPageIsAskedForAgain() {
        PBookRecordActivity records = openRecordings().get();
        PBookRecordListFragment list = records.getRecordListFragment();
        // Every getPBookReadlog answer is a 500 until the answers are cleared.
        StandInServer.put("getPBookReadlog", "{\"Code\":500,\"Msg\":\"busy\"}");
        // loadData() on the refresh layout asks for the next page, which fails here.
        list.mSrLayout.loadData();
        settle();
        // Dropping the 500 answer lets the second loadData() get a normal reply.
        StandInServer.clear();
        list.mSrLayout.loadData();
        settle();
        // Still page_index 2, because the failed request did not move the page on. Had it done so,
        // this would read 3.
        assertEquals(2, StandInServer.lastRequest("getPBookReadlog").getAsJsonObject("Params").get("page_index").getAsInt());
    }

    /** Leaving 绘本录音记录 while a filtered list still loads: the late answer finds the list gone. */
    @Test
    public void leavingWhileTheListLoadsIsQuiet() {
        // The filter is clicked below with no settle() after it, so its request is still pending
        // when the activity is torn down.
        ActivityController<PBookRecordActivity> records = openRecordings();
        records.get().findViewById(R.id.menu).performClick();
        settle();
        ListView menu = records.get().pop.listView;
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        // The thread's handler is swapped for one that stores the throwable in a one-element
        // array, since the lambda can only capture effectively final locals.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // Pause, stop and destroy run before settle(), so the filtered answer arrives after
            // the list is gone.
            records.pause().stop().destroy();
            settle();
        } finally {
            // Puts the original handler back even if teardown throws, so later tests see normal
            // crash handling.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertNull("crashed: " + crash[0], crash[0]);
        // Confirms that the filtered request with type 1 really went out, so a late answer was
        // actually exercised.
        assertEquals(1, StandInServer.lastRequest("getPBookReadlog").getAsJsonObject("Params").get("type").getAsInt());
    }

    /**
     * The same steps as the first two tests, returning the ActivityController rather than the
     * activity so callers can pause, stop and destroy it.
     */
    private static ActivityController<PBookRecordActivity> openRecordings() {
        UserHomeActivity home = openUserHome();
        home.viewPager.setCurrentItem(1);
        settle();
        home.fragmentList.get(1).requireView().findViewById(R.id.ll_p_spell).performClick();
        ActivityController<PBookRecordActivity> records = Robolectric.buildActivity(PBookRecordActivity.class, started(home)).setup();
        settle();
        records.get().findViewById(R.id.tab_right).performClick();
        settle();
        return records;
    }
}
