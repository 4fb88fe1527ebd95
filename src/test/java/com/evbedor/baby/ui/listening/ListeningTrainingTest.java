/*
 * Robolectric tests cover both English listening flows and their scoring. The new flow goes
 * ListeningHomeActivity → ListeningModuleActivity → ListeningTrainingDetailActivity →
 * ListeningResultActivity and posts commitListeningTraining. The old flow goes HearingHomeActivity
 * → HearingExamActivity → HearingReportActivity and sends syncHearLog; the book's is_newting and
 * is_oldting flags decide which home the 听力 menu opens. Other tests build one screen or fragment
 * straight from an intent or arguments, and the last one checks that BookHearingDbManager keeps a
 * result saved while an upload is in flight. The tests share the server started once per class,
 * and the English home is closed after each test.
 */
package com.evbedor.baby.ui.listening;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.startAndAwaitRequest;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.evbedor.baby.ui.hearing.HearingExamActivity;
import com.evbedor.baby.ui.hearing.HearingHomeActivity;
import com.evbedor.baby.ui.hearing.HearingReportActivity;
import com.evbedor.baby.ui.hearing.entity.BookHearingDbManager;
import com.evbedor.baby.ui.hearing.entity.ExamResult;
import com.evbedor.baby.ui.hearing.utils.SyncHearingResult;
import com.evbedor.baby.ui.listening.entity.TermChild;
import com.evbedor.baby.ui.listening.fragment.TableFillBlankFragment;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.utils.JsonFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListeningTrainingTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after every test, pairing with each EnglishHome.openServed call.
     */
    @After
    public void close() {
        EnglishHome.close();
    }

    /**
     * Units of the book (header first, then units), a unit's lessons, then a lesson of two listening
     * choices: one right, one wrong gives 50 points on the result screen, and the result is posted.
     */
    @Test
    public void lessonIsGradedAndPosted() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "三年级上册";
        book.level = 3;
        book.term = 1;
        book.is_newting = 1;   // the English tab's 听力 opens the new listening home
        ListeningHomeActivity home = Robolectric.buildActivity(ListeningHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("听力")).setup().get();
        settle();
        assertEquals("三年级上册", text(home, R.id.title_content));
        // Row 0 of the list is the header, so the first unit is at row 1.
        View unit = row(home.findViewById(R.id.recycler_view), 1);
        assertEquals("Unit 1 My Classroom", ((TextView) unit.findViewById(R.id.unit_title)).getText().toString());
        // finish_count shows the unit's completed count followed by 人已完成.
        assertEquals("35人已完成", ((TextView) unit.findViewById(R.id.finish_count)).getText().toString());

        unit.performClick();
        ListeningModuleActivity module = Robolectric.buildActivity(ListeningModuleActivity.class, started(home)).setup().get();
        settle();
        View lesson = row(module.findViewById(R.id.recycler_view), 0);
        assertEquals("Lesson 1 Listen and choose", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
        lesson.performClick();
        ListeningTrainingDetailActivity detail = Robolectric.buildActivity(ListeningTrainingDetailActivity.class, started(module)).setup().get();
        settle();
        // exam_position reads current/total, here question 1 of 2.
        assertEquals("1/2", text(detail, R.id.exam_position));

        choose(detail, 1);                       // "Under the chair.": right, moves on by itself
        assertEquals("2/2", text(detail, R.id.exam_position));
        choose(detail, 1);                       // "Blue.": wrong
        // After the last question the next button reads 查看结果, and tapping next_layout then starts
        // ListeningResultActivity.
        assertEquals("查看结果", text(detail, R.id.next_btn));
        detail.findViewById(R.id.next_layout).performClick();
        settle();

        ListeningResultActivity result = Robolectric.buildActivity(ListeningResultActivity.class, started(detail)).setup().get();
        settle();
        // One right answer out of two gives the 50 shown here.
        assertEquals("50分", text(result, R.id.score));
        // The request body seen by StandInServer must carry lessonid 201, the lesson that was
        // opened.
        assertTrue(StandInServer.lastRequest("commitListeningTraining").toString().contains("\"lessonid\":201"));
    }

    /**
     * A book with both listenings (is_newting and is_oldting): the new listening home shows the old
     * listening in its header, and a tap there opens the hearing home.
     */
    @Test
    public void headerOfNewListeningOpensOldListening() {
        ChineseHome.signIn();
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "三年级上册";
        book.level = 3;
        book.is_newting = 1;
        book.is_oldting = 1;
        ListeningHomeActivity home = Robolectric.buildActivity(ListeningHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("听力")).setup().get();
        settle();
        // With is_oldting also set, the header at row 0 shows top_background2 as the way into the
        // old listening.
        View old = row(home.findViewById(R.id.recycler_view), 0).findViewById(R.id.top_background2);
        assertEquals(View.VISIBLE, old.getVisibility());
        old.performClick();
        assertEquals(HearingHomeActivity.class.getName(), started(home).getComponent().getClassName());
    }

    /**
     * A book with the old listening only (is_oldting): the English tab's 听力 opens the hearing
     * home; a free unit's two choices, one right and one wrong, are scored 50 on its report, which
     * is sent.
     */
    @Test
    public void oldListeningUnitIsGradedAndSent() throws Exception {
        ChineseHome.signIn();
        // The unit audio folder is named by a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("bookAudioPath", folder.newFolder("bookAudioPath").getPath());
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "三年级上册";
        book.level = 3;
        book.is_oldting = 1;
        HearingHomeActivity home = Robolectric.buildActivity(HearingHomeActivity.class,
                EnglishHome.openServed(book).tapMenu("听力")).setup().get();
        settle();
        // The hearing home shows the served completion count in finish_count.
        assertEquals("共有8人完成练习", text(home, R.id.finish_count));
        // Row 1 of choose_grade_lv is the free unit the test opens.
        row(home.findViewById(R.id.choose_grade_lv), 1).performClick();

        HearingExamActivity exam = Robolectric.buildActivity(HearingExamActivity.class, started(home)).setup().get();
        settle();
        assertEquals("听力训练(1/2)", text(exam, R.id.title_content));
        for (int question = 0; question < 2; question++) {   // the first option: "desk" right, "window" for "door" wrong
            // The exam shows one question at a time in the container fragment, so the page is
            // looked up again on each pass after next_sentence has swapped it.
            View page = exam.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            row(page.findViewById(R.id.recycler_view), 0).performClick();
            settle();
            // next_sentence moves on to the next question; after the second question it starts
            // HearingReportActivity.
            exam.findViewById(R.id.next_sentence).performClick();
            settle();
        }

        HearingReportActivity report = Robolectric.buildActivity(HearingReportActivity.class, started(exam)).setup().get();
        settle();
        assertEquals("50分", text(report, R.id.score));
        // The syncHearLog request must carry the same 50 points shown on the report.
        assertTrue(StandInServer.lastRequest("syncHearLog").toString().contains("\"point\":50"));
    }

    /** A picture-matching question (type 26) opens with one label to place per picture. */
    @Test
    public void pictureMatchShowsItsLabels() {
        ChineseHome.signIn();
        // One type 26 question lists two pictures joined by |, so its page should offer two labels
        // to place.
        StandInServer.put("getListenerTrainingExercises", "{\"Code\":200,\"Data\":[{\"id\":3003,\"type\":26,\"answer\":\"B|A\",\"question_read\":\"a.png|b.png\"}]}");
        // The detail is built without the earlier screens; an empty TermChild and showType 1 are
        // enough for it to load the served exercises.
        ListeningTrainingDetailActivity detail = Robolectric.buildActivity(ListeningTrainingDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ListeningTrainingDetailActivity.class).putExtra("childBean", new TermChild()).putExtra("showType", 1)).setup().get();
        settle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so the tag
        // ending in :0 finds the first question's fragment.
        View page = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").requireView();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A table question shown with its result (showType 2) gives the right answer beside 回答错误. */
    @Test
    public void tableResultShowsTheRightAnswer() {
        TableFillBlankFragment table = new TableFillBlankFragment();
        Bundle args = new Bundle();
        // The entity is parsed from JSON with answer "red", reply ["blue"], and one table cell
        // with txt_flag 1 that holds the blank.
        args.putParcelable("trainingEntity", JsonFactory.fromJson("{\"type\":24,\"answer\":\"red\",\"reply\":[\"blue\"],"
                + "\"table_question\":[{\"td_msg\":[{\"txt\":\"It is ___.\",\"txt_flag\":1,\"colspan\":1,\"rowspan\":1}]}]}", TrainingEntity.class));
        args.putInt("showType", 2);
        table.setArguments(args);
        // The detail activity only hosts the fragment here. commitNow adds the fragment to
        // android.R.id.content at once, so its view exists before settle and requireView.
        FragmentActivity host = Robolectric.buildActivity(ListeningTrainingDetailActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, table).commitNow();
        settle();
        String shown = ((TextView) table.requireView().findViewById(R.id.result_text)).getText().toString();
        // The shown text is also the assertion message, so a failure prints what result_text held.
        assertTrue(shown, shown.startsWith("回答错误") && shown.contains("red"));
    }

    /**
     * Finds the page currently shown by the detail's ViewPager through the same pager tag, clicks
     * the given option row and settles.
     */
    private static void choose(FragmentActivity detail, int option) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        row(page.findViewById(R.id.recycler_view), option).performClick();
        settle();
    }

    /** A hearing exam saved while the earlier results are being uploaded is still to be sent. */
    @Test
    public void hearingExamSavedDuringTheUploadIsStillToBeSent() {
        ChineseHome.signIn();
        BookHearingDbManager results = BookHearingDbManager.getInstance();
        // Unit 11 is saved before the upload starts, so it is the result that upload carries.
        results.saveResult(new ExamResult(1, 11, 0, 0, 0, false, 1000, 30, 50, 0, "[]"));
        // The request is awaited so that the next save falls inside the upload.
        startAndAwaitRequest("syncHearLog", SyncHearingResult::startSync);   // the answer is still on its way
        results.saveResult(new ExamResult(1, 12, 0, 0, 0, false, 2000, 30, 50, 0, "[]"));
        settle();
        // Once the upload finishes, only unit 11 counts as sent; unit 12, saved after the request
        // went out, must stay unsynced.
        assertEquals(1, results.getUnSyncResult().size());
        assertEquals(12, results.getUnSyncResult().get(0).unitId);
        // Closes the results store obtained through getInstance.
        results.close();
    }
}
