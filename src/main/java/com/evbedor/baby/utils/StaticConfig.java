/*
 * Delivers the phone number to the given action on the main thread, while the work runs on the io
 * scheduler. The action can run twice, so callers should keep the latest value.
 */
package com.evbedor.baby.utils;

import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.lib.utils.DNSUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StaticConfig {

    /**
     * 获取电话号码，先发出资源里配置的电话，再查询dns的txt记录，不为空时也发出
     * 最后发出的电话就是最终显示的电话
     */
    public static void getTelephoneNum(Action1<String> action1) {
        Observable.unsafeCreate(
                (Observable.OnSubscribe<String>) subscriber -> {
                    subscriber.onNext(BaseApplication.getInstance().getString(R.string.kefu_phone));
                    // This DNS lookup is a network call, which is why subscription happens on
                    // Schedulers.io() rather than on the caller's thread.
                    String txtByDns = DNSUtils.getTxtByDns("support.config.example");
                    if (!TextUtils.isEmpty(txtByDns))
                        subscriber.onNext(txtByDns);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1);
    }
}
