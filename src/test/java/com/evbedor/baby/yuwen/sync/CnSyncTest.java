/*
 * Takes a free lesson's unit test from the Chinese home to its report. It checks the question
 * request, the progress counter, the move on after a right answer, the one redo after a wrong one,
 * and the score shown and posted. `choose` finds the fragment shown by the pager, lays out its
 * option list so that view holders exist, and taps one option. Each answer is followed by
 * `settle`, so the screen's labels are checked only after its response has run.
 */
package com.evbedor.baby.yuwen.sync;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chinese sync test from the Chinese tab. */
@RunWith(RobolectricTestRunner.class)
public class CnSyncTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * 同步测试 → a free lesson's test of two choices: one right, one wrong after its one redo, gives
     * 50 points, shown on the report and posted.
     */
    @Test
    public void unitTestIsGradedShownAndPosted() {
        Intent units = ChineseHome.open().tap(R.id.yuwenSync);
        assertEquals(CnSyncHomeActivity.class.getName(), units.getComponent().getClassName());
        CnSyncHomeActivity home = Robolectric.buildActivity(CnSyncHomeActivity.class, units).setup().get();
        settle();
        RecyclerView groups = home.findViewById(R.id.double_recycler_view);
        RecyclerView lessons = groups.getChildAt(0).findViewById(R.id.recycler_view);
        lessons.getChildAt(0).performClick();

        Intent exam = started(home);
        assertEquals(CnSyncDetailActivity.class.getName(), exam.getComponent().getClassName());
        CnSyncDetailActivity detail = Robolectric.buildActivity(CnSyncDetailActivity.class, exam).setup().get();
        settle();
        // The question request names the book and second-level unit of the tapped lesson: 2001 and
        // 101.
        JsonObject asked = StandInServer.lastRequest("getYuwenSyncQuestion").getAsJsonObject("Params");
        assertEquals(2001, asked.get("book_id").getAsInt());
        assertEquals(101, asked.get("two_unit_id").getAsInt());
        // The counter shows the current question against the total: two questions, starting at the
        // first.
        assertEquals("1/2", text(detail, R.id.exam_position));

        choose(detail, 1);                       // 地: right, moves on by itself
        assertEquals("2/2", text(detail, R.id.exam_position));
        choose(detail, 0);                       // 你 for 我: wrong, one redo offered
        assertEquals("重做本题", text(detail, R.id.next_btn));
        detail.findViewById(R.id.next_btn).performClick();
        settle();
        // The option at position 2 is tapped for the redo.
        choose(detail, 2);                       // wrong a second time: no more redo (two answers)
        assertEquals("查看成绩", text(detail, R.id.next_btn));
        detail.findViewById(R.id.next_btn).performClick();
        // With no redo left, the same button now opens the report.
        settle();

        Intent report = started(detail);
        assertEquals(CnSyncResultActivity.class.getName(), report.getComponent().getClassName());
        CnSyncResultActivity result = Robolectric.buildActivity(CnSyncResultActivity.class, report).setup().get();
        settle();
        // One right answer out of two gives 1 × 100 / 2 = 50 points.
        assertEquals("50分", text(result, R.id.tv_score));
        // The whole request is read as JSON text, so the score is found wherever it sits inside
        // the posted body.
        String posted = StandInServer.lastRequest("commitCnSyncTest").toString();
        // Gson prints compactly, with no space after the colon, which is why the plain substring
        // matches; the body is also the failure message.
        assertTrue(posted, posted.contains("\"point\":50"));
    }

    private static void choose(CnSyncDetailActivity detail, int option) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // A `FragmentPagerAdapter` tags each page fragment "android:switcher:" plus the pager id
        // and position, so the shown question's fragment is found by its current item.
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        // Without a measure and layout the options list creates no view holders, and the lookup by
        // position would return null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 3000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // The choice's response, such as moving to the next question or offering a redo, is run
        // before the caller reads the screen.
        settle();
    }
}
