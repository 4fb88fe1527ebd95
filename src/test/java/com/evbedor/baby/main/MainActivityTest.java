/*
 * Opens MainActivity signed out against StandInServer and checks its tab hosting. Each tab's
 * fragment is found by a tag made from its bottom-bar button's id. The home tab comes first, with
 * the sign-in title and its button selected. A tap on the 听读 button then shows its fragment, whose
 * ViewModel holds the home data from the server.
 */
package com.evbedor.baby.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.entity.ListenReadHomeData;
import com.evbedor.baby.main.viewmodels.ListenReadViewModel;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen opens on the home tab; its bottom bar switches the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Before
    public void signedOut() {
        // UserConfig keeps the preferences of an earlier test's application in this JVM (a login test may have signed in).
        UserConfig.getInstance().clearUser();
    }

    /**
     * Runs the main looper in six 500 ms steps with short real sleeps, so the server's answers can
     * arrive from another thread, then calls ChineseHome.awaitServer; the fixed count keeps it
     * bounded even when a page keeps scheduling work.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        ChineseHome.awaitServer();
    }

    @Test
    public void homeTabFirstThenListenAndReadFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The fragment's tag is its bottom-bar button's id as a string.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlHome.getId());
        assertTrue(home instanceof HomeFragment);
        // Signed out: the title asks to sign in to choose a textbook.
        assertEquals("登录设置教材", main.binding.tvGradle.getText().toString());
        assertTrue(main.binding.rlHome.isSelected());

        main.binding.rlTingdu.performClick();
        settle();
        Fragment listen = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlTingdu.getId());
        assertTrue(listen instanceof ListenAndReadHomeFragment);
        assertTrue(main.binding.rlTingdu.isSelected());
        // Reads the ListenReadViewModel scoped to the tab fragment; its home data state holds what
        // the server sent, whose first kind is 儿歌.
        ListenReadHomeData data = new ViewModelProvider(listen).get(ListenReadViewModel.class).getHomeDataState().getValue();
        assertEquals("儿歌", data.getKind_list().get(0).getChannel());
    }
}
