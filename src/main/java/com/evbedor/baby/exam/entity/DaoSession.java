/*
 * Holds one greenDAO session over a Database with three DAOs, for ExamCache, SyncTestEntity and
 * SyncTestResult. The constructor copies each DAO's config out of the shared map and gives the
 * copy an identity scope of the requested type. It then builds the DAO against this session and
 * registers it under its entity class. clear() empties those three scopes.
 */
package com.evbedor.baby.exam.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig examCacheDaoConfig;
    private final DaoConfig syncTestEntityDaoConfig;
    private final DaoConfig syncTestResultDaoConfig;

    private final ExamCacheDao examCacheDao;
    private final SyncTestEntityDao syncTestEntityDao;
    private final SyncTestResultDao syncTestResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope instead of changing the map
        // entry. The map must hold a config for each of the three DAO classes, or get returns null
        // and clone throws.
        examCacheDaoConfig = daoConfigMap.get(ExamCacheDao.class).clone();
        examCacheDaoConfig.initIdentityScope(type);

        syncTestEntityDaoConfig = daoConfigMap.get(SyncTestEntityDao.class).clone();
        syncTestEntityDaoConfig.initIdentityScope(type);

        syncTestResultDaoConfig = daoConfigMap.get(SyncTestResultDao.class).clone();
        syncTestResultDaoConfig.initIdentityScope(type);

        examCacheDao = new ExamCacheDao(examCacheDaoConfig, this);
        syncTestEntityDao = new SyncTestEntityDao(syncTestEntityDaoConfig, this);
        syncTestResultDao = new SyncTestResultDao(syncTestResultDaoConfig, this);

        registerDao(ExamCache.class, examCacheDao);
        registerDao(SyncTestEntity.class, syncTestEntityDao);
        registerDao(SyncTestResult.class, syncTestResultDao);
    }

    /**
     * Drops cached entity instances from all three identity scopes; stored rows are untouched.
     */
    public void clear() {
        examCacheDaoConfig.clearIdentityScope();
        syncTestEntityDaoConfig.clearIdentityScope();
        syncTestResultDaoConfig.clearIdentityScope();
    }

    public ExamCacheDao getExamCacheDao() {
        return examCacheDao;
    }

    public SyncTestEntityDao getSyncTestEntityDao() {
        return syncTestEntityDao;
    }

    public SyncTestResultDao getSyncTestResultDao() {
        return syncTestResultDao;
    }

}
