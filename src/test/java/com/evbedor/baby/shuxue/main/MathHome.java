package com.evbedor.baby.shuxue.main;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.yuwen.ChineseHome;

/**
 * The way into the maths area in tests: a signed-in user with a maths book chosen, and the maths
 * tab of the home screen (MathHomeFragment) in MainActivity's home tab.
 */
public final class MathHome {
    public final FragmentActivity host;
    public final MathHomeFragment fragment;

    private MathHome(FragmentActivity host, MathHomeFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    /** The book the stand-in's maths data belong to (getMathBookDetailInfo.json). */
    public static CourseBook book() {
        CourseBook book = new CourseBook();
        book.course_id = 301;
        book.course_name = "数学三年级上册";
        book.shortname = "人教版";
        book.grade = 3;
        book.is_kousuan = 2;
        book.kousuan_book = 3101;
        book.is_exam = 1;
        book.is_exam_pk = 1;
        return book;
    }

    public static MathHome open() {
        ChineseHome.signIn();
        SelectBookConfig.Companion.saveMathBook(book());
        MathHomeFragment fragment = MainScreen.homePage(2, MathHomeFragment.class);
        return new MathHome(fragment.requireActivity(), fragment);
    }

    /** Clicks the view with this id on the maths tab and returns the screen it starts. */
    public Intent tap(int id) {
        View button = fragment.requireView().findViewById(id);
        button.performClick();
        settle();
        return shadowOf(host).getNextStartedActivity();
    }
}
