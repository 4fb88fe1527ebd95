package com.evbedor.baby.yuwen.position;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    }
}
