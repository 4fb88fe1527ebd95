/*
 * Drives the English read-after flows under Robolectric against the StandInServer started once by
 * Speaking.startServer. The first test goes from the English home's challenge button, through the
 * AI study tab and the part's task list, to the reading screen. There it scores two follow clicks
 * on the first sentence and checks that starting the work is refused while the second sentence is
 * unread. The second test builds the result screen directly from a JSON extra and checks the alpha
 * of rows around the selected sentence.
 */
package com.evbedor.baby.beidanci;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;


import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.ArticleFollowReadingAdapter;
import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.beidanci.adapter.AIStudyArticleFollowReadingAdapter;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.yuwen.ChineseHome;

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
public class ArticleFollowReadingTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the recording path
     * given to the app never holds files from an earlier test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class, before any test builds a screen that asks the server.
        Speaking.startServer();
    }

    @After
    public void close() {
        // Runs after each test even when an assertion has failed, so the English home's cleanup is
        // never skipped.
        EnglishHome.close();
    }

    /** 文章跟读: each sentence read is scored; no work is made while a sentence is still unread. */
    @Test
    public void sentencesAreScoredAndTheWorkWaitsForAllOfThem() throws Exception {
        // Both calls come before the first activity is built, so that screen already starts with
        // the signed-in user.
        Speaking.signIn();
        MainScreen.stillAnimations();
        // The recording folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("oralPreviewPath", folder.newFolder("oralPreviewPath").getPath());
        CourseBook book = Speaking.book();
        book.is_keshi = 1;   // the book has 课时闯关: the English home's button opens the AI study tab
        // The book is changed before openServed, so the home is built with is_keshi already set.
        EnglishHome english = EnglishHome.openServed(book);
        english.fragment.requireView().findViewById(R.id.tvChuangguan).performClick();
        settle();
        // The AI study tab: the first part of the book's first unit.
        MainActivity main = (MainActivity) english.host;
        // The AI tab's fragment is tagged with its tab view's id as a string; "" + turns the int
        // into that tag, for example id 123 gives "123".
        View aiTab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlAIHome.getId()).requireView();
        // tap returns the Intent the tapped row starts; the assertion checks it names the part
        // screen before that screen is built from it.
        Intent partIntent = MainScreen.tap(main, aiTab, "第1关 认识单词");
        assertEquals(AIStudyPartHomeAct.class.getName(), partIntent.getComponent().getClassName());
        // The part's tasks: the unit's article to read after (mode 2).
        StandInServer.put("getAIStudyExamList", "{\"Code\":200,\"Data\":{\"finish\":0,\"gold\":0,\"total\":1,\"img\":{\"url\":\"\"},"
                + "\"list\":[{\"learn_id\":2003,\"learn_title\":\"文章跟读\",\"mode\":2,\"list\":[{\"book_id\":101,\"top_unit_id\":1,\"unit_id\":11,\"title\":\"Part A Let's talk\"}]}]}}");
        AIStudyPartHomeAct part = MainScreen.start(AIStudyPartHomeAct.class, partIntent);
        Intent intent = MainScreen.tap(part, part.getWindow().getDecorView(), "文章跟读");
        // setup() takes the activity through create, start and resume; settle() then runs before
        // the list is read.
        ArticleFollowReadingAct act = Robolectric.buildActivity(ArticleFollowReadingAct.class, intent).setup().get();
        settle();
        RecyclerView sentences = act.findViewById(R.id.recycler_view);
        AIStudyArticleFollowReadingAdapter adapter = (AIStudyArticleFollowReadingAdapter) sentences.getAdapter();
        // The server's answer for the unit gives 2 sentences, so rows 0 and 1 exist.
        assertEquals(2, adapter.getCount());
        // Two clicks on the first row's follow button, each followed by settle(); the count
        // checked below is that row's 3 previews.
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn).performClick();
        settle();
        sentences.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn).performClick();
        settle();
        assertEquals(3, adapter.getItem(0).speechPreviews.size());

        // Row 1 has had no click, so start must show the toast and start no activity, which is why
        // started(act) is null.
        act.findViewById(R.id.btnStart).performClick();
        settle();
        assertEquals("请跟读完全部句子后生成作品", ShadowToast.getTextOfLatestToast());
        assertNull(ChineseHome.started(act));
    }

    /** The result's sentences: as playing moves on a sentence, the rows around it fade by their new distance. */
    @Test
    public void resultRowsFadeByTheirDistanceFromThePlayedSentence() throws Exception {
        // audio_url is the StandInServer's base address plus /none.mp3; the four sentences A to D
        // give rows 0 to 3.
        String json = "{\"audio_url\":\"" + StandInServer.start() + "/none.mp3\",\"oralSentences\":[{\"en\":\"A\"},{\"en\":\"B\"},{\"en\":\"C\"},{\"en\":\"D\"}]}";
        ArticleFollowReadingResultAct act = Robolectric.buildActivity(ArticleFollowReadingResultAct.class,
                new Intent().putExtra("jsonParams", json)).setup().get();
        RecyclerView sentences = act.findViewById(R.id.sentence_recycler);
        ArticleFollowReadingAdapter adapter = (ArticleFollowReadingAdapter) sentences.getAdapter();
        // Selecting 1 and then 2 tests the move: with 2 selected, row 0 is 2 away and gets 0.4,
        // and row 3 is 1 away and gets 0.6.
        adapter.setCurrentSelect(1);
        settle();
        adapter.setCurrentSelect(2);
        settle();
        // A delta of 0f requires the alpha to be exactly equal.
        assertEquals(0.4f, row(sentences, 0).findViewById(R.id.sentence_cn).getAlpha(), 0f);
        assertEquals(0.6f, row(sentences, 3).findViewById(R.id.sentence_cn).getAlpha(), 0f);
        act.finish();
    }
}
