/*
 * Drives the paid-course screens end to end under Robolectric. Each test puts a getNewsList answer
 * on StandInServer, then uses Courses to walk from the main screen's English home through the
 * course list into ProgramHomeActivity. It then checks the views and the requests StandInServer
 * recorded. One server is started for the whole class; before each test it is cleared and a user
 * is signed in, and after each test the chosen English book is dropped. The purchase test also
 * listens on the default EventBus for BuyResultMsg to learn whether a purchase was reported.
 */
package com.evbedor.baby.ui.boutique;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.qiyu.activity.CustomServiceCenterActivity2;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.picturebook.Books;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgramPurchaseTest {

    /** A paid course of 20 planned issues, 2 out so far. */
    private static final String PAID_COURSE = "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"catid\":\"605\",\"lmname\":\"Phonics\","
            + "\"channel\":\"自然拼读精讲\",\"intro\":\"Letters and sounds\",\"type\":3,\"dir_type\":1,\"is_book\":1,\"subject\":1,"
            + "\"playcost\":1,\"price\":29.9,\"total\":20,\"is_finish\":0,\"rowcount\":2,\"hits\":120,\"list\":["
            + "{\"id\":\"7101\",\"catId\":\"605\",\"title\":\"Lesson 1 Aa\",\"type\":3,\"dateline\":1765700000,\"playcost\":1,\"subject\":1},"
            + "{\"id\":\"7102\",\"catId\":\"605\",\"title\":\"Lesson 2 Bb\",\"type\":3,\"dateline\":1765600000,\"playcost\":1,\"subject\":1}]}}";

    /**
     * Set only by onBought, so it stays false unless a BuyResultMsg is posted while this test
     * object is registered on the bus.
     */
    private boolean bought;

    @Subscribe
    public void onBought(BuyResultMsg msg) {
        bought = true;
    }

    /**
     * Runs once before any test, so every test in the class talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    /**
     * StandInServer.clear() comes before signIn so that answers put by an earlier test cannot leak
     * into this one; the course area needs a signed-in user.
     */
    @Before
    public void user() {
        StandInServer.clear();
        Books.signIn();
    }

    @After
    public void dropBook() {
        // Clears the English book that Courses.open() saved, so the next test starts with no book
        // chosen.
        Courses.close();
    }

    /**
     * A paid course that this user has not bought shows its price and a buy bar; buying with
     * Alipay posts the order for the course, and the payment the stand-in answers as cancelled
     * leaves the course unbought.
     */
    @Test
    public void paidCourseOffersBuyAndAnUnpaidOrderLeavesItLocked() {
        // The course comes back with playcost 1, price 29.9, total 20 and rowcount 2, and these
        // values feed the screens checked below.
        StandInServer.put("getNewsList", PAID_COURSE);
        // Main screen → English home → 同步讲解 → the course 自然拼读精讲
        ProgramHomeActivity home = Robolectric.buildActivity(ProgramHomeActivity.class, Courses.open().course("自然拼读精讲")).setup().get();
        settle();
        assertEquals("自然拼读精讲", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, home.mBuyLayout.getVisibility());
        // The price 29.9 is shown with two decimals after "¥ ", giving ¥ 29.90.
        assertEquals("¥ 29.90", home.mTvPrice.getText().toString());

        home.mBtnBuy.performClick();
        Intent intent = started(home);
        assertEquals(ProgramPayActivity.class.getName(), intent.getComponent().getClassName());
        MainScreen.assertDeclared(intent);
        ProgramPayActivity pay = Robolectric.buildActivity(ProgramPayActivity.class, intent).setup().get();
        settle();
        assertEquals("自然拼读精讲", ((TextView) pay.findViewById(R.id.tv_course_name)).getText().toString());
        // total 20 gives the planned issue count and rowcount 2 the issues already out.
        assertEquals("预计更新20期(已更新2期)", ((TextView) pay.findViewById(R.id.tv_total_count_num)).getText().toString());
        assertEquals("无可用优惠券", ((TextView) pay.findViewById(R.id.tv_coupons)).getText().toString());

        // The test is registered only around the buy click and unregistered in finally, so a
        // failing click cannot leave this object subscribed to the shared default bus for later
        // tests.
        EventBus.getDefault().register(this);
        try {
            pay.findViewById(R.id.tv_buy).performClick();
            settle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        JsonObject order = StandInServer.lastRequest("getAliPayInfo").getAsJsonObject("Params");
        // The Alipay order carries type 5 and, as its id, the course's catid 605 from PAID_COURSE.
        assertEquals(5, order.get("type").getAsInt());
        assertEquals(605, order.get("id").getAsInt());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(bought);
    }

    /** A new paid course with no issue out yet opens with its title and price. */
    @Test
    public void newPaidCourseWithNoIssueOutYetOpens() {
        // Keeps PAID_COURSE up to its list, sets total and rowcount to 0, and closes the JSON with
        // an empty list, ending ...,"hits":120,"list":[]}}.
        StandInServer.put("getNewsList", PAID_COURSE.substring(0, PAID_COURSE.indexOf("\"list\":["))
                .replace("\"total\":20", "\"total\":0").replace("\"rowcount\":2", "\"rowcount\":0") + "\"list\":[]}}");
        ProgramHomeActivity home = Robolectric.buildActivity(ProgramHomeActivity.class, Courses.open().course("自然拼读精讲")).setup().get();
        settle();
        assertEquals("自然拼读精讲", ((TextView) home.findViewById(R.id.title)).getText().toString());
        assertEquals("¥ 29.90", home.mTvPrice.getText().toString());
    }

    /** When the course fails to load, 收藏 sends nothing and 客服 still opens the service centre. */
    @Test
    public void serviceOpensWhenTheCourseFailsToLoad() {
        // Code 404 with no Data makes the course load fail.
        StandInServer.put("getNewsList", "{\"Code\":404,\"Msg\":\"\"}");
        ProgramHomeActivity home = Robolectric.buildActivity(ProgramHomeActivity.class, Courses.open().course("自然拼读精讲")).setup().get();
        settle();
        // 收藏 is tapped first; the check below shows it posted no editSyncMenuInfo request.
        home.findViewById(R.id.subscription).performClick();
        home.findViewById(R.id.menu_service).performClick();
        assertNull(StandInServer.lastRequest("editSyncMenuInfo"));
        assertEquals(CustomServiceCenterActivity2.class.getName(), started(home).getComponent().getClassName());
    }
}
