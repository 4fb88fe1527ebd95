package com.evbedor.baby.observa;

import com.evbedor.baby.http.RetrofitSubscriber;

/**
 * 不关心结果的订阅者：onNext什么都不做，子类只覆盖需要的回调；错误按RetrofitSubscriber处理。
 */
public class SimpleSubscriber<T> extends RetrofitSubscriber<T> {

    @Override
    public void onNext(T t) {

    }
}
