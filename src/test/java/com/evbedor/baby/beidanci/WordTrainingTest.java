/*
 * Robolectric tests of word training: choosing a category and its ranges from the words home, and
 * finishing a one-question special test. The class shares one server started before its tests, and
 * each test's canned answers are cleared after it. The first test follows the screens in order
 * (home, categories, range filter, training, special test) and checks that the saved setting and
 * the drill's intent carry the same type and ranges. The second test starts the special test
 * directly with those extras and checks the right-word count it records.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.keshi.UseTimeUtils;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordTrainingTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /**
     * RecyclerView returns no view holder for a row that isn't laid out, so this only works for
     * rows already on screen.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Word training, first time: the home sends the child to the categories; a category with no
     * words can't be chosen; the chosen category's ranges (here only "often wrong") are kept for
     * this user and book, and the training screen's drills open the special test with them.
     */
    @Test
    public void chosenCategoryAndRangeAreKeptAndDrillOpensSpecialTest() {
        ChineseHome.signIn();
        ReciteWordsHomeActivity home = WordsHome.open();
        settle();
        home.findViewById(R.id.tvReciteWordTraining).performClick();
        Intent categoriesIntent = started(home);
        assertEquals(ReciteWordTrainingCategoryAct.class.getName(), categoriesIntent.getComponent().getClassName());
        ReciteWordTrainingCategoryAct categories = Robolectric.buildActivity(ReciteWordTrainingCategoryAct.class, categoriesIntent).setup().get();
        settle();
        assertEquals("三年级上册人教版", ((TextView) categories.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = categories.findViewById(R.id.recycler_view);

        // Row 0 is a category with no words: choosing it shows the toast and starts nothing.
        tapRow(list, 0);
        assertEquals("该范围内没有单词，请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(started(categories));

        tapRow(list, 1);
        settle();
        // Choosing row 1 opens the range filter as a dialog, which is the latest dialog shown.
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView ranges = filter.findViewById(R.id.recyclerView);
        // ranges: total (6), often wrong (2), all right (4), all checked at first
        assertEquals("总数量（6）", ((TextView) ranges.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Every range starts checked; tapping total (row 0) and all right (row 2) unchecks them,
        // leaving only often wrong.
        tapRow(ranges, 0);
        tapRow(ranges, 2);
        // Closing the filter is what saves the setting and starts the training screen.
        filter.findViewById(R.id.tvClose).performClick();
        Intent trainingIntent = started(categories);
        assertEquals(ReciteWordTrainingAct.class.getName(), trainingIntent.getComponent().getClassName());
        ReciteWordTrainingAct training = Robolectric.buildActivity(ReciteWordTrainingAct.class, trainingIntent).setup().get();
        settle();

        // The setting is kept in its own preferences file under a key that ends with the book id
        // 5001 from WordsHome.
        String saved = SPUtils.getInstance("recite_train_setting").getString("recite_train_setting_7_5001");
        JsonObject setting = JsonParser.parseString(saved).getAsJsonObject();
        assertEquals(4, setting.get("trainType").getAsInt());
        // The one range left checked is saved as [2], and the drill below passes that same array
        // on.
        assertEquals("[2]", setting.get("examTypes").toString());
        assertEquals("三年级上册人教版", ((TextView) training.findViewById(R.id.tvTitle)).getText().toString());

        // Row 1 of the training list is the drill that opens the special test.
        tapRow(training.findViewById(R.id.recyclerView), 1);
        Intent test = started(training);
        assertEquals(ReciteWordSpecialTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(5001, test.getIntExtra("cid", 0));
        assertArrayEquals(new int[]{2}, test.getIntArrayExtra("exam_type"));
        // The type extra matches the saved trainType of 4.
        assertEquals(4, test.getIntExtra("type", 0));
    }

    /** A one-question drill answered right: the finished test records one right word. */
    @Test
    public void finishedSpecialTestCountsItsRightWords() {
        ChineseHome.signIn();
        // One question whose answer is A, so option row 0 (苹果) is the right one.
        StandInServer.put("getWordTrainingExamList", "{\"Code\":200,\"Data\":[{\"answer\":\"A\",\"cid\":5001,\"sid\":1,\"type\":4,"
                + "\"word\":\"apple\",\"meaning\":\"苹果\",\"option\":[{\"option_cn\":\"苹果\"},{\"option_cn\":\"香蕉\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReciteWordSpecialTestActivity.class)
                .putExtra("cid", 5001).putExtra("exam_type", new int[]{2}).putExtra("type", 4);
        ReciteWordSpecialTestActivity test = Robolectric.buildActivity(ReciteWordSpecialTestActivity.class, intent).setup().get();
        settle();
        RecyclerView pages = (RecyclerView) ((ViewGroup) test.findViewById(R.id.viewPager)).getChildAt(0);
        // The options sit inside the first page's view holder of the pager's inner RecyclerView.
        tapRow(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcvOption), 0);
        settle();
        assertEquals(1, UseTimeUtils.getInstance().word_true);
        // UseTimeUtils is a single instance that lives on across the tests of the run, so its
        // count is reset here.
        UseTimeUtils.getInstance().word_true = 0;
    }
}
