/*
 * Covers four routes by which a book or grade gets chosen, each against StandInServer. The routes
 * are: the main screen's book name opening TeachingBookListDialog, the first-login grade guide,
 * the maths row of the book settings screen, and the word home's change-book link opening
 * EnglishBookListAct. Each test signs or logs in, clears the saved choice it is about to set,
 * follows taps to the list and taps a book by its visible name through pick. It then checks the
 * saved config, the request the server got and the label the screen now shows.
 */
package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.beidanci.ReciteWordsHomeActivity;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.db.GuideChooseManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.book.study.EnglishBookListAct;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The book name on the main screen opens the textbook picker; the picked book is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTextbookTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void pickedEnglishBookIsSavedAndNamedOnTheMainScreen() {
        ChineseHome.signIn();
        // Saving null drops any English book left by another test, so the label starts at its
        // empty prompt.
        SelectBookConfig.Companion.saveEnglishBook(null);
        MainActivity main = MainScreen.open();
        assertEquals("请选择教材", main.binding.tvGradle.getText().toString());

        main.binding.tvGradle.performClick();
        settle();
        Dialog picker = picker();
        View root = picker.getWindow().getDecorView();
        View title = picker.findViewById(R.id.title_content);
        assertEquals("设置英语教材", ((TextView) title).getText().toString());
        // The picker opens at the user's grade (getUserGradleLevel: 三年级); its own grade label,
        // as the grade rows below hold views of the same id.
        ViewGroup head = (ViewGroup) title.getParent();
        // Stays null if the head has no tvGrade child, and the assert below then fails with a
        // NullPointerException.
        TextView grade = null;
        for (int i = 0; i < head.getChildCount(); i++) {
            if (head.getChildAt(i).getId() == R.id.tvGrade) grade = (TextView) head.getChildAt(i);
        }
        assertEquals("三年级", grade.getText().toString());
        // English Book 1 has course_id 1 and is named 一年级上册 on the main screen after the pick.
        pick(root, "English Book 1");

        assertFalse(picker.isShowing());
        assertEquals(1, SelectBookConfig.Companion.getEnglishBook().course_id);
        // Levels count from 0: the guide test maps 二年级 to 1, so level 0 matches the 一年级 book
        // picked here, not the 三年级 the picker opened at.
        assertEquals(0, StandInServer.lastRequest("addTextBookHits").getAsJsonObject("Params").get("level").getAsInt());
        assertEquals("一年级上册", main.binding.tvGradle.getText().toString());
    }

    /**
     * First run: 我的 → 登录 → 密码登录 of a user who never chose a grade opens the grade guide; the
     * grade tapped there goes to the server and is kept, the guide is marked done, and the main screen opens.
     */
    @Test
    public void firstLoginPicksTheGradeInTheGuide() {
        // The privacy prompt is turned off and the user cleared, so the mine tab's user-name entry
        // leads to the login screen.
        SPUtil.put("isShowPrivacyInfo", false);
        UserConfig.getInstance().clearUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, MineTab.open().tap(R.id.tv_user_name)).setup().get();
        settle();
        // Two taps reach the password form.
        login.findViewById(R.id.more_login).performClick();
        login.findViewById(R.id.passwordLogin).performClick();
        ((EditText) login.findViewById(R.id.user_account)).setText("xiaoming");
        ((EditText) login.findViewById(R.id.user_password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.checkAgreement)).setChecked(true);
        // Login needs the agreement box checked; for this account, which has no grade, the reply
        // leads to the grade guide instead of the main screen.
        login.findViewById(R.id.login).performClick();
        settle();
        Intent intent = MineTab.started(login);
        assertEquals(GuideChooseGradeActivity.class.getName(), intent.getComponent().getClassName());
        GuideChooseGradeActivity guide = Robolectric.buildActivity(GuideChooseGradeActivity.class, intent).setup().get();
        settle();

        RecyclerView grades = guide.findViewById(R.id.rcv_gradle);
        // Position 1 of the grade list is 二年级, which appears as level 1 both in the request and in
        // GradleConfigManager below.
        TextView second = grades.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_gradle_name);
        assertEquals("二年级", second.getText().toString());
        ((View) second.getParent()).performClick();
        guide.findViewById(R.id.tv_go_study).performClick();
        settle();

        assertEquals(1, StandInServer.lastRequest("setUserGradleLevel").getAsJsonObject("Params").get("level").getAsInt());
        assertEquals(1, GradleConfigManager.getInstance().getUserLevel());
        assertEquals("二年级", GradleConfigManager.getInstance().getUserLevelName());
        assertTrue(GuideChooseManager.getInstance().queryGuideGradleById("1001"));
        assertEquals(MainActivity.class.getName(), MineTab.started(guide).getComponent().getClassName());
    }

    /** 我的 → 课本设置 → 数学: the picked maths book is kept and named "press/book" on its row. */
    @Test
    public void mathBookPickedInBookSettingsIsSavedAndShown() {
        ChineseHome.signIn();
        // Cleared so the maths row starts at the empty title, while the Chinese row already names
        // a book.
        SelectBookConfig.Companion.saveMathBook(null);
        CourseBookSetActivity set = Robolectric.buildActivity(CourseBookSetActivity.class, MineTab.open().tap(R.id.courseBookSetting)).setup().get();
        settle();
        TextView math = set.findViewById(R.id.tv_shuxue_name);
        assertEquals(set.getString(R.string.choose_empty_title), math.getText().toString());
        assertEquals("一年级上册/语文一年级上册", ((TextView) set.findViewById(R.id.tv_yuwen_name)).getText().toString());

        // This reply lists one press, 人教版, whose 三年级 list_one holds course 301. The row will name
        // the press and the book joined by a slash.
        StandInServer.put("getTeachingBooks", "{\"Code\":200,\"Data\":[{\"press_id\":3,\"press_name\":\"人教版\",\"list\":[{\"level\":2,"
                + "\"level_name\":\"三年级\",\"list_one\":[{\"course_id\":301,\"course_name\":\"数学三年级上册\"}],\"list_two\":[]}]}]}");
        set.findViewById(R.id.ll_set_shuxue).performClick();
        settle();
        pick(picker().getWindow().getDecorView(), "数学三年级上册");

        // The maths picker's request carries subject 2.
        assertEquals(2, StandInServer.lastRequest("getTeachingBooks").getAsJsonObject("Params").get("subject").getAsInt());
        assertEquals(301, SelectBookConfig.Companion.getMathBook().course_id);
        assertEquals("人教版/数学三年级上册", math.getText().toString());
        // Cleared here, because the getTeachingBooks answer put above would otherwise serve later
        // tests in this class.
        StandInServer.clear();
    }

    /**
     * Home → 英语 → 背单词 → 换词书 opens the English book list; the book picked there is kept, named
     * on the main screen, and the word home reloads with it.
     */
    @Test
    public void englishBookPickedFromTheWordHomeIsSavedAndShown() {
        ChineseHome.signIn();
        CourseBook words = new CourseBook();
        words.course_id = 5001;
        words.course_name = "一年级单词";
        words.is_levelbdc = 1;
        // openServed puts this book as the getBookDetailInfo reply and saves it as chosen, so the
        // English tab loads with it.
        EnglishHome home = EnglishHome.openServed(words);
        ReciteWordsHomeActivity recite = Robolectric.buildActivity(ReciteWordsHomeActivity.class, home.tapMenu("背单词")).setup().get();
        settle();
        recite.findViewById(R.id.tvChangeWordsBook).performClick();
        // started() returns the intent the word home launched on the change-book tap.
        Intent intent = MineTab.started(recite);
        assertEquals(EnglishBookListAct.class.getName(), intent.getComponent().getClassName());
        EnglishBookListAct list = Robolectric.buildActivity(EnglishBookListAct.class, intent).setup().get();
        settle();
        pick(list.getWindow().getDecorView(), "English Book 1");

        // The list finishes itself once a book is picked.
        assertTrue(list.isFinishing());
        assertEquals(1, SelectBookConfig.Companion.getEnglishBook().course_id);
        // host is the MainActivity holding the English tab, so its book label reflects the pick.
        assertEquals("一年级上册", ((MainActivity) home.host).binding.tvGradle.getText().toString());
        // The word home reloads with cid 1, the newly picked book.
        assertEquals(1, StandInServer.lastRequest("getReciteWordHomeData").getAsJsonObject("Params").get("cid").getAsInt());
        // Drops the saved book and the server's answers for the tests after this one.
        EnglishHome.close();
    }

    /**
     * Keeps the last TeachingBookListDialog among all dialogs shown so far, and fails unless it is
     * still showing.
     */
    private static Dialog picker() {
        Dialog picker = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof TeachingBookListDialog) picker = shown;
        }
        assertTrue(picker != null && picker.isShowing());
        return picker;
    }

    /** Taps the book of this name in a book list (once the stand-in has answered). */
    private static void pick(View root, String name) {
        // Waits until the list has arrived; withText returns null while no view shows that name.
        MainScreen.until(() -> MainScreen.withText(root, name) != null);
        View book = MainScreen.withText(root, name);
        assertNotNull(book);
        while (!book.hasOnClickListeners()) book = (View) book.getParent();
        book.performClick();
        settle();
    }
}
