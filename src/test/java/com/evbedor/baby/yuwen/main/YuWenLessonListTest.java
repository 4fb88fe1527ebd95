/*
 * Checks the senior Chinese home, opened with a grade-seven course book. Its preview row leads to
 * a lesson list whose items open preview web pages. The analysis row does the same with analysis
 * pages. A third test checks that the preview card in the home's list holds one child view with
 * its own title. Each test reaches the next screen by building it from the intent that the
 * previous one started.
 */
package com.evbedor.baby.yuwen.main;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseWebActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.main.activity.YuWenArticleListActivity;
import com.evbedor.baby.yuwen.main.activity.YuWenArticleParseListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YuWenLessonListTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Builds the course book that `ChineseHome.open` takes to show the senior home. The tests rely
     * on course 2701 at grade 7; they set no other fields.
     */
    static CourseBook gradeSeven() {
        CourseBook book = new CourseBook();
        book.course_id = 2701;
        book.course_name = "语文七年级上册";
        book.grade = 7;
        return book;
    }

    /** Senior home → 课前预习 → the book's lessons by unit; a lesson opens its page. */
    @Test
    public void previewListsLessonsAndOpensTheirPages() {
        // Row 1 of the senior home is the preview entry and row 2 the analysis entry.
        Intent previews = ChineseHome.open(gradeSeven()).tapRow(1);
        assertEquals(YuWenArticleListActivity.class.getName(), previews.getComponent().getClassName());
        YuWenArticleListActivity list = Robolectric.buildActivity(YuWenArticleListActivity.class, previews).setup().get();
        settle();
        // The title shown is the one the list screen displays after loading, not the name of the
        // course book passed in.
        assertEquals("语文一年级上册", ((TextView) list.findViewById(R.id.book_title)).getText().toString());
        RecyclerView groups = list.findViewById(R.id.double_recycler_view);
        // The outer list holds one group per unit, and each group has its own inner list of
        // lessons.
        RecyclerView lessons = groups.getChildAt(0).findViewById(R.id.recycler_view);
        lessons.getChildAt(0).performClick();

        Intent page = ChineseHome.started(list);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        // The intent is turned into a URI string and decoded, so the page path matches even where
        // the URI carries it encoded.
        assertTrue(Uri.decode(page.toUri(0)).contains("/cn/page/preview101.html"));
    }

    /** Senior home → 课文解析 → the analysis pages of the same lessons. */
    @Test
    public void analysisListsLessonsAndOpensTheirPages() {
        Intent analyses = ChineseHome.open(gradeSeven()).tapRow(2);
        assertEquals(YuWenArticleParseListActivity.class.getName(), analyses.getComponent().getClassName());
        YuWenArticleParseListActivity list = Robolectric.buildActivity(YuWenArticleParseListActivity.class, analyses).setup().get();
        settle();
        RecyclerView groups = list.findViewById(R.id.double_recycler_view);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The first lesson of the first unit maps to page 101, for analysis as for preview.
        assertTrue(Uri.decode(ChineseHome.started(list).toUri(0)).contains("/cn/page/analysis101.html"));
    }

    /** Senior home: the 课前预习 card is drawn once, with its own title. */
    @Test
    public void previewCardIsDrawnOnce() {
        ChineseHome home = ChineseHome.open(gradeSeven());
        settle();
        // The home's list lives in the fragment held by `ChineseHome`, so it is read from the
        // fragment's view and not from an activity.
        RecyclerView list = home.fragment.requireView().findViewById(R.id.rcv_content);
        HomeFunctionView card = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemUnit);
        // One child means the card's content was added once; a second pass would show up here as
        // two children.
        assertEquals(1, card.getChildCount());
        assertEquals("课前预习", ((TextView) card.findViewById(R.id.title)).getText().toString());
    }
}
