package com.evbedor.baby.yuwen.boutique;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: Chinese boutique sync questions of an AI study lesson. */
@RunWith(RobolectricTestRunner.class)
public class CnBoutiqueSyncTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Two choices, one right and one wrong (no redo here), give 50 points, shown and posted. */
    @Test
    public void practiceIsGradedShownAndPosted() {
        ChineseHome.signIn();
        Activity study = Robolectric.buildActivity(Activity.class).setup().get();
        // The AI study page (AIStudyPartHomeAct) lists its lessons in Compose: start from the Intent
        // its practice row builds.
        ProgramDetailItem lesson = new ProgramDetailItem();
        lesson.id = "601";
        lesson.catId = "77";
        lesson.title = "春";
        CnBoutiqueSyncDetailActivity.launch(study, lesson);
        CnBoutiqueSyncDetailActivity detail = Robolectric.buildActivity(CnBoutiqueSyncDetailActivity.class, started(study)).setup().get();
        settle();
        assertEquals("601", StandInServer.lastRequest("getYuwenSyncBoutiqueQuestion").getAsJsonObject("Params").get("id").getAsString());
        assertEquals("1/2", text(detail, R.id.exam_position));

        choose(detail, 0);                       // 春: right, moves on by itself
        assertEquals("2/2", text(detail, R.id.exam_position));
        choose(detail, 0);                       // 花 for 叶: wrong
        assertEquals("查看成绩", text(detail, R.id.next_btn));
        detail.findViewById(R.id.next_btn).performClick();
        settle();

        Intent report = started(detail);
        assertEquals(CnBoutiqueSyncResultActivity.class.getName(), report.getComponent().getClassName());
        CnBoutiqueSyncResultActivity result = Robolectric.buildActivity(CnBoutiqueSyncResultActivity.class, report).setup().get();
        settle();
        assertEquals("50分", text(result, R.id.score));
        String posted = StandInServer.lastRequest("commitVideoSyncTest").toString();
        assertTrue(posted, posted.contains("\"point\":50"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void choose(CnBoutiqueSyncDetailActivity detail, int option) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 3000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        settle();
    }
}
