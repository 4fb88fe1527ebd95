package com.evbedor.baby.mingzhu;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.main.ArticlePlayAct;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MingzhuReadingTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        return started(screen);
    }

    /** Categories → a category's books → a book's chapters → a chapter opens in the player as a classic. */
    @Test
    public void chapterOfAClassicOpensInThePlayer() {
        ChineseHome.signIn();
        Intent classics = EnglishHome.open(Speaking.book()).tap(R.id.ivEar2);
        MingzhuCategoryListAct categories = Robolectric.buildActivity(MingzhuCategoryListAct.class, classics).setup().get();
        settle();
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        assertEquals("世界名著", text(list, 0, R.id.tvTitle));
        assertEquals("2篇", text(list, 0, R.id.tvNum));

        MingzhuListAct books = Robolectric.buildActivity(MingzhuListAct.class, tapRow(categories, 0)).setup().get();
        settle();
        assertEquals("Little Women", text(books.findViewById(R.id.recyclerView), 0, R.id.tvTitle));
        assertEquals("12章", text(books.findViewById(R.id.recyclerView), 0, R.id.tvNum));

        MingzhuChapterListAct chapters = Robolectric.buildActivity(MingzhuChapterListAct.class, tapRow(books, 0)).setup().get();
        settle();
        RecyclerView rows = chapters.findViewById(R.id.recyclerView);
        assertEquals("Chapter 1 Playing Pilgrims", text(rows, 0, R.id.tvTitle));
        assertEquals("4.8M", text(rows, 0, R.id.tvSize));
        assertEquals("", text(rows, 1, R.id.tvDuration));

        Intent player = tapRow(chapters, 0);
        assertEquals(ArticlePlayAct.class.getName(), player.getComponent().getClassName());
        Channel chapter = player.getParcelableExtra("channel");
        assertEquals("7001", chapter.news_id);
        assertEquals(1, chapter.isMingzhu);
    }
}
