/*
 * Robolectric tests that drive the English picture-book screens against StandInServer answers:
 * home, category, book list, download and the reader; the recording rank and a praise; and the
 * stored reading time and upload bookkeeping of PBookSentenceManager and SentenceCommitManager.
 * Before each test, user() clears the server's set answers, signs in and points the picture-book
 * folders at fresh temporary folders. After each test, forgetDownloads drops the download
 * adapter's cached instance. The helpers chain: pictureBookHome, then animalStories, then
 * downloadFirstBook, each building the next activity from the Intent the last screen started and
 * settling so the server's answers land.
 */
package com.evbedor.baby.ui.picturebook;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.picturebook.activity.PicRecordHomeActivity;
import com.evbedor.baby.ui.picturebook.adapter.PBookItemAdapter;
import com.evbedor.baby.ui.picturebook.dialog.SpeechDialog;
import com.evbedor.baby.ui.picturebook.msg.SpeechCommit;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.sentence.PBookResult;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentence;
import com.evbedor.baby.ui.picturebook.sentence.PBookSentenceManager;
import com.evbedor.baby.ui.picturebook.sentence.SentenceCommitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class PictureBookTest {

    /**
     * Runs once for the whole class, so every test shares one server; per-test answers are reset
     * in user() instead.
     */
    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    /**
     * JUnit makes a fresh root for each test and deletes it afterwards, so the prefilled paths
     * never hold files from an earlier test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void user() throws Exception {
        // Drops answers put by an earlier test in this class, so each test starts from the
        // server's usual answers.
        StandInServer.clear();
        // Must come before any screen is opened, as the screens' requests are made for the
        // signed-in user.
        Books.signIn();
        // The picture-book folders are named by hidden resources this build can't decode: pre-fill them.
        for (String name : new String[]{"dictTempPath", "pbPath", "pBookAudioPath"})
            MainScreen.prefill(name, folder.newFolder(name).getPath());
    }

    @After
    public void forgetDownloads() throws Exception {
        // The download table's adapter keeps the database it first opened: let the next test open
        // its own, else a book downloaded here counts as downloaded there, into this test's deleted folder.
        Field downloads = PBookDownloadDbAdapter.class.getDeclaredField("instance");
        // Needed because the field is read through getDeclaredField rather than a public accessor.
        downloads.setAccessible(true);
        // The first null is the receiver, as the field is static; the second clears it, so the
        // next getInstance-style lookup must open a new database.
        downloads.set(null, null);
    }

    /**
     * 英文绘本 home → a category of the index → its books; a tap on a book downloads and unzips its
     * package (pbook/book501.zip, see make_book501.py there), 听 then opens the reader on its two pages.
     */
    @Test
    public void homeCategoriesLeadToTheBooksOfACategory() {
        PBookHomeActivity home = pictureBookHome();
        // The first and fourth category labels of the home, as the server serves the index.
        assertEquals("Fairy tales", text(home.findViewById(R.id.top_classify_one_tv)));
        assertEquals("Phonics", text(home.findViewById(R.id.top_classify_four_tv)));
        // Five pages in the home's category pager.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());

        PBookListActivity list = animalStories(home);
        RecyclerView books = list.findViewById(R.id.recycler_view);
        // The "Animal stories" category holds two books, and "The Little Cat" is first.
        assertEquals(2, books.getAdapter().getItemCount());
        assertEquals("The Little Cat", text(books.getChildAt(0).findViewById(R.id.title_en)));
        // 听 is tapped only after the book reaches status 7, so the reader finds the unzipped
        // pages.
        downloadFirstBook(books);
        books.getChildAt(0).findViewById(R.id.btn_listener).performClick();
        Intent reader = started(list);
        assertEquals(PBookActivity.class.getName(), reader.getComponent().getClassName());
        // The reader's extra key is "pBookList"; the recording page in the next test reads
        // "PictureBookList" instead.
        assertEquals(501, ((PictureBookList) reader.getParcelableExtra("pBookList")).bookId);

        PBookActivity book = Robolectric.buildActivity(PBookActivity.class, reader).setup().get();
        // assertTrue fails if MainScreen.until reports that the anchor image never got a bitmap,
        // that is, if no page image was loaded from the unzipped package.
        assertTrue(MainScreen.until(() -> book.anchorImageView != null && book.anchorImageView.getImageBitmap() != null));
        assertEquals(2, ((ViewPager) book.findViewById(R.id.page_viewpager)).getAdapter().getCount());
        // The page counter reads current/total: the first of the book's two pages.
        assertEquals("1/2", text(book.findViewById(R.id.tv_page)));
    }

    /**
     * A tap on a downloaded book's row opens its recording page, which ranks the readers by score;
     * a praise counts once and is sent.
     */
    @Test
    public void recordingRankShowsScoresAndTakesAPraise() {
        PBookListActivity list = animalStories(pictureBookHome());
        RecyclerView books = list.findViewById(R.id.recycler_view);
        downloadFirstBook(books);
        // After the download, a tap on the row itself (not the 听 button) starts the recording
        // page.
        books.getChildAt(0).performClick();
        Intent intent = started(list);
        assertEquals(PicRecordHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(501, ((PictureBookList) intent.getParcelableExtra("PictureBookList")).bookId);

        PicRecordHomeActivity recordHome = Robolectric.buildActivity(PicRecordHomeActivity.class, intent).setup().get();
        settle();
        // Searches the whole pager's tree for the TextView reading "Lily"; null, and a failed
        // assertNotNull, if no bound row shows that name.
        View first = withText(recordHome.findViewById(R.id.viewPager), "Lily");
        assertNotNull(first);
        // The name's direct parent is taken as the row, so the score and praise views must be its
        // descendants.
        View row = (View) first.getParent();
        assertEquals("96分", text(row.findViewById(R.id.user_point)));
        assertEquals("4", text(row.findViewById(R.id.tv_praise)));

        row.findViewById(R.id.tv_praise).performClick();
        settle();
        // Looked up again after the settle, so the check reads the row that shows Lily now, even
        // if the list rebound its rows.
        View praised = (View) withText(recordHome.findViewById(R.id.viewPager), "Lily").getParent();
        // The praise count goes from 4 to 5: one tap adds exactly one.
        assertEquals("5", text(praised.findViewById(R.id.tv_praise)));
        // The praise request names record 3001, Lily's record in the served rank.
        assertEquals("3001", StandInServer.lastRequest("praiseRecord").getAsJsonObject("Params").get("record_id").getAsString());
    }

    /** A page read before for 30 s, read again at once: its stored time stays 30 s, not doubled. */
    @Test
    public void readingAPageAgainAddsOnlyTheNewTime() throws Exception {
        // The speech dialog needs its own folder, which is not among those user() prefills.
        MainScreen.prefill("sentencePEvalPath", folder.newFolder("sentencePEvalPath").getPath());
        PBookResult before = new PBookResult();
        before.book_id = 501;
        before.page_id = 1;
        before.used_time = 30;
        // The earlier reading: page 1 of book 501, logged with 30 s used.
        PBookSentenceManager.getInstance().insertLog(before);
        PBookSentence line = new PBookSentence();
        line.contentID = 11;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeechDialog speech = SpeechDialog.getInstance(new ArrayList<>(Collections.singletonList(line)), 1, 501, 1);
        // showNow commits the fragment at once, so its view exists before startSpeech is called.
        speech.showNow(host.getSupportFragmentManager(), "speech");
        settle();
        speech.startSpeech();                           // the recording starts
        EventBus.getDefault().post(new SpeechCommit());  // and its score is saved
        // Still 30, not 60: the new reading adds only its own time, which is close to nothing
        // since the commit follows the start at once.
        assertEquals(30, PBookSentenceManager.getInstance().getResultById(501, 1).used_time);
    }

    /** 英文绘本 home, opened from the English tab's picture-book button. */
    private static PBookHomeActivity pictureBookHome() {
        // The English home is opened with Speaking's course book; the tap on its picture-book
        // button yields the Intent that starts the home.
        Intent pictureBooks = EnglishHome.open(Speaking.book()).tap(R.id.ivHuiben);
        PBookHomeActivity home = Robolectric.buildActivity(PBookHomeActivity.class, pictureBooks).setup().get();
        settle();
        return home;
    }

    /** The book list of the home's "Animal stories" category. */
    private static PBookListActivity animalStories(PBookHomeActivity home) {
        // The category is found by its visible label in the home's pager, then its enclosing row
        // is clicked.
        View category = withText(home.findViewById(R.id.viewPager), "Animal stories");
        assertNotNull(category);
        clickRow(category);
        Intent listIntent = started(home);
        assertEquals(PBookListActivity.class.getName(), listIntent.getComponent().getClassName());
        PBookListActivity list = Robolectric.buildActivity(PBookListActivity.class, listIntent).setup().get();
        settle();
        return list;
    }

    /** A tap on the first book's row downloads and unzips it (status 7: ready). */
    private static void downloadFirstBook(RecyclerView books) {
        books.getChildAt(0).performClick();
        // The lambda reads adapter item 0 afresh on each check, so it sees the status change when
        // the unzip ends; the assertion fails if it never reaches 7.
        assertTrue(MainScreen.until(() -> ((PBookItemAdapter) books.getAdapter()).getItem(0).status == 7));
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    static void clickRow(View view) {
        View v = view;
        // Climbs until v is a direct child of a RecyclerView, that is, the row's item view; a view
        // with no RecyclerView above it makes the climb fail at the top of the tree.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Settles so any screen or request the click starts has run before the caller checks it.
        settle();
    }

    /**
     * Depth-first, in child order, returning the first TextView whose whole text equals the given
     * one, or null. Only views in the tree are searched, so a RecyclerView's unbound rows are
     * never found.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A page's reading scored while the earlier pages are being uploaded is still to be sent. */
    @Test
    public void pageScoredDuringTheUploadIsStillToBeSent() {
        PBookSentenceManager results = PBookSentenceManager.getInstance();
        // Page 1 of book 501 is stored before the upload starts.
        results.insertLog(new PBookResult(101, 501, 1, 1000, 30, 90, 5, 5, "[]", 0));
        // The upload's answer is a plain success.
        StandInServer.put("addPBookSpeechLog", "{\"Code\":200,\"Data\":{}}");
        SentenceCommitManager.getInstance().commitSpeechResult();
        // Page 2 is stored after commitSpeechResult has begun but before settle lets the server's
        // answer land, so it falls outside the batch that was sent.
        results.insertLog(new PBookResult(101, 501, 2, 2000, 30, 80, 5, 5, "[]", 0));
        settle();
        // Only page 2 is left unsent: page 1 went with the upload that succeeded.
        assertEquals(1, results.getUnCommitList().size());
        assertEquals(2, results.getUnCommitList().get(0).page_id);
        results.close();
    }
}
