package com.evbedor.media;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.ArticlePlayAct;
import com.evbedor.baby.main.ListenReadListAct;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.ProgramHomeAct;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.resources.manager.DownLoadManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** A program's article handed to the player plays in LocalPlayerService, with its notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPlayTest {

    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Let bindService create and bind the real service (the app binds its player at start-up).
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void plainBinding() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<ArticlePlayAct> playing;

    @After
    public void back() throws Exception {
        // Close the player as the back key does and stop the article's audio, else it would go on
        // streaming from the stand-in (MainScreen.close).
        MainScreen.close(playing);
        StandInServer.clear();
        MainScreen.prefill("jsonPath", null);
        // DownLoadManager copied the pre-filled (now deleted) folder: let the next test's one be made afresh.
        Field downloads = DownLoadManager.class.getDeclaredField("instance");
        downloads.setAccessible(true);
        downloads.set(null, null);
    }

    /** 听读 → 儿歌 → a program → an article: the app's player is bound to LocalPlayerService, which shows the article's notification. */
    @Test
    public void articleAudioPlaysInTheServiceWithItsNotification() throws Exception {
        StandInServer.clear();
        UserConfig.getInstance().clearUser();
        // The article cache folder is named by a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("jsonPath", folder.newFolder("jsonPath").getPath());
        // One article, with a clip the stand-in serves: the player gets it ready, which shows the
        // notification (an unserved file never gets ready; a second article would follow the short clip).
        StandInServer.put("getNewsList", "{\"Code\":200,\"Data\":{\"catid\":\"2101\",\"lmname\":\"Twinkle Twinkle\",\"channel\":\"Twinkle Twinkle\","
                + "\"lmpic\":\"\",\"intro\":\"英文儿歌\",\"num\":1,\"total\":1,\"type\":3,\"list\":["
                + "{\"id\":\"8101\",\"catId\":\"2101\",\"title\":\"Twinkle Twinkle Little Star\",\"type\":3,\"mp3len\":\"01:40\",\"mp3size\":\"1.2\",\"updatetime\":\"2026-12-01\",\"playurl\":\"" + server + "/en/audio/sentence1.wav\",\"playcost\":0}]}}");
        StandInServer.put("getContentT34", "{\"Code\":200,\"Data\":{\"type\":3,\"title\":\"Twinkle Twinkle Little Star\",\"catid\":2101,\"catname\":\"Twinkle Twinkle\","
                + "\"playurl\":\"" + server + "/en/audio/sentence1.wav\",\"content\":[]}}");
        MainActivity main = MainScreen.open();
        main.binding.rlTingdu.performClick();
        settle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlTingdu.getId()).requireView();
        ListenReadListAct list = Robolectric.buildActivity(ListenReadListAct.class, MainScreen.tap(main, tab, "儿歌")).setup().get();
        settle();
        ProgramHomeAct program = Robolectric.buildActivity(ProgramHomeAct.class,
                MainScreen.tap(list, list.getWindow().getDecorView(), "Twinkle Twinkle")).setup().get();
        settle();
        Intent articleIntent = MainScreen.tap(program, program.getWindow().getDecorView(), "Twinkle Twinkle Little Star");
        playing = Robolectric.buildActivity(ArticlePlayAct.class, articleIntent).setup();
        settle();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocalPlayerService.class.getName(), service.getComponent().getClassName());
        LocalPlayerBinding player = BaseApplication.getInstance().player;
        assertTrue(player.isBound());
        assertTrue(player.service() instanceof LocalPlayerService);
        assertEquals("8101", player.getCurMusicId());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(412);
        assertNotNull(shown);
        assertEquals("Twinkle Twinkle Little Star", shown.tickerText.toString());
    }
}
