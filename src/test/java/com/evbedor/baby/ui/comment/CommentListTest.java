/*
 * Walks a parent from the Chinese dictation map's comment button through the comment list and the
 * send page, checking the requests the app sends and the rows it shows. Each activity is built by
 * Robolectric from the Intent its predecessor started, so the steps run strictly in order: map,
 * comment list, send page, then the same list again.
 */
package com.evbedor.baby.ui.comment;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.dictation.activity.YuWenModleMapListActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    /**
     * Runs once for the class, so the server is answering before any activity below sends its
     * first request.
     */
    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Fails with "no comment N" instead of a null pointer when no holder is bound at the position,
     * for example when the list has fewer rows than asked for.
     */
    private static String content(RecyclerView list, int position) {
        // The list holds its place on an insert above it; a person scrolls to the row.
        list.scrollToPosition(position);
        // Lets the scroll's layout pass bind the row; without it the holder lookup below can
        // return null.
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no comment " + position, row);
        return ((TextView) row.itemView.findViewById(R.id.content)).getText().toString();
    }

    /**
     * 语文 → 生字听写 → 评论: the server's comments are listed; 写评论 posts a new one, which the
     * list then shows first.
     */
    @Test
    public void commentsAreListedAndANewOnePostedOnTop() {
        // The map page gets the Intent that tapping the Chinese home's dictation button produced,
        // so it starts with the same extras the app would give it.
        YuWenModleMapListActivity map = Robolectric.buildActivity(YuWenModleMapListActivity.class,
                ChineseHome.open().tap(R.id.yuwenDictation)).setup().get();
        settle();
        map.findViewById(R.id.iv_comment).performClick();
        // started(map) yields the Intent the comment click launched; the list is built from it so
        // it sees the map's extras.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, started(map)).setup().get();
        settle();
        // The list must ask for comment_id "1" with type_flag 20, and the publish below must carry
        // the same type_flag 20.
        JsonObject asked = StandInServer.lastRequest("getCommentList").getAsJsonObject("Params");
        assertEquals("1", asked.get("comment_id").getAsString());
        assertEquals(20, asked.get("type_flag").getAsInt());
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        assertEquals("听写很方便，孩子每天都练", content(list, 0));

        comments.findViewById(R.id.tv_add_comment).performClick();
        SendCommentsActivity send = Robolectric.buildActivity(SendCommentsActivity.class, started(comments)).setup().get();
        ((EditText) send.findViewById(R.id.comment_edit)).setText("生字听写真有用");
        send.findViewById(R.id.title_publish).performClick();
        settle();
        JsonObject posted = StandInServer.lastRequest("publishComment").getAsJsonObject("Params");
        assertEquals("生字听写真有用", posted.get("comment").getAsString());
        assertEquals(20, posted.get("type_flag").getAsInt());
        assertTrue(send.isFinishing());
        // A second settle after the send page finishes lets the list take in the posted comment;
        // the new one then sits at 0 and the server's first comment moves down to 1.
        settle();
        assertEquals("生字听写真有用", content(list, 0));
        assertEquals("听写很方便，孩子每天都练", content(list, 1));
    }
}
