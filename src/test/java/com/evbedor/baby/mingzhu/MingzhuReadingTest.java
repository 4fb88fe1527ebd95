package com.evbedor.baby.mingzhu;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.main.ArticlePlayAct;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * Follows one long path through the classics reading feature, from the category, book and chapter
 * lists to the article player. From there it reaches the follow-reading screen, where two
 * sentences are recorded and scored, and ends with the posted work and its result screen. Each
 * step taps a row and builds the next activity from the Intent that tap started. The Microphone
 * shadow fixes the loudness so the score is known ahead, and the player's folders are pointed at
 * temporary ones and put back at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class MingzhuReadingTest {

    /** The microphone hears the child at 80 % of full loudness (the speech engine's stand-in scores by it). */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // 32767 is the largest amplitude. 32767 * 80 / 100 is 26213 by integer division, which
            // is just under 80 % (0.79998), so one is added to reach 26214, just over 80 %
            // (0.80001).
            return 32767 * 80 / 100 + 1;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Held in a field so close() can shut the player down after the test, even when an assert
     * failed midway.
     */
    private ActivityController<ArticlePlayAct> playing;

    @After
    public void close() {
        MainScreen.close(playing);
        StandInServer.clear();
    }

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Reads a TextView from the row at a position, and the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row at a position in the screen's recyclerView and returns the Intent that click
     * started.
     */
    private static Intent tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        return started(screen);
    }

    /**
     * Categories → a category's books → a book's chapters → a chapter opens in the player as a
     * classic → its follow-reading: each sentence read is scored, the work is posted and its score shown.
     */
    @Test
    @Config(shadows = Microphone.class)
    public void chapterOfAClassicOpensInThePlayer() throws Exception {
        Speaking.signIn();
        Intent classics = EnglishHome.open(Speaking.book()).tap(R.id.ivEar2);
        MingzhuCategoryListAct categories = Robolectric.buildActivity(MingzhuCategoryListAct.class, classics).setup().get();
        settle();
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        assertEquals("世界名著", text(list, 0, R.id.tvTitle));
        assertEquals("2篇", text(list, 0, R.id.tvNum));

        MingzhuListAct books = Robolectric.buildActivity(MingzhuListAct.class, tapRow(categories, 0)).setup().get();
        settle();
        assertEquals("Little Women", text(books.findViewById(R.id.recyclerView), 0, R.id.tvTitle));
        assertEquals("12章", text(books.findViewById(R.id.recyclerView), 0, R.id.tvNum));

        MingzhuChapterListAct chapters = Robolectric.buildActivity(MingzhuChapterListAct.class, tapRow(books, 0)).setup().get();
        settle();
        RecyclerView rows = chapters.findViewById(R.id.recyclerView);
        assertEquals("Chapter 1 Playing Pilgrims", text(rows, 0, R.id.tvTitle));
        assertEquals("4.8M", text(rows, 0, R.id.tvSize));
        // The second chapter shows an empty duration.
        assertEquals("", text(rows, 1, R.id.tvDuration));

        Intent player = tapRow(chapters, 0);
        assertEquals(ArticlePlayAct.class.getName(), player.getComponent().getClassName());
        Channel chapter = player.getParcelableExtra("channel");
        assertEquals("7001", chapter.news_id);
        // isMingzhu 1 is what sends the chapter to the player as a classic, not as a plain
        // article.
        assertEquals(1, chapter.isMingzhu);

        // The article's cache and the recordings are FilePathManager folders named through hidden ids.
        String jsonPath = MainScreen.prefill("jsonPath", folder.newFolder("json").getPath());
        // The bare sound path is kept apart because the recordings' file paths below are built
        // from it.
        String sound = folder.newFolder("sound").getPath();
        String soundPath = MainScreen.prefill("soundPath", sound);
        playing = Robolectric.buildActivity(ArticlePlayAct.class, player);
        ArticlePlayAct play = MainScreen.start(playing);
        android.view.View page = play.getWindow().getDecorView();
        // MainScreen.shown(page) serves as the failure message, so a failed check reports what the
        // page did show.
        assertTrue(MainScreen.shown(page), MainScreen.shows(page, "Twinkle, twinkle, little star,"));
        // The player's bar: its last icon, 跟读, opens the follow-reading.
        Intent follow = MainScreen.tapLastIcon(play, page);
        assertEquals("7001", follow.getStringExtra("news_id"));

        ArticleSpeechActivity speech = Robolectric.buildActivity(ArticleSpeechActivity.class, follow).setup().get();
        settle();
        RecyclerView sentences = speech.findViewById(R.id.recyclerView);
        assertEquals("跟读训练(0/2)", ((TextView) speech.findViewById(R.id.title_content)).getText().toString());
        // For each of the two sentences: register the file the merge will read, select the row,
        // record, then tap the wave; afterwards the title counter reads 2/2.
        for (int i = 0; i < 2; i++) {
            // What the microphone took down, as the merge reads it (Robolectric records no file).
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(sound + "/7/7001/" + i + ".mp3"),
                    MediaFormat.createAudioFormat("audio/mpeg", 16000, 1), new byte[]{1, 2, 3});
            // Rows after the first are selected by tapping their content before recording.
            if (i > 0) sentences.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content).performClick();
            settle();
            sentences.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.record).performClick();
            settle();
            sentences.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.sine_wave).performClick();
            settle();
        }
        assertEquals("跟读训练(2/2)", ((TextView) speech.findViewById(R.id.title_content)).getText().toString());
        // Row 2 has no holder until it is scrolled into view, so without this
        // findViewHolderForAdapterPosition(2) could be null.
        sentences.scrollToPosition(2);   // the last row: 生成作品
        settle();
        sentences.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.next).performClick();
        settle();
        JsonObject work = StandInServer.lastRequest("readSetArticleFollownewLog").getAsJsonObject("Params").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("7001", work.get("news_id").getAsString());
        // The point of 80 follows from the microphone's fixed loudness of just over 80 %.
        assertEquals(80, work.get("point").getAsInt());

        SpeechResultActivity result = Robolectric.buildActivity(SpeechResultActivity.class, started(speech)).setup().get();
        settle();
        assertEquals("80分", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals("80", ((TextView) result.findViewById(R.id.point_fluency)).getText().toString());
        // Puts back the folder values saved above, so later tests see them again.
        MainScreen.prefill("jsonPath", jsonPath);
        MainScreen.prefill("soundPath", soundPath);
    }
}
