/*
 * Tests the listening player of the word training under Robolectric against the StandInServer,
 * which ChineseHome.startServer starts once. Both tests take the same path: the recite home, the
 * training categories, a range filter dialog, the training screen, then the player. The first test
 * checks the request's training type and ranges and steps through all 3 words. The second test
 * puts a lookup answer with no example sentences for the second word. After each test the server
 * answers, the saved training choice and the training screen are cleared, so the next test starts
 * from a first visit.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evbedor.baby.R;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordListeningTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        // Clears the answers a test set with StandInServer.put, so the next test does not get
        // them.
        StandInServer.clear();
        // the chosen training is kept in a cache that outlives the test (SPUtils): forget it
        SPUtils.getInstance("recite_train_setting").clear();
        // and the training screen stays in the app's static activity list: close it
        AppManager.getAppManager().finishActivity(ReciteWordTrainingAct.class);
    }

    /**
     * Listening to the training's words: the list of the chosen category and ranges plays word by
     * word in the server's order, each word looked up for its meaning; past the last word the
     * player shows that nothing is left.
     */
    @Test
    public void wordsOfTheTrainingPlayOneByOne() {
        ChineseHome.signIn();
        // the word training of the book, first time: a category with only its "often wrong" range
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        home.findViewById(R.id.tvReciteWordTraining).performClick();
        ReciteWordTrainingCategoryAct categories = Robolectric.buildActivity(ReciteWordTrainingCategoryAct.class, started(home)).setup().get();
        settle();
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        // Category row 1 is clicked, and the filter dialog it shows is found as the latest dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView ranges = filter.findViewById(R.id.recyclerView);
        // Range rows 0 and 2 are clicked before the dialog closes; the request checked below
        // carries exam_type [2] as its only range.
        ranges.findViewHolderForAdapterPosition(0).itemView.performClick();
        ranges.findViewHolderForAdapterPosition(2).itemView.performClick();
        filter.findViewById(R.id.tvClose).performClick();
        // Closing the filter starts the training screen from the category screen, which is why
        // started(categories) is used here.
        ReciteWordTrainingAct training = Robolectric.buildActivity(ReciteWordTrainingAct.class, started(categories)).setup().get();
        settle();
        // layout1 starts the listening player, which is built from started(training).
        training.findViewById(R.id.layout1).performClick();
        WordListeningActivity player = Robolectric.buildActivity(WordListeningActivity.class, started(training)).setup().get();
        settle();
        JsonObject asked = StandInServer.lastRequest("getWordTrainingReadList").getAsJsonObject("Params");
        assertEquals(4, asked.get("train_type").getAsInt());
        assertEquals("[2]", asked.get("exam_type").toString());
        // The title counts position over total: 1 of the 3 words, and the word is looked up with
        // getWordInfo as it is shown.
        assertEquals("生词播放(1/3)", text(player, R.id.title));
        assertEquals("apple", text(player, R.id.word_content));
        assertEquals("n. 苹果", text(player, R.id.desc));
        assertEquals("apple", StandInServer.lastRequest("getWordInfo").getAsJsonObject("Params").get("search").getAsString());

        player.findViewById(R.id.player_next).performClick();
        settle();
        assertEquals("生词播放(2/3)", text(player, R.id.title));
        assertEquals("book", StandInServer.lastRequest("getWordInfo").getAsJsonObject("Params").get("search").getAsString());

        // Two more steps: the first reaches word 3, the second goes past it, so the no-data view
        // must be visible.
        player.findViewById(R.id.player_next).performClick();
        settle();
        player.findViewById(R.id.player_next).performClick();
        settle();
        assertEquals(android.view.View.VISIBLE, player.findViewById(R.id.rl_nodata).getVisibility());
    }

    /** A word whose lookup has no example sentence still takes its place in the player. */
    @Test
    public void wordWithoutExampleSentenceIsShown() {
        // Repeats the first test's path to the player, with the same category and ranges.
        ChineseHome.signIn();
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        home.findViewById(R.id.tvReciteWordTraining).performClick();
        ReciteWordTrainingCategoryAct categories = Robolectric.buildActivity(ReciteWordTrainingCategoryAct.class, started(home)).setup().get();
        settle();
        ((RecyclerView) categories.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView ranges = filter.findViewById(R.id.recyclerView);
        ranges.findViewHolderForAdapterPosition(0).itemView.performClick();
        ranges.findViewHolderForAdapterPosition(2).itemView.performClick();
        filter.findViewById(R.id.tvClose).performClick();
        ReciteWordTrainingAct training = Robolectric.buildActivity(ReciteWordTrainingAct.class, started(categories)).setup().get();
        settle();
        training.findViewById(R.id.layout1).performClick();
        WordListeningActivity player = Robolectric.buildActivity(WordListeningActivity.class, started(training)).setup().get();
        settle();
        assertEquals("apple", text(player, R.id.word_content));

        // Put before next, so the lookup of book gets an answer whose example array is empty.
        StandInServer.put("getWordInfo", "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"word\":{\"id\":\"902\",\"word\":\"book\","
                + "\"spell\":\"bʊk\",\"meaning\":\"n. 书\"},\"example\":[]}}");
        player.findViewById(R.id.player_next).performClick();
        settle();
        // The word still moves into place, which shows that an empty example list does not stop
        // the step.
        assertEquals("book", text(player, R.id.word_content));
    }
}
