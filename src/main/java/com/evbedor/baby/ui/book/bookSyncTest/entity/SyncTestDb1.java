/*
 * Gives one shared SyncTestDbManager whose database name is "1", built lazily on first use.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

public class SyncTestDb1 extends SyncTestDbManager {

    private static SyncTestDb1 instance;

    private SyncTestDb1() {
    }

    @Override
    protected String getDbName() {
        return "1";
    }

    /**
     * Checks twice: the outer check skips the lock once the instance exists, and the inner one
     * stops two threads that both passed the outer check from each creating an instance.
     */
    public static SyncTestDb1 getInstance() {
        if (instance == null) {
            synchronized (SyncTestDb1.class) {
                if (instance == null) {
                    instance = new SyncTestDb1();
                }
            }
        }
        return instance;
    }
}
