package com.evbedor.baby.ui.readaloud;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.readaloud.entity.ReadSentence;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 43: Chinese read-aloud from the Chinese tab. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** 课文朗读 lists the book's lessons by unit; a lesson opens its text, sentence by sentence. */
    @Test
    public void readingListsLessonsAndOpensALessonsText() {
        Intent units = ChineseHome.open().tap(R.id.yuwenReading);
        assertEquals(ReadAloudHomeActivity.class.getName(), units.getComponent().getClassName());
        ReadAloudHomeActivity home = Robolectric.buildActivity(ReadAloudHomeActivity.class, units).setup().get();
        settle();
        assertEquals(2001, StandInServer.lastRequest("getRextReadUnitList").getAsJsonObject("Params").get("book_id").getAsInt());
        assertEquals("语文一年级上册", ((TextView) home.findViewById(R.id.book_title)).getText().toString());
        RecyclerView groups = home.findViewById(R.id.double_recycler_view);
        RecyclerView lessons = groups.getChildAt(0).findViewById(R.id.recycler_view);
        lessons.getChildAt(0).performClick();

        Intent lesson = started(home);
        assertEquals(ReadAloudPreviewActivity.class.getName(), lesson.getComponent().getClassName());
        ReadAloudPreviewActivity preview = Robolectric.buildActivity(ReadAloudPreviewActivity.class, lesson).setup().get();
        settle();
        assertEquals(101, StandInServer.lastRequest("getTextReadDetail").getAsJsonObject("Params").get("two_unit_id").getAsInt());
        BaseArrayRecyclerAdapter<?> sentences = (BaseArrayRecyclerAdapter<?>) ((RecyclerView) preview.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(2, sentences.getItemCount());
        assertEquals("天地人。", ((ReadSentence) sentences.getItem(0)).cn);
        assertEquals("你我他。", ((ReadSentence) sentences.getItem(1)).cn);
    }
}
