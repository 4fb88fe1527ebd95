package com.evbedor.baby.ui.boutique;

import static com.evbedor.baby.ui.picturebook.Books.settle;
import static com.evbedor.baby.ui.picturebook.Books.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.adapter.ProgramExamItemAdapter;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * A lesson's page: the exam rows and their average; the video opens with the lesson's
     * questions grouped by the moment they pause it.
     */
    @Test
    public void lessonShowsExamAverageAndTheVideoGroupsItsQuestions() {
        ProgramDetailItem item = new ProgramDetailItem();
        item.id = "601";
        item.catId = "88";
        item.title = "Apples";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramExamHomeActivity.class);
        intent.putExtra("cat_id", "88");
        intent.putExtra("item", item);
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
