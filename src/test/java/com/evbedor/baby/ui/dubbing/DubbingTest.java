package com.evbedor.baby.ui.dubbing;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.dubbing.adapter.DubbingHomeAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.UnitInfo;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DubbingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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

    /** 影视配音 home: its three sections; a newest clip opens its details, is dubbed line by line, scored and merged. */
    @Test
    public void movieHomeOpensAClipWithItsDetails() throws Exception {
        // The English home's "all" link of its 配音 section.
        MovieHomeActivity home = Robolectric.buildActivity(MovieHomeActivity.class, EnglishHome.open(null).tap(R.id.tvPeiyinAll)).setup().get();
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

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The dubbing folder's name is a hidden resource this build can't decode: pre-fill it.
        File dubbed = folder.newFolder("dubbingPath");
        MainScreen.prefill("dubbingPath", dubbed.getPath());
        // The clip's video (the detail data's mp4url), which the dubbing page downloads for the merge.
        StandInServer.put("/dubbing/clip9001.mp4", new String(new char[2000]).replace('\0', 'v'));
        video.findViewById(R.id.btn_next).performClick();
        DubbingDetailActivity dubbing = Robolectric.buildActivity(DubbingDetailActivity.class, started(video)).setup().get();
        settle();
        for (int line = 0; line < 2; line++) {
            dubbing.findViewById(R.id.record_btn).performClick();   // start recording the line
            settle();
            dubbing.findViewById(R.id.record_btn).performClick();   // stop: the engine scores it
            settle();
            if (line == 0) {
                assertEquals("完成\n1/2", text(dubbing, R.id.finish_progress));
                dubbing.findViewById(R.id.finish_progress).performClick();   // on to the unscored line
                settle();
            }
        }
        assertEquals(View.VISIBLE, dubbing.findViewById(R.id.preview).getVisibility());
        // Robolectric's recorder writes no audio: the lines' recordings the merge takes.
        File work = new File(dubbed, RetrofitMethods.getInstance().userId + "/9001");
        for (int line = 0; line < 2; line++) new File(work, line + ".mp3").createNewFile();
        waitFor(() -> new File(work, "9001.mp4").length() == 2000);
        dubbing.findViewById(R.id.preview).performClick();
        waitFor(dubbing::isFinishing);

        DubbingVideoResultActivity result = Robolectric.buildActivity(DubbingVideoResultActivity.class, started(dubbing)).setup().get();
        assertEquals("Hello, I'm Sam", text(result, R.id.title));
        assertEquals(2000, new File(work, "output.mp4").length());
        // A silent microphone scores 0, under the pass mark of 60: no publishing.
        assertEquals("0分", text(result, R.id.point));
        assertEquals(View.GONE, result.findViewById(R.id.release_record).getVisibility());
    }

    /** The dubbing page whose clip details don't come (the server fails): its back button closes it. */
    @Test
    public void backClosesTheDubbingPageWhenItsDetailsFail() throws Exception {
        MovieHomeActivity home = Robolectric.buildActivity(MovieHomeActivity.class, EnglishHome.open(null).tap(R.id.tvPeiyinAll)).setup().get();
        settle();
        RecyclerView sections = home.findViewById(R.id.recycler_view);
        RecyclerView newest = sections.getChildAt(1).findViewById(R.id.recyclerView);
        newest.getChildAt(0).performClick();
        DubbingVideoHomeActivity video = Robolectric.buildActivity(DubbingVideoHomeActivity.class, started(home)).setup().get();
        settle();
        MainScreen.prefill("dubbingPath", folder.newFolder("dubbingPath").getPath());
        StandInServer.put("getBookVideoDetail", "{\"Code\":500,\"Msg\":\"busy\"}");
        video.findViewById(R.id.btn_next).performClick();
        DubbingDetailActivity dubbing = Robolectric.buildActivity(DubbingDetailActivity.class, started(video)).setup().get();
        settle();
        dubbing.findViewById(R.id.i_layer_port_t7_back).performClick();
        settle();   // runs ButterKnife's re-enabling of clicks, which the next tests need
        assertTrue(dubbing.isFinishing());
    }

    /** 课本配音: the book's units, each followed by its clips, which carry their unit. */
    @Test
    public void textbookDubbingListsEachUnitWithItsClips() {
        CourseBook book = new CourseBook();
        book.course_id = 31;
        book.course_name = "English 3A";
        book.is_peiyin = 1;   // the book has 课本配音, the English home's grid shows it
        Intent intent = EnglishHome.openServed(book).tapMenu("配音");
        OralDubbingHomeActivity home = Robolectric.buildActivity(OralDubbingHomeActivity.class, intent).setup().get();
        settle();
        DubbingHomeAdapter adapter = (DubbingHomeAdapter) ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Unit 1 Hello", ((UnitInfo) adapter.getItem(0)).unit_name);
        assertEquals(301, ((UnitDetail) adapter.getItem(2)).unit_id);
        assertEquals(31, StandInServer.lastRequest("getBookSyncVideoList").getAsJsonObject("Params").get("course_id").getAsInt());
    }
}
