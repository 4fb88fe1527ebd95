package com.evbedor.baby.ui.book;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.study.SelectBookActivity;
import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.evbedor.baby.ui.book.voice.entity.BookSentenceManager;
import com.evbedor.baby.ui.book.voice.entity.SentenceCommitManager;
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
import java.nio.file.Files;

/** Textbook point-reading from the English tab. */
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
        MainScreen.prefill("bookPath", folder.newFolder("books").getPath());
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

    /**
     * The books, temp and audio folders (their names are hidden resources this build can't decode)
     * and a local book (sdk_type 0) whose package the stand-in serves: books/book1.7z holds
     * book1.db, with unit "Unit 1" > "Hello!" on page 1, the page's image, the sentence "Hello!" at
     * 40,100-360,200 of the image and its audio (see make_book1.py there).
     */
    private CourseBook localBook() throws Exception {
        for (String path : new String[] {"bookPath", "dictTempPath", "bookAudioPath"}) MainScreen.prefill(path, folder.newFolder(path).getPath());
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "English Book 1";
        book.term = 1;
        book.price = 19;
        book.is_diandu = 1;
        book.download_url = StandInServer.start() + "/books/book1.7z";
        ChineseHome.signIn();
        return book;
    }

    /**
     * 课本点读 of a local book: the first tap downloads and unzips it, the next opens its units; a
     * unit opens its page, and a tapped sentence plays its audio.
     */
    @Test
    public void localBookDownloadsOpensItsPageAndPlaysATappedSentence() throws Exception {
        CourseBook book = localBook();
        EnglishHome home = EnglishHome.openServed(book);
        waitFor(() -> "课本点读".contentEquals(home.fragment.binding.tvDiandu.getText()));
        home.fragment.binding.tvDiandu.performClick();
        waitFor(() -> home.fragment.getSelectBook().status == 7);
        assertTrue(new File(book.getOutPath()).isFile());

        Intent units = home.tap(home.fragment.binding.tvDiandu);
        MainScreen.assertDeclared(units);
        BookUnitListActivity list = Robolectric.buildActivity(BookUnitListActivity.class, units).setup().get();
        RecyclerView rows = list.findViewById(R.id.choose_grade_lv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Unpaid (the stand-in's getSdkBookIsBuy): the unit on page 1 opens as a trial.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("launchPage", -1));
        assertFalse(opened.getBooleanExtra("isBuy", true));

        BookActivity reader = Robolectric.buildActivity(BookActivity.class, opened).setup().get();
        waitFor(() -> "1/1".contentEquals(((TextView) reader.findViewById(R.id.tv_page)).getText()));
        AnchorImageView page = (AnchorImageView) ((ViewGroup) reader.findViewById(R.id.page_viewpager)).getChildAt(0);
        waitFor(() -> page.getImageBitmap() != null);
        assertEquals(400, page.getImageBitmap().getWidth());
        // Tap the middle of the sentence's box, mapped from the image onto the screen.
        float[] point = {200, 150};
        page.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        AudioLoader player = BookDataManager.i.audioLoader;
        waitFor(() -> player.mMediaPlayer.getCurrentMediaItem() != null);
        // The sentence's audio (audio 11 of course 1) is written out of the book and played.
        File audio = new File(FilePathManager.getInstance().getBookAudioPath(), "1_11");
        assertEquals(audio.getPath(), player.mMediaPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/en/audio/sentence1.wav").toPath()), Files.readAllBytes(audio.toPath()));
        reader.finish();
        list.finish();
        EnglishHome.close();
    }

    /**
     * 课本点读 under 我的 lists my books: a tap on a book not yet downloaded downloads and unzips it,
     * the next opens its point-reading home, whose page opens the book's units.
     */
    @Test
    public void myBookDownloadsAndOpensItsPointReadingHomeAndUnits() throws Exception {
        CourseBook book = localBook();
        // Adding a book to my books (BookDetailActivity) saves it so, not yet downloaded.
        BookDownloadDbAdapter.getInstance().saveDownloadItems(book);
        MineTab mine = MineTab.open();
        SelectBookActivity books = Robolectric.buildActivity(SelectBookActivity.class, mine.tap(R.id.menuDiandu)).setup().get();
        RecyclerView tiles = books.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(0) != null);
        View tile = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("English Book 1", ((TextView) tile.findViewById(R.id.book_content)).getText().toString());
        tile.performClick();
        waitFor(() -> BookDownloadDbAdapter.getInstance().getDownloadInfo(1).status == 7);
        assertTrue(new File(book.getOutPath()).isFile());
        assertEquals(View.INVISIBLE, tile.findViewById(R.id.downloadFrame).getVisibility());

        tile.performClick();
        DianDuHomeActivity dianDu = Robolectric.buildActivity(DianDuHomeActivity.class, MineTab.started(books)).setup().get();
        assertEquals("English Book 1", ((TextView) dianDu.findViewById(R.id.tv_main_title)).getText().toString());
        dianDu.findViewById(R.id.iv_bg).performClick();
        BookUnitListActivity list = Robolectric.buildActivity(BookUnitListActivity.class, MineTab.started(dianDu)).setup().get();
        RecyclerView rows = list.findViewById(R.id.choose_grade_lv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        View unit = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hello!", ((TextView) unit.findViewById(R.id.title)).getText().toString());
        assertEquals("第1页", ((TextView) unit.findViewById(R.id.page)).getText().toString());
        list.finish();
        dianDu.finish();
        books.finish();
        mine.main.finish();
    }

    /** A page's reading scored while the earlier pages are being uploaded is still to be sent. */
    @Test
    public void pageScoredDuringTheUploadIsStillToBeSent() {
        ChineseHome.signIn();
        BookSentenceManager results = BookSentenceManager.getInstance();
        results.insertLog(new BookResult(11, 5001, 1, 1000, 30, 90, 5, 5, "[]", 0));
        StandInServer.put("addBookSpeechLog", "{\"Code\":200,\"Data\":{}}");
        SentenceCommitManager.getInstance().commitSpeechResult();
        results.insertLog(new BookResult(11, 5001, 2, 2000, 30, 80, 5, 5, "[]", 0));
        ChineseHome.settle();
        assertEquals(1, results.getUnCommitList().size());
        assertEquals(2, results.getUnCommitList().get(0).page_id);
        results.close();
    }
}
