/*
 * Looks up dictionary words in local databases and over the network, wrapping each lookup in an
 * RxJava 1 Observable that does the work on the computation scheduler and delivers the result on
 * the Android main thread. Public lookups return the Subscription so callers can unsubscribe;
 * exceptions thrown inside a lookup reach the subscriber's onError. One lazily made instance
 * shares a single DictDbHelper for all calls.
 */
package com.evbedor.baby.ui.word;

import android.database.sqlite.SQLiteDatabase;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.word.db.DictDbHelper;
import com.evbedor.baby.ui.word.db.NewWordDbAdapter;
import com.evbedor.baby.ui.word.entity.NewWordEntity;
import com.evbedor.baby.ui.word.entity.WordSearchEntity;
import com.evbedor.baby.utils.NetworkUtils;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DictManager {

    private static DictManager instance;

    private final DictDbHelper mDictDbHelper;

    private DictManager() {
        mDictDbHelper = new DictDbHelper();
    }

    /**
     * Double-checked locking: the second null check inside the lock keeps two threads that both
     * saw null from each creating an instance.
     */
    public static DictManager getInstance() {
        if (instance == null) {
            synchronized (DictManager.class) {
                if (instance == null) {
                    instance = new DictManager();
                }
            }
        }
        return instance;
    }

    public Subscription likeWordEntities(String center, Subscriber<ArrayList<NewWordEntity>> subscriber) {
        return Observable.just(center)
                .map(new Func1<String, ArrayList<NewWordEntity>>() {
                    @Override
                    public ArrayList<NewWordEntity> call(String word) {
                        return mDictDbHelper.likeWordEntities(word, 20);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Delegates to the private getWordBasic overload, whose RuntimeException when offline arrives
     * as onError.
     */
    public Subscription getWordBasic(String center, Subscriber<NewWordEntity> subscriber) {
        return Observable.just(center)
                .map(new Func1<String, NewWordEntity>() {
                    @Override
                    public NewWordEntity call(String word) {
                        return getWordBasic(word);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Takes the subscriber first, unlike the other lookups.
     */
    public Subscription getWordInfo(Subscriber<WordSearchEntity> subscriber, String word) {
        return Observable.just(word)
                .map(new Func1<String, WordSearchEntity>() {
                    @Override
                    public WordSearchEntity call(String s) {
                        return getWord(s);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Opens the database only to test that checkDataBase returns one, then closes it at once; true
     * only for a non-null result.
     */
    public boolean getCollinsExits() {
        SQLiteDatabase collins = mDictDbHelper.checkDataBase(2);
        boolean b = collins != null;
        if (collins != null) {
            collins.close();
        }
        return b;
    }

    public Subscription getWordCollins(String collinsWord, Subscriber<ArrayList<WordSearchEntity.CollinsMeaning>> subscriber) {
        return Observable.just(collinsWord)
                .map(new Func1<String, ArrayList<WordSearchEntity.CollinsMeaning>>() {
                    @Override
                    public ArrayList<WordSearchEntity.CollinsMeaning> call(String s) {
                        return mDictDbHelper.getCollinsByWord(s, 2);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Tries the dictionary database, then NewWordDbAdapter, then the network if connected. It
     * throws only when both local lookups miss and there is no network; if the network was tried
     * and found nothing, it returns null, which reaches onNext.
     */
    private NewWordEntity getWordBasic(String word) {
        NewWordEntity wordEntity = mDictDbHelper.getWordEntity(word, 1);
        boolean isEnd = false;
        if (wordEntity == null) {
            wordEntity = NewWordDbAdapter.getInstance().getWordInfo(word);
        }
        if (wordEntity == null && NetworkUtils.getNetworkType(BaseApplication.getInstance()) != 0) {
            wordEntity = getWordBasicInNet(word);
            isEnd = true;
        }
        if (wordEntity == null && !isEnd) {
            throw new RuntimeException("无网络连接，请检查您的网络");
        }
        return wordEntity;
    }

    /**
     * Unlike getWordBasic, the network comes first when connected and the local database is the
     * fallback. Example: offline and not in the database throws; online with both lookups empty
     * returns null.
     */
    private WordSearchEntity getWord(String word) {
        WordSearchEntity wordSearchEntity = null;
        boolean isEnd = false;//判断是否有网络
        // A network type of 0 is treated as no connection.
        if (NetworkUtils.getNetworkType(BaseApplication.getInstance()) != 0) {
            wordSearchEntity = getWordInNet(word);
            isEnd = true;
        }
        if (wordSearchEntity == null) {
            wordSearchEntity = getWordInDb(word);
        }
        if (wordSearchEntity == null && !isEnd) {
            throw new RuntimeException("无网络连接，请检查您的网络");
        }
        return wordSearchEntity;
    }

    /**
     * Returns null when the word is missing from the database; otherwise fills every section from
     * the word's id.
     */
    private WordSearchEntity getWordInDb(String word) {
        NewWordEntity wordEntity = mDictDbHelper.getWordEntity(word, 1);
        WordSearchEntity wordSearchEntity = null;
        if (wordEntity != null) {
            wordSearchEntity = new WordSearchEntity();
            wordSearchEntity.word = wordEntity;
            wordSearchEntity.example = mDictDbHelper.getWordExample(wordEntity.id, 4);
            wordSearchEntity.analyse = mDictDbHelper.getWordAnalyse(wordSearchEntity.word.id, 5);
            wordSearchEntity.en_meaning = mDictDbHelper.getEnMeaning(wordSearchEntity.word.id, 6);
            wordSearchEntity.tongyi = mDictDbHelper.getExtendWord(wordSearchEntity.word.id, 0, 5);
            wordSearchEntity.fanyi = mDictDbHelper.getExtendWord(wordSearchEntity.word.id, 1, 5);
            wordSearchEntity.phrase = mDictDbHelper.getWordPhrase(wordSearchEntity.word.id, 5);
            wordSearchEntity.collinsMeaning = mDictDbHelper.getCollins(wordSearchEntity.word.id, 2);
            wordSearchEntity.centuryWordClass = mDictDbHelper.getCenturyWord(wordSearchEntity.word.id, 3);
        }
        return wordSearchEntity;
    }

    /**
     * Blocking network call; it runs on the computation thread because it is reached only from the
     * map steps above.
     */
    private NewWordEntity getWordBasicInNet(String word) {
        return RetrofitMethods.getInstance().getWordBasicSync(word);
    }

    /**
     * Blocking as well; reached only through getWord.
     */
    private WordSearchEntity getWordInNet(String word) {
        return RetrofitMethods.getInstance().getWordInfoSync(word);
    }
}
