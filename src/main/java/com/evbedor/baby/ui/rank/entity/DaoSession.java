/*
 * Builds the session over the praise table: it copies the praise DAO's configuration, gives the
 * copy an identity scope of the requested type and registers the DAO for PraiseEntity, so the
 * session's generic calls reach it. clear() empties that scope.
 */
package com.evbedor.baby.ui.rank.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig praiseEntityDaoConfig;

    private final PraiseEntityDao praiseEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain an entry for PraiseEntityDao. Cloning keeps this session's identity
        // scope apart from other sessions built from the same map.
        praiseEntityDaoConfig = daoConfigMap.get(PraiseEntityDao.class).clone();
        praiseEntityDaoConfig.initIdentityScope(type);

        praiseEntityDao = new PraiseEntityDao(praiseEntityDaoConfig, this);

        registerDao(PraiseEntity.class, praiseEntityDao);
    }

    public void clear() {
        praiseEntityDaoConfig.clearIdentityScope();
    }

    public PraiseEntityDao getPraiseEntityDao() {
        return praiseEntityDao;
    }

}
