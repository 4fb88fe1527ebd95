/*
 * Drives the English tab's reading training under Robolectric. Tests open the reading list from
 * the tab's ivReading1 button and click down to a passage, answering each question through choose
 * on the current pager page. They check the screens, the posted result and what is saved. The
 * server is started once for the class, and tests that put their own responses clear them in a
 * finally block. This is so later tests get the default responses again.
 */
package com.evbedor.baby.ui.book.readingtrain;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.entity.WordPhonemes;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.TeachingBookListDialog;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingConfig;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingDbManager;
import com.evbedor.baby.ui.word.record.WordRecordEntity;
import com.evbedor.baby.ui.word.record.WordRecordManager;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReadingTrainingTest {

    /**
     * Used only to give the dictionaries' folder a place of its own.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test; every test's list and passage come from it.
        ChineseHome.startServer();
    }

    /**
     * The term's units and passages, then a passage of two questions: one right, one wrong gives
     * 50 points on the result screen, and the result is posted.
     */
    @Test
    public void passageIsGradedAndPosted() {
        ChineseHome.signIn();
        // Speaking.book() is the chosen textbook. tap returns the Intent that the reading button
        // started.
        Intent reading = EnglishHome.open(Speaking.book()).tap(R.id.ivReading1);
        MainScreen.assertDeclared(reading);
        ReadTrainHomeListActivity home = Robolectric.buildActivity(ReadTrainHomeListActivity.class, reading).setup().get();
        settle();
        assertEquals("三年级上", text(home, R.id.tv_title));
        // The count of people comes from the served user_cnt of 12.
        assertEquals("共12人完成训练", text(home, R.id.tv_person_count));

        row(home.findViewById(R.id.recycler_view), 1).performClick();
        ReadTrainDetailActivity detail = Robolectric.buildActivity(ReadTrainDetailActivity.class, started(home)).setup().get();
        settle();
        choose(detail, 1);                       // "By bus.": right, moves on by itself
        // The right answer moved the pager to the second question without a button.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        choose(detail, 0);                       // "Small.": wrong, waits for the next button
        // After the wrong answer only the next button moves on. Here it ends the passage: one
        // right of two gives 50 points.
        detail.findViewById(R.id.btn_next).performClick();
        settle();

        ReadingTrainingResultActivity result = Robolectric.buildActivity(ReadingTrainingResultActivity.class, started(detail)).setup().get();
        settle();
        assertEquals("50分", text(result, R.id.score));
        // The posted result names the passage's lesson, 101.
        assertTrue(StandInServer.lastRequest("commitReadingTraining").toString().contains("\"lessonid\":101"));
    }

    /**
     * A term listed with no phases before the chosen one: the list still opens on the chosen
     * term.
     */
    @Test
    public void termWithoutPhasesIsPassedOver() {
        ChineseHome.signIn();
        // The first phase, 初中, has no phase_kind_list. The list must pass over it and open on
        // 三年级上, which has select 1.
        StandInServer.put("getReadTrainningList", "{\"Code\":200,\"Data\":{\"user_cnt\":12,\"term_list\":["
                + "{\"phase_name\":\"初中\"},"
                + "{\"phase_name\":\"小学\",\"phase_kind_list\":[{\"term\":1,\"select\":1,\"length\":1,\"term_name\":\"三年级上\"}]}],"
                + "\"unit_info\":[{\"title_cn\":\"第一单元\",\"unitid\":11,\"term\":1,\"child\":[{\"unitid\":11,"
                + "\"title_cn\":\"我的学校\",\"term\":1,\"title\":\"My School\",\"lessonid\":101,\"isFree\":true}]}]}}");
        // The finally clears the response put here, so later tests get the default list again.
        try {
            Intent reading = EnglishHome.open(Speaking.book()).tap(R.id.ivReading1);
            ReadTrainHomeListActivity home = Robolectric.buildActivity(ReadTrainHomeListActivity.class, reading).setup().get();
            settle();
            assertEquals("三年级上", text(home, R.id.tv_title));
        } finally {
            StandInServer.clear();
        }
    }

    /** A picture-matching question (type 26) opens with one label to place per picture. */
    @Test
    public void pictureMatchShowsItsLabels() {
        ChineseHome.signIn();
        // Type 26 with answer "B|A" and pictures "a.png|b.png": two pictures, so two labels are
        // expected.
        StandInServer.put("getReadTrainningExamDetail", "{\"Code\":200,\"Data\":{\"lessonid\":101,\"term\":1,\"unitid\":11,\"question_msg\":["
                + "{\"id\":1003,\"term\":1,\"unitid\":11,\"lessonid\":101,\"type\":26,\"answer\":\"B|A\",\"question_read\":\"a.png|b.png\"}]}}");
        try {
            Intent reading = EnglishHome.open(Speaking.book()).tap(R.id.ivReading1);
            ReadTrainHomeListActivity home = Robolectric.buildActivity(ReadTrainHomeListActivity.class, reading).setup().get();
            settle();
            row(home.findViewById(R.id.recycler_view), 1).performClick();
            ReadTrainDetailActivity detail = Robolectric.buildActivity(ReadTrainDetailActivity.class, started(home)).setup().get();
            settle();
            View page = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").requireView();
            assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        } finally {
            StandInServer.clear();
        }
    }

    /** With no textbook chosen, the reading button offers the textbook list. */
    @Test
    public void readingWithoutTextbookOffersTheTextbookList() {
        ChineseHome.signIn();
        // Null means no textbook is chosen.
        EnglishHome home = EnglishHome.open(null);
        home.fragment.binding.ivReading1.performClick();
        settle();
        // The reading button then shows the textbook list dialog instead of starting the reading
        // list.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof TeachingBookListDialog));
        EnglishHome.close();
    }

    /** A word scored before, tapped in the passage: its sheet shows the saved sound scores. */
    @Test
    public void tappedWordShowsItsSavedSoundScores() throws Exception {
        ChineseHome.signIn();
        // The local dictionaries' folder name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("dictPath", folder.newFolder("dictPath").getPath());
        // The saved record holds "Tom" with one sound, "t", scored 90.
        WordPhonemes sound = new WordPhonemes();
        sound.phoneme = "t";
        sound.pronunciation = 90;
        WordEntity scored = new WordEntity("Tom", 90, false);
        scored.wordPhonemes = new ArrayList<>(Collections.singletonList(sound));
        WordRecordManager.getInstance().saveWord(new WordRecordEntity("Tom", 90, 90, 90, 90,
                new ArrayList<>(Collections.singletonList(scored))));
        Intent reading = EnglishHome.open(Speaking.book()).tap(R.id.ivReading1);
        ReadTrainHomeListActivity home = Robolectric.buildActivity(ReadTrainHomeListActivity.class, reading).setup().get();
        settle();
        row(home.findViewById(R.id.recycler_view), 1).performClick();
        ReadTrainDetailActivity detail = Robolectric.buildActivity(ReadTrainDetailActivity.class, started(home)).setup().get();
        settle();
        View passage = detail.findViewById(R.id.tv_content);
        // The touch at 5,20 falls on the passage's first word, which the sheet's title check
        // confirms is "Tom".
        passage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 20, 0));
        passage.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 20, 0));
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Tom", ((TextView) sheet.findViewById(R.id.tv_word)).getText().toString());
        // The item layout shows only when the word has saved sound scores.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.item_layout).getVisibility());
    }

    /** A passage finished with both answers right: once the screen has closed no progress is left to resume. */
    @Test
    public void finishedPassageLeavesNoProgressToResume() {
        ChineseHome.signIn();
        ReadTrainHomeListActivity home = Robolectric.buildActivity(ReadTrainHomeListActivity.class,
                EnglishHome.open(Speaking.book()).tap(R.id.ivReading1)).setup().get();
        settle();
        row(home.findViewById(R.id.recycler_view), 1).performClick();
        // The controller is kept so the test can pause the activity after it finishes.
        ActivityController<ReadTrainDetailActivity> detail = Robolectric.buildActivity(ReadTrainDetailActivity.class, started(home)).setup();
        settle();
        try {
            choose(detail.get(), 1);             // "By bus.": right
            choose(detail.get(), 2);             // "Big and beautiful.": right, the result follows
            // The second right answer ends the passage and closes the screen for the result.
            assertTrue(detail.get().isFinishing());
            detail.pause();                      // what the finish brings on
            // Position 0 for term 1, unit 11, lesson 101 means there is no question to resume.
            assertEquals(0, TrainingConfig.getInstance().getPosition(1, 11, 101));
        } finally {
            TrainingDbManager.getInstance().clearExam(1, 101);   // as 重新做题 does: the other tests start afresh
            TrainingConfig.getInstance().clearRecord(1, 11, 101);
        }
    }

    /**
     * Finds the fragment of the question being shown by its FragmentPagerAdapter tag and clicks
     * the option at the given adapter position. ChineseHome.row returns the row's view.
     */
    private static void choose(FragmentActivity detail, int option) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
        row(page.findViewById(R.id.recycler_view), option).performClick();
        settle();
    }
}
