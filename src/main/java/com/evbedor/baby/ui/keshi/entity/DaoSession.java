/*
 * Creates one DAO per stored entity, KeshiPoint and KeshiProgress, from a shared map of DAO
 * configs, and registers each one with the greenDAO session so that entity-based session calls
 * reach the right DAO. Each config is cloned before its identity scope is set up, so the cache
 * type chosen here belongs to this session only. clear empties both identity caches.
 */
package com.evbedor.baby.ui.keshi.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig keshiPointDaoConfig;
    private final DaoConfig keshiProgressDaoConfig;

    private final KeshiPointDao keshiPointDao;
    private final KeshiProgressDao keshiProgressDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class; a missing entry makes get return null and
        // the clone call fail.
        keshiPointDaoConfig = daoConfigMap.get(KeshiPointDao.class).clone();
        keshiPointDaoConfig.initIdentityScope(type);

        keshiProgressDaoConfig = daoConfigMap.get(KeshiProgressDao.class).clone();
        keshiProgressDaoConfig.initIdentityScope(type);

        keshiPointDao = new KeshiPointDao(keshiPointDaoConfig, this);
        keshiProgressDao = new KeshiProgressDao(keshiProgressDaoConfig, this);

        registerDao(KeshiPoint.class, keshiPointDao);
        registerDao(KeshiProgress.class, keshiProgressDao);
    }

    public void clear() {
        keshiPointDaoConfig.clearIdentityScope();
        keshiProgressDaoConfig.clearIdentityScope();
    }

    public KeshiPointDao getKeshiPointDao() {
        return keshiPointDao;
    }

    public KeshiProgressDao getKeshiProgressDao() {
        return keshiProgressDao;
    }

}
