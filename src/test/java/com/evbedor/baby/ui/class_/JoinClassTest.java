/*
 * Covers joining and using a class under Robolectric: finding a class by number and joining it,
 * paging a school search, and switching between two classes. Each test reaches ClassHomeActivity
 * from 我的's class entry, then builds each next screen from the intent the previous one started. It
 * checks both the requests StandInServer recorded and the resulting views. The server starts once
 * for the class and is cleared, with a fresh sign-in, before each test.
 */
package com.evbedor.baby.ui.class_;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.class_.adapter.SchoolAdapter;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.picturebook.Books;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {

    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    @Before
    public void user() {
        StandInServer.clear();
        Books.signIn();
    }

    /**
     * A pupil in no class finds one by its number and joins it under a Chinese name; a name that
     * is not 2-10 Chinese characters is refused before anything is posted.
     */
    @Test
    public void joinsClassFoundByNumberUnderAChineseName() {
        // 我的 → 班级
        Intent intent = MineTab.open().tap(R.id.menu_class);
        // The tap must start ClassHomeActivity, and MainScreen.assertDeclared must accept the
        // intent before the activity is built from it.
        assertEquals(ClassHomeActivity.class.getName(), intent.getComponent().getClassName());
        MainScreen.assertDeclared(intent);
        ClassHomeActivity home = Robolectric.buildActivity(ClassHomeActivity.class, intent).setup().get();
        settle();
        // no_class is visible because this user is not in any class yet.
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_class).getVisibility());

        home.findViewById(R.id.tv_join_clz).performClick();
        SearchSchoolActivity schools = Robolectric.buildActivity(SearchSchoolActivity.class, started(home)).setup().get();
        settle();
        schools.findViewById(R.id.tv_number_search).performClick();
        SearchClassByNumberActivity search = Robolectric.buildActivity(SearchClassByNumberActivity.class, started(schools)).setup().get();
        EditText number = search.findViewById(R.id.et_keywords);
        number.setText("100200");
        // The number search runs from the keyboard's search action rather than a button.
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("100200", StandInServer.lastRequest("getClassDetail").getAsJsonObject("Params").get("class_num").getAsString());
        RecyclerView results = search.findViewById(R.id.rcv_class);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        // The found row shows the class named in the getClassDetail answer for 100200.
        assertEquals("班级名称：3年级2班", ((TextView) row.findViewById(R.id.tv_class_name)).getText().toString());

        row.findViewById(R.id.tv_join_clz).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("Tom");
        // The same dialog is used for both tries, so it must still be open after the refusal.
        dialog.findViewById(R.id.tv_join_clz).performClick();
        settle();
        assertEquals("仅支持汉字(2-10字)", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.lastRequest("joinClass"));

        ((EditText) dialog.findViewById(R.id.edit_name)).setText("张小明");
        dialog.findViewById(R.id.tv_join_clz).performClick();
        settle();
        JsonObject join = StandInServer.lastRequest("joinClass").getAsJsonObject("Params");
        assertEquals("张小明", join.get("real_name").getAsString());
        assertEquals("100200", join.get("class_num").getAsString());
        // school_id 41 and the studentCount of 31 below are not typed in this test; they come with
        // the server's answers.
        assertEquals(41, join.get("school_id").getAsInt());
        Intent myClass = started(search);
        assertEquals(MyClassActivity.class.getName(), myClass.getComponent().getClassName());
        assertTrue(myClass.getBooleanExtra("showSuccessDialog", false));
        assertEquals(31, myClass.getIntExtra("studentCount", 0));
        // Joining starts MyClassActivity and finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /**
     * Builds a searchSchool answer of count schools with ids from to from+count-1; for example,
     * schools(21, 3) gives ids 21, 22 and 23, named 实验小学21 to 实验小学23.
     */
    private static String schools(int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(i == from ? "" : ",").append("{\"id\":").append(i)
                    .append(",\"schoolname\":\"实验小学").append(i).append("\",\"firstchar\":\"S\"}");
        }
        return "{\"Code\":200,\"Data\":[" + list + "]}";
    }

    /**
     * A school search whose first page is full loads the next page below it when the list is
     * scrolled to its end; the first page stays.
     */
    @Test
    public void schoolSearchKeepsTheFirstPageWhenTheNextLoads() {
        ClassHomeActivity home = Robolectric.buildActivity(ClassHomeActivity.class, MineTab.open().tap(R.id.menu_class)).setup().get();
        settle();
        home.findViewById(R.id.tv_join_clz).performClick();
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class, started(home)).setup().get();
        settle();
        StandInServer.put("searchSchool", schools(1, 20));
        EditText keywords = search.findViewById(R.id.et_keywords);
        keywords.setText("实验");
        keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Twenty results make a full first page here, which lets a next page be asked for.
        assertEquals(20, ((SchoolAdapter) list.getAdapter()).dataList.size());

        StandInServer.put("searchSchool", schools(21, 3));
        // onLoadMore is called directly instead of scrolling the list to its end.
        search.onLoadMore();
        settle();
        assertEquals(2, StandInServer.lastRequest("searchSchool").getAsJsonObject("Params").get("page_index").getAsInt());
        // 20 + 3 = 23 schools: the second page is appended to the first, not swapped in for it.
        assertEquals(23, ((SchoolAdapter) list.getAdapter()).dataList.size());
    }

    /**
     * A pupil in two classes opens one, switches to the other through the title, and the title
     * and the settings then belong to the class switched to.
     */
    @Test
    public void switchedClassIsTheOneItsSettingsOpen() {
        // Two classes: 100200 (2班, grade 3) and 100300 (1班, grade 4); the title joins grade and
        // name, for example 3年级2班.
        StandInServer.put("getClassList", "{\"Code\":200,\"Data\":["
                + "{\"class_num\":\"100200\",\"class_name\":\"2班\",\"grade\":3},"
                + "{\"class_num\":\"100300\",\"class_name\":\"1班\",\"grade\":4}]}");
        ClassHomeActivity home = Robolectric.buildActivity(ClassHomeActivity.class, MineTab.open().tap(R.id.menu_class)).setup().get();
        settle();
        // The class lists have no layout manager to lay their rows out here, so the row taps go
        // straight to the screens' item-click listeners.
        home.onItemClick(null, null, null, 0);
        MyClassActivity myClass = Robolectric.buildActivity(MyClassActivity.class, started(home)).setup().get();
        settle();
        TextView title = myClass.findViewById(R.id.tv_title);
        assertEquals("3年级2班", title.getText().toString());

        title.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Row 1 in the picker is class 100300, so the title becomes 4年级1班.
        myClass.onItemClick(null, null, null, 1);
        settle();
        assertEquals("4年级1班", title.getText().toString());
        myClass.findViewById(R.id.tv_setting).performClick();
        settle();   // runs ButterKnife's re-enabling of clicks, which the next tests need
        Intent settings = started(myClass);
        assertEquals(MyClassSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives the switched-to class, 100300, as its classInfo parcel.
        assertEquals("100300", settings.<ClassInfo>getParcelableExtra("classInfo").classNum);
    }
}
