package com.evbedor.baby.ui.photo.souti;

import static com.evbedor.baby.yuwen.ChineseHome.settleInSteps;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SoutiHistoryTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Later test classes in this JVM count on Robolectric's own view-animation runner. */
    @After
    public void robolectricViewAnimationsAgain() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * 拍照搜题: a non-member who used 3 searches is told 7 free ones are left; the history lists the
     * server's searches by day, and one opens with a page per solution the server found.
     */
    @Test
    public void pastSearchOpensWithItsSolutions() {
        // The photo home's pulse repeats forever; Robolectric's own animation runner would post its
        // frames without end, so the view animation is left to the (undrawn) view itself.
        ShadowView.setUseRealViewAnimations(true);
        // The maths tab's 拍照搜题 button only says "coming soon" (MathHomeFragment.onClickView) and
        // nothing in the app starts this job's home: it is built from its own Intent.
        MathHome tab = MathHome.open();
        assertNull(tab.tap(R.id.mathSouti));
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
        SPUtil.put(SoutiPhotoTipDialog.SOUTI_PHOTO_COUNT + RetrofitMethods.getInstance().userId, 3);
        SoutiPhotoHomeActivity home = Robolectric.buildActivity(SoutiPhotoHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SoutiPhotoHomeActivity.class)).setup().get();
        settleInSteps();   // bounded steps: the pulse animation never ends
        home.findViewById(R.id.photo_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("7", ((TextView) tip.findViewById(R.id.count)).getText().toString());
        tip.dismiss();
        assertNull(started(home));
        settleInSteps();

        home.findViewById(R.id.history).performClick();
        Intent history = started(home);
        assertEquals(SoutiHistoryListActivity.class.getName(), history.getComponent().getClassName());
        SoutiHistoryListActivity days = Robolectric.buildActivity(SoutiHistoryListActivity.class, history).setup().get();
        settleInSteps();
        RecyclerView list = days.findViewById(R.id.recycler_view);
        View day = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("03月", ((TextView) day.findViewById(R.id.month)).getText().toString());
        RecyclerView searches = day.findViewById(R.id.content_view);
        searches.findViewHolderForAdapterPosition(0).itemView.performClick();
        settleInSteps();

        Intent opened = started(days);
        assertEquals(SoutiResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7701", opened.getStringExtra("resId"));
        SoutiResultActivity result = Robolectric.buildActivity(SoutiResultActivity.class, opened).setup().get();
        settleInSteps();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** 拍照搜题's history: a load-more that fails is asked for the same page again, not the one after it. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        SoutiHistoryListActivity days = Robolectric.buildActivity(SoutiHistoryListActivity.class).setup().get();
        settleInSteps();
        RecyclerRefreshLayout more = days.findViewById(R.id.sr_layout);
        StandInServer.put("mathSoutiLogList", "{\"Code\":500,\"Msg\":\"busy\"}");
        more.loadData();
        settleInSteps();
        StandInServer.clear();
        more.loadData();
        settleInSteps();
        assertEquals(2, StandInServer.lastRequest("mathSoutiLogList").getAsJsonObject("Params").get("page_index").getAsInt());
    }
}
