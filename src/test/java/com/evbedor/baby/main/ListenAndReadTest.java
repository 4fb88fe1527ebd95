/*
 * Walks the 听读 tab against StandInServer through three screens, each built from the Intent the
 * previous tap recorded: the kind list for 儿歌, the program for Twinkle Twinkle, then the Intent
 * for the article player. toPlayer holds the whole walk and returns that last Intent. The test
 * here only runs it, while ListenAndReadPlayerTest starts the player from it. Before the walk the
 * user is signed out and a getNewsList answer is put on the server. back() then calls
 * StandInServer.clear after each test, so that answer does not carry into later tests.
 */
package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 听读 tab → a kind's readings → a program's articles → the article player, with the
 * program's articles queued. (The player screen itself isn't started: ArticleManager's
 * getArticleDetailsT34 parses the article id as the article's JSON, see the report.)
 */
@RunWith(RobolectricTestRunner.class)
public class ListenAndReadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void back() {
        StandInServer.clear();
    }

    @Test
    public void kindsReadingOpensItsArticlesAndOneGoesToThePlayer() {
        toPlayer();
    }

    /** The class comment's path (ListenAndReadPlayerTest goes on from it); returns the article player's Intent. */
    static Intent toPlayer() {
        // Signed out, so the tab does not open with a user kept in the preferences by an earlier
        // test in the same JVM.
        UserConfig.getInstance().clearUser();
        // The program of the song the user picks (the stand-in's getNewsList file holds another program).
        StandInServer.put("getNewsList", "{\"Code\":200,\"Data\":{\"catid\":\"2101\",\"lmname\":\"Twinkle Twinkle\",\"channel\":\"Twinkle Twinkle\","
                + "\"lmpic\":\"\",\"intro\":\"英文儿歌\",\"num\":2,\"total\":2,\"type\":3,\"list\":["
                + "{\"id\":\"8101\",\"catId\":\"2101\",\"title\":\"Twinkle Twinkle Little Star\",\"type\":3,\"mp3len\":\"01:40\",\"mp3size\":\"1.2\",\"updatetime\":\"2026-12-01\",\"playurl\":\"\",\"playcost\":0},"
                + "{\"id\":\"8102\",\"catId\":\"2101\",\"title\":\"Twinkle Twinkle (Karaoke)\",\"type\":3,\"mp3len\":\"01:38\",\"mp3size\":\"1.1\",\"updatetime\":\"2026-12-01\",\"playurl\":\"\",\"playcost\":0}]}}");
        MainActivity main = MainScreen.open();
        main.binding.rlTingdu.performClick();
        settle();
        // The tab's fragment is tagged with its bottom-bar button's id as a string.
        View tab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlTingdu.getId()).requireView();

        Intent intent = MainScreen.tap(main, tab, "儿歌");
        assertEquals(ListenReadListAct.class.getName(), intent.getComponent().getClassName());
        ListenReadListAct list = Robolectric.buildActivity(ListenReadListAct.class, intent).setup().get();
        settle();
        // The kind list's request to getListenReadList must carry cate_id 21, compared as an int.
        assertEquals(21, StandInServer.lastRequest("getListenReadList").getAsJsonObject("Params").get("cate_id").getAsInt());
        View shelf = list.getWindow().getDecorView();
        assertTrue(MainScreen.shows(shelf, "ABC Song"));

        // The song on the kind list opens ProgramHomeAct, which then loads its program from
        // getNewsList with cat_id "2101", the catid of the answer put above.
        intent = MainScreen.tap(list, shelf, "Twinkle Twinkle");
        assertEquals(ProgramHomeAct.class.getName(), intent.getComponent().getClassName());
        ProgramHomeAct program = Robolectric.buildActivity(ProgramHomeAct.class, intent).setup().get();
        settle();
        assertEquals("2101", StandInServer.lastRequest("getNewsList").getAsJsonObject("Params").get("cat_id").getAsString());
        View articles = program.getWindow().getDecorView();
        assertTrue(MainScreen.shows(articles, "Twinkle Twinkle (Karaoke)"));

        intent = MainScreen.tap(program, articles, "Twinkle Twinkle Little Star");
        assertEquals(ArticlePlayAct.class.getName(), intent.getComponent().getClassName());
        // The article travels as the Parcelable "channel" extra; its news_id is the first list
        // entry's id, 8101.
        assertEquals("8101", ((Channel) intent.getParcelableExtra("channel")).news_id);
        // The tap also queues both of the program's articles (two in the answer's list) in the
        // program screen's player.
        assertEquals(2, program.getPlayer().getMediaQueue().size());
        return intent;
    }
}
