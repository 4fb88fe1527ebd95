/*
 * Signs in through MineTab, opens 客服中心 from the 我的 menu, and checks that the rv_center list,
 * loaded from StandInServer's replies, holds a single common question with the expected title.
 */
package com.evbedor.baby.qiyu;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomServiceCenterActivity2Test {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the class's only test.
        StandInServer.start();
    }

    /** 我的 → 客服中心: the common questions of the service centre's list (group 2) are shown. */
    @Test
    public void commonQuestionsAreListed() {
        MineTab.signIn("13800000000", "");
        android.content.Intent intent = MineTab.open().tap(R.id.menu_service_center);
        CustomServiceCenterActivity2 center = Robolectric.buildActivity(CustomServiceCenterActivity2.class, intent).setup().get();
        // settle lets the question list load before it is read.
        settle();
        RecyclerView list = center.findViewById(R.id.rv_center);
        assertEquals(1, list.getAdapter().getItemCount());
        // getChildAt(0) works because setup laid the list out and it holds exactly one row.
        assertEquals("会员包含哪些内容？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
