package com.evbedor.baby.message;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageHomeActTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * 我的 → 消息: the system messages come with the unread count on their tab, and each day's
     * messages under a date row.
     */
    @Test
    public void systemMessagesAreListedByDay() {
        ChineseHome.signIn();
        MessageHomeAct messages = Robolectric.buildActivity(MessageHomeAct.class, MineTab.open().tap(R.id.ivMsg)).setup().get();
        settle();
        assertEquals("系统消息(1)", ((TextView) messages.findViewById(R.id.tvSystem)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.rcvMsg);
        // The four adapter items count date rows and message rows together.
        assertEquals(4, list.getAdapter().getItemCount());
        // Child 1 is the first message row, under the top date row.
        assertEquals("学习周报已生成", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }
}
