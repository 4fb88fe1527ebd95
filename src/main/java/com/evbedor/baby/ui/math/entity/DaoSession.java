/*
 * Gives one database session that owns a DAO for MathTestResult and one for MathTestEntity. The
 * constructor copies each DAO's config from the shared map, sets up an identity scope of the
 * requested type on the copy, builds the DAOs against this session and registers them by entity
 * class. clear empties both identity caches.
 */
package com.evbedor.baby.ui.math.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig mathTestResultDaoConfig;
    private final DaoConfig mathTestEntityDaoConfig;

    private final MathTestResultDao mathTestResultDao;
    private final MathTestEntityDao mathTestEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config held in the map.
        mathTestResultDaoConfig = daoConfigMap.get(MathTestResultDao.class).clone();
        mathTestResultDaoConfig.initIdentityScope(type);

        mathTestEntityDaoConfig = daoConfigMap.get(MathTestEntityDao.class).clone();
        mathTestEntityDaoConfig.initIdentityScope(type);

        mathTestResultDao = new MathTestResultDao(mathTestResultDaoConfig, this);
        mathTestEntityDao = new MathTestEntityDao(mathTestEntityDaoConfig, this);

        // Registration lets generic session calls such as insertOrReplace(entity) find the right
        // DAO from the entity's class.
        registerDao(MathTestResult.class, mathTestResultDao);
        registerDao(MathTestEntity.class, mathTestEntityDao);
    }

    /**
     * Drops cached entities so later queries reload rows from the database.
     */
    public void clear() {
        mathTestResultDaoConfig.clearIdentityScope();
        mathTestEntityDaoConfig.clearIdentityScope();
    }

    public MathTestResultDao getMathTestResultDao() {
        return mathTestResultDao;
    }

    public MathTestEntityDao getMathTestEntityDao() {
        return mathTestEntityDao;
    }

}
