/*
 * Exercises class homework under Robolectric. Two tests go from the main screen's homework button
 * through the homework list into OperationActivity and beyond. The other two call the sentence and
 * word result managers directly to check results saved during an upload. The server starts once
 * for the class and is cleared, with a fresh sign-in, before each test. Helpers lay a RecyclerView
 * out so its view holders exist, pick an answer on a ChooseFragment page, and search a view tree
 * for a TextView by its text, which is how dialog buttons are found.
 */
package com.evbedor.baby.ui.class_;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.startAndAwaitRequest;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.homework.MyEnglishAllHomeworkActivity;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ChooseFragment;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.recite.news.entity.ReciteWordResult;
import com.evbedor.baby.ui.book.sentence.utils.SyncSentenceResult;
import com.evbedor.baby.ui.class_.sentence.ClassBookTrainingManager;
import com.evbedor.baby.ui.class_.word.ClassReciteWordManager;
import com.evbedor.baby.ui.class_.word.ClassWordCommitManager;
import com.evbedor.baby.ui.class_.adapter.OperationPlanAdapter;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.picturebook.Books;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClassHomeworkTest {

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
     * A RecyclerView makes no rows until it is measured and laid out; this gives it a fixed 1080
     * by 1920 box so findViewHolderForAdapterPosition can return holders for the rows that fit.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * question indexes the ChooseFragment pages in the order the fragment manager returns them,
     * and option is an adapter position in that page's list. settle() lets the test react to the
     * pick before the next step.
     */
    private static void choose(FragmentActivity test, int question, int option) {
        List<ChooseFragment> pages = new ArrayList<>();
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseFragment) pages.add((ChooseFragment) f);
        }
        laidOut(pages.get(question).requireView(), R.id.recycler_view)
                .findViewHolderForAdapterPosition(option).itemView.performClick();
        settle();
    }

    /**
     * Dialog buttons are found by their text in the whole decor view of the dialog's window.
     */
    private static View button(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search: the root is checked before its children, children go in index order, and
     * the first exact text match wins; returns null when no TextView matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A sync-test homework: the plan row opens the test of its unit part, the answers are graded
     * here (one of two right: 50 points), the result is uploaded and, once confirmed, the homework
     * is submitted.
     */
    @Test
    public void syncTestHomeworkIsDoneGradedAndSubmitted() {
        // The class's homework as the home's homework button lists it: one sync test, h77.
        StandInServer.put("getEnglishTopAllHomework", "{\"Code\":200,\"Data\":{\"class_list\":[{\"class_num\":\"30101\",\"class_name\":\"三年级一班\"}],"
                + "\"homework_list\":[{\"hid\":\"h77\",\"work_title\":\"Unit 1 同步测试\",\"work_type\":1,\"work_start\":\"2026-12-14\",\"work_end\":1765900000,"
                + "\"class_name\":\"三年级一班\",\"class_num\":\"30101\",\"plan_detail\":[]}]}}");
        // The homework list behind rlHomeWork is filled from the getEnglishTopAllHomework answer
        // put above.
        MainActivity main = MainScreen.open();
        main.binding.rlHomeWork.performClick();
        MyEnglishAllHomeworkActivity homework = Robolectric.buildActivity(MyEnglishAllHomeworkActivity.class, started(main)).setup().get();
        RecyclerView list = homework.findViewById(R.id.rcv_content);
        // The list loads asynchronously, so this waits until a holder exists at position 1, the
        // row clicked next.
        MainScreen.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        OperationActivity operation = Robolectric.buildActivity(OperationActivity.class, started(homework)).setup().get();
        settle();
        // The detail request must name h77, the hid of the homework clicked.
        assertEquals("h77", StandInServer.lastRequest("getOperationDetail").getAsJsonObject("Params").get("hid").getAsString());
        assertEquals("同步测试", ((TextView) operation.findViewById(R.id.work_type_title)).getText().toString());
        // The plan list is looked up through the activity's decor view and laid out before row 0
        // is read.
        View row = laidOut(operation.getWindow().getDecorView(), R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Part A - Unit 1", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        settle();
        Intent testIntent = started(operation);
        assertEquals(SyncTestActivity.class.getName(), testIntent.getComponent().getClassName());
        MainScreen.assertDeclared(testIntent);
        SyncTestActivity test = Robolectric.buildActivity(SyncTestActivity.class, testIntent).setup().get();
        settle();
        // Option 0 on both questions; question 1's option 0 is the wrong one, as the redo label
        // below shows.
        choose(test, 0, 0);
        choose(test, 1, 0);
        // A wrong answer is offered for redoing twice; then the report is offered.
        TextView next = test.findViewById(R.id.right_btn);
        // Each of two rounds redoes question 1 with the same wrong option. After the second round
        // the button offers 查看报告 instead of 重做本题.
        for (int redo = 0; redo < 2; redo++) {
            assertEquals("重做本题", next.getText().toString());
            next.performClick();
            settle();
            choose(test, 1, 0);
        }
        assertEquals("查看报告", next.getText().toString());
        next.performClick();
        settle();
        Intent resultIntent = started(test);
        assertEquals(ClassSyncTestResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        // Setting up the result screen is what uploads the score: commitClassSyncTest is checked
        // right after setup, with no click in between.
        ClassSyncTestResultActivity result = Robolectric.buildActivity(ClassSyncTestResultActivity.class, resultIntent).setup().get();
        settle();
        JsonObject uploaded = StandInServer.lastRequest("commitClassSyncTest").getAsJsonObject("Params").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("h77", uploaded.get("hid").getAsString());
        // The same three_unit_id 12 is expected in this upload and in the later submission.
        assertEquals(12, uploaded.get("three_unit_id").getAsInt());
        assertEquals(50, uploaded.get("point").getAsInt());

        result.findViewById(R.id.right_btn).performClick();
        // The submit button only opens a dialog; setCommitClassWork is sent after 确认提交 in it is
        // clicked.
        button(ShadowDialog.getLatestDialog(), "确认提交").performClick();
        settle();
        JsonObject submitted = StandInServer.lastRequest("setCommitClassWork").getAsJsonObject("Params");
        assertEquals("h77", submitted.get("hid").getAsString());
        assertEquals(12, submitted.get("three_unit_id").getAsInt());
        assertEquals("成绩提交成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A picture-book homework: a book's download is started from its row and the list scrolled on
     * before the download reports; the download's news reaches no other book.
     */
    @Test
    public void scrolledPictureBookRowsHearNoOtherBooksDownload() throws Exception {
        // Prefills dictTempPath and pbPath with fresh temp folders so the download has somewhere
        // to write.
        for (String name : new String[]{"dictTempPath", "pbPath"}) MainScreen.prefill(name, Files.createTempDirectory(name).toString());
        StringBuilder books = new StringBuilder();
        // Forty books with ids 601 to 640: i=0 appends 601 with no comma, and i=39 appends ,640.
        for (int i = 0; i < 40; i++) books.append(i == 0 ? "" : ",").append("{\"book_id\":").append(601 + i).append(",\"title\":\"Book\"}");
        StandInServer.put("getEnglishTopAllHomework", "{\"Code\":200,\"Data\":{\"class_list\":[{\"class_num\":\"30101\",\"class_name\":\"三年级一班\"}],"
                + "\"homework_list\":[{\"hid\":\"h78\",\"work_title\":\"绘本\",\"work_type\":4,\"work_start\":\"2026-12-14\",\"work_end\":1765900000,"
                + "\"class_name\":\"三年级一班\",\"class_num\":\"30101\",\"plan_detail\":[]}]}}");
        // The homework detail lists all forty books as its plan rows.
        StandInServer.put("getOperationDetail", "{\"Code\":200,\"Data\":{\"work_type\":4,\"work_flag\":1,\"plan_detail\":[" + books + "]}}");
        // Only book 601's details are answered, with a download URL on the server named by the
        // baby.server system property.
        StandInServer.put("pictureBookGetCateInfo", "{\"Code\":200,\"Data\":{\"book_info\":{\"book_id\":601,\"catid\":101,"
                + "\"download\":\"" + System.getProperty("baby.server") + "/pbook/book501.zip\"},\"cate_info\":{\"catid\":101}}}");
        MainActivity main = MainScreen.open();
        main.binding.rlHomeWork.performClick();
        MyEnglishAllHomeworkActivity homework = Robolectric.buildActivity(MyEnglishAllHomeworkActivity.class, started(main)).setup().get();
        RecyclerView list = homework.findViewById(R.id.rcv_content);
        MainScreen.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        OperationActivity operation = Robolectric.buildActivity(OperationActivity.class, started(homework)).setup().get();
        settle();
        RecyclerView rows = laidOut(operation.getWindow().getDecorView(), R.id.recycler_view);
        OperationPlanAdapter plan = (OperationPlanAdapter) rows.getAdapter();
        // Row 0 is book 601; its click opens a dialog whose 下载 button starts the download.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        button(ShadowDialog.getLatestDialog(), "下载").performClick();
        // The book's details come back and its download starts; its reports wait on the main thread.
        for (int i = 0; i < 500 && plan.pictureBooks.get(601).status != 1; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Sixty scrolls of 60 px, 3600 px in all, move the list on before settle() delivers the
        // waiting reports.
        for (int i = 0; i < 60; i++) rows.scrollBy(0, 60);
        settle();
        // Books 602 to 640 (i from 1 to 39) must still have status 0, so none of them picked up
        // 601's download state.
        for (int i = 1; i < 40; i++) assertEquals(0, plan.pictureBooks.get(601 + i).status);
    }

    /** A sentence homework saved while the earlier ones are being uploaded is still to be sent. */
    @Test
    public void sentenceHomeworkSavedDuringTheUploadIsStillToBeSent() {
        // A shared manager instance, closed at the end of the test.
        ClassBookTrainingManager results = ClassBookTrainingManager.getInstance();
        // The two saved results differ in partid, 1 here and 2 below, so the check can tell which
        // one is still unsent.
        results.saveResult(new SentenceResult(0, "h79", 5001, 11, 0, 0, 0, 1, false, 1000, 30, 90, 90, 90, 3, 0, "[]"));
        StandInServer.put("syncSentenceHomeworkLog", "{\"Code\":200,\"Data\":{}}");
        // startAndAwaitRequest returns once the server has seen the request, so the save below
        // lands while the upload is in flight.
        startAndAwaitRequest("syncSentenceHomeworkLog", SyncSentenceResult::startHomeworkSync);   // the answer is still on its way
        results.saveResult(new SentenceResult(0, "h79", 5001, 11, 0, 0, 0, 2, false, 2000, 30, 80, 80, 80, 2, 0, "[]"));
        settle();
        // One unsent result remains, and it is part 2: the upload's success marked only what it
        // sent, not the result saved after it started.
        assertEquals(1, results.getUnSyncResult().size());
        assertEquals(2, results.getUnSyncResult().get(0).partid);
        results.close();
    }

    /** A word homework saved while the earlier ones are being uploaded is still to be sent. */
    @Test
    public void wordHomeworkSavedDuringTheUploadIsStillToBeSent() {
        // Same sequence as the sentence test, using the recite-word manager and
        // ClassWordCommitManager's sync.
        ClassReciteWordManager results = ClassReciteWordManager.getInstance();
        results.saveReciteWordResult(new ReciteWordResult("h80", 5001, 11, 0, 0, 0, 1, 0, 30, 1, 90, 3, 1000, 0, new ArrayList<>()));
        StandInServer.put("syncWorkReciteWordLog", "{\"Code\":200,\"Data\":{}}");
        startAndAwaitRequest("syncWorkReciteWordLog", ClassWordCommitManager.getInstance()::startSync);   // the answer is still on its way
        // Differs from the first result in partid, 2 instead of 1, which the checks below rely on.
        results.saveReciteWordResult(new ReciteWordResult("h80", 5001, 11, 0, 0, 0, 2, 0, 30, 1, 80, 2, 2000, 0, new ArrayList<>()));
        settle();
        // Only part 2 is left uncommitted after the first upload finishes.
        assertEquals(1, results.getUnCommitResult().size());
        assertEquals(2, results.getUnCommitResult().get(0).partid);
        results.close();
    }
}
