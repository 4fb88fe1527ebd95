/*
 * Gives lazy access to one shared OralNewDaoManager whose only specialisation is the database name
 * "level2_class_dao". getInstance builds it on first use, checking for null both outside and
 * inside a class lock.
 */
package com.evbedor.baby.ui.oral2.entity;

public class Level2ClassWorkDao extends OralNewDaoManager {

    private static Level2ClassWorkDao instance;

    private Level2ClassWorkDao() {
    }

    public static Level2ClassWorkDao getInstance() {
        if (instance == null) {
            synchronized (Level2ClassWorkDao.class) {
                if (instance == null) {
                    instance = new Level2ClassWorkDao();
                }
            }
        }
        return instance;
    }


    @Override
    protected String getDbName() {
        return "level2_class_dao";
    }

}
