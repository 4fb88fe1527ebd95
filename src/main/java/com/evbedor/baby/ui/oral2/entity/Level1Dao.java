/*
 * Gives lazy access to one shared OralNewDaoManager bound to the database name "level1".
 * getInstance creates it on first use, with a second null check inside a class lock.
 */
package com.evbedor.baby.ui.oral2.entity;

public class Level1Dao extends OralNewDaoManager {

    private static Level1Dao instance;

    private Level1Dao() {
    }

    public static Level1Dao getInstance() {
        if (instance == null) {
            synchronized (Level1Dao.class) {
                if (instance == null) {
                    instance = new Level1Dao();
                }
            }
        }
        return instance;
    }


    @Override
    protected String getDbName() {
        return "level1";
    }

}
