/*
 * Drives the word-challenge screens of a primary book under Robolectric against StandInServer:
 * each test signs in, opens ReciteMapActivity from the English home's 背单词 menu entry, and checks
 * what the map, the word book or the stored results then hold. The server is started once for the
 * class, and the answers a test puts are cleared after it, so they never reach the next test.
 * tapLevel and wordBook are the shared steps for reaching a level or the word book. settle()
 * follows each launch or click so that queued work finishes before anything is asserted.
 */
package com.evbedor.baby.ui.book.recite.news;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.startAndAwaitRequest;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordManager;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.recite.word.WordCommitManager;
import com.evbedor.baby.ui.book.recite.word.entity.ReciteWordEntity;
import com.evbedor.baby.ui.book.recite.news.db.WordBookDbAdapter;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReciteMapTest {

    /**
     * Started once for all tests of the class, not once per test.
     */
    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        // Drops answers set with StandInServer.put, such as the review answer below, so later
        // tests get the server's usual answers again.
        StandInServer.clear();
    }

    /** Taps the level with this part id on the map. */
    private static void tapLevel(ReciteMapActivity map, int partId) {
        RecyclerView levels = map.findViewById(R.id.recycler_view);
        // Searches the adapter rather than the views, because a RecyclerView binds only the rows
        // on screen; a level far down has no view holder until it is scrolled to.
        for (int i = 0; i < map.reciteWordMapAdapter.getItemCount(); i++) {
            if (map.reciteWordMapAdapter.getItem(i).partid == partId) {
                // Scrolling and settling first lets the RecyclerView lay out row i, so
                // findViewHolderForAdapterPosition does not return null on the next line.
                levels.scrollToPosition(i);
                settle();
                // The tap goes to the row's center_layout view, not to itemView.
                levels.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.center_layout).performClick();
                settle();
                return;
            }
        }
        // Fails the test at once when no row has this part id, instead of doing nothing.
        throw new AssertionError("no level " + partId);
    }

    /** A primary book with word challenges, as the server lists it. */
    private static CourseBook book() {
        CourseBook book = new CourseBook();
        // 5001 is the course id that the test checks later in the getReciteWordPartInfo request
        // and in the word list's bookId extra.
        book.course_id = 5001;
        book.course_name = "三年级上册";
        book.level = 3;
        book.term = 1;
        book.is_bdc = 1;
        return book;
    }

    /**
     * The word-challenge map of a primary book: flowers won of the book's total; the first level
     * not yet won is open and starts its word list, the ones after it stay locked.
     */
    @Test
    public void firstLevelNotWonIsOpenAndLaterOnesLocked() {
        ChineseHome.signIn();
        Intent mapIntent = EnglishHome.openServed(book()).tapMenu("背单词");
        assertEquals(ReciteMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        ReciteMapActivity map = Robolectric.buildActivity(ReciteMapActivity.class, mapIntent).setup().get();
        settle();
        // The map asks for its levels with the course_id it got from the intent that tapMenu
        // built.
        assertEquals(5001, StandInServer.lastRequest("getReciteWordPartInfo").getAsJsonObject("Params").get("course_id").getAsInt());
        assertEquals("三年级上册", ((TextView) map.findViewById(R.id.book_title)).getText().toString());
        // The flower count reads won/total, here 5 of the 12 in the served part info.
        assertEquals("5/12", ((TextView) map.findViewById(R.id.flower_count)).getText().toString());

        // Level 4 lies after the first level not yet won, so tapping it starts no screen and only
        // shows the locked dialog.
        tapLevel(map, 4);
        assertNull(started(map));
        Dialog locked = ShadowDialog.getLatestDialog();
        assertEquals("关卡未解锁", ((TextView) locked.findViewById(R.id.title)).getText().toString());
        locked.dismiss();

        // Level 3 is the first level not won, so the tap starts NewReciteWordListActivity with the
        // book id and the tapped level as a UnitEntity.
        tapLevel(map, 3);
        Intent list = started(map);
        assertEquals(NewReciteWordListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5001, list.getIntExtra("bookId", 0));
        UnitEntity level = list.getParcelableExtra("unitEntity");
        assertEquals(3, level.partid);
        // The level's id 11 travels with its part id 3; both come from the served level data.
        assertEquals(11, level.id);
    }

    /** Opens the word book from the map's menu, as its 单词本 entry does. */
    private static ActivityController<NewWordBookActivity> wordBook(ReciteMapActivity map) {
        // btn_more opens a popup window, which is not in the activity's view tree, so its box_word
        // entry is reached through Robolectric's latest popup window.
        map.findViewById(R.id.btn_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.box_word).performClick();
        // Robolectric only records startActivity, so the word book is built by hand from the
        // intent the map started.
        ActivityController<NewWordBookActivity> book = Robolectric.buildActivity(NewWordBookActivity.class, started(map)).setup();
        settle();
        return book;
    }

    /** The word book sorted by date opens sorted by date the next time. */
    @Test
    public void wordBookKeepsItsSortOrder() {
        ChineseHome.signIn();
        ReciteMapActivity map = Robolectric.buildActivity(ReciteMapActivity.class,
                EnglishHome.openServed(book()).tapMenu("背单词")).setup().get();
        settle();
        ActivityController<NewWordBookActivity> first = wordBook(map);
        first.get().findViewById(R.id.sort).performClick();
        // The first screen goes through pause, stop and destroy before the second one opens, so
        // the second one's sort order must come from what was stored, not from a live screen.
        first.pause().stop().destroy();
        settle();
        ImageView sort = wordBook(map).get().findViewById(R.id.sort);
        // getCreatedFromResId tells which drawable resource made the sort icon, and that is how
        // the date order is recognised.
        assertEquals(R.drawable.svg_btn_sort_date, shadowOf(sort.getDrawable()).getCreatedFromResId());
    }

    /** A word marked deleted from the word book is listed in it again once a recite saves it again. */
    @Test
    public void aDeletedWordSavedAgainIsListed() {
        ChineseHome.signIn();
        BackWordEntity apple = new BackWordEntity();
        apple.wid = 1;
        apple.word = "apple";
        apple.meaning = "n. 苹果";
        apple.level = 1;
        // Save, delete, then save again for the same word: the second save has to clear the
        // deletion so the word is listed once more.
        WordBookDbAdapter.getInstance().saveNewWord(5001, apple);
        WordBookDbAdapter.getInstance().deleteWord("apple");
        WordBookDbAdapter.getInstance().saveNewWord(5001, apple);
        ReciteMapActivity map = Robolectric.buildActivity(ReciteMapActivity.class,
                EnglishHome.openServed(book()).tapMenu("背单词")).setup().get();
        settle();
        ListView unknown = wordBook(map).get().findViewById(R.id.listView);
        boolean listed = false;
        // Every row is OR-ed into listed, so the word may sit at any position.
        for (int i = 0; i < unknown.getAdapter().getCount(); i++) {
            listed |= "apple".equals(unknown.getAdapter().getItem(i));
        }
        assertTrue(listed);
    }

    /** A level's result whose upload fails stays unsynced, though the review sent beside it is taken. */
    @Test
    public void aLevelResultWhoseUploadFailsStaysUnsynced() {
        ChineseHome.signIn();
        ReciteWordManager results = ReciteWordManager.getInstance();
        // Two results for book 5001 and unit 11 that differ only in two constructor arguments are
        // both saved as uncommitted before the map opens.
        results.saveReciteWordResult(new ReciteWordResult("", 5001, 11, 0, 0, 0, 3, 0, 30, 1, 90, 3, 1000, 0, new ArrayList<>()));
        results.saveReciteWordResult(new ReciteWordResult("", 5001, 11, 0, 0, 0, 0, 1, 30, 1, 90, 3, 1000, 0, new ArrayList<>()));
        // The review upload is taken; the levels' upload (syncReciteWordLog) has no answer and fails.
        StandInServer.put("syncReciteWordReviewLog", "{\"Code\":200,\"Data\":{}}");
        // Only setup is needed: opening the map starts the upload of the pending results, and no
        // view is read afterwards.
        Robolectric.buildActivity(ReciteMapActivity.class, EnglishHome.openServed(book()).tapMenu("背单词")).setup();
        settle();
        assertNotNull(StandInServer.lastRequest("syncReciteWordReviewLog"));
        // Exactly one result stays uncommitted, the one the unanswered syncReciteWordLog call
        // carried.
        assertEquals(1, results.getUnCommitResult().size());
        results.close();
    }

    /** A unit's word test saved while the earlier tests are being uploaded is still to be sent. */
    @Test
    public void aWordTestSavedDuringTheUploadIsStillToBeSent() {
        ChineseHome.signIn();
        // This is the word package's ReciteWordManager, a different class from the imported news
        // one, hence the full name.
        com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager tests =
                com.evbedor.baby.ui.book.recite.word.entity.ReciteWordManager.getInstance();
        // Unit 11's test is saved before the sync starts, so it is among the records being sent.
        tests.saveResult(new ReciteWordEntity(5001, 11, 90, 30, 1, 1000, "[]", null, false));
        StandInServer.put("syncWordExamLog", "{\"Code\":200,\"Data\":{}}");
        // startAndAwaitRequest returns once the syncWordExamLog request has reached the server and
        // before its answer is handled, so the next save happens during the upload.
        startAndAwaitRequest("syncWordExamLog", WordCommitManager::startSync);   // the answer is still on its way
        // Unit 12's test is saved mid-upload; when the answer marks the sent records as synced,
        // this record must not be marked with them.
        tests.saveResult(new ReciteWordEntity(5001, 12, 80, 30, 1, 2000, "[]", null, false));
        settle();
        // After settling, only unit 12 stays unsynced: unit 11 was sent and answered, while unit
        // 12 was not in that request.
        assertEquals(1, tests.getReciteWordUnSyncResult().size());
        assertEquals(12, tests.getReciteWordUnSyncResult().get(0).unitId);
        tests.close();
    }
}
