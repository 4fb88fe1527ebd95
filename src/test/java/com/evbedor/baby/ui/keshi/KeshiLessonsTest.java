/*
 * Robolectric tests drive the unit-lessons flow from the English home, through the grade zone,
 * into KeshiHomeActivity and ModuleHomeActivity, and check what the screens show against answers
 * from the server that ChineseHome starts once per class. Each test signs in first, then uses the
 * ChineseHome helpers: settle after each load or click, started for the intent a screen just
 * fired, and row and text for list rows and labels. The first test depends on the chosen book and
 * the KeshiPointManager progress being shared between screens. The third test puts its own
 * getGuidePartList answer into StandInServer and clears it in finally.
 */
package com.evbedor.baby.ui.keshi;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.login.GradeZoneActivity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.keshi.entity.KeshiPointManager;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeshiLessonsTest {

    /**
     * Runs once before any test in the class, so all three tests share the one server started by
     * ChineseHome.startServer.
     */
    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Unit lessons: the home shows the chosen book's unit and today's study minutes; the unit's
     * parts stop at the first lesson scored 60 or less, and the home then names that lesson as the
     * one to go on with.
     */
    @Test
    public void unitStopsAtFirstLessonNotPassedAndHomeResumesThere() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 11;
        book.course_short_name = "三年级上册";
        book.shortname = "人教版";
        // The book is saved before EnglishHome.open, so any screen that reads the chosen English
        // book sees course 11; the progress lookup later uses the same 11.
        SelectBookConfig.Companion.saveEnglishBook(book);
        // English tab → the grade zone → a pupil's check-in "去打卡" opens the unit lessons.
        GradeZoneActivity zone = Robolectric.buildActivity(GradeZoneActivity.class,
                EnglishHome.open(book).tap(R.id.layoutDynamic)).setup().get();
        // Settling after setup lets the grade zone's list be filled before its rows are read.
        settle();
        RecyclerView dynamics = zone.findViewById(R.id.rcv_dynamic);
        // The first dynamic's tv_go button is the check-in that starts KeshiHomeActivity;
        // started(zone) then returns the intent it fired.
        dynamics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go).performClick();
        // The controller is kept, not only the activity, because the home is paused and resumed
        // later to show the updated progress.
        ActivityController<KeshiHomeActivity> controller = Robolectric.buildActivity(KeshiHomeActivity.class,
                started(zone)).setup();
        KeshiHomeActivity home = controller.get();
        settle();
        assertEquals("Unit 1 Hello!", text(home, R.id.unit_title));
        assertEquals("15", text(home, R.id.sign_day_count));
        assertEquals("Let's talk", text(home, R.id.three_title));

        // Tapping start must open ModuleHomeActivity; the intent's component is checked before
        // that screen is built from it.
        home.findViewById(R.id.start_btn_layout).performClick();
        Intent unit = started(home);
        assertEquals(ModuleHomeActivity.class.getName(), unit.getComponent().getClassName());
        Robolectric.buildActivity(ModuleHomeActivity.class, unit).setup();
        settle();
        // Opening the unit stores progress under book 11 and unit 101, and the guide to go on with
        // is the first lesson scored 60 or less, here "Let's learn".
        assertEquals("Let's learn", KeshiPointManager.getInstance().getProgress(11, 101).getGuideTitle());

        // Pausing and resuming the same home makes it show the progress stored by the unit screen;
        // the titles below must now name Part A and "Let's learn".
        controller.pause().resume();
        assertEquals("Part A", text(home, R.id.second_title));
        assertEquals("Let's learn", text(home, R.id.three_title));
    }

    /** The lesson to go on with keeps its status, not flowers, once it is opened and closed. */
    @Test
    public void lessonToGoOnWithKeepsItsStatusAfterCollapsing() {
        ChineseHome.signIn();
        GuideIndexEntity.UnitListBean unit = new GuideIndexEntity.UnitListBean();
        unit.bookId = 12;
        unit.unitTopId = 102;
        // ModuleHomeActivity is built directly from a UnitListBean under the "unitListBean" extra,
        // without the home; book 12 and unit 102 select the served part list.
        ModuleHomeActivity module = Robolectric.buildActivity(ModuleHomeActivity.class,
                new Intent().putExtra("unitListBean", unit)).setup().get();
        settle();
        RecyclerView cards = module.findViewById(R.id.recycler_view);
        // Each card of the outer list holds its own nested recycler_view of lessons; position 0 is
        // the first card.
        RecyclerView lessons = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        // Two taps on the same row open the lesson and close it again, the case where the row must
        // show its status instead of flowers.
        for (int tap = 0; tap < 2; tap++) {
            row(lessons, 1).performClick();
            settle();
        }
        assertEquals(View.VISIBLE, row(lessons, 1).findViewById(R.id.item_status).getVisibility());
        assertEquals(View.GONE, row(lessons, 1).findViewById(R.id.layout_flower).getVisibility());
    }

    /** A lesson of several parts, opened, shows each part's chip at its own place in the flow. */
    @Test
    public void openedLessonLaysItsPartsSideBySide() {
        ChineseHome.signIn();
        // The served part list has one lesson with two child parts, scored 80 and 0, so opening
        // that lesson should lay out two chips.
        StandInServer.put("getGuidePartList", "{\"Code\":200,\"Data\":[{\"book_id\":12,\"guide_top_id\":201,\"guide_top_title\":\"Part A\",\"type\":1,\"unit_top_id\":102,"
                + "\"unit_list\":[{\"guide_id\":301,\"guide_title\":\"Let's talk\",\"mode\":0,\"ave_point\":85,\"type\":1,"
                + "\"child_list\":[{\"four_unit_title\":\"Part 1\",\"point\":80},{\"four_unit_title\":\"Part 2\",\"point\":0}]}]}]}");
        try {
            GuideIndexEntity.UnitListBean unit = new GuideIndexEntity.UnitListBean();
            unit.bookId = 12;
            unit.unitTopId = 102;
            ModuleHomeActivity module = Robolectric.buildActivity(ModuleHomeActivity.class,
                    new Intent().putExtra("unitListBean", unit)).setup().get();
            settle();
            RecyclerView cards = module.findViewById(R.id.recycler_view);
            RecyclerView lessons = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
            row(lessons, 0).performClick();
            settle();
            ViewGroup chips = row(lessons, 0).findViewById(R.id.flowLayout);
            assertEquals(2, chips.getChildCount());
            // The second chip must start either right of the first or, when the flow wraps, below
            // it; chips drawn over each other fail both checks.
            assertTrue(chips.getChildAt(1).getLeft() >= chips.getChildAt(0).getRight()
                    || chips.getChildAt(1).getTop() >= chips.getChildAt(0).getBottom());
        } finally {
            // Clearing in finally keeps this getGuidePartList answer from reaching other tests
            // even when an assertion fails.
            StandInServer.clear();
        }
    }
}
