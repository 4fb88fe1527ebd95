/*
 * A greenDAO session that registers one DAO, for OperationRead entities, on the given database. It
 * keeps that DAO's own configuration and identity scope.
 */
package com.evbedor.baby.ui.class_.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig  operationReadDaoConfig;

    private final OperationReadDao operationReadDao;

    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so that this session's identity cache is separate from the shared template
        // config. The map must contain an OperationReadDao entry.
        operationReadDaoConfig = daoConfigMap.get(OperationReadDao.class).clone();
        operationReadDaoConfig.initIdentityScope(type);

        operationReadDao = new OperationReadDao(operationReadDaoConfig, this);

        registerDao(OperationRead.class, operationReadDao);
    }

    public void clear() {
        // Empties the cache of OperationRead objects already loaded in this session.
        operationReadDaoConfig.clearIdentityScope();
    }

    public OperationReadDao getOperationReadDao() {
        return operationReadDao;
    }
}
