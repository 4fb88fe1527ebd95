package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListeningTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Listening to the training's words: the list of the chosen category and ranges plays word by
     * word in the server's order, each word looked up for its meaning; past the last word the
     * player shows that nothing is left.
     */
    @Test
    public void wordsOfTheTrainingPlayOneByOne() {
        ChineseHome.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WordListeningActivity.launch(host, 5001, 4, new int[]{2});
        WordListeningActivity player = Robolectric.buildActivity(WordListeningActivity.class, started(host)).setup().get();
        settle();
        JsonObject asked = StandInServer.lastRequest("getWordTrainingReadList").getAsJsonObject("Params");
        assertEquals(4, asked.get("train_type").getAsInt());
        assertEquals("[2]", asked.get("exam_type").toString());
        assertEquals("生词播放(1/3)", text(player, R.id.title));
        assertEquals("apple", text(player, R.id.word_content));
        assertEquals("n. 苹果", text(player, R.id.desc));
        assertEquals("apple", StandInServer.lastRequest("getWordInfo").getAsJsonObject("Params").get("search").getAsString());

        player.findViewById(R.id.player_next).performClick();
        settle();
        assertEquals("生词播放(2/3)", text(player, R.id.title));
        assertEquals("book", StandInServer.lastRequest("getWordInfo").getAsJsonObject("Params").get("search").getAsString());

        player.findViewById(R.id.player_next).performClick();
        settle();
        player.findViewById(R.id.player_next).performClick();
        settle();
        assertEquals(android.view.View.VISIBLE, player.findViewById(R.id.rl_nodata).getVisibility());
    }
}
