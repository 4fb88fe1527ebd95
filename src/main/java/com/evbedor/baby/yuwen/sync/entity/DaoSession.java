/*
 * Builds one session over a database that holds the DAOs for CnSyncResult and CnSyncTestEntity.
 * For each DAO, the constructor copies its config from the shared map and gives it an identity
 * scope of the requested type. It then creates the DAO bound to this session and registers it
 * under its entity class. clear() empties both identity scopes.
 */
package com.evbedor.baby.yuwen.sync.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cnSyncResultDaoConfig;
    private final DaoConfig cnSyncTestEntityDaoConfig;

    private final CnSyncResultDao cnSyncResultDao;
    private final CnSyncTestEntityDao cnSyncTestEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned, so this session's identity scope stays separate from any other
        // session built from the same map. A map with no entry for the DAO class gives null here,
        // and calling clone on it throws a NullPointerException.
        cnSyncResultDaoConfig = daoConfigMap.get(CnSyncResultDao.class).clone();
        cnSyncResultDaoConfig.initIdentityScope(type);

        cnSyncTestEntityDaoConfig = daoConfigMap.get(CnSyncTestEntityDao.class).clone();
        cnSyncTestEntityDaoConfig.initIdentityScope(type);

        cnSyncResultDao = new CnSyncResultDao(cnSyncResultDaoConfig, this);
        cnSyncTestEntityDao = new CnSyncTestEntityDao(cnSyncTestEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so generic session calls on an entity
        // reach the right DAO.
        registerDao(CnSyncResult.class, cnSyncResultDao);
        registerDao(CnSyncTestEntity.class, cnSyncTestEntityDao);
    }
    
    /**
     * Drops cached entities from both identity scopes; the database rows are not touched.
     */
    public void clear() {
        cnSyncResultDaoConfig.clearIdentityScope();
        cnSyncTestEntityDaoConfig.clearIdentityScope();
    }

    public CnSyncResultDao getCnSyncResultDao() {
        return cnSyncResultDao;
    }

    public CnSyncTestEntityDao getCnSyncTestEntityDao() {
        return cnSyncTestEntityDao;
    }

}
