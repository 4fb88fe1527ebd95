/*
 * Opens the senior Chinese home with a grade-7 book chosen, then taps row 7 of its list to reach
 * PdfViewAct. The first test uses the server's default answer: the file must be saved in the
 * cache, shown in one pager page, and offered for download. The second test overrides the file-URL
 * answer, and the screen must then offer membership and a coin price instead of the download.
 */
package com.evbedor.baby.yuwen;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Runs after every test, so the override the second test puts is cleared before another
        // test starts.
        StandInServer.clear();
    }

    static CourseBook gradeSeven() {
        // Grade 7 is above 6, so ChineseHome.open gives this book the senior home.
        CourseBook book = new CourseBook();
        book.course_id = 2701;
        book.grade = 7;
        return book;
    }

    /** Senior home → a resource of the chosen category → its PDF, downloaded and shown page by page. */
    @Test
    public void resourceOpensItsDownloadedPdf() {
        // tapRow scrolls the list to position 7 first, so the row is laid out before it is
        // clicked.
        Intent open = ChineseHome.open(gradeSeven()).tapRow(7);
        assertEquals(PdfViewAct.class.getName(), open.getComponent().getClassName());
        PdfViewAct pdf = Robolectric.buildActivity(PdfViewAct.class, open).setup().get();
        settle();
        assertEquals("unit1", ((TextView) pdf.findViewById(R.id.tvTitle)).getText().toString());
        // File.length() is 0 for a missing file, so this checks that the download was written
        // under its title name.
        assertTrue(new File(pdf.getCacheDir(), "unit1.pdf").length() > 0);
        ViewGroup container = pdf.findViewById(R.id.pdfContainer);
        assertEquals(1, ((ViewPager) container.getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.tvDownload).getVisibility());
    }

    /** A members' file offers membership and the coin purchase to a non-member instead of the download. */
    @Test
    public void membersFileAsksANonMemberToJoinOrPay() {
        // The file_down value 10 comes back as the 10金币下载 label on tvBuy. The file URL is built
        // from the baby.server system property.
        StandInServer.put("getPdfResourceFileUrl", "{\"Code\":200,\"Data\":{\"file_down\":10,\"status\":1,\"url\":\""
                + System.getProperty("baby.server") + "/cn/pdf/unit1.pdf\"}}");
        Intent open = ChineseHome.open(gradeSeven()).tapRow(7);
        PdfViewAct pdf = Robolectric.buildActivity(PdfViewAct.class, open).setup().get();
        settle();
        assertEquals(View.GONE, pdf.findViewById(R.id.tvDownload).getVisibility());
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.tvGoVip).getVisibility());
        assertEquals("10金币下载", ((TextView) pdf.findViewById(R.id.tvBuy)).getText().toString());
    }
}
