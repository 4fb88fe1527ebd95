/*
 * Walks from MainActivity's AI tab through its 语文 page and a unit part into a Chinese boutique
 * sync practice. It answers both questions and checks the result screen and the posted score. The
 * way in depends on answers put into StandInServer before MainActivity opens: the chosen book, its
 * detail, and an exam list whose single lesson has mode 15 and the 练一练 tile. choose() gives each
 * answer by finding the pager's current page fragment, laying out its options and clicking one.
 */
package com.evbedor.baby.yuwen.boutique;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chinese boutique sync questions of an AI study lesson. */
@RunWith(RobolectricTestRunner.class)
public class CnBoutiqueSyncTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Runs after every test, clearing the answers this test put before another test starts.
        StandInServer.clear();
    }

    /**
     * Two choices, one right and one wrong (no redo here), give 50 points, shown and posted; the
     * result's right button reads 返回.
     */
    @Test
    public void practiceIsGradedShownAndPosted() {
        ChineseHome.signIn();
        MainScreen.stillAnimations();
        // The way in: MainActivity's AI tab, its 语文 page, a part of the book's unit, then the
        // practice tile of the part's boutique lesson (mode 15).
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.term = 1;
        book.course_name = "语文一年级上册";
        book.course_short_name = "一年级上册";
        // The book is saved before MainScreen.open() below. The detail answer that follows uses
        // the same course_id 1 and term 1.
        SelectBookConfig.Companion.saveChineseBook(book);
        StandInServer.put("getChineseBookDetailInfo", "{\"Code\":200,\"Data\":{\"course_id\":1,\"term\":1,\"name\":\"统编版\",\"course_name\":\"语文一年级上册\"}}");
        // One lesson of mode 15, whose image title 练一练 is the tile tapped later. It holds one exam
        // item with news_id 601, the id checked in the question request.
        StandInServer.put("getAIStudyExamList", "{\"Code\":200,\"Data\":{\"finish\":0,\"gold\":0,\"total\":1,\"img\":{\"url\":\"\"},"
                + "\"list\":[{\"learn_id\":2004,\"learn_title\":\"精品同步\",\"mode\":15,\"img\":{\"url\":\"\",\"title\":\"练一练\"},"
                + "\"list\":[{\"is_exam\":1,\"news_id\":601,\"catid\":77,\"title\":\"春\"}]}]}}");
        MainActivity main = MainScreen.open();
        main.binding.rlAIHome.performClick();
        settle();
        // The AI tab's fragment is tagged with the tab view's id as a string, hence the
        // empty-string concatenation.
        View aiTab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlAIHome.getId()).requireView();
        MainScreen.tap(main, aiTab, "语文");
        Intent partIntent = MainScreen.tap(main, aiTab, "第1关 认识单词");
        assertEquals(1, partIntent.getIntExtra("subject", -1));
        AIStudyPartHomeAct part = MainScreen.start(AIStudyPartHomeAct.class, partIntent);
        Intent practice = MainScreen.tap(part, part.getWindow().getDecorView(), "练一练");
        CnBoutiqueSyncDetailActivity detail = Robolectric.buildActivity(CnBoutiqueSyncDetailActivity.class, practice).setup().get();
        settle();
        assertEquals("601", StandInServer.lastRequest("getYuwenSyncBoutiqueQuestion").getAsJsonObject("Params").get("id").getAsString());
        assertEquals("1/2", text(detail, R.id.exam_position));

        choose(detail, 0);                       // 春: right, moves on by itself
        assertEquals("2/2", text(detail, R.id.exam_position));
        choose(detail, 0);                       // 花 for 叶: wrong
        // On the last question the next button reads 查看成绩 instead of moving on, and clicking it
        // starts the result screen.
        assertEquals("查看成绩", text(detail, R.id.next_btn));
        detail.findViewById(R.id.next_btn).performClick();
        settle();

        Intent report = started(detail);
        assertEquals(CnBoutiqueSyncResultActivity.class.getName(), report.getComponent().getClassName());
        CnBoutiqueSyncResultActivity result = Robolectric.buildActivity(CnBoutiqueSyncResultActivity.class, report).setup().get();
        settle();
        // One right answer out of two gives 50 points: 1 / 2 × 100.
        assertEquals("50分", text(result, R.id.score));
        // Reached from the AI study part, the right button returns there, and says so.
        assertEquals("返回", text(result, R.id.right_btn));
        String posted = StandInServer.lastRequest("commitVideoSyncTest").toString();
        // The posted body is passed as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(posted, posted.contains("\"point\":50"));
    }

    private static void choose(CnBoutiqueSyncDetailActivity detail, int option) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        options.measure(0, 0);
        // Measuring and laying out at 1000 by 3000 creates the option rows' holders, which
        // findViewHolderForAdapterPosition needs. The tall height keeps every option on screen.
        options.layout(0, 0, 1000, 3000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // settle() lets a right answer move the pager on by itself before the next choose() looks
        // for the current page.
        settle();
    }
}
