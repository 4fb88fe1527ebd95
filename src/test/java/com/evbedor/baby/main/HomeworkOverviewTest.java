/*
 * Drives two paths from the main screen under Robolectric against StandInServer, which starts once
 * for the class: the homework button to the homework list and a row to its operation screen, and
 * the 听读 tab's 热门排行 icon to the reading-works list and a reading to its program. Each test signs
 * in with ChineseHome, opens MainActivity through MainScreen.open, and after each tap takes the
 * Intent the shadow recorded. It then builds the next screen from that Intent, so each hop checks
 * the target class and the extras passed. Waits go through MainScreen.until and tap, which poll
 * the main looper while the server answers on another thread.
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
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.class_.OperationActivity;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The homework button lists the class's homework under its class and date; a row opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkOverviewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Returns the text of the TextView with this id in the row at this position; until waits for
     * the RecyclerView to lay the row out, and if it never does the assertion fails naming the
     * position.
     */
    private static String text(RecyclerView list, int position, int id) {
        // A row below the fold is laid out once the list is scrolled to it, as a person would.
        list.scrollToPosition(position);
        MainScreen.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeworkListedByClassAndDateOpensOne() {
        ChineseHome.signIn();
        MainActivity main = MainScreen.open();
        // Robolectric only records the started screen: getNextStartedActivity hands back its
        // Intent, and the screen is then built from that Intent so its extras reach the homework
        // activity.
        main.binding.rlHomeWork.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyEnglishAllHomeworkActivity.class.getName(), intent.getComponent().getClassName());

        MyEnglishAllHomeworkActivity homework = Robolectric.buildActivity(MyEnglishAllHomeworkActivity.class, intent).setup().get();
        RecyclerView list = homework.findViewById(R.id.rcv_content);
        // Waits for the first row, so the list has its data before the empty view and the rows are
        // read.
        MainScreen.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, homework.findViewById(R.id.no_class).getVisibility());
        // Position 0 holds the class and date (top_title, tv_time_date); positions 1 and 2 are
        // homework rows under it, read through other ids, one with its type mark and one with its
        // score.
        assertEquals("三年级一班", text(list, 0, R.id.top_title));
        assertEquals("2026-12-14", text(list, 0, R.id.tv_time_date));
        assertEquals("Unit 1 跟读课文", text(list, 1, R.id.title));
        assertEquals("英", text(list, 1, R.id.work_type));
        assertEquals("Unit 1 单词听写", text(list, 2, R.id.title));
        assertEquals("92分", text(list, 2, R.id.score));

        // Scrolls back to row 1, since reading row 2 may have moved it, and waits for its holder
        // before clicking its item view.
        list.scrollToPosition(1);
        MainScreen.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(homework).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), open.getComponent().getClassName());
        // The homework reaches OperationActivity as the Parcelable "operationEntity" extra; its
        // hid must be the one the server gave for row 1.
        assertEquals("9001", ((OperationEntity) open.getParcelableExtra("operationEntity")).hid);
    }

    /** The reading-works lists of the 听读 tab: its 热门排行 icon lists the hot readings; one opens its program. */
    @Test
    public void hotReadingsListedFromTheListenTabOpenTheirProgram() {
        ChineseHome.signIn();
        MainActivity main = MainScreen.open();
        main.binding.rlTingdu.performClick();
        settle();
        // Each tab's fragment is tagged with its bottom-bar button's id as a string, so the tag is
        // built from rlTingdu's id.
        View tab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlTingdu.getId()).requireView();
        Intent intent = MainScreen.tap(main, tab, "热门排行");
        assertEquals(ReadingWorkListAct.class.getName(), intent.getComponent().getClassName());

        ReadingWorkListAct works = Robolectric.buildActivity(ReadingWorkListAct.class, intent).setup().get();
        View page = works.getWindow().getDecorView();
        assertTrue(MainScreen.shows(page, "Little Women"));
        assertTrue(MainScreen.shows(page, "热门读物排行"));
        // The list's request to getListenReadHotList must carry kind_name "rank", read from the
        // server's record of the last such request.
        assertEquals("rank", StandInServer.lastRequest("getListenReadHotList").getAsJsonObject("Params").get("kind_name").getAsString());

        Intent program = MainScreen.tap(works, page, "Little Women");
        assertEquals(ProgramHomeAct.class.getName(), program.getComponent().getClassName());
        // The program screen gets the reading's id as the string extra "catId" and isBook 1; the
        // default 0 passed to getIntExtra makes a missing extra fail.
        assertEquals("601", program.getStringExtra("catId"));
        assertEquals(1, program.getIntExtra("isBook", 0));
    }
}
