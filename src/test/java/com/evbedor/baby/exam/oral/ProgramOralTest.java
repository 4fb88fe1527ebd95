/*
 * Drives the oral test screen with Robolectric against StandInServer. The server is started once
 * for the class. Before each test, its answers are cleared, the user is signed in and both
 * recording paths get temporary folders; after each test the opened course is closed. The single
 * test opens a lesson's speaking test from a course intent and reads each of its two sentences
 * through the record button until the next button appears. It then builds the result screen from
 * the intent the test screen launched, and checks both the shown score and the JSON posted to
 * commitVideoOralTest.
 */
package com.evbedor.baby.exam.oral;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.Courses;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramOralTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the whole class, before any test; per-test resetting happens in user().
        Speaking.startServer();
    }

    @Before
    public void user() throws Exception {
        // Cleared before signing in, so answers put by an earlier test in this class cannot serve
        // this one.
        StandInServer.clear();
        Speaking.signIn();
        // The recording folders' names are hidden resources this build can't decode: pre-fill them.
        for (String name : new String[]{"oralProgram", "evalTempPath"}) MainScreen.prefill(name, folder.newFolder(name).getPath());
    }

    @After
    public void dropBook() {
        // Runs after every test, so the next test starts with no course open.
        Courses.close();
    }

    /**
     * Finds the ProgramOralFragment whose "position" argument equals the sentence index, skipping
     * fragments without arguments; if several match, the last one found wins. It then taps that
     * fragment's record button twice, settling after each tap, which makes one try. If no fragment
     * matches, page stays null and the call fails with a NullPointerException.
     */
    private static void readAloud(ProgramOralActivity oral, int sentence) {
        Fragment page = null;
        for (Fragment f : oral.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgramOralFragment && f.getArguments() != null
                    && f.getArguments().getInt("position", -1) == sentence) page = f;
        }
        View record = page.requireView().findViewById(R.id.record);
        record.performClick();
        settle();
        record.performClick();
        settle();
    }

    /**
     * A lesson's speaking test read in silence: each try scores 0, so a sentence opens the next only
     * after its third try; the lesson's mark (0) is worked out here and posted.
     */
    @Test
    public void silentReadingMovesOnOnlyAfterThreeTriesAndPostsTheMark() {
        // Main screen → English home → 同步讲解 → a test course → its lesson → 口语测试 (opened: 同步练习 is passed)
        StandInServer.put("getNewsList", Courses.TEST_COURSE);
        // Looks up the lesson's tests for this book and lesson title and builds the intent of the
        // entry at index 1, which the title assert below shows as a speaking test of two
        // sentences.
        Intent intent = Courses.test(Courses.open().lessonTests("三年级英语同步练", "Lesson 1 Hello"), 1);
        MainScreen.assertDeclared(intent);
        ProgramOralActivity oral = Robolectric.buildActivity(ProgramOralActivity.class, intent).setup().get();
        settle();
        // "(1/2)" reads as sentence one of two; after the next button it becomes "(2/2)".
        assertEquals("口语闯关(1/2)", ((TextView) oral.findViewById(R.id.title_content)).getText().toString());
        TextView next = oral.findViewById(R.id.next);

        readAloud(oral, 0);
        readAloud(oral, 0);
        // After two silent tries the next button is still gone; the third try below makes it
        // visible, so three tries is the unlock count.
        assertEquals(View.GONE, next.getVisibility());
        readAloud(oral, 0);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("下一句", next.getText().toString());
        next.performClick();
        settle();
        assertEquals("口语闯关(2/2)", ((TextView) oral.findViewById(R.id.title_content)).getText().toString());
        // Sentence index 1 is the last one, so after its three tries the same button reads 查看成绩
        // instead of 下一句.
        for (int i = 0; i < 3; i++) readAloud(oral, 1);
        assertEquals("查看成绩", next.getText().toString());
        next.performClick();
        settle();

        // started() returns the intent the oral screen launched; the result screen is built from
        // it so it gets the same extras.
        Intent resultIntent = started(oral);
        assertEquals(OralResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        OralResultActivity result = Robolectric.buildActivity(OralResultActivity.class, resultIntent).setup().get();
        settle();
        assertEquals("0分", ((TextView) result.findViewById(R.id.score)).getText().toString());
        // Params.data[0] of the posted body holds the lesson's mark: news_id 601 from the test
        // course, point 0 because every try scored 0, and one test_result entry per sentence, two
        // here.
        JsonObject posted = StandInServer.lastRequest("commitVideoOralTest").getAsJsonObject("Params").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("601", posted.get("news_id").getAsString());
        assertEquals(0, posted.get("point").getAsInt());
        assertEquals(2, posted.getAsJsonArray("test_result").size());
    }
}
