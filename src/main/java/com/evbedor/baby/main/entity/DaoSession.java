/*
 * Holds the greenDAO session for the single GuideGradleEntity table. The constructor copies that
 * DAO's config, gives the copy its own identity scope, then builds and registers the DAO. After
 * that, clear() drops cached entities and getGuideGradleEntityDao() returns the DAO.
 */
package com.evbedor.baby.main.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig guideGradleEntityDaoConfig;

    private final GuideGradleEntityDao guideGradleEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for GuideGradleEntityDao, or get returns null and clone
        // throws; cloning keeps this session's identity scope apart from other sessions built from
        // the same map.
        guideGradleEntityDaoConfig = daoConfigMap.get(GuideGradleEntityDao.class).clone();
        guideGradleEntityDaoConfig.initIdentityScope(type);

        guideGradleEntityDao = new GuideGradleEntityDao(guideGradleEntityDaoConfig, this);

        registerDao(GuideGradleEntity.class, guideGradleEntityDao);
    }

    public void clear() {
        guideGradleEntityDaoConfig.clearIdentityScope();
    }

    public GuideGradleEntityDao getGuideGradleEntityDao() {
        return guideGradleEntityDao;
    }

}
