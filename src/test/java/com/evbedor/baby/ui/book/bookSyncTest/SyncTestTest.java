/*
 * Drives the English tab's sync tests through their screens under Robolectric. Each test signs in,
 * opens a served book, reaches a screen by clicking a row or button, and builds the next activity
 * from the Intent that click started. It then checks the score shown and the body of the request
 * the app posted. The server is started once for the whole class, so its recorded requests and any
 * responses a test puts are shared by the tests that follow. The row and choose helpers lay out a
 * RecyclerView, so its holders exist, and click an option on the ViewPager's current page.
 */
package com.evbedor.baby.ui.book.bookSyncTest;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.bookSyncTest.entity.SyncTestEntity;
import com.evbedor.baby.ui.book.junior.EnSyncTestActivity;
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity;
import com.evbedor.baby.ui.book.junior.EnSyncTestErrorsActivity;
import com.evbedor.baby.ui.book.junior.EnSyncTestResultActivity;
import com.evbedor.baby.ui.book.junior.SyncTestErrorTypesActivity;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SyncTestTest {

    /**
     * Runs once before any test in the class. Every test reads the data this server serves.
     */
    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Closes the English home after each test, so the next test opens its own.
     */
    @After
    public void close() {
        EnglishHome.close();
    }

    /**
     * A RecyclerView only has view holders for children it has laid out. Without the forced
     * measure and layout, findViewHolderForAdapterPosition would give null. It still gives null
     * for a position beyond the laid-out 3000 px.
     */
    private static RecyclerView.ViewHolder row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list may measure its children at
        // any size.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 3000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * The book's units (only the first free), a unit's exercises, then a test of two choice
     * questions: one right, one wrong three times gives 50 points, shown on the report and posted.
     */
    @Test
    public void unitTestIsGradedAndPosted() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "三年级上册";
        book.shortname = "人教版";
        book.is_exam = 1;   // the book has 同步测试: the English tab's grid shows it
        // Setting is_exam above puts 同步测试 into the tab's grid. tapMenu returns the Intent its tile
        // starts.
        Intent open = EnglishHome.openServed(book).tapMenu("同步测试");
        SyncTestHomeActivity home = Robolectric.buildActivity(SyncTestHomeActivity.class, open).setup().get();
        settle();
        // Both counts come from the served data for this book.
        assertEquals("3", text(home, R.id.comment_count));
        assertEquals("共12人练习", text(home, R.id.finish_count));
        RecyclerView units = home.findViewById(R.id.recycler_view);
        assertEquals("Unit 1 School", ((TextView) row(units, 0).itemView.findViewById(R.id.title)).getText().toString());
        // Only the first unit is free: its lock is gone and the second unit's lock shows.
        assertEquals(View.GONE, row(units, 0).itemView.findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, row(units, 1).itemView.findViewById(R.id.lock).getVisibility());

        row(units, 0).itemView.performClick();
        // started(home) gives the Intent the row click started, which opens the unit's exercises.
        SyncTestPagerActivity pager = Robolectric.buildActivity(SyncTestPagerActivity.class, started(home)).setup().get();
        settle();
        assertEquals("适用于：三年级上", text(pager, R.id.grade_name));
        // Starts the first exercise of the unit.
        row(pager.findViewById(R.id.recycler_view), 0).itemView.findViewById(R.id.start_btn).performClick();
        Intent exam = started(pager);
        assertEquals(SyncTestDetailActivity.class.getName(), exam.getComponent().getClassName());
        MainScreen.assertDeclared(exam);
        SyncTestDetailActivity detail = Robolectric.buildActivity(SyncTestDetailActivity.class, exam).setup().get();
        settle();
        // The title counts questions: question 1 of 2.
        assertEquals("Lesson 1(1/2)", text(detail, R.id.title_content));

        choose(detail, 0);                       // "is": right, moves on by itself
        assertEquals("Lesson 1(2/2)", text(detail, R.id.title_content));
        // The first two wrong answers each offer 重做本题 (redo this question), and its click resets
        // the question for another try.
        for (int redo = 0; redo < 2; redo++) {   // "is" for "I ___": wrong, two redos offered
            choose(detail, 0);
            assertEquals("重做本题", text(detail, R.id.right_btn));
            detail.findViewById(R.id.right_btn).performClick();
            settle();
        }
        choose(detail, 1);                       // wrong a third time: no more redo
        // After the third wrong answer the button offers 查看报告 (view report) instead of a redo. One
        // right of two questions gives the 50 points checked on the report.
        assertEquals("查看报告", text(detail, R.id.right_btn));
        detail.findViewById(R.id.right_btn).performClick();
        settle();

        // The report button starts the result screen, checked here by class name before it is
        // built.
        Intent report = started(detail);
        assertEquals(SyncTestResultActivity.class.getName(), report.getComponent().getClassName());
        SyncTestResultActivity result = Robolectric.buildActivity(SyncTestResultActivity.class, report).setup().get();
        settle();
        assertEquals("50分", text(result, R.id.score));
        // the score by question type: one right of two is "to improve"
        assertNotNull(MainScreen.withText(result.findViewById(R.id.content_layout), "待提高"));
        // The score the report shows is also the one in the body of the posted commitSyncTest
        // request.
        assertTrue(StandInServer.lastRequest("commitSyncTest").toString().contains("\"point\":50"));
    }

    /**
     * A junior book (level 7 up): 同步测试 opens the junior unit list; a section's two choices, the
     * first right and the second wrong, give 50 points on the result, which is submitted.
     */
    @Test
    public void juniorSectionIsGradedAndSubmitted() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "七年级上册";
        // Level 7 sends 同步测试 to the junior home rather than the primary one.
        book.level = 7;
        book.is_exam = 1;
        EnSyncTestHomeActivity home = Robolectric.buildActivity(EnSyncTestHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("同步测试")).setup().get();
        settle();
        assertEquals("人教版", text(home, R.id.grade));
        // Opens the section at adapter position 1 of the junior list.
        row(home.findViewById(R.id.recycler_view), 1).itemView.performClick();

        EnSyncTestActivity test = Robolectric.buildActivity(EnSyncTestActivity.class, started(home)).setup().get();
        settle();
        for (int question = 0; question < 2; question++) {   // the first option: "name" right, "What" wrong
            androidx.viewpager.widget.ViewPager pager = test.findViewById(R.id.viewPager);
            // Each answer moves the pager on by itself, so question n is on page n when the loop
            // reaches it.
            assertEquals(question, pager.getCurrentItem());
            // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
            // page's fragment, so this finds the page being shown.
            View page = test.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + question).requireView();
            row(page.findViewById(R.id.recycler_view), 0).itemView.performClick();
            settle();
        }
        // Ends the section after both answers; one right of two gives the 50 points checked next.
        test.findViewById(R.id.tv_next).performClick();
        settle();

        EnSyncTestResultActivity result = Robolectric.buildActivity(EnSyncTestResultActivity.class, started(test)).setup().get();
        settle();
        assertEquals("50分", text(result, R.id.score));
        assertTrue(StandInServer.lastRequest("enSyncTestSubmit").toString().contains("\"point\":50"));
    }

    /**
     * A junior section whose second question is of a type the app has no page for: the test
     * still opens on the first question, with both questions counted.
     */
    @Test
    public void juniorSectionOpensWithUnknownQuestionType() {
        ChineseHome.signIn();
        // Replaces the served questions with two questions. The second has type 99 and no options.
        StandInServer.put("enSyncTestQuestions", "{\"Code\":200,\"Data\":["
                + "{\"id\":7101,\"qid\":7101,\"bookid\":5001,\"type\":1,\"voiceid\":\"\",\"question_desc\":\"单项选择\","
                + "\"question\":\"My ___ is Gina.\",\"option\":[\"name\",\"names\",\"is\"],\"answer\":\"A\"},"
                + "{\"id\":7102,\"qid\":7102,\"bookid\":5001,\"type\":99,\"voiceid\":\"\",\"question_desc\":\"听力\",\"question\":\"\"}]}");
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "七年级上册";
        book.level = 7;
        book.is_exam = 1;
        EnSyncTestHomeActivity home = Robolectric.buildActivity(EnSyncTestHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("同步测试")).setup().get();
        settle();
        row(home.findViewById(R.id.recycler_view), 2).itemView.performClick();   // Section B

        EnSyncTestActivity test = Robolectric.buildActivity(EnSyncTestActivity.class, started(home)).setup().get();
        settle();
        // Both questions count in the progress, the type 99 one included.
        assertEquals("1/2", text(test, R.id.tv_progress));
        androidx.viewpager.widget.ViewPager pager = test.findViewById(R.id.viewPager);
        // The first question, a choice, still builds its page with its option list.
        assertNotNull(test.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":0").requireView().findViewById(R.id.recycler_view));
    }

    /** The wrong-question list shows its groups and, once closed, no longer reloads when a wrong question is deleted. */
    @Test
    public void closedWrongQuestionListHearsNoDelete() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "七年级上册";
        book.level = 7;
        book.is_exam = 1;
        EnSyncTestHomeActivity home = Robolectric.buildActivity(EnSyncTestHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("同步测试")).setup().get();
        settle();
        // Opens the wrong-question groups.
        home.findViewById(R.id.works).performClick();
        // Put before the types screen is built, so its load gets one group, 语法, with one subgroup,
        // id 3.
        StandInServer.put("testErrorTypes", "{\"Code\":200,\"Data\":[{\"id\":1,\"sortname\":\"语法\",\"total\":1,"
                + "\"list\":[{\"id\":3,\"sortname\":\"时态\",\"total\":1}]}]}");
        ActivityController<SyncTestErrorTypesActivity> types =
                Robolectric.buildActivity(SyncTestErrorTypesActivity.class, started(home)).setup();
        settle();
        // Children in the list mean the served groups were shown.
        assertTrue(((RecyclerView) types.get().findViewById(R.id.rcv_content)).getChildCount() > 0);
        MainScreen.close(types);
        // Clearing drops the recorded requests too. The final null check for testErrorTypes then
        // sees only requests made after the types screen closed.
        StandInServer.clear();
        // Put after the clear, these responses serve the errors screen and its delete.
        StandInServer.put("testErrors", "{\"Code\":200,\"Data\":[{\"id\":7101,\"qid\":7101,\"type\":1,\"voiceid\":\"\","
                + "\"question\":\"My ___ is Gina.\",\"option\":[\"name\",\"names\"],\"answer\":\"A\"}]}");
        StandInServer.put("deleteTestError", "{\"Code\":200,\"Data\":{\"qid\":7101,\"status\":1}}");
        // Opened for subgroup id 3, the one the types list served.
        EnSyncTestErrorsActivity errors = Robolectric.buildActivity(EnSyncTestErrorsActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        settle();
        errors.findViewById(R.id.iv_delete).performClick();
        settle();
        assertNotNull(StandInServer.lastRequest("deleteTestError"));
        // A closed types screen must not reload its groups when a question is deleted.
        assertNull(StandInServer.lastRequest("testErrorTypes"));
    }

    /** Wrong questions looked over: the next one, made ready beside the shown one, speaks only once shown. */
    @Test
    public void nextQuestionSpeaksOnlyOnceShown() {
        ChineseHome.signIn();
        ArrayList<SyncTestEntity> wrong = new ArrayList<>();
        // Two wrong questions: the first has no voice, the second has audio on the server named by
        // the baby.server system property.
        for (String voice : new String[]{"", System.getProperty("baby.server") + "/en/audio/sentence1.wav"}) {
            SyncTestEntity question = new SyncTestEntity();
            question.type = 1;
            question.voiceid = "";
            question.question = "I ___ a pupil.";
            question.option = new ArrayList<>(Arrays.asList("is", "am"));
            question.answer = "B";
            question.question_voice = voice;
            wrong.add(question);
        }
        // ACTION_DIS_ERROR shows the given questions for looking over rather than as a new test.
        SyncTestDetailActivity detail = Robolectric.buildActivity(SyncTestDetailActivity.class, new Intent()
                .putExtra(SyncTestDetailActivity.SHOW_TYPE, SyncTestDetailActivity.ACTION_DIS_ERROR)
                .putParcelableArrayListExtra("syncTestEntities", wrong)).setup().get();
        settle();
        // The pager has also built page 1 beside page 0, yet nothing plays: page 0 has no voice
        // and page 1 is not shown.
        assertEquals(0, voices());
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // Showing page 1 plays its voice exactly once.
        assertEquals(1, voices());
    }

    /** The question voices a player has been asked to play. */
    private static long voices() {
        // Robolectric keeps every broadcast sent in the test, so the count grows through the test.
        // An intent without PLAY_STATE_NAME reads as 0 and is not counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.evbedor.baby.media.voice.broadcast".equals(i.getAction())
                        && i.getIntExtra("PLAY_STATE_NAME", 0) == 1).count();
    }

    /**
     * Finds the fragment of the page being shown by its FragmentPagerAdapter tag and clicks the
     * option at the given adapter position.
     */
    private static void choose(SyncTestDetailActivity detail, int option) {
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewPager);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        row(page.findViewById(R.id.recycler_view), option).itemView.performClick();
        settle();
    }
}
