/*
 * Robolectric test that walks today's word review from the words home into the review activity,
 * answers its pages by tapping option rows, and checks what the review posts. The server is
 * started once for the class, and its canned answers are cleared after each test so they don't
 * leak into the next one. The answer helper reads the question behind the current page, works out
 * which option row to tap from the answer letter, and returns the question so the test can follow
 * that word into the retry round.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.adapter.ReciteWordReviewTestAdapter;
import com.evbedor.baby.beidanci.entity.QuestionEntity;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordReviewTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /** Taps the right option of the question on the current page, or a wrong one. */
    private static QuestionEntity answer(WordReviewTestActivity test, boolean right) {
        ViewPager2 pager = test.findViewById(R.id.viewPager);
        int page = pager.getCurrentItem();
        QuestionEntity question = ((ReciteWordReviewTestAdapter) pager.getAdapter()).getData().get(page);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the page's view
        // holder is looked up there by the current item's position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView options = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rcvOption);
        // Turns the answer letter into a row index: 'A' gives 0 and 'C' gives 2.
        int rightIndex = question.getAnswer().charAt(0) - 'A';
        // The wrong pick is the next row, wrapping within three: a right answer of 'C' (2) taps
        // row 0, and 'A' (0) taps row 1.
        int tapped = right ? rightIndex : (rightIndex + 1) % 3;
        // RecyclerView has no view holder for a row that isn't laid out, so the row is scrolled in
        // and settled before it is looked up.
        options.scrollToPosition(tapped);
        settle();
        options.findViewHolderForAdapterPosition(tapped).itemView.performClick();
        settle();
        return question;
    }

    /**
     * Today's review: one question per word; a word answered wrong opens its detail and is asked
     * again after the round; the score of the first round (2 of 3 = 67, one flower) and each
     * word's errors are posted, then the statistics open.
     */
    @Test
    public void missedWordIsAskedAgainAndFirstRoundScoreIsPosted() {
        ChineseHome.signIn();
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        home.findViewById(R.id.tvTodayReview).performClick();
        WordReviewTestActivity test = Robolectric.buildActivity(WordReviewTestActivity.class, started(home)).setup().get();
        settle();
        assertEquals(3, ((ViewPager2) test.findViewById(R.id.viewPager)).getAdapter().getItemCount());

        QuestionEntity missed = answer(test, false);
        // The wrong answer has already started the word's detail screen; started reads that
        // intent.
        Intent detail = started(test);
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        test.findViewById(R.id.tvNext).performClick();
        settle();
        answer(test, true);
        answer(test, true);

        ViewPager2 pager = test.findViewById(R.id.viewPager);
        // Once both remaining words are answered right, the round ends and the pager is refilled
        // with just the missed word.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(missed.getWord(), ((ReciteWordReviewTestAdapter) pager.getAdapter()).getData().get(0).getWord());
        answer(test, true);

        JsonObject log = StandInServer.lastRequest("submitWordsReviewTestLog").getAsJsonObject("Params")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(5001, log.get("cid").getAsInt());
        // Only the first round counts: 2 right of 3 gives 67, so the right answer in the retry
        // doesn't raise the score.
        assertEquals(67, log.get("point").getAsInt());
        assertEquals(1, log.get("flowers").getAsInt());
        for (JsonElement word : log.getAsJsonArray("test_result")) {
            JsonObject result = word.getAsJsonObject();
            // The missed word keeps one error even though it was answered right on retry; every
            // other word has none.
            assertEquals(result.get("word").getAsString().equals(missed.getWord()) ? 1 : 0, result.get("error_num").getAsInt());
        }
        Intent statistics = started(test);
        assertEquals(ReciteWordReviewStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
    }
}
