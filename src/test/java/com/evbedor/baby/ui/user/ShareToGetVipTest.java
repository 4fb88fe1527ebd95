/*
 * Signs in through MineTab, opens the share-for-membership screen from the 我的 tab's menu_share1
 * item, and checks its first two rows against the server's data. The test then clicks the first
 * row's take button. That click must post id 11 to shareGetVipClick and show the toast for a
 * device without WeChat. ChineseHome.settle() runs between steps: it advances the main looper and
 * waits for StandInServer to go quiet.
 */
package com.evbedor.baby.ui.user;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareToGetVipTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before any test of the class, so each test here talks to the server started
        // here.
        StandInServer.start();
    }

    /**
     * 我的 → 分享得会员: the ways to share come in the server's rank order; taking one reports it,
     * and with no WeChat on the device the app says so.
     */
    @Test
    public void takingAShareWayIsReported() {
        MineTab.signIn("13800000000", "");
        ShareToGetVipAct share = Robolectric.buildActivity(ShareToGetVipAct.class, MineTab.open().tap(R.id.menu_share1)).setup().get();
        // The rows come from the server's answer, so the holders exist only after settle() has let
        // that answer arrive and be laid out.
        settle();
        RecyclerView list = share.findViewById(R.id.recycler_view);
        View first = row(list, 0);
        assertEquals("分享到朋友圈", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("奖励3天会员", ((TextView) first.findViewById(R.id.tvReward)).getText().toString());
        assertEquals("分享到家长群", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());

        first.findViewById(R.id.tvTake).performClick();
        settle();
        // Reads the Params of the last request recorded for shareGetVipClick; the click on the
        // first row must have sent id 11.
        assertEquals(11, StandInServer.lastRequest("shareGetVipClick").getAsJsonObject("Params").get("id").getAsInt());
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out. The
        // assertion turns that into a failure naming the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
