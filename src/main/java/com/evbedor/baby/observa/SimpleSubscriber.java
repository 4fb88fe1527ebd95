/*
 * Errors stop here as a printed stack trace; a subclass that must react to failures overrides
 * onError.
 */
package com.evbedor.baby.observa;

import rx.Subscriber;

/**
 * 不关心结果的订阅者：各回调默认什么都不做(错误只打印)，子类只覆盖需要的回调。
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {

    }
}
