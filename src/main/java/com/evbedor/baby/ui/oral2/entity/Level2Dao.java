/*
 * Gives lazy access to one shared OralNewDaoManager bound to the database name "level2".
 * getInstance creates it on first use, with a second null check inside a class lock.
 */
package com.evbedor.baby.ui.oral2.entity;

public class Level2Dao extends OralNewDaoManager {

    private static Level2Dao instance;

    private Level2Dao() {
    }

    public static Level2Dao getInstance() {
        if (instance == null) {
            synchronized (Level2Dao.class) {
                if (instance == null) {
                    instance = new Level2Dao();
                }
            }
        }
        return instance;
    }


    @Override
    protected String getDbName() {
        return "level2";
    }

}
