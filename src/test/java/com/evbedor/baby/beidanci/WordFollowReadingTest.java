/*
 * Tests word read-after under Robolectric, from the English home's menu to the submitted score.
 * Speaking.startServer starts the server once; each test signs in and gives the app a temporary
 * recording folder. The test then goes from the unit list to the word list and the detail screen.
 * It records two words with the next button between them, then reads the submitted log and the
 * report's extra.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordFollowReadingTest {

    /**
     * A fresh folder per test, deleted by JUnit afterwards, is used as the word recording path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    @After
    public void close() {
        // Runs after each test, even a failed one, so the English home is always closed.
        EnglishHome.close();
    }

    /** 单词跟读: a section's words are read one by one, then their average is submitted and reported. */
    @Test
    public void sectionWordsAreReadAndTheirAverageSubmitted() throws Exception {
        Speaking.signIn();
        // The recording folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("wordEvalPath", folder.newFolder("wordEvalPath").getPath());
        CourseBook book = Speaking.book();
        book.is_follow = 1;   // the book has 单词跟读, the English home's grid shows it
        // tapMenu returns the Intent that the grid item starts, and the unit list is built from
        // it.
        Intent homeIntent = EnglishHome.openServed(book).tapMenu("单词跟读");
        WordFollowReadingHomeAct home = Robolectric.buildActivity(WordFollowReadingHomeAct.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recyclerView);
        // The unit list has 3 rows; the click on row 1 starts the word list, and its section shows
        // up later as sectionid 11.
        assertEquals(3, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(1).itemView.performClick();

        WordFollowReadingWordListAct list = Robolectric.buildActivity(WordFollowReadingWordListAct.class, started(home)).setup().get();
        settle();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        list.findViewById(R.id.tvStart).performClick();

        WordFollowReadingDetailAct detail = Robolectric.buildActivity(WordFollowReadingDetailAct.class, started(list)).setup().get();
        settle();
        TextView next = detail.findViewById(R.id.tvNext);
        // For each of the 2 words the recording button and then the sine wave are clicked; only
        // before the second word does next first read 下一词 and move on.
        for (int word = 0; word < 2; word++) {
            if (word == 1) {
                assertEquals("下一词", next.getText().toString());
                next.performClick();
                settle();
            }
            detail.findViewById(R.id.record_btn).performClick();
            settle();
            detail.findViewById(R.id.sine_wave).performClick();
            settle();
        }
        // After the last word the same button reads 查看结果, and its click submits the score and
        // starts the report.
        assertEquals("查看结果", next.getText().toString());
        next.performClick();
        settle();

        // The log is reached through Params, then params, then the first element of log_list.
        JsonObject log = StandInServer.lastRequest("wordFollowReadingSubmitScore").getAsJsonObject("Params")
                .getAsJsonObject("params").getAsJsonArray("log_list").get(0).getAsJsonObject();
        assertEquals(11, log.get("sectionid").getAsInt());
        assertEquals(2, log.get("total_num").getAsInt());
        assertEquals(2, log.getAsJsonArray("test_result").size());
        Intent report = started(detail);
        assertEquals(WordFollowReadingReportAct.class.getName(), report.getComponent().getClassName());
        // The report must carry the submitted point, whatever its value; the default -1 makes a
        // missing extra fail.
        assertEquals(log.get("point").getAsInt(), report.getIntExtra("point", -1));
    }
}
