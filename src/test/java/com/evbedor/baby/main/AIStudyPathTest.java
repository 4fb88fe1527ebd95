package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evbedor.baby.main.entity.AIStudyHomeUnit;
import com.evbedor.baby.main.viewmodels.AIHomeViewModel;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.utils.JsonFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the AI tab lists the chosen book's units and parts; a part is kept as the one studied and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class AIStudyPathTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void partOfTheUnitIsKeptAsTheOneStudiedAndOpens() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.term = 1;
        book.course_short_name = "一年级上册";
        book.course_name = "English Book 1";
        SelectBookConfig.Companion.saveEnglishBook(book);
        MainActivity main = MainScreen.open();
        main.binding.rlAIHome.performClick();
        settle();
        Fragment ai = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlAIHome.getId());
        View tab = ai.requireView();
        assertEquals(1, StandInServer.lastRequest("getAIStudyIndex").getAsJsonObject("Params").get("book_id").getAsInt());
        assertTrue(MainScreen.shows(tab, "Unit 1 Hello!"));

        Intent intent = MainScreen.tap(main, tab, "第2关 句子跟读");
        assertEquals(AIStudyPartHomeAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(1002, (int) new ViewModelProvider(ai).get(AIHomeViewModel.class).getStudyingIdState().getValue());

        // The part goes to its screen as JSON. (The screen itself isn't started here: its refresh
        // indicator and gift animation run endlessly, and Robolectric's activity set-up idles the
        // main looper to the end.)
        AIStudyHomeUnit.Part part = JsonFactory.fromJson(intent.getStringExtra("paramJson"), AIStudyHomeUnit.Part.class);
        assertEquals(1002, part.getLearn_top_id());
        assertEquals(101, part.getUnit_top_id());
        assertEquals(0, intent.getIntExtra("subject", -1));
    }
}
