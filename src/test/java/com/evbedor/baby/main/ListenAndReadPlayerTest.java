package com.evbedor.baby.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evbedor.baby.server.StandInServer;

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
 * The 听读 tab → a kind's readings → a program's articles → the article player, with the
 * program's articles queued, and the article's sentences shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenAndReadPlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private String jsonPath;
    private ActivityController<ArticlePlayAct> playing;

    @After
    public void back() throws Exception {
        // Close the player as the back key does (MainScreen.close): its sentence poll ends with its page.
        MainScreen.close(playing);
        StandInServer.clear();
        // The app keeps FilePathManager for the JVM: the later tests get its own path back.
        MainScreen.prefill("jsonPath", jsonPath);
    }

    @Test
    public void kindsReadingOpensItsArticlesAndOneGoesToThePlayer() throws Exception {
        // The 听读 tab → 儿歌 → the program → its first article, as ListenAndReadTest walks it.
        Intent intent = ListenAndReadTest.toPlayer();

        // The article's cache folder is a FilePathManager path named through hidden ids.
        jsonPath = MainScreen.prefill("jsonPath", folder.newFolder("json").getPath());
        // Its sentences are polled while shown, so the screen runs in bounded steps.
        playing = Robolectric.buildActivity(ArticlePlayAct.class, intent);
        ArticlePlayAct player = MainScreen.start(playing);
        View page = player.getWindow().getDecorView();
        assertTrue(MainScreen.shown(page), MainScreen.shows(page, "How I wonder what you are."));
        assertTrue(MainScreen.shows(page, "Twinkle, twinkle, little star,"));
        assertEquals("8101", StandInServer.lastRequest("getContentT34").getAsJsonObject("Params").get("id").getAsString());
    }
}
