/*
 * Robolectric test of the type-8 listening article screen: it builds ArticleDetailsT8Activity from
 * an Intent carrying a Channel, opens the settings menu, checks a text-size button, then sends a
 * playback-state broadcast for the same article and checks that the pick is kept.
 * Books.startServer() runs once for the class, and clear() drops the server's answers after each
 * test.
 */
package com.evbedor.baby.ui.resources;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioGroup;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.picturebook.Books;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A book's listening article (type 8). */
@RunWith(RobolectricTestRunner.class)
public class BookListeningArticleTest {

    @BeforeClass
    public static void server() throws Exception {
        Books.startServer();
    }

    @After
    public void clear() {
        StandInServer.clear();
    }

    /** A text size picked in the settings stays picked while the audio buffers, until it is confirmed. */
    @Test
    public void pickedSizeStaysWhileTheAudioBuffers() {
        Channel article = new Channel();
        // The same id "8001" goes into the broadcast below, so the play-state update names this
        // article.
        article.news_id = "8001";
        article.title = "Unit 1: Hello";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsT8Activity.class).putExtra("channel", article);
        ArticleDetailsT8Activity screen = Robolectric.buildActivity(ArticleDetailsT8Activity.class, intent).setup().get();
        // settle() runs after each step that starts work, here the screen's setup, before the next
        // interaction.
        settle();
        screen.findViewById(R.id.menu_set).performClick();
        RadioGroup sizes = screen.findViewById(R.id.radioGroupTextSize);
        sizes.check(R.id.rb_size_3);
        // A playback-state broadcast for this article, the buffering case the test is named for,
        // arrives after a size is picked and before it is confirmed.
        screen.sendBroadcast(new Intent("com.evbedor.baby.media.voice.broadcast").putExtra("id", "8001").putExtra("PLAY_STATE_NAME", 701));
        settle();
        assertEquals(R.id.rb_size_3, sizes.getCheckedRadioButtonId());
    }
}
