package com.evbedor.baby.ui.phonetic;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneticSymbolsTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void close() {
        EnglishHome.close();
    }

    /**
     * The symbols laid out by unit (title, then two a row, the second row reversed); the first
     * three are open to everyone, the fourth asks a non-member to pay; the first opens on its
     * lesson pages: two intro pages and then its exam.
     */
    @Test
    public void symbolsOpenOnTheirLessonAndTheFourthNeedsMembership() {
        ChineseHome.signIn();
        // The English tab's 音标 card.
        PhoneticHomeListActivity home = Robolectric.buildActivity(PhoneticHomeListActivity.class,
                EnglishHome.open(Speaking.book()).tap(R.id.ivFayin1)).setup().get();
        settle();
        assertEquals("单元音", text(home, R.id.tv_unity_choose));
        View list = home.findViewById(R.id.rcv_list);

        row(list, 3).performClick();             // second row reversed: [ɔː][ɒ] (4th) sits left
        settle();
        assertNull(started(home));

        row(list, 1).performClick();
        PhoneticDetailActivity detail = Robolectric.buildActivity(PhoneticDetailActivity.class, started(home)).setup().get();
        settle();
        assertEquals("[iː][ɪ]", text(detail, R.id.title_phonetic));
        assertEquals("发音要领", text(detail, R.id.title_content));
        assertEquals("1/3", text(detail, R.id.exam_position));

        // The intro pages' next buttons lead to the exam; its one listening choice, answered right
        // ("sheep"), moves on by itself to the result, graded here and posted.
        for (int page = 0; page < 2; page++) {
            page(detail).findViewById(R.id.next_btn).performClick();
            settle();
        }
        assertEquals("听音选择", text(detail, R.id.title_content));
        row(page(detail).findViewById(R.id.recycler_view), 0).performClick();
        settle();
        PhoneticResultActivity result = Robolectric.buildActivity(PhoneticResultActivity.class, started(detail)).setup().get();
        settle();
        assertTrue(text(result, R.id.result_text).startsWith("恭喜闯关成功\n总计 100 分"));
        assertTrue(StandInServer.lastRequest("commitSoundExamList").toString().contains("\"point\":100"));
    }

    /** The listening choice answered right and its next tapped at once moves on only once. */
    @Test
    public void rightChoiceWithANextTapMovesOnOnce() throws InterruptedException {
        ChineseHome.signIn();
        PhoneticHomeListActivity home = Robolectric.buildActivity(PhoneticHomeListActivity.class,
                EnglishHome.open(Speaking.book()).tap(R.id.ivFayin1)).setup().get();
        settle();
        row(home.findViewById(R.id.rcv_list), 1).performClick();
        PhoneticDetailActivity detail = Robolectric.buildActivity(PhoneticDetailActivity.class, started(home)).setup().get();
        settle();
        for (int page = 0; page < 2; page++) {
            page(detail).findViewById(R.id.next_btn).performClick();
            settle();
        }
        row(page(detail).findViewById(R.id.recycler_view), 0).performClick();
        page(detail).findViewById(R.id.next_btn1).performClick();
        // The right answer's own move on comes a second later, past the app's double-tap guard.
        Thread.sleep(400);
        settle();
        assertEquals(PhoneticResultActivity.class.getName(), started(detail).getComponent().getClassName());
        assertNull(started(detail));
    }

    private static View page(PhoneticDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        return detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).requireView();
    }
}
