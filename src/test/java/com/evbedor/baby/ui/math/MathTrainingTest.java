package com.evbedor.baby.ui.math;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.exam.oral.ProgramOralActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.ui.math.entity.MathExamDbManager;
import com.evbedor.baby.ui.math.entity.MathTestResult;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MathTrainingTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clearAnswers() {
        StandInServer.clear();
    }

    /** Taps option {@code position} on the question page the training screen shows now. */
    private static void choose(MathTrainingActivity training, int position) {
        RecyclerView options = null;
        for (Fragment page : training.getSupportFragmentManager().getFragments()) {
            if (page.isResumed()) options = page.requireView().findViewById(R.id.recycler_view);
        }
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * The maths tab opens the first chapter's first lesson, whose first entry opens its paper on
     * the training screen.
     */
    private static MathTrainingActivity openFirstPaper() {
        MathHome tab = MathHome.open();
        RecyclerView chapters = tab.fragment.requireView().findViewById(R.id.recycler_view);
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        Intent open = started(tab.host);
        MainScreen.assertDeclared(open);
        MathHomeActivity home = Robolectric.buildActivity(MathHomeActivity.class, open).setup().get();
        settle();
        RecyclerView exams = home.findViewById(R.id.recycler_view);
        exams.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_layout).performClick();
        settle();
        Intent paper = started(home);
        assertEquals(MathTrainingActivity.class.getName(), paper.getComponent().getClassName());
        MathTrainingActivity training = Robolectric.buildActivity(MathTrainingActivity.class, paper).setup().get();
        settle();
        return training;
    }

    /**
     * A lesson's exercise: the maths tab opens the lesson page, which opens the paper; one answer
     * right and one wrong are graded locally to 50 points, the result is stored and posted, and the
     * result page shows it.
     */
    @Test
    public void paperIsGradedStoredAndPosted() {
        MathTrainingActivity training = openFirstPaper();
        assertEquals("1/2", ((TextView) training.findViewById(R.id.exam_position)).getText().toString());
        choose(training, 0);      // right: 60; a right answer moves on by itself
        settle();
        assertEquals("2/2", ((TextView) training.findViewById(R.id.exam_position)).getText().toString());
        choose(training, 0);      // wrong: 100 instead of 120
        assertEquals("查看成绩", ((TextView) training.findViewById(R.id.next_btn)).getText().toString());
        training.findViewById(R.id.next_btn).performClick();
        settle();

        MathTestResult result = MathExamDbManager.getInstance().getResult("2301", "9101");
        assertEquals(50, result.point);
        assertEquals(1, result.rightNum);
        Intent report = started(training);
        assertEquals(MathTestResultActivity.class.getName(), report.getComponent().getClassName());

        MathTestResultActivity shown = Robolectric.buildActivity(MathTestResultActivity.class, report).setup().get();
        settle();
        assertEquals("50分", ((TextView) shown.findViewById(R.id.score)).getText().toString());
        String posted = StandInServer.lastRequest("commitVideoSyncTest").toString();
        assertEquals(true, posted.contains("\"point\":50"));
        assertEquals(1, MathExamDbManager.getInstance().getResult("2301", "9101").isSync);
    }

    /**
     * A fill-in question: the child taps a blank of the question and the maths keyboard slides in
     * from below. (Robolectric lays a WebView out 0 high, so the slide's start is the only sign it
     * ran: a keyboard left VISIBLE would be skipped by show() and stay where it is.)
     */
    @Test
    public void tappedBlankShowsTheMathsKeyboard() throws Exception {
        StandInServer.put("getMathTrainingList", "{\"Code\": 200, \"Msg\": \"\", \"Data\": [{\"id\": 5102, \"title\": \"加法\", \"exam_list\": ["
                + "{\"hid\": \"q5102-1\", \"id\": 1, \"paper_id\": 5102, \"type\": 38, \"grade\": 1, \"question\": \"1 + 1 = ____\", \"answer\": \"2\"}]}]}");
        MathTrainingActivity training = openFirstPaper();

        Object page = shadowOf((WebView) training.findViewById(R.id.question_webView)).getJavascriptInterface("Question");
        Method blankSpanClicked = page.getClass().getDeclaredMethod("blankSpanClicked", String.class);
        blankSpanClicked.setAccessible(true);
        blankSpanClicked.invoke(page, "0");   // what the page's script does when a blank is tapped
        View keyboard = training.findViewById(R.id.keyboard_view);
        assertTrue("the keyboard starts its slide-in from below", keyboard.getTranslationY() > 0);
        settle();   // the 300 ms slide
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertEquals(0f, keyboard.getTranslationY(), 0f);
    }

    /**
     * A lesson whose tests are both passed: its last entry opens the report, which offers
     * 打卡领取奖学金 while the lesson is not signed yet.
     */
    @Test
    public void passedLessonReportOffersTheSign() {
        StandInServer.put("getProgramExamProgress", "{\"Code\": 200, \"Msg\": \"\", \"Data\": {\"syn_exam_num\": 10, \"syn_point\": 80, \"syn_pass\": 1, \"kouyu_exam_num\": 5, \"kouyu_point\": 90, \"kouyu_pass\": 1}}");
        StandInServer.put("getProgramExamReport", "{\"Code\": 200, \"Msg\": \"\", \"Data\": {\"syn_exam_num\": 10, \"syn_point\": 80, \"kouyu_exam_num\": 5, \"kouyu_point\": 90, \"avg_point\": 85, \"rank\": 3, \"news_sign\": 0}}");
        MathHome tab = MathHome.open();
        RecyclerView chapters = tab.fragment.requireView().findViewById(R.id.recycler_view);
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        MathHomeActivity home = Robolectric.buildActivity(MathHomeActivity.class, started(tab.host)).setup().get();
        settle();
        RecyclerView exams = home.findViewById(R.id.recycler_view);
        exams.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_layout).performClick();
        settle();
        Intent report = started(home);
        assertEquals(MathTestReportActivity.class.getName(), report.getComponent().getClassName());

        MathTestReportActivity page = Robolectric.buildActivity(MathTestReportActivity.class, report).setup().get();
        settle();
        TextView sign = page.findViewById(R.id.btn_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        assertEquals("打卡领取奖学金", sign.getText().toString());
    }

    /** A lesson whose exercise is passed: its oral-exam entry, next in line, opens the oral exam. */
    @Test
    public void passedExerciseOpensTheOralExam() {
        MathHome tab = MathHome.open();
        RecyclerView chapters = tab.fragment.requireView().findViewById(R.id.recycler_view);
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        MathHomeActivity home = Robolectric.buildActivity(MathHomeActivity.class, started(tab.host)).setup().get();
        settle();
        RecyclerView exams = home.findViewById(R.id.recycler_view);
        exams.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_layout).performClick();
        assertEquals(ProgramOralActivity.class.getName(), started(home).getComponent().getClassName());
    }
}
