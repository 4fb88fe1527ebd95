/*
 * Robolectric tests of Chinese read-aloud (课文朗读), driven from the Chinese home against server
 * answers. The main test follows one lesson: unit list, text preview, a free try, the recording
 * and its evaluation, the result page, publishing and the lesson's rank. Audio input is faked
 * through ShadowAudioRecord, and evaluation answers are put on the server under "/oraleval". The
 * other tests check edge cases of the published page and of the preview's player: pausing before
 * the audio answer arrives, and being rebuilt. firstLesson repeats the opening steps and returns
 * the Intent that starts the first lesson's preview.
 */
package com.evbedor.baby.ui.readaloud;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.yuwen.ChineseHome;
import com.jcodeing.kmedia.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.util.concurrent.locks.LockSupport;

/** Chinese read-aloud from the Chinese tab. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once; the set answers are cleared after every test.
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Drops answers such as the evaluation or the busy error, so later tests get the usual
        // ones.
        StandInServer.clear();
    }

    /**
     * 课文朗读 lists the book's lessons by unit; a lesson opens its text, sentence by sentence; a
     * free try records it; the evaluation's lines give the score shown, which is published, and the
     * published reading leads to the lesson's ranks.
     */
    @Test
    public void readingALessonAloudIsScoredPublishedAndRanked() throws Exception {
        Intent units = ChineseHome.open().tap(R.id.yuwenReading);
        assertEquals(ReadAloudHomeActivity.class.getName(), units.getComponent().getClassName());
        ReadAloudHomeActivity home = Robolectric.buildActivity(ReadAloudHomeActivity.class, units).setup().get();
        settle();
        // The unit list is asked for book 2001, whose title the home then shows.
        assertEquals(2001, StandInServer.lastRequest("getRextReadUnitList").getAsJsonObject("Params").get("book_id").getAsInt());
        assertEquals("语文一年级上册", ((TextView) home.findViewById(R.id.book_title)).getText().toString());
        RecyclerView groups = home.findViewById(R.id.double_recycler_view);
        // The first unit's lessons are a RecyclerView nested inside the first row of the outer
        // list.
        RecyclerView lessons = groups.getChildAt(0).findViewById(R.id.recycler_view);
        lessons.getChildAt(0).performClick();

        Intent lesson = started(home);
        assertEquals(ReadAloudPreviewActivity.class.getName(), lesson.getComponent().getClassName());
        ReadAloudPreviewActivity preview = Robolectric.buildActivity(ReadAloudPreviewActivity.class, lesson).setup().get();
        settle();
        // Opening the first lesson asks for the text of unit 101.
        assertEquals(101, StandInServer.lastRequest("getTextReadDetail").getAsJsonObject("Params").get("two_unit_id").getAsInt());
        BaseArrayRecyclerAdapter<?> sentences = (BaseArrayRecyclerAdapter<?>) ((RecyclerView) preview.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(2, sentences.getItemCount());
        assertEquals("天地人。", ((ReadSentence) sentences.getItem(0)).cn);
        assertEquals("你我他。", ((ReadSentence) sentences.getItem(1)).cn);

        // Granted before the tap, so starting a reading does not stop at a permission request.
        shadowOf(preview.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        preview.findViewById(R.id.some_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick(); // 试用(5/5): no membership
        Intent reading = started(preview);
        assertEquals(ReadAloudDetailActivity.class.getName(), reading.getComponent().getClassName());
        // The recording's folder is a hidden-id path of FilePathManager (README): a temp folder instead.
        MainScreen.prefill("readaloudPath", Files.createTempDirectory("readaloud").toString());
        // The microphone gives 100 ms of sound every 100 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Blocks 100 ms before each read, so recording proceeds in real time rather than
                // as fast as it can read.
                LockSupport.parkNanos(100_000_000L);
                for (int i = offset; i < offset + size; i++) data[i] = (byte) (i % 7 * 30);
                // Always returns the full size asked for, so each read fills the buffer
                // completely.
                return size;
            }
        });
        // The evaluation service's answer for the text read: one line a sentence, its words scored.
        StandInServer.put("/oraleval", "{\"code\":0,\"result\":{\"lines\":["
                + "{\"score\":80,\"fluency\":70,\"integrity\":100,\"pronunciation\":90,\"words\":[{\"text\":\"天\",\"score\":9},{\"text\":\"地\",\"score\":5.5},{\"text\":\"人\",\"score\":8}]},"
                + "{\"score\":91,\"fluency\":80,\"integrity\":100,\"pronunciation\":95,\"words\":[{\"text\":\"你\",\"score\":9},{\"text\":\"我\",\"score\":9},{\"text\":\"他\",\"score\":9}]}]}}");
        ReadAloudDetailActivity detail = Robolectric.buildActivity(ReadAloudDetailActivity.class, reading).setup().get();
        Intent scored = null;
        for (int i = 0; scored == null && i < 12; i++) { // 5 s countdown, 3 s reading, then the answer
            settle();
            scored = started(detail);
        }
        // If no screen was started within the twelve settles, scored is still null and this line
        // throws.
        assertEquals(ReadAloudResultActivity.class.getName(), scored.getComponent().getClassName());
        ReadAloudResultActivity result = Robolectric.buildActivity(ReadAloudResultActivity.class, scored).setup().get();
        settle();
        // The expected figures are the two lines' means with the fraction dropped: score (80 + 91)
        // / 2 = 85.5 shows 85, fluency (70 + 80) / 2 = 75, pronunciation (90 + 95) / 2 = 92.5
        // shows 92.
        assertEquals("85", ((TextView) result.findViewById(R.id.score_top)).getText().toString());
        assertEquals("75分", ((TextView) result.findViewById(R.id.fluency_text)).getText().toString());
        assertEquals("92分", ((TextView) result.findViewById(R.id.pronunciation_text)).getText().toString());

        // 发布并分享: the recording is uploaded, the score logged, and the published reading opens.
        result.findViewById(R.id.release_record).performClick();
        Intent published = null;
        // Up to six settles for the upload and the score log to finish before the published page
        // starts.
        for (int i = 0; published == null && i < 6; i++) {
            settle();
            published = started(result);
        }
        // The logged point is the score shown on the result page, 85.
        assertEquals(85, StandInServer.lastRequest("yuwenSetTextReadLog").getAsJsonObject("Params").getAsJsonObject("json_object").get("point").getAsInt());
        assertEquals(ReadAloudUserHomeActivity.class.getName(), published.getComponent().getClassName());
        ReadAloudUserHomeActivity mine = Robolectric.buildActivity(ReadAloudUserHomeActivity.class, published).setup().get();
        settle();
        // The published page asks for the reading by its log id, rl1.
        assertEquals("rl1", StandInServer.lastRequest("yuwenGettextreadexamloginfo").getAsJsonObject("Params").get("log_id").getAsString());
        mine.findViewById(R.id.rank).performClick();
        Intent ranks = started(mine);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, ranks).setup().get();
        settle();
        // The rank is asked for the same unit, 101, and lists three readers.
        assertEquals(101, StandInServer.lastRequest("yuwenTextreadexamsort").getAsJsonObject("Params").get("two_unit_id").getAsInt());
        assertEquals(3, ((RecyclerView) rank.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A published reading whose details don't come (the server is busy): a tap on the reader's avatar does nothing. */
    @Test
    public void avatarTapBeforeTheReadingHasLoadedDoesNothing() {
        // The reading's details answer with an error, so the page never gets its reader.
        StandInServer.put("yuwenGettextreadexamloginfo", "{\"Code\":500,\"Msg\":\"busy\"}");
        Intent published = new Intent(RuntimeEnvironment.getApplication(), ReadAloudUserHomeActivity.class).putExtra("logId", "rl1");
        ReadAloudUserHomeActivity mine = Robolectric.buildActivity(ReadAloudUserHomeActivity.class, published).setup().get();
        settle();
        // mUserIcon is reached directly, as a field of the activity.
        mine.mUserIcon.performClick();
        settle();
        // No Intent was started: the tap is ignored while the details are missing.
        assertNull(started(mine));
    }

    /** The first lesson of 课文朗读, as its list opens it. */
    private static Intent firstLesson() {
        // Follows the same steps as the main test's start: Chinese home, 课文朗读, the first lesson of
        // the first unit.
        ReadAloudHomeActivity home = Robolectric.buildActivity(ReadAloudHomeActivity.class, ChineseHome.open().tap(R.id.yuwenReading)).setup().get();
        settle();
        RecyclerView groups = home.findViewById(R.id.double_recycler_view);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        return started(home);
    }

    /** A lesson's text left before its audio came plays nothing until it is shown again. */
    @Test
    public void previewLeftBeforeItsAudioCamePlaysOnlyWhenBack() {
        // Paused before settle, so the lesson's answer, with its audio, arrives while the page is
        // not shown.
        ActivityController<ReadAloudPreviewActivity> preview = Robolectric.buildActivity(ReadAloudPreviewActivity.class, firstLesson()).create().start().resume().pause();
        settle();
        // The private player field is read by reflection.
        Player player = ReflectionHelpers.getField(preview.get(), "player");
        // No media is loaded while the page stays paused.
        assertNull(player.getCurrentMediaId());
        preview.resume();
        // Resuming loads the lesson's audio, text101.wav.
        assertTrue(player.getCurrentMediaId().endsWith("/cn/audio/text101.wav"));
    }

    /** A lesson's text rebuilt by the system, as on turning the phone, shuts its former player. */
    @Test
    public void rebuiltPreviewShutsItsFormerPlayer() {
        // Fully set up and settled, so the first instance's player has been created before the
        // rebuild.
        ActivityController<ReadAloudPreviewActivity> preview = Robolectric.buildActivity(ReadAloudPreviewActivity.class, firstLesson()).setup();
        settle();
        Player first = ReflectionHelpers.getField(preview.get(), "player");
        // recreate destroys this activity and builds a new instance, as on a configuration change.
        preview.recreate();
        settle();
        // The old instance's player has let go of its internal player once the rebuild is done.
        assertNull(first.internalPlayer());
    }
}
