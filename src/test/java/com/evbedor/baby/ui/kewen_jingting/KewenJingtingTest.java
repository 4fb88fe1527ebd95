/*
 * A Robolectric test walks the 课文精听 flow. The English home's menu opens KewenJingtingHomeAct, its
 * first unit opens KewenJingtingDetailAct, and the detail's player menu opens
 * KewenFollowReadingAct, where a sentence is recorded and then scored. Speaking starts the server
 * once per class and signs the user in. Each screen is built from the intent the previous one
 * started, read back with started. A temporary folder backs the recording path, and
 * EnglishHome.close runs after the test.
 */
package com.evbedor.baby.ui.kewen_jingting;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.ui.book.CourseBook;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KewenJingtingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    /**
     * Runs after every test, pairing with the EnglishHome.openServed call that opened the home.
     */
    @After
    public void close() {
        EnglishHome.close();
    }

    /** 课文精听: a unit's text is listened to sentence by sentence, then read after and scored. */
    @Test
    public void unitTextIsListenedToThenReadAfterAndScored() throws Exception {
        Speaking.signIn();
        // The recording folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("soundPath", folder.newFolder("soundPath").getPath());
        CourseBook book = Speaking.book();
        book.is_carefully = 1;   // the book has 课文精听, the English home's grid shows it
        KewenJingtingHomeAct home = Robolectric.buildActivity(KewenJingtingHomeAct.class, EnglishHome.openServed(book).tapMenu("课文精听")).setup().get();
        settle();
        // The first unit of its list.
        ((RecyclerView) home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = started(home);
        KewenJingtingDetailAct detail = Robolectric.buildActivity(KewenJingtingDetailAct.class, detailIntent).setup().get();
        settle();
        assertEquals("Part A Let's talk", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // player_menu is the way into read-after; started(detail) below picks up the intent it
        // fires.
        detail.findViewById(R.id.player_menu).performClick();
        settle();

        KewenFollowReadingAct follow = Robolectric.buildActivity(KewenFollowReadingAct.class, started(detail)).setup().get();
        settle();
        RecyclerView sentences = follow.findViewById(R.id.recyclerView);
        // The served text of this unit has two sentences, one row each.
        assertEquals(2, sentences.getAdapter().getItemCount());
        // Recording comes first; the sine_wave tap on the same row then sends that recording to be
        // scored, and the 打分成功 toast shows the score came back.
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.record).performClick();
        settle();
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sine_wave).performClick();
        settle();
        assertEquals("打分成功", ShadowToast.getTextOfLatestToast());
    }
}
