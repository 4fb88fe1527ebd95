/*
 * Walks from the task centre through the mall to a goods detail page and its exchange dialogs,
 * checking each screen's text on the way. Each screen is built from the Intent its predecessor
 * started, and the last checks follow the goodsExchange answer from StandInServer into the result
 * dialog's fields.
 */
package com.evbedor.baby.ui.mall;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.mall.dialog.DialogExchangeResult;
import com.evbedor.baby.ui.task.TaskCenterAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MallExchangeTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 任务中心 → 兑换 → a goods item → 立即兑换: the exchange is posted, and with 120 coins for a
     * 300-coin item the stand-in answers "not enough", which the result dialog shows.
     */
    @Test
    public void exchangeWithTooFewCoinsShowsTheServersAnswer() {
        MineTab.signIn("13800000000", "");
        // tap(R.id.menu_task_center) returns the Intent the 我的 tab starts, and that Intent builds
        // the task centre.
        TaskCenterAct task = Robolectric.buildActivity(TaskCenterAct.class, MineTab.open().tap(R.id.menu_task_center)).setup().get();
        settle();
        task.findViewById(R.id.tvExchange).performClick();
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, MineTab.started(task)).setup().get();
        settle();
        // The balance must be loaded and shown before the goods are checked; a balance of 120
        // below the item's price sets up the failing exchange.
        assertEquals("120", ((TextView) mall.findViewById(R.id.tv_coins)).getText().toString());

        // The first fragment in the mall's manager is taken as the goods list; if row 0 is not
        // laid out, findViewHolderForAdapterPosition gives null and the assertNotNull below fails
        // with "no goods shown".
        GoodsListFragment first = (GoodsListFragment) mall.getSupportFragmentManager().getFragments().get(0);
        RecyclerView goods = first.requireView().findViewById(R.id.rcv_goods);
        RecyclerView.ViewHolder row = goods.findViewHolderForAdapterPosition(0);
        assertNotNull("no goods shown", row);
        assertEquals("单词卡", ((TextView) row.itemView.findViewById(R.id.tv_goods_name)).getText().toString());
        row.itemView.performClick();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, MineTab.started(mall)).setup().get();
        settle();
        assertEquals("单词卡", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        detail.findViewById(R.id.tv_exchange).performClick();
        settle();
        // Tapping 立即兑换 first opens a confirm dialog, and the request is checked only after that
        // dialog's own tv_exchange is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_exchange).performClick();
        settle();
        assertEquals(1, StandInServer.lastRequest("goodsExchange").getAsJsonObject("Params").get("goods_id").getAsInt());
        // After the request the latest dialog must be the result dialog, not the confirm one still
        // found before it.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof DialogExchangeResult);
        assertEquals("兑换失败", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("奖学金不足，快去赚奖学金吧！", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
    }
}
