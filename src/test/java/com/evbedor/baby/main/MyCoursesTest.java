package com.evbedor.baby.main;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void backToTheFiles() {
        // Runs after each test so that an answer one test puts, such as myCourses here, is not
        // what the next test gets.
        StandInServer.clear();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The holder is null when no row is laid out at that position, so the assert names the
        // position instead of letting a NullPointerException surface later.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** 我的 → 我的课程: the courses this user bought (this test's own answer) are listed under 学习中. */
    @Test
    public void boughtCoursesAreListed() {
        MineTab.signIn("13812345678", "");
        // Exactly one course is answered, so the list's first row must carry its title.
        StandInServer.put("myCourses", "{\"Code\":200,\"Msg\":\"\",\"Data\":[{\"catid\":\"9101\",\"title\":\"新概念英语 第一册\",\"dateline\":1893456000,\"type\":1,\"is_book\":0}]}");
        MyCoursesActivity courses = Robolectric.buildActivity(MyCoursesActivity.class, MineTab.open().tap(R.id.menu_course)).setup().get();
        settle();
        // The 学习中 list is taken as the first fragment the activity's manager holds, so this relies
        // on that fragment being added first.
        Fragment learning = courses.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = learning.requireView().findViewById(R.id.recycler_view);
        assertEquals("新概念英语 第一册", ((TextView) row(list, 0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** 我的 → 我的收藏: the collected courses are listed; 编辑 → delete removes one on the server's word. */
    @Test
    public void collectionIsListedAndAnEntryRemoved() {
        MineTab.signIn("13812345678", "");
        MyCollectionAct collection = Robolectric.buildActivity(MyCollectionAct.class, MineTab.open().tap(R.id.menu_heart)).setup().get();
        settle();
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        assertEquals("自然拼读启蒙", ((TextView) row(list, 0).itemView.findViewById(R.id.tvTitle)).getText().toString());

        collection.findViewById(R.id.tvEdit).performClick();
        settle();
        View delete = row(list, 0).itemView.findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        settle();
        // The first entry of the ja array in the editSyncMenuInfo request names the removed
        // course: catid 8801 at row_num 3.
        JsonObject removed = StandInServer.lastRequest("editSyncMenuInfo").getAsJsonObject("Params").getAsJsonArray("ja").get(0).getAsJsonObject();
        assertEquals("8801", removed.get("catid").getAsString());
        assertEquals(3, removed.get("row_num").getAsInt());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The former second row, 英语儿歌, now sits at position 0, so the entry also left the
        // on-screen list.
        assertEquals("英语儿歌", ((TextView) row(list, 0).itemView.findViewById(R.id.tvTitle)).getText().toString());
    }
}
