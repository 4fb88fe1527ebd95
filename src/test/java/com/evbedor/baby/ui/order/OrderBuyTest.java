/*
 * Checks the 我的订单 screen reached from the 我的 tab: which order list each tab shows and how its rows
 * are bound. The first test sees the empty-VIP tip, then serves one paid textbook order. It
 * switches to 课本 and follows that row through the swap dialog to the grade list. The second test
 * serves a VIP order with duration -1, then with 30. It switches to 课本 and back so row 0 is bound
 * again with the new data. Each reply is put before the click or activity that fetches it.
 */
package com.evbedor.baby.ui.order;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.order.swap.BookGradeListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderBuyTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server runs once for the class; each test adds its own replies with put.
        StandInServer.start();
    }

    @After
    public void back() {
        // Clearing drops this test's replies so the next test starts from the default data.
        StandInServer.clear();
    }

    /**
     * 我的 → 我的订单: an account with no purchases has no VIP orders; a paid textbook order (this
     * test's data) is listed under 课本 and offers the swap, which opens the grades to swap in.
     */
    @Test
    public void paidTextbookOrderOffersTheSwap() {
        MineTab.signIn("13800000000", "");
        OrderBuyActivity orders = Robolectric.buildActivity(OrderBuyActivity.class, MineTab.open().tap(R.id.menu_order)).setup().get();
        settle();
        // Both tests take the first fragment in the manager as the order page and read every view
        // from it.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        View page = all.requireView();
        // The tip shows because the signed-in account has no VIP orders.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_show_tip).getVisibility());

        // The reply is put before 课本 is tapped because that tap makes the list fetch.
        StandInServer.put("text_read_getbookorderlist", "{\"Code\":200,\"Data\":[{\"book_id\":11,\"pressid\":2,"
                + "\"course_name\":\"英语三年级上册\",\"sortname\":\"(人教PEP)\",\"price\":29.9,\"status\":1,\"order_type\":7,"
                + "\"change_buy\":0,\"order_id\":\"A100\",\"duration\":300,\"dataline\":1765843200}]}");
        page.findViewById(R.id.tv_book).performClick();
        settle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull("no order shown", row);
        // The title joins course_name and sortname with no separator: "英语三年级上册" + "(人教PEP)".
        assertEquals("英语三年级上册(人教PEP)", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("支付状态：支付完成", ((TextView) row.itemView.findViewById(R.id.tv_pay_status)).getText().toString());

        // The dialog is read right after the click, with no settle in between.
        row.itemView.performClick();
        Dialog swap = ShadowDialog.getLatestDialog();
        assertEquals("换购提示", ((TextView) swap.findViewById(R.id.txt_title)).getText().toString());
        swap.findViewById(R.id.btn_pos).performClick();
        // The positive button's Intent is taken from the orders activity and built into the grade
        // list.
        BookGradeListActivity grades = Robolectric.buildActivity(BookGradeListActivity.class, MineTab.started(orders)).setup().get();
        settle();
        // Here the book name uses course_name alone, without the sortname suffix.
        assertEquals("当前教材：英语三年级上册", ((TextView) grades.findViewById(R.id.current_book_name)).getText().toString());
        RecyclerView gradeList = grades.findViewById(R.id.recycler_view);
        assertEquals(2, gradeList.getAdapter().getItemCount());
    }

    /** 我的 → 我的订单: a VIP row that showed an order without a status shows the next one's days. */
    @Test
    public void reusedVipRowShowsTheRemainingDays() {
        MineTab.signIn("13800000000", "");
        // A duration of -1 is the case where the row hides tv_time_status.
        StandInServer.put("text_read_getviporderlist", vipOrder(-1));
        StandInServer.put("text_read_getbookorderlist", "{\"Code\":200,\"Data\":[]}");
        OrderBuyActivity orders = Robolectric.buildActivity(OrderBuyActivity.class, MineTab.open().tap(R.id.menu_order)).setup().get();
        settle();
        View page = orders.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_status).getVisibility());

        // Switching to 课本 and back to VIP fetches again, so the reused row 0 is bound with
        // duration 30.
        StandInServer.put("text_read_getviporderlist", vipOrder(30));
        page.findViewById(R.id.tv_book).performClick();
        settle();
        page.findViewById(R.id.tv_vip).performClick();
        settle();
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("剩余天数：30 天", status.getText().toString());
    }

    /**
     * Builds a reply with one VIP order in which only duration varies; title, price, status and
     * dataline stay fixed.
     */
    private static String vipOrder(int duration) {
        return "{\"Code\":200,\"Data\":[{\"title\":\"年度VIP会员\",\"price\":99,\"status\":1,\"duration\":" + duration
                + ",\"dataline\":1765843200}]}";
    }
}
