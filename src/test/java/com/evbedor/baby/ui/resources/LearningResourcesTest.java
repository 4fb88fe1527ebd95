/*
 * Robolectric tests of the learning-resources flow. They open the resources screen from the
 * English home, read its fragments' RecyclerViews, follow clicks into program and video-series
 * screens, and check both the Intents those clicks fire and the request parameters the server
 * recorded. The server starts once per class. Before each test, answers are cleared and a user is
 * signed in. After each test, the course screen is closed and answers are dropped again, so a
 * reply put by one test cannot reach the next.
 */
package com.evbedor.baby.ui.resources;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.ProgramHomeAct;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.Courses;
import com.evbedor.baby.ui.picturebook.Books;
import com.evbedor.baby.ui.resources.fragment.LearningResourcesFragment;
import com.evbedor.baby.ui.resources.fragment.LearningResourcesVideoFrag;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearningResourcesTest {

    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    @Before
    public void user() {
        // Answers are cleared before signing in, so Books.signIn() sees no reply left by an
        // earlier test.
        StandInServer.clear();
        Books.signIn();
    }

    @After
    public void dropBook() {
        // Undoes what each test opened through Courses.open(), then drops the replies the test
        // put, such as the 500 answer.
        Courses.close();
        StandInServer.clear();
    }

    /**
     * Resources for a grade-3 book: the first tab lists the programs of the starter-English
     * category and a program opens its home; the songs tab asks for its own category.
     */
    @Test
    public void tabListsItsCategoryProgramsAndOpensOne() {
        // Main screen → English home (a grade-3 book) → 海量资源
        Intent intent = Courses.open().tap(R.id.ivEar1);
        // Checks that the Intent from tapping ivEar1 targets a declared activity before it is used
        // to build the screen.
        MainScreen.assertDeclared(intent);
        LearningResourcesActivity resources = Robolectric.buildActivity(LearningResourcesActivity.class, intent).setup().get();
        settle();
        assertEquals("启蒙英语", ((TextView) resources.findViewById(R.id.children_english)).getText().toString());
        // lastRequest returns the latest recorded getSubcategorys call, so this is the category id
        // sent for the first tab. The same check after the tab switch must see a different id.
        assertEquals(16704, StandInServer.lastRequest("getSubcategorys").getAsJsonObject("Params").get("catid").getAsInt());
        Fragment first = resources.getSupportFragmentManager().getFragments().get(0);
        assertEquals(LearningResourcesFragment.class, first.getClass());
        RecyclerView programs = first.requireView().findViewById(R.id.recycler_view);
        // measure with spec 0 (UNSPECIFIED) plus a 1080 by 1920 layout gives the list a size so
        // RecyclerView binds its rows. Without it, findViewHolderForAdapterPosition returns null.
        programs.measure(0, 0);
        programs.layout(0, 0, 1080, 1920);
        // The row at adapter position 1 is the one whose title is checked and whose click must
        // carry catId "602".
        View row = programs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("The Secret Garden", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // started(resources) yields the Intent fired by the click. Only its target class and catId
        // extra are checked; the program home is never built.
        Intent program = started(resources);
        assertEquals(ProgramHomeAct.class.getName(), program.getComponent().getClassName());
        assertEquals("602", program.getStringExtra("catId"));

        resources.findViewById(R.id.children_songs).performClick();
        settle();
        assertEquals(View.VISIBLE, resources.findViewById(R.id.children_songs_index).getVisibility());
        assertEquals(16703, StandInServer.lastRequest("getSubcategorys").getAsJsonObject("Params").get("catid").getAsInt());

        // 视频课堂: a video program opens its series page, whose catalogue is a pull-to-refresh list.
        resources.findViewById(R.id.videos).performClick();
        settle();
        // The video fragment is found by type among all attached fragments, unlike the first tab,
        // which is taken at index 0.
        RecyclerView videos = resources.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearningResourcesVideoFrag).findFirst().get().requireView().findViewById(R.id.recycler_view);
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The series screen is built from the Intent the click fired, so it gets the extras the
        // video row set.
        ArticleDetailsT5T6Activity series = Robolectric.buildActivity(ArticleDetailsT5T6Activity.class, started(resources)).setup().get();
        settle();
        // getRefreshableView gives the inner ListView, whose adapter must hold the 2 catalogue
        // entries from the server's reply.
        assertEquals(2, ((PullToRefreshListView) series.findViewById(R.id.listView)).getRefreshableView().getAdapter().getCount());
    }

    /** A next page that fails to load is asked for again by the next load-more, not skipped. */
    @Test
    public void failedNextPageIsAskedForAgain() {
        LearningResourcesActivity resources = Robolectric.buildActivity(LearningResourcesActivity.class, Courses.open().tap(R.id.ivEar1)).setup().get();
        settle();
        LearningResourcesFragment first = (LearningResourcesFragment) resources.getSupportFragmentManager().getFragments().get(0);
        // From here on, every getSubcategorys call gets a 500 reply with Msg "busy".
        StandInServer.put("getSubcategorys", "{\"Code\":500,\"Msg\":\"busy\"}");
        // The first load-more after the initial page asks for page_index 2, as checked below.
        first.onLoadMore();
        settle();
        assertEquals(2, StandInServer.lastRequest("getSubcategorys").getAsJsonObject("Params").get("page_index").getAsInt());
        // A success reply with empty Data follows. If the failed load had moved the page counter
        // on, this load-more would send page_index 3 and the second check would fail.
        StandInServer.put("getSubcategorys", "{\"Code\":200,\"Data\":[]}");
        first.onLoadMore();
        settle();
        assertEquals(2, StandInServer.lastRequest("getSubcategorys").getAsJsonObject("Params").get("page_index").getAsInt());
    }

    /** A paid video series whose reply gives no episode count still opens its price dialog. */
    @Test
    public void paidSeriesWithoutCountShowsItsPrice() {
        // The getNewsList reply carries price 9.9 and playcost 30 but no episode-count field,
        // which is the case the test covers.
        StandInServer.put("getNewsList", "{\"Code\":200,\"Data\":{\"catid\":\"601\",\"lmname\":\"Little Women\",\"channel\":\"世界名著\",\"lmpic\":\"\","
                + "\"intro\":\"A story of four sisters\",\"playcost\":30,\"price\":9.9,\"type\":5,\"list\":["
                + "{\"id\":\"7001\",\"catId\":\"601\",\"title\":\"Chapter 1 Playing Pilgrims\",\"type\":5,\"playurl\":\"\",\"playcost\":30}]}}");
        LearningResourcesActivity resources = Robolectric.buildActivity(LearningResourcesActivity.class, Courses.open().tap(R.id.ivEar1)).setup().get();
        settle();
        resources.findViewById(R.id.videos).performClick();
        settle();
        RecyclerView videos = resources.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearningResourcesVideoFrag).findFirst().get().requireView().findViewById(R.id.recycler_view);
        videos.measure(0, 0);
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ArticleDetailsT5T6Activity series = Robolectric.buildActivity(ArticleDetailsT5T6Activity.class, started(resources)).setup().get();
        settle();
        ListView episodes = ((PullToRefreshListView) series.findViewById(R.id.listView)).getRefreshableView();
        // Positions before getHeaderViewsCount() belong to header views, so this position is the
        // first episode row, clicked with no view and id 0.
        episodes.performItemClick(null, episodes.getHeaderViewsCount(), 0);
        settle();
        TextView perLesson = ShadowDialog.getLatestDialog().findViewById(R.id.course_cost_detail_tv);
        // The per-lesson text must show the 9.9 price, including the leading space and brackets.
        assertEquals(" (每课仅需9.9元)", perLesson.getText().toString());
    }

    /** A series page that has shown its download tab is rebuilt, as on turning the phone. */
    @Test
    public void seriesPageSurvivesBeingRebuilt() {
        // Built straight from an Intent with IS_INIT_PROGRAM true and CAT_ID "601", not through
        // the resources screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsT5T6Activity.class)
                .putExtra(ArticleDetailsT5T6Activity.IS_INIT_PROGRAM, true).putExtra(ArticleDetailsT5T6Activity.CAT_ID, "601");
        // The ActivityController is kept rather than just the activity, because recreate() is
        // called on it.
        ActivityController<ArticleDetailsT5T6Activity> series = Robolectric.buildActivity(ArticleDetailsT5T6Activity.class, intent).setup();
        settle();
        ((ViewPager) series.get().findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        // recreate() destroys and rebuilds the activity as a configuration change does.
        // series.get() then returns the new instance, which is why the title is read through it.
        series.recreate();
        settle();
        assertEquals("视频批量下载(共2期)", ((TextView) series.get().findViewById(R.id.title_tv)).getText().toString());
    }
}
