/*
 * Stores the freshly fetched English textbook and posts a SelectBookUpdate event so listeners can
 * reload it. A null reply keeps the stored book and posts nothing. The activity argument is not
 * kept.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.entity.event.SelectBookUpdate;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;

import org.greenrobot.eventbus.EventBus;

class MainActivity$4 extends RetrofitSubscriber<CourseBook> {
    MainActivity$4(MainActivity mainActivity) {}

    public void onNext(CourseBook courseBook) {
        if (courseBook != null) {
            SelectBookConfig.Companion.saveEnglishBook(courseBook);
            EventBus.getDefault().post(new SelectBookUpdate());
        }
    }
}
