/*
 * Checks the English word-dictation lesson list: the unit-list request's course_id and mode, what
 * a lesson opens in each mode, membership gating of later lessons, and a history record's ranking.
 * Each test builds a CourseBook, opens the served English home with it, taps 听写, and builds every
 * following activity from the Intent the previous one started. Because the mode is static and
 * answers put on StandInServer persist, both are reset after every test.
 */
package com.evbedor.baby.ui.dictation;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DictationCoursesTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Drops the answers a test put (such as the history record and its detail) so they don't
     * answer another test's requests.
     */
    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /**
     * Puts the static mode back to 1 after the paper test switched it to 0; the first test asserts
     * mode 1 in its request and would fail if run afterwards.
     */
    @After
    public void online() {
        // the chosen mode is kept for the whole app run (a static field)
        DictationCoursesActivity.mode = 1;
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling then settling binds the row; otherwise findViewHolderForAdapterPosition
        // returns null and reading itemView throws.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Text of one view (by id) inside the row at a position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Word dictation of a book: its units and lessons from the server; a lesson opens its word
     * list and is kept as the one being studied; without membership only the first lessons open,
     * a later one offers membership instead.
     */
    @Test
    public void lessonOpensItsWordListAndLaterLessonsNeedMembership() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        // course_id 5001 is what the unit-list request is expected to carry.
        book.course_id = 5001;
        book.course_name = "三年级上册";
        book.shortname = "人教版";
        book.level = 3;
        book.term = 1;
        book.is_wordting = 1;
        Intent coursesIntent = EnglishHome.openServed(book).tapMenu("听写");
        assertEquals(DictationCoursesActivity.class.getName(), coursesIntent.getComponent().getClassName());
        DictationCoursesActivity courses = Robolectric.buildActivity(DictationCoursesActivity.class, coursesIntent).setup().get();
        settle();
        JsonObject asked = StandInServer.lastRequest("getDictationUnitList").getAsJsonObject("Params");
        assertEquals(5001, asked.get("course_id").getAsInt());
        // Mode 1 is the default before any switch.
        assertEquals(1, asked.get("mode").getAsInt());
        RecyclerView list = courses.findViewById(R.id.recycler_view);
        // rows: the unit, then its lessons Part A, B, C
        assertEquals("Unit 1 Hello!", text(list, 0, R.id.tv_item_title));
        assertEquals("Part B", text(list, 2, R.id.tv_item_lesson_name));

        // Row 2 is Part B: its word list gets a params extra whose section.sectionid is 102, and
        // the same 102 is kept as the lesson being studied.
        row(list, 2).performClick();
        settle();
        Intent words = started(courses);
        assertEquals(WordDictationWordListAct.class.getName(), words.getComponent().getClassName());
        JsonObject section = JsonParser.parseString(words.getStringExtra("params")).getAsJsonObject().getAsJsonObject("section");
        assertEquals(102, section.get("sectionid").getAsInt());
        assertEquals(102, DictationCoursesActivity.getStudyingLessonId());

        // Row 3, Part C, is past the lessons open without membership: no activity is started and a
        // dialog shows instead.
        row(list, 3).performClick();
        settle();
        assertNull(started(courses));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Paper dictation: switched to paper, a lesson opens its course page with the lesson's words,
     * and Start reads them out in the dictation screen.
     */
    @Test
    public void paperDictationReadsTheLessonsWords() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "三年级上册";
        book.level = 3;
        book.term = 1;
        book.is_wordting = 1;
        Intent coursesIntent = EnglishHome.openServed(book).tapMenu("听写");
        assertEquals(DictationCoursesActivity.class.getName(), coursesIntent.getComponent().getClassName());
        DictationCoursesActivity courses = Robolectric.buildActivity(DictationCoursesActivity.class, coursesIntent).setup().get();
        settle();
        // The switch opens a PopupWindow, fetched from the application's shadow; tapping its paper
        // choice relabels the switch 纸笔听写 and asks for the unit list again with mode 0.
        courses.findViewById(R.id.tvSwitch).performClick();
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.tvPaper).performClick();
        settle();
        assertEquals("纸笔听写", ((TextView) courses.findViewById(R.id.tvSwitch)).getText().toString());
        assertEquals(0, StandInServer.lastRequest("getDictationUnitList").getAsJsonObject("Params").get("mode").getAsInt());

        RecyclerView list = courses.findViewById(R.id.recycler_view);
        // In paper mode row 1 (Part A) opens the lesson's course page rather than the word list;
        // that page reports 2 words.
        row(list, 1).performClick();
        settle();
        Intent lesson = started(courses);
        assertEquals(DictationCourseInfoActivity.class.getName(), lesson.getComponent().getClassName());
        DictationCourseInfoActivity info = Robolectric.buildActivity(DictationCourseInfoActivity.class, lesson).setup().get();
        settle();
        assertEquals("Part A", ((TextView) info.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals("共 2 个单词", ((TextView) info.findViewById(R.id.tv_word_count)).getText().toString());

        info.findViewById(R.id.tv_start).performClick();
        // lets ButterKnife take clicks again (it waits for the main looper after each one)
        settle();
        Intent dictation = started(info);
        assertEquals(DictationActivity.class.getName(), dictation.getComponent().getClassName());
        // The lesson's words reach the dictation screen as the parcelable list extra "wordList";
        // the second one is "book".
        ArrayList<DictationWord> words = dictation.getParcelableArrayListExtra("wordList");
        assertEquals("book", words.get(1).word);
    }

    /** A dictation opened from the records: its ranking is of the lesson the record was of. */
    @Test
    public void recordOpensTheRankingOfItsLesson() {
        ChineseHome.signIn();
        // One record, h9, whose detail ties it to book 5001 and section 102 (Part B); the ranking
        // request at the end must carry that 102.
        StandInServer.put("wordDictationHistory", "{\"Code\":200,\"Data\":[{\"id\":\"h9\",\"dateline\":1765900000,\"right_num\":1,\"total_num\":2}]}");
        StandInServer.put("wordDictationHistoryDetail", "{\"Code\":200,\"Data\":{\"id\":\"h9\",\"bookid\":5001,\"sectionid\":102,"
                + "\"two_section\":\"Part B\",\"total_num\":2,\"right_num\":1,\"result\":{\"scoredWords\":[],\"notScoredWords\":[],\"extraWords\":[]}}}");
        CourseBook book = new CourseBook();
        book.course_id = 5001;
        book.course_name = "三年级上册";
        book.level = 3;
        book.term = 1;
        book.is_wordting = 1;
        DictationCoursesActivity courses = Robolectric.buildActivity(DictationCoursesActivity.class,
                EnglishHome.openServed(book).tapMenu("听写")).setup().get();
        settle();
        courses.findViewById(R.id.tvHistory).performClick();
        DictationPhotoHistoryActivity history = Robolectric.buildActivity(DictationPhotoHistoryActivity.class, started(courses)).setup().get();
        settle();
        // The history row holds its own list under content_view, so row() is applied twice: the
        // outer row 0, then the first record inside it.
        row(row(history.findViewById(R.id.recycler_view), 0).findViewById(R.id.content_view), 0).performClick();
        WordDictationResultActivity result = Robolectric.buildActivity(WordDictationResultActivity.class, started(history)).setup().get();
        settle();
        result.findViewById(R.id.tv_ranking).performClick();
        // Only setup is needed: the check is on the getDictationRank request the ranking page
        // sends on opening.
        Robolectric.buildActivity(DictationRankingActivity.class, started(result)).setup();
        settle();
        assertEquals(102, StandInServer.lastRequest("getDictationRank").getAsJsonObject("Params").get("sectionid").getAsInt());
    }
}
