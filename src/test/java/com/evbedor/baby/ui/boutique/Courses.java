package com.evbedor.baby.ui.boutique;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.EnglishHomeFragment2;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;

import org.robolectric.Robolectric;

/**
 * The way into the course area in tests: MainActivity's home tab opens on the English home
 * (EnglishHomeFragment2) with a grade-3 book chosen; its 同步讲解 button opens the course list
 * (ProgramTopActivity), whose rows open a course. The user must be signed in first.
 */
public final class Courses {
    /** The stand-in's answer for the test course's lessons (getNewsList): lesson 601 of course 88, free. */
    public static final String TEST_COURSE = "{\"Code\":200,\"Msg\":\"\",\"Data\":{\"catid\":\"88\",\"lmname\":\"Grade 3\","
            + "\"channel\":\"三年级英语同步练\",\"type\":5,\"exam_type\":1,\"dir_type\":1,\"is_book\":1,\"subject\":1,"
            + "\"playcost\":0,\"total\":1,\"is_finish\":1,\"rowcount\":1,\"list\":["
            + "{\"id\":\"601\",\"catid\":\"88\",\"title\":\"Lesson 1 Hello\",\"type\":5,\"dateline\":1765700000,\"playcost\":0,\"subject\":1}]}}";

    public final MainActivity main;
    public final EnglishHomeFragment2 english;

    private Courses(MainActivity main, EnglishHomeFragment2 english) {
        this.main = main;
        this.english = english;
    }

    /** A grade-3 English book with no lecture class (同步讲解 opens the course list). */
    public static CourseBook book() {
        CourseBook book = new CourseBook();
        book.course_id = 1;
        book.course_name = "English Book 3";
        book.level = 3;
        book.term = 1;
        return book;
    }

    /** The English home of the main screen, with book() chosen (the stand-in answers it as its detail). */
    public static Courses open() {
        EnglishHome home = EnglishHome.openServed(book());
        return new Courses((MainActivity) home.host, home.fragment);
    }

    /** The chosen book is dropped for the tests after this one. */
    public static void close() {
        SelectBookConfig.Companion.saveEnglishBook(null);
    }

    /** Clicks the view with this id on the English home and returns the screen it starts. */
    public Intent tap(int id) {
        english.requireView().findViewById(id).performClick();
        settle();
        return started(main);
    }

    /** 同步讲解 → the course list; clicks the course with this title and returns the screen it starts. */
    public Intent course(String title) {
        ProgramTopActivity top = Robolectric.buildActivity(ProgramTopActivity.class, tap(R.id.ivJiangjie1)).setup().get();
        settle();
        click(top.findViewById(R.id.recycler_view), R.id.title, title);
        return started(top);
    }

    /** A test course (同步讲解 → this course) → the lesson with this title: the lesson's tests page. */
    public ProgramExamHomeActivity lessonTests(String course, String lesson) {
        ProgramT5ModuleListActivity lessons = Robolectric.buildActivity(ProgramT5ModuleListActivity.class, course(course)).setup().get();
        settle();
        click(lessons.findViewById(R.id.rcv_list), R.id.tv_title, lesson);
        ProgramExamHomeActivity tests = Robolectric.buildActivity(ProgramExamHomeActivity.class, started(lessons)).setup().get();
        settle();
        return tests;
    }

    /** Clicks the row at this position of a lesson's tests page and returns the screen it starts. */
    public static Intent test(ProgramExamHomeActivity tests, int position) {
        RecyclerView rows = tests.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.content_layout).performClick();
        settle();
        return started(tests);
    }

    /** Clicks the row of this list whose text view (this id) shows this text. */
    private static void click(RecyclerView list, int textId, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(textId);
            if (name != null && text.equals(name.getText().toString())) {
                row.performClick();
                settle();
                return;
            }
        }
        fail("no row " + text);
    }
}
