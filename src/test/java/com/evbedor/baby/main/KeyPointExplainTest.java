package com.evbedor.baby.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.server.StandInServer;
import com.jcodeing.kmedia.IMediaPlayer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Key-point explanations: nothing in the app opens the screen yet, so it starts from the
 * Intent its own launch() builds, and shows the explanation article the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPointExplainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private String jsonPath;
    private ActivityController<KeyPointExplainAct> explaining;

    @After
    public void back() throws Exception {
        // Close the screen as the back key does and stop the article's audio (MainScreen.close).
        MainScreen.close(explaining);
        StandInServer.clear();
        if (jsonPath != null) MainScreen.prefill("jsonPath", jsonPath);
    }

    @Test
    public void showsTheExplanationAndItsDialogue() throws Exception {
        StandInServer.put("getContentT34", "{\"Code\":200,\"Data\":{\"type\":3,\"catid\":2101,\"title\":\"重难点：现在进行时\",\"playurl\":\"audio/kp.mp3\",\"content\":["
                + "{\"index\":0,\"type\":1,\"content\":\"现在进行时表示正在发生的动作。\",\"millisecond\":0},"
                + "{\"index\":1,\"type\":2,\"content\":\"What are you doing?\",\"millisecond\":3000},"
                + "{\"index\":2,\"type\":2,\"content\":\"I am reading a book.\",\"millisecond\":6000}]}}");
        MainActivity main = MainScreen.open();
        KeyPointExplainAct.Companion.launch(main, "9101");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(KeyPointExplainAct.class.getName(), intent.getComponent().getClassName());

        // The article's cache folder is a FilePathManager path named through hidden ids.
        jsonPath = MainScreen.prefill("jsonPath", folder.newFolder("json").getPath());
        explaining = Robolectric.buildActivity(KeyPointExplainAct.class, intent);
        KeyPointExplainAct screen = MainScreen.start(explaining);
        View page = screen.getWindow().getDecorView();
        assertTrue(MainScreen.shown(page), MainScreen.shows(page, "重难点：现在进行时"));
        assertTrue(MainScreen.shows(page, "现在进行时表示正在发生的动作。"));
        assertTrue(MainScreen.shows(page, "I am reading a book."));
        // The screen has the player load the article's audio.
        assertEquals(IMediaPlayer.STATE_BUFFERING, BaseApplication.getInstance().player.getPlaybackState());
        assertEquals("9101", StandInServer.lastRequest("getContentT34").getAsJsonObject("Params").get("id").getAsString());
    }
}
