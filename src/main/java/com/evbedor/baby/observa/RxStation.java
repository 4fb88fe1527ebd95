/*
 * Process-wide event bus registry. bus(key) and busIntent(key) lazily create one
 * PublishSubject-backed Bus per key, held in two separate static maps. send pushes an event to
 * whoever is subscribed at that moment, and receive attaches a BuSubscriber whose onNext forwards
 * to onReceive. A PublishSubject does not replay earlier events, so a receiver must subscribe
 * before the send it wants to see. The same key passed to bus and to busIntent yields two
 * unrelated buses.
 */
package com.evbedor.baby.observa;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Description: 全局事件管理中心
 */
public final class RxStation {
    private static HashMap<String, Bus> buses = new HashMap<String, Bus>();
    private static Map<String, Bus<Intent>> buses_Intent = new HashMap<String, Bus<Intent>>();


    private RxStation() {
    }

    /**
     * Creates the Bus on first use of a key and returns that same instance on later calls. The
     * cast to T is unchecked, so every caller must assume the same event type for a given key.
     */
    public static <T> Bus<T> bus(String busKey) {
        if (!buses.containsKey(busKey)) {
            synchronized (RxStation.class) {
                if (!buses.containsKey(busKey)) {
                    Bus bus = new Bus(PublishSubject.create());
                    buses.put(busKey, bus);
                }
            }
        }
        return (Bus<T>) buses.get(busKey);
    }

    /**
     * Removes the key from the plain map only. Existing subscribers stay attached to the old Bus,
     * and the next bus(key) call creates a fresh one that they will not hear.
     */
    public static void unBus(String busKey) {
        buses.remove(busKey);
    }

    /**
     * Unlike bus, the first call returns the Bus it just created, and later calls read it back
     * from buses_Intent.
     */
    public static Bus<Intent> busIntent(String busKey) {
        if (!buses_Intent.containsKey(busKey)) {
            synchronized (RxStation.class) {
                if (!buses_Intent.containsKey(busKey)) {
                    PublishSubject<Intent> obser = PublishSubject.create();
                    Bus<Intent> bus = new Bus<Intent>(obser);
                    buses_Intent.put(busKey, bus);
                    return bus;
                }
            }
        }
        return buses_Intent.get(busKey);
    }


    /**
     * SerializedSubject serializes onNext calls arriving from different threads before they reach
     * the wrapped subject.
     */
    public static class Bus<T> extends SerializedSubject<T, T> {
        Bus(Subject<T, T> actual) {
            super(actual);
        }

        public void send(final T event) {
            onNext(event);
        }

        /**
         * Takes a subscriber of the key's event type; a chained bus("key") call infers T as
         * Object, so the type is not checked here.
         */
        @SuppressWarnings("unchecked")
        public Subscription receive(final BuSubscriber<?> buSubscriber) {
            return subscribe((Subscriber<? super T>) buSubscriber);
        }
    }

    public static abstract class BuSubscriber<T> extends Subscriber<T> {
        public abstract void onReceive(T t);

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        /**
         * Exceptions thrown from onReceive are printed and swallowed, so one failing handler does
         * not end the subscription and later events still arrive.
         */
        @Override
        public void onNext(T t) {
            try {
                onReceive(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
