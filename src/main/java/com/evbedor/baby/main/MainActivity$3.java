/*
 * Handles the popup list that MainActivity fetches at most once a day. It picks one banner at
 * random, hands it to ActivityDialog with the activity as context, and records the current time as
 * the last show time. A null or empty list records nothing, so the next start asks again. Errors
 * are ignored.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.dialog.ActivityDialog;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeBannerEntity;
import com.evbedor.baby.utils.RandomUtil;
import com.evbedor.baby.utils.SPUtil;

import java.util.ArrayList;

class MainActivity$3 extends RetrofitSubscriber<ArrayList<HomeBannerEntity>> {
    MainActivity$3(MainActivity activity) {
        this.activity = activity;
    }

    public void onNext(ArrayList<HomeBannerEntity> homeBannerEntities) {
        if (homeBannerEntities != null && !homeBannerEntities.isEmpty()) {
            int intervalRandom = RandomUtil.getIntervalRandom(0, homeBannerEntities.size() - 1);
            new ActivityDialog(MainActivity.access$000(activity), homeBannerEntities.get(intervalRandom));
            SPUtil.put("last_show_activity_time", System.currentTimeMillis());
        }
    }

    public void onError(Throwable e) { }
    final MainActivity activity;
}
