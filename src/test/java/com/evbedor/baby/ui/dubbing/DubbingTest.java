package com.evbedor.baby.ui.dubbing;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.dubbing.adapter.DubbingHomeAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.UnitInfo;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DubbingTest {

    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    @Before
    public void user() {
        StandInServer.clear();
        Books.signIn();
    }

    @After
    public void close() {
        EnglishHome.close();
    }

    /** 影视配音 home: its three sections; a newest clip opens its dubbing page with the clip's details. */
    @Test
    public void movieHomeOpensAClipWithItsDetails() {
        // The English home's "all" link of its 配音 section.
        MovieHomeActivity home = Robolectric.buildActivity(MovieHomeActivity.class, EnglishHome.fromMain(null).tap(R.id.tvPeiyinAll)).setup().get();
        settle();
        RecyclerView sections = home.findViewById(R.id.recycler_view);
        assertEquals(3, sections.getAdapter().getItemCount());
        RecyclerView newest = sections.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals(2, newest.getAdapter().getItemCount());
        newest.getChildAt(0).performClick();

        Intent clip = started(home);
        assertEquals(DubbingVideoHomeActivity.class.getName(), clip.getComponent().getClassName());
        DubbingVideoHomeActivity video = Robolectric.buildActivity(DubbingVideoHomeActivity.class, clip).setup().get();
        settle();
        assertEquals("Hello, I'm Sam", ((TextView) video.findViewById(R.id.title)).getText().toString());
        assertEquals("难度：2", ((TextView) video.findViewById(R.id.difficulty)).getText().toString());
    }

    /** 课本配音: the book's units, each followed by its clips, which carry their unit. */
    @Test
    public void textbookDubbingListsEachUnitWithItsClips() {
        CourseBook book = new CourseBook();
        book.course_id = 31;
        book.course_name = "English 3A";
        book.is_peiyin = 1;   // the book has 课本配音, the English home's grid shows it
        Intent intent = EnglishHome.fromMain(book).tapMenu("配音");
        OralDubbingHomeActivity home = Robolectric.buildActivity(OralDubbingHomeActivity.class, intent).setup().get();
        settle();
        DubbingHomeAdapter adapter = (DubbingHomeAdapter) ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Unit 1 Hello", ((UnitInfo) adapter.getItem(0)).unit_name);
        assertEquals(301, ((UnitDetail) adapter.getItem(2)).unit_id);
        assertEquals(31, StandInServer.lastRequest("getBookSyncVideoList").getAsJsonObject("Params").get("course_id").getAsInt());
    }
}
