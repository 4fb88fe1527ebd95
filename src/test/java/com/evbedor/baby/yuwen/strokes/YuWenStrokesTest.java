/*
 * Checks the stroke-order path from the unit list to one unit's character screen. That screen
 * shows a character's stroke count, its pinyin, its list of strokes in order and a playable stroke
 * view. Tapping another character in the unit loads that character's strokes instead. The second
 * test makes the server return no characters, builds the detail screen straight from a
 * `TextChildUnit` and taps the speaker. The `@After` hook clears the server so that this empty
 * response does not reach other tests.
 */
package com.evbedor.baby.yuwen.strokes;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.strokes.activity.YuWenStrokesDetailActivity;
import com.evbedor.baby.yuwen.strokes.activity.YuWenStrokesListDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YuWenStrokesTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Home → 笔画笔顺 → a unit → its characters, each with its strokes in order. */
    @Test
    public void unitShowsEachCharacterWithItsStrokeOrder() {
        // The home's stroke-order entry opens the unit list.
        Intent units = ChineseHome.open().tap(R.id.yuwenOrderOfStrokes);
        assertEquals(YuWenStrokesListDetailActivity.class.getName(), units.getComponent().getClassName());
        YuWenStrokesListDetailActivity list = Robolectric.buildActivity(YuWenStrokesListDetailActivity.class, units).setup().get();
        settle();
        RecyclerView groups = list.findViewById(R.id.double_recycler_view);
        // The outer list groups units, and each group's inner list holds the units that can be
        // opened.
        RecyclerView unitRow = groups.getChildAt(0).findViewById(R.id.recycler_view);
        // Opening the first unit starts the detail screen for that unit's characters.
        unitRow.getChildAt(0).performClick();

        Intent detailIntent = ChineseHome.started(list);
        assertEquals(YuWenStrokesDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        YuWenStrokesDetailActivity detail = Robolectric.buildActivity(YuWenStrokesDetailActivity.class, detailIntent).setup().get();
        settle();
        // The detail opens on the unit's first character, 人, with two strokes; the order list
        // below has one row per stroke.
        assertEquals("人字共2画", ((TextView) detail.findViewById(R.id.tv_text_stroke_num)).getText().toString());
        assertEquals("[rén]", ((TextView) detail.findViewById(R.id.tv_pinyin)).getText().toString());
        RecyclerView order = detail.findViewById(R.id.rcv_strokes_order);
        assertEquals(2, order.getAdapter().getItemCount());
        // `canPlay` is true once the stroke view holds a character it can animate.
        assertTrue(((ChineseCharacterView) detail.findViewById(R.id.cn_stroke_view)).canPlay());

        RecyclerView words = detail.findViewById(R.id.rcv_strokes_words);
        // The unit's characters are listed as words; the second one is 大, which replaces 人 on the
        // same screen.
        words.getChildAt(1).performClick();
        // The name follows the stroke being played, round and round while the screen is open, so it
        // is read as the character is chosen.
        assertEquals("横", ((TextView) detail.findViewById(R.id.tv_stroke_name)).getText().toString());
        settle();
        // After the load, the same views show 大 and its three strokes, so the order list is
        // updated in place and not rebuilt.
        assertEquals("大字共3画", ((TextView) detail.findViewById(R.id.tv_text_stroke_num)).getText().toString());
        assertEquals(3, order.getAdapter().getItemCount());
    }

    /** A unit whose characters have not come: the speaker tapped plays nothing, and the screen stays. */
    @Test
    public void speakerTappedBeforeAnyCharacterKeepsTheScreen() {
        // An empty Data array gives the unit no characters at all, so nothing is selected when the
        // speaker is tapped.
        StandInServer.put("getStrokesHomeDetailData", "{\"Code\":200,\"Data\":[]}");
        TextChildUnit unit = new TextChildUnit();
        // Book 2001 and unit 101 are the ids that the detail screen's request is made for.
        unit.bookId = 2001;
        unit.twoUnitId = 101;
        YuWenStrokesDetailActivity detail = Robolectric.buildActivity(YuWenStrokesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YuWenStrokesDetailActivity.class).putExtra("childUnit", unit)).setup().get();
        settle();
        // A tap on the speaker with no character loaded must do nothing, and the check below fails
        // if it closes the screen.
        detail.findViewById(R.id.iv_play1).performClick();
        settle();
        assertFalse(detail.isFinishing());
    }

    @After
    public void clearServer() {
        // Removes the empty response set by the second test, along with the recorded requests, so
        // the default data comes back.
        StandInServer.clear();
    }
}
