package com.evbedor.baby.beidanci;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.evbedor.baby.main.AIStudyPartHomeAct;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.lib.utils.JsonFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordSpeedRememberTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clear() {
        StandInServer.clear();
    }

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    private static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The semantics node (merged tree) showing this text on the Compose screen. */
    private static SemanticsNode node(SemanticsNode root, String text) {
        if (root.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = root.getConfig().get(SemanticsProperties.INSTANCE.getText());
            for (AnnotatedString t : texts) if (t.getText().equals(text)) return root;
        }
        for (SemanticsNode child : root.getChildren()) {
            SemanticsNode found = node(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode node(Activity screen, String text) {
        ViewRootForTest root = composeRoot(screen.getWindow().getDecorView());
        // nothing draws here, so the lazy list places its rows only when laid out on purpose
        root.measureAndLayoutForTest();
        return node(root.getSemanticsOwner().getRootSemanticsNode(), text);
    }

    private static void click(SemanticsNode node) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        settle();
    }

    /**
     * Speed word memory of an AI-study part: the part's words from the server are listed, and
     * "单词速记" takes that list on to the phonics screen, and from there to the test and its score.
     */
    @Test
    public void partWordsAreListedAndGoOnToPhonics() throws Exception {
        ChineseHome.signIn();
        MainScreen.stillAnimations();
        // The way in: MainActivity's AI tab, a part of the book's unit, then the part's 单词速记.
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.term = 1;
        book.course_name = "English Book 1";
        book.grade = 7;   // past grade 6 the read-after may be skipped
        SelectBookConfig.Companion.saveEnglishBook(book);
        // The main screen takes the chosen book's details from the server.
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":" + JsonFactory.toJson(book) + "}");
        MainActivity main = MainScreen.open();
        main.binding.rlAIHome.performClick();
        settle();
        View aiTab = main.getSupportFragmentManager().findFragmentByTag("" + main.binding.rlAIHome.getId()).requireView();
        Intent partHome = MainScreen.tap(main, aiTab, "第1关 认识单词");
        assertEquals(AIStudyPartHomeAct.class.getName(), partHome.getComponent().getClassName());
        AIStudyPartHomeAct tasks = MainScreen.start(AIStudyPartHomeAct.class, partHome);
        Intent speed = MainScreen.tap(tasks, tasks.getWindow().getDecorView(), "单词速记");
        WordSpeedRememberAct list = Robolectric.buildActivity(WordSpeedRememberAct.class, speed).setup().get();
        settle();
        JsonObject asked = StandInServer.lastRequest("getTextReadGetAiStudyWordsList").getAsJsonObject("Params");
        assertEquals(1, asked.get("book_id").getAsInt());
        assertEquals(101, asked.get("section_id").getAsInt());
        assertNotNull(node(list, "apple"));
        assertNotNull(node(list, "n. 书"));

        click(node(list, "单词速记"));
        Intent phonics = started(list);
        assertEquals(WordSpeedRememberPhonicsAct.class.getName(), phonics.getComponent().getClassName());
        JsonArray words = JsonParser.parseString(phonics.getStringExtra("paramJson")).getAsJsonArray();
        assertEquals(2, words.size());
        assertEquals("book", words.get(1).getAsJsonObject().get("word").getAsString());

        // Past grade 6 the phonics screen lets the read-after be skipped for the test: its two
        // questions a word (shuffled), answered right, score 100, which is posted and shown.
        // The recording folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("wordEvalPath", folder.newFolder("wordEvalPath").getPath());
        WordSpeedRememberPhonicsAct readAfter = MainScreen.start(WordSpeedRememberPhonicsAct.class, phonics);
        Intent test = MainScreen.tap(readAfter, readAfter.getWindow().getDecorView(), "跳过跟读");
        assertEquals(WordSpeedRememberTestAct.class.getName(), test.getComponent().getClassName());
        WordSpeedRememberTestAct exam = MainScreen.start(WordSpeedRememberTestAct.class, test);
        View questions = exam.getWindow().getDecorView();
        Intent[] report = {null};
        for (int i = 1; i <= 4; i++) {
            assertTrue(MainScreen.shown(questions), MainScreen.shows(questions, i + "/4"));
            report[0] = MainScreen.tap(exam, questions, node(exam, "apple") != null ? "n. 苹果" : "n. 书");
        }
        assertTrue(MainScreen.until(() -> report[0] != null || (report[0] = started(exam)) != null));
        assertEquals(100, StandInServer.lastRequest("textReadSetAiStudyWordsLog").getAsJsonObject("Params")
                .getAsJsonObject("logs").get("point").getAsInt());
        WordSpeedRememberTestResultAct result = MainScreen.start(WordSpeedRememberTestResultAct.class, report[0]);
        assertTrue(MainScreen.shows(result.getWindow().getDecorView(), "100"));
    }

    /** The one tap target of 24 by 20 dp: the analysis panel's heart. */
    private static SemanticsNode heart(SemanticsNode root, float density) {
        androidx.compose.ui.geometry.Rect b = root.getBoundsInRoot();
        if (root.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && Math.round(b.getWidth() / density) == 24 && Math.round(b.getHeight() / density) == 20) return root;
        for (SemanticsNode child : root.getChildren()) {
            SemanticsNode found = heart(child, density);
            if (found != null) return found;
        }
        return null;
    }

    /** The heart of a word the dictionary doesn't know adds nothing, and says nothing was added. */
    @Test
    public void anUnknownWordIsNotReportedAsAdded() throws Exception {
        ChineseHome.signIn();
        // The word book outlives a test in this run (another test adds apple): both words start out of it.
        NewWordDbAdapter.getInstance().removeWord("apple");
        NewWordDbAdapter.getInstance().removeWord("book");
        MainScreen.stillAnimations();
        StandInServer.put("getWordBasicSync", "{\"Code\":404,\"Msg\":\"no such word\"}");
        // The part's words as the server lists them, which the phonics screen hands to the test.
        String words = new String(Files.readAllBytes(Paths.get("stubs/server/data/getTextReadGetAiStudyWordsList.json")),
                StandardCharsets.UTF_8).replace("${server}", StandInServer.start());
        Intent test = new Intent(RuntimeEnvironment.getApplication(), WordSpeedRememberTestAct.class)
                .putExtra("paramJson", JsonParser.parseString(words).getAsJsonObject().get("Data").toString());
        WordSpeedRememberTestAct exam = MainScreen.start(WordSpeedRememberTestAct.class, test);
        View questions = exam.getWindow().getDecorView();
        assertTrue(MainScreen.shown(questions), MainScreen.shows(questions, "1/4"));
        MainScreen.tap(exam, questions, node(exam, "apple") != null ? "n. 书" : "n. 苹果");
        MainScreen.tap(exam, questions, "查看解析");
        ViewRootForTest root = composeRoot(questions);
        root.measureAndLayoutForTest();
        click(heart(root.getSemanticsOwner().getRootSemanticsNode(), exam.getResources().getDisplayMetrics().density));
        waitFor(() -> StandInServer.lastRequest("getWordBasicSync") != null);
        settle();
        assertNotEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
