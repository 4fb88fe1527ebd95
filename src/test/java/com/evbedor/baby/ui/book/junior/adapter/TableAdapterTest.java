/*
 * Binds one table cell of a question whose answer is empty into a TableAdapter on a plain
 * RecyclerView, and checks that the cell shows its word.
 */
package com.evbedor.baby.ui.book.junior.adapter;

import static com.evbedor.baby.yuwen.ChineseHome.row;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.readingtrain.entity.TrainingEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TableAdapterTest {

    /** A table with no blanks to fill (an empty answer) shows its cells' words. */
    @Test
    public void tableWithoutBlanksShowsItsWords() {
        // A bare Activity is enough here: it gives the adapter and the list a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrainingEntity question = new TrainingEntity();
        // An empty answer means the table has no blanks to fill.
        question.answer = "";
        TableAdapter adapter = new TableAdapter(activity, question, 0);
        RecyclerView table = new RecyclerView(activity);
        table.setLayoutManager(new LinearLayoutManager(activity));
        table.setAdapter(adapter);
        // The cell is parsed from JSON the way the served data gives it, with txt "Name" the word
        // to show.
        adapter.bindData(true, Arrays.asList(new Gson().fromJson("{\"txt_flag\":1,\"txt\":\"Name\"}",
                TrainingEntity.TableQuestionBean.TdMsgBean.class)));
        settle();
        assertEquals("Name", ((TextView) row(table, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
