/*
 * Opens the 个人主页 screen from the 我的 tab's study-history item as a signed-in user. It checks the
 * name shown, the user id sent with the works request, and the first dubbing work in the first
 * fragment's list. openUserHome builds, sets up and settles the screen; rowText reads a text view
 * from a laid-out row.
 */
package com.evbedor.baby.ui.user;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    static UserHomeActivity openUserHome() {
        MineTab.signIn("13812345678", "");
        // setup() takes the activity through create, start and resume. settle() then lets the
        // server's answers fill in the name and the works list.
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, MineTab.open().tap(R.id.menu_study_history)).setup().get();
        settle();
        return home;
    }

    static TextView rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out has no holder, so the message names the missing position
        // instead of failing on a null.
        assertNotNull("no row " + position, row);
        return row.itemView.findViewById(id);
    }

    /** 我的 → 学习记录 (个人主页): the user's name, and the dubbing works the server lists for them. */
    @Test
    public void userZoneListsTheUsersDubbingWorks() {
        UserHomeActivity home = openUserHome();
        assertEquals("kid", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        // The works request must carry user_id 7, read back as a string from the recorded Params.
        assertEquals("7", StandInServer.lastRequest("getUserCenterPeiYinLists").getAsJsonObject("Params").get("user_id").getAsString());
        // The works list lives in the first fragment of fragmentList. requireView() fails the test
        // if that fragment's view was never created.
        View works = home.fragmentList.get(0).requireView();
        RecyclerView list = works.findViewById(R.id.recycler_view);
        assertEquals("The Little Red Hen", rowText(list, 0, R.id.tv_name).getText().toString());
        assertEquals("92分", rowText(list, 0, R.id.tv_score).getText().toString());
    }
}
