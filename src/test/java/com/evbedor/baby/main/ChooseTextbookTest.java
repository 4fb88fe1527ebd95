package com.evbedor.baby.main;

import static com.evbedor.baby.main.MainScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the book name on the main screen opens the textbook picker; the picked book is kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTextbookTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void pickedEnglishBookIsSavedAndNamedOnTheMainScreen() {
        ChineseHome.signIn();
        SelectBookConfig.Companion.saveEnglishBook(null);
        MainActivity main = MainScreen.open();
        assertEquals("请选择教材", main.binding.tvGradle.getText().toString());

        main.binding.tvGradle.performClick();
        settle();
        Dialog picker = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof TeachingBookListDialog) picker = shown;
        }
        assertTrue(picker != null && picker.isShowing());
        View root = picker.getWindow().getDecorView();
        View title = picker.findViewById(R.id.title_content);
        assertEquals("设置英语教材", ((TextView) title).getText().toString());
        // The picker opens at the user's grade (getUserGradleLevel: 三年级); its own grade label,
        // as the grade rows below hold views of the same id.
        ViewGroup head = (ViewGroup) title.getParent();
        TextView grade = null;
        for (int i = 0; i < head.getChildCount(); i++) {
            if (head.getChildAt(i).getId() == R.id.tvGrade) grade = (TextView) head.getChildAt(i);
        }
        assertEquals("三年级", grade.getText().toString());
        MainScreen.until(() -> MainScreen.withText(root, "English Book 1") != null);
        View book = MainScreen.withText(root, "English Book 1");
        assertNotNull(book);
        while (!book.hasOnClickListeners()) book = (View) book.getParent();
        book.performClick();
        settle();

        assertFalse(picker.isShowing());
        assertEquals(1, SelectBookConfig.Companion.getEnglishBook().course_id);
        assertEquals(0, StandInServer.lastRequest("addTextBookHits").getAsJsonObject("Params").get("level").getAsInt());
        assertEquals("一年级上册", main.binding.tvGradle.getText().toString());
    }
}
