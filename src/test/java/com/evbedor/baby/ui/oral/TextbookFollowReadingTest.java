package com.evbedor.baby.ui.oral;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.startAndAwaitRequest;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral.adapter.OralPreviewAdapter;
import com.evbedor.baby.ui.oral.entity.OralDataManager;
import com.evbedor.baby.ui.oral.entity.OralResult;
import com.evbedor.baby.ui.oral.entity.OralSentence;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextbookFollowReadingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    @After
    public void close() {
        EnglishHome.close();
    }

    /** 课文跟读: the book's units under their headings; a part's sentences are read and each is scored word by word. */
    @Test
    public void sentenceReadAfterTheModelIsScoredWordByWord() throws Exception {
        Speaking.signIn();
        // The recording folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("oralPreviewPath", folder.newFolder("oralPreviewPath").getPath());
        CourseBook book = Speaking.book();
        book.is_oldkouyu = 1;   // the book has 课文跟读, the English home's grid shows it
        Intent homeIntent = EnglishHome.openServed(book).tapMenu("跟读");
        OralHomeActivity home = Robolectric.buildActivity(OralHomeActivity.class, homeIntent).setup().get();
        settle();
        assertEquals("共有12人完成练习", ((TextView) home.findViewById(R.id.finish_count)).getText().toString());
        RecyclerView units = home.findViewById(R.id.choose_grade_lv);
        assertEquals(3, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent previewIntent = started(home);
        assertEquals(11, ((UnitEntity) previewIntent.getParcelableExtra("unitEntity")).id);
        OralPreviewActivity preview = Robolectric.buildActivity(OralPreviewActivity.class, previewIntent).setup().get();
        settle();
        RecyclerView sentences = preview.findViewById(R.id.recycler_view);
        OralPreviewAdapter adapter = (OralPreviewAdapter) sentences.getAdapter();
        assertEquals(2, adapter.getCount());
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn).performClick();
        settle();
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn).performClick();
        settle();

        OralSentence read = adapter.getItem(0);
        assertFalse(read.isSpeeching);
        assertEquals(3, read.speechPreviews.size());
        // The other sentence has no word scores (null, or empty once its row has been shown).
        assertTrue(adapter.getItem(1).speechPreviews == null || adapter.getItem(1).speechPreviews.isEmpty());
    }

    /** A unit read after the model while the earlier results are being uploaded is still to be sent. */
    @Test
    public void unitReadDuringTheUploadIsStillToBeSent() {
        Speaking.signIn();
        OralDataManager results = OralDataManager.getInstance();
        results.insertLog(new OralResult(101, 1, 11, 1000, 30, 0, 0, 0, 90, 90, 90, 90, "[]", 0));
        StandInServer.put("syncOralLog", "{\"Code\":200,\"Data\":{}}");
        startAndAwaitRequest("syncOralLog", SyncOralResult::startSync);   // the answer is still on its way
        results.insertLog(new OralResult(101, 1, 12, 2000, 30, 0, 0, 0, 80, 80, 80, 80, "[]", 0));
        settle();
        assertEquals(1, results.getUnCommitList().size());
        assertEquals(12, results.getUnCommitList().get(0).unit_id);
        results.close();
    }
}
