/*
 * Gives lazy access to one shared OralNewDaoManager whose only specialisation is the database name
 * "level1_class_work". getInstance builds it on first use, checking for null both outside and
 * inside a class lock.
 */
package com.evbedor.baby.ui.oral2.entity;

public class Level1ClassWorkDao extends OralNewDaoManager {
    private static Level1ClassWorkDao instance;

    private Level1ClassWorkDao() {

    }

    public static Level1ClassWorkDao getInstance() {
        if (instance == null) {
            synchronized (Level1ClassWorkDao.class) {
                if (instance == null) {
                    instance = new Level1ClassWorkDao();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getDbName() {
        return "level1_class_work";
    }

}
