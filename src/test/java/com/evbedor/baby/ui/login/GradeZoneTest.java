package com.evbedor.baby.ui.login;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GradeZoneTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** The grade zone of grade 3 shows that grade's study circle and what its pupils did. */
    @Test
    public void showsTheGradesStudyCircle() {
        ChineseHome.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GradeZoneActivity.class).putExtra("grade", 3);
        GradeZoneActivity zone = Robolectric.buildActivity(GradeZoneActivity.class, intent).setup().get();
        settle();
        assertEquals("3年级学习圈", ((TextView) zone.findViewById(R.id.title_content)).getText().toString());
        RecyclerView list = zone.findViewById(R.id.rcv_dynamic);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明 完成了今日打卡", ((TextView) first.findViewById(R.id.tv_dynamic_title)).getText().toString());
        assertEquals("去打卡", ((TextView) first.findViewById(R.id.tv_go)).getText().toString());
        assertEquals(View.GONE, zone.findViewById(R.id.layout_no_data).getVisibility());
    }
}
