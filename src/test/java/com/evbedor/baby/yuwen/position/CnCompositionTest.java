package com.evbedor.baby.yuwen.position;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.settleInSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class CnCompositionTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Home → 同步作文 → a unit's topic → its guidance and one tab per model essay. */
    @Test
    public void unitTopicShowsGuidanceAndModelEssays() {
        Intent home = ChineseHome.open().tap(R.id.yuwenComposition);
        assertEquals(CnSyncCompositionHomeActivity.class.getName(), home.getComponent().getClassName());
        CnSyncCompositionHomeActivity units = Robolectric.buildActivity(CnSyncCompositionHomeActivity.class, home).setup().get();
        settle();
        RecyclerView list = units.findViewById(R.id.rcv_list);
        RecyclerView topics = list.getChildAt(0).findViewById(R.id.rcv_inner);
        assertEquals("用几句话介绍你的家。", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());
        topics.getChildAt(0).performClick();

        Intent modelIntent = ChineseHome.started(units);
        assertEquals(CnCompositionModelActivity.class.getName(), modelIntent.getComponent().getClassName());
        CnCompositionModelActivity model = Robolectric.buildActivity(CnCompositionModelActivity.class, modelIntent).setup().get();
        settle();
        assertEquals("写话：我的家", ((TextView) model.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("先说家里有谁，再说大家在做什么。", ((TextView) model.findViewById(R.id.tv_guide_content)).getText().toString());
        ViewPager essays = model.findViewById(R.id.view_pager);
        assertEquals(2, essays.getAdapter().getCount());
        assertEquals("范文2", essays.getAdapter().getPageTitle(1).toString());

        // Handing one in: the photo correction home, whose history opens a corrected essay with
        // the server's score and comments. The home's pulse repeats forever: Robolectric's own
        // animation runner would post its frames without end, so the undrawn view keeps it.
        ShadowView.setUseRealViewAnimations(true);
        model.findViewById(R.id.tv_submit).performClick();
        CnCompositionPhotoHomeActivity photoHome = Robolectric.buildActivity(CnCompositionPhotoHomeActivity.class,
                ChineseHome.started(model)).setup().get();
        settleInSteps();
        photoHome.findViewById(R.id.history).performClick();
        CnCompositionHistoryActivity history = Robolectric.buildActivity(CnCompositionHistoryActivity.class,
                ChineseHome.started(photoHome)).setup().get();
        settleInSteps();
        RecyclerView days = history.findViewById(R.id.recycler_view);
        RecyclerView day = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_view);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        settleInSteps();
        CnCompositionCheckResultActivity result = Robolectric.buildActivity(CnCompositionCheckResultActivity.class,
                ChineseHome.started(history)).setup().get();
        settleInSteps();
        assertEquals("c1", StandInServer.lastRequest("cnCompositionHistoryResult").getAsJsonObject("Params").get("id").getAsString());
        assertEquals("88", ChineseHome.text(result, R.id.tv_score));
        assertEquals("字数：14个字", ChineseHome.text(result, R.id.tv_character));
        assertNotNull(MainScreen.withText(result.findViewById(R.id.viewPager), "语句通顺，把家里的人介绍清楚了。"));
    }

    /** Later test classes in this JVM count on Robolectric's own view-animation runner. */
    @After
    public void robolectricViewAnimationsAgain() {
        ShadowView.setUseRealViewAnimations(false);
    }
}
