package com.evbedor.baby.ui.book.sentence;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.sentence.exercise.ExerciseHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.evbedor.lib.utils.JsonFactory;


@RunWith(RobolectricTestRunner.class)
public class SentenceStudyTest {

    @BeforeClass
    public static void server() throws Exception {
        Speaking.startServer();
    }

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    /** 背句子: the first unit's parts are free, a part lists its sentences and starts their exercises. */
    @Test
    public void freePartListsItsSentencesAndStartsTheExercises() {
        Speaking.signIn();
        // The stand-in's own English book offers no 背句子: answer with the book of the sentence data.
        CourseBook book = Speaking.book();
        book.is_bjz = 1;
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":" + JsonFactory.toJson(book) + "}");
        Intent homeIntent = EnglishHome.open(book).tapMenu("背句子");
        assertEquals(SentenceHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        SentenceHomeActivity home = Robolectric.buildActivity(SentenceHomeActivity.class, homeIntent).setup().get();
        settle();
        RecyclerView units = home.findViewById(R.id.recycler_view);
        assertEquals(4, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertNull(started(home));
        units.findViewHolderForAdapterPosition(1).itemView.performClick();

        SentenceListActivity list = Robolectric.buildActivity(SentenceListActivity.class, started(home)).setup().get();
        settle();
        assertEquals("Unit 1 Hello - Let's talk(2个句子)", ((TextView) list.findViewById(R.id.title_content)).getText().toString());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        list.findViewById(R.id.start_btn).performClick();
        Intent exercise = started(list);
        assertEquals(ExerciseHomeActivity.class.getName(), exercise.getComponent().getClassName());
    }
}
