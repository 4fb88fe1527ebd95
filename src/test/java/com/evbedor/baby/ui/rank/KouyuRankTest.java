/*
 * A Robolectric test of the oral-practice (口语闯关) rank page. It walks from the English home's 口语
 * button through the oral home's first unit to that unit's page. A tap on the first card's learner
 * count there opens the rank. It then checks the first tab's list: my own row first, showing my
 * place, then the served ranking. Each screen is built from the Intent the screen before it
 * started, and settle() lets the server's answers arrive.
 */
package com.evbedor.baby.ui.rank;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.oral2.OralHome2Activity;
import com.evbedor.baby.ui.oral2.OralPageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KouyuRankTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once and shared by the class's tests.
        Speaking.startServer();
    }

    @After
    public void close() {
        // Runs after each test to close the English home opened by the test.
        EnglishHome.close();
    }

    /**
     * 口语闯关 → a unit's page → its learners (排行榜): the server's ranking, headed by my own row,
     * which shows my place among them.
     */
    @Test
    public void pageRankShowsMyPlace() {
        Speaking.signIn();
        // The way to the unit's pages, as OralLevelsTest goes: the main screen's English home, 口语.
        CourseBook book = Speaking.book();
        // is_oral is set to 1 on the book before the English home is opened with it.
        book.is_oral = 1;
        Intent homeIntent = EnglishHome.openServed(book).tap(R.id.ivKouyu);
        OralHome2Activity home = Robolectric.buildActivity(OralHome2Activity.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition(0) is null unless the first unit is bound, so the list
        // must have loaded after the settle above.
        units.findViewHolderForAdapterPosition(0).itemView.performClick();
        OralPageActivity page = Robolectric.buildActivity(OralPageActivity.class, started(home)).setup().get();
        settle();
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        // The learner count on the unit's first card is what starts the rank page.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.people_count).performClick();

        KouyuRankActivity rank = Robolectric.buildActivity(KouyuRankActivity.class, started(page)).setup().get();
        settle();
        // The rank's first fragment is its first tab.
        Fragment first = rank.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = first.requireView().findViewById(R.id.recycler_view);
        // Five rows: my row at position 0, then the served ranking.
        assertEquals(5, rows.getAdapter().getItemCount());
        View mine = row(rows, 0);
        assertEquals("kid", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.position).getVisibility());
        // My row shows its place, 4, and the place view is visible.
        assertEquals("4", ((TextView) mine.findViewById(R.id.position)).getText().toString());
        // Scrolls so row 1 is bound before row() looks it up; row() fails when no view holder is
        // bound at a position.
        rows.scrollToPosition(1);
        settle();
        assertEquals("Amy", ((TextView) row(rows, 1).findViewById(R.id.user_name)).getText().toString());
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the
        // message names the position.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
