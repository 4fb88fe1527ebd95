package com.evbedor.baby.search;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.search.adapter.WordSearchDbAdapter;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.word.WordDetailActivity;
import com.evbedor.baby.ui.word.newword.WordCategoryActivity;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils;
import com.evbedor.baby.ui.word.utils.NewWordSyncUtilsNew;
import com.evbedor.baby.utils.SPUtil;
import com.google.gson.JsonObject;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * Looking up a word: the server's entry is shown and the word goes into the search history;
     * adding it puts it into the new-word book, whose sync sends it to the server.
     */
    @Test
    public void lookedUpWordIsShownKeptInHistoryAndAddedToNewWords() throws Exception {
        ChineseHome.signIn();
        // The local dictionaries' folder name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("dictPath", folder.newFolder("dictPath").getPath());
        MineTab mine = MineTab.open();
        WordSearchActivity search = Robolectric.buildActivity(WordSearchActivity.class, mine.tap(R.id.menu_search_word)).setup().get();
        settle();
        ((TextView) search.findViewById(R.id.find_edit)).setText("apple ");
        search.findViewById(R.id.dict_ib_search).performClick();
        settle();
        assertEquals("apple", StandInServer.lastRequest("getWordInfoSync").getAsJsonObject("Params").get("word").getAsString());
        assertEquals("apple", text(search, R.id.word_word));
        assertEquals("n. 苹果", text(search, R.id.word_mean));
        assertEquals("apple", WordSearchDbAdapter.getInstance().getAllSearchHistory().get(0).word);

        search.findViewById(R.id.word_add).performClick();
        settle();
        assertTrue(NewWordSyncUtils.getInstance().wordExists("apple"));

        // the new-word book (the 我的 tab's 生词本) sends the added word to the server
        WordCategoryActivity book = Robolectric.buildActivity(WordCategoryActivity.class, mine.tap(R.id.menu_word)).setup().get();
        settle();
        ListView categories = book.findViewById(R.id.listView);
        assertEquals("1词", ((TextView) categories.getAdapter().getView(0, null, categories).findViewById(R.id.word_num)).getText().toString());
        book.findViewById(R.id.sync_data).performClick();
        settle();
        JsonObject sent = StandInServer.lastRequest("syncNewWords").getAsJsonObject("Params").getAsJsonObject("json_object");
        JsonObject added = sent.getAsJsonArray("operation_logs").get(0).getAsJsonObject();
        assertEquals("apple", added.get("word").getAsString());
        assertEquals(0, added.get("status").getAsInt());
        assertEquals("已同步", ((TextView) book.findViewById(R.id.last_sync)).getText().toString());
    }

    /** A word's page left while its entry still loads shows the entry once the user is back. */
    @Test
    public void wordPageLeftWhileLoadingShowsTheWordOnReturn() throws Exception {
        ChineseHome.signIn();
        MainScreen.prefill("dictPath", folder.newFolder("dictPath").getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("word", "apple");
        ActivityController<WordDetailActivity> page = Robolectric.buildActivity(WordDetailActivity.class, intent)
                .create().start().resume().pause().resume();
        settle();
        assertEquals("apple", text(page.get(), R.id.word_word));
    }

    /** The sync of 同步数据: a word the server returns gets its id and keeps its first letter and the tag set on it here. */
    @Test
    public void syncedWordKeepsItsTagAndFirstLetter() {
        ChineseHome.signIn();
        NewWordEntity apple = new NewWordEntity();
        apple.word = "apple";
        apple.setFirstChar();
        apple.wordTag = 0xFFFF0000;
        NewWordDbAdapter.getInstance().saveNewWord(apple);
        NewWordSyncUtilsNew.getInstance().syncWord(0);
        for (int i = 0; i < 20 && SPUtil.get("word_sync_time_last", "").isEmpty(); i++) settle();
        NewWordEntity synced = NewWordDbAdapter.getInstance().getWordInfo("apple");
        assertEquals("901", synced.id);
        assertEquals("a", synced.firstChar);
        assertEquals(0xFFFF0000, synced.wordTag);
        NewWordDbAdapter.getInstance().removeWord("apple"); // the other cases start with an empty book
    }
}
