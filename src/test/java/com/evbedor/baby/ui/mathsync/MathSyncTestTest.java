/*
 * Drives the math 同步测试 flow in Robolectric and checks what the test server receives. The first
 * test goes from the math home's tile to the unit list, then a unit's level cards, then the
 * two-question test and its result page. It builds each activity itself from the Intent the
 * previous screen started. The second test serves a one-unit course and checks that loading more
 * asks for page 2 and adds its rows once. The server is started once for the class, and the second
 * test's reply override is cleared in its finally block.
 */
package com.evbedor.baby.ui.mathsync;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MathSyncTestTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * throws unless the row is currently bound.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The label reads as "current/total", such as "1/2" for the first of two questions.
     */
    private static String position(MathSyncDetailActivity test) {
        return ((TextView) test.findViewById(R.id.exam_position)).getText().toString();
    }

    /** Picks option {@code option} on the question page shown now. */
    private static void choose(MathSyncDetailActivity test, int option) {
        // If no page fragment is resumed, options stays null and the click below throws; if
        // several are resumed, the last one in the manager's list is used.
        RecyclerView options = null;
        for (Fragment page : test.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) options = page.requireView().findViewById(R.id.recycler_view);
        }
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        settle();
    }

    /**
     * 同步测试: a non-member can't open the unit's third test; the first test's answers are graded
     * locally to 50 points, stored, posted, and the result page ranks that score.
     */
    @Test
    public void unitTestIsGradedStoredPostedAndRanked() {
        // tap returns the Intent that the tile starts, not a running activity.
        MathHome home = MathHome.open();
        Intent open = home.tap(R.id.mathSync);
        assertEquals(MathSyncListActivity.class.getName(), open.getComponent().getClassName());
        MainScreen.assertDeclared(open);
        MathSyncListActivity units = Robolectric.buildActivity(MathSyncListActivity.class, open).setup().get();
        settle();
        RecyclerView list = units.findViewById(R.id.rcv_list);
        // Position 3 is the unit's third test, so a non-member gets a dialog and started returns
        // null.
        row(list, 3).performClick();
        settle();
        assertNull(started(units));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Position 1 is the first test, which a non-member may open.
        row(list, 1).performClick();
        settle();
        Intent card = started(units);
        assertEquals(MathSyncLevelCardActivity.class.getName(), card.getComponent().getClassName());
        MathSyncLevelCardActivity cards = Robolectric.buildActivity(MathSyncLevelCardActivity.class, card).setup().get();
        settle();
        // The click goes to the start button inside the first card's row, not to the row itself.
        row(cards.findViewById(R.id.recycler_view), 0).findViewById(R.id.start_btn).performClick();
        settle();
        Intent start = started(cards);
        assertEquals(MathSyncDetailActivity.class.getName(), start.getComponent().getClassName());

        MathSyncDetailActivity test = Robolectric.buildActivity(MathSyncDetailActivity.class, start).setup().get();
        settle();
        assertEquals("1/2", position(test));
        choose(test, 0);                                   // right
        // Answering may already move the pager on by itself; next is tapped only while the page
        // still reads "1/2", so either behaviour reaches "2/2".
        if (position(test).equals("1/2")) test.findViewById(R.id.next_btn).performClick();
        settle();
        assertEquals("2/2", position(test));
        // One right answer out of two gives the 50 points checked below.
        choose(test, 0);                                   // wrong: 300 instead of 180
        test.findViewById(R.id.next_btn).performClick();
        settle();

        // 4111 is the same section id that the rank request is checked to carry.
        MathTestResult result = MathSyncDbManager.getInstance().getResult(301, 4111, 1, "");
        assertEquals(50, result.point);
        Intent report = started(test);
        assertEquals(MathSyncResultActivity.class.getName(), report.getComponent().getClassName());
        MathSyncResultActivity page = Robolectric.buildActivity(MathSyncResultActivity.class, report).setup().get();
        settle();
        // The commit request is matched on its serialized text; the rank request is checked field
        // by field in its Params.
        assertTrue(StandInServer.lastRequest("commitMathSyncTest").toString().contains("\"point\":50"));
        assertEquals(50, StandInServer.lastRequest("getMathSyncRankInfo").getAsJsonObject("Params").get("point").getAsInt());
        assertEquals(4111, StandInServer.lastRequest("getMathSyncRankInfo").getAsJsonObject("Params").get("two_unit_id").getAsInt());
        assertTrue(((TextView) page.findViewById(R.id.rank_desc)).getText().toString().contains("85%"));
    }

    /**
     * 同步测试: a course whose first page fills 20 rows asks for page 2 when the list reaches its
     * end, and adds that page's rows once.
     */
    @Test
    public void loadMoreAsksForTheNextPageAndAddsItOnce() {
        // This builds 19 section objects with two_unit_id 4111 to 4129, putting a comma before
        // each one except the first.
        StringBuilder children = new StringBuilder();
        for (int i = 1; i <= 19; i++) {
            children.append(i > 1 ? "," : "").append("{\"book_id\":301,\"unit_id\":41,\"two_unit_id\":").append(4110 + i)
                    .append(",\"two_unit_name\":\"第").append(i).append("节\",\"point\":-1,\"fromid\":1,\"level\":1}");
        }
        // This reply replaces the unit list for this test only; the finally block clears it so
        // other tests see the default data.
        StandInServer.put("getMathSyncUnitList", "{\"Code\":200,\"Data\":[{\"book_id\":301,\"unit_id\":41,\"title\":\"第一单元\",\"child\":[" + children + "]}]}");
        try {
            MathSyncListActivity units = Robolectric.buildActivity(MathSyncListActivity.class, MathHome.open().tap(R.id.mathSync)).setup().get();
            settle();
            RecyclerView list = units.findViewById(R.id.rcv_list);
            // 20 rows are the one unit plus its 19 sections, one row each.
            assertEquals(20, list.getAdapter().getItemCount());
            // onLoadMore is called directly, in place of scrolling the list to its end.
            units.onLoadMore();
            settle();
            assertEquals(2, StandInServer.lastRequest("getMathSyncUnitList").getAsJsonObject("Params").get("page_index").getAsInt());
            // The override answers page 2 with the same 20 rows, so a single add gives 40; a
            // second add would give 60.
            assertEquals(40, list.getAdapter().getItemCount());
        } finally {
            StandInServer.clear();
        }
    }
}
