/*
 * Robolectric test of the 奖学金 page opened from the 我的 tab. It signs in, builds
 * AwardsAndCouponsActivity from the tapped menu Intent, checks the header counts, then reads rows
 * of the first fragment's RecyclerView through the row() and text() helpers. The server is started
 * once for the class.
 */
package com.evbedor.baby.ui.reward;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.reward.fragment.AwardsListsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AwardsAndCouponsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 奖学金: the counts from the server head the page, the scholarship record lists gains and spendings. */
    @Test
    public void scholarshipCountsAndRecordAreShown() {
        // Sign-in comes before opening the tab, so the page asks for the counts as this user.
        MineTab.signIn("13800000000", "");
        Intent intent = MineTab.open().tap(R.id.menu_money);
        AwardsAndCouponsActivity awards = Robolectric.buildActivity(AwardsAndCouponsActivity.class, intent).setup().get();
        settle();
        assertEquals("奖学金 120", ((TextView) awards.findViewById(R.id.tv_awards_num)).getText().toString());
        assertEquals("优惠券 2张", ((TextView) awards.findViewById(R.id.tv_youhui_count)).getText().toString());

        // fragmentList is read straight from the activity, and index 0 holds the scholarship
        // record.
        AwardsListsFragment first = (AwardsListsFragment) awards.fragmentList.get(0);
        RecyclerView list = first.requireView().findViewById(R.id.recycler_view);
        assertEquals("每日打卡", text(row(list, 0), R.id.tv_title));
        assertEquals("+10", text(row(list, 0), R.id.tv_score));
        // Scrolling to position 1 and settling makes sure that row is laid out before row() looks
        // for its holder.
        list.scrollToPosition(1);
        settle();
        assertEquals("-30", text(row(list, 1), R.id.tv_score));
    }

    /**
     * Returns a bound row's item view. It asserts instead of returning null, so a row RecyclerView
     * has not laid out fails with its position in the message, for example "no row 1".
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Reads the text of the TextView with the given id inside a row. A missing view or one that is
     * not a TextView ends the test with an exception.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
