/*
 * Covers the Chinese word dictation reached from the 字词听写 button of the Chinese home. The tests
 * cover writing and marking words, opening a finished lesson's report, a lesson whose words fail
 * to load, and asking for the next lesson past an empty unit. Each test clicks a child of the unit
 * list by index, builds the activity from the intent that click started, and settles it.
 * Handwriting's write() sends one stroke to show_view, and its recognisedAs() sets the
 * recogniser's answer in StandInServer before tv_commit is clicked.
 */
package com.evbedor.baby.yuwen.dictation;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.Handwriting;
import com.evbedor.baby.yuwen.dictation.activity.YuWenModleMapListActivity;
import com.evbedor.baby.yuwen.dictation.activity.YuWenWordDictationActivity;
import com.evbedor.baby.yuwen.dictation.activity.YuWenWordDictationResultActivity;
import com.evbedor.baby.yuwen.dictation.entity.YuWenDictationContent;
import com.evbedor.baby.yuwen.dictation.manager.WordDictionDaoManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YuWenDictationTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Runs after every test, so answers a test puts, such as the 404 or the unit list below,
        // are cleared before the next test.
        StandInServer.clear();
    }

    /**
     * Home → 字词听写 → the first lesson: each written character is read by the recogniser and
     * marked right when it is the word heard, wrong otherwise; the marks are kept per word, and the
     * report posts their average with the uploaded writing.
     */
    @Test
    public void writtenWordsAreMarkedByTheRecogniser() throws InterruptedException {
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        RecyclerView list = units.findViewById(R.id.rcv_list);
        // Child 1 of the laid-out list opens the lesson to write: a dictation screen, not a
        // report.
        list.getChildAt(1).performClick();

        Intent lesson = ChineseHome.started(units);
        assertEquals(YuWenWordDictationActivity.class.getName(), lesson.getComponent().getClassName());
        YuWenWordDictationActivity dictation = Robolectric.buildActivity(YuWenWordDictationActivity.class, lesson).setup().get();
        settle();
        // The lesson has three words, and the first is heard as tiān.
        assertEquals("1/3", text(dictation, R.id.tv_progress));
        assertEquals("tiān", text(dictation, R.id.tv_pinyin));

        Handwriting.write(dictation.findViewById(R.id.show_view));
        // 天 is only the second candidate, after 夭, yet the word is marked right: its saved mark
        // below is 100.
        Handwriting.recognisedAs("夭天");
        dictation.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("天", text(dictation, R.id.tv_content_text));
        assertEquals(View.VISIBLE, dictation.findViewById(R.id.iv_result_state).getVisibility());

        // The app takes a tap within 1 s of the last one as a double tap (RU.allowClick(1000));
        // a child looks at the mark before going on.
        Thread.sleep(1000);
        dictation.findViewById(R.id.rl_next).performClick();
        settle();
        assertEquals("2/3", text(dictation, R.id.tv_progress));
        Handwriting.write(dictation.findViewById(R.id.show_view));
        Handwriting.recognisedAs("他也");
        dictation.findViewById(R.id.tv_commit).performClick();
        settle();
        // The candidates 他 and 也 do not include 地, so this word's saved mark is 0.
        assertEquals("地", text(dictation, R.id.tv_content_text));

        // Book 2001, unit 1, lesson 101. Marks are stored per word as each word is committed, so
        // two are stored before the third word is written.
        List<YuWenDictationContent> saved = WordDictionDaoManager.getInstance().getUnitAllDictionWords(2001, 1, 101, "");
        assertEquals(2, saved.size());
        assertEquals(100, saved.get(0).point);
        assertEquals(0, saved.get(1).point);

        // The same 1 s wait as before the second word, so this tap is not dropped as a double tap.
        Thread.sleep(1000);
        dictation.findViewById(R.id.rl_next).performClick();
        settle();
        Handwriting.write(dictation.findViewById(R.id.show_view));
        Handwriting.recognisedAs("人入");
        dictation.findViewById(R.id.tv_commit).performClick();
        settle();
        // 生成报告: the writing is uploaded and the marks posted; the report opens.
        assertEquals("生成报告", text(dictation, R.id.tv_next));
        dictation.findViewById(R.id.rl_next).performClick();
        // The writing is uploaded and the marks posted before the report opens, which can take
        // more than one settle(). The loop tries up to 6 times and stops once an intent is seen.
        Intent report = null;
        for (int i = 0; report == null && i < 6; i++) {
            settle();
            report = ChineseHome.started(dictation);
        }
        // 66 is what marks of 100, 0 and 100 give when their sum of 200 is divided by 3 and
        // truncated. The value is read from the first entry of the posted array s.
        assertEquals(66, StandInServer.lastRequest("postYuWenDictationResult").getAsJsonObject("Params").getAsJsonArray("s").get(0).getAsJsonObject().get("point").getAsInt());
        assertEquals(YuWenWordDictationResultActivity.class.getName(), report.getComponent().getClassName());
    }

    /** A lesson already done opens its report: the score and the words right and wrong. */
    @Test
    public void doneLessonOpensItsReport() {
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        ((RecyclerView) units.findViewById(R.id.rcv_list)).getChildAt(2).performClick();

        // Child 2 is a lesson already done, so its click starts the report directly instead of the
        // dictation screen.
        Intent report = ChineseHome.started(units);
        assertEquals(YuWenWordDictationResultActivity.class.getName(), report.getComponent().getClassName());
        YuWenWordDictationResultActivity result = Robolectric.buildActivity(YuWenWordDictationResultActivity.class, report).setup().get();
        settle();
        assertEquals("80分", text(result, R.id.tv_score));
    }

    /** The words of a lesson could not be had: the play button does nothing. */
    @Test
    public void playWithoutTheWordsDoesNothing() {
        // A 404 answer for the lesson content leaves the dictation screen without words.
        StandInServer.put("getYuWenUnityDictationContent", "{\"Code\":404,\"Msg\":\"\"}");
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        ((RecyclerView) units.findViewById(R.id.rcv_list)).getChildAt(1).performClick();
        YuWenWordDictationActivity dictation = Robolectric.buildActivity(YuWenWordDictationActivity.class, ChineseHome.started(units)).setup().get();
        settle();
        dictation.findViewById(R.id.iv_play).performClick();
        settle();
        // An empty progress text shows that the play click did not start the dictation.
        assertEquals("", text(dictation, R.id.tv_progress));
    }

    /** 听写下一课 from the last lesson, before a unit with no lessons yet: there is no next one. */
    @Test
    public void nextLessonPastAnEmptyUnitSaysThereIsNone() {
        // Unit 1 holds lesson 101 with point -1 and lesson 102 with point 80, followed by unit 2
        // with an empty child list. Lesson 102 is therefore the last lesson before the empty unit.
        StandInServer.put("getYuWenUnitListsData", "{\"Code\":200,\"Data\":[{\"book_id\":2001,\"unit_id\":1,\"title\":\"第一单元\",\"child\":["
                + "{\"book_id\":2001,\"unit_id\":1,\"two_unit_id\":101,\"two_unit_name\":\"1 天地人\",\"point\":-1,\"hid\":\"\"},"
                + "{\"book_id\":2001,\"unit_id\":1,\"two_unit_id\":102,\"two_unit_name\":\"2 金木水火土\",\"point\":80,\"hid\":\"\"}]},"
                + "{\"book_id\":2001,\"unit_id\":2,\"title\":\"第二单元\",\"child\":[]}]}");
        Intent map = ChineseHome.open().tap(R.id.yuwenDictation);
        YuWenModleMapListActivity units = Robolectric.buildActivity(YuWenModleMapListActivity.class, map).setup().get();
        settle();
        ((RecyclerView) units.findViewById(R.id.rcv_list)).getChildAt(2).performClick();
        // Lesson 102 has a point of 80, so its click opens the report, where the next-lesson
        // button is tried.
        YuWenWordDictationResultActivity result = Robolectric.buildActivity(YuWenWordDictationResultActivity.class, ChineseHome.started(units)).setup().get();
        settle();
        result.findViewById(R.id.tv_confirm_next).performClick();
        settle();
        // Unit 2 has no lessons, so asking for the next lesson ends in the 没有数据了 toast.
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
    }
}
