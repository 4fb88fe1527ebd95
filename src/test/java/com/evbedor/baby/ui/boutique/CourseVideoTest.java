package com.evbedor.baby.ui.boutique;

import static com.evbedor.baby.ui.picturebook.Books.settle;
import static com.evbedor.baby.ui.picturebook.Books.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.adapter.ProgramExamItemAdapter;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseVideoTest {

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

    /**
     * A lesson's page: the exam rows and their average; the video opens with the lesson's
     * questions grouped by the moment they pause it.
     */
    @Test
    public void lessonShowsExamAverageAndTheVideoGroupsItsQuestions() {
        // The exercises of 语法练习: lessons with exams, the first one "Apples".
        StandInServer.put("getNewsList", "{\"Code\": 200, \"Msg\": \"\", \"Data\": {\"catid\": \"3202\", \"channel\": \"语法练习\","
                + " \"dir_type\": 1, \"is_book\": 1, \"type\": 5, \"exam_type\": 1, \"subject\": 1, \"rowcount\": 1, \"total\": 1,"
                + " \"list\": [{\"id\": \"601\", \"catid\": \"3202\", \"title\": \"Apples\", \"playcost\": 0}]}}");
        // The English home's 语法练习 button opens its exercise list; its first lesson.
        ProgramT5ModuleListActivity modules = Robolectric.buildActivity(ProgramT5ModuleListActivity.class,
                EnglishHome.fromMain(null).tap(R.id.ivGrammer2)).setup().get();
        settle();
        ((RecyclerView) modules.findViewById(R.id.rcv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(modules);
        ProgramExamHomeActivity lesson = Robolectric.buildActivity(ProgramExamHomeActivity.class, intent).setup().get();
        settle();
        ProgramExamItemAdapter rows = (ProgramExamItemAdapter) ((RecyclerView) lesson.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals(ExamType.result, rows.getItem(2).examType);
        assertEquals(72, rows.getItem(2).score);

        lesson.findViewById(R.id.cv_video).performClick();
        Intent video = started(lesson);
        assertEquals(ExamLandVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        ExamLandVideoPlayerActivity player = Robolectric.buildActivity(ExamLandVideoPlayerActivity.class, video).setup().get();
        settle();
        assertEquals(2, player.questionMap.size());
        assertEquals(2, player.questionMap.get(15).size());
        assertEquals(2, player.questionMap.get(42).get(0).index);
    }
}
