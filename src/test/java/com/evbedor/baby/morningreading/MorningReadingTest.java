package com.evbedor.baby.morningreading;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class MorningReadingTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** The morning-reading list: today's article on top, then each article with its study count. */
    @Test
    public void listsTheDaysArticlesWithTheirStudyCounts() {
        ChineseHome.signIn();
        // Started with a bare Intent that has no extras, so everything checked comes from the
        // server's answers.
        MorningReadingAct home = Robolectric.buildActivity(MorningReadingAct.class,
                new Intent(RuntimeEnvironment.getApplication(), MorningReadingAct.class)).setup().get();
        settle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The list holds two items: the top row with today's article and one article row.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView top = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvIntro);
        assertEquals("The Early Bird", top.getText().toString());
        TextView count = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvStudyNum);
        // The study count is shown with the suffix 人已学习.
        assertEquals("86人已学习", count.getText().toString());
    }
}
