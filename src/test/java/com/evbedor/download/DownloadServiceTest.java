/*
 * Runs DownloadService against an in-process HttpServer on loopback that serves a fixed 20000-byte
 * body at /book.zip. A request with a Range header gets a 206 reply that starts at the requested
 * offset. Each download test calls executeAdvanceDownloadTask with a Result listener, then polls
 * with await until a success or failure is recorded, running the Robolectric main looper in
 * between. It then compares the saved file byte by byte with the body. The last test goes through
 * the app's screens to queue a course's lessons and then reads the download manager's list.
 */
package com.evbedor.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.Courses;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.download.DownloadActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled in startServer; these bytes are both what the server sends and what each saved file
     * is compared with.
     */
    private final byte[] body = new byte[20000];
    /**
     * Holds the Range header of the latest request, or null when it had none, so a test can check
     * what the service asked for.
     */
    private final AtomicReference<String> rangeHeader = new AtomicReference<>();
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Each byte is i * 7 cast to a byte, e.g. i = 37 gives 259, kept as 3. The pattern repeats
        // every 256 bytes, so a file shifted by anything other than a multiple of 256 fails the
        // compare.
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/book.zip", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            rangeHeader.set(range);
            // A header such as "bytes=5000-" keeps only its digits, so the reply starts at byte
            // 5000; with no header the whole body is sent from 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            byte[] part = Arrays.copyOfRange(body, from, body.length);
            // The declared length is the part's size, 15000 bytes in the 5000 example, and 206
            // marks the reply as partial.
            exchange.sendResponseHeaders(range == null ? 200 : 206, part.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(part);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/book.zip";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, freeing its port before the next test starts
        // another.
        server.stop(0);
    }

    /**
     * Listener that only stores what the service reports; await polls its first two fields and the
     * assertions read all three.
     */
    private static class Result implements DownloadListener {
        /**
         * volatile so the polling loop in await sees a write made by whichever thread calls the
         * listener.
         */
        volatile String successPath;
        volatile Exception failure;
        /**
         * Set from setDownAllSize; the first test expects it to equal the body's 20000 bytes.
         */
        long total;

        @Override
        public void success(String url, String message) {
            successPath = message;
        }

        @Override
        public void failed(String url, Exception exception) {
            failure = exception;
        }

        @Override
        public void setDownAllSize(long allSize) {
            total = allSize;
        }

        @Override
        public void setDownloadedSize(long downloadedSize) {
        }
    }

    /** 我的 → 下载管理: the download manager, reached from the main screen as a user does. */
    private static DownloadActivity openDownloadManager() throws Exception {
        // The app's server must be up and a user signed in before MineTab can open and its
        // download menu be tapped.
        StandInServer.start();
        MineTab.signIn("13812345678", "");
        // tap returns the Intent the menu item would start, so building the activity from it opens
        // the download manager the way the app would.
        return Robolectric.buildActivity(DownloadActivity.class, MineTab.open().tap(R.id.menu_download)).setup().get();
    }

    /**
     * Polls for up to 10 s, each round running what is due on the main looper and then sleeping 10
     * ms. It returns quietly on timeout, leaving the following assertions to fail.
     */
    private void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result.successPath == null && result.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void downloadsTheFileAndReportsItsPath() throws Exception {
        // Only the app start-up matters here; the returned activity is not used.
        openDownloadManager();
        // The books folder does not exist yet, so this test only passes if the service creates the
        // target's parent folder.
        File target = new File(folder.getRoot(), "books/1.zip");
        Result result = new Result();
        DownloadService service = DownloadService.newDownLoadQueue(1);

        service.executeAdvanceDownloadTask(url, target.getPath(), null, result, "application/octet-stream", false, 3);
        await(result);

        assertEquals(target.getPath(), result.successPath);
        assertEquals(body.length, result.total);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        // Once the download has finished, the task must no longer be listed under its url.
        assertFalse(service.hasTask(url));
    }

    @Test
    public void resumesFromThePartDownloadedBefore() throws Exception {
        openDownloadManager();
        File target = new File(folder.getRoot(), "2.zip");
        // A .tmp file next to the target, holding the first 5000 bytes, acts as an earlier
        // download that was cut off.
        Files.write(new File(target.getPath() + ".tmp").toPath(), Arrays.copyOf(body, 5000));
        Result result = new Result();

        DownloadService.newDownLoadQueue(1).executeAdvanceDownloadTask(url, target.getPath(), null, result,
                "application/octet-stream", false, 3);
        await(result);

        // The service resumed from the .tmp file's length. The server then sent the remaining
        // 15000 bytes, and the next check needs them appended after the first 5000.
        assertEquals("bytes=5000-", rangeHeader.get());
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertTrue(result.failure == null);
    }
    /**
     * 同步讲解 → a free course → 下载, 全选, 下载: its lessons are kept for offline use, and
     * 我的 → 下载管理 lists the course with its two lessons.
     */
    @Test
    public void downloadedCourseIsListedInTheDownloadManager() throws Exception {
        StandInServer.start();
        MineTab.signIn("13812345678", "");
        // The lessons' text goes to a folder named by a hidden resource: pre-fill it.
        MainScreen.prefill("jsonPath", folder.newFolder("json").getPath());
        // The getNewsList reply: one course channel with two lessons, which the download manager
        // later counts.
        StandInServer.put("getNewsList", "{\"Code\":200,\"Data\":{\"catid\":\"605\",\"channel\":\"自然拼读精讲\",\"type\":1,"
                + "\"dir_type\":1,\"subject\":1,\"playcost\":-1,\"total\":2,\"rowcount\":1,\"list\":["
                + "{\"id\":\"7101\",\"catId\":\"605\",\"title\":\"Lesson 1 Aa\",\"type\":1,\"playcost\":-1},"
                + "{\"id\":\"7102\",\"catId\":\"605\",\"title\":\"Lesson 2 Bb\",\"type\":1,\"playcost\":-1}]}}");
        try {
            // Courses.open().course(...) yields the Intent that tapping this course in the list
            // would send.
            ProgramHomeActivity course = Robolectric.buildActivity(ProgramHomeActivity.class, Courses.open().course("自然拼读精讲")).setup().get();
            settle();
            // Enters selection mode, ticks every lesson with select-all, then asks for their
            // download.
            course.findViewById(R.id.download).performClick();
            course.mCheckSelectAll.performClick();
            course.mBtnDownload.performClick();
            // Robolectric's network is mobile data, not Wi-Fi: the download is confirmed first.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
            settle();
            // The count in the toast matches the two lessons in the getNewsList reply.
            assertEquals("2个任务已加入到离线下载专区", ShadowToast.getTextOfLatestToast());

            DownloadActivity downloads = openDownloadManager();
            settle();
            // Each tab fragment is added with its tab's view id, turned into a string, as its tag.
            Fragment tab = downloads.getSupportFragmentManager().findFragmentByTag("" + R.id.tab_left);
            // The list sits in the first child fragment of the left tab.
            RecyclerView list = tab.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recycler_view);
            // An explicit measure and a layout at 1080 x 1920 make the RecyclerView bind its rows;
            // with no layout, findViewHolderForAdapterPosition finds no holder.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("自然拼读精讲", ((TextView) row.findViewById(R.id.catName)).getText().toString());
            // fileCount shows how many lessons are kept for the course, two here.
            assertEquals("2", ((TextView) row.findViewById(R.id.fileCount)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so the put reply and the opened course list do
            // not carry over into later tests.
            StandInServer.clear();
            Courses.close();
        }
    }
}
