/*
 * Robolectric test that goes from the mine tab's task center through sign-in to the share card,
 * and checks the card's text and what happens when a share can't be made. Only the server is
 * started for the class; the user signs in through MineTab within the test.
 */
package com.evbedor.baby.dialog;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.task.TaskCenterAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePicManagerTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 任务中心 → 打卡领奖 → the sign-in card to share: it shows the server's sign-in record; with
     * WeChat not on the device the share fails, the card closes and no share reward is claimed.
     */
    @Test
    public void failedShareClosesTheCardWithoutAReward() {
        MineTab.signIn("13800000000", "");
        TaskCenterAct task = Robolectric.buildActivity(TaskCenterAct.class, MineTab.open().tap(R.id.menu_task_center)).setup().get();
        settle();
        task.findViewById(R.id.tvSignIn).performClick();
        settle();
        SharePicManager card = Robolectric.buildActivity(SharePicManager.class, MineTab.started(task)).setup().get();
        settle();
        // The continued-sign count and the description line come from the server's sign-in record.
        assertEquals("3", ((TextView) card.findViewById(R.id.share_continue_sign)).getText().toString());
        assertEquals("知识进度超越了 85% 的学习者！", ((TextView) card.findViewById(R.id.share_desc)).getText().toString());

        card.findViewById(R.id.share_weixin).performClick();
        settle();
        assertTrue(card.isFinishing());
        // No getAwardsResult request reaches the server, so no share reward was claimed.
        assertNull(StandInServer.lastRequest("getAwardsResult"));
    }
}
