/*
 * Walks the 背句子 sentence study under Robolectric with StandInServer: the unit list, a part's
 * sentence list, four exercise pages answered through their views, and the graded result with its
 * syncSentenceLog post. A second test checks that a result saved while an upload is running stays
 * pending. The server is started once for the class through Speaking, and answers put by a test
 * are cleared after it. Robolectric does not run the activities a screen starts, so each step
 * takes the intent from started() and builds the next screen itself, with settle() after every
 * launch or click.
 */
package com.evbedor.baby.ui.book.sentence;

import static com.evbedor.baby.yuwen.ChineseHome.find;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.startAndAwaitRequest;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.sentence.utils.SyncSentenceResult;
import com.evbedor.baby.ui.book.sentence.exercise.ExerciseHomeActivity;
import com.evbedor.baby.ui.book.sentence.exercise.SentenceResultActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.evbedor.lib.utils.JsonFactory;


@RunWith(RobolectricTestRunner.class)
public class SentenceStudyTest {

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /**
     * 背句子: the first unit's parts are free, a part lists its sentences and starts their exercises;
     * the child builds both sentences right, misspells "meet" in the dictation, and the graded result
     * is shown and posted.
     */
    @Test
    public void freePartListsItsSentencesAndStartsTheExercises() {
        Speaking.signIn();
        // The stand-in's own English book offers no 背句子: answer with the book of the sentence data.
        CourseBook book = Speaking.book();
        // The flag is set before toJson, so the getBookDetailInfo answer carries it and the home
        // offers 背句子.
        book.is_bjz = 1;
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":" + JsonFactory.toJson(book) + "}");
        Intent homeIntent = EnglishHome.open(book).tapMenu("背句子");
        assertEquals(SentenceHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        SentenceHomeActivity home = Robolectric.buildActivity(SentenceHomeActivity.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recycler_view);
        // Four rows are listed; tapping row 3 starts nothing because it is not free, while row 1
        // opens a part of the first unit.
        assertEquals(4, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertNull(started(home));
        units.findViewHolderForAdapterPosition(1).itemView.performClick();

        SentenceListActivity list = Robolectric.buildActivity(SentenceListActivity.class, started(home)).setup().get();
        settle();
        // The title joins the part's name with its sentence count, 2 here, which matches the two
        // rows checked next.
        assertEquals("Unit 1 Hello - Let's talk(2个句子)", ((TextView) list.findViewById(R.id.title_content)).getText().toString());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        list.findViewById(R.id.start_btn).performClick();
        Intent exercise = started(list);
        assertEquals(ExerciseHomeActivity.class.getName(), exercise.getComponent().getClassName());

        ExerciseHomeActivity pages = Robolectric.buildActivity(ExerciseHomeActivity.class, exercise).setup().get();
        settle();
        // Pages 0 and 1 are 连词成句 pages and pages 2 and 3 are 抠词听写 pages; wrong stays false on
        // every page except the one with the meet blank.
        for (int page = 0; page < 4; page++) {
            // ViewPager fragments are found by the tag FragmentPagerAdapter gives them,
            // android:switcher:<pager id>:<position>.
            View shown = pages.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
            ViewGroup blanks = (ViewGroup) find(shown, R.id.fl_sentence);
            boolean wrong = false;
            if (page < 2) { // 连词成句: pick the words in the sentence's order
                ViewGroup options = (ViewGroup) find(shown, R.id.fl_fill);
                // For each blank in order, this clicks the first unchecked option whose text
                // equals the blank's tag, so a repeated word uses a different option each time.
                for (int b = 0; b < blanks.getChildCount(); b++) {
                    for (int o = 0; o < options.getChildCount(); o++) {
                        CheckBox option = (CheckBox) options.getChildAt(o);
                        if (!option.isChecked() && option.getText().toString().equals(blanks.getChildAt(b).getTag())) {
                            option.performClick();
                            break;
                        }
                    }
                }
            } else { // 抠词听写: type the missing word, "meet" as "meat"
                for (int b = 0; b < blanks.getChildCount(); b++) {
                    // Only children that are ViewGroups hold an EditText to fill; the other
                    // children of fl_sentence are skipped.
                    if (blanks.getChildAt(b) instanceof ViewGroup) {
                        EditText blank = (EditText) ((ViewGroup) blanks.getChildAt(b)).getChildAt(0);
                        wrong = "meet".equals(blank.getTag());
                        // Each blank other than meet gets its tag, the expected word, so only one
                        // blank on one page is wrong.
                        blank.setText(wrong ? "meat" : blank.getTag().toString());
                    }
                }
                // The click on parentView comes after all blanks are filled, and ll_error is read
                // only after it.
                find(shown, R.id.parentView).performClick();
            }
            // ll_error is visible exactly when the page had a wrong answer.
            assertEquals(wrong, pages.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
            // A wrong page is left through next_sentence2 and a right page through next_sentence.
            pages.findViewById(wrong ? R.id.next_sentence2 : R.id.next_sentence).performClick();
            settle();
        }

        SentenceResultActivity result = Robolectric.buildActivity(SentenceResultActivity.class, started(pages)).setup().get();
        settle();
        // Worked grading: both ordering pages right give 100, one of the two dictation pages wrong
        // gives 50, and the total 75 is the mean of the two.
        assertEquals("75分", ((TextView) result.findViewById(R.id.score)).getText().toString());
        assertEquals("100分", ((TextView) result.findViewById(R.id.score1)).getText().toString());
        assertEquals("50分", ((TextView) result.findViewById(R.id.score2)).getText().toString());
        String posted = StandInServer.lastRequest("syncSentenceLog").toString();
        // The posted JSON is checked by substring, so field order does not matter, and the whole
        // post is shown if the check fails.
        assertTrue(posted, posted.contains("\"link_point\":100") && posted.contains("\"ting_point\":50") && posted.contains("\"point\":75"));
    }

    /** A part's result saved while the earlier results are being uploaded is still to be sent. */
    @Test
    public void resultSavedDuringTheUploadIsStillToBeSent() {
        Speaking.signIn();
        BookTrainingManager results = BookTrainingManager.getInstance();
        // Part 1's result is saved before the sync starts, so it goes out in the request.
        results.saveResult(new SentenceResult(0, "", 5001, 11, 0, 0, 0, 1, false, 1000, 30, 90, 90, 90, 3, 0, "[]"));
        // Returns once the upload request has reached the server and before its answer is handled.
        startAndAwaitRequest("syncSentenceLog", SyncSentenceResult::startSync);   // the answer is still on its way
        // Part 2's result is saved mid-upload and must not be marked synced along with the records
        // that were sent.
        results.saveResult(new SentenceResult(0, "", 5001, 11, 0, 0, 0, 2, false, 2000, 30, 80, 80, 80, 2, 0, "[]"));
        settle();
        // Only part 2 is left, because part 1 was in the request that was answered.
        assertEquals(1, results.getUnSyncResult().size());
        assertEquals(2, results.getUnSyncResult().get(0).partid);
        results.close();
    }
}
