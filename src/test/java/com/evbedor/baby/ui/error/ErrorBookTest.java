/*
 * Opens the error book from the 我的 tab, reads the newest English errors inside a child fragment,
 * opens one error's detail, then turns to the knowledge-point groups. Pages are found by their
 * position in the activity's fragment manager and their lists by type among its child fragments;
 * each list is measured and laid out by hand so its rows are bound before they are read.
 */
package com.evbedor.baby.ui.error;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity;
import com.evbedor.baby.ui.book.bookSyncTest.fragment.ErrorListFragment;
import com.evbedor.baby.ui.error.fragment.ErrorBookFragment;
import com.evbedor.baby.ui.error.fragment.ErrorGroupFragment;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once for the class; the per-test setup below clears its answers
        // and signs in.
        Books.startServer();
    }

    @Before
    public void user() {
        StandInServer.clear();
        Books.signIn();
    }

    /**
     * Returns the first child fragment of the given type; when none matches it throws an
     * AssertionError naming the type, so the test fails with a message rather than a null pointer.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        // Measuring at 0,0 and laying out at 1080x1920 binds the rows; without it
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The error book opens on the newest English errors; a tapped error opens its detail at that
     * question; the right button turns to the knowledge-point groups.
     */
    @Test
    public void listsNewestErrorsOpensOneAndTurnsToKnowledgePoints() {
        // 我的 → 错题本
        ErrorHomeActivity book = Robolectric.buildActivity(ErrorHomeActivity.class, MineTab.open().tap(R.id.menu_error_exam)).setup().get();
        settle();
        // Page 0 of the activity is the newest-errors book.
        ErrorBookFragment newest = (ErrorBookFragment) book.getSupportFragmentManager().getFragments().get(0);
        RecyclerView errors = list(child(newest, ErrorListFragment.class));
        // The adapter's dataList holds the server's 2 errors, the first a fill-in sentence and the
        // second a listening choice.
        assertEquals(2, ((BaseArrayRecyclerAdapter<?>) errors.getAdapter()).dataList.size());
        View first = errors.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("She ___ a teacher.", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("听力选择", ((TextView) errors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content)).getText().toString());

        first.performClick();
        // The detail gets the whole list (2 entities) and displayPosition 0, the tapped first row.
        Intent detail = started(book);
        assertEquals(SyncTestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getParcelableArrayListExtra("syncTestEntities").size());
        assertEquals(0, detail.getIntExtra("displayPosition", -1));

        TextView right = book.findViewById(R.id.tv_right);
        right.performClick();
        settle();
        // After the click the right button reads 最新, and the knowledge-point page is fragment 1 of
        // the activity.
        assertEquals("最新", right.getText().toString());
        ErrorBookFragment points = (ErrorBookFragment) book.getSupportFragmentManager().getFragments().get(1);
        RecyclerView groups = list(child(points, ErrorGroupFragment.class));
        assertEquals("Unit 1 Hello", ((TextView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.group_title)).getText().toString());
    }
}
