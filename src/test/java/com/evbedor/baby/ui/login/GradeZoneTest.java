/*
 * A Robolectric test opens the grade zone from the English home's layoutDynamic and checks its
 * title and dynamic list against server answers. The book detail is served as grade 3 for this
 * test only, and the After hook clears StandInServer so that answer does not reach other tests.
 */
package com.evbedor.baby.ui.login;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class GradeZoneTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void back() {
        // Clearing after each test drops the getBookDetailInfo answer put below.
        StandInServer.clear();
    }

    /** The grade zone of grade 3 shows that grade's study circle and what its pupils did. */
    @Test
    public void showsTheGradesStudyCircle() {
        ChineseHome.signIn();
        // The chosen book, as the server details it, is of grade 3.
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":{\"cid\":1,\"course_id\":101,\"course_name\":\"英语三年级上册\",\"level\":3,\"term\":1}}");
        Intent intent = EnglishHome.open(Speaking.book()).tap(R.id.layoutDynamic);
        GradeZoneActivity zone = Robolectric.buildActivity(GradeZoneActivity.class, intent).setup().get();
        settle();
        assertEquals("3年级学习圈", ((TextView) zone.findViewById(R.id.title_content)).getText().toString());
        RecyclerView list = zone.findViewById(R.id.rcv_dynamic);
        // Two dynamics are served, and the first is a check-in with its 去打卡 button.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明 完成了今日打卡", ((TextView) first.findViewById(R.id.tv_dynamic_title)).getText().toString());
        assertEquals("去打卡", ((TextView) first.findViewById(R.id.tv_go)).getText().toString());
        // layout_no_data stays hidden because the list has entries.
        assertEquals(View.GONE, zone.findViewById(R.id.layout_no_data).getVisibility());
    }
}
