/*
 * Plays 口算闯关 from the maths tab: unit map, level card, then the level screen where answers are
 * typed on an on-screen keyboard. Each screen is built from the Intent the previous one started,
 * and the tests check what the level stores through MathCalcDbManager, what it posts to
 * StandInServer and what the result page shows. The second test swaps in its own unit and question
 * data with StandInServer.put and clears it in finally, so later tests see the default data again.
 */
package com.evbedor.baby.ui.mathCalculate;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcDbManager;
import com.evbedor.baby.ui.mathCalculate.entity.MathCalcResult;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathCalcLevelTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Returns the row view at a list position; it throws a NullPointerException when that row is
     * not laid out, since findViewHolderForAdapterPosition then gives null.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types an answer on the level's keyboard, after the question page has drawn its answer box. */
    private static void type(MathLandCalcDetailActivity level, String answer) {
        TextView question = level.findViewById(R.id.exam_content);
        // The question is drawn once on a throwaway bitmap before typing; Math.max keeps the
        // bitmap at least 1×1 because Bitmap.createBitmap rejects a zero width or height, which an
        // unlaid-out view has.
        question.draw(new Canvas(Bitmap.createBitmap(Math.max(question.getWidth(), 1), Math.max(question.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        View keyboard = level.findViewById(R.id.keyboard);
        for (char key : answer.toCharArray()) {
            // Each character is looked up as an id by name, so "39" presses number_3 and then
            // number_9; getIdentifier returns 0 for a character with no such id.
            int id = level.getResources().getIdentifier("number_" + key, "id", level.getPackageName());
            keyboard.findViewById(id).performClick();
        }
        settle();
    }

    /**
     * 口算闯关: the maths tab opens the unit map, a sub-unit's level card starts level 1, answers
     * typed on the keyboard are graded locally (a wrong first try doesn't count), and the result is
     * stored and posted.
     */
    @Test
    public void levelIsGradedStoredAndPosted() {
        MathHome home = MathHome.open();
        Intent map = home.tap(R.id.mathExam);
        assertEquals(MathCalcMapListActivity.class.getName(), map.getComponent().getClassName());
        // The map Intent must carry book_id 3101 and mode 1; the same 3101 is the first key of
        // getResult further down.
        assertEquals(3101, map.getIntExtra("book_id", 0));
        assertEquals(1, map.getIntExtra("mode", 0));

        MainScreen.assertDeclared(map);
        MathCalcMapListActivity units = Robolectric.buildActivity(MathCalcMapListActivity.class, map).setup().get();
        settle();
        RecyclerView list = units.findViewById(R.id.rcv_list);
        assertEquals("两位数加两位数口算", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        row(list, 1).performClick();
        settle();
        Intent card = started(units);
        assertEquals(MathLevelCardActivity.class.getName(), card.getComponent().getClassName());

        MathLevelCardActivity cards = Robolectric.buildActivity(MathLevelCardActivity.class, card).setup().get();
        settle();
        RecyclerView levels = cards.findViewById(R.id.recycler_view);
        // The sub-unit has exactly one level, so row 0 is its card and its start button begins
        // level 1.
        assertEquals(1, levels.getAdapter().getItemCount());
        row(levels, 0).findViewById(R.id.start_btn).performClick();
        settle();
        Intent start = started(cards);
        assertEquals(MathLandCalcDetailActivity.class.getName(), start.getComponent().getClassName());

        MathLandCalcDetailActivity level = Robolectric.buildActivity(MathLandCalcDetailActivity.class, start).setup().get();
        settle();
        type(level, "39");   // right at once
        type(level, "79");   // wrong, the box is cleared
        type(level, "78");   // right at the second try: not counted
        type(level, "78");   // right at once
        Intent shown = started(level);
        assertEquals(MathCalcResultActivity.class.getName(), shown.getComponent().getClassName());
        // Of the three questions, two are right at the first try, the 39 and the last 78; the 78
        // typed after a wrong 79 does not count, which gives right_num 2, "2/3" and 66 points.
        MathCalcResult result = MathCalcDbManager.getInstance().getResult(3101, 3111, 1, 1, "");
        assertEquals(66, result.point);
        assertEquals(2, result.right_num);

        MathCalcResultActivity page = Robolectric.buildActivity(MathCalcResultActivity.class, shown).setup().get();
        settle();
        assertEquals("2/3", ((TextView) page.findViewById(R.id.right_count)).getText().toString());
        assertTrue(StandInServer.lastRequest("commitMathCalc").toString().contains("\"point\":66"));
    }

    /**
     * 口算闯关: a question with three blanks takes each part in its own box, one after the other,
     * and is graded right.
     */
    @Test
    public void threeBlanksAreFilledInTurnAndGraded() {
        // These answers replace the default data for the two named requests: one sub-unit 3121
        // whose only question has three blanks answered "2|3|5".
        StandInServer.put("getMathUnitListsData", "{\"Code\":200,\"Data\":[{\"book_id\":3101,\"unit_id\":31,\"title\":\"第一单元\",\"child\":["
                + "{\"book_id\":3101,\"unit_id\":31,\"two_unit_id\":3121,\"two_unit_name\":\"凑十\",\"point\":-1,\"mode\":1,\"fromid\":1,\"level\":1}]}]}");
        StandInServer.put("getMathExamList", "{\"Code\":200,\"Data\":[{\"id\":1,\"question\":\"___ + ___ = ___\",\"answer\":\"2|3|5\",\"type\":1,\"level\":1,\"mode\":1}]}");
        try {
            MathCalcMapListActivity units = Robolectric.buildActivity(MathCalcMapListActivity.class, MathHome.open().tap(R.id.mathExam)).setup().get();
            settle();
            row(units.findViewById(R.id.rcv_list), 1).performClick();
            settle();
            MathLevelCardActivity cards = Robolectric.buildActivity(MathLevelCardActivity.class, started(units)).setup().get();
            settle();
            row(cards.findViewById(R.id.recycler_view), 0).findViewById(R.id.start_btn).performClick();
            settle();
            MathLandCalcDetailActivity level = Robolectric.buildActivity(MathLandCalcDetailActivity.class, started(cards)).setup().get();
            settle();
            // Typing "235" fills the three boxes in turn with 2, 3 and 5, so the single question
            // is right and the stored score is 100.
            type(level, "235");
            assertEquals(MathCalcResultActivity.class.getName(), started(level).getComponent().getClassName());
            assertEquals(100, MathCalcDbManager.getInstance().getResult(3101, 3121, 1, 1, "").point);
        } finally {
            StandInServer.clear();
        }
    }
}
