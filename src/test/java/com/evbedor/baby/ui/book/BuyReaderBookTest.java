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

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.dialog.BuyDianduDialog;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Buying a reader textbook; the stand-in's payment answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyReaderBookTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void clear() throws Exception {
        // The download table outlives a test (its adapter stays open): leave the book not downloaded.
        BookDownloadDbAdapter.getInstance().saveDownloadItems(lockedBook());
        EnglishHome.close();
    }

    /**
     * A locked unit of an unbought book offers the book (BuyDianduDialog); its sale page offers the
     * book and its bundle at the server's prices; paying for the book by Alipay posts the order
     * and, unpaid, ends on the cancelled-payment dialog without asking the server to sync a bought
     * book.
     */
    @Test
    public void buyingABookEndsUnpaid() throws Exception {
        // The books and temp folders' names are hidden resources this build can't decode: pre-fill them.
        for (String path : new String[] {"bookPath", "dictTempPath"}) MainScreen.prefill(path, folder.newFolder(path).getPath());
        ChineseHome.signIn();
        CourseBook book = lockedBook();
        // In my books (as BookDetailActivity adds it), not yet downloaded, whatever a test before left.
        BookDownloadDbAdapter.getInstance().saveDownloadItems(book);
        EnglishHome home = EnglishHome.openServed(book);
        home.fragment.binding.tvDiandu.performClick();
        waitFor(() -> home.fragment.getSelectBook().status == 7);
        BookUnitListActivity list = Robolectric.buildActivity(BookUnitListActivity.class, home.tap(home.fragment.binding.tvDiandu)).setup().get();
        RecyclerView rows = list.findViewById(R.id.choose_grade_lv);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        // Unpaid (the stand-in's getSdkBookIsBuy), the unit on page 6 is past the trial.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyDianduDialog);
        BuyDianduDialog buy = (BuyDianduDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, buy.getCourseBook().course_id);
        // Its onCreate stops at its layout: DataBinderMapperImpl checks dialog_buy_diandu's
        // data-binding tag against a hidden string and throws, so it shows no buttons. Do what its
        // 立即购买 (right_btn; no coupons offered) does with the dialog's own book.
        SdkCourseDetailActivity.launch(buy.getActivity(), buy.getCourseBook().course_id + "", buy.getCourseBook().sdk_newbookid);
        SdkCourseDetailActivity detail = Robolectric.buildActivity(SdkCourseDetailActivity.class, started(list)).setup().get();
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

    /**
     * English Book 1 as a local book (sdk_type 0) whose package the stand-in serves:
     * books/book2.7z holds the unit "Unit 6" > "Goodbye!" on page 6 (see make_book2.py there).
     */
    private static CourseBook lockedBook() throws Exception {
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "English Book 1";
        book.shortname = "Stand-in Press";
        book.term = 1;
        book.price = 19;
        book.is_diandu = 1;
        book.sdk_newbookid = "sdkbook1";
        book.download_url = StandInServer.start() + "/books/book2.7z";
        return book;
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
