/*
 * Walks from the home tab's topic-course page to one kind's course list and on to a single course,
 * using MainScreen helpers that check and tap views by their shown text. Any stored user is
 * cleared first, so the whole path runs signed out.
 */
package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.entity.ProgramMenu;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic-course page of the home tab lists the kinds; "更多" opens a kind's courses. */
@RunWith(RobolectricTestRunner.class)
public class TopicCourseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void moreOpensTheKindsCourseList() {
        UserConfig.getInstance().clearUser();
        TopicCourseFragment kinds = MainScreen.homePage(3, TopicCourseFragment.class);
        View topics = kinds.requireView();
        assertTrue(MainScreen.shows(topics, "字母发音"));

        Intent intent = MainScreen.tap(kinds.requireActivity(), topics, "更多");
        assertEquals(TopicCourseListAct.class.getName(), intent.getComponent().getClassName());
        TopicCourseListAct list = Robolectric.buildActivity(TopicCourseListAct.class, intent).setup().get();
        settle();
        View page = list.getWindow().getDecorView();
        assertTrue(MainScreen.shows(page, "自然拼读"));
        // The list's request carries kind_id 5, so the kind whose 更多 was tapped reached the server
        // query.
        assertEquals(5, StandInServer.lastRequest("getBabyTopicCourseList").getAsJsonObject("Params").get("kind_id").getAsInt());
        assertTrue(MainScreen.shows(page, "拼读规则"));
        // Each course row shows its issue count, here 共8期.
        assertTrue(MainScreen.shows(page, "共8期"));

        Intent course = MainScreen.tap(list, page, "拼读规则");
        // The course row hands on a parcelable ProgramMenu under programMenu, and its catid 502
        // identifies the tapped 拼读规则 course.
        assertEquals("502", ((ProgramMenu) course.getParcelableExtra("programMenu")).catid);
    }
}
