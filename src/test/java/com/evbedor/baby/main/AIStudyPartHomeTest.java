/*
 * Follows the AI study tab end to end against StandInServer. A signed-in user with English Book 1
 * saved opens MainActivity, switches to the AI tab and sees the book's units. Tapping a part makes
 * it the view model's studying id and starts the part home. From there the test checks the
 * exam-list request, the intent of a word task, and a practice test answered and submitted through
 * to its result screen.
 */
package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.WordSpeedRememberAct;
import com.evbedor.baby.exam.ProgramExamTest;
import com.evbedor.baby.exam.SyncTestDetailActivity;
import com.evbedor.baby.exam.SyncTestResultActivity;
import com.evbedor.baby.main.entity.AIStudyHomeUnit;
import com.evbedor.baby.main.entity.AIStudyPartHome;
import com.evbedor.baby.main.viewmodels.AIHomeViewModel;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.utils.JsonFactory;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI tab lists the chosen book's units and parts; a part is kept as the one studied and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AIStudyPartHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void partOfTheUnitIsKeptAsTheOneStudiedAndOpens() {
        ChineseHome.signIn();
        MainScreen.stillAnimations();
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.term = 1;
        book.course_name = "English Book 1";
        book.course_short_name = "一年级上册";
        // Saved before MainScreen.open, so the tab's getAIStudyIndex request sends course_id 1 as
        // book_id.
        SelectBookConfig.Companion.saveEnglishBook(book);
        MainActivity main = MainScreen.open();
        main.binding.rlAIHome.performClick();
        settle();
        // The tab's fragment is tagged with the tab view's id as a string, so it is found through
        // that tag.
        Fragment ai = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlAIHome.getId());
        View tab = ai.requireView();
        assertEquals(1, StandInServer.lastRequest("getAIStudyIndex").getAsJsonObject("Params").get("book_id").getAsInt());
        assertTrue(MainScreen.shows(tab, "Unit 1 Hello!"));

        Intent intent = MainScreen.tap(main, tab, "第2关 句子跟读");
        assertEquals(AIStudyPartHomeAct.class.getName(), intent.getComponent().getClassName());
        // The ViewModel is taken from the fragment's own store, so this is the instance the tab
        // updated on the tap; 1002 is the tapped part's learn_top_id.
        assertEquals(1002, (int) new ViewModelProvider(ai).get(AIHomeViewModel.class).getStudyingIdState().getValue());

        AIStudyHomeUnit.Part part = JsonFactory.fromJson(intent.getStringExtra("paramJson"), AIStudyHomeUnit.Part.class);
        assertEquals(1002, part.getLearn_top_id());
        // The -1 default makes the assert fail if no subject extra was put.
        assertEquals(0, intent.getIntExtra("subject", -1));

        AIStudyPartHomeAct partHome = MainScreen.start(AIStudyPartHomeAct.class, intent);
        View tasks = partHome.getWindow().getDecorView();
        assertTrue(MainScreen.shows(tasks, "听力测试"));
        JsonObject asked = StandInServer.lastRequest("getAIStudyExamList").getAsJsonObject("Params");
        // The exam list is requested for the unit (101) and part (1002) of the tapped entry.
        assertEquals(101, asked.get("unit_id").getAsInt());
        assertEquals(1002, asked.get("part_id").getAsInt());

        Intent task = MainScreen.tap(partHome, tasks, "单词速记");
        assertEquals(WordSpeedRememberAct.class.getName(), task.getComponent().getClassName());
        // The word task's paramJson is an ItemChild with unit_id 111, a different value from the
        // 101 sent for the exam list.
        assertEquals(111, JsonFactory.fromJson(task.getStringExtra("paramJson"), AIStudyPartHome.ItemChild.class).getUnit_id());

        // The practice tile of the part's lesson video (mode 8) opens its test; in AI study the
        // result's right button only returns to the part, and says so whatever the score.
        SyncTestDetailActivity test = Robolectric.buildActivity(SyncTestDetailActivity.class, MainScreen.tap(partHome, tasks, "练一练")).setup().get();
        settle();
        // Answers option 0 of questions 0 and 1 before the right button submits.
        ProgramExamTest.choose(test, 0, 0);
        ProgramExamTest.choose(test, 1, 0);
        test.findViewById(R.id.right_btn).performClick();
        settle();
        // The submit starts the result screen; it is built from the intent the test screen
        // launched.
        SyncTestResultActivity result = Robolectric.buildActivity(SyncTestResultActivity.class, shadowOf(test).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("返回", ((TextView) result.findViewById(R.id.right_btn)).getText().toString());
    }
}
