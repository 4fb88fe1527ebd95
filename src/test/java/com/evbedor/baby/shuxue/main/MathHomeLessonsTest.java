/*
 * Checks the maths tab. MathHome.open signs in, saves the maths book and shows the tab, and the
 * test reads the chapter list row by row by adapter position, opens the second chapter, and
 * confirms that a locked lesson shows a dialog while a free lesson starts MathHomeActivity with
 * its catId and item. Each click is followed by ChineseHome.settle so the next read sees the
 * updated list or the started screen.
 */
package com.evbedor.baby.shuxue.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.math.MathHomeActivity;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MathHomeLessonsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before the test and sets up the server that answers the maths book requests.
        ChineseHome.startServer();
    }

    /**
     * The position must already be laid out; otherwise findViewHolderForAdapterPosition returns
     * null and reading itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The maths tab shows the chosen book's chapters from the server; a non-member gets the first
     * two lessons free, a later one asks for membership, and a free lesson opens its lesson page.
     */
    @Test
    public void chaptersListFreeLessonsAndOpenOne() {
        MathHome home = MathHome.open();
        View root = home.fragment.requireView();
        assertEquals("数学三年级上册", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("人教版 · 三年级上册", ((TextView) root.findViewById(R.id.tv_des)).getText().toString());

        // Row 0 is the first chapter's heading, rows 1 and 2 are its two free lessons, and row 3
        // is the second chapter's heading.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals("第一单元 时、分、秒", ((TextView) row(list, 0).findViewById(R.id.tv_top_name)).getText().toString());
        assertEquals("秒的认识", ((TextView) row(list, 1).findViewById(R.id.tv_child_name)).getText().toString());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_lock).getVisibility());

        row(list, 3).performClick();   // the second chapter opens
        ChineseHome.settle();
        // After the second chapter opens, row 4 holds its first lesson, the third lesson overall
        // and the first one past the free two.
        View third = row(list, 4);
        assertEquals("两位数加两位数", ((TextView) third.findViewById(R.id.tv_child_name)).getText().toString());
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_lock).getVisibility());
        third.performClick();
        ChineseHome.settle();
        // No screen is started for the locked lesson; the membership dialog is checked instead.
        assertNull(ChineseHome.started(home.host));
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog keeps it from covering the list before the free lesson is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        row(list, 1).performClick();
        ChineseHome.settle();
        Intent lesson = ChineseHome.started(home.host);
        assertEquals(MathHomeActivity.class.getName(), lesson.getComponent().getClassName());
        // catId 2301 and item id 9101 are expected from the server's data for 秒的认识.
        assertEquals("2301", lesson.getStringExtra("catId"));
        ProgramDetailItem item = lesson.getParcelableExtra("item");
        assertEquals("9101", item.id);
        assertEquals("秒的认识", item.title);
    }
}
