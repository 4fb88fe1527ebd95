/*
 * Walks the recite-words flow of a word book under Robolectric with answers from the
 * StandInServer, which ChineseHome.startServer starts once for the class. The first test reads the
 * home's progress texts and the cid sent for them. It then checks the chapter map's lock, the
 * preview's known-well step, the study list it passes on, and the word detail's next button. The
 * second test puts a one-word library answer and reads the wrong-count label. Each check follows a
 * click and settle(), and each next screen is built from the Intent the last one started.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.entity.ReciteWord;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReciteWordsHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        // Runs after every test, so answers one test sets with StandInServer.put are cleared
        // before the next test runs.
        StandInServer.clear();
    }

    /**
     * Recite home of a word book: the book's progress from the server; its chapter map opens the
     * chapter being studied in the preview, and a chapter after it stays locked; the preview's
     * words go on to the study but those marked as known well.
     */
    @Test
    public void homeShowsProgressAndChapterMapOpensCurrentChapterOnly() {
        ChineseHome.signIn();
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        // lastRequest gives the JSON body of the latest call of that name; the cid is read from
        // under Params.
        assertEquals(5001, StandInServer.lastRequest("getReciteWordHomeData").getAsJsonObject("Params").get("cid").getAsInt());
        assertEquals("三年级上册 人教版", text(home, R.id.tvWordsBook));
        assertEquals("今日复习（3词）", text(home, R.id.tvTodayReview));
        assertEquals("第 2 关 - 3个新词", text(home, R.id.tvChapter));
        assertEquals("10min\n累计坚持", text(home, R.id.tvStudyTime));

        // The click only records a started Intent; the chapter list is built from started(home)
        // and settled before its rows are read.
        home.findViewById(R.id.tvChapterList).performClick();
        ChapterListActivity chapters = Robolectric.buildActivity(ChapterListActivity.class, started(home)).setup().get();
        settle();
        RecyclerView grid = chapters.findViewById(R.id.rcvChapter);
        // rows: the unit's title, then chapters 1 (passed), 2 (being studied), 3
        assertEquals("Unit 1", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        // Adapter positions are 0 for the unit title, then 1, 2 and 3 for chapters 1 to 3; chapter
        // 3 lies past the one being studied, so no Intent is started and a toast is shown.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(started(chapters));
        assertEquals("请完成之前关卡再挑战此关", ShadowToast.getTextOfLatestToast());

        // Chapter 2 is the one being studied, so it opens the preview with cid 5001, partId 2 and
        // unitId 11 as extras.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent preview = started(chapters);
        assertEquals(ReciteWordPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(5001, preview.getIntExtra("cid", 0));
        assertEquals(2, preview.getIntExtra("partId", 0));
        assertEquals(11, preview.getIntExtra("unitId", 0));

        // the preview: a word marked as known well is left out of the study
        ReciteWordPreviewActivity words = Robolectric.buildActivity(ReciteWordPreviewActivity.class, preview).setup().get();
        settle();
        RecyclerView rows = words.findViewById(R.id.rcvWord);
        // A click on row 1 marks its word as known well; the request's word param must be apple.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("apple", StandInServer.lastRequest("setWordKnownWell").getAsJsonObject("Params").get("word").getAsString());
        assertEquals("开始学习", ((TextView) words.findViewById(R.id.tvStart)).getText().toString());
        // The study list is read from the started Intent's parcelable extras: 2 words remain once
        // apple is left out, and book comes first.
        words.findViewById(R.id.tvStart).performClick();
        Intent study = started(words);
        assertEquals(ReciteWordStudyActivity.class.getName(), study.getComponent().getClassName());
        ArrayList<ReciteWord> toStudy = study.getParcelableArrayListExtra("wordList");
        assertEquals(2, toStudy.size());
        assertEquals("book", toStudy.get(0).getWord());

        // the first word's detail goes on to the last word, not past it
        ReciteWordStudyActivity studying = Robolectric.buildActivity(ReciteWordStudyActivity.class, study).setup().get();
        RecyclerView pages = studying.findViewById(R.id.recyclerView);
        // tvSee on the first study page starts the word detail, which is built from that Intent.
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSee).performClick();
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, started(studying)).setup().get();
        settle();
        // With 2 words, next on the first word's detail must keep the screen open and ask
        // getWordDetail for the second word.
        detail.findViewById(R.id.tvNext).performClick();
        settle();
        assertFalse(detail.isFinishing());
        assertEquals(toStudy.get(1).getWord(), StandInServer.lastRequest("getWordDetail").getAsJsonObject("Params").get("word").getAsString());
    }

    /** Word library: a word answered wrong 5 times says so in its row. */
    @Test
    public void wordLibraryShowsHowOftenAWordWasAnsweredWrong() {
        ChineseHome.signIn();
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        // Put after the home opens and before the library opens, so the library's request gets
        // this one-word list in which apple has error_num 5.
        StandInServer.put("getBookAllWordsList", "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"cid\":5001,\"name\":\"三年级上册\","
                + "\"sub_name\":\"人教版\",\"part_percent\":0,\"word_complete\":0,\"word_know_well\":0,\"word_no_study\":0,"
                + "\"word_study\":1,\"word_total\":1,\"words_list\":[{\"word\":\"apple\",\"meaning\":\"n. 苹果\",\"partid\":1,\"error_num\":5}]}}");
        home.findViewById(R.id.tvWordLibrary).performClick();
        ReciteWordTableActivity table = Robolectric.buildActivity(ReciteWordTableActivity.class, started(home)).setup().get();
        settle();
        RecyclerView rows = table.findViewById(R.id.rcvWord);
        // The status label of row 0 is built from error_num 5.
        assertEquals("答错5次", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString());
    }
}
