/*
 * Follows the English tab's menu for a book whose detail has is_peiyin 1 down to the
 * textbook-dubbing unit list and one clip's page. It waits on conditions with waitFor rather than
 * settling, and lays the unit list out by hand so its rows are bound before they are clicked.
 */
package com.evbedor.baby.ui.dubbing;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.dubbing.adapter.DubbingHomeAdapter;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Textbook dubbing from the English tab. */
@RunWith(RobolectricTestRunner.class)
public class TextbookDubbingTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started directly on StandInServer, not through ChineseHome.startServer.
        StandInServer.start();
    }

    @After
    public void clear() {
        StandInServer.clear();
    }

    /** 配音 of a book with dubbing lists its units' clips; a clip opens its dubbing page. */
    @Test
    public void dubbingMenuListsTheBooksClipsAndOpensOne() {
        // Put before the home opens so the tab's menu is built from this detail; with only
        // is_peiyin set, the menu holds the single 配音 entry asserted below.
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":{\"course_id\":31,\"course_name\":\"English 3A\","
                + "\"shortname\":\"Stand-in Press\",\"level\":3,\"term\":1,\"is_peiyin\":1}}");
        CourseBook chosen = new CourseBook();
        chosen.course_id = 31;
        chosen.course_name = "English 3A";
        chosen.term = 1;
        ChineseHome.signIn();
        EnglishHome home = EnglishHome.open(chosen);
        RecyclerView menu = home.fragment.binding.rcvMenu;
        // The menu fills only after the book detail comes back, so the test waits until its first
        // row is bound.
        waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
        // Of the tab's menus only 配音 is for this book.
        assertEquals(1, menu.getAdapter().getItemCount());
        assertEquals("配音", ((TextView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());

        Intent intent = home.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        OralDubbingHomeActivity units = Robolectric.buildActivity(OralDubbingHomeActivity.class, intent).setup().get();
        RecyclerView list = units.findViewById(R.id.recycler_view);
        // Waits until the adapter is attached and holds 3 items: the unit and the clips that
        // follow it.
        waitFor(() -> list.getAdapter() != null && ((DubbingHomeAdapter) list.getAdapter()).getCount() == 3);
        assertEquals(31, StandInServer.lastRequest("getBookSyncVideoList").getAsJsonObject("Params").get("course_id").getAsInt());
        // Measure and a 1000x3000 layout bind the rows; position 1 is the first clip after the
        // unit row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent clip = started(units);
        assertEquals(DubbingVideoHomeActivity.class.getName(), clip.getComponent().getClassName());
        DubbingVideoHomeActivity video = Robolectric.buildActivity(DubbingVideoHomeActivity.class, clip).setup().get();
        TextView title = video.findViewById(R.id.title);
        // The title is filled only after the clip's details load, hence the wait.
        waitFor(() -> "Hello, I'm Sam".equals(title.getText().toString()));
    }
}
