/*
 * Robolectric tests of the English picture-book recording screens. The first test builds book
 * 501's database on disk, with its text fields encrypted by aes() the way the app stores them. It
 * then sets the server's draft for the book and walks from the English home through a category and
 * a book's 录音 button to the record pages, the result page and publishing. The second test opens
 * the published score page straight from its Intent with a served record. clickRow and withText
 * find and click rows by their visible text, and each click or screen start is followed by
 * settle() so the server's answers land.
 */
package com.evbedor.baby.ui.picturebook.activity;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.picturebook.PBookHomeActivity;
import com.evbedor.baby.ui.picturebook.PBookListActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.fragment.RecordDisplayResultFragment;
import com.evbedor.baby.ui.picturebook.fragment.RecordResultFragment;
import com.evbedor.libksecurity.KSecurity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

/** 绘本录音 from the English tab — a book's recording pages, its score and publishing it. */
@RunWith(RobolectricTestRunner.class)
public class PicRecordTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; the set answers are cleared after each test in clear().
        Speaking.startServer();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clear() {
        // Drops the answers this test put, such as the draft or the record info, so the next test
        // does not see them.
        StandInServer.clear();
    }

    /** 英文绘本 → a category → 录音 on a book: its two pages with the stand-in's draft scores; 发布 publishes record 3001 at 85 and opens its detail page. */
    @Test
    public void recordedBookShowsItsPagesAndScoreAndIsPublished() throws Exception {
        // Cleared here as well, since clear() runs only after a test.
        StandInServer.clear();
        // Signed in before any screen opens, so their requests carry this user.
        Speaking.signIn();
        // The picture-book folders are named by hidden resources this build can't decode: pre-fill them.
        File books = folder.newFolder("pbPath");
        for (String name : new String[]{"dictTempPath", "pbPath", "pbookRecordPath", "pBookAudioPath"})
            MainScreen.prefill(name, name.equals("pbPath") ? books.getPath() : folder.newFolder(name).getPath());
        // The downloaded book 501 (book501.db): two pages of one sentence each, on audio 7.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(books, "book501.db"), null);
        // Each page row links to an aid and carries its number; each content row belongs to a page
        // by pageid.
        db.execSQL("create table page (id integer, aid integer, number integer)");
        db.execSQL("create table content (id integer, pageid integer, en text, cn text, start text, end text, position text)");
        db.execSQL("insert into page values (1, 7, 1), (2, 7, 2)");
        // Every text column is stored encrypted by aes(); ids and numbers are left as plain
        // integers.
        db.execSQL("insert into content values (11, 1, ?, ?, ?, ?, ?)", new Object[]{aes("I am a little cat."), aes("我是一只小猫。"), aes("0.5"), aes("2.5"), aes("10|10|200|60")});
        db.execSQL("insert into content values (21, 2, ?, ?, ?, ?, ?)", new Object[]{aes("I like milk."), aes("我喜欢牛奶。"), aes("3.0"), aes("4.5"), aes("10|10|200|60")});
        db.close();
        // The draft: record 3001 of book 501 scored 85, two pages scored 90 and 80, each with its
        // one sentence and one scored word.
        StandInServer.put("getBookRecordDraft", "{\"Code\":200,\"Data\":{\"record_id\":3001,\"book_id\":501,\"score\":85,\"complete\":1,\"progress\":\"2/2\",\"test_result\":["
                + "{\"page_id\":1,\"number\":1,\"score\":90,\"accuracy\":90,\"fluency\":90,\"integrity\":90,\"sentences\":[{\"sentence_id\":11,\"en\":\"I am a little cat.\",\"cn\":\"我是一只小猫。\"}],\"detail\":[{\"en\":\"cat\",\"score\":90}]},"
                + "{\"page_id\":2,\"number\":2,\"score\":80,\"accuracy\":80,\"fluency\":80,\"integrity\":80,\"sentences\":[{\"sentence_id\":21,\"en\":\"I like milk.\",\"cn\":\"我喜欢牛奶。\"}],\"detail\":[{\"en\":\"milk\",\"score\":80}]}]}}");

        Intent pictureBooks = EnglishHome.open(Speaking.book()).tap(R.id.ivHuiben);
        PBookHomeActivity home = Robolectric.buildActivity(PBookHomeActivity.class, pictureBooks).setup().get();
        settle();
        clickRow(withText(home.findViewById(R.id.viewPager), "Animal stories"));
        PBookListActivity list = Robolectric.buildActivity(PBookListActivity.class, started(home)).setup().get();
        settle();
        RecyclerView shelf = list.findViewById(R.id.recycler_view);
        // The first book's 录音 button asks the server for the book's draft and then starts the
        // record page.
        shelf.getChildAt(0).findViewById(R.id.btn_record).performClick();
        settle();
        // The draft was requested for book 501, the first book on the shelf.
        assertEquals(501, StandInServer.lastRequest("getBookRecordDraft").getAsJsonObject("Params").get("book_id").getAsInt());
        Intent recordIntent = started(list);
        assertEquals(PicRecordDetailActivity.class.getName(), recordIntent.getComponent().getClassName());

        PicRecordDetailActivity record = Robolectric.buildActivity(PicRecordDetailActivity.class, recordIntent).setup().get();
        settle();
        // Two record pages, one per page in the draft; the first page's merged sentence is its
        // only sentence.
        assertEquals(2, record.getRecordPageList().size());
        assertEquals("I am a little cat.", record.getRecordPageList().get(0).getMergeSentence());
        assertEquals(80, record.getRecordPageList().get(1).score);
        ViewPager pages = record.findViewById(R.id.viewPager);
        // Three pager pages for a two-page draft; item 2, the last, is where the result fragment
        // is looked for.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        settle();
        View result = null;
        // Keeps the last RecordResultFragment among the manager's fragments; if there is none,
        // result stays null and the next line throws.
        for (Fragment page : record.getSupportFragmentManager().getFragments()) {
            if (page instanceof RecordResultFragment) result = page.requireView();
        }
        // The result page shows the draft's overall score of 85 with 分 appended.
        assertEquals("85分", ((TextView) result.findViewById(R.id.score)).getText().toString());

        // 发布 publishes the draft; the next screen is started with the record's id and score.
        result.findViewById(R.id.release_layout).performClick();
        settle();
        Intent published = started(record);
        assertEquals(PicDeaconDetailActivity.class.getName(), published.getComponent().getClassName());
        assertEquals(3001, published.getIntExtra("recordId", 0));
        // getIntExtra falls back to 0, so a missing extra fails the check rather than passing.
        assertEquals(85, published.getIntExtra("point", 0));
        PicDeaconDetailActivity detail = Robolectric.buildActivity(PicDeaconDetailActivity.class, published).setup().get();
        settle();
        // The detail page accepts these extras and stays open.
        assertFalse(detail.isFinishing());
    }

    /** A published recording's score page shows accuracy 70 as 准确度 and fluency 95 as 流畅度. */
    @Test
    public void publishedRecordingShowsEachScoreUnderItsName() {
        Speaking.signIn();
        // Record 3001 with accuracy 70, fluency 95 and integrity 88, and no page results.
        StandInServer.put("pictureBookGetRecordInfo", "{\"Code\":200,\"Data\":{\"record_id\":3001,\"book_id\":501,\"score\":85,"
                + "\"accuracy\":70,\"fluency\":95,\"integrity\":88,\"test_result\":[]}}");
        PictureBookList book = new PictureBookList();
        book.bookId = 501;
        // The score page is started straight from an Intent carrying the book under
        // "PictureBookList" and the record id.
        Intent scores = new Intent(RuntimeEnvironment.getApplication(), PicRecordDisplayActivity.class)
                .putExtra("PictureBookList", book).putExtra("recordId", 3001);
        PicRecordDisplayActivity display = Robolectric.buildActivity(PicRecordDisplayActivity.class, scores).setup().get();
        settle();
        View result = null;
        for (Fragment page : display.getSupportFragmentManager().getFragments()) {
            if (page instanceof RecordDisplayResultFragment) result = page.requireView();
        }
        // Each score view shows the value and its name on two lines.
        assertEquals("70\n准确度", ((TextView) result.findViewById(R.id.accuracy)).getText().toString());
        assertEquals("95\n流畅度", ((TextView) result.findViewById(R.id.fluency)).getText().toString());
    }

    /** The text as the app stores it in a book's database: AES (key 5, IV 5), zero-padded, Base64. */
    private static String aes(String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // NoPadding encrypts only whole 16-byte blocks, hence the zero fill below.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        // Key and IV are taken from KSecurity with index 5, the same call the app's stored text is
        // read with.
        cipher.init(Cipher.ENCRYPT_MODE, KSecurity.i().secretKeySpec(RuntimeEnvironment.getApplication(), 5), KSecurity.i().ivParameterSpec(5));
        return Base64.getEncoder().encodeToString(cipher.doFinal(Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16)));
    }

    private static void clickRow(View view) {
        View v = view;
        // Climbs to the direct child of a RecyclerView, the row's item view, and clicks that; the
        // view must sit inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; null if no view in the
     * tree has it.
     */
    private static View withText(View root, String text) {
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
}
