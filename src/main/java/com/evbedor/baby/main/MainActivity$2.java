/*
 * Bus receiver for the unread-message refresh channel. Each signal, whatever its integer value,
 * starts an unread-count request answered by MainActivity$2$1, but only while the user is logged
 * in.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.observa.RxStation;

class MainActivity$2 extends RxStation.BuSubscriber<Integer> {
  final MainActivity activity;

  MainActivity$2(MainActivity activity) {
    this.activity = activity;
  }

  public void onReceive(Integer integer) {
    if (!BaseApplication.getInstance().isLogin()) {
      return;
    }
    RetrofitMethods.getInstance().userUnreadMessagesNum(new MainActivity$2$1(this), 0);
  }
}
