package com.evbedor.baby.ui.boutique;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.config.VideoCompletionManager;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.boutique.adapter.ProgramExamItemAdapter;
import com.evbedor.baby.ui.boutique.entity.ExamType;
import com.evbedor.baby.ui.picturebook.Books;
import com.jcodeing.kmedia.IMediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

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

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        // Close the screens, the video one first, and stop the app's player (MainScreen.close).
        MainScreen.close(screens.toArray(new ActivityController<?>[0]));
        EnglishHome.close();
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * A lesson's page: the exam rows and their average; the video opens with the lesson's
     * questions grouped by the moment they pause it, and the app's player takes and prepares the
     * lesson's video.
     */
    @Test
    public void lessonShowsExamAverageAndTheVideoGroupsItsQuestions() {
        // The exercises of 语法练习: lessons with exams, the first one "Apples", a video lesson
        // (type 5) whose clip the stand-in serves.
        String clip = System.getProperty("baby.server") + "/en/audio/sentence1.wav";
        StandInServer.put("getNewsList", "{\"Code\": 200, \"Msg\": \"\", \"Data\": {\"catid\": \"3202\", \"channel\": \"语法练习\","
                + " \"dir_type\": 1, \"is_book\": 1, \"type\": 5, \"exam_type\": 1, \"subject\": 1, \"rowcount\": 1, \"total\": 1,"
                + " \"list\": [{\"id\": \"601\", \"catid\": \"3202\", \"title\": \"Apples\", \"type\": 5,"
                + " \"playurl\": \"" + clip + "\", \"playcost\": 0}]}}");
        // The English home's 语法练习 button opens its exercise list; its first lesson.
        ProgramT5ModuleListActivity modules = open(ProgramT5ModuleListActivity.class,
                EnglishHome.open(null).tap(R.id.ivGrammer2));
        settle();
        ((RecyclerView) modules.findViewById(R.id.rcv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = started(modules);
        ProgramExamHomeActivity lesson = open(ProgramExamHomeActivity.class, intent);
        settle();
        ProgramExamItemAdapter rows = (ProgramExamItemAdapter) ((RecyclerView) lesson.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals(ExamType.result, rows.getItem(2).examType);
        assertEquals(72, rows.getItem(2).score);

        lesson.findViewById(R.id.cv_video).performClick();
        Intent video = started(lesson);
        assertEquals(ExamLandVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        ExamLandVideoPlayerActivity player = open(ExamLandVideoPlayerActivity.class, video);
        settle();
        assertEquals(2, player.questionMap.size());
        assertEquals(2, player.questionMap.get(15).size());
        assertEquals(2, player.questionMap.get(42).get(0).index);
        // The app's player took the lesson's clip and played it (0.2 s) to its end, which marks
        // the lesson's video as watched.
        assertEquals("601", player.msm.getCurrentMediaId());
        EnglishHome.waitFor(() -> player.msm.getPlaybackState() == IMediaPlayer.STATE_ENDED);
        assertTrue(VideoCompletionManager.getInstance().idExits("601"));
    }
}
