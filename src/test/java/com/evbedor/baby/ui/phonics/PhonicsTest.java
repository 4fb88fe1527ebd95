package com.evbedor.baby.ui.phonics;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramNatureSpellSectionListActivity;
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhonicsTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * The phonics programme opens on its five stages, a stage opens its module list; a lesson's
     * exam of two choices, one right and one wrong, scores 50 and is posted.
     */
    @Test
    public void stageOpensItsModulesAndLessonExamIsGradedAndPosted() {
        ChineseHome.signIn();
        ProgramMenu menu = new ProgramMenu();
        menu.catid = "3182";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProgramHomeActivity.launch(host, menu);
        ProgramNatureSpellSectionListActivity stages = Robolectric.buildActivity(ProgramNatureSpellSectionListActivity.class, started(host)).setup().get();
        stages.findViewById(R.id.stage3).performClick();
        Intent modules = started(stages);
        assertEquals(ProgramT5ModuleListActivity.class.getName(), modules.getComponent().getClassName());
        assertEquals(2, modules.getIntExtra("position", -1));

        ProgramDetailItem lesson = new ProgramDetailItem();
        lesson.id = "88";
        lesson.catId = "3182";
        PhonicsDetailActivity.launch(host, lesson);   // as the module's exam page starts it
        PhonicsDetailActivity exam = Robolectric.buildActivity(PhonicsDetailActivity.class, started(host)).setup().get();
        settle();
        choose(exam, 0);                               // "cat": right, moves on by itself
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.view_pager)).getCurrentItem());
        View next = choose(exam, 0);                   // "cup": wrong, waits for the next button
        next.findViewById(R.id.btn_next).performClick();
        settle();

        PhonicsResultActivity result = Robolectric.buildActivity(PhonicsResultActivity.class, started(exam)).setup().get();
        settle();
        assertEquals("50分", ((TextView) result.findViewById(R.id.tv_score)).getText().toString());
        assertTrue(StandInServer.lastRequest("commitVideoSyncTest").toString().contains("\"point\":50"));
    }

    private static View choose(FragmentActivity exam, int option) {
        ViewPager pager = exam.findViewById(R.id.view_pager);
        View page = exam.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        RecyclerView options = page.findViewById(R.id.recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        settle();
        return page;
    }
}
