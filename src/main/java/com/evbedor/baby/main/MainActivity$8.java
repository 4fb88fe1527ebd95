/*
 * Shows a VipFuliDialog for the welfare data fetched at start, but only when its title is
 * non-empty. An empty or null title shows nothing.
 */
package com.evbedor.baby.main;

import android.text.TextUtils;

import com.evbedor.baby.dialog.VipFuliDialog;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.entity.VipFuliEntity;

class MainActivity$8 extends RetrofitSubscriber<VipFuliEntity> {
  final MainActivity activity;

  MainActivity$8(MainActivity activity) {
    this.activity = activity;
  }

  public void onNext(VipFuliEntity fuli) {
    if (!TextUtils.isEmpty(fuli.getTitle())) {
      new VipFuliDialog(activity, fuli).show();
    }
  }
}
