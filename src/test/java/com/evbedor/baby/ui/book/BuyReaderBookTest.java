package com.evbedor.baby.ui.book;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 9: buying a reader textbook; the stand-in's payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyReaderBookTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * The book's sale page offers the book and its bundle at the server's prices; paying for the
     * book by Alipay posts the order and, unpaid, ends on the cancelled-payment dialog without
     * asking the server to sync a bought book.
     */
    @Test
    public void buyingABookEndsUnpaid() {
        ChineseHome.signIn();
        FragmentActivity reader = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reader's locked page reaches the sale through BookSdkCallback/BuyDianduDialog, which
        // run behind the hidden guards and data-binding tags: start from the Intent its 立即购买 builds.
        SdkCourseDetailActivity.launch(reader, "1", "sdkbook1");
        SdkCourseDetailActivity detail = Robolectric.buildActivity(SdkCourseDetailActivity.class, started(reader)).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView(), R.id.book_price).size() >= 2);
        assertEquals("1", StandInServer.lastRequest("getSdkBookDetail").getAsJsonObject("Params").get("course_id").getAsString());
        assertTrue(texts(detail.getWindow().getDecorView(), R.id.book_title).contains("English Book 1(Stand-in Press)"));
        List<String> prices = texts(detail.getWindow().getDecorView(), R.id.book_price);
        assertEquals("19.00", prices.get(0));
        assertEquals("29.00", prices.get(1));

        // The book picker (BookSelectDialog) is a data-binding layout behind the hidden tags: its
        // 购买 for the single book starts this screen.
        PaySdkBookDetailActivity.launch(detail, "1", "sdkbook1", "English Book 1(Stand-in Press)", 19, 7);
        PaySdkBookDetailActivity pay = Robolectric.buildActivity(PaySdkBookDetailActivity.class, started(detail)).setup().get();
        waitFor(() -> "无可用优惠券".equals(text(pay, R.id.tv_coupons)));
        assertEquals("English Book 1(Stand-in Press)", text(pay, R.id.tv_course_name));
        assertEquals("¥ 19.00", text(pay, R.id.tv_price));

        pay.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> cancelledPayment() != null);
        JsonObject order = StandInServer.lastRequest("getAliPayInfo").getAsJsonObject("Params");
        assertEquals(7, order.get("type").getAsInt());
        assertEquals(1, order.get("id").getAsInt());
        // Unpaid: the pay screens stay open (a bought book closes them).
        assertFalse(pay.isFinishing());
        assertFalse(detail.isFinishing());
    }

    /** The cancelled-payment dialog (CancelPayDialog: 继续支付), if shown. */
    private static Dialog cancelledPayment() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_pay) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The non-empty texts of the views with this id. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && ((TextView) root).length() > 0) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
