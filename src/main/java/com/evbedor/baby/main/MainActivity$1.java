/*
 * Handles the reply to the join button's voucher-count request. A non-null HomeAllEntity has its
 * wx_buyafter_helper value passed to WXMiniProgramUtils.openMiniApp with the activity. A null
 * reply does nothing.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.HomeAllEntity;
import com.evbedor.baby.utils.WXMiniProgramUtils;

class MainActivity$1 extends RetrofitSubscriber<HomeAllEntity> {
  final MainActivity activity;

  MainActivity$1(MainActivity activity) {
    this.activity = activity;
  }

  public void onNext(HomeAllEntity homeAllEntity) {
    if (homeAllEntity != null) {
      WXMiniProgramUtils.openMiniApp(activity, homeAllEntity.wx_buyafter_helper);
    }
  }
}
