/*
 * Builds the greenDAO session for four tables, giving each its own DAO and identity scope. The
 * constructor clones the shared DaoConfig for each DAO class, sets up its identity scope, creates
 * the DAO bound to this session and registers it under its entity class. The map passed in must
 * hold an entry for each of the four DAO classes, or the get call returns null and the clone
 * fails. clear() empties those four identity scopes.
 */
package com.evbedor.baby.ui.book.bookSyncTest.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig qiangHuaIdsDaoConfig;
    private final DaoConfig unitScoreDaoConfig;
    private final DaoConfig syncTestResultDaoConfig;
    private final DaoConfig syncTestEntityDaoConfig;

    private final QiangHuaIdsDao qiangHuaIdsDao;
    private final UnitScoreDao unitScoreDao;
    private final SyncTestResultDao syncTestResultDao;
    private final SyncTestEntityDao syncTestEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and cache, so identity scopes are not shared
        // with other sessions built from the same map.
        qiangHuaIdsDaoConfig = daoConfigMap.get(QiangHuaIdsDao.class).clone();
        qiangHuaIdsDaoConfig.initIdentityScope(type);

        unitScoreDaoConfig = daoConfigMap.get(UnitScoreDao.class).clone();
        unitScoreDaoConfig.initIdentityScope(type);

        syncTestResultDaoConfig = daoConfigMap.get(SyncTestResultDao.class).clone();
        syncTestResultDaoConfig.initIdentityScope(type);

        syncTestEntityDaoConfig = daoConfigMap.get(SyncTestEntityDao.class).clone();
        syncTestEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its config in its constructor.
        qiangHuaIdsDao = new QiangHuaIdsDao(qiangHuaIdsDaoConfig, this);
        unitScoreDao = new UnitScoreDao(unitScoreDaoConfig, this);
        syncTestResultDao = new SyncTestResultDao(syncTestResultDaoConfig, this);
        syncTestEntityDao = new SyncTestEntityDao(syncTestEntityDaoConfig, this);

        // Registration maps each entity class to its DAO so the session's generic entity methods
        // can find the right one.
        registerDao(QiangHuaIds.class, qiangHuaIdsDao);
        registerDao(UnitScore.class, unitScoreDao);
        registerDao(SyncTestResult.class, syncTestResultDao);
        registerDao(SyncTestEntity.class, syncTestEntityDao);
    }

    /**
     * Drops the cached entity instances in all four scopes, so later loads build fresh objects
     * from the database and do not reuse old ones.
     */
    public void clear() {
        qiangHuaIdsDaoConfig.clearIdentityScope();
        unitScoreDaoConfig.clearIdentityScope();
        syncTestResultDaoConfig.clearIdentityScope();
        syncTestEntityDaoConfig.clearIdentityScope();
    }

    public QiangHuaIdsDao getQiangHuaIdsDao() {
        return qiangHuaIdsDao;
    }

    public UnitScoreDao getUnitScoreDao() {
        return unitScoreDao;
    }

    public SyncTestResultDao getSyncTestResultDao() {
        return syncTestResultDao;
    }

    public SyncTestEntityDao getSyncTestEntityDao() {
        return syncTestEntityDao;
    }
}
