package com.evbedor.baby.ui.book;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.renvatec.sdk.bookreader.BookReaderTest;
import com.renvatec.sdk.bookreader.activity.BookReaderActivity;
import com.renvatec.sdk.bookreader.widget.BookPageItemView;
import com.renvatec.sdk.nb_tools.file.BookDirHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

/** Job 8: textbook point-reading from the English tab. */
@RunWith(RobolectricTestRunner.class)
public class TextbookPointReadingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void clear() {
        StandInServer.clear();
    }

    /**
     * 课本点读 on the English tab downloads the reader book, records it, opens it in the reader,
     * and a tapped sentence plays the downloaded track.
     */
    @Test
    public void textbookDownloadsOpensAndPlaysATappedSentence() throws Exception {
        // The books folder's name is a hidden resource this build can't decode: pre-fill it.
        Field books = FilePathManager.class.getDeclaredField("bookPath");
        books.setAccessible(true);
        books.set(FilePathManager.getInstance(), folder.newFolder("books").getPath());
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":{\"course_id\":1,\"course_name\":\"English Book 1\","
                + "\"shortname\":\"Stand-in Press\",\"level\":1,\"term\":1,\"price\":19,\"is_diandu\":1,\"sdk_type\":1,"
                + "\"sdk_newbookid\":\"sdkbook1\"}}");
        // The privacy consent was given at the program's start: the app sets up its SDKs then.
        BaseApplication.getInstance().delayInit();
        CourseBook chosen = new CourseBook();
        chosen.course_id = 1;
        chosen.course_name = "English Book 1";
        chosen.term = 1;
        ChineseHome.signIn();
        EnglishHome home = EnglishHome.open(chosen);
        assertEquals("课本点读", home.fragment.binding.tvDiandu.getText().toString());

        Intent opened = home.tap(home.fragment.binding.tvDiandu);
        assertEquals(BookReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(BookDownloadDbAdapter.getInstance().getDownloadInfo(1));
        assertEquals("sdkbook1", BaseApplication.getInstance().openedBook.sdk_newbookid);

        BookReaderActivity reader = Robolectric.buildActivity(BookReaderActivity.class, opened).setup().get();
        waitFor(() -> BookReaderTest.pageView(reader, 0) != null && BookReaderTest.loaded(BookReaderTest.pageView(reader, 0)));
        BookPageItemView page = BookReaderTest.pageView(reader, 0);
        assertTrue(BookReaderTest.tap(page, BookReaderTest.track(page, 1), 0.9f, 0.9f));
        waitFor(() -> reader.getPlayer().getCurrentUri() != null);
        File track = new File(BookDirHelper.getBookResourceDir("sdkbook1"), "t1.wav");
        assertEquals(track.toURI().toString(), reader.getPlayer().getCurrentUri());
    }
}
