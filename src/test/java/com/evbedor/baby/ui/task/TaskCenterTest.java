package com.evbedor.baby.ui.task;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.dialog.SharePicManager;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.keshi.KeshiHomeActivity;
import com.evbedor.baby.ui.signin.SignInActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void back() {
        StandInServer.clear();
    }

    /** 我的 → 任务中心 → 打卡领奖: the sign-in is posted, the day shows as taken and the new coin count. */
    @Test
    public void dailySignInIsPostedAndTheCoinsShown() {
        MineTab.signIn("13800000000", "");
        Intent intent = MineTab.open().tap(R.id.menu_task_center);
        TaskCenterAct task = Robolectric.buildActivity(TaskCenterAct.class, intent).setup().get();
        settle();
        TextView signIn = task.findViewById(R.id.tvSignIn);
        TextView coins = task.findViewById(R.id.gold_count);
        assertEquals("120", coins.getText().toString());
        assertEquals("今日已学习20/15分钟", ((TextView) task.findViewById(R.id.subtitle)).getText().toString());
        assertTrue(signIn.isEnabled());
        assertEquals("打卡领奖", signIn.getText().toString());

        // What the server counts once the day is signed: the day's 10 coins, the day taken.
        StandInServer.put("getTaskCenterList", "{\"Code\":200,\"Data\":{\"goldcoin_num\":130,\"gold_way\":[],\"goods_list\":[],\"task_list\":[],"
                + "\"sign_list\":{\"day_sign\":1,\"day_time\":1200,\"plan_time\":15,\"total_day\":3,"
                + "\"list\":[{\"day\":1,\"get_num\":10,\"res\":1},{\"day\":2,\"get_num\":10,\"res\":1},{\"day\":3,\"get_num\":10,\"res\":1}]}}}");
        signIn.performClick();
        settle();
        assertNotNull(StandInServer.lastRequest("taskCenterSignIn"));
        assertEquals("130", coins.getText().toString());
        assertEquals("今日已领", signIn.getText().toString());
        // The sign-in picture to share is offered next.
        assertEquals(SharePicManager.class.getName(), MineTab.started(task).getComponent().getClassName());
    }

    /** 打卡 → share tapped before the picture is built: sharing opens once the build ends. */
    @Test
    public void shareTappedEarlyOpensOnceThePictureIsBuilt() {
        MineTab.signIn("13800000000", "");
        KeshiHomeActivity home = Robolectric.buildActivity(KeshiHomeActivity.class).setup().get();
        home.findViewById(R.id.sign_layout).performClick();
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class, MineTab.started(home)).setup().get();
        sign.findViewById(R.id.menu_share).performClick();
        settle();
        // The picture cannot be saved here, so the plain share dialog opens in its place.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
