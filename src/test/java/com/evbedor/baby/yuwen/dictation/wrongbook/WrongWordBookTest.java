/*
 * Walks from the dictation screen into the wrong-word book and on to practising a word, then
 * checks what the practice screen posts to the server. Each test builds its screens one at a time.
 * It takes the intent that the previous screen started and builds the next activity from it.
 * `settle` runs after every build or tap, before any view is read. Both tests read the last
 * recorded `PostuWenErrorResult` request, so the `@After` hook clears the server's records between
 * them.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.Handwriting;
import com.evbedor.baby.yuwen.dictation.activity.YuWenModleMapListActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongWordBookTest {

    /**
     * The server is started once for the whole class; the tests share it and only its recorded
     * requests are reset after each one.
     */
    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Without this, `lastRequest` in the second test could return the post made by the first,
        // so its assertion would not prove anything about its own rewrite.
        StandInServer.clear();
    }

    /**
     * Dictation → 错字本: the words not yet mastered, by lesson; practising one from there marks
     * it by the recogniser and sends its new mark to the server.
     */
    @Test
    public void practisedWordIsMarkedAndItsMarkSent() {
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        // The error-book icon on the unit map is what starts the wrong-word book; the next line
        // picks up the intent it started.
        units.findViewById(R.id.iv_error_book).performClick();
        Intent book = ChineseHome.started(units);
        WrongWordsDetailActivity words = Robolectric.buildActivity(WrongWordsDetailActivity.class, book).setup().get();
        settle();

        RecyclerView lessons = words.findViewById(R.id.rv_content);
        // The first row of the outer list is lesson 1, and its title joins the lesson number and
        // name.
        assertEquals("1 天地人", ((TextView) lessons.getChildAt(0).findViewById(R.id.top_title)).getText().toString());
        RecyclerView lessonWords = lessons.getChildAt(0).findViewById(R.id.rv_content);
        // Lesson 1 holds two words not yet mastered, which is why the practice screen later counts
        // "1/2".
        assertEquals(2, lessonWords.getAdapter().getItemCount());
        // Tapping the first word of the lesson is what opens the practice screen, on that word.
        lessonWords.getChildAt(0).performClick();

        Intent practiceIntent = ChineseHome.started(words);
        // Checking the component first makes a wrong navigation fail here, not as a class-cast or
        // null error further on.
        assertEquals(PracticeErrorWordsActivity.class.getName(), practiceIntent.getComponent().getClassName());
        PracticeErrorWordsActivity practice = Robolectric.buildActivity(PracticeErrorWordsActivity.class, practiceIntent).setup().get();
        settle();
        assertEquals("1/2", ((TextView) practice.findViewById(R.id.tv_progress)).getText().toString());

        // The stroke must go onto the drawing view before the recogniser's answer is set, so that
        // the commit has something to recognise.
        Handwriting.write(practice.findViewById(R.id.show_view));
        // With the recogniser returning this text, the first word is marked full marks: the post
        // below carries wid 1 with point 100.
        Handwriting.recognisedAs("天夫");
        practice.findViewById(R.id.tv_commit).performClick();
        settle();
        // The marks go under Params as a `result_json` array with one object per word; only the
        // first entry is checked.
        JsonArray sent = StandInServer.lastRequest("PostuWenErrorResult").getAsJsonObject("Params").getAsJsonArray("result_json");
        assertEquals(1, sent.get(0).getAsJsonObject().get("wid").getAsInt());
        assertEquals(100, sent.get(0).getAsJsonObject().get("point").getAsInt());
    }

    /** A practised word cleared and written again sends its new mark. */
    @Test
    public void rewrittenWordSendsItsNewMark() {
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        units.findViewById(R.id.iv_error_book).performClick();
        WrongWordsDetailActivity words = Robolectric.buildActivity(WrongWordsDetailActivity.class, ChineseHome.started(units)).setup().get();
        settle();
        RecyclerView lessons = words.findViewById(R.id.rv_content);
        ((RecyclerView) lessons.getChildAt(0).findViewById(R.id.rv_content)).getChildAt(0).performClick();
        PracticeErrorWordsActivity practice = Robolectric.buildActivity(PracticeErrorWordsActivity.class, ChineseHome.started(words)).setup().get();
        settle();

        // The first attempt is recognised differently and committed, so a mark is sent for it
        // before the clear.
        Handwriting.write(practice.findViewById(R.id.show_view));
        Handwriting.recognisedAs("夫夭");
        practice.findViewById(R.id.tv_commit).performClick();
        settle();
        // Clearing the drawing view lets the same word be written again on the same screen.
        practice.findViewById(R.id.iv_clear).performClick();
        settle();
        Handwriting.write(practice.findViewById(R.id.show_view));
        Handwriting.recognisedAs("天夫");
        practice.findViewById(R.id.tv_commit).performClick();
        settle();
        // Only the last request is read, so the 100 here comes from the second commit and not from
        // the first attempt.
        JsonArray sent = StandInServer.lastRequest("PostuWenErrorResult").getAsJsonObject("Params").getAsJsonArray("result_json");
        assertEquals(100, sent.get(0).getAsJsonObject().get("point").getAsInt());
    }
}
