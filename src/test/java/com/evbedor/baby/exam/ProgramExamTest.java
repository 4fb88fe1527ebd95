/*
 * Robolectric tests of a lesson's synchronized test, reached from the main screen through a test
 * course's lesson. Each test starts from an empty canned-answer set with a signed-in user, and
 * afterwards the opened course is closed and the answers cleared again. The choose helper finds
 * the question pages among the activity's fragments and taps an option row, and another test class
 * uses it too. The tests check local grading and the posted result, a reopened retake limited to
 * its saved questions, and that the sort question's unplaced letters pass the screen check.
 */
package com.evbedor.baby.exam;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.ScreenCheck;
import com.evbedor.baby.exam.entity.ExamCache;
import com.evbedor.baby.exam.entity.SyncTestDbManager;
import com.evbedor.baby.exam.fragment.ChooseFragment;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.Courses;
import com.evbedor.baby.ui.picturebook.Books;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgramExamTest {

    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    @Before
    public void user() {
        // Clearing before sign-in means sign-in meets the default answers, not ones left by an
        // earlier test class.
        StandInServer.clear();
        Books.signIn();
    }

    @After
    public void dropBook() {
        Courses.close();
        StandInServer.clear();
    }

    /** Taps an option of a question (AIStudyPartHomeTest answers its practice with it too). */
    public static void choose(SyncTestDetailActivity test, int question, int option) {
        // Question pages are taken in the fragment manager's order, so index 0 is the first
        // question.
        List<ChooseFragment> pages = new ArrayList<>();
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseFragment) pages.add((ChooseFragment) f);
        }
        RecyclerView options = pages.get(question).requireView().findViewById(R.id.recycler_view);
        // Nothing draws in these tests, so the option list is measured and laid out by hand (1080
        // by 1920) before its rows have view holders.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        settle();
    }

    /**
     * A lesson's test: one right and one wrong answer give 50 points, graded here; the result
     * screen shows the score and posts the answers.
     */
    @Test
    public void answersAreGradedLocallyAndTheResultIsPosted() {
        // Main screen → English home → 同步讲解 → a test course → its lesson → 同步练习
        StandInServer.put("getNewsList", Courses.TEST_COURSE);
        Intent intent = Courses.test(Courses.open().lessonTests("三年级英语同步练", "Lesson 1 Hello"), 0);
        assertEquals(SyncTestDetailActivity.class.getName(), intent.getComponent().getClassName());
        MainScreen.assertDeclared(intent);
        SyncTestDetailActivity test = Robolectric.buildActivity(SyncTestDetailActivity.class, intent).setup().get();
        settle();
        // The test's questions are asked for by the lesson's news id, 601.
        assertEquals("601", StandInServer.lastRequest("getVideoSyncTest").getAsJsonObject("Params").get("news_id").getAsString());
        assertEquals("强化习题(1/2)", ((TextView) test.findViewById(R.id.title_content)).getText().toString());

        choose(test, 0, 0);
        assertEquals("强化习题(2/2)", ((TextView) test.findViewById(R.id.title_content)).getText().toString());
        // Both questions get option 0; only the first is right, so one of two gives the 50 points
        // below.
        choose(test, 1, 0);
        TextView report = test.findViewById(R.id.right_btn);
        assertEquals("查看报告", report.getText().toString());
        report.performClick();
        settle();
        Intent resultIntent = started(test);
        assertEquals(SyncTestResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        // Opening the report also finishes the test screen.
        assertTrue(test.isFinishing());

        SyncTestResultActivity result = Robolectric.buildActivity(SyncTestResultActivity.class, resultIntent).setup().get();
        settle();
        assertEquals("50分", ((TextView) result.findViewById(R.id.score)).getText().toString());
        JsonObject posted = StandInServer.lastRequest("commitVideoSyncTest").getAsJsonObject("Params").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(50, posted.get("point").getAsInt());
        assertEquals("601", posted.get("news_id").getAsString());
        JsonArray answers = posted.getAsJsonArray("test_result");
        assertEquals(100, answers.get(0).getAsJsonObject().get("point").getAsInt());
        // The wrong second answer is still posted with the reply the child chose, option 0 as "A".
        assertEquals("A", answers.get(1).getAsJsonObject().getAsJsonArray("reply").get(0).getAsString());
    }

    /** A retake left midway and opened again brings back only the questions saved for it. */
    @Test
    public void reopenedRetakeKeepsItsSavedQuestions() {
        StandInServer.put("getNewsList", Courses.TEST_COURSE);
        Intent intent = Courses.test(Courses.open().lessonTests("三年级英语同步练", "Lesson 1 Hello"), 0);
        // A cache holding the single question id 8102 is saved for this lesson before the screen
        // opens.
        ArrayList<Integer> saved = new ArrayList<>();
        saved.add(8102);
        SyncTestDbManager.getInstance().saveExamDetails(new ExamCache(intent.getStringExtra("newsId"),
                intent.getStringExtra("categoryId"), 0, 2, saved, new ArrayList<>()));
        SyncTestDetailActivity test = Robolectric.buildActivity(SyncTestDetailActivity.class, intent).setup().get();
        settle();
        // With one saved question the title counts 1 of 1, not the lesson's 2.
        assertEquals("强化习题(1/1)", ((TextView) test.findViewById(R.id.title_content)).getText().toString());
    }

    /** 排序题: the letters not yet placed are in words readable on their own background. */
    @Test
    public void unplacedSortLettersAreReadable() {
        StandInServer.put("getNewsList", Courses.TEST_COURSE);
        // The lesson is given a single sort question (type 11) whose answer fills three blanks
        // with A, B and C.
        StandInServer.put("getVideoSyncTest", "{\"Code\":200,\"Data\":[{\"id\":1,\"rank\":0,\"title\":\"A组\",\"exam_list\":[{\"id\":8103,"
                + "\"news_id\":\"601\",\"voiceid\":\"\",\"catid\":88,\"type\":11,\"grade\":1,\"catname\":\"排序题\",\"question_read\":\"___ ___ ___\",\"answer\":\"A|B|C\"}]}]}");
        Intent intent = Courses.test(Courses.open().lessonTests("三年级英语同步练", "Lesson 1 Hello"), 0);
        SyncTestDetailActivity test = Robolectric.buildActivity(SyncTestDetailActivity.class, intent).setup().get();
        settle();
        List<String> faults = ScreenCheck.faults(test.getWindow().getDecorView());
        // The check fails only on a fault about the answer view's colour against the colour behind
        // it; other faults are listed in the message but allowed.
        assertFalse(faults.toString(), faults.stream().anyMatch(f -> f.contains("#answer") && f.contains("colour behind")));
    }
}
