package com.evbedor.baby.ui.oral2;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OralLevelsTest {

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    @After
    public void close() {
        EnglishHome.close();
        StandInServer.clear();
    }

    /**
     * 口语闯关: the book's units (only the first free), then a unit's pages; a page's level 2 opens
     * once its role-play score reached 60, and stays shut below; level 3 once key repeat reached 60.
     */
    @Test
    public void pageLevelsOpenByTheirScores() {
        Speaking.signIn();
        CourseBook book = Speaking.book();
        book.is_oral = 1;   // the book has 口语闯关: the English home's 口语 button opens it
        Intent homeIntent = EnglishHome.openServed(book).tap(R.id.ivKouyu);
        OralHome2Activity home = Robolectric.buildActivity(OralHome2Activity.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recycler_view);
        assertEquals(2, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertNull(started(home));
        units.findViewHolderForAdapterPosition(0).itemView.performClick();

        OralPageActivity page = Robolectric.buildActivity(OralPageActivity.class, started(home)).setup().get();
        settle();
        assertEquals("已完成 1/6 关", ((TextView) page.findViewById(R.id.finish_count)).getText().toString());
        RecyclerView cards = page.findViewById(R.id.recycler_view);
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.level_2).performClick();
        settle();
        assertNull(started(page));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.level_2).performClick();
        assertEquals(OralLevel2TrainActivity.class.getName(), started(page).getComponent().getClassName());

        // Level 3 (recite by key words) opens once key_repeat reached 60; the user plays the role of row 1.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.level_3).performClick();
        settle();
        assertNull(started(page));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.level_3).performClick();
        OralLevel3TrainActivity level3 = Robolectric.buildActivity(OralLevel3TrainActivity.class, started(page)).setup().get();
        settle();
        assertEquals("你现在扮演的角色是Sarah,问答的主题是Page 2,请根据如下关键词完成对话",
                ((TextView) level3.findViewById(R.id.oral_title)).getText().toString());
        RecyclerView dialogue = level3.findViewById(R.id.recycler_view);
        assertEquals(0, dialogue.getAdapter().getItemCount());
        // Closing the hint starts the dialogue: the app speaks row 0 first.
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertEquals(1, dialogue.getAdapter().getItemCount());
    }

    /** 口语闯关: another book chosen from the picker has no units; the old book's units go from the list. */
    @Test
    public void anotherBookWithoutUnitsListsNone() {
        Speaking.signIn();
        CourseBook book = Speaking.book();
        book.is_oral = 1;
        Intent homeIntent = EnglishHome.openServed(book).tap(R.id.ivKouyu);
        OralHome2Activity home = Robolectric.buildActivity(OralHome2Activity.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recycler_view);
        assertEquals(2, units.getAdapter().getItemCount());
        StandInServer.put("getOralHomeList", "{\"Code\":200,\"Data\":{\"unit_lists\":[]}}");
        home.findViewById(R.id.menu_more).performClick();
        shadowOf(home).receiveResult(started(home), 200, new Intent().putExtra("courseBook", Speaking.book()));
        settle();
        assertEquals(0, units.getAdapter().getItemCount());
    }

    /** 交际问答: leaving while the app waits to speak its first line closes the screen without a crash. */
    @Test
    public void leavingBeforeTheAppSpeaksClosesQuietly() {
        Speaking.signIn();
        CourseBook book = Speaking.book();
        book.is_oral = 1;
        Intent homeIntent = EnglishHome.openServed(book).tap(R.id.ivKouyu);
        OralHome2Activity home = Robolectric.buildActivity(OralHome2Activity.class, homeIntent).setup().get();
        settle();
        ((RecyclerView) home.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        OralPageActivity page = Robolectric.buildActivity(OralPageActivity.class, started(home)).setup().get();
        settle();
        ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.level_3).performClick();
        OralLevel3TrainActivity level3 = Robolectric.buildActivity(OralLevel3TrainActivity.class, started(page)).setup().get();
        settle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();   // the dismissal starts the dialogue: the app's line is 1 s away
        level3.findViewById(R.id.exit).performClick();
        settle();
        assertTrue(level3.isFinishing());
    }

    /** 角色扮演 on a page of one line: once its read-aloud is done the result screen opens. */
    @Test
    public void oneLinePageEndsOnItsResult() throws Exception {
        Speaking.signIn();
        // The recordings' folder is named by a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("oralLevel1", RuntimeEnvironment.getApplication().getCacheDir().getPath());
        OralNewSentence line = new OralNewSentence();
        line.en = "Hello!";
        ImgListBean page = new ImgListBean();
        page.imgid = 301;
        UnitEntity unit = new UnitEntity();
        unit.bookId = 101;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OralLevel1TrainingActivity.class)
                .putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(line)))
                .putExtra("courseBook", Speaking.book()).putExtra("unitEntity", unit).putExtra("imgListBean", page);
        // Not made visible: the list's layout callback never settles on this build's stand-in layout.
        OralLevel1TrainingActivity training = Robolectric.buildActivity(OralLevel1TrainingActivity.class, intent).create().start().resume().get();
        Method end = OralLevel1TrainingActivity.class.getDeclaredMethod("endTraining");   // what the last line's score brings on
        end.setAccessible(true);
        end.invoke(training);
        settle();
        assertEquals(OralLevel1ResultActivity.class.getName(), started(training).getComponent().getClassName());
    }
}
