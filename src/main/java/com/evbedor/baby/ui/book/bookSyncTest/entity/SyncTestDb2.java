/*
 * Gives one shared SyncTestDbManager whose database name is "2", built lazily on first use.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

public class SyncTestDb2 extends SyncTestDbManager {
    private static SyncTestDb2 instance ;
    private SyncTestDb2() {
    }

    @Override
    protected String getDbName() {
        return "2";
    }

    /**
     * Double-checked like SyncTestDb1: the lock is taken only while the instance is still null,
     * and the inner check keeps creation to one instance.
     */
    public static SyncTestDb2 getInstance() {
        if (instance == null) {
            synchronized (SyncTestDb2.class) {
                if (instance==null){
                    instance = new SyncTestDb2();
                }
            }
        }
        return instance;
    }
}
